/*
 * Binds a desk tile inflated from item_layout_desk_2 and exposes its labels, lock and print icons,
 * and its selection, state and bottom containers as typed fields. inflate builds the tile and
 * forwards it to bind. bind looks up each child by id in a fixed order and jumps to an exception
 * at the first one that is missing. The root FrameLayout is stored twice, as the private rootView
 * and as deskInfoLayout, so both fields refer to one view.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set once, in that constructor.
 */
public final class ItemLayoutDesk2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout deskInfoLayout;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ImageView lockStateIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final ImageView printStateIv;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  private ItemLayoutDesk2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView countTv,
      @NonNull FrameLayout deskInfoLayout, @NonNull TextView lineTv,
      @NonNull ImageView lockStateIv, @NonNull TextView nameTv, @NonNull TextView orderAmtTv,
      @NonNull ImageView printStateIv, @NonNull FrameLayout selectLayout,
      @NonNull LinearLayout stateLayout, @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.countTv = countTv;
    this.deskInfoLayout = deskInfoLayout;
    this.lineTv = lineTv;
    this.lockStateIv = lockStateIv;
    this.nameTv = nameTv;
    this.orderAmtTv = orderAmtTv;
    this.printStateIv = printStateIv;
    this.selectLayout = selectLayout;
    this.stateLayout = stateLayout;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  /**
   * The FrameLayout returned here is the same view object that deskInfoLayout holds.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDesk2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tile gets no parent-derived layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDesk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view, though a non-null parent still
    // supplies layout parameters. The view is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_desk_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDesk2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block past the return. id keeps the last id tried: if
    // lockStateIv is absent, id equals R.id.lockStateIv when control reaches the throw.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      // The root view itself is the desk info layout.
      FrameLayout deskInfoLayout = (FrameLayout) rootView;

      id = R.id.lineTv;
      TextView lineTv = (TextView) rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.lockStateIv;
      ImageView lockStateIv = (ImageView) rootView.findViewById(id);
      if (lockStateIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = (TextView) rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.printStateIv;
      ImageView printStateIv = (ImageView) rootView.findViewById(id);
      if (printStateIv == null) {
        break missingId;
      }

      // Unlike deskInfoLayout, selectLayout is found by id, so the layout must contain a view
      // carrying R.id.selectLayout.
      id = R.id.selectLayout;
      FrameLayout selectLayout = (FrameLayout) rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = (LinearLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = (TextView) rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // rootView was already cast to FrameLayout for deskInfoLayout above, so this cast cannot
      // fail once control gets here.
      return new ItemLayoutDesk2Binding((FrameLayout) rootView, bottomLayout, countTv,
          deskInfoLayout, lineTv, lockStateIv, nameTv, orderAmtTv, printStateIv, selectLayout,
          stateLayout, stateTv, timeTv);
    }
    // Reached only when one of the eleven lookups returned null. The id is turned into a readable
    // name such as package:id/timeTv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
