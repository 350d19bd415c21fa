/*
 * Holds typed references to six child views of the item_member_discount_layout layout, which has a
 * ConstraintLayout root. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind finds each child by ID and throws a NullPointerException naming the
 * first one missing, so a built binding never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemMemberDiscountLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
     * bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkIv;

    @NonNull
    public final TextView infoMsgTv;

    @NonNull
    public final Flow leftFlow;

    @NonNull
    public final View line;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView valueTv;

    private ItemMemberDiscountLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkIv, @NonNull TextView infoMsgTv, @NonNull Flow leftFlow,
            @NonNull View line, @NonNull TextView titleTv, @NonNull TextView valueTv) {
        this.rootView = rootView;
        this.checkIv = checkIv;
        this.infoMsgTv = infoMsgTv;
        this.leftFlow = leftFlow;
        this.line = line;
        this.titleTv = titleTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so the parent only supplies layout parameters for
        // the root, and attaching is done separately below. A true attachToParent needs a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.item_member_discount_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberDiscountLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out leaves id naming the
        // view not found. Checks stop at the first miss: a layout with checkIv but no infoMsgTv
        // ends with id equal to R.id.infoMsgTv, and the later views are never searched.
        missingId: {
            id = R.id.checkIv;
            ImageView checkIv = rootView.findViewById(id);
            if (checkIv == null) {
                break missingId;
            }

            id = R.id.infoMsgTv;
            TextView infoMsgTv = rootView.findViewById(id);
            if (infoMsgTv == null) {
                break missingId;
            }

            id = R.id.leftFlow;
            Flow leftFlow = rootView.findViewById(id);
            if (leftFlow == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.valueTv;
            TextView valueTv = rootView.findViewById(id);
            if (valueTv == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new ItemMemberDiscountLayoutBinding((ConstraintLayout) rootView, checkIv,
                    infoMsgTv, leftFlow, line, titleTv, valueTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
