/*
 * Gives typed access to the views of the scan-code pay layout. The inflate methods inflate
 * R.layout.fragment_scan_code_pay and pass its root to bind. A caller can also call bind directly
 * on a root it already has. bind looks up each required view in a fixed order and either builds
 * the binding or throws, so the private constructor is reached only with every view present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.TextView.NoPaddingTextView;

public final class FragmentScanCodePayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so a layout with another
   * root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView colltionTitltv;

  @NonNull
  public final TextView iScanPayCodeTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView scanMeCodeTv;

  /**
   * Typed as NoPaddingTextView, so the view with this ID must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final NoPaddingTextView scanPayAmtTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  private FragmentScanCodePayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView colltionTitltv, @NonNull TextView iScanPayCodeTv, @NonNull View line,
      @NonNull TextView scanMeCodeTv, @NonNull NoPaddingTextView scanPayAmtTv,
      @NonNull TextView symbolTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.colltionTitltv = colltionTitltv;
    this.iScanPayCodeTv = iScanPayCodeTv;
    this.line = line;
    this.scanMeCodeTv = scanMeCodeTv;
    this.scanPayAmtTv = scanPayAmtTv;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached, and no parent supplies
   * its layout params.
   */
  @NonNull
  public static FragmentScanCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving the add to the next step. attachToParent true therefore needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_scan_code_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCodePayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if closeIv is found but colltionTitltv is not, id still holds R.id.colltionTitltv
    // when the break runs, so the message below names that resource and the later views are never
    // searched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.colltionTitltv;
      TextView colltionTitltv = rootView.findViewById(id);
      if (colltionTitltv == null) {
        break missingId;
      }

      id = R.id.iScanPayCodeTv;
      TextView iScanPayCodeTv = rootView.findViewById(id);
      if (iScanPayCodeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scanMeCodeTv;
      TextView scanMeCodeTv = rootView.findViewById(id);
      if (scanMeCodeTv == null) {
        break missingId;
      }

      id = R.id.scanPayAmtTv;
      NoPaddingTextView scanPayAmtTv = rootView.findViewById(id);
      if (scanPayAmtTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = rootView.findViewById(id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentScanCodePayBinding((ConstraintLayout) rootView, closeIv, colltionTitltv,
          iScanPayCodeTv, line, scanMeCodeTv, scanPayAmtTv, symbolTv, titleTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
