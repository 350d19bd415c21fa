/*
 * Wraps the pay-type list layout, whose only bound child is payTypeRw, a GridViewForScrollView.
 * inflate loads the layout and passes its root to bind, which returns a holder or throws when that
 * child is absent.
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
import com.talvatia.pay.saas.views.GridViewForScrollView;

/** @noinspection ALL */
public final class ViewPayTypeListBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot exposes it, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 支付方式
   */
  @NonNull
  public final GridViewForScrollView payTypeRw;

  private ViewPayTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewForScrollView payTypeRw) {
    this.rootView = rootView;
    this.payTypeRw = payTypeRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pay_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayTypeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With only one lookup, the only id the error message can name is payTypeRw.
      id = R.id.payTypeRw;
      GridViewForScrollView payTypeRw = rootView.findViewById(id);
      if (payTypeRw == null) {
        break missingId;
      }

      return new ViewPayTypeListBinding((LinearLayout) rootView, payTypeRw);
    }
    // getResourceName turns the numeric id into its full name, one ending in id/payTypeRw, before
    // the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
