/*
 * Binds BaseSalesCheckModel entries as toggleable labels on the app's recyclerview BaseAdapter. A
 * label click flips the entry's check state through setCheck, which also receives the shared
 * SalesGoodsStatisModel, and then the whole list redraws so any other entries that call changed
 * are shown too. Gray entries are drawn as disabled; the rest show orange when checked and an
 * outlined white background when not.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class SpecListAdapter extends BaseAdapter<BaseSalesCheckModel> {


    private SalesGoodsStatisModel salesGoodsStatisModel;

    /**
     * @param list     数据源
     */
    public SpecListAdapter(SalesGoodsStatisModel salesGoodsStatisModel, List<BaseSalesCheckModel> list, int mLayoutId) {
        super(list, mLayoutId);
        this.salesGoodsStatisModel = salesGoodsStatisModel;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<BaseSalesCheckModel> holder, final BaseSalesCheckModel specCheckModel) {
        TextView labelName = (TextView) holder.getView(R.id.label_name);
        LinearLayout specLayout = (LinearLayout) holder.getView(R.id.specLL);

        labelName.setText(NullCheck.getString(specCheckModel.getSpecName()));
        // A new listener is set on each bind, replacing the one left by the item previously shown
        // in this reused view, so a click always acts on the current entry.
        labelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing every row rather than this one covers whatever setCheck changed
                // through the shared model.
                specCheckModel.setCheck(salesGoodsStatisModel, !specCheckModel.isCheck());
                notifyDataSetChanged();
            }
        });
        // Gray takes priority over the check state. setClickable(false) must follow
        // setOnClickListener, which turns clickability on, so a gray label ignores taps.
        if (specCheckModel.isGray()) {
            specLayout.setBackgroundColor(ContextCompat.getColor(labelName.getContext(), R.color.color_c2));
            labelName.setTextColor(ContextCompat.getColor(labelName.getContext(), R.color.white));
            labelName.setClickable(false);
        } else {
            if (specCheckModel.isCheck()) {
                specLayout.setBackgroundColor(ContextCompat.getColor(labelName.getContext(), R.color.orange));
                labelName.setTextColor(ContextCompat.getColor(labelName.getContext(), R.color.white));
            } else {
                specLayout.setBackgroundResource(R.drawable.bg_stroke2_white);
                labelName.setTextColor(ContextCompat.getColor(labelName.getContext(), R.color.black));
            }
            // Restores clickability on a reused view that last showed a gray entry.
            labelName.setClickable(true);
        }
    }
}
