/*
 * Binds the views of the layout_product_gally_view_pad layout to typed fields. inflate builds the
 * view tree from that layout resource and passes its root to bind, which looks up eight required
 * children by ID and hands them, with the root, to the private constructor. Every field is final
 * and set once, so a binding always refers to the same views of one tree. A missing child makes
 * bind throw a NullPointerException naming that ID rather than return a binding with null fields,
 * and the root must be a ConstraintLayout or the cast in bind fails.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutProductGallyViewPadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; the public fields
   * below are its descendants, found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomCarLeft;

  @NonNull
  public final LinearLayout llBottomCarRight;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView remarkTxtEt;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCarProductCount;

  @NonNull
  public final TextView tvDisAmount;

  @NonNull
  public final TextView tvShopCarDes;

  private LayoutProductGallyViewPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomCarLeft, @NonNull LinearLayout llBottomCarRight,
      @NonNull LinearLayout remarkLayout, @NonNull TextView remarkTxtEt, @NonNull TextView tvAmount,
      @NonNull TextView tvCarProductCount, @NonNull TextView tvDisAmount,
      @NonNull TextView tvShopCarDes) {
    this.rootView = rootView;
    this.llBottomCarLeft = llBottomCarLeft;
    this.llBottomCarRight = llBottomCarRight;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.tvAmount = tvAmount;
    this.tvCarProductCount = tvCarProductCount;
    this.tvDisAmount = tvDisAmount;
    this.tvShopCarDes = tvShopCarDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductGallyViewPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no parent to be applied against
    // and the view is left unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductGallyViewPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and the returned View is the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_product_gally_view_pad, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductGallyViewPadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Each lookup that returns null leaves this labelled block early and skips the constructor;
    // reaching the return means all eight children exist.
    missingId: {
      id = R.id.ll_bottom_car_left;
      LinearLayout llBottomCarLeft = rootView.findViewById(id);
      if (llBottomCarLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_car_right;
      LinearLayout llBottomCarRight = rootView.findViewById(id);
      if (llBottomCarRight == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      TextView remarkTxtEt = rootView.findViewById(id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_car_product_count;
      TextView tvCarProductCount = rootView.findViewById(id);
      if (tvCarProductCount == null) {
        break missingId;
      }

      id = R.id.tv_dis_amount;
      TextView tvDisAmount = rootView.findViewById(id);
      if (tvDisAmount == null) {
        break missingId;
      }

      id = R.id.tv_shop_car_des;
      TextView tvShopCarDes = rootView.findViewById(id);
      if (tvShopCarDes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new LayoutProductGallyViewPadBinding((ConstraintLayout) rootView, llBottomCarLeft,
          llBottomCarRight, remarkLayout, remarkTxtEt, tvAmount, tvCarProductCount, tvDisAmount,
          tvShopCarDes);
    }
    // For example, if the first four lookups succeed and tv_amount is absent, id still equals
    // R.id.tv_amount and the message ends with its resource name in package:id/tv_amount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
