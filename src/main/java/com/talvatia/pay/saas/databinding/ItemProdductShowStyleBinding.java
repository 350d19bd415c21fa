/*
 * Wraps the item_prodduct_show_style layout, a LinearLayout holding a style image and a style
 * name. inflate builds the tree from the layout resource and hands the root to bind. bind finds
 * the image and the text view by id and stores the root twice: as the private rootView and as the
 * public llRoot. It throws if either lookup fails.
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

public final class ItemProdductShowStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvStyleName;

  private ItemProdductShowStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStyle, @NonNull LinearLayout llRoot, @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.imgStyle = imgStyle;
    this.llRoot = llRoot;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProdductShowStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProdductShowStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_prodduct_show_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProdductShowStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_style;
      ImageView imgStyle = (ImageView) rootView.findViewById(id);
      if (imgStyle == null) {
        break missingId;
      }

      // llRoot is the root itself, taken by a cast instead of a lookup, so it can never be missing
      // and leaves id unchanged. In any binding this returns, llRoot and getRoot() are the same
      // object.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_style_name;
      TextView tvStyleName = (TextView) rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      // Reached only if img_style and tv_style_name were both found. The root must be a
      // LinearLayout for the cast to pass.
      return new ItemProdductShowStyleBinding((LinearLayout) rootView, imgStyle, llRoot,
          tvStyleName);
    }
    // Names the first of img_style or tv_style_name that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
