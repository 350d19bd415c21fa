/*
 * Wraps the top bar of the pay-order screen, whose root is a RelativeLayout. inflate inflates
 * R.layout.layout_pay_order_top and calls bind. bind finds an ImageView, three LinearLayouts and a
 * TextView by ID and exposes the root as rlPayOrderTop. If any lookup returns null, bind throws a
 * NullPointerException naming that view. All references are final once the holder is built.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutPayOrderTopBinding implements ViewBinding {
  /**
   * The same object as rlPayOrderTop; the root type is RelativeLayout here, unlike most other
   * holders in this package.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llCallAssit;

  @NonNull
  public final LinearLayout llMember;

  /**
   * Found by the ID printTicketView, the only lookup in this class whose ID is not in snake case.
   */
  @NonNull
  public final LinearLayout printTicketView;

  @NonNull
  public final RelativeLayout rlPayOrderTop;

  @NonNull
  public final TextView tvMember;

  /**
   * Takes the root twice, as rootView and as rlPayOrderTop, both from the same cast in bind.
   */
  private LayoutPayOrderTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llCallAssit, @NonNull LinearLayout llMember,
      @NonNull LinearLayout printTicketView, @NonNull RelativeLayout rlPayOrderTop,
      @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llCallAssit = llCallAssit;
    this.llMember = llMember;
    this.printTicketView = printTicketView;
    this.rlPayOrderTop = rlPayOrderTop;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOrderTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds the returned root to a parent if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOrderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params that suit that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.layout_pay_order_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOrderTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order img_back, ll_call_assit, ll_member, printTicketView, tv_member,
    // and the first null lookup ends the block.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_call_assit;
      LinearLayout llCallAssit = rootView.findViewById(id);
      if (llCallAssit == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.printTicketView;
      LinearLayout printTicketView = rootView.findViewById(id);
      if (printTicketView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the four earlier
      // lookups, so a missing tv_member would go unreported in that case.
      RelativeLayout rlPayOrderTop = (RelativeLayout) rootView;

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      return new LayoutPayOrderTopBinding((RelativeLayout) rootView, imgBack, llCallAssit, llMember,
          printTicketView, rlPayOrderTop, tvMember);
    }
    // The resource name of the last ID tried becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
