/*
 * Binds a dialog layout whose ConstraintLayout root holds a Banner, two ImageViews and two
 * TextViews, all required. inflate parses the layout and hands its root to bind. bind finds each
 * view by id, throws at the first gap and otherwise builds the instance. Callers then use the
 * public fields, such as feeding the Banner and wiring the close button, and use getRoot to show
 * the layout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

/**
 * Holds direct references to the five child views and the root once they have been found, so
 * callers need no further lookups.
 */
public final class DialogVipNoChargeRuleBinding implements ViewBinding {

    public final Banner bannerView;

    public final ImageView closeBtn;

    public final TextView content1Tv;

    public final TextView content2Tv;

    public final ImageView img1Iv;

    /**
     * Typed ConstraintLayout because bind casts the root to that class.
     */
    private final ConstraintLayout rootView;

    /**
     * Called only from bind, so none of its arguments is null.
     */
    private DialogVipNoChargeRuleBinding(ConstraintLayout rootView, Banner bannerView,
            ImageView closeBtn, TextView content1Tv, TextView content2Tv, ImageView img1Iv) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.closeBtn = closeBtn;
        this.content1Tv = content1Tv;
        this.content2Tv = content2Tv;
        this.img1Iv = img1Iv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipNoChargeRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root is created unattached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipNoChargeRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, is returned; parent only supplies
        // layout parameters, and attaching happens on the next lines when requested.
        View root = inflater.inflate(R.layout.dialog_vip_no_charge_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipNoChargeRuleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first records its id, so a break leaves id naming the first of the five
        // views that was not found.
        missingId: {
            id = R.id.bannerView;
            // Banner comes from a library, and a view of another class under this id would throw
            // ClassCastException on this assignment instead of reaching the missing-id path.
            Banner bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.content1Tv;
            TextView content1Tv = rootView.findViewById(id);
            if (content1Tv == null) {
                break missingId;
            }

            id = R.id.content2Tv;
            TextView content2Tv = rootView.findViewById(id);
            if (content2Tv == null) {
                break missingId;
            }

            id = R.id.img1Iv;
            ImageView img1Iv = rootView.findViewById(id);
            if (img1Iv == null) {
                break missingId;
            }

            // Reached once every view is found; the cast still needs the root to be a
            // ConstraintLayout.
            return new DialogVipNoChargeRuleBinding((ConstraintLayout) rootView, bannerView,
                    closeBtn, content1Tv, content2Tv, img1Iv);
        }
        // Reached only through a break; the missing id's resource name becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
