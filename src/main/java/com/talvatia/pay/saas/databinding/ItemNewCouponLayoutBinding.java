/*
 * Binds the item_new_coupon_layout layout, a LinearLayout root that must contain a CouponView with
 * the ID couponView. Inflating always ends in bind, which resolves that one child or throws with
 * its resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponView;

public final class ItemNewCouponLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CouponView couponView;

    private ItemNewCouponLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CouponView couponView) {
        this.rootView = rootView;
        this.couponView = couponView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here. Attaching, if asked for, happens through
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_new_coupon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewCouponLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.couponView;
            // The view with this ID must be a CouponView, or the assignment throws
            // ClassCastException rather than reaching the null check.
            CouponView couponView = rootView.findViewById(id);
            if (couponView == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout for this cast to succeed.
            return new ItemNewCouponLayoutBinding((LinearLayout) rootView, couponView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
