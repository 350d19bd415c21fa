/*
 * Binds the views of the dialog_select_account_er layout to typed fields, including a nested
 * binding for an included search section. inflate inflates the layout and hands the root to bind.
 * bind finds each required view by id in order, throws a NullPointerException with the readable id
 * name at the first one missing, and otherwise builds the instance through the private
 * constructor, whose root getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogSelectAccountErBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to ConstraintLayout, so a root of any other
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountRw;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final FrameLayout searcFl;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a View, so the
   * included layout's own views are reached through it.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding searcLl;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogSelectAccountErBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountRw, @NonNull LinearLayout bottomLy, @NonNull TextView cancelBtn,
      @NonNull NoDataView noDataView, @NonNull FrameLayout searcFl,
      @NonNull IncludeSearchProductLayoutBinding searcLl, @NonNull TextView submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountRw = accountRw;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.noDataView = noDataView;
    this.searcFl = searcFl;
    this.searcLl = searcLl;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAccountErBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAccountErBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value that comes back. A non-null parent only
    // supplies LayoutParams, and attaching when attachToParent is true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_select_account_er, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAccountErBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id set to the missing view's id;
    // only the return at its end leaves without throwing.
    missingId: {
      id = R.id.accountRw;
      RecyclerView accountRw = rootView.findViewById(id);
      if (accountRw == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.searcFl;
      FrameLayout searcFl = rootView.findViewById(id);
      if (searcFl == null) {
        break missingId;
      }

      id = R.id.searcLl;
      // Looked up as a plain View because it is only the root of the included layout; its presence
      // is checked before the nested bind is attempted.
      View searcLl = rootView.findViewById(id);
      if (searcLl == null) {
        break missingId;
      }
      // Binds the included layout's own views. This runs before submitBtn and titleTv are checked,
      // so any exception from this call is thrown before those two lookups happen.
      IncludeSearchProductLayoutBinding binding_searcLl = IncludeSearchProductLayoutBinding.bind(searcLl);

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

      // Passes the nested binding, not the searcLl view, in that position; rootView must be a
      // ConstraintLayout or the cast throws.
      return new DialogSelectAccountErBinding((ConstraintLayout) rootView, accountRw, bottomLy,
          cancelBtn, noDataView, searcFl, binding_searcLl, submitBtn, titleTv);
    }
    // Reached only through a break. If the break came after the nested bind, the nested binding
    // already created is simply discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
