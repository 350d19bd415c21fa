/*
 * Binds layout_add_or_desc, a RelativeLayout holding two SelectImageView controls, addBtn and
 * descBtn, and a countTv TextView. inflate builds the tree and passes the root to bind. bind finds
 * the three views by ID in that order and stores them through the private constructor; no other
 * state is kept.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class LayoutAddOrDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById returns the view cast to the declared type, so if the layout puts a different
   * view class under this ID, a ClassCastException follows.
   */
  @NonNull
  public final SelectImageView addBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final SelectImageView descBtn;

  private LayoutAddOrDescBinding(@NonNull RelativeLayout rootView, @NonNull SelectImageView addBtn,
      @NonNull TextView countTv, @NonNull SelectImageView descBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.countTv = countTv;
    this.descBtn = descBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddOrDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddOrDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.layout_add_or_desc, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddOrDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first missing view, checked in the order addBtn, then countTv, then
    // descBtn.
    missingId: {
      id = R.id.addBtn;
      SelectImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      SelectImageView descBtn = rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      return new LayoutAddOrDescBinding((RelativeLayout) rootView, addBtn, countTv, descBtn);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
