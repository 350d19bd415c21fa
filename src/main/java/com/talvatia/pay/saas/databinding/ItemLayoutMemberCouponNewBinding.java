/*
 * Gives typed access to the children of the item_layout_member_coupon_new layout, whose root is a
 * LinearLayout that bind also exposes as rlCuspon. Both inflate overloads create the tree and
 * delegate to bind. bind looks up thirteen children by ID, among them a CheckBox, an EditText, a
 * nested ConstraintLayout and a FrameLayout, and casts each to its declared type. The binding is
 * built only after all of them are found; the first absent one, in lookup order, is named in a
 * NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutMemberCouponNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView amountTv;

  /**
   * Declared as a plain View, so bind accepts any widget class with this ID for it.
   */
  @NonNull
  public final View canCombinationUseView;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView cusponDateTv;

  @NonNull
  public final TextView cusponName;

  @NonNull
  public final TextView cusponTxt;

  @NonNull
  public final EditText inputCountEt;

  @NonNull
  public final ConstraintLayout inputCountLl;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * Same object as the private root returned by getRoot(); it is not a separate child view.
   */
  @NonNull
  public final LinearLayout rlCuspon;

  @NonNull
  public final TextView typeTv;

  private ItemLayoutMemberCouponNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCountTv, @NonNull TextView amountTv,
      @NonNull View canCombinationUseView, @NonNull CheckBox checkRb,
      @NonNull TextView cusponDateTv, @NonNull TextView cusponName, @NonNull TextView cusponTxt,
      @NonNull EditText inputCountEt, @NonNull ConstraintLayout inputCountLl,
      @NonNull View lineView, @NonNull TextView removeCountTv, @NonNull FrameLayout rightFy,
      @NonNull LinearLayout rlCuspon, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.amountTv = amountTv;
    this.canCombinationUseView = canCombinationUseView;
    this.checkRb = checkRb;
    this.cusponDateTv = cusponDateTv;
    this.cusponName = cusponName;
    this.cusponTxt = cusponTxt;
    this.inputCountEt = inputCountEt;
    this.inputCountLl = inputCountLl;
    this.lineView = lineView;
    this.removeCountTv = removeCountTv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMemberCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMemberCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching, when requested, happens
    // through addView below, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_layout_member_coupon_new, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMemberCouponNewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break, rather than by the return at its end, is the only path to the
    // error below, and id then names the failed lookup.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = (TextView) rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = (TextView) rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.canCombinationUseView;
      View canCombinationUseView = rootView.findViewById(id);
      if (canCombinationUseView == null) {
        break missingId;
      }

      id = R.id.checkRb;
      CheckBox checkRb = (CheckBox) rootView.findViewById(id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.cusponDateTv;
      TextView cusponDateTv = (TextView) rootView.findViewById(id);
      if (cusponDateTv == null) {
        break missingId;
      }

      id = R.id.cusponName;
      TextView cusponName = (TextView) rootView.findViewById(id);
      if (cusponName == null) {
        break missingId;
      }

      id = R.id.cusponTxt;
      TextView cusponTxt = (TextView) rootView.findViewById(id);
      if (cusponTxt == null) {
        break missingId;
      }

      id = R.id.inputCountEt;
      // A view carrying this ID that is not an EditText causes ClassCastException here instead of
      // the missing-view error.
      EditText inputCountEt = (EditText) rootView.findViewById(id);
      if (inputCountEt == null) {
        break missingId;
      }

      id = R.id.inputCountLl;
      ConstraintLayout inputCountLl = (ConstraintLayout) rootView.findViewById(id);
      if (inputCountLl == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = (TextView) rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = (FrameLayout) rootView.findViewById(id);
      if (rightFy == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so there is no null check. id still holds
      // R.id.rightFy until the typeTv lookup reassigns it.
      LinearLayout rlCuspon = (LinearLayout) rootView;

      id = R.id.typeTv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as rlCuspon, so both refer to one
      // LinearLayout.
      return new ItemLayoutMemberCouponNewBinding((LinearLayout) rootView, addCountTv, amountTv,
          canCombinationUseView, checkRb, cusponDateTv, cusponName, cusponTxt, inputCountEt,
          inputCountLl, lineView, removeCountTv, rightFy, rlCuspon, typeTv);
    }
    // Example: if every view up to inputCountEt exists but inputCountLl does not, id equals
    // R.id.inputCountLl. getResourceName then yields its package:id/inputCountLl name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
