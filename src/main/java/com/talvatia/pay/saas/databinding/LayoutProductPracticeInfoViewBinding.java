/*
 * Binds the layout_product_practice_info_view layout: inflate builds its tree from the resource
 * and bind looks up a Button and a RecyclerView by ID, then wraps them with the ConstraintLayout
 * root. Lookups run in a fixed order, addBtn first, so when both are absent the error names
 * addBtn. Callers reach the views through the final public fields and the root through getRoot().
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutProductPracticeInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final RecyclerView selectPracticeListView;

  private LayoutProductPracticeInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull RecyclerView selectPracticeListView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.selectPracticeListView = selectPracticeListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductPracticeInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not applied against a container and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductPracticeInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root; attachment
    // follows only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_product_practice_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductPracticeInfoViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, getResourceName can turn the failing ID into
    // a readable name for the exception.
    int id;
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.selectPracticeListView;
      RecyclerView selectPracticeListView = rootView.findViewById(id);
      if (selectPracticeListView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutProductPracticeInfoViewBinding((ConstraintLayout) rootView, addBtn,
          selectPracticeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
