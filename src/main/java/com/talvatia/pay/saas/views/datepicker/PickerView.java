/*
 * Holds the items, the selected index and a vertical pixel offset from the current drag. onDraw
 * lays out rows around the centre from the index and the offset. Touch moves add to the offset,
 * and each half row crossed shifts the index by one and the offset back by a full row. On release,
 * settle brings the offset back to 0 and only then reports the item. setDataList and setSelected
 * change the selection without reporting it.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel of text items, five rows high: the selected item is drawn large in the middle and
 * its neighbours smaller and fainter. Dragging moves the selection row by row (wrapping around with
 * scroll loop); on release it settles and reports the selected item.
 */
public class PickerView extends View {
    /**
     * An odd row count keeps one row in the centre; the view height is split into five equal rows.
     */
    private static final int SHOW_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> dataList = new ArrayList<>();
    private int selectedIndex;
    /**
     * Pixels dragged away from the selected row's rest position; a positive value means downward.
     */
    private float offsetY;
    private float lastY;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private ValueAnimator animator;
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        // A new list always starts on the first item, so callers follow it with setSelected.
        selectedIndex = 0;
        offsetY = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // An index outside the list is ignored and the selection stays as it was.
        if (index >= 0 && index < dataList.size()) {
            selectedIndex = index;
            offsetY = 0;
            invalidate();
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
        invalidate();
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private float rowHeight() {
        return getHeight() / (float) SHOW_ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (64 * d), widthMeasureSpec), resolveSize((int) (200 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dataList.size();
        if (size == 0) {
            return;
        }
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        // Runs from -3 to 3, two visible rows plus one extra on each side, so items sliding into
        // view during a drag are already drawn.
        for (int i = -SHOW_ROWS / 2 - 1; i <= SHOW_ROWS / 2 + 1; i++) {
            int index = selectedIndex + i;
            if (canScrollLoop) {
                // The double modulo keeps negative indexes in range: index -1 with size 12 gives
                // ((-1 % 12) + 12) % 12 = 11.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * row + offsetY;
            // Scale is 1 at the centre and falls to 0 at half the view height. Example: height
            // 500, row 100 and one row off centre give 1 - 100/250 = 0.6. That makes the text size
            // 100 × (0.35 + 0.15) = 50 and the alpha 80 + 105 = 185.
            float scale = Math.max(0, 1 - Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(row * (0.35f + 0.25f * scale));
            paint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline is shifted by half of ascent plus descent so the text's vertical middle
            // lands on y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A locked wheel, or one with fewer than two items, gets default View touch handling and
        // cannot be dragged.
        if (!canScroll || dataList.size() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    // Touching again during the settle animation stops it, and the new drag
                    // continues from the offset the animation had reached.
                    animator.cancel();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Example with row 40: an offset of 25 selects the previous item and becomes -15.
                // At an end of a non-looping list moveBy returns false, and the offset keeps
                // growing without changing the item.
                while (offsetY > row / 2 && moveBy(-1)) {
                    offsetY -= row;
                }
                while (offsetY < -row / 2 && moveBy(1)) {
                    offsetY += row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    /**
     * Moves the selection by step rows; false at either end when not looping.
     */
    private boolean moveBy(int step) {
        int next = selectedIndex + step;
        if (canScrollLoop) {
            // Steps are only ±1, so adding the size once is enough to wrap -1 to size - 1.
            next = (next + dataList.size()) % dataList.size();
        } else if (next < 0 || next >= dataList.size()) {
            return false;
        }
        selectedIndex = next;
        return true;
    }

    private void settle() {
        // With animation off, or with the wheel already at rest, the item is reported at once.
        if (!canShowAnim || offsetY == 0) {
            offsetY = 0;
            invalidate();
            notifySelected();
            return;
        }
        animator = ValueAnimator.ofFloat(offsetY, 0);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            offsetY = (float) a.getAnimatedValue();
            invalidate();
            // The report fires on the last frame, where the fraction reaches 1, so it comes after
            // the wheel has visibly settled.
            if (a.getAnimatedFraction() >= 1f) {
                notifySelected();
            }
        });
        animator.start();
    }

    private void notifySelected() {
        if (onSelectListener != null) {
            // Reports the item's text, not its index.
            onSelectListener.onSelect(this, dataList.get(selectedIndex));
        }
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
