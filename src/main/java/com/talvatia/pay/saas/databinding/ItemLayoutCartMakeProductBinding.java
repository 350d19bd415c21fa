/*
 * Gives typed access to the five child views of the item_layout_cart_make_product layout: three
 * TextViews, an ImageView and a plain View. Both inflate paths feed the inflated root to bind,
 * which looks each child up in field order and builds an instance only when all five exist. The
 * first absent id aborts the lookups and is reported by name in a NullPointerException, so
 * renaming or removing an id in the layout makes every caller fail at bind time.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartMakeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartMakeProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView deleteIv, @NonNull TextView errorTv,
      @NonNull View lineView, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.errorTv = errorTv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns the row root itself, which bind needs; a non-null
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_layout_cart_make_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.countTv;
      // findViewById checks rootView itself and then searches all its descendants, so a matching
      // id anywhere in the row satisfies the lookup.
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      // lineView is typed as a plain View, so any view class carrying that id passes.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      return new ItemLayoutCartMakeProductBinding((LinearLayout) rootView, countTv, deleteIv,
          errorTv, lineView, productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
