/*
 * Binds the views of the dialog_main_query_customer layout into typed, final fields so callers can
 * reach them without repeated lookups. Callers use one of the inflate methods, which inflate the
 * layout and pass its root to bind, or they call bind directly on a view that already holds that
 * layout. bind looks up each required child by id in a fixed order. On the first miss it throws a
 * NullPointerException naming that id; otherwise it builds the binding, whose getRoot returns the
 * LinearLayout root. The search area is exposed as a nested IncludeSearchLayoutBinding rather than
 * as a plain view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogMainQueryCustomerBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the same view that was passed to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout customerListRL;

    @NonNull
    public final ListView customerListView;

    @NonNull
    public final NoDataView noDataViewListView;

    @NonNull
    public final Button queryBtn;

    /**
     * Holds a nested binding built from the view found under R.id.searchLy, so the search layout's
     * children are reached through this object rather than through a raw view.
     */
    @NonNull
    public final IncludeSearchLayoutBinding searchLy;

    @NonNull
    public final Button selectCustomserBtn;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RelativeLayout titleBaseView;

    /**
     * Private, so instances come only from bind. Arguments are positional, and several share a
     * type, such as the two RelativeLayouts and the two Buttons. Reordering them here or at the
     * call in bind still compiles but wires the wrong views to the fields.
     */
    private DialogMainQueryCustomerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout customerListRL, @NonNull ListView customerListView,
            @NonNull NoDataView noDataViewListView, @NonNull Button queryBtn,
            @NonNull IncludeSearchLayoutBinding searchLy, @NonNull Button selectCustomserBtn,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RelativeLayout titleBaseView) {
        this.rootView = rootView;
        this.customerListRL = customerListRL;
        this.customerListView = customerListView;
        this.noDataViewListView = noDataViewListView;
        this.queryBtn = queryBtn;
        this.searchLy = searchLy;
        this.selectCustomserBtn = selectCustomserBtn;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBaseView = titleBaseView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMainQueryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainQueryCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from the
        // parent while still returning the layout's own root. Inflating with attach set to true
        // would return the parent instead, which bind cannot use.
        View root = inflater.inflate(R.layout.dialog_main_query_customer, parent, false);
        // When attachToParent is true, parent must be non-null, because it receives the new root
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainQueryCustomerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the first id that was not found.
        // For example, if customerListRL exists but customerListView does not, the block exits
        // with id equal to R.id.customerListView, and the later views are never searched.
        missingId: {
            id = R.id.customerListRL;
            RelativeLayout customerListRL = rootView.findViewById(R.id.customerListRL);
            if (customerListRL == null) {
                break missingId;
            }

            id = R.id.customerListView;
            ListView customerListView = rootView.findViewById(R.id.customerListView);
            if (customerListView == null) {
                break missingId;
            }

            id = R.id.noDataViewListView;
            NoDataView noDataViewListView = rootView.findViewById(R.id.noDataViewListView);
            if (noDataViewListView == null) {
                break missingId;
            }

            id = R.id.queryBtn;
            Button queryBtn = rootView.findViewById(R.id.queryBtn);
            if (queryBtn == null) {
                break missingId;
            }

            id = R.id.searchLy;
            View searchLy = rootView.findViewById(R.id.searchLy);
            if (searchLy == null) {
                break missingId;
            }
            // Reached only once searchLy has been found; the nested bind runs before the remaining
            // lookups.
            IncludeSearchLayoutBinding bindingSearchLy = IncludeSearchLayoutBinding.bind(searchLy);

            id = R.id.selectCustomserBtn;
            Button selectCustomserBtn = rootView.findViewById(R.id.selectCustomserBtn);
            if (selectCustomserBtn == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.titleBaseView;
            RelativeLayout titleBaseView = rootView.findViewById(R.id.titleBaseView);
            if (titleBaseView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; it runs only
            // after every lookup has succeeded.
            return new DialogMainQueryCustomerBinding((LinearLayout) rootView, customerListRL,
                    customerListView, noDataViewListView, queryBtn, bindingSearchLy,
                    selectCustomserBtn, smartRefreshLayout, titleBaseView);
        }
        // Reached only by a break. The full resource name of the missing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
