/*
 * Binds the presentation_k12 layout. The inflate overloads inflate it and delegate to bind, which
 * looks up the Banner and the ImageView by id and stores them, together with the FrameLayout root,
 * in final fields. A missing id ends in a NullPointerException naming that id; bannerView is
 * checked before imageIv.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class PresentationK12Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView imageIv;

  private PresentationK12Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerView,
      @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationK12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationK12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.presentation_k12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationK12Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bannerView;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after both lookups succeed, so a root of the wrong
      // type gives ClassCastException instead of the missing-id error.
      return new PresentationK12Binding((FrameLayout) rootView, bannerView, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
