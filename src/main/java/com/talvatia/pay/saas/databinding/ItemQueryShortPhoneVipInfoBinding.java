/*
 * Gives typed access to the item_query_short_phone_vip_info layout: a RelativeLayout root holding
 * an ImageView and two TextViews. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up the three children in a fixed order and builds the binding through the private
 * constructor. If any lookup returns null, bind throws a NullPointerException carrying that view's
 * resource name.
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

public final class ItemQueryShortPhoneVipInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPhoneTv;

  private ItemQueryShortPhoneVipInfoBinding(@NonNull
  RelativeLayout rootView, @NonNull
  ImageView imgIv, @NonNull
  TextView vipNameTv, @NonNull
  TextView vipPhoneTv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching layout params without attaching it.
    // Attaching then happens only in addView, which needs a non-null parent.
    View view = inflater.inflate(R.layout.item_query_short_phone_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding bind(@NonNull
  View rootView) {
    int id;
    // The block ends either in a return or in a break. After a break, id holds the ID of the first
    // null lookup. For example, if vipNameTv is absent, vipPhoneTv is never searched and the error
    // names vipNameTv.
    missingId: {
      id = R.id.imgIv;
      ImageView imgIv = (ImageView) rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = (TextView) rootView.findViewById(id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = (TextView) rootView.findViewById(id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // binding is created.
      return new ItemQueryShortPhoneVipInfoBinding((RelativeLayout) rootView, imgIv, vipNameTv,
          vipPhoneTv);
    }
    // getResourceName gives the full package:id/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
