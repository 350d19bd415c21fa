/*
 * Turns the item_layout_cart_order_product layout resource into one object that holds its root
 * LinearLayout and 22 child views, each found once by id, so callers read fields instead of
 * searching the view tree again. Both inflate overloads end in bind, and bind is the only path to
 * the private constructor. Bind can also wrap a view tree that other code already inflated.
 * Construction either fills every field or throws, so an instance never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * Implementing ViewBinding lets code typed against that interface reach the row root through
 * getRoot without knowing this class.
 */
public final class ItemLayoutCartOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView couponTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView dishCashierNameTv;

  @NonNull
  public final ImageView huaOrfinshDishTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout midLl;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView noInMinCostAmtTv;

  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView practiceInfo;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView productDoneIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  @NonNull
  public final TextView productTimeTv;

  @NonNull
  public final TextView reAddBtn;

  @NonNull
  public final ImageView showPckBtn;

  @NonNull
  public final TextView tableLevelTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. It
   * only stores references and does no lookup or checking of its own.
   */
  private ItemLayoutCartOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView confirmTv, @NonNull TextView countTv,
      @NonNull ImageView couponTv, @NonNull TextView discountTv,
      @NonNull TextView dishCashierNameTv, @NonNull ImageView huaOrfinshDishTv,
      @NonNull TextView indexTv, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout midLl,
      @NonNull ImageView moreBtn, @NonNull TextView noInMinCostAmtTv,
      @NonNull ListViewForScrollView pckProductListView, @NonNull TextView practiceInfo,
      @NonNull TextView priceTv, @NonNull ImageView productDoneIv, @NonNull TextView productNameTv,
      @NonNull TextView productRemarkTv, @NonNull TextView productTimeTv,
      @NonNull TextView reAddBtn, @NonNull ImageView showPckBtn, @NonNull TextView tableLevelTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.confirmTv = confirmTv;
    this.countTv = countTv;
    this.couponTv = couponTv;
    this.discountTv = discountTv;
    this.dishCashierNameTv = dishCashierNameTv;
    this.huaOrfinshDishTv = huaOrfinshDishTv;
    this.indexTv = indexTv;
    this.linearLayout2 = linearLayout2;
    this.midLl = midLl;
    this.moreBtn = moreBtn;
    this.noInMinCostAmtTv = noInMinCostAmtTv;
    this.pckProductListView = pckProductListView;
    this.practiceInfo = practiceInfo;
    this.priceTv = priceTv;
    this.productDoneIv = productDoneIv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.productTimeTv = productTimeTv;
    this.reAddBtn = reAddBtn;
    this.showPckBtn = showPckBtn;
    this.tableLevelTv = tableLevelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no LayoutParams
   * from a parent. The three-argument form supplies a parent for that.
   */
  @NonNull
  public static ItemLayoutCartOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Parent is used only to build
    // LayoutParams, and the view is attached by hand below. This way the returned view is always
    // the layout root and never the parent.
    View root = inflater.inflate(R.layout.item_layout_cart_order_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs, and bind does not depend on the attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that findViewById
   * cannot find in rootView or its descendants. A found view whose class does not match its cast
   * fails with ClassCastException instead.
   */
  @NonNull
  public static ItemLayoutCartOrderProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block serves as one failure exit: break jumps past the return to the throw, with
    // id still holding the lookup that failed. The local String named missingId below lives in a
    // separate namespace from this label, so the shared name is legal.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // Example: if the layout has checkBox but lacks confirmTv, the first check passes and id
      // becomes R.id.confirmTv. That lookup returns null, and the exception names confirmTv. The
      // ids after it are never tried.
      id = R.id.confirmTv;
      TextView confirmTv = (TextView) rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      ImageView couponTv = (ImageView) rootView.findViewById(id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = (TextView) rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.dishCashierNameTv;
      TextView dishCashierNameTv = (TextView) rootView.findViewById(id);
      if (dishCashierNameTv == null) {
        break missingId;
      }

      id = R.id.huaOrfinshDishTv;
      ImageView huaOrfinshDishTv = (ImageView) rootView.findViewById(id);
      if (huaOrfinshDishTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = (TextView) rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.midLl;
      LinearLayout midLl = (LinearLayout) rootView.findViewById(id);
      if (midLl == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = (ImageView) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.noInMinCostAmtTv;
      TextView noInMinCostAmtTv = (TextView) rootView.findViewById(id);
      if (noInMinCostAmtTv == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      ListViewForScrollView pckProductListView = (ListViewForScrollView) rootView.findViewById(id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.practiceInfo;
      TextView practiceInfo = (TextView) rootView.findViewById(id);
      if (practiceInfo == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productDoneIv;
      ImageView productDoneIv = (ImageView) rootView.findViewById(id);
      if (productDoneIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = (TextView) rootView.findViewById(id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.productTimeTv;
      TextView productTimeTv = (TextView) rootView.findViewById(id);
      if (productTimeTv == null) {
        break missingId;
      }

      id = R.id.reAddBtn;
      TextView reAddBtn = (TextView) rootView.findViewById(id);
      if (reAddBtn == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = (ImageView) rootView.findViewById(id);
      if (showPckBtn == null) {
        break missingId;
      }

      id = R.id.tableLevelTv;
      TextView tableLevelTv = (TextView) rootView.findViewById(id);
      if (tableLevelTv == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so every constructor argument is non-null. The
      // cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemLayoutCartOrderProductBinding((LinearLayout) rootView, checkBox, confirmTv,
          countTv, couponTv, discountTv, dishCashierNameTv, huaOrfinshDishTv, indexTv,
          linearLayout2, midLl, moreBtn, noInMinCostAmtTv, pckProductListView, practiceInfo,
          priceTv, productDoneIv, productNameTv, productRemarkTv, productTimeTv, reAddBtn,
          showPckBtn, tableLevelTv);
    }
    // Converts the failing int id into the package:type/entry name that
    // getResources().getResourceName returns, so the message shows which view is missing and not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view surfaces only as this exception, so a layout that
    // lacks any listed id cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
