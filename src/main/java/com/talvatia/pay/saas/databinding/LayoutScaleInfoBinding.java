/*
 * Holds typed references to the views of the layout_scale_info layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * thirteen children by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. When every lookup succeeds, it builds a binding whose public
 * final fields give callers direct access to four tare and zero TextViews, four status ImageViews,
 * the pnet row and four more TextViews. Callers then need no repeated findViewById calls.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutScaleInfoBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the given view to LinearLayout,
   * so a root of any other type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnScaleClearTare;

  @NonNull
  public final TextView btnScaleNumbTare;

  @NonNull
  public final TextView btnScaleTare;

  @NonNull
  public final TextView btnScaleZero;

  @NonNull
  public final ImageView ivScaleNet;

  @NonNull
  public final ImageView ivScaleOverMax;

  @NonNull
  public final ImageView ivScaleStable;

  @NonNull
  public final ImageView ivScaleZero;

  @NonNull
  public final LinearLayout llScalePnet;

  /**
   * Not found by id: bind stores the root view itself here, so this field and rootView refer to
   * the same object.
   */
  @NonNull
  public final LinearLayout scaleInfoRoot;

  @NonNull
  public final TextView tvScaleNet;

  @NonNull
  public final TextView tvScaleNetDescribe;

  @NonNull
  public final TextView tvScaleOverMax;

  @NonNull
  public final TextView tvScalePnet;

  /**
   * Private, so instances come only from bind after every view has been found; it just stores the
   * references and does no checking of its own.
   */
  private LayoutScaleInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnScaleClearTare,
      @NonNull TextView btnScaleNumbTare, @NonNull TextView btnScaleTare,
      @NonNull TextView btnScaleZero, @NonNull ImageView ivScaleNet,
      @NonNull ImageView ivScaleOverMax, @NonNull ImageView ivScaleStable,
      @NonNull ImageView ivScaleZero, @NonNull LinearLayout llScalePnet,
      @NonNull LinearLayout scaleInfoRoot, @NonNull TextView tvScaleNet,
      @NonNull TextView tvScaleNetDescribe, @NonNull TextView tvScaleOverMax,
      @NonNull TextView tvScalePnet) {
    this.rootView = rootView;
    this.btnScaleClearTare = btnScaleClearTare;
    this.btnScaleNumbTare = btnScaleNumbTare;
    this.btnScaleTare = btnScaleTare;
    this.btnScaleZero = btnScaleZero;
    this.ivScaleNet = ivScaleNet;
    this.ivScaleOverMax = ivScaleOverMax;
    this.ivScaleStable = ivScaleStable;
    this.ivScaleZero = ivScaleZero;
    this.llScalePnet = llScalePnet;
    this.scaleInfoRoot = scaleInfoRoot;
    this.tvScaleNet = tvScaleNet;
    this.tvScaleNetDescribe = tvScaleNetDescribe;
    this.tvScaleOverMax = tvScaleOverMax;
    this.tvScalePnet = tvScalePnet;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static LayoutScaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_scale_info, parent, false);
    if (attachToParent) {
      // parent is only dereferenced when attaching, so attachToParent true requires a non-null
      // parent while false allows null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScaleInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Labelled block: each step sets id before searching, and any null result breaks out with id
    // still holding the missing view's id. Reaching the return means all thirteen lookups
    // succeeded.
    missingId: {
      id = R.id.btn_scale_clear_tare;
      TextView btnScaleClearTare = (TextView) rootView.findViewById(id);
      if (btnScaleClearTare == null) {
        break missingId;
      }

      id = R.id.btn_scale_numb_tare;
      TextView btnScaleNumbTare = (TextView) rootView.findViewById(id);
      if (btnScaleNumbTare == null) {
        break missingId;
      }

      id = R.id.btn_scale_tare;
      TextView btnScaleTare = (TextView) rootView.findViewById(id);
      if (btnScaleTare == null) {
        break missingId;
      }

      id = R.id.btn_scale_zero;
      TextView btnScaleZero = (TextView) rootView.findViewById(id);
      if (btnScaleZero == null) {
        break missingId;
      }

      id = R.id.iv_scale_net;
      ImageView ivScaleNet = (ImageView) rootView.findViewById(id);
      if (ivScaleNet == null) {
        break missingId;
      }

      id = R.id.iv_scale_over_max;
      ImageView ivScaleOverMax = (ImageView) rootView.findViewById(id);
      if (ivScaleOverMax == null) {
        break missingId;
      }

      id = R.id.iv_scale_stable;
      ImageView ivScaleStable = (ImageView) rootView.findViewById(id);
      if (ivScaleStable == null) {
        break missingId;
      }

      id = R.id.iv_scale_zero;
      ImageView ivScaleZero = (ImageView) rootView.findViewById(id);
      if (ivScaleZero == null) {
        break missingId;
      }

      id = R.id.ll_scale_pnet;
      LinearLayout llScalePnet = (LinearLayout) rootView.findViewById(id);
      if (llScalePnet == null) {
        break missingId;
      }

      // No lookup for this one, since the root itself serves as scaleInfoRoot, so it can never
      // take the break to the error path.
      LinearLayout scaleInfoRoot = (LinearLayout) rootView;

      id = R.id.tv_scale_net;
      TextView tvScaleNet = (TextView) rootView.findViewById(id);
      if (tvScaleNet == null) {
        break missingId;
      }

      id = R.id.tv_scale_net_describe;
      TextView tvScaleNetDescribe = (TextView) rootView.findViewById(id);
      if (tvScaleNetDescribe == null) {
        break missingId;
      }

      id = R.id.tv_scale_over_max;
      TextView tvScaleOverMax = (TextView) rootView.findViewById(id);
      if (tvScaleOverMax == null) {
        break missingId;
      }

      id = R.id.tv_scale_pnet;
      TextView tvScalePnet = (TextView) rootView.findViewById(id);
      if (tvScalePnet == null) {
        break missingId;
      }

      return new LayoutScaleInfoBinding((LinearLayout) rootView, btnScaleClearTare, btnScaleNumbTare,
          btnScaleTare, btnScaleZero, ivScaleNet, ivScaleOverMax, ivScaleStable, ivScaleZero,
          llScalePnet, scaleInfoRoot, tvScaleNet, tvScaleNetDescribe, tvScaleOverMax, tvScalePnet);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
