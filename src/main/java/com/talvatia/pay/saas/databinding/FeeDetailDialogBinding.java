/*
 * Holds typed references to the views of the fee detail dialog layout, so callers reach each view
 * through a field instead of repeated lookups. Callers get an instance from one of the two inflate
 * methods, which build the view tree and pass its root to bind, or they call bind directly on a
 * tree that already exists. bind looks up each required child by ID in a fixed order and hands all
 * of them to the private constructor, so every public field is set once and never changes. If any
 * child is absent, no instance is created and an exception naming that ID is thrown instead.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FeeDetailDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmTv;

  @NonNull
  public final TextView feeDetailDescTv;

  @NonNull
  public final TextView feeTitleTv;

  @NonNull
  public final NestedScrollView nestedScrollView5;

  @NonNull
  public final NestedScrollView nestedScrollView6;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final TextView orderAmtStr;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView serviceNoticeTv;

  @NonNull
  public final TextView unUseFeeAmtTv;

  @NonNull
  public final TextView unUseFeeTitleTv;

  @NonNull
  public final TextView usUseFeeStrTv;

  @NonNull
  public final TextView useFeeAmtTv;

  @NonNull
  public final TextView useFeeStrTv;

  @NonNull
  public final TextView useFeeTitleTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only copies references.
   */
  private FeeDetailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull Button confirmTv, @NonNull TextView feeDetailDescTv, @NonNull TextView feeTitleTv,
      @NonNull NestedScrollView nestedScrollView5, @NonNull NestedScrollView nestedScrollView6,
      @NonNull ImageView noticeIv, @NonNull TextView orderAmtStr, @NonNull TextView orderAmtTv,
      @NonNull TextView serviceNoticeTv, @NonNull TextView unUseFeeAmtTv,
      @NonNull TextView unUseFeeTitleTv, @NonNull TextView usUseFeeStrTv,
      @NonNull TextView useFeeAmtTv, @NonNull TextView useFeeStrTv, @NonNull TextView useFeeTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.feeDetailDescTv = feeDetailDescTv;
    this.feeTitleTv = feeTitleTv;
    this.nestedScrollView5 = nestedScrollView5;
    this.nestedScrollView6 = nestedScrollView6;
    this.noticeIv = noticeIv;
    this.orderAmtStr = orderAmtStr;
    this.orderAmtTv = orderAmtTv;
    this.serviceNoticeTv = serviceNoticeTv;
    this.unUseFeeAmtTv = unUseFeeAmtTv;
    this.unUseFeeTitleTv = unUseFeeTitleTv;
    this.usUseFeeStrTv = usUseFeeStrTv;
    this.useFeeAmtTv = useFeeAmtTv;
    this.useFeeStrTv = useFeeStrTv;
    this.useFeeTitleTv = useFeeTitleTv;
  }

  /**
   * Returns the same root on every call. Hand this view to the dialog or parent, since every
   * public field points into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment. The result is a
   * detached tree whose root layout params are not resolved against any parent.
   */
  @NonNull
  public static FeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static FeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off, so the parent only supplies layout params for the root.
    // Any attachment is done by the next step, and the view passed to bind is always the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.fee_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, since findViewById searches rootView
   * and its descendants.
   */
  @NonNull
  public static FeeDetailDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block, skipping construction and
    // falling through to the exception below. Only a full pass reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. For example, if closeIv
      // is found but confirmTv is not, id still holds R.id.confirmTv and the message names it; the
      // later views are never checked.
      id = R.id.closeIv;
      // The cast assumes the view with this ID is an ImageView. A view of another type makes the
      // cast throw ClassCastException instead of taking the missing-ID path.
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      Button confirmTv = (Button) rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.feeDetailDescTv;
      TextView feeDetailDescTv = (TextView) rootView.findViewById(id);
      if (feeDetailDescTv == null) {
        break missingId;
      }

      id = R.id.feeTitleTv;
      TextView feeTitleTv = (TextView) rootView.findViewById(id);
      if (feeTitleTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView5;
      NestedScrollView nestedScrollView5 = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView5 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView6;
      NestedScrollView nestedScrollView6 = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView6 == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageView noticeIv = (ImageView) rootView.findViewById(id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.orderAmtStr;
      TextView orderAmtStr = (TextView) rootView.findViewById(id);
      if (orderAmtStr == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = (TextView) rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.serviceNoticeTv;
      TextView serviceNoticeTv = (TextView) rootView.findViewById(id);
      if (serviceNoticeTv == null) {
        break missingId;
      }

      id = R.id.unUseFeeAmtTv;
      TextView unUseFeeAmtTv = (TextView) rootView.findViewById(id);
      if (unUseFeeAmtTv == null) {
        break missingId;
      }

      id = R.id.unUseFeeTitleTv;
      TextView unUseFeeTitleTv = (TextView) rootView.findViewById(id);
      if (unUseFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.usUseFeeStrTv;
      TextView usUseFeeStrTv = (TextView) rootView.findViewById(id);
      if (usUseFeeStrTv == null) {
        break missingId;
      }

      id = R.id.useFeeAmtTv;
      TextView useFeeAmtTv = (TextView) rootView.findViewById(id);
      if (useFeeAmtTv == null) {
        break missingId;
      }

      id = R.id.useFeeStrTv;
      TextView useFeeStrTv = (TextView) rootView.findViewById(id);
      if (useFeeStrTv == null) {
        break missingId;
      }

      id = R.id.useFeeTitleTv;
      TextView useFeeTitleTv = (TextView) rootView.findViewById(id);
      if (useFeeTitleTv == null) {
        break missingId;
      }

      // Reached only after all sixteen children have been found non-null.
      return new FeeDetailDialogBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          feeDetailDescTv, feeTitleTv, nestedScrollView5, nestedScrollView6, noticeIv, orderAmtStr,
          orderAmtTv, serviceNoticeTv, unUseFeeAmtTv, unUseFeeTitleTv, usUseFeeStrTv, useFeeAmtTv,
          useFeeStrTv, useFeeTitleTv);
    }
    // getResourceName turns the integer ID into its full resource name, of the form
    // package:type/entry, so the message shows a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
