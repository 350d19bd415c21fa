/*
 * Binds the select-wine-position layout, whose root is a RelativeLayout, to eleven typed view
 * fields. Inflation goes through the layout resource and always ends in bind, which searches the
 * tree for each view in a fixed order and stops at the first one it cannot find. The constructor
 * is private and only bind calls it, only after every lookup has succeeded. So each public field
 * of a returned binding refers to a real view in the tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ActivitySelectWinePositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPositionTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout bottomBtnLl;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView deleteTv;

  /**
   * Typed as plain View, so only View methods are available on this field without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NoDataView noRecordDataView;

  @NonNull
  public final RecyclerView placeInfoRw;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView winePlaceRw;

  /**
   * Stores the references as given; all checking happens in bind before this runs.
   */
  private ActivitySelectWinePositionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPositionTv, @NonNull FrameLayout backBtn,
      @NonNull LinearLayout bottomBtnLl, @NonNull LinearLayout bottomView,
      @NonNull TextView confirmBtn, @NonNull TextView deleteTv, @NonNull View line,
      @NonNull NoDataView noRecordDataView, @NonNull RecyclerView placeInfoRw,
      @NonNull RelativeLayout topLayout, @NonNull RecyclerView winePlaceRw) {
    this.rootView = rootView;
    this.addPositionTv = addPositionTv;
    this.backBtn = backBtn;
    this.bottomBtnLl = bottomBtnLl;
    this.bottomView = bottomView;
    this.confirmBtn = confirmBtn;
    this.deleteTv = deleteTv;
    this.line = line;
    this.noRecordDataView = noRecordDataView;
    this.placeInfoRw = placeInfoRw;
    this.topLayout = topLayout;
    this.winePlaceRw = winePlaceRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWinePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWinePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the root out of the parent while still giving it
    // layout params matched to the parent type. Attaching then happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.activity_select_wine_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWinePositionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving this labelled block by break skips the return and falls to the throw below, with id
    // set to the view that was not found. For example, if placeInfoRw is absent, the eight earlier
    // lookups succeed, id holds R.id.placeInfoRw, and topLayout and winePlaceRw are never searched
    // for.
    missingId: {
      id = R.id.addPositionTv;
      TextView addPositionTv = rootView.findViewById(id);
      if (addPositionTv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      FrameLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      LinearLayout bottomBtnLl = rootView.findViewById(id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noRecordDataView;
      NoDataView noRecordDataView = rootView.findViewById(id);
      if (noRecordDataView == null) {
        break missingId;
      }

      id = R.id.placeInfoRw;
      RecyclerView placeInfoRw = rootView.findViewById(id);
      if (placeInfoRw == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.winePlaceRw;
      RecyclerView winePlaceRw = rootView.findViewById(id);
      if (winePlaceRw == null) {
        break missingId;
      }

      return new ActivitySelectWinePositionBinding((RelativeLayout) rootView, addPositionTv,
          backBtn, bottomBtnLl, bottomView, confirmBtn, deleteTv, line, noRecordDataView,
          placeInfoRw, topLayout, winePlaceRw);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
