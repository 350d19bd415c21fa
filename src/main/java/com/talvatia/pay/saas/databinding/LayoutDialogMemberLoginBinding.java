/*
 * Binds a dialog layout with a RelativeLayout root to nine views: two LinearLayout containers, a
 * button, two EditText fields, two image views, a TextView and a PhoneAreaCodeTextView. Every
 * instance is built in bind, reached directly or from either inflate overload. bind requires each
 * of those ids to resolve under the root before it constructs the object. A missing view stops
 * binding at once with an exception naming its resource, so code using the fields can rely on them
 * being present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

public final class LayoutDialogMemberLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llCode;

  /**
   * bind assigns findViewById's generic result to this declared type. A view with this id but of
   * another class would throw ClassCastException there.
   */
  @NonNull
  public final PhoneAreaCodeTextView phoneAreaView;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private LayoutDialogMemberLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull Button btLogin, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull ImageView imgClose, @NonNull ImageView imgTop,
      @NonNull LinearLayout llCode, @NonNull PhoneAreaCodeTextView phoneAreaView,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btLogin = btLogin;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.llCode = llCode;
    this.phoneAreaView = phoneAreaView;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMemberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a binding whose root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_member_login, parent, false);
    if (attachToParent) {
      // parent is dereferenced only in this branch, so a null parent is allowed only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMemberLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The containers accountLayout and llCode are looked up like any leaf view. findViewById
    // searches the whole tree under the root, so nesting depth does not matter.
    missingId: {
      id = R.id.account_layout;
      LinearLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.phoneAreaView;
      PhoneAreaCodeTextView phoneAreaView = rootView.findViewById(id);
      if (phoneAreaView == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      return new LayoutDialogMemberLoginBinding((RelativeLayout) rootView, accountLayout, btLogin,
          etAccount, etCode, imgClose, imgTop, llCode, phoneAreaView, tvSendCode);
    }
    // For instance, a layout lacking ll_code but holding the six views looked up before it reports
    // R.id.ll_code here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
