/*
 * Binds item_language_setting: a ConstraintLayout root with icon, name and subtitle TextViews.
 * inflate builds the row, and bind resolves the three TextViews in that order, failing with a
 * NullPointerException that names the first missing ID. Field names are camelCase while the layout
 * IDs use underscores, so tvLanguageIcon maps to R.id.tv_language_icon.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, not an ImageView, so the layout must supply a TextView or a subclass
   * under tv_language_icon.
   */
  @NonNull
  public final TextView tvLanguageIcon;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvLanguageSubtitle;

  private ItemLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLanguageIcon, @NonNull TextView tvLanguageName,
      @NonNull TextView tvLanguageSubtitle) {
    this.rootView = rootView;
    this.tvLanguageIcon = tvLanguageIcon;
    this.tvLanguageName = tvLanguageName;
    this.tvLanguageSubtitle = tvLanguageSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would return parent instead of the row, and bind would then try to cast
    // parent to ConstraintLayout; false keeps the row as the returned view.
    View root = inflater.inflate(R.layout.item_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the layout has tv_language_icon and tv_language_name but not
      // tv_language_subtitle, id ends as R.id.tv_language_subtitle and the message ends with that
      // resource's name.
      id = R.id.tv_language_icon;
      TextView tvLanguageIcon = rootView.findViewById(R.id.tv_language_icon);
      if (tvLanguageIcon == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = rootView.findViewById(R.id.tv_language_name);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_language_subtitle;
      TextView tvLanguageSubtitle = rootView.findViewById(R.id.tv_language_subtitle);
      if (tvLanguageSubtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLanguageSettingBinding((ConstraintLayout) rootView, tvLanguageIcon,
          tvLanguageName, tvLanguageSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
