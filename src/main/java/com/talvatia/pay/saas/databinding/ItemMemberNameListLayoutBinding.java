/*
 * Wraps the item_member_name_list_layout layout, whose ConstraintLayout root holds five required
 * children: two image views, two text views and a Flow helper. inflate builds the view tree and
 * passes it to bind. bind resolves each child by ID and either returns a binding with all five set
 * or throws before any binding exists.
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

public final class ItemMemberNameListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkIv;

    /**
     * The view with this ID must be a Flow, or the assignment in bind throws ClassCastException
     * before the null check is reached.
     */
    @NonNull
    public final Flow contentLayout;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView phoneTv;

    private ItemMemberNameListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkIv, @NonNull Flow contentLayout, @NonNull ImageView logoIv,
            @NonNull TextView nameTv, @NonNull TextView phoneTv) {
        this.rootView = rootView;
        this.checkIv = checkIv;
        this.contentLayout = contentLayout;
        this.logoIv = logoIv;
        this.nameTv = nameTv;
        this.phoneTv = phoneTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberNameListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberNameListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards attaches the root just as the inflater
        // would, but the returned view is always the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_member_name_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberNameListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one shared error path. id is set
        // before each search, so that path knows which view was absent; for example, a missing
        // logoIv leaves nameTv and phoneTv unchecked.
        missingId: {
            id = R.id.checkIv;
            ImageView checkIv = rootView.findViewById(id);
            if (checkIv == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            Flow contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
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

            id = R.id.phoneTv;
            TextView phoneTv = rootView.findViewById(id);
            if (phoneTv == null) {
                break missingId;
            }

            return new ItemMemberNameListLayoutBinding((ConstraintLayout) rootView, checkIv,
                    contentLayout, logoIv, nameTv, phoneTv);
        }
        // getResourceName converts the numeric ID into its package-qualified resource name for the
        // message, and throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
