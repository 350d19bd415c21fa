/*
 * Binds layout_main_tips_start_dining, holding only its LinearLayout root, so the class just
 * inflates or wraps that view and offers it through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutMainTipsStartDiningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMainTipsStartDiningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTipsStartDiningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTipsStartDiningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. The optional addView
    // that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_main_tips_start_dining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTipsStartDiningBinding bind(@NonNull View rootView) {
    // No child lookup exists to catch a null argument, so it is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new LayoutMainTipsStartDiningBinding((LinearLayout) rootView);
  }
}
