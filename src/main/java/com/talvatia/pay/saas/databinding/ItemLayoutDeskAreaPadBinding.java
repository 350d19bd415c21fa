/*
 * Binds the area pad row inflated from item_layout_desk_area_pad, with typed access to its top and
 * bottom check boxes and their count labels. inflate creates the row and passes it to bind. bind
 * requires all five children and throws with the resource name of the first one missing. The
 * top-level LinearLayout is kept in the private field root, while the public rootView is a
 * separate RelativeLayout child found by its own id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDeskAreaPadBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is a different view from the public rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox bottomBtn;

  @NonNull
  public final TextView bottomCountTv;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutDeskAreaPadBinding(@NonNull LinearLayout root, @NonNull CheckBox bottomBtn,
      @NonNull TextView bottomCountTv, @NonNull RelativeLayout rootView, @NonNull CheckBox topBtn,
      @NonNull TextView topCountTv) {
    this.root = root;
    this.bottomBtn = bottomBtn;
    this.bottomCountTv = bottomCountTv;
    this.rootView = rootView;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutDeskAreaPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDeskAreaPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView below, which runs only when attachToParent is true; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_layout_desk_area_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDeskAreaPadBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.bottomBtn;
      CheckBox bottomBtn = (CheckBox) rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottomCountTv;
      TextView bottomCountTv = (TextView) rootView.findViewById(id);
      if (bottomCountTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore stops this local from shadowing the rootView parameter, which the
      // remaining lookups and the final cast still use.
      RelativeLayout rootView_ = (RelativeLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.topBtn;
      CheckBox topBtn = (CheckBox) rootView.findViewById(id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = (TextView) rootView.findViewById(id);
      if (topCountTv == null) {
        break missingId;
      }

      // The parameter rootView must be a LinearLayout or this cast throws, while the
      // RelativeLayout found above fills the field named rootView.
      return new ItemLayoutDeskAreaPadBinding((LinearLayout) rootView, bottomBtn, bottomCountTv,
          rootView_, topBtn, topCountTv);
    }
    // For example, a missing topBtn makes the message end with a name of the form
    // package:id/topBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
