/*
 * Binds the dialog_product_discount layout, which has a RelativeLayout root, three TitleEditView
 * inputs, a Spinner, an EditText and several text views and layouts. The inflate overloads build
 * the tree from that layout and pass it to bind, which looks up each required child by id in field
 * order and builds the binding through the private constructor only when all are found. When a
 * child is missing, bind stops at the first gap and throws a NullPointerException with that id's
 * resource name. Callers read and write the widgets directly through the public final fields; the
 * binding keeps no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogProductDiscountBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * One of three TitleEditView fields; bind needs each one's id, and swapping two ids in the
   * layout would not be caught as long as both exist and have this type.
   */
  @NonNull
  public final TitleEditView discountAmtTe;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TitleEditView discountProductNumTe;

  @NonNull
  public final TitleEditView discountTe;

  @NonNull
  public final TextView dishGivingTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as EditText, so a view with this id must be an EditText or subclass for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final EditText otherEt;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  /**
   * Spinner field; bind only locates it, and no adapter or selection is set up here.
   */
  @NonNull
  public final Spinner typeSp;

  /**
   * Called solely from bind once every view has been found, so no argument can be null.
   */
  private DialogProductDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amtUnitTv, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull TitleEditView discountAmtTe, @NonNull TextView discountInfoTv,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountPriceTv,
      @NonNull TitleEditView discountProductNumTe, @NonNull TitleEditView discountTe,
      @NonNull TextView dishGivingTv, @NonNull TextView nameTv, @NonNull EditText otherEt,
      @NonNull ImageView picIv, @NonNull TextView priceTv,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
      @NonNull RelativeLayout productPriceLayout, @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.amtUnitTv = amtUnitTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.discountAmtTe = discountAmtTe;
    this.discountInfoTv = discountInfoTv;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.discountProductNumTe = discountProductNumTe;
    this.discountTe = discountTe;
    this.dishGivingTv = dishGivingTv;
    this.nameTv = nameTv;
    this.otherEt = otherEt;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, is used only to build the root's LayoutParams; the add below is explicit
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDiscountBinding bind(@NonNull View rootView) {
    // Records the id of each lookup as it happens, which is what the error path reports.
    int id;
    // A failed lookup breaks out of this block, bypassing construction and reaching the throw.
    missingId: {
      // Lookups run in field order: if amtUnitTv and typeSp are both absent, the error names
      // amtUnitTv, because the break happens before typeSp is tried.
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

      id = R.id.discountAmtTe;
      TitleEditView discountAmtTe = rootView.findViewById(id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = rootView.findViewById(id);
      if (discountInfoTv == null) {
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

      id = R.id.discountTe;
      TitleEditView discountTe = rootView.findViewById(id);
      if (discountTe == null) {
        break missingId;
      }

      id = R.id.dishGivingTv;
      TextView dishGivingTv = rootView.findViewById(id);
      if (dishGivingTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = rootView.findViewById(id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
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

      id = R.id.typeSp;
      Spinner typeSp = rootView.findViewById(id);
      if (typeSp == null) {
        break missingId;
      }

      // All nineteen arguments are known non-null by here; the cast is the final check on the root
      // type.
      return new DialogProductDiscountBinding((RelativeLayout) rootView, amtUnitTv, cancelBtn,
          confirmBtn, discountAmtTe, discountInfoTv, discountLayout, discountPriceTv,
          discountProductNumTe, discountTe, dishGivingTv, nameTv, otherEt, picIv, priceTv,
          productInfoLayout, productNoTv, productPriceLayout, typeSp);
    }
    // Converts the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
