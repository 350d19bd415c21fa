/*
 * Gives typed, final references to every view in the activuty_main_store_wine layout that bind
 * must find, so callers reach them as fields instead of repeating findViewById. Either inflate
 * method builds the view tree from that layout and hands its root to bind. bind looks up
 * twenty-eight child IDs in a fixed order, then builds the binding through the private
 * constructor, or throws with the name of the first ID it could not find. The root is a
 * RelativeLayout kept privately and returned by getRoot. A few fields take camelCase names for IDs
 * written in snake_case in the layout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ActivutyMainStoreWineBinding implements ViewBinding {
    /**
     * The layout's outermost view, set from the view passed to bind. It is private, so callers
     * reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout backBtn;
    @NonNull
    public final LinearLayout bottomBtnLl;
    @NonNull
    public final LinearLayout btnLl;
    @NonNull
    public final EditText checkCodeEt;
    @NonNull
    public final TextView getCheckCodeBtn;
    @NonNull
    public final TextView getWineTv;
    @NonNull
    public final TextView infoCanGetCountTv;
    @NonNull
    public final TextView infoExpireTv;
    @NonNull
    public final TextView infoOperatorTv;
    @NonNull
    public final TextView infoPhoneTv;
    @NonNull
    public final TextView infoPositionNmTv;
    @NonNull
    public final TextView infoStoreTmTv;
    @NonNull
    public final ListView leftListView;
    @NonNull
    public final FrameLayout newAddPositionBtn;
    @NonNull
    public final NoDataView noDataView;
    @NonNull
    public final TextView queryTv;
    @NonNull
    public final TextView remarkTitleTv;
    @NonNull
    public final TextView remarkTv;
    /**
     * Found by R.id.search_delete_fl. The field name is the camelCase form of that ID.
     */
    @NonNull
    public final FrameLayout searchDeleteFl;
    /**
     * Found by R.id.search_et, while searchIv just below uses the camelCase ID R.id.searchIv.
     */
    @NonNull
    public final EditText searchEt;
    @NonNull
    public final ImageView searchIv;
    /**
     * Found by R.id.search_iv_delete, not by an ID matching the field name.
     */
    @NonNull
    public final ImageView searchIvDelete;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final FrameLayout smsCodeLl;
    @NonNull
    public final FrameLayout storePositionBtn;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RecyclerView wineDetailsRw;
    @NonNull
    public final LinearLayout wineRocardLl;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so no argument is
     * null. The parameter order matches the order of the lookups in bind. Adding a view means
     * updating the fields, this signature, the lookup and the call at the end of bind together.
     */
    private ActivutyMainStoreWineBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout backBtn, @NonNull LinearLayout bottomBtnLl,
            @NonNull LinearLayout btnLl, @NonNull EditText checkCodeEt,
            @NonNull TextView getCheckCodeBtn, @NonNull TextView getWineTv,
            @NonNull TextView infoCanGetCountTv, @NonNull TextView infoExpireTv,
            @NonNull TextView infoOperatorTv, @NonNull TextView infoPhoneTv,
            @NonNull TextView infoPositionNmTv, @NonNull TextView infoStoreTmTv,
            @NonNull ListView leftListView, @NonNull FrameLayout newAddPositionBtn,
            @NonNull NoDataView noDataView, @NonNull TextView queryTv,
            @NonNull TextView remarkTitleTv, @NonNull TextView remarkTv,
            @NonNull FrameLayout searchDeleteFl, @NonNull EditText searchEt,
            @NonNull ImageView searchIv, @NonNull ImageView searchIvDelete,
            @NonNull RelativeLayout searchLayout, @NonNull FrameLayout smsCodeLl,
            @NonNull FrameLayout storePositionBtn, @NonNull RelativeLayout topLayout,
            @NonNull RecyclerView wineDetailsRw, @NonNull LinearLayout wineRocardLl) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomBtnLl = bottomBtnLl;
        this.btnLl = btnLl;
        this.checkCodeEt = checkCodeEt;
        this.getCheckCodeBtn = getCheckCodeBtn;
        this.getWineTv = getWineTv;
        this.infoCanGetCountTv = infoCanGetCountTv;
        this.infoExpireTv = infoExpireTv;
        this.infoOperatorTv = infoOperatorTv;
        this.infoPhoneTv = infoPhoneTv;
        this.infoPositionNmTv = infoPositionNmTv;
        this.infoStoreTmTv = infoStoreTmTv;
        this.leftListView = leftListView;
        this.newAddPositionBtn = newAddPositionBtn;
        this.noDataView = noDataView;
        this.queryTv = queryTv;
        this.remarkTitleTv = remarkTitleTv;
        this.remarkTv = remarkTv;
        this.searchDeleteFl = searchDeleteFl;
        this.searchEt = searchEt;
        this.searchIv = searchIv;
        this.searchIvDelete = searchIvDelete;
        this.searchLayout = searchLayout;
        this.smsCodeLl = smsCodeLl;
        this.storePositionBtn = storePositionBtn;
        this.topLayout = topLayout;
        this.wineDetailsRw = wineDetailsRw;
        this.wineRocardLl = wineRocardLl;
    }

    /**
     * Returns the same RelativeLayout that bind was given. It is the view a caller attaches or
     * shows, and its children include every field above.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivutyMainStoreWineBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent and leaves it detached, so the caller is responsible for
        // adding getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivutyMainStoreWineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the View returned is the layout's own root, which bind
        // needs. When parent is given, it still decides the root's layout params.
        View root = inflater.inflate(R.layout.activuty_main_store_wine, parent, false);
        if (attachToParent) {
            // Attaching through addView here, rather than through inflate, keeps root pointing at
            // the layout's root. It needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root. The final cast throws ClassCastException unless it is a
     * RelativeLayout. A required child missing anywhere in its subtree makes the method throw
     * NullPointerException, and no binding is returned.
     */
    @NonNull
    public static ActivutyMainStoreWineBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // Each lookup first stores its ID in id and then breaks out of the block on null. Control
        // then skips the return and reaches the throw with id naming the view that failed. For
        // example, if backBtn and bottomBtnLl are found but btnLl is not, id holds R.id.btnLl at
        // the break, so the message names btnLl and the remaining twenty-five lookups are skipped.
        missingId: {
            id = R.id.backBtn;
            FrameLayout backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottomBtnLl;
            LinearLayout bottomBtnLl = rootView.findViewById(id);
            if (bottomBtnLl == null) {
                break missingId;
            }

            id = R.id.btnLl;
            LinearLayout btnLl = rootView.findViewById(id);
            if (btnLl == null) {
                break missingId;
            }

            id = R.id.checkCodeEt;
            EditText checkCodeEt = rootView.findViewById(id);
            if (checkCodeEt == null) {
                break missingId;
            }

            id = R.id.getCheckCodeBtn;
            TextView getCheckCodeBtn = rootView.findViewById(id);
            if (getCheckCodeBtn == null) {
                break missingId;
            }

            id = R.id.getWineTv;
            TextView getWineTv = rootView.findViewById(id);
            if (getWineTv == null) {
                break missingId;
            }

            id = R.id.infoCanGetCountTv;
            TextView infoCanGetCountTv = rootView.findViewById(id);
            if (infoCanGetCountTv == null) {
                break missingId;
            }

            id = R.id.infoExpireTv;
            TextView infoExpireTv = rootView.findViewById(id);
            if (infoExpireTv == null) {
                break missingId;
            }

            id = R.id.infoOperatorTv;
            TextView infoOperatorTv = rootView.findViewById(id);
            if (infoOperatorTv == null) {
                break missingId;
            }

            id = R.id.infoPhoneTv;
            TextView infoPhoneTv = rootView.findViewById(id);
            if (infoPhoneTv == null) {
                break missingId;
            }

            id = R.id.infoPositionNmTv;
            TextView infoPositionNmTv = rootView.findViewById(id);
            if (infoPositionNmTv == null) {
                break missingId;
            }

            id = R.id.infoStoreTmTv;
            TextView infoStoreTmTv = rootView.findViewById(id);
            if (infoStoreTmTv == null) {
                break missingId;
            }

            id = R.id.leftListView;
            ListView leftListView = rootView.findViewById(id);
            if (leftListView == null) {
                break missingId;
            }

            id = R.id.newAddPositionBtn;
            FrameLayout newAddPositionBtn = rootView.findViewById(id);
            if (newAddPositionBtn == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = rootView.findViewById(id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.queryTv;
            TextView queryTv = rootView.findViewById(id);
            if (queryTv == null) {
                break missingId;
            }

            id = R.id.remarkTitleTv;
            TextView remarkTitleTv = rootView.findViewById(id);
            if (remarkTitleTv == null) {
                break missingId;
            }

            id = R.id.remarkTv;
            TextView remarkTv = rootView.findViewById(id);
            if (remarkTv == null) {
                break missingId;
            }

            // This ID, like R.id.search_et and R.id.search_iv_delete below, uses snake_case in the
            // layout. The local variable follows the camelCase field name instead.
            id = R.id.search_delete_fl;
            FrameLayout searchDeleteFl = rootView.findViewById(id);
            if (searchDeleteFl == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.searchIv;
            ImageView searchIv = rootView.findViewById(id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.search_iv_delete;
            ImageView searchIvDelete = rootView.findViewById(id);
            if (searchIvDelete == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            RelativeLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.smsCodeLl;
            FrameLayout smsCodeLl = rootView.findViewById(id);
            if (smsCodeLl == null) {
                break missingId;
            }

            id = R.id.storePositionBtn;
            FrameLayout storePositionBtn = rootView.findViewById(id);
            if (storePositionBtn == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.wineDetailsRw;
            // The RecyclerView is only found here. Its adapter and layout manager are not set by
            // this class.
            RecyclerView wineDetailsRw = rootView.findViewById(id);
            if (wineDetailsRw == null) {
                break missingId;
            }

            id = R.id.wineRocardLl;
            LinearLayout wineRocardLl = rootView.findViewById(id);
            if (wineRocardLl == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups succeed. The parameter itself, cast to
            // RelativeLayout, becomes the root.
            return new ActivutyMainStoreWineBinding((RelativeLayout) rootView, backBtn, bottomBtnLl,
                    btnLl, checkCodeEt, getCheckCodeBtn, getWineTv, infoCanGetCountTv,
                    infoExpireTv, infoOperatorTv, infoPhoneTv, infoPositionNmTv, infoStoreTmTv,
                    leftListView, newAddPositionBtn, noDataView, queryTv, remarkTitleTv, remarkTv,
                    searchDeleteFl, searchEt, searchIv, searchIvDelete, searchLayout, smsCodeLl,
                    storePositionBtn, topLayout, wineDetailsRw, wineRocardLl);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partial binding means every field of a returned binding
        // refers to a view found under the root.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
