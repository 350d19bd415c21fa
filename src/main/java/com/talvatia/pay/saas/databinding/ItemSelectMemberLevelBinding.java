/*
 * Holds typed references to the item_select_member_level row, a RelativeLayout with
 * memberLevelNameTv and selectIv. bind resolves both by id and fails with the first missing id's
 * resource name. inflate only builds the tree and defers to bind, so both entry points share the
 * same checks.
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

public final class ItemSelectMemberLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memberLevelNameTv;

  @NonNull
  public final ImageView selectIv;

  private ItemSelectMemberLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView memberLevelNameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.memberLevelNameTv = memberLevelNameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_member_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMemberLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    // For example, a layout lacking memberLevelNameTv breaks out on the first check, so selectIv
    // is never looked up and the exception names memberLevelNameTv.
    missingId: {
      id = R.id.memberLevelNameTv;
      TextView memberLevelNameTv = rootView.findViewById(id);
      if (memberLevelNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root
      // throws ClassCastException.
      return new ItemSelectMemberLevelBinding((RelativeLayout) rootView, memberLevelNameTv,
          selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
