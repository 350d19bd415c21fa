/*
 * Lets the user pick at most one discount for an order amount and returns the choice, or null for
 * none, through OnSelectDiscount. setAmt and setDiscountItemModel store the amount and the current
 * discount before the dialog is shown. When the dialog appears, updateDiscountModel fetches the
 * discounts for that amount, keeps them in mDisList and renders them as tags, with the current
 * discount checked. Tag taps toggle checked flags on the shared model objects, and submit reads
 * those flags back from mDisList to decide what to report.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SelectDiscontDialog extends Dialog implements View.OnClickListener {

    ShopCartManager shopCartManager;
    TagFlowLayout tagFlowLayout;
    ScrollView cashierSv;
    private TextView titleTv;
    private NoDataView noDataView;

    private List<DiscountItemModel> mDisList = new ArrayList<>();
    /**
     * Amount used on show to query discounts; it stays 0 unless setAmt is called first.
     */
    private long amt = 0 ;
    private Context mContext;

    /**
     * Discount treated as selected: it seeds the checked tag when tags are built and is
     * overwritten on submit.
     */
    private DiscountItemModel discountItemModel;

    private OnSelectDiscount onSelectDiscount;//选择折扣监听

    public SelectDiscontDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public SelectDiscontDialog(Context context) {
        this(context, R.style.fullDialog);
    }


    /**
     * titleTv is bound in onCreate, so call this only after the dialog has been created.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_discount);
        initView();
        shopCartManager = ShopCartManager.getInstance();
        // Discounts are reloaded on every show, so an amount set between two shows takes effect
        // the next time.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                updateDiscountModel(amt);
            }
        });
    }

    /**
     * 设置金额
     * @param amount
     */
    public void setAmt(long amount){
        this.amt = amount;
    }

    private void updateDiscountModel(long amount) {
        // mDisList holds the same model objects as the rendered list, so checked flags changed by
        // tag taps are visible when submit runs.
        List<DiscountItemModel> discounts = DataManager.getInstance().getDiscountList(BigDecimal.valueOf(amount));
        mDisList.clear();
        mDisList.addAll(discounts);
        // An empty result shows the no-data view in place of any tags.
        noDataView.setVisibility(discounts.isEmpty() ? View.VISIBLE : View.GONE);
        setList(discounts);
    }


    public void setDiscountItemModel(DiscountItemModel discountItemModel) {
        this.discountItemModel = discountItemModel;
    }

    public void setList(final List<DiscountItemModel> list) {
        if (list == null) return;
        // Matching is by disId, so a preset discount stays checked on a freshly fetched model with
        // the same id, and every other model is reset to unchecked.
        for (DiscountItemModel model : list) {
            if(discountItemModel != null && discountItemModel.getDisId() == model.getDisId()){
                model.checked = true;
            }else{
                model.checked = false;
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagFlowLayout.setAdapter(new TagAdapter<DiscountItemModel>(list) {
            @Override
            public View getView(FlowLayout parent, int position, DiscountItemModel s) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag,
                        tagFlowLayout, false);
                tv.setText(s.getDisName());
                tv.setChecked(s.checked);
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Rapid repeat taps are ignored so a single toggle is not undone at once.
                if (ClickUtils.isFastDoubleClick()) return false;
                DiscountItemModel model = list.get(position);
                // Only taps on an entry that does not open a dialog, or on the entry already
                // checked, reach tagClick and change the selection.
                if ((!model.isOpenDialog()) || model.checked) {
                tagClick(model, list);
                } else {
                   List<Long> unDisIdList = new ArrayList<>();
                    if(model.isUnDisKey()){
                        unDisIdList.addAll(model.getUnDiscountGoodsIdList());
                    }
                }
                return false;
            }
        });


    }

    private boolean checkModel(DiscountItemModel lastItemModel) {
        List<String> errorMemberDiscountIdList = new ArrayList<>();

        return true;

    }


    /**
     * Single-select toggle: tapping the checked discount clears it, and tapping another clears all
     * flags and checks only that one. notifyDataChanged then redraws every tag from the flags.
     */
    private void tagClick(DiscountItemModel model, List<DiscountItemModel> list) {
        if (checkModel(model)) {
            if (model.checked ) {
                model.checked = false;
            } else {
                //单选
                for (DiscountItemModel m : list) {
                    m.checked = false;
                }
                model.checked = true;
            }
        }else {
            model.checked = false;
        }
        tagFlowLayout.getAdapter().notifyDataChanged();
    }

    private void initView() {
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tagFlowLayout);
        cashierSv = (ScrollView) findViewById(R.id.cashierSv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleTv = (TextView) findViewById(R.id.titleTv);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_zhe_kou_jian_wei));
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            if (ClickUtils.isFastDoubleClick()) return;

            boolean islCheck = false;//判断折扣是否选中
            // The last checked entry wins. With none checked, the stored discount is cleared, so
            // the listener receives null to mean no discount.
            for (DiscountItemModel item : mDisList) {
                if(item.checked){
                    islCheck = true;
                    discountItemModel = item;
                }
            }
            if(!islCheck){
                discountItemModel = null;
            }

            //确认选择折扣
            if (onSelectDiscount != null) onSelectDiscount.selectDisCount(discountItemModel);
            dismiss();
        } else if (id == R.id.cancel) {
            // Cancel reports nothing and leaves the earlier discountItemModel in place for the
            // next show.
            dismiss();
            return;
        }
    }

    public void setOnSelectDiscount(OnSelectDiscount onSelectDiscount) {
        this.onSelectDiscount = onSelectDiscount;
    }

    public interface OnSelectDiscount {
        void selectDisCount(DiscountItemModel model);
    }


}
