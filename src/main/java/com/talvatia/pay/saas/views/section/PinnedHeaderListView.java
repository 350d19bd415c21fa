/*
 * Registers itself as its own scroll listener, so each scroll both reaches the client listener and
 * recomputes the pinned header. onScroll finds the section of the first visible row and gets that
 * section's header view from the adapter. It then measures and lays the header out by hand, since
 * the header is never added as a child, and works out how far the next header row pushes it up.
 * dispatchDraw paints that header over the rows. currentHeader, currentSection and headerOffset
 * are the state the two methods share, and setAdapter and setPinHeaders reset it.
 */
package com.talvatia.pay.saas.views.section;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView over a SectionedBaseAdapter that keeps the header of the first visible section drawn
 * at the top (when pinning is on); the next header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Client listener; the view's own scroll-listener slot holds this view, so the overridden
     * setter below stores the client's listener here instead.
     */
    private OnScrollListener onScrollListener;
    private SectionedBaseAdapter adapter;
    private boolean pinHeaders = true;
    private View currentHeader;
    /**
     * -1 means no header is cached; the cached view is handed back to the adapter only while the
     * section stays the same.
     */
    private int currentSection = -1;
    /**
     * Vertical shift of the pinned header, always 0 or negative; 0 draws it flush with the top.
     */
    private float headerOffset;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Goes through super because the override below only stores into onScrollListener, so this
        // view would never receive scroll callbacks.
        super.setOnScrollListener(this);
    }

    public void setPinHeaders(boolean pinHeaders) {
        this.pinHeaders = pinHeaders;
        // Drops the cached header so nothing pinned is drawn until the next onScroll rebuilds it.
        currentHeader = null;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter is still shown by the list, but onScroll then pins no header.
        this.adapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        // Cached header and section index belong to the old adapter's numbering, so both are
        // cleared.
        currentHeader = null;
        currentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // A null header makes dispatchDraw skip the pinned header entirely.
        if (!pinHeaders || adapter == null || adapter.getCount() == 0 || visibleItemCount == 0) {
            currentHeader = null;
            return;
        }
        int section = adapter.getSectionForPosition(firstVisibleItem);
        // On a section change null is passed, so the adapter builds the header instead of
        // rebinding the old one.
        View header = adapter.getSectionHeaderView(section, section == currentSection ? currentHeader : null, this);
        // Width is exactly the list's content width (width minus horizontal padding); height is
        // unspecified, so the header takes its natural height.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        header.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        currentHeader = header;
        currentSection = section;
        headerOffset = 0;
        // Child i sits at position firstVisibleItem + i. With a header height of 40 and the next
        // header's top at 25, the offset is -15, so the pinned header slides up to meet it; a top
        // of 40 or more gives 0.
        for (int i = 1; i < visibleItemCount && i < getChildCount(); i++) {
            if (adapter.isSectionHeader(firstVisibleItem + i)) {
                headerOffset = Math.min(0, getChildAt(i).getTop() - header.getMeasuredHeight());
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the pinned header lands on top of them.
        super.dispatchDraw(canvas);
        if (pinHeaders && currentHeader != null) {
            int saveCount = canvas.save();
            // Shifts by the left padding and the push-up offset, then clips to the header's
            // bounds; restoreToCount undoes both.
            canvas.translate(getPaddingLeft(), headerOffset);
            canvas.clipRect(0, 0, currentHeader.getWidth(), currentHeader.getHeight());
            currentHeader.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
