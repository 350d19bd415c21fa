/*
 * Holds the three children of the item_new_pay_type_layout layout under a LinearLayout root: the
 * contentTv and nameTv text views and the logoIv image. Both inflate overloads funnel into bind.
 * bind looks the children up in the order contentTv, logoIv, nameTv and stops at the first absent
 * one with a NullPointerException.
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

public final class ItemNewPayTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    private ItemNewPayTypeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv, @NonNull ImageView logoIv, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.logoIv = logoIv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the item root; with true it would
        // return the parent instead.
        View root = inflater.inflate(R.layout.item_new_pay_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewPayTypeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always names the view being searched, so after a break it holds the ID that the error
        // message reports.
        missingId: {
            id = R.id.contentTv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = rootView.findViewById(id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            return new ItemNewPayTypeLayoutBinding((LinearLayout) rootView, contentTv, logoIv,
                    nameTv);
        }
        // Reached only through a break, with id naming the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
