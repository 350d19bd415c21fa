/*
 * Binds a test layout with a LinearLayout root to eight required views: six Buttons and two tab
 * views from the tab.top package. The inflate methods create the tree from the layout resource and
 * call bind. bind finds each view by ID and fails fast on the first one missing, so a returned
 * binding always has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button contScanActBtn;

  @NonNull
  public final Button contScanBtn;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final Button hmsScanCode;

  @NonNull
  public final Button playVoiceBtn;

  @NonNull
  public final FyTabTopLayout tabTopLayout;

  /**
   * Private so that only bind, after all eight lookups succeed, can create a binding.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull Button contScanActBtn, @NonNull Button contScanBtn,
      @NonNull FyExpandTopTabView expandView, @NonNull Button hmsScanCode,
      @NonNull Button playVoiceBtn, @NonNull FyTabTopLayout tabTopLayout) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.contScanActBtn = contScanActBtn;
    this.contScanBtn = contScanBtn;
    this.expandView = expandView;
    this.hmsScanCode = hmsScanCode;
    this.playVoiceBtn = playVoiceBtn;
    this.tabTopLayout = tabTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built with no parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params fit the parent, while false defers attaching to
    // the explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order of the fields, and the first null breaks out with id still set. If
    // both button and button2 were missing, only button would be named in the error.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cont_scan_act_btn;
      Button contScanActBtn = rootView.findViewById(id);
      if (contScanActBtn == null) {
        break missingId;
      }

      id = R.id.cont_scan_btn;
      Button contScanBtn = rootView.findViewById(id);
      if (contScanBtn == null) {
        break missingId;
      }

      id = R.id.expandView;
      // The generic findViewById result is cast to FyExpandTopTabView on assignment. A view with
      // this ID but another class throws ClassCastException rather than reaching the missing-view
      // error.
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.hms_scan_code;
      Button hmsScanCode = rootView.findViewById(id);
      if (hmsScanCode == null) {
        break missingId;
      }

      id = R.id.play_voice_btn;
      Button playVoiceBtn = rootView.findViewById(id);
      if (playVoiceBtn == null) {
        break missingId;
      }

      id = R.id.tab_top_layout;
      FyTabTopLayout tabTopLayout = rootView.findViewById(id);
      if (tabTopLayout == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, button, button2, contScanActBtn,
          contScanBtn, expandView, hmsScanCode, playVoiceBtn, tabTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
