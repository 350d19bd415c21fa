/*
 * Binds the pad product type item, whose RelativeLayout root holds an ImageView, a LinearLayout
 * and a TextView. inflate loads R.layout.item_layout_product_type_pad and calls bind, which
 * resolves the three children by id in order and builds the binding only when all are found,
 * otherwise throwing with the name of the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTypePadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvTypeName;

  private ItemLayoutProductTypePadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearLayout llType, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llType = llType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductTypePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching is done afterwards by addView
   * and then needs a non-null parent.
   */
  @NonNull
  public static ItemLayoutProductTypePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_type_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With lookups in the order iv_type, ll_type, tv_type_name, a layout lacking only tv_type_name
   * leaves id at R.id.tv_type_name when the block is left.
   */
  @NonNull
  public static ItemLayoutProductTypePadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching getRoot's return type.
      return new ItemLayoutProductTypePadBinding((RelativeLayout) rootView, ivType, llType,
          tvTypeName);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
