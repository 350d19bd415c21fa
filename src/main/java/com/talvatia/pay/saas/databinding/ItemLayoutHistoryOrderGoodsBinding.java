/*
 * Binds the history order goods item layout, a ConstraintLayout root with four TextViews whose ids
 * cover name, num, total money and unit money. inflate builds the tree from
 * R.layout.item_layout_history_order_goods and may attach it to a parent. bind then resolves the
 * four views by id and either returns the binding or throws, naming the first id not found.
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

public final class ItemLayoutHistoryOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyOrderItemGoodsName;

  @NonNull
  public final TextView historyOrderItemGoodsNum;

  @NonNull
  public final TextView historyOrderItemGoodsTotalMoney;

  @NonNull
  public final TextView historyOrderItemGoodsUnitMoney;

  /**
   * Private, so every instance comes from bind with all four TextViews already checked non-null;
   * the final fields never change afterward.
   */
  private ItemLayoutHistoryOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyOrderItemGoodsName, @NonNull TextView historyOrderItemGoodsNum,
      @NonNull TextView historyOrderItemGoodsTotalMoney,
      @NonNull TextView historyOrderItemGoodsUnitMoney) {
    this.rootView = rootView;
    this.historyOrderItemGoodsName = historyOrderItemGoodsName;
    this.historyOrderItemGoodsNum = historyOrderItemGoodsNum;
    this.historyOrderItemGoodsTotalMoney = historyOrderItemGoodsTotalMoney;
    this.historyOrderItemGoodsUnitMoney = historyOrderItemGoodsUnitMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot even when attachToParent is true. The parent then only
    // supplies layout params, and addView below attaches the root, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_layout_history_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one labeled block, and a null result breaks straight to the throw below.
    // For example, a missing history_order_item_goods_total_money stops the scan after two
    // successful lookups.
    missingId: {
      id = R.id.history_order_item_goods_name;
      TextView historyOrderItemGoodsName = rootView.findViewById(id);
      if (historyOrderItemGoodsName == null) {
        break missingId;
      }

      id = R.id.history_order_item_goods_num;
      TextView historyOrderItemGoodsNum = rootView.findViewById(id);
      if (historyOrderItemGoodsNum == null) {
        break missingId;
      }

      id = R.id.history_order_item_goods_total_money;
      TextView historyOrderItemGoodsTotalMoney = rootView.findViewById(id);
      if (historyOrderItemGoodsTotalMoney == null) {
        break missingId;
      }

      id = R.id.history_order_item_goods_unit_money;
      TextView historyOrderItemGoodsUnitMoney = rootView.findViewById(id);
      if (historyOrderItemGoodsUnitMoney == null) {
        break missingId;
      }

      return new ItemLayoutHistoryOrderGoodsBinding((ConstraintLayout) rootView,
          historyOrderItemGoodsName, historyOrderItemGoodsNum, historyOrderItemGoodsTotalMoney,
          historyOrderItemGoodsUnitMoney);
    }
    // id still holds the failed lookup, so the message names exactly the view that stopped the
    // scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
