/*
 * Keeps three Calendars (range begin, range end and the current selection) and five wheels for
 * year, month, day, hour and minute. Picking a value on a wheel goes through select, which writes
 * that one column into the selection. refresh then clamps the selection to the range and rebuilds
 * every wheel, because the values allowed in a column depend on all the columns above it. show
 * must seed the selection before the dialog appears, and confirm passes on the selection's millis.
 * With precise time off, only year, month and day take part in clamping and rebuilding.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.DialogDatePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dialog picking a date (and, with precise time, hour and minute) between a begin and an end time
 * given as "yyyy-MM-dd HH:mm". Each wheel offers only values that keep the choice in that range;
 * confirm hands the chosen timestamp to Callback.
 */
public class CustomDatePicker {
    /**
     * Column i of the wheels maps to FIELDS[i]. MIN and MAX bound a column only when the columns
     * above it are off the range edges. The year slots are never read, because at column 0 both
     * atBegin and atEnd are still true.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] MIN = {0, 1, 1, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59};

    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final DialogDatePickerBinding binding;
    private final PickerView[] pickers;
    private boolean canShowPreciseTime = true;

    public CustomDatePicker(Context context, Callback callback, String beginTime, String endTime) {
        this.callback = callback;
        // Both range strings are read with the "yyyy-MM-dd HH:mm" pattern. A string that does not
        // parse gives 0, which is the epoch.
        begin.setTimeInMillis(DateFormatUtils.str2Long(beginTime, true, false));
        end.setTimeInMillis(DateFormatUtils.str2Long(endTime, true, false));
        dialog = new Dialog(context, R.style.Dialog);
        binding = DialogDatePickerBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        pickers = new PickerView[]{binding.dpvYear, binding.dpvMonth, binding.dpvDay, binding.dpvHour, binding.dpvMinute};
        for (int i = 0; i < pickers.length; i++) {
            final int column = i;
            // The wheel text is parsed back to an int; zero-padded text such as "07" gives 7.
            pickers[i].setOnSelectListener((view, value) -> select(column, Integer.parseInt(value)));
        }
        binding.dpvSecond.setVisibility(View.GONE);
        binding.tvSecondUnit.setVisibility(View.GONE);
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            callback.onTimeSelected(selected.getTimeInMillis());
            dialog.dismiss();
        });
        // Every wheel starts with looping and animation on; calling these setters later overrides
        // that.
        setScrollLoop(true);
        setCanShowAnim(true);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * With this off, the hour and minute wheels are no longer rebuilt. The selection keeps the
     * hour and minute set by show, and they are still part of the timestamp passed to Callback.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        binding.dpvHour.setVisibility(visibility);
        binding.dpvMinute.setVisibility(visibility);
        binding.tvHourUnit.setVisibility(visibility);
        binding.tvMinuteUnit.setVisibility(visibility);
    }

    public void setScrollLoop(boolean canLoop) {
        for (PickerView picker : pickers) {
            picker.setCanScrollLoop(canLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        for (PickerView picker : pickers) {
            picker.setCanShowAnim(canShowAnim);
        }
    }

    public void show(String time) {
        show(DateFormatUtils.str2Long(time, true, false));
    }

    public void show(long timestamp) {
        selected.setTimeInMillis(timestamp);
        refresh();
        dialog.show();
    }

    /**
     * Three columns means year, month and day.
     */
    private int columns() {
        return canShowPreciseTime ? FIELDS.length : 3;
    }

    private static int[] values(Calendar c) {
        int[] v = new int[FIELDS.length];
        for (int i = 0; i < v.length; i++) {
            // Calendar.MONTH is zero-based, so column 1 adds one to give 1..12; apply subtracts
            // the one again.
            v[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return v;
    }

    /**
     * Sets the selection from wheel values; a day past the end of the month becomes its last day.
     */
    private void apply(int[] v) {
        // The day is set to 1 first so that getActualMaximum measures the target month. Otherwise
        // a Jan 31 selection moved to February would roll over into March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, v[0]);
        selected.set(Calendar.MONTH, v[1] - 1);
        // Example: wheel values 2023, 02, 31 give an actual maximum of 28, so the day becomes 28.
        selected.set(Calendar.DAY_OF_MONTH, Math.min(v[2], selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected.set(Calendar.HOUR_OF_DAY, v[3]);
        selected.set(Calendar.MINUTE, v[4]);
    }

    /**
     * Compares the shown columns of two values, the larger column first.
     */
    private int compare(int[] a, int[] b) {
        // Only the first columns() entries are compared. With precise time off, two values on the
        // same day compare equal whatever their hours.
        for (int i = 0; i < columns(); i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private void select(int column, int value) {
        int[] v = values(selected);
        // Only the changed column takes the new value; the other columns keep the current
        // selection, and apply may then shorten the day.
        v[column] = value;
        apply(v);
        refresh();
    }

    /**
     * Brings the selection into range and fills each wheel with the values allowed for it.
     */
    private void refresh() {
        int[] b = values(begin);
        int[] e = values(end);
        int[] v = values(selected);
        // A selection before begin is replaced by begin, and one after end by end, in the shown
        // columns only. Example: begin 2020-03-15 and selection 2020-02-20 give a result below 0,
        // so the selection becomes 2020-03-15.
        int[] limit = compare(v, b) < 0 ? b : compare(v, e) > 0 ? e : null;
        if (limit != null) {
            System.arraycopy(limit, 0, v, 0, columns());
            apply(v);
            // The values are read again because apply may have shortened the day.
            v = values(selected);
        }
        // atBegin stays true while every column so far equals begin's. While it holds, the next
        // column starts at begin's value; otherwise it starts at MIN. atEnd works the same way for
        // the upper bound. Example: begin 2020-03-15 with year 2020 selected gives months 03..12.
        // Adding month 03 gives days 15..31, and month 04 gives days 01..30.
        boolean atBegin = true;
        boolean atEnd = true;
        for (int i = 0; i < columns(); i++) {
            int lo = atBegin ? b[i] : MIN[i];
            // Off the end edge, the upper bound for the day column is the real length of the
            // selected month.
            int hi = atEnd ? e[i] : i == 2 ? selected.getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            List<String> list = new ArrayList<>();
            for (int n = lo; n <= hi; n++) {
                // The year is shown unpadded and every other column with two digits. Value n sits
                // at index n - lo.
                list.add(String.format(Locale.US, i == 0 ? "%d" : "%02d", n));
            }
            pickers[i].setDataList(list);
            // setDataList has reset the wheel to index 0, so this moves it to the selected value.
            pickers[i].setSelected(v[i] - lo);
            // A wheel with a single allowed value is locked against dragging.
            pickers[i].setCanScroll(list.size() > 1);
            atBegin &= v[i] == b[i];
            atEnd &= v[i] == e[i];
        }
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
