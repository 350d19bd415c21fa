/*
 * Binds the product type item layout, a LinearLayout root that holds a nested RelativeLayout with
 * the id rootView, two CheckBoxes and three TextViews. inflate builds the tree from
 * R.layout.item_layout_product_type and passes it to bind, which looks up all six children in
 * order and either builds the binding or throws with the resource name of the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTypeBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot, which is a different view from the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bottomBgTv;

  @NonNull
  public final CheckBox bottomBtn;

  @NonNull
  public final TextView bottomCountTv;

  /**
   * A descendant RelativeLayout found by R.id.rootView, not the layout root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutProductTypeBinding(@NonNull LinearLayout root, @NonNull TextView bottomBgTv,
      @NonNull CheckBox bottomBtn, @NonNull TextView bottomCountTv,
      @NonNull RelativeLayout rootView, @NonNull CheckBox topBtn, @NonNull TextView topCountTv) {
    this.root = root;
    this.bottomBgTv = bottomBgTv;
    this.bottomBtn = bottomBtn;
    this.bottomCountTv = bottomCountTv;
    this.rootView = rootView;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout params; addView attaches
   * afterwards when asked, which requires a non-null parent.
   */
  @NonNull
  public static ItemLayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomBgTv;
      TextView bottomBgTv = rootView.findViewById(id);
      if (bottomBgTv == null) {
        break missingId;
      }

      id = R.id.bottomBtn;
      CheckBox bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottomCountTv;
      TextView bottomCountTv = rootView.findViewById(id);
      if (bottomCountTv == null) {
        break missingId;
      }

      // The local is named rootView_ because the parameter rootView is the layout root; mixing the
      // two would store the outer LinearLayout where the nested RelativeLayout belongs.
      id = R.id.rootView;
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.topBtn;
      CheckBox topBtn = rootView.findViewById(id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = rootView.findViewById(id);
      if (topCountTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new ItemLayoutProductTypeBinding((LinearLayout) rootView, bottomBgTv, bottomBtn,
          bottomCountTv, rootView_, topBtn, topCountTv);
    }
    // id still holds the value from the lookup that returned null, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
