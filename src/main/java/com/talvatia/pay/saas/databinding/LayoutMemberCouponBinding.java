/*
 * Binds layout_member_coupon, a RelativeLayout root containing three TextViews, a LinearLayout and
 * an ImageView. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the five children in a fixed order and either returns a binding holding all of them or
 * throws, naming the first ID it could not find. The fields are final, so each binding serves the
 * single view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutMemberCouponBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type, so the layout's top element
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponLimitTv;

  @NonNull
  public final TextView couponLimitTxtTv;

  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleNameTv;

  private LayoutMemberCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponLimitTv, @NonNull TextView couponLimitTxtTv,
      @NonNull LinearLayout couponLl, @NonNull ImageView selectIv, @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.couponLimitTv = couponLimitTv;
    this.couponLimitTxtTv = couponLimitTxtTv;
    this.couponLl = couponLl;
    this.selectIv = selectIv;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. Attaching is a
    // separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_member_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberCouponBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any break leaves the block and reaches the throw. Only a full pass through all five lookups
    // reaches the return.
    missingId: {
      id = R.id.couponLimitTv;
      TextView couponLimitTv = rootView.findViewById(id);
      if (couponLimitTv == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      // If both couponLimitTv and couponLimitTxtTv are missing, only couponLimitTv is reported.
      id = R.id.couponLimitTxtTv;
      TextView couponLimitTxtTv = rootView.findViewById(id);
      if (couponLimitTxtTv == null) {
        break missingId;
      }

      id = R.id.couponLl;
      LinearLayout couponLl = rootView.findViewById(id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // Last lookup: a failure here means the other four views were found.
      id = R.id.titleNameTv;
      TextView titleNameTv = rootView.findViewById(id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutMemberCouponBinding((RelativeLayout) rootView, couponLimitTv,
          couponLimitTxtTv, couponLl, selectIv, titleNameTv);
    }
    // Turns the numeric id into a readable name of the form package:id/entry, for example one
    // ending in id/selectIv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
