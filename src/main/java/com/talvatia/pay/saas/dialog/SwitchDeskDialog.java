/*
 * Shows a list of tables in a popup dropped below an anchor view, with the current table marked,
 * and reports taps and closings through two callbacks. The popup and its adapter are built on the
 * first showPop. After that, showPop only dismisses the kept window, and disMissPop and isShowing
 * act on it when it exists. Row taps reach MyItemClick with the row position, and every dismissal,
 * whether by an outside touch or by code, reaches MyOnDismissListener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SwitchDeskAdapter;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;

import java.util.List;

public class SwitchDeskDialog {
    private Context context;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private List<DeskInfoModel> list;
    private DeskInfoModel currentDeskInfoModel;
    private SwitchDeskAdapter switchDeskAdapter;
    private MyItemClick itemClick;
    private MyOnDismissListener listener;

    public void setItemClick(MyItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface MyItemClick {
        void onItemClick(int position);
    }

    public void setListener(MyOnDismissListener listener) {
        this.listener = listener;
    }

    public interface MyOnDismissListener {
        void onClick();
    }

    public SwitchDeskDialog(Context context, List<DeskInfoModel> list, DeskInfoModel currentDeskInfoModel) {
        this.context = context;
        this.list = list;
        this.currentDeskInfoModel = currentDeskInfoModel;
    }

    /**
     * The first call builds and shows the popup; because the window is kept afterwards, every
     * later call only dismisses it.
     */
    public void showPop(Activity activity, View view) {
        if (popupWindow != null)
            popupWindow.dismiss();
        else
            initPop(activity, view);
    }

    /**
     * Returns whether the popup was visible before this call, and false if it was never built.
     */
    public boolean disMissPop() {
        boolean result = false;
        if (popupWindow != null) {
            result = popupWindow.isShowing();
            popupWindow.dismiss();
        }
        return result;
    }

    public boolean isShowing() {
        if (popupWindow != null)
            return popupWindow.isShowing();
        else
            return false;
    }


    private void initPop(final Activity activity, View view) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_desk, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        switchDeskAdapter = new SwitchDeskAdapter();
        recyclerView.setAdapter(switchDeskAdapter);
        switchDeskAdapter.setDataList(list);
        switchDeskAdapter.setSelectTable(currentDeskInfoModel);
        // Fixed window of 150dp by 300dp; the list scrolls inside it.
        popupWindow = new PopupWindow(contentView, SizeUtils.dp2px(150f), SizeUtils.dp2px(300f));
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);// 不限制大小
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets the focusable popup close on outside touches and the back
        // key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The x offset centres the 150dp popup under the anchor. At 2px per dp with a 100px anchor
        // it is -(150-50) = -100px, which puts the popup's centre at the anchor's centre; y lifts
        // the popup by 10px.
        popupWindow.showAsDropDown(view, -(SizeUtils.dp2px(75f) - view.getWidth() / 2), -10);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null)
                    listener.onClick();
            }
        });
        switchDeskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // Called without a null check, so setItemClick must be done before the user can
                // tap a row.
                itemClick.onItemClick(position);
            }
        });
    }
}
