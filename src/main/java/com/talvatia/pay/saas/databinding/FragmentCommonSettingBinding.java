/*
 * Binds the common setting layout, a RelativeLayout root with one RecyclerView, through the same
 * inflate-then-bind path, where bind throws if the RecyclerView's ID is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentCommonSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView settingRecyclerView;

  private FragmentCommonSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView settingRecyclerView) {
    this.rootView = rootView;
    this.settingRecyclerView = settingRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the root handed to bind is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_common_setting, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSettingBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either succeeds and returns, or breaks here to the exception.
    missingId: {
      id = R.id.settingRecyclerView;
      RecyclerView settingRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (settingRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentCommonSettingBinding((RelativeLayout) rootView, settingRecyclerView);
    }
    // The name of the missing ID is resolved so the error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
