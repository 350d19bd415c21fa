/*
 * Gives typed access to the views of the shop casher layout: a SpinnerViewPop, a title, and a
 * bottom bar with cancel and submit text views. inflate creates R.layout.fragment_shop_casher and
 * passes the root to bind. bind checks each view in turn, so a binding exists only when all five
 * were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.spinner.SpinnerViewPop;

public final class FragmentShopCasherBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Looked up by R.id.spinnerView_pop, whose spelling differs from this field's name; search the
   * layout by the resource name.
   */
  @NonNull
  public final SpinnerViewPop spinnerViewPop;

  @NonNull
  public final TextView sumbitTv;

  @NonNull
  public final TextView titleTv;

  private FragmentShopCasherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull TextView cancelBtn,
      @NonNull SpinnerViewPop spinnerViewPop, @NonNull TextView sumbitTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.spinnerViewPop = spinnerViewPop;
    this.sumbitTv = sumbitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopCasherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCasherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it on the next
    // line.
    View root = inflater.inflate(R.layout.fragment_shop_casher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopCasherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: a layout missing only sumbitTv fails at the fourth lookup, and the exception
    // reports R.id.sumbitTv.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.spinnerView_pop;
      SpinnerViewPop spinnerViewPop = rootView.findViewById(id);
      if (spinnerViewPop == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = rootView.findViewById(id);
      if (sumbitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException here, after all lookups have passed.
      return new FragmentShopCasherBinding((RelativeLayout) rootView, bottomLy, cancelBtn,
          spinnerViewPop, sumbitTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
