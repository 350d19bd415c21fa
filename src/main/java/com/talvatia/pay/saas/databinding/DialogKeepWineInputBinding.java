/*
 * Holds the views of the dialog_keep_wine_input layout, whose root is a RelativeLayout, in
 * fourteen final fields. inflate produces the tree and bind checks each child in a fixed order.
 * bind constructs the binding only when all fourteen children are present; otherwise it throws
 * with the resource name of the first missing id. keepWineLy is looked up by id like the other
 * children, while the root is only cast.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogKeepWineInputBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout, returned by getRoot; bind reaches it by a cast, not by an id
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText dateEt;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final LinearLayout inputLy;

  /**
   * Typed as RelativeLayout, so the view at R.id.keepWineLy must be a RelativeLayout or a
   * subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout keepWineLy;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView successTv;

  /**
   * title1, title2 and title3 are three separate required TextViews; bind checks them in numeric
   * order, as the last three lookups.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * Arguments follow the lookup order in bind; several share a type (four EditText-typed inputs,
   * five TextViews), so reordering them would compile yet bind fields to the wrong views.
   */
  private DialogKeepWineInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelTv, @NonNull ImageView closeIv,
      @NonNull TextView confirmTv, @NonNull EditText dateEt, @NonNull ImageView imgIv,
      @NonNull LinearLayout inputLy, @NonNull RelativeLayout keepWineLy, @NonNull EditText phoneEt,
      @NonNull EditText remarkEt, @NonNull TextView successTv, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.dateEt = dateEt;
    this.imgIv = imgIv;
    this.inputLy = inputLy;
    this.keepWineLy = keepWineLy;
    this.phoneEt = phoneEt;
    this.remarkEt = remarkEt;
    this.successTv = successTv;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepWineInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepWineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the parent only provides layout params; attaching
    // is done below, and bind receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.dialog_keep_wine_input, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepWineInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.dateEt;
      EditText dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.inputLy;
      LinearLayout inputLy = rootView.findViewById(id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.keepWineLy;
      RelativeLayout keepWineLy = rootView.findViewById(id);
      if (keepWineLy == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      EditText remarkEt = rootView.findViewById(id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.successTv;
      TextView successTv = rootView.findViewById(id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all fourteen lookups succeed, so a wrong root
      // type shows up as ClassCastException here.
      return new DialogKeepWineInputBinding((RelativeLayout) rootView, bottomView, cancelTv,
          closeIv, confirmTv, dateEt, imgIv, inputLy, keepWineLy, phoneEt, remarkEt, successTv,
          title1, title2, title3);
    }
    // If only title2 is missing, twelve lookups pass, id equals R.id.title2 at the break, title3
    // is never checked, and the message names title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
