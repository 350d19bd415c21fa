/*
 * Binds the recycler_cfg_net_print_item layout to six TextView references under a LinearLayout
 * root. Each inflate call creates a new layout instance and a new binding with its own references,
 * so one binding never shares views with another. bind looks up the six TextViews by their
 * underscore-style resource ids, stores them in camel-case fields, and throws a
 * NullPointerException naming the first absent id.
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

public final class RecyclerCfgNetPrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCfgNetPrintArea;

  @NonNull
  public final TextView tvCfgNetPrintIp;

  /**
   * Looked up in bind by R.id.tv_cfg_net_print_modfiy, spelled the same way as that id.
   */
  @NonNull
  public final TextView tvCfgNetPrintModfiy;

  @NonNull
  public final TextView tvCfgNetPrintName;

  @NonNull
  public final TextView tvCfgNetPrintSn;

  @NonNull
  public final TextView tvCfgNetPrintTest;

  private RecyclerCfgNetPrintItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCfgNetPrintArea, @NonNull TextView tvCfgNetPrintIp,
      @NonNull TextView tvCfgNetPrintModfiy, @NonNull TextView tvCfgNetPrintName,
      @NonNull TextView tvCfgNetPrintSn, @NonNull TextView tvCfgNetPrintTest) {
    this.rootView = rootView;
    this.tvCfgNetPrintArea = tvCfgNetPrintArea;
    this.tvCfgNetPrintIp = tvCfgNetPrintIp;
    this.tvCfgNetPrintModfiy = tvCfgNetPrintModfiy;
    this.tvCfgNetPrintName = tvCfgNetPrintName;
    this.tvCfgNetPrintSn = tvCfgNetPrintSn;
    this.tvCfgNetPrintTest = tvCfgNetPrintTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies LayoutParams for the inflated root
    // and is itself left unchanged, so the root can be added to it later.
    View root = inflater.inflate(R.layout.recycler_cfg_net_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order area, ip, modfiy, name, sn, test. If both the ip and sn views are
      // missing, the error names tv_cfg_net_print_ip because it is tried first.
      id = R.id.tv_cfg_net_print_area;
      TextView tvCfgNetPrintArea = rootView.findViewById(id);
      if (tvCfgNetPrintArea == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_ip;
      TextView tvCfgNetPrintIp = rootView.findViewById(id);
      if (tvCfgNetPrintIp == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_modfiy;
      TextView tvCfgNetPrintModfiy = rootView.findViewById(id);
      if (tvCfgNetPrintModfiy == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_name;
      TextView tvCfgNetPrintName = rootView.findViewById(id);
      if (tvCfgNetPrintName == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_sn;
      TextView tvCfgNetPrintSn = rootView.findViewById(id);
      if (tvCfgNetPrintSn == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_test;
      TextView tvCfgNetPrintTest = rootView.findViewById(id);
      if (tvCfgNetPrintTest == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another type that still holds all six
      // ids ends in ClassCastException, not the missing-id error.
      return new RecyclerCfgNetPrintItemBinding((LinearLayout) rootView, tvCfgNetPrintArea,
          tvCfgNetPrintIp, tvCfgNetPrintModfiy, tvCfgNetPrintName, tvCfgNetPrintSn,
          tvCfgNetPrintTest);
    }
    // getResourceName returns the package:type/entry form, so the message ends in
    // id/tv_cfg_net_print_test when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
