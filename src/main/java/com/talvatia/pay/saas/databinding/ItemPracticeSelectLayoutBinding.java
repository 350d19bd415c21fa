/*
 * Wraps the item_practice_select_layout layout, a RelativeLayout row with a delete image and two
 * text views. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves the three child views by id in a fixed order and stores them with the root in final
 * fields. A missing id makes bind throw rather than return a binding with gaps.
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

public final class ItemPracticeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView descInfoTv;

  @NonNull
  public final TextView nameTv;

  private ItemPracticeSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull TextView descInfoTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.descInfoTv = descInfoTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps inflation from attaching the root. The following
    // addView attaches it only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_practice_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeSelectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Looked up first, so if it is absent, the error names deleteBtn even when the other two
      // views are missing too.
      id = R.id.deleteBtn;
      ImageView deleteBtn = (ImageView) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.descInfoTv;
      TextView descInfoTv = (TextView) rootView.findViewById(id);
      if (descInfoTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new ItemPracticeSelectLayoutBinding((RelativeLayout) rootView, deleteBtn, descInfoTv,
          nameTv);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
