/*
 * Binds the item_select_accounter layout to typed view references. inflate builds the tree and
 * passes its root to bind, which finds the two required TextViews by id and stores them with the
 * root in an immutable holder. Callers then read accountNameTv and accountPhoneTv directly instead
 * of searching the tree again.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 选择记账员
 */
public final class ItemSelectAccounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final TextView accountPhoneTv;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ItemSelectAccounterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNameTv, @NonNull TextView accountPhoneTv) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.accountPhoneTv = accountPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAccounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAccounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's own root, not parent; parent
    // still supplies layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_select_accounter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAccounterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    // A failed lookup breaks here with id still set; if accountNameTv is found but accountPhoneTv
    // is not, the message names accountPhoneTv.
    missingId: {
      id = R.id.accountNameTv;
      TextView accountNameTv = rootView.findViewById(id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.accountPhoneTv;
      TextView accountPhoneTv = rootView.findViewById(id);
      if (accountPhoneTv == null) {
        break missingId;
      }

      return new ItemSelectAccounterBinding((LinearLayout) rootView, accountNameTv,
          accountPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
