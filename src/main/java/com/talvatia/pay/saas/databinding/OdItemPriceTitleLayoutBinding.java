/*
 * Gives typed access to the price title row: a RelativeLayout holding a divider view and a name
 * text view. inflate builds the layout and passes the root to bind, and bind looks up both
 * children once and keeps them in final fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class OdItemPriceTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a plain View, so any widget class carrying this id is accepted.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView nameTv;

    private OdItemPriceTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
            @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OdItemPriceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdItemPriceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root. When attachToParent is true the
        // root is added afterwards, so the parent must then be non-null.
        View root = inflater.inflate(R.layout.od_item_price_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OdItemPriceTitleLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.lineView;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            // A root of any class other than RelativeLayout fails this cast with
            // ClassCastException.
            return new OdItemPriceTitleLayoutBinding((RelativeLayout) rootView, lineView, nameTv);
        }
        // id holds the lookup that failed. For example, if lineView is found but nameTv is not, id
        // is R.id.nameTv, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
