/*
 * Gives typed access to the eleven named child views of the layout_vip_info_top resource.
 * Inflation goes through one inflate overload into bind, which looks the children up by id in a
 * fixed order and builds the instance only if every one is found. The constructor is private and
 * only bind calls it, so every field is non-null once an instance exists. Callers place the tree
 * via getRoot and reach the children through the public fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutVipInfoTopBinding implements ViewBinding {
  /**
   * Holds the same view given to bind, kept as a RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableAmtTv;

  @NonNull
  public final TextView blanceTitleTv;

  @NonNull
  public final ImageView memberHeadIv;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final FrameLayout rechargeDetailFy;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final RelativeLayout topBlanceRl;

  @NonNull
  public final TextView topVipBlanceTv;

  @NonNull
  public final TextView topVipCardNoTv;

  @NonNull
  public final FrameLayout writeFl;

  private LayoutVipInfoTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableAmtTv, @NonNull TextView blanceTitleTv,
      @NonNull ImageView memberHeadIv, @NonNull TextView memberLevelTv,
      @NonNull TextView memberNameTv, @NonNull FrameLayout rechargeDetailFy,
      @NonNull ImageView sexIv, @NonNull RelativeLayout topBlanceRl,
      @NonNull TextView topVipBlanceTv, @NonNull TextView topVipCardNoTv,
      @NonNull FrameLayout writeFl) {
    this.rootView = rootView;
    this.availableAmtTv = availableAmtTv;
    this.blanceTitleTv = blanceTitleTv;
    this.memberHeadIv = memberHeadIv;
    this.memberLevelTv = memberLevelTv;
    this.memberNameTv = memberNameTv;
    this.rechargeDetailFy = rechargeDetailFy;
    this.sexIv = sexIv;
    this.topBlanceRl = topBlanceRl;
    this.topVipBlanceTv = topVipBlanceTv;
    this.topVipCardNoTv = topVipCardNoTv;
    this.writeFl = writeFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the layout's own root rather than the parent, which
    // bind needs; a non-null parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.layout_vip_info_top, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipInfoTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The lookups run in field order, so when several views are missing only the first one met is
    // reported; for example, with both memberNameTv and sexIv absent the exception names
    // memberNameTv.
    missingId: {
      id = R.id.availableAmtTv;
      TextView availableAmtTv = rootView.findViewById(id);
      if (availableAmtTv == null) {
        break missingId;
      }

      id = R.id.blanceTitleTv;
      TextView blanceTitleTv = rootView.findViewById(id);
      if (blanceTitleTv == null) {
        break missingId;
      }

      id = R.id.memberHeadIv;
      ImageView memberHeadIv = rootView.findViewById(id);
      if (memberHeadIv == null) {
        break missingId;
      }

      id = R.id.memberLevelTv;
      TextView memberLevelTv = rootView.findViewById(id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = rootView.findViewById(id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.rechargeDetailFy;
      // Each result is assigned to its declared type, so a view of another class under this id
      // fails with ClassCastException here, before the null check.
      FrameLayout rechargeDetailFy = rootView.findViewById(id);
      if (rechargeDetailFy == null) {
        break missingId;
      }

      id = R.id.sexIv;
      ImageView sexIv = rootView.findViewById(id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.topBlanceRl;
      RelativeLayout topBlanceRl = rootView.findViewById(id);
      if (topBlanceRl == null) {
        break missingId;
      }

      id = R.id.topVipBlanceTv;
      TextView topVipBlanceTv = rootView.findViewById(id);
      if (topVipBlanceTv == null) {
        break missingId;
      }

      id = R.id.topVipCardNoTv;
      TextView topVipCardNoTv = rootView.findViewById(id);
      if (topVipCardNoTv == null) {
        break missingId;
      }

      id = R.id.writeFl;
      FrameLayout writeFl = rootView.findViewById(id);
      if (writeFl == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root class
      // throws ClassCastException even when all eleven children were found.
      return new LayoutVipInfoTopBinding((RelativeLayout) rootView, availableAmtTv,
          blanceTitleTv, memberHeadIv, memberLevelTv, memberNameTv, rechargeDetailFy, sexIv,
          topBlanceRl, topVipBlanceTv, topVipCardNoTv, writeFl);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like
    // "...:id/topVipCardNoTv" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
