/*
 * Binds the account info layout, whose root is a RelativeLayout, to thirteen typed view fields.
 * The inflate methods create the tree from R.layout.fragment_account_info and always finish in
 * bind. bind finds each child by ID, checks it for null and builds the instance through the
 * private constructor. Once built, the fields point into the tree returned by getRoot and are
 * never reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout root must be that type or
   * binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAccoutInfoLogOff;

  @NonNull
  public final Button btAccoutInfoSync;

  @NonNull
  public final ImageView imgSettingBind;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlSettingBind;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppsn;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final TextView tvOpenHouseTime;

  @NonNull
  public final TextView tvPadAppsn;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTermName;

  private FragmentAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAccoutInfoLogOff, @NonNull Button btAccoutInfoSync,
      @NonNull ImageView imgSettingBind, @NonNull LinearLayout llBottom,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlSettingBind,
      @NonNull TextView tvAddress, @NonNull TextView tvAppsn, @NonNull TextView tvCashierName,
      @NonNull TextView tvOpenHouseTime, @NonNull TextView tvPadAppsn, @NonNull TextView tvShopName,
      @NonNull TextView tvTermName) {
    this.rootView = rootView;
    this.btAccoutInfoLogOff = btAccoutInfoLogOff;
    this.btAccoutInfoSync = btAccoutInfoSync;
    this.imgSettingBind = imgSettingBind;
    this.llBottom = llBottom;
    this.nestedScrollView = nestedScrollView;
    this.rlSettingBind = rlSettingBind;
    this.tvAddress = tvAddress;
    this.tvAppsn = tvAppsn;
    this.tvCashierName = tvCashierName;
    this.tvOpenHouseTime = tvOpenHouseTime;
    this.tvPadAppsn = tvPadAppsn;
    this.tvShopName = tvShopName;
    this.tvTermName = tvTermName;
  }

  /**
   * The view to attach or return from the fragment. Every public field is a descendant of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a tree with no parent, so the root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the attach step calls addView on
   * it without a check.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the returned view is the layout
    // root itself and is what bind receives. The parent is used only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if any of the thirteen IDs is absent from rootView's subtree,
   * and with ClassCastException if a found view is not the expected type.
   */
  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block early. The ID stored just before it then identifies
    // the culprit for the message below.
    missingId: {
      // Checks run top to bottom and stop at the first miss. If bt_accout_info_log_off and
      // bt_accout_info_sync are present but img_setting_bind is not, id ends as
      // R.id.img_setting_bind and nothing after it is looked up.
      id = R.id.bt_accout_info_log_off;
      Button btAccoutInfoLogOff = (Button) rootView.findViewById(id);
      if (btAccoutInfoLogOff == null) {
        break missingId;
      }

      id = R.id.bt_accout_info_sync;
      Button btAccoutInfoSync = (Button) rootView.findViewById(id);
      if (btAccoutInfoSync == null) {
        break missingId;
      }

      id = R.id.img_setting_bind;
      ImageView imgSettingBind = (ImageView) rootView.findViewById(id);
      if (imgSettingBind == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_setting_bind;
      RelativeLayout rlSettingBind = (RelativeLayout) rootView.findViewById(id);
      if (rlSettingBind == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_appsn;
      TextView tvAppsn = (TextView) rootView.findViewById(id);
      if (tvAppsn == null) {
        break missingId;
      }

      id = R.id.tv_cashier_name;
      TextView tvCashierName = (TextView) rootView.findViewById(id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tv_open_house_time;
      TextView tvOpenHouseTime = (TextView) rootView.findViewById(id);
      if (tvOpenHouseTime == null) {
        break missingId;
      }

      id = R.id.tv_pad_appsn;
      TextView tvPadAppsn = (TextView) rootView.findViewById(id);
      if (tvPadAppsn == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_term_name;
      TextView tvTermName = (TextView) rootView.findViewById(id);
      if (tvTermName == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded.
      return new FragmentAccountInfoBinding((RelativeLayout) rootView, btAccoutInfoLogOff,
          btAccoutInfoSync, imgSettingBind, llBottom, nestedScrollView, rlSettingBind, tvAddress,
          tvAppsn, tvCashierName, tvOpenHouseTime, tvPadAppsn, tvShopName, tvTermName);
    }
    // Converts the failing ID to a package:type/entry name so the error shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers can rely on a non-null binding or a thrown
    // error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
