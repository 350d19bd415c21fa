/*
 * Holds typed references to the views of the dialog_regsit_customer layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds each of eleven child views by ID,
 * stops at the first one absent and throws, or else passes them all to the private constructor.
 * Callers read the public final fields afterwards; each is set once, in the constructor, and none
 * is null once bind returns.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogRegsitCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final EditText cardNoEt;

  @NonNull
  public final LinearLayout cardNoLL;

  @NonNull
  public final TextView cardNotTitalTv;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView customTitleTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView subitTextView;

  private DialogRegsitCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull EditText cardNoEt,
      @NonNull LinearLayout cardNoLL, @NonNull TextView cardNotTitalTv,
      @NonNull TextView cashierTv, @NonNull ImageView closeIv, @NonNull TextView customTitleTv,
      @NonNull EditText nameEt, @NonNull TextView nameTv, @NonNull EditText phoneEt,
      @NonNull TextView subitTextView) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.cardNoEt = cardNoEt;
    this.cardNoLL = cardNoLL;
    this.cardNotTitalTv = cardNotTitalTv;
    this.cashierTv = cashierTv;
    this.closeIv = closeIv;
    this.customTitleTv = customTitleTv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.phoneEt = phoneEt;
    this.subitTextView = subitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegsitCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to be resolved
    // against and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegsitCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout_ attributes are resolved against it; attachToRoot
    // is always false and attaching is done below with addView, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_regsit_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegsitCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any break jumps past the return to the error path below; id is assigned before every break,
    // so there it always holds the ID of the view that was not found.
    missingId: {
      id = R.id.cancelTextview;
      // findViewById searches rootView and its descendants; a view found under this ID but of
      // another class fails with ClassCastException at this assignment instead of reaching the
      // error path.
      TextView cancelTextview = rootView.findViewById(id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.cardNoEt;
      EditText cardNoEt = rootView.findViewById(id);
      if (cardNoEt == null) {
        break missingId;
      }

      id = R.id.cardNoLL;
      LinearLayout cardNoLL = rootView.findViewById(id);
      if (cardNoLL == null) {
        break missingId;
      }

      id = R.id.cardNotTitalTv;
      TextView cardNotTitalTv = rootView.findViewById(id);
      if (cardNotTitalTv == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = rootView.findViewById(id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.customTitleTv;
      TextView customTitleTv = rootView.findViewById(id);
      if (customTitleTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.subitTextView;
      TextView subitTextView = rootView.findViewById(id);
      if (subitTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException even after all eleven lookups succeed.
      return new DialogRegsitCustomerBinding((LinearLayout) rootView, cancelTextview, cardNoEt,
          cardNoLL, cardNotTitalTv, cashierTv, closeIv, customTitleTv, nameEt, nameTv, phoneEt,
          subitTextView);
    }
    // getResourceName yields the full package:id/name form, so the message names the layout entry;
    // lookups run in the listed order, so with cardNoEt and phoneEt both absent only cardNoEt is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
