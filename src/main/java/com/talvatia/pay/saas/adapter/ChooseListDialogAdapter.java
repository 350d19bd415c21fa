/*
 * Lists keys and paints the chosen ones orange and the rest white. Choices are held in checkList
 * and changed by setClickPosition. In multiple mode a click toggles that item; in single mode it
 * replaces the whole choice. Every change redraws all rows.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseListDialogAdapter extends BaseAdapter<KeyValueModel> {

    private boolean isMuliple = false;
    /**
     * A raw list of the chosen models, checked with contains; getChecks returns this same list.
     */
    private List checkList = new ArrayList();

    public ChooseListDialogAdapter(List<KeyValueModel> list, int layoutId) {
        super(list, layoutId);
    }

    @Override
    protected void bindItemView(final int position, BaseHolder<KeyValueModel> holder, KeyValueModel o) {
        TextView nameTv = (TextView) holder.getView(R.id.nameTv);
        nameTv.setText(o.key);
        // Both branches set the background, because a reused holder would otherwise keep its old
        // color.
        if (checkList.contains(o)) {
            nameTv.setBackgroundResource(R.color.orange);
        } else {
            nameTv.setBackgroundResource(R.color.white);
        }
    }

    public void setMuliple(boolean muliple) {
        isMuliple = muliple;
        notifyDataSetChanged();
    }

    public List getChecks() {
        return checkList;
    }

    public void setClickPosition(int clickPosition) {
        Object object = getData().get(clickPosition);
        // Multiple mode toggles the clicked item. Single mode clears the list first, so only the
        // newly clicked item stays chosen.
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
