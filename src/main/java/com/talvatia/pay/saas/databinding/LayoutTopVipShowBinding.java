/*
 * Binds layout_top_vip_show, a ConstraintLayout root holding an ImageView and three TextViews.
 * inflate builds the tree detached, attaches it when asked and passes it to bind. bind looks up
 * the four children by id and throws a NullPointerException naming the first one missing. The
 * resulting binding exposes those views as final fields and returns the root from getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutTopVipShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView memberHeadIv;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView vipNameTv;

  private LayoutTopVipShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView memberHeadIv, @NonNull TextView memberLevelTv,
      @NonNull TextView orderNumTv, @NonNull TextView vipNameTv) {
    this.rootView = rootView;
    this.memberHeadIv = memberHeadIv;
    this.memberLevelTv = memberLevelTv;
    this.orderNumTv = orderNumTv;
    this.vipNameTv = vipNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopVipShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopVipShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout root; attaching afterwards with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_vip_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopVipShowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run memberHeadIv, memberLevelTv, orderNumTv, vipNameTv. If both orderNumTv and
    // vipNameTv were absent, only orderNumTv would be reported, because the first null ends the
    // search.
    missingId: {
      id = R.id.memberHeadIv;
      ImageView memberHeadIv = (ImageView) rootView.findViewById(id);
      if (memberHeadIv == null) {
        break missingId;
      }

      id = R.id.memberLevelTv;
      TextView memberLevelTv = (TextView) rootView.findViewById(id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = (TextView) rootView.findViewById(id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = (TextView) rootView.findViewById(id);
      if (vipNameTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new LayoutTopVipShowBinding((ConstraintLayout) rootView, memberHeadIv, memberLevelTv,
          orderNumTv, vipNameTv);
    }
    // Only reached through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
