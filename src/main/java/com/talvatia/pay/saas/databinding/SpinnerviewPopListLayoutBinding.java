/*
 * Wraps a layout whose root is a LinearLayout holding one ListView and gives typed access to both.
 * Inflation and binding follow one path: inflate builds the view tree, optionally adds it to a
 * parent, then bind looks up the list and stores it with the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 单选框样式
 */
public final class SpinnerviewPopListLayoutBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  private SpinnerviewPopListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerviewPopListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerviewPopListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens on the next lines, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinnerview_pop_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerviewPopListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list;
      // If no view under the root has this ID, control leaves the labelled block and the exception
      // below reports this ID.
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new SpinnerviewPopListLayoutBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
