/*
 * Binds the item_shop_vip_charge layout, whose root is an androidx CardView, to fifteen children:
 * eleven text views, the image view payTypeIv, and three containers, freeAmtLl, freePointLl and
 * midView. inflate builds the layout and passes its root to bind. bind resolves every child by id
 * and throws a NullPointerException naming the first absent one, so any instance holds only
 * non-null views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemShopVipChargeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CardView, so binding a view whose root has
   * another class throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chargeAmtTv;

  @NonNull
  public final TextView chargeBalanceTitleTv;

  @NonNull
  public final TextView chargeBalanceTv;

  @NonNull
  public final LinearLayout freeAmtLl;

  @NonNull
  public final TextView freeAmtTv;

  /**
   * A RelativeLayout despite the Ll suffix, unlike freeAmtLl, which is a LinearLayout. Code that
   * treats it as a LinearLayout will fail to compile or cast.
   */
  @NonNull
  public final RelativeLayout freePointLl;

  @NonNull
  public final TextView freePointTitleTv;

  @NonNull
  public final TextView freePointTv;

  /**
   * Bound from the resource id mid_view, not midView, so looking for midView in the layout or in
   * R.id finds nothing.
   */
  @NonNull
  public final LinearLayout midView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final TextView promoterNameTv;

  @NonNull
  public final TextView tmTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPhoneTv;

  /**
   * Private, so the only instances are those bind creates after all fifteen lookups succeed.
   */
  private ItemShopVipChargeBinding(@NonNull CardView rootView, @NonNull TextView chargeAmtTv,
      @NonNull TextView chargeBalanceTitleTv, @NonNull TextView chargeBalanceTv,
      @NonNull LinearLayout freeAmtLl, @NonNull TextView freeAmtTv,
      @NonNull RelativeLayout freePointLl, @NonNull TextView freePointTitleTv,
      @NonNull TextView freePointTv, @NonNull LinearLayout midView, @NonNull TextView orderNoTv,
      @NonNull ImageView payTypeIv, @NonNull TextView promoterNameTv, @NonNull TextView tmTv,
      @NonNull TextView vipNameTv, @NonNull TextView vipPhoneTv) {
    this.rootView = rootView;
    this.chargeAmtTv = chargeAmtTv;
    this.chargeBalanceTitleTv = chargeBalanceTitleTv;
    this.chargeBalanceTv = chargeBalanceTv;
    this.freeAmtLl = freeAmtLl;
    this.freeAmtTv = freeAmtTv;
    this.freePointLl = freePointLl;
    this.freePointTitleTv = freePointTitleTv;
    this.freePointTv = freePointTv;
    this.midView = midView;
    this.orderNoTv = orderNoTv;
    this.payTypeIv = payTypeIv;
    this.promoterNameTv = promoterNameTv;
    this.tmTv = tmTv;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopVipChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopVipChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends layout parameters. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_shop_vip_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen ids in field order. The first null breaks out of the labelled block with id
   * still naming that view, so only the first missing view is reported. A found view of the wrong
   * class throws ClassCastException at its typed assignment.
   */
  @NonNull
  public static ItemShopVipChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chargeAmtTv;
      TextView chargeAmtTv = rootView.findViewById(id);
      if (chargeAmtTv == null) {
        break missingId;
      }

      id = R.id.chargeBalanceTitleTv;
      TextView chargeBalanceTitleTv = rootView.findViewById(id);
      if (chargeBalanceTitleTv == null) {
        break missingId;
      }

      id = R.id.chargeBalanceTv;
      TextView chargeBalanceTv = rootView.findViewById(id);
      if (chargeBalanceTv == null) {
        break missingId;
      }

      id = R.id.freeAmtLl;
      LinearLayout freeAmtLl = rootView.findViewById(id);
      if (freeAmtLl == null) {
        break missingId;
      }

      id = R.id.freeAmtTv;
      TextView freeAmtTv = rootView.findViewById(id);
      if (freeAmtTv == null) {
        break missingId;
      }

      id = R.id.freePointLl;
      RelativeLayout freePointLl = rootView.findViewById(id);
      if (freePointLl == null) {
        break missingId;
      }

      id = R.id.freePointTitleTv;
      TextView freePointTitleTv = rootView.findViewById(id);
      if (freePointTitleTv == null) {
        break missingId;
      }

      id = R.id.freePointTv;
      TextView freePointTv = rootView.findViewById(id);
      if (freePointTv == null) {
        break missingId;
      }

      // The one lookup whose id differs from its field name. If it is missing, the exception names
      // mid_view.
      id = R.id.mid_view;
      LinearLayout midView = rootView.findViewById(id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payTypeIv;
      ImageView payTypeIv = rootView.findViewById(id);
      if (payTypeIv == null) {
        break missingId;
      }

      id = R.id.promoterNameTv;
      TextView promoterNameTv = rootView.findViewById(id);
      if (promoterNameTv == null) {
        break missingId;
      }

      id = R.id.tmTv;
      TextView tmTv = rootView.findViewById(id);
      if (tmTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = rootView.findViewById(id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = rootView.findViewById(id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      // Runs only after every child was found. The CardView cast is the last thing that can fail.
      return new ItemShopVipChargeBinding((CardView) rootView, chargeAmtTv, chargeBalanceTitleTv,
          chargeBalanceTv, freeAmtLl, freeAmtTv, freePointLl, freePointTitleTv, freePointTv,
          midView, orderNoTv, payTypeIv, promoterNameTv, tmTv, vipNameTv, vipPhoneTv);
    }
    // Turns the failed id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
