/*
 * Binds the activity_print_error layout. inflate builds the view tree, and bind looks up two
 * buttons and a text view by ID before wrapping them with the RelativeLayout root. A binding is
 * returned only when all three are present; otherwise bind throws, naming the first missing view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityPrintErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelBut;

    @NonNull
    public final Button confirmBut;

    @NonNull
    public final TextView tipText;

    private ActivityPrintErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBut,
            @NonNull Button confirmBut, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.cancelBut = cancelBut;
        this.confirmBut = confirmBut;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the view is neither attached nor given
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root, not the parent, is returned; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_print_error, parent, false);
        // parent must be non-null here, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintErrorBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported.
        int id;
        missingId: {
            id = R.id.cancelBut;
            Button cancelBut = rootView.findViewById(id);
            if (cancelBut == null) {
                break missingId;
            }

            id = R.id.confirmBut;
            Button confirmBut = rootView.findViewById(id);
            if (confirmBut == null) {
                break missingId;
            }

            id = R.id.tipText;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout rather than looked up; a root of any other type
            // throws ClassCastException.
            return new ActivityPrintErrorBinding((RelativeLayout) rootView, cancelBut, confirmBut,
                    tipText);
        }
        // id still holds the ID whose lookup failed, because each step assigns id before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
