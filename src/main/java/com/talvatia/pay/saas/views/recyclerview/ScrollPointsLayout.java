/*
 * Shows a row of indicator images with one highlighted. setPointCount rebuilds the row, reusing
 * ImageViews cached in imgs, and setSelected puts the focus image on one dot and the normal image
 * on the rest. chooseIndex is shared, so a rebuild or a change of images keeps the current
 * selection. A count of 0 or 1 shows no dots.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollPointsLayout extends LinearLayout {

    private List<ImageView> points;
    private int pointWidth;
    private int pointHeight;
    private int pointNormalImg;
    private int pointFocusImg;
    /**
     * Index of the focused dot; it is never clamped, so an index outside 0..count-1 leaves every
     * dot normal.
     */
    private int chooseIndex = 0;
    /**
     * Starts at -1 so the first setPointCount call always runs, even for a count of 0.
     */
    private int lastCount = -1;

    /**
     * Cache that only grows; points holds just the dots attached now, in order.
     */
    private List<ImageView> imgs;

    public ScrollPointsLayout(Context context) {
        this(context, null);
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        points = new ArrayList<ImageView>();
        pointWidth = 20;
        pointHeight = 20;
        pointNormalImg = R.mipmap.icon_main_content_bottom_point_normal;
        pointFocusImg = R.mipmap.icon_main_content_bottom_point_focus;
        chooseIndex = 0;
        imgs = new ArrayList<>();
    }

    public void setPointImg(int pointFocusImg, int pointNormalImg) {
        this.pointNormalImg = pointNormalImg;
        this.pointFocusImg = pointFocusImg;
        // Reapplies both images to the dots already shown; before any count is set, points is
        // empty and nothing is redrawn.
        setSelected(chooseIndex);
    }

    public void setPointCount(int count) {
        //数量不变，不重新绘制
        if (lastCount == count) {
            return;
        }
        // Clearing before the count check means a count of 0 or 1 also removes dots shown earlier;
        // going from 3 to 1 leaves the row empty.
        this.removeAllViews();
        points.clear();

        if (count <= 1) {
            lastCount = count;
            return;
        }

        this.lastCount = count;

        for (int i = 0; i < count; i++) {
            ImageView img;
            // Views are reused by position; after a count of 5 and then 3, imgs still holds 5
            // views and indices 0 to 2 are added again.
            if (i < imgs.size()) {
                img = imgs.get(i);
            } else {
                img = new ImageView(getContext());
                img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setPadding(5,5,5,5);

                imgs.add(img);
            }

            try {
                if (i == chooseIndex) {
                    img.setImageResource(pointFocusImg);
                } else {
                    img.setImageResource(pointNormalImg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            points.add(img);

            // Reused views were detached by removeAllViews above, so they have no parent when
            // added again.
            this.addView(img);
        }
    }

    public void setSelected(int index) {
        chooseIndex = index;
        // Only attached dots are updated, but chooseIndex is stored first, so the next
        // setPointCount highlights that index.
        for (int i = 0; i < points.size(); i++) {
            ImageView img = points.get(i);
            try {
                if (i == index) {
                    img.setImageResource(pointFocusImg);
                } else {
                    img.setImageResource(pointNormalImg);
                }
            } catch (Exception e) {
            }
        }
    }

    public int getPointSize() {
        return this.points == null ? 0 : this.points.size();
    }

    public void setViewSize(View img, int width, int height) {
        if (img == null) {
            return;
        }
        // Width and height are taken as dp and scaled by density; 20 at density 3.0 gives 60 px.
        // When params already exist they are changed in place and no layout request is made here.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = img.getLayoutParams();
        if (params == null) {
            img.setLayoutParams(new LayoutParams((int) (width * dm.density), (int) (height * dm.density)));
        } else {
            params.width = (int) (width * dm.density);
            params.height = (int) (height * dm.density);
        }
    }
}
