/*
 * Wraps the dialog_temp_product layout so callers reach its widgets through typed fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by id in a fixed order and stops at the first one that is absent; only when all are found
 * does it call the private constructor, which just stores the references. A missing view ends in a
 * NullPointerException naming the resource id, so a binding object always has every field filled.
 * The root must be a ConstraintLayout, and it is held twice: in rootView_ for getRoot and in the
 * public rootView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogTempProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout as returned by getRoot; bind stores the same object here and in
   * rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final RelativeLayout addLy;

  @NonNull
  public final EditText barcodeEt;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final CheckBox customCountCb;

  @NonNull
  public final TagFlowLayout kdsFlowLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView nameTagTv;

  @NonNull
  public final TextView pdNameTitle;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final ImageView remarkIv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final EditText remarkTxtEt;

  @NonNull
  public final LinearLayout rememberKdsLayout;

  @NonNull
  public final SwitchButton rememberKdsSb;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Not found by id: bind fills it with the root view itself cast to ConstraintLayout, so it is
   * the same object as rootView_ and getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout selectKdsLl;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final GridView unitGv;

  @NonNull
  public final LinearLayout unitLy;

  @NonNull
  public final CheckBox weightCheckRb;

  /**
   * Only bind calls this, after every lookup has succeeded, and it stores the references with no
   * checks of its own. Argument order must match the field list exactly, and because several
   * parameters share a type, a swap would still compile.
   */
  private DialogTempProductBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView addCountTv,
      @NonNull RelativeLayout addLy, @NonNull EditText barcodeEt, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull EditText countEt, @NonNull LinearLayout countLayout,
      @NonNull CheckBox customCountCb, @NonNull TagFlowLayout kdsFlowLayout,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView nameTagTv, @NonNull TextView pdNameTitle, @NonNull EditText priceEt,
      @NonNull EditText productNameEt, @NonNull ImageView remarkIv,
      @NonNull LinearLayout remarkLayout, @NonNull EditText remarkTxtEt,
      @NonNull LinearLayout rememberKdsLayout, @NonNull SwitchButton rememberKdsSb,
      @NonNull TextView removeCountTv, @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout selectKdsLl, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView textView2, @NonNull TextView titleTv, @NonNull GridView unitGv,
      @NonNull LinearLayout unitLy, @NonNull CheckBox weightCheckRb) {
    this.rootView_ = rootView_;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.barcodeEt = barcodeEt;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.countLayout = countLayout;
    this.customCountCb = customCountCb;
    this.kdsFlowLayout = kdsFlowLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.nameTagTv = nameTagTv;
    this.pdNameTitle = pdNameTitle;
    this.priceEt = priceEt;
    this.productNameEt = productNameEt;
    this.remarkIv = remarkIv;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.rememberKdsLayout = rememberKdsLayout;
    this.rememberKdsSb = rememberKdsSb;
    this.removeCountTv = removeCountTv;
    this.rootView = rootView;
    this.selectKdsLl = selectKdsLl;
    this.tagFlowLayout = tagFlowLayout;
    this.textView2 = textView2;
    this.titleTv = titleTv;
    this.unitGv = unitGv;
    this.unitLy = unitLy;
    this.weightCheckRb = weightCheckRb;
  }

  /**
   * Returns the layout root; each other field was found by searching from this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters from the
   * XML are not turned into LayoutParams, and the view is left unattached.
   */
  @NonNull
  public static DialogTempProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since parent.addView is then called
   * on it directly; with false the view is only returned.
   */
  @NonNull
  public static DialogTempProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the inflater build LayoutParams
    // for the parent type. It still returns the layout's own root rather than parent, which bind
    // needs; attaching, if asked, is then done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_temp_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTempProductBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break out of the block it still names the
    // view that was not found, for the error message.
    int id;
    // Labeled block: any failed lookup breaks to the code after it, which throws. A full pass
    // returns from inside, so control reaches the throw only on a missing view.
    missingId: {
      id = R.id.addCountTv;
      // findViewById checks the root and its descendants and returns the first match, so if the
      // layout repeated this id only one view would be bound.
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      RelativeLayout addLy = rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.barcodeEt;
      EditText barcodeEt = rootView.findViewById(id);
      if (barcodeEt == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.customCountCb;
      CheckBox customCountCb = rootView.findViewById(id);
      if (customCountCb == null) {
        break missingId;
      }

      id = R.id.kdsFlowLayout;
      TagFlowLayout kdsFlowLayout = rootView.findViewById(id);
      if (kdsFlowLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.nameTagTv;
      TextView nameTagTv = rootView.findViewById(id);
      if (nameTagTv == null) {
        break missingId;
      }

      id = R.id.pdNameTitle;
      TextView pdNameTitle = rootView.findViewById(id);
      if (pdNameTitle == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productNameEt;
      EditText productNameEt = rootView.findViewById(id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.remarkIv;
      ImageView remarkIv = rootView.findViewById(id);
      if (remarkIv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      EditText remarkTxtEt = rootView.findViewById(id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.rememberKdsLayout;
      LinearLayout rememberKdsLayout = rootView.findViewById(id);
      if (rememberKdsLayout == null) {
        break missingId;
      }

      id = R.id.rememberKdsSb;
      SwitchButton rememberKdsSb = rootView.findViewById(id);
      if (rememberKdsSb == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      // The root is taken as the value of rootView without any id lookup; if the layout's root is
      // not a ConstraintLayout this cast throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.selectKdsLl;
      LinearLayout selectKdsLl = rootView.findViewById(id);
      if (selectKdsLl == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitGv;
      GridView unitGv = rootView.findViewById(id);
      if (unitGv == null) {
        break missingId;
      }

      id = R.id.unitLy;
      LinearLayout unitLy = rootView.findViewById(id);
      if (unitLy == null) {
        break missingId;
      }

      id = R.id.weightCheckRb;
      CheckBox weightCheckRb = rootView.findViewById(id);
      if (weightCheckRb == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the first argument casts the same root again, so
      // rootView_ and rootView (passed as rootView2) end up identical.
      return new DialogTempProductBinding((ConstraintLayout) rootView, addCountTv, addLy, barcodeEt,
          cancelBtn, confirmBtn, countEt, countLayout, customCountCb, kdsFlowLayout, linearLayout3,
          linearLayout4, nameTagTv, pdNameTitle, priceEt, productNameEt, remarkIv, remarkLayout,
          remarkTxtEt, rememberKdsLayout, rememberKdsSb, removeCountTv, rootView2, selectKdsLl,
          tagFlowLayout, textView2, titleTv, unitGv, unitLy, weightCheckRb);
    }
    // Converts the int id saved in id back to its full resource name; for example, if
    // weightCheckRb is absent, the message ends with the package name followed by
    // :id/weightCheckRb.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
