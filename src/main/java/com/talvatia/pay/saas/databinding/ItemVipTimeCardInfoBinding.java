/*
 * Binds the item_vip_time_card_info layout, a CardView root holding eleven child views: nine
 * TextViews, one ImageView and one LinearLayout. inflate creates the tree from the layout and
 * hands its root to bind, and bind may also be given a view inflated by other code. bind resolves
 * the eleven ids one after another and builds the instance only if all resolve, so every public
 * field is non-null for the lifetime of the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemVipTimeCardInfoBinding implements ViewBinding {
  /**
   * Private; callers reach the CardView only through getRoot().
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView moreProductRv;

  @NonNull
  public final TextView moreShopRv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final LinearLayout supporRl;

  @NonNull
  public final TextView supportProductTitleTv;

  @NonNull
  public final TextView supportProductTv;

  @NonNull
  public final TextView supportShopTitleTv;

  @NonNull
  public final TextView supportShopTv;

  @NonNull
  public final TextView tmCardLimitTv;

  @NonNull
  public final TextView tmCardNmTv;

  @NonNull
  public final TextView validDateTv;

  /**
   * Private, so instances come only from bind, which checks that the eleven child arguments were
   * all found under the root passed first.
   */
  private ItemVipTimeCardInfoBinding(@NonNull CardView rootView, @NonNull TextView moreProductRv,
      @NonNull TextView moreShopRv, @NonNull ImageView selectIv, @NonNull LinearLayout supporRl,
      @NonNull TextView supportProductTitleTv, @NonNull TextView supportProductTv,
      @NonNull TextView supportShopTitleTv, @NonNull TextView supportShopTv,
      @NonNull TextView tmCardLimitTv, @NonNull TextView tmCardNmTv,
      @NonNull TextView validDateTv) {
    this.rootView = rootView;
    this.moreProductRv = moreProductRv;
    this.moreShopRv = moreShopRv;
    this.selectIv = selectIv;
    this.supporRl = supporRl;
    this.supportProductTitleTv = supportProductTitleTv;
    this.supportProductTv = supportProductTv;
    this.supportShopTitleTv = supportShopTitleTv;
    this.supportShopTv = supportShopTv;
    this.tmCardLimitTv = tmCardLimitTv;
    this.tmCardNmTv = tmCardNmTv;
    this.validDateTv = validDateTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTimeCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTimeCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the CardView root; the parent, when given, only
    // supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.item_vip_time_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTimeCardInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in declaration order, moreProductRv first and validDateTv last; when several
    // are absent the exception names only the earliest, so resolving one may reveal the next on a
    // later run.
    missingId: {
      id = R.id.moreProductRv;
      TextView moreProductRv = rootView.findViewById(id);
      if (moreProductRv == null) {
        break missingId;
      }

      id = R.id.moreShopRv;
      TextView moreShopRv = rootView.findViewById(id);
      if (moreShopRv == null) {
        break missingId;
      }

      // The generic findViewById result is assigned to ImageView here and to LinearLayout below,
      // so a view of a different class under either id throws ClassCastException rather than
      // reaching the null check.
      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.supporRl;
      LinearLayout supporRl = rootView.findViewById(id);
      if (supporRl == null) {
        break missingId;
      }

      id = R.id.supportProductTitleTv;
      TextView supportProductTitleTv = rootView.findViewById(id);
      if (supportProductTitleTv == null) {
        break missingId;
      }

      id = R.id.supportProductTv;
      TextView supportProductTv = rootView.findViewById(id);
      if (supportProductTv == null) {
        break missingId;
      }

      id = R.id.supportShopTitleTv;
      TextView supportShopTitleTv = rootView.findViewById(id);
      if (supportShopTitleTv == null) {
        break missingId;
      }

      id = R.id.supportShopTv;
      TextView supportShopTv = rootView.findViewById(id);
      if (supportShopTv == null) {
        break missingId;
      }

      id = R.id.tmCardLimitTv;
      TextView tmCardLimitTv = rootView.findViewById(id);
      if (tmCardLimitTv == null) {
        break missingId;
      }

      id = R.id.tmCardNmTv;
      TextView tmCardNmTv = rootView.findViewById(id);
      if (tmCardNmTv == null) {
        break missingId;
      }

      id = R.id.validDateTv;
      TextView validDateTv = rootView.findViewById(id);
      if (validDateTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the bound view is not a CardView.
      return new ItemVipTimeCardInfoBinding((CardView) rootView, moreProductRv, moreShopRv,
          selectIv, supporRl, supportProductTitleTv, supportProductTv, supportShopTitleTv,
          supportShopTv, tmCardLimitTv, tmCardNmTv, validDateTv);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
