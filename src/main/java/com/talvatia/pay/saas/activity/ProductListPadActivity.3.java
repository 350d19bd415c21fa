package com.talvatia.pay.saas.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductPadAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.delegate.DeskActionDelegate;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderCacheManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.section.PinnedHeaderListView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.translate.I18nUtils;
import java.util.List;
import java.util.Set;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener,
        OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {

    protected DeskActionDelegate deskActionDelegate;
    private boolean isAddProduct;
    private KDSNoticeModel kdsNoticeModel;
    private TextView tv_desk_name;
    private VipSimpleView memberInfoView;
    private LinearLayout ll_member;
    private TextView tv_member;
    private TextView tv_shop_car_des;
    private TextView tv_meal_period_remain;
    private View ll_meal_period_countdown;
    private TextView remainStr;
    private LinearLayout ll_call_assit;
    private boolean needCreateOrder;
    private PinnedHeaderListView pinnedListView;
    private boolean canScroll = true;
    private int showStyle = 0;
    protected Set<Long> goodsIds = null;
    private LinearLayout sectionHeaderBar;
    private int stickySection;
    private int keepVisibleSection;
    private void keepStickySectionProductsVisible(final int section) {
        if (pinnedListView == null || productAdapter == null || section < 0 || section >= leftProductTypelList.size()) {
            return;
        }
        // Scroll-driven category updates are suppressed until 500 ms after the jump. The selection
        // then cannot be overwritten by the scroll events the jump itself causes.
        canScroll = false;
        keepVisibleSection = section;
        updateCategorySelection(section);
        scrollCategoryToVisible(section, true);
        // Posted so the jump runs after the list has laid out. The position is clamped to the last
        // item so it stays in range when the adapter holds fewer rows.
        pinnedListView.post(new Runnable() {
            @Override
            public void run() {
                int position = Math.min(getSectionHeaderPosition(section),
                        Math.max(0, productAdapter.getCount() - 1));
                pinnedListView.setSelectionFromTop(position, 0);
                updateStickyHeaderBar(section);
                resetStickyHeaderOffset();
                pinnedListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canScroll = true;
                    }
                }, 500);
            }
        });
    }

    private int getCurrentVisibleSection(int firstVisibleItem, int visibleItemCount) {
        // A section chosen by the user stays selected while any of its rows is visible. This stops
        // the scroll listener from switching to a neighbouring category. Once it scrolls out, the
        // hold is dropped.
        if (keepVisibleSection >= 0 && isSectionVisible(keepVisibleSection, firstVisibleItem, visibleItemCount)) {
            return keepVisibleSection;
        }
        keepVisibleSection = -1;
        // Outside JP category mode, the section of the first visible item is enough. JP mode
        // instead uses the first product row that is mostly visible, then falls back to the
        // current category index.
        if (!isJpCategoryMode()) {
            return productAdapter.getSectionForPosition(firstVisibleItem);
        }
        int visibleSection = getSectionByMeaningfulVisibleProductRow(firstVisibleItem, visibleItemCount);
        if (visibleSection >= 0) {
            return visibleSection;
        }
        if (leftProductTypelList != null && productTypeIndex >= 0 && productTypeIndex < leftProductTypelList.size()) {
            return productTypeIndex;
        }
        return productAdapter.getSectionForPosition(firstVisibleItem);
    }

    private int getSectionByMeaningfulVisibleProductRow(int firstVisibleItem, int visibleItemCount) {
        if (pinnedListView == null || productAdapter == null || visibleItemCount <= 0) {
            return -1;
        }
        int childCount = pinnedListView.getChildCount();
        int itemCount = productAdapter.getCount();
        int headerBottom = getStickyHeaderBottom();
        int listBottom = pinnedListView.getHeight();
        for (int i = 0; i < visibleItemCount && i < childCount; i++) {
            int position = firstVisibleItem + i;
            if (position < 0 || position >= itemCount || productAdapter.isSectionHeader(position)) {
                continue;
            }
            // Child index i matches adapter position firstVisibleItem + i, because ListView
            // children start at the first visible item.
            View child = pinnedListView.getChildAt(i);
            if (child == null || child.getHeight() <= 0) {
                continue;
            }
            // Visible height is clipped above by the sticky bar's bottom and below by the list
            // height. A row hidden behind the bar therefore does not count.
            int visibleTop = Math.max(child.getTop(), headerBottom);
            int visibleBottom = Math.min(child.getBottom(), listBottom);
            int visibleHeight = visibleBottom - visibleTop;
            if (visibleHeight >= getProductRowSwitchVisibleThreshold(child.getHeight())) {
                return productAdapter.getSectionForPosition(position);
            }
        }
        return -1;
    }

    private int getProductRowSwitchVisibleThreshold(int rowHeight) {
        // A product row counts as showing its section once 60% of it is visible, and the threshold
        // is never below 1 px. A 100 px row needs 60 px; a 1 px row rounds to 1.
        return Math.max(1, Math.round(rowHeight * 0.6f));
    }

    private int getStickyHeaderBottom() {
        if (sectionHeaderBar == null || sectionHeaderBar.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // translationY is zero or negative while the bar is being pushed up, so height plus
        // translation is the bar's visible bottom. With height 48 and translation -20, that is 28,
        // never below 0.
        return Math.max(0, Math.round(sectionHeaderBar.getHeight() + sectionHeaderBar.getTranslationY()));
    }

    private boolean isSectionVisible(int section, int firstVisibleItem, int visibleItemCount) {
        if (productAdapter == null || section < 0 || section >= leftProductTypelList.size()) {
            return false;
        }
        int itemCount = productAdapter.getCount();
        for (int i = 0; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (position < 0 || position >= itemCount) {
                continue;
            }
            if (productAdapter.getSectionForPosition(position) == section) {
                return true;
            }
        }
        return false;
    }

    private int getSectionFirstProductPosition(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            // Every earlier section occupies its products plus one header row. With counts 3 and
            // 2, section 2's header is at 3+1+2+1 = 7.
            position += productAdapter.getCountForSection(i) + 1;
        }
        // The first product follows the header, so here it is 8. An empty section returns its
        // header position instead.
        if (productAdapter.getCountForSection(section) > 0) {
            position += 1;
        }
        return position;
    }

    private int getSectionHeaderPosition(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += productAdapter.getCountForSection(i) + 1;
        }
        return position;
    }

    private void updateStickyHeaderOffset(int firstVisibleItem, int visibleItemCount) {
        if (sectionHeaderBar == null || sectionHeaderBar.getVisibility() != View.VISIBLE || stickySection < 0) {
            return;
        }
        int headerHeight = sectionHeaderBar.getHeight();
        // A bar not yet measured has height 0; no offset can be computed, so it is left in place.
        if (headerHeight <= 0) {
            sectionHeaderBar.setTranslationY(0);
            return;
        }
        float offset = 0;
        for (int i = 0; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (position < 0 || position >= productAdapter.getCount()) {
                continue;
            }
            if (productAdapter.isSectionHeader(position) && productAdapter.getSectionForPosition(position) > stickySection) {
                View header = pinnedListView.getChildAt(i);
                if (header != null) {
                    // The next section's header pushes the sticky bar up by however much it
                    // overlaps. With header top 30 and bar height 48, the offset is -18. A header
                    // at or below the bar's height leaves the offset at 0.
                    offset = Math.min(0, header.getTop() - headerHeight);
                    break;
                }
            }
        }
        sectionHeaderBar.setTranslationY(offset);
    }

    private void resetStickyHeaderOffset() {
        if (sectionHeaderBar != null) {
            sectionHeaderBar.setTranslationY(0);
        }
    }

    ProductPadAdapter productAdapter;
    private DeskInfoModel mDeskModel;
    private MemberInfoModel mCustomerModel;
    private OrderModel mOrderModel;
    private int productTypeIndex;
    private List<ProductTypeModel> leftProductTypelList;
    private OrderParams orderParams;
    private boolean isRecreate;
    private boolean isOpenDesk;

    @Override
    protected void initPageData() {
        deskActionDelegate = new DeskActionDelegate();
        showStyle = SharedPreferencesUtil.get("productShowStyle", 0);
        if (mDeskModel == null) {
            mDeskModel = (DeskInfoModel) getModel();
        }
        // Without desk info the page cannot work, so it shows a message and closes.
        if (mDeskModel == null) {
            toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_chang_dqing_shua_xin_zhong_shi));
            XLog.d("initPageData： 桌台信息为空");
            finish();
            return;
        }
        loadDeskInfo();
        ll_call_assit.setVisibility(LMAppConfig.isCustomerOrder() ? View.VISIBLE : View.GONE);

        canPayOrder =   AppPermissionHelps.actionCheckPermission("501117", LoginCtrl.getInstance().getUserModel());
        canAddDish =    AppPermissionHelps.actionCheckPermission("501132", LoginCtrl.getInstance().getUserModel());
        // 餐饮项目不需要缓存
        if (!LoginCtrl.getInstance().getUserModel().isDeskBusi() && !LMAppConfig.isDeskProject()) {
            OrderCacheManager.INSTANCE.loadCacheBefour();
            OrderCacheManager.INSTANCE.loadOrderCache(false, null, null);
        }
        // With no standard model, goodsIds is reset to null rather than left from an earlier load.
        if(mOrderModel!= null && mOrderModel.standardModel != null) {
            filterGoodsId(mOrderModel.standardModel);
        }else {
            goodsIds = null;
        }
        getProductTypes();
        getLocalOrderAndMember();
    }

    private void loadDeskProducts() {
        // After a recreate the cart is already loaded; only product names are reloaded for the new
        // language.
        if (isRecreate) {
            XLog.d("切换了语言  不重复加载商品："+mDeskModel+ "  isFirstOpenDesk : "+mDeskModel.isFirstOpenDesk);
            ShopCartManager.getInstance().reloadNewProductLanguage(true);
            return;
        }
        if ("01".equals(mDeskModel.getTableState()) || isOpenDesk) {
            // With no cached cart for this terminal, products are added without notifying each
            // time. One notification follows for the whole list.
            if ((MmkvUtil.getObject("cart_" + mDeskModel.getTermId())) == null) {
                List<CartProductModel> list = CartHelps.loadHeavyProducts(mDeskModel);
                if (list != null && !list.isEmpty()) {
                    for (CartProductModel cartProductModel : list) {
                        ShopCartManager.getInstance().addProduct(cartProductModel, false);
                    }
                    ShopCartManager.getInstance().notifyChange();
                }
            } else {
                DeskActionWorkManager.getInstance().loadCartProductList(mDeskModel);
            }
        } else {
            DeskActionWorkManager.getInstance().loadCartProductList(mDeskModel);
        }
    }

    private void loadDeskInfo() {
        DeskActionWorkManager.getInstance().setBaseActivity(this);
        DeskActionWorkManager.getInstance().setDeskInfoModel(mDeskModel);
        XLog.d("选中桌台：" + mDeskModel.getTableNm() + "  isFirstOpenDesk : "+mDeskModel.isFirstOpenDesk);
        AppCalcManager.getInstance().loadDeskInfo(true, mDeskModel);
        deskSelect();

        // Cleared before the local refresh, so the batch-print check below reads only what the
        // refreshes leave in mOrderModel.
        mOrderModel = null;
        refreshLocalOrderProducts(true);
        // In state "02" the order is refreshed by getLocalOrderAndMember. refreshOrderProducts is
        // skipped here so the order is not refreshed twice.
        if (shouldRefreshOrderInLocalOrderAndMember()) {
            XLog.d("进入桌台订单刷新分流：WORK_EAT 由 getLocalOrderAndMember 统一刷新订单，跳过 refreshOrderProducts，actionId="
                    + mDeskModel.getActionId());
        } else {
            XLog.d("进入桌台订单刷新分流：非 WORK_EAT 使用 refreshOrderProducts，actionId="
                    + mDeskModel.getActionId());
            refreshOrderProducts();
        }
        boolean isBetch = mOrderModel != null && mOrderModel.isBarPrint();
        tv_desk_name.setText(mDeskModel.getTableNm() + (isBetch ? I18nUtils.getString(R.string.xian_chi_hou_fu_3) : ""));
        syncJpCartPanelState();
    }

    private boolean shouldRefreshOrderInLocalOrderAndMember() {
        return mDeskModel != null
                && "02".equals(mDeskModel.getTableState());
    }

    private void deskSelect() {
        DeskStateManager.getInstance().setListenerDeskInfo(mDeskModel);

        if(mDeskModel == null) {
            return;
        }
        ProductUtils.deskInfoModel = mDeskModel;
        // State "00" closes the page after posting message 67. State "02" with an empty order
        // offers recovery and skips the rest of the setup.
        if (mDeskModel.getTableState().equals("00")) {
            EventBusHelp.post(new BaseMessage(67));
            toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_bian_hua_ii));
            finish();
            return;
        } else if (mDeskModel.getTableState().equals("02")) {
            if (mDeskModel.isEmptyOrder()) {//目前只针对空订单进行处理
                ActivityManager.getInstance().dismissDialog();
                deskCancel("【" + mDeskModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_ke_neng_cun_zai_yi_chang_dshi_fou_jin_xing_yi_chang_hui_fu_j));
                return;
            } else {
                kdsNoticeModel = SqliteProductManager.getInstance().getKDSNoticeModel(mDeskModel.getTermId());
                if (kdsNoticeModel != null) {
                    // The stored KDS notice for this terminal is marked as not shown in the desk
                    // view and saved back.
                    kdsNoticeModel.setShowInDesk(false);
                    SqliteProductManager.getInstance().saveOrUpdateKDSNoticeModel(kdsNoticeModel);
                }
            }
        }

        if (mOrderModel == null) {
            mOrderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
        }

        // Order parameters are built as a pre-order, while add-product parameters are not.
        orderParams.setHeavy(true);
        orderParams.setTableTalvatiaId(mDeskModel.getTermId());
        orderParams.setTableTermName(mDeskModel.getTableNm());
        orderParams.setPreOrder(true);
        orderParams.setGuestsCount(mDeskModel.getCurSeatNum());
        addProductParams.setTableTalvatiaId(mDeskModel.getTermId());
        addProductParams.setTableTermName(mDeskModel.getTableNm());
        addProductParams.setPreOrder(false);
        // Once set, isAddProduct stays true even if the table state later changes.
        if (!isAddProduct) {
            isAddProduct = mDeskModel.getTableState().equals("01");
        }
        changeDeskInfo();
    }

    OrderAddProductParams addProductParams;
    boolean canPayOrder;
    boolean canAddDish;

    private void changeDeskInfo() {
        if (mDeskModel != null && !mDeskModel.getTableState().equals("00")) {
            tv_desk_name.setText(mDeskModel.getTableNm());
            needCreateOrder = mDeskModel.getTableState().equals("01");

            if (needCreateOrder) {
                tv_shop_car_des.setText(I18nUtils.getString(R.string.qing_dian_can));
            } else {
                tv_shop_car_des.setText(I18nUtils.getString(R.string.settlement));
            }
            addProductParams.setOrderNo(mDeskModel.getOrderNo());
            addProductParams.setThirdOrderNo(mDeskModel.getThirdOrderNo());
            boolean isAllDone = isWaitClear() || (mOrderModel != null && mOrderModel.isProductAllDone() && !mOrderModel.isPayTypeMultiPay());
            if (isAllDone) {
                tv_shop_car_des.setText(I18nUtils.getString(R.string.jia_cai));
            } else {
                tv_shop_car_des.setText(I18nUtils.getString(R.string.jia_cai));
            }
            updateMealPeriodCountdown();
        } else {
            XLog.i("  changeDeskInfo : " + (mDeskModel == null));
        }
    }

    private void updateMealPeriodCountdown() {
        if (ll_meal_period_countdown == null || mDeskModel == null) {
            return;
        }
        DeskStateModel stateModel = DeskStateManager.getInstance().getDeskStateModel(mDeskModel.getTermId());
        // The countdown shows only when the desk state has a level name and a positive end time.
        if (stateModel == null || TextUtils.isEmpty(stateModel.tableLevelName) || stateModel.endEatTime <= 0) {
            ll_meal_period_countdown.setVisibility(View.GONE);
            XLog.d("stateModel=" + stateModel);
            return;
        }
        XLog.d("updateMealPeriodCountdown stateModel=" + stateModel + "\n桌台订单：" + (mOrderModel == null ? "   没有订单" : mOrderModel.getOrderNo()));

        // One minute is added before the integer division, so the count rounds up while time
        // remains. For example, with endEatTime 90 s ahead, 150000 ms gives 2. Overtime starts
        // only once endEatTime is a full minute past: 150 s past gives -90000, shown as 1 minute
        // overtime.
        long remainMillis = stateModel.endEatTime - System.currentTimeMillis() + 60000;
        long minute;
        if (remainMillis <= 0) {
            minute = -remainMillis / 60000;
            remainStr.setText(I18nUtils.getString(R.string.chao_shi));
            tv_meal_period_remain.setText(minute + "");
        } else {
            minute = remainMillis / 60000;
            remainStr.setText(I18nUtils.getString(R.string.wine_surplus));
            tv_meal_period_remain.setText(String.valueOf(minute));
        }
        ll_meal_period_countdown.setVisibility(View.VISIBLE);
    }

    private void setOrderChangeListener() {
         if(mDeskModel == null) {
           return;
       }
        OrderManager.getInstance().setListenerOrderId(String.valueOf(mDeskModel.getOrderNo()));
        OrderManager.getInstance().setOnOrderListener(new OrderManager.OnOrderListener() {
            @Override
            public void onOrderInfo(OrderModel orderModel) {
                Log.i(TAG, "订单监听更新了订单：" + orderModel.getOrderNo()+" 订单状态："+orderModel.getOrderState()+
                        "  本地订单状态："+(mOrderModel== null ? "null" : mOrderModel.getOrderNoStr() + ", " + mOrderModel.getOrderState()));
                // Updates in state "99" are ignored, as are updates that OrderUtils reports as
                // unchanged.
                if(!"99".equals(orderModel.getOrderState())){
                    boolean isChange = OrderUtils.isOrderChange(mOrderModel, orderModel);
                    XLog.d(TAG + "NewOrderModel=" + orderModel + " isChange=" + isChange);
                    if (!isChange) {
                        return;
                    }
                    updateLocalModel(orderModel);
                }
            }
        });
    }

    private void showMemberInfo() {
        if (mCustomerModel == null) {
            tv_member.setText(I18nUtils.getString(R.string.hui_yuan_deng_lu));
            ll_member.setVisibility(View.VISIBLE);
            memberInfoView.setVisibility(View.GONE);
        } else {
            ll_member.setVisibility(View.GONE);
            memberInfoView.setVisibility(View.VISIBLE);
            memberInfoView.setData(mCustomerModel, mDeskModel);
        }
        // Posted on every call, whether or not a member is logged in.
        ProductUtils.memberHasChange.postValue(true);
    }

}
