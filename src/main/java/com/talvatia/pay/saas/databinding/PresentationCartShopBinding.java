/*
 * Holds typed references to the views of the presentation_cart_shop layout, so callers do not
 * repeat findViewById lookups. Callers get an instance in one of two ways: an inflate overload,
 * which inflates the layout and then delegates to bind, or a direct call to bind on a root that is
 * already inflated. bind looks up 35 child views by id and stops at the first one that is absent,
 * throwing a NullPointerException that names its id. Only after every lookup succeeds does it pass
 * the references to the private constructor. All fields are final, so the references never change
 * after construction, and getRoot returns the ConstraintLayout that the lookups searched.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class PresentationCartShopBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout amtLayout;

  /**
   * The Banner type comes from the com.youth.banner library; bind finds it by id like any other
   * view.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final TextView cfmChangeAmtTagTv;

  @NonNull
  public final TextView cfmChangeAmtTv;

  @NonNull
  public final TextView cfmDiscountAmtTagTv;

  @NonNull
  public final TextView cfmDiscountAmtTv;

  @NonNull
  public final TextView cfmDiscountMsgTv;

  @NonNull
  public final TextView cfmDiscountTagTv;

  @NonNull
  public final LinearLayout cfmInAmtLayout;

  @NonNull
  public final TextView cfmInAmtTagTv;

  @NonNull
  public final TextView cfmInAmtTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cfmLineView;

  @NonNull
  public final TextView cfmOrderAmtTagTv;

  @NonNull
  public final TextView cfmOrderAmtTv;

  @NonNull
  public final TextView cfmPayAmtTagTv;

  @NonNull
  public final TextView cfmPayAmtTv;

  @NonNull
  public final TextView cfmPayTypeTagTv;

  @NonNull
  public final TextView cfmPayTypeTv;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final TextView orderAmtTagTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView payAmtTagTv;

  @NonNull
  public final TextView payAmtTv;

  /**
   * A nested ConstraintLayout that is separate from the root; getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final LinearLayout scanAmtLayout;

  @NonNull
  public final TextView scanPayAmtTagTv;

  @NonNull
  public final TextView scanPayAmtTv;

  @NonNull
  public final TextView scanPromptTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A ConstraintLayout Guideline is a positioning helper that is not drawn; other children can
   * constrain themselves against it.
   */
  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final ImageView welcomeIv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share the TextView type, so the argument order in bind must match this parameter
   * order exactly; a swap would still compile and would silently bind the wrong view.
   */
  private PresentationCartShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout amtLayout, @NonNull Banner bannerView,
      @NonNull ListView cartListView, @NonNull TextView cfmChangeAmtTagTv,
      @NonNull TextView cfmChangeAmtTv, @NonNull TextView cfmDiscountAmtTagTv,
      @NonNull TextView cfmDiscountAmtTv, @NonNull TextView cfmDiscountMsgTv,
      @NonNull TextView cfmDiscountTagTv, @NonNull LinearLayout cfmInAmtLayout,
      @NonNull TextView cfmInAmtTagTv, @NonNull TextView cfmInAmtTv, @NonNull View cfmLineView,
      @NonNull TextView cfmOrderAmtTagTv, @NonNull TextView cfmOrderAmtTv,
      @NonNull TextView cfmPayAmtTagTv, @NonNull TextView cfmPayAmtTv,
      @NonNull TextView cfmPayTypeTagTv, @NonNull TextView cfmPayTypeTv,
      @NonNull RelativeLayout confirmLayout, @NonNull LinearLayout discountLayout,
      @NonNull ImageView followIv, @NonNull TextView orderAmtTagTv, @NonNull TextView orderAmtTv,
      @NonNull TextView payAmtTagTv, @NonNull TextView payAmtTv,
      @NonNull ConstraintLayout payLayout, @NonNull ImageView qrCodeIv,
      @NonNull LinearLayout scanAmtLayout, @NonNull TextView scanPayAmtTagTv,
      @NonNull TextView scanPayAmtTv, @NonNull TextView scanPromptTv, @NonNull TextView titleTv,
      @NonNull Guideline verticalLine, @NonNull ImageView welcomeIv) {
    // These are plain assignments with no checks; the @NonNull annotations are lint hints, not
    // runtime guards.
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.bannerView = bannerView;
    this.cartListView = cartListView;
    this.cfmChangeAmtTagTv = cfmChangeAmtTagTv;
    this.cfmChangeAmtTv = cfmChangeAmtTv;
    this.cfmDiscountAmtTagTv = cfmDiscountAmtTagTv;
    this.cfmDiscountAmtTv = cfmDiscountAmtTv;
    this.cfmDiscountMsgTv = cfmDiscountMsgTv;
    this.cfmDiscountTagTv = cfmDiscountTagTv;
    this.cfmInAmtLayout = cfmInAmtLayout;
    this.cfmInAmtTagTv = cfmInAmtTagTv;
    this.cfmInAmtTv = cfmInAmtTv;
    this.cfmLineView = cfmLineView;
    this.cfmOrderAmtTagTv = cfmOrderAmtTagTv;
    this.cfmOrderAmtTv = cfmOrderAmtTv;
    this.cfmPayAmtTagTv = cfmPayAmtTagTv;
    this.cfmPayAmtTv = cfmPayAmtTv;
    this.cfmPayTypeTagTv = cfmPayTypeTagTv;
    this.cfmPayTypeTv = cfmPayTypeTv;
    this.confirmLayout = confirmLayout;
    this.discountLayout = discountLayout;
    this.followIv = followIv;
    this.orderAmtTagTv = orderAmtTagTv;
    this.orderAmtTv = orderAmtTv;
    this.payAmtTagTv = payAmtTagTv;
    this.payAmtTv = payAmtTv;
    this.payLayout = payLayout;
    this.qrCodeIv = qrCodeIv;
    this.scanAmtLayout = scanAmtLayout;
    this.scanPayAmtTagTv = scanPayAmtTagTv;
    this.scanPayAmtTv = scanPayAmtTv;
    this.scanPromptTv = scanPromptTv;
    this.titleTv = titleTv;
    this.verticalLine = verticalLine;
    this.welcomeIv = welcomeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container is given, so the root gets no
   * LayoutParams generated from a parent and stays detached.
   */
  @NonNull
  public static PresentationCartShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. A non-null parent still lets the inflater build matching LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.presentation_cart_shop, parent, false);
    // Because the view is attached by hand after inflation, parent must be non-null whenever
    // attachToParent is true; a null parent with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. findViewById checks rootView itself
   * and then its descendants, so when an id appears more than once, the first match found is the
   * one bound.
   */
  @NonNull
  public static PresentationCartShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // just tried, so the code after the block knows which view was absent. The block is left
    // normally only through the return at its end.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent the
      // error names the first one in that order. For example, if both bannerView and titleTv are
      // missing, the message names bannerView.
      id = R.id.amtLayout;
      RelativeLayout amtLayout = rootView.findViewById(id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      // findViewById infers Banner from this assignment, so a view with this id but of another
      // class throws ClassCastException here instead of the missing-id error.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = rootView.findViewById(id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cfmChangeAmtTagTv;
      TextView cfmChangeAmtTagTv = rootView.findViewById(id);
      if (cfmChangeAmtTagTv == null) {
        break missingId;
      }

      id = R.id.cfmChangeAmtTv;
      TextView cfmChangeAmtTv = rootView.findViewById(id);
      if (cfmChangeAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmDiscountAmtTagTv;
      TextView cfmDiscountAmtTagTv = rootView.findViewById(id);
      if (cfmDiscountAmtTagTv == null) {
        break missingId;
      }

      id = R.id.cfmDiscountAmtTv;
      TextView cfmDiscountAmtTv = rootView.findViewById(id);
      if (cfmDiscountAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmDiscountMsgTv;
      TextView cfmDiscountMsgTv = rootView.findViewById(id);
      if (cfmDiscountMsgTv == null) {
        break missingId;
      }

      id = R.id.cfmDiscountTagTv;
      TextView cfmDiscountTagTv = rootView.findViewById(id);
      if (cfmDiscountTagTv == null) {
        break missingId;
      }

      id = R.id.cfmInAmtLayout;
      LinearLayout cfmInAmtLayout = rootView.findViewById(id);
      if (cfmInAmtLayout == null) {
        break missingId;
      }

      id = R.id.cfmInAmtTagTv;
      TextView cfmInAmtTagTv = rootView.findViewById(id);
      if (cfmInAmtTagTv == null) {
        break missingId;
      }

      id = R.id.cfmInAmtTv;
      TextView cfmInAmtTv = rootView.findViewById(id);
      if (cfmInAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmLineView;
      View cfmLineView = rootView.findViewById(id);
      if (cfmLineView == null) {
        break missingId;
      }

      id = R.id.cfmOrderAmtTagTv;
      TextView cfmOrderAmtTagTv = rootView.findViewById(id);
      if (cfmOrderAmtTagTv == null) {
        break missingId;
      }

      id = R.id.cfmOrderAmtTv;
      TextView cfmOrderAmtTv = rootView.findViewById(id);
      if (cfmOrderAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmPayAmtTagTv;
      TextView cfmPayAmtTagTv = rootView.findViewById(id);
      if (cfmPayAmtTagTv == null) {
        break missingId;
      }

      id = R.id.cfmPayAmtTv;
      TextView cfmPayAmtTv = rootView.findViewById(id);
      if (cfmPayAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmPayTypeTagTv;
      TextView cfmPayTypeTagTv = rootView.findViewById(id);
      if (cfmPayTypeTagTv == null) {
        break missingId;
      }

      id = R.id.cfmPayTypeTv;
      TextView cfmPayTypeTv = rootView.findViewById(id);
      if (cfmPayTypeTv == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      RelativeLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.followIv;
      ImageView followIv = rootView.findViewById(id);
      if (followIv == null) {
        break missingId;
      }

      id = R.id.orderAmtTagTv;
      TextView orderAmtTagTv = rootView.findViewById(id);
      if (orderAmtTagTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.payAmtTagTv;
      TextView payAmtTagTv = rootView.findViewById(id);
      if (payAmtTagTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payLayout;
      ConstraintLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.scanAmtLayout;
      LinearLayout scanAmtLayout = rootView.findViewById(id);
      if (scanAmtLayout == null) {
        break missingId;
      }

      id = R.id.scanPayAmtTagTv;
      TextView scanPayAmtTagTv = rootView.findViewById(id);
      if (scanPayAmtTagTv == null) {
        break missingId;
      }

      id = R.id.scanPayAmtTv;
      TextView scanPayAmtTv = rootView.findViewById(id);
      if (scanPayAmtTv == null) {
        break missingId;
      }

      id = R.id.scanPromptTv;
      TextView scanPromptTv = rootView.findViewById(id);
      if (scanPromptTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      Guideline verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.welcomeIv;
      ImageView welcomeIv = rootView.findViewById(id);
      if (welcomeIv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all 35 lookups succeed. A root of any
      // other type therefore passes every check and then fails here with ClassCastException rather
      // than the missing-id error.
      return new PresentationCartShopBinding((ConstraintLayout) rootView, amtLayout, bannerView,
          cartListView, cfmChangeAmtTagTv, cfmChangeAmtTv, cfmDiscountAmtTagTv, cfmDiscountAmtTv,
          cfmDiscountMsgTv, cfmDiscountTagTv, cfmInAmtLayout, cfmInAmtTagTv, cfmInAmtTv,
          cfmLineView, cfmOrderAmtTagTv, cfmOrderAmtTv, cfmPayAmtTagTv, cfmPayAmtTv,
          cfmPayTypeTagTv, cfmPayTypeTv, confirmLayout, discountLayout, followIv, orderAmtTagTv,
          orderAmtTv, payAmtTagTv, payAmtTv, payLayout, qrCodeIv, scanAmtLayout, scanPayAmtTagTv,
          scanPayAmtTv, scanPromptTv, titleTv, verticalLine, welcomeIv);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so a
    // missing cartListView is reported with a name ending in id/cartListView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so any caller that catches that type also catches a
    // mismatch between this class and the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
