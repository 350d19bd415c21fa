/*
 * Wraps an inflated layout_jp_side_cart view tree so callers get typed, non-null references to its
 * 24 child views instead of looking each one up by ID. Both inflate overloads inflate the layout
 * and pass its root to bind. Callers that already hold an inflated view can call bind directly.
 * bind looks up every child in a fixed order and either builds the binding with all of them or
 * throws, naming the first one it could not find. The fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ShopCartMoreView;

public final class LayoutJpSideCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jpAverageAmtTv;

  @NonNull
  public final LinearLayout jpAveragePanelRoot;

  @NonNull
  public final TextView jpAverageRemainderAmtTv;

  @NonNull
  public final ListView jpCartListView;

  @NonNull
  public final TextView jpClearBtn;

  @NonNull
  public final TextView jpEmptyTv;

  @NonNull
  public final TextView jpGuestCountTv;

  /**
   * Declared as a FrameLayout while the matching plus control is a TextView. Each field's type
   * must match the element type in the layout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout jpGuestMinusBtn;

  @NonNull
  public final TextView jpGuestPlusBtn;

  /**
   * Typed as plain View, so callers only get View methods such as visibility or background changes
   * on it.
   */
  @NonNull
  public final View jpHasOrderIndicator;

  @NonNull
  public final LinearLayout jpHasOrderTab;

  @NonNull
  public final TextView jpHasOrderTabTv;

  @NonNull
  public final View jpNewOrderIndicator;

  @NonNull
  public final LinearLayout jpNewOrderTab;

  @NonNull
  public final TextView jpNewOrderTabTv;

  @NonNull
  public final TextView jpPayAmtTv;

  @NonNull
  public final Button jpPrimaryActionBtn;

  @NonNull
  public final FrameLayout jpPrimaryActionBtnContainer;

  @NonNull
  public final View jpPrimaryActionPulseBg;

  @NonNull
  public final TextView jpSubTotalTv;

  @NonNull
  public final TextView jpTaxFeeTv;

  @NonNull
  public final TextView jpTotalAmtTv;

  @NonNull
  public final LinearLayout jpTotalPriceRow;

  /**
   * A custom view type whose layout ID is ll_more_view, in snake case unlike the other IDs here,
   * so bind looks it up as R.id.ll_more_view.
   */
  @NonNull
  public final ShopCartMoreView llMoreView;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private LayoutJpSideCartBinding(@NonNull LinearLayout rootView, @NonNull TextView jpAverageAmtTv,
      @NonNull LinearLayout jpAveragePanelRoot, @NonNull TextView jpAverageRemainderAmtTv,
      @NonNull ListView jpCartListView, @NonNull TextView jpClearBtn, @NonNull TextView jpEmptyTv,
      @NonNull TextView jpGuestCountTv, @NonNull FrameLayout jpGuestMinusBtn,
      @NonNull TextView jpGuestPlusBtn, @NonNull View jpHasOrderIndicator,
      @NonNull LinearLayout jpHasOrderTab, @NonNull TextView jpHasOrderTabTv,
      @NonNull View jpNewOrderIndicator, @NonNull LinearLayout jpNewOrderTab,
      @NonNull TextView jpNewOrderTabTv, @NonNull TextView jpPayAmtTv,
      @NonNull Button jpPrimaryActionBtn, @NonNull FrameLayout jpPrimaryActionBtnContainer,
      @NonNull View jpPrimaryActionPulseBg, @NonNull TextView jpSubTotalTv,
      @NonNull TextView jpTaxFeeTv, @NonNull TextView jpTotalAmtTv,
      @NonNull LinearLayout jpTotalPriceRow, @NonNull ShopCartMoreView llMoreView) {
    this.rootView = rootView;
    this.jpAverageAmtTv = jpAverageAmtTv;
    this.jpAveragePanelRoot = jpAveragePanelRoot;
    this.jpAverageRemainderAmtTv = jpAverageRemainderAmtTv;
    this.jpCartListView = jpCartListView;
    this.jpClearBtn = jpClearBtn;
    this.jpEmptyTv = jpEmptyTv;
    this.jpGuestCountTv = jpGuestCountTv;
    this.jpGuestMinusBtn = jpGuestMinusBtn;
    this.jpGuestPlusBtn = jpGuestPlusBtn;
    this.jpHasOrderIndicator = jpHasOrderIndicator;
    this.jpHasOrderTab = jpHasOrderTab;
    this.jpHasOrderTabTv = jpHasOrderTabTv;
    this.jpNewOrderIndicator = jpNewOrderIndicator;
    this.jpNewOrderTab = jpNewOrderTab;
    this.jpNewOrderTabTv = jpNewOrderTabTv;
    this.jpPayAmtTv = jpPayAmtTv;
    this.jpPrimaryActionBtn = jpPrimaryActionBtn;
    this.jpPrimaryActionBtnContainer = jpPrimaryActionBtnContainer;
    this.jpPrimaryActionPulseBg = jpPrimaryActionPulseBg;
    this.jpSubTotalTv = jpSubTotalTv;
    this.jpTaxFeeTv = jpTaxFeeTv;
    this.jpTotalAmtTv = jpTotalAmtTv;
    this.jpTotalPriceRow = jpTotalPriceRow;
    this.llMoreView = llMoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJpSideCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container, and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJpSideCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than the parent, which is
    // what bind needs. Passing parent still lets the root's LayoutParams be generated for that
    // container.
    View root = inflater.inflate(R.layout.layout_jp_side_cart, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJpSideCartBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Labelled block: each break jumps past the return to the throw below, and reaching the return
    // skips the throw. The label shares its spelling with the String declared after the block,
    // which Java allows because labels have their own namespace.
    missingId: {
      // id is set just before each lookup, so after a break it still holds the ID of the view that
      // was missing. Because the checks run in this order, only the first missing view is
      // reported.
      id = R.id.jpAverageAmtTv;
      // findViewById searches rootView itself and all of its descendants, and the result is cast
      // to the declared type on assignment.
      TextView jpAverageAmtTv = rootView.findViewById(id);
      if (jpAverageAmtTv == null) {
        break missingId;
      }

      id = R.id.jpAveragePanelRoot;
      LinearLayout jpAveragePanelRoot = rootView.findViewById(id);
      if (jpAveragePanelRoot == null) {
        break missingId;
      }

      id = R.id.jpAverageRemainderAmtTv;
      TextView jpAverageRemainderAmtTv = rootView.findViewById(id);
      if (jpAverageRemainderAmtTv == null) {
        break missingId;
      }

      id = R.id.jpCartListView;
      ListView jpCartListView = rootView.findViewById(id);
      if (jpCartListView == null) {
        break missingId;
      }

      id = R.id.jpClearBtn;
      TextView jpClearBtn = rootView.findViewById(id);
      if (jpClearBtn == null) {
        break missingId;
      }

      id = R.id.jpEmptyTv;
      TextView jpEmptyTv = rootView.findViewById(id);
      if (jpEmptyTv == null) {
        break missingId;
      }

      id = R.id.jpGuestCountTv;
      TextView jpGuestCountTv = rootView.findViewById(id);
      if (jpGuestCountTv == null) {
        break missingId;
      }

      id = R.id.jpGuestMinusBtn;
      FrameLayout jpGuestMinusBtn = rootView.findViewById(id);
      if (jpGuestMinusBtn == null) {
        break missingId;
      }

      id = R.id.jpGuestPlusBtn;
      TextView jpGuestPlusBtn = rootView.findViewById(id);
      if (jpGuestPlusBtn == null) {
        break missingId;
      }

      id = R.id.jpHasOrderIndicator;
      View jpHasOrderIndicator = rootView.findViewById(id);
      if (jpHasOrderIndicator == null) {
        break missingId;
      }

      id = R.id.jpHasOrderTab;
      LinearLayout jpHasOrderTab = rootView.findViewById(id);
      if (jpHasOrderTab == null) {
        break missingId;
      }

      id = R.id.jpHasOrderTabTv;
      TextView jpHasOrderTabTv = rootView.findViewById(id);
      if (jpHasOrderTabTv == null) {
        break missingId;
      }

      id = R.id.jpNewOrderIndicator;
      View jpNewOrderIndicator = rootView.findViewById(id);
      if (jpNewOrderIndicator == null) {
        break missingId;
      }

      id = R.id.jpNewOrderTab;
      LinearLayout jpNewOrderTab = rootView.findViewById(id);
      if (jpNewOrderTab == null) {
        break missingId;
      }

      id = R.id.jpNewOrderTabTv;
      TextView jpNewOrderTabTv = rootView.findViewById(id);
      if (jpNewOrderTabTv == null) {
        break missingId;
      }

      id = R.id.jpPayAmtTv;
      TextView jpPayAmtTv = rootView.findViewById(id);
      if (jpPayAmtTv == null) {
        break missingId;
      }

      id = R.id.jpPrimaryActionBtn;
      Button jpPrimaryActionBtn = rootView.findViewById(id);
      if (jpPrimaryActionBtn == null) {
        break missingId;
      }

      id = R.id.jpPrimaryActionBtnContainer;
      FrameLayout jpPrimaryActionBtnContainer = rootView.findViewById(id);
      if (jpPrimaryActionBtnContainer == null) {
        break missingId;
      }

      id = R.id.jpPrimaryActionPulseBg;
      View jpPrimaryActionPulseBg = rootView.findViewById(id);
      if (jpPrimaryActionPulseBg == null) {
        break missingId;
      }

      id = R.id.jpSubTotalTv;
      TextView jpSubTotalTv = rootView.findViewById(id);
      if (jpSubTotalTv == null) {
        break missingId;
      }

      id = R.id.jpTaxFeeTv;
      TextView jpTaxFeeTv = rootView.findViewById(id);
      if (jpTaxFeeTv == null) {
        break missingId;
      }

      id = R.id.jpTotalAmtTv;
      TextView jpTotalAmtTv = rootView.findViewById(id);
      if (jpTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.jpTotalPriceRow;
      LinearLayout jpTotalPriceRow = rootView.findViewById(id);
      if (jpTotalPriceRow == null) {
        break missingId;
      }

      id = R.id.ll_more_view;
      ShopCartMoreView llMoreView = rootView.findViewById(id);
      if (llMoreView == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutJpSideCartBinding((LinearLayout) rootView, jpAverageAmtTv,
          jpAveragePanelRoot, jpAverageRemainderAmtTv, jpCartListView, jpClearBtn, jpEmptyTv,
          jpGuestCountTv, jpGuestMinusBtn, jpGuestPlusBtn, jpHasOrderIndicator, jpHasOrderTab,
          jpHasOrderTabTv, jpNewOrderIndicator, jpNewOrderTab, jpNewOrderTabTv, jpPayAmtTv,
          jpPrimaryActionBtn, jpPrimaryActionBtnContainer, jpPrimaryActionPulseBg, jpSubTotalTv,
          jpTaxFeeTv, jpTotalAmtTv, jpTotalPriceRow, llMoreView);
    }
    // getResourceName returns the ID in the form package:id/entry. For example, if jpCartListView
    // were absent, id would still hold R.id.jpCartListView and the message would end in
    // id/jpCartListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
