/*
 * Wraps the product item layout in an object holding a typed, non-null reference to each of its
 * twenty-one named child views plus the root RelativeLayout. Callers get an instance from inflate,
 * which builds the view tree and passes it to bind, or they call bind directly on a tree that
 * already exists. bind looks up each child by resource id in a fixed order. It then either builds
 * the instance through the private constructor or throws, naming the first id it could not find.
 * All fields are final, so a binding keeps pointing at the same views for its whole life.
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

public final class ItemLayoutProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView couTv;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout decFl;

  @NonNull
  public final ImageView decIv;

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
  public final TextView priceTv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView whsTv;

  /**
   * Stores the references as passed, with no lookups or checks of its own; it relies on bind
   * having found every view first.
   */
  private ItemLayoutProductBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout addFl,
      @NonNull ImageView addIv, @NonNull TextView couTv, @NonNull LinearLayout countLy,
      @NonNull TextView countTv, @NonNull FrameLayout decFl, @NonNull ImageView decIv,
      @NonNull TextView discountTypeTv, @NonNull TextView formulaSpecTv, @NonNull TextView gzTv,
      @NonNull ImageView hyIv, @NonNull ImageView labelIv, @NonNull TextView memberPriceTv,
      @NonNull TextView nameTv, @NonNull ImageView noStockIv, @NonNull TextView overSoldTv,
      @NonNull ImageView picIv, @NonNull TextView priceTv, @NonNull TextView selectCountTv,
      @NonNull TextView stockLimitTv, @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.addIv = addIv;
    this.couTv = couTv;
    this.countLy = countLy;
    this.countTv = countTv;
    this.decFl = decFl;
    this.decIv = decIv;
    this.discountTypeTv = discountTypeTv;
    this.formulaSpecTv = formulaSpecTv;
    this.gzTv = gzTv;
    this.hyIv = hyIv;
    this.labelIv = labelIv;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.overSoldTv = overSoldTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.selectCountTv = selectCountTv;
    this.stockLimitTv = stockLimitTv;
    this.whsTv = whsTv;
  }

  /**
   * Returns the same RelativeLayout object that bind received; the public view fields are all
   * looked up inside its subtree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the new root is added to parent, so parent must then be non-null.
   */
  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create layout params suited to
    // parent while leaving the view detached. It also makes inflate return the layout's own top
    // view rather than parent.
    View root = inflater.inflate(R.layout.item_layout_product, parent, false);
    if (attachToParent) {
      // Attaching separately with addView keeps root pointing at the item's own top view, which
      // bind then casts to RelativeLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree for every required id, and rootView itself must be a
   * RelativeLayout or the final cast throws ClassCastException. For example, if countTv is absent,
   * the lookups for addFl, addIv, couTv and countLy succeed. id is then set to R.id.countTv, that
   * lookup returns null, and the method throws naming that id.
   */
  @NonNull
  public static ItemLayoutProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the one that failed.
    // Only the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.addFl;
      // The explicit cast throws ClassCastException if a view with this id exists but is not a
      // FrameLayout; only a null result leads to the break.
      FrameLayout addFl = (FrameLayout) rootView.findViewById(id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.addIv;
      ImageView addIv = (ImageView) rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.couTv;
      TextView couTv = (TextView) rootView.findViewById(id);
      if (couTv == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = (LinearLayout) rootView.findViewById(id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.decFl;
      FrameLayout decFl = (FrameLayout) rootView.findViewById(id);
      if (decFl == null) {
        break missingId;
      }

      id = R.id.decIv;
      ImageView decIv = (ImageView) rootView.findViewById(id);
      if (decIv == null) {
        break missingId;
      }

      id = R.id.discountTypeTv;
      TextView discountTypeTv = (TextView) rootView.findViewById(id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.formulaSpecTv;
      TextView formulaSpecTv = (TextView) rootView.findViewById(id);
      if (formulaSpecTv == null) {
        break missingId;
      }

      id = R.id.gzTv;
      TextView gzTv = (TextView) rootView.findViewById(id);
      if (gzTv == null) {
        break missingId;
      }

      id = R.id.hyIv;
      ImageView hyIv = (ImageView) rootView.findViewById(id);
      if (hyIv == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = (ImageView) rootView.findViewById(id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = (TextView) rootView.findViewById(id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = (ImageView) rootView.findViewById(id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.overSoldTv;
      TextView overSoldTv = (TextView) rootView.findViewById(id);
      if (overSoldTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = (ImageView) rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = (TextView) rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = (TextView) rootView.findViewById(id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.whsTv;
      TextView whsTv = (TextView) rootView.findViewById(id);
      if (whsTv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null.
      return new ItemLayoutProductBinding((RelativeLayout) rootView, addFl, addIv, couTv, countLy,
          countTv, decFl, decIv, discountTypeTv, formulaSpecTv, gzTv, hyIv, labelIv, memberPriceTv,
          nameTv, noStockIv, overSoldTv, picIv, priceTv, selectCountTv, stockLimitTv, whsTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws here instead of returning null, so callers never hold a binding with
    // absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
