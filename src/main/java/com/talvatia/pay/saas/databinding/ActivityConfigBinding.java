/*
 * Binds the activity_config layout, whose root is a ConstraintLayout, to eight typed view
 * references, among them an EditText and a FyTabTopLayout. The inflate overloads create the tree
 * and pass it to bind. bind checks each id in a fixed order and throws a NullPointerException
 * naming the first missing one. Only when all are present does it build an instance whose final
 * fields do not change afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;

public final class ActivityConfigBinding implements ViewBinding {
  /**
   * getRoot exposes this as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView configRw;

  @NonNull
  public final RelativeLayout deskTypeRl;

  @NonNull
  public final EditText editEt;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView syncDataTv;

  @NonNull
  public final TextView syncProductBtn;

  @NonNull
  public final FyTabTopLayout titleTabLy;

  private ActivityConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView configRw, @NonNull RelativeLayout deskTypeRl, @NonNull EditText editEt,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView submitBtn,
      @NonNull TextView syncDataTv, @NonNull TextView syncProductBtn,
      @NonNull FyTabTopLayout titleTabLy) {
    this.rootView = rootView;
    this.configRw = configRw;
    this.deskTypeRl = deskTypeRl;
    this.editEt = editEt;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.submitBtn = submitBtn;
    this.syncDataTv = syncDataTv;
    this.syncProductBtn = syncProductBtn;
    this.titleTabLy = titleTabLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes are not applied
    // until it joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attaching stays false so the inflater returns
    // the layout root itself.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result exits the block with id naming that
      // view; here the camel-case ids follow the field names directly.
      id = R.id.configRw;
      RecyclerView configRw = rootView.findViewById(R.id.configRw);
      if (configRw == null) {
        break missingId;
      }

      id = R.id.deskTypeRl;
      RelativeLayout deskTypeRl = rootView.findViewById(R.id.deskTypeRl);
      if (deskTypeRl == null) {
        break missingId;
      }

      id = R.id.editEt;
      EditText editEt = rootView.findViewById(R.id.editEt);
      if (editEt == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(R.id.include_title_bar_layout);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(R.id.submitBtn);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.syncDataTv;
      TextView syncDataTv = rootView.findViewById(R.id.syncDataTv);
      if (syncDataTv == null) {
        break missingId;
      }

      id = R.id.syncProductBtn;
      TextView syncProductBtn = rootView.findViewById(R.id.syncProductBtn);
      if (syncProductBtn == null) {
        break missingId;
      }

      // Last check: the block can fall through to the return below only when this lookup succeeds
      // too.
      id = R.id.titleTabLy;
      FyTabTopLayout titleTabLy = rootView.findViewById(R.id.titleTabLy);
      if (titleTabLy == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // all eight children were found.
      return new ActivityConfigBinding((ConstraintLayout) rootView, configRw, deskTypeRl, editEt,
          includeTitleBarLayout, submitBtn, syncDataTv, syncProductBtn, titleTabLy);
    }
    // For example, a missing submitBtn ends the block at the fifth check and the message ends with
    // :id/submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
