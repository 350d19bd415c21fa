/*
 * Binds the dialog_change_desk layout, whose root is a ConstraintLayout, to an object holding
 * typed references to its eleven required child views. The inflate overloads create the view tree
 * and hand it to bind. bind resolves each id, so the private constructor only ever receives views
 * that were found. Callers then read the public final fields and use getRoot to place the tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * Every field is final and set once, so the object stays bound to the tree it was created from;
 * binding another tree needs a new call to bind.
 */
public final class DialogChangeDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confrimTv;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RecyclerView deskTypeListView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final CheckBox printCb;

  @NonNull
  public final TextView removeCountTv;

  private DialogChangeDeskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull TextView cancelTv, @NonNull TextView confrimTv,
      @NonNull EditText countEt, @NonNull RecyclerView deskGridView,
      @NonNull RecyclerView deskTypeListView, @NonNull TextView goodsNameTv,
      @NonNull NoDataView noDataView, @NonNull CheckBox printCb, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.cancelTv = cancelTv;
    this.confrimTv = confrimTv;
    this.countEt = countEt;
    this.deskGridView = deskGridView;
    this.deskTypeListView = deskTypeListView;
    this.goodsNameTv = goodsNameTv;
    this.noDataView = noDataView;
    this.printCb = printCb;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout from the View that the ViewBinding interface
    // declares.
    return rootView;
  }

  @NonNull
  public static DialogChangeDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToParent is true, the root is then added
    // to parent explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_change_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so that a null result can break out with id still
    // naming the missing view. Eleven views are checked in a fixed order, and only the first
    // absent one is reported. For example, if countEt is missing, the four views before it are
    // found, id equals R.id.countEt and the views after it are never looked up.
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

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confrimTv;
      TextView confrimTv = rootView.findViewById(id);
      if (confrimTv == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      RecyclerView deskGridView = rootView.findViewById(id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeListView;
      RecyclerView deskTypeListView = rootView.findViewById(id);
      if (deskTypeListView == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // findViewById returns its result through the inferred generic type, so a view with this id
      // that is not a NoDataView fails with ClassCastException at this assignment.
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = rootView.findViewById(id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element is one; any other
      // type throws ClassCastException here.
      return new DialogChangeDeskBinding((ConstraintLayout) rootView, addCountTv, addLy, cancelTv,
          confrimTv, countEt, deskGridView, deskTypeListView, goodsNameTv, noDataView, printCb,
          removeCountTv);
    }
    // Reached only through a break, so id is the first missing view's id and the thrown message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
