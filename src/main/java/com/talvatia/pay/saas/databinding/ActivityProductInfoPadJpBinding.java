/*
 * Turns the activity_product_info_pad_jp layout into one object whose public final fields hold its
 * child views, each typed to match the cast used to look it up. The path is inflate, then bind:
 * inflate creates the view tree and may attach it to a parent. bind then finds each required child
 * by id, in a fixed order, and passes them all to a private constructor. If any child is absent,
 * no object is built and a NullPointerException names the first missing id. A finished instance
 * therefore always has every field set, and getRoot returns the tree's top FrameLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductLabelView;
import com.talvatia.pay.saas.views.ProductPracticeView;
import com.talvatia.pay.saas.views.ProductWaitCallView;
import com.talvatia.pay.saas.views.RoundImageView;

public final class ActivityProductInfoPadJpBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts whatever root it is given to
   * FrameLayout, so the layout's outermost element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final EditText buyCountTv;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final TextView confirmLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView goodsDescTv;

  @NonNull
  public final LinearLayout guizLl;

  /**
   * A Guideline is required like every other child: bind fails if the layout lacks infoGuideline,
   * even though it is a layout helper rather than content.
   */
  @NonNull
  public final Guideline infoGuideline;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView manualDisTv;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ProductLabelView productLabelView;

  @NonNull
  public final ProductPracticeView productPracticeView;

  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final SegmentTabLayout productTabLayout;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  /**
   * Typed as LinearLayout because bind casts the remarkTv lookup to LinearLayout. If the element's
   * tag in the XML changes, this field, the constructor parameter and the cast in bind must change
   * together.
   */
  @NonNull
  public final LinearLayout remarkTv;

  @NonNull
  public final TextView remarkTxtTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final ImageView showMoreIv;

  @NonNull
  public final TextView showMoreTv;

  @NonNull
  public final TextView stockCountTv;

  /**
   * Held as plain View, and bind applies no cast here, so any view class carrying this id
   * satisfies the lookup.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view6;

  @NonNull
  public final ProductWaitCallView waitMakeRb;

  /**
   * Private, so bind is the only path that builds an instance, and every field it receives has
   * already passed a null check. The parameter order must match the argument order in bind's
   * return statement; swapping two parameters of the same type would compile but bind the wrong
   * views.
   */
  private ActivityProductInfoPadJpBinding(@NonNull FrameLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull EditText buyCountTv, @NonNull RelativeLayout closeBtn,
      @NonNull TextView confirmLayout, @NonNull ConstraintLayout contentView,
      @NonNull TextView discountPriceTv, @NonNull TextView goodsDescTv,
      @NonNull LinearLayout guizLl, @NonNull Guideline infoGuideline,
      @NonNull LinearLayout infoPanel, @NonNull LinearLayout linearLayout,
      @NonNull TextView manualDisTv, @NonNull TextView memberPriceTv, @NonNull TextView nameTv,
      @NonNull RoundImageView picIv, @NonNull TextView priceTv,
      @NonNull ProductLabelView productLabelView, @NonNull ProductPracticeView productPracticeView,
      @NonNull RecyclerView productSpecListView, @NonNull TextView productSpecTv,
      @NonNull SegmentTabLayout productTabLayout, @NonNull TextView promotionTv,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout remarkLayout,
      @NonNull LinearLayout remarkTv, @NonNull TextView remarkTxtTv,
      @NonNull TextView removeCountTv, @NonNull ImageView showMoreIv,
      @NonNull TextView showMoreTv, @NonNull TextView stockCountTv, @NonNull View view3,
      @NonNull View view6, @NonNull ProductWaitCallView waitMakeRb) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.buyCountTv = buyCountTv;
    this.closeBtn = closeBtn;
    this.confirmLayout = confirmLayout;
    this.contentView = contentView;
    this.discountPriceTv = discountPriceTv;
    this.goodsDescTv = goodsDescTv;
    this.guizLl = guizLl;
    this.infoGuideline = infoGuideline;
    this.infoPanel = infoPanel;
    this.linearLayout = linearLayout;
    this.manualDisTv = manualDisTv;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productLabelView = productLabelView;
    this.productPracticeView = productPracticeView;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.productTabLayout = productTabLayout;
    this.promotionTv = promotionTv;
    this.relativeLayout = relativeLayout;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.remarkTxtTv = remarkTxtTv;
    this.removeCountTv = removeCountTv;
    this.showMoreIv = showMoreIv;
    this.showMoreTv = showMoreTv;
    this.stockCountTv = stockCountTv;
    this.view3 = view3;
    this.view6 = view6;
    this.waitMakeRb = waitMakeRb;
  }

  /**
   * Returns the same FrameLayout given to bind, not a copy or a newly inflated view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes get no
   * parent-specific LayoutParams. The caller must attach the view and supply params if it needs
   * them.
   */
  @NonNull
  public static ActivityProductInfoPadJpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoPadJpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. LayoutInflater returns the parent, not
    // the inflated root, when asked to attach, and bind needs the layout's own root. Passing
    // parent still lets the inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_product_info_pad_jp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent, the call throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children one by one; success requires all of the ids below to be found somewhere
   * under rootView.
   */
  @NonNull
  public static ActivityProductInfoPadJpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps its value after a break. It always holds the
    // id of the lookup that just failed.
    int id;
    // Each break leaves this block at once, skipping the constructor call at its end and falling
    // through to the exception after it. Only a run with no break reaches the return.
    missingId: {
      // The lookups run in this order, so the error names only the first absent view. For example,
      // if addCountTv is found but addLy is not, id equals R.id.addLy at the break, and the
      // message names addLy even if later views are also missing.
      id = R.id.addCountTv;
      TextView addCountTv = (TextView) rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = (LinearLayout) rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      // The cast is to EditText. A plain TextView in the layout under this id would make bind
      // throw ClassCastException rather than the missing-view exception.
      EditText buyCountTv = (EditText) rootView.findViewById(id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      RelativeLayout closeBtn = (RelativeLayout) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      TextView confirmLayout = (TextView) rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = (TextView) rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.goodsDescTv;
      TextView goodsDescTv = (TextView) rootView.findViewById(id);
      if (goodsDescTv == null) {
        break missingId;
      }

      id = R.id.guizLl;
      LinearLayout guizLl = (LinearLayout) rootView.findViewById(id);
      if (guizLl == null) {
        break missingId;
      }

      id = R.id.infoGuideline;
      Guideline infoGuideline = (Guideline) rootView.findViewById(id);
      if (infoGuideline == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      LinearLayout infoPanel = (LinearLayout) rootView.findViewById(id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.manualDisTv;
      TextView manualDisTv = (TextView) rootView.findViewById(id);
      if (manualDisTv == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = (TextView) rootView.findViewById(id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      RoundImageView picIv = (RoundImageView) rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // The resource id here is product_label_view, while the field is productLabelView. Renaming
      // the id in the XML means editing this line, not just the field.
      id = R.id.product_label_view;
      ProductLabelView productLabelView = (ProductLabelView) rootView.findViewById(id);
      if (productLabelView == null) {
        break missingId;
      }

      id = R.id.productPracticeView;
      ProductPracticeView productPracticeView = (ProductPracticeView) rootView.findViewById(id);
      if (productPracticeView == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = (RecyclerView) rootView.findViewById(id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.productSpecTv;
      TextView productSpecTv = (TextView) rootView.findViewById(id);
      if (productSpecTv == null) {
        break missingId;
      }

      id = R.id.productTabLayout;
      // The cast depends on the layout declaring com.flyco.tablayout.SegmentTabLayout for this id;
      // any other class fails the cast at runtime.
      SegmentTabLayout productTabLayout = (SegmentTabLayout) rootView.findViewById(id);
      if (productTabLayout == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = (TextView) rootView.findViewById(id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = (LinearLayout) rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      LinearLayout remarkTv = (LinearLayout) rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtTv;
      TextView remarkTxtTv = (TextView) rootView.findViewById(id);
      if (remarkTxtTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = (TextView) rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.showMoreIv;
      ImageView showMoreIv = (ImageView) rootView.findViewById(id);
      if (showMoreIv == null) {
        break missingId;
      }

      id = R.id.showMoreTv;
      TextView showMoreTv = (TextView) rootView.findViewById(id);
      if (showMoreTv == null) {
        break missingId;
      }

      id = R.id.stockCountTv;
      TextView stockCountTv = (TextView) rootView.findViewById(id);
      if (stockCountTv == null) {
        break missingId;
      }

      id = R.id.view3;
      // With no cast, any non-null result passes. Only the null check guards this view and view6.
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.waitMakeRb;
      ProductWaitCallView waitMakeRb = (ProductWaitCallView) rootView.findViewById(id);
      if (waitMakeRb == null) {
        break missingId;
      }

      // The FrameLayout cast on rootView happens only after every lookup succeeds. A root of
      // another class gives ClassCastException here, never the missing-view message.
      return new ActivityProductInfoPadJpBinding((FrameLayout) rootView, addCountTv, addLy,
          buyCountTv, closeBtn, confirmLayout, contentView, discountPriceTv, goodsDescTv, guizLl,
          infoGuideline, infoPanel, linearLayout, manualDisTv, memberPriceTv, nameTv, picIv, priceTv,
          productLabelView, productPracticeView, productSpecListView, productSpecTv,
          productTabLayout, promotionTv, relativeLayout, remarkLayout, remarkTv, remarkTxtTv,
          removeCountTv, showMoreIv, showMoreTv, stockCountTv, view3, view6, waitMakeRb);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the XML id rather than a number. This line is reached only through a break, so id is always
    // one of the R.id values set above.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the id name, so callers that
    // want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
