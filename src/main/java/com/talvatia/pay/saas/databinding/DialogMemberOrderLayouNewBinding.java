/*
 * Binds the dialog_member_order_layou_new layout into one object with a final field per view. The
 * layout has a ConstraintLayout root holding coupon controls, two list views, two Flow helpers,
 * text views, a TitleBarView and a VipSimpleView. inflate builds the views and sends the root to
 * bind. bind first casts the root, then looks up each required child by id in the order the fields
 * are declared. It throws a NullPointerException naming the first id it cannot find. On success
 * the root is kept twice, privately for getRoot and publicly as bgView. Callers read views through
 * the fields; the binding holds no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;

public final class DialogMemberOrderLayouNewBinding implements ViewBinding {
    /**
     * Returned by getRoot and the same object as bgView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root view itself, so bgView and getRoot() return
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bgView;

    /**
     * bottomActionFlow and msgFlow are ConstraintLayout Flow helpers. A Flow arranges the views it
     * references rather than drawing content of its own.
     */
    @NonNull
    public final Flow bottomActionFlow;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView countInfoTv;

    @NonNull
    public final ListView couponListView;

    @NonNull
    public final ConstraintLayout couponLl;

    @NonNull
    public final RadioGroup couponRg;

    @NonNull
    public final TextView couponTiTv;

    @NonNull
    public final TextView couponTv;

    /**
     * couponView and line are typed only as View, so callers need a cast before using any
     * widget-specific methods on them.
     */
    @NonNull
    public final View couponView;

    @NonNull
    public final TextView disAmtTv;

    @NonNull
    public final TextView exitVipInfoTv;

    /**
     * Found under R.id.include_title_bar_layout; the field name is the camel-case form of that id.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final View line;

    /**
     * Typed as ListViewForScrollView, unlike couponListView, which is a plain ListView.
     */
    @NonNull
    public final ListViewForScrollView memberDiscountListView;

    @NonNull
    public final TextView memberErrorTv;

    @NonNull
    public final Flow msgFlow;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Both radio buttons are found from the root by their own ids, not through couponRg.
     */
    @NonNull
    public final RadioButton useCouponRb;

    @NonNull
    public final RadioButton useNotCouponRb;

    @NonNull
    public final VipSimpleView vipSimpleView;

    /**
     * Arguments are positional, and many share a type, such as TextView, Flow, ConstraintLayout,
     * LinearLayout and View. Reordering them here or in bind still compiles but binds the wrong
     * views. The first two both receive the root.
     */
    private DialogMemberOrderLayouNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bgView, @NonNull Flow bottomActionFlow,
            @NonNull TextView cancelBtn, @NonNull TextView countInfoTv,
            @NonNull ListView couponListView, @NonNull ConstraintLayout couponLl,
            @NonNull RadioGroup couponRg, @NonNull TextView couponTiTv, @NonNull TextView couponTv,
            @NonNull View couponView, @NonNull TextView disAmtTv, @NonNull TextView exitVipInfoTv,
            @NonNull TitleBarView includeTitleBarLayout, @NonNull LinearLayout leftLayout,
            @NonNull View line, @NonNull ListViewForScrollView memberDiscountListView,
            @NonNull TextView memberErrorTv, @NonNull Flow msgFlow,
            @NonNull LinearLayout rightLayout, @NonNull TextView submitBtn,
            @NonNull TextView titleTv, @NonNull RadioButton useCouponRb,
            @NonNull RadioButton useNotCouponRb, @NonNull VipSimpleView vipSimpleView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.bottomActionFlow = bottomActionFlow;
        this.cancelBtn = cancelBtn;
        this.countInfoTv = countInfoTv;
        this.couponListView = couponListView;
        this.couponLl = couponLl;
        this.couponRg = couponRg;
        this.couponTiTv = couponTiTv;
        this.couponTv = couponTv;
        this.couponView = couponView;
        this.disAmtTv = disAmtTv;
        this.exitVipInfoTv = exitVipInfoTv;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.leftLayout = leftLayout;
        this.line = line;
        this.memberDiscountListView = memberDiscountListView;
        this.memberErrorTv = memberErrorTv;
        this.msgFlow = msgFlow;
        this.rightLayout = rightLayout;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
        this.useCouponRb = useCouponRb;
        this.useNotCouponRb = useNotCouponRb;
        this.vipSimpleView = vipSimpleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMemberOrderLayouNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMemberOrderLayouNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs; the
        // parent is passed only so that layout params can be created for that root.
        View root = inflater.inflate(R.layout.dialog_member_order_layou_new, parent, false);
        // When attachToParent is true, parent must be non-null, since the root is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemberOrderLayouNewBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup and outside the labeled block. A root that is not a
        // ConstraintLayout therefore throws ClassCastException rather than the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id;
        // id is set before each lookup, so after a break it holds the first id not found. For
        // example, if every view up to exitVipInfoTv is present but the title bar is absent, id is
        // R.id.include_title_bar_layout, the message names that resource, and leftLayout and the
        // later views are never searched.
        missingId: {
            id = R.id.bottomActionFlow;
            Flow bottomActionFlow = rootView.findViewById(R.id.bottomActionFlow);
            if (bottomActionFlow == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = rootView.findViewById(R.id.cancelBtn);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.countInfoTv;
            TextView countInfoTv = rootView.findViewById(R.id.countInfoTv);
            if (countInfoTv == null) {
                break missingId;
            }

            id = R.id.couponListView;
            ListView couponListView = rootView.findViewById(R.id.couponListView);
            if (couponListView == null) {
                break missingId;
            }

            id = R.id.couponLl;
            ConstraintLayout couponLl = rootView.findViewById(R.id.couponLl);
            if (couponLl == null) {
                break missingId;
            }

            id = R.id.couponRg;
            RadioGroup couponRg = rootView.findViewById(R.id.couponRg);
            if (couponRg == null) {
                break missingId;
            }

            id = R.id.couponTiTv;
            TextView couponTiTv = rootView.findViewById(R.id.couponTiTv);
            if (couponTiTv == null) {
                break missingId;
            }

            id = R.id.couponTv;
            TextView couponTv = rootView.findViewById(R.id.couponTv);
            if (couponTv == null) {
                break missingId;
            }

            id = R.id.couponView;
            View couponView = rootView.findViewById(R.id.couponView);
            if (couponView == null) {
                break missingId;
            }

            id = R.id.disAmtTv;
            TextView disAmtTv = rootView.findViewById(R.id.disAmtTv);
            if (disAmtTv == null) {
                break missingId;
            }

            id = R.id.exitVipInfoTv;
            TextView exitVipInfoTv = rootView.findViewById(R.id.exitVipInfoTv);
            if (exitVipInfoTv == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            // The lookup type must match the class declared in the layout, because findViewById's
            // generic return is cast to TitleBarView.
            TitleBarView includeTitleBarLayout = rootView.findViewById(R.id.include_title_bar_layout);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            LinearLayout leftLayout = rootView.findViewById(R.id.leftLayout);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            id = R.id.memberDiscountListView;
            ListViewForScrollView memberDiscountListView = rootView.findViewById(R.id.memberDiscountListView);
            if (memberDiscountListView == null) {
                break missingId;
            }

            id = R.id.memberErrorTv;
            TextView memberErrorTv = rootView.findViewById(R.id.memberErrorTv);
            if (memberErrorTv == null) {
                break missingId;
            }

            id = R.id.msgFlow;
            Flow msgFlow = rootView.findViewById(R.id.msgFlow);
            if (msgFlow == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            LinearLayout rightLayout = rootView.findViewById(R.id.rightLayout);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = rootView.findViewById(R.id.submitBtn);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(R.id.titleTv);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.useCouponRb;
            RadioButton useCouponRb = rootView.findViewById(R.id.useCouponRb);
            if (useCouponRb == null) {
                break missingId;
            }

            id = R.id.useNotCouponRb;
            RadioButton useNotCouponRb = rootView.findViewById(R.id.useNotCouponRb);
            if (useNotCouponRb == null) {
                break missingId;
            }

            id = R.id.vipSimpleView;
            VipSimpleView vipSimpleView = rootView.findViewById(R.id.vipSimpleView);
            if (vipSimpleView == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The root is passed twice, once as
            // rootView and once as the constraintLayout cast made earlier; both are the same
            // object.
            return new DialogMemberOrderLayouNewBinding((ConstraintLayout) rootView,
                    constraintLayout, bottomActionFlow, cancelBtn, countInfoTv, couponListView,
                    couponLl, couponRg, couponTiTv, couponTv, couponView, disAmtTv, exitVipInfoTv,
                    includeTitleBarLayout, leftLayout, line, memberDiscountListView, memberErrorTv,
                    msgFlow, rightLayout, submitBtn, titleTv, useCouponRb, useNotCouponRb,
                    vipSimpleView);
        }
        // Reached only by a break. The full resource name of the missing id is added to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
