/*
 * Binds a RelativeLayout row with three text views: rightActionTv, titleTv and valueTv. inflate
 * loads the layout and passes its root to bind. bind resolves each text view by id in that order
 * and stops at the first absent one, throwing a NullPointerException that names it; otherwise it
 * builds the holder.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 左侧标题，右侧显示值
 *
 * @noinspection ALL
 */
public final class ViewTitleValueLayoutBinding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rightActionTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private ViewTitleValueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rightActionTv, @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.rightActionTv = rightActionTv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleValueLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rightActionTv;
      TextView rightActionTv = rootView.findViewById(id);
      if (rightActionTv == null) {
        break missingId;
      }

      // titleTv is checked only after rightActionTv is found, so if both are missing the message
      // names rightActionTv.
      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      return new ViewTitleValueLayoutBinding((RelativeLayout) rootView, rightActionTv, titleTv,
          valueTv);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
