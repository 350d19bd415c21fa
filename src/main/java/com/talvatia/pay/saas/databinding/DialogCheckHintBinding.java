/*
 * Binds the views of the dialog_check_hint layout, whose root is a RelativeLayout, to typed
 * fields. These include a checkbox, a remark text field, a flow-layout tag container and two
 * buttons. The inflate methods create the layout and pass its root to bind. bind looks up seven
 * IDs in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it returns an instance whose final fields keep those views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogCheckHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * The field name differs from its layout ID: the lookup in bind uses R.id.checktv_title, so
   * renaming the ID in the layout must also change that lookup.
   */
  @NonNull
  public final CheckBox checktvTitle;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final Button submit;

  /**
   * A view class from the com.zhy flowlayout library rather than the platform, so the layout must
   * declare exactly this class under the tagFlowLayout ID.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  private DialogCheckHintBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull CheckBox checktvTitle, @NonNull EditText editRemark,
      @NonNull TextView remarkTitleTv, @NonNull Button submit,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checktvTitle = checktvTitle;
    this.editRemark = editRemark;
    this.remarkTitleTv = remarkTitleTv;
    this.submit = submit;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent only on request; attachToParent
    // as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_check_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id always holds the ID that was tried
    // last, which the error path reports.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The resource ID uses an underscore while the field uses camel case.
      id = R.id.checktv_title;
      CheckBox checktvTitle = rootView.findViewById(id);
      if (checktvTitle == null) {
        break missingId;
      }

      id = R.id.editRemark;
      EditText editRemark = rootView.findViewById(id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = rootView.findViewById(id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      // The typed assignment casts the found view, so a view of another class under this ID throws
      // a ClassCastException here instead of reaching the null check.
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all children were found.
      return new DialogCheckHintBinding((RelativeLayout) rootView, cancel, checktvTitle, editRemark,
          remarkTitleTv, submit, tagFlowLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
