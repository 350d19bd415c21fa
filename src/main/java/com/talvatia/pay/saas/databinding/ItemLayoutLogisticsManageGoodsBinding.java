/*
 * Gives typed access to the children of the item_layout_logistics_manage_goods layout, whose root
 * must be a LinearLayout. Both inflate overloads build the view tree and hand it to bind, which
 * looks up six required children by ID in a fixed order and fails fast if any is absent. bind may
 * also be called on its own with a tree inflated elsewhere. All view references are final and set
 * once by the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NumberCountInputLayout;

public final class ItemLayoutLogisticsManageGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView incomeCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NumberCountInputLayout ncl;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView unitTv;

  private ItemLayoutLogisticsManageGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView incomeCountTv, @NonNull TextView nameTv, @NonNull NumberCountInputLayout ncl,
      @NonNull TextView numTv, @NonNull TextView priceTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.incomeCountTv = incomeCountTv;
    this.nameTv = nameTv;
    this.ncl = ncl;
    this.numTv = numTv;
    this.priceTv = priceTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced false lets the inflater build layout params from
    // the parent's type. It still returns the item root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_layout_logistics_manage_goods, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first required view
    // that was not found. For example, if incomeCountTv exists but nameTv does not, the message
    // reports nameTv.
    missingId: {
      id = R.id.incomeCountTv;
      TextView incomeCountTv = (TextView) rootView.findViewById(id);
      if (incomeCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ncl;
      NumberCountInputLayout ncl = (NumberCountInputLayout) rootView.findViewById(id);
      if (ncl == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = (TextView) rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = (TextView) rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      return new ItemLayoutLogisticsManageGoodsBinding((LinearLayout) rootView, incomeCountTv,
          nameTv, ncl, numTv, priceTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
