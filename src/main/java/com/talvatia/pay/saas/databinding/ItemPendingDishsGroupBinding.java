/*
 * Wraps the item_pending_dishs_group layout in typed references to its views. Either inflate
 * overload builds the view tree from that layout resource and passes its root to bind. bind looks
 * up seven child views by id and stores them in final fields alongside the root. The instance
 * keeps no other state: callers fill the row through the public fields and place it through
 * getRoot. If the layout lacks any of the required ids, bind throws instead of returning a partial
 * binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemPendingDishsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carishNameTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView productCountTv;

  /**
   * Declared as the app's own ListViewForScrollView, so the view under this id in the layout must
   * be that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView productListView;

  @NonNull
  public final TextView productTotalAmtTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView timeTv;

  private ItemPendingDishsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carishNameTv, @NonNull TextView orderNoTv,
      @NonNull TextView productCountTv, @NonNull ListViewForScrollView productListView,
      @NonNull TextView productTotalAmtTv, @NonNull ImageView selectIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.carishNameTv = carishNameTv;
    this.orderNoTv = orderNoTv;
    this.productCountTv = productCountTv;
    this.productListView = productListView;
    this.productTotalAmtTv = productTotalAmtTv;
    this.selectIv = selectIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingDishsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays unattached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingDishsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params for the root. The addView call below does the attaching, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pending_dishs_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingDishsGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.carishNameTv;
      TextView carishNameTv = (TextView) rootView.findViewById(id);
      if (carishNameTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = (TextView) rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = (TextView) rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = (ListViewForScrollView) rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.productTotalAmtTv;
      TextView productTotalAmtTv = (TextView) rootView.findViewById(id);
      if (productTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = (ImageView) rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view. The root itself must be a LinearLayout
      // for this cast to pass.
      return new ItemPendingDishsGroupBinding((LinearLayout) rootView, carishNameTv, orderNoTv,
          productCountTv, productListView, productTotalAmtTv, selectIv, timeTv);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if only
    // timeTv is absent, the message names that id. When several views are missing, the message
    // names the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
