/*
 * Binds keyboard_num_layout, whose ConstraintLayout root holds these views: TextViews num0 to
 * num9, num00, numRight, clear and confirm; an ImageButton delIv; two plain Views; and five Flow
 * helpers. inflate builds the tree and hands the root to bind. bind looks up all twenty-two IDs in
 * field order before calling the private constructor. Callers then work with the public fields,
 * and the binding keeps no other state. A missing ID, or a root that is not a ConstraintLayout,
 * makes bind throw.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class KeyboardNumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView confirm;

  /**
   * Typed as plain View, like conifrmEmpty2, so only generic View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View conifrmEmpty1;

  @NonNull
  public final View conifrmEmpty2;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references but draws nothing
   * itself. contentView and flow1 to flow4 are all of this type.
   */
  @NonNull
  public final Flow contentView;

  /**
   * The only ImageButton in the layout; every other clickable field here is a TextView.
   */
  @NonNull
  public final ImageButton delIv;

  @NonNull
  public final Flow flow1;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final Flow flow3;

  @NonNull
  public final Flow flow4;

  @NonNull
  public final TextView num0;

  @NonNull
  public final TextView num00;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num5;

  @NonNull
  public final TextView num6;

  @NonNull
  public final TextView num7;

  @NonNull
  public final TextView num8;

  @NonNull
  public final TextView num9;

  @NonNull
  public final TextView numRight;

  /**
   * Private; bind is the only path to an instance, so every field is guaranteed non-null.
   */
  private KeyboardNumLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clear,
      @NonNull TextView confirm, @NonNull View conifrmEmpty1, @NonNull View conifrmEmpty2,
      @NonNull Flow contentView, @NonNull ImageButton delIv, @NonNull Flow flow1,
      @NonNull Flow flow2, @NonNull Flow flow3, @NonNull Flow flow4, @NonNull TextView num0,
      @NonNull TextView num00, @NonNull TextView num1, @NonNull TextView num2,
      @NonNull TextView num3, @NonNull TextView num4, @NonNull TextView num5,
      @NonNull TextView num6, @NonNull TextView num7, @NonNull TextView num8,
      @NonNull TextView num9, @NonNull TextView numRight) {
    this.rootView = rootView;
    this.clear = clear;
    this.confirm = confirm;
    this.conifrmEmpty1 = conifrmEmpty1;
    this.conifrmEmpty2 = conifrmEmpty2;
    this.contentView = contentView;
    this.delIv = delIv;
    this.flow1 = flow1;
    this.flow2 = flow2;
    this.flow3 = flow3;
    this.flow4 = flow4;
    this.num0 = num0;
    this.num00 = num00;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numRight = numRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes the root's layout params here. Attaching happens below so that bind
    // always receives the ConstraintLayout root, not the parent.
    View root = inflater.inflate(R.layout.keyboard_num_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardNumLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the constructor's parameters. Each one sets id first, so a break
    // leaves id at the first view not found and skips the rest.
    missingId: {
      id = R.id.clear;
      TextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.conifrmEmpty1;
      View conifrmEmpty1 = rootView.findViewById(id);
      if (conifrmEmpty1 == null) {
        break missingId;
      }

      id = R.id.conifrmEmpty2;
      View conifrmEmpty2 = rootView.findViewById(id);
      if (conifrmEmpty2 == null) {
        break missingId;
      }

      id = R.id.contentView;
      Flow contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.delIv;
      ImageButton delIv = rootView.findViewById(id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.flow1;
      Flow flow1 = rootView.findViewById(id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.flow2;
      Flow flow2 = rootView.findViewById(id);
      if (flow2 == null) {
        break missingId;
      }

      id = R.id.flow3;
      Flow flow3 = rootView.findViewById(id);
      if (flow3 == null) {
        break missingId;
      }

      id = R.id.flow4;
      Flow flow4 = rootView.findViewById(id);
      if (flow4 == null) {
        break missingId;
      }

      id = R.id.num0;
      TextView num0 = rootView.findViewById(id);
      if (num0 == null) {
        break missingId;
      }

      // num00 is its own ID, separate from num0, and both must be present.
      id = R.id.num00;
      TextView num00 = rootView.findViewById(id);
      if (num00 == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = rootView.findViewById(id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = rootView.findViewById(id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = rootView.findViewById(id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = rootView.findViewById(id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextView num5 = rootView.findViewById(id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      TextView num6 = rootView.findViewById(id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      TextView num7 = rootView.findViewById(id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      TextView num8 = rootView.findViewById(id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      TextView num9 = rootView.findViewById(id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.numRight;
      TextView numRight = rootView.findViewById(id);
      if (numRight == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups succeed; a root of any other type
      // throws ClassCastException here.
      return new KeyboardNumLayoutBinding((ConstraintLayout) rootView, clear, confirm,
          conifrmEmpty1, conifrmEmpty2, contentView, delIv, flow1, flow2, flow3, flow4, num0, num00,
          num1, num2, num3, num4, num5, num6, num7, num8, num9, numRight);
    }
    // For example, a layout without flow3 passes the first eight lookups, clear through flow2, and
    // leaves id at R.id.flow3. The message then ends with that ID's full name, in the form
    // package:id/flow3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
