/*
 * Holds typed references to the views of the dialog_scan_query_customer layout, so callers can
 * reach them without calling findViewById themselves. A binding comes either from inflate, which
 * inflates the layout and hands the root to bind, or from bind called directly on a root that is
 * already inflated. bind looks up each required view by id in a fixed order, and the first one it
 * cannot find ends the process with a NullPointerException naming that id. Only when every lookup
 * succeeds does it call the private constructor, which stores the views in final fields. The
 * instance keeps no other state, and getRoot returns the root ConstraintLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CustomerInfoFrom;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogScanQueryCustomerBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind obtains it by casting
   * the view it was given, so it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canUsePointsTv;

  @NonNull
  public final TextView canUseTitleTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout closeRl;

  /**
   * Unlike the plain TextView and layout fields, this is a ListView, so its rows come from
   * whatever adapter a caller sets on it; the binding sets none.
   */
  @NonNull
  public final ListView conponListView;

  @NonNull
  public final RelativeLayout couponRl;

  @NonNull
  public final TextView couponTitleTv;

  @NonNull
  public final RelativeLayout coupontitleRl;

  @NonNull
  public final TextView customDayTitleTv;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View customLine;

  @NonNull
  public final TextView customPriceTv;

  @NonNull
  public final TextView customTv;

  @NonNull
  public final TextView customerBlanceTlTv;

  @NonNull
  public final TextView customerBlanceTv;

  /**
   * Each CheckBox field starts in whatever checked state the layout XML gives it; the binding
   * neither reads nor changes that state.
   */
  @NonNull
  public final CheckBox customerDayCb;

  @NonNull
  public final RelativeLayout customerDayRl;

  /**
   * A project-specific view type from the views package; the binding only stores the reference and
   * calls nothing on it.
   */
  @NonNull
  public final CustomerInfoFrom customerInfoFrom;

  @NonNull
  public final FrameLayout customerInfoLy;

  @NonNull
  public final CheckBox customerLevelDisAmtCb;

  @NonNull
  public final RelativeLayout customerLevelDisAmtRl;

  @NonNull
  public final TextView customerLevelDisAmtTv;

  @NonNull
  public final TextView customerLevelDisAmtTxtTv;

  @NonNull
  public final CheckBox customerPayCb;

  @NonNull
  public final CheckBox customerPriceCb;

  @NonNull
  public final RelativeLayout customerPriceRl;

  @NonNull
  public final TextView customerPriceTxtTv;

  @NonNull
  public final LinearLayout discountAmtLl;

  @NonNull
  public final TextView discountAmtTitleTv;

  @NonNull
  public final TextView discountAmtTv;

  /**
   * The field is named lyTxt, but bind looks it up under the resource id ly_txt, so that is the
   * name to search for in the layout XML.
   */
  @NonNull
  public final LinearLayout lyTxt;

  @NonNull
  public final TextView memberDayDisTv;

  @NonNull
  public final TextView moneyTv;

  /**
   * The same view type and id name also appear in DialogSelectAccountErBinding; each binding holds
   * its own instance, found in its own layout tree.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final CheckBox pointsPayCb;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final LinearLayout realPayLl;

  @NonNull
  public final TextView realPayTitleTv;

  @NonNull
  public final TextView realPayTv;

  @NonNull
  public final RelativeLayout rlCustomCard;

  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final Button sumbitBtn;

  /**
   * A SegmentTabLayout from the flyco tab layout library; as with the other fields, the binding
   * stores it without configuring tabs or listeners.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView totalUsePoinsTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView xTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; it just assigns each reference to its matching final field.
   */
  private DialogScanQueryCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canUsePointsTv, @NonNull TextView canUseTitleTv,
      @NonNull ImageView closeIv, @NonNull RelativeLayout closeRl, @NonNull ListView conponListView,
      @NonNull RelativeLayout couponRl, @NonNull TextView couponTitleTv,
      @NonNull RelativeLayout coupontitleRl, @NonNull TextView customDayTitleTv,
      @NonNull View customLine, @NonNull TextView customPriceTv, @NonNull TextView customTv,
      @NonNull TextView customerBlanceTlTv, @NonNull TextView customerBlanceTv,
      @NonNull CheckBox customerDayCb, @NonNull RelativeLayout customerDayRl,
      @NonNull CustomerInfoFrom customerInfoFrom, @NonNull FrameLayout customerInfoLy,
      @NonNull CheckBox customerLevelDisAmtCb, @NonNull RelativeLayout customerLevelDisAmtRl,
      @NonNull TextView customerLevelDisAmtTv, @NonNull TextView customerLevelDisAmtTxtTv,
      @NonNull CheckBox customerPayCb, @NonNull CheckBox customerPriceCb,
      @NonNull RelativeLayout customerPriceRl, @NonNull TextView customerPriceTxtTv,
      @NonNull LinearLayout discountAmtLl, @NonNull TextView discountAmtTitleTv,
      @NonNull TextView discountAmtTv, @NonNull LinearLayout lyTxt, @NonNull TextView memberDayDisTv,
      @NonNull TextView moneyTv, @NonNull NoDataView noDataView, @NonNull CheckBox pointsPayCb,
      @NonNull TextView pointsTv, @NonNull LinearLayout realPayLl,
      @NonNull TextView realPayTitleTv, @NonNull TextView realPayTv,
      @NonNull RelativeLayout rlCustomCard, @NonNull RelativeLayout rlPoints, @NonNull Button sumbitBtn,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView totalUsePoinsTv,
      @NonNull TextView unitTv, @NonNull TextView xTv) {
    // The assignments follow the parameter order, which is also the order bind passes its
    // arguments in. Adding a view means updating the field, this parameter list and the call in
    // bind together.
    this.rootView = rootView;
    this.canUsePointsTv = canUsePointsTv;
    this.canUseTitleTv = canUseTitleTv;
    this.closeIv = closeIv;
    this.closeRl = closeRl;
    this.conponListView = conponListView;
    this.couponRl = couponRl;
    this.couponTitleTv = couponTitleTv;
    this.coupontitleRl = coupontitleRl;
    this.customDayTitleTv = customDayTitleTv;
    this.customLine = customLine;
    this.customPriceTv = customPriceTv;
    this.customTv = customTv;
    this.customerBlanceTlTv = customerBlanceTlTv;
    this.customerBlanceTv = customerBlanceTv;
    this.customerDayCb = customerDayCb;
    this.customerDayRl = customerDayRl;
    this.customerInfoFrom = customerInfoFrom;
    this.customerInfoLy = customerInfoLy;
    this.customerLevelDisAmtCb = customerLevelDisAmtCb;
    this.customerLevelDisAmtRl = customerLevelDisAmtRl;
    this.customerLevelDisAmtTv = customerLevelDisAmtTv;
    this.customerLevelDisAmtTxtTv = customerLevelDisAmtTxtTv;
    this.customerPayCb = customerPayCb;
    this.customerPriceCb = customerPriceCb;
    this.customerPriceRl = customerPriceRl;
    this.customerPriceTxtTv = customerPriceTxtTv;
    this.discountAmtLl = discountAmtLl;
    this.discountAmtTitleTv = discountAmtTitleTv;
    this.discountAmtTv = discountAmtTv;
    this.lyTxt = lyTxt;
    this.memberDayDisTv = memberDayDisTv;
    this.moneyTv = moneyTv;
    this.noDataView = noDataView;
    this.pointsPayCb = pointsPayCb;
    this.pointsTv = pointsTv;
    this.realPayLl = realPayLl;
    this.realPayTitleTv = realPayTitleTv;
    this.realPayTv = realPayTv;
    this.rlCustomCard = rlCustomCard;
    this.rlPoints = rlPoints;
    this.sumbitBtn = sumbitBtn;
    this.tabLayout = tabLayout;
    this.totalUsePoinsTv = totalUsePoinsTv;
    this.unitTv = unitTv;
    this.xTv = xTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root as the
   * dialog's content view without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes have no container to turn them into
   * LayoutParams, so a caller attaching the root later must supply those itself.
   */
  @NonNull
  public static DialogScanQueryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static DialogScanQueryCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false for attaching. A non-null parent is then used only to build the
    // root's LayoutParams, and the inflated layout, not the parent, is what comes back for bind to
    // use.
    View root = inflater.inflate(R.layout.dialog_scan_query_customer, parent, false);
    // Attachment, when asked for, happens here explicitly. It comes before bind, so the root is
    // already inside parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id checks, so a layout that lacks any required view fails at this call
    // with bind's NullPointerException.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, whether or not inflate produced it.
   * The cast at the end also requires rootView itself to be a ConstraintLayout, or a
   * ClassCastException follows after all the lookups succeed.
   */
  @NonNull
  public static DialogScanQueryCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the code after it, with id still
    // holding the failing id; the return at the end of the block is the only way out without
    // throwing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest is reported. For example, with both closeIv and xTv missing, the
      // message names closeIv.
      id = R.id.canUsePointsTv;
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found. If a view of a different class sits under this id, the assignment to the declared
      // type throws ClassCastException rather than reaching the null check.
      TextView canUsePointsTv = rootView.findViewById(id);
      if (canUsePointsTv == null) {
        break missingId;
      }

      id = R.id.canUseTitleTv;
      TextView canUseTitleTv = rootView.findViewById(id);
      if (canUseTitleTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.closeRl;
      RelativeLayout closeRl = rootView.findViewById(id);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.conponListView;
      ListView conponListView = rootView.findViewById(id);
      if (conponListView == null) {
        break missingId;
      }

      id = R.id.couponRl;
      RelativeLayout couponRl = rootView.findViewById(id);
      if (couponRl == null) {
        break missingId;
      }

      id = R.id.couponTitleTv;
      TextView couponTitleTv = rootView.findViewById(id);
      if (couponTitleTv == null) {
        break missingId;
      }

      id = R.id.coupontitleRl;
      RelativeLayout coupontitleRl = rootView.findViewById(id);
      if (coupontitleRl == null) {
        break missingId;
      }

      id = R.id.customDayTitleTv;
      TextView customDayTitleTv = rootView.findViewById(id);
      if (customDayTitleTv == null) {
        break missingId;
      }

      id = R.id.customLine;
      // Assigned to a plain View, so any view class under this id is accepted; only its absence
      // fails.
      View customLine = rootView.findViewById(id);
      if (customLine == null) {
        break missingId;
      }

      id = R.id.customPriceTv;
      TextView customPriceTv = rootView.findViewById(id);
      if (customPriceTv == null) {
        break missingId;
      }

      id = R.id.customTv;
      TextView customTv = rootView.findViewById(id);
      if (customTv == null) {
        break missingId;
      }

      id = R.id.customerBlanceTlTv;
      TextView customerBlanceTlTv = rootView.findViewById(id);
      if (customerBlanceTlTv == null) {
        break missingId;
      }

      id = R.id.customerBlanceTv;
      TextView customerBlanceTv = rootView.findViewById(id);
      if (customerBlanceTv == null) {
        break missingId;
      }

      id = R.id.customerDayCb;
      CheckBox customerDayCb = rootView.findViewById(id);
      if (customerDayCb == null) {
        break missingId;
      }

      id = R.id.customerDayRl;
      RelativeLayout customerDayRl = rootView.findViewById(id);
      if (customerDayRl == null) {
        break missingId;
      }

      id = R.id.customerInfoFrom;
      // A custom view found like the rest; if the id exists but belongs to another class, the
      // assignment throws ClassCastException instead of producing the missing-view message.
      CustomerInfoFrom customerInfoFrom = rootView.findViewById(id);
      if (customerInfoFrom == null) {
        break missingId;
      }

      id = R.id.customerInfoLy;
      FrameLayout customerInfoLy = rootView.findViewById(id);
      if (customerInfoLy == null) {
        break missingId;
      }

      id = R.id.customerLevelDisAmtCb;
      CheckBox customerLevelDisAmtCb = rootView.findViewById(id);
      if (customerLevelDisAmtCb == null) {
        break missingId;
      }

      id = R.id.customerLevelDisAmtRl;
      RelativeLayout customerLevelDisAmtRl = rootView.findViewById(id);
      if (customerLevelDisAmtRl == null) {
        break missingId;
      }

      id = R.id.customerLevelDisAmtTv;
      TextView customerLevelDisAmtTv = rootView.findViewById(id);
      if (customerLevelDisAmtTv == null) {
        break missingId;
      }

      id = R.id.customerLevelDisAmtTxtTv;
      TextView customerLevelDisAmtTxtTv = rootView.findViewById(id);
      if (customerLevelDisAmtTxtTv == null) {
        break missingId;
      }

      id = R.id.customerPayCb;
      CheckBox customerPayCb = rootView.findViewById(id);
      if (customerPayCb == null) {
        break missingId;
      }

      id = R.id.customerPriceCb;
      CheckBox customerPriceCb = rootView.findViewById(id);
      if (customerPriceCb == null) {
        break missingId;
      }

      id = R.id.customerPriceRl;
      RelativeLayout customerPriceRl = rootView.findViewById(id);
      if (customerPriceRl == null) {
        break missingId;
      }

      id = R.id.customerPriceTxtTv;
      TextView customerPriceTxtTv = rootView.findViewById(id);
      if (customerPriceTxtTv == null) {
        break missingId;
      }

      id = R.id.discountAmtLl;
      LinearLayout discountAmtLl = rootView.findViewById(id);
      if (discountAmtLl == null) {
        break missingId;
      }

      id = R.id.discountAmtTitleTv;
      TextView discountAmtTitleTv = rootView.findViewById(id);
      if (discountAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = rootView.findViewById(id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.ly_txt;
      LinearLayout lyTxt = rootView.findViewById(id);
      if (lyTxt == null) {
        break missingId;
      }

      id = R.id.memberDayDisTv;
      TextView memberDayDisTv = rootView.findViewById(id);
      if (memberDayDisTv == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.pointsPayCb;
      CheckBox pointsPayCb = rootView.findViewById(id);
      if (pointsPayCb == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      TextView pointsTv = rootView.findViewById(id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.realPayLl;
      LinearLayout realPayLl = rootView.findViewById(id);
      if (realPayLl == null) {
        break missingId;
      }

      id = R.id.realPayTitleTv;
      TextView realPayTitleTv = rootView.findViewById(id);
      if (realPayTitleTv == null) {
        break missingId;
      }

      id = R.id.realPayTv;
      TextView realPayTv = rootView.findViewById(id);
      if (realPayTv == null) {
        break missingId;
      }

      id = R.id.rlCustomCard;
      RelativeLayout rlCustomCard = rootView.findViewById(id);
      if (rlCustomCard == null) {
        break missingId;
      }

      id = R.id.rlPoints;
      RelativeLayout rlPoints = rootView.findViewById(id);
      if (rlPoints == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      Button sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This library view is looked up exactly as the platform widgets are, with the same null
      // check and the same failure path.
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.totalUsePoinsTv;
      TextView totalUsePoinsTv = rootView.findViewById(id);
      if (totalUsePoinsTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds does control reach the return that builds
      // the binding.
      id = R.id.xTv;
      TextView xTv = rootView.findViewById(id);
      if (xTv == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, and rootView is cast to ConstraintLayout
      // here. The arguments must stay in the constructor's parameter order: many share the type
      // TextView, so a swap would compile but bind the wrong view.
      return new DialogScanQueryCustomerBinding((ConstraintLayout) rootView, canUsePointsTv,
          canUseTitleTv, closeIv, closeRl, conponListView, couponRl, couponTitleTv, coupontitleRl,
          customDayTitleTv, customLine, customPriceTv, customTv, customerBlanceTlTv,
          customerBlanceTv, customerDayCb, customerDayRl, customerInfoFrom, customerInfoLy,
          customerLevelDisAmtCb, customerLevelDisAmtRl, customerLevelDisAmtTv,
          customerLevelDisAmtTxtTv, customerPayCb, customerPriceCb, customerPriceRl,
          customerPriceTxtTv, discountAmtLl, discountAmtTitleTv, discountAmtTv, lyTxt,
          memberDayDisTv, moneyTv, noDataView, pointsPayCb, pointsTv, realPayLl, realPayTitleTv,
          realPayTv, rlCustomCard, rlPoints, sumbitBtn, tabLayout, totalUsePoinsTv, unitTv, xTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the readable name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, so a partly bound layout is never returned to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
