/*
 * Holds typed references to the views of the dialog_input_order_params_layout layout, so callers
 * read fields instead of repeating id lookups. Both inflate overloads end in bind, which resolves
 * each child by id in a fixed order and builds the instance only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first id that came back null. The root must be
 * a LinearLayout, and fullView is that root object rather than a separate child.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputOrderParamsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * Not looked up by id: bind stores the root here, so fullView and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final Flow inputLy;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogInputOrderParamsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull LinearLayout fullView,
      @NonNull TextView guestsCountTv, @NonNull Flow inputLy, @NonNull TextView mealCodeTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.fullView = fullView;
    this.guestsCountTv = guestsCountTv;
    this.inputLy = inputLy;
    this.mealCodeTv = mealCodeTv;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so the parent still supplies
    // layout params while bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_input_order_params_layout, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // This cast runs only after bottomLayout is found, and it throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.guestsCountTv;
      TextView guestsCountTv = rootView.findViewById(id);
      if (guestsCountTv == null) {
        break missingId;
      }

      id = R.id.inputLy;
      Flow inputLy = rootView.findViewById(id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = rootView.findViewById(id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = rootView.findViewById(id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogInputOrderParamsLayoutBinding((LinearLayout) rootView, bottomLayout,
          fullView, guestsCountTv, inputLy, mealCodeTv, numKeyboardView, titleTv);
    }
    // id still holds the last id tried, which is the missing one; if mealCodeTv is absent, the
    // first three lookups pass and the message carries mealCodeTv's full resource name (package,
    // type and entry).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
