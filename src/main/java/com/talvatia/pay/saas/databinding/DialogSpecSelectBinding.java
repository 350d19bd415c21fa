/*
 * Gives typed access to the five id-bearing views of dialog_spec_select and its LinearLayout root.
 * Three of them, btnLL, line1 and line2, are held only as plain View, so the layout may use any
 * widget class for them. specRv is a RecyclerView on which this class sets no adapter or layout
 * manager. bind resolves the ids in declaration order and throws with the first one it cannot
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSpecSelectBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final View btnLL;

@NonNull
public final View line1;

@NonNull
public final View line2;

@NonNull
public final RecyclerView specRv;

@NonNull
public final TextView titleTv;

/**
 * Private; bind is its only caller and passes views already checked for null.
 */
private DialogSpecSelectBinding(@NonNull LinearLayout rootView, @NonNull View btnLL, @NonNull View line1,
        @NonNull View line2, @NonNull RecyclerView specRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnLL = btnLL;
    this.line1 = line1;
    this.line2 = line2;
    this.specRv = specRv;
    this.titleTv = titleTv;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
@SuppressWarnings("unused")
public static DialogSpecSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so placing the root is left to the caller.
    return inflate(inflater, null, false);
}

@NonNull
@SuppressWarnings("unused")
public static DialogSpecSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root even when a parent is given,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_spec_select, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogSpecSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run btnLL, line1, line2, specRv, titleTv. If line2 is absent, the break leaves id
    // set to R.id.line2, and neither specRv nor titleTv is searched.
    missingId: {
        id = R.id.btnLL;
        View btnLL = rootView.findViewById(id);
        if (btnLL == null) {
            break missingId;
        }

        id = R.id.line1;
        View line1 = rootView.findViewById(id);
        if (line1 == null) {
            break missingId;
        }

        id = R.id.line2;
        View line2 = rootView.findViewById(id);
        if (line2 == null) {
            break missingId;
        }

        id = R.id.specRv;
        RecyclerView specRv = rootView.findViewById(id);
        if (specRv == null) {
            break missingId;
        }

        id = R.id.titleTv;
        TextView titleTv = rootView.findViewById(id);
        if (titleTv == null) {
            break missingId;
        }

        // Throws ClassCastException here if the bound root is not a LinearLayout.
        return new DialogSpecSelectBinding((LinearLayout) rootView, btnLL, line1, line2, specRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
