/*
 * Binds the batch_layout layout, whose LinearLayout root holds one required
 * ConstraintHeightListView with id commList. inflate parses the layout and passes its root to
 * bind. bind finds commList or throws a NullPointerException naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ConstraintHeightListView;

public final class BatchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintHeightListView commList;

  private BatchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintHeightListView commList) {
    this.rootView = rootView;
    this.commList = commList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params. Attaching, when requested, is
    // done by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commList;
      // If a view with this id exists but has another type, the assignment fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintHeightListView commList = rootView.findViewById(id);
      if (commList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new BatchLayoutBinding((LinearLayout) rootView, commList);
    }
    // The id is assigned only once, so the message here always names commList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
