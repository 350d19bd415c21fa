/*
 * Binds the item_model layout, a RelativeLayout holding two text views, contentTv and nameTv.
 * inflate creates the tree and hands it to bind, which looks up both children and throws a
 * NullPointerException naming the first one absent.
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

public final class ItemModelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView nameTv;

    private ItemModelBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
            @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The value kept here is the item view, not the parent, because attaching is left to
        // addView instead of the inflater.
        View root = inflater.inflate(R.layout.item_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModelBinding bind(@NonNull View rootView) {
        int id;
        // If contentTv is missing, id still holds R.id.contentTv at the break and nameTv is never
        // searched.
        missingId: {
            id = R.id.contentTv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; another root type throws ClassCastException.
            return new ItemModelBinding((RelativeLayout) rootView, contentTv, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
