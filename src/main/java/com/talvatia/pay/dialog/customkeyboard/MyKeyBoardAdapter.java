package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;

import java.util.ArrayList;

/**
 * 数字键盘按键. One cell per key text; clicks go to the GridView's item click listener.
 */
public class MyKeyBoardAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> keys;

    public MyKeyBoardAdapter(Context context, ArrayList<String> keys) {
        this.context = context;
        this.keys = keys;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView key = (TextView) convertView;
        if (key == null) {
            key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(24);
            key.setTextColor(Color.BLACK);
            key.setMinHeight(ViewHelps.dipToPx(56));
        }
        key.setText(keys.get(position));
        return key;
    }
}
