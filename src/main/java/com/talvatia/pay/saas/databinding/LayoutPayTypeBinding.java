/*
 * Wraps a single pay-type entry, R.layout.layout_pay_type, made of a RelativeLayout root with two
 * ImageViews and a TextView. inflate inflates the layout and passes the root to bind. bind looks
 * up the three children by ID and builds the holder, or throws a NullPointerException naming the
 * first view it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by payImgIv; this and selectIv are the two ImageViews the entry holds.
   */
  @NonNull
  public final ImageView payImgIv;

  @NonNull
  public final TextView payTypeNmTv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private LayoutPayTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView payImgIv,
      @NonNull TextView payTypeNmTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.payImgIv = payImgIv;
    this.payTypeNmTv = payTypeNmTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so a later break can report which view was
      // absent.
      id = R.id.payImgIv;
      ImageView payImgIv = rootView.findViewById(id);
      if (payImgIv == null) {
        break missingId;
      }

      id = R.id.payTypeNmTv;
      TextView payTypeNmTv = rootView.findViewById(id);
      if (payTypeNmTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a wrong root type is seen only
      // when every child was found.
      return new LayoutPayTypeBinding((RelativeLayout) rootView, payImgIv, payTypeNmTv, selectIv);
    }
    // getResourceName gives the full name of the absent view's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
