/*
 * Gives typed access to a small popup layout: a LinearLayout with a purchase-unit text view and a
 * stock-unit text view. A caller inflates it, or binds an existing view, and then sets or reads
 * the two texts through the public fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class PopLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView purchaseUnitTv;

    @NonNull
    public final TextView stockUnitTv;

    private PopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView purchaseUnitTv,
            @NonNull TextView stockUnitTv) {
        this.rootView = rootView;
        this.purchaseUnitTv = purchaseUnitTv;
        this.stockUnitTv = stockUnitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to build LayoutParams. The
        // root's layout_ attributes therefore have no effect until the view is placed with its own
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Adding the root by hand below keeps the returned root the
        // inflated LinearLayout, whatever attachToParent is.
        View root = inflater.inflate(R.layout.pop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // purchaseUnitTv is looked up first. If it is absent, the error names it even when
            // stockUnitTv is also missing.
            id = R.id.purchaseUnitTv;
            TextView purchaseUnitTv = rootView.findViewById(id);
            if (purchaseUnitTv == null) {
                break missingId;
            }

            id = R.id.stockUnitTv;
            TextView stockUnitTv = rootView.findViewById(id);
            if (stockUnitTv == null) {
                break missingId;
            }

            // Both children were found. The cast still throws if the root passed to bind is not a
            // LinearLayout.
            return new PopLayoutBinding((LinearLayout) rootView, purchaseUnitTv, stockUnitTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
