/*
 * Binds the function menu item layout: a LinearLayout root plus a name TextView, a ScaleView, a
 * FrameLayout and a count TextView, each found by id in bind. inflate creates the tree from
 * R.layout.item_layout_function_menu and passes it to bind, which returns the binding or throws,
 * naming the first id that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ScaleView;

public final class ItemLayoutFunctionMenuBinding implements ViewBinding {
  /**
   * This is the outermost LinearLayout that getRoot returns. The public field rootView is a
   * different view: the child FrameLayout whose id is rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ScaleView picIv;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutFunctionMenuBinding(@NonNull LinearLayout rootView_, @NonNull TextView nameTv,
      @NonNull ScaleView picIv, @NonNull FrameLayout rootView, @NonNull TextView topCountTv) {
    this.rootView_ = rootView_;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.rootView = rootView;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does any attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_function_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ScaleView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      // Inside this method the parameter rootView is the whole tree, while the local rootView_ is
      // the child with id R.id.rootView. They fill separate constructor slots, reversed from the
      // field names.
      id = R.id.rootView;
      FrameLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = rootView.findViewById(id);
      if (topCountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even though
      // all four children were found.
      return new ItemLayoutFunctionMenuBinding((LinearLayout) rootView, nameTv, picIv, rootView_,
          topCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
