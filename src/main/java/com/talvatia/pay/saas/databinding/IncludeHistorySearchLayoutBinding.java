/*
 * Inflates or binds the history-search layout and exposes its root LinearLayout, a status Spinner,
 * a text field and a delete ImageView as final fields. Callers either use inflate, which builds
 * the view tree from the layout resource and then calls bind, or call bind directly on a tree that
 * is already inflated. bind looks up each child by id and fails fast if any is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncludeHistorySearchLayoutBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final Spinner orderStatusSpinner;

  @NotNull
  public final EditText searchEt;

  @NotNull
  public final ImageView searchIvDelete;

  private IncludeHistorySearchLayoutBinding(@NotNull LinearLayout rootView,
      @NotNull Spinner orderStatusSpinner, @NotNull EditText searchEt,
      @NotNull ImageView searchIvDelete) {
    this.rootView = rootView;
    this.orderStatusSpinner = orderStatusSpinner;
    this.searchEt = searchEt;
    this.searchIvDelete = searchIvDelete;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static IncludeHistorySearchLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static IncludeHistorySearchLayoutBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by hand below, so the returned root
    // is always the inflated layout itself, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_history_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static IncludeHistorySearchLayoutBinding bind(@NotNull View rootView) {
    // id always holds the id looked up last, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.orderStatusSpinner;
      Spinner orderStatusSpinner = rootView.findViewById(id);
      if (orderStatusSpinner == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = rootView.findViewById(id);
      if (searchIvDelete == null) {
        break missingId;
      }

      return new IncludeHistorySearchLayoutBinding((LinearLayout) rootView, orderStatusSpinner,
          searchEt, searchIvDelete);
    }
    // Example: if search_et is absent, the break leaves id at R.id.search_et and the message ends
    // with its resource name, id/search_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
