/*
 * Binds the dialog_group_coupon layout: a LinearLayout root holding thirty-seven views found by
 * id, among them several RelativeLayout sections, a ListView, and the buttons and fields inside
 * them. Callers get an instance from inflate, which builds the tree and passes it to bind, or call
 * bind directly on a tree they already hold. bind checks every id in field order. It either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find. Nothing here changes visibility, text or listeners; the fields only give callers
 * direct handles for that work.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogGroupCouponBinding implements ViewBinding {
  /**
   * The LinearLayout root handed to bind; getRoot returns it unchanged, and every view referenced
   * by the public fields lives beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView: whatever view carries this id must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException before the null check runs.
   */
  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cfCancelBtn;

  @NonNull
  public final Button cfSubmitBtn;

  @NonNull
  public final TextView clearGroupBtn;

  @NonNull
  public final EditText codeEt;

  /**
   * One of five RelativeLayout sections bound here, alongside confirmCodeLayout, inputCodeLayout,
   * resultLayout and timeCardResultLayout; bind requires all five in the tree at the same time,
   * whatever visibility the layout gives them.
   */
  @NonNull
  public final RelativeLayout codeRL;

  @NonNull
  public final RelativeLayout confirmCodeLayout;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final RelativeLayout inputCodeLayout;

  @NonNull
  public final TextView maxCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView removeCountTv;

  @NonNull
  public final RelativeLayout resultLayout;

  /**
   * Only the ListView itself is bound; no adapter is attached here, so rows appear only after the
   * caller sets one.
   */
  @NonNull
  public final ListView resultListView;

  @NonNull
  public final LinearLayout rsBtnLayout;

  @NonNull
  public final Button rsDoneBtn;

  @NonNull
  public final TextView rsHelpTv;

  @NonNull
  public final TextView rsTotalAmtTv;

  @NonNull
  public final Button rsVerifyBtn;

  @NonNull
  public final ImageView scanCodeIv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView supTv;

  @NonNull
  public final TextView tcAddCountTv;

  @NonNull
  public final Button tcCancelBtn;

  @NonNull
  public final TextView tcCountEt;

  @NonNull
  public final LinearLayout tcCountLayout;

  @NonNull
  public final TextView tcCountTv;

  @NonNull
  public final TextView tcRemoveCountTv;

  @NonNull
  public final Button tcSubmitBtn;

  @NonNull
  public final TextView tcTitleTv;

  @NonNull
  public final RelativeLayout timeCardResultLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button verifyBtn;

  /**
   * Private and reached only from bind, which passes the cast root plus thirty-seven children
   * already checked against null. Arguments are positional and eight of them are Buttons, so
   * swapping two same-typed arguments in bind's call still compiles but binds the wrong views.
   * Adding a view means changing the field, this parameter list, the assignment and the lookup
   * together.
   */
  private DialogGroupCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView addCountTv,
      @NonNull Button cancelBtn, @NonNull Button cfCancelBtn, @NonNull Button cfSubmitBtn,
      @NonNull TextView clearGroupBtn, @NonNull EditText codeEt, @NonNull RelativeLayout codeRL,
      @NonNull RelativeLayout confirmCodeLayout, @NonNull EditText countEt,
      @NonNull LinearLayout countLayout, @NonNull TextView couponPriceTv,
      @NonNull ImageView infoIv, @NonNull RelativeLayout inputCodeLayout,
      @NonNull TextView maxCountTv, @NonNull TextView nameTv, @NonNull ImageView removeCountTv,
      @NonNull RelativeLayout resultLayout, @NonNull ListView resultListView,
      @NonNull LinearLayout rsBtnLayout, @NonNull Button rsDoneBtn, @NonNull TextView rsHelpTv,
      @NonNull TextView rsTotalAmtTv, @NonNull Button rsVerifyBtn, @NonNull ImageView scanCodeIv,
      @NonNull TextView selectCountTv, @NonNull TextView supTv, @NonNull TextView tcAddCountTv,
      @NonNull Button tcCancelBtn, @NonNull TextView tcCountEt, @NonNull LinearLayout tcCountLayout,
      @NonNull TextView tcCountTv, @NonNull TextView tcRemoveCountTv, @NonNull Button tcSubmitBtn,
      @NonNull TextView tcTitleTv, @NonNull RelativeLayout timeCardResultLayout,
      @NonNull TextView titleTv, @NonNull Button verifyBtn) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.cancelBtn = cancelBtn;
    this.cfCancelBtn = cfCancelBtn;
    this.cfSubmitBtn = cfSubmitBtn;
    this.clearGroupBtn = clearGroupBtn;
    this.codeEt = codeEt;
    this.codeRL = codeRL;
    this.confirmCodeLayout = confirmCodeLayout;
    this.countEt = countEt;
    this.countLayout = countLayout;
    this.couponPriceTv = couponPriceTv;
    this.infoIv = infoIv;
    this.inputCodeLayout = inputCodeLayout;
    this.maxCountTv = maxCountTv;
    this.nameTv = nameTv;
    this.removeCountTv = removeCountTv;
    this.resultLayout = resultLayout;
    this.resultListView = resultListView;
    this.rsBtnLayout = rsBtnLayout;
    this.rsDoneBtn = rsDoneBtn;
    this.rsHelpTv = rsHelpTv;
    this.rsTotalAmtTv = rsTotalAmtTv;
    this.rsVerifyBtn = rsVerifyBtn;
    this.scanCodeIv = scanCodeIv;
    this.selectCountTv = selectCountTv;
    this.supTv = supTv;
    this.tcAddCountTv = tcAddCountTv;
    this.tcCancelBtn = tcCancelBtn;
    this.tcCountEt = tcCountEt;
    this.tcCountLayout = tcCountLayout;
    this.tcCountTv = tcCountTv;
    this.tcRemoveCountTv = tcRemoveCountTv;
    this.tcSubmitBtn = tcSubmitBtn;
    this.tcTitleTv = tcTitleTv;
    this.timeCardResultLayout = timeCardResultLayout;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root's concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent supplies LayoutParams, so the root's
    // layout_* attributes are not applied until a container gives it its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's root
    // rather than the parent, and bind receives the tree it casts; the parent, if present, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_group_coupon, parent, false);
    if (attachToParent) {
      // There is no null check on parent, so passing null with attachToParent true throws
      // NullPointerException here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only ones from inflate, as long as the root is a LinearLayout and
   * all thirty-seven ids resolve beneath it; a tree lacking even one of them yields no partial
   * binding.
   */
  @NonNull
  public static DialogGroupCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block past the return and lands on the exception code after it; the
    // block cannot finish normally, because its last statement returns.
    missingId: {
      id = R.id.addCountTv;
      // findViewById searches rootView itself and then its descendants, so with duplicate ids the
      // first match in that order is bound.
      ImageView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cfCancelBtn;
      Button cfCancelBtn = rootView.findViewById(id);
      if (cfCancelBtn == null) {
        break missingId;
      }

      id = R.id.cfSubmitBtn;
      Button cfSubmitBtn = rootView.findViewById(id);
      if (cfSubmitBtn == null) {
        break missingId;
      }

      id = R.id.clearGroupBtn;
      TextView clearGroupBtn = rootView.findViewById(id);
      if (clearGroupBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeRL;
      RelativeLayout codeRL = rootView.findViewById(id);
      if (codeRL == null) {
        break missingId;
      }

      id = R.id.confirmCodeLayout;
      RelativeLayout confirmCodeLayout = rootView.findViewById(id);
      if (confirmCodeLayout == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.couponPriceTv;
      TextView couponPriceTv = rootView.findViewById(id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.infoIv;
      ImageView infoIv = rootView.findViewById(id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.inputCodeLayout;
      RelativeLayout inputCodeLayout = rootView.findViewById(id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.maxCountTv;
      TextView maxCountTv = rootView.findViewById(id);
      if (maxCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      ImageView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      RelativeLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultListView;
      ListView resultListView = rootView.findViewById(id);
      if (resultListView == null) {
        break missingId;
      }

      id = R.id.rsBtnLayout;
      LinearLayout rsBtnLayout = rootView.findViewById(id);
      if (rsBtnLayout == null) {
        break missingId;
      }

      id = R.id.rsDoneBtn;
      Button rsDoneBtn = rootView.findViewById(id);
      if (rsDoneBtn == null) {
        break missingId;
      }

      id = R.id.rsHelpTv;
      TextView rsHelpTv = rootView.findViewById(id);
      if (rsHelpTv == null) {
        break missingId;
      }

      id = R.id.rsTotalAmtTv;
      TextView rsTotalAmtTv = rootView.findViewById(id);
      if (rsTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.rsVerifyBtn;
      Button rsVerifyBtn = rootView.findViewById(id);
      if (rsVerifyBtn == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      ImageView scanCodeIv = rootView.findViewById(id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.supTv;
      TextView supTv = rootView.findViewById(id);
      if (supTv == null) {
        break missingId;
      }

      id = R.id.tcAddCountTv;
      TextView tcAddCountTv = rootView.findViewById(id);
      if (tcAddCountTv == null) {
        break missingId;
      }

      id = R.id.tcCancelBtn;
      Button tcCancelBtn = rootView.findViewById(id);
      if (tcCancelBtn == null) {
        break missingId;
      }

      id = R.id.tcCountEt;
      TextView tcCountEt = rootView.findViewById(id);
      if (tcCountEt == null) {
        break missingId;
      }

      id = R.id.tcCountLayout;
      LinearLayout tcCountLayout = rootView.findViewById(id);
      if (tcCountLayout == null) {
        break missingId;
      }

      id = R.id.tcCountTv;
      TextView tcCountTv = rootView.findViewById(id);
      if (tcCountTv == null) {
        break missingId;
      }

      id = R.id.tcRemoveCountTv;
      TextView tcRemoveCountTv = rootView.findViewById(id);
      if (tcRemoveCountTv == null) {
        break missingId;
      }

      id = R.id.tcSubmitBtn;
      Button tcSubmitBtn = rootView.findViewById(id);
      if (tcSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tcTitleTv;
      TextView tcTitleTv = rootView.findViewById(id);
      if (tcTitleTv == null) {
        break missingId;
      }

      id = R.id.timeCardResultLayout;
      RelativeLayout timeCardResultLayout = rootView.findViewById(id);
      if (timeCardResultLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      Button verifyBtn = rootView.findViewById(id);
      if (verifyBtn == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups returned non-null; the cast throws
      // ClassCastException when the supplied root is not a LinearLayout, even if every id was
      // found.
      return new DialogGroupCouponBinding((LinearLayout) rootView, addCountTv, cancelBtn,
          cfCancelBtn, cfSubmitBtn, clearGroupBtn, codeEt, codeRL, confirmCodeLayout, countEt,
          countLayout, couponPriceTv, infoIv, inputCodeLayout, maxCountTv, nameTv, removeCountTv,
          resultLayout, resultListView, rsBtnLayout, rsDoneBtn, rsHelpTv, rsTotalAmtTv, rsVerifyBtn,
          scanCodeIv, selectCountTv, supTv, tcAddCountTv, tcCancelBtn, tcCountEt, tcCountLayout,
          tcCountTv, tcRemoveCountTv, tcSubmitBtn, tcTitleTv, timeCardResultLayout, titleTv,
          verifyBtn);
    }
    // id holds the lookup that failed, since each assignment comes before its check; with codeEt
    // absent, for example, the five lookups before it succeed and the message names codeEt's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no caller ever holds a binding with an absent view; nothing
    // in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
