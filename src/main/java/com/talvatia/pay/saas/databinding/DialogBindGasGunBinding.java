/*
 * Wraps the dialog_bind_gas_gun layout in an object that holds a typed reference to each of its
 * required child views. Both inflate overloads end in bind, the one place where views are looked
 * up by id. Because the constructor is private, an instance exists only after every lookup has
 * succeeded. The references are final, so each object stays tied to the one view tree it was built
 * from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogBindGasGunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final RelativeLayout emptyRl;

  @NonNull
  public final GridView gasGv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleTv;

  private DialogBindGasGunBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cancel,
      @NonNull ImageView emptyImg, @NonNull RelativeLayout emptyRl, @NonNull GridView gasGv,
      @NonNull TextView hintTv, @NonNull Button submit, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.emptyImg = emptyImg;
    this.emptyRl = emptyRl;
    this.gasGv = gasGv;
    this.hintTv = hintTv;
    this.submit = submit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindGasGunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindGasGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is used only for the root's layout params, and
    // attaching happens separately below so bind always gets the inflated root itself. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_bind_gas_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindGasGunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. For
    // example, if emptyImg is absent, cancel has already been found, id equals R.id.emptyImg and
    // the message names that resource. Lookups run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyRl;
      RelativeLayout emptyRl = rootView.findViewById(id);
      if (emptyRl == null) {
        break missingId;
      }

      id = R.id.gasGv;
      GridView gasGv = rootView.findViewById(id);
      if (gasGv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type makes this throw
      // ClassCastException instead of the missing-view error.
      return new DialogBindGasGunBinding((LinearLayout) rootView, cancel, emptyImg, emptyRl, gasGv,
          hintTv, submit, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
