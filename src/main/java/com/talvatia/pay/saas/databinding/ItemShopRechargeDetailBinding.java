/*
 * Binds the item_shop_recharge_detail layout, whose root is a RelativeLayout, to nineteen named
 * children: twelve text views, six LinearLayout containers and one plain View. Callers either
 * inflate the layout or pass an existing view to bind. bind resolves every child by id in field
 * order and throws a NullPointerException naming the first one absent. Each container such as
 * cardNoLl is exposed next to its text view such as cardNoTv, so a caller can change the
 * container's visibility and the text separately through the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemShopRechargeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's top element
   * must be one, or binding ends in ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bPrintTv;

  @NonNull
  public final LinearLayout cardNoLl;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView chagreOrderStateTv;

  @NonNull
  public final TextView chargeAmtTv;

  @NonNull
  public final LinearLayout freePointLl;

  @NonNull
  public final TextView freePointTv;

  /**
   * Typed as plain View, so its lookup accepts a view of any class. Only a missing id makes this
   * step fail.
   */
  @NonNull
  public final View lineView;

  /**
   * Held as a TextView despite the Btn suffix. The typed lookup accepts a TextView or any subclass
   * of it, such as Button.
   */
  @NonNull
  public final TextView makeInvoiceBtn;

  @NonNull
  public final LinearLayout orderNoLl;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout payTmLl;

  @NonNull
  public final TextView payTmTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final LinearLayout phoneNoLl;

  @NonNull
  public final TextView phoneNoTv;

  @NonNull
  public final LinearLayout refundAmtLl;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView refundBtnTv;

  /**
   * Private, so instances come only from bind, after all nineteen lookups found a view.
   */
  private ItemShopRechargeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bPrintTv, @NonNull LinearLayout cardNoLl, @NonNull TextView cardNoTv,
      @NonNull TextView chagreOrderStateTv, @NonNull TextView chargeAmtTv,
      @NonNull LinearLayout freePointLl, @NonNull TextView freePointTv, @NonNull View lineView,
      @NonNull TextView makeInvoiceBtn, @NonNull LinearLayout orderNoLl,
      @NonNull TextView orderNoTv, @NonNull LinearLayout payTmLl, @NonNull TextView payTmTv,
      @NonNull TextView payTypeTv, @NonNull LinearLayout phoneNoLl, @NonNull TextView phoneNoTv,
      @NonNull LinearLayout refundAmtLl, @NonNull TextView refundAmtTv,
      @NonNull TextView refundBtnTv) {
    this.rootView = rootView;
    this.bPrintTv = bPrintTv;
    this.cardNoLl = cardNoLl;
    this.cardNoTv = cardNoTv;
    this.chagreOrderStateTv = chagreOrderStateTv;
    this.chargeAmtTv = chargeAmtTv;
    this.freePointLl = freePointLl;
    this.freePointTv = freePointTv;
    this.lineView = lineView;
    this.makeInvoiceBtn = makeInvoiceBtn;
    this.orderNoLl = orderNoLl;
    this.orderNoTv = orderNoTv;
    this.payTmLl = payTmLl;
    this.payTmTv = payTmTv;
    this.payTypeTv = payTypeTv;
    this.phoneNoLl = phoneNoLl;
    this.phoneNoTv = phoneNoTv;
    this.refundAmtLl = refundAmtLl;
    this.refundAmtTv = refundAmtTv;
    this.refundBtnTv = refundBtnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent is used only for layout parameters, then attaches manually. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_shop_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nineteen lookups in field order, breaking out of the labelled block on the first null
   * with id still set to that lookup. For example, if both orderNoLl and payTmTv are absent, the
   * message names orderNoLl because it is checked first. A child of the wrong class, such as a
   * TextView under the cardNoLl id, throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ItemShopRechargeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bPrintTv;
      TextView bPrintTv = rootView.findViewById(id);
      if (bPrintTv == null) {
        break missingId;
      }

      id = R.id.cardNoLl;
      LinearLayout cardNoLl = rootView.findViewById(id);
      if (cardNoLl == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = rootView.findViewById(id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.chagreOrderStateTv;
      TextView chagreOrderStateTv = rootView.findViewById(id);
      if (chagreOrderStateTv == null) {
        break missingId;
      }

      id = R.id.chargeAmtTv;
      TextView chargeAmtTv = rootView.findViewById(id);
      if (chargeAmtTv == null) {
        break missingId;
      }

      id = R.id.freePointLl;
      LinearLayout freePointLl = rootView.findViewById(id);
      if (freePointLl == null) {
        break missingId;
      }

      id = R.id.freePointTv;
      TextView freePointTv = rootView.findViewById(id);
      if (freePointTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.makeInvoiceBtn;
      TextView makeInvoiceBtn = rootView.findViewById(id);
      if (makeInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.orderNoLl;
      LinearLayout orderNoLl = rootView.findViewById(id);
      if (orderNoLl == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payTmLl;
      LinearLayout payTmLl = rootView.findViewById(id);
      if (payTmLl == null) {
        break missingId;
      }

      id = R.id.payTmTv;
      TextView payTmTv = rootView.findViewById(id);
      if (payTmTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.phoneNoLl;
      LinearLayout phoneNoLl = rootView.findViewById(id);
      if (phoneNoLl == null) {
        break missingId;
      }

      id = R.id.phoneNoTv;
      TextView phoneNoTv = rootView.findViewById(id);
      if (phoneNoTv == null) {
        break missingId;
      }

      id = R.id.refundAmtLl;
      LinearLayout refundAmtLl = rootView.findViewById(id);
      if (refundAmtLl == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = rootView.findViewById(id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.refundBtnTv;
      TextView refundBtnTv = rootView.findViewById(id);
      if (refundBtnTv == null) {
        break missingId;
      }

      // Only reached when every child was found. The root cast is the final check.
      return new ItemShopRechargeDetailBinding((RelativeLayout) rootView, bPrintTv, cardNoLl,
          cardNoTv, chagreOrderStateTv, chargeAmtTv, freePointLl, freePointTv, lineView,
          makeInvoiceBtn, orderNoLl, orderNoTv, payTmLl, payTmTv, payTypeTv, phoneNoLl, phoneNoTv,
          refundAmtLl, refundAmtTv, refundBtnTv);
    }
    // Converts the failed numeric id into its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
