/*
 * Maps the dialog_product_count layout onto a binding whose root is a RelativeLayout and whose
 * fields include the app's own TitleEditView and RoundImageView alongside standard text views,
 * buttons and layouts. Either inflate overload produces the view tree and hands it to bind, which
 * resolves each required child by id, in field order, before the private constructor stores them.
 * A missing child ends bind with a NullPointerException carrying that child's resource name, so a
 * binding is never returned with an empty field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RoundImageView;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogProductCountBinding implements ViewBinding {
  /**
   * Kept private; reached through getRoot, which returns this same RelativeLayout each time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  /**
   * A TitleEditView from the app's views package; bind checks only that a view with this id exists
   * and can be assigned to this type.
   */
  @NonNull
  public final TitleEditView discountProductNumTe;

  @NonNull
  public final TextView nameTv;

  /**
   * RoundImageView rather than a plain ImageView, so the layout must declare that exact class
   * under picIv.
   */
  @NonNull
  public final RoundImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  /**
   * Only bind calls this, after checking every argument, so the stored fields are all non-null.
   */
  private DialogProductCountBinding(@NonNull RelativeLayout rootView, @NonNull TextView amtUnitTv,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountPriceTv, @NonNull TitleEditView discountProductNumTe,
      @NonNull TextView nameTv, @NonNull RoundImageView picIv, @NonNull TextView priceTv,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
      @NonNull RelativeLayout productPriceLayout) {
    this.rootView = rootView;
    this.amtUnitTv = amtUnitTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.discountProductNumTe = discountProductNumTe;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static DialogProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the view is added further down and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductCountBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it pointing at the child that failed.
    int id;
    // Breaking out of this block skips the constructor and jumps to the exception below.
    missingId: {
      id = R.id.amtUnitTv;
      TextView amtUnitTv = rootView.findViewById(id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.discountProductNumTe;
      TitleEditView discountProductNumTe = rootView.findViewById(id);
      if (discountProductNumTe == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      RoundImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = rootView.findViewById(id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = rootView.findViewById(id);
      if (productPriceLayout == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; the cast is the last check on the root type.
      return new DialogProductCountBinding((RelativeLayout) rootView, amtUnitTv, cancelBtn,
          confirmBtn, discountLayout, discountPriceTv, discountProductNumTe, nameTv, picIv,
          priceTv, productInfoLayout, productNoTv, productPriceLayout);
    }
    // The resource name gives the id's readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
