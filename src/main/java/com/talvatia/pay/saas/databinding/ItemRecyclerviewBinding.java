/*
 * Binds the item_recyclerview layout, whose root is itself a RecyclerView with no child lookups.
 * bind checks the view for null, casts it, and stores the same object as both the root and the rv
 * field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import java.util.Objects;

public final class ItemRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private ItemRecyclerviewBinding(@NonNull
  RecyclerView rootView, @NonNull
  RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the view is attached via addView when attachToParent is
    // true, which needs a non-null parent.
    View view = inflater.inflate(R.layout.item_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRecyclerviewBinding bind(@NonNull
  View rootView) {
    // Fails early with a NullPointerException whose message is "rootView" instead of failing later
    // in the cast.
    Objects.requireNonNull(rootView, "rootView");
    RecyclerView rv = (RecyclerView) rootView;

    // The same RecyclerView is passed twice, so rv and getRoot() always return one object.
    return new ItemRecyclerviewBinding(rv, rv);
  }
}
