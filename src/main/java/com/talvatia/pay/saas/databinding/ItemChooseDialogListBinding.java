/*
 * Wraps the item_choose_dialog_list layout, exposing its RelativeLayout root and a single TextView
 * found by id. Both inflate paths end in bind, which also accepts a tree inflated elsewhere,
 * provided its root is a RelativeLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemChooseDialogListBinding implements ViewBinding {
private final RelativeLayout rootView;
/**
 * Looked up under the root; never null in a constructed binding, because bind throws instead.
 */
public final TextView nameTv;

private ItemChooseDialogListBinding(RelativeLayout rootView, TextView nameTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        }

@Override
public RelativeLayout getRoot() {
        return rootView;
        }

public static ItemChooseDialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
        }

public static ItemChooseDialogListBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The inflater never attaches here; addView below does it, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.item_choose_dialog_list, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ItemChooseDialogListBinding bind(View rootView) {
        int id;
        missingId:
        {
                id = R.id.nameTv;
                TextView nameTv = rootView.findViewById(id);
                if (nameTv == null) {
                break missingId;
                }

                return new ItemChooseDialogListBinding((RelativeLayout) rootView, nameTv);
                }
                // With only one lookup, id here is always R.id.nameTv, so the message always names
                // that view.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                }
