/*
 * Binds the views of the coupon selection screen that holds a SelectCouponsView, a back image, a
 * title and a bottom bar with amount texts and a submit view. A caller gets an instance through
 * inflate, or through bind on an existing tree. bind checks eight required children in a fixed
 * order, and the first one absent stops it with an exception that names it. Nothing is looked up
 * again after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.vip.SelectCouponsView;

public final class FragmentOrderVipSelectCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView realAmtTv;

  @NonNull
  public final SelectCouponsView selectCouponView;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentOrderVipSelectCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout bottomLy, @NonNull TextView discountAmtTv,
      @NonNull View line, @NonNull TextView realAmtTv, @NonNull SelectCouponsView selectCouponView,
      @NonNull TextView sumbitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomLy = bottomLy;
    this.discountAmtTv = discountAmtTv;
    this.line = line;
    this.realAmtTv = realAmtTv;
    this.selectCouponView = selectCouponView;
    this.sumbitBtn = sumbitBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderVipSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderVipSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens in the next
    // step, so bind sees the layout root.
    View root = inflater.inflate(R.layout.fragment_order_vip_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderVipSelectCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one absent view is ever
      // reported, even when several are gone.
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = rootView.findViewById(id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so this check passes for any widget class that carries this ID.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = rootView.findViewById(id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.selectCouponView;
      // findViewById is generic, so the assignment casts to SelectCouponsView. A view of another
      // class under this ID raises ClassCastException, not the missing-view error.
      SelectCouponsView selectCouponView = rootView.findViewById(id);
      if (selectCouponView == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is why every field can be
      // declared NonNull.
      return new FragmentOrderVipSelectCouponBinding((ConstraintLayout) rootView, backIv, bottomLy,
          discountAmtTv, line, realAmtTv, selectCouponView, sumbitBtn, titleTv);
    }
    // If only titleTv were absent, the seven earlier lookups would succeed, id would end as
    // R.id.titleTv, and the message would carry that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
