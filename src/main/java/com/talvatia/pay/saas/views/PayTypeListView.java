/*
 * Grid of payment types with a single selection. The list is built once at construction, either as
 * just a SCAN entry in customer-order mode or by filtering `DataManager`'s list. Selection is held
 * both in `currentPayType` and in each model's `check` flag, kept in sync by `updatePayType`. The
 * constructor must load the list and create the adapter before the first `updatePayType` call,
 * which uses the adapter. Callers can add or remove entries later.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class PayTypeListView extends LinearLayout {

    private List<PayTypeModel> payTypeModels = new ArrayList<>();
    private GridViewForScrollView payTypeRw;
    private NewPayTypeAdapter adapter;
    View rootView;
    private boolean isVertcal = true;
    private PayTypeModel currentPayType;
    private Context mContext;

    public PayTypeListView(Context context) {
        this(context, null);
    }

    public PayTypeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayTypeListView);
        // Reads index 0 of the styleable, defaulting to true.
        isVertcal = typedArray.getBoolean(0, true);
        typedArray.recycle();
        loadPayTypeList();
        initView();
        // Preselects the entry whose id is "scte". If there is none, every entry is unchecked and
        // `currentPayType` stays null.
        updatePayType("scte");
    }

    /**
     * 加载支持会员选择的收银方式
     */
    private void loadPayTypeList() {
        payTypeModels.clear();
        if (LMAppConfig.isCustomerOrder()) {
            payTypeModels.add(new PayTypeModel("SCAN", I18nUtils.getString(R.string.sao_ma_zhi_fu)));
        }
        else {
            // 过滤是否支持充值
            for (PayTypeModel model : DataManager.getInstance().getPayTypeList()) {
                Log.i("kxyu_e","   payName : " + model.getPayName() + "  是否支持充值 ： " + model.supportRecharge);
                // An entry is kept only if it has no discount, supports recharge, is not free, and
                // is not a POS payment.
                if (!model.hasDiscount() && model.isSupportRecharge() && !model.isFreePayType() && !model.isPosPay()) {
                    payTypeModels.add(model);
                }
            }
        }

    }

    /**
     * 添加或者删除支付方式。
     */
    public void addOrDeletePayType(PayTypeModel pModel, boolean isAdd) {
        if (isAdd) {
            // The duplicate check uses `PayTypeModel.equals`. New entries go to the front of the
            // grid.
            if (!payTypeModels.contains(pModel)) {
                payTypeModels.add(0, pModel);
            }
            // Re-adding the current type moves the selection back to "scte". Any other add only
            // refreshes the grid.
            if (pModel.equals(currentPayType)) {
                pModel.check = false;
                updatePayType("scte");
            } else {
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        } else {
            payTypeModels.remove(pModel);
            // A removed model is unchecked even though it is no longer listed, in case it is added
            // again later.
            pModel.check = false;
            if (pModel.equals(currentPayType)) {
                updatePayType("scte");
            } else {
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_pay_type_list, this);
        payTypeRw = rootView.findViewById(R.id.payTypeRw);
        payTypeRw.setAdapter(adapter = new NewPayTypeAdapter(getContext()));
        adapter.setDataList(payTypeModels);
        payTypeRw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > payTypeModels.size()) {
                    return;
                }
                // The tapped entry becomes current, and then `updatePayType` re-marks the whole
                // list by its id.
                currentPayType = payTypeModels.get(position);
                updatePayType(currentPayType.getPayId());
            }
        });

    }

    /**
     * 更新收银方式。
     */
    private void updatePayType(String payId) {
        PayTypeModel model;
        // Every entry is checked or unchecked by an exact id match and marked `disable`. If two
        // entries share the id, both are checked, and the later one becomes `currentPayType`.
        for (int i = 0; i < payTypeModels.size(); i++) {
            model = payTypeModels.get(i);
            if (model.getPayId().equals(payId)) {
                currentPayType = model;
                currentPayType.check = true;
            } else {
                model.check = false;
            }
            model.disable = true;
        }
        adapter.notifyDataSetChanged();
    }

    public PayTypeModel getCurrentPayType() {
        return currentPayType;
    }

}
