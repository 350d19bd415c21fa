/*
 * Binds the sell-time selection layout: two image views, addIv and deleteIv, and four text views
 * for start time, end time, a middle text and a title. inflate loads the layout and passes its
 * root to bind. bind checks the six children one at a time, in alphabetical order of their ids,
 * and builds the holder only when all six exist. The first missing id stops the checks and becomes
 * part of the exception message.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/***
 * @noinspection ALL
 * 时间段选择布局
 */
public final class ViewSellTimeSelectBinding implements ViewBinding {
  /**
   * Root of the layout, which bind requires to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView middleTxt;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView timeTitleTv;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private ViewSellTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull ImageView deleteIv, @NonNull TextView endTimeTv, @NonNull TextView middleTxt,
      @NonNull TextView startTimeTv, @NonNull TextView timeTitleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.deleteIv = deleteIv;
    this.endTimeTv = endTimeTv;
    this.middleTxt = middleTxt;
    this.startTimeTv = startTimeTv;
    this.timeTitleTv = timeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the layout root is returned. When attachToParent
    // is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sell_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellTimeSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and the block breaks at the first null. So if both deleteIv and
    // middleTxt are missing, only deleteIv is reported.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.middleTxt;
      TextView middleTxt = rootView.findViewById(id);
      if (middleTxt == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      TextView timeTitleTv = rootView.findViewById(id);
      if (timeTitleTv == null) {
        break missingId;
      }

      return new ViewSellTimeSelectBinding((LinearLayout) rootView, addIv, deleteIv, endTimeTv,
          middleTxt, startTimeTv, timeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
