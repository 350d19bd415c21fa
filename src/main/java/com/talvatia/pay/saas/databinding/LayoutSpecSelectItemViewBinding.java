/*
 * Binds layout_spec_select_item_view, whose views are inflated straight into a caller-supplied
 * parent. Its one inflate overload requires that parent, inflates into it and then binds the
 * parent, so getRoot returns the parent as a plain View. bind resolves thirteen children by id:
 * six TextViews, three Buttons, a ConstraintLayout Group and three plain Views. It throws a
 * NullPointerException naming the first one that is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSpecSelectItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent inflate was given, not an element
   * owned by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final Button addView;

  @NonNull
  public final TextView buyCountTv;

  /**
   * A ConstraintLayout Group, which references other views so their visibility can be changed
   * together; it does not contain them.
   */
  @NonNull
  public final Group countLayout;

  @NonNull
  public final View countLayoutBg;

  @NonNull
  public final Button editCountView;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final Button removeView;

  @NonNull
  public final TextView selectedTagTv;

  private LayoutSpecSelectItemViewBinding(@NonNull View rootView, @NonNull TextView addCountTv,
      @NonNull Button addView, @NonNull TextView buyCountTv, @NonNull Group countLayout,
      @NonNull View countLayoutBg, @NonNull Button editCountView, @NonNull View line3,
      @NonNull View line4, @NonNull TextView nameTv, @NonNull TextView remarkTv,
      @NonNull TextView removeCountTv, @NonNull Button removeView, @NonNull TextView selectedTagTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addView = addView;
    this.buyCountTv = buyCountTv;
    this.countLayout = countLayout;
    this.countLayoutBg = countLayoutBg;
    this.editCountView = editCountView;
    this.line3 = line3;
    this.line4 = line4;
    this.nameTv = nameTv;
    this.remarkTv = remarkTv;
    this.removeCountTv = removeCountTv;
    this.removeView = removeView;
    this.selectedTagTv = selectedTagTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because this layout's content has no root of its own and
   * must be added to a parent.
   */
  @NonNull
  public static LayoutSpecSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because parent serves both as the inflation target and as the view that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not used.
    // bind then searches all of parent's subtree, so an earlier child with a matching id could be
    // found before the one just inflated.
    inflater.inflate(R.layout.layout_spec_select_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSpecSelectItemViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in a fixed order. The first null leaves its id in id and jumps to the
    // error path; a successful pass reaches the constructor.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = (TextView) rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addView;
      Button addView = (Button) rootView.findViewById(id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = (TextView) rootView.findViewById(id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.countLayout;
      Group countLayout = (Group) rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countLayoutBg;
      View countLayoutBg = rootView.findViewById(id);
      if (countLayoutBg == null) {
        break missingId;
      }

      id = R.id.editCountView;
      Button editCountView = (Button) rootView.findViewById(id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = (TextView) rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = (TextView) rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeView;
      Button removeView = (Button) rootView.findViewById(id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.selectedTagTv;
      TextView selectedTagTv = (TextView) rootView.findViewById(id);
      if (selectedTagTv == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View, typically the parent from inflate, is accepted as
      // the root.
      return new LayoutSpecSelectItemViewBinding(rootView, addCountTv, addView, buyCountTv,
          countLayout, countLayoutBg, editCountView, line3, line4, nameTv, remarkTv, removeCountTv,
          removeView, selectedTagTv);
    }
    // Reached only through a break; the message names the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
