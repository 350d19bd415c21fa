/*
 * Inflates or binds the product search layout and exposes its RelativeLayout root, the delete and
 * search icons, the text field, and the root a second time as searchLayout. inflate builds the
 * tree and calls bind. bind finds three children by id, throws naming the first missing one, and
 * fills searchLayout from the root without a lookup.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncludeSearchProductLayoutBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final ImageView searchDeleteIv;

  @NotNull
  public final EditText searchEt;

  @NotNull
  public final ImageView searchIv;

  @NotNull
  public final RelativeLayout searchLayout;

  private IncludeSearchProductLayoutBinding(@NotNull RelativeLayout rootView,
      @NotNull ImageView searchDeleteIv, @NotNull EditText searchEt, @NotNull ImageView searchIv,
      @NotNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.searchDeleteIv = searchDeleteIv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static IncludeSearchProductLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static IncludeSearchProductLayoutBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; addView attaches it
    // afterwards, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_search_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static IncludeSearchProductLayoutBinding bind(@NotNull View rootView) {
    // Tracks the id of the current lookup so the message below can name the one that returned
    // null.
    int id;
    missingId: {
      id = R.id.searchDeleteIv;
      ImageView searchDeleteIv = rootView.findViewById(id);
      if (searchDeleteIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      // The root is the searchLayout view itself, so the field and getRoot return the same object;
      // a root that is not a RelativeLayout makes this cast throw.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      return new IncludeSearchProductLayoutBinding((RelativeLayout) rootView, searchDeleteIv,
          searchEt, searchIv, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
