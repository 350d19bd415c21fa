/*
 * Inflates or binds a list item with a RelativeLayout root holding a TextView and a selection
 * ImageView. inflate builds it from the layout resource and calls bind, which requires both
 * children and throws naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemBindCasherBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final TextView appSnTv;

  @NotNull
  public final ImageView selectEdIv;

  private ItemBindCasherBinding(@NotNull RelativeLayout rootView, @NotNull TextView appSnTv,
      @NotNull ImageView selectEdIv) {
    this.rootView = rootView;
    this.appSnTv = appSnTv;
    this.selectEdIv = selectEdIv;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemBindCasherBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemBindCasherBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_bind_casher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemBindCasherBinding bind(@NotNull View rootView) {
    // Keeps the last id looked up so the failure path can report the child that was absent.
    int id;
    missingId: {
      id = R.id.appSnTv;
      TextView appSnTv = rootView.findViewById(id);
      if (appSnTv == null) {
        break missingId;
      }

      id = R.id.selectEdIv;
      ImageView selectEdIv = rootView.findViewById(id);
      if (selectEdIv == null) {
        break missingId;
      }

      // Only reached with both views found; the cast fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemBindCasherBinding((RelativeLayout) rootView, appSnTv, selectEdIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
