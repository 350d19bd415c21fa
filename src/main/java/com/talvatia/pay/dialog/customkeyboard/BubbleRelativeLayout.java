package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.talvatia.pay.dialog.utils.ViewHelps;

/**
 * 气泡布局: a rounded white body with a triangular leg on one side, the leg tip at legOffset px
 * along that side (from the left for TOP/BOTTOM, from the top for LEFT/RIGHT).
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum BubbleLegOrientation {
        LEFT, RIGHT, BOTTOM, TOP
    }

    private final int leg = ViewHelps.dipToPx(10f);
    private final int radius = ViewHelps.dipToPx(6f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
    private int legOffset;

    public BubbleRelativeLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        setPadding(leg, leg, leg, leg);
    }

    public void setBubbleParams(BubbleLegOrientation orientation, int legOffset) {
        this.orientation = orientation;
        this.legOffset = legOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        boolean vertical = orientation == BubbleLegOrientation.TOP || orientation == BubbleLegOrientation.BOTTOM;
        int max = (vertical ? w : h) - leg - radius - leg;
        int at = Math.max(leg + radius + leg, Math.min(legOffset, max));
        path.reset();
        path.addRoundRect(new RectF(leg, leg, w - leg, h - leg), radius, radius, Path.Direction.CW);
        switch (orientation) {
            case TOP:
                triangle(at, 0, at - leg, leg, at + leg, leg);
                break;
            case BOTTOM:
                triangle(at, h, at - leg, h - leg, at + leg, h - leg);
                break;
            case LEFT:
                triangle(0, at, leg, at - leg, leg, at + leg);
                break;
            default:
                triangle(w, at, w - leg, at - leg, w - leg, at + leg);
                break;
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private void triangle(float x0, float y0, float x1, float y1, float x2, float y2) {
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }
}
