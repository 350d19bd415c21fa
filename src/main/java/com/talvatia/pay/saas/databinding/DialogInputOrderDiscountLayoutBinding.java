/*
 * Binds dialog_input_order_discount_layout, rooted at a ConstraintLayout, to final fields for its
 * radio groups and buttons, a Flow helper, several text views, a number keyboard, an input
 * container and a close image. inflate creates the view tree and hands it to bind, which resolves
 * seventeen children by id in the character order of the field names and throws for the first id
 * that is absent. No public field aliases the root, so the only route to it is getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputOrderDiscountLayoutBinding implements ViewBinding {
  /**
   * Cast only once all lookups succeed; this binding keeps no public alias of the root, unlike the
   * fullView fields in the other input bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RadioButton discount0Rb;

  @NonNull
  public final RadioButton discount50Rb;

  @NonNull
  public final RadioButton discount60Rb;

  @NonNull
  public final RadioButton discount80Rb;

  @NonNull
  public final RadioButton discountAmtRb;

  @NonNull
  public final RadioGroup discountRadioAndAmtGp;

  @NonNull
  public final RadioButton discountRatioRb;

  @NonNull
  public final RadioGroup discountRg;

  @NonNull
  public final TextView editText;

  /**
   * A ConstraintLayout helper, found by id like any other view; the id must resolve to a Flow or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  private DialogInputOrderDiscountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView confirmBtn, @NonNull RadioButton discount0Rb,
      @NonNull RadioButton discount50Rb, @NonNull RadioButton discount60Rb,
      @NonNull RadioButton discount80Rb, @NonNull RadioButton discountAmtRb,
      @NonNull RadioGroup discountRadioAndAmtGp, @NonNull RadioButton discountRatioRb,
      @NonNull RadioGroup discountRg, @NonNull TextView editText, @NonNull Flow flow,
      @NonNull LinearLayout inputLy, @NonNull TextView msgTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView symbolTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.discount0Rb = discount0Rb;
    this.discount50Rb = discount50Rb;
    this.discount60Rb = discount60Rb;
    this.discount80Rb = discount80Rb;
    this.discountAmtRb = discountAmtRb;
    this.discountRadioAndAmtGp = discountRadioAndAmtGp;
    this.discountRatioRb = discountRatioRb;
    this.discountRg = discountRg;
    this.editText = editText;
    this.flow = flow;
    this.inputLy = inputLy;
    this.msgTv = msgTv;
    this.numKeyboardView = numKeyboardView;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so those come from the
    // container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below does it only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_input_order_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOrderDiscountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view and
    // no later lookups run.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The discount lookups follow character order: digits before letters, so discount0Rb through
      // discount80Rb come first, and discountRadioAndAmtGp precedes discountRatioRb because d
      // sorts before t at the eleventh character.
      id = R.id.discount0Rb;
      RadioButton discount0Rb = rootView.findViewById(id);
      if (discount0Rb == null) {
        break missingId;
      }

      id = R.id.discount50Rb;
      RadioButton discount50Rb = rootView.findViewById(id);
      if (discount50Rb == null) {
        break missingId;
      }

      id = R.id.discount60Rb;
      RadioButton discount60Rb = rootView.findViewById(id);
      if (discount60Rb == null) {
        break missingId;
      }

      id = R.id.discount80Rb;
      RadioButton discount80Rb = rootView.findViewById(id);
      if (discount80Rb == null) {
        break missingId;
      }

      id = R.id.discountAmtRb;
      RadioButton discountAmtRb = rootView.findViewById(id);
      if (discountAmtRb == null) {
        break missingId;
      }

      id = R.id.discountRadioAndAmtGp;
      // Typed RadioGroup, as is discountRg; either id resolving to another view class throws
      // ClassCastException here instead of a missing-view error.
      RadioGroup discountRadioAndAmtGp = rootView.findViewById(id);
      if (discountRadioAndAmtGp == null) {
        break missingId;
      }

      id = R.id.discountRatioRb;
      RadioButton discountRatioRb = rootView.findViewById(id);
      if (discountRatioRb == null) {
        break missingId;
      }

      id = R.id.discountRg;
      RadioGroup discountRg = rootView.findViewById(id);
      if (discountRg == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flow;
      // A missing Flow is reported like a missing view, through the same break and exception.
      Flow flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.inputLy;
      LinearLayout inputLy = rootView.findViewById(id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = rootView.findViewById(id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = rootView.findViewById(id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all seventeen lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child exists.
      return new DialogInputOrderDiscountLayoutBinding((ConstraintLayout) rootView, closeIv,
          confirmBtn, discount0Rb, discount50Rb, discount60Rb, discount80Rb, discountAmtRb,
          discountRadioAndAmtGp, discountRatioRb, discountRg, editText, flow, inputLy, msgTv,
          numKeyboardView, symbolTv, titleTv);
    }
    // Builds the message from the failed id's resource name, for example
    // com.talvatia.pay.saas:id/symbolTv when only symbolTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
