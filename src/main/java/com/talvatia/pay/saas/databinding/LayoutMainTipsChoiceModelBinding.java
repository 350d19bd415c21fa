/*
 * Binds layout_main_tips_choice_model, whose binding keeps only the LinearLayout root and no child
 * references, so bind needs just a null check and a cast.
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

public final class LayoutMainTipsChoiceModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMainTipsChoiceModelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTipsChoiceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTipsChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives bind the layout root rather than the parent. A later
    // addView happens only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_tips_choice_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTipsChoiceModelBinding bind(@NonNull View rootView) {
    // With no child lookups in this method, this check is what rejects a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root element is not a LinearLayout.
    return new LayoutMainTipsChoiceModelBinding((LinearLayout) rootView);
  }
}
