/*
 * Lists key/value choices, each with a check box and an optional content line. A row is checked
 * when its model is in checkList. setClickPosition changes that list: in multiple mode it toggles
 * the clicked item, and in single mode it replaces the choice. It then redraws all rows.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseListAdapter extends BaseAdapter<KeyValueModel> {

    private boolean isMuliple = false;
    /**
     * A raw list of the chosen models, matched with contains and remove. getChecks returns this
     * same list, and setCheckList swaps it without redrawing.
     */
    private List checkList = new ArrayList();

    public ChooseListAdapter(List<KeyValueModel> list, int layoutId) {
        super(list, layoutId);
    }

    @Override
    protected void bindItemView(final int position, BaseHolder<KeyValueModel> holder, KeyValueModel o) {
        TextView nameTv = (TextView) holder.getView(R.id.nameTv);
        CheckBox selectCb = (CheckBox) holder.getView(R.id.selectCb);
        TextView conentTv = (TextView) holder.getView(R.id.conentTv);
        nameTv.setText(o.key);
        // The content line takes up no space when content is null or empty.
        if (!TextUtils.isEmpty(o.content)) {
            conentTv.setVisibility(View.VISIBLE);
            conentTv.setText(o.content);
        } else {
            conentTv.setVisibility(View.GONE);
        }
        // The check state is set in both cases because holders are reused.
        if (checkList.contains(o)) {
            selectCb.setChecked(true);
        } else {
            selectCb.setChecked(false);
        }
    }

    public void setMuliple(boolean muliple) {
        isMuliple = muliple;
        notifyDataSetChanged();
    }

    public List getChecks() {
        return checkList;
    }

    public void setCheckList(List checkList) {
        this.checkList = checkList;
    }

    public void setClickPosition(int clickPosition) {
        // A null or empty data list, or a position at or past its size, changes nothing.
        if (getData() == null || getData().isEmpty() || getData().size() <= clickPosition) {
            return;
        }
        Object object = getData().get(clickPosition);
        // Multiple mode: clicking A adds it, and clicking A again removes it. Single mode:
        // clicking B after A clears the list and leaves only B.
        if (isMuliple) {
            if (checkList.contains(object)) {
                checkList.remove(object);
            } else {
                checkList.add(object);
            }
        } else {
            if (!checkList.isEmpty()) checkList.clear();
            checkList.add(object);
        }
        notifyDataSetChanged();
    }
}
