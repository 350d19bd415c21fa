/*
 * Gives typed access to the views of the activity_bind_desk_pad layout, so callers need no lookups
 * of their own. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id and stops at the first one that is absent. Otherwise it hands all
 * eleven children to the private constructor. Every field is final, so an instance stays tied to
 * the single view tree it was bound to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBindDeskPadBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which narrows the type to RelativeLayout; it is the very object
   * bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final LinearLayout llDeskAction;

  @NonNull
  public final RecyclerView recyclerViewDesk;

  @NonNull
  public final RecyclerView recyclerViewDeskType;

  @NonNull
  public final RelativeLayout rlDeskTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBindDesk;

  @NonNull
  public final TextView tvUnbindDsek;

  @NonNull
  public final View viewLine;

  private ActivityBindDeskPadBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llCheckAll, @NonNull LinearLayout llDeskAction,
      @NonNull RecyclerView recyclerViewDesk, @NonNull RecyclerView recyclerViewDeskType,
      @NonNull RelativeLayout rlDeskTop, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvBindDesk, @NonNull TextView tvUnbindDsek, @NonNull View viewLine) {
    // Only stores references: the constructor is private and bind calls it only after every lookup
    // returned non-null, so no field is ever null.
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.ivCheck = ivCheck;
    this.llCheckAll = llCheckAll;
    this.llDeskAction = llDeskAction;
    this.recyclerViewDesk = recyclerViewDesk;
    this.recyclerViewDeskType = recyclerViewDeskType;
    this.rlDeskTop = rlDeskTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBindDesk = tvBindDesk;
    this.tvUnbindDsek = tvUnbindDsek;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDeskPadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDeskPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done separately below, so
    // the value bound is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_bind_desk_pad, parent, false);
    // Precondition: attachToParent true with a null parent throws a NullPointerException here,
    // before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeskPadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so when a lookup returns null, id already names the view
      // that caused the exit; with several views absent, only the first in this fixed order is
      // reported.
      id = R.id.include_title_bar_layout;
      // findViewById searches the root and all its descendants, so a matching id anywhere in the
      // tree passes.
      TitleBarView includeTitleBarLayout = rootView.findViewById(R.id.include_title_bar_layout);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = rootView.findViewById(R.id.ll_check_all);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_desk_action;
      LinearLayout llDeskAction = rootView.findViewById(R.id.ll_desk_action);
      if (llDeskAction == null) {
        break missingId;
      }

      id = R.id.recyclerView_desk;
      RecyclerView recyclerViewDesk = rootView.findViewById(R.id.recyclerView_desk);
      if (recyclerViewDesk == null) {
        break missingId;
      }

      id = R.id.recyclerView_desk_type;
      RecyclerView recyclerViewDeskType = rootView.findViewById(R.id.recyclerView_desk_type);
      if (recyclerViewDeskType == null) {
        break missingId;
      }

      id = R.id.rl_desk_top;
      RelativeLayout rlDeskTop = rootView.findViewById(R.id.rl_desk_top);
      if (rlDeskTop == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_desk;
      TextView tvBindDesk = rootView.findViewById(R.id.tv_bind_desk);
      if (tvBindDesk == null) {
        break missingId;
      }

      id = R.id.tv_unbind_dsek;
      TextView tvUnbindDsek = rootView.findViewById(R.id.tv_unbind_dsek);
      if (tvUnbindDsek == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if every
      // child was found.
      return new ActivityBindDeskPadBinding((RelativeLayout) rootView, includeTitleBarLayout,
          ivCheck, llCheckAll, llDeskAction, recyclerViewDesk, recyclerViewDeskType, rlDeskTop,
          smartRefreshLayout, tvBindDesk, tvUnbindDsek, viewLine);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_check yields a message
    // ending in :id/iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
