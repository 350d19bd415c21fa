/*
 * Holds direct references to the views of the item_shift_change_static layout: a LinearLayout root
 * with two image views and eleven text views, so callers can fill them without repeated lookups.
 * Either inflate overload creates the layout and hands its root to bind. bind can also be called
 * on a view that is already inflated. bind resolves every child by id and throws as soon as one is
 * absent. Instances come only from bind, so every public field of an existing object is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemShiftChangeStaticBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView amtIv;

  @NonNull
  public final TextView amtTopTv;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView peopleAmtTitleTv;

  @NonNull
  public final TextView peopleAmtTv;

  @NonNull
  public final TextView peopleTitleTv;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final ImageView priceIv;

  @NonNull
  public final TextView priceTopTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView refundNumTv;

  @NonNull
  public final TextView userTv;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * thirteen lookups succeeded.
   */
  private ItemShiftChangeStaticBinding(@NonNull LinearLayout rootView, @NonNull ImageView amtIv,
      @NonNull TextView amtTopTv, @NonNull TextView amtTv, @NonNull TextView peopleAmtTitleTv,
      @NonNull TextView peopleAmtTv, @NonNull TextView peopleTitleTv, @NonNull TextView peopleTv,
      @NonNull ImageView priceIv, @NonNull TextView priceTopTv, @NonNull TextView priceTv,
      @NonNull TextView refundAmtTv, @NonNull TextView refundNumTv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.amtIv = amtIv;
    this.amtTopTv = amtTopTv;
    this.amtTv = amtTv;
    this.peopleAmtTitleTv = peopleAmtTitleTv;
    this.peopleAmtTv = peopleAmtTv;
    this.peopleTitleTv = peopleTitleTv;
    this.peopleTv = peopleTv;
    this.priceIv = priceIv;
    this.priceTopTv = priceTopTv;
    this.priceTv = priceTv;
    this.refundAmtTv = refundAmtTv;
    this.refundNumTv = refundNumTv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching. Without a parent, the inflater cannot turn
   * the root's layout attributes into layout parameters, so those are dropped.
   */
  @NonNull
  public static ItemShiftChangeStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftChangeStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout parameters and attaching
    // is done by hand below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_shift_change_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside a labelled block. The first lookup that
   * returns null breaks past the return. Because id still holds that lookup's id, the exception
   * names exactly the first missing view and later ids are never checked. findViewById matches
   * rootView itself or any descendant. Assigning the result to a typed local throws
   * ClassCastException if the found view has an incompatible class.
   */
  @NonNull
  public static ItemShiftChangeStaticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.amtIv;
      ImageView amtIv = rootView.findViewById(id);
      if (amtIv == null) {
        break missingId;
      }

      id = R.id.amtTopTv;
      TextView amtTopTv = rootView.findViewById(id);
      if (amtTopTv == null) {
        break missingId;
      }

      id = R.id.amtTv;
      TextView amtTv = rootView.findViewById(id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.peopleAmtTitleTv;
      TextView peopleAmtTitleTv = rootView.findViewById(id);
      if (peopleAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.peopleAmtTv;
      TextView peopleAmtTv = rootView.findViewById(id);
      if (peopleAmtTv == null) {
        break missingId;
      }

      id = R.id.peopleTitleTv;
      TextView peopleTitleTv = rootView.findViewById(id);
      if (peopleTitleTv == null) {
        break missingId;
      }

      id = R.id.peopleTv;
      TextView peopleTv = rootView.findViewById(id);
      if (peopleTv == null) {
        break missingId;
      }

      id = R.id.priceIv;
      ImageView priceIv = rootView.findViewById(id);
      if (priceIv == null) {
        break missingId;
      }

      id = R.id.priceTopTv;
      TextView priceTopTv = rootView.findViewById(id);
      if (priceTopTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = rootView.findViewById(id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.refundNumTv;
      TextView refundNumTv = rootView.findViewById(id);
      if (refundNumTv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = rootView.findViewById(id);
      if (userTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast comes last, so a wrong
      // root class surfaces as ClassCastException rather than as the missing-view message.
      return new ItemShiftChangeStaticBinding((LinearLayout) rootView, amtIv, amtTopTv, amtTv,
          peopleAmtTitleTv, peopleAmtTv, peopleTitleTv, peopleTv, priceIv, priceTopTv, priceTv,
          refundAmtTv, refundNumTv, userTv);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, so the
    // message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
