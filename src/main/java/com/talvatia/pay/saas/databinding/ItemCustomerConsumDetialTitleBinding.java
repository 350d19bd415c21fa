/*
 * Binds the item_customer_consum_detial_title tree with the same eight TextView ids and field
 * names that ItemCustomerConsumDetialBinding uses, but against a different layout. inflate builds
 * the tree and calls bind. bind resolves the ids in field order and throws on the first absent
 * one. Because findViewById only searches the given root and its descendants, the shared ids cause
 * no clash when views from both layouts are shown together.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCustomerConsumDetialTitleBinding implements ViewBinding {
/**
 * LinearLayout root, cast in bind and returned by getRoot.
 */
private final LinearLayout rootView;
public final TextView cardTypeTv;
public final TextView consumTmTv;
public final TextView consumTypeTv;
public final TextView disPayAmtTv;
public final TextView payStatusTv;
public final TextView prePayAmtTv;
public final TextView realPayAmtTv;
public final TextView shopNameTv;

/**
 * Private: bind is the only caller, so each field is non-null once an instance exists.
 */
private ItemCustomerConsumDetialTitleBinding(LinearLayout rootView, TextView cardTypeTv, TextView consumTmTv,
        TextView consumTypeTv, TextView disPayAmtTv, TextView payStatusTv, TextView prePayAmtTv,
        TextView realPayAmtTv, TextView shopNameTv) {
        this.rootView = rootView;
        this.cardTypeTv = cardTypeTv;
        this.consumTmTv = consumTmTv;
        this.consumTypeTv = consumTypeTv;
        this.disPayAmtTv = disPayAmtTv;
        this.payStatusTv = payStatusTv;
        this.prePayAmtTv = prePayAmtTv;
        this.realPayAmtTv = realPayAmtTv;
        this.shopNameTv = shopNameTv;
        }

@Override
public LinearLayout getRoot() {
        return rootView;
        }

public static ItemCustomerConsumDetialTitleBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent and nothing attached.
        return inflate(inflater, null, false);
        }

public static ItemCustomerConsumDetialTitleBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below attaches only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_customer_consum_detial_title, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ItemCustomerConsumDetialTitleBinding bind(View rootView) {
        // Set before each lookup; after a break it names the view that was not found.
        int id;
        missingId:
        {
                id = R.id.cardTypeTv;
                TextView cardTypeTv = rootView.findViewById(id);
                if (cardTypeTv == null) {
                break missingId;
                }

                id = R.id.consumTmTv;
                TextView consumTmTv = rootView.findViewById(id);
                if (consumTmTv == null) {
                break missingId;
                }

                id = R.id.consumTypeTv;
                TextView consumTypeTv = rootView.findViewById(id);
                if (consumTypeTv == null) {
                break missingId;
                }

                id = R.id.disPayAmtTv;
                TextView disPayAmtTv = rootView.findViewById(id);
                if (disPayAmtTv == null) {
                break missingId;
                }

                id = R.id.payStatusTv;
                TextView payStatusTv = rootView.findViewById(id);
                if (payStatusTv == null) {
                break missingId;
                }

                id = R.id.prePayAmtTv;
                TextView prePayAmtTv = rootView.findViewById(id);
                if (prePayAmtTv == null) {
                break missingId;
                }

                id = R.id.realPayAmtTv;
                TextView realPayAmtTv = rootView.findViewById(id);
                if (realPayAmtTv == null) {
                break missingId;
                }

                id = R.id.shopNameTv;
                TextView shopNameTv = rootView.findViewById(id);
                if (shopNameTv == null) {
                break missingId;
                }

                // Every argument is a TextView, so a reordering would compile silently; keep it
                // matching the constructor's parameter order. The root cast throws
                // ClassCastException for a root that is not a LinearLayout.
                return new ItemCustomerConsumDetialTitleBinding((LinearLayout) rootView, cardTypeTv,
                        consumTmTv, consumTypeTv, disPayAmtTv, payStatusTv, prePayAmtTv, realPayAmtTv,
                        shopNameTv);
                }
                // Example: if cardTypeTv is missing, the block is left on the first lookup with id
                // at R.id.cardTypeTv, none of the other seven ids are searched, and the message
                // names it in the form package:id/cardTypeTv.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                }
