/*
 * Binds the layout_product_label_view layout, whose root is a FlexboxLayout, to typed fields:
 * inflate builds the tree and bind collects the root and three TextViews by ID for the private
 * constructor. The root is stored twice, as rootView and as llTag, so getRoot() and llTag return
 * the same object. A missing TextView makes bind throw a NullPointerException naming its ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutProductLabelViewBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by ID, so it can never
   * cause the missing-view error.
   */
  @NonNull
  public final FlexboxLayout llTag;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  private LayoutProductLabelViewBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout llTag, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3) {
    this.rootView = rootView;
    this.llTag = llTag;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the FlexboxLayout root itself; a true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_product_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductLabelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout's root is not a FlexboxLayout, before
      // any child lookup runs.
      FlexboxLayout llTag = (FlexboxLayout) rootView;

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      return new LayoutProductLabelViewBinding((FlexboxLayout) rootView, llTag, tvTag1, tvTag2,
          tvTag3);
    }
    // id holds the last ID tried, e.g. R.id.tv_tag2 when tv_tag1 was found and tv_tag2 was not;
    // tv_tag3 is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
