/*
 * Holds typed references to the views of the dialog_switch_desk layout: a LinearLayout root and
 * one RecyclerView. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks the RecyclerView up and throws straight
 * away if it is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSwitchDeskBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private DialogSwitchDeskBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSwitchDeskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSwitchDeskBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can apply its layout parameters to the root;
        // attaching is done separately below, never by the inflater.
        android.view.View atRoot = inflater.inflate(R.layout.dialog_switch_desk, parent, false);
        if (attachToParent) {
            parent.addView(atRoot);
        }
        return bind(atRoot);
    }

    public static DialogSwitchDeskBinding bind(View rootView) {
        int id;
        missingId: {
            // id records the lookup being tried, so the code after the block can name the view
            // that was not found.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                // The cast requires the layout's top view to be a LinearLayout; any other root
                // type throws ClassCastException here.
                return new DialogSwitchDeskBinding((LinearLayout) rootView, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
