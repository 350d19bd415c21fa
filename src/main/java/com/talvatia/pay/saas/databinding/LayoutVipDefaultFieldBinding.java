/*
 * Gives typed access to the two child views of the layout_vip_default_field resource. Both inflate
 * overloads build the view tree and hand its root to bind, which finds each child by id and either
 * returns an instance holding them or throws for the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutVipDefaultFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defineTitleTv;

  @NonNull
  public final TextView defineTv;

  private LayoutVipDefaultFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defineTitleTv, @NonNull TextView defineTv) {
    this.rootView = rootView;
    this.defineTitleTv = defineTitleTv;
    this.defineTv = defineTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipDefaultFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipDefaultFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's own root, not the parent; a given parent
    // still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.layout_vip_default_field, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipDefaultFieldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.defineTitleTv;
      TextView defineTitleTv = rootView.findViewById(id);
      if (defineTitleTv == null) {
        break missingId;
      }

      id = R.id.defineTv;
      TextView defineTv = rootView.findViewById(id);
      if (defineTv == null) {
        break missingId;
      }

      return new LayoutVipDefaultFieldBinding((RelativeLayout) rootView, defineTitleTv, defineTv);
    }
    // Example: with defineTitleTv present and defineTv absent, id still holds R.id.defineTv, so
    // the message ends in that entry's full name, such as "...:id/defineTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
