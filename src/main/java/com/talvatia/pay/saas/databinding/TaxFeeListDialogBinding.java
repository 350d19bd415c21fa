/*
 * Wraps a dialog layout rooted at a ConstraintLayout with a close image, a fee title, a plain
 * divider View and a RecyclerView for the tax and fee entries. inflate creates the tree and
 * optionally attaches it. bind checks all four children in order and builds the holder, or throws
 * with the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class TaxFeeListDialogBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind and cast to ConstraintLayout. Other root types throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView feeTitleTv;

  /**
   * Typed as plain View, so any widget with this ID passes the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Bound as a view only. Adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView taxFeeRecycler;

  private TaxFeeListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView feeTitleTv, @NonNull View line, @NonNull RecyclerView taxFeeRecycler) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.feeTitleTv = feeTitleTv;
    this.line = line;
    this.taxFeeRecycler = taxFeeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxFeeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxFeeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters but is not attached to here. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tax_fee_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxFeeListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first sets id, so if, say, closeIv and feeTitleTv exist but the line view does
      // not, the exception names R.id.line.
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.feeTitleTv;
      TextView feeTitleTv = rootView.findViewById(id);
      if (feeTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.taxFeeRecycler;
      RecyclerView taxFeeRecycler = rootView.findViewById(id);
      if (taxFeeRecycler == null) {
        break missingId;
      }

      return new TaxFeeListDialogBinding((ConstraintLayout) rootView, closeIv, feeTitleTv, line,
          taxFeeRecycler);
    }
    // Reached only through a break. The resource name of the failed ID becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
