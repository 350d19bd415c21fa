/*
 * Binds the 12 views of layout activity_dialog_test (edit texts, text views and buttons) to final,
 * typed fields under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks up each id in a fixed order and throws a NullPointerException naming the first one that is
 * absent, so a returned instance always has all 12 fields non-null.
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

public final class ActivityDialogTestBinding implements ViewBinding {
    /**
     * Returned through getRoot, whose return type narrows the View of ViewBinding to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText bottomLeftEt;

    @NonNull
    public final EditText bottomRightEt;

    @NonNull
    public final Button buyGoodsConfirm;

    @NonNull
    public final Button countDownDialog;

    @NonNull
    public final Button deviceDialog;

    @NonNull
    public final EditText enterPrice;

    @NonNull
    public final EditText keyboard;

    @NonNull
    public final TextView keyboardTv;

    @NonNull
    public final EditText leftEt;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final Button tagDialog;

    @NonNull
    public final Button tipsDialog;

    /**
     * Private and without null checks, because bind passes only views it has already found. The
     * parameter order must match the call in bind, since several neighbouring parameters share the
     * type EditText or Button.
     */
    private ActivityDialogTestBinding(@NonNull LinearLayout rootView,
            @NonNull EditText bottomLeftEt, @NonNull EditText bottomRightEt,
            @NonNull Button buyGoodsConfirm, @NonNull Button countDownDialog,
            @NonNull Button deviceDialog, @NonNull EditText enterPrice, @NonNull EditText keyboard,
            @NonNull TextView keyboardTv, @NonNull EditText leftEt, @NonNull TextView remarkTv,
            @NonNull Button tagDialog, @NonNull Button tipsDialog) {
        this.rootView = rootView;
        this.bottomLeftEt = bottomLeftEt;
        this.bottomRightEt = bottomRightEt;
        this.buyGoodsConfirm = buyGoodsConfirm;
        this.countDownDialog = countDownDialog;
        this.deviceDialog = deviceDialog;
        this.enterPrice = enterPrice;
        this.keyboard = keyboard;
        this.keyboardTv = keyboardTv;
        this.leftEt = leftEt;
        this.remarkTv = remarkTv;
        this.tagDialog = tagDialog;
        this.tipsDialog = tipsDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned View is the layout's root, and then attaches it by hand
        // only when asked.
        View root = inflater.inflate(R.layout.activity_dialog_test, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null. Because
            // this runs before bind, a missing view is reported after the root has already been
            // added to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialogTestBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // The only way past this block without returning is a break, which leaves id holding the
        // constant that failed.
        missingId: {
            id = R.id.bottomLeftEt;
            EditText bottomLeftEt = (EditText) rootView.findViewById(id);
            if (bottomLeftEt == null) {
                break missingId;
            }

            id = R.id.bottomRightEt;
            EditText bottomRightEt = (EditText) rootView.findViewById(id);
            if (bottomRightEt == null) {
                break missingId;
            }

            // The XML id and the field name differ here, with buy_goods_confirm stored in
            // buyGoodsConfirm. Renaming the id in the layout changes the R constant looked up, not
            // the field.
            id = R.id.buy_goods_confirm;
            Button buyGoodsConfirm = (Button) rootView.findViewById(id);
            if (buyGoodsConfirm == null) {
                break missingId;
            }

            id = R.id.count_down_dialog;
            Button countDownDialog = (Button) rootView.findViewById(id);
            if (countDownDialog == null) {
                break missingId;
            }

            id = R.id.device_dialog;
            Button deviceDialog = (Button) rootView.findViewById(id);
            if (deviceDialog == null) {
                break missingId;
            }

            id = R.id.enter_price;
            EditText enterPrice = (EditText) rootView.findViewById(id);
            if (enterPrice == null) {
                break missingId;
            }

            // Typed as EditText, so the view under R.id.keyboard must be an EditText or a
            // subclass, or this cast throws ClassCastException.
            id = R.id.keyboard;
            EditText keyboard = (EditText) rootView.findViewById(id);
            if (keyboard == null) {
                break missingId;
            }

            id = R.id.keyboard_tv;
            TextView keyboardTv = (TextView) rootView.findViewById(id);
            if (keyboardTv == null) {
                break missingId;
            }

            id = R.id.leftEt;
            EditText leftEt = (EditText) rootView.findViewById(id);
            if (leftEt == null) {
                break missingId;
            }

            id = R.id.remark_tv;
            TextView remarkTv = (TextView) rootView.findViewById(id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.tag_dialog;
            Button tagDialog = (Button) rootView.findViewById(id);
            if (tagDialog == null) {
                break missingId;
            }

            id = R.id.tips_dialog;
            Button tipsDialog = (Button) rootView.findViewById(id);
            if (tipsDialog == null) {
                break missingId;
            }

            // Reached only after all 12 lookups succeed. A root that is not a LinearLayout fails
            // here with ClassCastException.
            return new ActivityDialogTestBinding((LinearLayout) rootView, bottomLeftEt,
                    bottomRightEt, buyGoodsConfirm, countDownDialog, deviceDialog, enterPrice,
                    keyboard, keyboardTv, leftEt, remarkTv, tagDialog, tipsDialog);
        }
        // For example, if tips_dialog is absent, the eleven earlier lookups succeed and the
        // message ends in ":id/tips_dialog", the package:type/entry form that getResourceName
        // returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
