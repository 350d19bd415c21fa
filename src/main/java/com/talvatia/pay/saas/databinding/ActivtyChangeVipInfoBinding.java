/*
 * Gives typed, final references to every view in the activty_change_vip_info layout that bind must
 * find, so callers reach them as fields instead of repeating findViewById. Either inflate method
 * builds the view tree from that layout and passes its root to bind. bind looks up each required
 * ID and then creates the binding through the private constructor, or it throws with the name of
 * the first ID it could not find. The layout's root is a LinearLayout, kept privately and returned
 * by getRoot. The public rootView field is a separate CardView inside that root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

public final class ActivtyChangeVipInfoBinding implements ViewBinding {
    /**
     * The outer LinearLayout that bind received. It is private and reached only through getRoot,
     * so it stays distinct from the public rootView field.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView cancelTextview;
    @NonNull
    public final EditText cardNoEt;
    @NonNull
    public final TextView cashierTv;
    @NonNull
    public final EditText confirmPwdEt;
    @NonNull
    public final LinearLayout confirmPwdLL;
    @NonNull
    public final TextView confirmPwdTitleTv;
    @NonNull
    public final TextView forgetPwdTv;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final EditText newPwdEt;
    @NonNull
    public final LinearLayout newPwdLL;
    @NonNull
    public final TextView newPwdTitleTv;
    @NonNull
    public final EditText originPwdEt;
    @NonNull
    public final RelativeLayout originPwdLL;
    @NonNull
    public final TextView originPwdTitleTv;
    @NonNull
    public final PhoneAreaCodeTextView phoneAreaView;
    @NonNull
    public final EditText phoneEt;
    /**
     * A CardView found by R.id.rootView somewhere under the root, not the root itself. getRoot
     * returns rootLayout instead.
     */
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView subitTextView;
    @NonNull
    public final TitleBarView titleBaseView;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. The parameters follow the same order as the lookups in bind.
     */
    private ActivtyChangeVipInfoBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView cancelTextview, @NonNull EditText cardNoEt,
            @NonNull TextView cashierTv, @NonNull EditText confirmPwdEt,
            @NonNull LinearLayout confirmPwdLL, @NonNull TextView confirmPwdTitleTv,
            @NonNull TextView forgetPwdTv, @NonNull EditText nameEt, @NonNull TextView nameTv,
            @NonNull EditText newPwdEt, @NonNull LinearLayout newPwdLL,
            @NonNull TextView newPwdTitleTv, @NonNull EditText originPwdEt,
            @NonNull RelativeLayout originPwdLL, @NonNull TextView originPwdTitleTv,
            @NonNull PhoneAreaCodeTextView phoneAreaView, @NonNull EditText phoneEt,
            @NonNull CardView rootView, @NonNull TextView subitTextView,
            @NonNull TitleBarView titleBaseView) {
        this.rootLayout = rootLayout;
        this.cancelTextview = cancelTextview;
        this.cardNoEt = cardNoEt;
        this.cashierTv = cashierTv;
        this.confirmPwdEt = confirmPwdEt;
        this.confirmPwdLL = confirmPwdLL;
        this.confirmPwdTitleTv = confirmPwdTitleTv;
        this.forgetPwdTv = forgetPwdTv;
        this.nameEt = nameEt;
        this.nameTv = nameTv;
        this.newPwdEt = newPwdEt;
        this.newPwdLL = newPwdLL;
        this.newPwdTitleTv = newPwdTitleTv;
        this.originPwdEt = originPwdEt;
        this.originPwdLL = originPwdLL;
        this.originPwdTitleTv = originPwdTitleTv;
        this.phoneAreaView = phoneAreaView;
        this.phoneEt = phoneEt;
        this.rootView = rootView;
        this.subitTextView = subitTextView;
        this.titleBaseView = titleBaseView;
    }

    /**
     * Returns the LinearLayout passed to bind, not the CardView held in rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivtyChangeVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from the layout file have no parent to be
        // built against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivtyChangeVipInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is the layout's root, which bind
        // expects. parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activty_change_vip_info, parent, false);
        if (attachToParent) {
            // Here parent must be non-null, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root LinearLayout. The cast at the end throws
     * ClassCastException otherwise. If any required child is absent from its subtree, the method
     * throws NullPointerException instead.
     */
    @NonNull
    public static ActivtyChangeVipInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // The labelled block lets each failed lookup jump past the return to the throw below, with
        // id still holding the ID that failed. For example, if cancelTextview is found but
        // cardNoEt is not, id equals R.id.cardNoEt when the break runs, so the message names that
        // entry and the later lookups never run.
        missingId: {
            id = R.id.cancelTextview;
            TextView cancelTextview = rootView.findViewById(id);
            if (cancelTextview == null) {
                break missingId;
            }

            id = R.id.cardNoEt;
            EditText cardNoEt = rootView.findViewById(id);
            if (cardNoEt == null) {
                break missingId;
            }

            id = R.id.cashierTv;
            TextView cashierTv = rootView.findViewById(id);
            if (cashierTv == null) {
                break missingId;
            }

            id = R.id.confirmPwdEt;
            EditText confirmPwdEt = rootView.findViewById(id);
            if (confirmPwdEt == null) {
                break missingId;
            }

            id = R.id.confirmPwdLL;
            LinearLayout confirmPwdLL = rootView.findViewById(id);
            if (confirmPwdLL == null) {
                break missingId;
            }

            id = R.id.confirmPwdTitleTv;
            TextView confirmPwdTitleTv = rootView.findViewById(id);
            if (confirmPwdTitleTv == null) {
                break missingId;
            }

            id = R.id.forgetPwdTv;
            TextView forgetPwdTv = rootView.findViewById(id);
            if (forgetPwdTv == null) {
                break missingId;
            }

            id = R.id.nameEt;
            EditText nameEt = rootView.findViewById(id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.newPwdEt;
            EditText newPwdEt = rootView.findViewById(id);
            if (newPwdEt == null) {
                break missingId;
            }

            id = R.id.newPwdLL;
            LinearLayout newPwdLL = rootView.findViewById(id);
            if (newPwdLL == null) {
                break missingId;
            }

            id = R.id.newPwdTitleTv;
            TextView newPwdTitleTv = rootView.findViewById(id);
            if (newPwdTitleTv == null) {
                break missingId;
            }

            id = R.id.originPwdEt;
            EditText originPwdEt = rootView.findViewById(id);
            if (originPwdEt == null) {
                break missingId;
            }

            id = R.id.originPwdLL;
            RelativeLayout originPwdLL = rootView.findViewById(id);
            if (originPwdLL == null) {
                break missingId;
            }

            id = R.id.originPwdTitleTv;
            TextView originPwdTitleTv = rootView.findViewById(id);
            if (originPwdTitleTv == null) {
                break missingId;
            }

            id = R.id.phoneAreaView;
            PhoneAreaCodeTextView phoneAreaView = rootView.findViewById(id);
            if (phoneAreaView == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            EditText phoneEt = rootView.findViewById(id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView_ because the parameter already takes rootView. This is the inner
            // CardView, searched for like any other child.
            CardView rootView_ = rootView.findViewById(id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.subitTextView;
            TextView subitTextView = rootView.findViewById(id);
            if (subitTextView == null) {
                break missingId;
            }

            id = R.id.titleBaseView;
            TitleBarView titleBaseView = rootView.findViewById(id);
            if (titleBaseView == null) {
                break missingId;
            }

            // Reached only when all twenty lookups return non-null views. The parameter itself,
            // cast to LinearLayout, becomes the private root.
            return new ActivtyChangeVipInfoBinding((LinearLayout) rootView, cancelTextview,
                    cardNoEt, cashierTv, confirmPwdEt, confirmPwdLL, confirmPwdTitleTv,
                    forgetPwdTv, nameEt, nameTv, newPwdEt, newPwdLL, newPwdTitleTv,
                    originPwdEt, originPwdLL, originPwdTitleTv, phoneAreaView, phoneEt,
                    rootView_, subitTextView, titleBaseView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null or a binding with null fields, means every
        // field of a returned binding refers to a found view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
