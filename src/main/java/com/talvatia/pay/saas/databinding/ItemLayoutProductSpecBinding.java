/*
 * Binds the item_layout_product_spec layout, whose ConstraintLayout root holds a name text, an
 * error text, a reset text view, a flexbox container, a NewProductSpecView group and a plain View.
 * bind resolves all six by id in declaration order and builds the binding only when every one is
 * present. The two inflate overloads create the tree and delegate to bind.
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

public final class ItemLayoutProductSpecBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot returns it with that type and
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final FlexboxLayout selectItemsFlexLayout;

  @NonNull
  public final NewProductSpecView specItemGroup;

  /**
   * Declared as plain View, so the lookup in bind accepts any widget type under this id.
   */
  @NonNull
  public final View specLineView;

  @NonNull
  public final TextView specNameTv;

  private ItemLayoutProductSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTv, @NonNull TextView resetBtn,
      @NonNull FlexboxLayout selectItemsFlexLayout, @NonNull NewProductSpecView specItemGroup,
      @NonNull View specLineView, @NonNull TextView specNameTv) {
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

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached and must be added to a
   * container by the caller.
   */
  @NonNull
  public static ItemLayoutProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductSpecBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.selectItemsFlexLayout;
      FlexboxLayout selectItemsFlexLayout = rootView.findViewById(id);
      if (selectItemsFlexLayout == null) {
        break missingId;
      }

      // Because the local is typed NewProductSpecView, the generic findViewById result is cast to
      // it. A view of another class with this id therefore throws ClassCastException here rather
      // than taking the break.
      id = R.id.specItemGroup;
      NewProductSpecView specItemGroup = rootView.findViewById(id);
      if (specItemGroup == null) {
        break missingId;
      }

      id = R.id.specLineView;
      View specLineView = rootView.findViewById(id);
      if (specLineView == null) {
        break missingId;
      }

      // Last of six checks. If, say, errorTv and resetBtn are present but selectItemsFlexLayout is
      // absent, the block already exited at the third check and this line is never reached.
      id = R.id.specNameTv;
      TextView specNameTv = rootView.findViewById(id);
      if (specNameTv == null) {
        break missingId;
      }

      return new ItemLayoutProductSpecBinding((ConstraintLayout) rootView, errorTv, resetBtn,
          selectItemsFlexLayout, specItemGroup, specLineView, specNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
