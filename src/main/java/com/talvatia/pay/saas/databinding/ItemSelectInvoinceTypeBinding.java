/*
 * Wraps the item_select_invoince_type layout, a RelativeLayout row with three TextViews and one
 * ImageView, in a holder of typed references. inflate creates the tree from the resource and
 * always routes the root through bind. bind checks all four ids before the private constructor
 * runs, so a returned binding never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 发票类型
 */
public final class ItemSelectInvoinceTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView invoiceFySpbmTv;

  @NonNull
  public final TextView invoiceTypeNameTv;

  @NonNull
  public final TextView invoiceTypeRateTv;

  @NonNull
  public final ImageView selectIv;

  private ItemSelectInvoinceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView invoiceFySpbmTv, @NonNull TextView invoiceTypeNameTv,
      @NonNull TextView invoiceTypeRateTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.invoiceFySpbmTv = invoiceFySpbmTv;
    this.invoiceTypeNameTv = invoiceTypeNameTv;
    this.invoiceTypeRateTv = invoiceTypeRateTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectInvoinceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectInvoinceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root while
    // returning the root itself; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_invoince_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectInvoinceTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    // Four lookups share one exit: whichever returns null first leaves its id in id. For example,
    // a missing invoiceTypeRateTv stops the chain before selectIv is searched.
    missingId: {
      id = R.id.invoiceFySpbmTv;
      TextView invoiceFySpbmTv = rootView.findViewById(id);
      if (invoiceFySpbmTv == null) {
        break missingId;
      }

      id = R.id.invoiceTypeNameTv;
      TextView invoiceTypeNameTv = rootView.findViewById(id);
      if (invoiceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.invoiceTypeRateTv;
      TextView invoiceTypeRateTv = rootView.findViewById(id);
      if (invoiceTypeRateTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // findViewById is generic, so the cast to ImageView happens at this assignment; a view with
      // this id of another class throws ClassCastException rather than reaching the missing-id
      // message.
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      return new ItemSelectInvoinceTypeBinding((RelativeLayout) rootView, invoiceFySpbmTv,
          invoiceTypeNameTv, invoiceTypeRateTv, selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
