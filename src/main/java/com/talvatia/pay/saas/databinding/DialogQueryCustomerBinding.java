/*
 * Binds dialog_query_customer, rooted in a LinearLayout, to its child views. Two of those children
 * are stored not as raw views but as their own binding objects, DialogScanQueryCustomerBinding and
 * IncludeSearchLayoutBinding. inflate feeds the inflated tree to bind. bind resolves nine ids in a
 * fixed order, builds the two nested bindings as it reaches them, and throws naming the first id
 * missing from this layout. Also held are a ListView, a SmartRefreshLayout from the scwang
 * smartrefresh library, and a NoDataView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogQueryCustomerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout customerListRL;

    public final ListView customerListView;

    /**
     * Binding built by DialogScanQueryCustomerBinding.bind from the view under
     * R.id.customerPayView; that view's children are reached through this object.
     */
    public final DialogScanQueryCustomerBinding customerPayView;

    public final NoDataView noDataViewListView;

    public final Button queryBtn;

    /**
     * Binding built by IncludeSearchLayoutBinding.bind from the view under R.id.searchLy, held in
     * place of the raw view.
     */
    public final IncludeSearchLayoutBinding searchLy;

    public final Button selectCustomserBtn;

    public final SmartRefreshLayout smartRefreshLayout;

    public final RelativeLayout titleBaseView;

    /**
     * Private; bind is the only caller and passes the nested bindings, not the views they wrap.
     */
    private DialogQueryCustomerBinding(LinearLayout rootView, RelativeLayout customerListRL,
                                       ListView customerListView, DialogScanQueryCustomerBinding customerPayView,
                                       NoDataView noDataViewListView, Button queryBtn,
                                       IncludeSearchLayoutBinding searchLy, Button selectCustomserBtn,
                                       SmartRefreshLayout smartRefreshLayout, RelativeLayout titleBaseView) {
        this.rootView = rootView;
        this.customerListRL = customerListRL;
        this.customerListView = customerListView;
        this.customerPayView = customerPayView;
        this.noDataViewListView = noDataViewListView;
        this.queryBtn = queryBtn;
        this.searchLy = searchLy;
        this.selectCustomserBtn = selectCustomserBtn;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBaseView = titleBaseView;
    }

    @Override
    
    public LinearLayout getRoot() {
        return rootView;
    }

    
    public static DialogQueryCustomerBinding inflate(LayoutInflater inflater) {
        // No parent: the view is left unattached and without parent-derived LayoutParams.
        return inflate((LayoutInflater) inflater, (ViewGroup) null, false);
    }

    
    public static DialogQueryCustomerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned; attaching, when requested, is
        // done in the next step.
        View view_ = inflater.inflate(R.layout.dialog_query_customer, (ViewGroup)parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(view_);
        }
        return bind(view_);
    }

    
    public static DialogQueryCustomerBinding bind( View rootView) {
        // Set to each id just before its lookup; after a null result it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.customerListRL;
            RelativeLayout customerListRL = rootView.findViewById(R.id.customerListRL);
            if (customerListRL != null) {
                id = R.id.customerListView;
                ListView customerListView = rootView.findViewById(R.id.customerListView);
                if (customerListView != null) {
                    id = R.id.customerPayView;
                    // Fetched as a plain View because its children are bound by another binding
                    // class on the next line.
                    View customerPayView = rootView.findViewById(R.id.customerPayView);
                    if (customerPayView != null) {
                        // Built before the remaining lookups, so this nested bind runs even if a
                        // later view of this layout turns out to be missing.
                        DialogScanQueryCustomerBinding customerPayBinding = DialogScanQueryCustomerBinding.bind(customerPayView);
                        id = R.id.noDataViewListView;
                        NoDataView noDataViewListView = rootView.findViewById(R.id.noDataViewListView);
                        if (noDataViewListView != null) {
                            id = R.id.queryBtn;
                            Button queryBtn = rootView.findViewById(R.id.queryBtn);
                            if (queryBtn != null) {
                                id = R.id.searchLy;
                                View searchLy = rootView.findViewById(R.id.searchLy);
                                if (searchLy != null) {
                                    // As with customerPayView, the raw view is wrapped right away
                                    // and only the nested binding is kept.
                                    IncludeSearchLayoutBinding searchLyBinding = IncludeSearchLayoutBinding.bind(searchLy);
                                    id = R.id.selectCustomserBtn;
                                    Button selectCustomserBtn = rootView.findViewById(R.id.selectCustomserBtn);
                                    if (selectCustomserBtn != null) {
                                        id = R.id.smartRefreshLayout;
                                        SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
                                        if (smartRefreshLayout != null) {
                                            id = R.id.titleBaseView;
                                            RelativeLayout titleBaseView = rootView.findViewById(R.id.titleBaseView);
                                            if (titleBaseView != null) {
                                                // All nine lookups succeeded; the two nested
                                                // bindings are passed in place of their raw views.
                                                return new DialogQueryCustomerBinding((LinearLayout) rootView,
                                                        customerListRL, customerListView, customerPayBinding,
                                                        noDataViewListView, queryBtn, searchLyBinding,
                                                        selectCustomserBtn, smartRefreshLayout, titleBaseView);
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
        // Example: if queryBtn is missing, id holds R.id.queryBtn, the customerPayView binding
        // already built is discarded, and the message names queryBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
