/*
 * Rows are inflated into this vertical layout. The first row, made in the constructor, carries the
 * add button; every later row carries a delete button. Each time field opens a 24-hour
 * TimePickerDialog seeded from its own text. The chosen time is kept only if the row's start stays
 * before its end when compared as HH:mm strings.
 */
package com.talvatia.pay.saas.views;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ViewSellTimeSelectBinding;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Locale;

/**
 * List of sale periods, one row each with a start and end time (HH:mm) picked from a time dialog.
 * The first row adds a period, the others can be deleted; a start after the end is refused.
 */
public class SelectSellTimesView extends LinearLayout {

    public SelectSellTimesView(Context context) {
        this(context, null);
    }

    public SelectSellTimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addRow();
    }

    private void addRow() {
        final ViewSellTimeSelectBinding row = ViewSellTimeSelectBinding.inflate(LayoutInflater.from(getContext()), this, false);
        // Counted before addView, so only the first row, added from the constructor, gets the add
        // button.
        boolean first = getChildCount() == 0;
        row.addIv.setVisibility(first ? VISIBLE : GONE);
        row.deleteIv.setVisibility(first ? GONE : VISIBLE);
        // A new row covers the whole day by default.
        row.startTimeTv.setText("00:00");
        row.endTimeTv.setText("23:59");
        row.addIv.setOnClickListener(v -> addRow());
        // Removes this row's root view from the layout, along with its listeners.
        row.deleteIv.setOnClickListener(v -> removeView(row.getRoot()));
        row.startTimeTv.setOnClickListener(v -> pickTime(row.startTimeTv, row.startTimeTv, row.endTimeTv));
        row.endTimeTv.setOnClickListener(v -> pickTime(row.endTimeTv, row.startTimeTv, row.endTimeTv));
        addView(row.getRoot());
    }

    private void pickTime(final TextView target, final TextView startTv, final TextView endTv) {
        // Expects HH:mm text, which this view always writes; other text would make parseInt throw.
        String[] hm = target.getText().toString().split(":");
        new TimePickerDialog(getContext(), (view, hour, minute) -> {
            String old = target.getText().toString();
            target.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
            // Zero-padded HH:mm strings compare in time order, so "09:30" comes before "10:00". An
            // equal start and end also counts as invalid, and the old value is restored.
            if (startTv.getText().toString().compareTo(endTv.getText().toString()) >= 0) {
                target.setText(old);
                AppInfoUtils.toast(I18nUtils.getString(R.string.kai_shi_shi_jian_ying_xiao_yu_jie_shu_shi_jian_dqing_zhong_xin_xuan_ze));
            }
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }
}
