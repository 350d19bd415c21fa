/*
 * Holds typed references to the views of the item_layout_sales_goods layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and passes it to
 * bind, which finds each required child by id and throws if any is absent. bind can also be called
 * directly on a tree inflated elsewhere. The root must be a ConstraintLayout, and the binding
 * keeps the root plus eight view references, all set once at construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutSalesGoodsBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object that bind received; getRoot returns it, and itemRootView
   * points to it as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsNameSalesGoodsItem;

  @NonNull
  public final TextView groupSalesGoodsItem;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView numSalesGoodsItem;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final LinearLayout salesGoodsItemLL;

  @NonNull
  public final TextView specSalesGoodsItem;

  @NonNull
  public final TextView totalSalesGoodsItem;

  @NonNull
  public final TextView totalTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemLayoutSalesGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsNameSalesGoodsItem, @NonNull TextView groupSalesGoodsItem,
      @NonNull ConstraintLayout itemRootView, @NonNull TextView numSalesGoodsItem,
      @NonNull TextView numTv, @NonNull LinearLayout salesGoodsItemLL,
      @NonNull TextView specSalesGoodsItem, @NonNull TextView totalSalesGoodsItem,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.goodsNameSalesGoodsItem = goodsNameSalesGoodsItem;
    this.groupSalesGoodsItem = groupSalesGoodsItem;
    this.itemRootView = itemRootView;
    this.numSalesGoodsItem = numSalesGoodsItem;
    this.numTv = numTv;
    this.salesGoodsItemLL = salesGoodsItemLL;
    this.specSalesGoodsItem = specSalesGoodsItem;
    this.totalSalesGoodsItem = totalSalesGoodsItem;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSalesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the root gets layout params from parent without being
   * attached, then attaches it by addView only when asked; parent must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemLayoutSalesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_sales_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSalesGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labelled block: each lookup stores its id in id before searching, so a break leaves id
    // holding the first id not found, and the lookups after it never run. For example, if
    // goodsNameSalesGoodsItem and groupSalesGoodsItem are found but numSalesGoodsItem is not, the
    // block exits with id equal to R.id.numSalesGoodsItem.
    missingId: {
      id = R.id.goodsNameSalesGoodsItem;
      TextView goodsNameSalesGoodsItem = (TextView) rootView.findViewById(id);
      if (goodsNameSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.groupSalesGoodsItem;
      TextView groupSalesGoodsItem = (TextView) rootView.findViewById(id);
      if (groupSalesGoodsItem == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no id check is needed here; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.numSalesGoodsItem;
      TextView numSalesGoodsItem = (TextView) rootView.findViewById(id);
      if (numSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = (TextView) rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.salesGoodsItemLL;
      LinearLayout salesGoodsItemLL = (LinearLayout) rootView.findViewById(id);
      if (salesGoodsItemLL == null) {
        break missingId;
      }

      id = R.id.specSalesGoodsItem;
      TextView specSalesGoodsItem = (TextView) rootView.findViewById(id);
      if (specSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.totalSalesGoodsItem;
      TextView totalSalesGoodsItem = (TextView) rootView.findViewById(id);
      if (totalSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = (TextView) rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      return new ItemLayoutSalesGoodsBinding((ConstraintLayout) rootView, goodsNameSalesGoodsItem,
          groupSalesGoodsItem, itemRootView, numSalesGoodsItem, numTv, salesGoodsItemLL,
          specSalesGoodsItem, totalSalesGoodsItem, totalTv);
    }
    // Reached only after a break; converts the failing numeric id to its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
