/*
 * Lists goods batches in a popup list. Each row shows the batch serial, a remaining count
 * converted through the product model, and a due date, and a tap on a row passes that batch to an
 * optional click listener. The product model is read for every row in getView, so it has to be set
 * before rows are drawn. setList replaces the data and redraws. Row views are reused by keeping a
 * holder of their child views in the view tag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class BatchPopupWindowAdapter extends BaseAdapter {

    /**
     * Null until setList is called; getCount treats null as an empty list.
     */
    private List<GoodsBatchModel> mList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Supplied through setProductModel and used by getView to convert each batch's current count;
     * setting it does not redraw rows by itself.
     */
    private ProductModel productModel;

    public BatchPopupWindowAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<GoodsBatchModel> mList) {
        this.mList = mList;
        // Makes the list call getView again, so rows on screen show the new batches.
        notifyDataSetChanged();
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HolderView holderView;
        // Child views are looked up only when a row view is first inflated; a reused view brings
        // its holder back through the tag.
        if (null == convertView) {

            convertView = inflater.inflate(R.layout.item_batch_popup_layout,
                    null);
            holderView = new HolderView();

            holderView.batchItemLl = (LinearLayout) convertView
                    .findViewById(R.id.batchItemLl);
            holderView.batchItemTv = (TextView) convertView
                    .findViewById(R.id.batchItemTv);
            holderView.batchCountTv = (TextView) convertView
                    .findViewById(R.id.batchCountTv);
            holderView.batchDateTv = (TextView) convertView
                    .findViewById(R.id.batchDateTv);

            // The tag is what the else branch reads back on reuse, so it must be set on every
            // newly inflated row.
            convertView.setTag(holderView);

        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // Declared final so the click listener below captures the batch for this position.
        final GoodsBatchModel goodsItem = mList.get(position);

        // A null or empty serial is shown as "--".
        holderView.batchItemTv.setText(TextUtils.isEmpty(goodsItem.getBatchSsn()) ? "--" : goodsItem.getBatchSsn());

        // 展示时对规格商品进行一次单位转换
        String count = I18nUtils.getString(R.string.dialogs_store_m) + productModel.caulNoMainSpcProdcuCount(goodsItem.getCurCount());

        holderView.batchCountTv.setText(count);

        // The expiry label is always shown; a null or empty due date becomes "--" after it.
        holderView.batchDateTv.setText(I18nUtils.getString(R.string.dialogs_expiry_date2) + (!TextUtils.isEmpty(goodsItem.getDueDate()) ? goodsItem.getDueDate() : "--"));

        // A new listener is attached on every bind, so a reused row reports the batch it shows
        // now, not the one it showed before.
        holderView.batchItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (batchItemClickListener != null) {
                    batchItemClickListener.onClickBatch(goodsItem);
                }
            }
        });

        return convertView;
    }

    private static class HolderView {
        public LinearLayout batchItemLl;
        public TextView batchItemTv;
        public TextView batchCountTv;
        public TextView batchDateTv;
    }


    /**
     * Optional; stays null until setBatchItemClickListener is called.
     */
    private BatchItemClickListener batchItemClickListener;

    public void setBatchItemClickListener(BatchItemClickListener batchItemClickListener) {
        this.batchItemClickListener = batchItemClickListener;
    }


    /**
     * Receives the GoodsBatchModel of the tapped row.
     */
    public interface BatchItemClickListener {
        void onClickBatch(GoodsBatchModel goodsBatchModel);
    }


}
