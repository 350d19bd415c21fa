/*
 * Gives typed access to an order-action popup: a FrameLayout root holding a content container and
 * a RecyclerView of actions. bind finds both children by id and keeps them in final fields, and
 * either inflate path ends in bind. Callers fill the list through actionList and can size or
 * position the content through contentView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class PopOrderActionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from the id action_list. The field name is the camel-case form of that id.
     */
    @NonNull
    public final RecyclerView actionList;

    /**
     * Bound from content_view. It must be a LinearLayout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout contentView;

    private PopOrderActionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView actionList,
            @NonNull LinearLayout contentView) {
        this.rootView = rootView;
        this.actionList = actionList;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopOrderActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopOrderActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching happens below, so a null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.pop_order_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopOrderActionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // action_list is checked before content_view. If both are absent, only action_list
            // appears in the error.
            id = R.id.action_list;
            RecyclerView actionList = rootView.findViewById(id);
            if (actionList == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new PopOrderActionBinding((FrameLayout) rootView, actionList, contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
