/*
 * Holds the views of a row whose root LinearLayout contains nine TextViews, so an adapter can fill
 * and wire them without repeated lookups. Both inflate overloads read the row layout and pass its
 * root to bind, and bind can also be called directly on an existing view. bind looks up each
 * TextView by ID in a fixed order, stores the root in two fields, and builds the holder. If any
 * TextView is missing, it throws a NullPointerException naming the first absent ID.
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

public final class RecyclerNetPrintStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cutTypeTv;

  @NonNull
  public final TextView netPrintStatusItemIpTv;

  @NonNull
  public final TextView netPrintStatusItemIsConnectTv;

  /**
   * This refers to the same LinearLayout as rootView, so changes to it, such as visibility or
   * click listeners, apply to the whole row.
   */
  @NonNull
  public final LinearLayout netPrintStatusItemLL;

  @NonNull
  public final TextView netPrintStatusItemModifyTv;

  @NonNull
  public final TextView netPrintStatusItemNameTv;

  @NonNull
  public final TextView netPrintStatusItemSnTv;

  @NonNull
  public final TextView netPrintStatusItemTestTv;

  @NonNull
  public final TextView netPrintStatusItemTitleTv;

  @NonNull
  public final TextView netPrintStatusItemUnbindTv;

  private RecyclerNetPrintStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cutTypeTv, @NonNull TextView netPrintStatusItemIpTv,
      @NonNull TextView netPrintStatusItemIsConnectTv, @NonNull LinearLayout netPrintStatusItemLL,
      @NonNull TextView netPrintStatusItemModifyTv, @NonNull TextView netPrintStatusItemNameTv,
      @NonNull TextView netPrintStatusItemSnTv, @NonNull TextView netPrintStatusItemTestTv,
      @NonNull TextView netPrintStatusItemTitleTv, @NonNull TextView netPrintStatusItemUnbindTv) {
    this.rootView = rootView;
    this.cutTypeTv = cutTypeTv;
    this.netPrintStatusItemIpTv = netPrintStatusItemIpTv;
    this.netPrintStatusItemIsConnectTv = netPrintStatusItemIsConnectTv;
    this.netPrintStatusItemLL = netPrintStatusItemLL;
    this.netPrintStatusItemModifyTv = netPrintStatusItemModifyTv;
    this.netPrintStatusItemNameTv = netPrintStatusItemNameTv;
    this.netPrintStatusItemSnTv = netPrintStatusItemSnTv;
    this.netPrintStatusItemTestTv = netPrintStatusItemTestTv;
    this.netPrintStatusItemTitleTv = netPrintStatusItemTitleTv;
    this.netPrintStatusItemUnbindTv = netPrintStatusItemUnbindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNetPrintStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNetPrintStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, because attachToRoot is false; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_net_print_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNetPrintStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in this order: cutTypeTv, Ip, IsConnect, Modify, Name, Sn, Test, Title,
    // Unbind. Each break leaves id at the failed lookup, so if both netPrintStatusItemSnTv and
    // netPrintStatusItemTestTv were missing, only the Sn ID would appear in the message.
    missingId: {
      id = R.id.cutTypeTv;
      TextView cutTypeTv = rootView.findViewById(id);
      if (cutTypeTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemIpTv;
      TextView netPrintStatusItemIpTv = rootView.findViewById(id);
      if (netPrintStatusItemIpTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemIsConnectTv;
      TextView netPrintStatusItemIsConnectTv = rootView.findViewById(id);
      if (netPrintStatusItemIsConnectTv == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup or missing-ID check, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout netPrintStatusItemLL = (LinearLayout) rootView;

      id = R.id.netPrintStatusItemModifyTv;
      TextView netPrintStatusItemModifyTv = rootView.findViewById(id);
      if (netPrintStatusItemModifyTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemNameTv;
      TextView netPrintStatusItemNameTv = rootView.findViewById(id);
      if (netPrintStatusItemNameTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemSnTv;
      TextView netPrintStatusItemSnTv = rootView.findViewById(id);
      if (netPrintStatusItemSnTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemTestTv;
      TextView netPrintStatusItemTestTv = rootView.findViewById(id);
      if (netPrintStatusItemTestTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemTitleTv;
      TextView netPrintStatusItemTitleTv = rootView.findViewById(id);
      if (netPrintStatusItemTitleTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemUnbindTv;
      TextView netPrintStatusItemUnbindTv = rootView.findViewById(id);
      if (netPrintStatusItemUnbindTv == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so rootView and netPrintStatusItemLL always
      // refer to the same view.
      return new RecyclerNetPrintStatusItemBinding((LinearLayout) rootView, cutTypeTv,
          netPrintStatusItemIpTv, netPrintStatusItemIsConnectTv, netPrintStatusItemLL,
          netPrintStatusItemModifyTv, netPrintStatusItemNameTv, netPrintStatusItemSnTv,
          netPrintStatusItemTestTv, netPrintStatusItemTitleTv, netPrintStatusItemUnbindTv);
    }
    // Runs only after a break above and converts the numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
