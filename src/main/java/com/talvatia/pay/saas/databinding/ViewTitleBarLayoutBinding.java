/*
 * Binds the title bar layout, whose RelativeLayout root is also exposed as titleBarParent. inflate
 * loads the layout and passes its root to bind. bind resolves leftImgView, leftTitle,
 * rightImgView, rightLy, rightTitle and titleBarTitle by id. Any lookup that returns null ends the
 * search and throws a NullPointerException naming that id; otherwise all references are stored in
 * a new holder.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * title bar parent
 **/
public final class ViewTitleBarLayoutBinding implements ViewBinding {
  /**
   * The layout root; rootView and titleBarParent refer to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImgView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final ImageView rightImgView;

  @NonNull
  public final LinearLayout rightLy;

  @NonNull
  public final TextView rightTitle;

  /**
   * Not looked up by id: bind assigns the root itself here, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout titleBarParent;

  @NonNull
  public final TextView titleBarTitle;

  private ViewTitleBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImgView, @NonNull TextView leftTitle,
      @NonNull ImageView rightImgView, @NonNull LinearLayout rightLy,
      @NonNull TextView rightTitle, @NonNull RelativeLayout titleBarParent,
      @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.leftImgView = leftImgView;
    this.leftTitle = leftTitle;
    this.rightImgView = rightImgView;
    this.rightLy = rightLy;
    this.rightTitle = rightTitle;
    this.titleBarParent = titleBarParent;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs.
    // Attaching is then done by the explicit addView when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.leftImgView;
      ImageView leftImgView = rootView.findViewById(id);
      if (leftImgView == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.rightImgView;
      ImageView rightImgView = rootView.findViewById(id);
      if (rightImgView == null) {
        break missingId;
      }

      // The found view is assigned as a LinearLayout, so a view of another type under this id
      // throws ClassCastException rather than being reported as missing.
      id = R.id.rightLy;
      LinearLayout rightLy = rootView.findViewById(id);
      if (rightLy == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      // This is the same object as rootView; its place between the lookups does not change which
      // id gets reported.
      RelativeLayout titleBarParent = (RelativeLayout) rootView;

      id = R.id.titleBarTitle;
      TextView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as titleBarParent.
      return new ViewTitleBarLayoutBinding((RelativeLayout) rootView, leftImgView, leftTitle,
          rightImgView, rightLy, rightTitle, titleBarParent, titleBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
