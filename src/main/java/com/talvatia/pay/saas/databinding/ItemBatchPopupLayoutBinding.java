/*
 * Inflates or binds a batch list item laid out as a LinearLayout with count, date and item
 * TextViews. inflate builds the tree and calls bind. bind finds the three TextViews by id, reuses
 * the root as batchItemLl, and throws a NullPointerException naming the first id it could not
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemBatchPopupLayoutBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView batchCountTv;

  @NotNull
  public final TextView batchDateTv;

  /**
   * Always the same object as the root returned by getRoot.
   */
  @NotNull
  public final LinearLayout batchItemLl;

  @NotNull
  public final TextView batchItemTv;

  private ItemBatchPopupLayoutBinding(@NotNull LinearLayout rootView,
      @NotNull TextView batchCountTv, @NotNull TextView batchDateTv,
      @NotNull LinearLayout batchItemLl, @NotNull TextView batchItemTv) {
    this.rootView = rootView;
    this.batchCountTv = batchCountTv;
    this.batchDateTv = batchDateTv;
    this.batchItemLl = batchItemLl;
    this.batchItemTv = batchItemTv;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemBatchPopupLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemBatchPopupLayoutBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the manual addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_batch_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemBatchPopupLayoutBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.batchCountTv;
      TextView batchCountTv = rootView.findViewById(id);
      if (batchCountTv == null) {
        break missingId;
      }

      id = R.id.batchDateTv;
      TextView batchDateTv = rootView.findViewById(id);
      if (batchDateTv == null) {
        break missingId;
      }

      // Filled from the root with no lookup, between the date and item lookups; the cast throws if
      // the root is not a LinearLayout.
      LinearLayout batchItemLl = (LinearLayout) rootView;

      id = R.id.batchItemTv;
      TextView batchItemTv = rootView.findViewById(id);
      if (batchItemTv == null) {
        break missingId;
      }

      return new ItemBatchPopupLayoutBinding((LinearLayout) rootView, batchCountTv, batchDateTv,
          batchItemLl, batchItemTv);
    }
    // Example: if batchItemTv is absent, id was last set to R.id.batchItemTv, and the message ends
    // with id/batchItemTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
