/*
 * Holds typed references to the cart panel body layout: a RelativeLayout root and thirty-seven
 * children. Among them are a ListView, a RecyclerView, a ConstraintLayout Flow helper, and the
 * project's CartPromotionTipView and ShopCartMoreView. Either inflate overload builds the tree
 * from layout_product_cart_panel_body and passes it to bind, which finds each child by ID in
 * declaration order. bind returns a binding only when every child is present and otherwise throws
 * NullPointerException naming the first missing ID, so no field of a constructed binding is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CartPromotionTipView;
import com.talvatia.pay.saas.views.ShopCartMoreView;

public final class LayoutProductCartPanelBodyBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its static type rests on the cast in bind, not on a check of the
   * layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView acitonIv;

  @NonNull
  public final TextView acitonTv;

  @NonNull
  public final LinearLayout actionButtonView;

  @NonNull
  public final RecyclerView actionListView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final CheckBox allCheckBox;

  @NonNull
  public final LinearLayout barLayout;

  /**
   * Flow is a ConstraintLayout virtual helper that positions the views it references, yet it is
   * still a View and is found by ID like the others.
   */
  @NonNull
  public final Flow btnLayout;

  @NonNull
  public final Button cancelBtn;

  /**
   * CartPromotionTipView and ShopCartMoreView are project view classes; the layout must declare
   * these exact classes, or subclasses, under their IDs for bind to succeed.
   */
  @NonNull
  public final CartPromotionTipView cartPromotionTipView;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ConstraintLayout llContentView;

  @NonNull
  public final LinearLayout llHasOrder;

  @NonNull
  public final ShopCartMoreView llMoreView;

  @NonNull
  public final LinearLayout llNewOrder;

  @NonNull
  public final LinearLayout minPayAmtLayout;

  @NonNull
  public final TextView minPayAmtTv;

  @NonNull
  public final TextView newOrderTv;

  @NonNull
  public final TextView oldOrderTv;

  @NonNull
  public final TextView openPersonTv;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout serverFeeAmtLayout;

  @NonNull
  public final TextView serverFeeTv;

  @NonNull
  public final LinearLayout serverFeeView;

  @NonNull
  public final LinearLayout taxFeeAmtLayout;

  @NonNull
  public final TextView taxFeeTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvDeskInfo;

  /**
   * view5, viewTagHasOrder and viewTagNewOrder are plain View fields, so any view type under their
   * IDs passes the lookup without a type check.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View viewTagHasOrder;

  @NonNull
  public final View viewTagNewOrder;

  @NonNull
  public final TextView waitCallTv;

  /**
   * Private, with one parameter per field in declaration order. bind must pass them in exactly
   * this order, since many neighbouring parameters share a type and a swap would still compile.
   */
  private LayoutProductCartPanelBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acitonIv, @NonNull TextView acitonTv,
      @NonNull LinearLayout actionButtonView, @NonNull RecyclerView actionListView,
      @NonNull LinearLayout actionView, @NonNull CheckBox allCheckBox,
      @NonNull LinearLayout barLayout, @NonNull Flow btnLayout, @NonNull Button cancelBtn,
      @NonNull CartPromotionTipView cartPromotionTipView, @NonNull TextView clearBtn,
      @NonNull TextView confirmBtn, @NonNull Button doneBtn, @NonNull ListView listView,
      @NonNull ConstraintLayout llContentView, @NonNull LinearLayout llHasOrder,
      @NonNull ShopCartMoreView llMoreView, @NonNull LinearLayout llNewOrder,
      @NonNull LinearLayout minPayAmtLayout, @NonNull TextView minPayAmtTv,
      @NonNull TextView newOrderTv, @NonNull TextView oldOrderTv, @NonNull TextView openPersonTv,
      @NonNull TextView openTimeTv, @NonNull TextView orderNoTv,
      @NonNull LinearLayout serverFeeAmtLayout, @NonNull TextView serverFeeTv,
      @NonNull LinearLayout serverFeeView, @NonNull LinearLayout taxFeeAmtLayout,
      @NonNull TextView taxFeeTv, @NonNull RelativeLayout titleLayout,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvDeskInfo, @NonNull View view5,
      @NonNull View viewTagHasOrder, @NonNull View viewTagNewOrder, @NonNull TextView waitCallTv) {
    this.rootView = rootView;
    this.acitonIv = acitonIv;
    this.acitonTv = acitonTv;
    this.actionButtonView = actionButtonView;
    this.actionListView = actionListView;
    this.actionView = actionView;
    this.allCheckBox = allCheckBox;
    this.barLayout = barLayout;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.cartPromotionTipView = cartPromotionTipView;
    this.clearBtn = clearBtn;
    this.confirmBtn = confirmBtn;
    this.doneBtn = doneBtn;
    this.listView = listView;
    this.llContentView = llContentView;
    this.llHasOrder = llHasOrder;
    this.llMoreView = llMoreView;
    this.llNewOrder = llNewOrder;
    this.minPayAmtLayout = minPayAmtLayout;
    this.minPayAmtTv = minPayAmtTv;
    this.newOrderTv = newOrderTv;
    this.oldOrderTv = oldOrderTv;
    this.openPersonTv = openPersonTv;
    this.openTimeTv = openTimeTv;
    this.orderNoTv = orderNoTv;
    this.serverFeeAmtLayout = serverFeeAmtLayout;
    this.serverFeeTv = serverFeeTv;
    this.serverFeeView = serverFeeView;
    this.taxFeeAmtLayout = taxFeeAmtLayout;
    this.taxFeeTv = taxFeeTv;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.tvDeskInfo = tvDeskInfo;
    this.view5 = view5;
    this.viewTagHasOrder = viewTagHasOrder;
    this.viewTagNewOrder = viewTagNewOrder;
    // Every field is final and assigned once here, so the binding never changes which views it
    // points to.
    this.waitCallTv = waitCallTv;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductCartPanelBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied and the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCartPanelBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params for that parent without
    // attaching. addView then attaches explicitly, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_product_cart_panel_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCartPanelBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, searches the root and its descendants, and breaks out on null. Leaving
    // the block this way skips the return and falls through to the throw with id still set. With
    // acitonIv and acitonTv found but actionButtonView absent, the third step breaks and the
    // message names actionButtonView.
    missingId: {
      id = R.id.acitonIv;
      ImageView acitonIv = rootView.findViewById(id);
      if (acitonIv == null) {
        break missingId;
      }

      id = R.id.acitonTv;
      TextView acitonTv = rootView.findViewById(id);
      if (acitonTv == null) {
        break missingId;
      }

      id = R.id.actionButtonView;
      LinearLayout actionButtonView = rootView.findViewById(id);
      if (actionButtonView == null) {
        break missingId;
      }

      id = R.id.actionListView;
      // Like listView below, this RecyclerView is only found; bind sets no adapter or layout
      // manager on either.
      RecyclerView actionListView = rootView.findViewById(id);
      if (actionListView == null) {
        break missingId;
      }

      id = R.id.actionView;
      LinearLayout actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.allCheckBox;
      CheckBox allCheckBox = rootView.findViewById(id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.barLayout;
      LinearLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      // The Flow is matched like any view; the views it references are not checked here.
      Flow btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cartPromotionTipView;
      // The found view is cast to CartPromotionTipView on assignment, so a different view class
      // under this ID raises ClassCastException instead of the missing-view message.
      CartPromotionTipView cartPromotionTipView = rootView.findViewById(id);
      if (cartPromotionTipView == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      TextView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      // Snake-case IDs such as ll_content_view map to camel-case fields like llContentView;
      // renaming the ID in the layout means updating this lookup.
      ConstraintLayout llContentView = rootView.findViewById(id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.ll_has_order;
      LinearLayout llHasOrder = rootView.findViewById(id);
      if (llHasOrder == null) {
        break missingId;
      }

      id = R.id.ll_more_view;
      // Despite the ll_ prefix, this ID is read as a ShopCartMoreView, not a LinearLayout; the
      // declared type here, not the prefix, decides what the view must be.
      ShopCartMoreView llMoreView = rootView.findViewById(id);
      if (llMoreView == null) {
        break missingId;
      }

      id = R.id.ll_new_order;
      LinearLayout llNewOrder = rootView.findViewById(id);
      if (llNewOrder == null) {
        break missingId;
      }

      id = R.id.minPayAmtLayout;
      LinearLayout minPayAmtLayout = rootView.findViewById(id);
      if (minPayAmtLayout == null) {
        break missingId;
      }

      id = R.id.minPayAmtTv;
      TextView minPayAmtTv = rootView.findViewById(id);
      if (minPayAmtTv == null) {
        break missingId;
      }

      id = R.id.newOrderTv;
      TextView newOrderTv = rootView.findViewById(id);
      if (newOrderTv == null) {
        break missingId;
      }

      id = R.id.oldOrderTv;
      TextView oldOrderTv = rootView.findViewById(id);
      if (oldOrderTv == null) {
        break missingId;
      }

      id = R.id.openPersonTv;
      TextView openPersonTv = rootView.findViewById(id);
      if (openPersonTv == null) {
        break missingId;
      }

      id = R.id.openTimeTv;
      TextView openTimeTv = rootView.findViewById(id);
      if (openTimeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      // serverFeeAmtLayout, serverFeeView and taxFeeAmtLayout are separate IDs. All three must be
      // in the tree even if some are hidden, since bind checks presence, not visibility.
      id = R.id.serverFeeAmtLayout;
      LinearLayout serverFeeAmtLayout = rootView.findViewById(id);
      if (serverFeeAmtLayout == null) {
        break missingId;
      }

      id = R.id.serverFeeTv;
      TextView serverFeeTv = rootView.findViewById(id);
      if (serverFeeTv == null) {
        break missingId;
      }

      id = R.id.serverFeeView;
      LinearLayout serverFeeView = rootView.findViewById(id);
      if (serverFeeView == null) {
        break missingId;
      }

      id = R.id.taxFeeAmtLayout;
      LinearLayout taxFeeAmtLayout = rootView.findViewById(id);
      if (taxFeeAmtLayout == null) {
        break missingId;
      }

      id = R.id.taxFeeTv;
      TextView taxFeeTv = rootView.findViewById(id);
      if (taxFeeTv == null) {
        break missingId;
      }

      // titleLayout shares the root's RelativeLayout type; findViewById also tests the root
      // itself, so this lookup would match the root if the root carried this ID.
      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_desk_info;
      TextView tvDeskInfo = rootView.findViewById(id);
      if (tvDeskInfo == null) {
        break missingId;
      }

      // The last lookups run only after all earlier ones succeed; a layout missing both view5 and
      // waitCallTv reports only view5.
      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_tag_has_order;
      View viewTagHasOrder = rootView.findViewById(id);
      if (viewTagHasOrder == null) {
        break missingId;
      }

      id = R.id.view_tag_new_order;
      View viewTagNewOrder = rootView.findViewById(id);
      if (viewTagNewOrder == null) {
        break missingId;
      }

      id = R.id.waitCallTv;
      TextView waitCallTv = rootView.findViewById(id);
      if (waitCallTv == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeeded. The root cast throws
      // ClassCastException before the constructor runs if the layout root is not a RelativeLayout.
      return new LayoutProductCartPanelBodyBinding((RelativeLayout) rootView, acitonIv, acitonTv,
          actionButtonView, actionListView, actionView, allCheckBox, barLayout, btnLayout, cancelBtn,
          cartPromotionTipView, clearBtn, confirmBtn, doneBtn, listView, llContentView, llHasOrder,
          llMoreView, llNewOrder, minPayAmtLayout, minPayAmtTv, newOrderTv, oldOrderTv, openPersonTv,
          openTimeTv, orderNoTv, serverFeeAmtLayout, serverFeeTv, serverFeeView, taxFeeAmtLayout,
          taxFeeTv, titleLayout, titleView, tvDeskInfo, view5, viewTagHasOrder, viewTagNewOrder,
          waitCallTv);
    }
    // getResourceName converts the ID from the failed lookup into its package:type/entry name for
    // the message, and throws Resources.NotFoundException if that view's Resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
