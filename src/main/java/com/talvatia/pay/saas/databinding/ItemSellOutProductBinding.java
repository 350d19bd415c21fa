/*
 * Exposes the four TextViews of the item_sell_out_product row (cancelTv, countTv, productNameTv
 * and unintTv) plus its LinearLayout root. inflate builds the tree and hands the root to bind.
 * bind checks each id in turn and either returns a fully populated holder or throws, naming the
 * first id it could not find.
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

public final class ItemSellOutProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView unintTv;

  /**
   * Reachable only through bind, so the four TextView fields are never null once a binding exists.
   */
  private ItemSellOutProductBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView countTv, @NonNull TextView productNameTv, @NonNull TextView unintTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.countTv = countTv;
    this.productNameTv = productNameTv;
    this.unintTv = unintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellOutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellOutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but attachToRoot is false, so the return value is the row
    // itself; attachment to parent is done by addView only when requested.
    View root = inflater.inflate(R.layout.item_sell_out_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellOutProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    // With four required views, a row missing both countTv and unintTv reports only countTv,
    // because the chain stops at the first null.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.unintTv;
      TextView unintTv = rootView.findViewById(id);
      if (unintTv == null) {
        break missingId;
      }

      return new ItemSellOutProductBinding((LinearLayout) rootView, cancelTv, countTv,
          productNameTv, unintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
