/*
 * Binds the item_layout_stock_product layout, whose root must be a RelativeLayout. inflate builds
 * the tree and hands it to bind, which resolves seven children by id in field order: TextViews,
 * ImageViews, a RelativeLayout and a plain View. The first id that cannot be found stops the
 * search and is reported by name in a NullPointerException. Otherwise all references are stored
 * for the life of the binding.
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

public final class ItemLayoutStockProductBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged from getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * Found by id rather than taken from the root; findViewById also matches the root itself, so
   * whether this is the root or a descendant depends on where the id sits in the layout.
   */
  @NonNull
  public final RelativeLayout itemRl;

  /**
   * Kept as a plain View, so bind applies no cast and any view type with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView selectCountTv;

  private ItemLayoutStockProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv, @NonNull RelativeLayout itemRl, @NonNull View line,
      @NonNull TextView nameTv, @NonNull ImageView noStockIv, @NonNull ImageView picIv,
      @NonNull TextView selectCountTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.itemRl = itemRl;
    this.line = line;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.picIv = picIv;
    this.selectCountTv = selectCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStockProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent false at inflate time lets parent supply layout params; addView follows only
   * when requested, which needs a non-null parent.
   */
  @NonNull
  public static ItemLayoutStockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_stock_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStockProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break leaves it at the first missing view. With
    // seven lookups in sequence, a missing picIv means the previous five were found and
    // selectCountTv was never checked.
    missingId: {
      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.itemRl;
      RelativeLayout itemRl = (RelativeLayout) rootView.findViewById(id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = (ImageView) rootView.findViewById(id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = (ImageView) rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = (TextView) rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      return new ItemLayoutStockProductBinding((RelativeLayout) rootView, countTv, itemRl, line,
          nameTv, noStockIv, picIv, selectCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
