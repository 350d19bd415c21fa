/*
 * Binds the dialog_confirm_order_dish layout to fourteen typed child fields under a LinearLayout
 * root. These include two list views, four buttons, a refresh container from the
 * SmartRefreshLayout library and the app's own NoDataView. inflate creates the layout and hands it
 * to bind. bind looks up each ID in field order and either returns a complete instance or throws a
 * NullPointerException for the first missing ID. Dialog code then reads and drives the views only
 * through these final fields and getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogConfirmOrderDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * In this layout cancelBtn is an ImageView, unlike the dialogs that use the same ID name for a
   * Button or TextView; each binding casts to its own layout's type.
   */
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView deskNameTv;

  /**
   * A view class from the app's views package, so its layout entry must use this exact class name.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RelativeLayout orderInfoLayout;

  /**
   * Two ListView fields, orderListView and productListView, share a type, so the compiler cannot
   * catch them being swapped in constructor calls.
   */
  @NonNull
  public final ListView orderListView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final Button passBtn;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final ListView productListView;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final Button rejectBtn;

  /**
   * A container from the SmartRefreshLayout library; the binding only holds the reference and sets
   * no refresh behaviour.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Arguments follow the alphabetical field order, not the layout order; with four Button and two
   * ListView parameters, adding a view means putting its argument in the matching position in
   * bind's constructor call.
   */
  private DialogConfirmOrderDishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull LinearLayout actionLayout,
      @NonNull ImageView cancelBtn, @NonNull TextView deskNameTv, @NonNull NoDataView noDataView,
      @NonNull RelativeLayout orderInfoLayout, @NonNull ListView orderListView,
      @NonNull TextView orderNoTv, @NonNull Button passBtn, @NonNull Button printBtn,
      @NonNull ListView productListView, @NonNull Button refreshBtn, @NonNull Button rejectBtn,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.actionLayout = actionLayout;
    this.cancelBtn = cancelBtn;
    this.deskNameTv = deskNameTv;
    this.noDataView = noDataView;
    this.orderInfoLayout = orderInfoLayout;
    this.orderListView = orderListView;
    this.orderNoTv = orderNoTv;
    this.passBtn = passBtn;
    this.printBtn = printBtn;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.rejectBtn = rejectBtn;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmOrderDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Use the three-argument form to get parent layout parameters or to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrderDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_confirm_order_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrderDishBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in sequence; with several IDs missing, only the first in this order is
    // reported.
    missingId: {
      // Because id is set before every findViewById, a break always leaves it pointing at the view
      // that was not found.
      id = R.id.actionBtnLayout;
      LinearLayout actionBtnLayout = rootView.findViewById(id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = rootView.findViewById(id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      RelativeLayout orderInfoLayout = rootView.findViewById(id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = rootView.findViewById(id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.passBtn;
      Button passBtn = rootView.findViewById(id);
      if (passBtn == null) {
        break missingId;
      }

      id = R.id.printBtn;
      Button printBtn = rootView.findViewById(id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      Button refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      Button rejectBtn = rootView.findViewById(id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The last lookup; getting past this check means every field is non-null.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException; the arguments
      // must stay in constructor order.
      return new DialogConfirmOrderDishBinding((LinearLayout) rootView, actionBtnLayout, actionLayout,
          cancelBtn, deskNameTv, noDataView, orderInfoLayout, orderListView, orderNoTv, passBtn,
          printBtn, productListView, refreshBtn, rejectBtn, smartRefreshLayout);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
