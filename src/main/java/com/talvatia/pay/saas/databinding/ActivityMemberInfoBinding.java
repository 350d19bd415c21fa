/*
 * Binds the activity_member_info layout, whose LinearLayout root must contain a MemberInfoUView
 * under the id memberInfoView and a TitleBarView under the id titleBaseView. inflate loads the
 * layout and delegates to bind. bind checks both ids in order and either builds the binding or
 * throws, naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MemberInfoUView memberInfoView;

  /**
   * The field name follows the id titleBaseView, not the TitleBarView class name.
   */
  @NonNull
  public final TitleBarView titleBaseView;

  private ActivityMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MemberInfoUView memberInfoView, @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.memberInfoView = memberInfoView;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_info, parent, false);
    // A true attachToParent needs a non-null parent. The view is added before bind runs, and bind
    // does not depend on it being attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.memberInfoView;
      MemberInfoUView memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a LinearLayout for this cast.
      return new ActivityMemberInfoBinding((LinearLayout) rootView, memberInfoView, titleBaseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
