/*
 * Binds the no-image product pad layout, giving typed access to twenty-one views under a
 * FrameLayout root. Both inflate overloads funnel into bind, which looks up each child by id in
 * one fixed sequence and builds the binding only if every lookup succeeds. A single missing view
 * aborts the whole bind with an exception naming that view's id, so callers never receive a partly
 * filled binding. After construction the fields are final and the class keeps no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductLabelView;
import com.talvatia.pay.saas.views.ThemeAddImageView;
import com.talvatia.pay.saas.views.ThemeTextView;
import com.talvatia.pay.ui.view.CustomBgTextView;

public final class LayoutCustomViewProductNoImagePadBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the inflated root to FrameLayout, so the layout must have a
   * FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final ThemeAddImageView ivProductAdd;

  @NonNull
  public final ImageView ivProductReduce;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final FrameLayout llLabel;

  @NonNull
  public final LinearLayout llMemberPrice;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ThemeTextView orderedCount;

  @NonNull
  public final ProductLabelView productLabelView;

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
  public final ThemeTextView tvChoiceSpecCount;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final ThemeTextView tvName;

  @NonNull
  public final ThemeTextView tvPrice;

  @NonNull
  public final ThemeTextView tvSellOver;

  @NonNull
  public final CustomBgTextView tvSubscript;

  @NonNull
  public final View viewSellOutBg;

  /**
   * Private and fed only by bind, after it has checked that each of the twenty-one views is
   * non-null. The argument order must match the order in bind's return call.
   */
  private LayoutCustomViewProductNoImagePadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView discountTypeTv, @NonNull ThemeAddImageView ivProductAdd,
      @NonNull ImageView ivProductReduce, @NonNull LinearLayout linearLayout7,
      @NonNull FrameLayout llLabel, @NonNull LinearLayout llMemberPrice,
      @NonNull LinearLayout llName, @NonNull ThemeTextView orderedCount,
      @NonNull ProductLabelView productLabelView, @NonNull RelativeLayout rlChoiceNum,
      @NonNull RelativeLayout rlChoiceSpec, @NonNull LinearLayout rlProductInfo,
      @NonNull TextView tvBuyProductNum, @NonNull TextView tvChoiceSpec,
      @NonNull ThemeTextView tvChoiceSpecCount, @NonNull TextView tvMemberPrice,
      @NonNull ThemeTextView tvName, @NonNull ThemeTextView tvPrice,
      @NonNull ThemeTextView tvSellOver, @NonNull CustomBgTextView tvSubscript,
      @NonNull View viewSellOutBg) {
    this.rootView = rootView;
    this.discountTypeTv = discountTypeTv;
    this.ivProductAdd = ivProductAdd;
    this.ivProductReduce = ivProductReduce;
    this.linearLayout7 = linearLayout7;
    this.llLabel = llLabel;
    this.llMemberPrice = llMemberPrice;
    this.llName = llName;
    this.orderedCount = orderedCount;
    this.productLabelView = productLabelView;
    this.rlChoiceNum = rlChoiceNum;
    this.rlChoiceSpec = rlChoiceSpec;
    this.rlProductInfo = rlProductInfo;
    this.tvBuyProductNum = tvBuyProductNum;
    this.tvChoiceSpec = tvChoiceSpec;
    this.tvChoiceSpecCount = tvChoiceSpecCount;
    this.tvMemberPrice = tvMemberPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSellOver = tvSellOver;
    this.tvSubscript = tvSubscript;
    this.viewSellOutBg = viewSellOutBg;
  }

  /**
   * Returns the same FrameLayout given to the constructor, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomViewProductNoImagePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomViewProductNoImagePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets this method still return the
    // layout's own root. With attachToRoot true the inflater would return parent instead, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.layout_custom_view_product_no_image_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomViewProductNoImagePadBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its id is written to id, so a break carries out exactly the id that
    // failed. Lookups run in this order, and the first missing one ends the search. If
    // discountTypeTv and iv_product_add are found but iv_product_reduce is not, the message names
    // iv_product_reduce and the eighteen remaining ids are never searched.
    missingId: {
      id = R.id.discountTypeTv;
      // findViewById searches the root and its descendants. Its generic result is cast to the
      // declared type at this assignment, so a view with this id but another type fails here with
      // a ClassCastException rather than breaking out.
      TextView discountTypeTv = rootView.findViewById(id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.iv_product_add;
      ThemeAddImageView ivProductAdd = rootView.findViewById(id);
      if (ivProductAdd == null) {
        break missingId;
      }

      id = R.id.iv_product_reduce;
      ImageView ivProductReduce = rootView.findViewById(id);
      if (ivProductReduce == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.llLabel;
      FrameLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_member_price;
      LinearLayout llMemberPrice = rootView.findViewById(id);
      if (llMemberPrice == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.orderedCount;
      ThemeTextView orderedCount = rootView.findViewById(id);
      if (orderedCount == null) {
        break missingId;
      }

      id = R.id.product_label_view;
      ProductLabelView productLabelView = rootView.findViewById(id);
      if (productLabelView == null) {
        break missingId;
      }

      id = R.id.rl_choice_num;
      RelativeLayout rlChoiceNum = rootView.findViewById(id);
      if (rlChoiceNum == null) {
        break missingId;
      }

      id = R.id.rl_choice_spec;
      RelativeLayout rlChoiceSpec = rootView.findViewById(id);
      if (rlChoiceSpec == null) {
        break missingId;
      }

      id = R.id.rl_product_info;
      LinearLayout rlProductInfo = rootView.findViewById(id);
      if (rlProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_buy_product_num;
      TextView tvBuyProductNum = rootView.findViewById(id);
      if (tvBuyProductNum == null) {
        break missingId;
      }

      id = R.id.tv_choice_spec;
      TextView tvChoiceSpec = rootView.findViewById(id);
      if (tvChoiceSpec == null) {
        break missingId;
      }

      id = R.id.tv_choice_spec_count;
      ThemeTextView tvChoiceSpecCount = rootView.findViewById(id);
      if (tvChoiceSpecCount == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ThemeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ThemeTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_over;
      ThemeTextView tvSellOver = rootView.findViewById(id);
      if (tvSellOver == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      CustomBgTextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id passes; only its presence is checked.
      id = R.id.view_sell_out_bg;
      View viewSellOutBg = rootView.findViewById(id);
      if (viewSellOutBg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups have passed. Every argument
      // is known to be non-null, matching the fields' annotations.
      return new LayoutCustomViewProductNoImagePadBinding((FrameLayout) rootView, discountTypeTv,
          ivProductAdd, ivProductReduce, linearLayout7, llLabel, llMemberPrice, llName, orderedCount,
          productLabelView, rlChoiceNum, rlChoiceSpec, rlProductInfo, tvBuyProductNum, tvChoiceSpec,
          tvChoiceSpecCount, tvMemberPrice, tvName, tvPrice, tvSellOver, tvSubscript,
          viewSellOutBg);
    }
    // Only reachable through a break. getResourceName turns the failing int id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
