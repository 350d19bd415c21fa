/*
 * Binds item_layout_bind_desk_pad, a RelativeLayout cell with seven TextViews, four ImageViews and
 * one FrameLayout. inflate creates the cell, and bind resolves all twelve children one by one
 * before building the binding, so a returned binding never has a null field. Lookups follow field
 * order, and the first absent ID stops binding with a NullPointerException naming it.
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

public final class ItemLayoutBindDeskPadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eatTypeTv;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgPeople;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView leaveLabelTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView timeoutIconIv;

  /**
   * timeoutIconIv is looked up on its own from rootView, so it is reachable through its own field
   * whatever its position relative to this FrameLayout.
   */
  @NonNull
  public final FrameLayout timeoutLayout;

  @NonNull
  public final TextView tvChildDeskCount;

  @NonNull
  public final TextView tvDeskName;

  @NonNull
  public final TextView tvDeskSeatNum;

  @NonNull
  public final TextView tvDeskStatusName;

  /**
   * The constructor takes thirteen parameters in a fixed order, and many share a type (seven
   * TextViews, four ImageViews). Swapping two same-typed arguments still compiles but binds those
   * fields to the wrong views.
   */
  private ItemLayoutBindDeskPadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eatTypeTv, @NonNull ImageView imgLock, @NonNull ImageView imgPeople,
      @NonNull ImageView imgSelect, @NonNull TextView leaveLabelTv, @NonNull TextView timeTv,
      @NonNull ImageView timeoutIconIv, @NonNull FrameLayout timeoutLayout,
      @NonNull TextView tvChildDeskCount, @NonNull TextView tvDeskName,
      @NonNull TextView tvDeskSeatNum, @NonNull TextView tvDeskStatusName) {
    this.rootView = rootView;
    this.eatTypeTv = eatTypeTv;
    this.imgLock = imgLock;
    this.imgPeople = imgPeople;
    this.imgSelect = imgSelect;
    this.leaveLabelTv = leaveLabelTv;
    this.timeTv = timeTv;
    this.timeoutIconIv = timeoutIconIv;
    this.timeoutLayout = timeoutLayout;
    this.tvChildDeskCount = tvChildDeskCount;
    this.tvDeskName = tvDeskName;
    this.tvDeskSeatNum = tvDeskSeatNum;
    this.tvDeskStatusName = tvDeskStatusName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBindDeskPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBindDeskPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the cell root; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.item_layout_bind_desk_pad, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBindDeskPadBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share one id variable. For example, if img_people alone is missing,
    // eatTypeTv and img_lock succeed, id becomes R.id.img_people, the lookup returns null, and the
    // break skips the remaining nine lookups.
    missingId: {
      id = R.id.eatTypeTv;
      TextView eatTypeTv = rootView.findViewById(R.id.eatTypeTv);
      if (eatTypeTv == null) {
        break missingId;
      }

      // IDs mix camelCase and underscores. Underscored IDs become camelCase fields, so img_lock is
      // imgLock, while eatTypeTv keeps its ID's spelling.
      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(R.id.img_lock);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_people;
      ImageView imgPeople = rootView.findViewById(R.id.img_people);
      if (imgPeople == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(R.id.img_select);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.leaveLabelTv;
      TextView leaveLabelTv = rootView.findViewById(R.id.leaveLabelTv);
      if (leaveLabelTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.timeoutIconIv;
      ImageView timeoutIconIv = rootView.findViewById(R.id.timeoutIconIv);
      if (timeoutIconIv == null) {
        break missingId;
      }

      // Every lookup, including those after this FrameLayout, searches from rootView rather than
      // from the FrameLayout.
      id = R.id.timeoutLayout;
      FrameLayout timeoutLayout = rootView.findViewById(R.id.timeoutLayout);
      if (timeoutLayout == null) {
        break missingId;
      }

      id = R.id.tv_child_desk_count;
      TextView tvChildDeskCount = rootView.findViewById(R.id.tv_child_desk_count);
      if (tvChildDeskCount == null) {
        break missingId;
      }

      id = R.id.tv_desk_name;
      TextView tvDeskName = rootView.findViewById(R.id.tv_desk_name);
      if (tvDeskName == null) {
        break missingId;
      }

      id = R.id.tv_desk_seat_num;
      TextView tvDeskSeatNum = rootView.findViewById(R.id.tv_desk_seat_num);
      if (tvDeskSeatNum == null) {
        break missingId;
      }

      id = R.id.tv_desk_status_name;
      TextView tvDeskStatusName = rootView.findViewById(R.id.tv_desk_status_name);
      if (tvDeskStatusName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the root cast throws ClassCastException
      // if the cell root is not a RelativeLayout.
      return new ItemLayoutBindDeskPadBinding((RelativeLayout) rootView, eatTypeTv, imgLock,
          imgPeople, imgSelect, leaveLabelTv, timeTv, timeoutIconIv, timeoutLayout,
          tvChildDeskCount, tvDeskName, tvDeskSeatNum, tvDeskStatusName);
    }
    // This is only reached after a break, when id holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
