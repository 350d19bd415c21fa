/*
 * Holds typed references to the ten child views of the dialog_product_practice_custom layout and
 * its LinearLayout root: two EditTexts, a CheckBox, two ImageViews, four TextViews and a nested
 * LinearLayout. Callers either call inflate, which creates the layout and passes it to bind, or
 * call bind on a view they already inflated. bind looks up each child by id in a fixed order. It
 * either returns a binding with every field set or throws naming the first id it could not find,
 * so a binding never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogProductPracticeCustomBinding implements ViewBinding {
    /**
     * The layout's top-level view, reachable only through getRoot; bind casts the supplied view to
     * LinearLayout, so a layout with a different root type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView addPriceIv;

    public final LinearLayout btnLayout;

    public final TextView cancelBtn;

    public final TextView confirmBtn;

    public final CheckBox countPriceCb;

    public final EditText nameEt;

    public final EditText priceEt;

    public final TextView priceTagTv;

    public final ImageView removePriceIv;

    public final TextView titleTv;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DialogProductPracticeCustomBinding(LinearLayout rootView, ImageView addPriceIv,
                                               LinearLayout btnLayout, TextView cancelBtn, TextView confirmBtn,
                                               CheckBox countPriceCb, EditText nameEt, EditText priceEt,
                                               TextView priceTagTv, ImageView removePriceIv, TextView titleTv) {
        this.rootView = rootView;
        this.addPriceIv = addPriceIv;
        this.btnLayout = btnLayout;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.countPriceCb = countPriceCb;
        this.nameEt = nameEt;
        this.priceEt = priceEt;
        this.priceTagTv = priceTagTv;
        this.removePriceIv = removePriceIv;
        this.titleTv = titleTv;
    }

    /**
     * @return The root view.
     */
    @Override
    
    public LinearLayout getRoot() {
        // This is the same object that was passed to bind, so after the one-argument inflate it is
        // a detached view that the caller still has to place somewhere.
        return rootView;
    }

    /**
     * Inflates the views of layout using the inflater.
     */
    
    public static DialogProductPracticeCustomBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no LayoutParams generated from a parent
        // and is left unattached.
        return inflate((LayoutInflater) inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates the views in layout.
     */
    
    public static DialogProductPracticeCustomBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true: the parent only
        // supplies LayoutParams, and attaching is done separately below so that the inflated
        // layout root, not the parent, is what reaches bind.
        View view_ = inflater.inflate(R.layout.dialog_product_practice_custom, (ViewGroup)parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(view_);
        }
        return bind(view_);
    }

    /**
     * Binds the views in resources.
     */
    
    public static DialogProductPracticeCustomBinding bind( View rootView) {
        // Written with each id just before that id is looked up, so when a lookup returns null the
        // value left here names exactly that view for the error message.
        int id;
        // Labeled block: when all ten lookups succeed the method returns from inside it, and any
        // null makes control fall out of the nested ifs to the break and then to the throw below.
        missingId: {
            id = R.id.addPriceIv;
            ImageView addPriceIv = rootView.findViewById(R.id.addPriceIv);
            if (addPriceIv != null) {
                id = R.id.btnLayout;
                LinearLayout btnLayout = rootView.findViewById(R.id.btnLayout);
                if (btnLayout != null) {
                    id = R.id.cancelBtn;
                    TextView cancelBtn = rootView.findViewById(R.id.cancelBtn);
                    if (cancelBtn != null) {
                        id = R.id.confirmBtn;
                        TextView confirmBtn = rootView.findViewById(R.id.confirmBtn);
                        if (confirmBtn != null) {
                            id = R.id.countPriceCb;
                            CheckBox countPriceCb = rootView.findViewById(R.id.countPriceCb);
                            if (countPriceCb != null) {
                                id = R.id.nameEt;
                                EditText nameEt = rootView.findViewById(R.id.nameEt);
                                if (nameEt != null) {
                                    id = R.id.priceEt;
                                    EditText priceEt = rootView.findViewById(R.id.priceEt);
                                    if (priceEt != null) {
                                        id = R.id.priceTagTv;
                                        TextView priceTagTv = rootView.findViewById(R.id.priceTagTv);
                                        if (priceTagTv != null) {
                                            id = R.id.removePriceIv;
                                            ImageView removePriceIv = rootView.findViewById(R.id.removePriceIv);
                                            if (removePriceIv != null) {
                                                id = R.id.titleTv;
                                                TextView titleTv = rootView.findViewById(R.id.titleTv);
                                                if (titleTv != null) {
                                                    // Reached only after all ten lookups returned
                                                    // non-null; the root is cast to LinearLayout only at
                                                    // this point.
                                                    return new DialogProductPracticeCustomBinding((LinearLayout) rootView,
                                                            addPriceIv, btnLayout, cancelBtn, confirmBtn,
                                                            countPriceCb, nameEt, priceEt, priceTagTv, removePriceIv,
                                                            titleTv);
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
        // Example: if priceEt is absent, id still holds R.id.priceEt, the priceTagTv,
        // removePriceIv and titleTv lookups never run, and getResourceName turns that int into its
        // package:id/priceEt form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by throwing rather than by returning null, so callers get either a
        // fully populated binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
