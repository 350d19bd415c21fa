/*
 * Holds typed references to the views of the activity_pay_order layout so callers avoid repeated
 * ID lookups. Either inflate overload creates the view tree and hands it to bind. bind finds all
 * ten required child views by ID, casts the root to RelativeLayout and passes everything to the
 * private constructor. A binding therefore exists only when every view was found; otherwise bind
 * throws instead of returning a partial object. All fields are final, so one binding stays tied to
 * one view tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.cashier.OrderPayView;

/**
 * 订单
 */
public final class ActivityPayOrderBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its concrete
     * RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView minCostTv;

    @NonNull
    public final TextView openDeskTimeTv;

    @NonNull
    public final LinearLayout orderFeeView;

    /**
     * Typed as the app's own OrderPayView, so a layout element at this ID of any other class fails
     * with ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final OrderPayView orderPayView;

    @NonNull
    public final TextView serverFeeTv;

    @NonNull
    public final TextView tabelInfoTv;

    @NonNull
    public final TextView tableCountTv;

    @NonNull
    public final TextView tvOrderNo;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so none of these
     * arguments is null here.
     */
    private ActivityPayOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ListView listView,
            @NonNull TextView minCostTv, @NonNull TextView openDeskTimeTv,
            @NonNull LinearLayout orderFeeView, @NonNull OrderPayView orderPayView,
            @NonNull TextView serverFeeTv, @NonNull TextView tabelInfoTv,
            @NonNull TextView tableCountTv, @NonNull TextView tvOrderNo) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.listView = listView;
        this.minCostTv = minCostTv;
        this.openDeskTimeTv = openDeskTimeTv;
        this.orderFeeView = orderFeeView;
        this.orderPayView = orderPayView;
        this.serverFeeTv = serverFeeTv;
        this.tabelInfoTv = tabelInfoTv;
        this.tableCountTv = tableCountTv;
        this.tvOrderNo = tvOrderNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root's layout attributes from the XML are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than the parent; the
        // parent is still passed so the root gets layout params suited to it, and any attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
        // When attaching, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayOrderBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.minCostTv;
            TextView minCostTv = rootView.findViewById(id);
            if (minCostTv == null) {
                break missingId;
            }

            id = R.id.openDeskTimeTv;
            TextView openDeskTimeTv = rootView.findViewById(id);
            if (openDeskTimeTv == null) {
                break missingId;
            }

            id = R.id.orderFeeView;
            LinearLayout orderFeeView = rootView.findViewById(id);
            if (orderFeeView == null) {
                break missingId;
            }

            id = R.id.orderPayView;
            OrderPayView orderPayView = rootView.findViewById(id);
            if (orderPayView == null) {
                break missingId;
            }

            id = R.id.serverFeeTv;
            TextView serverFeeTv = rootView.findViewById(id);
            if (serverFeeTv == null) {
                break missingId;
            }

            id = R.id.tabelInfoTv;
            TextView tabelInfoTv = rootView.findViewById(id);
            if (tabelInfoTv == null) {
                break missingId;
            }

            id = R.id.tableCountTv;
            TextView tableCountTv = rootView.findViewById(id);
            if (tableCountTv == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            // The root itself is cast, not looked up; a root of any other type throws
            // ClassCastException here.
            return new ActivityPayOrderBinding((RelativeLayout) rootView, constraintLayout,
                    listView, minCostTv, openDeskTimeTv, orderFeeView, orderPayView, serverFeeTv,
                    tabelInfoTv, tableCountTv, tvOrderNo);
        }
        // Reached only after a break; id still holds the ID whose lookup failed, so the message
        // names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
