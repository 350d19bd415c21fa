/*
 * Wraps an inflated product item layout whose root is a RelativeLayout and exposes twenty-four of
 * its child views as final public fields, so callers read them without repeated lookups. Either
 * inflate overload builds the tree from R.layout.item_layout_product_temp and hands it to bind,
 * which is also the entry point when the view already exists, such as a recycled item view. bind
 * resolves every required child by id in a fixed order and constructs the binding only once all
 * are present. Otherwise it throws, naming the first id that was absent. Fields never change after
 * construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTempBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; bind casts the view it
   * receives to RelativeLayout, so a root of any other type fails with ClassCastException before
   * an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final TextView couTv;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout decFl;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final TextView formulaSpecTv;

  @NonNull
  public final TextView gzTv;

  @NonNull
  public final ImageView hyIv;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final RelativeLayout memberPriceRl;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final TextView overSoldTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final LinearLayout pirceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final View selectEdView;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView whsTv;

  private ItemLayoutProductTempBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout addFl,
      @NonNull TextView couTv, @NonNull LinearLayout countLy, @NonNull TextView countTv,
      @NonNull FrameLayout decFl, @NonNull TextView discountTypeTv, @NonNull TextView formulaSpecTv,
      @NonNull TextView gzTv, @NonNull ImageView hyIv, @NonNull ImageView labelIv,
      @NonNull RelativeLayout memberPriceRl, @NonNull TextView memberPriceTv,
      @NonNull TextView nameTv, @NonNull ImageView noStockIv, @NonNull TextView overSoldTv,
      @NonNull ImageView picIv, @NonNull LinearLayout pirceLl, @NonNull TextView priceTv,
      @NonNull TextView productNoTv, @NonNull TextView promotionTv,
      @NonNull TextView selectCountTv, @NonNull View selectEdView, @NonNull TextView stockLimitTv,
      @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.couTv = couTv;
    this.countLy = countLy;
    this.countTv = countTv;
    this.decFl = decFl;
    this.discountTypeTv = discountTypeTv;
    this.formulaSpecTv = formulaSpecTv;
    this.gzTv = gzTv;
    this.hyIv = hyIv;
    this.labelIv = labelIv;
    this.memberPriceRl = memberPriceRl;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.overSoldTv = overSoldTv;
    this.picIv = picIv;
    this.pirceLl = pirceLl;
    this.priceTv = priceTv;
    this.productNoTv = productNoTv;
    this.promotionTv = promotionTv;
    this.selectCountTv = selectCountTv;
    this.selectEdView = selectEdView;
    this.stockLimitTv = stockLimitTv;
    this.whsTv = whsTv;
  }

  /**
   * Returns the same view bind was given, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it somewhere itself.
   */
  @NonNull
  public static ItemLayoutProductTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so parent only supplies layout params for the
   * root; attaching, when asked, happens afterwards through addView, and parent must then be
   * non-null because it is dereferenced.
   */
  @NonNull
  public static ItemLayoutProductTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required child is absent the exception is
    // raised with the root already added to parent.
    return bind(root);
  }

  /**
   * Lookups follow the constructor's parameter order, and id always holds the last id tried; for
   * example, if addFl and couTv resolve but countLy does not, the break leaves id equal to
   * R.id.countLy and the message names that view.
   */
  @NonNull
  public static ItemLayoutProductTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addFl;
      FrameLayout addFl = rootView.findViewById(id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.couTv;
      TextView couTv = rootView.findViewById(id);
      if (couTv == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = rootView.findViewById(id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.decFl;
      FrameLayout decFl = rootView.findViewById(id);
      if (decFl == null) {
        break missingId;
      }

      id = R.id.discountTypeTv;
      TextView discountTypeTv = rootView.findViewById(id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.formulaSpecTv;
      TextView formulaSpecTv = rootView.findViewById(id);
      if (formulaSpecTv == null) {
        break missingId;
      }

      id = R.id.gzTv;
      TextView gzTv = rootView.findViewById(id);
      if (gzTv == null) {
        break missingId;
      }

      id = R.id.hyIv;
      ImageView hyIv = rootView.findViewById(id);
      if (hyIv == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = rootView.findViewById(id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.memberPriceRl;
      RelativeLayout memberPriceRl = rootView.findViewById(id);
      if (memberPriceRl == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = rootView.findViewById(id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = rootView.findViewById(id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.overSoldTv;
      TextView overSoldTv = rootView.findViewById(id);
      if (overSoldTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pirceLl;
      LinearLayout pirceLl = rootView.findViewById(id);
      if (pirceLl == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = rootView.findViewById(id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = rootView.findViewById(id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.selectEdView;
      View selectEdView = rootView.findViewById(id);
      if (selectEdView == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = rootView.findViewById(id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.whsTv;
      TextView whsTv = rootView.findViewById(id);
      if (whsTv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded.
      return new ItemLayoutProductTempBinding((RelativeLayout) rootView, addFl, couTv, countLy,
          countTv, decFl, discountTypeTv, formulaSpecTv, gzTv, hyIv, labelIv, memberPriceRl,
          memberPriceTv, nameTv, noStockIv, overSoldTv, picIv, pirceLl, priceTv, productNoTv,
          promotionTv, selectCountTv, selectEdView, stockLimitTv, whsTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
