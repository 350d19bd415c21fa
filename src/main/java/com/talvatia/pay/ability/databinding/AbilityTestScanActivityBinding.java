/*
 * Binds the test scan layout to typed fields: a FrameLayout root holding two buttons and a
 * container frame. inflate creates the tree and passes it to bind. bind finds conScanBbtn,
 * container and stopScanBtn in that order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ability.R;

public final class AbilityTestScanActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button conScanBbtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button stopScanBtn;

  private AbilityTestScanActivityBinding(@NonNull FrameLayout rootView,
      @NonNull Button conScanBbtn, @NonNull FrameLayout container, @NonNull Button stopScanBtn) {
    this.rootView = rootView;
    this.conScanBbtn = conScanBbtn;
    this.container = container;
    this.stopScanBtn = stopScanBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityTestScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, leaving attachment to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityTestScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater, so the returned
    // root is the layout's own FrameLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ability_test_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityTestScanActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.conScanBbtn;
      Button conScanBbtn = rootView.findViewById(id);
      if (conScanBbtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.stopScanBtn;
      Button stopScanBtn = rootView.findViewById(id);
      if (stopScanBtn == null) {
        break missingId;
      }

      // This cast makes a FrameLayout root a precondition of bind, separate from the checks on the
      // children.
      return new AbilityTestScanActivityBinding((FrameLayout) rootView, conScanBbtn, container,
          stopScanBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
