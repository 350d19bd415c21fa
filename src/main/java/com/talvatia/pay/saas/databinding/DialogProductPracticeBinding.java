/*
 * Binds the dialog_product_practice layout, whose root is a ConstraintLayout holding a button row,
 * a description text view, two RecyclerViews and a SegmentTabLayout from the flyco tab library.
 * Inflating routes into bind, which finds each child by id in field order and constructs the
 * binding only when all are present, throwing a NullPointerException with the first missing id's
 * name otherwise.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;

public final class DialogProductPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * A TextView here, while the other bindings type cancelBtn as a Button; each binding searches
   * only its own tree, so the shared id name does not clash.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView descInfoTv;

  /**
   * The two RecyclerViews are only located here; adapters and layout managers are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView leftListView;

  @NonNull
  public final RecyclerView rightListView;

  @NonNull
  public final SegmentTabLayout tabLayout;

  /**
   * Reachable only through bind, after every argument has been checked for null.
   */
  private DialogProductPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull TextView descInfoTv, @NonNull RecyclerView leftListView,
      @NonNull RecyclerView rightListView, @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.descInfoTv = descInfoTv;
    this.leftListView = leftListView;
    this.rightListView = rightListView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes LayoutParams; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductPracticeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.descInfoTv;
      TextView descInfoTv = rootView.findViewById(id);
      if (descInfoTv == null) {
        break missingId;
      }

      id = R.id.leftListView;
      RecyclerView leftListView = rootView.findViewById(id);
      if (leftListView == null) {
        break missingId;
      }

      id = R.id.rightListView;
      RecyclerView rightListView = rootView.findViewById(id);
      if (rightListView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new DialogProductPracticeBinding((ConstraintLayout) rootView, btnLayout, cancelBtn,
          confirmBtn, descInfoTv, leftListView, rightListView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
