/*
 * Gives typed access to the remark popup: a FrameLayout root wrapping a ConstraintLayout panel.
 * The panel holds a title, a close icon, a quick-pick list, a custom-entry field and cancel and
 * submit buttons. inflate builds the layout and passes the root to bind, which resolves all nine
 * children in a fixed order before constructing the binding. If any one is missing, no binding is
 * made. Callers then wire clicks and list data through the public fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class PopRemarkBinding implements ViewBinding {
    /**
     * Outer FrameLayout returned by getRoot. The visible panel sits inside it as contentView.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    /**
     * Bound from content_view and typed as ConstraintLayout. A layout that uses another class
     * under this id makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout contentView;

    /**
     * The text field for a custom remark. The binding only exposes it, and reading or clearing its
     * text is left to callers.
     */
    @NonNull
    public final EditText editCustom;

    @NonNull
    public final ImageView ivClose;

    /**
     * The quick-remark list. The binding stores only the reference, so the caller must set an
     * adapter on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView tvCustomTitle;

    @NonNull
    public final TextView tvQuickTitle;

    @NonNull
    public final TextView tvTitle;

    private PopRemarkBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
            @NonNull ConstraintLayout contentView, @NonNull EditText editCustom,
            @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
            @NonNull TextView submitBtn, @NonNull TextView tvCustomTitle,
            @NonNull TextView tvQuickTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.contentView = contentView;
        this.editCustom = editCustom;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.submitBtn = submitBtn;
        this.tvCustomTitle = tvCustomTitle;
        this.tvQuickTitle = tvQuickTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build layout parameters for the root. The manual
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.pop_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopRemarkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run cancelBtn, content_view, edit_custom, iv_close, recyclerView, submitBtn,
            // tv_custom_title, tv_quick_title, tv_title. The first null ends the search, so later
            // ids go unchecked.
            id = R.id.cancelBtn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.content_view;
            // The generic findViewById result is cast on assignment. A view found under this id
            // that is not a ConstraintLayout throws ClassCastException here rather than reporting
            // it missing.
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.edit_custom;
            EditText editCustom = rootView.findViewById(id);
            if (editCustom == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.tv_custom_title;
            TextView tvCustomTitle = rootView.findViewById(id);
            if (tvCustomTitle == null) {
                break missingId;
            }

            id = R.id.tv_quick_title;
            TextView tvQuickTitle = rootView.findViewById(id);
            if (tvQuickTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All nine children were found. The root itself must be a FrameLayout, or this cast
            // throws.
            return new PopRemarkBinding((FrameLayout) rootView, cancelBtn, contentView, editCustom,
                    ivClose, recyclerView, submitBtn, tvCustomTitle, tvQuickTitle, tvTitle);
        }
        // id still holds the lookup that failed. For example, if every view through submitBtn is
        // found but tv_custom_title is not, the message carries the resource name of
        // R.id.tv_custom_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
