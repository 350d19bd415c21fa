/*
 * Binds the views of the activity_query_member layout. bind looks up ten required ids under the
 * given root in a fixed order and keeps each in a final field, and the inflate overloads inflate
 * the layout and then call bind. The first id not found stops the search and is reported by
 * resource name in a NullPointerException, so a returned binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipSearchView;

public final class ActivityQueryMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class under R.id.checkLinearLayout passes, and no cast
     * can fail for this field.
     */
    @NonNull
    public final View checkLinearLayout;

    /**
     * Holds the TitleBarView found under R.id.include_title_bar_layout directly, not a nested
     * binding object.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final TextView queryOneTv;

    @NonNull
    public final ImageView rechargeDetailIv;

    @NonNull
    public final RelativeLayout rechargeDetailRl;

    @NonNull
    public final ImageView registerIv;

    @NonNull
    public final RelativeLayout registerRl;

    @NonNull
    public final SelectImageView scanVipCodeIv;

    @NonNull
    public final ImageView topImgIv;

    @NonNull
    public final VipSearchView vipSearchView;

    private ActivityQueryMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull View checkLinearLayout,
            @NonNull TitleBarView includeTitleBarLayout,
            @NonNull TextView queryOneTv,
            @NonNull ImageView rechargeDetailIv,
            @NonNull RelativeLayout rechargeDetailRl,
            @NonNull ImageView registerIv,
            @NonNull RelativeLayout registerRl,
            @NonNull SelectImageView scanVipCodeIv,
            @NonNull ImageView topImgIv,
            @NonNull VipSearchView vipSearchView) {
        this.rootView = rootView;
        this.checkLinearLayout = checkLinearLayout;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.queryOneTv = queryOneTv;
        this.rechargeDetailIv = rechargeDetailIv;
        this.rechargeDetailRl = rechargeDetailRl;
        this.registerIv = registerIv;
        this.registerRl = registerRl;
        this.scanVipCodeIv = scanVipCodeIv;
        this.topImgIv = topImgIv;
        this.vipSearchView = vipSearchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind; this class has no second public field for it.
        return rootView;
    }

    @NonNull
    public static ActivityQueryMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQueryMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the root itself for bind. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_query_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQueryMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so the first absent id in this sequence is the one
            // named in the error.
            id = R.id.checkLinearLayout;
            View checkLinearLayout = rootView.findViewById(id);
            if (checkLinearLayout == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = rootView.findViewById(id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.queryOneTv;
            TextView queryOneTv = rootView.findViewById(id);
            if (queryOneTv == null) {
                break missingId;
            }

            id = R.id.rechargeDetailIv;
            ImageView rechargeDetailIv = rootView.findViewById(id);
            if (rechargeDetailIv == null) {
                break missingId;
            }

            id = R.id.rechargeDetailRl;
            RelativeLayout rechargeDetailRl = rootView.findViewById(id);
            if (rechargeDetailRl == null) {
                break missingId;
            }

            id = R.id.registerIv;
            ImageView registerIv = rootView.findViewById(id);
            if (registerIv == null) {
                break missingId;
            }

            id = R.id.registerRl;
            RelativeLayout registerRl = rootView.findViewById(id);
            if (registerRl == null) {
                break missingId;
            }

            id = R.id.scanVipCodeIv;
            SelectImageView scanVipCodeIv = rootView.findViewById(id);
            if (scanVipCodeIv == null) {
                break missingId;
            }

            id = R.id.topImgIv;
            ImageView topImgIv = rootView.findViewById(id);
            if (topImgIv == null) {
                break missingId;
            }

            id = R.id.vipSearchView;
            VipSearchView vipSearchView = rootView.findViewById(id);
            if (vipSearchView == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed, so a root of another type that
            // holds every id fails here with ClassCastException.
            return new ActivityQueryMemberBinding((ConstraintLayout) rootView, checkLinearLayout,
                    includeTitleBarLayout, queryOneTv, rechargeDetailIv, rechargeDetailRl,
                    registerIv, registerRl, scanVipCodeIv, topImgIv, vipSearchView);
        }
        // Reached only through break missingId; id still holds the failed lookup, and
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
