/*
 * Gives typed access to the children of the item_layout_logistics_manage_goods_new layout.
 * Compared with ItemLayoutLogisticsManageGoodsBinding, it adds title labels and the LinearLayout
 * groups firstly, priceLl and secondLy. A caller inflates through either inflate overload, or
 * passes an existing tree to bind. Both paths end in bind, which resolves twelve required children
 * in a fixed order and only then constructs the binding. Every field is final and assigned once in
 * the private constructor.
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

public final class ItemLayoutLogisticsManageGoodsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgTitleTv;

  @NonNull
  public final LinearLayout firstly;

  @NonNull
  public final TextView incomeCountTitleTv;

  @NonNull
  public final TextView incomeCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NumberCountInputLayout ncl;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout secondLy;

  @NonNull
  public final TextView unitTv;

  private ItemLayoutLogisticsManageGoodsNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cfgTitleTv, @NonNull LinearLayout firstly,
      @NonNull TextView incomeCountTitleTv, @NonNull TextView incomeCountTv,
      @NonNull TextView nameTv, @NonNull NumberCountInputLayout ncl, @NonNull TextView numTv,
      @NonNull LinearLayout priceLl, @NonNull TextView priceTitleTv, @NonNull TextView priceTv,
      @NonNull LinearLayout secondLy, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.cfgTitleTv = cfgTitleTv;
    this.firstly = firstly;
    this.incomeCountTitleTv = incomeCountTitleTv;
    this.incomeCountTv = incomeCountTv;
    this.nameTv = nameTv;
    this.ncl = ncl;
    this.numTv = numTv;
    this.priceLl = priceLl;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
    this.secondLy = secondLy;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so that the returned root is always the item's
    // own LinearLayout. It is never the parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.item_layout_logistics_manage_goods_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by returning the finished binding or by a break at the
    // first null lookup. When several views are absent, only the earliest in this order is
    // reported, for example priceLl rather than unitTv.
    missingId: {
      id = R.id.cfgTitleTv;
      TextView cfgTitleTv = (TextView) rootView.findViewById(id);
      if (cfgTitleTv == null) {
        break missingId;
      }

      id = R.id.firstly;
      // The result is cast to the declared type, so a view with this ID of another class throws
      // ClassCastException instead of the missing-view error.
      LinearLayout firstly = (LinearLayout) rootView.findViewById(id);
      if (firstly == null) {
        break missingId;
      }

      id = R.id.incomeCountTitleTv;
      TextView incomeCountTitleTv = (TextView) rootView.findViewById(id);
      if (incomeCountTitleTv == null) {
        break missingId;
      }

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

      id = R.id.priceLl;
      LinearLayout priceLl = (LinearLayout) rootView.findViewById(id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.priceTitleTv;
      TextView priceTitleTv = (TextView) rootView.findViewById(id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.secondLy;
      LinearLayout secondLy = (LinearLayout) rootView.findViewById(id);
      if (secondLy == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = (TextView) rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a root other than LinearLayout fails
      // here after all twelve children were found.
      return new ItemLayoutLogisticsManageGoodsNewBinding((LinearLayout) rootView, cfgTitleTv,
          firstly, incomeCountTitleTv, incomeCountTv, nameTv, ncl, numTv, priceLl, priceTitleTv,
          priceTv, secondLy, unitTv);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, giving a readable
    // message such as one ending in id/secondLy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
