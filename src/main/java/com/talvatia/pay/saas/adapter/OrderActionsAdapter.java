/*
 * Shows a list of CartActionModel actions with an icon, text, an optional arrow and a divider.
 * bindItemView stores the row's views in adapter fields, then setData and setListener work on
 * those fields, so they must run in that order within the same bind. Taps go to the listener given
 * to the constructor.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OrderActionsAdapter extends BaseAdapter<CartActionModel> {
    private Context context;
    private TextView textView;
    private ImageView jtIv;
    private LinearLayout cartActionLl;
    private OnOrderItemListener onOrderItemListener;
    private View lineView;

    public OrderActionsAdapter(Context context, List<CartActionModel> list, int layoutResId, OnOrderItemListener onOrderItemListener) {
        super(list, layoutResId);
        this.context = context;
        this.onOrderItemListener = onOrderItemListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<CartActionModel> holder, CartActionModel item) {
        textView = (TextView) holder.getView(R.id.textView);
        cartActionLl = (LinearLayout) holder.getView(R.id.cartActionLl);
        jtIv = (ImageView) holder.getView(R.id.jtIv);
        lineView = holder.getView(R.id.lineView);
        setData(item);
        setListener(item);
        // Only the last row hides its divider; every other row shows it again, since holders are
        // reused.
        if (position == mList.size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }

    private void setListener(final CartActionModel item) {
        cartActionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped before the listener is called.
                if (ClickUtils.isFastDoubleClick()) return;
                if (onOrderItemListener != null) {
                    onOrderItemListener.onItemClick(item);
                }
            }
        });
    }

    private void setData(CartActionModel item) {
        textView.setText(item.text);
        textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
        // A disabled item is only dimmed to 0.6 alpha; the click handler does not read enable, so
        // the listener gets the tap either way.
        cartActionLl.setAlpha(item.enable ? 1.0f : 0.6f);
        // The arrow shows when the text contains any of the four localized strings tui_cai,
        // zhuan_cai, product_free or da_zhe.
        if (item != null && !TextUtils.isEmpty(item.text) && (item.text.contains(I18nUtils.getString(R.string.tui_cai)) || item.text.contains(I18nUtils.getString(R.string.zhuan_cai)) || item.text.contains(I18nUtils.getString(R.string.product_free)) || item.text.contains(I18nUtils.getString(R.string.da_zhe)))) {
            jtIv.setVisibility(View.VISIBLE);
        } else {
            jtIv.setVisibility(View.GONE);

        }

    }
    public interface OnOrderItemListener {

        /**
         * 点击
         *
         * @param item
         */
        void onItemClick(CartActionModel item);

    }
}
