/*
 * Wraps a row whose whole layout is a single TextView, so the root and tvItem are the same object.
 * inflate reads the layout and passes it to bind, which only checks for null and casts; no child
 * lookup occurs.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class RecyclerRemarkItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private RecyclerRemarkItemBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_remark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRemarkItemBinding bind(@NonNull View rootView) {
    // This explicit check is needed because casting null succeeds and no findViewById call would
    // fail first; without it, null would be stored as both views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the item is the root itself, there is no ID to look up and no missing-view message
    // to report.
    TextView tvItem = (TextView) rootView;

    return new RecyclerRemarkItemBinding((TextView) rootView, tvItem);
  }
}
