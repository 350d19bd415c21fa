/*
 * Binds the activity_main_pad layout. inflate loads the layout and passes its root to bind, which
 * looks up twenty-seven child views by id and stores them in public final fields alongside the
 * RelativeLayout root. The lookups run in a fixed order and stop at the first id that findViewById
 * cannot resolve, so a binding is only ever built with every view present. Callers can inflate
 * through this class or pass an already inflated view to bind, and both paths end in the same
 * checks. Once built, the binding holds no other state, and its fields never change.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

/**
 * Holds references into one specific inflated view tree, so each inflation needs its own binding
 * instance.
 */
public final class ActivityMainPadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Banner widget from the com.youth.banner package. A view with this id of another
   * class makes the assignment in bind throw ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout llDefaultActionContainer;

  @NonNull
  public final LinearLayout llJpActionContainer;

  @NonNull
  public final LinearLayout llJpLangCn;

  @NonNull
  public final LinearLayout llJpLangEn;

  @NonNull
  public final LinearLayout llJpLangJa;

  @NonNull
  public final LinearLayout llJpService;

  @NonNull
  public final LinearLayout llJpSetting;

  @NonNull
  public final LinearLayout llJpStart;

  @NonNull
  public final LinearLayout llJpTableBind;

  @NonNull
  public final LinearLayout llJpUpdateProduct;

  @NonNull
  public final LinearLayout llSelfService;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final LinearLayout llTableBind;

  @NonNull
  public final LinearLayout llUpdateProduct;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Found in bind under the id rl_default_banner; only the field name is camel-cased, so a search
   * of the layout needs the underscored form.
   */
  @NonNull
  public final RelativeLayout rlDefaultBanner;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Found in bind under the id tv_choice_desk, by the same underscore-to-camel-case naming as
   * rlDefaultBanner.
   */
  @NonNull
  public final TextView tvChoiceDesk;

  @NonNull
  public final TextView tvCurrentDesk;

  @NonNull
  public final TextView tvDateWeek;

  @NonNull
  public final TextView tvJpServiceModel;

  @NonNull
  public final TextView tvServiceModel;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself does no null checks and only copies references.
   */
  private ActivityMainPadBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull LinearLayout llDefaultActionContainer, @NonNull LinearLayout llJpActionContainer,
      @NonNull LinearLayout llJpLangCn, @NonNull LinearLayout llJpLangEn,
      @NonNull LinearLayout llJpLangJa, @NonNull LinearLayout llJpService,
      @NonNull LinearLayout llJpSetting, @NonNull LinearLayout llJpStart,
      @NonNull LinearLayout llJpTableBind, @NonNull LinearLayout llJpUpdateProduct,
      @NonNull LinearLayout llSelfService, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llStart, @NonNull LinearLayout llTable,
      @NonNull LinearLayout llTableBind, @NonNull LinearLayout llUpdateProduct,
      @NonNull LinearLayout rightView, @NonNull RelativeLayout rlDefaultBanner,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvChoiceDesk,
      @NonNull TextView tvCurrentDesk, @NonNull TextView tvDateWeek,
      @NonNull TextView tvJpServiceModel, @NonNull TextView tvServiceModel,
      @NonNull TextView tvShopName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.llDefaultActionContainer = llDefaultActionContainer;
    this.llJpActionContainer = llJpActionContainer;
    this.llJpLangCn = llJpLangCn;
    this.llJpLangEn = llJpLangEn;
    this.llJpLangJa = llJpLangJa;
    this.llJpService = llJpService;
    this.llJpSetting = llJpSetting;
    this.llJpStart = llJpStart;
    this.llJpTableBind = llJpTableBind;
    this.llJpUpdateProduct = llJpUpdateProduct;
    this.llSelfService = llSelfService;
    this.llSetting = llSetting;
    this.llStart = llStart;
    this.llTable = llTable;
    this.llTableBind = llTableBind;
    this.llUpdateProduct = llUpdateProduct;
    this.rightView = rightView;
    this.rlDefaultBanner = rlDefaultBanner;
    this.rlTop = rlTop;
    this.tvChoiceDesk = tvChoiceDesk;
    this.tvCurrentDesk = tvCurrentDesk;
    this.tvDateWeek = tvDateWeek;
    this.tvJpServiceModel = tvJpServiceModel;
    this.tvServiceModel = tvServiceModel;
    this.tvShopName = tvShopName;
    this.tvTime = tvTime;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root
   * element's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityMainPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root.
    // attachToRoot stays false here, and any attachment happens explicitly just below.
    View root = inflater.inflate(R.layout.activity_main_pad, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly. The view is attached before bind runs, and bind's lookups do not depend on
      // attachment.
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share bind's missing-view handling.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, whether or not it came from inflate.
   * The view passed in must itself be a RelativeLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMainPadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw below, with id still set to the id that failed.
    missingId: {
      // id is reassigned before every lookup so that, whenever a break happens, it names exactly
      // the view that was not found.
      id = R.id.bannerView;
      // findViewById searches rootView and all its descendants and returns the first match
      // depth-first. If an id were duplicated in the tree, the earlier view in that traversal
      // would be the one bound.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.llDefaultActionContainer;
      LinearLayout llDefaultActionContainer = rootView.findViewById(id);
      if (llDefaultActionContainer == null) {
        break missingId;
      }

      id = R.id.llJpActionContainer;
      LinearLayout llJpActionContainer = rootView.findViewById(id);
      if (llJpActionContainer == null) {
        break missingId;
      }

      id = R.id.llJpLangCn;
      LinearLayout llJpLangCn = rootView.findViewById(id);
      if (llJpLangCn == null) {
        break missingId;
      }

      // Example: if the layout lacks llJpLangEn, the five lookups before it succeed and the break
      // fires here with id equal to R.id.llJpLangEn. The exception message then ends with that
      // id's resource name, and the later ids are never checked.
      id = R.id.llJpLangEn;
      LinearLayout llJpLangEn = rootView.findViewById(id);
      if (llJpLangEn == null) {
        break missingId;
      }

      id = R.id.llJpLangJa;
      LinearLayout llJpLangJa = rootView.findViewById(id);
      if (llJpLangJa == null) {
        break missingId;
      }

      id = R.id.llJpService;
      LinearLayout llJpService = rootView.findViewById(id);
      if (llJpService == null) {
        break missingId;
      }

      id = R.id.llJpSetting;
      LinearLayout llJpSetting = rootView.findViewById(id);
      if (llJpSetting == null) {
        break missingId;
      }

      id = R.id.llJpStart;
      LinearLayout llJpStart = rootView.findViewById(id);
      if (llJpStart == null) {
        break missingId;
      }

      id = R.id.llJpTableBind;
      LinearLayout llJpTableBind = rootView.findViewById(id);
      if (llJpTableBind == null) {
        break missingId;
      }

      id = R.id.llJpUpdateProduct;
      LinearLayout llJpUpdateProduct = rootView.findViewById(id);
      if (llJpUpdateProduct == null) {
        break missingId;
      }

      id = R.id.llSelfService;
      LinearLayout llSelfService = rootView.findViewById(id);
      if (llSelfService == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.llTable;
      LinearLayout llTable = rootView.findViewById(id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.llTableBind;
      LinearLayout llTableBind = rootView.findViewById(id);
      if (llTableBind == null) {
        break missingId;
      }

      id = R.id.llUpdateProduct;
      LinearLayout llUpdateProduct = rootView.findViewById(id);
      if (llUpdateProduct == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      // The id here is rl_default_banner, not rlDefaultBanner, so renaming the field alone would
      // not change which view is found.
      id = R.id.rl_default_banner;
      RelativeLayout rlDefaultBanner = rootView.findViewById(id);
      if (rlDefaultBanner == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_choice_desk;
      TextView tvChoiceDesk = rootView.findViewById(id);
      if (tvChoiceDesk == null) {
        break missingId;
      }

      id = R.id.tvCurrentDesk;
      TextView tvCurrentDesk = rootView.findViewById(id);
      if (tvCurrentDesk == null) {
        break missingId;
      }

      id = R.id.tvDateWeek;
      TextView tvDateWeek = rootView.findViewById(id);
      if (tvDateWeek == null) {
        break missingId;
      }

      id = R.id.tvJpServiceModel;
      TextView tvJpServiceModel = rootView.findViewById(id);
      if (tvJpServiceModel == null) {
        break missingId;
      }

      id = R.id.tvServiceModel;
      TextView tvServiceModel = rootView.findViewById(id);
      if (tvServiceModel == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view. Many adjacent parameters share
      // the type LinearLayout or TextView, so a swapped argument would still compile but wire the
      // wrong view to a field; the order must match the constructor exactly.
      return new ActivityMainPadBinding((RelativeLayout) rootView, bannerView,
          llDefaultActionContainer, llJpActionContainer, llJpLangCn, llJpLangEn, llJpLangJa,
          llJpService, llJpSetting, llJpStart, llJpTableBind, llJpUpdateProduct, llSelfService,
          llSetting, llStart, llTable, llTableBind, llUpdateProduct, rightView, rlDefaultBanner,
          rlTop, tvChoiceDesk, tvCurrentDesk, tvDateWeek, tvJpServiceModel, tvServiceModel,
          tvShopName, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate get either a complete
    // binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
