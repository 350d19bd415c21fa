/*
 * Gives typed access to the views of the od_include_listview layout. inflate builds the layout's
 * view tree and hands its root to bind, which looks up five required child views by id and stores
 * them in final fields; bind can also be called on a tree inflated elsewhere. Lookups run in a
 * fixed order, and the first one that returns null ends the search with a NullPointerException
 * naming that id, so a binding object exists only when every view was found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class OdIncludeListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final LinearLayout reconnectLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private OdIncludeListviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView connectTv,
      @NonNull ListView listView, @NonNull NoDataView noDataView,
      @NonNull LinearLayout reconnectLayout, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.connectTv = connectTv;
    this.listView = listView;
    this.noDataView = noDataView;
    this.reconnectLayout = reconnectLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdIncludeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdIncludeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without adding it; adding happens below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.od_include_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdIncludeListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.connectTv;
      TextView connectTv = rootView.findViewById(id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.reconnectLayout;
      LinearLayout reconnectLayout = rootView.findViewById(id);
      if (reconnectLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new OdIncludeListviewBinding((RelativeLayout) rootView, connectTv, listView, noDataView,
          reconnectLayout, smartRefreshLayout);
    }
    // The full name reads like "com.talvatia.pay.saas:id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
