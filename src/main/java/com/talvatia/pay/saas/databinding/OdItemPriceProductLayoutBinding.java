/*
 * Gives typed access to the product price row, a LinearLayout holding count, name and price text
 * views, so callers avoid repeated lookups. A caller either inflates the layout, which passes the
 * new root straight to bind, or calls bind on a view it already holds. bind resolves all three
 * children once, and the fields keep those references for the life of the binding.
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

public final class OdItemPriceProductLayoutBinding implements ViewBinding {
    /**
     * Outer view of the row, handed out by getRoot so a caller can add it to a list or return it
     * as an item view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    private OdItemPriceProductLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull TextView priceTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OdItemPriceProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdItemPriceProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root from
        // it. Attaching is always false here and is done by hand below, so calling with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.od_item_price_product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OdItemPriceProductLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.countTv;
            // findViewById searches the root and all its descendants. Ids are checked in a fixed
            // order and the first miss ends the search, so with both nameTv and priceTv absent the
            // error names only nameTv.
            TextView countTv = rootView.findViewById(id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind gets a root that is not a LinearLayout,
            // even if all three children are found.
            return new OdItemPriceProductLayoutBinding((LinearLayout) rootView, countTv, nameTv,
                    priceTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
