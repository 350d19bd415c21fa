/*
 * Holds the item_layout_cart_stock layout's LinearLayout root and 18 child views: EditTexts,
 * TextViews, an ImageView, two EditItemView instances, layout containers and four plain View
 * references. Both inflate overloads create the tree and go through bind, the only caller of the
 * private constructor. bind stores every view or throws when one is absent. Instances are
 * therefore complete, and their fields are final and never reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

public final class ItemLayoutCartStockBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, returned by getRoot after the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText inPriceEt;

  @NonNull
  public final TextView inPriceTv;

  @NonNull
  public final EditItemView inStockDateEi;

  @NonNull
  public final EditText inStockEt;

  @NonNull
  public final TextView inStockMTv;

  @NonNull
  public final EditItemView inStockUntiTe;

  @NonNull
  public final TextView indexTv;

  /**
   * line1 to line3 and lineView are typed as plain View, so callers get only View methods without
   * a cast of their own.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final RelativeLayout priceRl;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productTxtTv;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Only stores the references bind already checked for null. It does not look up or check
   * anything itself.
   */
  private ItemLayoutCartStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText inPriceEt, @NonNull TextView inPriceTv, @NonNull EditItemView inStockDateEi,
      @NonNull EditText inStockEt, @NonNull TextView inStockMTv,
      @NonNull EditItemView inStockUntiTe, @NonNull TextView indexTv, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View lineView,
      @NonNull LinearLayout midLayout, @NonNull RelativeLayout priceRl,
      @NonNull TextView productNameTv, @NonNull TextView productTxtTv,
      @NonNull TextView stockLimitTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.inPriceEt = inPriceEt;
    this.inPriceTv = inPriceTv;
    this.inStockDateEi = inStockDateEi;
    this.inStockEt = inStockEt;
    this.inStockMTv = inStockMTv;
    this.inStockUntiTe = inStockUntiTe;
    this.indexTv = indexTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineView = lineView;
    this.midLayout = midLayout;
    this.priceRl = priceRl;
    this.productNameTv = productNameTv;
    this.productTxtTv = productTxtTv;
    this.stockLimitTv = stockLimitTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not turned into parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and not parent. Attaching, when
    // requested, is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_cart_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 18 ids in a fixed order and stops at the first one missing from rootView or its
   * descendants. A cast to the wrong class throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public static ItemLayoutCartStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if priceRl is absent, 13 lookups succeed, id is set to R.id.priceRl, the null check
    // breaks out of the block, and the message names priceRl.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = (ImageView) rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.inPriceEt;
      EditText inPriceEt = (EditText) rootView.findViewById(id);
      if (inPriceEt == null) {
        break missingId;
      }

      id = R.id.inPriceTv;
      TextView inPriceTv = (TextView) rootView.findViewById(id);
      if (inPriceTv == null) {
        break missingId;
      }

      id = R.id.inStockDateEi;
      // The cast requires the view with this id to be an EditItemView or a subclass of it,
      // otherwise ClassCastException.
      EditItemView inStockDateEi = (EditItemView) rootView.findViewById(id);
      if (inStockDateEi == null) {
        break missingId;
      }

      id = R.id.inStockEt;
      EditText inStockEt = (EditText) rootView.findViewById(id);
      if (inStockEt == null) {
        break missingId;
      }

      id = R.id.inStockMTv;
      TextView inStockMTv = (TextView) rootView.findViewById(id);
      if (inStockMTv == null) {
        break missingId;
      }

      id = R.id.inStockUntiTe;
      EditItemView inStockUntiTe = (EditItemView) rootView.findViewById(id);
      if (inStockUntiTe == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = (TextView) rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast here: any View with this id is accepted, so these four lookups can fail only when
      // the id is absent, never because of the view's class.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.midLayout;
      LinearLayout midLayout = (LinearLayout) rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.priceRl;
      RelativeLayout priceRl = (RelativeLayout) rootView.findViewById(id);
      if (priceRl == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productTxtTv;
      TextView productTxtTv = (TextView) rootView.findViewById(id);
      if (productTxtTv == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = (TextView) rootView.findViewById(id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = (TextView) rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemLayoutCartStockBinding((LinearLayout) rootView, deleteIv, inPriceEt, inPriceTv,
          inStockDateEi, inStockEt, inStockMTv, inStockUntiTe, indexTv, line1, line2, line3,
          lineView, midLayout, priceRl, productNameTv, productTxtTv, stockLimitTv, totalAmtTv);
    }
    // Converts the id left by the failed lookup into its resource name so the thrown message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
