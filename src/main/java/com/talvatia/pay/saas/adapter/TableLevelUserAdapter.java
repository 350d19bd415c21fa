/*
 * Shows a list of meal-user rows in an AdapterView, each with a name, a per-person price and an
 * editable selection count. Each row's holder writes the count straight into the selectCount field
 * of its model, using the add and remove buttons or a numeric keyboard dialog. It then clamps the
 * count to 0..9999 and notifies the shared callback. The adapter also keeps one highlighted row
 * index, which setList resets to none and setSelectIndex changes; both trigger a full redraw, and
 * update repaints each row's background from that index.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.InputNumDialog;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class TableLevelUserAdapter extends BaseAdapter {
    /**
     * Rows are read straight from this list and count edits are written into its model objects, so
     * the caller's objects see every change.
     */
    private List<LevelProductModel.MealUserInfoModel> mList;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectIndex = -1;
    private Callback callback;

    public TableLevelUserAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<LevelProductModel.MealUserInfoModel> mList) {
        this.mList = mList;
        // A new list starts with no highlight, so an index chosen in the previous list is not
        // applied to the new one.
        this.selectIndex = -1;
        notifyDataSetChanged();
    }


    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Fired after every count change from any row, with success true and no data.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // Until setList is called the list is null and the adapter reports no rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public LevelProductModel.MealUserInfoModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LevelProductModel.MealUserInfoModel model = mList.get(position);
        MyHolderView holder;
        // A fresh view gets a new holder, whose constructor stores itself as the view's tag; a
        // recycled view gets its holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_table_level_user_layout, null);
            holder = new MyHolderView(convertView);
        } else {
            holder = (MyHolderView) convertView.getTag();
        }
        // The holder is reused across positions, so model and index are reassigned before each
        // redraw; the click listeners read these fields at click time and so act on the row
        // currently shown.
        holder.model = model;
        holder.index = position;
        holder.update();
        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView priceTv;
        TextView countTv;

        LevelProductModel.MealUserInfoModel model;
        int index = 0;

        public MyHolderView(View itemView) {
            super(itemView);
            itemView.setTag(this);
            nameTv = itemView.findViewById(R.id.nameTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            countTv = itemView.findViewById(R.id.countTv);

            itemView.findViewById(R.id.tcAddCountTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.selectCount++;
                    updateCount();
                }
            });

            itemView.findViewById(R.id.tcRemoveCountTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.selectCount--;
                    updateCount();
                }
            });

            countTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSeatNumKeyBoard();
                }
            });
        }

        private void showSeatNumKeyBoard() {
            // Opens a count keyboard prefilled with the shown count; on confirm the text is parsed
            // and then clamped, so entering 12000 ends up showing 9999.
            new InputNumDialog("", new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.COUNT), countTv.getText().toString(), new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String value) {
                    super.onKeyboardConfirm(value);
                    countTv.setText(value);
                    // The parsed long is narrowed to int before updateCount applies the 0..9999
                    // range.
                    model.selectCount = (int) StringHelp.stringToLong(value);
                    updateCount();
                }
            }).show();


        }


        /**
         * Shared by the buttons and the dialog: pressing remove at 0 gives -1, which is reset to 0
         * before it is shown.
         */
        private void updateCount() {
            // Keep the count within 0..9999
            if (model.selectCount < 0) {
                model.selectCount = 0;
            }
            if (model.selectCount > 9999) {
                model.selectCount = 9999;
            }
            countTv.setText("" + model.selectCount);

            // The callback fires even when clamping left the value as it was, such as remove
            // pressed at 0.
            if (callback != null) {
                callback.onCallback(true, BaseLanguage.success, null);
            }
        }

        public void update() {
            // Compares this row's index with the adapter's selectIndex, so setSelectIndex followed
            // by a redraw moves the highlight.
            if (selectIndex == index) {
                itemView.setBackgroundResource(R.drawable.style_view_selected);
            } else {
                itemView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
            }
            nameTv.setText(model.getMealStdName());
            countTv.setText("" + model.selectCount);

            // The price is formatted with formatSymbolMoneyFen and followed by a slash and the
            // per-person unit string.
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getStandardGoodsPrice()) + "/" + I18nUtils.getString(R.string.day_order_people_unit));
        }
    }
}
