/*
 * Binds the dialog_regsit_new_member layout, whose root is a ConstraintLayout, to typed fields.
 * inflate always routes through bind, which looks up six child views by ID in a fixed order and
 * throws on the first one absent. The root is stored twice: rootLayout backs getRoot and the
 * public rootView field points to the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberRegistView;

public final class DialogRegsitNewMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView customTitleTv;

  @NonNull
  public final View line1;

  /**
   * Typed as the app's own MemberRegistView, so the layout must place that class under this ID or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MemberRegistView memberRegistView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView2;

  private DialogRegsitNewMemberBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout contentView,
      @NonNull TextView customTitleTv, @NonNull View line1,
      @NonNull MemberRegistView memberRegistView, @NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView2) {
    this.rootLayout = rootLayout;
    this.closeIv = closeIv;
    this.contentView = contentView;
    this.customTitleTv = customTitleTv;
    this.line1 = line1;
    this.memberRegistView = memberRegistView;
    this.rootView = rootView;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRegsitNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegsitNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the bare root; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_regsit_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegsitNewMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customTitleTv;
      TextView customTitleTv = rootView.findViewById(id);
      if (customTitleTv == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is kept as a plain View, so any view class under this ID is accepted.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.memberRegistView;
      MemberRegistView memberRegistView = rootView.findViewById(id);
      if (memberRegistView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before scrollView2 is checked, and in that case a missing scrollView2
      // never reaches the error message.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      return new DialogRegsitNewMemberBinding((ConstraintLayout) rootView, closeIv, contentView,
          customTitleTv, line1, memberRegistView, rootView2, scrollView2);
    }
    // Reached only by a break, with id holding the failed lookup's ID; if contentView and
    // scrollView2 are both absent, contentView is named because it is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
