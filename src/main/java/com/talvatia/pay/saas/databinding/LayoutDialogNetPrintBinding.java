/*
 * Binds a dialog layout with a LinearLayout root to an image view, a NoDataView, a RecyclerView
 * and a SmartRefreshLayout. inflate builds the tree and passes the root to bind, which resolves
 * the four ids in order and throws for the first absent one. The binding only hands out the views.
 * Any adapter for the RecyclerView, or refresh listener, must be set by the caller through these
 * fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutDialogNetPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView netPrintCloseIv;

  @NonNull
  public final NoDataView netPrintNoDataView;

  @NonNull
  public final RecyclerView netPrintRecyclerView;

  @NonNull
  public final SmartRefreshLayout netPrintSmartRefreshLayout;

  /**
   * Called only from bind once all four lookups have produced views.
   */
  private LayoutDialogNetPrintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView netPrintCloseIv, @NonNull NoDataView netPrintNoDataView,
      @NonNull RecyclerView netPrintRecyclerView,
      @NonNull SmartRefreshLayout netPrintSmartRefreshLayout) {
    this.rootView = rootView;
    this.netPrintCloseIv = netPrintCloseIv;
    this.netPrintNoDataView = netPrintNoDataView;
    this.netPrintRecyclerView = netPrintRecyclerView;
    this.netPrintSmartRefreshLayout = netPrintSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNetPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNetPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater returning the layout's own root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_dialog_net_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNetPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If netPrintRecyclerView is missing, the block is left with id set to
    // R.id.netPrintRecyclerView, and the close icon and NoDataView already found are dropped.
    missingId: {
      id = R.id.netPrintCloseIv;
      ImageView netPrintCloseIv = rootView.findViewById(id);
      if (netPrintCloseIv == null) {
        break missingId;
      }

      id = R.id.netPrintNoDataView;
      NoDataView netPrintNoDataView = rootView.findViewById(id);
      if (netPrintNoDataView == null) {
        break missingId;
      }

      id = R.id.netPrintRecyclerView;
      RecyclerView netPrintRecyclerView = rootView.findViewById(id);
      if (netPrintRecyclerView == null) {
        break missingId;
      }

      id = R.id.netPrintSmartRefreshLayout;
      SmartRefreshLayout netPrintSmartRefreshLayout = rootView.findViewById(id);
      if (netPrintSmartRefreshLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only at run time, and a root of another type throws
      // ClassCastException.
      return new LayoutDialogNetPrintBinding((LinearLayout) rootView, netPrintCloseIv,
          netPrintNoDataView, netPrintRecyclerView, netPrintSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
