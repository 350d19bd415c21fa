/*
 * Binds the item_pay_coupon_result layout, a RelativeLayout root with a cancelBtn button, codeTv
 * and msgTv text views and a stateIv image. Both inflate overloads end in bind. bind resolves
 * these four children by ID in that order and throws a NullPointerException naming the first one
 * missing, so no binding exists with a null child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemPayCouponResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as Button, so the view under cancelBtn must be a Button or a subclass for bind to
     * assign it.
     */
    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final TextView msgTv;

    @NonNull
    public final ImageView stateIv;

    private ItemPayCouponResultBinding(@NonNull RelativeLayout rootView,
            @NonNull Button cancelBtn, @NonNull TextView codeTv, @NonNull TextView msgTv,
            @NonNull ImageView stateIv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.codeTv = codeTv;
        this.msgTv = msgTv;
        this.stateIv = stateIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayCouponResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView, so the root returned by the inflater is the item itself,
        // not the parent.
        View root = inflater.inflate(R.layout.item_pay_coupon_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayCouponResultBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return with id still set to the last ID searched, for example
        // R.id.msgTv when codeTv was found but msgTv was not.
        missingId: {
            id = R.id.cancelBtn;
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.codeTv;
            TextView codeTv = rootView.findViewById(id);
            if (codeTv == null) {
                break missingId;
            }

            id = R.id.msgTv;
            TextView msgTv = rootView.findViewById(id);
            if (msgTv == null) {
                break missingId;
            }

            id = R.id.stateIv;
            ImageView stateIv = rootView.findViewById(id);
            if (stateIv == null) {
                break missingId;
            }

            // Reached only when all four views exist; the root must be a RelativeLayout.
            return new ItemPayCouponResultBinding((RelativeLayout) rootView, cancelBtn, codeTv,
                    msgTv, stateIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
