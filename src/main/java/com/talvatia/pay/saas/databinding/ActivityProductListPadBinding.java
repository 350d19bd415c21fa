/*
 * Wraps the inflated activity_product_list_pad layout, whose root must be a LinearLayout, in an
 * object that holds a typed, non-null reference to each view the class needs, so callers reach
 * views through fields instead of repeated lookups. Either inflate overload inflates the layout
 * and hands the root to bind, and bind can also be called on a view tree inflated elsewhere. bind
 * looks up every id in a fixed order. It either builds the binding through the private constructor
 * or throws, naming the first id it could not find. The bottom area is held as its own nested
 * binding rather than a plain view, and the root is exposed both through getRoot and through the
 * public rootView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.section.PinnedHeaderListView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;

public final class ActivityProductListPadBinding implements ViewBinding {
    /**
     * Backing field for getRoot. It receives the constructor's first argument, which is the layout
     * root that bind cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView_;

    /**
     * Holds the result of LayoutProductBottomViewPadBinding.bind applied to the view with id
     * bottomRL, not that view itself, so the bottom area is reached through that binding type.
     */
    @NonNull
    public final LayoutProductBottomViewPadBinding bottomRL;

    @NonNull
    public final LinearLayout couponView;

    @NonNull
    public final EditText etSearch;

    /**
     * The Guideline is looked up and held like any other view, so removing it from the layout
     * makes bind throw even if no code reads this field.
     */
    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView imgChangeDeskTag;

    @NonNull
    public final ImageView imgSearchBack;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivShowMenu;


    @NonNull
    public final ImageView langIv;

    @NonNull
    public final ListView leftListView;

    @NonNull
    public final ListView listSearchView;

    @NonNull
    public final LinearLayout llCallAssit;

    @NonNull
    public final LinearLayout llDesk;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llMealPeriodCountdown;

    @NonNull
    public final LinearLayout llMember;

    @NonNull
    public final LinearLayout llProduct;

    /**
     * Declared as RelativeLayout despite its prefix. The field type must match the tag used for
     * ll_right in the layout, because a mismatch fails with ClassCastException when bind assigns
     * the lookup result.
     */
    @NonNull
    public final RelativeLayout llRight;

    @NonNull
    public final LinearLayout llTopRight;

    @NonNull
    public final ImageView lockIv;

    @NonNull
    public final VipSimpleView memberInfoView;

    @NonNull
    public final PinnedHeaderListView pinnedListView;

    @NonNull
    public final TextView remainStr;

    @NonNull
    public final RelativeLayout rlRightMiddle;

    /**
     * This one is a ConstraintLayout, not a RelativeLayout, and bind assigns the rl_right_top
     * lookup to this type.
     */
    @NonNull
    public final ConstraintLayout rlRightTop;

    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlSearchProduct;


    /**
     * When built by bind, this refers to the same LinearLayout as rootView_, because bind passes
     * its cast root for both root parameters. It is the public way to reach the root besides
     * getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NoDataView searchEmptyVew;

    @NonNull
    public final LinearLayout sectionHeaderBar;

    @NonNull
    public final ImageView sectionHeaderIcon;

    @NonNull
    public final LinearLayout sectionHeaderPrimaryRow;

    @NonNull
    public final TextView sectionHeaderTitle;

    @NonNull
    public final ImageView settingIv;

    @NonNull
    public final FyExpandTopTabView stickyExpandView;

    @NonNull
    public final TextView tvDeskName;

    @NonNull
    public final TextView tvMealPeriodName;

    @NonNull
    public final TextView tvMealPeriodRemain;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView unitTv;

    /**
     * Private, so bind is the only way to create an instance. It stores each argument unchanged
     * and relies on bind having already rejected nulls. There are two root parameters: rootView
     * comes first and rootView_ comes near the end.
     */
    private ActivityProductListPadBinding(@NonNull LinearLayout rootView,
                                          @NonNull LayoutProductBottomViewPadBinding bottomRL,
                                          @NonNull LinearLayout couponView,
                                          @NonNull EditText etSearch,
                                          @NonNull Guideline guideline5,
                                          @NonNull ImageView imgChangeDeskTag,
                                          @NonNull ImageView imgSearchBack,
                                          @NonNull ImageView ivHome,
                                          @NonNull ImageView ivSearch,
                                          @NonNull ImageView ivShowMenu,
                                          @NonNull ImageView langIv,
                                          @NonNull ListView leftListView,
                                          @NonNull ListView listSearchView,
                                          @NonNull LinearLayout llCallAssit,
                                          @NonNull LinearLayout llDesk,
                                          @NonNull LinearLayout llLeft,
                                          @NonNull LinearLayout llMealPeriodCountdown,
                                          @NonNull LinearLayout llMember,
                                          @NonNull LinearLayout llProduct,
                                          @NonNull RelativeLayout llRight,
                                          @NonNull LinearLayout llTopRight,
                                          @NonNull ImageView lockIv,
                                          @NonNull VipSimpleView memberInfoView,
                                          @NonNull PinnedHeaderListView pinnedListView,
                                          @NonNull TextView remainStr,
                                          @NonNull RelativeLayout rlRightMiddle,
                                          @NonNull ConstraintLayout rlRightTop,
                                          @NonNull RelativeLayout rlSearch,
                                          @NonNull RelativeLayout rlSearchProduct,
                                          @NonNull LinearLayout rootView_,
                                          @NonNull NoDataView searchEmptyVew,
                                          @NonNull LinearLayout sectionHeaderBar,
                                          @NonNull ImageView sectionHeaderIcon,
                                          @NonNull LinearLayout sectionHeaderPrimaryRow,
                                          @NonNull TextView sectionHeaderTitle,
                                          @NonNull ImageView settingIv,
                                          @NonNull FyExpandTopTabView stickyExpandView,
                                          @NonNull TextView tvDeskName,
                                          @NonNull TextView tvMealPeriodName,
                                          @NonNull TextView tvMealPeriodRemain,
                                          @NonNull TextView tvMember,
                                          @NonNull TextView unitTv
                                     ) {
        // The root parameter names are crossed over with the field names. The first parameter goes
        // into the private rootView_ field, and the later rootView_ parameter goes into the public
        // rootView field. While bind passes the same object in both slots this has no visible
        // effect, but passing different objects would decide which field holds which.
        this.rootView_ = rootView;
        this.bottomRL = bottomRL;
        this.couponView = couponView;
        this.etSearch = etSearch;
        this.guideline5 = guideline5;
        this.imgChangeDeskTag = imgChangeDeskTag;
        this.imgSearchBack = imgSearchBack;
        this.ivHome = ivHome;
        this.ivSearch = ivSearch;
        this.ivShowMenu = ivShowMenu;
        this.langIv = langIv;
        this.leftListView = leftListView;
        this.listSearchView = listSearchView;
        this.llCallAssit = llCallAssit;
        this.llDesk = llDesk;
        this.llLeft = llLeft;
        this.llMealPeriodCountdown = llMealPeriodCountdown;
        this.llMember = llMember;
        this.llProduct = llProduct;
        this.llRight = llRight;
        this.llTopRight = llTopRight;
        this.lockIv = lockIv;
        this.memberInfoView = memberInfoView;
        this.pinnedListView = pinnedListView;
        this.remainStr = remainStr;
        this.rlRightMiddle = rlRightMiddle;
        this.rlRightTop = rlRightTop;
        this.rlSearch = rlSearch;
        this.rlSearchProduct = rlSearchProduct;
        // Fills the public rootView field from the later constructor parameter, the counterpart of
        // the first assignment in this constructor.
        this.rootView = rootView_;
        this.searchEmptyVew = searchEmptyVew;
        this.sectionHeaderBar = sectionHeaderBar;
        this.sectionHeaderIcon = sectionHeaderIcon;
        this.sectionHeaderPrimaryRow = sectionHeaderPrimaryRow;
        this.sectionHeaderTitle = sectionHeaderTitle;
        this.settingIv = settingIv;
        this.stickyExpandView = stickyExpandView;
        this.tvDeskName = tvDeskName;
        this.tvMealPeriodName = tvMealPeriodName;
        this.tvMealPeriodRemain = tvMealPeriodRemain;
        this.tvMember = tvMember;
        this.unitTv = unitTv;
    }

    /**
     * Returns the root the binding was built from, already cast to LinearLayout by bind, so the
     * covariant return type needs no cast at the caller.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityProductListPadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, for example for an activity's content view. The root then
        // gets no layout params generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductListPadBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false so that inflate returns the layout root itself rather
        // than the parent, which is what bind needs. The parent is still passed so the inflater
        // can build layout params for the root.
        View root = inflater.inflate(R.layout.activity_product_list_pad, parent, false);
        // Attaching dereferences parent, so a non-null parent is required whenever attachToParent
        // is true. With false the parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing id still throws here even though the root
        // has already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout and that contains every required id. It
     * inflates nothing itself, so it can wrap a layout inflated elsewhere.
     */
    @NonNull
    public static ActivityProductListPadBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource id.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the resource id just looked up. The message therefore names the first missing
        // view in lookup order: if both couponView and et_search are absent, only couponView is
        // reported.
        missingId: {
            View bottomRL;
            id = R.id.bottomRL;
            bottomRL = rootView.findViewById(id);
            // If bottomRL is missing, this branch is skipped instead of breaking. That reaches the
            // same error path with id still set to bottomRL.
            if (bottomRL != null) {
                // The nested binding is built as soon as its root is found, before any of this
                // layout's remaining views are checked.
                LayoutProductBottomViewPadBinding binding_bottomRL = LayoutProductBottomViewPadBinding.bind(bottomRL);
                // Each following step has the same shape: set id, look the view up anywhere under
                // rootView, and break if it is null. Setting id before the lookup is what makes
                // the error message name the right view.
                id = R.id.couponView;
                LinearLayout couponView = rootView.findViewById(id);
                if (couponView == null) {
                    break missingId;
                }

                id = R.id.et_search;
                EditText etSearch = rootView.findViewById(id);
                if (etSearch == null) {
                    break missingId;
                }

                id = R.id.guideline5;
                Guideline guideline5 = rootView.findViewById(id);
                if (guideline5 == null) {
                    break missingId;
                }

                id = R.id.img_change_desk_tag;
                ImageView imgChangeDeskTag = rootView.findViewById(id);
                if (imgChangeDeskTag == null) {
                    break missingId;
                }

                id = R.id.img_search_back;
                ImageView imgSearchBack = rootView.findViewById(id);
                if (imgSearchBack == null) {
                    break missingId;
                }

                id = R.id.iv_home;
                ImageView ivHome = rootView.findViewById(id);
                if (ivHome == null) {
                    break missingId;
                }

                id = R.id.iv_search;
                ImageView ivSearch = rootView.findViewById(id);
                if (ivSearch == null) {
                    break missingId;
                }

                id = R.id.iv_show_menu;
                ImageView ivShowMenu = rootView.findViewById(id);
                if (ivShowMenu == null) {
                    break missingId;
                }
                id = R.id.langIv;
                ImageView langIv = rootView.findViewById(id);
                if (langIv == null) {
                    break missingId;
                }

                id = R.id.leftListView;
                ListView leftListView = rootView.findViewById(id);
                if (leftListView == null) {
                    break missingId;
                }

                id = R.id.listSearchView;
                ListView listSearchView = rootView.findViewById(id);
                if (listSearchView == null) {
                    break missingId;
                }

                id = R.id.ll_call_assit;
                LinearLayout llCallAssit = rootView.findViewById(id);
                if (llCallAssit == null) {
                    break missingId;
                }

                id = R.id.ll_desk;
                LinearLayout llDesk = rootView.findViewById(id);
                if (llDesk == null) {
                    break missingId;
                }

                id = R.id.ll_left;
                LinearLayout llLeft = rootView.findViewById(id);
                if (llLeft == null) {
                    break missingId;
                }

                id = R.id.ll_meal_period_countdown;
                LinearLayout llMealPeriodCountdown = rootView.findViewById(id);
                if (llMealPeriodCountdown == null) {
                    break missingId;
                }

                id = R.id.ll_member;
                LinearLayout llMember = rootView.findViewById(id);
                if (llMember == null) {
                    break missingId;
                }

                id = R.id.ll_product;
                LinearLayout llProduct = rootView.findViewById(id);
                if (llProduct == null) {
                    break missingId;
                }

                id = R.id.ll_right;
                RelativeLayout llRight = rootView.findViewById(id);
                if (llRight == null) {
                    break missingId;
                }

                id = R.id.ll_top_right;
                LinearLayout llTopRight = rootView.findViewById(id);
                if (llTopRight == null) {
                    break missingId;
                }

                id = R.id.lockIv;
                ImageView lockIv = rootView.findViewById(id);
                if (lockIv == null) {
                    break missingId;
                }

                id = R.id.memberInfoView;
                VipSimpleView memberInfoView = rootView.findViewById(id);
                if (memberInfoView == null) {
                    break missingId;
                }

                // The lookup result is assigned directly to PinnedHeaderListView, so the layout
                // must declare that class or a subclass for this id, otherwise ClassCastException
                // is thrown instead of the missing-view error.
                id = R.id.pinnedListView;
                PinnedHeaderListView pinnedListView = rootView.findViewById(id);
                if (pinnedListView == null) {
                    break missingId;
                }
                id = R.id.remainStr;
                TextView remainStr = rootView.findViewById(id);
                if (remainStr == null) {
                    break missingId;
                }
                id = R.id.rl_right_middle;
                RelativeLayout rlRightMiddle = rootView.findViewById(id);
                if (rlRightMiddle == null) {
                    break missingId;
                }
                id = R.id.rl_right_top;
                ConstraintLayout rlRightTop = rootView.findViewById(id);
                if (rlRightTop == null) {
                    break missingId;
                }
                id = R.id.rl_search;
                RelativeLayout rlSearch = rootView.findViewById(id);
                if (rlSearch == null) {
                    break missingId;
                }
                id = R.id.rl_search_product;
                RelativeLayout rlSearchProduct = rootView.findViewById(id);
                if (rlSearchProduct == null) {
                    break missingId;
                }


                // The root cast sits between lookups, so a root that is not a LinearLayout fails
                // here with ClassCastException, and only once all earlier ids were found. That
                // failure never goes through the missing-view message.
                LinearLayout rootView_ = (LinearLayout) rootView;

                // Lookups resume after the cast. findViewById on the root still searches the whole
                // tree, so the position of the cast does not change which views are found.
                id = R.id.searchEmptyVew;
                NoDataView searchEmptyVew = rootView.findViewById(id);
                if (searchEmptyVew == null) {
                    break missingId;
                }

                id = R.id.sectionHeaderBar;
                LinearLayout sectionHeaderBar = rootView.findViewById(id);
                if (sectionHeaderBar == null) {
                    break missingId;
                }
                id = R.id.sectionHeaderIcon;
                ImageView sectionHeaderIcon = rootView.findViewById(id);
                if (sectionHeaderIcon == null) {
                    break missingId;
                }

                id = R.id.sectionHeaderPrimaryRow;
                LinearLayout sectionHeaderPrimaryRow = rootView.findViewById(id);
                if (sectionHeaderPrimaryRow == null) {
                    break missingId;
                }
                id = R.id.sectionHeaderTitle;
                TextView sectionHeaderTitle = rootView.findViewById(id);
                if (sectionHeaderTitle == null) {
                    break missingId;
                }

                id = R.id.settingIv;
                ImageView settingIv = rootView.findViewById(id);
                if (settingIv == null) {
                    break missingId;
                }

                id = R.id.stickyExpandView;
                // As with the other custom types, the class declared for stickyExpandView must be
                // FyExpandTopTabView or a subclass for this assignment to succeed.
                FyExpandTopTabView stickyExpandView = rootView.findViewById(id);
                if (stickyExpandView == null) {
                    break missingId;
                }

                id = R.id.tv_desk_name;
                TextView tvDeskName = rootView.findViewById(id);
                if (tvDeskName == null) {
                    break missingId;
                }

                id = R.id.tv_meal_period_name;
                TextView tvMealPeriodName = rootView.findViewById(id);
                if (tvMealPeriodName == null) {
                    break missingId;
                }
                id = R.id.tv_meal_period_remain;
                TextView tvMealPeriodRemain = rootView.findViewById(id);
                if (tvMealPeriodRemain == null) {
                    break missingId;
                }

                id = R.id.tv_member;
                TextView tvMember = rootView.findViewById(id);
                if (tvMember == null) {
                    break missingId;
                }

                // This is the last lookup, so reaching the return below means every required view
                // was found non-null.
                id = R.id.unitTv;
                TextView unitTv = rootView.findViewById(id);
                if (unitTv == null) {
                    break missingId;
                }

                // The cast root is passed twice, as the first argument and again in the rootView_
                // position, so both root fields end up referring to the same LinearLayout.
                return new ActivityProductListPadBinding(rootView_, binding_bottomRL, couponView,
                        etSearch, guideline5, imgChangeDeskTag, imgSearchBack, ivHome, ivSearch,
                        ivShowMenu, langIv, leftListView, listSearchView, llCallAssit, llDesk,
                        llLeft, llMealPeriodCountdown, llMember, llProduct, llRight, llTopRight,
                        lockIv, memberInfoView, pinnedListView, remainStr, rlRightMiddle, rlRightTop,
                        rlSearch, rlSearchProduct, rootView_, searchEmptyVew,sectionHeaderBar, sectionHeaderIcon, sectionHeaderPrimaryRow,
                        sectionHeaderTitle, settingIv, stickyExpandView, tvDeskName, tvMealPeriodName,
                        tvMealPeriodRemain, tvMember, unitTv);
            }
        }
        // Reached only through a break or through bottomRL being null. id holds the resource id of
        // the missing view, and getResourceName turns it into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers of bind and of both
        // inflate overloads never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
