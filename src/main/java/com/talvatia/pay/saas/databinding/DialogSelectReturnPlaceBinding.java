/*
 * Binds the dialog_select_return_place layout: a RadioGroup, two RadioButtons, cancel and submit
 * buttons, and a title. inflate inflates the layout and passes its root to bind. bind resolves
 * every child by ID from the root and builds the holder only if all six exist. Otherwise it throws
 * NullPointerException naming the first absent ID in alphabetical order.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSelectReturnPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * blanceRg is the RadioGroup. storeRb and supplierRb are found separately, so callers get the
   * buttons directly without going through the group.
   */
  @NonNull
  public final RadioGroup blanceRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton storeRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RadioButton supplierRb;

  @NonNull
  public final TextView title;

  private DialogSelectReturnPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup blanceRg, @NonNull Button cancelBtn, @NonNull RadioButton storeRb,
      @NonNull Button submitBtn, @NonNull RadioButton supplierRb, @NonNull TextView title) {
    this.rootView = rootView;
    this.blanceRg = blanceRg;
    this.cancelBtn = cancelBtn;
    this.storeRb = storeRb;
    this.submitBtn = submitBtn;
    this.supplierRb = supplierRb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form leaves the root unattached, so the caller must add it to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_return_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // The lookup order is blanceRg, cancelBtn, storeRb, submitBtn, supplierRb, title. For a tree
    // missing only supplierRb, five lookups pass and the sixth is skipped.
    missingId: {
      id = R.id.blanceRg;
      RadioGroup blanceRg = rootView.findViewById(id);
      if (blanceRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.storeRb;
      // findViewById searches the whole subtree, so the radio buttons are found whether they sit
      // inside blanceRg or elsewhere under the root.
      RadioButton storeRb = rootView.findViewById(id);
      if (storeRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.supplierRb;
      RadioButton supplierRb = rootView.findViewById(id);
      if (supplierRb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException even
      // when every child exists.
      return new DialogSelectReturnPlaceBinding((RelativeLayout) rootView, blanceRg, cancelBtn,
          storeRb, submitBtn, supplierRb, title);
    }
    // id holds the failed lookup at this point, so a missing title yields a message ending in the
    // package-qualified ":id/title" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
