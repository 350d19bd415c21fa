/*
 * Gives typed access to every view with a required ID in the dialog_table_deposit_level_layout
 * resource, so callers never repeat findViewById lookups. Control runs from either inflate
 * overload through LayoutInflater to bind. bind walks the built tree once, looking up each ID in a
 * fixed order, and then calls the private constructor, which stores each view in a final field. If
 * any ID is absent, bind throws NullPointerException naming the first one missing, so a binding
 * that exists never holds a null field. The tree's top view must be a LinearLayout, and getRoot
 * returns it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;

public final class DialogTableDepositLevelLayoutBinding implements ViewBinding {
  /**
   * Same object as the View handed to bind, kept under its LinearLayout type so getRoot can return
   * it without casting again.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field here is filled from one R.id lookup in bind and is non-null for the
   * binding's whole life; the declared type is what the lookup is assigned to, so the layout
   * element must be that class or a subclass.
   */
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView amtTitleTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cancelPayBtn;

  @NonNull
  public final LinearLayout cashierLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView depositAmtEt;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final LinearLayout depositManLayout;

  @NonNull
  public final LinearLayout depositPhoneLayout;

  @NonNull
  public final CheckBox depositTicketCb;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final TextView deskRemakeTv;

  @NonNull
  public final LinearLayout infoBtnLayout;

  /**
   * Flow is a ConstraintLayout helper that is itself a View subclass, so bind finds it by ID
   * exactly like the ordinary widgets around it.
   */
  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoMsgTv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final GridView levelGridView;

  @NonNull
  public final LinearLayout levelNameLayout;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final LinearLayout levelUserLayout;

  @NonNull
  public final TextView levelUserTv;

  /**
   * Typed as plain View, so any element kind in the layout satisfies this lookup and only View
   * methods are available to callers.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineView;

  @NonNull
  public final EditText manEt;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView openCashierTv;

  @NonNull
  public final Button openDeskBtn;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final LinearLayout payBtnLayout;

  @NonNull
  public final Flow payInfoFlow;

  @NonNull
  public final ConstraintLayout payInfoLayout;

  @NonNull
  public final RecyclerView payTypeListView;

  @NonNull
  public final TextView phoneEt;

  @NonNull
  public final EditText remakeEt;

  @NonNull
  public final LinearLayout remakeLayout;

  @NonNull
  public final LinearLayout remakeLayout1;

  /**
   * A view class from the app's own views package; bind treats it like the platform widgets and
   * requires it under R.id.remarkLayout.
   */
  @NonNull
  public final RemarkLayout remarkLayout;

  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView seatNumEt;

  @NonNull
  public final LinearLayout seatNumLayout;

  @NonNull
  public final ConstraintLayout secondRootLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleSubTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ListView userListView;

  /**
   * Only bind calls this, and only after every lookup succeeded; many parameters share a type, so
   * the argument order in bind must match this list exactly or two TextViews could be swapped with
   * no compile error.
   */
  private DialogTableDepositLevelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addBtn, @NonNull TextView amtTitleTv, @NonNull Button cancelBtn,
      @NonNull Button cancelPayBtn, @NonNull LinearLayout cashierLayout,
      @NonNull ImageView closeIv, @NonNull LinearLayout contentLayout,
      @NonNull TextView depositAmtEt, @NonNull LinearLayout depositLayout,
      @NonNull LinearLayout depositManLayout, @NonNull LinearLayout depositPhoneLayout,
      @NonNull CheckBox depositTicketCb, @NonNull TextView deskNameTv,
      @NonNull TextView deskRemakeTv, @NonNull LinearLayout infoBtnLayout, @NonNull Flow infoFLow,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoMsgTv,
      @NonNull LinearLayout leftLayout, @NonNull GridView levelGridView,
      @NonNull LinearLayout levelNameLayout, @NonNull TextView levelNameTv,
      @NonNull LinearLayout levelUserLayout, @NonNull TextView levelUserTv, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View lineView,
      @NonNull EditText manEt, @NonNull LinearLayout msgLayout, @NonNull TextView openCashierTv,
      @NonNull Button openDeskBtn, @NonNull Button payBtn, @NonNull LinearLayout payBtnLayout,
      @NonNull Flow payInfoFlow, @NonNull ConstraintLayout payInfoLayout,
      @NonNull RecyclerView payTypeListView, @NonNull TextView phoneEt, @NonNull EditText remakeEt,
      @NonNull LinearLayout remakeLayout, @NonNull LinearLayout remakeLayout1,
      @NonNull RemarkLayout remarkLayout, @NonNull TextView removeBtn,
      @NonNull LinearLayout rightLayout, @NonNull TextView rightTextView,
      @NonNull TextView seatNumEt, @NonNull LinearLayout seatNumLayout,
      @NonNull ConstraintLayout secondRootLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeTv, @NonNull LinearLayout titleLayout, @NonNull TextView titleSubTv,
      @NonNull TextView titleTv, @NonNull ListView userListView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.amtTitleTv = amtTitleTv;
    this.cancelBtn = cancelBtn;
    this.cancelPayBtn = cancelPayBtn;
    this.cashierLayout = cashierLayout;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.depositAmtEt = depositAmtEt;
    this.depositLayout = depositLayout;
    this.depositManLayout = depositManLayout;
    this.depositPhoneLayout = depositPhoneLayout;
    this.depositTicketCb = depositTicketCb;
    this.deskNameTv = deskNameTv;
    this.deskRemakeTv = deskRemakeTv;
    this.infoBtnLayout = infoBtnLayout;
    this.infoFLow = infoFLow;
    this.infoLayout = infoLayout;
    this.infoMsgTv = infoMsgTv;
    this.leftLayout = leftLayout;
    this.levelGridView = levelGridView;
    this.levelNameLayout = levelNameLayout;
    this.levelNameTv = levelNameTv;
    this.levelUserLayout = levelUserLayout;
    this.levelUserTv = levelUserTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineView = lineView;
    this.manEt = manEt;
    this.msgLayout = msgLayout;
    this.openCashierTv = openCashierTv;
    this.openDeskBtn = openDeskBtn;
    this.payBtn = payBtn;
    this.payBtnLayout = payBtnLayout;
    this.payInfoFlow = payInfoFlow;
    this.payInfoLayout = payInfoLayout;
    this.payTypeListView = payTypeListView;
    this.phoneEt = phoneEt;
    this.remakeEt = remakeEt;
    this.remakeLayout = remakeLayout;
    this.remakeLayout1 = remakeLayout1;
    this.remarkLayout = remarkLayout;
    this.removeBtn = removeBtn;
    this.rightLayout = rightLayout;
    this.rightTextView = rightTextView;
    this.seatNumEt = seatNumEt;
    this.seatNumLayout = seatNumLayout;
    this.secondRootLayout = secondRootLayout;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.titleLayout = titleLayout;
    this.titleSubTv = titleSubTv;
    this.titleTv = titleTv;
    this.userListView = userListView;
  }

  /**
   * Returns the layout's outermost view, the one to attach or display; every public field is this
   * view or one of its descendants, since bind searched only within it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container; the caller must attach getRoot() itself.
   */
  @NonNull
  public static DialogTableDepositLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView;
   * when false, parent may be null and only shapes the root's LayoutParams.
   */
  @NonNull
  public static DialogTableDepositLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate then returns the layout's own top view
    // rather than the parent, which bind needs as its root; passing parent still lets the inflater
    // build LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.dialog_table_deposit_level_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the layout's top view while still
      // honouring the attach request.
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any view passed to bind directly, so a layout
    // missing an ID fails here too.
    return bind(root);
  }

  /**
   * Works on a tree built any way, not only by inflate, as long as its top view is a LinearLayout
   * holding every required ID; the result is either a complete binding or a NullPointerException,
   * never a partly filled one.
   */
  @NonNull
  public static DialogTableDepositLevelLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure code after the block can still read the ID
    // of the lookup that failed; each step assigns it just before its search.
    int id;
    // A break missingId leaves this block, skipping the return at its end, and lands on the throw
    // below. Lookups run top to bottom, so if addBtn is found and amtTitleTv is not, id holds
    // R.id.amtTitleTv when the throw runs and later IDs are never searched.
    missingId: {
      id = R.id.addBtn;
      // findViewById searches rootView itself and all its descendants, so a required ID may sit at
      // any depth in the layout.
      TextView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.amtTitleTv;
      TextView amtTitleTv = rootView.findViewById(id);
      if (amtTitleTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelPayBtn;
      Button cancelPayBtn = rootView.findViewById(id);
      if (cancelPayBtn == null) {
        break missingId;
      }

      id = R.id.cashierLayout;
      LinearLayout cashierLayout = rootView.findViewById(id);
      if (cashierLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.depositAmtEt;
      TextView depositAmtEt = rootView.findViewById(id);
      if (depositAmtEt == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      LinearLayout depositLayout = rootView.findViewById(id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.depositManLayout;
      LinearLayout depositManLayout = rootView.findViewById(id);
      if (depositManLayout == null) {
        break missingId;
      }

      id = R.id.depositPhoneLayout;
      LinearLayout depositPhoneLayout = rootView.findViewById(id);
      if (depositPhoneLayout == null) {
        break missingId;
      }

      id = R.id.depositTicketCb;
      CheckBox depositTicketCb = rootView.findViewById(id);
      if (depositTicketCb == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = rootView.findViewById(id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.deskRemakeTv;
      TextView deskRemakeTv = rootView.findViewById(id);
      if (deskRemakeTv == null) {
        break missingId;
      }

      id = R.id.infoBtnLayout;
      LinearLayout infoBtnLayout = rootView.findViewById(id);
      if (infoBtnLayout == null) {
        break missingId;
      }

      id = R.id.infoFLow;
      Flow infoFLow = rootView.findViewById(id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoMsgTv;
      TextView infoMsgTv = rootView.findViewById(id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.levelGridView;
      GridView levelGridView = rootView.findViewById(id);
      if (levelGridView == null) {
        break missingId;
      }

      id = R.id.levelNameLayout;
      LinearLayout levelNameLayout = rootView.findViewById(id);
      if (levelNameLayout == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = rootView.findViewById(id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.levelUserLayout;
      LinearLayout levelUserLayout = rootView.findViewById(id);
      if (levelUserLayout == null) {
        break missingId;
      }

      id = R.id.levelUserTv;
      TextView levelUserTv = rootView.findViewById(id);
      if (levelUserTv == null) {
        break missingId;
      }

      // These divider lookups have no widget type to check, so any view carrying the ID passes;
      // only its absence stops the bind.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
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

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.manEt;
      EditText manEt = rootView.findViewById(id);
      if (manEt == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      LinearLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.openCashierTv;
      TextView openCashierTv = rootView.findViewById(id);
      if (openCashierTv == null) {
        break missingId;
      }

      id = R.id.openDeskBtn;
      Button openDeskBtn = rootView.findViewById(id);
      if (openDeskBtn == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnLayout;
      LinearLayout payBtnLayout = rootView.findViewById(id);
      if (payBtnLayout == null) {
        break missingId;
      }

      id = R.id.payInfoFlow;
      Flow payInfoFlow = rootView.findViewById(id);
      if (payInfoFlow == null) {
        break missingId;
      }

      id = R.id.payInfoLayout;
      ConstraintLayout payInfoLayout = rootView.findViewById(id);
      if (payInfoLayout == null) {
        break missingId;
      }

      id = R.id.payTypeListView;
      // Found as a RecyclerView, so the layout element must be one of that class or a subclass;
      // the cast is checked when this assignment runs.
      RecyclerView payTypeListView = rootView.findViewById(id);
      if (payTypeListView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TextView phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.remakeEt;
      EditText remakeEt = rootView.findViewById(id);
      if (remakeEt == null) {
        break missingId;
      }

      id = R.id.remakeLayout;
      LinearLayout remakeLayout = rootView.findViewById(R.id.remakeLayout);
      if (remakeLayout == null) {
        break missingId;
      }

      id = R.id.remakeLayout;
      LinearLayout remakeLayout1 = rootView.findViewById(R.id.remakeLayout);
      if (remakeLayout1 == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      RemarkLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      TextView removeBtn = rootView.findViewById(id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.seatNumEt;
      TextView seatNumEt = rootView.findViewById(id);
      if (seatNumEt == null) {
        break missingId;
      }

      id = R.id.seatNumLayout;
      LinearLayout seatNumLayout = rootView.findViewById(id);
      if (seatNumLayout == null) {
        break missingId;
      }

      id = R.id.secondRootLayout;
      ConstraintLayout secondRootLayout = rootView.findViewById(id);
      if (secondRootLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleSubTv;
      TextView titleSubTv = rootView.findViewById(id);
      if (titleSubTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Last required lookup; once it returns non-null, control falls through to the constructor
      // call instead of any break.
      id = R.id.userListView;
      ListView userListView = rootView.findViewById(id);
      if (userListView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the tree's top
      // view to be a LinearLayout; any other root type throws ClassCastException here instead of
      // the missing-ID error.
      return new DialogTableDepositLevelLayoutBinding((LinearLayout) rootView, addBtn, amtTitleTv,
          cancelBtn, cancelPayBtn, cashierLayout, closeIv, contentLayout, depositAmtEt,
          depositLayout, depositManLayout, depositPhoneLayout, depositTicketCb, deskNameTv,
          deskRemakeTv, infoBtnLayout, infoFLow, infoLayout, infoMsgTv, leftLayout, levelGridView,
          levelNameLayout, levelNameTv, levelUserLayout, levelUserTv, line1, line2, line3, line4,
          lineView, manEt, msgLayout, openCashierTv, openDeskBtn, payBtn, payBtnLayout, payInfoFlow,
          payInfoLayout, payTypeListView, phoneEt, remakeEt, remakeLayout, remakeLayout1,
          remarkLayout, removeBtn, rightLayout, rightTextView, seatNumEt, seatNumLayout,
          secondRootLayout, timeLayout, timeTv, titleLayout, titleSubTv, titleTv, userListView);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing addBtn is
    // reported as "com.talvatia.pay.saas:id/addBtn", assuming resources share the R class package.
    // The name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with the ID's name makes a layout and binding mismatch show at once,
    // rather than as a null field at first use somewhere else.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
