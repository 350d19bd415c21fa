/*
 * Gives typed access to the 36 required child views of the activity_product_info_pad layout under
 * a FrameLayout root. Callers inflate through one of the two inflate overloads or hand an existing
 * tree to bind. bind finds each view by ID in field order, stops at the first null and throws with
 * that view's resource name; otherwise it passes every view to the private constructor. Because
 * each assignment casts the lookup result, each ID must also use the declared class or a subclass:
 * platform widgets, ConstraintLayout helpers, a third-party SegmentTabLayout and the app's own
 * custom views.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductLabelView;
import com.talvatia.pay.saas.views.ProductPracticeView;
import com.talvatia.pay.saas.views.ProductWaitCallView;
import com.talvatia.pay.saas.views.RoundImageView;

public final class ActivityProductInfoPadBinding implements ViewBinding {
    /**
     * The FrameLayout root returned by getRoot; it is the view passed to bind, cast, and not a
     * looked-up child.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView addCountTv;

    @NonNull
    public final LinearLayout addLy;

    /**
     * Typed as EditText, not TextView, so callers get editable-text methods such as getText
     * returning an Editable.
     */
    @NonNull
    public final EditText buyCountTv;

    /**
     * Typed as RelativeLayout rather than any button class, so only container and View methods are
     * available through this field.
     */
    @NonNull
    public final RelativeLayout closeBtn;

    /**
     * Typed as TextView, not as a layout container, so there are no children to reach through this
     * field.
     */
    @NonNull
    public final TextView confirmLayout;

    @NonNull
    public final ConstraintLayout contentView;

    /**
     * ConstraintLayout's Flow is a virtual helper that positions the views it references instead
     * of drawing content of its own; it must sit inside a ConstraintLayout.
     */
    @NonNull
    public final Flow discountFlow;

    @NonNull
    public final TextView discountPriceTv;

    @NonNull
    public final TextView goodsDescTv;

    /**
     * Guidelines are never drawn and only serve as anchors for constraints; holding one allows
     * moving that anchor at run time, for example with setGuidePercent.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final LinearLayout guizLl;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView manualDisTv;

    @NonNull
    public final TextView memberPriceTv;

    @NonNull
    public final TextView nameTv;

    /**
     * NestedScrollView takes part in nested scrolling with scrolling children and may host only
     * one direct child.
     */
    @NonNull
    public final NestedScrollView nestedScrollView3;

    /**
     * Uses the app's RoundImageView rather than a plain ImageView, so the layout must declare that
     * class or a subclass at this ID.
     */
    @NonNull
    public final RoundImageView picIv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final ProductLabelView productLabelView;

    @NonNull
    public final ProductPracticeView productPracticeView;

    /**
     * A RecyclerView shows nothing until the caller sets a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView productSpecListView;

    @NonNull
    public final TextView productSpecTv;

    /**
     * SegmentTabLayout comes from the imported com.flyco.tablayout package, not from the platform
     * or androidx.
     */
    @NonNull
    public final SegmentTabLayout productTabLayout;

    @NonNull
    public final TextView promotionTv;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LinearLayout remarkLayout;

    /**
     * Typed as LinearLayout, so TextView methods are not available on it; remarkTxtTv is a
     * separate TextView field.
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
     * Plain View, so only base View methods are available through this field.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View view6;

    @NonNull
    public final ProductWaitCallView waitMakeRb;

    /**
     * Argument order must match the order used in bind's final call. With many TextView and
     * LinearLayout parameters of the same type, a swap would still compile but bind views to the
     * wrong fields.
     */
    private ActivityProductInfoPadBinding(@NonNull FrameLayout rootView, @NonNull TextView addCountTv,
            @NonNull LinearLayout addLy, @NonNull EditText buyCountTv,
            @NonNull RelativeLayout closeBtn, @NonNull TextView confirmLayout,
            @NonNull ConstraintLayout contentView, @NonNull Flow discountFlow,
            @NonNull TextView discountPriceTv, @NonNull TextView goodsDescTv,
            @NonNull Guideline guideline3, @NonNull Guideline guideline4,
            @NonNull LinearLayout guizLl, @NonNull LinearLayout linearLayout,
            @NonNull TextView manualDisTv, @NonNull TextView memberPriceTv,
            @NonNull TextView nameTv, @NonNull NestedScrollView nestedScrollView3,
            @NonNull RoundImageView picIv, @NonNull TextView priceTv,
            @NonNull ProductLabelView productLabelView,
            @NonNull ProductPracticeView productPracticeView,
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
        this.discountFlow = discountFlow;
        this.discountPriceTv = discountPriceTv;
        this.goodsDescTv = goodsDescTv;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guizLl = guizLl;
        this.linearLayout = linearLayout;
        this.manualDisTv = manualDisTv;
        this.memberPriceTv = memberPriceTv;
        this.nameTv = nameTv;
        this.nestedScrollView3 = nestedScrollView3;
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
     * Returns the FrameLayout root, suitable for setContentView; it is the same object bind
     * received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductInfoPadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so layout attributes on the root are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductInfoPadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the new FrameLayout root instead of the
        // parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_product_info_pad, parent, false);
        // Needs a non-null parent, since the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductInfoPadBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported.
        int id;
        // The labeled block lets each failed lookup leave with break while id keeps the failing
        // ID, so the code after the block knows which view was missing.
        missingId: {
            // Lookups run in field order, so when several views are missing, the message names the
            // first in this order, starting with addCountTv.
            id = R.id.addCountTv;
            TextView addCountTv = rootView.findViewById(id);
            if (addCountTv == null) {
                break missingId;
            }

            id = R.id.addLy;
            LinearLayout addLy = rootView.findViewById(id);
            if (addLy == null) {
                break missingId;
            }

            id = R.id.buyCountTv;
            // Cast to EditText at assignment; a plain TextView at this ID would throw
            // ClassCastException here rather than take the missing-view path.
            EditText buyCountTv = rootView.findViewById(id);
            if (buyCountTv == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            RelativeLayout closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.confirmLayout;
            TextView confirmLayout = rootView.findViewById(id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.discountFlow;
            Flow discountFlow = rootView.findViewById(id);
            if (discountFlow == null) {
                break missingId;
            }

            id = R.id.discountPriceTv;
            TextView discountPriceTv = rootView.findViewById(id);
            if (discountPriceTv == null) {
                break missingId;
            }

            id = R.id.goodsDescTv;
            TextView goodsDescTv = rootView.findViewById(id);
            if (goodsDescTv == null) {
                break missingId;
            }

            id = R.id.guideline3;
            // Guidelines and Flow are looked up and null-checked like visible views, so removing
            // one from the layout makes bind throw even though nothing drawn is lost.
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = rootView.findViewById(id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guizLl;
            LinearLayout guizLl = rootView.findViewById(id);
            if (guizLl == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.manualDisTv;
            TextView manualDisTv = rootView.findViewById(id);
            if (manualDisTv == null) {
                break missingId;
            }

            id = R.id.memberPriceTv;
            TextView memberPriceTv = rootView.findViewById(id);
            if (memberPriceTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.nestedScrollView3;
            NestedScrollView nestedScrollView3 = rootView.findViewById(id);
            if (nestedScrollView3 == null) {
                break missingId;
            }

            id = R.id.picIv;
            RoundImageView picIv = rootView.findViewById(id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            // The resource ID is product_label_view while the field is productLabelView; renaming
            // either side means changing this lookup.
            id = R.id.product_label_view;
            ProductLabelView productLabelView = rootView.findViewById(id);
            if (productLabelView == null) {
                break missingId;
            }

            id = R.id.productPracticeView;
            ProductPracticeView productPracticeView = rootView.findViewById(id);
            if (productPracticeView == null) {
                break missingId;
            }

            id = R.id.productSpecListView;
            // The androidx import decides which RecyclerView class this cast checks against.
            RecyclerView productSpecListView = rootView.findViewById(id);
            if (productSpecListView == null) {
                break missingId;
            }

            id = R.id.productSpecTv;
            TextView productSpecTv = rootView.findViewById(id);
            if (productSpecTv == null) {
                break missingId;
            }

            id = R.id.productTabLayout;
            SegmentTabLayout productTabLayout = rootView.findViewById(id);
            if (productTabLayout == null) {
                break missingId;
            }

            id = R.id.promotionTv;
            TextView promotionTv = rootView.findViewById(id);
            if (promotionTv == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.remarkLayout;
            LinearLayout remarkLayout = rootView.findViewById(id);
            if (remarkLayout == null) {
                break missingId;
            }

            id = R.id.remarkTv;
            // The view at this ID must be a LinearLayout or subclass, or the assignment fails with
            // ClassCastException.
            LinearLayout remarkTv = rootView.findViewById(id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.remarkTxtTv;
            TextView remarkTxtTv = rootView.findViewById(id);
            if (remarkTxtTv == null) {
                break missingId;
            }

            id = R.id.removeCountTv;
            TextView removeCountTv = rootView.findViewById(id);
            if (removeCountTv == null) {
                break missingId;
            }

            id = R.id.showMoreIv;
            ImageView showMoreIv = rootView.findViewById(id);
            if (showMoreIv == null) {
                break missingId;
            }

            id = R.id.showMoreTv;
            TextView showMoreTv = rootView.findViewById(id);
            if (showMoreTv == null) {
                break missingId;
            }

            id = R.id.stockCountTv;
            TextView stockCountTv = rootView.findViewById(id);
            if (stockCountTv == null) {
                break missingId;
            }

            id = R.id.view3;
            // As a plain View, this lookup matches whatever class the layout uses at this ID; only
            // its absence causes a failure.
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
            ProductWaitCallView waitMakeRb = rootView.findViewById(id);
            if (waitMakeRb == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type throws ClassCastException
            // instead of the missing-view error.
            return new ActivityProductInfoPadBinding((FrameLayout) rootView, addCountTv, addLy,
                    buyCountTv, closeBtn, confirmLayout, contentView, discountFlow,
                    discountPriceTv, goodsDescTv, guideline3, guideline4, guizLl, linearLayout,
                    manualDisTv, memberPriceTv, nameTv, nestedScrollView3, picIv, priceTv,
                    productLabelView, productPracticeView, productSpecListView, productSpecTv,
                    productTabLayout, promotionTv, relativeLayout, remarkLayout, remarkTv,
                    remarkTxtTv, removeCountTv, showMoreIv, showMoreTv, stockCountTv, view3, view6,
                    waitMakeRb);
        }
        // Reached only through a break; getResourceName turns the failing ID into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a null return, when the layout lacks a required
        // view, which keeps the @NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
