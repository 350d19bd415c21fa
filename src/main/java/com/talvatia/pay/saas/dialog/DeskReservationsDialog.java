/*
 * A dialog lists the reservations for one table as selectable cards and lets staff seat the
 * selected guest, open the table without a booking, or reload the list. The constructor copies the
 * reservations and callbacks, and onCreate wires the views and calls showList, which rebuilds one
 * card per reservation and restores a selection. selectReservation and updateActions keep the
 * selected card, the cashier warning and the button states in line with selectedIndex and the
 * refreshing flag. refreshReservations reloads the data for tableId through DataManager and
 * DeskStateManager and then rebuilds the list, keeping the same reservation selected by its
 * number.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.theme.UiThemeManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ThemeActionView;
import com.talvatia.pay.saas.views.ThemeTextView;
import com.talvatia.pay.translate.I18nUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DeskReservationsDialog extends Dialog {
    private final String tableId;
    private final String tableName;
    /**
     * The dialog's own list, filled from the constructor argument, so clearing it on refresh
     * leaves the caller's list untouched; card i in content always shows element i.
     */
    private final List<DeskReserveModel> reservations = new ArrayList<>();
    private final Runnable openWithoutReservation;
    private final OnSeatGuestListener seatGuestListener;
    private TextView title;
    private TextView warning;
    private ImageView refresh;
    private ThemeActionView primaryAction;
    private ScrollView scroll;
    private LinearLayout content;
    /**
     * Index into both reservations and content's children; -1 means nothing is selected.
     */
    private int selectedIndex = -1;
    /**
     * True while a reload is pending; it disables seating and the refresh button.
     */
    private boolean refreshing;

    public DeskReservationsDialog(Context context, String tableId, String tableName,
                                  List<DeskReserveModel> reservationList,
                                  Runnable openWithoutReservation, OnSeatGuestListener seatGuestListener) {
        super(context, R.style.customDialog);
        this.tableId = tableId;
        this.tableName = tableName;
        this.reservations.addAll(reservationList);
        this.openWithoutReservation = openWithoutReservation;
        this.seatGuestListener = seatGuestListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_desk_reservations);

        GradientDrawable background = new GradientDrawable();
        background.setColor(UiThemeManager.getBackgroundColor());
        background.setCornerRadius(dp(12));
        View panel = findViewById(R.id.reservation_dialog_panel);
        panel.setBackground(background);
        panel.setClipToOutline(true);
        if (UiThemeManager.isImageBackground() && !TextUtils.isEmpty(UiThemeManager.getBackgroundImage())) {
            ImageView imageBackground = findViewById(R.id.reservation_theme_background);
            imageBackground.setVisibility(View.VISIBLE);
            Picasso.get().load(UiThemeManager.getBackgroundImage()).fit().centerCrop().noFade().into(imageBackground);
        }
        title = findViewById(R.id.reservation_dialog_title);
        // This local TextView shadows the Runnable field of the same name, so the click handler
        // below reaches the field through this.
        TextView openWithoutReservation = findViewById(R.id.reservation_secondary_action);
        primaryAction = findViewById(R.id.reservation_primary_action);
        scroll = findViewById(R.id.reservation_scroll);
        content = findViewById(R.id.reservation_content);
        warning = findViewById(R.id.reservation_warning);
        warning.setText(I18nUtils.getString(R.string.reserve_handle_at_cashier));
        refresh = findViewById(R.id.reservation_refresh);
        refresh.setImageTintList(ColorStateList.valueOf(UiThemeManager.getPrimaryColor()));
        refresh.setOnClickListener(view -> refreshReservations());
        findViewById(R.id.reservation_close).setOnClickListener(view -> dismiss());
        openWithoutReservation.setText(I18nUtils.getString(R.string.reserve_open_without_booking));
        openWithoutReservation.setOnClickListener(view -> {
            dismiss();
            this.openWithoutReservation.run();
        });
        primaryAction.setText(I18nUtils.getString(R.string.reserve_seat_guest));
        // The button is already disabled in these cases by updateActions, but the click handler
        // checks the same conditions again before dismissing and passing the reservation on.
        primaryAction.setOnClickListener(view -> {
            DeskReserveModel selected = getSelectedReservation();
            if (!refreshing && selected != null && !requiresCashier(selected)) {
                dismiss();
                seatGuestListener.onSeatGuest(selected);
            }
        });

        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // Width is the smaller of 600dp and the screen width minus 32dp, e.g. 1080px at density 3
        // gives min(1800, 984) = 984px; height is 70% of the screen height.
        getWindow().setLayout(dialogWidth(), Math.round(screenHeight * 0.70f));
        showList(-1);
    }

    /**
     * selectedNo is a reservation number, not an index; the first card is selected by default, and
     * a card whose number matches overrides that, with the last match winning.
     */
    private void showList(long selectedNo) {
        title.setText(I18nUtils.getString(R.string.reserve_recent_records, tableName, reservations.size()));
        content.removeAllViews();
        int selected = reservations.isEmpty() ? -1 : 0;
        for (int i = 0; i < reservations.size(); i++) {
            DeskReserveModel reservation = reservations.get(i);
            if (reservation.getReserveNo() == selectedNo) {
                selected = i;
            }
            addCard(createCard(reservation, i));
        }
        // With no reservations, a hint text becomes the only child, but selected stays -1, so it
        // is never marked selected.
        if (reservations.isEmpty()) {
            addCard(text(I18nUtils.getString(R.string.no_data), UiThemeManager.TextRole.HINT, 14));
        }
        selectReservation(selected);
        // Scrolls back to the top because the rebuilt list may be shorter than the old scroll
        // position.
        scroll.scrollTo(0, 0);
    }

    private View createCard(DeskReserveModel reservation, int index) {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(16), dp(12), dp(16), dp(12));
        int primary = UiThemeManager.getPrimaryColor();
        GradientDrawable selectedShape = cardBackground();
        selectedShape.setStroke(dp(2), primary);
        StateListDrawable cardBackground = new StateListDrawable();
        // The empty state set matches every state, so it must be added after the selected state or
        // the 2dp primary-colour stroke would never show.
        cardBackground.addState(new int[]{android.R.attr.state_selected}, selectedShape);
        cardBackground.addState(new int[]{}, cardBackground());
        // The ripple uses the primary colour at alpha 24 of 255, a faint press overlay over the
        // state-dependent background.
        card.setBackground(new RippleDrawable(ColorStateList.valueOf(ColorUtils.setAlphaComponent(primary, 24)),
                cardBackground, null));
        card.setFocusable(true);
        card.setOnClickListener(view -> selectReservation(index));

        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        String guestLabel = I18nUtils.getString(R.string.reserve_customer_num_desk, reservation.getGuestsNum());
        String sourceArea = reservation.getReserveArea();
        // Area code "00" maps to the hall label and "01" to the private-room label; any other
        // value is shown as given, and an empty one is left out of the headline.
        String area = "00".equals(sourceArea) ? I18nUtils.getString(R.string.reserve_area_hall)
                : "01".equals(sourceArea) ? I18nUtils.getString(R.string.reserve_area_private) : sourceArea;
        // For example reservation 12 with area "00" gives "#12 · <guests label> · <hall label>".
        String headline = "#" + reservation.getReserveNo() + " · " + guestLabel;
        if (!TextUtils.isEmpty(area)) {
            headline += " · " + area;
        }
        header.addView(text(headline, UiThemeManager.TextRole.TITLE, 16),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(text(I18nUtils.getString(R.string.yi_que_ren), UiThemeManager.TextRole.PRIMARY, 14));
        card.addView(header);

        LinearLayout detailsRow = new LinearLayout(getContext());
        LinearLayout leftDetails = new LinearLayout(getContext());
        leftDetails.setOrientation(LinearLayout.VERTICAL);
        leftDetails.setPaddingRelative(0, 0, dp(12), 0);
        detailsRow.addView(leftDetails, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addDetail(leftDetails, R.string.dialogs_contact, reservation.getContactName(), UiThemeManager.TextRole.PRIMARY);
        addDetail(leftDetails, R.string.shou_ji_hao_b, reservation.getPhone(), UiThemeManager.TextRole.PRIMARY);
        Double payAmt = reservation.getPayAmt();
        // A null deposit is formatted as zero rather than skipped, so the deposit line always
        // appears.
        addDetail(leftDetails, R.string.reserve_deposit_label,
                StringHelp.formatSymbolMoneyFen(payAmt == null ? 0 : payAmt), UiThemeManager.TextRole.PRICE);

        LinearLayout rightDetails = new LinearLayout(getContext());
        rightDetails.setOrientation(LinearLayout.VERTICAL);
        detailsRow.addView(rightDetails, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addDetail(rightDetails, R.string.yu_ding_shi_jian_b, reservation.getReserveTime(), UiThemeManager.TextRole.PRIMARY);
        addDetail(rightDetails, R.string.cao_zuo_ren_b, reservation.getReserveUsr(), UiThemeManager.TextRole.PRIMARY);
        card.addView(detailsRow);

        LinearLayout remarkRow = new LinearLayout(getContext());
        remarkRow.setGravity(Gravity.BOTTOM);
        String remark = reservation.getRemark();
        remarkRow.addView(detailText(R.string.bei_zhu_b,
                        TextUtils.isEmpty(remark) ? I18nUtils.getString(R.string.empty) : remark, UiThemeManager.TextRole.HINT),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView selectedIcon = new ImageView(getContext());
        selectedIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // mutate keeps the tint from changing other users of the same drawable's shared state.
        Drawable checkDrawable = AppCompatResources.getDrawable(getContext(), R.mipmap.check_ok).mutate();
        DrawableCompat.setTint(checkDrawable, primary);
        // The check mark shows only when the card is selected, because setSelected on the card is
        // passed down to its child views; otherwise a transparent drawable keeps the icon's space.
        StateListDrawable checkDrawableState = new StateListDrawable();
        checkDrawableState.addState(new int[]{android.R.attr.state_selected}, checkDrawable);
        checkDrawableState.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        selectedIcon.setImageDrawable(checkDrawableState);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(20), dp(20));
        iconParams.setMarginStart(dp(8));
        remarkRow.addView(selectedIcon, iconParams);
        card.addView(remarkRow);
        return card;
    }

    private void selectReservation(int index) {
        // The bounds check matters after showList has removed all views, when the old index may
        // point past the new children.
        if (selectedIndex >= 0 && selectedIndex < content.getChildCount()) {
            content.getChildAt(selectedIndex).setSelected(false);
        }
        selectedIndex = index;
        if (index >= 0) {
            content.getChildAt(index).setSelected(true);
        }
        updateActions();
    }

    private DeskReserveModel getSelectedReservation() {
        // Relies on selectedIndex being either -1 or a valid index into reservations, which
        // showList guarantees.
        return selectedIndex >= 0 ? reservations.get(selectedIndex) : null;
    }

    // Multi-table bookings and paid deposits without an order must be handled at the cashier.
    private boolean requiresCashier(DeskReserveModel reservation) {
        List<DeskReserveModel.DeskReserveTableModel> tables = reservation.getReserveTables();
        // For example a deposit of 50 with order number 0 needs the cashier, as does any booking
        // with two or more tables; a null table list counts as one table.
        return (tables != null && tables.size() > 1)
                || (reservation.getPayAmt() != null && reservation.getPayAmt() > 0 && reservation.getOrderNo() <= 0);
    }

    private void updateActions() {
        DeskReserveModel selected = getSelectedReservation();
        boolean cashierRequired = selected != null && requiresCashier(selected);
        warning.setVisibility(cashierRequired ? View.VISIBLE : View.GONE);
        // Seating is allowed only with a selection that needs no cashier and no reload in
        // progress.
        primaryAction.setEnabled(selected != null && !cashierRequired && !refreshing);
        refresh.setEnabled(!refreshing);
        refresh.setAlpha(refreshing ? 0.5f : 1f);
    }

    private void refreshReservations() {
        if (refreshing) {
            return;
        }
        // Setting the flag before the request blocks repeated taps and disables the actions until
        // the callback runs.
        refreshing = true;
        updateActions();
        DataManager.getInstance().refreshDeskReservations(response -> {
            // If the dialog was dismissed meanwhile, the callback returns without touching any
            // views or state.
            if (!isShowing()) {
                return;
            }
            refreshing = false;
            // On failure the current list stays as it was; only the buttons are re-enabled and the
            // error goes to ActivityManager.
            if (!response.success) {
                updateActions();
                ActivityManager.getInstance().handleHttpError(response);
                return;
            }
            // The selection is read before clearing the list, since the index is no longer valid
            // afterwards; its reservation number is used to find it again.
            DeskReserveModel selected = getSelectedReservation();
            List<DeskReserveModel> updated = DeskStateManager.getInstance().getReserveTableList(tableId);
            reservations.clear();
            // A null result from DeskStateManager is treated as an empty list.
            if (updated != null) {
                reservations.addAll(updated);
            }
            showList(selected == null ? -1 : selected.getReserveNo());
        });
    }

    private void addDetail(LinearLayout parent, int labelRes, String value, UiThemeManager.TextRole role) {
        // Empty or null values drop the whole line, so cards show only the details they have.
        if (!TextUtils.isEmpty(value)) {
            parent.addView(detailText(labelRes, value, role));
        }
    }

    private TextView detailText(int labelRes, String value, UiThemeManager.TextRole role) {
        String label = I18nUtils.getString(labelRes);
        // A label that already ends in a full-width or ASCII colon gets just a space, e.g. "Phone"
        // becomes "Phone: value".
        String separator = label.endsWith("：") || label.endsWith(":") ? " " : ": ";
        TextView textView = text(label + separator + value, role, 14);
        textView.setPadding(0, dp(4), 0, 0);
        return textView;
    }

    private void addCard(View card) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each card fills the width with an 8dp gap below it.
        params.bottomMargin = dp(8);
        content.addView(card, params);
    }

    private TextView text(CharSequence value, UiThemeManager.TextRole role, float sizeSp) {
        ThemeTextView textView = new ThemeTextView(getContext());
        textView.setTextRole(role);
        // The size is given in sp so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setText(value);
        return textView;
    }

    private GradientDrawable cardBackground() {
        return UiThemeManager.createProductBackground(getContext(), true);
    }

    private int dialogWidth() {
        int maxWidth = dp(600);
        int availableWidth = getContext().getResources().getDisplayMetrics().widthPixels - dp(32);
        return Math.min(maxWidth, availableWidth);
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds, e.g. 12dp at density 2.625 is 31.5, which rounds to
        // 32px.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Receives the chosen reservation after the dialog has been dismissed by the seat-guest
     * button.
     */
    public interface OnSeatGuestListener {
        void onSeatGuest(DeskReserveModel reservation);
    }
}
