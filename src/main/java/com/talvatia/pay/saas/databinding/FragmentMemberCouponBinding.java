/*
 * Binds the member coupon layout, a ConstraintLayout root with a coupon RecyclerView, a
 * NoDataView, a SmartRefreshLayout and a TextView. The inflate methods build the tree from
 * R.layout.fragment_member_coupon and pass its root to bind. bind looks up and null-checks the
 * four children in order before building the instance, so every field set through the constructor
 * is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMemberCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memberCouponRv;

  @NonNull
  public final NoDataView noDataView;

  /**
   * A SmartRefreshLayout from the scwang library. The cast in bind fails if the view with this ID
   * is another type.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView sumbitBtn;

  /**
   * Reached only from bind, after all four references have been checked for null.
   */
  private FragmentMemberCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memberCouponRv, @NonNull NoDataView noDataView,
      @NonNull SmartRefreshLayout srf, @NonNull TextView sumbitBtn) {
    this.rootView = rootView;
    this.memberCouponRv = memberCouponRv;
    this.noDataView = noDataView;
    this.srf = srf;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_member_coupon, parent, false);
    // parent must be non-null when this is true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each empty lookup breaks out of this block with id set to the missing view. For example, if
    // memberCouponRv and noDataView are found but srf is not, the error names srf and sumbitBtn is
    // never looked up.
    missingId: {
      id = R.id.memberCouponRv;
      RecyclerView memberCouponRv = (RecyclerView) rootView.findViewById(id);
      if (memberCouponRv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = (NoDataView) rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = (TextView) rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout root must have that type.
      return new FragmentMemberCouponBinding((ConstraintLayout) rootView, memberCouponRv,
          noDataView, srf, sumbitBtn);
    }
    // Resolves the missing ID to its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
