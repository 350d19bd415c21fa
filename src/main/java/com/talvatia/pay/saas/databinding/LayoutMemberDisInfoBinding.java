/*
 * Gives typed access to the views of the layout_member_dis_info resource so callers do not look
 * them up themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the 23 child views by id in a fixed order and only then calls the private constructor, so
 * a returned binding always has every field set. If any child cannot be found, bind throws and no
 * partly filled object is returned. The root, a RelativeLayout, is kept privately and exposed
 * through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberSingleDisView;
import com.talvatia.pay.saas.views.NoDataView;

public final class LayoutMemberDisInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it refers to the same view for
   * the life of this binding; only that view's own state can change.
   */
  @NonNull
  public final TextView balanceAmtTv;

  @NonNull
  public final RelativeLayout balanceInfoLy;

  @NonNull
  public final FrameLayout bottomBtnLl;

  @NonNull
  public final LinearLayout bottomMoreLL;

  @NonNull
  public final Switch checkbox;

  @NonNull
  public final MemberSingleDisView couponMv;

  @NonNull
  public final ImageView gotoMemberInfoIv;

  @NonNull
  public final FrameLayout gotoMemberInfoIvFl;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final MemberSingleDisView memberDayMv;

  @NonNull
  public final LinearLayout memberDisLy;

  @NonNull
  public final ImageView memberHeadIv;

  @NonNull
  public final MemberSingleDisView memberLevelMv;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final MemberSingleDisView memberPriceMv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final MemberSingleDisView pointMv;

  @NonNull
  public final TextView timeCardTitleTv;

  @NonNull
  public final TextView tmCardDisAmtTv;

  @NonNull
  public final RelativeLayout tmCardRl;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null. Many
   * parameters share a type, such as the seven TextViews and five MemberSingleDisViews, so
   * swapping two arguments in the call from bind would still compile but wire the wrong view to a
   * field.
   */
  private LayoutMemberDisInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView balanceAmtTv,
      @NonNull RelativeLayout balanceInfoLy, @NonNull FrameLayout bottomBtnLl,
      @NonNull LinearLayout bottomMoreLL, @NonNull Switch checkbox,
      @NonNull MemberSingleDisView couponMv, @NonNull ImageView gotoMemberInfoIv,
      @NonNull FrameLayout gotoMemberInfoIvFl, @NonNull ImageView line, @NonNull ImageView line1,
      @NonNull MemberSingleDisView memberDayMv, @NonNull LinearLayout memberDisLy,
      @NonNull ImageView memberHeadIv, @NonNull MemberSingleDisView memberLevelMv,
      @NonNull TextView memberLevelTv, @NonNull TextView memberNameTv,
      @NonNull MemberSingleDisView memberPriceMv, @NonNull NoDataView noDataView,
      @NonNull MemberSingleDisView pointMv, @NonNull TextView timeCardTitleTv,
      @NonNull TextView tmCardDisAmtTv, @NonNull RelativeLayout tmCardRl,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.balanceAmtTv = balanceAmtTv;
    this.balanceInfoLy = balanceInfoLy;
    this.bottomBtnLl = bottomBtnLl;
    this.bottomMoreLL = bottomMoreLL;
    this.checkbox = checkbox;
    this.couponMv = couponMv;
    this.gotoMemberInfoIv = gotoMemberInfoIv;
    this.gotoMemberInfoIvFl = gotoMemberInfoIvFl;
    this.line = line;
    this.line1 = line1;
    this.memberDayMv = memberDayMv;
    this.memberDisLy = memberDisLy;
    this.memberHeadIv = memberHeadIv;
    this.memberLevelMv = memberLevelMv;
    this.memberLevelTv = memberLevelTv;
    this.memberNameTv = memberNameTv;
    this.memberPriceMv = memberPriceMv;
    this.noDataView = noDataView;
    this.pointMv = pointMv;
    this.timeCardTitleTv = timeCardTitleTv;
    this.tmCardDisAmtTv = tmCardDisAmtTv;
    this.tmCardRl = tmCardRl;
    this.topRl = topRl;
  }

  /**
   * Returns the root given to the constructor; the narrower return type lets callers use it as a
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; with no container to read, the inflater creates
   * no layout parameters for the root, so its layout_ attributes take effect only if it is later
   * added with matching parameters.
   */
  @NonNull
  public static LayoutMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that match the parent's
    // type without adding the view yet; attaching is done in the next step.
    View root = inflater.inflate(R.layout.layout_member_dis_info, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    // The view is added before bind runs, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, because findViewById searches the view and
   * its descendants, so extra views are allowed. The root itself must be a RelativeLayout, or the
   * cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static LayoutMemberDisInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported. For
      // example, a tree lacking both couponMv and pointMv passes the five lookups before couponMv
      // and then fails there. A view found under an id but of another class fails with
      // ClassCastException at the assignment instead.
      id = R.id.balanceAmtTv;
      TextView balanceAmtTv = rootView.findViewById(id);
      if (balanceAmtTv == null) {
        break missingId;
      }

      id = R.id.balanceInfoLy;
      RelativeLayout balanceInfoLy = rootView.findViewById(id);
      if (balanceInfoLy == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      FrameLayout bottomBtnLl = rootView.findViewById(id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.bottomMoreLL;
      LinearLayout bottomMoreLL = rootView.findViewById(id);
      if (bottomMoreLL == null) {
        break missingId;
      }

      id = R.id.checkbox;
      Switch checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.couponMv;
      MemberSingleDisView couponMv = rootView.findViewById(id);
      if (couponMv == null) {
        break missingId;
      }

      id = R.id.gotoMemberInfoIv;
      ImageView gotoMemberInfoIv = rootView.findViewById(id);
      if (gotoMemberInfoIv == null) {
        break missingId;
      }

      id = R.id.gotoMemberInfoIvFl;
      FrameLayout gotoMemberInfoIvFl = rootView.findViewById(id);
      if (gotoMemberInfoIvFl == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.memberDayMv;
      MemberSingleDisView memberDayMv = rootView.findViewById(id);
      if (memberDayMv == null) {
        break missingId;
      }

      id = R.id.memberDisLy;
      LinearLayout memberDisLy = rootView.findViewById(id);
      if (memberDisLy == null) {
        break missingId;
      }

      id = R.id.memberHeadIv;
      ImageView memberHeadIv = rootView.findViewById(id);
      if (memberHeadIv == null) {
        break missingId;
      }

      id = R.id.memberLevelMv;
      MemberSingleDisView memberLevelMv = rootView.findViewById(id);
      if (memberLevelMv == null) {
        break missingId;
      }

      id = R.id.memberLevelTv;
      TextView memberLevelTv = rootView.findViewById(id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = rootView.findViewById(id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.memberPriceMv;
      MemberSingleDisView memberPriceMv = rootView.findViewById(id);
      if (memberPriceMv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.pointMv;
      MemberSingleDisView pointMv = rootView.findViewById(id);
      if (pointMv == null) {
        break missingId;
      }

      id = R.id.timeCardTitleTv;
      TextView timeCardTitleTv = rootView.findViewById(id);
      if (timeCardTitleTv == null) {
        break missingId;
      }

      id = R.id.tmCardDisAmtTv;
      TextView tmCardDisAmtTv = rootView.findViewById(id);
      if (tmCardDisAmtTv == null) {
        break missingId;
      }

      id = R.id.tmCardRl;
      RelativeLayout tmCardRl = rootView.findViewById(id);
      if (tmCardRl == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new LayoutMemberDisInfoBinding((RelativeLayout) rootView, balanceAmtTv, balanceInfoLy,
          bottomBtnLl, bottomMoreLL, checkbox, couponMv, gotoMemberInfoIv, gotoMemberInfoIvFl, line,
          line1, memberDayMv, memberDisLy, memberHeadIv, memberLevelMv, memberLevelTv,
          memberNameTv, memberPriceMv, noDataView, pointMv, timeCardTitleTv, tmCardDisAmtTv,
          tmCardRl, topRl);
    }
    // Reached only through a break, so id holds the id that was not found; getResourceName turns
    // it into a readable name of the form package:id/entry, for example ending in id/couponMv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
