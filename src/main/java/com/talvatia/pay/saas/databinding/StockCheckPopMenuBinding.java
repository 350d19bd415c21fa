/*
 * Wraps a menu layout rooted at a LinearLayout with five TextViews, for camera scan, keyboard
 * input, the menu label, red-light scan and scan input. inflate builds and optionally attaches the
 * tree. bind then looks each view up in a fixed order and either returns a holder with all five or
 * throws naming the first one missing.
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

public final class StockCheckPopMenuBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayout there. A different root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraScanTv;

  @NonNull
  public final TextView keyboardInputTv;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final TextView redLightScanTv;

  @NonNull
  public final TextView scanInputTv;

  private StockCheckPopMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraScanTv,
      @NonNull TextView keyboardInputTv, @NonNull TextView menuTv, @NonNull TextView redLightScanTv,
      @NonNull TextView scanInputTv) {
    this.rootView = rootView;
    this.cameraScanTv = cameraScanTv;
    this.keyboardInputTv = keyboardInputTv;
    this.menuTv = menuTv;
    this.redLightScanTv = redLightScanTv;
    this.scanInputTv = scanInputTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCheckPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCheckPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout parameters. If attachToParent is true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.stock_check_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockCheckPopMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run top to bottom, each updating id first. For example, if cameraScanTv and
      // keyboardInputTv exist but menuTv does not, id is R.id.menuTv at the break and the later
      // two are never searched.
      id = R.id.cameraScanTv;
      TextView cameraScanTv = rootView.findViewById(id);
      if (cameraScanTv == null) {
        break missingId;
      }

      id = R.id.keyboardInputTv;
      TextView keyboardInputTv = rootView.findViewById(id);
      if (keyboardInputTv == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = rootView.findViewById(id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.redLightScanTv;
      TextView redLightScanTv = rootView.findViewById(id);
      if (redLightScanTv == null) {
        break missingId;
      }

      id = R.id.scanInputTv;
      TextView scanInputTv = rootView.findViewById(id);
      if (scanInputTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every public field is non-null.
      return new StockCheckPopMenuBinding((LinearLayout) rootView, cameraScanTv, keyboardInputTv,
          menuTv, redLightScanTv, scanInputTv);
    }
    // id holds whichever lookup failed last, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
