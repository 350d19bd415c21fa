/*
 * Wraps the activity_vip_recharge layout, exposing seventeen child views and the RelativeLayout
 * root as typed final fields. The inflate overloads build the tree and hand it to bind, which
 * resolves each child by id in a fixed order and only then calls the private constructor, so a
 * returned binding never holds a null field. Several ids use snake case and their fields carry the
 * camel-case form, as ll_coupon_notice becomes llCouponNotice. A failed lookup ends in a
 * NullPointerException naming the id instead of a partly filled object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.PayTypeListView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipBiliChargeView;
import com.talvatia.pay.saas.views.vip.VipDefineChargeView;
import com.talvatia.pay.saas.views.vip.VipFixedAmtRechargeView;

public final class ActivityVipRechargeBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; bind casts its argument to RelativeLayout, so a
   * tree with another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VipBiliChargeView biliRechargeView;

  @NonNull
  public final TextView chagreBtn;

  @NonNull
  public final VipDefineChargeView defineChargeView;

  @NonNull
  public final VipFixedAmtRechargeView fixedAmtRechargeView;

  /**
   * Field name differs from its id: bind finds this view under include_title_bar_layout.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Found under ll_coupon_notice; like every field here it is non-null once the binding exists.
   */
  @NonNull
  public final LinearLayout llCouponNotice;

  @NonNull
  public final LinearLayout llTimeCardNotice;

  @NonNull
  public final MemberInfoUView memberInfoView;

  @NonNull
  public final FrameLayout payTypeFl;

  @NonNull
  public final PayTypeListView payTypeView;

  @NonNull
  public final LinearLayout promoterLy;

  @NonNull
  public final TextView promoterTv;

  /**
   * rvRelateCoupon and rvTimeCard are only found and stored here; no adapter or layout manager is
   * set by this class, so the caller must configure both.
   */
  @NonNull
  public final RecyclerView rvRelateCoupon;

  @NonNull
  public final RecyclerView rvTimeCard;

  /**
   * Bound like the app's own views: bind only checks that a view with this id exists and casts it
   * to SegmentTabLayout.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final LinearLayout topLy;

  @NonNull
  public final TextView vipHintTv;

  /**
   * Private, so instances come only from bind after all seventeen lookups succeed; the constructor
   * only stores the references it is given.
   */
  private ActivityVipRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull VipBiliChargeView biliRechargeView, @NonNull TextView chagreBtn,
      @NonNull VipDefineChargeView defineChargeView,
      @NonNull VipFixedAmtRechargeView fixedAmtRechargeView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull LinearLayout llCouponNotice,
      @NonNull LinearLayout llTimeCardNotice, @NonNull MemberInfoUView memberInfoView,
      @NonNull FrameLayout payTypeFl, @NonNull PayTypeListView payTypeView,
      @NonNull LinearLayout promoterLy, @NonNull TextView promoterTv,
      @NonNull RecyclerView rvRelateCoupon, @NonNull RecyclerView rvTimeCard,
      @NonNull SegmentTabLayout tabLayout, @NonNull LinearLayout topLy,
      @NonNull TextView vipHintTv) {
    this.rootView = rootView;
    this.biliRechargeView = biliRechargeView;
    this.chagreBtn = chagreBtn;
    this.defineChargeView = defineChargeView;
    this.fixedAmtRechargeView = fixedAmtRechargeView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.llCouponNotice = llCouponNotice;
    this.llTimeCardNotice = llTimeCardNotice;
    this.memberInfoView = memberInfoView;
    this.payTypeFl = payTypeFl;
    this.payTypeView = payTypeView;
    this.promoterLy = promoterLy;
    this.promoterTv = promoterTv;
    this.rvRelateCoupon = rvRelateCoupon;
    this.rvTimeCard = rvTimeCard;
    this.tabLayout = tabLayout;
    this.topLy = topLy;
    this.vipHintTv = vipHintTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params from it, while attach stays false;
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRechargeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Order matters only for the error: if both tabLayout and vipHintTv are absent, the search
    // stops at tabLayout, vipHintTv is never looked up, and only tabLayout is named.
    missingId: {
      id = R.id.biliRechargeView;
      VipBiliChargeView biliRechargeView = rootView.findViewById(id);
      if (biliRechargeView == null) {
        break missingId;
      }

      id = R.id.chagreBtn;
      TextView chagreBtn = rootView.findViewById(id);
      if (chagreBtn == null) {
        break missingId;
      }

      id = R.id.defineChargeView;
      VipDefineChargeView defineChargeView = rootView.findViewById(id);
      if (defineChargeView == null) {
        break missingId;
      }

      id = R.id.fixedAmtRechargeView;
      VipFixedAmtRechargeView fixedAmtRechargeView = rootView.findViewById(id);
      if (fixedAmtRechargeView == null) {
        break missingId;
      }

      // The id is in snake case; the view found is stored as includeTitleBarLayout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_coupon_notice;
      LinearLayout llCouponNotice = rootView.findViewById(id);
      if (llCouponNotice == null) {
        break missingId;
      }

      id = R.id.ll_time_card_notice;
      LinearLayout llTimeCardNotice = rootView.findViewById(id);
      if (llTimeCardNotice == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      MemberInfoUView memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.payTypeFl;
      FrameLayout payTypeFl = rootView.findViewById(id);
      if (payTypeFl == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      PayTypeListView payTypeView = rootView.findViewById(id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.promoterLy;
      LinearLayout promoterLy = rootView.findViewById(id);
      if (promoterLy == null) {
        break missingId;
      }

      id = R.id.promoterTv;
      TextView promoterTv = rootView.findViewById(id);
      if (promoterTv == null) {
        break missingId;
      }

      // Snake-case id; the RecyclerView found is stored as rvRelateCoupon.
      id = R.id.rv_relate_coupon;
      RecyclerView rvRelateCoupon = rootView.findViewById(id);
      if (rvRelateCoupon == null) {
        break missingId;
      }

      id = R.id.rv_time_card;
      RecyclerView rvTimeCard = rootView.findViewById(id);
      if (rvTimeCard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.vipHintTv;
      TextView vipHintTv = rootView.findViewById(id);
      if (vipHintTv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast matches the RelativeLayout type of
      // the rootView field.
      return new ActivityVipRechargeBinding((RelativeLayout) rootView, biliRechargeView, chagreBtn,
          defineChargeView, fixedAmtRechargeView, includeTitleBarLayout, llCouponNotice,
          llTimeCardNotice, memberInfoView, payTypeFl, payTypeView, promoterLy, promoterTv,
          rvRelateCoupon, rvTimeCard, tabLayout, topLy, vipHintTv);
    }
    // id holds the id of the lookup that failed, because each step assigns it before searching;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
