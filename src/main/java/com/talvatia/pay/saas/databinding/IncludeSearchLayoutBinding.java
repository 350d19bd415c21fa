/*
 * Inflates or binds the search bar layout and exposes its LinearLayout root, a FrameLayout around
 * the delete control, the text field and two ImageViews. inflate builds the tree from the layout
 * resource and then calls bind. bind checks the four children in declaration order and throws a
 * NullPointerException naming the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncludeSearchLayoutBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final FrameLayout searchDeleteFl;

  @NotNull
  public final EditText searchEt;

  @NotNull
  public final ImageView searchIv;

  @NotNull
  public final ImageView searchIvDelete;

  private IncludeSearchLayoutBinding(@NotNull LinearLayout rootView,
      @NotNull FrameLayout searchDeleteFl, @NotNull EditText searchEt, @NotNull ImageView searchIv,
      @NotNull ImageView searchIvDelete) {
    this.rootView = rootView;
    this.searchDeleteFl = searchDeleteFl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchIvDelete = searchIvDelete;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static IncludeSearchLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static IncludeSearchLayoutBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching, so bind always receives the inflated root;
    // attaching is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static IncludeSearchLayoutBinding bind(@NotNull View rootView) {
    // Updated before each findViewById so that a break leaves it at the id that failed.
    int id;
    missingId: {
      id = R.id.search_delete_fl;
      FrameLayout searchDeleteFl = rootView.findViewById(id);
      if (searchDeleteFl == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = rootView.findViewById(id);
      if (searchIvDelete == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new IncludeSearchLayoutBinding((LinearLayout) rootView, searchDeleteFl, searchEt,
          searchIv, searchIvDelete);
    }
    // Example: a tree holding search_delete_fl and search_et but no searchIv breaks on the third
    // lookup, and the message ends with the resource name id/searchIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
