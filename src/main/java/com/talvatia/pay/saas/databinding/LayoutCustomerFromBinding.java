/*
 * Binds the customer form layout: it inflates layout_customer_from or takes an existing root,
 * finds seventeen child views by id, and stores them in final public fields beside the
 * LinearLayout root. The inflate overloads delegate to bind, and bind alone builds an instance,
 * only after every lookup succeeds. On the first id that is not found, bind throws with that id's
 * resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CustomerFromItem;

public final class LayoutCustomerFromBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout. bind casts to that type only after all children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton applyCustomerInfoIv;

  @NonNull
  public final TextView birdayTv;

  @NonNull
  public final TextView levelTv;

  /**
   * Plain View, so bind stores it without a cast. The same holds for lineMark.
   */
  @NonNull
  public final View lineBlance;

  @NonNull
  public final View lineMark;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout markLL;

  /**
   * This class only finds the list. It sets no adapter or layout manager, so the caller must
   * supply both before the list can show rows.
   */
  @NonNull
  public final RecyclerView markListView1;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Seven fields share this type, and bind fills each by its own id only. If two ids are swapped
   * in the layout, the fields silently point at each other's rows.
   */
  @NonNull
  public final CustomerFromItem vipAddressCfm;

  @NonNull
  public final CustomerFromItem vipBlanceCfm;

  @NonNull
  public final CustomerFromItem vipCouponCfm;

  @NonNull
  public final CustomerFromItem vipIdCfm;

  @NonNull
  public final CustomerFromItem vipMobileCfm;

  @NonNull
  public final CustomerFromItem vipPointCfm;

  @NonNull
  public final CustomerFromItem vipRegistDataCfm;

  /**
   * Called only from bind with non-null views. With seven CustomerFromItem and four TextView
   * parameters, the argument order must match bind's call exactly, or fields are mixed up without
   * a compile error.
   */
  private LayoutCustomerFromBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton applyCustomerInfoIv, @NonNull TextView birdayTv,
      @NonNull TextView levelTv, @NonNull View lineBlance, @NonNull View lineMark,
      @NonNull ImageView logoIv, @NonNull LinearLayout markLL, @NonNull RecyclerView markListView1,
      @NonNull TextView nameTv, @NonNull TextView titleTv, @NonNull CustomerFromItem vipAddressCfm,
      @NonNull CustomerFromItem vipBlanceCfm, @NonNull CustomerFromItem vipCouponCfm,
      @NonNull CustomerFromItem vipIdCfm, @NonNull CustomerFromItem vipMobileCfm,
      @NonNull CustomerFromItem vipPointCfm, @NonNull CustomerFromItem vipRegistDataCfm) {
    this.rootView = rootView;
    this.applyCustomerInfoIv = applyCustomerInfoIv;
    this.birdayTv = birdayTv;
    this.levelTv = levelTv;
    this.lineBlance = lineBlance;
    this.lineMark = lineMark;
    this.logoIv = logoIv;
    this.markLL = markLL;
    this.markListView1 = markListView1;
    this.nameTv = nameTv;
    this.titleTv = titleTv;
    this.vipAddressCfm = vipAddressCfm;
    this.vipBlanceCfm = vipBlanceCfm;
    this.vipCouponCfm = vipCouponCfm;
    this.vipIdCfm = vipIdCfm;
    this.vipMobileCfm = vipMobileCfm;
    this.vipPointCfm = vipPointCfm;
    this.vipRegistDataCfm = vipRegistDataCfm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never attaches there; attaching happens through addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutCustomerFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all seventeen ids under rootView in a fixed order. The first one not found decides
   * the reported name, e.g. if both birdayTv and nameTv are missing, birdayTv is reported because
   * it is checked earlier.
   */
  @NonNull
  public static LayoutCustomerFromBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.applyCustomerInfoIv;
      // A view with this id but not an ImageButton throws ClassCastException here rather than the
      // missing-id error.
      ImageButton applyCustomerInfoIv = (ImageButton) rootView.findViewById(id);
      if (applyCustomerInfoIv == null) {
        break missingId;
      }

      id = R.id.birdayTv;
      TextView birdayTv = (TextView) rootView.findViewById(id);
      if (birdayTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = (TextView) rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.lineBlance;
      // No cast, since the field is a plain View.
      View lineBlance = rootView.findViewById(id);
      if (lineBlance == null) {
        break missingId;
      }

      id = R.id.lineMark;
      View lineMark = rootView.findViewById(id);
      if (lineMark == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = (ImageView) rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.markLL;
      LinearLayout markLL = (LinearLayout) rootView.findViewById(id);
      if (markLL == null) {
        break missingId;
      }

      id = R.id.markListView1;
      RecyclerView markListView1 = (RecyclerView) rootView.findViewById(id);
      if (markListView1 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipAddressCfm;
      CustomerFromItem vipAddressCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipAddressCfm == null) {
        break missingId;
      }

      id = R.id.vipBlanceCfm;
      CustomerFromItem vipBlanceCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipBlanceCfm == null) {
        break missingId;
      }

      id = R.id.vipCouponCfm;
      CustomerFromItem vipCouponCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipCouponCfm == null) {
        break missingId;
      }

      id = R.id.vipIdCfm;
      CustomerFromItem vipIdCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipIdCfm == null) {
        break missingId;
      }

      id = R.id.vipMobileCfm;
      CustomerFromItem vipMobileCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipMobileCfm == null) {
        break missingId;
      }

      id = R.id.vipPointCfm;
      CustomerFromItem vipPointCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipPointCfm == null) {
        break missingId;
      }

      id = R.id.vipRegistDataCfm;
      CustomerFromItem vipRegistDataCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipRegistDataCfm == null) {
        break missingId;
      }

      // A non-LinearLayout root fails here with ClassCastException, even after every child is
      // found.
      return new LayoutCustomerFromBinding((LinearLayout) rootView, applyCustomerInfoIv, birdayTv,
          levelTv, lineBlance, lineMark, logoIv, markLL, markListView1, nameTv, titleTv,
          vipAddressCfm, vipBlanceCfm, vipCouponCfm, vipIdCfm, vipMobileCfm, vipPointCfm,
          vipRegistDataCfm);
    }
    // Only reached through a break. The name comes from the resources of rootView, and an id
    // unknown to them raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
