/*
 * Binds the iitem_transfer_dish layout, a RelativeLayout root with two TextViews and a CheckBox:
 * productNameTv, remarkTv and selectCb. inflate creates the views unattached, adds the root to a
 * parent only on request, and passes it to bind. bind looks up the three ids in that order and
 * builds the object only when all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class IitemTransferDishBinding implements ViewBinding {
    @NonNull
    public final TextView productNameTv;
    @NonNull
    public final TextView remarkTv;
    /**
     * The checked state belongs to the view itself, so if this root is reused to show different
     * data, the old checked value stays until code sets it again.
     */
    @NonNull
    public final CheckBox selectCb;
    private final RelativeLayout rootView;

    private IitemTransferDishBinding(@NonNull RelativeLayout rootView, @NonNull TextView productNameTv,
                                     @NonNull TextView remarkTv, @NonNull CheckBox selectCb) {
        this.rootView = rootView;
        this.productNameTv = productNameTv;
        this.remarkTv = remarkTv;
        this.selectCb = selectCb;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IitemTransferDishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IitemTransferDishBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // parent only supplies layout params here; the false flag keeps the inflater from
        // attaching the root, so a caller that passes attachToParent false can add it later.
        root = inflater.inflate(R.layout.iitem_transfer_dish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static IitemTransferDishBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.productNameTv;
        TextView productNameTv = rootView.findViewById(viewId);
        if (productNameTv != null) {
            viewId = R.id.remarkTv;
            TextView remarkTv = rootView.findViewById(viewId);
            if (remarkTv != null) {
                viewId = R.id.selectCb;
                CheckBox selectCb = rootView.findViewById(viewId);
                if (selectCb != null) {
                    // The cast to RelativeLayout is checked only here, after all three lookups
                    // have succeeded.
                    return new IitemTransferDishBinding((RelativeLayout) rootView, productNameTv,
                            remarkTv, selectCb);
                }
            }
        }
        // Example: if productNameTv is found but remarkTv is not, viewId was last set to
        // R.id.remarkTv, and the message names remarkTv while selectCb is never looked up.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
