/*
 * Wraps the shop recharge-detail layout: a LinearLayout root holding fourteen required views,
 * among them a search field, begin and end time texts, a RecyclerView inside a SmartRefreshLayout,
 * and an empty-data view. inflate builds the tree from the layout resource and passes it to bind,
 * which looks every view up by ID in a fixed order. bind either returns a binding with all fields
 * set or throws, naming the first absent view. Nothing in the binding changes after construction,
 * since every field is final.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShopRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final TextView endTimeTv;

  /**
   * The field named line is typed TextView here, so text methods can be called on it directly.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final RelativeLayout queryRl;

  @NonNull
  public final RecyclerView rechargeRw;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topLy;

  private ActivityShopRechargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView beginTimeTv,
      @NonNull NoDataView emptyDataView, @NonNull TextView endTimeTv, @NonNull TextView line,
      @NonNull RelativeLayout queryRl, @NonNull RecyclerView rechargeRw, @NonNull EditText searchEt,
      @NonNull ImageView searchIv, @NonNull RelativeLayout searchLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout topLy) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.beginTimeTv = beginTimeTv;
    this.emptyDataView = emptyDataView;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.queryRl = queryRl;
    this.rechargeRw = rechargeRw;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent to take layout params from and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater; with
    // attachToParent true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_shop_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopRechargeDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup sets id first, so when a view is missing the throw below reports that exact
    // view. For example, a missing topLy means thirteen searches succeed before the break, and the
    // message names topLy.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.beginTimeTv;
      TextView beginTimeTv = rootView.findViewById(id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.queryRl;
      RelativeLayout queryRl = rootView.findViewById(id);
      if (queryRl == null) {
        break missingId;
      }

      id = R.id.rechargeRw;
      RecyclerView rechargeRw = rootView.findViewById(id);
      if (rechargeRw == null) {
        break missingId;
      }

      // The field is named searchEt but the lookup uses R.id.search_et, so renaming the field does
      // not change which view is found.
      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLy;
      RelativeLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type fails here with
      // ClassCastException after all fourteen views were found.
      return new ActivityShopRechargeDetailBinding((LinearLayout) rootView, backBtn, beginTimeTv,
          emptyDataView, endTimeTv, line, queryRl, rechargeRw, searchEt, searchIv, searchLayout,
          smartRefreshLayout, titleTv, topLayout, topLy);
    }
    // Reaching this point means a break fired; the ID is turned into its package:type/entry name
    // so the message identifies the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
