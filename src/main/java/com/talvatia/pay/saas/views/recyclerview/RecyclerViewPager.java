/*
 * Pairs the RecyclerView with a SnapHelper that settles scrolling on an item, plus a scroll
 * listener. Each time scrolling turns idle, the listener asks the helper which view it snapped to
 * and reports a change of position. currentPosition starts at 0, so settling on item 0 first
 * reports nothing, and the first settle elsewhere reports 0 as the old page.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that settles on whole pages (items). With single page fling a fling moves one page
 * at most. Each change of the settled page goes to the OnPageChangedListeners.
 */
public class RecyclerViewPager extends RecyclerView {
    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private int currentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default is LinearSnapHelper, which lets one fling travel past several items; the
        // scroll listener below reads whichever helper is current.
        setSinglePageFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the change to idle counts, and only when a layout manager is set, because
                // findSnapView needs it.
                if (newState != SCROLL_STATE_IDLE || getLayoutManager() == null) {
                    return;
                }
                View snapView = snapHelper.findSnapView(getLayoutManager());
                int position = snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
                // Settling again on the same page, or finding no snap view, notifies nobody.
                if (position != NO_POSITION && position != currentPosition) {
                    int old = currentPosition;
                    currentPosition = position;
                    for (OnPageChangedListener listener : listeners) {
                        listener.OnPageChanged(old, position);
                    }
                }
            }
        });
    }

    public void setSinglePageFling(boolean singlePageFling) {
        if (snapHelper != null) {
            // The old helper is detached first, because attaching a SnapHelper to a RecyclerView
            // that already has a fling listener throws IllegalStateException.
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = singlePageFling ? new PagerSnapHelper() : new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        // Listeners are called in the order they were added; a listener added twice is called
        // twice for each change.
        listeners.add(listener);
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
