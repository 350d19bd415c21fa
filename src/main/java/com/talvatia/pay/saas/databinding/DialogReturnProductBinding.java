/*
 * Binds the dialog_return_product layout, whose root is a RelativeLayout, to twenty typed
 * child-view fields plus the root. inflate delegates to bind after optionally attaching the root
 * to a parent; bind finds each child by ID in alphabetical order of the ID names, jumps to a
 * single error path at the first absent one and otherwise calls the private constructor. All
 * fields are final and assigned only there, so a returned binding holds no null references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogReturnProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, as are removeCountTv and selectIv; bind fails with ClassCastException if the
   * layout places another class under these IDs.
   */
  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final LinearLayout backLl;

  /**
   * Typed as a RelativeLayout while confirmBtn is a Button, so code handling the two must not
   * assume the same widget class.
   */
  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final RelativeLayout editRl;

  @NonNull
  public final LinearLayout kcLinearL;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final ImageView removeCountTv;

  @NonNull
  public final LinearLayout removeLl;

  /**
   * A GridView, so its cells come from whatever adapter callers set on it; this binding sets none.
   */
  @NonNull
  public final GridView returnGv;

  @NonNull
  public final ImageView selectIv;

  private DialogReturnProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addCountTv, @NonNull TextView amtUnitTv, @NonNull LinearLayout backLl,
      @NonNull RelativeLayout cancelBtn, @NonNull Button confirmBtn, @NonNull EditText countEt,
      @NonNull TextView discountPriceTv, @NonNull RelativeLayout editRl,
      @NonNull LinearLayout kcLinearL, @NonNull TextView nameTv, @NonNull EditText otherEt,
      @NonNull TextView priceTv, @NonNull RelativeLayout productInfoLayout,
      @NonNull TextView productNoTv, @NonNull RelativeLayout productPriceLayout,
      @NonNull TextView reasonTv, @NonNull ImageView removeCountTv,
      @NonNull LinearLayout removeLl, @NonNull GridView returnGv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.amtUnitTv = amtUnitTv;
    this.backLl = backLl;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountPriceTv = discountPriceTv;
    this.editRl = editRl;
    this.kcLinearL = kcLinearL;
    this.nameTv = nameTv;
    this.otherEt = otherEt;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.reasonTv = reasonTv;
    this.removeCountTv = removeCountTv;
    this.removeLl = removeLl;
    this.returnGv = returnGv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root is returned rather than the parent; attaching
    // happens next by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_return_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each step sets id before its lookup, so the Java definite-assignment rule holds for the
    // error path and id there names the first view that was null.
    missingId: {
      id = R.id.addCountTv;
      ImageView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.amtUnitTv;
      TextView amtUnitTv = rootView.findViewById(id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.backLl;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      RelativeLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      // A view under countEt but of a class other than EditText would throw ClassCastException
      // here, not the NullPointerException below, since only null results break out.
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.editRl;
      RelativeLayout editRl = rootView.findViewById(id);
      if (editRl == null) {
        break missingId;
      }

      id = R.id.kcLinearL;
      LinearLayout kcLinearL = rootView.findViewById(id);
      if (kcLinearL == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = rootView.findViewById(id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = rootView.findViewById(id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = rootView.findViewById(id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      ImageView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeLl;
      LinearLayout removeLl = rootView.findViewById(id);
      if (removeLl == null) {
        break missingId;
      }

      id = R.id.returnGv;
      GridView returnGv = rootView.findViewById(id);
      if (returnGv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // Last check; getting past it means all twenty lookups found a view.
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup passed, so a wrong root class is
      // reported only once all child IDs exist.
      return new DialogReturnProductBinding((RelativeLayout) rootView, addCountTv, amtUnitTv,
          backLl, cancelBtn, confirmBtn, countEt, discountPriceTv, editRl, kcLinearL, nameTv,
          otherEt, priceTv, productInfoLayout, productNoTv, productPriceLayout, reasonTv,
          removeCountTv, removeLl, returnGv, selectIv);
    }
    // The message carries the full resource name in package:id/name form; for example, with
    // otherEt and reasonTv both absent, otherEt is reported since it is checked eleventh and
    // reasonTv sixteenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
