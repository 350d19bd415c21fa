/*
 * Binds a RelativeLayout holding a title, a symbol text and a MyEditText input. inflate loads the
 * layout, attaches it to a parent only when asked, and passes the root to bind. bind finds
 * editText, symbolTv and titleTv by id in that order, then returns a holder or throws naming the
 * first one that is absent.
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
import com.talvatia.pay.saas.views.MyEditText;

/**
 * 标题加输入框
 *
 * @noinspection ALL
 */
public final class ViewTitleEditViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root; like the other fields, it is never null once the holder exists.
   */
  @NonNull
  public final MyEditText editText;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  private ViewTitleEditViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditText editText, @NonNull TextView symbolTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.editText = editText;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleEditViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.editText;
      // The found view is cast to MyEditText on assignment, so a view of another type under this
      // id throws ClassCastException.
      MyEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = rootView.findViewById(id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewTitleEditViewBinding((RelativeLayout) rootView, editText, symbolTv, titleTv);
    }
    // id holds the last id tried, so a missing symbolTv gives a message ending in id/symbolTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
