/*
 * Gives typed access to the cancel-reason form: a LinearLayout holding a divider line, a text
 * field for another reason, an image and a spinner of reason types. inflate builds the layout and
 * hands the root to bind, which finds all four children in a fixed order and keeps them. Callers
 * reach the widgets through the public fields after binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class OdViewCancelReasonLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final EditText otherEt;

    @NonNull
    public final ImageView rightIv;

    /**
     * Spinner whose selection callers read through this field. The binding itself attaches no
     * adapter or listener to it.
     */
    @NonNull
    public final Spinner typeSp;

    private OdViewCancelReasonLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull EditText otherEt, @NonNull ImageView rightIv, @NonNull Spinner typeSp) {
        this.rootView = rootView;
        this.line = line;
        this.otherEt = otherEt;
        this.rightIv = rightIv;
        this.typeSp = typeSp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OdViewCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdViewCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater create layout parameters for the root. Attaching is
        // done here by hand, so a null parent with attachToParent true ends in an exception from
        // addView.
        View root = inflater.inflate(R.layout.od_view_cancel_reason_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OdViewCancelReasonLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run line, otherEt, rightIv, typeSp. The first one that returns null stops
            // the search, and the later ids are never checked.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.otherEt;
            EditText otherEt = rootView.findViewById(id);
            if (otherEt == null) {
                break missingId;
            }

            id = R.id.rightIv;
            ImageView rightIv = rootView.findViewById(id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.typeSp;
            // findViewById returns a generic type, so the assignment casts the result. A view with
            // this id but a different class throws ClassCastException here rather than the
            // missing-view error.
            Spinner typeSp = rootView.findViewById(id);
            if (typeSp == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws.
            return new OdViewCancelReasonLayoutBinding((LinearLayout) rootView, line, otherEt,
                    rightIv, typeSp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
