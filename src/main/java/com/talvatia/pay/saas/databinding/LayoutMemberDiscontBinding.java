/*
 * Gives typed access to the views of the layout_member_discont resource. inflate builds the tree
 * and calls bind, and bind finds nine children by id before handing them and the RelativeLayout
 * root to the private constructor. A binding is therefore returned only when every child exists.
 * If any child is absent, a NullPointerException names the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutMemberDiscontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomFl;

  @NonNull
  public final TextView canUsePointsTv;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final TextView pointDisAmtTv;

  @NonNull
  public final LinearLayout pointsLl;

  @NonNull
  public final TextView rightDisAmtTv;

  @NonNull
  public final TextView secTitleNameTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleNameTv;

  /**
   * Private, so only bind creates instances. Six parameters are TextViews, so the argument order
   * in bind must match this parameter order exactly, or text fields would be silently crossed.
   */
  private LayoutMemberDiscontBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomFl, @NonNull TextView canUsePointsTv,
      @NonNull TextView discountInfoTv, @NonNull TextView pointDisAmtTv,
      @NonNull LinearLayout pointsLl, @NonNull TextView rightDisAmtTv,
      @NonNull TextView secTitleNameTv, @NonNull ImageView selectIv,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.bottomFl = bottomFl;
    this.canUsePointsTv = canUsePointsTv;
    this.discountInfoTv = discountInfoTv;
    this.pointDisAmtTv = pointDisAmtTv;
    this.pointsLl = pointsLl;
    this.rightDisAmtTv = rightDisAmtTv;
    this.secTitleNameTv = secTitleNameTv;
    this.selectIv = selectIv;
    this.titleNameTv = titleNameTv;
  }

  /**
   * The RelativeLayout return type narrows the ViewBinding contract, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberDiscontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDiscontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout parameters here; adding the view happens
    // in the next step.
    View root = inflater.inflate(R.layout.layout_member_discont, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDiscontBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks follow field order; if bottomFl is present but discountInfoTv is absent, the lookup
      // for canUsePointsTv succeeds and the error names discountInfoTv.
      id = R.id.bottomFl;
      FrameLayout bottomFl = rootView.findViewById(id);
      if (bottomFl == null) {
        break missingId;
      }

      id = R.id.canUsePointsTv;
      TextView canUsePointsTv = rootView.findViewById(id);
      if (canUsePointsTv == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = rootView.findViewById(id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.pointDisAmtTv;
      TextView pointDisAmtTv = rootView.findViewById(id);
      if (pointDisAmtTv == null) {
        break missingId;
      }

      id = R.id.pointsLl;
      LinearLayout pointsLl = rootView.findViewById(id);
      if (pointsLl == null) {
        break missingId;
      }

      id = R.id.rightDisAmtTv;
      TextView rightDisAmtTv = rootView.findViewById(id);
      if (rightDisAmtTv == null) {
        break missingId;
      }

      id = R.id.secTitleNameTv;
      TextView secTitleNameTv = rootView.findViewById(id);
      if (secTitleNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = rootView.findViewById(id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new LayoutMemberDiscontBinding((RelativeLayout) rootView, bottomFl, canUsePointsTv,
          discountInfoTv, pointDisAmtTv, pointsLl, rightDisAmtTv, secTitleNameTv, selectIv,
          titleNameTv);
    }
    // id still holds the value set just before the failed lookup, and that id is the one named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
