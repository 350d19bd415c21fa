/*
 * Binds a layout made of a single TextView, so the root and the menu name field are the same view
 * and no child lookup is done. Unlike the other bind methods, this one checks its argument for
 * null itself. It can fail only on that check or on the cast.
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

public final class ItemTableLevelMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView menuNameTv;

  private ItemTableLevelMenuLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView menuNameTv) {
    this.rootView = rootView;
    this.menuNameTv = menuNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableLevelMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableLevelMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_level_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableLevelMenuLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts, since casting null succeeds, and would
    // yield a binding whose non-null fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView menuNameTv = (TextView) rootView;

    return new ItemTableLevelMenuLayoutBinding((TextView) rootView, menuNameTv);
  }
}
