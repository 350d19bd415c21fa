/*
 * Gives typed access to the views of the layout_member_info resource, whose root is a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind looks up fifteen
 * children by id in field order, ten of them EditItemViews, and builds the binding only when all
 * are found. If any child is absent, it throws a NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

public final class LayoutMemberInfoBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to LinearLayout, so a tree with another root class
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditItemView balanceEI;

  @NonNull
  public final ScrollView bottomSv;

  @NonNull
  public final EditItemView brightEI;

  @NonNull
  public final EditItemView cardNoEI;

  @NonNull
  public final EditItemView couponCountEi;

  @NonNull
  public final LinearLayout markLL;

  /**
   * bind only locates this RecyclerView; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView markRw;

  @NonNull
  public final EditItemView phoneEi;

  @NonNull
  public final EditItemView pointEI;

  @NonNull
  public final EditItemView registDateEi;

  @NonNull
  public final EditItemView registSiteEI;

  @NonNull
  public final EditItemView sourceShopNameEi;

  @NonNull
  public final EditItemView timeCardEi;

  @NonNull
  public final TextView titleTv;

  /**
   * Named like the topRl of layout_member_dis_info but typed as FrameLayout here. Resource ids are
   * shared across layouts, so R.id.topRl is one value, and each binding searches only its own tree
   * and casts to its own type.
   */
  @NonNull
  public final FrameLayout topRl;

  /**
   * Private, so only bind creates instances. Ten parameters are EditItemViews, so an argument
   * swapped in the call from bind would compile but attach fields to the wrong rows.
   */
  private LayoutMemberInfoBinding(@NonNull LinearLayout rootView, @NonNull EditItemView balanceEI,
      @NonNull ScrollView bottomSv, @NonNull EditItemView brightEI, @NonNull EditItemView cardNoEI,
      @NonNull EditItemView couponCountEi, @NonNull LinearLayout markLL,
      @NonNull RecyclerView markRw, @NonNull EditItemView phoneEi, @NonNull EditItemView pointEI,
      @NonNull EditItemView registDateEi, @NonNull EditItemView registSiteEI,
      @NonNull EditItemView sourceShopNameEi, @NonNull EditItemView timeCardEi,
      @NonNull TextView titleTv, @NonNull FrameLayout topRl) {
    this.rootView = rootView;
    this.balanceEI = balanceEI;
    this.bottomSv = bottomSv;
    this.brightEI = brightEI;
    this.cardNoEI = cardNoEI;
    this.couponCountEi = couponCountEi;
    this.markLL = markLL;
    this.markRw = markRw;
    this.phoneEi = phoneEi;
    this.pointEI = pointEI;
    this.registDateEi = registDateEi;
    this.registSiteEI = registSiteEI;
    this.sourceShopNameEi = sourceShopNameEi;
    this.timeCardEi = timeCardEi;
    this.titleTv = titleTv;
    this.topRl = topRl;
  }

  /**
   * Returns the stored root, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout parameters; the view is
    // attached by the next step, not by the inflater.
    View root = inflater.inflate(R.layout.layout_member_info, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException. The view
    // is attached before bind, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters for the error reported: with both markRw and titleTv absent, the six lookups
      // before markRw succeed and the message names markRw.
      id = R.id.balanceEI;
      EditItemView balanceEI = rootView.findViewById(id);
      if (balanceEI == null) {
        break missingId;
      }

      id = R.id.bottomSv;
      ScrollView bottomSv = rootView.findViewById(id);
      if (bottomSv == null) {
        break missingId;
      }

      id = R.id.brightEI;
      EditItemView brightEI = rootView.findViewById(id);
      if (brightEI == null) {
        break missingId;
      }

      id = R.id.cardNoEI;
      EditItemView cardNoEI = rootView.findViewById(id);
      if (cardNoEI == null) {
        break missingId;
      }

      id = R.id.couponCountEi;
      EditItemView couponCountEi = rootView.findViewById(id);
      if (couponCountEi == null) {
        break missingId;
      }

      id = R.id.markLL;
      LinearLayout markLL = rootView.findViewById(id);
      if (markLL == null) {
        break missingId;
      }

      id = R.id.markRw;
      RecyclerView markRw = rootView.findViewById(id);
      if (markRw == null) {
        break missingId;
      }

      id = R.id.phoneEi;
      EditItemView phoneEi = rootView.findViewById(id);
      if (phoneEi == null) {
        break missingId;
      }

      id = R.id.pointEI;
      EditItemView pointEI = rootView.findViewById(id);
      if (pointEI == null) {
        break missingId;
      }

      id = R.id.registDateEi;
      EditItemView registDateEi = rootView.findViewById(id);
      if (registDateEi == null) {
        break missingId;
      }

      id = R.id.registSiteEI;
      EditItemView registSiteEI = rootView.findViewById(id);
      if (registSiteEI == null) {
        break missingId;
      }

      id = R.id.sourceShopNameEi;
      EditItemView sourceShopNameEi = rootView.findViewById(id);
      if (sourceShopNameEi == null) {
        break missingId;
      }

      id = R.id.timeCardEi;
      EditItemView timeCardEi = rootView.findViewById(id);
      if (timeCardEi == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      FrameLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new LayoutMemberInfoBinding((LinearLayout) rootView, balanceEI, bottomSv, brightEI,
          cardNoEI, couponCountEi, markLL, markRw, phoneEi, pointEI, registDateEi, registSiteEI,
          sourceShopNameEi, timeCardEi, titleTv, topRl);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
