/*
 * Binds the activity_login layout by holding its RelativeLayout root and a typed, non-null
 * reference to each of its twenty-three id-carrying views, among them a TitleBarView and a Banner.
 * inflate builds the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * finds each view in turn and then either builds the immutable binding through the private
 * constructor or throws with the name of the first missing id. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.youth.banner.Banner;

/**
 * Instances come only from inflate or bind, since the constructor is private and every field is
 * final.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AutoCompleteTextView, so its suggestion methods are reachable without a further cast.
   */
  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final TextView appIntoTv;

  /**
   * A view class from an imported package outside the app; bind casts to it directly, so the view
   * with id banner must be that class or a subclass.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final TextView buildTypeTv;

  @NonNull
  public final TextView changeLaTv;

  @NonNull
  public final TextView currentLaTv;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgDefaultLogo;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgPasswordCanSee;

  @NonNull
  public final ImageView imgSaveAccountPassword;

  @NonNull
  public final ImageView imgSaveUserAgreement;

  /**
   * Found by id like the other views and cast to TitleBarView, so the view that carries
   * include_title_bar_layout must itself be a TitleBarView.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout llLanguageChange;

  @NonNull
  public final LinearLayout llRemberPass;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final TextView userPrivacyTv;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView account, @NonNull TextView appIntoTv, @NonNull Banner banner,
      @NonNull Button btLogin, @NonNull TextView buildTypeTv, @NonNull TextView changeLaTv,
      @NonNull TextView currentLaTv, @NonNull EditText etPass, @NonNull ImageView imgAccount,
      @NonNull ImageView imgDefaultLogo, @NonNull ImageView imgPassword,
      @NonNull ImageView imgPasswordCanSee, @NonNull ImageView imgSaveAccountPassword,
      @NonNull ImageView imgSaveUserAgreement, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull LinearLayout llLanguageChange, @NonNull LinearLayout llRemberPass,
      @NonNull LinearLayout llUserAgreement, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlPassword, @NonNull TextView tvName, @NonNull TextView userAgreementTv,
      @NonNull TextView userPrivacyTv) {
    this.rootView = rootView;
    this.account = account;
    this.appIntoTv = appIntoTv;
    this.banner = banner;
    this.btLogin = btLogin;
    this.buildTypeTv = buildTypeTv;
    this.changeLaTv = changeLaTv;
    this.currentLaTv = currentLaTv;
    this.etPass = etPass;
    this.imgAccount = imgAccount;
    this.imgDefaultLogo = imgDefaultLogo;
    this.imgPassword = imgPassword;
    this.imgPasswordCanSee = imgPasswordCanSee;
    this.imgSaveAccountPassword = imgSaveAccountPassword;
    this.imgSaveUserAgreement = imgSaveUserAgreement;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.llLanguageChange = llLanguageChange;
    this.llRemberPass = llRemberPass;
    this.llUserAgreement = llUserAgreement;
    this.rlAccount = rlAccount;
    this.rlPassword = rlPassword;
    this.tvName = tvName;
    this.userAgreementTv = userAgreementTv;
    this.userPrivacyTv = userPrivacyTv;
  }

  /**
   * Returns exactly the view passed to bind, not any parent it was attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller is responsible for putting
   * getRoot() on screen.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater so the root gets layout parameters suited to it. Attaching is
   * always false here, so the inflater returns the layout root rather than parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each field name is the camelCase form of its resource id, while the ids themselves mix styles;
   * for example, R.id.img_password_can_see fills imgPasswordCanSee and R.id.tvName fills tvName. A
   * view found with the wrong class throws ClassCastException at its cast.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the alphabetical order of the field names, and id is set before each one, so
    // when several views are missing only the earliest in that order is reported.
    missingId: {
      id = R.id.account;
      AutoCompleteTextView account = (AutoCompleteTextView) rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.appIntoTv;
      TextView appIntoTv = (TextView) rootView.findViewById(id);
      if (appIntoTv == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = (Button) rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.buildTypeTv;
      TextView buildTypeTv = (TextView) rootView.findViewById(id);
      if (buildTypeTv == null) {
        break missingId;
      }

      id = R.id.changeLaTv;
      TextView changeLaTv = (TextView) rootView.findViewById(id);
      if (changeLaTv == null) {
        break missingId;
      }

      id = R.id.currentLaTv;
      TextView currentLaTv = (TextView) rootView.findViewById(id);
      if (currentLaTv == null) {
        break missingId;
      }

      // Example: with every view present except et_pass, the first seven lookups succeed, id is
      // set to R.id.et_pass, the null check breaks out, and the exception message ends with the
      // entry name et_pass.
      id = R.id.et_pass;
      EditText etPass = (EditText) rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = (ImageView) rootView.findViewById(id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.img_default_logo;
      ImageView imgDefaultLogo = (ImageView) rootView.findViewById(id);
      if (imgDefaultLogo == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = (ImageView) rootView.findViewById(id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_password_can_see;
      ImageView imgPasswordCanSee = (ImageView) rootView.findViewById(id);
      if (imgPasswordCanSee == null) {
        break missingId;
      }

      id = R.id.img_save_account_password;
      ImageView imgSaveAccountPassword = (ImageView) rootView.findViewById(id);
      if (imgSaveAccountPassword == null) {
        break missingId;
      }

      id = R.id.img_save_user_agreement;
      ImageView imgSaveUserAgreement = (ImageView) rootView.findViewById(id);
      if (imgSaveUserAgreement == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = (TitleBarView) rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.llLanguageChange;
      LinearLayout llLanguageChange = (LinearLayout) rootView.findViewById(id);
      if (llLanguageChange == null) {
        break missingId;
      }

      id = R.id.ll_rember_pass;
      LinearLayout llRemberPass = (LinearLayout) rootView.findViewById(id);
      if (llRemberPass == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = (LinearLayout) rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = (RelativeLayout) rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = (RelativeLayout) rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userAgreementTv;
      TextView userAgreementTv = (TextView) rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.userPrivacyTv;
      TextView userPrivacyTv = (TextView) rootView.findViewById(id);
      if (userPrivacyTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root is cast here, so a root
      // that is not a RelativeLayout throws ClassCastException at this point.
      return new ActivityLoginBinding((RelativeLayout) rootView, account, appIntoTv, banner,
          btLogin, buildTypeTv, changeLaTv, currentLaTv, etPass, imgAccount, imgDefaultLogo,
          imgPassword, imgPasswordCanSee, imgSaveAccountPassword, imgSaveUserAgreement,
          includeTitleBarLayout, llLanguageChange, llRemberPass, llUserAgreement, rlAccount,
          rlPassword, tvName, userAgreementTv, userPrivacyTv);
    }
    // The integer id is turned into its package:type/entry resource name so that the message
    // identifies the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
