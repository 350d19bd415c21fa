/*
 * Holds typed references to the recharge-detail screen's views. The two inflate methods build the
 * view tree from the layout resource and hand it to bind. bind finds four required children by ID
 * and stores them with the LinearLayout root. Either a complete binding comes back or an exception
 * names the first view that could not be found, so a caller never sees a partly filled binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRechargeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoDataView emptyDataView;

    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final RecyclerView rechargeRw;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private ActivityRechargeDetailBinding(@NonNull LinearLayout rootView, @NonNull NoDataView emptyDataView, @NonNull TitleBarView includeTitleBarLayout, @NonNull RecyclerView rechargeRw, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.emptyDataView = emptyDataView;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.rechargeRw = rechargeRw;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. false stops the
        // inflater from attaching, and the check below attaches by hand, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recharge_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.emptyDataView;
            NoDataView emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = rootView.findViewById(id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.rechargeRw;
            RecyclerView rechargeRw = rootView.findViewById(id);
            if (rechargeRw == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The cast needs the tree's root to be a LinearLayout; any other root throws
            // ClassCastException even when all four children were found.
            return new ActivityRechargeDetailBinding((LinearLayout) rootView, emptyDataView,
                    includeTitleBarLayout, rechargeRw, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
