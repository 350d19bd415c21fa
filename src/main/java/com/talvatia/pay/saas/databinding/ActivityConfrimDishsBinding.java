/*
 * Binds the views of layout activity_confrim_dishs to typed, final fields so that callers reach
 * each view without looking it up again. A caller either uses inflate, which builds the view tree
 * and passes it to bind, or calls bind on a tree it already has. The private constructor is
 * reached only from bind. bind looks up all 30 ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so every instance it returns has every
 * field non-null. getRoot hands back the RelativeLayout at the top of that same tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CartPromotionTipView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;

/**
 * All 31 fields are final and assigned once in the constructor. A binding keeps pointing at the
 * same view objects even if those views are later removed from the tree.
 */
public final class ActivityConfrimDishsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the View of
     * ViewBinding to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout amtLl;

    @NonNull
    public final RelativeLayout backBtn;

    @NonNull
    public final RelativeLayout billInfoLy;

    @NonNull
    public final CardView bottomLayout;

    @NonNull
    public final CartPromotionTipView cartPromotionTipView;

    @NonNull
    public final RelativeLayout casiherRlL;

    @NonNull
    public final TextView casiherTv;

    /**
     * Declared as a LinearLayout to match the cast in bind, so callers get container methods on it
     * rather than TextView ones.
     */
    @NonNull
    public final LinearLayout clearTv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView eatAfterPayBtn;

    @NonNull
    public final TextView goBillTv;

    @NonNull
    public final CheckBox kitchenPrintCb;

    @NonNull
    public final FrameLayout kitchenPrintFl;

    /**
     * The layout must hold a VipSimpleView, or a subclass of it, under R.id.memberInfoView. Any
     * other view type makes the cast in bind throw ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final VipSimpleView memberInfoView;

    @NonNull
    public final RelativeLayout midRl;

    @NonNull
    public final FrameLayout operateFl;

    @NonNull
    public final TextView operateTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final LinearLayout posPrintLl;

    @NonNull
    public final CheckBox posRintCheckIv;

    @NonNull
    public final ListView productListView;

    @NonNull
    public final LinearLayout remarkLayout;

    /**
     * Typed as TextView, so an EditText or any other TextView subclass at this id passes the cast
     * in bind, but callers see only TextView methods.
     */
    @NonNull
    public final TextView remarkTxtEt;

    @NonNull
    public final ImageView ringIv;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final TextView totalAmtTv;

    @NonNull
    public final TextView unintTv;

    @NonNull
    public final TextView waitTv;

    /**
     * Does no null checks of its own and relies on bind having checked every argument first. The
     * parameter order must stay in step with the argument list of the single call in bind, because
     * many neighbouring parameters share a type and a swap would still compile.
     */
    private ActivityConfrimDishsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout amtLl, @NonNull RelativeLayout backBtn,
            @NonNull RelativeLayout billInfoLy, @NonNull CardView bottomLayout,
            @NonNull CartPromotionTipView cartPromotionTipView,
            @NonNull RelativeLayout casiherRlL, @NonNull TextView casiherTv,
            @NonNull LinearLayout clearTv, @NonNull TextView countTv,
            @NonNull TextView eatAfterPayBtn, @NonNull TextView goBillTv,
            @NonNull CheckBox kitchenPrintCb, @NonNull FrameLayout kitchenPrintFl,
            @NonNull VipSimpleView memberInfoView, @NonNull RelativeLayout midRl,
            @NonNull FrameLayout operateFl, @NonNull TextView operateTv,
            @NonNull TextView payAmtTv, @NonNull LinearLayout posPrintLl,
            @NonNull CheckBox posRintCheckIv, @NonNull ListView productListView,
            @NonNull LinearLayout remarkLayout, @NonNull TextView remarkTxtEt,
            @NonNull ImageView ringIv, @NonNull TextView title, @NonNull TextView titleTv,
            @NonNull RelativeLayout topRl, @NonNull TextView totalAmtTv,
            @NonNull TextView unintTv, @NonNull TextView waitTv) {
        this.rootView = rootView;
        this.amtLl = amtLl;
        this.backBtn = backBtn;
        this.billInfoLy = billInfoLy;
        this.bottomLayout = bottomLayout;
        this.cartPromotionTipView = cartPromotionTipView;
        this.casiherRlL = casiherRlL;
        this.casiherTv = casiherTv;
        this.clearTv = clearTv;
        this.countTv = countTv;
        this.eatAfterPayBtn = eatAfterPayBtn;
        this.goBillTv = goBillTv;
        this.kitchenPrintCb = kitchenPrintCb;
        this.kitchenPrintFl = kitchenPrintFl;
        this.memberInfoView = memberInfoView;
        this.midRl = midRl;
        this.operateFl = operateFl;
        this.operateTv = operateTv;
        this.payAmtTv = payAmtTv;
        this.posPrintLl = posPrintLl;
        this.posRintCheckIv = posRintCheckIv;
        this.productListView = productListView;
        this.remarkLayout = remarkLayout;
        this.remarkTxtEt = remarkTxtEt;
        this.ringIv = ringIv;
        this.title = title;
        this.titleTv = titleTv;
        this.topRl = topRl;
        this.totalAmtTv = totalAmtTv;
        this.unintTv = unintTv;
        this.waitTv = waitTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object that bind received, already cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityConfrimDishsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup from which to build LayoutParams for
        // the root, so any layout_ attributes on the XML root are not applied. Use the
        // three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfrimDishsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflate returns the layout's own root rather than the parent. The
        // parent, when given, still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_confrim_dishs, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        // Runs after addView, so when a view is missing the root is already attached to the parent
        // at the moment the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityConfrimDishsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // Leaving this labelled block without returning can only happen through a break, so the
        // code after the block runs only for a missing view. For example, if the layout lacks
        // casiherTv, the first six lookups succeed and the seventh returns null. id still holds
        // R.id.casiherTv when the break jumps to the throw.
        missingId: {
            id = R.id.amtLl;
            // findViewById searches rootView and its descendants. If the view found has another
            // type, this cast throws ClassCastException rather than reporting a missing id.
            LinearLayout amtLl = (LinearLayout) rootView.findViewById(id);
            if (amtLl == null) {
                break missingId;
            }

            id = R.id.backBtn;
            RelativeLayout backBtn = (RelativeLayout) rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.billInfoLy;
            RelativeLayout billInfoLy = (RelativeLayout) rootView.findViewById(id);
            if (billInfoLy == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            CardView bottomLayout = (CardView) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cartPromotionTipView;
            CartPromotionTipView cartPromotionTipView = (CartPromotionTipView) rootView.findViewById(id);
            if (cartPromotionTipView == null) {
                break missingId;
            }

            id = R.id.casiherRlL;
            RelativeLayout casiherRlL = (RelativeLayout) rootView.findViewById(id);
            if (casiherRlL == null) {
                break missingId;
            }

            id = R.id.casiherTv;
            TextView casiherTv = (TextView) rootView.findViewById(id);
            if (casiherTv == null) {
                break missingId;
            }

            id = R.id.clearTv;
            LinearLayout clearTv = (LinearLayout) rootView.findViewById(id);
            if (clearTv == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = (TextView) rootView.findViewById(id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.eatAfterPayBtn;
            TextView eatAfterPayBtn = (TextView) rootView.findViewById(id);
            if (eatAfterPayBtn == null) {
                break missingId;
            }

            id = R.id.goBillTv;
            TextView goBillTv = (TextView) rootView.findViewById(id);
            if (goBillTv == null) {
                break missingId;
            }

            id = R.id.kitchenPrintCb;
            CheckBox kitchenPrintCb = (CheckBox) rootView.findViewById(id);
            if (kitchenPrintCb == null) {
                break missingId;
            }

            id = R.id.kitchenPrintFl;
            FrameLayout kitchenPrintFl = (FrameLayout) rootView.findViewById(id);
            if (kitchenPrintFl == null) {
                break missingId;
            }

            id = R.id.memberInfoView;
            VipSimpleView memberInfoView = (VipSimpleView) rootView.findViewById(id);
            if (memberInfoView == null) {
                break missingId;
            }

            id = R.id.midRl;
            RelativeLayout midRl = (RelativeLayout) rootView.findViewById(id);
            if (midRl == null) {
                break missingId;
            }

            id = R.id.operateFl;
            FrameLayout operateFl = (FrameLayout) rootView.findViewById(id);
            if (operateFl == null) {
                break missingId;
            }

            id = R.id.operateTv;
            TextView operateTv = (TextView) rootView.findViewById(id);
            if (operateTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = (TextView) rootView.findViewById(id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.posPrintLl;
            LinearLayout posPrintLl = (LinearLayout) rootView.findViewById(id);
            if (posPrintLl == null) {
                break missingId;
            }

            id = R.id.posRintCheckIv;
            CheckBox posRintCheckIv = (CheckBox) rootView.findViewById(id);
            if (posRintCheckIv == null) {
                break missingId;
            }

            id = R.id.productListView;
            ListView productListView = (ListView) rootView.findViewById(id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.remarkLayout;
            LinearLayout remarkLayout = (LinearLayout) rootView.findViewById(id);
            if (remarkLayout == null) {
                break missingId;
            }

            id = R.id.remarkTxtEt;
            TextView remarkTxtEt = (TextView) rootView.findViewById(id);
            if (remarkTxtEt == null) {
                break missingId;
            }

            id = R.id.ringIv;
            ImageView ringIv = (ImageView) rootView.findViewById(id);
            if (ringIv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = (TextView) rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topRl;
            RelativeLayout topRl = (RelativeLayout) rootView.findViewById(id);
            if (topRl == null) {
                break missingId;
            }

            id = R.id.totalAmtTv;
            TextView totalAmtTv = (TextView) rootView.findViewById(id);
            if (totalAmtTv == null) {
                break missingId;
            }

            id = R.id.unintTv;
            TextView unintTv = (TextView) rootView.findViewById(id);
            if (unintTv == null) {
                break missingId;
            }

            id = R.id.waitTv;
            TextView waitTv = (TextView) rootView.findViewById(id);
            if (waitTv == null) {
                break missingId;
            }

            // This cast runs only after all 30 lookups have succeeded. A tree whose root is not a
            // RelativeLayout therefore fails here with ClassCastException.
            return new ActivityConfrimDishsBinding((RelativeLayout) rootView, amtLl, backBtn,
                    billInfoLy, bottomLayout, cartPromotionTipView, casiherRlL, casiherTv, clearTv,
                    countTv, eatAfterPayBtn, goBillTv, kitchenPrintCb, kitchenPrintFl,
                    memberInfoView, midRl, operateFl, operateTv, payAmtTv, posPrintLl, posRintCheckIv,
                    productListView, remarkLayout, remarkTxtEt, ringIv, title, titleTv, topRl,
                    totalAmtTv, unintTv, waitTv);
        }
        // getResourceName returns the id in package:type/entry form. The message for the casiherTv
        // case above therefore ends in ":id/casiherTv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
