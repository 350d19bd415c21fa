/*
 * Gives typed access to the item_confirm_order_layout tree, a LinearLayout root holding three
 * TextViews. inflate creates the tree, optionally adds it to a parent and delegates to bind. bind
 * resolves countTv, nameTv and timeTv in that order and throws on the first one not found, so a
 * returned binding has all three set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemConfirmOrderLayoutBinding implements ViewBinding {
/**
 * Cast from the view given to bind and returned unchanged by getRoot.
 */
private final LinearLayout rootView;
public final TextView countTv;
public final TextView nameTv;
public final TextView timeTv;

private ItemConfirmOrderLayoutBinding(LinearLayout rootView, TextView countTv, TextView nameTv, TextView timeTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
        }

@Override
public LinearLayout getRoot() {
        return rootView;
        }

public static ItemConfirmOrderLayoutBinding inflate(LayoutInflater inflater) {
        // Shorthand for a detached inflate: no parent, nothing attached.
        return inflate(inflater, null, false);
        }

public static ItemConfirmOrderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Attaching is left to the addView call below; if attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_confirm_order_layout, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ItemConfirmOrderLayoutBinding bind(View rootView) {
        // Example: if nameTv is absent, countTv is found, id becomes R.id.nameTv, the lookup
        // returns null and control jumps past the block with id still naming nameTv, and timeTv is
        // never searched.
        int id;
        missingId:
        {
                id = R.id.countTv;
                TextView countTv = rootView.findViewById(id);
                if (countTv == null) {
                break missingId;
                }

                id = R.id.nameTv;
                TextView nameTv = rootView.findViewById(id);
                if (nameTv == null) {
                break missingId;
                }

                id = R.id.timeTv;
                TextView timeTv = rootView.findViewById(id);
                if (timeTv == null) {
                break missingId;
                }

                // The root is cast only after every lookup succeeds, so a root of another type
                // fails with ClassCastException rather than the missing-view message.
                return new ItemConfirmOrderLayoutBinding((LinearLayout) rootView, countTv, nameTv,
                timeTv);
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                }
