/*
 * Holds the views of the dialog_select_discount layout: a cancel area, a scroll view, a no-data
 * view, a submit button and a title. inflate builds the tree and passes its root to bind. bind
 * looks up each child by ID and either returns a holder with all five children or throws on the
 * first absent one. The holder's fields are final, so one instance stays tied to the tree it was
 * bound to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogSelectDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cancel is a RelativeLayout of its own, separate from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final ScrollView cashierSv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleTv;

  private DialogSelectDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull ScrollView cashierSv,
      @NonNull NoDataView noDataView, @NonNull Button submit, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cashierSv = cashierSv;
    this.noDataView = noDataView;
    this.submit = submit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means attaching happens only after inflation
    // finishes, and the result is the same root in both paths.
    View root = inflater.inflate(R.layout.dialog_select_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Lookups run in alphabetical order of the ID names, not in layout order. If both cancel and
    // submit are absent, the message names cancel.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cashierSv;
      ScrollView cashierSv = rootView.findViewById(id);
      if (cashierSv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; the cast fails on any other root even if all
      // children are present.
      return new DialogSelectDiscountBinding((RelativeLayout) rootView, cancel, cashierSv,
          noDataView, submit, titleTv);
    }
    // getResourceName gives a qualified name, so a missing titleTv makes the message read "Missing
    // required view with ID: " followed by the package, ":id/titleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
