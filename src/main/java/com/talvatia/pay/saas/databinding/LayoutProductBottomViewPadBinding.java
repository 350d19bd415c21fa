/*
 * Binds the layout_product_bottom_view_pad layout: a LinearLayout root and sixteen child views
 * (layouts, text views and a check box) that callers reach through public final fields. inflate
 * builds the tree and passes it to bind. bind looks up each child in a fixed order and either
 * returns a fully populated instance or throws, so a constructed binding never has a null field.
 * All fields are final, so an instance keeps the same views for its whole life.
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

public final class LayoutProductBottomViewPadBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animateView;

  @NonNull
  public final CheckBox kitchenPrintCb;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final LinearLayout llBottomCarLeft;

  @NonNull
  public final LinearLayout llBottomCarRight;

  @NonNull
  public final LinearLayout llLanguageChange;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payTotalAmtTv;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView remarkTxtEt;

  @NonNull
  public final TextView serviceFreeTv;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final TextView tvCarProductCount;

  @NonNull
  public final TextView tvShopCarDes;

  @NonNull
  public final TextView wxNotPayAmtTv;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private LayoutProductBottomViewPadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animateView, @NonNull CheckBox kitchenPrintCb,
      @NonNull TextView languageTv, @NonNull LinearLayout llBottomCarLeft,
      @NonNull LinearLayout llBottomCarRight, @NonNull LinearLayout llLanguageChange,
      @NonNull TextView payAmtTv, @NonNull TextView payTotalAmtTv, @NonNull LinearLayout priceView,
      @NonNull LinearLayout remarkLayout, @NonNull TextView remarkTxtEt,
      @NonNull TextView serviceFreeTv, @NonNull TextView totalAmtTv,
      @NonNull TextView tvCarProductCount, @NonNull TextView tvShopCarDes,
      @NonNull TextView wxNotPayAmtTv) {
    this.rootView = rootView;
    this.animateView = animateView;
    this.kitchenPrintCb = kitchenPrintCb;
    this.languageTv = languageTv;
    this.llBottomCarLeft = llBottomCarLeft;
    this.llBottomCarRight = llBottomCarRight;
    this.llLanguageChange = llLanguageChange;
    this.payAmtTv = payAmtTv;
    this.payTotalAmtTv = payTotalAmtTv;
    this.priceView = priceView;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.serviceFreeTv = serviceFreeTv;
    this.totalAmtTv = totalAmtTv;
    this.tvCarProductCount = tvCarProductCount;
    this.tvShopCarDes = tvShopCarDes;
    this.wxNotPayAmtTv = wxNotPayAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductBottomViewPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment, so the root's layout_* attributes are
    // dropped and the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductBottomViewPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build layout params for the root. Attachment is
    // done separately by addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_product_bottom_view_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductBottomViewPadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent view, so only that one is reported
    // even if later ones are missing too; id always holds the ID of the lookup in progress.
    missingId: {
      id = R.id.animateView;
      RelativeLayout animateView = rootView.findViewById(id);
      if (animateView == null) {
        break missingId;
      }

      // findViewById is generic, so a view found under this ID that is not a CheckBox fails here
      // with ClassCastException rather than with the missing-view error.
      id = R.id.kitchenPrintCb;
      CheckBox kitchenPrintCb = rootView.findViewById(id);
      if (kitchenPrintCb == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = rootView.findViewById(id);
      if (languageTv == null) {
        break missingId;
      }

      // Snake-case IDs such as ll_bottom_car_left are read into camel-case fields like
      // llBottomCarLeft; renaming the ID in the layout means updating this lookup.
      id = R.id.ll_bottom_car_left;
      LinearLayout llBottomCarLeft = rootView.findViewById(id);
      if (llBottomCarLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_car_right;
      LinearLayout llBottomCarRight = rootView.findViewById(id);
      if (llBottomCarRight == null) {
        break missingId;
      }

      id = R.id.llLanguageChange;
      LinearLayout llLanguageChange = rootView.findViewById(id);
      if (llLanguageChange == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payTotalAmtTv;
      TextView payTotalAmtTv = rootView.findViewById(id);
      if (payTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.priceView;
      LinearLayout priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      // remarkTxtEt is held as a TextView, so any TextView subclass under this ID, including an
      // EditText, satisfies the lookup.
      id = R.id.remarkTxtEt;
      TextView remarkTxtEt = rootView.findViewById(id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.serviceFreeTv;
      TextView serviceFreeTv = rootView.findViewById(id);
      if (serviceFreeTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.tv_car_product_count;
      TextView tvCarProductCount = rootView.findViewById(id);
      if (tvCarProductCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_car_des;
      TextView tvShopCarDes = rootView.findViewById(id);
      if (tvShopCarDes == null) {
        break missingId;
      }

      id = R.id.wxNotPayAmtTv;
      TextView wxNotPayAmtTv = rootView.findViewById(id);
      if (wxNotPayAmtTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutProductBottomViewPadBinding((LinearLayout) rootView, animateView,
          kitchenPrintCb, languageTv, llBottomCarLeft, llBottomCarRight, llLanguageChange,
          payAmtTv, payTotalAmtTv, priceView, remarkLayout, remarkTxtEt, serviceFreeTv, totalAmtTv,
          tvCarProductCount, tvShopCarDes, wxNotPayAmtTv);
    }
    // The ID left by the failing lookup is converted to its package:type/entry name, so the
    // exception names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
