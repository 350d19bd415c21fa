/*
 * Binds the views of the add_diash_notice_dialog layout to typed fields so callers skip repeated
 * lookups. A caller uses one of the inflate methods, which parses the layout and hands the root to
 * bind, or calls bind directly on a root it already has. bind looks up fourteen child ids in a
 * fixed order. It returns a binding holding all of them or throws at the first id it cannot find.
 * Every field is final, so the references never change after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class AddDiashNoticeDialogBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root here and into the public rootView field, so both
   * fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView addDishAmt;

  @NonNull
  public final TextView addDishCount;

  @NonNull
  public final ListView addDishRy;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnOnlyClose;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout confirmButtonGroup;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * This is not a separate child view: it is the same ConstraintLayout object as rootView_,
   * exposed publicly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private AddDiashNoticeDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView addDishAmt, @NonNull TextView addDishCount, @NonNull ListView addDishRy,
      @NonNull LinearLayout bottomBar, @NonNull TextView btnCancel, @NonNull TextView btnCommit,
      @NonNull TextView btnOnlyClose, @NonNull ImageView closeIv,
      @NonNull LinearLayout confirmButtonGroup, @NonNull TextView countDownTv,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv, @NonNull TextView totalAmtTv, @NonNull TextView totalCountTv) {
    this.rootView_ = rootView_;
    this.addDishAmt = addDishAmt;
    this.addDishCount = addDishCount;
    this.addDishRy = addDishRy;
    this.bottomBar = bottomBar;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.btnOnlyClose = btnOnlyClose;
    this.closeIv = closeIv;
    this.confirmButtonGroup = confirmButtonGroup;
    this.countDownTv = countDownTv;
    this.linearLayout5 = linearLayout5;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.totalAmtTv = totalAmtTv;
    this.totalCountTv = totalCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, layout attributes on the layout's root are not turned into layout params, and
   * nothing gets attached.
   */
  @NonNull
  public static AddDiashNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDiashNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a given parent only supplies layout params
    // here. The explicit addView below does the attaching, and bind runs on the root in both
    // cases.
    View root = inflater.inflate(R.layout.add_diash_notice_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id, so when several views are absent the exception names only the
   * earliest in this order.
   */
  @NonNull
  public static AddDiashNoticeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addDishAmt;
      TextView addDishAmt = rootView.findViewById(id);
      if (addDishAmt == null) {
        break missingId;
      }

      id = R.id.addDishCount;
      TextView addDishCount = rootView.findViewById(id);
      if (addDishCount == null) {
        break missingId;
      }

      id = R.id.addDishRy;
      ListView addDishRy = rootView.findViewById(id);
      if (addDishRy == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnOnlyClose;
      TextView btnOnlyClose = rootView.findViewById(id);
      if (btnOnlyClose == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmButtonGroup;
      LinearLayout confirmButtonGroup = rootView.findViewById(id);
      if (confirmButtonGroup == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // This cast sits between lookups. If the first eleven children are found but the root is not
      // a ConstraintLayout, it throws ClassCastException before titleTv, totalAmtTv and
      // totalCountTv are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = rootView.findViewById(id);
      if (totalCountTv == null) {
        break missingId;
      }

      // The first and thirteenth arguments are the same root, cast once here and once through
      // rootView_ above.
      return new AddDiashNoticeDialogBinding((ConstraintLayout) rootView, addDishAmt, addDishCount,
          addDishRy, bottomBar, btnCancel, btnCommit, btnOnlyClose, closeIv, confirmButtonGroup,
          countDownTv, linearLayout5, rootView_, titleTv, totalAmtTv, totalCountTv);
    }
    // This is reached only through break, so id holds the failed lookup, named in
    // package:type/entry form, for example com.talvatia.pay.saas:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    // If every other view is found but totalCountTv is missing, the message is this fixed prefix
    // followed by the resource name of totalCountTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
