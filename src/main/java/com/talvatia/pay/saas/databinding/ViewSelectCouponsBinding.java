/*
 * Binds the coupon-selection layout: a RelativeLayout root with a CommonTabLayout, a ListView and
 * a NoDataView. inflate passes the loaded root to bind. bind looks up the three children in the
 * order tab layout, list, empty view, and builds the holder only when all three are present.
 * Callers reach the children through the public fields and the root through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/** @noinspection ALL */
public final class ViewSelectCouponsBinding implements ViewBinding {
  /**
   * Root view of the layout; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout couponCT;

  @NonNull
  public final ListView couponListView;

  @NonNull
  public final NoDataView noCouponDataView;

  private ViewSelectCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout couponCT, @NonNull ListView couponListView,
      @NonNull NoDataView noCouponDataView) {
    this.rootView = rootView;
    this.couponCT = couponCT;
    this.couponListView = couponListView;
    this.noCouponDataView = noCouponDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent to size
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectCouponsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If couponCT and couponListView are found but noCouponDataView is not, id holds
    // R.id.noCouponDataView when the break reaches the throw below.
    missingId: {
      id = R.id.couponCT;
      CommonTabLayout couponCT = rootView.findViewById(id);
      if (couponCT == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = rootView.findViewById(id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.noCouponDataView;
      NoDataView noCouponDataView = rootView.findViewById(id);
      if (noCouponDataView == null) {
        break missingId;
      }

      return new ViewSelectCouponsBinding((RelativeLayout) rootView, couponCT, couponListView,
          noCouponDataView);
    }
    // Every failed lookup ends here; getResourceName itself throws if id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
