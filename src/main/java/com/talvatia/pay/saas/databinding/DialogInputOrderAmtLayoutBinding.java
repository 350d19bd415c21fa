/*
 * Binds dialog_input_order_amt_layout, rooted at a LinearLayout, to final fields for its amount
 * text views, radio group with four radio buttons, message and title text views, number keyboard
 * and containers. inflate builds the tree and passes it to bind, which resolves thirteen children
 * by id in the character order of the field names, casts the root for fullView, and throws for the
 * first absent id. A successful bind leaves every public field non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputOrderAmtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView cashAmtTv;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final TextView changeAmtTv;

  @NonNull
  public final TextView editText;

  @NonNull
  public final RadioButton fast100Rb;

  @NonNull
  public final RadioButton fast10Rb;

  @NonNull
  public final RadioButton fast20Rb;

  @NonNull
  public final RadioButton fast50Rb;

  @NonNull
  public final RadioGroup fastAmtRg;

  /**
   * The root itself, cast in bind, so it and getRoot refer to one object.
   */
  @NonNull
  public final LinearLayout fullView;

  /**
   * A LinearLayout in this layout, whereas the customer input binding types its inputLy as a
   * FrameLayout; a view of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  private DialogInputOrderAmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView cashAmtTv,
      @NonNull LinearLayout cashLayout, @NonNull TextView changeAmtTv, @NonNull TextView editText,
      @NonNull RadioButton fast100Rb, @NonNull RadioButton fast10Rb, @NonNull RadioButton fast20Rb,
      @NonNull RadioButton fast50Rb, @NonNull RadioGroup fastAmtRg, @NonNull LinearLayout fullView,
      @NonNull LinearLayout inputLy, @NonNull TextView msgTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cashAmtTv = cashAmtTv;
    this.cashLayout = cashLayout;
    this.changeAmtTv = changeAmtTv;
    this.editText = editText;
    this.fast100Rb = fast100Rb;
    this.fast10Rb = fast10Rb;
    this.fast20Rb = fast20Rb;
    this.fast50Rb = fast50Rb;
    this.fastAmtRg = fastAmtRg;
    this.fullView = fullView;
    this.inputLy = inputLy;
    this.msgTv = msgTv;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderAmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderAmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_order_amt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOrderAmtLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so breaking out leaves id naming the first missing
    // view and skips the rest.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cashAmtTv;
      TextView cashAmtTv = rootView.findViewById(id);
      if (cashAmtTv == null) {
        break missingId;
      }

      id = R.id.cashLayout;
      LinearLayout cashLayout = rootView.findViewById(id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.changeAmtTv;
      TextView changeAmtTv = rootView.findViewById(id);
      if (changeAmtTv == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Comes before fast10Rb because the order follows the characters of the names: at the fifth
      // character the digit 0 sorts before R.
      id = R.id.fast100Rb;
      RadioButton fast100Rb = rootView.findViewById(id);
      if (fast100Rb == null) {
        break missingId;
      }

      id = R.id.fast10Rb;
      RadioButton fast10Rb = rootView.findViewById(id);
      if (fast10Rb == null) {
        break missingId;
      }

      id = R.id.fast20Rb;
      RadioButton fast20Rb = rootView.findViewById(id);
      if (fast20Rb == null) {
        break missingId;
      }

      id = R.id.fast50Rb;
      RadioButton fast50Rb = rootView.findViewById(id);
      if (fast50Rb == null) {
        break missingId;
      }

      id = R.id.fastAmtRg;
      RadioGroup fastAmtRg = rootView.findViewById(id);
      if (fastAmtRg == null) {
        break missingId;
      }

      // The root cast falls between the fastAmtRg and inputLy lookups in name order, so a
      // non-LinearLayout root throws ClassCastException only after the first ten lookups pass.
      LinearLayout fullView = (LinearLayout) rootView;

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

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and again as fullView.
      return new DialogInputOrderAmtLayoutBinding((LinearLayout) rootView, bottomLayout, cashAmtTv,
          cashLayout, changeAmtTv, editText, fast100Rb, fast10Rb, fast20Rb, fast50Rb, fastAmtRg,
          fullView, inputLy, msgTv, numKeyboardView, titleTv);
    }
    // id still holds the failed lookup; for a missing msgTv the text reads Missing required view
    // with ID: com.talvatia.pay.saas:id/msgTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
