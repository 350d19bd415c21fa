/*
 * Gives typed access to sixteen named child views of the nolimit_cost_dialog resource, held under
 * a ConstraintLayout root. inflate produces the tree and bind resolves each child by id in field
 * order, stopping at the first absent one with an exception that names its resource. Only bind
 * reaches the private constructor, so an instance exists only when all sixteen views were found.
 * Each field name matches the R.id entry it is looked up by.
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

public final class NolimitCostDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed Button, so the view under R.id.confirmTv must be a Button or a subclass of it.
   */
  @NonNull
  public final Button confirmTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView minCostAmtTv;

  @NonNull
  public final TextView minCostDescTv;

  @NonNull
  public final TextView minCostTv;

  @NonNull
  public final NestedScrollView nestedScrollView5;

  @NonNull
  public final NestedScrollView nestedScrollView6;

  @NonNull
  public final TextView noMinCostAmtTv;

  @NonNull
  public final TextView noMinCostTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView serviceAmtTv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  private NolimitCostDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull Button confirmTv, @NonNull ImageView imageView, @NonNull TextView minCostAmtTv,
      @NonNull TextView minCostDescTv, @NonNull TextView minCostTv,
      @NonNull NestedScrollView nestedScrollView5, @NonNull NestedScrollView nestedScrollView6,
      @NonNull TextView noMinCostAmtTv, @NonNull TextView noMinCostTv, @NonNull TextView orderAmtTv,
      @NonNull TextView serviceAmtTv, @NonNull TextView textView10, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.imageView = imageView;
    this.minCostAmtTv = minCostAmtTv;
    this.minCostDescTv = minCostDescTv;
    this.minCostTv = minCostTv;
    this.nestedScrollView5 = nestedScrollView5;
    this.nestedScrollView6 = nestedScrollView6;
    this.noMinCostAmtTv = noMinCostAmtTv;
    this.noMinCostTv = noMinCostTv;
    this.orderAmtTv = orderAmtTv;
    this.serviceAmtTv = serviceAmtTv;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NolimitCostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NolimitCostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog layout's own root, which bind needs; when a
    // parent is given it only shapes the root's layout params until addView below.
    View root = inflater.inflate(R.layout.nolimit_cost_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true assumes a non-null parent; addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NolimitCostDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Checks follow field order, which puts textView10 before textView6; with both textView6 and
    // textView8 absent the exception names textView6, and with textView10 and textView6 absent it
    // names textView10.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      // The assignment casts findViewById's result to Button, so a view of another class under
      // this id throws ClassCastException here, not the missing-view exception.
      Button confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.minCostAmtTv;
      TextView minCostAmtTv = rootView.findViewById(id);
      if (minCostAmtTv == null) {
        break missingId;
      }

      id = R.id.minCostDescTv;
      TextView minCostDescTv = rootView.findViewById(id);
      if (minCostDescTv == null) {
        break missingId;
      }

      id = R.id.minCostTv;
      TextView minCostTv = rootView.findViewById(id);
      if (minCostTv == null) {
        break missingId;
      }

      // Both scroll views are required like any other child; either one absent aborts bind even
      // when the rest were found.
      id = R.id.nestedScrollView5;
      NestedScrollView nestedScrollView5 = rootView.findViewById(id);
      if (nestedScrollView5 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView6;
      NestedScrollView nestedScrollView6 = rootView.findViewById(id);
      if (nestedScrollView6 == null) {
        break missingId;
      }

      id = R.id.noMinCostAmtTv;
      TextView noMinCostAmtTv = rootView.findViewById(id);
      if (noMinCostAmtTv == null) {
        break missingId;
      }

      id = R.id.noMinCostTv;
      TextView noMinCostTv = rootView.findViewById(id);
      if (noMinCostTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.serviceAmtTv;
      TextView serviceAmtTv = rootView.findViewById(id);
      if (serviceAmtTv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after all sixteen lookups passed.
      return new NolimitCostDialogBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          imageView, minCostAmtTv, minCostDescTv, minCostTv, nestedScrollView5, nestedScrollView6,
          noMinCostAmtTv, noMinCostTv, orderAmtTv, serviceAmtTv, textView10, textView6, textView7,
          textView8);
    }
    // Example: if orderAmtTv is the first absent view, id still holds R.id.orderAmtTv and the
    // message ends in "id/orderAmtTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
