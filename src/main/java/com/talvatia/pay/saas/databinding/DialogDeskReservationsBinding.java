/*
 * Wraps the views of the desk reservations dialog layout so callers reach them through typed,
 * non-null fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * looks up every required child by id and builds the instance only when all of them are found.
 * Otherwise it throws an exception naming the first missing id. The dialog panel field is not
 * looked up but is the root FrameLayout itself, so it and getRoot() return the same view.
 * Instances hold only references fixed at construction and keep no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ThemeActionView;
import com.talvatia.pay.saas.views.ThemeTextView;

public final class DialogDeskReservationsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to FrameLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView reservationClose;

  @NonNull
  public final LinearLayout reservationContent;

  @NonNull
  public final FrameLayout reservationDialogPanel;

  @NonNull
  public final ThemeTextView reservationDialogTitle;

  @NonNull
  public final ThemeActionView reservationPrimaryAction;

  @NonNull
  public final ImageView reservationRefresh;

  @NonNull
  public final ScrollView reservationScroll;

  @NonNull
  public final ThemeActionView reservationSecondaryAction;

  @NonNull
  public final ImageView reservationThemeBackground;

  @NonNull
  public final ThemeTextView reservationWarning;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogDeskReservationsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView reservationClose, @NonNull LinearLayout reservationContent,
      @NonNull FrameLayout reservationDialogPanel, @NonNull ThemeTextView reservationDialogTitle,
      @NonNull ThemeActionView reservationPrimaryAction, @NonNull ImageView reservationRefresh,
      @NonNull ScrollView reservationScroll, @NonNull ThemeActionView reservationSecondaryAction,
      @NonNull ImageView reservationThemeBackground, @NonNull ThemeTextView reservationWarning) {
    this.rootView = rootView;
    this.reservationClose = reservationClose;
    this.reservationContent = reservationContent;
    this.reservationDialogPanel = reservationDialogPanel;
    this.reservationDialogTitle = reservationDialogTitle;
    this.reservationPrimaryAction = reservationPrimaryAction;
    this.reservationRefresh = reservationRefresh;
    this.reservationScroll = reservationScroll;
    this.reservationSecondaryAction = reservationSecondaryAction;
    this.reservationThemeBackground = reservationThemeBackground;
    this.reservationWarning = reservationWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeskReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeskReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching the view. Attaching happens just below and only on request, so the view is
    // added once and the layout's own root is what reaches bind. An attachToParent of true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_desk_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeskReservationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the first view not
    // found. For example, if reservation_close is found but reservation_content is not, the
    // message names reservation_content and the later ids are never searched.
    missingId: {
      id = R.id.reservation_close;
      ImageView reservationClose = rootView.findViewById(id);
      if (reservationClose == null) {
        break missingId;
      }

      id = R.id.reservation_content;
      LinearLayout reservationContent = rootView.findViewById(id);
      if (reservationContent == null) {
        break missingId;
      }

      // No lookup here: the panel is the root view itself, so this reference always matches
      // getRoot().
      FrameLayout reservationDialogPanel = (FrameLayout) rootView;

      id = R.id.reservation_dialog_title;
      ThemeTextView reservationDialogTitle = rootView.findViewById(id);
      if (reservationDialogTitle == null) {
        break missingId;
      }

      id = R.id.reservation_primary_action;
      ThemeActionView reservationPrimaryAction = rootView.findViewById(id);
      if (reservationPrimaryAction == null) {
        break missingId;
      }

      id = R.id.reservation_refresh;
      ImageView reservationRefresh = rootView.findViewById(id);
      if (reservationRefresh == null) {
        break missingId;
      }

      id = R.id.reservation_scroll;
      ScrollView reservationScroll = rootView.findViewById(id);
      if (reservationScroll == null) {
        break missingId;
      }

      id = R.id.reservation_secondary_action;
      ThemeActionView reservationSecondaryAction = rootView.findViewById(id);
      if (reservationSecondaryAction == null) {
        break missingId;
      }

      id = R.id.reservation_theme_background;
      ImageView reservationThemeBackground = rootView.findViewById(id);
      if (reservationThemeBackground == null) {
        break missingId;
      }

      id = R.id.reservation_warning;
      ThemeTextView reservationWarning = rootView.findViewById(id);
      if (reservationWarning == null) {
        break missingId;
      }

      return new DialogDeskReservationsBinding((FrameLayout) rootView, reservationClose,
          reservationContent, reservationDialogPanel, reservationDialogTitle,
          reservationPrimaryAction, reservationRefresh, reservationScroll,
          reservationSecondaryAction, reservationThemeBackground, reservationWarning);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
