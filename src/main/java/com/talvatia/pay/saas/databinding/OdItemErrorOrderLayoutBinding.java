/*
 * Holds typed references to the twenty-seven required child views of the
 * od_item_error_order_layout tree, whose root must be a LinearLayout. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. Both paths end
 * in bind, which is the only caller of the private constructor. bind looks each view up by id in
 * field order, which is alphabetical, and stops at the first miss, so either every field is filled
 * or no binding is created and a NullPointerException names the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class OdItemErrorOrderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout, so it is the same
   * object as the tree's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLy;

  @NonNull
  public final ImageView callMealCodeIv;

  @NonNull
  public final Button changleRealAmtBtn;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final Button errorOrderRefundBtn;

  @NonNull
  public final TextView errorOrderTitleTv;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final Button handleDishBtn;

  @NonNull
  public final TextView inTagTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final RelativeLayout orderTimeLayout;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final LinearLayout payInfoLayout;

  @NonNull
  public final RelativeLayout payListLy;

  @NonNull
  public final ListViewForScrollView payListView;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final ListViewForScrollView productListView;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button showPayListBtn;

  @NonNull
  public final Button showProductsBtn;

  @NonNull
  public final TextView termNameTv;

  @NonNull
  public final FrameLayout userMemoFy;

  @NonNull
  public final TextView userMemoTv;

  /**
   * Private and reached only from bind after all twenty-seven lookups succeeded, so no field is
   * null. Arguments follow field order, and swapping two of the same type, such as two TextViews,
   * would compile but bind the wrong views.
   */
  private OdItemErrorOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLy, @NonNull ImageView callMealCodeIv,
      @NonNull Button changleRealAmtBtn, @NonNull TextView countProductTv,
      @NonNull TextView createTimeTv, @NonNull Button errorOrderRefundBtn,
      @NonNull TextView errorOrderTitleTv, @NonNull TextView finishTimeTv,
      @NonNull TextView guestsCountTv, @NonNull Button handleDishBtn, @NonNull TextView inTagTv,
      @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv, @NonNull TextView orderStatusTv,
      @NonNull RelativeLayout orderTimeLayout, @NonNull TextView orderTypeTv,
      @NonNull LinearLayout payInfoLayout, @NonNull RelativeLayout payListLy,
      @NonNull ListViewForScrollView payListView, @NonNull TextView payStatusTv,
      @NonNull ListViewForScrollView productListView, @NonNull ImageView refreshBtn,
      @NonNull Button showPayListBtn, @NonNull Button showProductsBtn,
      @NonNull TextView termNameTv, @NonNull FrameLayout userMemoFy, @NonNull TextView userMemoTv) {
    // Plain reference assignments; the views stay part of the view tree, and the binding only
    // keeps pointers to them.
    this.rootView = rootView;
    this.bottomBtnLy = bottomBtnLy;
    this.callMealCodeIv = callMealCodeIv;
    this.changleRealAmtBtn = changleRealAmtBtn;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.errorOrderRefundBtn = errorOrderRefundBtn;
    this.errorOrderTitleTv = errorOrderTitleTv;
    this.finishTimeTv = finishTimeTv;
    this.guestsCountTv = guestsCountTv;
    this.handleDishBtn = handleDishBtn;
    this.inTagTv = inTagTv;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeLayout = orderTimeLayout;
    this.orderTypeTv = orderTypeTv;
    this.payInfoLayout = payInfoLayout;
    this.payListLy = payListLy;
    this.payListView = payListView;
    this.payStatusTv = payStatusTv;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.showPayListBtn = showPayListBtn;
    this.showProductsBtn = showProductsBtn;
    this.termNameTv = termNameTv;
    this.userMemoFy = userMemoFy;
    this.userMemoTv = userMemoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Never null, because the constructor receives the root from bind only after it was cast.
    return rootView;
  }

  @NonNull
  public static OdItemErrorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); with no parent, the root's own layout size
    // attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemErrorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater build layout parameters for the root
    // from parent while leaving the tree detached, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.od_item_error_order_layout, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view is already in parent if bind then throws; a null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemErrorOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step below writes id before its lookup, so when a break leaves the block, id is exactly
    // the view that was not found; with several views missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.bottomBtnLy;
      // findViewById searches rootView and its descendants, so another view with the same id
      // elsewhere in the tree may match first; the null check only detects complete absence.
      LinearLayout bottomBtnLy = rootView.findViewById(id);
      if (bottomBtnLy == null) {
        break missingId;
      }

      id = R.id.callMealCodeIv;
      ImageView callMealCodeIv = rootView.findViewById(id);
      if (callMealCodeIv == null) {
        break missingId;
      }

      id = R.id.changleRealAmtBtn;
      Button changleRealAmtBtn = rootView.findViewById(id);
      if (changleRealAmtBtn == null) {
        break missingId;
      }

      id = R.id.countProductTv;
      TextView countProductTv = rootView.findViewById(id);
      if (countProductTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.errorOrderRefundBtn;
      Button errorOrderRefundBtn = rootView.findViewById(id);
      if (errorOrderRefundBtn == null) {
        break missingId;
      }

      id = R.id.errorOrderTitleTv;
      TextView errorOrderTitleTv = rootView.findViewById(id);
      if (errorOrderTitleTv == null) {
        break missingId;
      }

      id = R.id.finishTimeTv;
      TextView finishTimeTv = rootView.findViewById(id);
      if (finishTimeTv == null) {
        break missingId;
      }

      id = R.id.guestsCountTv;
      TextView guestsCountTv = rootView.findViewById(id);
      if (guestsCountTv == null) {
        break missingId;
      }

      id = R.id.handleDishBtn;
      Button handleDishBtn = rootView.findViewById(id);
      if (handleDishBtn == null) {
        break missingId;
      }

      id = R.id.inTagTv;
      TextView inTagTv = rootView.findViewById(id);
      if (inTagTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTimeLayout;
      RelativeLayout orderTimeLayout = rootView.findViewById(id);
      if (orderTimeLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = rootView.findViewById(id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payInfoLayout;
      LinearLayout payInfoLayout = rootView.findViewById(id);
      if (payInfoLayout == null) {
        break missingId;
      }

      id = R.id.payListLy;
      RelativeLayout payListLy = rootView.findViewById(id);
      if (payListLy == null) {
        break missingId;
      }

      id = R.id.payListView;
      // The generic findViewById casts at this assignment, so a view of another class registered
      // under this id fails with ClassCastException, not with the missing-view error.
      ListViewForScrollView payListView = rootView.findViewById(id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.showPayListBtn;
      Button showPayListBtn = rootView.findViewById(id);
      if (showPayListBtn == null) {
        break missingId;
      }

      id = R.id.showProductsBtn;
      Button showProductsBtn = rootView.findViewById(id);
      if (showProductsBtn == null) {
        break missingId;
      }

      id = R.id.termNameTv;
      TextView termNameTv = rootView.findViewById(id);
      if (termNameTv == null) {
        break missingId;
      }

      id = R.id.userMemoFy;
      FrameLayout userMemoFy = rootView.findViewById(id);
      if (userMemoFy == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, the break leaves id set to userMemoTv, and
      // every earlier view has already been found.
      id = R.id.userMemoTv;
      TextView userMemoTv = rootView.findViewById(id);
      if (userMemoTv == null) {
        break missingId;
      }

      // All lookups passed; the cast requires rootView to be a LinearLayout, and otherwise
      // ClassCastException is thrown here, after the lookups.
      return new OdItemErrorOrderLayoutBinding((LinearLayout) rootView, bottomBtnLy, callMealCodeIv,
          changleRealAmtBtn, countProductTv, createTimeTv, errorOrderRefundBtn, errorOrderTitleTv,
          finishTimeTv, guestsCountTv, handleDishBtn, inTagTv, orderAmtTv, orderNoTv,
          orderStatusTv, orderTimeLayout, orderTypeTv, payInfoLayout, payListLy, payListView,
          payStatusTv, productListView, refreshBtn, showPayListBtn, showProductsBtn, termNameTv,
          userMemoFy, userMemoTv);
    }
    // Reached only through a break. For example, a missing payListView gives "Missing required
    // view with ID: com.talvatia.pay.saas:id/payListView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, and the message
    // carries the full resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
