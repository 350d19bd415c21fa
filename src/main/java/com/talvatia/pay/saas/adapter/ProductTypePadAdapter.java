/*
 * getView inflates each row once, caches its three views in a Holder stored as the view's tag, and
 * the Holder redraws the name, a selected or normal background and an icon every time the row is
 * shown. selectIndex marks the highlighted row, and setSelectIndex refreshes the list after
 * changing it. notifyDataSetChanged is overridden so that a refresh requested from another thread
 * is logged and moved onto the main thread.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 收银台平板类别adapter
 */
public class ProductTypePadAdapter extends BaseAdapter {

    private Context context;
    private List<ProductTypeModel> leftStr;
    /**
     * Compared against each row's position when the row is drawn; defaults to the first row.
     */
    private int selectIndex = 0;


    public ProductTypePadAdapter(Context context, List<ProductTypeModel> leftStr) {
        this.leftStr = leftStr;
        this.context = context;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return leftStr == null ? 0 : leftStr.size();
    }

    @Override
    public Object getItem(int position) {
        return leftStr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null root, so the ListView supplies the row's layout params when it
            // attaches the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_product_type_pad, null);

            holder.ll_type = convertView.findViewById(R.id.ll_type);
            holder.iv_type = convertView.findViewById(R.id.iv_type);
            holder.tv_type_name = convertView.findViewById(R.id.tv_type_name);
            // The Holder is kept on the view as its tag, so a recycled convertView skips the
            // findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.updataView(position);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Off the main thread, the call is logged with a Throwable that records the calling
        // thread's stack, and the real refresh is posted to the main looper to run later; on the
        // main thread it runs at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            XLog.e("notifyDataSetChanged 在子线程被调用了！！！",new Throwable("Thread = " + Thread.currentThread().getName()));
            new Handler(Looper.getMainLooper()).post(()->{
                super.notifyDataSetChanged();
            });
        }else {
            super.notifyDataSetChanged();
        }
    }

    private class Holder {
        LinearLayout ll_type;
        ImageView iv_type;
        TextView tv_type_name;

        public void updataView(final int position) {
            // Every branch sets both the background and the text color and always loads an image,
            // so a recycled row carries nothing over from its previous position.
            tv_type_name.setText(leftStr.get(position).getTypeName());
            if (selectIndex == position) {
                ll_type.setBackgroundResource(R.drawable.bg_product_type_select);
                tv_type_name.setTextColor(Color.WHITE);
            } else {
                ll_type.setBackgroundResource(R.drawable.bg_product_type_normal);
                tv_type_name.setTextColor(Color.BLACK);
            }
            // A category's own picture URL takes priority; without one, a bundled image is used,
            // in its selected variant for the highlighted row. Picasso cancels any earlier load
            // into the same ImageView, so a recycled row does not show a late image meant for its
            // old position.
            if (!StringUtil.isEmpty(leftStr.get(position).getTypePic())) {
                Picasso.get().load(leftStr.get(position).getTypePic()).into(iv_type);
            } else {
                if (selectIndex == position) {
                    Picasso.get().load(R.mipmap.img_product_type_select).into(iv_type);
                } else {
                    Picasso.get().load(R.mipmap.img_product_type_default).into(iv_type);
                }
            }
        }
    }

}
