/*
 * Binds the view_vip_times_card_list layout to typed final fields: a LinearLayout root holding a
 * TextView, a NoDataView, a MemberInfoUView and a SpeedRecyclerView. inflate creates the tree from
 * the layout resource and hands it to bind. bind finds the four children by id in field order and
 * builds the binding only when all exist; otherwise it throws a NullPointerException naming the
 * first missing id. Callers reach the root through getRoot.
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
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.ui.relecyclerViewGrallery.SpeedRecyclerView;

public final class ViewVipTimesCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyCardTitleTv;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final MemberInfoUView memberInfoView;

  @NonNull
  public final SpeedRecyclerView tmCardRw;

  private ViewVipTimesCardListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyCardTitleTv, @NonNull NoDataView emptyDataView,
      @NonNull MemberInfoUView memberInfoView, @NonNull SpeedRecyclerView tmCardRw) {
    this.rootView = rootView;
    this.buyCardTitleTv = buyCardTitleTv;
    this.emptyDataView = emptyDataView;
    this.memberInfoView = memberInfoView;
    this.tmCardRw = tmCardRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipTimesCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipTimesCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. When attachToParent is true, addView adds
    // it instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_times_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipTimesCardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw below with id
    // still set to the failed lookup. For example, a layout lacking tmCardRw passes the first
    // three checks and reports tmCardRw's resource name.
    missingId: {
      id = R.id.buyCardTitleTv;
      TextView buyCardTitleTv = rootView.findViewById(id);
      if (buyCardTitleTv == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      MemberInfoUView memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.tmCardRw;
      SpeedRecyclerView tmCardRw = rootView.findViewById(id);
      if (tmCardRw == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so bind must be given this layout's
      // root.
      return new ViewVipTimesCardListBinding((LinearLayout) rootView, buyCardTitleTv, emptyDataView,
          memberInfoView, tmCardRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
