/*
 * Binds the activity_choice_model layout, whose root is a RelativeLayout, to twelve typed view
 * references. Either inflate overload creates the tree and defers to bind, which checks each child
 * in turn. bind returns a new instance when every child exists and throws a NullPointerException
 * naming the first absent id otherwise. The binding keeps no state beyond these references, which
 * are fixed once it is built.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityChoiceModelBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the cast in bind guarantees this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAssit;

  @NonNull
  public final ImageView imgAssitSelect;

  @NonNull
  public final ImageView imgSelf;

  @NonNull
  public final ImageView imgSelfSelect;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RelativeLayout rlAssit;

  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final TextView tvAssit;

  @NonNull
  public final TextView tvAssitDes;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvSelfDes;

  @NonNull
  public final TextView tvSubmit;

  private ActivityChoiceModelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAssit, @NonNull ImageView imgAssitSelect, @NonNull ImageView imgSelf,
      @NonNull ImageView imgSelfSelect, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull RelativeLayout rlAssit, @NonNull RelativeLayout rlSelf, @NonNull TextView tvAssit,
      @NonNull TextView tvAssitDes, @NonNull TextView tvSelf, @NonNull TextView tvSelfDes,
      @NonNull TextView tvSubmit) {
    // Fields are set once here; since bind passes only non-null results, callers may use any field
    // without a null check.
    this.rootView = rootView;
    this.imgAssit = imgAssit;
    this.imgAssitSelect = imgAssitSelect;
    this.imgSelf = imgSelf;
    this.imgSelfSelect = imgSelfSelect;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.rlAssit = rlAssit;
    this.rlSelf = rlSelf;
    this.tvAssit = tvAssit;
    this.tvAssitDes = tvAssitDes;
    this.tvSelf = tvSelf;
    this.tvSelfDes = tvSelfDes;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root gets no
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because it would then return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_choice_model, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Recording id first means a null result leaves id pointing at exactly this view when the
      // block is exited.
      id = R.id.img_assit;
      ImageView imgAssit = rootView.findViewById(R.id.img_assit);
      if (imgAssit == null) {
        break missingId;
      }

      id = R.id.img_assit_select;
      ImageView imgAssitSelect = rootView.findViewById(R.id.img_assit_select);
      if (imgAssitSelect == null) {
        break missingId;
      }

      id = R.id.img_self;
      ImageView imgSelf = rootView.findViewById(R.id.img_self);
      if (imgSelf == null) {
        break missingId;
      }

      id = R.id.img_self_select;
      ImageView imgSelfSelect = rootView.findViewById(R.id.img_self_select);
      if (imgSelfSelect == null) {
        break missingId;
      }

      // The checks follow field names in alphabetical order rather than layout position, so the
      // title bar is checked fifth and that order decides which missing id is reported.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(R.id.include_title_bar_layout);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_assit;
      RelativeLayout rlAssit = rootView.findViewById(R.id.rl_assit);
      if (rlAssit == null) {
        break missingId;
      }

      id = R.id.rl_self;
      RelativeLayout rlSelf = rootView.findViewById(R.id.rl_self);
      if (rlSelf == null) {
        break missingId;
      }

      id = R.id.tv_assit;
      TextView tvAssit = rootView.findViewById(R.id.tv_assit);
      if (tvAssit == null) {
        break missingId;
      }

      id = R.id.tv_assit_des;
      TextView tvAssitDes = rootView.findViewById(R.id.tv_assit_des);
      if (tvAssitDes == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = rootView.findViewById(R.id.tv_self);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_self_des;
      TextView tvSelfDes = rootView.findViewById(R.id.tv_self_des);
      if (tvSelfDes == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      // Runs only if all twelve lookups found a view; a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new ActivityChoiceModelBinding((RelativeLayout) rootView, imgAssit, imgAssitSelect,
          imgSelf, imgSelfSelect, includeTitleBarLayout, rlAssit, rlSelf, tvAssit, tvAssitDes,
          tvSelf, tvSelfDes, tvSubmit);
    }
    // Reached only by a break; for example, if tv_submit alone is missing, the first eleven checks
    // pass and the message ends with :id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
