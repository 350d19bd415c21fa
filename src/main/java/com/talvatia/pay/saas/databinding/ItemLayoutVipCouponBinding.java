/*
 * Binds the item_layout_vip_coupon layout, whose root must be a ConstraintLayout. inflate builds
 * the tree and calls bind. bind finds seven children by id, reuses the root as an eighth
 * reference, and throws a NullPointerException naming the first id it cannot find. A returned
 * binding thus holds the root plus eight non-null view references that never change.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind applies no cast and any view with this id is accepted.
   */
  @NonNull
  public final View canCombinationUseView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView infoMsgTv;

  /**
   * Assigned from the root, not found by id, so this and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout rlCuspon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView usableTv;

  @NonNull
  public final TextView valueTv;

  private ItemLayoutVipCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull View canCombinationUseView, @NonNull ImageView checkIv,
      @NonNull TextView infoMsgTv, @NonNull ConstraintLayout rlCuspon, @NonNull TextView titleTv,
      @NonNull TextView typeTv, @NonNull TextView usableTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.canCombinationUseView = canCombinationUseView;
    this.checkIv = checkIv;
    this.infoMsgTv = infoMsgTv;
    this.rlCuspon = rlCuspon;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
    this.usableTv = usableTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params; addView is called when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemLayoutVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutVipCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id first, so a break leaves id at the first missing view; if checkIv
    // is absent, for example, the error names R.id.checkIv and the five later lookups are skipped.
    missingId: {
      id = R.id.canCombinationUseView;
      View canCombinationUseView = rootView.findViewById(id);
      if (canCombinationUseView == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = (ImageView) rootView.findViewById(id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.infoMsgTv;
      TextView infoMsgTv = (TextView) rootView.findViewById(id);
      if (infoMsgTv == null) {
        break missingId;
      }

      // No id lookup or null check here because the root itself is reused; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlCuspon = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.usableTv;
      TextView usableTv = (TextView) rootView.findViewById(id);
      if (usableTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = (TextView) rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemLayoutVipCouponBinding((ConstraintLayout) rootView, canCombinationUseView,
          checkIv, infoMsgTv, rlCuspon, titleTv, typeTv, usableTv, valueTv);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
