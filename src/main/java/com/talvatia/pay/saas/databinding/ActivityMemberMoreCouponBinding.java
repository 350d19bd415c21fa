/*
 * Binds the activity_member_more_coupon layout, a LinearLayout root holding a CommonTabLayout from
 * the com.flyco.tablayout package and an androidx ViewPager. inflate loads the layout and hands it
 * to bind, which resolves both ids in order or throws, naming the first one absent. Nothing here
 * connects the tab layout to the pager; the binding only exposes the two views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class ActivityMemberMoreCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMemberMoreCouponBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout typeTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.typeTabLayout = typeTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_more_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Example: a layout with viewPager but no typeTabLayout fails at this first lookup, so the
      // message names typeTabLayout even though viewPager exists.
      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both views were found; the argument order follows the constructor, with the tab layout
      // before the pager.
      return new ActivityMemberMoreCouponBinding((LinearLayout) rootView, typeTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
