/*
 * Holds the views of the dialog_select_remark layout: a cancel area, a text input with an image
 * beside it, a grid, a submit button and a title. inflate inflates and optionally attaches the
 * tree, then calls bind. bind looks up each child in alphabetical order of its ID and either
 * returns a fully populated holder or throws NullPointerException naming the first missing ID. The
 * holder only stores references, and the views themselves are owned by the inflated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSelectRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout separate from the RelativeLayout root; bind looks it up by ID, not by
   * position.
   */
  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final EditText defineEt;

  @NonNull
  public final ImageView defineIv;

  @NonNull
  public final GridView remarkGv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleTv;

  private DialogSelectRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull EditText defineEt, @NonNull ImageView defineIv,
      @NonNull GridView remarkGv, @NonNull Button submit, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.defineEt = defineEt;
    this.defineIv = defineIv;
    this.remarkGv = remarkGv;
    this.submit = submit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching
    // during inflation, but bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_select_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRemarkBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // With six checks, the reported ID depends only on lookup order. If defineIv and submit are
    // both absent, id is R.id.defineIv when control breaks out.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.defineEt;
      EditText defineEt = rootView.findViewById(id);
      if (defineEt == null) {
        break missingId;
      }

      id = R.id.defineIv;
      ImageView defineIv = rootView.findViewById(id);
      if (defineIv == null) {
        break missingId;
      }

      id = R.id.remarkGv;
      GridView remarkGv = rootView.findViewById(id);
      if (remarkGv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type makes this cast throw after every
      // child lookup has succeeded.
      return new DialogSelectRemarkBinding((RelativeLayout) rootView, cancel, defineEt, defineIv,
          remarkGv, submit, titleTv);
    }
    // Turns the numeric ID back into its resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
