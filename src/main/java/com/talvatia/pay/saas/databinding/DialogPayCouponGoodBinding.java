/*
 * Holds typed references to every required child of the dialog_pay_coupon_good layout and to its
 * LinearLayout root, so callers reach the dialog's buttons, text views, layouts, list and Lottie
 * animation without repeated lookups. Control runs from either inflate overload into bind, which
 * finds each child by id in a fixed order and passes them all to the private constructor. A
 * binding object exists only once every lookup has succeeded. If a child is absent, bind throws a
 * NullPointerException naming the first missing id, so any layout edit must keep each id and view
 * type listed here.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talvatia.pay.saas.R;

public final class DialogPayCouponGoodBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton barcodeBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cfCancelBtn;

  @NonNull
  public final Button cfSubmitBtn;

  @NonNull
  public final TextView codeEt;

  @NonNull
  public final LinearLayout confirmCodeLayout;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final LinearLayout inputCodeLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView maxCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView payIv;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final ListView productListView;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView supTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button verifyBtn;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself only stores the references.
   */
  private DialogPayCouponGoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton barcodeBtn, @NonNull Button cancelBtn, @NonNull Button cfCancelBtn,
      @NonNull Button cfSubmitBtn, @NonNull TextView codeEt,
      @NonNull LinearLayout confirmCodeLayout, @NonNull TextView couponPriceTv,
      @NonNull LinearLayout inputCodeLayout, @NonNull LottieAnimationView lottieView,
      @NonNull TextView maxCountTv, @NonNull TextView nameTv, @NonNull ImageView payIv,
      @NonNull LinearLayout productInfoLayout, @NonNull ListView productListView,
      @NonNull TextView remarkTv, @NonNull TextView supTv, @NonNull TextView titleTv,
      @NonNull Button verifyBtn) {
    this.rootView = rootView;
    this.barcodeBtn = barcodeBtn;
    this.cancelBtn = cancelBtn;
    this.cfCancelBtn = cfCancelBtn;
    this.cfSubmitBtn = cfSubmitBtn;
    this.codeEt = codeEt;
    this.confirmCodeLayout = confirmCodeLayout;
    this.couponPriceTv = couponPriceTv;
    this.inputCodeLayout = inputCodeLayout;
    this.lottieView = lottieView;
    this.maxCountTv = maxCountTv;
    this.nameTv = nameTv;
    this.payIv = payIv;
    this.productInfoLayout = productInfoLayout;
    this.productListView = productListView;
    this.remarkTv = remarkTv;
    this.supTv = supTv;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
  }

  /**
   * Returns the same root instance on every call; this is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root layout attributes that need a parent are
   * not turned into LayoutParams; the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogPayCouponGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCouponGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build LayoutParams suited to
    // parent without adding the view yet, so the add below happens only on request.
    View root = inflater.inflate(R.layout.dialog_pay_coupon_good, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a LinearLayout, or the cast before the
   * constructor throws ClassCastException even after all lookups succeed.
   */
  @NonNull
  public static DialogPayCouponGoodBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it identifies the view that was not found.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks straight to the error
    // path below, skipping construction.
    missingId: {
      // Order matters for the report: if cancelBtn and verifyBtn are both absent, the break
      // happens at cancelBtn, so id is R.id.cancelBtn and verifyBtn is never checked.
      id = R.id.barcodeBtn;
      ImageButton barcodeBtn = rootView.findViewById(id);
      if (barcodeBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cfCancelBtn;
      Button cfCancelBtn = rootView.findViewById(id);
      if (cfCancelBtn == null) {
        break missingId;
      }

      id = R.id.cfSubmitBtn;
      Button cfSubmitBtn = rootView.findViewById(id);
      if (cfSubmitBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      TextView codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.confirmCodeLayout;
      LinearLayout confirmCodeLayout = rootView.findViewById(id);
      if (confirmCodeLayout == null) {
        break missingId;
      }

      id = R.id.couponPriceTv;
      TextView couponPriceTv = rootView.findViewById(id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.inputCodeLayout;
      LinearLayout inputCodeLayout = rootView.findViewById(id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.maxCountTv;
      TextView maxCountTv = rootView.findViewById(id);
      if (maxCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.payIv;
      ImageView payIv = rootView.findViewById(id);
      if (payIv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      LinearLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.supTv;
      TextView supTv = rootView.findViewById(id);
      if (supTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      Button verifyBtn = rootView.findViewById(id);
      if (verifyBtn == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every public field of the new binding
      // is set.
      return new DialogPayCouponGoodBinding((LinearLayout) rootView, barcodeBtn, cancelBtn,
          cfCancelBtn, cfSubmitBtn, codeEt, confirmCodeLayout, couponPriceTv, inputCodeLayout,
          lottieView, maxCountTv, nameTv, payIv, productInfoLayout, productListView, remarkTv,
          supTv, titleTv, verifyBtn);
    }
    // Turns the numeric id into its full resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No object is built on this path, so no partly filled binding reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
