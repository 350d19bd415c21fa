/*
 * Gives typed access to the 24 child views of the item_layout_cart_order_new_product layout, among
 * them ImageViews, TextViews, a CheckBox, nested layouts and a ListViewForScrollView. Both inflate
 * overloads turn that resource into a LinearLayout-rooted tree and pass it to bind, which fetches
 * every child by id in a fixed order. Only when all 24 are found does bind call the private
 * constructor, so every public field of a returned instance is non-null. The first id that cannot
 * be found stops the chain and is named in a NullPointerException. A view of the wrong class at an
 * id throws ClassCastException instead.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemLayoutCartOrderNewProductBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final LinearLayout addDesLl;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView dishCashierNameTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final LinearLayout midLl;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView noInMinCostAmtTv;

  @NonNull
  public final ImageView payDoneIv;

  /**
   * The declared type is ListViewForScrollView, so the view at this id must be that class or a
   * subclass, not just any ListView.
   */
  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView practiceInfo;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  @NonNull
  public final TextView promotionInfoTv;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final RelativeLayout rightFl;

  @NonNull
  public final LinearLayout rowActionLayout;

  @NonNull
  public final ImageView showPckBtn;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ItemLayoutCartOrderNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addBtn, @NonNull LinearLayout addDesLl, @NonNull CheckBox checkBox,
      @NonNull TextView countTv, @NonNull TextView couponTv, @NonNull ImageView deleteIv,
      @NonNull ImageView descBtn, @NonNull TextView discountTv, @NonNull TextView dishCashierNameTv,
      @NonNull TextView indexTv, @NonNull LinearLayout midLl, @NonNull LinearLayout nameLl,
      @NonNull TextView noInMinCostAmtTv, @NonNull ImageView payDoneIv,
      @NonNull ListViewForScrollView pckProductListView, @NonNull TextView practiceInfo,
      @NonNull TextView priceTv, @NonNull TextView productNameTv, @NonNull TextView productRemarkTv,
      @NonNull TextView promotionInfoTv, @NonNull TextView promotionTv, @NonNull RelativeLayout rightFl,
      @NonNull LinearLayout rowActionLayout, @NonNull ImageView showPckBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addDesLl = addDesLl;
    this.checkBox = checkBox;
    this.countTv = countTv;
    this.couponTv = couponTv;
    this.deleteIv = deleteIv;
    this.descBtn = descBtn;
    this.discountTv = discountTv;
    this.dishCashierNameTv = dishCashierNameTv;
    this.indexTv = indexTv;
    this.midLl = midLl;
    this.nameLl = nameLl;
    this.noInMinCostAmtTv = noInMinCostAmtTv;
    this.payDoneIv = payDoneIv;
    this.pckProductListView = pckProductListView;
    this.practiceInfo = practiceInfo;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.promotionInfoTv = promotionInfoTv;
    this.promotionTv = promotionTv;
    this.rightFl = rightFl;
    this.rowActionLayout = rowActionLayout;
    this.showPckBtn = showPckBtn;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and no parent
    // LayoutParams are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the row root rather than parent; the manual
    // addView below then does the attaching when asked.
    View root = inflater.inflate(R.layout.item_layout_cart_order_new_product, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each break leaves the labeled block with id still set to the failing lookup, skipping the
    // return and landing on the error path below.
    missingId: {
      id = R.id.addBtn;
      // The generic findViewById result is cast to the local's type on assignment, so a view of
      // another class under addBtn's id fails here with ClassCastException.
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addDesLl;
      LinearLayout addDesLl = rootView.findViewById(id);
      if (addDesLl == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // Lookups run in field order: a layout missing both couponTv and promotionTv reports only
      // couponTv, the fifth lookup, because the break fires there first.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = rootView.findViewById(id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      ImageView descBtn = rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.dishCashierNameTv;
      TextView dishCashierNameTv = rootView.findViewById(id);
      if (dishCashierNameTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.midLl;
      LinearLayout midLl = rootView.findViewById(id);
      if (midLl == null) {
        break missingId;
      }

      id = R.id.nameLl;
      LinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.noInMinCostAmtTv;
      TextView noInMinCostAmtTv = rootView.findViewById(id);
      if (noInMinCostAmtTv == null) {
        break missingId;
      }

      id = R.id.payDoneIv;
      ImageView payDoneIv = rootView.findViewById(id);
      if (payDoneIv == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      // If this lookup fails, every view found before it is discarded along with the locals, and
      // nothing is kept between bind calls.
      ListViewForScrollView pckProductListView = rootView.findViewById(id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.practiceInfo;
      TextView practiceInfo = rootView.findViewById(id);
      if (practiceInfo == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = rootView.findViewById(id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.promotionInfoTv;
      TextView promotionInfoTv = rootView.findViewById(id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = rootView.findViewById(id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.rightFl;
      // rightFl is looked up as a RelativeLayout, so the layout must declare that class or a
      // subclass at this id.
      RelativeLayout rightFl = rootView.findViewById(id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.rowActionLayout;
      LinearLayout rowActionLayout = rootView.findViewById(id);
      if (rowActionLayout == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = rootView.findViewById(id);
      if (showPckBtn == null) {
        break missingId;
      }

      // All 24 locals are non-null at this point; the argument order must match the constructor's
      // parameter order, since several neighbouring parameters share a type and a swap would still
      // compile.
      return new ItemLayoutCartOrderNewProductBinding((LinearLayout) rootView, addBtn, addDesLl,
          checkBox, countTv, couponTv, deleteIv, descBtn, discountTv, dishCashierNameTv, indexTv,
          midLl, nameLl, noInMinCostAmtTv, payDoneIv, pckProductListView, practiceInfo, priceTv,
          productNameTv, productRemarkTv, promotionInfoTv, promotionTv, rightFl, rowActionLayout,
          showPckBtn);
    }
    // getResourceName turns the int id into the resource's full name, in package:type/entry form,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
