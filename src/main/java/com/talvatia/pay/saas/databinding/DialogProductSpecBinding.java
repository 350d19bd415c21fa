/*
 * Binds the dialog_product_spec layout, whose root is a ConstraintLayout, to ten typed child views
 * plus the root. inflate creates the layout, optionally adds it to a parent, and hands it to bind.
 * bind looks the children up by id in a fixed order and throws, naming the first one that is
 * absent. The root is stored twice, in the private rootView_ that getRoot returns and in the
 * public rootView field; both hold the same ConstraintLayout object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogProductSpecBinding implements ViewBinding {
    /**
     * The trailing underscore keeps this field distinct from the public rootView field; bind
     * passes the same cast object into both.
     */
    private final ConstraintLayout rootView_;

    public final RelativeLayout bottomLayout;

    public final View bottomLineView;

    public final ImageView closeBtn;

    public final TextView confirmBtn;

    public final TextView countTv;

    public final TextView nameTv;

    public final RecyclerView productSpecListView;

    public final TextView productSpecTv;

    public final TextView removeBtn;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object
     * getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final View topLineView;

    /**
     * Private; its only caller is bind, which passes rootLayout as both the first and the eleventh
     * argument.
     */
    private DialogProductSpecBinding(ConstraintLayout rootView_, RelativeLayout bottomLayout,
                                     View bottomLineView, ImageView closeBtn, TextView confirmBtn, TextView countTv,
                                     TextView nameTv, RecyclerView productSpecListView, TextView productSpecTv,
                                     TextView removeBtn, ConstraintLayout rootView, View topLineView) {
        this.rootView_ = rootView_;
        this.bottomLayout = bottomLayout;
        this.bottomLineView = bottomLineView;
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.productSpecListView = productSpecListView;
        this.productSpecTv = productSpecTv;
        this.removeBtn = removeBtn;
        this.rootView = rootView;
        this.topLineView = topLineView;
    }

    @Override
    
    public ConstraintLayout getRoot() {
        // Returns rootView_, which always refers to the same object as the public rootView field.
        return rootView_;
    }

    
    public static DialogProductSpecBinding inflate(LayoutInflater inflater) {
        // Shorthand with no parent, so the view is neither attached nor given LayoutParams from a
        // parent.
        return inflate((LayoutInflater) inflater, (ViewGroup) null, false);
    }

    
    public static DialogProductSpecBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // A given parent only supplies LayoutParams here; attaching happens in the next step, so
        // the binding's root is the inflated layout and not the parent.
        View view_ = inflater.inflate(R.layout.dialog_product_spec, (ViewGroup)parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(view_);
        }
        return bind(view_);
    }

    
    public static DialogProductSpecBinding bind( View rootView) {
        // Set to each id just before its lookup, so after a failed lookup it identifies the
        // missing view.
        int id;
        // Labeled block: full success returns from inside, and any null lookup falls through to
        // the break and then to the exception after the block.
        missingId: {
            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
            if (bottomLayout != null) {
                id = R.id.bottomLineView;
                View bottomLineView = rootView.findViewById(R.id.bottomLineView);
                if (bottomLineView != null) {
                    id = R.id.closeBtn;
                    ImageView closeBtn = rootView.findViewById(R.id.closeBtn);
                    if (closeBtn != null) {
                        id = R.id.confirmBtn;
                        TextView confirmBtn = rootView.findViewById(R.id.confirmBtn);
                        if (confirmBtn != null) {
                            id = R.id.countTv;
                            TextView countTv = rootView.findViewById(R.id.countTv);
                            if (countTv != null) {
                                id = R.id.nameTv;
                                TextView nameTv = rootView.findViewById(R.id.nameTv);
                                if (nameTv != null) {
                                    id = R.id.productSpecListView;
                                    RecyclerView productSpecListView = rootView.findViewById(R.id.productSpecListView);
                                    if (productSpecListView != null) {
                                        id = R.id.productSpecTv;
                                        TextView productSpecTv = rootView.findViewById(R.id.productSpecTv);
                                        if (productSpecTv != null) {
                                            id = R.id.removeBtn;
                                            TextView removeBtn = rootView.findViewById(R.id.removeBtn);
                                            if (removeBtn != null) {
                                                // The cast happens only after the first nine lookups
                                                // succeed and before topLineView is searched. A root
                                                // that is not a ConstraintLayout therefore throws
                                                // ClassCastException here instead of the
                                                // missing-view exception.
                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                id = R.id.topLineView;
                                                View topLineView = rootView.findViewById(R.id.topLineView);
                                                if (topLineView != null) {
                                                    // rootLayout is passed twice, filling both rootView_
                                                    // and rootView.
                                                    return new DialogProductSpecBinding(rootLayout,
                                                            bottomLayout, bottomLineView, closeBtn, confirmBtn,
                                                            countTv, nameTv, productSpecListView, productSpecTv,
                                                            removeBtn, rootLayout, topLineView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if closeBtn is absent, id still holds R.id.closeBtn, the seven later lookups
        // are skipped, and the message ends with that id's package:id/closeBtn resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never get a partially filled binding; they get either a complete one or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
