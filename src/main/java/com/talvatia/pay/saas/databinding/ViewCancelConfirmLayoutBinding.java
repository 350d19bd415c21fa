/*
 * Wraps a bottom bar layout rooted at a ConstraintLayout with cancel and confirm buttons, a Flow
 * helper and a divider view. inflate builds and optionally attaches the tree. bind resolves the
 * four children in declaration order and returns the holder, or throws naming the first missing
 * ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 底部确定、取消功能按钮
 */
public final class ViewCancelConfirmLayoutBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to ConstraintLayout. Another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * Flow is a ConstraintLayout helper that arranges referenced views. It is itself a view, so
   * findViewById returns it like any other child.
   */
  @NonNull
  public final Flow infoFLow;

  /**
   * Typed as plain View, so any widget with this ID passes.
   */
  @NonNull
  public final View lineView;

  private ViewCancelConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull Flow infoFLow,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.infoFLow = infoFLow;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_cancel_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelConfirmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first. For example, if both buttons exist but the Flow does not, id is
      // R.id.infoFLow at the break and lineView is not looked up.
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.infoFLow;
      Flow infoFLow = rootView.findViewById(id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null.
      return new ViewCancelConfirmLayoutBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          infoFLow, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
