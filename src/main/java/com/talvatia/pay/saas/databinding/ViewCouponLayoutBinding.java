/*
 * Holds typed references to the views that layout view_coupon_layout adds into a caller-supplied
 * parent. inflate attaches the layout's content directly to that parent and then binds from the
 * parent, so the binding's root is the caller's own view rather than a new one. bind throws an
 * exception naming the first id it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponRoundView;

public final class ViewCouponLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View with no cast in bind, so whatever view bind receives, including the parent
   * from inflate, becomes the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amtTitleTv;

  @NonNull
  public final CouponRoundView couponRoundView;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final TextView faceAmtTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  private ViewCouponLayoutBinding(@NonNull View rootView, @NonNull TextView amtTitleTv,
      @NonNull CouponRoundView couponRoundView, @NonNull TextView errorMsgTv,
      @NonNull TextView faceAmtTv, @NonNull LinearLayout infoLayout, @NonNull ImageView logoIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amtTitleTv = amtTitleTv;
    this.couponRoundView = couponRoundView;
    this.errorMsgTv = errorMsgTv;
    this.faceAmtTv = faceAmtTv;
    this.infoLayout = infoLayout;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because this two-argument inflate always attaches the
   * inflated views to parent.
   */
  @NonNull
  public static ViewCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check despite the annotation: a caller that passes null gets a
    // NullPointerException with message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated content to parent
    // and returns parent, so its return value is not needed here.
    inflater.inflate(R.layout.view_coupon_layout, parent);
    // bind searches all of parent, so if parent already holds a view with one of these ids,
    // findViewById can return that earlier view instead of the one just added.
    return bind(parent);
  }

  @NonNull
  public static ViewCouponLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.amtTitleTv;
      TextView amtTitleTv = rootView.findViewById(id);
      if (amtTitleTv == null) {
        break missingId;
      }

      id = R.id.couponRoundView;
      CouponRoundView couponRoundView = rootView.findViewById(id);
      if (couponRoundView == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = rootView.findViewById(id);
      if (errorMsgTv == null) {
        break missingId;
      }

      id = R.id.faceAmtTv;
      TextView faceAmtTv = rootView.findViewById(id);
      if (faceAmtTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ViewCouponLayoutBinding(rootView, amtTitleTv, couponRoundView, errorMsgTv,
          faceAmtTv, infoLayout, logoIv, nameTv);
    }
    // Reached only after a lookup broke out of the block; the message names the id that was last
    // stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
