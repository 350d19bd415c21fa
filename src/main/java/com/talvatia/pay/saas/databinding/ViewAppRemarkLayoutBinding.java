/*
 * Wraps the goods remark selector, a LinearLayout root holding a text view and a FlexboxLayout
 * from the Google flexbox library. inflate builds the view tree and optionally attaches it. bind
 * resolves the text view and then the flex container, and returns a holder only when both exist.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * 商品备注选择项布局<br/>
 */
public final class ViewAppRemarkLayoutBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so a root other than LinearLayout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a subclass such as EditText in the layout also satisfies the lookup.
   */
  @NonNull
  public final TextView editText;

  /**
   * The flex container is bound empty of any caller logic. Its children come from whatever the
   * layout or caller adds.
   */
  @NonNull
  public final FlexboxLayout remarkFlexBoxLayout;

  private ViewAppRemarkLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView editText,
      @NonNull FlexboxLayout remarkFlexBoxLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.remarkFlexBoxLayout = remarkFlexBoxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only. With attachToParent true the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.view_app_remark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppRemarkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Reached only if editText was found. If this lookup fails, id now names the flex container
      // for the exception.
      id = R.id.remarkFlexBoxLayout;
      FlexboxLayout remarkFlexBoxLayout = rootView.findViewById(id);
      if (remarkFlexBoxLayout == null) {
        break missingId;
      }

      return new ViewAppRemarkLayoutBinding((LinearLayout) rootView, editText, remarkFlexBoxLayout);
    }
    // The resource name for whichever lookup broke out is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
