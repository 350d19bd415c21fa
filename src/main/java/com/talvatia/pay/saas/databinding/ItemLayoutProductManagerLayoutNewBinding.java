/*
 * Holds typed references to the root RelativeLayout of the product manager item layout and
 * fourteen other views: layouts, text views, three buttons and two images. inflate creates the
 * tree and passes it to bind. bind looks up thirteen of those views by id in a fixed order and
 * either builds the binding or throws naming the first id it could not find. The fourteenth,
 * itemLy, is the root itself rather than a looked-up child. All fields are final and non-null once
 * construction succeeds.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductManagerLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final RelativeLayout baseInfoLl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final Button editInfoBtn;

  @NonNull
  public final Button editPriceBtn;

  /**
   * Same object as rootView; bind assigns it from the root with no lookup.
   */
  @NonNull
  public final RelativeLayout itemLy;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button overStockBtn;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView productTypeTv;

  @NonNull
  public final ImageView sellOutIv;

  @NonNull
  public final TextView stateTv;

  private ItemLayoutProductManagerLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull RelativeLayout baseInfoLl,
      @NonNull TextView countTv, @NonNull TextView discountPriceTv, @NonNull Button editInfoBtn,
      @NonNull Button editPriceBtn, @NonNull RelativeLayout itemLy,
      @NonNull TextView memberPriceTv, @NonNull TextView nameTv, @NonNull Button overStockBtn,
      @NonNull ImageView picIv, @NonNull TextView productTypeTv, @NonNull ImageView sellOutIv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.baseInfoLl = baseInfoLl;
    this.countTv = countTv;
    this.discountPriceTv = discountPriceTv;
    this.editInfoBtn = editInfoBtn;
    this.editPriceBtn = editPriceBtn;
    this.itemLy = itemLy;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.overStockBtn = overStockBtn;
    this.picIv = picIv;
    this.productTypeTv = productTypeTv;
    this.sellOutIv = sellOutIv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; when attachToParent is true the view is also
   * added to parent, which must then be non-null.
   */
  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_manager_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups in declaration order and casts the root once for itemLy. For example, if
   * editPriceBtn is missing, the checks for actionBtnLayout, baseInfoLl, countTv, discountPriceTv
   * and editInfoBtn pass. id then becomes R.id.editPriceBtn, that lookup returns null, and the
   * exception names that id. A view of the wrong class under any id throws ClassCastException at
   * the generic findViewById assignment.
   */
  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Assigning id before every lookup is what lets the code after the block report which view
      // failed.
      id = R.id.actionBtnLayout;
      LinearLayout actionBtnLayout = rootView.findViewById(id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.baseInfoLl;
      RelativeLayout baseInfoLl = rootView.findViewById(id);
      if (baseInfoLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.editInfoBtn;
      Button editInfoBtn = rootView.findViewById(id);
      if (editInfoBtn == null) {
        break missingId;
      }

      id = R.id.editPriceBtn;
      Button editPriceBtn = rootView.findViewById(id);
      if (editPriceBtn == null) {
        break missingId;
      }

      // No lookup and no change to id here; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout itemLy = (RelativeLayout) rootView;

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

      id = R.id.overStockBtn;
      Button overStockBtn = rootView.findViewById(id);
      if (overStockBtn == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.productTypeTv;
      TextView productTypeTv = rootView.findViewById(id);
      if (productTypeTv == null) {
        break missingId;
      }

      // The resource id here is sell_out_iv, while the field is sellOutIv, so renaming one does
      // not rename the other.
      id = R.id.sell_out_iv;
      ImageView sellOutIv = rootView.findViewById(id);
      if (sellOutIv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      return new ItemLayoutProductManagerLayoutNewBinding((RelativeLayout) rootView, actionBtnLayout,
          baseInfoLl, countTv, discountPriceTv, editInfoBtn, editPriceBtn, itemLy, memberPriceTv,
          nameTv, overStockBtn, picIv, productTypeTv, sellOutIv, stateTv);
    }
    // getResourceName converts the failing id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
