/*
 * Holds typed references to every child view of one order-item layout, a LinearLayout root with
 * buttons, text views, image views, nested layouts and two ListViewForScrollView lists. Callers
 * get an instance from inflate, which builds the view tree and hands its root to bind, or from
 * bind directly on a tree they already have. bind looks up each required id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. Only a binding with all views
 * present ever reaches the private constructor, which stores each reference once into a final
 * field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * Instances are immutable holders: every field is final, assigned once by the constructor and
 * never changed, so a binding stays tied to the one view tree it was built from.
 */
public final class OdItemOrderLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the LinearLayout type so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is non-null once bind returns, because bind refuses to build an
     * instance if any lookup comes back null.
     */
    @NonNull
    public final Button actionBuyTv;

    @NonNull
    public final Button actionOrderTv;

    @NonNull
    public final Button actionPayTv;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final Button antiCheckoutTv;

    @NonNull
    public final ImageView callMealCodeIv;

    @NonNull
    public final Button cancelAgreeTv;

    @NonNull
    public final Button cancelExpressTv;

    @NonNull
    public final Button cancelOrderTv;

    @NonNull
    public final Button cancelRejectTv;

    @NonNull
    public final TextView cellAmtTv;

    @NonNull
    public final LinearLayout cellContentLayout;

    @NonNull
    public final ImageButton cellPhoneBtn;

    /**
     * Typed as ListViewForScrollView rather than a platform list, so the layout must declare this
     * exact class or a subclass for the lookup in bind to succeed.
     */
    @NonNull
    public final ListViewForScrollView cellStatusListView;

    @NonNull
    public final TextView cellStatusTv;

    @NonNull
    public final LinearLayout cellUserLayout;

    @NonNull
    public final TextView cellUserTv;

    @NonNull
    public final ImageView channelIv;

    @NonNull
    public final Button confirmOrderTv;

    @NonNull
    public final TextView countProductTv;

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final LinearLayout customerLayout;

    @NonNull
    public final ImageButton customerVipIv;

    @NonNull
    public final Button finishOrderTv;

    @NonNull
    public final TextView finishTimeTv;

    @NonNull
    public final TextView guestsCountTv;

    @NonNull
    public final TextView inTagTv;

    @NonNull
    public final ImageView invoiceStateIv;

    @NonNull
    public final TextView newTimeTv;

    @NonNull
    public final TextView orderAmtTv;

    @NonNull
    public final TextView orderErrorTv;

    @NonNull
    public final TextView orderIndexTagTv;

    /**
     * Declared as a Button despite the Tv suffix; the type here, not the name, decides what the
     * layout element must be.
     */
    @NonNull
    public final Button orderInvoiceTv;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final Button orderRefundTv;

    @NonNull
    public final TextView orderStatusTv;

    @NonNull
    public final LinearLayout orderTimeLayout;

    @NonNull
    public final TextView orderTypeTv;

    @NonNull
    public final LinearLayout payInfoLayout;

    @NonNull
    public final TextView payStatusTv;

    @NonNull
    public final TextView printBackTv;

    @NonNull
    public final TextView printLabelTv;

    @NonNull
    public final LinearLayout printLayout;

    @NonNull
    public final TextView printOrderTv;

    /**
     * Same class as cellStatusListView; the two lists are separate views looked up by different
     * ids.
     */
    @NonNull
    public final ListViewForScrollView productListView;

    /**
     * Declared as ImageView, unlike the ImageButton fields, so any ImageView or subclass with this
     * id satisfies bind.
     */
    @NonNull
    public final ImageView refreshBtn;

    @NonNull
    public final Button showCellStatusBtn;

    @NonNull
    public final Button showProductsBtn;

    @NonNull
    public final TextView sortNoTv;

    @NonNull
    public final TextView termNameTv;

    @NonNull
    public final ImageButton userAddressBtn;

    /**
     * The only FrameLayout in the binding; userMemoTv is looked up separately and is not read
     * through this field.
     */
    @NonNull
    public final FrameLayout userMemoFy;

    @NonNull
    public final TextView userMemoTv;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final ImageButton userPhoneBtn;

    /**
     * Private so bind is the only way to create an instance; the parameter order must match the
     * argument order in bind's constructor call exactly, since several neighbouring parameters
     * share a type and a swap would still compile.
     */
    private OdItemOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button actionBuyTv,
            @NonNull Button actionOrderTv, @NonNull Button actionPayTv, @NonNull TextView addressTv,
            @NonNull Button antiCheckoutTv, @NonNull ImageView callMealCodeIv,
            @NonNull Button cancelAgreeTv, @NonNull Button cancelExpressTv,
            @NonNull Button cancelOrderTv, @NonNull Button cancelRejectTv, @NonNull TextView cellAmtTv,
            @NonNull LinearLayout cellContentLayout, @NonNull ImageButton cellPhoneBtn,
            @NonNull ListViewForScrollView cellStatusListView, @NonNull TextView cellStatusTv,
            @NonNull LinearLayout cellUserLayout, @NonNull TextView cellUserTv,
            @NonNull ImageView channelIv, @NonNull Button confirmOrderTv,
            @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
            @NonNull LinearLayout customerLayout, @NonNull ImageButton customerVipIv,
            @NonNull Button finishOrderTv, @NonNull TextView finishTimeTv,
            @NonNull TextView guestsCountTv, @NonNull TextView inTagTv,
            @NonNull ImageView invoiceStateIv, @NonNull TextView newTimeTv,
            @NonNull TextView orderAmtTv, @NonNull TextView orderErrorTv,
            @NonNull TextView orderIndexTagTv, @NonNull Button orderInvoiceTv,
            @NonNull TextView orderNoTv, @NonNull Button orderRefundTv,
            @NonNull TextView orderStatusTv, @NonNull LinearLayout orderTimeLayout,
            @NonNull TextView orderTypeTv, @NonNull LinearLayout payInfoLayout,
            @NonNull TextView payStatusTv, @NonNull TextView printBackTv,
            @NonNull TextView printLabelTv, @NonNull LinearLayout printLayout,
            @NonNull TextView printOrderTv, @NonNull ListViewForScrollView productListView,
            @NonNull ImageView refreshBtn, @NonNull Button showCellStatusBtn,
            @NonNull Button showProductsBtn, @NonNull TextView sortNoTv, @NonNull TextView termNameTv,
            @NonNull ImageButton userAddressBtn, @NonNull FrameLayout userMemoFy,
            @NonNull TextView userMemoTv, @NonNull TextView userNameTv,
            @NonNull ImageButton userPhoneBtn) {
        // Assignments copy the references as given; no view is searched, created or checked here,
        // so all validation happens in bind beforehand.
        this.rootView = rootView;
        this.actionBuyTv = actionBuyTv;
        this.actionOrderTv = actionOrderTv;
        this.actionPayTv = actionPayTv;
        this.addressTv = addressTv;
        this.antiCheckoutTv = antiCheckoutTv;
        this.callMealCodeIv = callMealCodeIv;
        this.cancelAgreeTv = cancelAgreeTv;
        this.cancelExpressTv = cancelExpressTv;
        this.cancelOrderTv = cancelOrderTv;
        this.cancelRejectTv = cancelRejectTv;
        this.cellAmtTv = cellAmtTv;
        this.cellContentLayout = cellContentLayout;
        this.cellPhoneBtn = cellPhoneBtn;
        this.cellStatusListView = cellStatusListView;
        this.cellStatusTv = cellStatusTv;
        this.cellUserLayout = cellUserLayout;
        this.cellUserTv = cellUserTv;
        this.channelIv = channelIv;
        this.confirmOrderTv = confirmOrderTv;
        this.countProductTv = countProductTv;
        this.createTimeTv = createTimeTv;
        this.customerLayout = customerLayout;
        this.customerVipIv = customerVipIv;
        this.finishOrderTv = finishOrderTv;
        this.finishTimeTv = finishTimeTv;
        this.guestsCountTv = guestsCountTv;
        this.inTagTv = inTagTv;
        this.invoiceStateIv = invoiceStateIv;
        this.newTimeTv = newTimeTv;
        this.orderAmtTv = orderAmtTv;
        this.orderErrorTv = orderErrorTv;
        this.orderIndexTagTv = orderIndexTagTv;
        this.orderInvoiceTv = orderInvoiceTv;
        this.orderNoTv = orderNoTv;
        this.orderRefundTv = orderRefundTv;
        this.orderStatusTv = orderStatusTv;
        this.orderTimeLayout = orderTimeLayout;
        this.orderTypeTv = orderTypeTv;
        this.payInfoLayout = payInfoLayout;
        this.payStatusTv = payStatusTv;
        this.printBackTv = printBackTv;
        this.printLabelTv = printLabelTv;
        this.printLayout = printLayout;
        this.printOrderTv = printOrderTv;
        this.productListView = productListView;
        this.refreshBtn = refreshBtn;
        this.showCellStatusBtn = showCellStatusBtn;
        this.showProductsBtn = showProductsBtn;
        this.sortNoTv = sortNoTv;
        this.termNameTv = termNameTv;
        this.userAddressBtn = userAddressBtn;
        this.userMemoFy = userMemoFy;
        this.userMemoTv = userMemoTv;
        this.userNameTv = userNameTv;
        this.userPhoneBtn = userPhoneBtn;
    }

    /**
     * Satisfies the ViewBinding contract; the covariant LinearLayout return type is allowed
     * because LinearLayout is a View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers with no parent, such as a dialog or a list row built by hand.
     */
    @NonNull
    public static OdItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to generate layout params from, so the
        // root's layout_width and layout_height attributes are ignored until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: if attachToParent is true, parent must be non-null, since the method calls
     * parent.addView directly.
     */
    @NonNull
    public static OdItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so the inflater returns the layout's own root
        // rather than parent; parent is still used to build layout params for that root.
        View root = inflater.inflate(R.layout.od_item_order_layout, parent, false);
        // Attaching by hand after inflation keeps root pointing at the inflated LinearLayout,
        // which bind needs as its argument.
        if (attachToParent) {
            // Adds the root at the end of parent's children using the layout params produced
            // during inflation.
            parent.addView(root);
        }
        // Runs the id lookups against the freshly inflated root; if the layout lacks any required
        // id this throws, and with attachToParent true the root has already been added to parent
        // by then.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate, as long as rootView is a LinearLayout
     * and contains all required ids among itself or its descendants.
     */
    @NonNull
    public static OdItemOrderLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup currently in progress, so after a break it still names the
        // view that was missing.
        int id;
        // Labeled block used as an early exit: any null lookup breaks straight to the error code
        // after the block, and only a pass where all lookups succeed reaches the return inside it.
        missingId: {
            // Lookups run in a fixed order, alphabetical by id name, and the first null wins; for
            // example, if both cancelOrderTv and userPhoneBtn were absent, the error would name
            // cancelOrderTv only.
            id = R.id.actionBuyTv;
            // findViewById checks rootView itself and then its descendants and returns the first
            // match; the result is cast to the declared local type, so a view with the right id
            // but the wrong class fails with ClassCastException rather than the missing-id error.
            Button actionBuyTv = rootView.findViewById(id);
            if (actionBuyTv == null) {
                break missingId;
            }

            id = R.id.actionOrderTv;
            Button actionOrderTv = rootView.findViewById(id);
            if (actionOrderTv == null) {
                break missingId;
            }

            id = R.id.actionPayTv;
            Button actionPayTv = rootView.findViewById(id);
            if (actionPayTv == null) {
                break missingId;
            }

            id = R.id.addressTv;
            TextView addressTv = rootView.findViewById(id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.antiCheckoutTv;
            Button antiCheckoutTv = rootView.findViewById(id);
            if (antiCheckoutTv == null) {
                break missingId;
            }

            id = R.id.callMealCodeIv;
            ImageView callMealCodeIv = rootView.findViewById(id);
            if (callMealCodeIv == null) {
                break missingId;
            }

            id = R.id.cancelAgreeTv;
            Button cancelAgreeTv = rootView.findViewById(id);
            if (cancelAgreeTv == null) {
                break missingId;
            }

            id = R.id.cancelExpressTv;
            Button cancelExpressTv = rootView.findViewById(id);
            if (cancelExpressTv == null) {
                break missingId;
            }

            id = R.id.cancelOrderTv;
            Button cancelOrderTv = rootView.findViewById(id);
            if (cancelOrderTv == null) {
                break missingId;
            }

            id = R.id.cancelRejectTv;
            Button cancelRejectTv = rootView.findViewById(id);
            if (cancelRejectTv == null) {
                break missingId;
            }

            id = R.id.cellAmtTv;
            TextView cellAmtTv = rootView.findViewById(id);
            if (cellAmtTv == null) {
                break missingId;
            }

            // Nested layouts are looked up by id like any leaf view; their own children are found
            // from rootView as well, not through them.
            id = R.id.cellContentLayout;
            LinearLayout cellContentLayout = rootView.findViewById(id);
            if (cellContentLayout == null) {
                break missingId;
            }

            id = R.id.cellPhoneBtn;
            ImageButton cellPhoneBtn = rootView.findViewById(id);
            if (cellPhoneBtn == null) {
                break missingId;
            }

            // Looked up as ListViewForScrollView, so a plain list widget with this id in the
            // layout would fail the cast.
            id = R.id.cellStatusListView;
            ListViewForScrollView cellStatusListView = rootView.findViewById(id);
            if (cellStatusListView == null) {
                break missingId;
            }

            id = R.id.cellStatusTv;
            TextView cellStatusTv = rootView.findViewById(id);
            if (cellStatusTv == null) {
                break missingId;
            }

            id = R.id.cellUserLayout;
            LinearLayout cellUserLayout = rootView.findViewById(id);
            if (cellUserLayout == null) {
                break missingId;
            }

            id = R.id.cellUserTv;
            TextView cellUserTv = rootView.findViewById(id);
            if (cellUserTv == null) {
                break missingId;
            }

            id = R.id.channelIv;
            ImageView channelIv = rootView.findViewById(id);
            if (channelIv == null) {
                break missingId;
            }

            id = R.id.confirmOrderTv;
            Button confirmOrderTv = rootView.findViewById(id);
            if (confirmOrderTv == null) {
                break missingId;
            }

            id = R.id.countProductTv;
            TextView countProductTv = rootView.findViewById(id);
            if (countProductTv == null) {
                break missingId;
            }

            id = R.id.createTimeTv;
            TextView createTimeTv = rootView.findViewById(id);
            if (createTimeTv == null) {
                break missingId;
            }

            id = R.id.customerLayout;
            LinearLayout customerLayout = rootView.findViewById(id);
            if (customerLayout == null) {
                break missingId;
            }

            id = R.id.customerVipIv;
            ImageButton customerVipIv = rootView.findViewById(id);
            if (customerVipIv == null) {
                break missingId;
            }

            id = R.id.finishOrderTv;
            Button finishOrderTv = rootView.findViewById(id);
            if (finishOrderTv == null) {
                break missingId;
            }

            id = R.id.finishTimeTv;
            TextView finishTimeTv = rootView.findViewById(id);
            if (finishTimeTv == null) {
                break missingId;
            }

            id = R.id.guestsCountTv;
            TextView guestsCountTv = rootView.findViewById(id);
            if (guestsCountTv == null) {
                break missingId;
            }

            id = R.id.inTagTv;
            TextView inTagTv = rootView.findViewById(id);
            if (inTagTv == null) {
                break missingId;
            }

            id = R.id.invoiceStateIv;
            ImageView invoiceStateIv = rootView.findViewById(id);
            if (invoiceStateIv == null) {
                break missingId;
            }

            id = R.id.newTimeTv;
            TextView newTimeTv = rootView.findViewById(id);
            if (newTimeTv == null) {
                break missingId;
            }

            id = R.id.orderAmtTv;
            TextView orderAmtTv = rootView.findViewById(id);
            if (orderAmtTv == null) {
                break missingId;
            }

            id = R.id.orderErrorTv;
            TextView orderErrorTv = rootView.findViewById(id);
            if (orderErrorTv == null) {
                break missingId;
            }

            id = R.id.orderIndexTagTv;
            TextView orderIndexTagTv = rootView.findViewById(id);
            if (orderIndexTagTv == null) {
                break missingId;
            }

            id = R.id.orderInvoiceTv;
            Button orderInvoiceTv = rootView.findViewById(id);
            if (orderInvoiceTv == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = rootView.findViewById(id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.orderRefundTv;
            Button orderRefundTv = rootView.findViewById(id);
            if (orderRefundTv == null) {
                break missingId;
            }

            id = R.id.orderStatusTv;
            TextView orderStatusTv = rootView.findViewById(id);
            if (orderStatusTv == null) {
                break missingId;
            }

            id = R.id.orderTimeLayout;
            LinearLayout orderTimeLayout = rootView.findViewById(id);
            if (orderTimeLayout == null) {
                break missingId;
            }

            id = R.id.orderTypeTv;
            TextView orderTypeTv = rootView.findViewById(id);
            if (orderTypeTv == null) {
                break missingId;
            }

            id = R.id.payInfoLayout;
            LinearLayout payInfoLayout = rootView.findViewById(id);
            if (payInfoLayout == null) {
                break missingId;
            }

            id = R.id.payStatusTv;
            TextView payStatusTv = rootView.findViewById(id);
            if (payStatusTv == null) {
                break missingId;
            }

            id = R.id.printBackTv;
            TextView printBackTv = rootView.findViewById(id);
            if (printBackTv == null) {
                break missingId;
            }

            id = R.id.printLabelTv;
            TextView printLabelTv = rootView.findViewById(id);
            if (printLabelTv == null) {
                break missingId;
            }

            id = R.id.printLayout;
            LinearLayout printLayout = rootView.findViewById(id);
            if (printLayout == null) {
                break missingId;
            }

            id = R.id.printOrderTv;
            TextView printOrderTv = rootView.findViewById(id);
            if (printOrderTv == null) {
                break missingId;
            }

            id = R.id.productListView;
            ListViewForScrollView productListView = rootView.findViewById(id);
            if (productListView == null) {
                break missingId;
            }

            // The local type must agree with the field's ImageView type for the constructor call
            // below to compile.
            id = R.id.refreshBtn;
            ImageView refreshBtn = rootView.findViewById(id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.showCellStatusBtn;
            Button showCellStatusBtn = rootView.findViewById(id);
            if (showCellStatusBtn == null) {
                break missingId;
            }

            id = R.id.showProductsBtn;
            Button showProductsBtn = rootView.findViewById(id);
            if (showProductsBtn == null) {
                break missingId;
            }

            id = R.id.sortNoTv;
            TextView sortNoTv = rootView.findViewById(id);
            if (sortNoTv == null) {
                break missingId;
            }

            id = R.id.termNameTv;
            TextView termNameTv = rootView.findViewById(id);
            if (termNameTv == null) {
                break missingId;
            }

            id = R.id.userAddressBtn;
            ImageButton userAddressBtn = rootView.findViewById(id);
            if (userAddressBtn == null) {
                break missingId;
            }

            // Same pattern as every other lookup; a missing memo container aborts the whole
            // binding even though it is only one optional-looking panel.
            id = R.id.userMemoFy;
            FrameLayout userMemoFy = rootView.findViewById(id);
            if (userMemoFy == null) {
                break missingId;
            }

            id = R.id.userMemoTv;
            TextView userMemoTv = rootView.findViewById(id);
            if (userMemoTv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = rootView.findViewById(id);
            if (userNameTv == null) {
                break missingId;
            }

            // Last required lookup; passing this check means all fifty-five child references are
            // non-null.
            id = R.id.userPhoneBtn;
            ImageButton userPhoneBtn = rootView.findViewById(id);
            if (userPhoneBtn == null) {
                break missingId;
            }

            // rootView is cast only here, after every lookup has passed; if the tree's root is not
            // a LinearLayout this throws ClassCastException instead of the missing-id error.
            return new OdItemOrderLayoutBinding((LinearLayout) rootView, actionBuyTv, actionOrderTv,
                    actionPayTv, addressTv, antiCheckoutTv, callMealCodeIv, cancelAgreeTv,
                    cancelExpressTv, cancelOrderTv, cancelRejectTv, cellAmtTv, cellContentLayout,
                    cellPhoneBtn, cellStatusListView, cellStatusTv, cellUserLayout, cellUserTv,
                    channelIv, confirmOrderTv, countProductTv, createTimeTv, customerLayout,
                    customerVipIv, finishOrderTv, finishTimeTv, guestsCountTv, inTagTv,
                    invoiceStateIv, newTimeTv, orderAmtTv, orderErrorTv, orderIndexTagTv,
                    orderInvoiceTv, orderNoTv, orderRefundTv, orderStatusTv, orderTimeLayout,
                    orderTypeTv, payInfoLayout, payStatusTv, printBackTv, printLabelTv, printLayout,
                    printOrderTv, productListView, refreshBtn, showCellStatusBtn, showProductsBtn,
                    sortNoTv, termNameTv, userAddressBtn, userMemoFy, userMemoTv, userNameTv,
                    userPhoneBtn);
        }
        // Reached only through a break, with id still set to the failed lookup; getResourceName
        // returns the full package:type/entry form, such as a name ending in id/refreshBtn when
        // that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract on bind and both inflate
        // methods, so callers never need to null-check the binding or any of its fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
