/*
 * Wraps an inflated seek-bar config row so callers reach its slider and its two labels through
 * typed fields instead of repeated lookups. Either inflate overload builds the row from
 * item_layout_config_seekbar and passes it to bind. bind resolves each child by id and stops at
 * the first one that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutConfigSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar itemSeekBar;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView valueTv;

  private ItemLayoutConfigSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar itemSeekBar, @NonNull TextView itemTitleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.itemSeekBar = itemSeekBar;
    this.itemTitleTv = itemTitleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutConfigSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutConfigSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters. Attaching happens by hand below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_layout_config_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutConfigSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. Because id still holds the id just
    // tried, the throw below names that exact view.
    missingId: {
      id = R.id.itemSeekBar;
      SeekBar itemSeekBar = (SeekBar) rootView.findViewById(id);
      if (itemSeekBar == null) {
        break missingId;
      }

      id = R.id.itemTitleTv;
      TextView itemTitleTv = (TextView) rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = (TextView) rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemLayoutConfigSeekbarBinding((LinearLayout) rootView, itemSeekBar, itemTitleTv,
          valueTv);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, so a missing
    // valueTv is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
