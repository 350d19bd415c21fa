/*
 * Supplies a guide-overlay component that inflates the desk-binding tip layout. It adds no click
 * handling.
 */
package com.talvatia.pay.saas.utils.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.talvatia.pay.saas.R;

public class DeskBindComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout deskTips = (LinearLayout) inflater.inflate(R.layout.layout_main_tips_bind_desk,null);
        return deskTips;
    }

    @Override
    public int getAnchor() {
        // The anchor value 2 differs from the other components, while the fit position and offsets
        // are the same.
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
