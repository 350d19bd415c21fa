/*
 * Shows gas products in a list and tracks selected ones by goods id rather than by position.
 * setSelectIndex toggles an id in the selection set and refreshes; setList replaces the data and
 * clears every selection. Each row parses its model's JSON once, on first bind. It then shows the
 * name, a description taken from the first item of the first spec, and a selected or normal
 * background.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GasProductAdapter extends BaseAdapter {
    private List<ProductModel> mList;
    /**
     * Goods ids of the selected rows. Selections survive scrolling because each row looks up its
     * id on every bind.
     */
    private Set<Long> selectSet = new HashSet<>();
    private Context mContext;
    private LayoutInflater inflater;

    public GasProductAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<ProductModel> list) {
        this.mList = list;
        selectSet.clear();
        notifyDataSetChanged();
    }

    public void setSelectIndex(long goodsId) {
        // add returns false when the id is already present, so a second call with the same id
        // removes it: calling with id 42 twice leaves the set without 42.
        boolean isuc = selectSet.add(goodsId);
        if (!isuc) {
            selectSet.remove(goodsId);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public ProductModel getItem(int i) {
        // Throws when mList is null.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductModel model = mList.get(position);
        View view = convertView;
        MyHolderView holderView;
        if (view == null) {
            view = inflater.inflate(R.layout.item_layout_gas_product, null);
            holderView = new MyHolderView(view);
        } else {
            // Works because the MyHolderView constructor tags the view with itself.
            holderView = (MyHolderView) view.getTag();
        }
        holderView.model = model;
        holderView.index = position;
        holderView.update();
        return view;
    }

    /**
     * Returns the live set, so changes made by the caller alter what rows show after the next
     * refresh.
     */
    public Set<Long> getSelectSet() {
        return selectSet;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        ProductModel model;
        TextView nameTv;
        TextView specTv;
        View selectLayout;
        int index = 0;

        public MyHolderView(View view) {
            super(view);
            view.setTag(this);
            this.nameTv = view.findViewById(R.id.nameTv);
            this.specTv = view.findViewById(R.id.specTv);
            this.selectLayout = view.findViewById(R.id.selectLayout);
        }

        public void update() {
            // Parsing happens once per model. The flag is set afterwards so that later binds skip
            // it.
            if (!model.isParseJson) {
                model.parseWithJSON();
                model.isParseJson = true;
            }
            if (selectSet.contains(model.getGoodsId())) {
                selectLayout.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.nav_color));
            } else {
                // INVISIBLE rather than GONE keeps the row layout the same size whether it is
                // selected or not.
                selectLayout.setVisibility(View.INVISIBLE);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gas_state_narmal));
            }
            nameTv.setText(model.getGoodsName());
            List<ProductSpecModel> list = model.getSpecList();
            SpecItemModel specItemModel = null;
            // Falls back to a localized placeholder when there is no spec or the first spec has no
            // items. Only the first item of the first spec is ever shown.
            if (list != null && list.size() > 0) {
                List<SpecItemModel> specItemModelList = list.get(0).getSpecItemList();
                if (specItemModelList != null && specItemModelList.size() > 0) {
                    specItemModel = specItemModelList.get(0);
                }
            }
            specTv.setText(specItemModel != null ? specItemModel.getDetailDesc() : I18nUtils.getString(R.string.mwu_n));
        }
    }

}
