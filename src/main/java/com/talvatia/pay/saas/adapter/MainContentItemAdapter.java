/*
 * Binds payment-method menu entries to grid cells, each with an icon, a name and a background.
 * Holder sizes every cell to one third of the screen width, matching three cells per row in
 * MainContentRvAdapter. Binding also installs a touch listener that only logs the touched entry.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.MainContentPayMenuModel;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;

public class MainContentItemAdapter extends BaseRecyclerAdapter {
    public MainContentItemAdapter(Context c) {
        super(c);
    }

    @Override
    protected MyViewHolder newViewHolder(View rootView, int ItemType) {
        return new Holder(rootView);
    }

    @Override
    protected void initViewHolder(MyViewHolder holder, int position, Object model) {
        Holder currHolder = (Holder) holder;
        MainContentPayMenuModel payMenuModel = (MainContentPayMenuModel) model;
        // The model's value is cast to int and used as a drawable resource id. bgColor is likewise
        // used as a background resource.
        currHolder.img.setImageResource((int) payMenuModel.value);
        currHolder.nameTv.setText(payMenuModel.key);
        currHolder.itemRootView.setBackgroundResource(payMenuModel.bgColor);
        // Each bind installs a new listener that replaces the previous one.
        currHolder.itemRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                XLog.i("  触摸的 支付方式  " + payMenuModel.key);
                // Returning false leaves the touch unconsumed, so the view's normal click handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected int getRootViewLayoutId(int ItemType) {
        return R.layout.item_main_content_bottom_rv;
    }

    private class Holder extends MyViewHolder {
        View itemRootView;
        ImageView img;
        TextView nameTv;

        public Holder(View rootView) {
            super(rootView);
        }

        @Override
        protected void initView() {
            img = (ImageView) findViewById(R.id.img);
            nameTv = (TextView) findViewById(R.id.nameTv);
            itemRootView = findViewById(R.id.itemRootView);
            DisplayMetrics dm = getRootView().getResources().getDisplayMetrics();
            // On a screen 1080 pixels wide, each cell is 360 pixels wide; its height wraps the
            // content.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) (dm.widthPixels / 3f), ViewGroup.LayoutParams.WRAP_CONTENT);
            getRootView().setLayoutParams(layoutParams);
        }

    }
}
