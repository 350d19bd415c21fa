/*
 * Binds the item_transfer_product_count layout, a RelativeLayout root containing an AmountView and
 * a TextView. Inflation and binding are split so that bind can wrap a view created elsewhere, and
 * inflate always finishes by calling bind. Construction succeeds only after both child ids
 * resolve; otherwise a NullPointerException names the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.amountView.AmountView;

public final class ItemTransferProductCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id like the text view; a view of another class under this id would fail the generic
   * findViewById assignment with ClassCastException.
   */
  @NonNull
  public final AmountView amountView;

  @NonNull
  public final TextView productNameTv;

  private ItemTransferProductCountBinding(@NonNull RelativeLayout rootView,
      @NonNull AmountView amountView, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the RelativeLayout root; the inflater would
    // return the parent instead if attachment were requested here.
    View root = inflater.inflate(R.layout.item_transfer_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferProductCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.amountView;
      AmountView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // The root cast succeeds only when the bound view is a RelativeLayout.
      return new ItemTransferProductCountBinding((RelativeLayout) rootView, amountView,
          productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
