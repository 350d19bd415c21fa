/*
 * Binds the item_main_content_bottom_rv layout: a LinearLayout root with an ImageView img, a
 * LinearLayout itemRootView and a TextView nameTv. inflate creates the tree and forwards it to
 * bind. bind resolves those three by id in that order and throws a NullPointerException naming the
 * first one not found.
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

public final class ItemMainContentBottomRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Found by id rather than taken from the root; findViewById also checks the root itself, so this
   * may be the root or a descendant, depending on where the id sits in the layout.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView nameTv;

  private ItemMainContentBottomRvBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout itemRootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.img = img;
    this.itemRootView = itemRootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainContentBottomRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params while the layout is inflated without attaching; addView follows
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemMainContentBottomRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_content_bottom_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainContentBottomRvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the failed lookup; if img is found but itemRootView is not, the message
    // names R.id.itemRootView and nameTv is never searched.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      LinearLayout itemRootView = (LinearLayout) rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemMainContentBottomRvBinding((LinearLayout) rootView, img, itemRootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
