/*
 * Binds the customer query layout, whose root is a LinearLayout. Two of its children are included
 * layouts that are exposed as their own binding objects, not as raw views. bind finds each
 * required child by ID in a fixed order and throws at the first one absent. For the two included
 * layouts it passes the found view to that layout's binding class. The result holds final
 * references, and getRoot returns the LinearLayout given to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentQueryFmaVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout customerListRL;

  /**
   * Holds the included layout's binding, so callers reach its children through this object's
   * fields, not by searching the tree.
   */
  @NonNull
  public final LayoutFmaCustomerInfosBinding customerPayView;

  @NonNull
  public final NoDataView noDataViewListView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final Button registCustomserBtn;

  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final RelativeLayout titleBaseView;

  private FragmentQueryFmaVipBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customerListRL,
      @NonNull LayoutFmaCustomerInfosBinding customerPayView, @NonNull NoDataView noDataViewListView,
      @NonNull Button queryBtn, @NonNull Button registCustomserBtn,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull Button testBtn,
      @NonNull RelativeLayout titleBaseView) {
    this.rootView = rootView;
    this.customerListRL = customerListRL;
    this.customerPayView = customerPayView;
    this.noDataViewListView = noDataViewListView;
    this.queryBtn = queryBtn;
    this.registCustomserBtn = registCustomserBtn;
    this.searchLy = searchLy;
    this.testBtn = testBtn;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryFmaVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryFmaVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_query_fma_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryFmaVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customerListRL;
      RelativeLayout customerListRL = rootView.findViewById(id);
      if (customerListRL == null) {
        break missingId;
      }

      id = R.id.customerPayView;
      // Looked up as a plain View because only its presence is checked here; typing its children
      // is left to the included layout's binding.
      View customerPayView = rootView.findViewById(id);
      if (customerPayView == null) {
        break missingId;
      }
      // Runs before the later lookups, so the nested binding is built even when a child further
      // down the list turns out to be missing.
      LayoutFmaCustomerInfosBinding binding_customerPayView = LayoutFmaCustomerInfosBinding.bind(customerPayView);

      id = R.id.noDataViewListView;
      NoDataView noDataViewListView = rootView.findViewById(id);
      if (noDataViewListView == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = rootView.findViewById(id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.registCustomserBtn;
      Button registCustomserBtn = rootView.findViewById(id);
      if (registCustomserBtn == null) {
        break missingId;
      }

      id = R.id.searchLy;
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      // Same pattern as customerPayView: the raw view is wrapped, and only the wrapper is kept in
      // a field.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.testBtn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that root type; a different root raises
      // ClassCastException, not the missing-view error.
      return new FragmentQueryFmaVipBinding((LinearLayout) rootView, customerListRL,
          binding_customerPayView, noDataViewListView, queryBtn, registCustomserBtn,
          binding_searchLy, testBtn, titleBaseView);
    }
    // Example: if searchLy is absent, the lookups from customerListRL to registCustomserBtn
    // succeed and id stays at R.id.searchLy. The message then names that resource, and testBtn and
    // titleBaseView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
