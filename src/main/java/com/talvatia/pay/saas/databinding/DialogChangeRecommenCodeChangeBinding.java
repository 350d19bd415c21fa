/*
 * Binds the views of the dialog_change_recommen_code_change layout to typed, non-null fields so
 * dialog code can reach them without its own lookups. The code either inflates the layout and
 * binds it, or binds a view that already exists. The bind method looks up nine child IDs in a
 * fixed order and builds an instance only when every one is found. The first missing ID ends the
 * lookup and raises a NullPointerException that names the resource. Every instance holds the same
 * views for its whole life, because all fields are final and set once in the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogChangeRecommenCodeChangeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView newRemCodeTitleTv;

  @NonNull
  public final TextView oldRemCodeTitleTv;

  @NonNull
  public final TextView oldRemCodeTv;

  /**
   * The only editable view in this binding; every other child field here is a TextView or the
   * LinearLayout container.
   */
  @NonNull
  public final EditText recommendationCodeEt;

  @NonNull
  public final TextView recommendationHintTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogChangeRecommenCodeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelBtn,
      @NonNull TextView newRemCodeTitleTv, @NonNull TextView oldRemCodeTitleTv,
      @NonNull TextView oldRemCodeTv, @NonNull EditText recommendationCodeEt,
      @NonNull TextView recommendationHintTv, @NonNull TextView submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.newRemCodeTitleTv = newRemCodeTitleTv;
    this.oldRemCodeTitleTv = oldRemCodeTitleTv;
    this.oldRemCodeTv = oldRemCodeTv;
    this.recommendationCodeEt = recommendationCodeEt;
    this.recommendationHintTv = recommendationHintTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRecommenCodeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root that it must add
    // to a window or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRecommenCodeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout parameters for the
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_change_recommen_code_change, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent as true must also pass a non-null parent, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRecommenCodeChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error path below.
    missingId: {
      // The id variable is set before each lookup, so after a break it holds the ID that failed;
      // for example, if bottomView is found but cancelBtn is not, id equals R.id.cancelBtn.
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

      id = R.id.newRemCodeTitleTv;
      TextView newRemCodeTitleTv = rootView.findViewById(id);
      if (newRemCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.oldRemCodeTitleTv;
      TextView oldRemCodeTitleTv = rootView.findViewById(id);
      if (oldRemCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.oldRemCodeTv;
      TextView oldRemCodeTv = rootView.findViewById(id);
      if (oldRemCodeTv == null) {
        break missingId;
      }

      id = R.id.recommendationCodeEt;
      EditText recommendationCodeEt = rootView.findViewById(id);
      if (recommendationCodeEt == null) {
        break missingId;
      }

      id = R.id.recommendationHintTv;
      TextView recommendationHintTv = rootView.findViewById(id);
      if (recommendationHintTv == null) {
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

      // Casting the root throws a ClassCastException if the bound view is not a ConstraintLayout,
      // even when every child ID was found.
      return new DialogChangeRecommenCodeChangeBinding((ConstraintLayout) rootView, bottomView,
          cancelBtn, newRemCodeTitleTv, oldRemCodeTitleTv, oldRemCodeTv, recommendationCodeEt,
          recommendationHintTv, submitBtn, titleTv);
    }
    // Turns the failing numeric ID back into its resource name, so the exception message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
