/*
 * Holds the item_layout_cfg_input layout's LinearLayout root with one EditText and two TextViews.
 * They are looked up by their snake_case ids and exposed as camelCase fields. inflate builds the
 * tree and bind fills all three fields or throws.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCfgInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cfgInputItemEtInput;

  @NonNull
  public final TextView cfgInputItemTvTitle;

  @NonNull
  public final TextView cfgInputItemTvUnit;

  private ItemLayoutCfgInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cfgInputItemEtInput, @NonNull TextView cfgInputItemTvTitle,
      @NonNull TextView cfgInputItemTvUnit) {
    this.rootView = rootView;
    this.cfgInputItemEtInput = cfgInputItemEtInput;
    this.cfgInputItemTvTitle = cfgInputItemTvTitle;
    this.cfgInputItemTvUnit = cfgInputItemTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCfgInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCfgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not parent.
    // Attaching is done by hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_cfg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCfgInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order input, title, unit. For example, a layout lacking
    // cfg_input_item_tv_unit passes two checks, then breaks with id equal to
    // R.id.cfg_input_item_tv_unit, which the message then names.
    missingId: {
      id = R.id.cfg_input_item_et_input;
      EditText cfgInputItemEtInput = (EditText) rootView.findViewById(id);
      if (cfgInputItemEtInput == null) {
        break missingId;
      }

      id = R.id.cfg_input_item_tv_title;
      TextView cfgInputItemTvTitle = (TextView) rootView.findViewById(id);
      if (cfgInputItemTvTitle == null) {
        break missingId;
      }

      id = R.id.cfg_input_item_tv_unit;
      TextView cfgInputItemTvUnit = (TextView) rootView.findViewById(id);
      if (cfgInputItemTvUnit == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLayoutCfgInputBinding((LinearLayout) rootView, cfgInputItemEtInput,
          cfgInputItemTvTitle, cfgInputItemTvUnit);
    }
    // Maps the failed int id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
