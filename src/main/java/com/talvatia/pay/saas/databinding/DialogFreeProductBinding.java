/*
 * Gives typed access to the fourteen views of the dialog_free_product layout, whose root is a
 * RelativeLayout. Inflation goes through the three-argument inflate, which builds the tree and
 * passes it to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when none is missing; otherwise it throws, naming the first absent id. The fields are final and
 * set once, so a binding keeps pointing at the same view objects for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogFreeProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final EditText priceEt;

  /**
   * A container found by id inside the root, separate from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final ImageView remarkIv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final EditText remarkTxtEt;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Called only from bind, after each argument has been checked against null.
   */
  private DialogFreeProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull EditText countEt, @NonNull LinearLayout discountLayout, @NonNull TextView nameTv,
      @NonNull ImageView picIv, @NonNull EditText priceEt, @NonNull RelativeLayout productInfoLayout,
      @NonNull ImageView remarkIv, @NonNull LinearLayout remarkLayout,
      @NonNull EditText remarkTxtEt, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountLayout = discountLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceEt = priceEt;
    this.productInfoLayout = productInfoLayout;
    this.remarkIv = remarkIv;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller places getRoot() itself, and
    // the root's layout_* attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root even when a parent is given; the
    // parent then only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_free_product, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addCountTv;
      // findViewById searches rootView itself and then its descendants; if two views share an id,
      // the first one found in that order is bound.
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.remarkIv;
      ImageView remarkIv = rootView.findViewById(id);
      if (remarkIv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      EditText remarkTxtEt = rootView.findViewById(id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast requires the bound root to be a RelativeLayout,
      // and a root of another type throws ClassCastException.
      return new DialogFreeProductBinding((RelativeLayout) rootView, addCountTv, addLy, cancelBtn,
          confirmBtn, countEt, discountLayout, nameTv, picIv, priceEt, productInfoLayout, remarkIv,
          remarkLayout, remarkTxtEt, removeCountTv);
    }
    // id still holds the last lookup attempted, which is the one that returned null; if only
    // removeCountTv is absent, the other thirteen succeed and the message names removeCountTv's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
