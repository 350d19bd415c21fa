/*
 * Holds the views of a row whose root ConstraintLayout contains six TextViews and two plain Views.
 * Callers can then set text and listeners on them without repeated lookups. The inflate overloads
 * read the row layout and hand its root to bind. bind finds each child by ID in a fixed order, or
 * throws a NullPointerException naming the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class RecyclerPromotionSelectProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descBtn;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNewPriceTv;

  @NonNull
  public final TextView goodsOldPriceTv;

  /**
   * Declared as View rather than a subclass, so any view type in the layout with this ID will
   * bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  private RecyclerPromotionSelectProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addBtn, @NonNull TextView countTv, @NonNull TextView descBtn,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsNewPriceTv,
      @NonNull TextView goodsOldPriceTv, @NonNull View lineView, @NonNull View lineView2) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.countTv = countTv;
    this.descBtn = descBtn;
    this.goodsNameTv = goodsNameTv;
    this.goodsNewPriceTv = goodsNewPriceTv;
    this.goodsOldPriceTv = goodsOldPriceTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPromotionSelectProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPromotionSelectProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent contributes only layout parameters; the row is added below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_promotion_select_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPromotionSelectProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so the message names the first missing child
    // in the order addBtn, countTv, descBtn, goodsNameTv, goodsNewPriceTv, goodsOldPriceTv,
    // lineView, lineView_2.
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      TextView descBtn = rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNewPriceTv;
      TextView goodsNewPriceTv = rootView.findViewById(id);
      if (goodsNewPriceTv == null) {
        break missingId;
      }

      id = R.id.goodsOldPriceTv;
      TextView goodsOldPriceTv = rootView.findViewById(id);
      if (goodsOldPriceTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The field lineView2 is bound to the view whose ID is lineView_2.
      id = R.id.lineView_2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new RecyclerPromotionSelectProductItemBinding((ConstraintLayout) rootView, addBtn,
          countTv, descBtn, goodsNameTv, goodsNewPriceTv, goodsOldPriceTv, lineView, lineView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
