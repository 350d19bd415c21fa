/*
 * Gives typed access to two child views of the od_fragment_receive_order resource, a
 * RelativeLayout and a FlycoTabLayout CommonTabLayout, under a ConstraintLayout root. inflate
 * builds the tree and bind looks the two up by id, returning an instance or throwing for the first
 * one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class OdFragmentReceiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout titleBaseView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  private OdFragmentReceiveOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout titleBaseView, @NonNull CommonTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.titleBaseView = titleBaseView;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back this layout's root, which bind needs; attaching
    // happens separately.
    View root = inflater.inflate(R.layout.od_fragment_receive_order, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, as addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // R.id.titleBaseView and R.id.typeTabLayout are the same constants
      // OdFragmentOrderTypeBinding looks up with the same types, so any ConstraintLayout tree
      // holding both passes here; bind does not check which layout was inflated.
      return new OdFragmentReceiveOrderBinding((ConstraintLayout) rootView, titleBaseView,
          typeTabLayout);
    }
    // Example: with titleBaseView present and typeTabLayout absent, id holds R.id.typeTabLayout
    // and the message ends in "id/typeTabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
