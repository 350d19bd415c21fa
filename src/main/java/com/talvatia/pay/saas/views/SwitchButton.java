/*
 * Keeps the whole switch state in one boolean and draws every part on the canvas from it. A tap
 * reaches onClick, which calls toggle and then setChecked. setChecked repaints and calls the
 * listener only when the value really changes. onDraw reads the state, the checked colour and the
 * indicator flag on every frame, so the setters only store a value and invalidate.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn on/off switch: a rounded track in the checked colour when on, grey when off, with a white
 * knob at the matching end. A tap toggles it; every change of state goes to the listener.
 */
public class SwitchButton extends View implements View.OnClickListener {
    /**
     * One Paint serves every shape, and onDraw sets its style and colour before each shape. The
     * order of those set calls therefore decides how each shape looks.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private boolean showIndicator = true;
    /**
     * ARGB int with full alpha; setCheckedColor replaces it.
     */
    private int checkedColor = 0xFF51D367;
    private final int uncheckedColor = 0xFFDDDDDD;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener. A later setOnClickListener call on it replaces the
        // listener, and then a tap no longer toggles the switch.
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Default size is 52×30 dp, for example 156×90 px at density 3. resolveSize lets the
        // parent's measure spec shrink or override it.
        setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The corner radius is half the inner height, so both ends of the track are semicircles
        // and the knob centre sits r in from either end.
        float r = h / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? checkedColor : uncheckedColor);
        canvas.drawRoundRect(rect, r, r, paint);
        float knobX = checked ? rect.right - r : rect.left + r;
        if (showIndicator) {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 6);
            // When on, a short vertical white bar is drawn at the left end, the side the knob has
            // left. When off, a grey ring of radius r/3 is drawn at the right end. The stroke
            // width r/6 set above applies to both.
            if (checked) {
                canvas.drawLine(rect.left + r, rect.centerY() - r / 3, rect.left + r, rect.centerY() + r / 3, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.GRAY);
                canvas.drawCircle(rect.right - r, rect.centerY(), r / 3, paint);
                // FILL is restored so the knob drawn next is a solid disc and not a ring.
                paint.setStyle(Paint.Style.FILL);
            }
        }
        paint.setColor(Color.WHITE);
        // The knob radius is r - r/8, for example 13.125 px for r = 15. This leaves a rim of track
        // colour around the knob.
        canvas.drawCircle(knobX, rect.centerY(), r - r / 8, paint);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value returns early with no repaint and no callback. The listener
        // therefore sees only real changes, whether they come from a tap or from code.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
