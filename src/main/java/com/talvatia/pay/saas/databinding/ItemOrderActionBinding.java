/*
 * Binds the item_order_action layout: a LinearLayout root with an actionImage image view and an
 * actionName text view. Inflation feeds bind, which checks actionImage first and actionName
 * second. It throws a NullPointerException naming whichever of them is missing first.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemOrderActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final TextView actionName;

    private ItemOrderActionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionImage, @NonNull TextView actionName) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.actionName = actionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root. Attaching is then done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderActionBinding bind(@NonNull View rootView) {
        int id;
        // A layout lacking both views reports only actionImage, because the block breaks on the
        // first failed lookup before id is reassigned.
        missingId: {
            id = R.id.actionImage;
            ImageView actionImage = rootView.findViewById(id);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.actionName;
            TextView actionName = rootView.findViewById(id);
            if (actionName == null) {
                break missingId;
            }

            // Both children were found, so the binding is built; the root must be a LinearLayout.
            return new ItemOrderActionBinding((LinearLayout) rootView, actionImage, actionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
