/*
 * Coupon picker panel for a member payment. Two tabs list usable and unusable coupons from the
 * member model, and taps on usable rows send selections to a CouponActionDelegate that keeps the
 * selection state. Most HandleCouponAction methods just forward to that delegate. The handler
 * given to the delegate refreshes the adapter, and on a selection change it also notifies the
 * SelectVipDisListener and retitles the first tab with the selected count. initData must run with
 * a member and an order before the lists fill, and detaching from the window cancels queued
 * messages and shuts the delegate down.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.UseCouponAdapter;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.SelectVipDisListener;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * description: 选择优惠券
 **/
public class SelectCouponsView extends LinearLayout implements HandleCouponAction {

    private View rootView;
    private ListView couponListView;
    private UseCouponAdapter couponAdapter;
    private NoDataView noDataView;
    OrderModel orderModel;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view. dispatchMessage calls super first and then switches on what: 2 means the coupon
     * selection changed, and 1 only refreshes the adapter's selection state.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 2:
                    //选择的优惠改变了

                    LinkedHashMap<Long, VipPayParams.CouponParam> selectedCoupons = getSelectedCoupons();
                    // The adapter reads canOrderTotalAmt and goodsIdMap straight from the
                    // delegate's fields, so it sees whatever the delegate holds at this moment.
                    couponAdapter.setSelectCouponList(selectedCoupons,  couponActionDelegate.canOrderTotalAmt, couponActionDelegate.goodsIdMap);
                    if (selectVipDisListener != null) {
                        selectVipDisListener.setSelectCouponDis(selectedCoupons, getGoodsIdMap());
                    }
                    //处理优惠券合计文字
                    if (couponCT != null && couponCT.getTabCount() > 0) {
                        // The first tab's title is rebuilt each time: the base title, then, if
                        // anything is selected, a label, the total count and a unit.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(I18nUtils.getString(R.string.ke_yong_quan));
                        if (selectedCoupons.size() > 0) {
                            stringBuilder.append(I18nUtils.getString(R.string.yi_xuan_b_6));
                            int count = 0;
                            Iterator<VipPayParams.CouponParam> iterator = selectedCoupons.values().iterator();
                            while (iterator.hasNext()) {
                                // Adds each selected coupon's disSum instead of counting map
                                // entries; for example, entries with disSum 2 and 1 give 3.
                                count += iterator.next().disSum;
                            }
                            stringBuilder.append(count).append(I18nUtils.getString(R.string.zhang_25));
                        }
                        couponCT.getTitleView(0).setText(stringBuilder.toString());
                    }
                    break;
                case 1:
                    couponAdapter.setSelectCouponList(getSelectedCoupons(),  couponActionDelegate.canOrderTotalAmt, couponActionDelegate.goodsIdMap);
                    break;
            }
        }
    };

    /**
     * The list object given to the adapter; tab switches refill it in place instead of replacing
     * it.
     */
    private List<MemberCouponInfo> couponModelList = new ArrayList<>();
    /**
     * Usable coupons for the current order. itemCheck looks adapter row positions up here, and
     * these match the rows shown while the first tab is selected.
     */
    private List<MemberCouponInfo> canUseCouponModelList = new ArrayList<>();
    /**
     * Set by initData; the second tab reads its unusable coupon list.
     */
    private MemberInfoModel vipModel;
    /**
     * Stored by setOrderModel and passed to the delegate again in initData.
     */
    private boolean isOrderFrontMember;
    private CommonTabLayout couponCT;

    SelectVipDisListener selectVipDisListener;
    /**
     * Holds the selected coupons, the goods map and the order totals.
     */
    CouponActionDelegate couponActionDelegate;

    private Context mContext;

    public SelectCouponsView(Context context) {
        this(context, null);
    }

    public SelectCouponsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCouponsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as root attaches the layout's children to this LinearLayout.
        rootView = View.inflate(getContext(), R.layout.view_select_coupons, this);
        // The delegate must exist before initView, because the adapter built there takes it.
        couponActionDelegate = new CouponActionDelegate(this, handler);
        initView();
    }

    @Override
    public void checkCoupon(MemberCouponInfo couponModel, long useCount) {
        couponActionDelegate.checkCoupon(couponModel, useCount);
    }

    @Override
    public void exit() {
        // Called both directly and from onDetachedFromWindow, where handler has already been set
        // to null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        couponActionDelegate.exit();
    }

    @Override
    public boolean isHasTheCoupon(long couponid) {

        return couponActionDelegate.isHasTheCoupon(couponid);
    }

    @Override
    public void removeTheCoupon(long couponId) {
        couponActionDelegate.removeTheCoupon(couponId);
    }

    /**
     * Stores the order and the flag, pushes the flag to the delegate, then recomputes discounts
     * for disCountType.
     */
    public void setOrderModel(OrderModel orderModel, String disCountType, boolean isOrderFrontMember) {
        this.orderModel = orderModel;
        this.isOrderFrontMember = isOrderFrontMember;
        couponActionDelegate.setOrderFrontMember(isOrderFrontMember);
        handleOrderData(disCountType);
    }


    private void initView() {
        couponListView = (ListView) rootView.findViewById(R.id.couponListView);
        noDataView = (NoDataView) rootView.findViewById(R.id.noCouponDataView);
        // The no-data view shows whenever the adapter has no rows.
        couponListView.setEmptyView(noDataView);
        noDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_you_hui_quan));

        couponCT = findViewById(R.id.couponCT);


        couponAdapter = new UseCouponAdapter(getContext(), couponActionDelegate);
        couponListView.setAdapter(couponAdapter);
        couponAdapter.setCheckListener(checkListener);

        String[] tabTitles = new String[2];
        tabTitles[0] = I18nUtils.getString(R.string.ke_yong_quan);
        tabTitles[1] = I18nUtils.getString(R.string.bu_ke_yong_quan);

        ArrayList<CustomTabEntity> couponTabEntityList = new ArrayList<>();
        couponTabEntityList.add(new TabEntity(tabTitles[0]));
        couponTabEntityList.add(new TabEntity(tabTitles[1]));
        couponCT.setTabData(couponTabEntityList);
        couponCT.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The shown list is emptied first. With no order the method stops there, and if
                // the order does not allow custom discounts, both tabs end up empty.
                couponModelList.clear();
                if (orderModel == null) {
                    return;
                }

                if (orderModel.isCanChooseCustomDis()) {
                    if (position == 0) {
                        couponModelList.addAll(canUseCouponModelList);
                    } else {
                        // vipModel comes from initData, so this tab expects initData to have run.
                        couponModelList.addAll(vipModel.getCannotUseCouponList());
                    }
                }
                couponAdapter.setList(couponModelList);
                couponAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    UseCouponAdapter.CheckListener checkListener = new UseCouponAdapter.CheckListener() {
        @Override
        public void handCoupon(int postion, long amt, String couponId) {
        }

        @Override
        public void itemCheck(int postion, long useCount) {
            // Ignores -1 and any position past the end of the usable list.
            if (canUseCouponModelList.size() <= postion || postion == -1) {
                return;
            }
            MemberCouponInfo couponModel = canUseCouponModelList.get(postion);
            checkCoupon(couponModel, useCount);
        }
    };

    public void setSelectVipDisListener(SelectVipDisListener selectVipDisListener) {
        this.selectVipDisListener = selectVipDisListener;
    }

    @Override
    public LongSparseArray<Long> getGoodsIdMap() {
        return couponActionDelegate.getGoodsIdMap();
    }

    @Override
    public void addSelectedCoupons(MemberCouponInfo couponModel, long useCount) {
    }

    @Override
    public LinkedHashMap<Long, VipPayParams.CouponParam> getSelectedCoupons() {
        return couponActionDelegate.getSelectedCoupons();
    }

    @Override
    public void clearSelectedCoupon() {
        couponActionDelegate.clearSelectedCoupon();
    }

    @Override
    public void resetData(boolean isCPAndMT) {
        couponActionDelegate.resetData(isCPAndMT);
    }

    @Override
    public void handleOrderData(String disCountType) {
        if (handler != null) {
            // Drops any queued what-1 refresh before the delegate recalculates.
            handler.removeMessages(1);
        }
        if (couponActionDelegate != null) {
            couponActionDelegate.handleOrderData(disCountType);
        }
    }


    @Override
    public void initData(MemberInfoModel vipModel, OrderModel orderModel) {
        // Without both a member and an order, nothing changes.
        if (vipModel == null || orderModel == null) {
            return;
        }
        this.vipModel = vipModel;

        // Product details are parsed from the order's JSON only when they are not yet present.
        if(orderModel.getDetailList() == null){
            orderModel.parseWithJSON();
        }
        // 根据商品价格排序
        Collections.sort(orderModel.getDetailList(), new Comparator<OrderProductModel>() {
            @Override
            public int compare(OrderProductModel o1, OrderProductModel o2) {
                // Orders products from highest to lowest getCashierDisPrice, so prices 5, 12, 8
                // become 12, 8, 5. Equal prices compare as 0 and keep their order, because
                // Collections.sort is stable.
                if (o1.getCashierDisPrice() > o2.getCashierDisPrice()) {
                    return -1;
                }
                return o1.getCashierDisPrice() < o2.getCashierDisPrice() ? 1 : 0;
            }
        });

        couponCT.setCurrentTab(0);
        couponModelList.clear();
        canUseCouponModelList.clear();

        // Usable coupons are listed only when the order allows custom discounts; otherwise both
        // lists stay empty.
        if (orderModel.isCanChooseCustomDis()) {

            canUseCouponModelList.addAll(vipModel.getSortCouponList());
            couponModelList.addAll(canUseCouponModelList);
        }
        couponAdapter.setList(couponModelList);


        //给适配器选择列表赋值
        selectCouponDis(-1);

        // The selection was just reset by selectCouponDis(-1). The flag is pushed again before the
        // delegate receives the member and the order.
        couponActionDelegate.setOrderFrontMember(this.isOrderFrontMember);
        couponActionDelegate.initData(vipModel, orderModel);
        // This field is set last, so until here the tab listener still sees any earlier order.
        this.orderModel = orderModel;
    }

    /**
     * -1 clears all selections through resetData(true) before the refresh. Any other value only
     * sends the current selection to the adapter again and redraws it.
     */
    public void selectCouponDis(int listIndex) {
        if (listIndex == -1) {
            //清空优惠券记录
            resetData(true);
        }

        if (couponAdapter != null) {
            couponAdapter.setSelectCouponList(getSelectedCoupons(),  couponActionDelegate.canOrderTotalAmt, couponActionDelegate.goodsIdMap);
            couponAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // With handler cleared, exit skips its own message removal and later handleOrderData calls
        // skip removeMessages; exit still shuts the delegate down.
        handler = null;
        exit();
    }

    /**
     * Zeroes currentUseCount on the usable coupons only; the selections held by the delegate are
     * left as they are.
     */
    public void resetUseCount() {
        for (MemberCouponInfo couponInfo : canUseCouponModelList) {
            couponInfo.currentUseCount = 0L;
        }
    }
}
