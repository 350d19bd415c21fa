/*
 * Binds item_layout_product_spec_package, a ConstraintLayout root holding an error text, a flexbox
 * container, a ProductSpecPackageView group and a name text. bind looks up the four views in the
 * order errorTv, selectItemsFlexLayout, specItemGroup, specNameTv and throws a
 * NullPointerException naming the first missing resource. Both inflate overloads end there. Unlike
 * ItemLayoutProductSpecBinding it has no resetBtn or specLineView, so bind asks for only these
 * four ids.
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
import com.talvatia.pay.saas.views.ProductSpecPackageView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemLayoutProductSpecPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final FlexboxLayout selectItemsFlexLayout;

  @NonNull
  public final ProductSpecPackageView specItemGroup;

  @NonNull
  public final TextView specNameTv;

  /**
   * Called only from bind with views already checked non-null, so the fields never hold null.
   */
  private ItemLayoutProductSpecPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTv, @NonNull FlexboxLayout selectItemsFlexLayout,
      @NonNull ProductSpecPackageView specItemGroup, @NonNull TextView specNameTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.selectItemsFlexLayout = selectItemsFlexLayout;
    this.specItemGroup = specItemGroup;
    this.specNameTv = specNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductSpecPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are dropped, and
    // the container that later adds it supplies the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductSpecPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_spec_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductSpecPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.selectItemsFlexLayout;
      FlexboxLayout selectItemsFlexLayout = rootView.findViewById(id);
      if (selectItemsFlexLayout == null) {
        break missingId;
      }

      // The id must name a ProductSpecPackageView here; a view of another class with this id fails
      // the implicit cast from findViewById with ClassCastException.
      id = R.id.specItemGroup;
      ProductSpecPackageView specItemGroup = rootView.findViewById(id);
      if (specItemGroup == null) {
        break missingId;
      }

      id = R.id.specNameTv;
      TextView specNameTv = rootView.findViewById(id);
      if (specNameTv == null) {
        break missingId;
      }

      return new ItemLayoutProductSpecPackageBinding((ConstraintLayout) rootView, errorTv,
          selectItemsFlexLayout, specItemGroup, specNameTv);
    }
    // id still holds the lookup that failed. For example, a layout lacking specNameTv yields a
    // message carrying that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
