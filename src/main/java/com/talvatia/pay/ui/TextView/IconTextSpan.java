/*
 * Replaces the spanned characters with a rounded badge that has white centered text. The
 * constructor converts the dp and sp defaults to pixels and measures the badge width. getSize
 * reports left margin plus badge width plus right margin to the layout, and draw paints the
 * background centered in the line and then the text. Empty text leaves everything uninitialized,
 * so the span takes no width and draws nothing.
 */
package com.talvatia.pay.ui.TextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.talvatia.pay.ui.R;

public class IconTextSpan extends ReplacementSpan {
    private float mBgWidth;
    private float mBgHeight;
    private float mLeftMargin;
    private float mRightMargin;
    private Paint mBgPaint;
    private Paint mTextPaint;
    private float mRadius;
    private String mText;
    private float mTextSize;
    private int mBgColorResId;
    private int mTextColorResId;
    private Context mContext;

    /**
     * 初始默认值，基本 UI 原则都填 dp, 和 sp 单位
     *
     * @param context 上下文
     * @param bgColorResId 标签背景色
     * @param text 文字标签内容
     */
    public IconTextSpan(Context context, int bgColorResId, String text) {
        // With empty text, mBgWidth and both margins stay zero, so getSize returns 0, and draw
        // returns at its own guard.
        if (TextUtils.isEmpty(text)) return;
        initDefaultValue(context, bgColorResId, text);
        // Has to run after initDefaultValue, because the width depends on mTextSize and mBgHeight.
        mBgWidth = caculateBgWidth(text);
        initPaint();
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId)); // 标签背景色
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId)); // 标签文字颜色
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initDefaultValue(Context context, int bgColorResId, String text) {
        this.mContext = context.getApplicationContext();
        this.mBgColorResId = bgColorResId;
        this.mText = text;
        // At density 2.0 and font scale 1, the badge is 34px tall with 2px margins, an 8px corner
        // radius and 20px text.
        this.mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, mContext.getResources().getDisplayMetrics());
        this.mLeftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, mContext.getResources().getDisplayMetrics());
        this.mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, mContext.getResources().getDisplayMetrics());
        this.mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
        this.mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, mContext.getResources().getDisplayMetrics());
        this.mTextColorResId = R.color.white;
    }

    private float caculateBgWidth(String text) {
        // For text of two or more characters, the width is the measured text width plus 4dp on
        // each side; at density 2.0 a 30px-wide text gives 30 + 8 * 2 = 46px. A single character
        // gets a square badge as wide as it is tall.
        if (text.length() > 1) {
            Rect bounds = new Rect();
            Paint textPaint = new Paint();
            textPaint.setTextSize(mTextSize);
            textPaint.getTextBounds(text, 0, text.length(), bounds);

            float horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()); // 横向左右边距
            return bounds.width() + horizontalPadding * 2;
        }
        // 单个字符时使用正方形背景，宽度等于高度
        return mBgHeight;
    }

    /**
     * 右边距dp
     */
    public void setRightMarginDpValue(int rightMarginDpValue) {
        // The value is stored in pixels. It only takes effect when the layout calls getSize again.
        this.mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMarginDpValue, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 左边距dp
     */
    public void setLeftMarginDpValue(int leftMarginDpValue) {
        this.mLeftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMarginDpValue, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Truncated to int. For example, 2 + 46 + 2 gives 50px of horizontal space for the span.
        return (int) (mLeftMargin + mBgWidth + mRightMargin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (TextUtils.isEmpty(mText)) return;
        float iconTextSpanLeft = x + mLeftMargin;
        // 画背景矩形
        Paint bgPaint = new Paint();
        // 标签背景色
        bgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 背景在行内垂直居中
        float spanCenterX = (top + bottom) / 2f;
        float bgPaddingTop = spanCenterX - mBgHeight / 2;
        canvas.drawRoundRect(new RectF(iconTextSpanLeft, bgPaddingTop, iconTextSpanLeft + mBgWidth, bgPaddingTop + mBgHeight), mRadius, mRadius, bgPaint);

        // 画文字
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float baseLineOffset = Math.abs((fontMetrics.bottom) - (fontMetrics.top)) / 2;

        // CENTER alignment places the text at the badge's horizontal middle. The baseline is the
        // line's midpoint minus the average of descent and ascent from mTextPaint, which has the
        // same text size. With ascent -18 and descent 5, the baseline sits 6.5px below the
        // midpoint.
        canvas.drawText(mText, iconTextSpanLeft + mBgWidth / 2, (top + (bottom - top) / 2f) // 基线居中（不完全居中）
                - ((mTextPaint.descent() + mTextPaint.ascent()) / 2f) // 文字中心
            , textPaint);
    }
}
