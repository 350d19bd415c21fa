/*
 * Gives typed access to eight children of the item_order_pay_list_layout layout, which has a
 * ConstraintLayout root. These are six text views, including refundBtn and depositDisAmtCb, a
 * showIv image and a plain lineView. inflate creates the tree and defers to bind. bind resolves
 * the eight IDs in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemOrderPayListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so whatever the layout places under this ID must be a TextView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView depositDisAmtCb;

    @NonNull
    public final TextView infoPrice;

    @NonNull
    public final TextView infoTv;

    /**
     * Typed only as View, so any widget class under lineView satisfies the lookup.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView refundBtn;

    @NonNull
    public final ImageView showIv;

    private ItemOrderPayListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView depositDisAmtCb, @NonNull TextView infoPrice,
            @NonNull TextView infoTv, @NonNull View lineView, @NonNull TextView nameTv,
            @NonNull TextView priceTv, @NonNull TextView refundBtn, @NonNull ImageView showIv) {
        this.rootView = rootView;
        this.depositDisAmtCb = depositDisAmtCb;
        this.infoPrice = infoPrice;
        this.infoTv = infoTv;
        this.lineView = lineView;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.refundBtn = refundBtn;
        this.showIv = showIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderPayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; with a parent it only builds layout parameters. Adding
        // the root afterwards keeps the returned view the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_order_pay_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderPayListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten just before each search, so on a break it names the failed view. With
        // eight checks in sequence, a layout missing both refundBtn and showIv reports only
        // refundBtn, because the search order puts it first.
        missingId: {
            id = R.id.depositDisAmtCb;
            TextView depositDisAmtCb = rootView.findViewById(id);
            if (depositDisAmtCb == null) {
                break missingId;
            }

            id = R.id.infoPrice;
            TextView infoPrice = rootView.findViewById(id);
            if (infoPrice == null) {
                break missingId;
            }

            id = R.id.infoTv;
            TextView infoTv = rootView.findViewById(id);
            if (infoTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.refundBtn;
            TextView refundBtn = rootView.findViewById(id);
            if (refundBtn == null) {
                break missingId;
            }

            id = R.id.showIv;
            ImageView showIv = rootView.findViewById(id);
            if (showIv == null) {
                break missingId;
            }

            return new ItemOrderPayListLayoutBinding((ConstraintLayout) rootView, depositDisAmtCb,
                    infoPrice, infoTv, lineView, nameTv, priceTv, refundBtn, showIv);
        }
        // getResourceName yields the package-qualified name of that ID, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
