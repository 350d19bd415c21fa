/*
 * Wraps an inflated item_check_product view tree and keeps direct references to its RelativeLayout
 * root and five child views: four TextViews and a CheckBox. Both inflate overloads build the tree
 * and pass it to bind. bind looks up each child by id once and either returns a binding or throws,
 * naming the first id it could not find. Callers then read the public fields instead of repeating
 * findViewById on every use.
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

public final class ItemCheckProductBinding implements ViewBinding {
/**
 * Root of the tree and the value getRoot returns; the item field refers to this same object.
 */
private final RelativeLayout rootView;
public final TextView barcodeTv;
public final TextView checkCountTv;
/**
 * Taken by casting the root in bind, not by lookup, so it is never checked for null and is the
 * same view as rootView.
 */
public final RelativeLayout item;
public final TextView productNameTv;
public final CheckBox selectIv;
public final TextView stockCountTv;

private ItemCheckProductBinding(RelativeLayout rootView, TextView barcodeTv, TextView checkCountTv,
        RelativeLayout item, TextView productNameTv, CheckBox selectIv, TextView stockCountTv) {
        this.rootView = rootView;
        this.barcodeTv = barcodeTv;
        this.checkCountTv = checkCountTv;
        this.item = item;
        this.productNameTv = productNameTv;
        this.selectIv = selectIv;
        this.stockCountTv = stockCountTv;
        }

@Override
public RelativeLayout getRoot() {
        return rootView;
        }

public static ItemCheckProductBinding inflate(LayoutInflater inflater) {
        // A null parent and false give a detached tree with no layout params from a container.
        return inflate(inflater, null, false);
        }

public static ItemCheckProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here lets a non-null parent supply layout params without the inflater
        // attaching the view; attaching is done by hand below only when asked. If attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_check_product, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ItemCheckProductBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id that was being searched
        // and the failure path can name that view.
        int id;
        missingId:
        {
                id = R.id.barcodeTv;
                TextView barcodeTv = rootView.findViewById(id);
                if (barcodeTv == null) {
                break missingId;
                }

                id = R.id.checkCountTv;
                TextView checkCountTv = rootView.findViewById(id);
                if (checkCountTv == null) {
                break missingId;
                }

                // No lookup: the root itself serves as this view, so id stays at checkCountTv and
                // this step cannot break. A root that is not a RelativeLayout fails here with
                // ClassCastException.
                RelativeLayout item = (RelativeLayout) rootView;

                id = R.id.productNameTv;
                TextView productNameTv = rootView.findViewById(id);
                if (productNameTv == null) {
                break missingId;
                }

                id = R.id.selectIv;
                CheckBox selectIv = rootView.findViewById(id);
                if (selectIv == null) {
                break missingId;
                }

                id = R.id.stockCountTv;
                TextView stockCountTv = rootView.findViewById(id);
                if (stockCountTv == null) {
                break missingId;
                }

                return new ItemCheckProductBinding((RelativeLayout) rootView, barcodeTv, checkCountTv,
                        item, productNameTv, selectIv, stockCountTv);
                }
                // Example: if stockCountTv is absent, id is R.id.stockCountTv at the break, and
                // the message ends with its resource name in the form package:id/stockCountTv.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                }
