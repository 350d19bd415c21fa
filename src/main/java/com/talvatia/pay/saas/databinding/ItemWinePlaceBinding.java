/*
 * Binds the item_wine_place layout. inflate creates the view tree. bind finds deleteIv and plcaeCb
 * by ID, takes the RelativeLayout root itself as placeNameTv, and stores all three through the
 * private constructor. A missing ID ends in a NullPointerException that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemWinePlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout placeNameTv;

  @NonNull
  public final TextView plcaeCb;

  private ItemWinePlaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull RelativeLayout placeNameTv, @NonNull TextView plcaeCb) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.placeNameTv = placeNameTv;
    this.plcaeCb = plcaeCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand so that bind gets the inflated root rather than the
    // parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_wine_place, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinePlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this cast can never trigger
      // the missing-ID error.
      RelativeLayout placeNameTv = (RelativeLayout) rootView;

      id = R.id.plcaeCb;
      TextView plcaeCb = rootView.findViewById(id);
      if (plcaeCb == null) {
        break missingId;
      }

      return new ItemWinePlaceBinding((RelativeLayout) rootView, deleteIv, placeNameTv, plcaeCb);
    }
    // id holds the ID of the lookup that failed; deleteIv is checked before plcaeCb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
