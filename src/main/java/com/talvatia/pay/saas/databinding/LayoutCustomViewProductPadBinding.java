/*
 * Binds the product pad layout: it inflates layout_custom_view_product_pad or takes an already
 * inflated root, finds twenty-eight child views by resource id, and keeps them in final public
 * fields beside the ConstraintLayout root. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. An instance therefore exists only once every listed view
 * has been found. If a lookup fails, bind throws before any object is built and names the first
 * missing id in its lookup order.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductLabelView;
import com.talvatia.pay.saas.views.RoundImageView;
import com.talvatia.pay.ui.view.CustomBgTextView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds view references only; it sets no listeners or text, so all behaviour on these views is
 * wired by whoever receives the instance.
 */
public final class LayoutCustomViewProductPadBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RoundImageView ivProduct;

  @NonNull
  public final ImageView ivProductAdd;

  @NonNull
  public final ImageView ivProductReduce;

  /**
   * bind casts the found view to this declared class, so if the layout uses another view class
   * under this id, bind fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final FlexboxLayout llLabel;

  @NonNull
  public final LinearLayout llMemberPrice;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView orderedCount;

  @NonNull
  public final ProductLabelView productLabelView;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlChoiceNum;

  @NonNull
  public final RelativeLayout rlChoiceSpec;

  @NonNull
  public final LinearLayout rlProductInfo;

  @NonNull
  public final TextView tvBuyProductNum;

  @NonNull
  public final TextView tvChoiceSpec;

  @NonNull
  public final TextView tvChoiceSpecCount;

  @NonNull
  public final TextView tvLeftPrice;

  @NonNull
  public final TextView tvLinePrice;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellOver;

  @NonNull
  public final CustomBgTextView tvSubscript;

  /**
   * Declared as a plain View, so bind stores whatever view carries this id without a cast, and any
   * view class in the layout satisfies it.
   */
  @NonNull
  public final View viewSellOutBg;

  /**
   * Only bind calls this, after every lookup has returned non-null. Many parameters share the
   * TextView or LinearLayout type, so the argument order in bind must match this list exactly; a
   * swap would still compile but would point fields at the wrong views.
   */
  private LayoutCustomViewProductPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountTypeTv, @NonNull ImageView imgClose,
      @NonNull RoundImageView ivProduct, @NonNull ImageView ivProductAdd,
      @NonNull ImageView ivProductReduce, @NonNull LinearLayout linearLayout7,
      @NonNull FlexboxLayout llLabel, @NonNull LinearLayout llMemberPrice,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPrice, @NonNull TextView orderedCount,
      @NonNull ProductLabelView productLabelView, @NonNull TextView promotionTv,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout rlChoiceNum,
      @NonNull RelativeLayout rlChoiceSpec, @NonNull LinearLayout rlProductInfo,
      @NonNull TextView tvBuyProductNum, @NonNull TextView tvChoiceSpec,
      @NonNull TextView tvChoiceSpecCount, @NonNull TextView tvLeftPrice,
      @NonNull TextView tvLinePrice, @NonNull TextView tvMemberPrice, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvSellOver,
      @NonNull CustomBgTextView tvSubscript, @NonNull View viewSellOutBg) {
    this.rootView = rootView;
    this.discountTypeTv = discountTypeTv;
    this.imgClose = imgClose;
    this.ivProduct = ivProduct;
    this.ivProductAdd = ivProductAdd;
    this.ivProductReduce = ivProductReduce;
    this.linearLayout7 = linearLayout7;
    this.llLabel = llLabel;
    this.llMemberPrice = llMemberPrice;
    this.llName = llName;
    this.llPrice = llPrice;
    this.orderedCount = orderedCount;
    this.productLabelView = productLabelView;
    this.promotionTv = promotionTv;
    this.relativeLayout2 = relativeLayout2;
    this.rlChoiceNum = rlChoiceNum;
    this.rlChoiceSpec = rlChoiceSpec;
    this.rlProductInfo = rlProductInfo;
    this.tvBuyProductNum = tvBuyProductNum;
    this.tvChoiceSpec = tvChoiceSpec;
    this.tvChoiceSpecCount = tvChoiceSpecCount;
    this.tvLeftPrice = tvLeftPrice;
    this.tvLinePrice = tvLinePrice;
    this.tvMemberPrice = tvMemberPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSellOver = tvSellOver;
    this.tvSubscript = tvSubscript;
    this.viewSellOutBg = viewSellOutBg;
  }

  /**
   * Returns the same root object that was passed to bind, so it is the view to attach to a
   * hierarchy or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root is not added anywhere and the caller must
   * attach getRoot itself.
   */
  @NonNull
  public static LayoutCustomViewProductPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater with attachToRoot always false, so it only shapes the
   * root's layout parameters. Attaching is left to addView below, which means attachToParent true
   * requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutCustomViewProductPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_view_product_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after inflation and any attach, so a missing child id throws after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child under rootView in a fixed order. findViewById checks rootView itself and
   * its descendants, so rootView must be the layout root or contain every id. Any tree holding
   * these ids and a ConstraintLayout root can be bound, not only one inflated by this class.
   */
  @NonNull
  public static LayoutCustomViewProductPadBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    // id always holds the last id tried, so on break it is the first one that came back null. For
    // example, if iv_product is absent, discountTypeTv and img_close pass, id becomes
    // R.id.iv_product, and that name is reported.
    missingId: {
      id = R.id.discountTypeTv;
      // The cast is applied before the null check. A view found under this id but of an
      // incompatible class throws ClassCastException here and never reaches the missing-id report.
      TextView discountTypeTv = (TextView) rootView.findViewById(id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_product;
      RoundImageView ivProduct = (RoundImageView) rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_product_add;
      ImageView ivProductAdd = (ImageView) rootView.findViewById(id);
      if (ivProductAdd == null) {
        break missingId;
      }

      id = R.id.iv_product_reduce;
      ImageView ivProductReduce = (ImageView) rootView.findViewById(id);
      if (ivProductReduce == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.llLabel;
      FlexboxLayout llLabel = (FlexboxLayout) rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_member_price;
      LinearLayout llMemberPrice = (LinearLayout) rootView.findViewById(id);
      if (llMemberPrice == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = (LinearLayout) rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.orderedCount;
      TextView orderedCount = (TextView) rootView.findViewById(id);
      if (orderedCount == null) {
        break missingId;
      }

      id = R.id.product_label_view;
      ProductLabelView productLabelView = (ProductLabelView) rootView.findViewById(id);
      if (productLabelView == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = (TextView) rootView.findViewById(id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_choice_num;
      RelativeLayout rlChoiceNum = (RelativeLayout) rootView.findViewById(id);
      if (rlChoiceNum == null) {
        break missingId;
      }

      id = R.id.rl_choice_spec;
      RelativeLayout rlChoiceSpec = (RelativeLayout) rootView.findViewById(id);
      if (rlChoiceSpec == null) {
        break missingId;
      }

      id = R.id.rl_product_info;
      LinearLayout rlProductInfo = (LinearLayout) rootView.findViewById(id);
      if (rlProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_buy_product_num;
      TextView tvBuyProductNum = (TextView) rootView.findViewById(id);
      if (tvBuyProductNum == null) {
        break missingId;
      }

      id = R.id.tv_choice_spec;
      TextView tvChoiceSpec = (TextView) rootView.findViewById(id);
      if (tvChoiceSpec == null) {
        break missingId;
      }

      id = R.id.tv_choice_spec_count;
      TextView tvChoiceSpecCount = (TextView) rootView.findViewById(id);
      if (tvChoiceSpecCount == null) {
        break missingId;
      }

      id = R.id.tv_left_price;
      TextView tvLeftPrice = (TextView) rootView.findViewById(id);
      if (tvLeftPrice == null) {
        break missingId;
      }

      id = R.id.tv_line_price;
      TextView tvLinePrice = (TextView) rootView.findViewById(id);
      if (tvLinePrice == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = (TextView) rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_over;
      TextView tvSellOver = (TextView) rootView.findViewById(id);
      if (tvSellOver == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      CustomBgTextView tvSubscript = (CustomBgTextView) rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.view_sell_out_bg;
      // No cast is needed because the field is a plain View.
      View viewSellOutBg = rootView.findViewById(id);
      if (viewSellOutBg == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when every child exists.
      return new LayoutCustomViewProductPadBinding((ConstraintLayout) rootView, discountTypeTv,
          imgClose, ivProduct, ivProductAdd, ivProductReduce, linearLayout7, llLabel,
          llMemberPrice, llName, llPrice, orderedCount, productLabelView, promotionTv,
          relativeLayout2, rlChoiceNum, rlChoiceSpec, rlProductInfo, tvBuyProductNum, tvChoiceSpec,
          tvChoiceSpecCount, tvLeftPrice, tvLinePrice, tvMemberPrice, tvName, tvPrice, tvSellOver,
          tvSubscript, viewSellOutBg);
    }
    // Reached only through a break; the success path returns inside the block. getResourceName
    // turns the numeric id into its full package:type/entry name for the message, and it throws
    // Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
