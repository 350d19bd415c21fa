/*
 * Wraps the activity_vip_buy_tm_card layout so callers reach its views as typed final fields
 * instead of looking each one up by id. Either inflate overload builds the view tree and passes it
 * to bind, which resolves nine child views by id before the private constructor stores them.
 * Callers holding a tree inflated elsewhere can call bind directly. Because bind throws on the
 * first view it cannot find, a returned binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.PayTypeListView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipTimesCardListView;

public final class ActivityVipBuyTmCardBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts its argument to ConstraintLayout, so a
   * tree whose root is another type fails with ClassCastException before any field is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLl;

  @NonNull
  public final RecyclerView cadrRuleRw;

  @NonNull
  public final LinearLayout cardListLl;

  @NonNull
  public final VipTimesCardListView cardListView;

  @NonNull
  public final LinearLayout cardRuleLl;

  @NonNull
  public final FrameLayout payFl;

  @NonNull
  public final PayTypeListView payTypeView;

  @NonNull
  public final TextView ruleTitleTv;

  @NonNull
  public final TitleBarView titleBaseView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores references and changes no view.
   */
  private ActivityVipBuyTmCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBtnLl, @NonNull RecyclerView cadrRuleRw,
      @NonNull LinearLayout cardListLl, @NonNull VipTimesCardListView cardListView,
      @NonNull LinearLayout cardRuleLl, @NonNull FrameLayout payFl,
      @NonNull PayTypeListView payTypeView, @NonNull TextView ruleTitleTv,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.bottomBtnLl = bottomBtnLl;
    this.cadrRuleRw = cadrRuleRw;
    this.cardListLl = cardListLl;
    this.cardListView = cardListView;
    this.cardRuleLl = cardRuleLl;
    this.payFl = payFl;
    this.payTypeView = payTypeView;
    this.ruleTitleTv = ruleTitleTv;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBuyTmCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBuyTmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without attaching; the addView below then attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_buy_tm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBuyTmCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The lookup order fixes which id the error names: if both cadrRuleRw and payFl are absent,
    // the lookups stop at cadrRuleRw, payFl is never searched, and only cadrRuleRw is reported.
    missingId: {
      id = R.id.bottomBtnLl;
      FrameLayout bottomBtnLl = rootView.findViewById(id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.cadrRuleRw;
      RecyclerView cadrRuleRw = rootView.findViewById(id);
      if (cadrRuleRw == null) {
        break missingId;
      }

      id = R.id.cardListLl;
      LinearLayout cardListLl = rootView.findViewById(id);
      if (cardListLl == null) {
        break missingId;
      }

      id = R.id.cardListView;
      VipTimesCardListView cardListView = rootView.findViewById(id);
      if (cardListView == null) {
        break missingId;
      }

      id = R.id.cardRuleLl;
      LinearLayout cardRuleLl = rootView.findViewById(id);
      if (cardRuleLl == null) {
        break missingId;
      }

      id = R.id.payFl;
      FrameLayout payFl = rootView.findViewById(id);
      if (payFl == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      PayTypeListView payTypeView = rootView.findViewById(id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.ruleTitleTv;
      TextView ruleTitleTv = rootView.findViewById(id);
      if (ruleTitleTv == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; the cast matches the ConstraintLayout
      // type of the rootView field.
      return new ActivityVipBuyTmCardBinding((ConstraintLayout) rootView, bottomBtnLl, cadrRuleRw,
          cardListLl, cardListView, cardRuleLl, payFl, payTypeView, ruleTitleTv, titleBaseView);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
