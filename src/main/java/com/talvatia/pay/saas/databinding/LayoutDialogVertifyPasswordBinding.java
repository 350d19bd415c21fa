/*
 * Binds the layout_dialog_vertify_password tree, exposing its button, password EditText, the
 * account and password rows with their icons, the close image, the account text and the title.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up each of
 * the nine required children in a fixed order and builds the binding only when all of them are
 * found. Callers then reach every view through these final fields instead of searching the tree
 * again.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogVertifyPasswordBinding implements ViewBinding {
  /**
   * Always the same view that was passed to bind, cast to RelativeLayout; a top-level element of
   * another type makes bind throw ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button btVertify;

  public final EditText etPass;

  public final ImageView imgAccount;

  public final ImageView imgClose;

  public final ImageView imgPassword;

  public final RelativeLayout rlAccount;

  public final RelativeLayout rlPassword;

  public final TextView tvAccount;

  public final TextView tvTitle;

  private LayoutDialogVertifyPasswordBinding(RelativeLayout rootView, Button btVertify,
      EditText etPass, ImageView imgAccount, ImageView imgClose, ImageView imgPassword,
      RelativeLayout rlAccount, RelativeLayout rlPassword, TextView tvAccount, TextView tvTitle) {
    this.rootView = rootView;
    this.btVertify = btVertify;
    this.etPass = etPass;
    this.imgAccount = imgAccount;
    this.imgClose = imgClose;
    this.imgPassword = imgPassword;
    this.rlAccount = rlAccount;
    this.rlPassword = rlPassword;
    this.tvAccount = tvAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogVertifyPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogVertifyPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root instead of the parent, while a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_dialog_vertify_password, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; inflate(inflater) never reaches here because it passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogVertifyPasswordBinding bind(View rootView) {
    int id;
    // The nine lookups run in field order. The first one that returns null breaks out with id
    // still holding its ID, so if et_pass and tv_title are both absent, et_pass is reported and
    // the remaining views are not checked.
    missingId: {
      id = R.id.bt_vertify;
      Button btVertify = rootView.findViewById(id);
      if (btVertify == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = rootView.findViewById(id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = rootView.findViewById(id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine views were found, so no field of the binding is null.
      return new LayoutDialogVertifyPasswordBinding((RelativeLayout) rootView, btVertify, etPass,
          imgAccount, imgClose, imgPassword, rlAccount, rlPassword, tvAccount, tvTitle);
    }
    // Converts the ID held in id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
