/*
 * Wraps the inflated activity_fast_cashier layout in one object that holds its ConstraintLayout
 * root and a typed, non-null reference to each of its twenty-five id-carrying views. inflate
 * creates the view tree, optionally adds it to a parent, and hands the root to bind. bind looks
 * every view up under that root and then either calls the private constructor or throws, naming
 * the first id it could not find. Fields are final and set only in the constructor, so a binding
 * never changes after it is built. Callers reach the views through the public fields and the root
 * through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CalculatorView;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityFastCashierBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout amtDesLl;

  @NonNull
  public final LinearLayout amtLl;

  @NonNull
  public final CalculatorView calculatorView;

  @NonNull
  public final LinearLayout disAmtLl;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final RelativeLayout discountLl;

  @NonNull
  public final RecyclerView discountRw;

  @NonNull
  public final CheckBox firstDiscountCb;

  @NonNull
  public final TextView inputAmtTv;

  @NonNull
  public final TextView memberDisAmtTv;

  @NonNull
  public final LinearLayout memberFl;

  @NonNull
  public final ImageView memberImgIv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final LinearLayout realAmtLl;

  @NonNull
  public final TextView realAmtTv;

  /**
   * Holds an ImageView despite the Tv ending of its name, matching the cast bind applies to
   * R.id.remarkTv.
   */
  @NonNull
  public final ImageView remarkTv;

  @NonNull
  public final EditText remarkTxtEt;

  /**
   * Custom view types from the app's views package; bind casts to them directly, so the views with
   * ids rvp and spl must be these classes or their subclasses.
   */
  @NonNull
  public final RecyclerViewPager rvp;

  @NonNull
  public final LinearLayout selectMemberLl;

  @NonNull
  public final ScrollPointsLayout spl;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenterTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleTv;

  private ActivityFastCashierBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout amtDesLl, @NonNull LinearLayout amtLl,
      @NonNull CalculatorView calculatorView, @NonNull LinearLayout disAmtLl,
      @NonNull TextView disAmtTv, @NonNull RelativeLayout discountLl,
      @NonNull RecyclerView discountRw, @NonNull CheckBox firstDiscountCb,
      @NonNull TextView inputAmtTv, @NonNull TextView memberDisAmtTv,
      @NonNull LinearLayout memberFl, @NonNull ImageView memberImgIv, @NonNull TextView memberNameTv,
      @NonNull LinearLayout realAmtLl, @NonNull TextView realAmtTv, @NonNull ImageView remarkTv,
      @NonNull EditText remarkTxtEt, @NonNull RecyclerViewPager rvp,
      @NonNull LinearLayout selectMemberLl, @NonNull ScrollPointsLayout spl,
      @NonNull TextView symbolTv, @NonNull RelativeLayout title, @NonNull TextView titleCenterTv,
      @NonNull ImageView titleLeftIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amtDesLl = amtDesLl;
    this.amtLl = amtLl;
    this.calculatorView = calculatorView;
    this.disAmtLl = disAmtLl;
    this.disAmtTv = disAmtTv;
    this.discountLl = discountLl;
    this.discountRw = discountRw;
    this.firstDiscountCb = firstDiscountCb;
    this.inputAmtTv = inputAmtTv;
    this.memberDisAmtTv = memberDisAmtTv;
    this.memberFl = memberFl;
    this.memberImgIv = memberImgIv;
    this.memberNameTv = memberNameTv;
    this.realAmtLl = realAmtLl;
    this.realAmtTv = realAmtTv;
    this.remarkTv = remarkTv;
    this.remarkTxtEt = remarkTxtEt;
    this.rvp = rvp;
    this.selectMemberLl = selectMemberLl;
    this.spl = spl;
    this.symbolTv = symbolTv;
    this.title = title;
    this.titleCenterTv = titleCenterTv;
    this.titleLeftIv = titleLeftIv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the view bind received, which is the layout's outermost view and never the parent it
   * may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout_ attributes have no parent
   * to be resolved against, and the caller must place getRoot() in a window or container.
   */
  @NonNull
  public static ActivityFastCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so the root's layout parameters are built for it. It always
   * passes false for attaching, so the inflater returns the layout's root rather than parent.
   */
  @NonNull
  public static ActivityFastCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fast_cashier, parent, false);
    // Attaching happens here instead; a true attachToParent requires a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up under rootView one at a time, in alphabetical order of field name, and casts
   * each to its field type. A view that exists but has the wrong class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityFastCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the view that
    // failed. The return at the end of the block runs only when all twenty-five lookups succeed,
    // and id is then unused.
    missingId: {
      id = R.id.amtDesLl;
      RelativeLayout amtDesLl = (RelativeLayout) rootView.findViewById(id);
      if (amtDesLl == null) {
        break missingId;
      }

      id = R.id.amtLl;
      LinearLayout amtLl = (LinearLayout) rootView.findViewById(id);
      if (amtLl == null) {
        break missingId;
      }

      // Example: with amtDesLl and amtLl present but calculatorView absent, the first two checks
      // pass, id becomes R.id.calculatorView and findViewById returns null. The exception then
      // names calculatorView, and the views after it are never looked up.
      id = R.id.calculatorView;
      CalculatorView calculatorView = (CalculatorView) rootView.findViewById(id);
      if (calculatorView == null) {
        break missingId;
      }

      id = R.id.disAmtLl;
      LinearLayout disAmtLl = (LinearLayout) rootView.findViewById(id);
      if (disAmtLl == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = (TextView) rootView.findViewById(id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.discountLl;
      RelativeLayout discountLl = (RelativeLayout) rootView.findViewById(id);
      if (discountLl == null) {
        break missingId;
      }

      id = R.id.discountRw;
      RecyclerView discountRw = (RecyclerView) rootView.findViewById(id);
      if (discountRw == null) {
        break missingId;
      }

      id = R.id.firstDiscountCb;
      CheckBox firstDiscountCb = (CheckBox) rootView.findViewById(id);
      if (firstDiscountCb == null) {
        break missingId;
      }

      id = R.id.inputAmtTv;
      TextView inputAmtTv = (TextView) rootView.findViewById(id);
      if (inputAmtTv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtTv;
      TextView memberDisAmtTv = (TextView) rootView.findViewById(id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      id = R.id.memberFl;
      LinearLayout memberFl = (LinearLayout) rootView.findViewById(id);
      if (memberFl == null) {
        break missingId;
      }

      id = R.id.memberImgIv;
      ImageView memberImgIv = (ImageView) rootView.findViewById(id);
      if (memberImgIv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = (TextView) rootView.findViewById(id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.realAmtLl;
      LinearLayout realAmtLl = (LinearLayout) rootView.findViewById(id);
      if (realAmtLl == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = (TextView) rootView.findViewById(id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      ImageView remarkTv = (ImageView) rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      EditText remarkTxtEt = (EditText) rootView.findViewById(id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.rvp;
      RecyclerViewPager rvp = (RecyclerViewPager) rootView.findViewById(id);
      if (rvp == null) {
        break missingId;
      }

      id = R.id.selectMemberLl;
      LinearLayout selectMemberLl = (LinearLayout) rootView.findViewById(id);
      if (selectMemberLl == null) {
        break missingId;
      }

      id = R.id.spl;
      ScrollPointsLayout spl = (ScrollPointsLayout) rootView.findViewById(id);
      if (spl == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) rootView.findViewById(id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenterTv;
      TextView titleCenterTv = (TextView) rootView.findViewById(id);
      if (titleCenterTv == null) {
        break missingId;
      }

      id = R.id.titleLeftIv;
      ImageView titleLeftIv = (ImageView) rootView.findViewById(id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all children are found, so a root of
      // another type fails with ClassCastException even when every child exists.
      return new ActivityFastCashierBinding((ConstraintLayout) rootView, amtDesLl, amtLl,
          calculatorView, disAmtLl, disAmtTv, discountLl, discountRw, firstDiscountCb, inputAmtTv,
          memberDisAmtTv, memberFl, memberImgIv, memberNameTv, realAmtLl, realAmtTv, remarkTv,
          remarkTxtEt, rvp, selectMemberLl, spl, symbolTv, title, titleCenterTv, titleLeftIv,
          titleTv);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
