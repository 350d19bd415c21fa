/*
 * Binds the product list screen's layout. It holds a title area, a search area with its own list
 * and empty view, product type and product grid RecyclerViews inside a SmartRefreshLayout, and
 * several action and overlay containers. inflate hands the inflated root to bind, and a tree
 * inflated elsewhere can go straight to bind. bind checks 32 children by ID in alphabetical order
 * of field name and throws at the first absent one. It also fills a public rootView field from the
 * root itself, so one ConstraintLayout is reachable both as getRoot() and as rootView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout addProductFy;

  /**
   * Both bottom layout fields are typed as plain View, so the layout may use any widget class
   * under these IDs.
   */
  @NonNull
  public final View addProductManagerBottomLayout;

  @NonNull
  public final View addProductManagerBottomLayout1;

  @NonNull
  public final RelativeLayout addTypeFy;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout bacthSettingRl;

  @NonNull
  public final NoDataView emptyGoodsDataView;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final RelativeLayout handIv;

  @NonNull
  public final FrameLayout loaddingView;

  @NonNull
  public final LinearLayout mainProductLy;

  @NonNull
  public final VipSimpleView memberInfoView;

  @NonNull
  public final View noView;

  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RecyclerView productTypeListView;

  @NonNull
  public final FrameLayout reTopViewLl;

  @NonNull
  public final EditText redIntEt;

  /**
   * Not found by lookup: bind sets it from the root passed in, so it is the same instance as
   * getRoot() and not a child of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final NoDataView searchEmptyVew;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final FrameLayout searchProductLy;

  @NonNull
  public final TextView sortBtn;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView titleMemberTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView topTypeNameTv;

  @NonNull
  public final View viewSearchEditBg;

  /**
   * Private so instances come only from bind, after every argument has been checked non-null. The
   * first and nineteenth parameters receive the same object from bind.
   */
  private FragmentProductListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout addProductFy, @NonNull View addProductManagerBottomLayout,
      @NonNull View addProductManagerBottomLayout1, @NonNull RelativeLayout addTypeFy,
      @NonNull FrameLayout backBtn, @NonNull RelativeLayout bacthSettingRl,
      @NonNull NoDataView emptyGoodsDataView, @NonNull FyExpandTopTabView expandView,
      @NonNull RelativeLayout handIv, @NonNull FrameLayout loaddingView,
      @NonNull LinearLayout mainProductLy, @NonNull VipSimpleView memberInfoView,
      @NonNull View noView, @NonNull RecyclerView productGridView,
      @NonNull RecyclerView productTypeListView, @NonNull FrameLayout reTopViewLl,
      @NonNull EditText redIntEt, @NonNull ConstraintLayout rootView, @NonNull ImageView scanIv,
      @NonNull NoDataView searchEmptyVew, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull ConstraintLayout searchLayout, @NonNull RecyclerView searchListView,
      @NonNull FrameLayout searchProductLy, @NonNull TextView sortBtn,
      @NonNull SmartRefreshLayout srf, @NonNull TextView titleMemberTv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout, @NonNull TextView topTypeNameTv,
      @NonNull View viewSearchEditBg) {
    this.rootView_ = rootView_;
    this.addProductFy = addProductFy;
    this.addProductManagerBottomLayout = addProductManagerBottomLayout;
    this.addProductManagerBottomLayout1 = addProductManagerBottomLayout1;
    this.addTypeFy = addTypeFy;
    this.backBtn = backBtn;
    this.bacthSettingRl = bacthSettingRl;
    this.emptyGoodsDataView = emptyGoodsDataView;
    this.expandView = expandView;
    this.handIv = handIv;
    this.loaddingView = loaddingView;
    this.mainProductLy = mainProductLy;
    this.memberInfoView = memberInfoView;
    this.noView = noView;
    this.productGridView = productGridView;
    this.productTypeListView = productTypeListView;
    this.reTopViewLl = reTopViewLl;
    this.redIntEt = redIntEt;
    this.rootView = rootView;
    this.scanIv = scanIv;
    this.searchEmptyVew = searchEmptyVew;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.searchListView = searchListView;
    this.searchProductLy = searchProductLy;
    this.sortBtn = sortBtn;
    this.srf = srf;
    this.titleMemberTv = titleMemberTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.topTypeNameTv = topTypeNameTv;
    this.viewSearchEditBg = viewSearchEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached root with no parent-derived layout params;
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root and not the parent.
    // Any attachment is done by the step below.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the parent must be non-null then, as it is used
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it holds the ID of the first required view that
    // could not be found.
    int id;
    missingId: {
      // Order matters only for reporting: the first absent view in this sequence is named, and
      // later ones are never checked.
      id = R.id.addProductFy;
      FrameLayout addProductFy = rootView.findViewById(id);
      if (addProductFy == null) {
        break missingId;
      }

      id = R.id.addProductManagerBottomLayout;
      View addProductManagerBottomLayout = rootView.findViewById(id);
      if (addProductManagerBottomLayout == null) {
        break missingId;
      }

      id = R.id.addProductManagerBottomLayout1;
      View addProductManagerBottomLayout1 = rootView.findViewById(id);
      if (addProductManagerBottomLayout1 == null) {
        break missingId;
      }

      id = R.id.addTypeFy;
      RelativeLayout addTypeFy = rootView.findViewById(id);
      if (addTypeFy == null) {
        break missingId;
      }

      id = R.id.backBtn;
      FrameLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bacthSettingRl;
      RelativeLayout bacthSettingRl = rootView.findViewById(id);
      if (bacthSettingRl == null) {
        break missingId;
      }

      id = R.id.emptyGoodsDataView;
      NoDataView emptyGoodsDataView = rootView.findViewById(id);
      if (emptyGoodsDataView == null) {
        break missingId;
      }

      id = R.id.expandView;
      // The generic findViewById casts to FyExpandTopTabView on assignment. A view of another type
      // under this ID fails with ClassCastException rather than the missing-view path.
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.handIv;
      RelativeLayout handIv = rootView.findViewById(id);
      if (handIv == null) {
        break missingId;
      }

      id = R.id.loaddingView;
      FrameLayout loaddingView = rootView.findViewById(id);
      if (loaddingView == null) {
        break missingId;
      }

      id = R.id.mainProductLy;
      LinearLayout mainProductLy = rootView.findViewById(id);
      if (mainProductLy == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      VipSimpleView memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.noView;
      View noView = rootView.findViewById(id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.productGridView;
      RecyclerView productGridView = rootView.findViewById(id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.productTypeListView;
      RecyclerView productTypeListView = rootView.findViewById(id);
      if (productTypeListView == null) {
        break missingId;
      }

      id = R.id.reTopViewLl;
      FrameLayout reTopViewLl = rootView.findViewById(id);
      if (reTopViewLl == null) {
        break missingId;
      }

      id = R.id.redIntEt;
      EditText redIntEt = rootView.findViewById(id);
      if (redIntEt == null) {
        break missingId;
      }

      // The public rootView field is taken from the root itself, so this step cannot hit the
      // missing-view path. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rootView_1 = (ConstraintLayout) rootView;

      id = R.id.scanIv;
      ImageView scanIv = rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchEmptyVew;
      NoDataView searchEmptyVew = rootView.findViewById(id);
      if (searchEmptyVew == null) {
        break missingId;
      }

      // Some IDs are snake_case while the fields are camelCase, for example search_et feeding
      // searchEt. A maintainer renaming an ID in the layout must change the name used here.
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

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchListView;
      RecyclerView searchListView = rootView.findViewById(id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.searchProductLy;
      FrameLayout searchProductLy = rootView.findViewById(id);
      if (searchProductLy == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      TextView sortBtn = rootView.findViewById(id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.srf;
      // SmartRefreshLayout is the third-party pull-to-refresh container. Only its presence is
      // checked here; no refresh behaviour is set up in this class.
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleMemberTv;
      TextView titleMemberTv = rootView.findViewById(id);
      if (titleMemberTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topTypeNameTv;
      TextView topTypeNameTv = rootView.findViewById(id);
      if (topTypeNameTv == null) {
        break missingId;
      }

      id = R.id.view_search_edit_bg;
      View viewSearchEditBg = rootView.findViewById(id);
      if (viewSearchEditBg == null) {
        break missingId;
      }

      // The root is cast twice, once for getRoot and once as rootView_1, so both constructor slots
      // receive the same instance.
      return new FragmentProductListBinding((ConstraintLayout) rootView, addProductFy,
          addProductManagerBottomLayout, addProductManagerBottomLayout1, addTypeFy, backBtn,
          bacthSettingRl, emptyGoodsDataView, expandView, handIv, loaddingView, mainProductLy,
          memberInfoView, noView, productGridView, productTypeListView, reTopViewLl, redIntEt,
          rootView_1, scanIv, searchEmptyVew, searchEt, searchIv, searchLayout, searchListView,
          searchProductLy, sortBtn, srf, titleMemberTv, titleTv, topLayout, topTypeNameTv,
          viewSearchEditBg);
    }
    // Example: if every view up to sortBtn is present but srf is missing, id stays at R.id.srf.
    // The exception names that resource, and the later views from titleMemberTv on are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
