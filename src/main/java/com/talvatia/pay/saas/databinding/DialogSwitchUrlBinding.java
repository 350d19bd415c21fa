/*
 * Binds the dialog_switch_url layout, exposing its LinearLayout root and nine child views as final
 * fields: a nested LinearLayout, two Buttons, two TextViews, a RadioGroup and three RadioButtons.
 * Both inflate overloads build the view tree and hand it to bind, which can also be called on a
 * tree inflated elsewhere. bind resolves the children in a fixed order and returns a binding only
 * when every one is found. Otherwise it throws, naming the first absent ID, so a returned binding
 * never has a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSwitchUrlBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout bottomLv;

    public final Button cancelBtn;

    public final TextView currentUrlTv;

    public final RadioButton grayUrlRb;

    public final RadioButton proUrlRb;

    public final Button submitBtn;

    public final RadioButton testUrlRb;

    public final TextView topTv;

    public final RadioGroup urlTypeRg;

    private DialogSwitchUrlBinding(LinearLayout rootView, LinearLayout bottomLv, Button cancelBtn,
            TextView currentUrlTv, RadioButton grayUrlRb, RadioButton proUrlRb, Button submitBtn,
            RadioButton testUrlRb, TextView topTv, RadioGroup urlTypeRg) {
        this.rootView = rootView;
        this.bottomLv = bottomLv;
        this.cancelBtn = cancelBtn;
        this.currentUrlTv = currentUrlTv;
        this.grayUrlRb = grayUrlRb;
        this.proUrlRb = proUrlRb;
        this.submitBtn = submitBtn;
        this.testUrlRb = testUrlRb;
        this.topTv = topTv;
        this.urlTypeRg = urlTypeRg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSwitchUrlBinding inflate(LayoutInflater inflater) {
        // With no parent, root layout attributes that depend on a parent are not applied and the
        // root is left detached.
        return inflate(inflater, null, false);
    }

    public static DialogSwitchUrlBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Passing false here and calling
        // addView below keeps one attach path, while parent still supplies LayoutParams for the
        // root.
        android.view.View atRoot = inflater.inflate(R.layout.dialog_switch_url, parent, false);
        if (attachToParent) {
            parent.addView(atRoot);
        }
        return bind(atRoot);
    }

    public static DialogSwitchUrlBinding bind(View rootView) {
        // id always holds the resource ID of the lookup being tried, so the code after the block
        // reports exactly that view. Example: if grayUrlRb and topTv were both absent, the chain
        // stops at grayUrlRb with id set to R.id.grayUrlRb, and topTv is never looked up.
        int id;
        // The label only scopes the nested lookups; each failing branch falls out of the block to
        // the throw below.
        missingId: {
            id = R.id.bottomLv;
            LinearLayout bottomLv = rootView.findViewById(R.id.bottomLv);
            if (bottomLv != null) {
                id = R.id.cancelBtn;
                Button cancelBtn = rootView.findViewById(R.id.cancelBtn);
                if (cancelBtn != null) {
                    id = R.id.currentUrlTv;
                    TextView currentUrlTv = rootView.findViewById(R.id.currentUrlTv);
                    if (currentUrlTv != null) {
                        id = R.id.grayUrlRb;
                        RadioButton grayUrlRb = rootView.findViewById(R.id.grayUrlRb);
                        if (grayUrlRb != null) {
                            id = R.id.proUrlRb;
                            RadioButton proUrlRb = rootView.findViewById(R.id.proUrlRb);
                            if (proUrlRb != null) {
                                id = R.id.submitBtn;
                                Button submitBtn = rootView.findViewById(R.id.submitBtn);
                                if (submitBtn != null) {
                                    id = R.id.testUrlRb;
                                    RadioButton testUrlRb = rootView.findViewById(R.id.testUrlRb);
                                    if (testUrlRb != null) {
                                        id = R.id.topTv;
                                        TextView topTv = rootView.findViewById(R.id.topTv);
                                        if (topTv != null) {
                                            id = R.id.urlTypeRg;
                                            RadioGroup urlTypeRg = rootView.findViewById(R.id.urlTypeRg);
                                            if (urlTypeRg != null) {
                                                // Reached only when all nine lookups succeeded. The
                                                // cast requires the layout's top view to be a
                                                // LinearLayout.
                                                return new DialogSwitchUrlBinding((LinearLayout) rootView, bottomLv,
                                                        cancelBtn, currentUrlTv, grayUrlRb, proUrlRb,
                                                        submitBtn, testUrlRb, topTv, urlTypeRg);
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
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException itself if the ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
