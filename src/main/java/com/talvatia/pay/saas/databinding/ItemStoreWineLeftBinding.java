/*
 * Holds typed references to the two text views and the LinearLayout root of the
 * item_store_wine_left layout, built either by inflating that layout or by binding a view inflated
 * elsewhere. Both inflate overloads end in bind, which looks up each child by id and throws if any
 * is absent, so every field is non-null once an instance exists.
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

public final class ItemStoreWineLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView numTv;

  /**
   * Refers to the same LinearLayout object as rootView_ and getRoot(), because bind passes the one
   * root view, cast twice.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusTv;

  private ItemStoreWineLeftBinding(@NonNull LinearLayout rootView_, @NonNull TextView numTv,
      @NonNull LinearLayout rootView, @NonNull TextView statusTv) {
    this.rootView_ = rootView_;
    this.numTv = numTv;
    this.rootView = rootView;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemStoreWineLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreWineLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but never attached here; the view is added below only when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_wine_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreWineLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id looked up, so the exception after the block names the first child that
    // findViewById could not find.
    missingId: {
      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new ItemStoreWineLeftBinding((LinearLayout) rootView, numTv, rootLayout, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
