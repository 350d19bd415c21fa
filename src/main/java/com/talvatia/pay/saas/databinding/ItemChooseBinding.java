/*
 * Binds the item_choose layout. bind finds two TextViews and one CheckBox under the given root by
 * id and stores them, with the root, in final fields. Either inflate overload creates the tree and
 * passes it straight to bind, so a caller gets either a fully populated binding or an exception,
 * never a binding with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemChooseBinding implements ViewBinding {
private final RelativeLayout rootView;
public final TextView conentTv;
public final TextView nameTv;
public final CheckBox selectCb;

private ItemChooseBinding(RelativeLayout rootView, TextView conentTv, TextView nameTv, CheckBox selectCb) {
        this.rootView = rootView;
        this.conentTv = conentTv;
        this.nameTv = nameTv;
        this.selectCb = selectCb;
        }

@Override
public RelativeLayout getRoot() {
        return rootView;
        }

public static ItemChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
        }

/**
 * The inflater is told not to attach; a non-null parent only supplies layout params, and addView
 * below attaches by hand. Calling this with attachToParent true and a null parent throws.
 */
public static ItemChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choose, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ItemChooseBinding bind(View rootView) {
        // Updated before each lookup so that the failure path reports the id that was being
        // searched when the block was left.
        int id;
        missingId:
        {
                id = R.id.conentTv;
                TextView conentTv = rootView.findViewById(id);
                if (conentTv == null) {
                break missingId;
                }

                id = R.id.nameTv;
                TextView nameTv = rootView.findViewById(id);
                if (nameTv == null) {
                break missingId;
                }

                id = R.id.selectCb;
                CheckBox selectCb = rootView.findViewById(id);
                if (selectCb == null) {
                break missingId;
                }

                // Reached only when all three lookups succeed; the cast throws ClassCastException
                // if the root is not a RelativeLayout.
                return new ItemChooseBinding((RelativeLayout) rootView, conentTv, nameTv, selectCb);
                }
                // getResourceName turns the numeric id into a readable name such as
                // package:id/selectCb for the exception message.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                }
