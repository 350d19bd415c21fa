/*
 * Holds the views of a row whose root LinearLayout contains an ImageView, a nested LinearLayout
 * and four TextViews, so callers can reach them without repeated lookups. The inflate overloads
 * read the row layout and hand its root to bind. bind finds each child by ID in a fixed order and
 * builds the holder, or throws a NullPointerException naming the first child it cannot find.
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

public final class RecyclerCfgTicketPrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrintRight;

  @NonNull
  public final LinearLayout llPrintContent;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout llTicketPrint;

  @NonNull
  public final TextView tvPrintContent;

  @NonNull
  public final TextView tvPrintTest;

  @NonNull
  public final TextView tvPrintTitle;

  @NonNull
  public final TextView tvPrintUnbind;

  private RecyclerCfgTicketPrintItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrintRight, @NonNull LinearLayout llPrintContent,
      @NonNull LinearLayout llTicketPrint, @NonNull TextView tvPrintContent,
      @NonNull TextView tvPrintTest, @NonNull TextView tvPrintTitle,
      @NonNull TextView tvPrintUnbind) {
    this.rootView = rootView;
    this.ivPrintRight = ivPrintRight;
    this.llPrintContent = llPrintContent;
    this.llTicketPrint = llTicketPrint;
    this.tvPrintContent = tvPrintContent;
    this.tvPrintTest = tvPrintTest;
    this.tvPrintTitle = tvPrintTitle;
    this.tvPrintUnbind = tvPrintUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here, since attachToRoot is false; adding the row
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_cfg_ticket_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in the order listed, and each break leaves id at the failing lookup; if
    // both tv_print_test and tv_print_title were absent, only tv_print_test would be reported.
    missingId: {
      id = R.id.iv_print_right;
      ImageView ivPrintRight = rootView.findViewById(id);
      if (ivPrintRight == null) {
        break missingId;
      }

      id = R.id.ll_print_content;
      LinearLayout llPrintContent = rootView.findViewById(id);
      if (llPrintContent == null) {
        break missingId;
      }

      // No lookup or missing-ID check applies here, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llTicketPrint = (LinearLayout) rootView;

      id = R.id.tv_print_content;
      TextView tvPrintContent = rootView.findViewById(id);
      if (tvPrintContent == null) {
        break missingId;
      }

      id = R.id.tv_print_test;
      TextView tvPrintTest = rootView.findViewById(id);
      if (tvPrintTest == null) {
        break missingId;
      }

      id = R.id.tv_print_title;
      TextView tvPrintTitle = rootView.findViewById(id);
      if (tvPrintTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_unbind;
      TextView tvPrintUnbind = rootView.findViewById(id);
      if (tvPrintUnbind == null) {
        break missingId;
      }

      return new RecyclerCfgTicketPrintItemBinding((LinearLayout) rootView, ivPrintRight,
          llPrintContent, llTicketPrint, tvPrintContent, tvPrintTest, tvPrintTitle, tvPrintUnbind);
    }
    // Reached only through a break above, this turns the numeric ID into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
