/*
 * Shows one flat list of items in a seven-column grid: a month title spans the whole row, null
 * items are blank cells, and Calendar items are tappable days. updateData rebuilds that list from
 * today back by the shown day count and clears the selection. Each tap goes through onDayClick,
 * which moves start and end, repaints all rows and reports both dates. setMaxShowDay only takes
 * effect at the next updateData call.
 */
package com.talvatia.pay.ui.timeSelector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期区间选择: months up to today, a week per row. The first tap sets the start (end ""), the
 * next tap on or after it sets the end; a tap before the start, or one making the range longer
 * than limitDay days, starts again. Dates are reported as yyyy-MM-dd.
 */
public class CalendarList extends RecyclerView {
    public interface OnDateSelected {
        void onSelected(String start, String end);
    }

    private static final int DEFAULT_SHOW_DAYS = 365;
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /** Month titles (String), blank cells (null) and days (Calendar). */
    private final List<Object> items = new ArrayList<>();
    /**
     * 0 means the range has no length limit.
     */
    private Long limitDay = 0L;
    private Long maxShowDay = 0L;
    private Calendar start, end;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridLayoutManager lm = new GridLayoutManager(context, 7);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take all seven columns, and blanks and days take one each.
                return items.get(position) instanceof String ? 7 : 1;
            }
        });
        setLayoutManager(lm);
        setAdapter(new DayAdapter());
        // This first build uses the default year, because no setter has run yet.
        updateData();
    }

    public Long getLimitDay() {
        return limitDay;
    }

    /** Longest range in days; null or 0 means no limit. */
    public void setLimitDay(Long limitDay) {
        this.limitDay = limitDay == null ? 0L : limitDay;
    }

    /** Days shown back from today; null or 0 shows a year. */
    public void setMaxShowDay(Long maxShowDay) {
        this.maxShowDay = maxShowDay == null ? 0L : maxShowDay;
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public void updateData() {
        items.clear();
        start = end = null;
        // Every day is held at noon, so day counts and comparisons ignore the time of day.
        Calendar today = dayOf(Calendar.getInstance());
        Calendar day = (Calendar) today.clone();
        // maxShowDay 30 moves back 29 days, so 30 days are shown including today; the default
        // starts 364 days back.
        day.add(Calendar.DAY_OF_MONTH, 1 - (int) (maxShowDay > 0 ? maxShowDay : DEFAULT_SHOW_DAYS));
        while (!day.after(today)) {
            // A title is added for the first shown day and for each first of a month. It is
            // followed by one blank per weekday before that day, Sunday first, so a Wednesday gets
            // three blanks.
            if (items.isEmpty() || day.get(Calendar.DAY_OF_MONTH) == 1) {
                items.add(monthFormat.format(day.getTime()));
                for (int i = Calendar.SUNDAY; i < day.get(Calendar.DAY_OF_WEEK); i++) items.add(null);
            }
            // A clone is stored because day keeps being moved forward.
            items.add(day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        getAdapter().notifyDataSetChanged();
        // Scrolling to the last item puts today in view.
        scrollToPosition(items.size() - 1);
    }

    private void onDayClick(Calendar day) {
        // With limitDay 7 and the start on the 1st, tapping the 8th gives 7 + 1 = 8 > 7 and starts
        // again there, while the 7th becomes the end. Tapping the start day itself makes a one-day
        // range.
        if (start == null || end != null || day.before(start)
                || (limitDay > 0 && daysBetween(start, day) + 1 > limitDay)) {
            start = day;
            end = null;
        } else {
            end = day;
        }
        // A full refresh is needed because the highlight can change on any day.
        getAdapter().notifyDataSetChanged();
        if (onDateSelected != null)
            onDateSelected.onSelected(dayFormat.format(start.getTime()), end == null ? "" : dayFormat.format(end.getTime()));
    }

    private static Calendar dayOf(Calendar c) {
        // With noon times, a one-hour daylight-saving shift still rounds to whole days in
        // daysBetween: 23 or 25 hours both count as one day.
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static long daysBetween(Calendar from, Calendar to) {
        // 86400000 is the number of milliseconds in a day.
        return Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000d);
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            final Object item = items.get(position);
            // Holders are recycled across titles, blanks and days, so the click listener and
            // colours are reset before every bind.
            tv.setOnClickListener(null);
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(Color.DKGRAY);
            tv.setTypeface(null, item instanceof String ? Typeface.BOLD : Typeface.NORMAL);
            if (!(item instanceof Calendar)) {
                tv.setText(item == null ? "" : (String) item);
                return;
            }
            final Calendar day = (Calendar) item;
            tv.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // start and end are the Calendar objects from items, so only the tapped cells match.
            boolean edge = day.equals(start) || day.equals(end);
            if (edge) {
                tv.setBackgroundColor(0xFFFB1B4E);
                tv.setTextColor(Color.WHITE);
            } else if (start != null && end != null && day.after(start) && day.before(end)) {
                tv.setBackgroundColor(0x33FB1B4E);
            }
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(day);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
