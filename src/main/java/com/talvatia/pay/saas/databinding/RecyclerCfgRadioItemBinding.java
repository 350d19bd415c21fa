/*
 * Holds a list row's root LinearLayout together with its RadioButton and title TextView, so
 * callers can reach them without repeated lookups. Both inflate overloads read the row layout and
 * pass its root to bind, and bind can also be called alone on a view that already exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class RecyclerCfgRadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cfgRadioItemRadio;

  @NonNull
  public final TextView cfgRadioItemTitle;

  private RecyclerCfgRadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cfgRadioItemRadio, @NonNull TextView cfgRadioItemTitle) {
    this.rootView = rootView;
    this.cfgRadioItemRadio = cfgRadioItemRadio;
    this.cfgRadioItemTitle = cfgRadioItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent,
    // while the check below decides whether to attach; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.recycler_cfg_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding that child's ID, so the
    // exception names the first view not found; for example, a row without the title reports
    // cfg_radio_item_title.
    missingId: {
      id = R.id.cfg_radio_item_radio;
      RadioButton cfgRadioItemRadio = rootView.findViewById(id);
      if (cfgRadioItemRadio == null) {
        break missingId;
      }

      id = R.id.cfg_radio_item_title;
      TextView cfgRadioItemTitle = rootView.findViewById(id);
      if (cfgRadioItemTitle == null) {
        break missingId;
      }

      return new RecyclerCfgRadioItemBinding((LinearLayout) rootView, cfgRadioItemRadio,
          cfgRadioItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
