/*
 * Gives typed access to the views of the select layout: a list, an all-select group with its icon
 * and text, action and submit buttons, and a title bar. inflate creates the tree from
 * R.layout.fragment_select and hands the root to bind. bind resolves all ten views before the
 * private constructor stores them, so a returned binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actoinBtn;

  /**
   * A ConstraintLayout Group draws nothing of its own, yet bind still requires it to be present
   * like any other view.
   */
  @NonNull
  public final Group allSelectGp;

  @NonNull
  public final ImageView allSelectIv;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final View bottomV;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final View line;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actoinBtn,
      @NonNull Group allSelectGp, @NonNull ImageView allSelectIv, @NonNull TextView allSelectTv,
      @NonNull View bottomV, @NonNull ImageView cancelIv, @NonNull View line,
      @NonNull RecyclerView rv, @NonNull TextView submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actoinBtn = actoinBtn;
    this.allSelectGp = allSelectGp;
    this.allSelectIv = allSelectIv;
    this.allSelectTv = allSelectTv;
    this.bottomV = bottomV;
    this.cancelIv = cancelIv;
    this.line = line;
    this.rv = rv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can come from it; attaching happens in
    // the next step. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: a layout lacking only submitBtn passes the first eight checks, then breaks with id
    // set to R.id.submitBtn. The exception names that ID, and the views already found are
    // discarded.
    missingId: {
      id = R.id.actoinBtn;
      TextView actoinBtn = rootView.findViewById(id);
      if (actoinBtn == null) {
        break missingId;
      }

      id = R.id.allSelectGp;
      Group allSelectGp = rootView.findViewById(id);
      if (allSelectGp == null) {
        break missingId;
      }

      id = R.id.allSelectIv;
      ImageView allSelectIv = rootView.findViewById(id);
      if (allSelectIv == null) {
        break missingId;
      }

      id = R.id.allSelectTv;
      TextView allSelectTv = rootView.findViewById(id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.bottomV;
      View bottomV = rootView.findViewById(id);
      if (bottomV == null) {
        break missingId;
      }

      id = R.id.cancelIv;
      ImageView cancelIv = rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentSelectBinding((ConstraintLayout) rootView, actoinBtn, allSelectGp,
          allSelectIv, allSelectTv, bottomV, cancelIv, line, rv, submitBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
