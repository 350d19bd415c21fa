/*
 * Wraps a promotion tip layout whose views are inflated straight into a caller-supplied parent.
 * Unlike the other inflate paths, the parent itself becomes the root, and bind searches it for the
 * change button and the name text.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import java.util.Objects;

/**
 * 商品营销活动提示布局
 */
public final class ViewCartPromotionTipLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent or view was handed to bind. No cast is made,
   * so any view type works as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final TextView nameTv;

  private ViewCartPromotionTipLayoutBinding(@NonNull View rootView, @NonNull TextView changeBtn,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartPromotionTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent", before
    // any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root adds the inflated content to parent, so no
    // separate addView is needed.
    inflater.inflate(R.layout.view_cart_promotion_tip_layout, parent);
    // Binds against parent, not the inflated view, so getRoot returns the caller's container. If
    // parent already holds another view with the same ID, findViewById may return that one first.
    return bind(parent);
  }

  @NonNull
  public static ViewCartPromotionTipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.changeBtn;
      // A null here moves control to the throw with id naming changeBtn, and nameTv is not
      // searched.
      TextView changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ViewCartPromotionTipLayoutBinding(rootView, changeBtn, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
