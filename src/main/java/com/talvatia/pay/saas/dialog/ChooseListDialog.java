/*
 * Shows a titled list of KeyValueModel items in a vertical RecyclerView and reports the user's
 * choice through an OnCloseListener. Builder-style setters store the title, button labels, list
 * and multiple-choice flag in fields. initView copies these into the views when the dialog is
 * created, so the title and labels must be set before the first show. The list and the
 * multiple-choice flag can still be changed later, because their setters forward to the adapter
 * once it exists. Cancel reports false with no list and dismisses; submit reports true with the
 * adapter's checks and leaves dismissing to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ChooseListDialogAdapter;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ChooseListDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 按钮的监听器
     */

    private OnCloseListener listener;
    /**
     * Empty by default; an empty positive label makes initView hide the submit button and its
     * divider line.
     */
    private String positiveName = "";
    /**
     * Empty by default, in which case initView puts the cancel string from StringResHelper on the
     * cancel button.
     */
    private String negativeName = "";
    private String title;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private View line;
    private RecyclerView rv;
    private ChooseListDialogAdapter mAdapter;
    /**
     * Raw List handed straight to the adapter; it stays null when the single-argument constructor
     * is used and setChooseList is never called.
     */
    private List chooseList;
    /**
     * Kept here so that a value set before onCreate is applied when the adapter is built.
     */
    private boolean isMuliple = false;
    private Context mContext;

    public ChooseListDialog(Context context, int themeResId,
                            OnCloseListener listener, List chooseList) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.chooseList = chooseList;
    }

    public ChooseListDialog(Context context) {
        this(context, null, null);
    }

    public ChooseListDialog(Context context, OnCloseListener listener, List chooseList) {
        this(context, R.style.Dialog, listener, chooseList);
    }

    public ChooseListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Ignores an empty string so any earlier label is kept; a null name still passes and is
     * treated as empty later by TextUtils.isEmpty.
     */
    public ChooseListDialog setPositiveButton(String name) {
        if (!"".equals(name)) {
            this.positiveName = name;
        }
        return this;
    }

    public ChooseListDialog setNegativeButton(String name) {
        if (!"".equals(name)) {
            this.negativeName = name;
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_list);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleTxt = findViewById(R.id.titleTv);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        line = findViewById(R.id.view_line);
        cancelTxt.setOnClickListener(this);
        rv = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The adapter is built from whatever list is held at creation time; later changes reach it
        // through setChooseList.
        mAdapter = new ChooseListDialogAdapter(chooseList, R.layout.item_choose_dialog_list);
        rv.setAdapter(mAdapter);
        // Must follow adapter creation so that a flag set before show reaches the adapter.
        mAdapter.setMuliple(isMuliple);
        mAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<KeyValueModel>() {
            @Override
            public void onItemClick(int pos, View view, KeyValueModel o) {
                // A click only passes the position to the adapter; nothing reaches the listener
                // until submit is pressed.
                mAdapter.setClickPosition(pos);
            }
        });
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        } else {
            submitTxt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        } else {
            // Without a negative label the cancel button stays visible and shows the shared cancel
            // string instead.
            cancelTxt.setText(StringResHelper.getString(R.string.cancel));
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else {
            titleTxt.setText(I18nUtils.getString(R.string.tips));
        }
    }

    public ChooseListDialog setListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel always dismisses, even with no listener set, and passes a null list.
        if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false, null);
            }
            this.dismiss();
        } else if (v.getId() == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true, mAdapter.getChecks());
            }
        }
    }

    public interface OnCloseListener {
        /**
         * 点击监听
         *
         * @param dialog    ChooseListDialog
         * @param confirm   true:确定，false:取消
         * @param checkList
         */
        void onClick(Dialog dialog, boolean confirm, List<? extends KeyValueModel> checkList);
    }

    public ChooseListDialog setChooseList(List chooseList) {
        this.chooseList = chooseList;
        // Before onCreate the adapter is null, so the list is only stored and is picked up later
        // by initView.
        if (mAdapter != null) {
            mAdapter.setData(chooseList);
        }
        return this;
    }

    /**
     * Safe to call before or after creation: the flag is stored for initView and forwarded to an
     * adapter that already exists.
     */
    public ChooseListDialog setMuliple(boolean muliple) {
        isMuliple = muliple;
        if (mAdapter != null) {
            mAdapter.setMuliple(isMuliple);
        }
        return this;
    }
}
