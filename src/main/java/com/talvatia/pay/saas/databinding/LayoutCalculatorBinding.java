/*
 * Wraps a layout_calculator tree whose root is a ConstraintLayout and exposes twenty child views
 * as final fields: sixteen Buttons and four LinearLayouts. inflate builds the tree and calls bind.
 * bind looks each child up by ID in a fixed order and throws a NullPointerException naming the
 * first one missing. The constructor runs only after every lookup succeeds, so each field of a
 * returned binding refers to a view inside the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutCalculatorBinding implements ViewBinding {
  /**
   * A ConstraintLayout rather than the LinearLayout used by sibling bindings; getRoot returns this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the underscores of their IDs: button_0 becomes button0 and button_00 becomes
   * button00, so the two differ by a single extra zero.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button00;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonAdd;

  /**
   * A LinearLayout rather than a Button, so Button-only methods are unavailable on it, though a
   * click listener can still be set because every View accepts one.
   */
  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final Button buttonEqual;

  @NonNull
  public final Button buttonPoint;

  @NonNull
  public final Button buttonX;

  /**
   * The four c-prefixed containers are listed as Four, One, Three, Two. That same order is used in
   * bind's lookups and in the constructor's parameters, so a new field must keep all three places
   * in step.
   */
  @NonNull
  public final LinearLayout cFour;

  @NonNull
  public final LinearLayout cOne;

  @NonNull
  public final LinearLayout cThree;

  @NonNull
  public final LinearLayout cTwo;

  /**
   * Arguments are matched by position, and most share the Button type, so swapping two of them in
   * the bind call would still compile but would wire fields to the wrong views.
   */
  private LayoutCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull Button button0,
      @NonNull Button button00, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull Button button6, @NonNull Button button7, @NonNull Button button8,
      @NonNull Button button9, @NonNull Button buttonAdd, @NonNull LinearLayout buttonDelete,
      @NonNull Button buttonEqual, @NonNull Button buttonPoint, @NonNull Button buttonX,
      @NonNull LinearLayout cFour, @NonNull LinearLayout cOne, @NonNull LinearLayout cThree,
      @NonNull LinearLayout cTwo) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button00 = button00;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.buttonEqual = buttonEqual;
    this.buttonPoint = buttonPoint;
    this.buttonX = buttonX;
    this.cFour = cFour;
    this.cOne = cOne;
    this.cThree = cThree;
    this.cTwo = cTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false, so the result is the ConstraintLayout root
    // with parent-fitting layout parameters, and the attaching is done below.
    View root = inflater.inflate(R.layout.layout_calculator, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run from button_0 through c_two; the first null breaks out with id holding that
    // view's ID. For example, if button_5 is missing, views button_6 onward are never searched,
    // and the message names button_5.
    missingId: {
      id = R.id.button_0;
      Button button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_00;
      Button button00 = rootView.findViewById(id);
      if (button00 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      Button button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_add;
      Button buttonAdd = rootView.findViewById(id);
      if (buttonAdd == null) {
        break missingId;
      }

      // If the view under button_delete is not a LinearLayout, this assignment throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.button_delete;
      LinearLayout buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_equal;
      Button buttonEqual = rootView.findViewById(id);
      if (buttonEqual == null) {
        break missingId;
      }

      id = R.id.button_point;
      Button buttonPoint = rootView.findViewById(id);
      if (buttonPoint == null) {
        break missingId;
      }

      id = R.id.button_x;
      Button buttonX = rootView.findViewById(id);
      if (buttonX == null) {
        break missingId;
      }

      id = R.id.c_four;
      LinearLayout cFour = rootView.findViewById(id);
      if (cFour == null) {
        break missingId;
      }

      id = R.id.c_one;
      LinearLayout cOne = rootView.findViewById(id);
      if (cOne == null) {
        break missingId;
      }

      id = R.id.c_three;
      LinearLayout cThree = rootView.findViewById(id);
      if (cThree == null) {
        break missingId;
      }

      id = R.id.c_two;
      LinearLayout cTwo = rootView.findViewById(id);
      if (cTwo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new LayoutCalculatorBinding((ConstraintLayout) rootView, button0, button00, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonAdd,
          buttonDelete, buttonEqual, buttonPoint, buttonX, cFour, cOne, cThree, cTwo);
    }
    // The lookup that failed is named in the message by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
