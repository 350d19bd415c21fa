/*
 * Wraps the activity_vip_register layout, exposing twenty-nine child views (EditTexts, TextViews,
 * ImageViews and container layouts) plus the RelativeLayout root as typed final fields. Both
 * inflate overloads inflate the tree and pass it to bind, which finds each child by id in a fixed
 * sequence and only then calls the private constructor. The fields are final, so callers cannot
 * reassign them, but the views themselves stay mutable. A view that cannot be found makes bind
 * throw a NullPointerException naming its id, so no binding with a null field is ever returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityVipRegisterBinding implements ViewBinding {
  /**
   * Top view of the layout and the value of getRoot; bind casts its argument to RelativeLayout, so
   * a tree rooted in any other view type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birdTipTv;

  @NonNull
  public final TextView birdayTextView;

  @NonNull
  public final ImageView boyIv;

  @NonNull
  public final LinearLayout boyLinearL;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final EditText cardNoEditText;

  @NonNull
  public final TextView cardNoTipTv;

  @NonNull
  public final TextView compwdTipTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final EditText cpwdEditText;

  @NonNull
  public final EditText experienceEt;

  /**
   * One of three RelativeLayout children, with levelLl and title; all three are looked up by id
   * under the root like the simpler views.
   */
  @NonNull
  public final RelativeLayout experienceLl;

  @NonNull
  public final TextView experienceTv;

  @NonNull
  public final ImageView girlIv;

  @NonNull
  public final LinearLayout girlLinearL;

  @NonNull
  public final RelativeLayout levelLl;

  @NonNull
  public final TextView levelTitleTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameTipTv;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneTipTv;

  @NonNull
  public final EditText pwdEditText;

  @NonNull
  public final TextView sexTipTv;

  @NonNull
  public final TextView subitTextView;

  /**
   * Found under R.id.title; findViewById also matches the root itself, so if the root carried this
   * id the root would be bound here.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenterTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView zfpwdTipTv;

  /**
   * Private, so instances are built only by bind once all twenty-nine lookups succeeded; the
   * constructor stores each reference and changes no view.
   */
  private ActivityVipRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView birdTipTv,
      @NonNull TextView birdayTextView, @NonNull ImageView boyIv, @NonNull LinearLayout boyLinearL,
      @NonNull TextView cancelTextview, @NonNull EditText cardNoEditText,
      @NonNull TextView cardNoTipTv, @NonNull TextView compwdTipTv,
      @NonNull LinearLayout contentLl, @NonNull EditText cpwdEditText,
      @NonNull EditText experienceEt, @NonNull RelativeLayout experienceLl,
      @NonNull TextView experienceTv, @NonNull ImageView girlIv,
      @NonNull LinearLayout girlLinearL, @NonNull RelativeLayout levelLl,
      @NonNull TextView levelTitleTv, @NonNull TextView levelTv, @NonNull EditText nameEditText,
      @NonNull TextView nameTipTv, @NonNull EditText phoneEditText, @NonNull TextView phoneTipTv,
      @NonNull EditText pwdEditText, @NonNull TextView sexTipTv, @NonNull TextView subitTextView,
      @NonNull RelativeLayout title, @NonNull TextView titleCenterTv,
      @NonNull ImageView titleLeftIv, @NonNull TextView zfpwdTipTv) {
    this.rootView = rootView;
    this.birdTipTv = birdTipTv;
    this.birdayTextView = birdayTextView;
    this.boyIv = boyIv;
    this.boyLinearL = boyLinearL;
    this.cancelTextview = cancelTextview;
    this.cardNoEditText = cardNoEditText;
    this.cardNoTipTv = cardNoTipTv;
    this.compwdTipTv = compwdTipTv;
    this.contentLl = contentLl;
    this.cpwdEditText = cpwdEditText;
    this.experienceEt = experienceEt;
    this.experienceLl = experienceLl;
    this.experienceTv = experienceTv;
    this.girlIv = girlIv;
    this.girlLinearL = girlLinearL;
    this.levelLl = levelLl;
    this.levelTitleTv = levelTitleTv;
    this.levelTv = levelTv;
    this.nameEditText = nameEditText;
    this.nameTipTv = nameTipTv;
    this.phoneEditText = phoneEditText;
    this.phoneTipTv = phoneTipTv;
    this.pwdEditText = pwdEditText;
    this.sexTipTv = sexTipTv;
    this.subitTextView = subitTextView;
    this.title = title;
    this.titleCenterTv = titleCenterTv;
    this.titleLeftIv = titleLeftIv;
    this.zfpwdTipTv = zfpwdTipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while forcing attach to false lets it build layout params from
    // parent; addView below does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_vip_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in a fixed order and stop at the first one that fails, so only one id is ever
    // reported: if both levelTv and zfpwdTipTv are absent, the error names levelTv and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.birdTipTv;
      TextView birdTipTv = rootView.findViewById(id);
      if (birdTipTv == null) {
        break missingId;
      }

      id = R.id.birdayTextView;
      TextView birdayTextView = rootView.findViewById(id);
      if (birdayTextView == null) {
        break missingId;
      }

      id = R.id.boyIv;
      ImageView boyIv = rootView.findViewById(id);
      if (boyIv == null) {
        break missingId;
      }

      id = R.id.boyLinearL;
      LinearLayout boyLinearL = rootView.findViewById(id);
      if (boyLinearL == null) {
        break missingId;
      }

      id = R.id.cancelTextview;
      TextView cancelTextview = rootView.findViewById(id);
      if (cancelTextview == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under rootView; if an id occurred more than once,
      // findViewById would return the first match it reaches and only that view would be bound.
      id = R.id.cardNoEditText;
      EditText cardNoEditText = rootView.findViewById(id);
      if (cardNoEditText == null) {
        break missingId;
      }

      id = R.id.cardNoTipTv;
      TextView cardNoTipTv = rootView.findViewById(id);
      if (cardNoTipTv == null) {
        break missingId;
      }

      id = R.id.compwdTipTv;
      TextView compwdTipTv = rootView.findViewById(id);
      if (compwdTipTv == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.cpwdEditText;
      EditText cpwdEditText = rootView.findViewById(id);
      if (cpwdEditText == null) {
        break missingId;
      }

      id = R.id.experienceEt;
      EditText experienceEt = rootView.findViewById(id);
      if (experienceEt == null) {
        break missingId;
      }

      // The found view is stored as a RelativeLayout; a view with this id but a different type
      // would fail the cast with ClassCastException instead of reaching the error below.
      id = R.id.experienceLl;
      RelativeLayout experienceLl = rootView.findViewById(id);
      if (experienceLl == null) {
        break missingId;
      }

      id = R.id.experienceTv;
      TextView experienceTv = rootView.findViewById(id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.girlIv;
      ImageView girlIv = rootView.findViewById(id);
      if (girlIv == null) {
        break missingId;
      }

      id = R.id.girlLinearL;
      LinearLayout girlLinearL = rootView.findViewById(id);
      if (girlLinearL == null) {
        break missingId;
      }

      id = R.id.levelLl;
      RelativeLayout levelLl = rootView.findViewById(id);
      if (levelLl == null) {
        break missingId;
      }

      id = R.id.levelTitleTv;
      TextView levelTitleTv = rootView.findViewById(id);
      if (levelTitleTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTipTv;
      TextView nameTipTv = rootView.findViewById(id);
      if (nameTipTv == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneTipTv;
      TextView phoneTipTv = rootView.findViewById(id);
      if (phoneTipTv == null) {
        break missingId;
      }

      id = R.id.pwdEditText;
      EditText pwdEditText = rootView.findViewById(id);
      if (pwdEditText == null) {
        break missingId;
      }

      id = R.id.sexTipTv;
      TextView sexTipTv = rootView.findViewById(id);
      if (sexTipTv == null) {
        break missingId;
      }

      id = R.id.subitTextView;
      TextView subitTextView = rootView.findViewById(id);
      if (subitTextView == null) {
        break missingId;
      }

      // The search is by id only, so this RelativeLayout can sit at any depth under the root.
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenterTv;
      TextView titleCenterTv = rootView.findViewById(id);
      if (titleCenterTv == null) {
        break missingId;
      }

      id = R.id.titleLeftIv;
      ImageView titleLeftIv = rootView.findViewById(id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.zfpwdTipTv;
      TextView zfpwdTipTv = rootView.findViewById(id);
      if (zfpwdTipTv == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups found a view; the cast matches the
      // RelativeLayout type of the rootView field.
      return new ActivityVipRegisterBinding((RelativeLayout) rootView, birdTipTv, birdayTextView,
          boyIv, boyLinearL, cancelTextview, cardNoEditText, cardNoTipTv, compwdTipTv, contentLl,
          cpwdEditText, experienceEt, experienceLl, experienceTv, girlIv, girlLinearL, levelLl,
          levelTitleTv, levelTv, nameEditText, nameTipTv, phoneEditText, phoneTipTv, pwdEditText,
          sexTipTv, subitTextView, title, titleCenterTv, titleLeftIv, zfpwdTipTv);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
