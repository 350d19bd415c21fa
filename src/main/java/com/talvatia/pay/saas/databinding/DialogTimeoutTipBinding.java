/*
 * Binds the timeout-reminder dialog layout, whose root is a LinearLayout with twelve required
 * child views. An inflate overload parses the layout resource and passes the root to bind. bind
 * looks up each child by id and gives the checked views to the private constructor. The caller
 * then reaches the close image, the checkbox, the two inner layouts and the text views through the
 * public final fields, and reaches the root through getRoot. Because every lookup is checked
 * before construction, a layout that lacks any of these ids fails at bind time rather than later
 * with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 超时提示
 */
public final class DialogTimeoutTipBinding implements ViewBinding {

    public final ImageView closeIv;

    public final TextView consumeDurationTv;

    public final TextView currentTimeTv;

    public final LinearLayout headerLayout;

    public final TextView headerTitleTv;

    public final LinearLayout infoLayout;

    public final CheckBox noMoreRemindCb;

    public final TextView periodEndTimeTv;

    public final TextView periodStartTimeTv;

    public final TextView startTimeTv;

    public final TextView tableNameTv;

    public final TextView timeStatusTv;

    /**
     * Kept private and exposed through getRoot; its type is LinearLayout because bind casts the
     * inflated root to that class.
     */
    private final LinearLayout rootView;

    /**
     * Only bind calls this private constructor, so every view it receives has already passed a
     * null check.
     */
    private DialogTimeoutTipBinding(LinearLayout rootView, ImageView closeIv,
            TextView consumeDurationTv, TextView currentTimeTv, LinearLayout headerLayout,
            TextView headerTitleTv, LinearLayout infoLayout, CheckBox noMoreRemindCb,
            TextView periodEndTimeTv, TextView periodStartTimeTv, TextView startTimeTv,
            TextView tableNameTv, TextView timeStatusTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.consumeDurationTv = consumeDurationTv;
        this.currentTimeTv = currentTimeTv;
        this.headerLayout = headerLayout;
        this.headerTitleTv = headerTitleTv;
        this.infoLayout = infoLayout;
        this.noMoreRemindCb = noMoreRemindCb;
        this.periodEndTimeTv = periodEndTimeTv;
        this.periodStartTimeTv = periodStartTimeTv;
        this.startTimeTv = startTimeTv;
        this.tableNameTv = tableNameTv;
        this.timeStatusTv = timeStatusTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeoutTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a container and is
        // not attached; the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeoutTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, because inflate(..., true)
        // would return the parent instead of the layout root; parent is still used to build the
        // root's layout parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_timeout_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout's own root in both branches, so the binding is the same whether
        // or not the view was added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogTimeoutTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before looking it up, so when a lookup returns null the break
        // leaves id holding the id of the missing view; only a pass that finds all twelve views
        // reaches the return.
        missingId: {
            // Lookups run in a fixed order from closeIv to timeStatusTv, so if several views are
            // absent only the first one in this order is reported.
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.consumeDurationTv;
            TextView consumeDurationTv = rootView.findViewById(id);
            if (consumeDurationTv == null) {
                break missingId;
            }

            id = R.id.currentTimeTv;
            TextView currentTimeTv = rootView.findViewById(id);
            if (currentTimeTv == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.headerTitleTv;
            TextView headerTitleTv = rootView.findViewById(id);
            if (headerTitleTv == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.noMoreRemindCb;
            CheckBox noMoreRemindCb = rootView.findViewById(id);
            if (noMoreRemindCb == null) {
                break missingId;
            }

            id = R.id.periodEndTimeTv;
            TextView periodEndTimeTv = rootView.findViewById(id);
            if (periodEndTimeTv == null) {
                break missingId;
            }

            id = R.id.periodStartTimeTv;
            TextView periodStartTimeTv = rootView.findViewById(id);
            if (periodStartTimeTv == null) {
                break missingId;
            }

            id = R.id.startTimeTv;
            TextView startTimeTv = rootView.findViewById(id);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.tableNameTv;
            TextView tableNameTv = rootView.findViewById(id);
            if (tableNameTv == null) {
                break missingId;
            }

            id = R.id.timeStatusTv;
            TextView timeStatusTv = rootView.findViewById(id);
            if (timeStatusTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a LinearLayout,
            // even when every child was found.
            return new DialogTimeoutTipBinding((LinearLayout) rootView, closeIv, consumeDurationTv,
                    currentTimeTv, headerLayout, headerTitleTv, infoLayout, noMoreRemindCb,
                    periodEndTimeTv, periodStartTimeTv, startTimeTv, tableNameTv, timeStatusTv);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name, for example one ending in "id/closeIv", so the exception message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
