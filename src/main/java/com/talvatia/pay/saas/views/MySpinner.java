/*
 * Turns a text view into a dropdown picker. Clicking the view toggles a popup window holding a
 * ListView backed by a MyAdapter, and item clicks go to a caller-supplied listener. The popup is
 * built in onFinishInflate, so the view must come from an XML layout, and setAdapter and
 * setOnItemSelectedListener work only after inflation has finished.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MyAdapter;

public class MySpinner extends AppCompatTextView implements View.OnClickListener {

    /**
     * This is the only constructor, the one used by XML inflation; inflation then calls
     * onFinishInflate, which builds the popup.
     */
    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Saved for onFinishInflate, which uses it to inflate the popup content.
        mContext = context;
    }

    private Context mContext;
    private ListView popContentView;
    private CustomPopWindow mDropView;

    private AdapterView.OnItemClickListener onItemClickListener;
    private MyAdapter adapter;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with no parent; this LinearLayout becomes the popup's content view.
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.spinner_content, null);
        popContentView = root.findViewById(R.id.spinner_content);
        // The popup is focusable, so it takes focus while shown; background dimming is enabled
        // through the builder.
        mDropView = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(root)
                .setFocusable(true)
                .enableBackgroundDark(true)

                .create();

        // Taps on the content area outside the list items close the popup.
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });

        this.setOnClickListener(this);
        mDropView.getPopupWindow().update();
    }

    /**
     * Sets the displayed text, not the TextView hint property.
     */
    public void setHint(String hint) {
        this.setText(hint);
    }


    /**
     * Sets the adapter for the dropdown list.
     */
    public void setAdapter(MyAdapter adapter) {
        // A null adapter is ignored and the previous one stays in place.
        if (adapter != null) {
            this.adapter = adapter;
            popContentView.setAdapter(adapter);
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener itemListener) {
        if (itemListener != null) {
            this.onItemClickListener = itemListener;
            // The listener goes straight to the ListView, so it receives the list's position and
            // id; the popup is not closed here.
            popContentView.setOnItemClickListener(itemListener);
        }
    }

    public void dismissPop() {
        if (mDropView.getPopupWindow().isShowing()) {
            mDropView.dissmiss();
        }
    }

    public void showPop() {
        // Anchors the popup directly below this view.
        mDropView.showAsDropDown(MySpinner.this);
    }

    @Override
    public void onClick(View v) {
        // Each click toggles the popup: an open popup closes and a closed one opens.
        if (mDropView.getPopupWindow().isShowing()) {
            dismissPop();
        } else {
            showPop();
        }
    }
}
