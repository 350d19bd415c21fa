/*
 * Binds the item_seclect_product layout, a RelativeLayout root with a CheckBox and three
 * TextViews, to typed fields. The inflate overloads create the views and delegate to bind. bind
 * searches the four children by ID in a fixed order and builds the binding through the private
 * constructor. The rlCuspon field is the root itself rather than a looked-up child, so rlCuspon
 * and getRoot share one view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemSeclectProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The CheckBox under R.id.checkRb; the cast in bind fails if the layout puts a different view
   * class there.
   */
  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView productDisAmtTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final RelativeLayout rlCuspon;

  private ItemSeclectProductBinding(@NonNull
  RelativeLayout rootView, @NonNull
  CheckBox checkRb, @NonNull
  TextView countTv, @NonNull
  TextView productDisAmtTv, @NonNull
  TextView productNameTv, @NonNull
  RelativeLayout rlCuspon) {
    this.rootView = rootView;
    this.checkRb = checkRb;
    this.countTv = countTv;
    this.productDisAmtTv = productDisAmtTv;
    this.productNameTv = productNameTv;
    this.rlCuspon = rlCuspon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeclectProductBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeclectProductBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added by
    // addView, and a null parent then throws.
    View view = inflater.inflate(R.layout.item_seclect_product, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemSeclectProductBinding bind(@NonNull
  View rootView) {
    int id;
    // The checks run checkRb, countTv, productDisAmtTv, then productNameTv. A break leaves id at
    // the first one missing, so that is the one named. For example, a layout without countTv fails
    // on countTv regardless of later views.
    missingId: {
      id = R.id.checkRb;
      CheckBox checkRb = (CheckBox) rootView.findViewById(id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.productDisAmtTv;
      TextView productDisAmtTv = (TextView) rootView.findViewById(id);
      if (productDisAmtTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // Reuses the root through a cast instead of a lookup, so no missing-view error can come from
      // rlCuspon. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      // rootView and rlCuspon receive the same object, so changes made through either field act on
      // the same RelativeLayout.
      return new ItemSeclectProductBinding((RelativeLayout) rootView, checkRb, countTv,
          productDisAmtTv, productNameTv, rlCuspon);
    }
    // Reached only through a break; id gives the resource name shown in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
