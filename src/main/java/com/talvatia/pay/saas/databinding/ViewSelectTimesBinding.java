/*
 * Binds the time-selection layout and gives typed access to its hint text, its title text and a
 * RecyclerView. inflate loads the layout and hands the root to bind. bind finds the three children
 * by id and returns the holder, or throws naming the first one that is missing. Nothing is stored
 * beyond these final references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/** @noinspection ALL */
public final class ViewSelectTimesBinding implements ViewBinding {
  /**
   * Layout root, cast from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectTimeIntervalHintTv;

  @NonNull
  public final TextView selectTimeIntervalTitleTv;

  /**
   * RecyclerView found under the root; this holder does not set its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView timeRw;

  private ViewSelectTimesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectTimeIntervalHintTv, @NonNull TextView selectTimeIntervalTitleTv,
      @NonNull RecyclerView timeRw) {
    this.rootView = rootView;
    this.selectTimeIntervalHintTv = selectTimeIntervalHintTv;
    this.selectTimeIntervalTitleTv = selectTimeIntervalTitleTv;
    this.timeRw = timeRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same tree as attaching
    // directly, but the returned view is then the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_select_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTimesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.selectTimeIntervalHintTv;
      TextView selectTimeIntervalHintTv = rootView.findViewById(id);
      if (selectTimeIntervalHintTv == null) {
        break missingId;
      }

      id = R.id.selectTimeIntervalTitleTv;
      TextView selectTimeIntervalTitleTv = rootView.findViewById(id);
      if (selectTimeIntervalTitleTv == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id already holds R.id.timeRw, so the message names
      // timeRw.
      id = R.id.timeRw;
      RecyclerView timeRw = rootView.findViewById(id);
      if (timeRw == null) {
        break missingId;
      }

      return new ViewSelectTimesBinding((LinearLayout) rootView, selectTimeIntervalHintTv,
          selectTimeIntervalTitleTv, timeRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
