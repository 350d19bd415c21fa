/*
 * Binds the batch operate layout: a RelativeLayout root holding a title bar, a product
 * RecyclerView, a select-all label and a bottom row with cancel and submit buttons. Instances come
 * only from bind, which the inflate methods call after building the tree. Each of the seven
 * children is looked up and null-checked in order, and the first one missing aborts binding with
 * an exception naming its ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentBatchOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  /**
   * Declared as a plain View, so any widget type carrying this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private FragmentBatchOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allSelectTv, @NonNull LinearLayout bottomLy, @NonNull Button cancelBtn,
      @NonNull View line, @NonNull RecyclerView productRw, @NonNull Button submitBtn,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.line = line;
    this.productRw = productRw;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout root and the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_batch_operate, parent, false);
    // parent must be non-null whenever this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchOperateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block; the id most recently assigned then names the
    // missing view.
    missingId: {
      id = R.id.allSelectTv;
      TextView allSelectTv = (TextView) rootView.findViewById(id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = (LinearLayout) rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied, so this lookup can fail only by returning null, never by a type
      // mismatch.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.productRw;
      RecyclerView productRw = (RecyclerView) rootView.findViewById(id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBarView comes from this app's views package. A view with this ID of any other type
      // throws ClassCastException at the cast.
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new FragmentBatchOperateBinding((RelativeLayout) rootView, allSelectTv, bottomLy,
          cancelBtn, line, productRw, submitBtn, titleBar);
    }
    // Turns the failing integer ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
