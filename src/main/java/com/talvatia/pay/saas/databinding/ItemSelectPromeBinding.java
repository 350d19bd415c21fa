/*
 * Binds the item_select_prome row to an ImageView selectIv and a TextView txtTv under a
 * RelativeLayout root. inflate delegates to bind, so every binding goes through the same id
 * checks.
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

public final class ItemSelectPromeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView txtTv;

  private ItemSelectPromeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectIv,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPromeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root get no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPromeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns this row's root even when parent is
    // given; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_select_prome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPromeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    // Lookups go selectIv then txtTv; if selectIv is missing, txtTv is not searched and the error
    // names selectIv.
    missingId: {
      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.txtTv;
      TextView txtTv = rootView.findViewById(id);
      if (txtTv == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout root.
      return new ItemSelectPromeBinding((RelativeLayout) rootView, selectIv, txtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
