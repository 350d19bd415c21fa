/*
 * Binds item_ip_adapter: a LinearLayout root holding confirmTextView, deviceSnTv and ipTextView.
 * inflate creates the row without letting the inflater attach it. bind resolves the three
 * TextViews in that order and throws a NullPointerException naming the first missing ID.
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

public final class ItemIpAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView deviceSnTv;

  @NonNull
  public final TextView ipTextView;

  private ItemIpAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTextView, @NonNull TextView deviceSnTv,
      @NonNull TextView ipTextView) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
    this.deviceSnTv = deviceSnTv;
    this.ipTextView = ipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ip_adapter, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the row has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if deviceSnTv is absent, id equals R.id.deviceSnTv at the break, and the
      // earlier success of confirmTextView has no effect on the message.
      id = R.id.confirmTextView;
      TextView confirmTextView = rootView.findViewById(R.id.confirmTextView);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.deviceSnTv;
      TextView deviceSnTv = rootView.findViewById(R.id.deviceSnTv);
      if (deviceSnTv == null) {
        break missingId;
      }

      id = R.id.ipTextView;
      TextView ipTextView = rootView.findViewById(R.id.ipTextView);
      if (ipTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemIpAdapterBinding((LinearLayout) rootView, confirmTextView, deviceSnTv,
          ipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
