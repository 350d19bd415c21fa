/*
 * Binds the dialog_select_list_layout tree: a title, a list view, a divider-like view and a bottom
 * button container. inflate creates the tree and delegates to bind. bind resolves each child by ID
 * and throws NullPointerException naming the first one it cannot find, so a successful result
 * always has all four children set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSelectListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  /**
   * lineView is typed as plain View, so bind accepts a widget of any class under that ID.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleTv;

  private DialogSelectListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull View lineView, @NonNull ListView listView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.lineView = lineView;
    this.listView = listView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so nothing is attached and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // If lineView is absent while bottomBtnLayout is present, control breaks here with id equal to
    // R.id.lineView, and that name goes into the exception.
    missingId: {
      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = rootView.findViewById(id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; bind on any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogSelectListLayoutBinding((LinearLayout) rootView, bottomBtnLayout, lineView,
          listView, titleTv);
    }
    // This line runs only after a break, because every successful path returns from inside the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
