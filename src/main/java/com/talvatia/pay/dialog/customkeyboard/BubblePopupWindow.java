/*
 * Shows a content view inside a bubble-shaped popup next to an anchor view. The popup sits above
 * or below the anchor, is kept inside the screen horizontally, and has its arrow placed so it
 * points at the anchor. setBubbleView must be called before show, because show measures the
 * content view and passes the arrow settings to bubbleView. setInDialog and the three offset
 * setters only store values that the next show reads. Calling show while the popup is visible
 * dismisses it instead.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.talvatia.pay.dialog.utils.ViewHelps;

/**
 * 气泡弹窗
 */

public class BubblePopupWindow extends PopupWindow {
    private BubbleRelativeLayout bubbleView;
    /**
     * Added to the arrow offset when the popup is shown. The two axis offsets below are added to
     * the window position only after edge clamping.
     */
    private int bubbleOffsetOut = 0;
    private int xOffsetOut = 0;
    private int yOffsetOut = 0;
    private Context context;
    private boolean isInDialog;
    boolean isDebug=true;
    public BubblePopupWindow(Context context) {
        this.context = context;
        //设置宽高
        setWidth(ListPopupWindow.WRAP_CONTENT);
        setHeight(ListPopupWindow.WRAP_CONTENT);
        //设置可获取焦点
        setFocusable(true);
        //设置外部不可触摸
        setOutsideTouchable(false);
        //设置是否将窗口剪裁到屏幕之内
        setClippingEnabled(false);
        // A fully transparent background, so only what BubbleRelativeLayout draws is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 设置气泡气泡内容
     */
    public void setBubbleView(View contentView) {
        // Each call builds a new wrapper, which replaces any earlier content.
        bubbleView = new BubbleRelativeLayout(context);
        //背景透明
        bubbleView.setBackgroundColor(Color.TRANSPARENT);
        // A view can only have one parent. Detaching it from the old parent lets addView succeed
        // and leaves any siblings in place.
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null)
            p.removeView(contentView);
        bubbleView.addView(contentView);
        setContentView(bubbleView);
    }
    public void setInDialog(boolean isDialog) {
        this.isInDialog = isDialog;
    }
    /**
     * 设置气泡总宽高
     */
    public void setParam(int bubbleWidth, int bubbleHeight) {
        setWidth(bubbleWidth);
        setHeight(bubbleHeight);
    }

    public void show(View anchor) {
        int xPos = 0, yPos = 0;
        //测量锚点的位置
        int[] location = getAnchorLocation(anchor);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (isInDialog) {
            // The bubble is placed relative to the anchor's window (a dialog here), so the screen's
            // room is measured from that window's origin.
            int[] onScreen = new int[2];
            anchor.getLocationOnScreen(onScreen);
            int[] inWindow = new int[2];
            anchor.getLocationInWindow(inWindow);
            // For example, a dialog whose window starts at screen (40, 200) on a 1080x1920 screen
            // leaves 1040x1720, matching the window coordinates that location uses.
            screenWidth -= onScreen[0] - inWindow[0];
            screenHeight -= onScreen[1] - inWindow[1];
        }
        // Both getters measure the content's natural size, so these values ignore any size set
        // through setParam.
        int bubbleWidth = getMeasuredWidth();
        int bubbleHeight = getMeasureHeight();
        //尖号与弹窗的横向偏移
        int xOffset = bubbleWidth / 2;
        //第一次判断得出的方向
        int gravity;
        //最终决定箭头方向的值
        int bubbleGravity = Gravity.TOP;
        // Free space kept below the anchor before the bubble is allowed to go underneath.
        int bubbleHeightDislike = ViewHelps.dipToPx(30f);
        //弹窗相对锚点水平居中
        xPos = location[0] - getMeasuredWidth() / 2;
        //判断能否展示出来
        if ((screenHeight - location[1] - anchor.getHeight() - bubbleHeightDislike) < bubbleHeight) {
            location[1] -= anchor.getHeight() / 2;
            yPos = location[1] - bubbleHeight;
            gravity = Gravity.TOP;
        } else {
            location[1] += anchor.getHeight() / 2;
            yPos = location[1];
            gravity = Gravity.BOTTOM;
        }
        // Checks the room again from the adjusted location. If it is still too short and there is
        // also no room above, the bubble drops below, starting half an anchor height lower.
        if ((screenHeight - location[1] - anchor.getHeight()-bubbleHeightDislike) < bubbleHeight) {
            if (location[1] < bubbleHeight) {
                location[1] += anchor.getHeight() / 2;
                yPos = location[1];
                bubbleGravity = Gravity.BOTTOM;
            } else {
                bubbleGravity = gravity;
            }
        } else if ((screenHeight - location[1]) < bubbleHeight) {
            location[1] -= anchor.getHeight() / 2;
            yPos = location[1] - bubbleHeight;
            bubbleGravity = Gravity.TOP;
        } else {
            bubbleGravity = gravity;
        }
        //计算中心偏差和箭头偏差
        if (xPos < 0) {
            xPos = ViewHelps.dipToPx(2f);
            xOffset = location[0];
        }
        // With width 1080, bubble 400, centre 1000 and 2dp = 6, xPos becomes 674 and xOffset
        // becomes 326, which keeps the arrow under the anchor.
        if (xPos + bubbleWidth > screenWidth) {
            xPos = screenWidth - bubbleWidth- ViewHelps.dipToPx(2f);
            xOffset = location[0] -  xPos;
        }
        if (!isShowing()) {
            bubbleView.setBubbleParams(getBubbleLegOrientation(bubbleGravity), xOffset + bubbleOffsetOut);//设置箭头位置
            // With NO_GRAVITY the x and y values are measured from the top-left of the anchor's
            // window.
            showAtLocation(anchor, Gravity.NO_GRAVITY, xPos + (xOffsetOut), yPos+(yOffsetOut));
            ViewHelps.applyImmersiveForPopup(bubbleView);
            if(isDebug){
                Log.i("bubbleHeight",""+bubbleHeightDislike);
                Log.i("location",""+location[0]+"=="+location[1]);
                Log.i("screen",""+screenWidth+"=="+screenHeight);
                Log.i("dialog",""+bubbleWidth+"=="+bubbleHeight);
                Log.i("parent.getWidth()",""+anchor.getWidth());
                Log.i("parent.getHeight()",""+anchor.getHeight());
                Log.i("isTop-true-x",""+xPos);
                Log.i("isTop-true-y",""+yPos);
            }
        }else{
            dismiss();
        }
    }

    /**
     * Puts the leg on the side opposite to where the bubble sits. A bubble above the anchor gets a
     * bottom leg. Any other gravity value gives LEFT.
     */
    private BubbleRelativeLayout.BubbleLegOrientation getBubbleLegOrientation(int gravity) {
        BubbleRelativeLayout.BubbleLegOrientation orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        switch (gravity) {
            case Gravity.LEFT:
                orientation = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;//如果左右需要互换，则是这个
                break;
            case Gravity.TOP:
                orientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                break;
            case Gravity.RIGHT:
                orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;//如果左右需要互换，则是这个
                break;
            case Gravity.BOTTOM:
                orientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                break;
        }
        return orientation;
    }

    /**
     * 测量锚点位置
     */
    private int[] getAnchorLocation(View anchor) {
        int[] anchorLocation = new int[2];
        // Window coordinates, shifted below to the anchor's centre.
        anchor.getLocationInWindow(anchorLocation);
        //测量要展示弹窗view的x,y点坐标都在中心位置
        anchorLocation[0] += (anchor.getWidth() / 2) ;
        anchorLocation[1] += (anchor.getHeight() / 2);
        return anchorLocation;
    }
    /**
     * 测量要展示弹窗的view 高度
     */
    public int getMeasureHeight() {
        //先要测量所展示view的尺寸，否则获取不到准确的高度
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED lets the content take its natural size. This needs a content
        // view, so setBubbleView must run first.
        int bubbleHeight = getContentView().getMeasuredHeight();
        if(isDebug){
            Log.i("getMeasureHeight",""+bubbleHeight);
        }
        return bubbleHeight;
    }
    /**
     * 测量要展示弹窗的view 的宽度
     */
    public int getMeasuredWidth() {
        //先要测量所展示view的尺寸，否则获取不到准确的宽度
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int bubbleWidth = getContentView().getMeasuredWidth();
        if(isDebug){
            Log.i("getMeasuredWidth",""+bubbleWidth);
        }
        return bubbleWidth;
    }
    /**
     * 设置箭头偏移量
     */
    public void setBubbleOffset(int bubbleOffset) {
        this.bubbleOffsetOut = bubbleOffset;
    }
    /**
     * 设置x轴偏移量
     */
    public void setAxisXOffset(int xOffset) {
        // Applied on the next show after clamping, so it can move the popup past the 2dp edge
        // margin.
        this.xOffsetOut = xOffset;
    }
    /**
     * 设置Y轴偏移量
     */
    public void setAxisYOffset(int yOffset) {
        this.yOffsetOut = yOffset;
    }
}
