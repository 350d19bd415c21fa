/*
 * Binds the count-input layout to typed view references. inflate loads the layout and hands its
 * root to bind. bind looks up each child by id and builds the holder, or throws when a required
 * child is absent. The LinearLayout root is also stored as numberCountInputLl, so getRoot and that
 * field return the same view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 数量输入框
 *
 * @noinspection ALL
 */
public final class ViewNumberCountInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also stored in
   * numberCountInputLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView befourTv;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout numberCountInputLl;

  @NonNull
  public final TextView removeCountTv;

  private ViewNumberCountInputBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull TextView befourTv, @NonNull EditText countEt,
      @NonNull LinearLayout numberCountInputLl, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.befourTv = befourTv;
    this.countEt = countEt;
    this.numberCountInputLl = numberCountInputLl;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberCountInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberCountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the right view. Attaching is then done by hand below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_number_count_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberCountInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.befourTv;
      TextView befourTv = rootView.findViewById(id);
      if (befourTv == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      // No lookup is done here because this view is the root itself; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout numberCountInputLl = (LinearLayout) rootView;

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      return new ViewNumberCountInputBinding((LinearLayout) rootView, addCountTv, befourTv, countEt,
          numberCountInputLl, removeCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
