/*
 * Binds the activity_open_desk_pad layout, a RelativeLayout root with a TitleBarView, two
 * RecyclerViews, a nested RelativeLayout, a SmartRefreshLayout and a plain View. inflate loads the
 * layout and hands it to bind, which resolves the six ids in order. bind either constructs the
 * binding or throws, naming the first id that is absent. No adapters, layout managers or refresh
 * listeners are set here; the binding only exposes the views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOpenDeskPadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id include_title_bar_layout; the field name drops the underscores and
   * camel-cases the rest.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView recyclerViewDesk;

  @NonNull
  public final RecyclerView recyclerViewDeskType;

  @NonNull
  public final RelativeLayout rlDeskTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as plain View, so a view of any class with the id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ActivityOpenDeskPadBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull RecyclerView recyclerViewDesk,
      @NonNull RecyclerView recyclerViewDeskType, @NonNull RelativeLayout rlDeskTop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.recyclerViewDesk = recyclerViewDesk;
    this.recyclerViewDeskType = recyclerViewDeskType;
    this.rlDeskTop = rlDeskTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenDeskPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenDeskPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_open_desk_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenDeskPadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_desk;
      RecyclerView recyclerViewDesk = rootView.findViewById(id);
      if (recyclerViewDesk == null) {
        break missingId;
      }

      id = R.id.recyclerView_desk_type;
      RecyclerView recyclerViewDeskType = rootView.findViewById(id);
      if (recyclerViewDeskType == null) {
        break missingId;
      }

      id = R.id.rl_desk_top;
      RelativeLayout rlDeskTop = rootView.findViewById(id);
      if (rlDeskTop == null) {
        break missingId;
      }

      // SmartRefreshLayout comes from the com.scwang.smartrefresh package. A view with this id of
      // another class fails here with ClassCastException rather than the missing-view exception.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The two RecyclerView arguments share a type,
      // so recyclerViewDesk must stay before recyclerViewDeskType to match the constructor.
      return new ActivityOpenDeskPadBinding((RelativeLayout) rootView, includeTitleBarLayout,
          recyclerViewDesk, recyclerViewDeskType, rlDeskTop, smartRefreshLayout, viewLine);
    }
    // Example: with view_line absent, the first five lookups pass, id is R.id.view_line at the
    // break, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
