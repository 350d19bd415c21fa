/*
 * Binds the view_vip_bili_charge layout to typed fields: a LinearLayout root holding one EditText
 * and three TextViews. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up the four children by id and either returns a binding holding all of them or throws, so a
 * returned binding never has a null field. The root view comes back through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewVipBiliChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText biliInputEt;

  @NonNull
  public final TextView giveAmtTxt;

  @NonNull
  public final TextView giveMoneySulTv;

  @NonNull
  public final TextView givePointSulTv;

  private ViewVipBiliChargeBinding(@NonNull LinearLayout rootView, @NonNull EditText biliInputEt,
      @NonNull TextView giveAmtTxt, @NonNull TextView giveMoneySulTv,
      @NonNull TextView givePointSulTv) {
    this.rootView = rootView;
    this.biliInputEt = biliInputEt;
    this.giveAmtTxt = giveAmtTxt;
    this.giveMoneySulTv = giveMoneySulTv;
    this.givePointSulTv = givePointSulTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipBiliChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipBiliChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the parent only supplies layout params. When
    // attachToParent is true, addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_bili_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipBiliChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.biliInputEt;
      EditText biliInputEt = rootView.findViewById(id);
      if (biliInputEt == null) {
        break missingId;
      }

      id = R.id.giveAmtTxt;
      TextView giveAmtTxt = rootView.findViewById(id);
      if (giveAmtTxt == null) {
        break missingId;
      }

      id = R.id.giveMoneySulTv;
      TextView giveMoneySulTv = rootView.findViewById(id);
      if (giveMoneySulTv == null) {
        break missingId;
      }

      id = R.id.givePointSulTv;
      TextView givePointSulTv = rootView.findViewById(id);
      if (givePointSulTv == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new ViewVipBiliChargeBinding((LinearLayout) rootView, biliInputEt, giveAmtTxt,
          giveMoneySulTv, givePointSulTv);
    }
    // getResourceName turns the numeric id into its resource name so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
