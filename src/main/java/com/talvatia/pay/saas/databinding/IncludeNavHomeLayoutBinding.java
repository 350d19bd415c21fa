/*
 * Binds the home navigation bar layout, a RelativeLayout whose buttons and counter labels are
 * exposed as public final fields for the screen that hosts it. inflate builds the tree from the
 * layout resource and delegates to bind. bind resolves eleven children by id in a fixed order,
 * stops at the first absent one and reports it through a NullPointerException. Instances come only
 * from these factories, because the constructor is private.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncludeNavHomeLayoutBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final ImageButton cellCountBtn;

  @NotNull
  public final TextView cellCountTv;

  @NotNull
  public final ImageButton dayOrderBtn;

  @NotNull
  public final ImageButton deviceConnectInfo;

  @NotNull
  public final ImageButton funMenu;

  /**
   * navLayout is the same object as rootView, not a separate child; bind fills it by casting the
   * root.
   */
  @NotNull
  public final RelativeLayout navLayout;

  @NotNull
  public final ImageButton netPrintInfoBtn;

  @NotNull
  public final TextView netPrintNotUseCountTv;

  @NotNull
  public final TextView orderProgressCountTv;

  @NotNull
  public final ImageButton queryVipBtn;

  @NotNull
  public final ImageButton searchBtn;

  @NotNull
  public final ImageButton syncShopInfoBtn;

  private IncludeNavHomeLayoutBinding(@NotNull RelativeLayout rootView,
      @NotNull ImageButton cellCountBtn, @NotNull TextView cellCountTv,
      @NotNull ImageButton dayOrderBtn, @NotNull ImageButton deviceConnectInfo,
      @NotNull ImageButton funMenu, @NotNull RelativeLayout navLayout,
      @NotNull ImageButton netPrintInfoBtn, @NotNull TextView netPrintNotUseCountTv,
      @NotNull TextView orderProgressCountTv, @NotNull ImageButton queryVipBtn,
      @NotNull ImageButton searchBtn, @NotNull ImageButton syncShopInfoBtn) {
    this.rootView = rootView;
    this.cellCountBtn = cellCountBtn;
    this.cellCountTv = cellCountTv;
    this.dayOrderBtn = dayOrderBtn;
    this.deviceConnectInfo = deviceConnectInfo;
    this.funMenu = funMenu;
    this.navLayout = navLayout;
    this.netPrintInfoBtn = netPrintInfoBtn;
    this.netPrintNotUseCountTv = netPrintNotUseCountTv;
    this.orderProgressCountTv = orderProgressCountTv;
    this.queryVipBtn = queryVipBtn;
    this.searchBtn = searchBtn;
    this.syncShopInfoBtn = syncShopInfoBtn;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static IncludeNavHomeLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static IncludeNavHomeLayoutBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the result is the layout root rather
    // than the parent; addView below does the attaching, which is why parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_nav_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static IncludeNavHomeLayoutBinding bind(@NotNull View rootView) {
    // id is reassigned before every lookup so that, on a break out of the labelled block, it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cellCountBtn;
      ImageButton cellCountBtn = rootView.findViewById(id);
      if (cellCountBtn == null) {
        break missingId;
      }

      id = R.id.cellCountTv;
      TextView cellCountTv = rootView.findViewById(id);
      if (cellCountTv == null) {
        break missingId;
      }

      id = R.id.dayOrderBtn;
      ImageButton dayOrderBtn = rootView.findViewById(id);
      if (dayOrderBtn == null) {
        break missingId;
      }

      id = R.id.deviceConnectInfo;
      ImageButton deviceConnectInfo = rootView.findViewById(id);
      if (deviceConnectInfo == null) {
        break missingId;
      }

      id = R.id.fun_menu;
      ImageButton funMenu = rootView.findViewById(id);
      if (funMenu == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the nav layout; the cast throws
      // ClassCastException if the bound view is not a RelativeLayout.
      RelativeLayout navLayout = (RelativeLayout) rootView;

      id = R.id.netPrintInfoBtn;
      ImageButton netPrintInfoBtn = rootView.findViewById(id);
      if (netPrintInfoBtn == null) {
        break missingId;
      }

      id = R.id.netPrintNotUseCountTv;
      TextView netPrintNotUseCountTv = rootView.findViewById(id);
      if (netPrintNotUseCountTv == null) {
        break missingId;
      }

      id = R.id.orderProgressCountTv;
      TextView orderProgressCountTv = rootView.findViewById(id);
      if (orderProgressCountTv == null) {
        break missingId;
      }

      id = R.id.queryVipBtn;
      ImageButton queryVipBtn = rootView.findViewById(id);
      if (queryVipBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.syncShopInfoBtn;
      ImageButton syncShopInfoBtn = rootView.findViewById(id);
      if (syncShopInfoBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every @NotNull field receives a
      // real view.
      return new IncludeNavHomeLayoutBinding((RelativeLayout) rootView, cellCountBtn, cellCountTv,
          dayOrderBtn, deviceConnectInfo, funMenu, navLayout, netPrintInfoBtn, netPrintNotUseCountTv,
          orderProgressCountTv, queryVipBtn, searchBtn, syncShopInfoBtn);
    }
    // Example: a tree lacking dayOrderBtn passes the first two lookups and breaks at the third
    // with id equal to R.id.dayOrderBtn. The exception message then ends with the
    // package-qualified name id/dayOrderBtn, and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
