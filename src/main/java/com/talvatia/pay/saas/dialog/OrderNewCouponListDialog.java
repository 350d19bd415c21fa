/*
 * Lists the coupon pay types of a PayTypeModel in two tabs, cash coupons first and goods coupons
 * second, and returns the one the user taps. initView sorts the new-style coupons into two lists
 * and filters each through AppCalcUtils.filterCouponList. It then binds one NewCouponAdapter per
 * ListView and lets the selected tab decide which list is visible. Tapping an item that carries an
 * error message only shows the message; otherwise the model goes to the callback and the dialog
 * closes.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.constraintlayout.helper.widget.Flow;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewCouponAdapter;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderNewCouponListDialog extends BaseDialogFragment {
   PayTypeModel payTypeModel;
   /**
    * Receives the chosen coupon; when it is null, a valid tap just closes the dialog.
    */
   Callback<PayTypeModel> callBack;

   ListView couponListView;
   ListView goodsListView;
   NewCouponAdapter goodsAdapter;
   NewCouponAdapter couponAdapter;
   CommonTabLayout typeTabLayout;

    public OrderNewCouponListDialog(PayTypeModel payTypeModel,Callback<PayTypeModel> callBack) {
        isFullWindow = false;
        this.payTypeModel = payTypeModel;
        this.callBack = callBack;
        isCanKeyBoard= false;
    }

    @Override
    protected void initView() {
        // The Flow's layout params are sized to AppInfoUtils' dialog dimensions before the lists
        // are filled.
        Flow flow = findViewById(R.id.contentLayout);
        flow.getLayoutParams().height = AppInfoUtils.dialogHeight();
        flow.getLayoutParams().width = AppInfoUtils.dialogWidth();
        couponListView = findViewById(R.id.couponListView);
        goodsListView = findViewById(R.id.goodsListView);
        goodsAdapter = new NewCouponAdapter(getContext());
        couponAdapter = new NewCouponAdapter(getContext());
        couponListView.setAdapter(couponAdapter);
        goodsListView.setAdapter(goodsAdapter);

        // Both lists are presized to the full coupon count, since either may end up holding every
        // entry.
        List<PayTypeModel> goodsCouponList = new ArrayList<>(payTypeModel.getCouponPayTypeList().size());
        List<PayTypeModel> cashCouponList = new ArrayList<>(payTypeModel.getCouponPayTypeList().size());
        for (PayTypeModel m : payTypeModel.getCouponPayTypeList()) {
            DiscountItemModel model = m.getCouponModel();
            if (!model.isNewCoupon()){
                //只实现了新的优惠类型
                continue;
            }
            if (model.isGoodsCoupon()) {
                goodsCouponList.add(m);
            } else{
                cashCouponList.add(m);
            }
        }

        // The filtered lists replace the sorted ones, so the adapters see only what
        // filterCouponList returns.
        cashCouponList = AppCalcUtils.filterCouponList(false,cashCouponList);
        goodsCouponList = AppCalcUtils.filterCouponList(false,goodsCouponList);
        couponAdapter.setDataList(cashCouponList);
        goodsAdapter.setDataList(goodsCouponList);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(2);
        // Tab order must match updateListView, where index 0 shows couponListView (cash coupons)
        // and index 1 shows goodsListView.
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.dai_jin_quan),"00"));
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.cai_pin_quan),"01"));
        typeTabLayout = findViewById(R.id.typeTabLayout);
        typeTabLayout.setTabData(tabEntities);
        // Starts on the cash tab; the updateListView call at the end of initView applies the
        // matching visibility.
        typeTabLayout.setCurrentTab(0);
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
               // Switches which list is visible; reselecting the current tab changes nothing.
               updateListView();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each ListView has its own adapter, so the position is looked up in the list that
                // was tapped.
                PayTypeModel model = goodsAdapter.getItem(position);
                notifyModel(model);
            }
        });

        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayTypeModel model = couponAdapter.getItem(position);
                notifyModel(model);
            }
        });
        updateListView();
    }

    private void updateListView(){
        if (typeTabLayout.getCurrentTab() == 0) {
            couponListView.setVisibility(View.VISIBLE);
            goodsListView.setVisibility(View.GONE);
        }else{
            couponListView.setVisibility(View.GONE);
            goodsListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty errorMsg is shown as a toast and the dialog stays open. Any other model is
     * reported with true and BaseLanguage.success, and the dialog closes.
     */
    private void notifyModel(PayTypeModel model){
        if (!TextUtils.isEmpty(model.errorMsg)) {
            AppInfoUtils.toast(model.errorMsg);
            return;
        }
        if (callBack != null) {
            callBack.onCallback(true, BaseLanguage.success,model);
        }
        dismiss();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_new_coupon_list_layout;
    }
}
