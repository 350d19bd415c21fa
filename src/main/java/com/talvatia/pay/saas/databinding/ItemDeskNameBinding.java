/*
 * Binds the item_desk_name layout, whose LinearLayout root also serves as the lyDesk field, along
 * with three TextView children. inflate passes the inflated root to bind, which finds the text
 * views by id and throws a NullPointerException naming the first one that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemDeskNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView deskNameTv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout lyDesk;

  @NonNull
  public final TextView moneyTv;

  private ItemDeskNameBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
      @NonNull TextView deskNameTv, @NonNull LinearLayout lyDesk, @NonNull TextView moneyTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.deskNameTv = deskNameTv;
    this.lyDesk = lyDesk;
    this.moneyTv = moneyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_desk_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = rootView.findViewById(id);
      if (deskNameTv == null) {
        break missingId;
      }

      // This step does no lookup and no null check. If rootView is not a LinearLayout, the cast
      // throws ClassCastException before moneyTv is searched.
      LinearLayout lyDesk = (LinearLayout) rootView;

      // id is reassigned here, so a failure at moneyTv reports moneyTv rather than the earlier
      // deskNameTv.
      id = R.id.moneyTv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      // The first and fourth arguments are the same object, so getRoot() and lyDesk return one
      // view.
      return new ItemDeskNameBinding((LinearLayout) rootView, accountTv, deskNameTv, lyDesk,
          moneyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
