/*
 * Binds the dalog_recommendation_code layout, a FrameLayout root with twenty-two required child
 * views, to public typed fields. The inflate methods create the root and pass it to bind. bind
 * performs one findViewById per field, in the order the fields are declared. It returns a binding
 * only when every view is found, and otherwise throws a NullPointerException naming the first
 * missing id. The children include three EditText inputs, a PhoneAreaCodeTextView, and several
 * TextViews and LinearLayouts, all held as final references.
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
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

/**
 * getRoot returns the FrameLayout, which is the view a caller adds to a parent or window.
 */
public final class DalogRecommendationCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Held as a TextView rather than an EditText, so users of this field get only TextView methods.
   * The lookup also accepts an EditText at this id, since EditText extends TextView.
   */
  @NonNull
  public final TextView cityEt;

  @NonNull
  public final LinearLayout cityTitleLl;

  @NonNull
  public final TextView cityTitletv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as EditText, so a view at this id that is only a plain TextView fails in bind with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final EditText contactManEt;

  @NonNull
  public final LinearLayout contactManLl;

  @NonNull
  public final TextView contactMenTitletv;

  @NonNull
  public final TextView contactOneHintTv;

  @NonNull
  public final TextView contactOneTitle;

  @NonNull
  public final TextView contactTwoHintTv;

  @NonNull
  public final TextView contactTwoTitle;

  @NonNull
  public final RelativeLayout hintRl;

  /**
   * The type is imported from com.talvatia.pay.ui.views. The cast in bind needs the layout to
   * place that class, or a subclass, at this id.
   */
  @NonNull
  public final PhoneAreaCodeTextView phoneAreaView;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final EditText shopNameEt;

  @NonNull
  public final LinearLayout shopNameLl;

  @NonNull
  public final TextView shopNameTitletv;

  @NonNull
  public final TextView submitBtn;

  /**
   * Bound by the plain id title, matched anywhere under the root. If several views share that id,
   * findViewById returns only one of them.
   */
  @NonNull
  public final TextView title;

  /**
   * The call in bind must list arguments in exactly this order. Many adjacent parameters share the
   * type TextView, so swapping two would still compile and bind the wrong views.
   */
  private DalogRecommendationCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView cityEt, @NonNull LinearLayout cityTitleLl,
      @NonNull TextView cityTitletv, @NonNull ImageView closeIv, @NonNull EditText contactManEt,
      @NonNull LinearLayout contactManLl, @NonNull TextView contactMenTitletv,
      @NonNull TextView contactOneHintTv, @NonNull TextView contactOneTitle,
      @NonNull TextView contactTwoHintTv, @NonNull TextView contactTwoTitle,
      @NonNull RelativeLayout hintRl, @NonNull PhoneAreaCodeTextView phoneAreaView,
      @NonNull EditText phoneEt, @NonNull LinearLayout phoneLl, @NonNull TextView phoneTitleTv,
      @NonNull EditText shopNameEt, @NonNull LinearLayout shopNameLl,
      @NonNull TextView shopNameTitletv, @NonNull TextView submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cityEt = cityEt;
    this.cityTitleLl = cityTitleLl;
    this.cityTitletv = cityTitletv;
    this.closeIv = closeIv;
    this.contactManEt = contactManEt;
    this.contactManLl = contactManLl;
    this.contactMenTitletv = contactMenTitletv;
    this.contactOneHintTv = contactOneHintTv;
    this.contactOneTitle = contactOneTitle;
    this.contactTwoHintTv = contactTwoHintTv;
    this.contactTwoTitle = contactTwoTitle;
    this.hintRl = hintRl;
    this.phoneAreaView = phoneAreaView;
    this.phoneEt = phoneEt;
    this.phoneLl = phoneLl;
    this.phoneTitleTv = phoneTitleTv;
    this.shopNameEt = shopNameEt;
    this.shopNameLl = shopNameLl;
    this.shopNameTitletv = shopNameTitletv;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalogRecommendationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalogRecommendationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent supplies only layout params here and addView below
    // attaches. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dalog_recommendation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty-two lookups run before any object is built. A failure at cancelBtn skips the other
   * twenty-one, so fixing one missing id can expose the next on a later run.
   */
  @NonNull
  public static DalogRecommendationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cityEt;
      TextView cityEt = rootView.findViewById(id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.cityTitleLl;
      LinearLayout cityTitleLl = rootView.findViewById(id);
      if (cityTitleLl == null) {
        break missingId;
      }

      id = R.id.cityTitletv;
      TextView cityTitletv = rootView.findViewById(id);
      if (cityTitletv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contactManEt;
      EditText contactManEt = rootView.findViewById(id);
      if (contactManEt == null) {
        break missingId;
      }

      id = R.id.contactManLl;
      LinearLayout contactManLl = rootView.findViewById(id);
      if (contactManLl == null) {
        break missingId;
      }

      id = R.id.contactMenTitletv;
      TextView contactMenTitletv = rootView.findViewById(id);
      if (contactMenTitletv == null) {
        break missingId;
      }

      id = R.id.contactOneHintTv;
      TextView contactOneHintTv = rootView.findViewById(id);
      if (contactOneHintTv == null) {
        break missingId;
      }

      id = R.id.contactOneTitle;
      TextView contactOneTitle = rootView.findViewById(id);
      if (contactOneTitle == null) {
        break missingId;
      }

      id = R.id.contactTwoHintTv;
      TextView contactTwoHintTv = rootView.findViewById(id);
      if (contactTwoHintTv == null) {
        break missingId;
      }

      id = R.id.contactTwoTitle;
      TextView contactTwoTitle = rootView.findViewById(id);
      if (contactTwoTitle == null) {
        break missingId;
      }

      id = R.id.hintRl;
      RelativeLayout hintRl = rootView.findViewById(id);
      if (hintRl == null) {
        break missingId;
      }

      id = R.id.phoneAreaView;
      PhoneAreaCodeTextView phoneAreaView = rootView.findViewById(id);
      if (phoneAreaView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneLl;
      LinearLayout phoneLl = rootView.findViewById(id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = rootView.findViewById(id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.shopNameEt;
      EditText shopNameEt = rootView.findViewById(id);
      if (shopNameEt == null) {
        break missingId;
      }

      id = R.id.shopNameLl;
      LinearLayout shopNameLl = rootView.findViewById(id);
      if (shopNameLl == null) {
        break missingId;
      }

      id = R.id.shopNameTitletv;
      TextView shopNameTitletv = rootView.findViewById(id);
      if (shopNameTitletv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. The FrameLayout cast of the root can still
      // throw ClassCastException after every lookup has succeeded.
      return new DalogRecommendationCodeBinding((FrameLayout) rootView, cancelBtn, cityEt,
          cityTitleLl, cityTitletv, closeIv, contactManEt, contactManLl, contactMenTitletv,
          contactOneHintTv, contactOneTitle, contactTwoHintTv, contactTwoTitle, hintRl,
          phoneAreaView, phoneEt, phoneLl, phoneTitleTv, shopNameEt, shopNameLl, shopNameTitletv,
          submitBtn, title);
    }
    // If title is missing but all earlier views are present, id holds R.id.title and the message
    // names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
