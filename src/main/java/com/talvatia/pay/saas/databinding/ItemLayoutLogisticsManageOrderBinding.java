/*
 * Gives typed access to the children of the item_layout_logistics_manage_order layout, whose root
 * is a ConstraintLayout. inflate builds the tree and delegates to bind, which resolves five
 * required children by ID in order. It throws NullPointerException naming the first one that is
 * missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutLogisticsManageOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totalAmtTv;

  private ItemLayoutLogisticsManageOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView nameTv, @NonNull TextView stateTv,
      @NonNull TextView timeTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.line = line;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of in this call, so the value bound is the
    // item root and not the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_logistics_manage_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // Unlike the text fields, line is kept as a plain View without a cast, so any widget class
      // carrying this ID is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = (TextView) rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = (TextView) rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new ItemLayoutLogisticsManageOrderBinding((ConstraintLayout) rootView, line, nameTv,
          stateTv, timeTv, totalAmtTv);
    }
    // id still holds the last ID assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
