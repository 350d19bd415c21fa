/*
 * Binds the continuous-scan layout to typed fields: a FrameLayout root holding a container frame,
 * the flushBtn image and a ScanFrameView. inflate builds the tree and delegates to bind. bind
 * checks the three children in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ability.R;
import com.talvatia.pay.ability.scan.ScanFrameView;

public final class AbilityFragmeContScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ScanFrameView scanFrameView;

  private AbilityFragmeContScanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView flushBtn,
      @NonNull ScanFrameView scanFrameView) {
    this.rootView = rootView;
    this.container = container;
    this.flushBtn = flushBtn;
    this.scanFrameView = scanFrameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityFragmeContScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityFragmeContScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so the binding always wraps
    // the layout's own root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ability_fragme_cont_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityFragmeContScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, so when both flush_btn and scanFrameView are absent, only
    // flush_btn is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = rootView.findViewById(id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.scanFrameView;
      ScanFrameView scanFrameView = rootView.findViewById(id);
      if (scanFrameView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws after all three lookups have
      // succeeded.
      return new AbilityFragmeContScanBinding((FrameLayout) rootView, container, flushBtn,
          scanFrameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
