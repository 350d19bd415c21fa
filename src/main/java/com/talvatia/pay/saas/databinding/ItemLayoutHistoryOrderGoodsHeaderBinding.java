/*
 * Binds the history order goods header layout, a LinearLayout root with two TextViews for the
 * cashier and date ids. inflate builds it from R.layout.item_layout_history_order_goods_header and
 * passes the root to bind. bind finds both views by id and returns the binding, or throws naming
 * the first id not found.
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

public final class ItemLayoutHistoryOrderGoodsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyOrderGoodsCashier;

  @NonNull
  public final TextView historyOrderGoodsDate;

  private ItemLayoutHistoryOrderGoodsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyOrderGoodsCashier, @NonNull TextView historyOrderGoodsDate) {
    this.rootView = rootView;
    this.historyOrderGoodsCashier = historyOrderGoodsCashier;
    this.historyOrderGoodsDate = historyOrderGoodsDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_history_order_goods_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If history_order_goods_cashier is missing, the date view is never looked up, so the message
    // names only the cashier id even when both are absent.
    missingId: {
      id = R.id.history_order_goods_cashier;
      TextView historyOrderGoodsCashier = rootView.findViewById(id);
      if (historyOrderGoodsCashier == null) {
        break missingId;
      }

      id = R.id.history_order_goods_date;
      TextView historyOrderGoodsDate = rootView.findViewById(id);
      if (historyOrderGoodsDate == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the view given to bind is this layout's root; a root of
      // another type throws ClassCastException here.
      return new ItemLayoutHistoryOrderGoodsHeaderBinding((LinearLayout) rootView,
          historyOrderGoodsCashier, historyOrderGoodsDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
