/*
 * Wraps the item_product_coupon_layout layout, a RelativeLayout row with a checkbox, several text
 * views, an info container and a plain view named noCheckView. inflate builds the tree from the
 * layout resource and passes its root to bind. bind resolves nine child views by id in a fixed
 * order and stores them with the root in final fields. Callers read these fields to fill and wire
 * the row and use getRoot to place it. If any required id is absent, bind throws instead of
 * building a partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemProductCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as a plain View, so any widget class under this id is accepted. bind applies no cast to
   * it.
   */
  @NonNull
  public final View noCheckView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productInfoTv;

  private ItemProductCouponLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTv, @NonNull CheckBox checkbox, @NonNull TextView countTv,
      @NonNull TextView couponTv, @NonNull LinearLayout infoLayout, @NonNull TextView nameTv,
      @NonNull View noCheckView, @NonNull TextView priceTv, @NonNull TextView productInfoTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.checkbox = checkbox;
    this.countTv = countTv;
    this.couponTv = couponTv;
    this.infoLayout = infoLayout;
    this.nameTv = nameTv;
    this.noCheckView = noCheckView;
    this.priceTv = priceTv;
    this.productInfoTv = productInfoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Attachment happens through
    // addView, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The id variable records the
      // current one, so the failure path can name it.
      id = R.id.actionTv;
      TextView actionTv = (TextView) rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // This cast requires the view under R.id.checkbox to be a CheckBox or a subclass, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = (TextView) rootView.findViewById(id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noCheckView;
      // No cast here, matching the field's plain View type.
      View noCheckView = rootView.findViewById(id);
      if (noCheckView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoTv;
      TextView productInfoTv = (TextView) rootView.findViewById(id);
      if (productInfoTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root itself must be a RelativeLayout
      // for this cast.
      return new ItemProductCouponLayoutBinding((RelativeLayout) rootView, actionTv, checkbox,
          countTv, couponTv, infoLayout, nameTv, noCheckView, priceTv, productInfoTv);
    }
    // If, for example, only priceTv and productInfoTv are missing, the loop breaks at priceTv, so
    // the message names priceTv alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
