/*
 * Inflates the order item layout R.layout.od_item_order_layout_test, or takes a view of it
 * inflated elsewhere, and looks up each required child view by ID once. The results are kept in
 * public final fields, so callers can reach the views without repeated findViewById calls. Both
 * inflate overloads end in bind, and bind is the only path to the private constructor, so every
 * instance holds non-null references. bind checks the IDs in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that ID. Instances keep no state apart from
 * the view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * The class is final and offers only static factories, so every instance comes from bind. It
 * implements ViewBinding so code that accepts any binding can reach the root through getRoot.
 */
public final class OdItemOrderLayoutTestBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view. bind casts the view it receives to LinearLayout, so the
   * root element of the layout must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor. The references never change,
   * though the views they point to stay fully mutable. The declared type of each field must match,
   * or be a supertype of, the class of the layout element with the same ID, because bind assigns
   * the lookup result straight to a variable of this type.
   */
  @NonNull
  public final Button actionBuyTv;

  @NonNull
  public final Button actionOrderTv;

  @NonNull
  public final Button actionPayTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Button antiCheckoutTv;

  /**
   * Typed as plain View, so an element of any class with this ID satisfies bind; sortLineView is
   * typed the same way.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final ImageView callMealCodeIv;

  @NonNull
  public final Button cancelAgreeTv;

  @NonNull
  public final Button cancelExpressTv;

  @NonNull
  public final Button cancelOrderTv;

  @NonNull
  public final Button cancelRejectTv;

  @NonNull
  public final TextView cellAmtTv;

  @NonNull
  public final LinearLayout cellContentLayout;

  @NonNull
  public final ImageButton cellPhoneBtn;

  /**
   * The custom list type means the element with this ID must be a ListViewForScrollView or a
   * subclass of it; productListView carries the same requirement.
   */
  @NonNull
  public final ListViewForScrollView cellStatusListView;

  @NonNull
  public final TextView cellStatusTv;

  @NonNull
  public final RelativeLayout cellUserLayout;

  @NonNull
  public final TextView cellUserTv;

  @NonNull
  public final ImageButton cellZanBtn;

  @NonNull
  public final ImageView channelIv;

  @NonNull
  public final Button confirmOrderTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final ImageButton customerVipIv;

  @NonNull
  public final TextView deliverTmTv;

  @NonNull
  public final Button finishOrderTv;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final TextView inTagTv;

  @NonNull
  public final ImageView invoiceStateIv;

  @NonNull
  public final TextView memberPoinTv;

  @NonNull
  public final TextView newTimeTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderIndexTagTv;

  @NonNull
  public final Button orderInvoiceTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderRefundTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView printBackTv;

  @NonNull
  public final TextView printLabelTv;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final TextView printOrderTv;

  @NonNull
  public final ListViewForScrollView productListView;

  /**
   * Declared as ImageView although named as a button. Because ImageButton extends ImageView,
   * either an ImageView or an ImageButton with this ID binds here.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button showCellStatusBtn;

  @NonNull
  public final Button showProductsBtn;

  @NonNull
  public final View sortLineView;

  @NonNull
  public final TextView sortNoTv;

  @NonNull
  public final TextView termNameTv;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ImageButton userAddressBtn;

  @NonNull
  public final TextView userMemoTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageButton userPhoneBtn;

  @NonNull
  public final TextView userPhoneTv;

  private OdItemOrderLayoutTestBinding(@NonNull LinearLayout rootView, @NonNull Button actionBuyTv,
      @NonNull Button actionOrderTv, @NonNull Button actionPayTv, @NonNull TextView addressTv,
      @NonNull Button antiCheckoutTv, @NonNull View bottomLineView, @NonNull LinearLayout btnLl,
      @NonNull ImageView callMealCodeIv, @NonNull Button cancelAgreeTv,
      @NonNull Button cancelExpressTv, @NonNull Button cancelOrderTv, @NonNull Button cancelRejectTv,
      @NonNull TextView cellAmtTv, @NonNull LinearLayout cellContentLayout,
      @NonNull ImageButton cellPhoneBtn, @NonNull ListViewForScrollView cellStatusListView,
      @NonNull TextView cellStatusTv, @NonNull RelativeLayout cellUserLayout,
      @NonNull TextView cellUserTv, @NonNull ImageButton cellZanBtn, @NonNull ImageView channelIv,
      @NonNull Button confirmOrderTv, @NonNull LinearLayout contentLayout,
      @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
      @NonNull LinearLayout customerLayout, @NonNull ImageButton customerVipIv,
      @NonNull TextView deliverTmTv, @NonNull Button finishOrderTv, @NonNull TextView finishTimeTv,
      @NonNull TextView inTagTv, @NonNull ImageView invoiceStateIv, @NonNull TextView memberPoinTv,
      @NonNull TextView newTimeTv, @NonNull TextView orderAmtTv, @NonNull TextView orderErrorTv,
      @NonNull TextView orderIndexTagTv, @NonNull Button orderInvoiceTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderRefundTv, @NonNull TextView orderStatusTv,
      @NonNull TextView orderTypeTv, @NonNull TextView payAmtTv, @NonNull TextView payStatusTv,
      @NonNull LinearLayout priceLayout, @NonNull TextView printBackTv,
      @NonNull TextView printLabelTv, @NonNull LinearLayout printLayout,
      @NonNull TextView printOrderTv, @NonNull ListViewForScrollView productListView,
      @NonNull ImageView refreshBtn, @NonNull Button showCellStatusBtn,
      @NonNull Button showProductsBtn, @NonNull View sortLineView, @NonNull TextView sortNoTv,
      @NonNull TextView termNameTv, @NonNull LinearLayout timeLayout,
      @NonNull ImageButton userAddressBtn, @NonNull TextView userMemoTv,
      @NonNull TextView userNameTv, @NonNull ImageButton userPhoneBtn,
      @NonNull TextView userPhoneTv) {
    // Assignment order has no effect, since each field depends only on its own parameter.
    this.rootView = rootView;
    this.actionBuyTv = actionBuyTv;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.addressTv = addressTv;
    this.antiCheckoutTv = antiCheckoutTv;
    this.bottomLineView = bottomLineView;
    this.btnLl = btnLl;
    this.callMealCodeIv = callMealCodeIv;
    this.cancelAgreeTv = cancelAgreeTv;
    this.cancelExpressTv = cancelExpressTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelRejectTv = cancelRejectTv;
    this.cellAmtTv = cellAmtTv;
    this.cellContentLayout = cellContentLayout;
    this.cellPhoneBtn = cellPhoneBtn;
    this.cellStatusListView = cellStatusListView;
    this.cellStatusTv = cellStatusTv;
    this.cellUserLayout = cellUserLayout;
    this.cellUserTv = cellUserTv;
    this.cellZanBtn = cellZanBtn;
    this.channelIv = channelIv;
    this.confirmOrderTv = confirmOrderTv;
    this.contentLayout = contentLayout;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.customerLayout = customerLayout;
    this.customerVipIv = customerVipIv;
    this.deliverTmTv = deliverTmTv;
    this.finishOrderTv = finishOrderTv;
    this.finishTimeTv = finishTimeTv;
    this.inTagTv = inTagTv;
    this.invoiceStateIv = invoiceStateIv;
    this.memberPoinTv = memberPoinTv;
    this.newTimeTv = newTimeTv;
    this.orderAmtTv = orderAmtTv;
    this.orderErrorTv = orderErrorTv;
    this.orderIndexTagTv = orderIndexTagTv;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderNoTv = orderNoTv;
    this.orderRefundTv = orderRefundTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTypeTv = orderTypeTv;
    this.payAmtTv = payAmtTv;
    this.payStatusTv = payStatusTv;
    this.priceLayout = priceLayout;
    this.printBackTv = printBackTv;
    this.printLabelTv = printLabelTv;
    this.printLayout = printLayout;
    this.printOrderTv = printOrderTv;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.showCellStatusBtn = showCellStatusBtn;
    this.showProductsBtn = showProductsBtn;
    this.sortLineView = sortLineView;
    this.sortNoTv = sortNoTv;
    this.termNameTv = termNameTv;
    this.timeLayout = timeLayout;
    this.userAddressBtn = userAddressBtn;
    this.userMemoTv = userMemoTv;
    this.userNameTv = userNameTv;
    this.userPhoneBtn = userPhoneBtn;
    this.userPhoneTv = userPhoneTv;
  }

  /**
   * Returns the stored root with the covariant type LinearLayout, so callers can use LinearLayout
   * methods without a cast. Repeated calls return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater has no ViewGroup to
   * build LayoutParams from, so layout_ attributes on the root element are not turned into layout
   * parameters. The caller must also attach the root itself.
   */
  @NonNull
  public static OdItemOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly. When it is false, parent may be null or non-null and only affects the layout
   * parameters.
   */
  @NonNull
  public static OdItemOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from parent
    // for the root element without attaching it. It also makes inflate return the inflated root
    // rather than parent, and bind needs that root as its starting view.
    View root = inflater.inflate(R.layout.od_item_order_layout_test, parent, false);
    if (attachToParent) {
      // Attaching by hand with addView keeps the LayoutParams set during inflation and appends the
      // root as the last child of parent.
      parent.addView(root);
    }
    // A freshly inflated root goes through the same lookups as a view inflated elsewhere, so a
    // layout missing any required ID fails here.
    return bind(root);
  }

  /**
   * Accepts a view of this layout no matter how it was inflated. It runs findViewById on rootView
   * for each required ID, then either builds a binding from all the results or throws. It does not
   * inflate anything or change the view tree.
   */
  @NonNull
  public static OdItemOrderLayoutTestBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the last ID tried,
    // which is the one reported in the exception.
    int id;
    // Any failed lookup breaks out of this block, which skips the return at its end and falls
    // through to the throw below. Only a run in which every lookup succeeds reaches the
    // constructor.
    missingId: {
      // IDs are checked in alphabetical order of their names. When several are absent, only the
      // first of them in this order is reported; the order has no other effect.
      id = R.id.actionBuyTv;
      // findViewById searches rootView and its descendants and returns a matching view or null.
      // The result is cast to the variable's type, so an element of the wrong class with this ID
      // throws ClassCastException here rather than taking the null branch.
      Button actionBuyTv = rootView.findViewById(id);
      if (actionBuyTv == null) {
        break missingId;
      }

      id = R.id.actionOrderTv;
      Button actionOrderTv = rootView.findViewById(id);
      if (actionOrderTv == null) {
        break missingId;
      }

      id = R.id.actionPayTv;
      Button actionPayTv = rootView.findViewById(id);
      if (actionPayTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.antiCheckoutTv;
      Button antiCheckoutTv = rootView.findViewById(id);
      if (antiCheckoutTv == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      // A View variable accepts any element with this ID, so only a missing element can fail this
      // lookup.
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = rootView.findViewById(id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.callMealCodeIv;
      ImageView callMealCodeIv = rootView.findViewById(id);
      if (callMealCodeIv == null) {
        break missingId;
      }

      id = R.id.cancelAgreeTv;
      Button cancelAgreeTv = rootView.findViewById(id);
      if (cancelAgreeTv == null) {
        break missingId;
      }

      id = R.id.cancelExpressTv;
      Button cancelExpressTv = rootView.findViewById(id);
      if (cancelExpressTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      Button cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cancelRejectTv;
      Button cancelRejectTv = rootView.findViewById(id);
      if (cancelRejectTv == null) {
        break missingId;
      }

      id = R.id.cellAmtTv;
      TextView cellAmtTv = rootView.findViewById(id);
      if (cellAmtTv == null) {
        break missingId;
      }

      id = R.id.cellContentLayout;
      LinearLayout cellContentLayout = rootView.findViewById(id);
      if (cellContentLayout == null) {
        break missingId;
      }

      id = R.id.cellPhoneBtn;
      ImageButton cellPhoneBtn = rootView.findViewById(id);
      if (cellPhoneBtn == null) {
        break missingId;
      }

      id = R.id.cellStatusListView;
      // The same pattern applies to the custom list class: a plain ListView with this ID would
      // fail the cast, not the null check.
      ListViewForScrollView cellStatusListView = rootView.findViewById(id);
      if (cellStatusListView == null) {
        break missingId;
      }

      id = R.id.cellStatusTv;
      TextView cellStatusTv = rootView.findViewById(id);
      if (cellStatusTv == null) {
        break missingId;
      }

      id = R.id.cellUserLayout;
      RelativeLayout cellUserLayout = rootView.findViewById(id);
      if (cellUserLayout == null) {
        break missingId;
      }

      id = R.id.cellUserTv;
      TextView cellUserTv = rootView.findViewById(id);
      if (cellUserTv == null) {
        break missingId;
      }

      id = R.id.cellZanBtn;
      ImageButton cellZanBtn = rootView.findViewById(id);
      if (cellZanBtn == null) {
        break missingId;
      }

      id = R.id.channelIv;
      ImageView channelIv = rootView.findViewById(id);
      if (channelIv == null) {
        break missingId;
      }

      id = R.id.confirmOrderTv;
      Button confirmOrderTv = rootView.findViewById(id);
      if (confirmOrderTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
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

      id = R.id.customerLayout;
      LinearLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerVipIv;
      ImageButton customerVipIv = rootView.findViewById(id);
      if (customerVipIv == null) {
        break missingId;
      }

      id = R.id.deliverTmTv;
      TextView deliverTmTv = rootView.findViewById(id);
      if (deliverTmTv == null) {
        break missingId;
      }

      id = R.id.finishOrderTv;
      Button finishOrderTv = rootView.findViewById(id);
      if (finishOrderTv == null) {
        break missingId;
      }

      id = R.id.finishTimeTv;
      TextView finishTimeTv = rootView.findViewById(id);
      if (finishTimeTv == null) {
        break missingId;
      }

      id = R.id.inTagTv;
      TextView inTagTv = rootView.findViewById(id);
      if (inTagTv == null) {
        break missingId;
      }

      id = R.id.invoiceStateIv;
      ImageView invoiceStateIv = rootView.findViewById(id);
      if (invoiceStateIv == null) {
        break missingId;
      }

      id = R.id.memberPoinTv;
      TextView memberPoinTv = rootView.findViewById(id);
      if (memberPoinTv == null) {
        break missingId;
      }

      id = R.id.newTimeTv;
      TextView newTimeTv = rootView.findViewById(id);
      if (newTimeTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderErrorTv;
      TextView orderErrorTv = rootView.findViewById(id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderIndexTagTv;
      TextView orderIndexTagTv = rootView.findViewById(id);
      if (orderIndexTagTv == null) {
        break missingId;
      }

      id = R.id.orderInvoiceTv;
      Button orderInvoiceTv = rootView.findViewById(id);
      if (orderInvoiceTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRefundTv;
      TextView orderRefundTv = rootView.findViewById(id);
      if (orderRefundTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = rootView.findViewById(id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.printBackTv;
      TextView printBackTv = rootView.findViewById(id);
      if (printBackTv == null) {
        break missingId;
      }

      id = R.id.printLabelTv;
      TextView printLabelTv = rootView.findViewById(id);
      if (printLabelTv == null) {
        break missingId;
      }

      id = R.id.printLayout;
      LinearLayout printLayout = rootView.findViewById(id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.printOrderTv;
      TextView printOrderTv = rootView.findViewById(id);
      if (printOrderTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      // Looked up as ImageView, so an ImageButton element with this ID also passes.
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.showCellStatusBtn;
      Button showCellStatusBtn = rootView.findViewById(id);
      if (showCellStatusBtn == null) {
        break missingId;
      }

      id = R.id.showProductsBtn;
      Button showProductsBtn = rootView.findViewById(id);
      if (showProductsBtn == null) {
        break missingId;
      }

      id = R.id.sortLineView;
      View sortLineView = rootView.findViewById(id);
      if (sortLineView == null) {
        break missingId;
      }

      id = R.id.sortNoTv;
      TextView sortNoTv = rootView.findViewById(id);
      if (sortNoTv == null) {
        break missingId;
      }

      id = R.id.termNameTv;
      TextView termNameTv = rootView.findViewById(id);
      if (termNameTv == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.userAddressBtn;
      ImageButton userAddressBtn = rootView.findViewById(id);
      if (userAddressBtn == null) {
        break missingId;
      }

      id = R.id.userMemoTv;
      TextView userMemoTv = rootView.findViewById(id);
      if (userMemoTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userPhoneBtn;
      ImageButton userPhoneBtn = rootView.findViewById(id);
      if (userPhoneBtn == null) {
        break missingId;
      }

      id = R.id.userPhoneTv;
      TextView userPhoneTv = rootView.findViewById(id);
      if (userPhoneTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to LinearLayout is
      // checked only here, so a root of another class throws ClassCastException even after all
      // lookups succeed. The arguments follow the constructor's parameter order.
      return new OdItemOrderLayoutTestBinding((LinearLayout) rootView, actionBuyTv, actionOrderTv,
          actionPayTv, addressTv, antiCheckoutTv, bottomLineView, btnLl, callMealCodeIv,
          cancelAgreeTv, cancelExpressTv, cancelOrderTv, cancelRejectTv, cellAmtTv,
          cellContentLayout, cellPhoneBtn, cellStatusListView, cellStatusTv, cellUserLayout,
          cellUserTv, cellZanBtn, channelIv, confirmOrderTv, contentLayout, countProductTv,
          createTimeTv, customerLayout, customerVipIv, deliverTmTv, finishOrderTv, finishTimeTv,
          inTagTv, invoiceStateIv, memberPoinTv, newTimeTv, orderAmtTv, orderErrorTv,
          orderIndexTagTv, orderInvoiceTv, orderNoTv, orderRefundTv, orderStatusTv, orderTypeTv,
          payAmtTv, payStatusTv, priceLayout, printBackTv, printLabelTv, printLayout, printOrderTv,
          productListView, refreshBtn, showCellStatusBtn, showProductsBtn, sortLineView, sortNoTv,
          termNameTv, timeLayout, userAddressBtn, userMemoTv, userNameTv, userPhoneBtn, userPhoneTv);
    }
    // getResourceName turns the failing ID into its full name in package:type/entry form. For
    // example, if R.id.cellAmtTv is the first ID not found, id still holds that value after the
    // break, and the name ends in ":id/cellAmtTv".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name, so the stack trace shows which
    // view was not found. The exception type is NullPointerException even though nothing was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
