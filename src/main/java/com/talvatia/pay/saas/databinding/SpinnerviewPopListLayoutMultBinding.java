/*
 * Wraps a LinearLayout-rooted layout with a ListView and two text views, cancel and confirm,
 * exposed as public fields. bind resolves them in a fixed order, list then cancel then confirm,
 * and stops at the first one missing. inflate only builds the tree and optionally attaches it
 * before handing the root to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 多选框样式
 */
public final class SpinnerviewPopListLayoutMultBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to LinearLayout. Other root types throw
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private SpinnerviewPopListLayoutMultBinding(@NonNull LinearLayout rootView,
      @NonNull ListView list, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.list = list;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerviewPopListLayoutMultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerviewPopListLayoutMultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout parameters. A null parent with
    // attachToParent true throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.spinnerview_pop_list_layout_mult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerviewPopListLayoutMultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that it names the view that failed. For example, if
      // list is found but tv_cancel is absent, the break leaves id at R.id.tv_cancel and the
      // message names that entry, not the list.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new SpinnerviewPopListLayoutMultBinding((LinearLayout) rootView, list, tvCancel,
          tvConfirm);
    }
    // Only reached through a break, so id is always the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
