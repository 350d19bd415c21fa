/*
 * Binds the settings screen's layout to its LinearLayout root and three children: a title bar, a
 * FrameLayout and a RecyclerView. Both inflate variants produce the tree from the layout resource
 * and pass it to bind. bind is also the entry point for a tree that already exists.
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final FrameLayout mFrame;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView includeTitleBarLayout, @NonNull FrameLayout mFrame, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.mFrame = mFrame;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from the parent without
        // adding the root; the next lines add it only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The three lookups run in field order; a null from any of them jumps past the return to
        // the throw, carrying the ID that failed.
        missingId: {
            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = rootView.findViewById(id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.mFrame;
            // findViewById's generic result is cast to each local's declared type. A view with the
            // right ID but another class therefore throws ClassCastException here instead of
            // taking the missing-view path.
            FrameLayout mFrame = rootView.findViewById(id);
            if (mFrame == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivitySettingBinding((LinearLayout) rootView, includeTitleBarLayout, mFrame,
                recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
