/*
 * Wraps a dialog layout with a LinearLayout root in typed references to its four text views. The
 * inflate overloads create the tree and delegate to bind. bind performs one findViewById per view
 * and throws with the first missing id, so no field is ever null once an instance exists.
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

public final class LayoutDialogLoginTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeavyDes1;

  @NonNull
  public final TextView tvHeavyDes2;

  @NonNull
  public final TextView tvIknow;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private LayoutDialogLoginTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvHeavyDes1, @NonNull TextView tvHeavyDes2,
      @NonNull TextView tvIknow) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvHeavyDes1 = tvHeavyDes1;
    this.tvHeavyDes2 = tvHeavyDes2;
    this.tvIknow = tvIknow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the next statement adds the root
    // to it.
    View root = inflater.inflate(R.layout.layout_dialog_login_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoginTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any check lands after the block with id set to the failing lookup, e.g.
    // R.id.tv_heavy_des1 when only tv_content was found.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_heavy_des1;
      TextView tvHeavyDes1 = rootView.findViewById(id);
      if (tvHeavyDes1 == null) {
        break missingId;
      }

      id = R.id.tv_heavy_des2;
      TextView tvHeavyDes2 = rootView.findViewById(id);
      if (tvHeavyDes2 == null) {
        break missingId;
      }

      id = R.id.tv_iknow;
      TextView tvIknow = rootView.findViewById(id);
      if (tvIknow == null) {
        break missingId;
      }

      return new LayoutDialogLoginTipsBinding((LinearLayout) rootView, tvContent, tvHeavyDes1,
          tvHeavyDes2, tvIknow);
    }
    // Resolves the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
