/*
 * Wraps the item_setting_text row: a RelativeLayout root holding titleTv and contentTv plus two
 * FrameLayouts, expandView and rightFl. bind locates all four by id in order and builds the holder
 * only when each is present. inflate creates the tree from the layout resource first and then
 * relies on bind for those checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemSettingTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrameLayout expandView;

  @NonNull
  public final FrameLayout rightFl;

  @NonNull
  public final TextView titleTv;

  private ItemSettingTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull FrameLayout expandView, @NonNull FrameLayout rightFl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.expandView = expandView;
    this.rightFl = rightFl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes produce no
    // layout params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.expandView;
      // expandView and rightFl are typed as FrameLayout at their assignments, so a view with that
      // id of a different class throws ClassCastException instead of breaking out.
      FrameLayout expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.rightFl;
      FrameLayout rightFl = rootView.findViewById(id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the four children were already confirmed non-null
      // above.
      return new ItemSettingTextBinding((RelativeLayout) rootView, contentTv, expandView, rightFl,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
