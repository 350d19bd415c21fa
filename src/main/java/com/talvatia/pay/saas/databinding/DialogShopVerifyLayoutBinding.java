/*
 * Binds the four id-bearing views of dialog_shop_verify_layout under a LinearLayout root and
 * exposes them as final fields. Every inflate path ends in bind. bind resolves cancelBtn, pwdEt,
 * submitBtn and titleTv in that order and constructs the binding only when all four exist;
 * otherwise it throws with the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogShopVerifyLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button cancelBtn;

@NonNull
public final EditText pwdEt;

@NonNull
public final Button submitBtn;

@NonNull
public final TextView titleTv;

/**
 * Called only from bind, after every lookup has returned non-null.
 */
private DialogShopVerifyLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
        @NonNull EditText pwdEt, @NonNull Button submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.pwdEt = pwdEt;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
@SuppressWarnings("unused")
public static DialogShopVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
@SuppressWarnings("unused")
public static DialogShopVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. When attachToParent is true, the root
    // is added to parent afterwards, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_shop_verify_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogShopVerifyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each findViewById, so a break leaves it on the failing lookup. With
    // cancelBtn and pwdEt present and submitBtn absent, the error names submitBtn and titleTv is
    // never looked up.
    missingId: {
        id = R.id.cancelBtn;
        Button cancelBtn = rootView.findViewById(id);
        if (cancelBtn == null) {
            break missingId;
        }

        id = R.id.pwdEt;
        EditText pwdEt = rootView.findViewById(id);
        if (pwdEt == null) {
            break missingId;
        }

        id = R.id.submitBtn;
        Button submitBtn = rootView.findViewById(id);
        if (submitBtn == null) {
            break missingId;
        }

        id = R.id.titleTv;
        TextView titleTv = rootView.findViewById(id);
        if (titleTv == null) {
            break missingId;
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
        // missing-view error.
        return new DialogShopVerifyLayoutBinding((LinearLayout) rootView, cancelBtn, pwdEt, submitBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
