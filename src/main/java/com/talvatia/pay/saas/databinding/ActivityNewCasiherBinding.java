/*
 * Binds the activity_new_casiher layout, a ConstraintLayout root with seven child views: two
 * ImageViews, four TextViews and an OrderPayView from the cashier views package. inflate loads the
 * layout and passes the root to bind. bind resolves the seven ids in declaration order, stops at
 * the first one missing, and otherwise hands them all to the private constructor. The binding only
 * stores references; it sets no text, images or listeners.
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
import com.talvatia.pay.saas.views.cashier.OrderPayView;

public final class ActivityNewCasiherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView moreDiscountTv;

  /**
   * A project view class from the cashier package; like every field here it is set once in the
   * constructor and is non-null once bind returns.
   */
  @NonNull
  public final OrderPayView orderPayView;

  @NonNull
  public final TextView orderTagTv;

  @NonNull
  public final ImageView paybigIv;

  @NonNull
  public final TextView selectMemberTv;

  @NonNull
  public final TextView titleTv;

  /**
   * TextView and ImageView parameters are interleaved, so a reordered call would still compile.
   * bind's single call site is what keeps each view matched to its field.
   */
  private ActivityNewCasiherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView moreDiscountTv, @NonNull OrderPayView orderPayView,
      @NonNull TextView orderTagTv, @NonNull ImageView paybigIv, @NonNull TextView selectMemberTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.moreDiscountTv = moreDiscountTv;
    this.orderPayView = orderPayView;
    this.orderTagTv = orderTagTv;
    this.paybigIv = paybigIv;
    this.selectMemberTv = selectMemberTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCasiherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCasiherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_casiher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCasiherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.moreDiscountTv;
      TextView moreDiscountTv = rootView.findViewById(id);
      if (moreDiscountTv == null) {
        break missingId;
      }

      id = R.id.orderPayView;
      OrderPayView orderPayView = rootView.findViewById(id);
      if (orderPayView == null) {
        break missingId;
      }

      id = R.id.orderTagTv;
      TextView orderTagTv = rootView.findViewById(id);
      if (orderTagTv == null) {
        break missingId;
      }

      // Example: if paybigIv were missing, backIv through orderTagTv would already be found, the
      // break would leave id as R.id.paybigIv, and selectMemberTv and titleTv would go unchecked.
      id = R.id.paybigIv;
      ImageView paybigIv = rootView.findViewById(id);
      if (paybigIv == null) {
        break missingId;
      }

      id = R.id.selectMemberTv;
      TextView selectMemberTv = rootView.findViewById(id);
      if (selectMemberTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root element is that type.
      return new ActivityNewCasiherBinding((ConstraintLayout) rootView, backIv, moreDiscountTv,
          orderPayView, orderTagTv, paybigIv, selectMemberTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
