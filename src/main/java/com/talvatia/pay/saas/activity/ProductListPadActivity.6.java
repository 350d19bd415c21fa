package com.talvatia.pay.saas.activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AddDishNoticeDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.dialog.ProductListBottomDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.IdleAdCoordinator;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {

    protected boolean isBarBusiModel = false;
    protected boolean isDeskBusi;
    private DeskInfoModel mDeskModel;
    private OrderModel mOrderModel;
    private UserModel mUserModel;
    private MemberInfoModel mCustomerModel;
    /**
     * 底部的购物车弹出框
     */
    private ProductListBottomDialog bottomPopWindows;
    private ProductListBottomDialog.CartTypeChoiceListener cartTypeChoiceListener;
    private TextView remarkTxtEt;
    private LinearLayout remarkLayout;
    private CheckBox kitchenPrintCb;
    private View bottomLayout;
    private LinearLayout ll_bottom_car_left;
    private LinearLayout ll_bottom_car_right;
    private View rootView;


    private OrderDisCalcRspData orderDisCalcRspData;

    private void placeOrder() {
        showProgress();
        if (isDeskBusi) {
            // The open time is captured before the request so it can be compared with the time the
            // server returns for the same table.
            final String localOpenTm = mDeskModel.getOpenTm();
            DataManager.getInstance().saasDeskState(mDeskModel.getTermId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        mDeskModel = (DeskInfoModel) httpStatus.obj;
                        if (mDeskModel == null) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_chang_dqing_shua_xin_zhong_shi));
                            return;
                        }
                        setProductCashierId();
                        // Only "01" and "02" lead to a submission: "01" creates a new order and
                        // "02" adds to the existing one. Any other state closes the screen.
                        switch (mDeskModel.getTableState()) {
                            case "01": {
                                final String openTm = mDeskModel.getOpenTm();
                                XLog.d("localOpenTm: " + localOpenTm + ",  newTime: " + mDeskModel.getOpenTm());
                                // If the open time differs, the table was reopened elsewhere since
                                // this screen loaded, so the local cart is dropped instead of
                                // being sent against the wrong session.
                                if (!StringHelp.isSameTime(localOpenTm, openTm)) {
                                    toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_hou_zhong_shi_i));
                                    cleanDeskProduct();
                                    finish();
                                    return;
                                }
                                // A local order while the server reports "01" means local and
                                // server state disagree, so the cart is cleared and the screen
                                // closes rather than creating a second order.
                                if (mOrderModel != null) {
                                    XLog.d("待下单的时候， " + mDeskModel + " 本地有订单信息，清除本地订单信息，重新下单");
                                    toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_hou_zhong_shi_i));
                                    cleanDeskProduct();
                                    finish();
                                    return;
                                }
                                createOrder();
                                break;
                            }
                            case "02": {
                                addProductToOrder();
                                break;
                            }
                            default: {
                                XLog.d("placeOrder saasDeskState " + mDeskModel + " 桌台状态有误，请返回检查桌台状态,界面finish");
                                dismissProgress();
                                toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_you_wu_dqing_fan_hui_jian_cha_zhuo_tai_zhuang_tai));
                                finish();
                                break;
                            }
                        }
                    } else {
                        dismissProgress();
                        toast(httpStatus.msg);
                        setCartActionEnabled(true);
                    }
                }
            });
        }
    }


    /**
     * 显示附加费提示框
     */
    private void showAddDishNotice() {
        AddDishNoticeDialog dialog = new AddDishNoticeDialog(this, 0L, orderDisCalcRspData.getTotalExtraTax());
        dialog.setListener(new AddDishNoticeDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                checkPwd();
            }
        });
        dialog.show();
    }

    private OrderParams orderParams;

    private void createOrder() {
        initOrderParams();
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                createrOrderCallBack(status);
            }
        });
    }

    /**
     * 下单回调
     */
    private void createrOrderCallBack(HttpStatus<OrderModel> status) {
        setCartActionEnabled(true);
        if (status.success) {
            mDeskModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
            // mOrderModel is assigned inside this call. It must be set before cleanMemo and
            // popUpdateOrderInfo below, because both read it.
            showOrderSuccessDialog(false, mOrderModel = status.obj);
            //删除本地商品数据
            updateLocalModel(true);
            if (mCustomerModel != null) {
                syncMemberInfo();
            }
            setOrderChangeListener();
            EventBus.getDefault().post(new ModelMessage<>(18, mDeskModel));
            XLog.i("  确认菜品界面 createOrder  ： createrOrderCallBack   " + LMAppConfig.IS_CALLPAY + "  canPosPrint   " + LMAppConfig.canPosPrint);
            cleanMemo();
            popUpdateOrderInfo();
            CartHelps.clearPeedingHeavyProducts(mDeskModel);
        } else {
                toast(status.msg);
            // For "600002" the table state changed on the server. The reply's own object is not
            // used; the table is reread from SQLite by table id, and the screen closes only if
            // that record is now free.
            if ("600002".equals(status.code)) {
                //桌台状态已变化，重新查询桌台状态
                DataManager.getInstance().saasDeskState(mDeskModel.getTermId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        mDeskModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                        if (mDeskModel.isFreeStatus()) {
                            XLog.d("createrOrderCallBack " + mDeskModel + " 状态为00,界面finish");
                            finish();
                        }
                    }
                });
            } else {
                ActivityManager.getInstance().handleHttpError(status);
            }
        }
    }

    OrderAddProductParams addProductParams;

    private void addProductToOrder() {
        // Adding items requires an existing order with at least one detail line. Otherwise the
        // order is treated as changed and the screen closes.
        if (mOrderModel == null || mOrderModel.getDetailList() == null || mOrderModel.getDetailList().isEmpty()) {
            ActivityManager.getInstance().dismissDialog();
            toast(I18nUtils.getString(R.string.ding_dan_zhuang_tai_fa_sheng_bian_hua_dqing_shua_xin_zhong_shi));
            finish();
            return;
        }
        initAddProductParams();
        // initAddProductParams reloads mOrderModel from SQLite by the table's action id, so it can
        // become null here even after the check above passed.
        if (mOrderModel == null) {
            toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_zhong_shi_i));
            cleanDeskProduct();
            finish();
            return;
        }
        StringBuilder defGoodsName = new StringBuilder();
        List<String> currentDefaultProductUuid = new ArrayList<>();
        List<CartProductModel> list = ShopCartManager.getInstance().getNewProductList();
        if (list != null && !list.isEmpty()) {
            // Collects the cart items that come from default products. Names are joined as "name x
            // count" with a full-width comma, for example "A x2，B x1". Their uuids are kept so
            // they can be removed later.
            for (CartProductModel cartProductModel : list) {
                if (cartProductModel.isFromDefaultProduct()) {

                    if (defGoodsName.length() > 0) {
                        defGoodsName.append("，");
                    }
                    defGoodsName.append(cartProductModel.getProductModel().getGoodsName());
                    defGoodsName.append("x");
                    defGoodsName.append(StringHelp.formatDoubleCount(cartProductModel.getCount()));
                    currentDefaultProductUuid.add(cartProductModel.getUuid());
                }
            }
        }
        if (defGoodsName.length() > 0) {
            //有正餐套餐组，需要判断套餐组在当前订单中能否下单
            StringBuilder add_failDefGoodsName = new StringBuilder();
            List<CartProductModel> defGoodsList = CartHelps.getDefGoodsList(mDeskModel);
            if (defGoodsList != null && !defGoodsList.isEmpty()) {
                // A default goods entry that already appears in the order by goods id blocks the
                // whole submission. Every match is listed with the quantity already ordered.
                for (CartProductModel goodsModel : defGoodsList) {
                    for (OrderProductModel product : mOrderModel.getDetailList()) {
                        if (product.getGoodsId() == goodsModel.getGoodsId()) {
                            if (add_failDefGoodsName.length() > 0) {
                                add_failDefGoodsName.append("，");
                            }
                            add_failDefGoodsName.append(product.getGoodsName());
                            add_failDefGoodsName.append("x");
                            add_failDefGoodsName.append(StringHelp.formatDoubleCount(product.getGoodsNumber()));
                        }
                    }
                }
            }
            if (add_failDefGoodsName.length() > 0) {
                StringBuilder failDefMsg = new StringBuilder();
                failDefMsg.append(I18nUtils.getString(R.string.yi_xia_cai_pin_yi_xia_dan_bn)).append(add_failDefGoodsName)
                        .append("\n").append("\n")
                        .append(I18nUtils.getString(R.string.yi_xia_cai_pin_bei_shan_chu_bn)).append(defGoodsName);
                ActivityManager.getInstance().dismissDialog();
                DialogUtils.showAlert(this, I18nUtils.getString(R.string.gou_wu_che_geng_xin),
                        failDefMsg, I18nUtils.getString(R.string.wo_zhi_dao_le), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Items are removed without per-item notification, then a single
                                // notifyChange refreshes listeners once.
                                for (String uuid : currentDefaultProductUuid) {
                                    ShopCartManager.getInstance().removeProduct(uuid, false);
                                }
                                ShopCartManager.getInstance().notifyChange();
                            }
                        });
                // Nothing is submitted in this case. The user has to resubmit after the
                // conflicting items are removed.
                return;
            }
        }

        addToOrder("ca_9");
    }

    private void addToOrder(String actionID) {
        addProductParams.setOrderNo(mDeskModel.getOrderNo());
        addProductParams.setThirdOrderNo(mDeskModel.getThirdOrderNo());
        addProductParams.setParentOrderNo(mOrderModel.getParentOrderNo());
        // A null or empty remark is sent as "" so the request never carries a null memo.
        if (!StringUtils.isEmpty(orderRemark)) {
            addProductParams.setUserMemo(orderRemark);
        } else {
            addProductParams.setUserMemo("");
        }
        // The list is cleared before refilling, so a repeated submission does not send the same
        // lines twice.
        addProductParams.detailList.clear();
        CartHelps.addProductToParams(mOrderModel, addProductParams);
        // The kitchen-print checkbox applies to every line of this submission: "1" when checked,
        // "0" otherwise.
        for (OrderParams.ProductParam productParam : addProductParams.detailList) {
            productParam.kitchenPrint = kitchenPrintCb.isChecked() ? "1" : "0";
        }

        DataManager.getInstance().orderAddProducts(mDeskModel, mOrderModel, addProductParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    if (isBarBusiModel) {
                        mOrderModel.isBarPrint();
                    }
                    mOrderModel = status.obj;
                    showOrderSuccessDialog(true, mOrderModel);
                    if (mCustomerModel != null) {
                        syncMemberInfo();
                    }
                    updateLocalModel(true);
                    popUpdateOrderInfo();
                    cleanMemo();
                    EventBus.getDefault().post(new ModelMessage<>(18, mDeskModel));
                    CartHelps.clearPeedingHeavyProducts(mDeskModel);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                // The cart actions are re-enabled whether the add succeeded or failed.
                setCartActionEnabled(true);
            }
        });
    }

    private void showOrderSuccessDialog(boolean isAddDish, OrderModel orderModel) {
        // A null order skips both the success sound and the ad.
        if (orderModel == null) {
            XLog.d(TAG + " showOrderSuccessDialog skipped, orderModel=" + (orderModel == null) + ", IS_NEW_UI=" + SettingConst.IS_NEW_UI);
            return;
        }

        XLog.i(TAG + " showOrderSuccessDialog trigger, isAddDish=" + isAddDish + ", orderNo=" + orderModel.getOrderNo());
        VoiceSpeaker.getInstance().playAddSuccess();
        String orderType;
        // The ad order type is "1" when standardModel is null and "2" otherwise.
        if (orderModel.standardModel == null) {
            orderType = "1";
        } else {
            orderType = "2";
        }
        IdleAdCoordinator.getInstance().showOrderSuccessAd(this, orderType);
    }

    private void cleanMemo() {
        // The remark is stored in SharedPreferences under the order number as a string, so this
        // needs mOrderModel to be set. Depending on config it is either removed or kept and shown
        // again.
        if (SSAppConfig.getOrderConfig().clearRemarkAfterOrder) {
            SharedPreferencesUtil.remove(String.valueOf(mOrderModel.getOrderNo()));
            orderRemark = "";
            remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu));
        } else {
            SharedPreferencesUtil.put(String.valueOf(mOrderModel.getOrderNo()), orderRemark);
            remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu_b) + orderRemark);
        }
    }

    /**
     * 显示底部dialog 对话框
     */
    private void popWindowInit() {
        // Acts as a toggle: a visible dialog is dismissed, otherwise a new one is built.
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.dismiss();
        } else {
            // Opening needs either cart items or an existing order. With both absent only a hint
            // is shown.
            if (ShopCartManager.getInstance().getProductList().size() == 0 && mOrderModel == null) {
                toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_cai_pin));
                return;
            }
            bottomPopWindows = new ProductListBottomDialog(this, 1, cartTypeChoiceListener, false);
            bottomPopWindows.setDeskInfoModel(mDeskModel, mOrderModel);
            bottomPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The bottom cart bar is refreshed on every dismiss, so changes made in the
                    // dialog show up.
                    updateBottomCartUI();
                }
            });
            Rect bottomRect = new Rect();
            int[] windowPos = new int[2];
            ll_bottom_car_right.getLocationInWindow(windowPos);
            final int width = ll_bottom_car_right.getMeasuredWidth();
            final int bottom = bottomLayout.getMeasuredHeight();

            // The rectangle starts at the window position of the right cart area and takes that
            // area's width but the whole bottom bar's height. For example, position (600, 1000),
            // width 400 and height 120 give (600, 1000, 1000, 1120).
            int l = windowPos[0];
            int t = windowPos[1];
            int r = l + width;
            int b = t + bottom;
            bottomRect.set(l, t, r, b);
            bottomPopWindows.setBottomRect(bottomRect);

            //订单备注
            Rect remarkRect = new Rect();
            remarkLayout.getGlobalVisibleRect(remarkRect);
            bottomPopWindows.setRemarkRect(remarkRect);

            //厨打
            if (kitchenPrintCb.getVisibility() == View.VISIBLE) {
                Rect kitchenRect = new Rect();
                kitchenPrintCb.getGlobalVisibleRect(kitchenRect);
                bottomPopWindows.setKitchenRect(kitchenRect);

            }

            //暂存
            Rect cartLeftRect = new Rect();
            ll_bottom_car_left.getGlobalVisibleRect(cartLeftRect);
            bottomPopWindows.setCartLeftRect(cartLeftRect);

            bottomPopWindows.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void popUpdateOrderInfo() {
        // Only a dialog that is currently showing is updated.
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.updateOrderInfo(mOrderModel);
        }
    }

    private void popLoadData() {
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.loadData(true);
        }
    }

    /**
     * 组装下单的数据
     */
    public void initOrderParams() {
        if (isDeskBusi) {
            // A fresh OrderParams is built on every call, so nothing from an earlier attempt
            // carries over.
            orderParams = new OrderParams();
            orderParams.setHeavy(true);
            orderParams.setTableTalvatiaId(mDeskModel.getTermId());
            orderParams.setTableTermName(mDeskModel.getTableNm());
            orderParams.setGuestsCount(mDeskModel.getCurSeatNum());
            orderParams.setPreOrder(true);
            orderParams.doNotPrint = false;//新订单都需要厨打
            if (!StringUtils.isEmpty(orderRemark)) {
                orderParams.setUserMemo(orderRemark);
            }
            orderParams.detailList.clear();
            orderParams.setMealCode("");
            // In bar mode with multi-pay, one generated number is used as both the parent and the
            // third-party order number.
            if (isBarBusiModel && mUserModel.isMultiPay()) {
                String thirdOrderNo = CartHelps.newThirdOrderNo(I18nUtils.getString(R.string.zhong_can_jiu_ba_mo_shi_duo_ci_zhi_fu));
                orderParams.setParentOrderNo(thirdOrderNo);
                orderParams.setThirdOrderNo(orderParams.getParentOrderNo());
            }
            CartHelps.orderProductToParams(ShopCartManager.getInstance().getNewProductList(), mDeskModel, null, orderParams);
            for (OrderParams.ProductParam productParam : orderParams.detailList) {
                productParam.kitchenPrint = kitchenPrintCb.isChecked() ? "1" : "0";
            }
            // The cashier discount amount and the order discount amount both take the same cart
            // total, and the cashier discount rate is fixed at 100.00.
            orderParams.setCashierDisAmt(ShopCartManager.getInstance().getTotalTotalDisAmtDisAmt());
            orderParams.setOrderDisAmt(ShopCartManager.getInstance().getTotalTotalDisAmtDisAmt());
            orderParams.setCashierDiscount(100.00);
            orderParams.setIsPrintSettleList("1");

            // With no order yet, the cashier saved for this table id is used, falling back to the
            // logged-in cashier. Otherwise the existing order's cashier is kept.
            if (mOrderModel == null && isDeskBusi) {
                String cashierId = SharedPreferencesUtil.get(mDeskModel.getTermId(), LoginCtrl.getInstance().getUserModel().getCashierId());
                orderParams.setOrderCashierId(cashierId);
            } else {
                orderParams.setOrderCashierId(mOrderModel.getCashierId());
            }
        }
    }

    private void initAddProductParams() {
        if (isDeskBusi) {
            if (mDeskModel != null) {
                // This writes into the orderParams left by initOrderParams; this method does not
                // create it.
                orderParams.setHeavy(true);
                orderParams.setTableTalvatiaId(mDeskModel.getTermId());
                orderParams.setTableTermName(mDeskModel.getTableNm());
                orderParams.setGuestsCount(mDeskModel.getCurSeatNum());
                orderParams.setPreOrder(true);
                addProductParams.setTableTalvatiaId(mDeskModel.getTermId());
                addProductParams.setTableTermName(mDeskModel.getTableNm());
                addProductParams.setPreOrder(true);
                // The order is reloaded from SQLite using the table's action id, which replaces
                // whatever mOrderModel held before.
                mOrderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
            } else {
                // Without table info the screen closes. The caller then goes on with its own null
                // check.
                toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
                finish();
            }
        } else {
            orderParams.setPreOrder(false);
            orderParams.setHeavy(false);
        }
    }

    String orderRemark;
}
