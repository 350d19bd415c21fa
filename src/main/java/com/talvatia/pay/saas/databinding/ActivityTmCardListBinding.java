/*
 * Binds the tm-card list layout to its RelativeLayout root and four required children: a
 * FrameLayout, a VipTimesCardListView, a TextView and a title bar. inflate makes the tree from the
 * layout resource and hands it to bind. bind looks up each child by ID and returns a binding only
 * when all four exist.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipTimesCardListView;

public final class ActivityTmCardListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout btnFl;

    @NonNull
    public final VipTimesCardListView cardListView;

    @NonNull
    public final TextView sumbitBtn;

    @NonNull
    public final TitleBarView titleBaseView;

    private ActivityTmCardListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnFl, @NonNull VipTimesCardListView cardListView, @NonNull TextView sumbitBtn, @NonNull TitleBarView titleBaseView) {
        this.rootView = rootView;
        this.btnFl = btnFl;
        this.cardListView = cardListView;
        this.sumbitBtn = sumbitBtn;
        this.titleBaseView = titleBaseView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTmCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, leaving the root unparented.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTmCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so attachment happens only in the branch below,
        // where a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.activity_tm_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTmCardListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // If cardListView is missing, id is left as R.id.cardListView, and the break skips the
        // last two lookups and the return, so the error names that view.
        missingId: {
            id = R.id.btnFl;
            FrameLayout btnFl = rootView.findViewById(id);
            if (btnFl == null) {
                break missingId;
            }

            id = R.id.cardListView;
            VipTimesCardListView cardListView = rootView.findViewById(id);
            if (cardListView == null) {
                break missingId;
            }

            id = R.id.sumbitBtn;
            TextView sumbitBtn = rootView.findViewById(id);
            if (sumbitBtn == null) {
                break missingId;
            }

            id = R.id.titleBaseView;
            TitleBarView titleBaseView = rootView.findViewById(id);
            if (titleBaseView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityTmCardListBinding((RelativeLayout) rootView, btnFl,
                cardListView, sumbitBtn, titleBaseView);
        }
        // The ID is resolved to its package:type/entry name so the NullPointerException message
        // names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
