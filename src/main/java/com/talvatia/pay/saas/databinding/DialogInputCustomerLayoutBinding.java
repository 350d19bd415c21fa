/*
 * Binds the dialog_input_customer_layout layout, rooted at a LinearLayout, to final fields for its
 * two keyboard views, radio group and buttons, list, text views, images and containers. Both
 * inflate overloads end in bind, which resolves fifteen children by id in a fixed order and either
 * returns a complete binding or throws for the first id that is absent. Once built, every public
 * field is non-null, and callers read views straight from the binding instead of calling
 * findViewById.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

public final class DialogInputCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FyKeyboardView allKeyboardView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView closeIv;

  /**
   * Only needs to be some TextView, while scanCardTv must be an EditText; a view of the wrong
   * class under either id makes the assignment in bind throw ClassCastException instead of
   * reaching the null check.
   */
  @NonNull
  public final TextView editText;

  /**
   * Same object as the private rootView, since bind casts the root instead of looking this one up.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final FrameLayout inputLy;

  @NonNull
  public final RadioButton inputTypeCardRb;

  @NonNull
  public final RadioButton inputTypeEmailRb;

  @NonNull
  public final RadioButton inputTypePhoneRb;

  @NonNull
  public final RadioGroup inputTypeRg;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final PhoneAreaCodeTextView phoneAreaView;

  @NonNull
  public final EditText scanCardTv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TextView titleTv;

  private DialogInputCustomerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FyKeyboardView allKeyboardView, @NonNull FrameLayout bottomLayout,
      @NonNull ImageView closeIv, @NonNull TextView editText, @NonNull LinearLayout fullView,
      @NonNull FrameLayout inputLy, @NonNull RadioButton inputTypeCardRb,
      @NonNull RadioButton inputTypeEmailRb, @NonNull RadioButton inputTypePhoneRb,
      @NonNull RadioGroup inputTypeRg, @NonNull ListView listView,
      @NonNull NumKeyboardView numKeyboardView, @NonNull PhoneAreaCodeTextView phoneAreaView,
      @NonNull EditText scanCardTv, @NonNull ImageView scanIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allKeyboardView = allKeyboardView;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.editText = editText;
    this.fullView = fullView;
    this.inputLy = inputLy;
    this.inputTypeCardRb = inputTypeCardRb;
    this.inputTypeEmailRb = inputTypeEmailRb;
    this.inputTypePhoneRb = inputTypePhoneRb;
    this.inputTypeRg = inputTypeRg;
    this.listView = listView;
    this.numKeyboardView = numKeyboardView;
    this.phoneAreaView = phoneAreaView;
    this.scanCardTv = scanCardTv;
    this.scanIv = scanIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root
    // gets its params only from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCustomerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the character order of the field names, and each sets id first; if closeIv
    // and titleTv are both missing, the break at closeIv stops the search and only closeIv is
    // reported.
    missingId: {
      id = R.id.allKeyboardView;
      FyKeyboardView allKeyboardView = rootView.findViewById(id);
      if (allKeyboardView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Cast between the editText and inputLy lookups, following the same name order, so a root
      // that is not a LinearLayout throws ClassCastException only when the first four lookups have
      // succeeded.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.inputLy;
      FrameLayout inputLy = rootView.findViewById(id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.inputTypeCardRb;
      RadioButton inputTypeCardRb = rootView.findViewById(id);
      if (inputTypeCardRb == null) {
        break missingId;
      }

      id = R.id.inputTypeEmailRb;
      RadioButton inputTypeEmailRb = rootView.findViewById(id);
      if (inputTypeEmailRb == null) {
        break missingId;
      }

      id = R.id.inputTypePhoneRb;
      RadioButton inputTypePhoneRb = rootView.findViewById(id);
      if (inputTypePhoneRb == null) {
        break missingId;
      }

      id = R.id.inputTypeRg;
      RadioGroup inputTypeRg = rootView.findViewById(id);
      if (inputTypeRg == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = rootView.findViewById(id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.phoneAreaView;
      // The id must resolve to a PhoneAreaCodeTextView; null means no view has that id, while a
      // view of another class throws at this assignment.
      PhoneAreaCodeTextView phoneAreaView = rootView.findViewById(id);
      if (phoneAreaView == null) {
        break missingId;
      }

      id = R.id.scanCardTv;
      EditText scanCardTv = rootView.findViewById(id);
      if (scanCardTv == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again as fullView.
      return new DialogInputCustomerLayoutBinding((LinearLayout) rootView, allKeyboardView,
          bottomLayout, closeIv, editText, fullView, inputLy, inputTypeCardRb, inputTypeEmailRb,
          inputTypePhoneRb, inputTypeRg, listView, numKeyboardView, phoneAreaView, scanCardTv,
          scanIv, titleTv);
    }
    // Reached only through a break, so id holds the failed lookup; the message then reads like
    // Missing required view with ID: com.talvatia.pay.saas:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
