/*
 * Binds the layout_product_select_sell_time layout to fourteen typed view fields plus its
 * FrameLayout root. inflate builds the tree from that resource and passes the root to bind, which
 * looks up each child by ID in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it. Only when all fourteen exist does bind call the private
 * constructor. The fields mix standard widgets such as CheckBox, Switch, TextView and layout
 * containers with the app's own SelectSellTimesView, all held as final references to views inside
 * one tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectSellTimesView;

public final class LayoutProductSelectSellTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final CheckBox fafingDateCb;

  @NonNull
  public final CheckBox foreverCb;

  /**
   * Typed by its view class, not by the suffix of its name: this one is a LinearLayout, while
   * sellTimeLl below is a RelativeLayout, and code using them must treat each as its declared
   * type.
   */
  @NonNull
  public final LinearLayout selectDateRl;

  @NonNull
  public final TextView selectDateTv;

  @NonNull
  public final RelativeLayout selectRl;

  @NonNull
  public final TextView selectWeekTitleTv;

  @NonNull
  public final TextView selectWeekTv;

  @NonNull
  public final RelativeLayout sellTimeLl;

  @NonNull
  public final Switch sellTimeSw;

  @NonNull
  public final TextView sellTimeTv;

  @NonNull
  public final TextView startDateTv;

  /**
   * A view class from the app's views package; bind requires it to be present just like the
   * standard widgets.
   */
  @NonNull
  public final SelectSellTimesView timeSellTimeView;

  @NonNull
  public final RelativeLayout topView;

  private LayoutProductSelectSellTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView endDateTv, @NonNull CheckBox fafingDateCb, @NonNull CheckBox foreverCb,
      @NonNull LinearLayout selectDateRl, @NonNull TextView selectDateTv,
      @NonNull RelativeLayout selectRl, @NonNull TextView selectWeekTitleTv,
      @NonNull TextView selectWeekTv, @NonNull RelativeLayout sellTimeLl,
      @NonNull Switch sellTimeSw, @NonNull TextView sellTimeTv, @NonNull TextView startDateTv,
      @NonNull SelectSellTimesView timeSellTimeView, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.fafingDateCb = fafingDateCb;
    this.foreverCb = foreverCb;
    this.selectDateRl = selectDateRl;
    this.selectDateTv = selectDateTv;
    this.selectRl = selectRl;
    this.selectWeekTitleTv = selectWeekTitleTv;
    this.selectWeekTv = selectWeekTv;
    this.sellTimeLl = sellTimeLl;
    this.sellTimeSw = sellTimeSw;
    this.sellTimeTv = sellTimeTv;
    this.startDateTv = startDateTv;
    this.timeSellTimeView = timeSellTimeView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSelectSellTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout attributes have no container to apply against and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSelectSellTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the FrameLayout root that bind expects; the
    // addView step afterwards attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_select_sell_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSelectSellTimeBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; after a break it holds the first missing one.
    int id;
    // Each findViewById searches rootView and its descendants; a null result breaks out of this
    // block, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.endDateTv;
      TextView endDateTv = rootView.findViewById(id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.fafingDateCb;
      CheckBox fafingDateCb = rootView.findViewById(id);
      if (fafingDateCb == null) {
        break missingId;
      }

      id = R.id.foreverCb;
      CheckBox foreverCb = rootView.findViewById(id);
      if (foreverCb == null) {
        break missingId;
      }

      id = R.id.selectDateRl;
      LinearLayout selectDateRl = rootView.findViewById(id);
      if (selectDateRl == null) {
        break missingId;
      }

      id = R.id.selectDateTv;
      TextView selectDateTv = rootView.findViewById(id);
      if (selectDateTv == null) {
        break missingId;
      }

      id = R.id.selectRl;
      RelativeLayout selectRl = rootView.findViewById(id);
      if (selectRl == null) {
        break missingId;
      }

      id = R.id.selectWeekTitleTv;
      TextView selectWeekTitleTv = rootView.findViewById(id);
      if (selectWeekTitleTv == null) {
        break missingId;
      }

      id = R.id.selectWeekTv;
      TextView selectWeekTv = rootView.findViewById(id);
      if (selectWeekTv == null) {
        break missingId;
      }

      id = R.id.sellTimeLl;
      RelativeLayout sellTimeLl = rootView.findViewById(id);
      if (sellTimeLl == null) {
        break missingId;
      }

      id = R.id.sellTimeSw;
      Switch sellTimeSw = rootView.findViewById(id);
      if (sellTimeSw == null) {
        break missingId;
      }

      id = R.id.sellTimeTv;
      TextView sellTimeTv = rootView.findViewById(id);
      if (sellTimeTv == null) {
        break missingId;
      }

      id = R.id.startDateTv;
      TextView startDateTv = rootView.findViewById(id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.timeSellTimeView;
      // findViewById infers SelectSellTimesView from the variable's type, so a view with this ID
      // but of another class fails with ClassCastException rather than returning null.
      SelectSellTimesView timeSellTimeView = rootView.findViewById(id);
      if (timeSellTimeView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout as the layout's root; any other root class throws
      // ClassCastException.
      return new LayoutProductSelectSellTimeBinding((FrameLayout) rootView, endDateTv, fafingDateCb,
          foreverCb, selectDateRl, selectDateTv, selectRl, selectWeekTitleTv, selectWeekTv,
          sellTimeLl, sellTimeSw, sellTimeTv, startDateTv, timeSellTimeView, topView);
    }
    // For example, if startDateTv and topView are both absent, the twelfth lookup breaks first, so
    // id is R.id.startDateTv and topView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
