/*
 * Binds the dialog_change_desk_new layout, rooted in a LinearLayout, to an object with typed
 * references to its twelve required child views. The inflate overloads produce a tree and pass it
 * to bind. bind looks up each view by id and either builds the object through the private
 * constructor or throws, naming the first view it could not find. The fields are final, so each
 * instance stays tied to one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * Field order matches both the order in which bind checks the views and the constructor's argument
 * order; when a view is added, all three have to be kept in step.
 */
public final class DialogChangeDeskNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout printCheckLl;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Parameters are stored as given, since bind has already rejected any null.
   */
  private DialogChangeDeskNewBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull TextView cancelTv, @NonNull TextView confrimTv,
      @NonNull EditText countEt, @NonNull RecyclerView deskGridView,
      @NonNull RecyclerView deskTypeListView, @NonNull TextView goodsNameTv,
      @NonNull NoDataView noDataView, @NonNull CheckBox printCb, @NonNull LinearLayout printCheckLl,
      @NonNull TextView removeCountTv) {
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
    this.printCheckLl = printCheckLl;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeskNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater and applied with addView below; a true flag with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_change_desk_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeskNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id gets that view's id, so a break leaves it on the one that failed.
    // Twelve views are checked in order and the first absent one ends the search. For example, if
    // printCheckLl is missing, the ten earlier views resolve, id is R.id.printCheckLl and
    // removeCountTv is never looked up.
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
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = rootView.findViewById(id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.printCheckLl;
      // printCheckLl is required like every other view here, so a layout without it makes bind
      // throw.
      LinearLayout printCheckLl = rootView.findViewById(id);
      if (printCheckLl == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a LinearLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogChangeDeskNewBinding((LinearLayout) rootView, addCountTv, addLy, cancelTv,
          confrimTv, countEt, deskGridView, deskTypeListView, goodsNameTv, noDataView, printCb,
          printCheckLl, removeCountTv);
    }
    // Only a break reaches this point, so id holds the missing view's id, which getResourceName
    // turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
