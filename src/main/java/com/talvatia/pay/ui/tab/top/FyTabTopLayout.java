/*
 * Builds a row of tabs from a list of FyTabTopInfo and keeps one of them selected. inflateInfo
 * creates one tab per info, a vertical LinearLayout with the text at child 0 and a 2dp line at
 * child 1, and adds it to row at the same index as in infoList. defaultSelected is the single path
 * for selecting: taps, inflateInfo and callers all go through it, and it restyles every tab
 * through refreshTab and then tells the listeners. The style setters only store values, which
 * apply the next time a tab is refreshed.
 */
package com.talvatia.pay.ui.tab.top;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.tab.common.IFyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部tab栏: a horizontally scrolling row of tabs built from FyTabTopInfo. Style 0 draws DEFAUL
 * tabs on the tab backgrounds; style 1 (underline) marks the selected tab with a line under it.
 * Listeners get the new index (-1 when cleared) with the previous and next info.
 */
public class FyTabTopLayout extends HorizontalScrollView implements IFyTabLayout<ViewGroup, FyTabTopInfo<?>> {
    /**
     * Any tabStyleMode other than this value gets the background style.
     */
    private static final int TAB_STYLE_UNDERLINE = 1;

    /**
     * This is the scroll view's only child, and its child i must stay paired with infoList entry
     * i.
     */
    private final LinearLayout row;
    private final List<FyTabTopInfo<?>> infoList = new ArrayList<>();
    private final List<OnTabSelectedListener<FyTabTopInfo<?>>> listeners = new ArrayList<>();
    private FyTabTopInfo<?> selectedInfo;
    private int tabStyleMode;
    /**
     * -1 means no size is set at layout level.
     */
    private float tabTextSizePx = -1f;
    private boolean tabTextBold;
    /**
     * Applies only in underline mode. When set, the selected tab is bolded there as well.
     */
    private boolean underlineSelectedBoldOnly;

    public FyTabTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabStyleMode(int tabStyleMode) {
        this.tabStyleMode = tabStyleMode;
    }

    /** Text size in px; not above 0 keeps each tab's own size. */
    public void setTabTextSizePx(float tabTextSizePx) {
        this.tabTextSizePx = tabTextSizePx;
    }

    public void setTabTextBold(boolean tabTextBold) {
        this.tabTextBold = tabTextBold;
    }

    public void setUnderlineSelectedBoldOnly(boolean underlineSelectedBoldOnly) {
        this.underlineSelectedBoldOnly = underlineSelectedBoldOnly;
    }

    public FyTabTopInfo<?> getSelectedInfo() {
        return selectedInfo;
    }

    @Override
    public void addTabSelectedChangeListener(OnTabSelectedListener<FyTabTopInfo<?>> listener) {
        listeners.add(listener);
    }

    @Override
    public void inflateInfo(List<FyTabTopInfo<?>> list, int defaultIndex) {
        // The old selection is dropped without telling listeners; they hear about a selection only
        // if defaultIndex is valid.
        infoList.clear();
        row.removeAllViews();
        selectedInfo = null;
        // A null entry still gets a tab, with empty text, so indexes stay aligned, but refreshTab
        // leaves it unstyled.
        for (final FyTabTopInfo<?> info : list) {
            infoList.add(info);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int pad = dp(12);
            tab.setPadding(dp(4), 0, dp(4), 0);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, dp(6), pad, dp(6));
            tv.setText(info == null ? "" : info.name);
            tab.addView(tv);
            // refreshTab finds the text and the line by child index, so this order must not
            // change.
            tab.addView(new View(getContext()), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(2)));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected tab again does nothing, so listeners are not told
                    // twice.
                    if (info != selectedInfo) defaultSelected(info);
                }
            });
            row.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            refreshTab(tab, info, false);
        }
        // An out-of-range defaultIndex leaves no tab selected.
        if (defaultIndex >= 0 && defaultIndex < infoList.size()) defaultSelected(infoList.get(defaultIndex));
    }

    /** Scrolls the row so the tab at index is in view. */
    public void setDefaultTab(final int index) {
        // The post waits until after layout, because getLeft is not measured before the first
        // layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                if (index >= 0 && index < row.getChildCount())
                    smoothScrollTo(row.getChildAt(index).getLeft(), 0);
            }
        });
    }

    /** Selects the tab of info, or clears the selection for null or an unknown info. */
    @Override
    public void defaultSelected(FyTabTopInfo<?> info) {
        // FyTabTopInfo does not override equals, so the match is by reference: only an instance
        // passed to inflateInfo is found.
        int index = infoList.indexOf(info);
        FyTabTopInfo<?> prev = selectedInfo;
        // An unknown info gives index -1 and clears the selection, and listeners are still called
        // with -1.
        selectedInfo = index < 0 ? null : info;
        for (int i = 0; i < row.getChildCount(); i++) {
            // Every tab is restyled, which also resets the tab that was selected before.
            refreshTab((ViewGroup) row.getChildAt(i), infoList.get(i), i == index);
        }
        for (OnTabSelectedListener<FyTabTopInfo<?>> l : listeners) {
            l.onTabSelectedChange(index, prev, selectedInfo);
        }
    }

    @Override
    public ViewGroup findTab(FyTabTopInfo<?> info) {
        int index = infoList.indexOf(info);
        return index < 0 ? null : (ViewGroup) row.getChildAt(index);
    }

    private void refreshTab(ViewGroup tab, FyTabTopInfo<?> info, boolean selected) {
        if (info == null) return;
        TextView tv = (TextView) tab.getChildAt(0);
        View line = tab.getChildAt(1);
        boolean underline = tabStyleMode == TAB_STYLE_UNDERLINE;
        // Text and line share one colour, the tint when selected and the default otherwise.
        int color = color(selected ? info.tintColor : info.defaultColor);
        tv.setTextColor(color);
        line.setBackgroundColor(color);
        line.setVisibility(underline && selected ? VISIBLE : INVISIBLE);
        // A tab's own sp size wins, then the layout's px size; with neither, the TextView keeps
        // its size.
        if (info.textSizeSp != null && info.textSizeSp > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.textSizeSp);
        } else if (tabTextSizePx > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSizePx);
        }
        // A tab's own textBold wins. Otherwise all tabs are bold when tabTextBold is set, and the
        // selected tab is bold in the background style. In the underline style, the selected tab
        // is bold only when underlineSelectedBoldOnly is set.
        boolean bold = info.textBold != null ? info.textBold
                : tabTextBold || (selected && (!underline || underlineSelectedBoldOnly));
        tv.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        // The tab's own drawable comes first. Next come the built-in backgrounds, only for DEFAUL
        // tabs in the background style. Anything else gets no background.
        Drawable bg = selected ? info.selectBackground : info.defaultBackground;
        if (bg != null) {
            tv.setBackground(bg);
        } else if (!underline && info.tabType == FyTabTopInfo.TabType.DEFAUL) {
            tv.setBackgroundResource(selected ? R.drawable.bg_tab_select : R.drawable.bg_tab_normal);
        } else {
            tv.setBackground(null);
        }
        if (info.defaultBitmap != null) {
            // The selected bitmap falls back to the default one, and the icon sits above the text.
            BitmapDrawable icon = new BitmapDrawable(getResources(), selected && info.selectedBitmap != null ? info.selectedBitmap : info.defaultBitmap);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }

    /**
     * A String is parsed as a colour, and Color.parseColor throws on an unknown format. An Integer
     * is used as it is, and anything else, null included, gives dark grey.
     */
    private static int color(Object c) {
        if (c instanceof String) return Color.parseColor((String) c);
        return c instanceof Integer ? (Integer) c : Color.DKGRAY;
    }

    /**
     * Rounds to the nearest pixel, so 12dp at density 2.75 gives 33.5, truncated to 33.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
