/*
 * Gives typed access to the system setting layout: check-update and upload-error buttons, a
 * version name label, and user agreement and privacy entries in a bottom area. inflate builds
 * R.layout.fragment_system_setting and passes the root to bind. bind resolves all seven views in a
 * fixed order and throws on the first absent one, so a returned binding holds no nulls.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentSystemSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from R.id.bt_check_update. The snake_case resource names map to camelCase fields here,
   * while userAgreementTv and userPrivacyTv keep the same spelling in both.
   */
  @NonNull
  public final Button btCheckUpdate;

  @NonNull
  public final Button btUploadError;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * bind only finds this label; it does not set any version text.
   */
  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final TextView userPrivacyTv;

  private FragmentSystemSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCheckUpdate, @NonNull Button btUploadError,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llUserAgreement,
      @NonNull TextView tvVersionName, @NonNull TextView userAgreementTv,
      @NonNull TextView userPrivacyTv) {
    this.rootView = rootView;
    this.btCheckUpdate = btCheckUpdate;
    this.btUploadError = btUploadError;
    this.llBottom = llBottom;
    this.llUserAgreement = llUserAgreement;
    this.tvVersionName = tvVersionName;
    this.userAgreementTv = userAgreementTv;
    this.userPrivacyTv = userPrivacyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // adding it. With attachToParent true, the next line adds it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if ll_user_agreement is absent, the fourth lookup breaks with id equal to
    // R.id.ll_user_agreement, and the last three views are never searched.
    missingId: {
      id = R.id.bt_check_update;
      Button btCheckUpdate = rootView.findViewById(id);
      if (btCheckUpdate == null) {
        break missingId;
      }

      id = R.id.bt_upload_error;
      Button btUploadError = rootView.findViewById(id);
      if (btUploadError == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.userAgreementTv;
      TextView userAgreementTv = rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.userPrivacyTv;
      TextView userPrivacyTv = rootView.findViewById(id);
      if (userPrivacyTv == null) {
        break missingId;
      }

      // Runs only when all seven views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentSystemSettingBinding((RelativeLayout) rootView, btCheckUpdate,
          btUploadError, llBottom, llUserAgreement, tvVersionName, userAgreementTv, userPrivacyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
