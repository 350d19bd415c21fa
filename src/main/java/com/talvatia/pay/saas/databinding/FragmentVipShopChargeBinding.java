/*
 * Binds the fragment_vip_shop_charge layout: a ConstraintLayout root with a SegmentTabLayout, a
 * date TextView, a Guideline, a NoDataView, a RecyclerView, a SmartRefreshLayout and an included
 * search layout. inflate creates the views unattached, adds the root to a parent on request, and
 * calls bind. bind checks seven ids in turn and wraps the include's root in an
 * IncludeSearchLayoutBinding, so the search layout is reached through vipSearch rather than as a
 * plain view. Any missing id stops construction with a NullPointerException naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVipShopChargeBinding implements ViewBinding {
  @NonNull
  public final SegmentTabLayout dateSelectSt;
  @NonNull
  public final TextView dateTv;
  /**
   * A ConstraintLayout Guideline. It is still a required lookup, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final NoDataView noDataView;
  @NonNull
  public final RecyclerView orderRw;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  /**
   * Holds the nested binding object rather than the include's root view. bind builds it from the
   * view found at R.id.vipSearch.
   */
  @NonNull
  public final IncludeSearchLayoutBinding vipSearch;
  private final ConstraintLayout rootView;

  private FragmentVipShopChargeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull SegmentTabLayout dateSelectSt, @NonNull TextView dateTv,
                                       @NonNull Guideline guideline, @NonNull NoDataView noDataView,
                                       @NonNull RecyclerView orderRw,
                                       @NonNull SmartRefreshLayout smartRefreshLayout,
                                       @NonNull IncludeSearchLayoutBinding vipSearch) {
    this.rootView = rootView;
    this.dateSelectSt = dateSelectSt;
    this.dateTv = dateTv;
    this.guideline = guideline;
    this.noDataView = noDataView;
    this.orderRw = orderRw;
    this.smartRefreshLayout = smartRefreshLayout;
    this.vipSearch = vipSearch;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipShopChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipShopChargeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // parent is given only so the root gets matching layout params; the false flag keeps the
    // inflater from attaching it, and addView below handles that instead.
    root = inflater.inflate(R.layout.fragment_vip_shop_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentVipShopChargeBinding bind(@NonNull View rootView) {
    int viewId;
    viewId = R.id.dateSelectSt;
    SegmentTabLayout dateSelectSt = rootView.findViewById(viewId);
    if (dateSelectSt != null) {
      viewId = R.id.dateTv;
      TextView dateTv = rootView.findViewById(viewId);
      if (dateTv != null) {
        viewId = R.id.guideline;
        Guideline guideline = rootView.findViewById(viewId);
        if (guideline != null) {
          viewId = R.id.noDataView;
          NoDataView noDataView = rootView.findViewById(viewId);
          if (noDataView != null) {
            viewId = R.id.orderRw;
            RecyclerView orderRw = rootView.findViewById(viewId);
            if (orderRw != null) {
              viewId = R.id.smartRefreshLayout;
              SmartRefreshLayout smartRefreshLayout = rootView.findViewById(viewId);
              if (smartRefreshLayout != null) {
                viewId = R.id.vipSearch;
                // The include's id is looked up as a plain View, because it is only needed as the
                // root to hand to IncludeSearchLayoutBinding.bind. Lookups inside that call do not
                // update viewId here.
                View vipSearch = rootView.findViewById(viewId);
                if (vipSearch != null) {
                  IncludeSearchLayoutBinding binding_vipSearch = IncludeSearchLayoutBinding.bind(vipSearch);
                  // Arguments are passed in constructor order. The included layout's binding takes
                  // the place of the raw view found at R.id.vipSearch.
                  return new FragmentVipShopChargeBinding((ConstraintLayout) rootView, dateSelectSt, dateTv, guideline, noDataView, orderRw, smartRefreshLayout, binding_vipSearch);
                }
              }
            }
          }
        }
      }
    }
    // Example: if orderRw is missing, the checks for dateSelectSt, dateTv, guideline and
    // noDataView have passed, viewId holds R.id.orderRw, and the message names that id.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
