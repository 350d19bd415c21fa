/*
 * Binds the dialog_time_spec_product layout, whose root is a FrameLayout, to typed fields for its
 * child views. inflate builds the tree and passes the root to bind, which looks up each required
 * child by id in a fixed order. At the first view not found, bind leaves a labeled block and
 * throws a NullPointerException naming that id. Otherwise it hands everything to the private
 * constructor, which only stores the references. The root is held both in rootView, returned by
 * getRoot, and in the public productInfo field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductLabelView;
import com.talvatia.pay.saas.views.ProductWaitCallView;
import com.talvatia.pay.saas.views.RoundImageView;

public final class DialogTimeSpecProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout returned by getRoot; bind also stores it in productInfo.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final RelativeLayout backIv;

  @NonNull
  public final RelativeLayout balanceInfoLy;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText buyCountTv;

  @NonNull
  public final TextView confirmLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout guizLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundImageView picIv;

  @NonNull
  public final EditText priceEt;

  /**
   * Not looked up by id: bind sets it to the root view cast to FrameLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final FrameLayout productInfo;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final ProductLabelView productLabelView;

  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout remarkTv;

  @NonNull
  public final TextView remarkTxtTv;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Declared as plain View, so whatever kind of view carries the topLineView id satisfies the
   * lookup, with no type narrowing.
   */
  @NonNull
  public final View topLineView;

  @NonNull
  public final ProductWaitCallView waitMakeRb;

  /**
   * Called only from bind after all lookups succeed, and it performs no checks. Because many
   * parameters share types, arguments passed in the wrong order would compile but bind the wrong
   * views.
   */
  private DialogTimeSpecProductBinding(@NonNull FrameLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull RelativeLayout backIv,
      @NonNull RelativeLayout balanceInfoLy, @NonNull LinearLayout bottomLayout,
      @NonNull EditText buyCountTv, @NonNull TextView confirmLayout, @NonNull TextView countTv,
      @NonNull LinearLayout guizLl, @NonNull TextView nameTv, @NonNull RoundImageView picIv,
      @NonNull EditText priceEt, @NonNull FrameLayout productInfo,
      @NonNull RelativeLayout productInfoLayout, @NonNull ProductLabelView productLabelView,
      @NonNull RecyclerView productSpecListView, @NonNull TextView productSpecTv,
      @NonNull LinearLayout remarkLayout, @NonNull LinearLayout remarkTv,
      @NonNull TextView remarkTxtTv, @NonNull TextView removeCountTv, @NonNull View topLineView,
      @NonNull ProductWaitCallView waitMakeRb) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.backIv = backIv;
    this.balanceInfoLy = balanceInfoLy;
    this.bottomLayout = bottomLayout;
    this.buyCountTv = buyCountTv;
    this.confirmLayout = confirmLayout;
    this.countTv = countTv;
    this.guizLl = guizLl;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceEt = priceEt;
    this.productInfo = productInfo;
    this.productInfoLayout = productInfoLayout;
    this.productLabelView = productLabelView;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.remarkTxtTv = remarkTxtTv;
    this.removeCountTv = removeCountTv;
    this.topLineView = topLineView;
    this.waitMakeRb = waitMakeRb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSpecProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSpecProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the LayoutParams suit it, but with attach false so the layout root is
    // returned and then bound; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_time_spec_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSpecProductBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that after a break the error names the missing view.
    int id;
    // Any absent view breaks out of this block to the throw below; returning from inside it is the
    // only successful exit.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.backIv;
      RelativeLayout backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.balanceInfoLy;
      RelativeLayout balanceInfoLy = rootView.findViewById(id);
      if (balanceInfoLy == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      EditText buyCountTv = rootView.findViewById(id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      TextView confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.guizLl;
      LinearLayout guizLl = rootView.findViewById(id);
      if (guizLl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      RoundImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      // Uses the root itself, cast without a lookup, and before the remaining lookups run. A root
      // that is not a FrameLayout throws ClassCastException here, ahead of any missing-view error
      // from the lookups after it.
      FrameLayout productInfo = (FrameLayout) rootView;

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      // The resource id is product_label_view while the field is productLabelView, so renaming the
      // id in the layout means changing this reference, not the field.
      id = R.id.product_label_view;
      ProductLabelView productLabelView = rootView.findViewById(id);
      if (productLabelView == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = rootView.findViewById(id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.productSpecTv;
      TextView productSpecTv = rootView.findViewById(id);
      if (productSpecTv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      LinearLayout remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtTv;
      TextView remarkTxtTv = rootView.findViewById(id);
      if (remarkTxtTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.topLineView;
      // findViewById returns the first view with this id in the root's tree, so a repeated id
      // would bind only one of them.
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.waitMakeRb;
      ProductWaitCallView waitMakeRb = rootView.findViewById(id);
      if (waitMakeRb == null) {
        break missingId;
      }

      // Both rootView and productInfo receive the root: the first argument casts it again, and
      // productInfo is the earlier cast of the same object.
      return new DialogTimeSpecProductBinding((FrameLayout) rootView, addCountTv, addLy, backIv,
          balanceInfoLy, bottomLayout, buyCountTv, confirmLayout, countTv, guizLl, nameTv, picIv,
          priceEt, productInfo, productInfoLayout, productLabelView, productSpecListView,
          productSpecTv, remarkLayout, remarkTv, remarkTxtTv, removeCountTv, topLineView,
          waitMakeRb);
    }
    // Turns the saved int id into its full resource name; for example, if waitMakeRb is absent the
    // message ends with :id/waitMakeRb after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding rather than returning null, so no caller
    // ever holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
