/*
 * Shows up to three product tags, filling them from a list of label models. The constructor chain
 * always ends in the three-argument constructor, so init runs once and looks up the three tag
 * views from one inflated layout. setProductLabelsData then matches list entries to views by
 * position, shows one view per label and hides the rest. Each shown view gets a rounded rectangle
 * background, and labels after the third are never shown.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.GoodsLabelOrMarkModel;
import com.talvatia.pay.saas.utils.ColorUtil;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.List;

/**
 * 商品标签
 */
public class ProductLabelView extends LinearLayout {
    View itemView;
    /**
     * These are the only slots, so at most three labels are ever visible, whatever the list size.
     */
    TextView[] customBgTextViews= new TextView[3];
    public ProductLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductLabelView(Context context) {
        this(context,null);
    }

    public ProductLabelView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    void init(){
        // With a null parent the layout root's own layout attributes are not applied, and addView
        // attaches it with default parameters instead.
        itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_label_view,null);
        this.addView(itemView);
        customBgTextViews[0] = itemView.findViewById(R.id.tv_tag1);
        customBgTextViews[1] = itemView.findViewById(R.id.tv_tag2);
        customBgTextViews[2] = itemView.findViewById(R.id.tv_tag3);
    }
    /**
     * The list must be non-null, since size() is called first. For example, with two labels, slots
     * 0 and 1 are shown and filled from entries 0 and 1, and slot 2 is set to GONE.
     */
    public void setProductLabelsData(List<GoodsLabelOrMarkModel> goodsLabelModels){
        int labelsSize = goodsLabelModels.size();
        for (int i = 0; i < customBgTextViews.length; i++) {
            TextView customBgTextView = customBgTextViews[i];
            // A slot is null when the inflated layout has no view with that id, and it is skipped
            // so the other slots are still filled.
            if (customBgTextView==null)
                continue;
            customBgTextView.setVisibility(i<labelsSize?VISIBLE: GONE);
            // The visibility was just set from i < labelsSize, so this branch runs exactly for the
            // slots that have a label.
            if (customBgTextView.getVisibility()==VISIBLE){
                GoodsLabelOrMarkModel labelsBean = goodsLabelModels.get(i);

                // A fresh drawable is built for each shown view on every call, so no background
                // state carries over from an earlier call.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);//形状
                // GradientDrawable takes this radius in pixels, not dp.
                drawable.setCornerRadius(6);//设置圆角
                //标签内容
                customBgTextView.setText(labelsBean.getLabelName());
                //字体颜色
                if (!StringUtil.isEmpty(labelsBean.getFontColor())){
                    customBgTextView.setTextColor(Color.WHITE);
                }
                //背景色
                if (!StringUtil.isEmpty(labelsBean.getBackColor()))
                    drawable.setColor(ColorUtil.getShowColor("#99000000"));
                //边框色
                if (!StringUtil.isEmpty(labelsBean.getFrameColor()));
                customBgTextView.setBackground(drawable);
            }

        }
    }

}
