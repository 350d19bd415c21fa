/*
 * Wraps the bottom desk-count layout in a holder of typed view references. inflate inflates
 * R.layout.layout_open_desk_bottom_num and passes the root to bind. bind looks up twelve child
 * views by ID and either builds the holder or throws, naming the first view it could not find. The
 * root LinearLayout is exposed twice, through getRoot and as llBottom. The constructor is private,
 * so every holder comes from bind after all lookups succeed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutOpenDeskBottomNumBinding implements ViewBinding {
  /**
   * The same object as llBottom; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allDesk;

  @NonNull
  public final LinearLayout clearDesk;

  @NonNull
  public final LinearLayout eatingDesk;

  @NonNull
  public final LinearLayout emptyDesk;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lockDesk;

  @NonNull
  public final LinearLayout openedDesk;

  /**
   * This and the five TextViews after it come from the IDs tv_all_num to tv_wait_order_num; the
   * class only holds them and never sets their text.
   */
  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvDiningNum;

  @NonNull
  public final TextView tvEmptyNum;

  @NonNull
  public final TextView tvLockNum;

  @NonNull
  public final TextView tvWaitCleanNum;

  @NonNull
  public final TextView tvWaitOrderNum;

  /**
   * Stores its arguments without checks, relying on bind to have rejected any null lookup first.
   */
  private LayoutOpenDeskBottomNumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allDesk, @NonNull LinearLayout clearDesk,
      @NonNull LinearLayout eatingDesk, @NonNull LinearLayout emptyDesk,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout lockDesk,
      @NonNull LinearLayout openedDesk, @NonNull TextView tvAllNum, @NonNull TextView tvDiningNum,
      @NonNull TextView tvEmptyNum, @NonNull TextView tvLockNum, @NonNull TextView tvWaitCleanNum,
      @NonNull TextView tvWaitOrderNum) {
    this.rootView = rootView;
    this.allDesk = allDesk;
    this.clearDesk = clearDesk;
    this.eatingDesk = eatingDesk;
    this.emptyDesk = emptyDesk;
    this.llBottom = llBottom;
    this.lockDesk = lockDesk;
    this.openedDesk = openedDesk;
    this.tvAllNum = tvAllNum;
    this.tvDiningNum = tvDiningNum;
    this.tvEmptyNum = tvEmptyNum;
    this.tvLockNum = tvLockNum;
    this.tvWaitCleanNum = tvWaitCleanNum;
    this.tvWaitOrderNum = tvWaitOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root comes back
   * detached.
   */
  @NonNull
  public static LayoutOpenDeskBottomNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenDeskBottomNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attach is always
    // false here, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_open_desk_bottom_num, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenDeskBottomNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // absent view's ID in the order written, and later views are not checked.
    missingId: {
      id = R.id.allDesk;
      LinearLayout allDesk = rootView.findViewById(id);
      if (allDesk == null) {
        break missingId;
      }

      id = R.id.clearDesk;
      LinearLayout clearDesk = rootView.findViewById(id);
      if (clearDesk == null) {
        break missingId;
      }

      id = R.id.eatingDesk;
      LinearLayout eatingDesk = rootView.findViewById(id);
      if (eatingDesk == null) {
        break missingId;
      }

      id = R.id.emptyDesk;
      LinearLayout emptyDesk = rootView.findViewById(id);
      if (emptyDesk == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after allDesk through emptyDesk were found, so a missing lockDesk
      // would then never be reported.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.lockDesk;
      LinearLayout lockDesk = rootView.findViewById(id);
      if (lockDesk == null) {
        break missingId;
      }

      id = R.id.openedDesk;
      LinearLayout openedDesk = rootView.findViewById(id);
      if (openedDesk == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = rootView.findViewById(id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_dining_num;
      TextView tvDiningNum = rootView.findViewById(id);
      if (tvDiningNum == null) {
        break missingId;
      }

      id = R.id.tv_empty_num;
      TextView tvEmptyNum = rootView.findViewById(id);
      if (tvEmptyNum == null) {
        break missingId;
      }

      id = R.id.tv_lock_num;
      TextView tvLockNum = rootView.findViewById(id);
      if (tvLockNum == null) {
        break missingId;
      }

      id = R.id.tv_wait_clean_num;
      TextView tvWaitCleanNum = rootView.findViewById(id);
      if (tvWaitCleanNum == null) {
        break missingId;
      }

      id = R.id.tv_wait_order_num;
      TextView tvWaitOrderNum = rootView.findViewById(id);
      if (tvWaitOrderNum == null) {
        break missingId;
      }

      return new LayoutOpenDeskBottomNumBinding((LinearLayout) rootView, allDesk, clearDesk,
          eatingDesk, emptyDesk, llBottom, lockDesk, openedDesk, tvAllNum, tvDiningNum, tvEmptyNum,
          tvLockNum, tvWaitCleanNum, tvWaitOrderNum);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; a missing
    // tv_lock_num, for example, gives a name ending in id/tv_lock_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
