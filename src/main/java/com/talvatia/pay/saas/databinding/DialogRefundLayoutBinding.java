/*
 * Holds typed references for dialog_refund_layout, a layout rooted in a LinearLayout with eleven
 * child views. These are a TextView, a CheckBox, two Buttons, two EditTexts, a ListView, two
 * RadioButtons, a RadioGroup and a Spinner. inflate creates the layout and delegates to bind. bind
 * resolves all eleven ids in a fixed order, so a binding either has every field set or is never
 * created. getRoot hands back the root that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 退款
 */
public final class DialogRefundLayoutBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot; bind casts the supplied view to LinearLayout, so a
     * different root type throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView amtTv;

    public final CheckBox backStockCb;

    public final Button cancelBtn;

    public final EditText otherEt;

    public final ListView productListView;

    public final RadioButton refundAllRb;

    public final EditText refundAmtEt;

    public final RadioButton refundCustomRb;

    public final RadioGroup refundTypeRg;

    public final Button submitBtn;

    public final Spinner typeSp;

    /**
     * Private; instances come only from bind, after each of the eleven lookups has returned
     * non-null.
     */
    private DialogRefundLayoutBinding(LinearLayout rootView, TextView amtTv, CheckBox backStockCb,
                                      Button cancelBtn, EditText otherEt, ListView productListView,
                                      RadioButton refundAllRb, EditText refundAmtEt, RadioButton refundCustomRb,
                                      RadioGroup refundTypeRg, Button submitBtn, Spinner typeSp) {
        this.rootView = rootView;
        this.amtTv = amtTv;
        this.backStockCb = backStockCb;
        this.cancelBtn = cancelBtn;
        this.otherEt = otherEt;
        this.productListView = productListView;
        this.refundAllRb = refundAllRb;
        this.refundAmtEt = refundAmtEt;
        this.refundCustomRb = refundCustomRb;
        this.refundTypeRg = refundTypeRg;
        this.submitBtn = submitBtn;
        this.typeSp = typeSp;
    }

    @Override
    
    public LinearLayout getRoot() {
        // Same object passed to bind; after the one-argument inflate it is not attached to any
        // parent yet.
        return rootView;
    }

    
    public static DialogRefundLayoutBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the result is unattached and gets no LayoutParams from a parent.
        return inflate((LayoutInflater) inflater, (ViewGroup) null, false);
    }

    
    public static DialogRefundLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent;
        // the parent only provides LayoutParams.
        View view_ = inflater.inflate(R.layout.dialog_refund_layout, (ViewGroup)parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view_);
        }
        return bind(view_);
    }

    
    public static DialogRefundLayoutBinding bind( View rootView) {
        // Written before each findViewById so that, when a lookup returns null, it still holds the
        // id of that view for the error message.
        int id;
        // Labeled block: success returns from the innermost if, and any null falls out to the
        // break and then to the throw.
        missingId: {
            id = R.id.amtTv;
            TextView amtTv = rootView.findViewById(R.id.amtTv);
            if (amtTv != null) {
                id = R.id.backStockCb;
                CheckBox backStockCb = rootView.findViewById(R.id.backStockCb);
                if (backStockCb != null) {
                    id = R.id.cancelBtn;
                    Button cancelBtn = rootView.findViewById(R.id.cancelBtn);
                    if (cancelBtn != null) {
                        id = R.id.otherEt;
                        EditText otherEt = rootView.findViewById(R.id.otherEt);
                        if (otherEt != null) {
                            id = R.id.productListView;
                            ListView productListView = rootView.findViewById(R.id.productListView);
                            if (productListView != null) {
                                id = R.id.refundAllRb;
                                RadioButton refundAllRb = rootView.findViewById(R.id.refundAllRb);
                                if (refundAllRb != null) {
                                    id = R.id.refundAmtEt;
                                    EditText refundAmtEt = rootView.findViewById(R.id.refundAmtEt);
                                    if (refundAmtEt != null) {
                                        id = R.id.refundCustomRb;
                                        RadioButton refundCustomRb = rootView.findViewById(R.id.refundCustomRb);
                                        if (refundCustomRb != null) {
                                            id = R.id.refundTypeRg;
                                            RadioGroup refundTypeRg = rootView.findViewById(R.id.refundTypeRg);
                                            // refundTypeRg is looked up from the root like every
                                            // other view, independently of the two RadioButtons
                                            // found before it.
                                            if (refundTypeRg != null) {
                                                id = R.id.submitBtn;
                                                Button submitBtn = rootView.findViewById(R.id.submitBtn);
                                                if (submitBtn != null) {
                                                    id = R.id.typeSp;
                                                    Spinner typeSp = rootView.findViewById(R.id.typeSp);
                                                    if (typeSp != null) {
                                                        // Reached only when all eleven views were found; the
                                                        // root is cast to LinearLayout here.
                                                        return new DialogRefundLayoutBinding((LinearLayout) rootView,
                                                                amtTv, backStockCb, cancelBtn, otherEt, productListView,
                                                                refundAllRb, refundAmtEt, refundCustomRb, refundTypeRg,
                                                                submitBtn, typeSp);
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
            }
            break missingId;
        }
        // Example: if refundAmtEt is absent, id holds R.id.refundAmtEt, the four later lookups
        // (refundCustomRb, refundTypeRg, submitBtn, typeSp) never run, and getResourceName gives
        // that id's package:id/refundAmtEt name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller holding a binding can rely on every field
        // being non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
