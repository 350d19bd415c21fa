/*
 * Wraps one inflated layout resource and holds each of its child views in a typed, final field, so
 * callers can reach those children without looking them up again. Callers use one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind directly on a
 * root they already have. bind looks up each child id in a fixed order and stops at the first one
 * it cannot find, then throws an exception that names that id. So an instance is only built when
 * every child is present, and it holds no state beyond these references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Instances come only from bind, because the constructor is private and bind is its only caller.
 * Every field is final and set once, so a binding keeps pointing at the views of the tree it was
 * built from. If the view tree is inflated again, a new binding is needed.
 */
public final class OdItemErrorOrderLayoutTestBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object passed to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public view field below, this is non-null once construction finishes. bind throws
   * instead of passing null, so callers need no null checks before using these fields.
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
   * This field and btnLayout are both LinearLayout children looked up under different ids. They
   * are separate objects only if the layout gives them distinct views.
   */
  @NonNull
  public final LinearLayout bottomBtnLy;

  @NonNull
  public final LinearLayout btnLayout;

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
   * Declared as ListViewForScrollView rather than a platform list type, so the lookup in bind
   * needs the view under this id to be of that class or a subclass. If it is not, the assignment
   * fails with a ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView cellStatusListView;

  @NonNull
  public final TextView cellStatusTv;

  @NonNull
  public final LinearLayout cellUserLayout;

  @NonNull
  public final TextView cellUserTv;

  @NonNull
  public final Button changleRealAmtBtn;

  @NonNull
  public final ImageView channelIv;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout customerLayout;

  /**
   * A FrameLayout container. Its id is looked up on its own, so code that hides or shows it does
   * not need a reference to its children, which have their own fields.
   */
  @NonNull
  public final FrameLayout errorOrderFy;

  @NonNull
  public final Button errorOrderRefundTv;

  @NonNull
  public final TextView errorOrderTitleTv;

  @NonNull
  public final Button finishOrderTv;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final Button handleDishBtn;

  @NonNull
  public final TextView inTagTv;

  @NonNull
  public final ImageView invoiceStateIv;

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
  public final Button orderRefundTv;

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

  /**
   * Has the same declared type as cellStatusListView and productListView, so each of the three
   * depends on its own id to locate a separate view.
   */
  @NonNull
  public final ListViewForScrollView payListView;

  @NonNull
  public final TextView payStatusTv;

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
   * Typed as ImageView, so only ImageView methods can be called on it without a cast, whatever the
   * name suggests.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button showCellStatusBtn;

  @NonNull
  public final Button showPayListBtn;

  @NonNull
  public final Button showProductsBtn;

  @NonNull
  public final TextView sortNoTv;

  @NonNull
  public final TextView termNameTv;

  /**
   * One of three ImageButton fields, with cellPhoneBtn and userPhoneBtn. Each is found by its own
   * id in bind.
   */
  @NonNull
  public final ImageButton userAddressBtn;

  @NonNull
  public final FrameLayout userMemoFy;

  @NonNull
  public final TextView userMemoTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageButton userPhoneBtn;

  private OdItemErrorOrderLayoutTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionBuyTv, @NonNull Button actionOrderTv, @NonNull Button actionPayTv,
      @NonNull TextView addressTv, @NonNull Button antiCheckoutTv,
      @NonNull LinearLayout bottomBtnLy, @NonNull LinearLayout btnLayout,
      @NonNull ImageView callMealCodeIv, @NonNull Button cancelAgreeTv,
      @NonNull Button cancelExpressTv, @NonNull Button cancelOrderTv,
      @NonNull Button cancelRejectTv, @NonNull TextView cellAmtTv,
      @NonNull LinearLayout cellContentLayout, @NonNull ImageButton cellPhoneBtn,
      @NonNull ListViewForScrollView cellStatusListView, @NonNull TextView cellStatusTv,
      @NonNull LinearLayout cellUserLayout, @NonNull TextView cellUserTv,
      @NonNull Button changleRealAmtBtn, @NonNull ImageView channelIv,
      @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
      @NonNull LinearLayout customerLayout, @NonNull FrameLayout errorOrderFy,
      @NonNull Button errorOrderRefundTv, @NonNull TextView errorOrderTitleTv,
      @NonNull Button finishOrderTv, @NonNull TextView finishTimeTv,
      @NonNull TextView guestsCountTv, @NonNull Button handleDishBtn, @NonNull TextView inTagTv,
      @NonNull ImageView invoiceStateIv, @NonNull TextView newTimeTv, @NonNull TextView orderAmtTv,
      @NonNull TextView orderErrorTv, @NonNull TextView orderIndexTagTv,
      @NonNull Button orderInvoiceTv, @NonNull TextView orderNoTv, @NonNull Button orderRefundTv,
      @NonNull TextView orderStatusTv, @NonNull RelativeLayout orderTimeLayout,
      @NonNull TextView orderTypeTv, @NonNull LinearLayout payInfoLayout,
      @NonNull RelativeLayout payListLy, @NonNull ListViewForScrollView payListView,
      @NonNull TextView payStatusTv, @NonNull TextView printBackTv, @NonNull TextView printLabelTv,
      @NonNull LinearLayout printLayout, @NonNull TextView printOrderTv,
      @NonNull ListViewForScrollView productListView, @NonNull ImageView refreshBtn,
      @NonNull Button showCellStatusBtn, @NonNull Button showPayListBtn,
      @NonNull Button showProductsBtn, @NonNull TextView sortNoTv, @NonNull TextView termNameTv,
      @NonNull ImageButton userAddressBtn, @NonNull FrameLayout userMemoFy,
      @NonNull TextView userMemoTv, @NonNull TextView userNameTv, @NonNull ImageButton userPhoneBtn) {
    // Only assignments follow, with no view calls. So building a binding does not change the view
    // tree in any way.
    this.rootView = rootView;
    this.actionBuyTv = actionBuyTv;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.addressTv = addressTv;
    this.antiCheckoutTv = antiCheckoutTv;
    this.bottomBtnLy = bottomBtnLy;
    this.btnLayout = btnLayout;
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
    this.changleRealAmtBtn = changleRealAmtBtn;
    this.channelIv = channelIv;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.customerLayout = customerLayout;
    this.errorOrderFy = errorOrderFy;
    this.errorOrderRefundTv = errorOrderRefundTv;
    this.errorOrderTitleTv = errorOrderTitleTv;
    this.finishOrderTv = finishOrderTv;
    this.finishTimeTv = finishTimeTv;
    this.guestsCountTv = guestsCountTv;
    this.handleDishBtn = handleDishBtn;
    this.inTagTv = inTagTv;
    this.invoiceStateIv = invoiceStateIv;
    this.newTimeTv = newTimeTv;
    this.orderAmtTv = orderAmtTv;
    this.orderErrorTv = orderErrorTv;
    this.orderIndexTagTv = orderIndexTagTv;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderNoTv = orderNoTv;
    this.orderRefundTv = orderRefundTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeLayout = orderTimeLayout;
    this.orderTypeTv = orderTypeTv;
    this.payInfoLayout = payInfoLayout;
    this.payListLy = payListLy;
    this.payListView = payListView;
    this.payStatusTv = payStatusTv;
    this.printBackTv = printBackTv;
    this.printLabelTv = printLabelTv;
    this.printLayout = printLayout;
    this.printOrderTv = printOrderTv;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.showCellStatusBtn = showCellStatusBtn;
    this.showPayListBtn = showPayListBtn;
    this.showProductsBtn = showProductsBtn;
    this.sortNoTv = sortNoTv;
    this.termNameTv = termNameTv;
    this.userAddressBtn = userAddressBtn;
    this.userMemoFy = userMemoFy;
    this.userMemoTv = userMemoTv;
    this.userNameTv = userNameTv;
    this.userPhoneBtn = userPhoneBtn;
  }

  /**
   * Meets the ViewBinding contract by returning the top view of the tree. Callers add this view to
   * a parent or use it as a list row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored reference rather than a lookup, so it returns the same object on every
    // call.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout parameters the XML declares on its root
   * therefore have no parent to be resolved against, and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static OdItemErrorOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null together with false skips the addView branch in the three-argument overload, so
    // a null parent is safe here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static OdItemErrorOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is asked for. The parent is then
    // used only to build layout parameters, and attaching happens below as a separate step. The
    // result is that root is the inflated layout's own top view, not the parent, which bind needs
    // because it casts root to LinearLayout.
    View root = inflater.inflate(R.layout.od_item_error_order_layout_test, parent, false);
    // Attaching comes before bind, so if bind then throws for a missing id, the view has already
    // been added to parent and stays there.
    if (attachToParent) {
      // addView appends the root as the parent's last child, using the layout parameters the
      // inflater produced from parent.
      parent.addView(root);
    }
    // Both the inflate paths and direct callers end here, so the check for missing ids is the same
    // however the root was obtained.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must contain every id looked up below. A missing id ends
   * in a NullPointerException, and a root of the wrong type ends in a ClassCastException at the
   * final constructor call.
   */
  @NonNull
  public static OdItemErrorOrderLayoutTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path. There, id still holds the value of the lookup that failed.
    missingId: {
      // Lookups run in the order of the fields. If several ids are missing, for example cellAmtTv
      // and userNameTv, only the first one reached, cellAmtTv, is reported.
      id = R.id.actionBuyTv;
      // findViewById searches rootView and its descendants and returns the first match. If two
      // views share an id, this binds the one found first.
      Button actionBuyTv = rootView.findViewById(id);
      // null means no view in the tree carries this id. From here control goes to the error path
      // and skips every later lookup.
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

      id = R.id.bottomBtnLy;
      LinearLayout bottomBtnLy = rootView.findViewById(id);
      if (bottomBtnLy == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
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

      // The generic return type of findViewById is fixed to ListViewForScrollView by this
      // declaration. A view of another class under this id makes the assignment throw instead of
      // returning null.
      id = R.id.cellStatusListView;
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
      LinearLayout cellUserLayout = rootView.findViewById(id);
      if (cellUserLayout == null) {
        break missingId;
      }

      id = R.id.cellUserTv;
      TextView cellUserTv = rootView.findViewById(id);
      if (cellUserTv == null) {
        break missingId;
      }

      id = R.id.changleRealAmtBtn;
      Button changleRealAmtBtn = rootView.findViewById(id);
      if (changleRealAmtBtn == null) {
        break missingId;
      }

      id = R.id.channelIv;
      ImageView channelIv = rootView.findViewById(id);
      if (channelIv == null) {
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

      // A missing container is reported as missing even if some of its children were found. Each
      // id is checked on its own, not through its parent.
      id = R.id.errorOrderFy;
      FrameLayout errorOrderFy = rootView.findViewById(id);
      if (errorOrderFy == null) {
        break missingId;
      }

      id = R.id.errorOrderRefundTv;
      Button errorOrderRefundTv = rootView.findViewById(id);
      if (errorOrderRefundTv == null) {
        break missingId;
      }

      id = R.id.errorOrderTitleTv;
      TextView errorOrderTitleTv = rootView.findViewById(id);
      if (errorOrderTitleTv == null) {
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

      id = R.id.invoiceStateIv;
      ImageView invoiceStateIv = rootView.findViewById(id);
      if (invoiceStateIv == null) {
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
      Button orderRefundTv = rootView.findViewById(id);
      if (orderRefundTv == null) {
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
      ListViewForScrollView payListView = rootView.findViewById(id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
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

      // The variable's type decides which cast is made, so changing refreshBtn to another view
      // class means changing the field, the constructor parameter and this line together.
      id = R.id.refreshBtn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.showCellStatusBtn;
      Button showCellStatusBtn = rootView.findViewById(id);
      if (showCellStatusBtn == null) {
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

      id = R.id.userAddressBtn;
      ImageButton userAddressBtn = rootView.findViewById(id);
      if (userAddressBtn == null) {
        break missingId;
      }

      id = R.id.userMemoFy;
      FrameLayout userMemoFy = rootView.findViewById(id);
      if (userMemoFy == null) {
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

      // This is the last lookup. Reaching the next statement means every earlier check found a
      // view.
      id = R.id.userPhoneBtn;
      ImageButton userPhoneBtn = rootView.findViewById(id);
      if (userPhoneBtn == null) {
        break missingId;
      }

      // The cast is unchecked until runtime, so a root whose XML top element is not a LinearLayout
      // fails here, after all the lookups have passed. The arguments must follow the constructor's
      // parameter order exactly, because several neighbouring parameters share a type and a swap
      // would still compile.
      return new OdItemErrorOrderLayoutTestBinding((LinearLayout) rootView, actionBuyTv,
          actionOrderTv, actionPayTv, addressTv, antiCheckoutTv, bottomBtnLy, btnLayout,
          callMealCodeIv, cancelAgreeTv, cancelExpressTv, cancelOrderTv, cancelRejectTv, cellAmtTv,
          cellContentLayout, cellPhoneBtn, cellStatusListView, cellStatusTv, cellUserLayout,
          cellUserTv, changleRealAmtBtn, channelIv, countProductTv, createTimeTv, customerLayout,
          errorOrderFy, errorOrderRefundTv, errorOrderTitleTv, finishOrderTv, finishTimeTv,
          guestsCountTv, handleDishBtn, inTagTv, invoiceStateIv, newTimeTv, orderAmtTv,
          orderErrorTv, orderIndexTagTv, orderInvoiceTv, orderNoTv, orderRefundTv, orderStatusTv,
          orderTimeLayout, orderTypeTv, payInfoLayout, payListLy, payListView, payStatusTv,
          printBackTv, printLabelTv, printLayout, printOrderTv, productListView, refreshBtn,
          showCellStatusBtn, showPayListBtn, showProductsBtn, sortNoTv, termNameTv, userAddressBtn,
          userMemoFy, userMemoTv, userNameTv, userPhoneBtn);
    }
    // Only reached through a break from a failed lookup. getResourceName turns the numeric id into
    // its full resource name, in the form package, type and entry, so the message says which view
    // is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch it see the same type a null
    // dereference would give. The message is a fixed prefix followed by the resource name found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
