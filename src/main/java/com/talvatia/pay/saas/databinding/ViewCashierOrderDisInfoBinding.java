/*
 * Keeps typed references to the views of layout view_cashier_order_dis_info so callers can reach
 * them without their own lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind resolves every expected id under that root, stops at the first id it
 * cannot find and throws, and otherwise passes all the found views to the private constructor. The
 * result is a holder whose fields are final and assigned once, so the references stay fixed for
 * the binding's lifetime while the views themselves stay mutable.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.GridViewForScrollView;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.TitleValueView;
import com.talvatia.pay.saas.views.cashier.OrderDiscountItemLayout;
import com.talvatia.pay.saas.views.vip.VipSimpleView;

public final class ViewCashierOrderDisInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to ConstraintLayout, so this is that
   * same object and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a successful lookup in bind,
   * so none is null on a constructed binding.
   */
  @NonNull
  public final TitleValueView befourPayAmtTv;

  @NonNull
  public final TextView billDetailInfoTv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TitleValueView cashierDiscountTv;

  @NonNull
  public final TitleValueView dgyTv;

  @NonNull
  public final TextView dicountBtnTitleTv;

  @NonNull
  public final OrderDiscountItemLayout discountItemLayout;

  @NonNull
  public final TextView doneOrderBtn;

  @NonNull
  public final LinearLayout extFlow;

  @NonNull
  public final TextView fapiaoHint1Tv;

  @NonNull
  public final TextView fapiaoHintTv;

  @NonNull
  public final TitleValueView fixAmtTv;

  @NonNull
  public final TitleValueView groupPayDiscountTv;

  @NonNull
  public final FrameLayout groupPayListFl;

  @NonNull
  public final ListViewForScrollView groupPayListView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TitleValueView memberDisAmtInfo1Tv;

  @NonNull
  public final TitleValueView memberDisAmtInfo2Tv;

  @NonNull
  public final LinearLayout memberDisAmtInfoLl;

  @NonNull
  public final TitleValueView memberDisAmtTv;

  @NonNull
  public final ImageView memberIv;

  @NonNull
  public final ConstraintLayout memberLoginView;

  @NonNull
  public final LinearLayout moreOperateView;

  @NonNull
  public final NestedScrollView nestedScrollView4;

  /**
   * ns and nestedScrollView4 are two separate ids and therefore two separate scroll containers;
   * nothing in this class relates one to the other.
   */
  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final TitleValueView orderAmtTv;

  @NonNull
  public final TitleValueView orderDisAmtTv;

  @NonNull
  public final TitleValueView payAmtTv;

  @NonNull
  public final TextView payBtn;

  /**
   * Flow is a ConstraintLayout helper, but bind finds it by id exactly like the other views.
   */
  @NonNull
  public final Flow payBtnFLow;

  @NonNull
  public final CheckBox payExtCb;

  @NonNull
  public final FrameLayout payRecordListFl;

  @NonNull
  public final ListViewForScrollView payRecordListView;

  @NonNull
  public final GridViewForScrollView payTypeGridView;

  @NonNull
  public final CheckBox printInvoiceCb;

  @NonNull
  public final LinearLayout printInvoiceLl;

  @NonNull
  public final TitleValueView productCountTv;

  @NonNull
  public final RecyclerView taxFeeListView;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final VipSimpleView vipInfoView;

  @NonNull
  public final TitleValueView zeroPointTv;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which guarantees
   * every argument was found. The parameter order must match the argument order at the constructor
   * call in bind: many neighbouring parameters share a type, so a swap would still compile and
   * silently wire the wrong view to a field.
   */
  private ViewCashierOrderDisInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleValueView befourPayAmtTv, @NonNull TextView billDetailInfoTv,
      @NonNull TextView cancelBtn, @NonNull TitleValueView cashierDiscountTv,
      @NonNull TitleValueView dgyTv, @NonNull TextView dicountBtnTitleTv,
      @NonNull OrderDiscountItemLayout discountItemLayout, @NonNull TextView doneOrderBtn,
      @NonNull LinearLayout extFlow, @NonNull TextView fapiaoHint1Tv,
      @NonNull TextView fapiaoHintTv, @NonNull TitleValueView fixAmtTv,
      @NonNull TitleValueView groupPayDiscountTv, @NonNull FrameLayout groupPayListFl,
      @NonNull ListViewForScrollView groupPayListView, @NonNull Guideline guideline6,
      @NonNull Guideline guideline8, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout linearLayout6, @NonNull TitleValueView memberDisAmtInfo1Tv,
      @NonNull TitleValueView memberDisAmtInfo2Tv, @NonNull LinearLayout memberDisAmtInfoLl,
      @NonNull TitleValueView memberDisAmtTv, @NonNull ImageView memberIv,
      @NonNull ConstraintLayout memberLoginView, @NonNull LinearLayout moreOperateView,
      @NonNull NestedScrollView nestedScrollView4, @NonNull NestedScrollView ns,
      @NonNull TitleValueView orderAmtTv, @NonNull TitleValueView orderDisAmtTv,
      @NonNull TitleValueView payAmtTv, @NonNull TextView payBtn, @NonNull Flow payBtnFLow,
      @NonNull CheckBox payExtCb, @NonNull FrameLayout payRecordListFl,
      @NonNull ListViewForScrollView payRecordListView,
      @NonNull GridViewForScrollView payTypeGridView, @NonNull CheckBox printInvoiceCb,
      @NonNull LinearLayout printInvoiceLl, @NonNull TitleValueView productCountTv,
      @NonNull RecyclerView taxFeeListView, @NonNull TextView tvMember,
      @NonNull VipSimpleView vipInfoView, @NonNull TitleValueView zeroPointTv) {
    this.rootView = rootView;
    this.befourPayAmtTv = befourPayAmtTv;
    this.billDetailInfoTv = billDetailInfoTv;
    this.cancelBtn = cancelBtn;
    this.cashierDiscountTv = cashierDiscountTv;
    this.dgyTv = dgyTv;
    this.dicountBtnTitleTv = dicountBtnTitleTv;
    this.discountItemLayout = discountItemLayout;
    this.doneOrderBtn = doneOrderBtn;
    this.extFlow = extFlow;
    this.fapiaoHint1Tv = fapiaoHint1Tv;
    this.fapiaoHintTv = fapiaoHintTv;
    this.fixAmtTv = fixAmtTv;
    this.groupPayDiscountTv = groupPayDiscountTv;
    this.groupPayListFl = groupPayListFl;
    this.groupPayListView = groupPayListView;
    this.guideline6 = guideline6;
    this.guideline8 = guideline8;
    this.line1 = line1;
    this.line2 = line2;
    this.linearLayout6 = linearLayout6;
    this.memberDisAmtInfo1Tv = memberDisAmtInfo1Tv;
    this.memberDisAmtInfo2Tv = memberDisAmtInfo2Tv;
    this.memberDisAmtInfoLl = memberDisAmtInfoLl;
    this.memberDisAmtTv = memberDisAmtTv;
    this.memberIv = memberIv;
    this.memberLoginView = memberLoginView;
    this.moreOperateView = moreOperateView;
    this.nestedScrollView4 = nestedScrollView4;
    this.ns = ns;
    this.orderAmtTv = orderAmtTv;
    this.orderDisAmtTv = orderDisAmtTv;
    this.payAmtTv = payAmtTv;
    this.payBtn = payBtn;
    this.payBtnFLow = payBtnFLow;
    this.payExtCb = payExtCb;
    this.payRecordListFl = payRecordListFl;
    this.payRecordListView = payRecordListView;
    this.payTypeGridView = payTypeGridView;
    this.printInvoiceCb = printInvoiceCb;
    this.printInvoiceLl = printInvoiceLl;
    this.productCountTv = productCountTv;
    this.taxFeeListView = taxFeeListView;
    this.tvMember = tvMember;
    this.vipInfoView = vipInfoView;
    this.zeroPointTv = zeroPointTv;
  }

  /**
   * Returns the root that was passed to bind, typed as ConstraintLayout rather than View, so
   * callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout root therefore gets no layout params
   * from a container, and the caller must add it to one before it is shown.
   */
  @NonNull
  public static ViewCashierOrderDisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as attachToRoot, so the inflater returns the layout's own root rather than
   * parent. The root is added to parent only when attachToParent is true, and bind then runs on
   * that root.
   */
  @NonNull
  public static ViewCashierOrderDisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is only consulted to build the root's layout params; the
    // returned view is the layout root, which bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_cashier_order_dis_info, parent, false);
    // addView appends the root after parent's existing children; when attachToParent is false,
    // parent is not modified.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is applied to the inflated root, so ids are searched only inside the new tree and never
    // among parent's other children.
    return bind(root);
  }

  /**
   * Each required id is resolved with findViewById, which checks rootView itself and then its
   * descendants. The labelled block is left by a break on the first null lookup; id still holds
   * that failed id, which the code after the block turns into a resource name for the exception.
   * When every lookup succeeds, the block returns and the throw is never reached.
   */
  @NonNull
  public static ViewCashierOrderDisInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break always leaves id pointing at the view
    // that was not found; moving an assignment after its lookup would make the error name the
    // wrong id.
    missingId: {
      id = R.id.befourPayAmtTv;
      // findViewById is generic, so this assignment inserts a cast to TitleValueView. A view with
      // this id but of another class raises ClassCastException here instead of reaching the null
      // check.
      TitleValueView befourPayAmtTv = rootView.findViewById(id);
      if (befourPayAmtTv == null) {
        // Lookups after the first missing view are skipped, so one call reports only one missing
        // id. For example, with both befourPayAmtTv and zeroPointTv absent, the message names only
        // befourPayAmtTv's id.
        break missingId;
      }

      id = R.id.billDetailInfoTv;
      TextView billDetailInfoTv = rootView.findViewById(id);
      if (billDetailInfoTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierDiscountTv;
      TitleValueView cashierDiscountTv = rootView.findViewById(id);
      if (cashierDiscountTv == null) {
        break missingId;
      }

      id = R.id.dgyTv;
      TitleValueView dgyTv = rootView.findViewById(id);
      if (dgyTv == null) {
        break missingId;
      }

      id = R.id.dicountBtnTitleTv;
      TextView dicountBtnTitleTv = rootView.findViewById(id);
      if (dicountBtnTitleTv == null) {
        break missingId;
      }

      id = R.id.discountItemLayout;
      OrderDiscountItemLayout discountItemLayout = rootView.findViewById(id);
      if (discountItemLayout == null) {
        break missingId;
      }

      id = R.id.doneOrderBtn;
      TextView doneOrderBtn = rootView.findViewById(id);
      if (doneOrderBtn == null) {
        break missingId;
      }

      id = R.id.extFlow;
      LinearLayout extFlow = rootView.findViewById(id);
      if (extFlow == null) {
        break missingId;
      }

      id = R.id.fapiaoHint1Tv;
      TextView fapiaoHint1Tv = rootView.findViewById(id);
      if (fapiaoHint1Tv == null) {
        break missingId;
      }

      id = R.id.fapiaoHintTv;
      TextView fapiaoHintTv = rootView.findViewById(id);
      if (fapiaoHintTv == null) {
        break missingId;
      }

      id = R.id.fixAmtTv;
      TitleValueView fixAmtTv = rootView.findViewById(id);
      if (fixAmtTv == null) {
        break missingId;
      }

      id = R.id.groupPayDiscountTv;
      TitleValueView groupPayDiscountTv = rootView.findViewById(id);
      if (groupPayDiscountTv == null) {
        break missingId;
      }

      id = R.id.groupPayListFl;
      FrameLayout groupPayListFl = rootView.findViewById(id);
      if (groupPayListFl == null) {
        break missingId;
      }

      id = R.id.groupPayListView;
      ListViewForScrollView groupPayListView = rootView.findViewById(id);
      if (groupPayListView == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 are typed as plain View, so a view of any class with these ids passes the
      // lookup.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.memberDisAmtInfo1Tv;
      TitleValueView memberDisAmtInfo1Tv = rootView.findViewById(id);
      if (memberDisAmtInfo1Tv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtInfo2Tv;
      TitleValueView memberDisAmtInfo2Tv = rootView.findViewById(id);
      if (memberDisAmtInfo2Tv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtInfoLl;
      LinearLayout memberDisAmtInfoLl = rootView.findViewById(id);
      if (memberDisAmtInfoLl == null) {
        break missingId;
      }

      id = R.id.memberDisAmtTv;
      TitleValueView memberDisAmtTv = rootView.findViewById(id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      id = R.id.memberIv;
      ImageView memberIv = rootView.findViewById(id);
      if (memberIv == null) {
        break missingId;
      }

      id = R.id.memberLoginView;
      ConstraintLayout memberLoginView = rootView.findViewById(id);
      if (memberLoginView == null) {
        break missingId;
      }

      id = R.id.moreOperateView;
      LinearLayout moreOperateView = rootView.findViewById(id);
      if (moreOperateView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView4;
      // The two NestedScrollView lookups are independent; this class does not check how the two
      // containers are nested in the layout.
      NestedScrollView nestedScrollView4 = rootView.findViewById(id);
      if (nestedScrollView4 == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = rootView.findViewById(id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TitleValueView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderDisAmtTv;
      TitleValueView orderDisAmtTv = rootView.findViewById(id);
      if (orderDisAmtTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TitleValueView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnFLow;
      Flow payBtnFLow = rootView.findViewById(id);
      if (payBtnFLow == null) {
        break missingId;
      }

      id = R.id.payExtCb;
      CheckBox payExtCb = rootView.findViewById(id);
      if (payExtCb == null) {
        break missingId;
      }

      id = R.id.payRecordListFl;
      FrameLayout payRecordListFl = rootView.findViewById(id);
      if (payRecordListFl == null) {
        break missingId;
      }

      id = R.id.payRecordListView;
      ListViewForScrollView payRecordListView = rootView.findViewById(id);
      if (payRecordListView == null) {
        break missingId;
      }

      id = R.id.payTypeGridView;
      GridViewForScrollView payTypeGridView = rootView.findViewById(id);
      if (payTypeGridView == null) {
        break missingId;
      }

      id = R.id.printInvoiceCb;
      CheckBox printInvoiceCb = rootView.findViewById(id);
      if (printInvoiceCb == null) {
        break missingId;
      }

      id = R.id.printInvoiceLl;
      LinearLayout printInvoiceLl = rootView.findViewById(id);
      if (printInvoiceLl == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TitleValueView productCountTv = rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.taxFeeListView;
      RecyclerView taxFeeListView = rootView.findViewById(id);
      if (taxFeeListView == null) {
        break missingId;
      }

      // The resource id here is tv_member while the field is tvMember, so renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.vipInfoView;
      VipSimpleView vipInfoView = rootView.findViewById(id);
      if (vipInfoView == null) {
        break missingId;
      }

      id = R.id.zeroPointTv;
      TitleValueView zeroPointTv = rootView.findViewById(id);
      if (zeroPointTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ViewCashierOrderDisInfoBinding((ConstraintLayout) rootView, befourPayAmtTv,
          billDetailInfoTv, cancelBtn, cashierDiscountTv, dgyTv, dicountBtnTitleTv,
          discountItemLayout, doneOrderBtn, extFlow, fapiaoHint1Tv, fapiaoHintTv, fixAmtTv,
          groupPayDiscountTv, groupPayListFl, groupPayListView, guideline6, guideline8, line1, line2,
          linearLayout6, memberDisAmtInfo1Tv, memberDisAmtInfo2Tv, memberDisAmtInfoLl,
          memberDisAmtTv, memberIv, memberLoginView, moreOperateView, nestedScrollView4, ns,
          orderAmtTv, orderDisAmtTv, payAmtTv, payBtn, payBtnFLow, payExtCb, payRecordListFl,
          payRecordListView, payTypeGridView, printInvoiceCb, printInvoiceLl, productCountTv,
          taxFeeListView, tvMember, vipInfoView, zeroPointTv);
    }
    // Reached only by a break, with id holding the missing view's id; getResourceName turns it
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException, not a custom type, when the layout lacks one of
    // the ids; its message ends with the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
