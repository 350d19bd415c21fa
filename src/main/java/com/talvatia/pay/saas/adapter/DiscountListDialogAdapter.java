/*
 * Lists discount vouchers in a dialog and lets the user step each voucher's selected count up or
 * down. getView reuses convert views through a tagged HolderView, binds the model at that position
 * and redraws its text. Each step computes a candidate count, stores it as the model's temp count
 * and asks the dialog's OnDiscountListener whether the change is allowed. Only an approved change
 * is written to the model and to the count field; otherwise a toast is shown.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DiscountListDialog;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class DiscountListDialogAdapter extends BaseAdapter {
    List<DiscountItemModel> dataList;
    private Context mContext;
    private LayoutInflater inflater;

    public void setDataList(List<DiscountItemModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public DiscountListDialogAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Decides whether count changes are allowed. When it is null, every change is refused with a
     * toast.
     */
    DiscountListDialog.OnDiscountListener onDiscountListener;

    public void setOnDiscountListener(DiscountListDialog.OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Throws when dataList is null. getCount returns 0 in that case, so the list view does not
        // ask.
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        HolderView holderView;
        View view = convertView;
        if (view == null) {
            // Inflated without a parent, so the root's layout params from the XML are not applied.
            view = inflater.inflate(R.layout.item_layout_discount_list, null);
            holderView = new HolderView(view);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        holderView.model = dataList.get(position);
        holderView.update();
        return view;
    }


    private class HolderView extends RecyclerView.ViewHolder {
        /**
         * The row's current model, replaced on every getView, so the click listeners always act on
         * the item now shown.
         */
        DiscountItemModel model;
        LinearLayout discountItemCountLl;
        TextView discountItemContentTv;
        TextView discountItemMaxCountTv;
        ImageView discountItemRemoveCountIv;
        EditText discountItemCountTv;
        ImageView discountItemAddCountIv;

        public HolderView(View convertView) {
            super(convertView);
            discountItemCountLl = (LinearLayout) convertView.findViewById(R.id.discountItemCountLl);
            discountItemContentTv = (TextView) convertView.findViewById(R.id.discountItemContentTv);
            discountItemMaxCountTv = (TextView) convertView.findViewById(R.id.discountItemMaxCountTv);
            discountItemRemoveCountIv = (ImageView) convertView.findViewById(R.id.discountItemRemoveCountIv);
            discountItemCountTv = (EditText) convertView.findViewById(R.id.discountItemCountTv);
            discountItemAddCountIv = (ImageView) convertView.findViewById(R.id.discountItemAddCountIv);
            discountItemRemoveCountIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The decrement floors at 0. With a selected count of 0 the candidate is -1,
                    // which is clamped to 0, and willChangeCount(0) is still called, so the
                    // listener is asked anyway.
                    int num = model.getSelectCount() - 1;
                    if (num < 0) {
                        num = 0;
                    }
                    willChangeCount(num);

                }
            });
            discountItemAddCountIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A maxCount of 0 or below blocks any increase before the listener is
                    // consulted.
                    if (model.maxCount <= 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_bu_ke_yong_i));
                        return;
                    }
                    int num = model.getSelectCount() + 1;
                    willChangeCount(num);
                }
            });
        }

        private void willChangeCount(int num) {
            // The temp count is set before the listener is called, so the listener can read the
            // candidate from the model. It stays set even when the change is refused.
            model.setTempCount(num);
            // Read before setSelectCount so that the listener receives both the old and the new
            // value.
            int oldCount = model.getSelectCount();
            if (onDiscountListener == null || !onDiscountListener.onDiscountWillClick(model, oldCount, num)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shi_yong_quan_de_mian_zhi_yi_jing_da_yu_ding_dan_jin_e_dwu_xu_zeng_jia_i));
            } else {
                // On approval, the field and the model change together. On refusal, both keep the
                // old count.
                discountItemCountTv.setText(num + "");
                model.setSelectCount(num);

            }
        }

        public void update() {
            discountItemCountTv.setText(model.getSelectCount() + "");
            discountItemContentTv.setText(model.getDisName());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.mian_zhi_b));
            // The face value is formatted from fen units and highlighted in red.
            StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(model.getFaceValue()), Color.RED);
            builder.append(I18nUtils.getString(R.string.yuan_d));
            // A negative maxCount replaces the maximum text with a red notice. Zero or above
            // prints the maximum between two localized strings, in red only when it is greater
            // than zero, so a maximum of 0 appears as plain text.
            if (model.maxCount < 0) {
                StringHelp.hignStr(builder, I18nUtils.getString(R.string.dang_qian_bu_ke_yong), Color.RED);
            } else {
                builder.append(I18nUtils.getString(R.string.dan_zhang_zui_da_ke_yong));
                if (model.maxCount > 0) {
                    StringHelp.hignStr(builder, model.maxCount + "", Color.RED);
                } else {
                    builder.append(model.maxCount + "");
                }
                builder.append(I18nUtils.getString(R.string.zhang_10));
            }
            discountItemMaxCountTv.setText(builder);
        }
    }
}
