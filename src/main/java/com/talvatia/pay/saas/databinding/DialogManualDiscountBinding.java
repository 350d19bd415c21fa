/*
 * Binds the views of the dialog_manual_discount layout into one object holding two EditText
 * fields, several TextViews and LinearLayout rows. inflate turns the layout into views and hands
 * the root to bind; bind can also be called directly on a root that is already inflated. bind
 * looks up each required view by id in the order the fields are declared, and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * cast the root to RelativeLayout and store all references. The object holds no state beyond these
 * view references, which are final.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogManualDiscountBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * discountAmtEt and discountRatioEt are the only editable fields here; every other child field
   * is a TextView or a LinearLayout.
   */
  @NonNull
  public final EditText discountAmtEt;

  @NonNull
  public final LinearLayout discountAmtLl;

  @NonNull
  public final EditText discountRatioEt;

  @NonNull
  public final LinearLayout discountRatioLl;

  @NonNull
  public final TextView fixHintTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinearLayout orderAmtLl;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView symbol2Tv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments are positional: eight of them are TextViews and four are LinearLayouts. Swapping two
   * of the same type here or in bind compiles cleanly but makes the fields point at the wrong
   * views.
   */
  private DialogManualDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull EditText discountAmtEt, @NonNull LinearLayout discountAmtLl,
      @NonNull EditText discountRatioEt, @NonNull LinearLayout discountRatioLl,
      @NonNull TextView fixHintTv, @NonNull TextView hintTv, @NonNull LinearLayout orderAmtLl,
      @NonNull TextView orderAmtTv, @NonNull TextView symbol2Tv, @NonNull TextView symbolTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.discountAmtEt = discountAmtEt;
    this.discountAmtLl = discountAmtLl;
    this.discountRatioEt = discountRatioEt;
    this.discountRatioLl = discountRatioLl;
    this.fixHintTv = fixHintTv;
    this.hintTv = hintTv;
    this.orderAmtLl = orderAmtLl;
    this.orderAmtTv = orderAmtTv;
    this.symbol2Tv = symbol2Tv;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind requires. Passing parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.dialog_manual_discount, parent, false);
    // When attachToParent is true, parent must not be null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualDiscountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view. For
    // example, if the first twelve lookups succeed and symbolTv is absent, id is R.id.symbolTv,
    // and titleTv is never searched.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(R.id.bottomView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(R.id.cancelTv);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(R.id.confirmTv);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.discountAmtEt;
      EditText discountAmtEt = rootView.findViewById(R.id.discountAmtEt);
      if (discountAmtEt == null) {
        break missingId;
      }

      id = R.id.discountAmtLl;
      LinearLayout discountAmtLl = rootView.findViewById(R.id.discountAmtLl);
      if (discountAmtLl == null) {
        break missingId;
      }

      id = R.id.discountRatioEt;
      EditText discountRatioEt = rootView.findViewById(R.id.discountRatioEt);
      if (discountRatioEt == null) {
        break missingId;
      }

      id = R.id.discountRatioLl;
      LinearLayout discountRatioLl = rootView.findViewById(R.id.discountRatioLl);
      if (discountRatioLl == null) {
        break missingId;
      }

      id = R.id.fixHintTv;
      TextView fixHintTv = rootView.findViewById(R.id.fixHintTv);
      if (fixHintTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(R.id.hintTv);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.orderAmtLl;
      LinearLayout orderAmtLl = rootView.findViewById(R.id.orderAmtLl);
      if (orderAmtLl == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(R.id.orderAmtTv);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.symbol2Tv;
      TextView symbol2Tv = rootView.findViewById(R.id.symbol2Tv);
      if (symbol2Tv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = rootView.findViewById(R.id.symbolTv);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a RelativeLayout; it is
      // reached only after all views are found.
      return new DialogManualDiscountBinding((RelativeLayout) rootView, bottomView, cancelTv,
          confirmTv, discountAmtEt, discountAmtLl, discountRatioEt, discountRatioLl, fixHintTv,
          hintTv, orderAmtLl, orderAmtTv, symbol2Tv, symbolTv, titleTv);
    }
    // Reached only by a break from the block above. The missing id's full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
