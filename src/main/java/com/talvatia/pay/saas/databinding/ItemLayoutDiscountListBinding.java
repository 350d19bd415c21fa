/*
 * Binds the discount list item layout, which has a RelativeLayout root, to six typed child fields:
 * two SelectImageViews, an EditText, two TextViews and a LinearLayout. inflate creates the tree
 * from R.layout.item_layout_discount_list and passes its root to bind. bind resolves each child by
 * id and either builds the binding or throws, naming the first id it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ItemLayoutDiscountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectImageView discountItemAddCountIv;

  @NonNull
  public final TextView discountItemContentTv;

  @NonNull
  public final LinearLayout discountItemCountLl;

  /**
   * Declared as EditText rather than TextView, so callers get the editable-text API for this view.
   */
  @NonNull
  public final EditText discountItemCountTv;

  @NonNull
  public final TextView discountItemMaxCountTv;

  @NonNull
  public final SelectImageView discountItemRemoveCountIv;

  private ItemLayoutDiscountListBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectImageView discountItemAddCountIv, @NonNull TextView discountItemContentTv,
      @NonNull LinearLayout discountItemCountLl, @NonNull EditText discountItemCountTv,
      @NonNull TextView discountItemMaxCountTv,
      @NonNull SelectImageView discountItemRemoveCountIv) {
    this.rootView = rootView;
    this.discountItemAddCountIv = discountItemAddCountIv;
    this.discountItemContentTv = discountItemContentTv;
    this.discountItemCountLl = discountItemCountLl;
    this.discountItemCountTv = discountItemCountTv;
    this.discountItemMaxCountTv = discountItemMaxCountTv;
    this.discountItemRemoveCountIv = discountItemRemoveCountIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only supplies
    // layout params and the explicit addView does the attaching. In that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_layout_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDiscountListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the code after this block with id still set to the failed lookup.
    // Views are checked in field order, from discountItemAddCountIv first to
    // discountItemRemoveCountIv last.
    missingId: {
      id = R.id.discountItemAddCountIv;
      SelectImageView discountItemAddCountIv = rootView.findViewById(id);
      if (discountItemAddCountIv == null) {
        break missingId;
      }

      id = R.id.discountItemContentTv;
      TextView discountItemContentTv = rootView.findViewById(id);
      if (discountItemContentTv == null) {
        break missingId;
      }

      id = R.id.discountItemCountLl;
      LinearLayout discountItemCountLl = rootView.findViewById(id);
      if (discountItemCountLl == null) {
        break missingId;
      }

      id = R.id.discountItemCountTv;
      EditText discountItemCountTv = rootView.findViewById(id);
      if (discountItemCountTv == null) {
        break missingId;
      }

      id = R.id.discountItemMaxCountTv;
      TextView discountItemMaxCountTv = rootView.findViewById(id);
      if (discountItemMaxCountTv == null) {
        break missingId;
      }

      id = R.id.discountItemRemoveCountIv;
      SelectImageView discountItemRemoveCountIv = rootView.findViewById(id);
      if (discountItemRemoveCountIv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child lookup has passed; a root of any other
      // view type throws ClassCastException here.
      return new ItemLayoutDiscountListBinding((RelativeLayout) rootView, discountItemAddCountIv,
          discountItemContentTv, discountItemCountLl, discountItemCountTv, discountItemMaxCountTv,
          discountItemRemoveCountIv);
    }
    // For example, if discountItemCountTv is absent, the first three lookups pass, the fourth
    // breaks, and the message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
