/*
 * Shows a list of items in a dialog and reports the chosen entry or entries to an
 * OnSelectListListener, which also supplies each row's label. The first constructor gives
 * single-select mode, where tapping a row records, reports and closes at once. The second gives
 * multi-select mode, where taps toggle indices and the confirm button reports them. selectIndex,
 * selectedIndexList and list are shared by the click handler, confirm and the adapter, which reads
 * them again on every redraw.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectListDialog<T> extends BaseDialog implements View.OnClickListener {
    /**
     * Single-select position; -1 means nothing chosen, which confirm rejects.
     */
    int selectIndex = -1;
    ListView listView;
    TextView titleTv;
    String title = "";
    List<T> list;
    /**
     * Multi-select positions, newest first because taps insert at the front.
     */
    List<Integer> selectedIndexList;

    public abstract static class OnSelectListListener<T> {
        public void onSelectConfirm(int position, T data) {
        }

        public void onSelectListConfirm(List<Integer> indexList, List<T> dataList) {
        }

        public abstract String getItemText(T data);
    }

    boolean isMultiSelect = false;
    /**
     * Upper bound on multi-select picks; zero or less means no bound.
     */
    int selectMax;
    OnSelectListListener<T> onSelectListListener;

    public SelectListDialog(String title, int selectIndex, List<T> list,
            OnSelectListListener<T> onSelectListListener) {
        // The dialog is built on whichever activity ActivityManager reports as current at
        // construction time.
        super(ActivityManager.getInstance().getCurrentActivity());
        this.title = title;
        this.list = list;
        this.selectIndex = selectIndex;
        this.onSelectListListener = onSelectListListener;
    }

    public SelectListDialog(String title, int selectMax, List<Integer> selectedIndexList, List<T> list,
            OnSelectListListener<T> onSelectListListener) {
        super(ActivityManager.getInstance().getCurrentActivity());
        this.title = title;
        this.selectMax = selectMax;
        this.list = list;
        this.selectedIndexList = selectedIndexList;
        this.onSelectListListener = onSelectListListener;
        // Only this constructor turns on multi-select, which selectMax, selectedIndexList and the
        // confirm bar depend on.
        isMultiSelect = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_list_layout);
        if (list == null) {
            list = new ArrayList<>(5);
        }
        if (selectedIndexList == null) {
            // A null preselection becomes an empty list, so the click and confirm code can call
            // contains without a null check.
            selectedIndexList = new ArrayList<>(list.size());
        }
        // Trims a preselection longer than selectMax before anything is drawn.
        checkMaxCount();
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.bottomBtnLayout).setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
        listView = findViewById(R.id.listView);
        titleTv = findViewById(R.id.titleTv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isMultiSelect) {
                    if (selectedIndexList.contains(position)) {
                        // The Integer cast picks remove(Object), dropping that value; remove(int)
                        // would drop whatever sits at that index instead.
                        selectedIndexList.remove((Integer) position);
                    } else {
                        // Prepending makes checkMaxCount drop the oldest picks once the limit is
                        // passed.
                        selectedIndexList.add(0, position);
                    }
                    checkMaxCount();
                    adapter.notifyDataSetChanged();
                } else {
                    selectIndex = position;
                    // Single-select reports and closes on the first tap, without the bottom
                    // buttons.
                    confirm();
                    dismiss();
                }
            }
        });
    }

    private void checkMaxCount() {
        // Keeps the first selectMax entries, which are the newest. Example: selectMax 2 and list
        // [3, 1]; tapping row 5 gives [5, 3, 1], cut to [5, 3].
        if (selectMax <= 0) {
            return;
        }
        int size = Math.min(selectMax, selectedIndexList.size());
        List<Integer> tempList = selectedIndexList.subList(0, size);
        // subList is only a view, so it is copied into a new ArrayList; from here on the field no
        // longer refers to the list given to the constructor.
        selectedIndexList = new ArrayList<>(tempList);
    }

    @Override
    public void onClick(View v) {
        // Drops a repeated tap that DoubleUtils reports as too fast, so confirm does not fire
        // twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // A failed confirm leaves the dialog open.
                if (!confirm()) {
                    return;
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns false only in single-select mode with no choice; multi-select succeeds even with
     * nothing picked.
     */
    private boolean confirm() {
        if (isMultiSelect) {
            if (onSelectListListener != null) {
                List<T> dataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    T data = list.get(i);
                    // dataList follows list order while the index list keeps selection order:
                    // picking 1 then 4 reports indices [4, 1] but data [item1, item4].
                    if (selectedIndexList.contains(i)) {
                        dataList.add(data);
                    }
                }
                onSelectListListener.onSelectListConfirm(selectedIndexList, dataList);
            }
        } else {
            if (selectIndex < 0) {
                // The title text doubles as the prompt shown when nothing is chosen.
                AppInfoUtils.toast(titleTv.getText().toString());
                return false;
            }
            if (onSelectListListener != null) {
                onSelectListListener.onSelectConfirm(selectIndex, list.get(selectIndex));
            }
        }
        return true;
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show runs onCreate on first display, so the views that updateUI touches exist
        // only after super.show().
        updateUI();
    }

    private void updateUI() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Field initializers run after the BaseDialog constructor, so getContext() already returns the
     * dialog's context here.
     */
    ArrayAdapter adapter = new ArrayAdapter<T>(getContext(), R.layout.simple_list_item_1) {

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The row layout's root must be a TextView, since convertView is cast to one
                // below.
                convertView = View.inflate(getContext(), R.layout.simple_list_item_1, null);
            }
            TextView textView = (TextView) convertView;
            T data = list.get(position);
            // Labels come from the listener, so it must be non-null once the list is drawn.
            String s = onSelectListListener.getItemText(data);
            textView.setText(s);
            // && binds tighter than ||, so each mode tests only its own selection state.
            if (!isMultiSelect && position == selectIndex ||
                    isMultiSelect && selectedIndexList.contains(position)) {
                // 已选中
                textView.setTextColor(Color.RED);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        0, R.drawable.round_red_bg, 0);
            } else {
                // 未选中
                textView.setTextColor(Color.GRAY);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        0, R.mipmap.od_arrow_right_black, 0);
            }
            return convertView;
        }
    };
}
