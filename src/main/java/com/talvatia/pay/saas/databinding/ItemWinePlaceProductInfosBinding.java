/*
 * Binds the item_wine_place_product_infos layout to seven TextView fields. inflate builds the tree
 * and passes its root to bind. bind finds each TextView by ID in field order and then calls the
 * private constructor; no other state is kept. The root must be a RelativeLayout that holds all
 * seven IDs, otherwise bind throws.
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

public final class ItemWinePlaceProductInfosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadyGetNumTv;

  @NonNull
  public final TextView alreadyGetTitleTv;

  @NonNull
  public final TextView canGetNumTv;

  @NonNull
  public final TextView numTitleTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private: only bind creates instances, and it does so after confirming that every view exists.
   */
  private ItemWinePlaceProductInfosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadyGetNumTv, @NonNull TextView alreadyGetTitleTv,
      @NonNull TextView canGetNumTv, @NonNull TextView numTitleTv, @NonNull TextView numTv,
      @NonNull TextView productNameTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.alreadyGetNumTv = alreadyGetNumTv;
    this.alreadyGetTitleTv = alreadyGetTitleTv;
    this.canGetNumTv = canGetNumTv;
    this.numTitleTv = numTitleTv;
    this.numTv = numTv;
    this.productNameTv = productNameTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the returned view stays
    // the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_wine_place_product_infos, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it names the first absent view and the later
    // lookups are skipped.
    missingId: {
      id = R.id.alreadyGetNumTv;
      TextView alreadyGetNumTv = rootView.findViewById(id);
      if (alreadyGetNumTv == null) {
        break missingId;
      }

      id = R.id.alreadyGetTitleTv;
      TextView alreadyGetTitleTv = rootView.findViewById(id);
      if (alreadyGetTitleTv == null) {
        break missingId;
      }

      id = R.id.canGetNumTv;
      TextView canGetNumTv = rootView.findViewById(id);
      if (canGetNumTv == null) {
        break missingId;
      }

      id = R.id.numTitleTv;
      TextView numTitleTv = rootView.findViewById(id);
      if (numTitleTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemWinePlaceProductInfosBinding((RelativeLayout) rootView, alreadyGetNumTv,
          alreadyGetTitleTv, canGetNumTv, numTitleTv, numTv, productNameTv, unitTv);
    }
    // Example: if numTv is absent, the four lookups before it succeed and id stays R.id.numTv. The
    // message ends with its full resource name, in the form package:id/numTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
