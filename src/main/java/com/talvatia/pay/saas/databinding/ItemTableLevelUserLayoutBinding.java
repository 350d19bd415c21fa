/*
 * Binds the item_table_level_user_layout layout: a LinearLayout root with five text views. inflate
 * creates the tree and delegates to bind, which resolves each child by id in a fixed order and
 * stops at the first one missing. A successful bind leaves all five fields non-null and pointing
 * into the single view tree returned by getRoot().
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemTableLevelUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tcAddCountTv;

  @NonNull
  public final TextView tcRemoveCountTv;

  private ItemTableLevelUserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull TextView tcAddCountTv, @NonNull TextView tcRemoveCountTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.tcAddCountTv = tcAddCountTv;
    this.tcRemoveCountTv = tcRemoveCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableLevelUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableLevelUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind receives the layout root and not
    // the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_table_level_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableLevelUserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run countTv, nameTv, priceTv, tcAddCountTv, tcRemoveCountTv; if priceTv and
    // tcAddCountTv were both absent, id would still hold priceTv when the block is left, so only
    // that one is reported.
    missingId: {
      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tcAddCountTv;
      TextView tcAddCountTv = rootView.findViewById(id);
      if (tcAddCountTv == null) {
        break missingId;
      }

      id = R.id.tcRemoveCountTv;
      TextView tcRemoveCountTv = rootView.findViewById(id);
      if (tcRemoveCountTv == null) {
        break missingId;
      }

      return new ItemTableLevelUserLayoutBinding((LinearLayout) rootView, countTv, nameTv, priceTv,
          tcAddCountTv, tcRemoveCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
