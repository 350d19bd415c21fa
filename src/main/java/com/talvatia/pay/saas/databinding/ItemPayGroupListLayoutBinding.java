/*
 * Holds the four text views of the item_pay_group_list_layout layout, countTv, nameTv, priceTv and
 * removeBtn, under a ConstraintLayout root. inflate builds the tree and defers to bind. bind looks
 * each child up by ID and either returns a binding with all four set or throws a
 * NullPointerException naming the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemPayGroupListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    /**
     * Typed as TextView, so the lookup accepts any TextView subclass placed under removeBtn.
     */
    @NonNull
    public final TextView removeBtn;

    private ItemPayGroupListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull TextView priceTv,
            @NonNull TextView removeBtn) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.removeBtn = removeBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null. addView attaches the root after
        // inflation, so the inflater still returns the item root.
        View root = inflater.inflate(R.layout.item_pay_group_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayGroupListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search lets the shared error path report the exact child that was
        // absent; children after it are not searched.
        missingId: {
            id = R.id.countTv;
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

            id = R.id.removeBtn;
            TextView removeBtn = rootView.findViewById(id);
            if (removeBtn == null) {
                break missingId;
            }

            return new ItemPayGroupListLayoutBinding((ConstraintLayout) rootView, countTv, nameTv,
                    priceTv, removeBtn);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
