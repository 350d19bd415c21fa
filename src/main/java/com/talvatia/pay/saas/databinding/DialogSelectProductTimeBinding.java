/*
 * Binds the dialog_select_product_time layout: cancel and submit buttons, a text input, a scroll
 * view, a TagFlowLayout from the flow-layout library, and a title. inflate inflates the layout and
 * passes the root to bind. bind finds all six children by ID, in alphabetical order of their
 * names, and constructs the holder only when every one exists. Otherwise it throws
 * NullPointerException naming the first ID that is not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSelectProductTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText defineEt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submit;

  /**
   * Typed as the library's TagFlowLayout, so the view under this ID must be that class or a
   * subclass for the assignment to be valid.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  private DialogSelectProductTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull EditText defineEt, @NonNull ScrollView scrollView,
      @NonNull Button submit, @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.defineEt = defineEt;
    this.scrollView = scrollView;
    this.submit = submit;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectProductTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectProductTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the attachToParent flag only decides whether the addView
    // call below runs.
    View root = inflater.inflate(R.layout.dialog_select_product_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectProductTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Six lookups guard one constructor call. If the first five succeed and tagFlowLayout is
    // absent, the break skips the titleTv lookup and the exception names tagFlowLayout.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.defineEt;
      EditText defineEt = rootView.findViewById(id);
      if (defineEt == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout; a tree with another root type fails here after
      // all child lookups have passed.
      return new DialogSelectProductTimeBinding((ConstraintLayout) rootView, cancel, defineEt,
          scrollView, submit, tagFlowLayout, titleTv);
    }
    // Reached only through a break, so id is always the ID of an absent view when getResourceName
    // is called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
