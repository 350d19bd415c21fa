/*
 * Gives typed access to the views of layout_spec_item_package_view: a RelativeLayout root holding
 * a RoundImageView, a nested RelativeLayout and three TextViews. inflate creates the tree, and
 * bind resolves each child by id in a fixed order. It abandons the search at the first null and
 * throws a NullPointerException whose message carries that view's resource name. A successful bind
 * yields a binding whose fields are final and set once in the constructor.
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
import com.talvatia.pay.saas.views.RoundImageView;

public final class LayoutSpecItemPackageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's RoundImageView. If the view under iv_product is some other class, the cast
   * in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundImageView ivProduct;

  @NonNull
  public final RelativeLayout rlProductTop;

  @NonNull
  public final TextView tvProductChoiceCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  private LayoutSpecItemPackageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivProduct, @NonNull RelativeLayout rlProductTop,
      @NonNull TextView tvProductChoiceCount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNum) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.rlProductTop = rlProductTop;
    this.tvProductChoiceCount = tvProductChoiceCount;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecItemPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecItemPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout root and not parent; attaching, when requested,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spec_item_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecItemPackageViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // All five lookups share one id variable. For example, if tv_product_name is absent, id equals
    // R.id.tv_product_name at the break and the message names that view.
    missingId: {
      id = R.id.iv_product;
      RoundImageView ivProduct = (RoundImageView) rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rl_product_top;
      RelativeLayout rlProductTop = (RelativeLayout) rootView.findViewById(id);
      if (rlProductTop == null) {
        break missingId;
      }

      id = R.id.tv_product_choice_count;
      TextView tvProductChoiceCount = (TextView) rootView.findViewById(id);
      if (tvProductChoiceCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = (TextView) rootView.findViewById(id);
      if (tvProductNum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout.
      return new LayoutSpecItemPackageViewBinding((RelativeLayout) rootView, ivProduct, rlProductTop,
          tvProductChoiceCount, tvProductName, tvProductNum);
    }
    // Runs only after a break; the name is resolved from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
