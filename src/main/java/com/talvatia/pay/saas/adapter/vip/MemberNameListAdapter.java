/*
 * Shows members found by a phone query as a selectable list with avatar, name and phone. The
 * adapter keeps one selected index that starts at the first row. That row is drawn with a distinct
 * background and is returned by getSelectModel, and setSelectIndex redraws the list. Phone numbers
 * go through StringHelp.keepPhoneScreat when a permission check, made once when the adapter is
 * created, succeeds.
 */
package com.talvatia.pay.saas.adapter.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * 会员名称列表适配器
 */
public class MemberNameListAdapter extends BaseAdapter {
    private Context context;
    List<QueryShortPhoneVipInfoModel> dataList;
    private LayoutInflater inflater;
    /**
     * Position of the selected row; it starts at 0 and is not checked against the list size.
     */
    int selectIndex=0;
    /**
     * Read once when the adapter is built, so a permission change later is not seen until a new
     * adapter is made.
     */
    boolean isPhoneMask=AppPermissionHelps.actionCheckPermission("501305");

    public MemberNameListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<QueryShortPhoneVipInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Redrawing every row moves the highlight from the old selection to the new one.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QueryShortPhoneVipInfoModel model = dataList.get(position);
        MemberNameHolder itemHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_name_list_layout, null);
            itemHolder = new MemberNameHolder(convertView);
        } else {
            itemHolder = (MemberNameHolder) convertView.getTag();
        }
        itemHolder.index=position;
        itemHolder.model=model;
        itemHolder.update();
        return convertView;
    }

    public QueryShortPhoneVipInfoModel getSelectModel(){
        // Needs a list to be set and the index to lie within it; with an empty list the get call
        // throws.
        return dataList.get(selectIndex);
    }

    private class MemberNameHolder extends RecyclerView.ViewHolder {

        TextView nameTv, phoneTv;
        ImageView logoIv;
        int index;
        View contentLayout;
        QueryShortPhoneVipInfoModel model;

        public MemberNameHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            contentLayout=(View)itemView.findViewById(R.id.contentLayout);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            phoneTv = (TextView) itemView.findViewById(R.id.phoneTv);
            logoIv=(ImageView)itemView.findViewById(R.id.logoIv);
        }
        public void update(){
            // The row compares its own position, stored in getView, with the adapter's selected
            // index to choose its background.
            contentLayout.setBackgroundResource(selectIndex==index?R.drawable.style_line_tran_round_bg:R.drawable.round_all_whilte_gray_line_bg);
            nameTv.setText(model.getShowVipName());
            // Masking uses the adapter-wide flag, so either every phone number is masked or none
            // is.
            phoneTv.setText(isPhoneMask?StringHelp.keepPhoneScreat(model.phone):model.phone);
            // Glide shows the default head while loading and crops the image into a circle;
            // loading into the same view replaces the request left by a recycled row.
            GlideHelp.requestManager().load(model.imgUrl)
                    .placeholder(R.mipmap.default_head)
                    .dontAnimate()
                    .circleCrop()
                    .into(logoIv);
        }
    }
}
