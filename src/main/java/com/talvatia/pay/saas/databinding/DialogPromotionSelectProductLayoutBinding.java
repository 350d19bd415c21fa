/*
 * Maps the dialog_promotion_select_product_layout layout, rooted in a ConstraintLayout, to seven
 * typed child views: six TextViews and a RecyclerView. Both inflate overloads route through bind,
 * which checks each id in a fixed order and either builds the binding or throws with the name of
 * the first missing id. getRoot returns the root view that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogPromotionSelectProductLayoutBinding implements ViewBinding {
    /**
     * bind casts the supplied view to ConstraintLayout, so a layout with a different root type
     * fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView amtTipTv;

    public final TextView cancelBtn;

    public final TextView clearTv;

    public final RecyclerView recyclerView;

    public final TextView selectTv;

    public final TextView submitBtn;

    public final TextView titleTv;

    /**
     * Private; reached only from bind after all seven child lookups have returned non-null.
     */
    private DialogPromotionSelectProductLayoutBinding(ConstraintLayout rootView, TextView amtTipTv,
                                                      TextView cancelBtn, TextView clearTv, RecyclerView recyclerView,
                                                      TextView selectTv, TextView submitBtn, TextView titleTv) {
        this.rootView = rootView;
        this.amtTipTv = amtTipTv;
        this.cancelBtn = cancelBtn;
        this.clearTv = clearTv;
        this.recyclerView = recyclerView;
        this.selectTv = selectTv;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
    }

    @Override
    
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    public static DialogPromotionSelectProductLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the result is unattached and gets no parent-derived LayoutParams.
        return inflate((LayoutInflater) inflater, (ViewGroup) null, false);
    }

    
    public static DialogPromotionSelectProductLayoutBinding inflate(LayoutInflater inflater,
                                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; the parent, if any,
        // only shapes the root's LayoutParams.
        View view_ = inflater.inflate(R.layout.dialog_promotion_select_product_layout, (ViewGroup)parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view_);
        }
        return bind(view_);
    }

    
    public static DialogPromotionSelectProductLayoutBinding bind( View rootView) {
        // Updated before every lookup so that, on failure, it holds the id of the view that was
        // not found.
        int id;
        // Any null lookup leaves the nested ifs, reaches the break, and continues to the throw
        // after this block.
        missingId: {
            id = R.id.amtTipTv;
            TextView amtTipTv = rootView.findViewById(R.id.amtTipTv);
            if (amtTipTv != null) {
                id = R.id.cancelBtn;
                TextView cancelBtn = rootView.findViewById(R.id.cancelBtn);
                if (cancelBtn != null) {
                    id = R.id.clearTv;
                    TextView clearTv = rootView.findViewById(R.id.clearTv);
                    if (clearTv != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.selectTv;
                            TextView selectTv = rootView.findViewById(R.id.selectTv);
                            if (selectTv != null) {
                                id = R.id.submitBtn;
                                TextView submitBtn = rootView.findViewById(R.id.submitBtn);
                                if (submitBtn != null) {
                                    id = R.id.titleTv;
                                    TextView titleTv = rootView.findViewById(R.id.titleTv);
                                    if (titleTv != null) {
                                        // Only reached when every lookup succeeded; the root is
                                        // cast to ConstraintLayout at this point.
                                        return new DialogPromotionSelectProductLayoutBinding((ConstraintLayout) rootView,
                                                amtTipTv, cancelBtn, clearTv, recyclerView, selectTv, submitBtn,
                                                titleTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if recyclerView is missing, id holds R.id.recyclerView, the selectTv, submitBtn
        // and titleTv lookups are skipped, and the message carries the resource name of
        // recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
