/*
 * Fills a ListView with stored wine records, each row showing a keep number prefixed with # and a
 * status text. Status colour and row background are derived from the record, and the selected look
 * follows the record's own isSelect flag. Callers change isSelect on the models and call
 * notifyDataSetChanged; setData only swaps the list and does not redraw.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.WineStoreRecordModel;

import java.util.List;

public class StoreWineLeftAdapter extends BaseAdapter {
    private List<WineStoreRecordModel> list;
    private Context context;
    private LayoutInflater inflater;


    public StoreWineLeftAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<WineStoreRecordModel> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself boxed, not the record: getItem(3) yields the Integer 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder myHoder;
        if (convertView == null) {
            // Inflated with a null parent, then the holder is stored as the tag so the else branch
            // can fetch it on reuse.
            convertView = inflater.inflate(R.layout.item_store_wine_left, null);
            myHoder = new MyHoder(convertView);
            convertView.setTag(myHoder);
        } else {
            myHoder = (MyHoder) convertView.getTag();
        }
        myHoder.update(list.get(position));
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        TextView numTv;
        TextView statusTv;
        View rootView;
        WineStoreRecordModel mModel;

        public MyHoder(View itemView) {
            super(itemView);
            numTv = (TextView) itemView.findViewById(R.id.numTv);
            statusTv = (TextView) itemView.findViewById(R.id.statusTv);
            rootView = itemView.findViewById(R.id.rootView);
        }

        public void update(WineStoreRecordModel model) {
            this.mModel = model;
            numTv.setText("#" + this.mModel.getKeepNo());
            statusTv.setText(this.mModel.getRecordStausTxt());

            // Expiry wins over isCanTakeWine: an expired record gets color_c11 even when it can be
            // taken, and only a record that is not expired and can be taken gets
            // fast_cashier_orange.
            if (model.isExpired()) {
                statusTv.setTextColor(context.getResources().getColor(R.color.color_c11));
            } else {
                if (model.isCanTakeWine()) {
                    statusTv.setTextColor(context.getResources().getColor(R.color.fast_cashier_orange));
                } else {
                    statusTv.setTextColor(context.getResources().getColor(R.color.color_c11));
                }
            }

            // Both branches set the background and the number colour, so a reused row never keeps
            // the previous record's selected look.
            if (model.isSelect) {
                numTv.setTextColor(Color.WHITE);
                rootView.setBackgroundResource(R.drawable.bg_store_wine_left_green_item);
            } else {
                rootView.setBackgroundResource(R.drawable.bg_store_wine_left_normal_item);
                numTv.setTextColor(context.getResources().getColor(R.color.color_c12));
            }
        }
    }

}
