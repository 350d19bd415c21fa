/*
 * Holds typed references to the thirteen child views of the desk item layout and to its
 * ConstraintLayout root, so callers can reach them without repeated lookups. inflate builds the
 * tree from R.layout.item_layout_desk, attaches it to a parent if asked, and hands the root to
 * bind. bind finds each child by id in a fixed order and either returns a fully populated binding
 * or throws, naming the first id it could not find. All fields are final and set once in the
 * private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView childCountTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView kdsNoticeIv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ImageView lockStateIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final ImageView printStateIv;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ItemLayoutDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView childCountTv, @NonNull TextView countTv,
      @NonNull ImageView kdsNoticeIv, @NonNull TextView lineTv, @NonNull ImageView lockStateIv,
      @NonNull TextView nameTv, @NonNull ImageView noticeIv, @NonNull TextView orderAmtTv,
      @NonNull ImageView printStateIv, @NonNull LinearLayout stateLayout,
      @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.childCountTv = childCountTv;
    this.countTv = countTv;
    this.kdsNoticeIv = kdsNoticeIv;
    this.lineTv = lineTv;
    this.lockStateIv = lockStateIv;
    this.nameTv = nameTv;
    this.noticeIv = noticeIv;
    this.orderAmtTv = orderAmtTv;
    this.printStateIv = printStateIv;
    this.stateLayout = stateLayout;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this passes attachToParent as false and the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the inflater can build layout params for the root;
    // attaching is left to the step below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_layout_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDeskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that just failed.
    int id;
    // A null lookup breaks out and skips the constructor. The checks run in the order below, so if
    // both countTv and timeTv are absent, only countTv is reported.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.childCountTv;
      TextView childCountTv = rootView.findViewById(id);
      if (childCountTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.kdsNoticeIv;
      ImageView kdsNoticeIv = rootView.findViewById(id);
      if (kdsNoticeIv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.lockStateIv;
      ImageView lockStateIv = rootView.findViewById(id);
      if (lockStateIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageView noticeIv = rootView.findViewById(id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.printStateIv;
      ImageView printStateIv = rootView.findViewById(id);
      if (printStateIv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new ItemLayoutDeskBinding((ConstraintLayout) rootView, bottomLayout, childCountTv,
          countTv, kdsNoticeIv, lineTv, lockStateIv, nameTv, noticeIv, orderAmtTv, printStateIv,
          stateLayout, stateTv, timeTv);
    }
    // Turns the numeric id into its package:type/name form, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
