/*
 * Shows order product lines as list rows, each with a checkbox, name, count and discounted price,
 * plus a toggle that marks a line for deletion or restores it. The caller supplies the list
 * through setList; getView reuses recycled rows through the holder kept in the view tag, points
 * that holder at the current model and redraws it. A click on a row or its delete icon flips the
 * model's isConfirmDelete flag, redraws the whole list and then notifies the OnDeleteListener.
 * Because the flag lives on the shared models, it survives row recycling.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ConfirmProductAdapter extends BaseAdapter {

    private Context mContext;

    private List<OrderProductModel> mList;
    private LayoutInflater inflater;

    public ConfirmProductAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderProductModel> list) {
        // Keeps the caller's list object itself, so later changes to that list show up after the
        // next notifyDataSetChanged.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public OrderProductModel getItem(int position) {
        // No bounds check; this relies on the list view only asking for positions below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductHolderView holder;
        // A fresh row is inflated and gets a new holder that tags itself; a recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_confirm_product_layout, null);
            holder = new ProductHolderView(convertView);
        } else {
            holder = (ProductHolderView) convertView.getTag();
        }
        // The model must be set before update, because both update and the click listener read it.
        holder.model = getItem(position);
        holder.update();
        return convertView;
    }

    /**
     * Used here only as a holder stored in the row's tag; no RecyclerView is involved.
     */
    private class ProductHolderView extends RecyclerView.ViewHolder {
        public TextView nameTv;

        public TextView countTv;

        public TextView disPriceTv;
        CheckBox checkBox;
        ImageView deleteIv;

        private OrderProductModel model;

        View deleteLineView;

        public ProductHolderView(View view) {
            super(view);
            nameTv = view.findViewById(R.id.nameTv);
            countTv = view.findViewById(R.id.countTv);
            disPriceTv = view.findViewById(R.id.disPriceTv);
            checkBox = view.findViewById(R.id.checkBox);
            deleteIv = view.findViewById(R.id.deleteIv);
            deleteLineView = view.findViewById(R.id.deleteLineView);
            // The tag is what lets getView recover this holder when the row is recycled.
            view.setTag(this);
            // The same listener is on the whole row and on the icon, so a tap on either one
            // toggles the delete mark.
            view.setOnClickListener(onClickListener);
            deleteIv.setOnClickListener(onClickListener);
        }

        private void update() {
            checkBox.setChecked(model.select);
            // A marked line shows the strike line and the restore icon; an unmarked line hides the
            // line but keeps its space, and shows the delete icon.
            if (model.isConfirmDelete) {
                deleteLineView.setVisibility(View.VISIBLE);
                deleteIv.setImageResource(R.mipmap.icon_restore);
            } else {
                deleteLineView.setVisibility(View.INVISIBLE);
                deleteIv.setImageResource(R.mipmap.icon_delete);
            }
            // The name gets a prefix: "-" for package items, the translated return marker for
            // deleted lines, and nothing otherwise.
            nameTv.setText((model.isPckProduct() ? "-" : (model.isDelete() ? I18nUtils.getString(R.string.tui_2) : "")) + model.getProductSpecName());
            countTv.setText("*" + StringHelp.formatDoubleCount(model.getGoodsNumber()));
            // Package items show no price; other lines show the discount tag in parentheses when
            // getAmtDisPriceTag returns one, then the total discounted amount.
            if (model.isPckProduct()) {
                disPriceTv.setText("");
            } else {
                String tag = ConstHelps.getAmtDisPriceTag(model.getGoodsPrice(), model.getCashierDisPrice());
                disPriceTv.setText((tag == null ? "" : "(" + tag + ")") +
                        StringHelp.formatSymbolMoneyFen(model.getTotalDisAmt()));
            }
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag means a second click restores the line; the listener receives
                // the model after the flag has changed.
                model.isConfirmDelete = !model.isConfirmDelete;
                // The whole list is redrawn so the strike line and the icon follow the new flag.
                notifyDataSetChanged();
                if (onDeleteListener != null) {
                    onDeleteListener.onDeleteModel(model);
                }
            }
        };
    }

    /**
     * This is optional; when it is null, clicks only toggle the mark.
     */
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onDeleteModel(OrderProductModel model);
    }


}
