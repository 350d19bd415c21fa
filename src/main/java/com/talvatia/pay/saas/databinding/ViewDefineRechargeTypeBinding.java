/*
 * Holds typed references to the three EditText views of layout view_define_recharge_type, whose
 * root is a LinearLayout. inflate builds the tree without attaching it and adds it to parent only
 * on request. bind then looks up each id and throws, naming the first one missing; otherwise it
 * returns a holder whose final fields never change.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewDefineRechargeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText biliInputEt;

  @NonNull
  public final EditText manualFreeAmtEt;

  @NonNull
  public final EditText manualFreePonitEt;

  private ViewDefineRechargeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText biliInputEt, @NonNull EditText manualFreeAmtEt,
      @NonNull EditText manualFreePonitEt) {
    this.rootView = rootView;
    this.biliInputEt = biliInputEt;
    this.manualFreeAmtEt = manualFreeAmtEt;
    this.manualFreePonitEt = manualFreePonitEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself and uses parent only
    // for its layout params; attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.view_define_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are tried in the order biliInputEt, manualFreeAmtEt, manualFreePonitEt. If the first
      // two are both missing, only biliInputEt's id is reported.
      id = R.id.biliInputEt;
      EditText biliInputEt = rootView.findViewById(id);
      if (biliInputEt == null) {
        break missingId;
      }

      id = R.id.manualFreeAmtEt;
      EditText manualFreeAmtEt = rootView.findViewById(id);
      if (manualFreeAmtEt == null) {
        break missingId;
      }

      id = R.id.manualFreePonitEt;
      EditText manualFreePonitEt = rootView.findViewById(id);
      if (manualFreePonitEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for any other root
      // type even when all three views are found.
      return new ViewDefineRechargeTypeBinding((LinearLayout) rootView, biliInputEt,
          manualFreeAmtEt, manualFreePonitEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
