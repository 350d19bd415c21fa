/*
 * Binds the unbind-device dialog layout, a LinearLayout root holding three required TextViews.
 * inflate parses the layout and hands its root to bind. bind checks each lookup and then builds
 * the instance, whose public fields and getRoot give callers direct access to the views without
 * further findViewById calls.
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

/**
 * 解绑对话框
 */
public final class DialogUnbindDeviceBinding implements ViewBinding {

    public final TextView gotoHintTv;

    public final TextView hintTv;

    public final TextView submit;

    private final LinearLayout rootView;

    private DialogUnbindDeviceBinding(LinearLayout rootView, TextView gotoHintTv, TextView hintTv,
            TextView submit) {
        this.rootView = rootView;
        this.gotoHintTv = gotoHintTv;
        this.hintTv = hintTv;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout parameters and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root rather than parent;
        // attaching, when requested, is done on the next lines.
        View root = inflater.inflate(R.layout.dialog_unbind_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnbindDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before every lookup, so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.gotoHintTv;
            TextView gotoHintTv = rootView.findViewById(id);
            if (gotoHintTv == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = rootView.findViewById(id);
            if (hintTv == null) {
                break missingId;
            }

            // submit is looked up as a TextView; if the layout gave that id to an unrelated view
            // class, the assignment would throw ClassCastException rather than return null.
            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the root passed to bind to be one.
            return new DialogUnbindDeviceBinding((LinearLayout) rootView, gotoHintTv, hintTv,
                    submit);
        }
        // Only the break path gets here; the resource name of the failed id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
