/*
 * Binds the item_wine_detail layout to typed view fields. inflate builds the view tree and hands
 * its root to bind. bind looks up fourteen child views by ID, adds the root itself, and passes
 * them all to the private constructor. The object keeps no other state, and callers read the
 * public fields once binding is done. bind throws unless the root is a RelativeLayout that holds
 * every looked-up ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemWineDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView alreadyGetTv;

  @NonNull
  public final TextView canGetCountTv;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final FrameLayout decFl;

  @NonNull
  public final ImageView decIv;

  /**
   * Not found by ID: bind fills it with the root view itself, so it is the same object as rootView
   * and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final TextView keepNumTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final FrameLayout rightFl;

  /**
   * Declared as EditText, so it is an editable text field, unlike the plain TextViews around it.
   */
  @NonNull
  public final EditText selectCountTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemWineDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout addFl,
      @NonNull ImageView addIv, @NonNull TextView alreadyGetTv, @NonNull TextView canGetCountTv,
      @NonNull LinearLayout countLy, @NonNull FrameLayout decFl, @NonNull ImageView decIv,
      @NonNull RelativeLayout itemRootView, @NonNull TextView keepNumTv, @NonNull TextView numTv,
      @NonNull TextView productNameTv, @NonNull FrameLayout rightFl,
      @NonNull EditText selectCountTv, @NonNull TextView statusTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.addIv = addIv;
    this.alreadyGetTv = alreadyGetTv;
    this.canGetCountTv = canGetCountTv;
    this.countLy = countLy;
    this.decFl = decFl;
    this.decIv = decIv;
    this.itemRootView = itemRootView;
    this.keepNumTv = keepNumTv;
    this.numTv = numTv;
    this.productNameTv = productNameTv;
    this.rightFl = rightFl;
    this.selectCountTv = selectCountTv;
    this.statusTv = statusTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because inflate with attachToRoot true would return the
    // parent, and bind needs the item root. A non-null parent here is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_wine_detail, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWineDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. The checks run in field order, and the first failure skips all later lookups.
    missingId: {
      id = R.id.addFl;
      FrameLayout addFl = rootView.findViewById(id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.addIv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.alreadyGetTv;
      TextView alreadyGetTv = rootView.findViewById(id);
      if (alreadyGetTv == null) {
        break missingId;
      }

      id = R.id.canGetCountTv;
      TextView canGetCountTv = rootView.findViewById(id);
      if (canGetCountTv == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = rootView.findViewById(id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.decFl;
      FrameLayout decFl = rootView.findViewById(id);
      if (decFl == null) {
        break missingId;
      }

      id = R.id.decIv;
      ImageView decIv = rootView.findViewById(id);
      if (decIv == null) {
        break missingId;
      }

      // A cast, not a lookup: it throws ClassCastException if the layout's top view is not a
      // RelativeLayout, rather than taking the missing-ID path.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.id.keepNumTv;
      TextView keepNumTv = rootView.findViewById(id);
      if (keepNumTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.rightFl;
      FrameLayout rightFl = rootView.findViewById(id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      EditText selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ItemWineDetailBinding((RelativeLayout) rootView, addFl, addIv, alreadyGetTv,
          canGetCountTv, countLy, decFl, decIv, itemRootView, keepNumTv, numTv, productNameTv,
          rightFl, selectCountTv, statusTv, unitTv);
    }
    // For example, if the layout lacks decFl, the lookups from addFl to countLy succeed and id is
    // left as R.id.decFl. The message then ends with its full resource name, in the form
    // package:id/decFl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
