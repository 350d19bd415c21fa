/*
 * Binds the views of the activity_product_list_pad_jp layout to typed final fields so callers
 * reach them without their own lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each required id in a fixed order and, only when every one is found,
 * passes them all to the private constructor. The first lookup that returns null ends the search
 * and raises a NullPointerException naming that id's resource, so a returned binding never holds a
 * null view.
 */
package com.talvatia.pay.saas.databinding;

import android.annotation.SuppressLint;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.section.PinnedHeaderListView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;

/**
 * Implements ViewBinding, whose only required method is getRoot; the class is final with a private
 * constructor, so instances come only from bind or through inflate.
 */
public final class ActivityProductListPadJpBinding implements ViewBinding {
    /**
     * Root of the inflated tree as returned by getRoot; the trailing underscore keeps it apart
     * from the public rootView field, which holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    /**
     * Not a view but a nested binding: it holds what LayoutProductBottomViewPadBinding.bind
     * returns for the view found under R.id.bottomRL, rather than that view itself.
     */
    @NonNull
    public final LayoutProductBottomViewPadBinding bottomRL;

    /**
     * Guideline is a ConstraintLayout positioning helper, yet it is required like any other view
     * here, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline centerLine;

    @NonNull
    public final LinearLayout couponView;

    @NonNull
    public final EditText etSearch;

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
    public final TextView jpCartCollapseBtn;

    @NonNull
    public final TextView jpCartCollapsedCountTv;

    @NonNull
    public final ConstraintLayout jpCartCollapsedEntry;

    @NonNull
    public final FrameLayout jpCartPanelRoot;

    @NonNull
    public final RecyclerView jpCategoryRecyclerView;

    @NonNull
    public final ImageView langIv;

    @NonNull
    public final TextView languageTv;

    @NonNull
    public final ListView listSearchView;

    @NonNull
    public final LinearLayout llCallAssit;

    @NonNull
    public final LinearLayout llDesk;

    @NonNull
    public final LinearLayout llLanguageChange;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llMealPeriodCountdown;

    @NonNull
    public final LinearLayout llMember;

    @NonNull
    public final LinearLayout llProduct;

    @NonNull
    public final LinearLayout llProductType;

    @NonNull
    public final LinearLayout llRight;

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

    @NonNull
    public final ConstraintLayout rlRightTop;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlSearchProduct;

    /**
     * Same ConstraintLayout as rootView_: bind fills this from a cast of the passed root rather
     * than from an id lookup, so both references reach one view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NoDataView searchEmptyVew;

    @NonNull
    public final LinearLayout sectionHeaderBar;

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
     * Stores each argument unchanged. The parameter order must stay in step with the call in bind,
     * since many neighbouring parameters share a type and a swap would still compile.
     */
    private ActivityProductListPadJpBinding(@NonNull ConstraintLayout rootView_,
            @NonNull LayoutProductBottomViewPadBinding bottomRL,
            @NonNull Guideline centerLine,
            @NonNull LinearLayout couponView,
            @NonNull EditText etSearch,
            @NonNull Guideline guideline5,
            @NonNull ImageView imgChangeDeskTag,
            @NonNull ImageView imgSearchBack,
            @NonNull ImageView ivHome,
            @NonNull ImageView ivSearch,
            @NonNull ImageView ivShowMenu,
            @NonNull TextView jpCartCollapseBtn,
            @NonNull TextView jpCartCollapsedCountTv,
            @NonNull ConstraintLayout jpCartCollapsedEntry,
            @NonNull FrameLayout jpCartPanelRoot,
            @NonNull RecyclerView jpCategoryRecyclerView,
            @NonNull ImageView langIv,
            @NonNull TextView languageTv,
            @NonNull ListView listSearchView,
            @NonNull LinearLayout llCallAssit,
            @NonNull LinearLayout llDesk,
            @NonNull LinearLayout llLanguageChange,
            @NonNull LinearLayout llLeft,
            @NonNull LinearLayout llMealPeriodCountdown,
            @NonNull LinearLayout llMember,
            @NonNull LinearLayout llProduct,
            @NonNull LinearLayout llProductType,
            @NonNull LinearLayout llRight,
            @NonNull LinearLayout llTopRight,
            @NonNull ImageView lockIv,
            @NonNull VipSimpleView memberInfoView,
            @NonNull PinnedHeaderListView pinnedListView,
            @NonNull TextView remainStr,
            @NonNull RelativeLayout rlRightMiddle,
            @NonNull ConstraintLayout rlRightTop,
            @NonNull RelativeLayout rlSearch,
            @NonNull RelativeLayout rlSearchProduct,
            @NonNull ConstraintLayout rootView,
            @NonNull NoDataView searchEmptyVew,
            @NonNull LinearLayout sectionHeaderBar,
            @NonNull ImageView settingIv,
            @NonNull FyExpandTopTabView stickyExpandView,
            @NonNull TextView tvDeskName,
            @NonNull TextView tvMealPeriodName,
            @NonNull TextView tvMealPeriodRemain,
            @NonNull TextView tvMember,
            @NonNull TextView unitTv) {
        this.rootView_ = rootView_;
        this.bottomRL = bottomRL;
        this.centerLine = centerLine;
        this.couponView = couponView;
        this.etSearch = etSearch;
        this.guideline5 = guideline5;
        this.imgChangeDeskTag = imgChangeDeskTag;
        this.imgSearchBack = imgSearchBack;
        this.ivHome = ivHome;
        this.ivSearch = ivSearch;
        this.ivShowMenu = ivShowMenu;
        this.jpCartCollapseBtn = jpCartCollapseBtn;
        this.jpCartCollapsedCountTv = jpCartCollapsedCountTv;
        this.jpCartCollapsedEntry = jpCartCollapsedEntry;
        this.jpCartPanelRoot = jpCartPanelRoot;
        this.jpCategoryRecyclerView = jpCategoryRecyclerView;
        this.langIv = langIv;
        this.languageTv = languageTv;
        this.listSearchView = listSearchView;
        this.llCallAssit = llCallAssit;
        this.llDesk = llDesk;
        this.llLanguageChange = llLanguageChange;
        this.llLeft = llLeft;
        this.llMealPeriodCountdown = llMealPeriodCountdown;
        this.llMember = llMember;
        this.llProduct = llProduct;
        this.llProductType = llProductType;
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
        this.rootView = rootView;
        this.searchEmptyVew = searchEmptyVew;
        this.sectionHeaderBar = sectionHeaderBar;
        this.settingIv = settingIv;
        this.stickyExpandView = stickyExpandView;
        this.tvDeskName = tvDeskName;
        this.tvMealPeriodName = tvMealPeriodName;
        this.tvMealPeriodRemain = tvMealPeriodRemain;
        this.tvMember = tvMember;
        this.unitTv = unitTv;
    }

    /**
     * Returns the root given to bind; when inflated without attachment, this is the view the
     * caller must place on screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
     * parameters from, and nothing is attached.
     */
    @NonNull
    public static ActivityProductListPadJpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView below throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityProductListPadJpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the inflated root itself, which bind
        // needs; with true it would return parent instead, while a non-null parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_product_list_pad_jp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind, so a layout missing any required id throws here even though
        // inflation itself succeeded.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. It is cast without a check, so a root of another type
     * passes the earlier lookups and then raises ClassCastException.
     */
    @NonNull
    @SuppressLint("ResourceType")
    public static ActivityProductListPadJpBinding bind(@NonNull View rootView) {
        // Set before each findViewById, so when the labelled block is left by break it holds
        // exactly the id that was not found.
        int id;
        // Labelled block used as a jump: any break missingId skips to the error path after the
        // block, while success returns from inside. The label may share its name with the later
        // local String because labels and variables are separate namespaces in Java.
        missingId: {
            // Lookups stop at the first null, so when several ids are absent only the first in
            // this sequence is reported; with couponView and unitTv both missing, the message
            // names couponView.
            id = R.id.bottomRL;
            View bottomRL = rootView.findViewById(id);
            // This check wraps the rest in an if instead of breaking, with the same effect: a null
            // bottomRL skips the body, leaves id at R.id.bottomRL and reaches the throw.
            if (bottomRL != null) {
                // The nested binding is built before the remaining lookups, so any exception from
                // that call surfaces before the ids below are checked.
                LayoutProductBottomViewPadBinding binding_bottomRL = LayoutProductBottomViewPadBinding.bind(bottomRL);
                id = R.id.centerLine;
                Guideline centerLine = rootView.findViewById(id);
                if (centerLine == null) break missingId;
                id = R.id.couponView;
                // The declared type sets the cast performed by the generic findViewById; a
                // different widget class under the id throws ClassCastException instead of taking
                // the missing-id path.
                LinearLayout couponView = rootView.findViewById(id);
                if (couponView == null) break missingId;
                id = R.id.et_search;
                EditText etSearch = rootView.findViewById(id);
                if (etSearch == null) break missingId;
                id = R.id.guideline5;
                Guideline guideline5 = rootView.findViewById(id);
                if (guideline5 == null) break missingId;
                id = R.id.img_change_desk_tag;
                ImageView imgChangeDeskTag = rootView.findViewById(id);
                if (imgChangeDeskTag == null) break missingId;
                id = R.id.img_search_back;
                ImageView imgSearchBack = rootView.findViewById(id);
                if (imgSearchBack == null) break missingId;
                id = R.id.iv_home;
                ImageView ivHome = rootView.findViewById(id);
                if (ivHome == null) break missingId;
                id = R.id.iv_search;
                ImageView ivSearch = rootView.findViewById(id);
                if (ivSearch == null) break missingId;
                id = R.id.iv_show_menu;
                ImageView ivShowMenu = rootView.findViewById(id);
                if (ivShowMenu == null) break missingId;
                id = R.id.jpCartCollapseBtn;
                TextView jpCartCollapseBtn = rootView.findViewById(id);
                if (jpCartCollapseBtn == null) break missingId;
                id = R.id.jpCartCollapsedCountTv;
                TextView jpCartCollapsedCountTv = rootView.findViewById(id);
                if (jpCartCollapsedCountTv == null) break missingId;
                id = R.id.jpCartCollapsedEntry;
                ConstraintLayout jpCartCollapsedEntry = rootView.findViewById(id);
                if (jpCartCollapsedEntry == null) break missingId;
                id = R.id.jpCartPanelRoot;
                FrameLayout jpCartPanelRoot = rootView.findViewById(id);
                if (jpCartPanelRoot == null) break missingId;
                id = R.id.jpCategoryRecyclerView;
                RecyclerView jpCategoryRecyclerView = rootView.findViewById(id);
                if (jpCategoryRecyclerView == null) break missingId;
                id = R.id.langIv;
                ImageView langIv = rootView.findViewById(id);
                if (langIv == null) break missingId;
                id = R.id.languageTv;
                TextView languageTv = rootView.findViewById(id);
                if (languageTv == null) break missingId;
                id = R.id.listSearchView;
                ListView listSearchView = rootView.findViewById(id);
                if (listSearchView == null) break missingId;
                id = R.id.ll_call_assit;
                LinearLayout llCallAssit = rootView.findViewById(id);
                if (llCallAssit == null) break missingId;
                id = R.id.ll_desk;
                LinearLayout llDesk = rootView.findViewById(id);
                if (llDesk == null) break missingId;
                id = R.id.llLanguageChange;
                LinearLayout llLanguageChange = rootView.findViewById(id);
                if (llLanguageChange == null) break missingId;
                id = R.id.ll_left;
                LinearLayout llLeft = rootView.findViewById(id);
                if (llLeft == null) break missingId;
                id = R.id.ll_meal_period_countdown;
                LinearLayout llMealPeriodCountdown = rootView.findViewById(id);
                if (llMealPeriodCountdown == null) break missingId;
                id = R.id.ll_member;
                LinearLayout llMember = rootView.findViewById(id);
                if (llMember == null) break missingId;
                id = R.id.ll_product;
                LinearLayout llProduct = rootView.findViewById(id);
                if (llProduct == null) break missingId;
                id = R.id.ll_productType;
                LinearLayout llProductType = rootView.findViewById(id);
                if (llProductType == null) break missingId;
                id = R.id.ll_right;
                LinearLayout llRight = rootView.findViewById(id);
                if (llRight == null) break missingId;
                id = R.id.ll_top_right;
                LinearLayout llTopRight = rootView.findViewById(id);
                if (llTopRight == null) break missingId;
                id = R.id.lockIv;
                ImageView lockIv = rootView.findViewById(id);
                if (lockIv == null) break missingId;
                id = R.id.memberInfoView;
                VipSimpleView memberInfoView = rootView.findViewById(id);
                if (memberInfoView == null) break missingId;
                id = R.id.pinnedListView;
                PinnedHeaderListView pinnedListView = rootView.findViewById(id);
                if (pinnedListView == null) break missingId;
                id = R.id.remainStr;
                TextView remainStr = rootView.findViewById(id);
                if (remainStr == null) break missingId;
                id = R.id.rl_right_middle;
                RelativeLayout rlRightMiddle = rootView.findViewById(id);
                if (rlRightMiddle == null) break missingId;
                id = R.id.rl_right_top;
                ConstraintLayout rlRightTop = rootView.findViewById(id);
                if (rlRightTop == null) break missingId;
                id = R.id.rl_search;
                RelativeLayout rlSearch = rootView.findViewById(id);
                if (rlSearch == null) break missingId;
                id = R.id.rl_search_product;
                RelativeLayout rlSearchProduct = rootView.findViewById(id);
                if (rlSearchProduct == null) break missingId;
                // A non-ConstraintLayout root fails at this cast, after the lookups above have all
                // passed.
                ConstraintLayout rootView_id = (ConstraintLayout) rootView;
                id = R.id.searchEmptyVew;
                NoDataView searchEmptyVew = rootView.findViewById(id);
                if (searchEmptyVew == null) break missingId;
                id = R.id.sectionHeaderBar;
                LinearLayout sectionHeaderBar = rootView.findViewById(id);
                if (sectionHeaderBar == null) break missingId;
                id = R.id.settingIv;
                ImageView settingIv = rootView.findViewById(id);
                if (settingIv == null) break missingId;
                id = R.id.stickyExpandView;
                FyExpandTopTabView stickyExpandView = rootView.findViewById(id);
                if (stickyExpandView == null) break missingId;
                id = R.id.tv_desk_name;
                TextView tvDeskName = rootView.findViewById(id);
                if (tvDeskName == null) break missingId;
                id = R.id.tv_meal_period_name;
                TextView tvMealPeriodName = rootView.findViewById(id);
                if (tvMealPeriodName == null) break missingId;
                id = R.id.tv_meal_period_remain;
                TextView tvMealPeriodRemain = rootView.findViewById(id);
                if (tvMealPeriodRemain == null) break missingId;
                id = R.id.tv_member;
                TextView tvMember = rootView.findViewById(id);
                if (tvMember == null) break missingId;
                id = R.id.unitTv;
                TextView unitTv = rootView.findViewById(id);
                // Last required lookup. Reaching the return means every id above was found, so no
                // constructor argument is null.
                if (unitTv == null) break missingId;

                // The first argument fills rootView_ and rootView_id fills rootView, so both
                // fields point to the same view.
                return new ActivityProductListPadJpBinding((ConstraintLayout) rootView,
                        binding_bottomRL, centerLine, couponView, etSearch, guideline5,
                        imgChangeDeskTag, imgSearchBack, ivHome, ivSearch, ivShowMenu,
                        jpCartCollapseBtn, jpCartCollapsedCountTv, jpCartCollapsedEntry,
                        jpCartPanelRoot, jpCategoryRecyclerView, langIv, languageTv,
                        listSearchView, llCallAssit, llDesk, llLanguageChange, llLeft,
                        llMealPeriodCountdown, llMember, llProduct, llProductType, llRight,
                        llTopRight, lockIv, memberInfoView, pinnedListView, remainStr,
                        rlRightMiddle, rlRightTop, rlSearch, rlSearchProduct, rootView_id,
                        searchEmptyVew, sectionHeaderBar, settingIv, stickyExpandView,
                        tvDeskName, tvMealPeriodName, tvMealPeriodRemain, tvMember, unitTv);
            }
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // yields a name of the form package:id/entry, ending in id/unitTv when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting as an unchecked NullPointerException needs no throws clause and surfaces the
        // problem at bind time rather than at a later use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
