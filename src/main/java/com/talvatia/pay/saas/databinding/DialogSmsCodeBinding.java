/*
 * Binds six views of dialog_sms_code under a RelativeLayout root; two of them are app-defined
 * widget classes, SmsButton and VerificationCodeInput. Callers get an instance from an inflate
 * overload, or by calling bind directly on an existing tree. bind looks up each id in field order
 * and builds the object only if every one is found. Otherwise it throws an exception carrying the
 * resource name of the first id it could not resolve.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.vip.VerificationCodeInput;

public final class DialogSmsCodeBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView closeIv;

@NonNull
public final TextView phoneTv;

/**
 * Declared as a TextView, so the layout entry with this id can be any TextView subclass.
 */
@NonNull
public final TextView skipBtn;

/**
 * The lookup is typed as SmsButton. If the layout puts another view class under smsCodeBtn, the
 * implicit cast in findViewById throws ClassCastException rather than the missing-view error.
 */
@NonNull
public final SmsButton smsCodeBtn;

@NonNull
public final TextView titleTv;

/**
 * Held as the custom VerificationCodeInput type; this class calls nothing on it beyond storing the
 * reference.
 */
@NonNull
public final VerificationCodeInput verificationSmsView;

private DialogSmsCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
        @NonNull TextView phoneTv, @NonNull TextView skipBtn, @NonNull SmsButton smsCodeBtn,
        @NonNull TextView titleTv, @NonNull VerificationCodeInput verificationSmsView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.phoneTv = phoneTv;
    this.skipBtn = skipBtn;
    this.smsCodeBtn = smsCodeBtn;
    this.titleTv = titleTv;
    this.verificationSmsView = verificationSmsView;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
@SuppressWarnings("unused")
public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root receives no parent
    // layout params.
    return inflate(inflater, null, false);
}

@NonNull
@SuppressWarnings("unused")
public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the RelativeLayout root that bind
    // expects to cast.
    View root = inflater.inflate(R.layout.dialog_sms_code, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogSmsCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step records its id before the lookup, so a break reports exactly the one that came
    // back null. If a tree lacks both phoneTv and titleTv, only phoneTv is named, because it is
    // checked first.
    missingId: {
        id = R.id.closeIv;
        ImageView closeIv = rootView.findViewById(id);
        if (closeIv == null) {
            break missingId;
        }

        id = R.id.phoneTv;
        TextView phoneTv = rootView.findViewById(id);
        if (phoneTv == null) {
            break missingId;
        }

        id = R.id.skipBtn;
        TextView skipBtn = rootView.findViewById(id);
        if (skipBtn == null) {
            break missingId;
        }

        id = R.id.smsCodeBtn;
        SmsButton smsCodeBtn = rootView.findViewById(id);
        if (smsCodeBtn == null) {
            break missingId;
        }

        id = R.id.titleTv;
        TextView titleTv = rootView.findViewById(id);
        if (titleTv == null) {
            break missingId;
        }

        id = R.id.verificationSmsView;
        VerificationCodeInput verificationSmsView = rootView.findViewById(id);
        if (verificationSmsView == null) {
            break missingId;
        }

        // The root must itself be a RelativeLayout for this cast to succeed.
        return new DialogSmsCodeBinding((RelativeLayout) rootView, closeIv, phoneTv, skipBtn, smsCodeBtn, titleTv,
                verificationSmsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
