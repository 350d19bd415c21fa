/*
 * Binds the dialog_change_product_info layout, rooted in a ConstraintLayout, to an object with a
 * typed reference to each of its six required child views. Both inflate overloads lead to bind,
 * which finds the views by id and throws on the first one missing. As a result, a built instance
 * always has all six.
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

public final class DialogChangeProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView selectUnitTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unintTitleTv;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private DialogChangeProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelBtn,
      @NonNull TextView selectUnitTv, @NonNull TextView submitBtn, @NonNull TextView titleTv,
      @NonNull TextView unintTitleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.selectUnitTv = selectUnitTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.unintTitleTv = unintTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterward only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_change_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProductInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that breaking out leaves it on the missing view. For
    // example, if selectUnitTv is absent, bottomView and cancelBtn have been found and the
    // exception names R.id.selectUnitTv.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.selectUnitTv;
      TextView selectUnitTv = rootView.findViewById(id);
      if (selectUnitTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unintTitleTv;
      TextView unintTitleTv = rootView.findViewById(id);
      if (unintTitleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogChangeProductInfoBinding((ConstraintLayout) rootView, bottomView, cancelBtn,
          selectUnitTv, submitBtn, titleTv, unintTitleTv);
    }
    // The message is built from the resource name of the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
