/*
 * Binds the item_setting_type row, a LinearLayout root with a single TextView tvTypeName found
 * under the tv_type_name id; inflate builds the tree and bind validates it.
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

public final class ItemSettingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTypeName;

  private ItemSettingTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the row itself, then added to
    // parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_setting_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTypeBinding bind(@NonNull View rootView) {
    // With one required view no label block is needed: a null result throws at once, naming
    // tv_type_name through its resource name.
    TextView tvTypeName = rootView.findViewById(R.id.tv_type_name);
    if (tvTypeName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_type_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSettingTypeBinding((LinearLayout) rootView, tvTypeName);
  }
}
