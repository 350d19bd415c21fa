/*
 * Binds the dialog_member_scan layout, a CardView root containing a close ImageView, a
 * RelativeLayout and a MemberDisInfoView, into a typed object. inflate builds the view tree and
 * passes the root to bind. bind looks up each child by id in field order and throws a
 * NullPointerException naming the first one missing. Only after all three are found does it cast
 * the root to CardView and build the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberDisInfoView;

public final class DialogMemberScanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout closeRl;

  /**
   * Found under R.id.memberInfoView, the same id that DialogMemberInfoBinding binds to a
   * MemberInfoUView. Here it resolves to a MemberDisInfoView, so each layout decides the class
   * behind that id.
   */
  @NonNull
  public final MemberDisInfoView memberInfoView;

  private DialogMemberScanBinding(@NonNull CardView rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout closeRl, @NonNull MemberDisInfoView memberInfoView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.closeRl = closeRl;
    this.memberInfoView = memberInfoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind; any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_member_scan, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberScanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, if closeIv is found but closeRl is not, the block
    // exits with id equal to R.id.closeRl, and memberInfoView is never searched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(R.id.closeIv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.closeRl;
      RelativeLayout closeRl = rootView.findViewById(R.id.closeRl);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      MemberDisInfoView memberInfoView = rootView.findViewById(R.id.memberInfoView);
      if (memberInfoView == null) {
        break missingId;
      }

      // The CardView cast is reached only after all three lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new DialogMemberScanBinding((CardView) rootView, closeIv, closeRl, memberInfoView);
    }
    // Reached only by a break; the missing id's resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
