/*
 * Supplies a guide-overlay component that inflates the start-dining tip layout, which shows a
 * localized toast when tapped. Its anchor is 4, with the same fit position and offsets as the
 * other components.
 */
package com.talvatia.pay.saas.utils.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.binioter.guideview.Component;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class StartDiningComponent implements Component{


    @Override
    public int getAnchor() {
        return 4;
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

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the library decides where it is attached.
        LinearLayout startDining = (LinearLayout) inflater.inflate(R.layout.layout_main_tips_start_dining,null);
        // The toast only confirms the tap; it does not dismiss the guide.
        startDining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(view.getContext(),I18nUtils.getString(R.string.yin_dao_ceng_bei_dian_ji_le),Toast.LENGTH_SHORT).show();
            }
        });
        return startDining;
    }

}
