/*
 * Holds typed references to the views of the item_customer_layout layout: a CardView root with
 * seventeen TextView, two ImageView and seven plain View children. Callers can fill one customer
 * row without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind, and callers that already have an inflated view call bind directly. bind looks up each
 * child by id in a fixed order and builds the instance only when every child is found. The first
 * absent id becomes a NullPointerException naming it, and all fields are final.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The constructor
 * is private, so instances come only from the static factories.
 */
public final class ItemCustomerLayoutBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, with the CardView type that bind casts it to.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is assigned once by the constructor from a lookup in bind that succeeded, so
   * no field of a constructed binding can be null.
   */
  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView birdayTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final TextView couponCountTitleTv;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final TextView integerTitleTv;

  @NonNull
  public final TextView integerTv;

  @NonNull
  public final ImageView itemCheckIv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView registDateTitleTv;

  @NonNull
  public final TextView registDateTv;

  /**
   * The seven viewLine fields are typed as plain View, so only View methods work on them without a
   * cast. Their ids use underscores, such as view_line_1, while the fields use camel case.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Only assigns fields. The argument order must match the call at the end of bind: many adjacent
   * parameters are TextView, so a swap would still compile but wire the wrong view.
   */
  private ItemCustomerLayoutBinding(@NonNull CardView rootView, @NonNull TextView addressTitleTv,
      @NonNull TextView addressTv, @NonNull TextView balanceTitleTv, @NonNull TextView balanceTv,
      @NonNull TextView birdayTv, @NonNull TextView cardNoTv, @NonNull TextView cardTitleTv,
      @NonNull TextView couponCountTitleTv, @NonNull TextView couponCountTv,
      @NonNull TextView integerTitleTv, @NonNull TextView integerTv,
      @NonNull ImageView itemCheckIv, @NonNull TextView levelTv, @NonNull ImageView logoIv,
      @NonNull TextView nameTv, @NonNull TextView phoneTitleTv, @NonNull TextView phoneTv,
      @NonNull TextView registDateTitleTv, @NonNull TextView registDateTv, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.addressTitleTv = addressTitleTv;
    this.addressTv = addressTv;
    this.balanceTitleTv = balanceTitleTv;
    this.balanceTv = balanceTv;
    this.birdayTv = birdayTv;
    this.cardNoTv = cardNoTv;
    this.cardTitleTv = cardTitleTv;
    this.couponCountTitleTv = couponCountTitleTv;
    this.couponCountTv = couponCountTv;
    this.integerTitleTv = integerTitleTv;
    this.integerTv = integerTv;
    this.itemCheckIv = itemCheckIv;
    this.levelTv = levelTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneTv = phoneTv;
    this.registDateTitleTv = registDateTitleTv;
    this.registDateTv = registDateTv;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build the root's layout params, with attach set to
   * false. The root is attached by addView when attachToParent is true, so parent must then be
   * non-null.
   */
  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a CardView whose hierarchy holds views with all these ids, because the final
   * cast assumes a CardView.
   */
  @NonNull
  public static ItemCustomerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, into the exception
    // code, with id holding the absent view. Lookups run in the listed order, so when several ids
    // are missing only the earliest is reported.
    missingId: {
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view of another class with this id fails with ClassCastException at the assignment
      // instead.
      id = R.id.addressTitleTv;
      TextView addressTitleTv = rootView.findViewById(id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.balanceTitleTv;
      TextView balanceTitleTv = rootView.findViewById(id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.birdayTv;
      TextView birdayTv = rootView.findViewById(id);
      if (birdayTv == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = rootView.findViewById(id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.cardTitleTv;
      TextView cardTitleTv = rootView.findViewById(id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCountTitleTv;
      TextView couponCountTitleTv = rootView.findViewById(id);
      if (couponCountTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCountTv;
      TextView couponCountTv = rootView.findViewById(id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.integerTitleTv;
      TextView integerTitleTv = rootView.findViewById(id);
      if (integerTitleTv == null) {
        break missingId;
      }

      id = R.id.integerTv;
      TextView integerTv = rootView.findViewById(id);
      if (integerTv == null) {
        break missingId;
      }

      id = R.id.itemCheckIv;
      ImageView itemCheckIv = rootView.findViewById(id);
      if (itemCheckIv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = rootView.findViewById(id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.registDateTitleTv;
      TextView registDateTitleTv = rootView.findViewById(id);
      if (registDateTitleTv == null) {
        break missingId;
      }

      id = R.id.registDateTv;
      TextView registDateTv = rootView.findViewById(id);
      if (registDateTv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = rootView.findViewById(id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a CardView.
      return new ItemCustomerLayoutBinding((CardView) rootView, addressTitleTv, addressTv,
          balanceTitleTv, balanceTv, birdayTv, cardNoTv, cardTitleTv, couponCountTitleTv,
          couponCountTv, integerTitleTv, integerTv, itemCheckIv, levelTv, logoIv, nameTv,
          phoneTitleTv, phoneTv, registDateTitleTv, registDateTv, viewLine, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // Example: if phoneTv is absent, the lookups stop there with id = R.id.phoneTv, and the
    // message is the fixed prefix followed by that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
