package com.talvatia.pay.saas.activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductPadAdapter;
import com.talvatia.pay.saas.adapter.ProductPadSearchAdapter;
import com.talvatia.pay.saas.adapter.ProductTypeHorizontalAdapter;
import com.talvatia.pay.saas.adapter.ProductTypePadAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.delegate.DeskActionDelegate;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.dialog.JpSideCartController;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.message.UpdateMemberPageMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.utils.AddShopCartAni;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.JpCartAnimationHelper;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.translate.I18nUtils;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pad ordering screen for one desk's order. It reacts to bus messages by refreshing the cart,
 * categories and search, or by closing when the desk or order changes state.
 */
public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {

    protected DeskActionDelegate deskActionDelegate;

    private OrderModel mOrderModel;
    private DeskInfoModel mDeskModel;
    private EditText et_search;
    private RelativeLayout rl_search_product;
    private LinearLayout ll_bottom_car_left;
    private LinearLayout ll_bottom_car_right;
    private TextView remarkTxtEt;
    private MemberInfoModel mCustomerModel;
    ProductPadAdapter productAdapter;
    ProductPadSearchAdapter searchAdapter;
    private final Runnable mealPeriodUpdateRunnable;
    View aniView;
    private ProductTypePadAdapter productTypePadAdapter;
    private ProductTypeHorizontalAdapter productTypeHorizontalAdapter;
    private String queryText;
    private boolean isLimitPay;
    private Handler handler;
    private JpSideCartController jpSideCartController;
    private int productTypeIndex;
    private boolean isNotify;

    private boolean jpCartCollapsed;

    /**
     * Sends one cart line with its new quantity as a single-item update for the current desk
     * order. disMsg goes out as the discount reason.
     */
    private void sendProductCount(final CartProductModel cartProduct, double newCountProductNum, String disMsg) {

        OrderProductModel op = cartProduct.getOrderProductModel();
        final ProductDiscountParams discountParamsModel = new ProductDiscountParams();

        discountParamsModel.setOrderNo(mDeskModel.getOrderNo());
        discountParamsModel.setThirdOrderNo(mDeskModel.getThirdOrderNo());
        discountParamsModel.setTableTalvatiaId(mDeskModel.getTermId());
        discountParamsModel.setTableTermName(mDeskModel.getTableNm());
        // No part of the new quantity is marked as excluded from discount.
        discountParamsModel.setNotDiscountProductNum(0.0);


        OrderParams.ProductParam param = new OrderParams.ProductParam();
        param.goodsId = cartProduct.getOrderProductModel().getGoodsId();
        param.goodsNumber = newCountProductNum;
        param.setDishCashierMemo(op.getDishCashierMemo());
        param.setGoodsPrice(op.getGoodsPrice());
        param.setDetailNo(op.getDetailNo());
        param.setDetailModel(op.getDetailModel());
        param.setThirdDetailNo(op.getThirdDetailNo());
        param.setDisDiscountReason(disMsg);
        param.setStockZhUnit(op.getStockZhUnit());
        param.setGoodsUnit(op.getGoodsUnit());

        param.setCashierDisPrice(op.getCashierDisPrice());
        param.setGoodsExtraPrice(op.getGoodsExtraPrice());
        param.setGoodsExtraDisPrice(op.getGoodsExtraDisPrice());


        param.goodsCashierDiscount = op.getCashierDiscount();
        // 有收银折扣或促销方式为 "2" 时不传促销信息
        boolean defDisGoods = param.goodsCashierDiscount == 100 && !cartProduct.getOrderProductModel().getGoodsPromotionWay().equals("2") ? false : true;
        if (defDisGoods) {
            param.setPromotionId("0");
            param.setGoodsPromotionWay("");
        } else {
            param.setPromotionId("" + cartProduct.getOrderProductModel().getPromotionId());
            param.setGoodsPromotionWay(cartProduct.getOrderProductModel().getGoodsPromotionWay());
        }

        discountParamsModel.getDetailList().add(param);

        DataManager.getInstance().orderUpdateCountProduct(mDeskModel, mOrderModel, discountParamsModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    // The bus notice is posted before the local order lines reload, and only on
                    // success.
                    EventBus.getDefault().post(new BooleanMessage(18, true));
                    refreshLocalOrderProducts(false);
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });

    }


    /**
     * Pay flow: permission check, reload the order, refresh the desk cache and member, apply the
     * service fee, apply coupons, then open payment. Each failing step dismisses the progress
     * dialog.
     */
    private void payOrder() {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderPayOrder, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean verifyResult, String cmd, VerifyMenuModel verifyMenuModel) {
                if (verifyResult) {
                    if (mDeskModel == null) {
                        XLog.i("  payOrder deskInfoModel = null");
                        return;
                    }
                    // The stored order for this desk wins. The in-memory order is used only when
                    // nothing is stored.
                    OrderModel model = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
                    if (model != null) {
                        mOrderModel = model;
                    }

                    if (mOrderModel == null) {
                        XLog.i("  payOrder deskOrderModel = null ");
                        return;
                    }
                    ActivityManager.getInstance().showDialog();
                    DataManager.getInstance().getOrderInfoSaveNoCheck(mOrderModel.getActionId(), true, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {

                            if (httpStatus.success) {
                                final OrderModel temp = httpStatus.obj;
                                deskActionDelegate.refreshLocalDeskCache(mDeskModel, temp, AppCalcManager.getInstance().getMemberInfoModel(), new DeskActionDelegate.OrderDisChangeListener() {
                                    @Override
                                    public void callback(MemberInfoModel customerModel) {
                                        mCustomerModel = customerModel;

                                        orderCalcAmt();
                                        saveMemberInfo();

                                        // A null return means no service-fee request was sent, so
                                        // the fetched order goes straight to coupon handling.
                                        if (DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(temp, mDeskModel, new OnDataListener<OrderModel>() {
                                            @Override
                                            public void callBack(HttpStatus<OrderModel> httpStatus) {
                                                if (httpStatus.success) {
                                                    mOrderModel = httpStatus.obj;
                                                    orderCouponDisWork();
                                                } else {
                                                    ActivityManager.getInstance().dismissDialog();
                                                    toast(httpStatus.msg);
                                                }
                                            }
                                        }) == null) {
                                            mOrderModel = temp;
                                            orderCouponDisWork();
                                        }
                                    }
                                });
                            } else {
                                ActivityManager.getInstance().dismissDialog();
                                AppInfoUtils.toast(httpStatus.msg);
                            }

                            // The bottom-right button is enabled again once the fetch answers,
                            // whether it succeeded or failed.
                            ll_bottom_car_right.setEnabled(true);
                        }
                    });
                } else {
                    // A refused permission check also enables the button again.
                    ll_bottom_car_right.setEnabled(true);
                }
            }
        });
    }


    private void orderCouponDisWork() {
        OrderUtils.orderCouponDisWork(true, mOrderModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    mOrderModel = httpStatus.obj;
                    payOrderNoVerify();
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    toast(httpStatus.msg);
                }
            }
        });
    }


    private void payOrderNoVerify() {
        ActivityManager.getInstance().dismissDialog();
        // The first call always passes this gate because isLimitPay starts false. Every later call
        // also needs isCanPay to accept the order and desk.
        if (isLimitPay && !DeskActionWorkManager.getInstance().isCanPay(mOrderModel, mDeskModel)) {
            return;
        }
        // The flag is set before the checks below, so even a rejected first attempt makes later
        // attempts go through isCanPay.
        isLimitPay = true;

        // Table state "00" is refused the same way as a missing order or desk.
        if (mOrderModel == null || mDeskModel == null || mDeskModel.getTableState().equals("00")) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_you_bian_i));
        } else {
            List<CartProductModel> productModelList = ShopCartManager.getInstance().getOrderProductList();
            productModelList = CartHelps.getWaitPayProductList(productModelList);
            // Only a parent order is blocked when it has no products waiting for payment. Other
            // orders go on even when the list is empty.
            if (mOrderModel.isParentOrder() && (productModelList == null || productModelList.size() < 1)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_zhi_fu_de_shang_pin_i));
            } else {
                // Runs before PayOrderActivity starts, with the order passed by its action id.
                ShopCartManager.getInstance().buyHeavyOrderProduct(mOrderModel, true, true);
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra("_index", mOrderModel.getActionId());
                intent.putExtra("_model", mDeskModel);
                intent.putExtra("_remark", TextUtils.isEmpty(remarkTxtEt.getText().toString()) ? "" : remarkTxtEt.getText().toString());
                startActivity(intent);
            }
        }


    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // The base class handles the message first, whatever the code.
        super.onEventMainThread(message);
        switch (message.what) {
            case 72:
                handleCartClick();
                break;
            case 54:
                UpdateMemberPageMessage messsage = (UpdateMemberPageMessage) message;
                // isExit leaves the handler without touching the member or the page.
                if (messsage.isExit) {
                    return;
                }
                mCustomerModel = messsage.customerModel;
                //更新会员页面
                showMemberInfo();
                syncMemberInfo();
                break;
            case 55:
                if (message.obj != null) {
                    String orderNo1 = (String) message.obj;
                    // An empty order number is ignored. Only a non-empty string reaches
                    // handleMqttOrder.
                    if (TextUtils.isEmpty(orderNo1)) {
                        return;
                    }
                    handleMqttOrder(orderNo1);
                }
                break;

            case 71:

                if (message.obj != null) {
                    String termId = (String) message.obj;
                    // Close only when the rebuilt terminal is the desk shown here.
                    if (mDeskModel != null && mDeskModel.getTermId().equals(termId)) {
                        XLog.d("桌台重建，当前界面关闭");
                        toast(I18nUtils.getString( R.string.dang_qian_zhuo_tai_zhuang_tai_fa_sheng_bian_hua_dqing_zhong_xin_cao_zuo));
                        finish();
                    }

                }
                break;
            case 32: {
                scrollCategoryToPosition(productTypeIndex, false);
                if (rl_search_product.getVisibility() == View.VISIBLE) {
                    // Any pending search refresh is dropped, so only the latest text runs, 100 ms
                    // later.
                    handler.removeMessages(2);
                    Message msgN = handler.obtainMessage();
                    msgN.what = 2;
                    msgN.obj = et_search.getText().toString();
                    handler.sendMessageDelayed(msgN, 100);
                }
            }
            break;
            case 69:
            case 7:
                XLog.d("NEW_ORDER");
                // Cast or null-field failures while handling the order are logged and swallowed,
                // leaving the screen as it was.
                try {
                    ModelMessage o = (ModelMessage) message;
                    OrderModel temp = (OrderModel) o.model;
                    if (temp == null || mDeskModel == null) {
                        return;
                    }
                    // Orders for other desks are ignored.
                    if (temp.getTableTalvatiaId().equals(mDeskModel.getTermId())) {
                        XLog.d("订单更新 orderModel： " + temp.getOrderNoStr() + " deskName: " + mDeskModel.getTableNm());
                        if ("00".equals(temp.getOrderState())) {
                            XLog.d("订单状态已更新 ：" + temp.getOrderNo());
                            toast(I18nUtils.getString(R.string.dang_qian_ding_dan_yi_bei_qu_xiao));
                            // Pending heavy products for this desk are cleared before the screen
                            // closes.
                            CartHelps.clearPeedingHeavyProducts(mDeskModel);
                            finish();
                            return;
                        }
                        boolean isChange = OrderUtils.isOrderChange(mOrderModel, temp);
                        // Goods filtering runs even when the order turns out unchanged.
                        filterGoodsId(temp.standardModel);
                        XLog.d(TAG + "setNewOrderModel=" + temp + " isChange=" + isChange);


                        if (!isChange) {
                            return;
                        }
                        updateLocalModel(temp);
                        // Only code 7 rechecks default goods; code 69 just refreshes.
                        if (7 == message.what) {
                            XLog.d("NEW_ORDER");
                            checkDefGoods();
                        } else {
                            XLog.d("REFRESH_SERVICE_FEE");
                        }
                        updateMealPeriodCountdown();

                        // 重置倒计时，60秒后再次更新
                        if (handler != null) {
                            // The meal-period timer restarts so its next update comes 60 s after
                            // this change, not on the old schedule.
                            handler.removeCallbacks(mealPeriodUpdateRunnable);
                            handler.postDelayed(mealPeriodUpdateRunnable, 60000); // 60秒后执行
                        }
                    } else {
                        XLog.d("NEW_ORDER not currentOrder");
                    }
                } catch (Exception e) {
                    XLog.d("NEW_ORDER " + e);
                }
                break;
            case 4: {
                ShopCartMessage message1 = (ShopCartMessage) message;
                // Only scene type 1 is handled, and only when it also matches this screen's scene
                // type.
                if (message1.sceneType != 1) {
                    return;
                }
                if (message1.sceneType != getScenesType()) {
                    return;
                }

                // The old-style fly-in animation plays only outside the new UI.
                if (aniView != null && message1.isAdd && !SettingConst.IS_NEW_UI) {
                    int[] addPosition = new int[2];
                    aniView.getLocationInWindow(addPosition);
                    ImageView addImage = new ImageView(this);
                    addImage.setImageResource(R.mipmap.img_product_add);
                    AddShopCartAni.setAnim(addImage, addPosition, ll_bottom_car_left, this);
                    Log.d(TAG, "SHOP_CART");
                }
                // The quick-add animation plays only while this activity is in front.
                if (aniView != null && message1.isAdd && JpCartAnimationHelper.isAddCartAnimationEnabled() && ActivityManager.getInstance().getCurrentActivity() == this) {
                    playJpQuickAddCartAnim(aniView);
                }
                // aniView is used for one add message only, so a later cart change without a tap
                // plays no animation.
                aniView = null;
                if (rl_search_product.getVisibility() == View.VISIBLE) {
                    // 搜索过商品则根据防重复选择规则清空或刷新结果
                    if (SSAppConfig.getProductConfig().searchProductRepeatSelect) {
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        // 不防重复时清除搜索焦点和关键字
                        if (et_search != null && et_search.isFocused()) {
                            et_search.clearFocus();
                            queryText = "";
                        }
                    }
                }

                // Search text is cleared after every cart change, whichever branch ran above.
                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                    et_search.setText("");
                }
                // Nothing below can refresh until at least one category adapter exists.
                if (productTypePadAdapter == null && productTypeHorizontalAdapter == null) {
                    return;
                }

                notifyCategoryDataChanged();
                if (!ensureProductAdapterReady()) {
                    return;
                }
                productAdapter.notifyDataSetChanged();
                updateStickyHeaderBar(productTypeIndex);
                orderCalcAmt();
                popLoadData();
                updateBottomCartUI();
                // 同步侧边购物车
                if (message1.isAdd && jpSideCartController != null && !jpCartCollapsed) {
                    jpSideCartController.showAddedProduct(message1.productUuid, message1.goodsId, JpCartAnimationHelper.isAddCartAnimationEnabled());
                }
            }
            break;
            case 3: {
                XLog.i("  商品更新通知 ：  3");
                // Set before reloading types so the reload can see that it came from a
                // product-change notice.
                isNotify = true;
                getProductTypes();
                if (rl_search_product.getVisibility() == View.VISIBLE) {
                    // Pending search refreshes are dropped and the search runs again 500 ms later,
                    // after the product types reload.
                    handler.removeMessages(2);
                    Message msgN = handler.obtainMessage();
                    msgN.what = 2;
                    msgN.obj = et_search.getText().toString();
                    handler.sendMessageDelayed(msgN, 500);
                }

            }
            break;

            case 21: {
                //桌台状态刷新
                try {
                    DeskInfoModel temp = (DeskInfoModel) ((ModelMessage) message).model;
                    // Only a refresh for this screen's terminal is handled.
                    if (temp == null || !temp.getTermId().equals(mDeskModel.getTermId())) {
                        return;
                    }
                    //更新当前界面
                    DeskInfoModel elementAt = SqliteProductManager.getInstance().findDeskInfo(mDeskModel.getTermId());
                    if (elementAt != null) {
                        // The stored desk record replaces the current one, but keeps the current
                        // isFirstOpenDesk value.
                        elementAt.isFirstOpenDesk = mDeskModel.isFirstOpenDesk;
                        mDeskModel = elementAt;
                    }

                    // A free, wait-clear or error desk closes the screen. Only the free state also
                    // clears member info.
                    if (mDeskModel != null && (mDeskModel.isFreeStatus() || mDeskModel.isWaitClear() || mDeskModel.isErrorStatus())) {

                        if (mDeskModel.isFreeStatus()) {
                            cleanMemberInfo();
                        }

                        XLog.d("桌台状态已更新 ：" + mDeskModel);
                        EventBusHelp.post(new BaseMessage(67));
                        toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_geng_xin_iii));
                        CartHelps.clearPeedingHeavyProducts(mDeskModel);
                        finish();
                    }
                } catch (Exception e) {
                    XLog.d(TAG + e);
                }
            }
            break;
        }
    }

    private void updateNewProduct() {

        // The sticky sub-type cache is reset even when the adapter is not ready, so the next build
        // starts fresh.
        invalidateStickySubTypeCache();
        if (!ensureProductAdapterReady()) {
            XLog.w(TAG + " updateNewProduct skipped: productAdapter not ready");
            return;
        }
        productAdapter.notifyDataSetChanged();
        updateStickyHeaderBar(productTypeIndex);
        notifyCategoryDataChanged();
        scrollCategoryToPosition(productTypeIndex, false);
        AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_yi_geng_xin_i));
    }

    /**
     * Returns false and logs while the product adapter is null, so callers skip refreshes that
     * would otherwise dereference it.
     */
    private boolean ensureProductAdapterReady() {
        if (productAdapter != null) {
            return true;
        }
        XLog.w(TAG + " productAdapter is null, skip current refresh");
        return false;
    }

}
