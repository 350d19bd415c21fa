/*
 * Binds the history order item layout, a ConstraintLayout root with five TextViews. inflate
 * creates it from R.layout.item_layout_history_order and passes the root to bind. bind finds the
 * five views by id in a fixed order and returns the binding, or throws naming the first id it
 * could not resolve.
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

public final class ItemLayoutHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView historyOrderItemTvData;

  @NonNull
  public final TextView historyOrderItemTvId;

  @NonNull
  public final TextView historyOrderItemTvMoney;

  @NonNull
  public final TextView orderStatus;

  private ItemLayoutHistoryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelTv, @NonNull TextView historyOrderItemTvData,
      @NonNull TextView historyOrderItemTvId, @NonNull TextView historyOrderItemTvMoney,
      @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.channelTv = channelTv;
    this.historyOrderItemTvData = historyOrderItemTvData;
    this.historyOrderItemTvId = historyOrderItemTvId;
    this.historyOrderItemTvMoney = historyOrderItemTvMoney;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out with id set to that child's id. channelTv is tried first, so if
    // it and orderStatus are both absent, only channelTv is named.
    missingId: {
      id = R.id.channelTv;
      TextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case. Both refer to the same
      // view, so renaming the id in the layout means changing this reference too.
      id = R.id.history_order_item_tv_data;
      TextView historyOrderItemTvData = rootView.findViewById(id);
      if (historyOrderItemTvData == null) {
        break missingId;
      }

      id = R.id.history_order_item_tv_id;
      TextView historyOrderItemTvId = rootView.findViewById(id);
      if (historyOrderItemTvId == null) {
        break missingId;
      }

      id = R.id.history_order_item_tv_money;
      TextView historyOrderItemTvMoney = rootView.findViewById(id);
      if (historyOrderItemTvMoney == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      // All five views exist at this point; the ConstraintLayout cast throws ClassCastException if
      // bind was given a root of another type.
      return new ItemLayoutHistoryOrderBinding((ConstraintLayout) rootView, channelTv,
          historyOrderItemTvData, historyOrderItemTvId, historyOrderItemTvMoney, orderStatus);
    }
    // Resolves the stored id to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
