/*
 * Binds the activity_member_dis_info layout to four typed child views plus its LinearLayout root.
 * inflate loads the layout, optionally adds it to a parent, and calls bind. bind looks up
 * memberInfoView, queryTv, rightIv and searchEt in that order and throws on the first id it cannot
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberDisInfoView;

public final class ActivityMemberDisInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view class from the views package; the view found under this id must be of that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MemberDisInfoView memberInfoView;

  @NonNull
  public final TextView queryTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final EditText searchEt;

  private ActivityMemberDisInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MemberDisInfoView memberInfoView, @NonNull TextView queryTv,
      @NonNull ImageView rightIv, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.memberInfoView = memberInfoView;
    this.queryTv = queryTv;
    this.rightIv = rightIv;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attachment, if asked for,
    // is done by addView below.
    View root = inflater.inflate(R.layout.activity_member_dis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDisInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.memberInfoView;
      MemberDisInfoView memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.queryTv;
      TextView queryTv = rootView.findViewById(id);
      if (queryTv == null) {
        break missingId;
      }

      // Example: a layout that has queryTv but no rightIv breaks here with id set to R.id.rightIv,
      // and searchEt is never looked up.
      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityMemberDisInfoBinding((LinearLayout) rootView, memberInfoView, queryTv,
          rightIv, searchEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
