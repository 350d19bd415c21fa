/*
 * Binds the item_cuspon tree, a RelativeLayout root holding a CheckBox, an ImageView, a
 * FrameLayout and five TextViews. inflate creates the tree and delegates to bind. bind resolves
 * eight children by id in declaration order and maps the root itself to rlCuspon. A binding exists
 * only when every lookup succeeded; otherwise bind throws, naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCusponBinding implements ViewBinding {
/**
 * Root of the tree; getRoot returns it, and rlCuspon is the same object.
 */
private final RelativeLayout rootView;
public final TextView amountTv;
public final CheckBox checkRb;
public final TextView cusponDateTv;
public final TextView cusponName;
public final TextView cusponTxt;
public final ImageView noUseIv;
/**
 * A FrameLayout container; any views inside it are not bound here and must be found through it or
 * through the other fields.
 */
public final FrameLayout rightFy;
/**
 * Not looked up: bind assigns the root to it, so it always equals rootView and carries no separate
 * null check.
 */
public final RelativeLayout rlCuspon;
/**
 * Declared as TextView, so any view found under this id must be a TextView or a subclass, or the
 * assignment in bind throws ClassCastException.
 */
public final TextView verifyBtn;

private ItemCusponBinding(RelativeLayout rootView, TextView amountTv, CheckBox checkRb, TextView cusponDateTv,
        TextView cusponName, TextView cusponTxt, ImageView noUseIv, FrameLayout rightFy, RelativeLayout rlCuspon,
        TextView verifyBtn) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.checkRb = checkRb;
        this.cusponDateTv = cusponDateTv;
        this.cusponName = cusponName;
        this.cusponTxt = cusponTxt;
        this.noUseIv = noUseIv;
        this.rightFy = rightFy;
        this.rlCuspon = rlCuspon;
        this.verifyBtn = verifyBtn;
        }

@Override
public RelativeLayout getRoot() {
        return rootView;
        }

public static ItemCusponBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent; the caller attaches the root later if needed.
        return inflate(inflater, null, false);
        }

public static ItemCusponBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The inflater is told not to attach; the check below does it, and passing attachToParent
        // true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_cuspon, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ItemCusponBinding bind(View rootView) {
        // Tracks the id of the lookup in progress so that the throw after the block names the
        // failing view.
        int id;
        missingId:
        {
                id = R.id.amountTv;
                TextView amountTv = rootView.findViewById(id);
                if (amountTv == null) {
                break missingId;
                }

                id = R.id.checkRb;
                CheckBox checkRb = rootView.findViewById(id);
                if (checkRb == null) {
                break missingId;
                }

                id = R.id.cusponDateTv;
                TextView cusponDateTv = rootView.findViewById(id);
                if (cusponDateTv == null) {
                break missingId;
                }

                id = R.id.cusponName;
                TextView cusponName = rootView.findViewById(id);
                if (cusponName == null) {
                break missingId;
                }

                id = R.id.cusponTxt;
                TextView cusponTxt = rootView.findViewById(id);
                if (cusponTxt == null) {
                break missingId;
                }

                id = R.id.noUseIv;
                ImageView noUseIv = rootView.findViewById(id);
                if (noUseIv == null) {
                break missingId;
                }

                id = R.id.rightFy;
                FrameLayout rightFy = rootView.findViewById(id);
                if (rightFy == null) {
                break missingId;
                }

                // No lookup and no change to id, which still holds R.id.rightFy, so this step can
                // never break; a non-RelativeLayout root throws ClassCastException here, before
                // verifyBtn is searched.
                RelativeLayout rlCuspon = (RelativeLayout) rootView;

                id = R.id.verifyBtn;
                TextView verifyBtn = rootView.findViewById(id);
                if (verifyBtn == null) {
                break missingId;
                }

                // Reached only after all eight lookups returned non-null views.
                return new ItemCusponBinding((RelativeLayout) rootView, amountTv, checkRb, cusponDateTv,
                        cusponName, cusponTxt, noUseIv, rightFy, rlCuspon, verifyBtn);
                }
                // Example: if verifyBtn is missing, every earlier lookup succeeds, id ends at
                // R.id.verifyBtn, and the message reads "Missing required view with ID: " followed
                // by a name in the form package:id/verifyBtn.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                }
