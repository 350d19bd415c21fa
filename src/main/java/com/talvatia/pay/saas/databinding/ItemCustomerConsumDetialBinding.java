/*
 * Binds the item_customer_consum_detial tree: a LinearLayout root and eight TextViews. inflate
 * builds the tree and hands it to bind. bind searches the eight ids in field order and stops at
 * the first one that is absent, throwing with its name. When all are found, it passes them to the
 * private constructor in the same order, so a binding never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCustomerConsumDetialBinding implements ViewBinding {
/**
 * Root of the row; getRoot returns it and it is cast from the view passed to bind.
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
 * Private, so instances come only from bind, where every argument has already been checked for
 * null.
 */
private ItemCustomerConsumDetialBinding(LinearLayout rootView, TextView cardTypeTv, TextView consumTmTv,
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

public static ItemCustomerConsumDetialBinding inflate(LayoutInflater inflater) {
        // Detached inflate: no parent and no attaching.
        return inflate(inflater, null, false);
        }

public static ItemCustomerConsumDetialBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The inflater never attaches; a non-null parent only supplies layout params, and addView
        // below attaches when requested. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_customer_consum_detial, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ItemCustomerConsumDetialBinding bind(View rootView) {
        // Assigned before each lookup so that, after a break, it identifies the missing view.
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

                // All eight parameters are TextView, so the compiler cannot catch a swapped
                // argument; this order must stay in step with the constructor's parameters.
                return new ItemCustomerConsumDetialBinding((LinearLayout) rootView, cardTypeTv,
                        consumTmTv, consumTypeTv, disPayAmtTv, payStatusTv, prePayAmtTv, realPayAmtTv,
                        shopNameTv);
                }
                // Example: if payStatusTv is absent, the four lookups before it succeed, id is
                // R.id.payStatusTv, and the message names it in the form package:id/payStatusTv;
                // prePayAmtTv, realPayAmtTv and shopNameTv are never searched.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                }
