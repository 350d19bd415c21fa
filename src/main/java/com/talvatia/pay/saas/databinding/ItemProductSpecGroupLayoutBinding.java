/*
 * Holds typed references to the views of the item_product_spec_group_layout layout so callers
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by ID and creates the instance through
 * the private constructor. An already inflated view can be handed to bind directly. The fields are
 * final, so a binding points at the same views for its whole life, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NewProductSpecView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemProductSpecGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final FlexboxLayout selectItemsFlexLayout;

  /**
   * A custom NewProductSpecView; bind casts the view found under R.id.specItemGroup to this type,
   * so a layout that declares another view class there throws ClassCastException.
   */
  @NonNull
  public final NewProductSpecView specItemGroup;

  @NonNull
  public final View specLineView;

  @NonNull
  public final TextView specNameTv;

  private ItemProductSpecGroupLayoutBinding(@NonNull
  ConstraintLayout rootView, @NonNull
  TextView errorTv, @NonNull
  TextView resetBtn, @NonNull
  FlexboxLayout selectItemsFlexLayout, @NonNull
  NewProductSpecView specItemGroup, @NonNull
  View specLineView, @NonNull
  TextView specNameTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.resetBtn = resetBtn;
    this.selectItemsFlexLayout = selectItemsFlexLayout;
    this.specItemGroup = specItemGroup;
    this.specLineView = specLineView;
    this.specNameTv = specNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecGroupLayoutBinding inflate(@NonNull
  LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecGroupLayoutBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create layout params suited to that
    // parent, and the adding is left to the explicit addView below. If attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View view = inflater.inflate(R.layout.item_product_spec_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemProductSpecGroupLayoutBinding bind(@NonNull
  View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path, and id
    // still holds the ID being searched. The message therefore names the first missing view in
    // this check order: if both resetBtn and specNameTv are absent, resetBtn is reported.
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = (TextView) rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = (TextView) rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.selectItemsFlexLayout;
      FlexboxLayout selectItemsFlexLayout = (FlexboxLayout) rootView.findViewById(id);
      if (selectItemsFlexLayout == null) {
        break missingId;
      }

      id = R.id.specItemGroup;
      NewProductSpecView specItemGroup = (NewProductSpecView) rootView.findViewById(id);
      if (specItemGroup == null) {
        break missingId;
      }

      id = R.id.specLineView;
      View specLineView = rootView.findViewById(id);
      if (specLineView == null) {
        break missingId;
      }

      id = R.id.specNameTv;
      TextView specNameTv = (TextView) rootView.findViewById(id);
      if (specNameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ItemProductSpecGroupLayoutBinding((ConstraintLayout) rootView, errorTv, resetBtn,
          selectItemsFlexLayout, specItemGroup, specLineView, specNameTv);
    }
    // This point is reached only through a break. It turns the numeric id into its full resource
    // name, in the package:id/entry form, so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
