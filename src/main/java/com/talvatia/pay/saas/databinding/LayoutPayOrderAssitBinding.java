/*
 * Wraps the assisted-payment layout R.layout.layout_pay_order_assit. inflate creates the view
 * tree, and bind fills fifteen final references: the root plus fourteen children found by ID. If
 * any lookup returns null, bind stops and throws an exception carrying that view's resource name.
 * The order of the lookups in bind sets which absent view is reported when several are missing.
 * The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutPayOrderAssitBinding implements ViewBinding {
  /**
   * Holds the same object as llAssitPay, so both names refer to the outer container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first of four ImageViews, found by the IDs img_cash, img_right_tag, img_scan_customer and
   * img_scan_me.
   */
  @NonNull
  public final ImageView imgCash;

  @NonNull
  public final ImageView imgRightTag;

  @NonNull
  public final ImageView imgScanCustomer;

  @NonNull
  public final ImageView imgScanMe;

  @NonNull
  public final LinearLayout llAssitPay;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llScanCustomer;

  @NonNull
  public final LinearLayout llScanMe;

  /**
   * The only RelativeLayout child; it must actually be a RelativeLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlDiscount;

  /**
   * The first of six TextViews; like every field here it is final, so the holder keeps pointing at
   * the views bind found.
   */
  @NonNull
  public final TextView tvAssitMakeSurePay;

  @NonNull
  public final TextView tvAssitPayAmount;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvScanCustomer;

  @NonNull
  public final TextView tvScanMe;

  /**
   * Reachable only from bind, which passes each argument after its null check, so the NonNull
   * marks hold for instances it creates.
   */
  private LayoutPayOrderAssitBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCash,
      @NonNull ImageView imgRightTag, @NonNull ImageView imgScanCustomer,
      @NonNull ImageView imgScanMe, @NonNull LinearLayout llAssitPay,
      @NonNull LinearLayout llCash, @NonNull LinearLayout llScanCustomer,
      @NonNull LinearLayout llScanMe, @NonNull RelativeLayout rlDiscount,
      @NonNull TextView tvAssitMakeSurePay, @NonNull TextView tvAssitPayAmount,
      @NonNull TextView tvCash, @NonNull TextView tvDiscountAmount, @NonNull TextView tvScanCustomer,
      @NonNull TextView tvScanMe) {
    this.rootView = rootView;
    this.imgCash = imgCash;
    this.imgRightTag = imgRightTag;
    this.imgScanCustomer = imgScanCustomer;
    this.imgScanMe = imgScanMe;
    this.llAssitPay = llAssitPay;
    this.llCash = llCash;
    this.llScanCustomer = llScanCustomer;
    this.llScanMe = llScanMe;
    this.rlDiscount = rlDiscount;
    this.tvAssitMakeSurePay = tvAssitMakeSurePay;
    this.tvAssitPayAmount = tvAssitPayAmount;
    this.tvCash = tvCash;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvScanCustomer = tvScanCustomer;
    this.tvScanMe = tvScanMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOrderAssitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: passes a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOrderAssitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the root returned is always the inflated layout itself,
    // which bind then reads.
    View root = inflater.inflate(R.layout.layout_pay_order_assit, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; this needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOrderAssitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // naming the view that was missing.
    missingId: {
      id = R.id.img_cash;
      ImageView imgCash = rootView.findViewById(id);
      if (imgCash == null) {
        break missingId;
      }

      id = R.id.img_right_tag;
      ImageView imgRightTag = rootView.findViewById(id);
      if (imgRightTag == null) {
        break missingId;
      }

      id = R.id.img_scan_customer;
      ImageView imgScanCustomer = rootView.findViewById(id);
      if (imgScanCustomer == null) {
        break missingId;
      }

      id = R.id.img_scan_me;
      ImageView imgScanMe = rootView.findViewById(id);
      if (imgScanMe == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly. This happens only after the four image lookups
      // succeed, so a wrong root type is reported as ClassCastException rather than as a missing
      // ID.
      LinearLayout llAssitPay = (LinearLayout) rootView;

      id = R.id.ll_cash;
      LinearLayout llCash = rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_scan_customer;
      LinearLayout llScanCustomer = rootView.findViewById(id);
      if (llScanCustomer == null) {
        break missingId;
      }

      id = R.id.ll_scan_me;
      LinearLayout llScanMe = rootView.findViewById(id);
      if (llScanMe == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.tv_assit_make_sure_pay;
      TextView tvAssitMakeSurePay = rootView.findViewById(id);
      if (tvAssitMakeSurePay == null) {
        break missingId;
      }

      id = R.id.tv_assit_pay_amount;
      TextView tvAssitPayAmount = rootView.findViewById(id);
      if (tvAssitPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_scan_customer;
      TextView tvScanCustomer = rootView.findViewById(id);
      if (tvScanCustomer == null) {
        break missingId;
      }

      id = R.id.tv_scan_me;
      TextView tvScanMe = rootView.findViewById(id);
      if (tvScanMe == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already passed as
      // llAssitPay.
      return new LayoutPayOrderAssitBinding((LinearLayout) rootView, imgCash, imgRightTag,
          imgScanCustomer, imgScanMe, llAssitPay, llCash, llScanCustomer, llScanMe, rlDiscount,
          tvAssitMakeSurePay, tvAssitPayAmount, tvCash, tvDiscountAmount, tvScanCustomer, tvScanMe);
    }
    // Reached only through a break, so id always holds an ID that was just searched for and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
