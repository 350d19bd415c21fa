/*
 * Binds the item_confirm_product_layout tree, keeping its LinearLayout root and six children: a
 * CheckBox, an ImageButton, a plain View and three TextViews. inflate builds the tree and calls
 * bind. bind searches the six ids in field order, then either constructs the binding or throws,
 * naming the first id it could not find, so no field of a returned binding is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemConfirmProductLayoutBinding implements ViewBinding {
private final LinearLayout rootView;
public final CheckBox checkBox;
public final TextView countTv;
/**
 * Declared as ImageButton; a view with this id but an unrelated class makes the assignment in bind
 * throw ClassCastException.
 */
public final ImageButton deleteIv;
/**
 * Typed as plain View, so a widget of any class with this id satisfies the lookup.
 */
public final View deleteLineView;
public final TextView disPriceTv;
public final TextView nameTv;

private ItemConfirmProductLayoutBinding(LinearLayout rootView, CheckBox checkBox, TextView countTv,
        ImageButton deleteIv, View deleteLineView, TextView disPriceTv, TextView nameTv) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.countTv = countTv;
        this.deleteIv = deleteIv;
        this.deleteLineView = deleteLineView;
        this.disPriceTv = disPriceTv;
        this.nameTv = nameTv;
        }

@Override
public LinearLayout getRoot() {
        return rootView;
        }

public static ItemConfirmProductLayoutBinding inflate(LayoutInflater inflater) {
        // Detached inflate: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
        }

public static ItemConfirmProductLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The inflater is always told not to attach; the addView below attaches only when
        // requested and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.item_confirm_product_layout, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ItemConfirmProductLayoutBinding bind(View rootView) {
        // Holds the id being tried, so that after a break the message can report it.
        int id;
        missingId:
        {
                id = R.id.checkBox;
                CheckBox checkBox = rootView.findViewById(id);
                if (checkBox == null) {
                break missingId;
                }

                id = R.id.countTv;
                TextView countTv = rootView.findViewById(id);
                if (countTv == null) {
                break missingId;
                }

                id = R.id.deleteIv;
                ImageButton deleteIv = rootView.findViewById(id);
                if (deleteIv == null) {
                break missingId;
                }

                id = R.id.deleteLineView;
                // Accepting any View here means this check only tests that the id is present, not
                // what type the view is.
                View deleteLineView = rootView.findViewById(id);
                if (deleteLineView == null) {
                break missingId;
                }

                id = R.id.disPriceTv;
                TextView disPriceTv = rootView.findViewById(id);
                if (disPriceTv == null) {
                break missingId;
                }

                id = R.id.nameTv;
                TextView nameTv = rootView.findViewById(id);
                if (nameTv == null) {
                break missingId;
                }

                // Arguments follow the constructor's parameter order; the root cast fails with
                // ClassCastException if it is not a LinearLayout.
                return new ItemConfirmProductLayoutBinding((LinearLayout) rootView, checkBox, countTv,
                        deleteIv, deleteLineView, disPriceTv, nameTv);
                }
                // Example: if deleteLineView is missing, checkBox, countTv and deleteIv are found,
                // id is left at R.id.deleteLineView, and the message names it in the form
                // package:id/deleteLineView; disPriceTv and nameTv are not searched.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                }
