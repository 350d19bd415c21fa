/*
 * Binds the operate layout, whose LinearLayout root holds a LinearLayout, a RecyclerView and a
 * SmartRefreshLayout, to typed fields. Both inflate methods end in bind, which finds the three
 * children in a fixed order. The first missing child stops binding with a NullPointerException
 * naming its ID, and a full pass builds the instance through the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOperateBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonFunctionFl;

  @NonNull
  public final RecyclerView operateRw;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  private FragmentOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonFunctionFl, @NonNull RecyclerView operateRw,
      @NonNull SmartRefreshLayout refreshRl) {
    this.rootView = rootView;
    this.commonFunctionFl = commonFunctionFl;
    this.operateRw = operateRw;
    this.refreshRl = refreshRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here, so the parent only supplies layout params and bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_operate, parent, false);
    // Requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw below, carrying the failing ID in id.
    missingId: {
      id = R.id.commonFunctionFl;
      LinearLayout commonFunctionFl = (LinearLayout) rootView.findViewById(id);
      if (commonFunctionFl == null) {
        break missingId;
      }

      id = R.id.operateRw;
      RecyclerView operateRw = (RecyclerView) rootView.findViewById(id);
      if (operateRw == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      SmartRefreshLayout refreshRl = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshRl == null) {
        break missingId;
      }

      // Reached only after all three children were found.
      return new FragmentOperateBinding((LinearLayout) rootView, commonFunctionFl, operateRw,
          refreshRl);
    }
    // Produces the package:type/entry name of the missing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
