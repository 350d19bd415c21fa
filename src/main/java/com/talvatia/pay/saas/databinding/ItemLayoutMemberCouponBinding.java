/*
 * Gives typed access to the children of the item_layout_member_coupon layout, rooted in a
 * LinearLayout. The inflate overloads create the tree and pass it to bind. bind resolves eight
 * children by ID in a fixed order and reuses the root as itemRootView. It builds the binding only
 * if every lookup succeeds; otherwise it throws NullPointerException with the missing view's
 * resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutMemberCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView handleBtn;

  /**
   * Refers to the same object as the private root returned by getRoot(), since bind assigns it
   * from rootView rather than from a lookup.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView typeTv;

  private ItemLayoutMemberCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView discountTv, @NonNull TextView handleBtn,
      @NonNull LinearLayout itemRootView, @NonNull TextView limitTv, @NonNull View lineView,
      @NonNull TextView nameTv, @NonNull ImageView selectIv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.discountTv = discountTv;
    this.handleBtn = handleBtn;
    this.itemRootView = itemRootView;
    this.limitTv = limitTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the inflated root layout params from the parent
    // while keeping it detached, so bind sees the item root. The optional addView then attaches
    // it.
    View root = inflater.inflate(R.layout.item_layout_member_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMemberCouponBinding bind(@NonNull View rootView) {
    int id;
    // Before each check, id is set to the ID being looked up, so a break leaves the missing view's
    // ID for the error message after the block.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = (TextView) rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.handleBtn;
      TextView handleBtn = (TextView) rootView.findViewById(id);
      if (handleBtn == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView is non-null. id keeps R.id.handleBtn
      // here but is reassigned before the next possible break.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.limitTv;
      TextView limitTv = (TextView) rootView.findViewById(id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // The cast means a view with this ID that is not an ImageView raises ClassCastException
      // rather than the missing-view error.
      ImageView selectIv = (ImageView) rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemLayoutMemberCouponBinding((LinearLayout) rootView, dateTv, discountTv,
          handleBtn, itemRootView, limitTv, lineView, nameTv, selectIv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
