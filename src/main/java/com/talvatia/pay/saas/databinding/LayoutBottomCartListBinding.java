/*
 * Wraps a layout_bottom_cart_list tree with a LinearLayout root that holds a RelativeLayout and a
 * child view, the second of which is exposed through its own nested binding. inflate builds the
 * tree and defers to bind. bind finds both children, wraps the bottomView child with
 * LayoutProductBottomViewPadBinding.bind, and builds the binding only when both lookups succeed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutBottomCartListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the nested binding is kept; the raw View found under ID bottomView is not stored in this
   * class.
   */
  @NonNull
  public final LayoutProductBottomViewPadBinding bottomView;

  @NonNull
  public final RelativeLayout topView;

  private LayoutBottomCartListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutProductBottomViewPadBinding bottomView, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done by hand below, so the returned
    // root is the layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCartListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }
      // The nested bind runs before topView is looked up, so anything it throws comes out before a
      // missing topView could be reported.
      LayoutProductBottomViewPadBinding binding_bottomView = LayoutProductBottomViewPadBinding.bind(bottomView);

      id = R.id.topView;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LayoutBottomCartListBinding((LinearLayout) rootView, binding_bottomView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
