package com.talvatia.pay.saas.activity;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.dialog.JpSideCartController;
import com.talvatia.pay.saas.dialog.MemberLoginDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.dialog.VerifyPasswordDialog;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.OrderLimitHelper;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.PadCommonUtil;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import java.util.List;

/**
 * 点菜
 */
public class ProductListPadActivity extends BaseActivity implements View.OnClickListener,
        OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {

    DetailStandardModel detailStandardModel;
    private TextView tv_shop_car_des, tv_car_product_count;
    private TextView payAmtTv, totalAmtTv;
    private DeskInfoModel mDeskModel;
    private OrderModel mOrderModel;
    private OrderDisCalcRspData orderDisCalcRspData;
    private MemberInfoModel mCustomerModel;
    boolean canPayOrder;
    String orderRemark;
    private TextView remarkTxtEt;
    private JpSideCartController jpSideCartController;
    private boolean jpCartCollapsed;

    public enum CartBottomStatus {
                                   ADDDISH(R.string.jia_cai), PLACEORDER(R.string.order), CHECKOUT(R.string.settlement),
                                   NOT_ORDERED(R.string.jp_not_ordered), PLEASECHOICE(R.string.qing_xuan_ze_cai_pin);
        private int resId;

        private CartBottomStatus(int str) {
            resId = str;
        }

        /**
         * The string is resolved on every call, so label comparisons follow the current language.
         */
        public String getStatus() {
            return I18nUtils.getString(this.resId);
        }
    }

    /**
     * 检测下单条件
     *
     * <ol>
     * <li>检测菜品是否点完</li>
     * <li>检测就餐是否结束（预点菜模式）</li>
     * <li>检测必点分组是否包含</li>
     * <li>检测是否设置点菜密码，如果有，则验证点菜密码</li>
     * </ol>
     */
    private void handleCartClick() {
        // The tap action is chosen by comparing the label text with each status string. The texts
        // set in updateBottomCartUI must therefore stay identical to the CartBottomStatus strings,
        // or a tap matches no branch and does nothing.
        if (CartBottomStatus.PLEASECHOICE.getStatus().equals(tv_shop_car_des.getText())) {
            toast(I18nUtils.getString(R.string.nin_hai_mei_you_xuan_ze_cai_pin));
            return;
        }
        if (CartBottomStatus.NOT_ORDERED.getStatus().equals(tv_shop_car_des.getText())) {
            return;
        }
        if (CartBottomStatus.PLACEORDER.getStatus().equals(tv_shop_car_des.getText())
                || CartBottomStatus.ADDDISH.getStatus().equals(tv_shop_car_des.getText())) {
            // If there is nothing new to send, the action is re-enabled and the screen closes
            // instead of placing an empty order.
            if (ShopCartManager.getInstance().getNewProductCount() <= 0) {
                setCartActionEnabled(true);
                XLog.d("下单前， " + mDeskModel + " 购物车商品getNewProductCount=0，finish");
                finish();
                return;
            }
            if (CartBottomStatus.ADDDISH.getStatus().equals(tv_shop_car_des.getText())) {
                if (checkDefGoods()) {
                    XLog.d("checkDefGoods， return");
                    return;
                } else if (orderWillFinish()) {
                    XLog.d("orderWillFinish， return");
                    return;
                } else if (SSAppConfig.getOrderConfig().addDishReminder) {
                    // 开启加菜提醒
                    XLog.d("showNotice， return");
                    showAddDishNotice();
                    return;
                }
            }

            // The must-group check runs only for table state "01" in customer-order mode. An empty
            // must-group list or an empty cart skips it and goes straight to the password step.
            if ("01".equals(mDeskModel.getTableState()) && LMAppConfig.isCustomerOrder()) {// 检查必点分组
                List<String> mustGroupId = SqliteProductManager.getInstance().findMustGroupIds();
                if (!mustGroupId.isEmpty()) {
                    List<CartProductModel> products = ShopCartManager.getInstance().getProductList();// 得到所有产品
                    if (!products.isEmpty()) {
                        boolean hasType = false;
                        for (String type : mustGroupId) {
                            for (CartProductModel product : products) {
                                // The check passes as soon as any cart product's type id contains
                                // any must-group id. Because contains is a substring match, this
                                // is not an exact id comparison.
                                if (product.getProductModel().getTypeId().contains(type)) {
                                    hasType = true;
                                    break;
                                }
                            }
                        }
                        if (!hasType) {
                            dismissProgress();
                            DialogUtils.showAlert(this, I18nUtils.getString(R.string.xia_dan_ti_shi), I18nUtils.getString(R.string.wei_xuan_ze_bi_dian_fen_zu_shang_pin),
                                    I18nUtils.getString(R.string.zhi_dao_le), null);
                            setCartActionEnabled(true);
                            return;
                        }
                    }
                }
            }
            checkPwd();
        }

        if (CartBottomStatus.CHECKOUT.getStatus().equals(tv_shop_car_des.getText())) {
            // Checkout needs a placed order and no unsent new items. Missing pay permission
            // returns silently in the new UI, and otherwise shows a toast at the next check.
            if (mOrderModel == null) {
                toast(I18nUtils.getString(R.string.nin_mei_you_yu_xia_dan_de_shang_pin));
                return;
            }
            if (ShopCartManager.getInstance().getNewProductCount() > 0) {
                toast(I18nUtils.getString(R.string.toast_please_deal_cart));
                return;
            }
            if (isJpNoPayPermission()) {
                return;
            }
            /** 无结账权限，不允许进行结账 */
            if (!AppPermissionHelps.actionCheckPermission("501117")) {
                toast(I18nUtils.getString(R.string.nin_mei_you_jie_zhang_quan_xian_dqing_qu_shou_yin_tai_jie_zhang_i));
                return;
            }


            // The action is disabled before the password dialog so a second tap cannot start
            // checkout again. Here only dismissing the dialog re-enables it; success hands over to
            // checkDeskState.
            setCartActionEnabled(false);
            if (PadCommonUtil.needCheckPsw(LMAppConfig.getServiceModel(), true)) {
                DialogUtils.showVerifyPasswordDialog(this, new VerifyPasswordDialog.VritifyPasswordCallBack() {

                    @Override
                    public void success() {
                        checkDeskState(true);
                    }

                    @Override
                    public void dimiss() {
                        setCartActionEnabled(true);
                    }
                });
            } else {
                checkDeskState(true);
            }
        }
    }

    /**
     * 下单前桌台是否结束
     */
    private boolean orderWillFinish() {
        // Any missing order, desk, standard model or user setting means nothing is blocked.
        if (mOrderModel == null || mDeskModel == null) {
            return false;
        }
        DetailStandardModel standardModel = mOrderModel.standardModel;
        if (standardModel == null) {
            return false;
        }

        // A value of 0 turns the end-of-dining check off entirely. Likewise, an end eat time of 0
        // means the table has no end time, and ordering is allowed.
        long ordBe = LoginCtrl.getInstance().getUserModel().getBefDiningEnd();
        if (ordBe == 0) {
            return false;
        }

        DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(mDeskModel.getTermId());
        if (deskStateModel != null) {
            long endEatTime = deskStateModel.endEatTime;
            if (endEatTime != 0) {
                // 用餐结束时间
                if (OrderUtils.isTableTimeOut(endEatTime)) {
                    toast(I18nUtils.getString(R.string.nin_de_ben_ci_yong_can_shi_jian_yi_dao_dxi_wang_nin_yong_can_yu_kuai_i));
                    return true;
                }

                // Being past the end time blocks with one message. Otherwise the almost-timed-out
                // check, given ordBe, blocks with a second message.
                if (OrderUtils.isTableAlmostTimeOut(endEatTime, ordBe)) {
                    toast(I18nUtils.getString(R.string.lin_jin_yong_can_jie_shu_dzai_xian_xia_dan_gong_neng_yi_guan_bi_dru_xu_jia_cai_qing_hu_jiao_fu_wu_yuan_i));
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isCheckOrderLimit() {
        // Without a current standard model the goods id is 0, which findCurrentCartModel turns
        // into null.
        return isCheckOrderLimit(detailStandardModel == null ? 0L : detailStandardModel.getGoodsId(), 0);
    }

    private boolean isCheckOrderLimit(double perOrderCount) {
        return isCheckOrderLimit(detailStandardModel == null ? 0L : detailStandardModel.getGoodsId(), perOrderCount);
    }

    private boolean isCheckOrderLimit(long currentGoodsId, double perOrderCount) {
        return isCheckOrderLimit(findCurrentCartModel(currentGoodsId), perOrderCount);
    }

    private boolean isCheckOrderLimit(CartProductModel currentCartModel, double perOrderCount) {
        // This returns false before any lookup when there is no level product id, so the lookups
        // below run only when one is set.
        if (getLevelProductId() <= 0) {
            return false;
        }
        LevelProductModel levelProductModel = SqliteProductManager.getInstance().getLevelProductMap().get(detailStandardModel.getGoodsId());
        return OrderLimitHelper.isCheckOrderLimit(orderLimitProvider, levelProductModel, currentCartModel, perOrderCount);
    }

    private CartProductModel findCurrentCartModel(long currentGoodsId) {
        // Ids of 0 or below never match anything, and callers pass 0 when no goods is selected.
        if (currentGoodsId <= 0) {
            return null;
        }

        List<CartProductModel> currentOrders = ShopCartManager.getInstance().getNewProductList();
        if (currentOrders != null) {
            for (CartProductModel temp : currentOrders) {
                if (temp != null && temp.getProductModel() != null && temp.getProductModel().getGoodsId() == currentGoodsId) {
                    return temp;
                }
            }
        }

        ProductModel productModel = SqliteProductManager.getInstance().findProduct(currentGoodsId);
        if (productModel == null) {
            return null;
        }

        // When the goods is not among the new items, the catalogue product is wrapped so that
        // limit checks can still see it before it is added. Unknown ids return null.
        return new CartProductModel(0, productModel);
    }

    /**
     * This looks in the new items first, then in the placed order items, matched by the order
     * product's goods id. It returns an empty string when neither list has the goods.
     */
    private String getGoodsNameFromCart(long goodsId) {
        List<CartProductModel> currentOrders = ShopCartManager.getInstance().getNewProductList();
        if (currentOrders != null) {
            for (CartProductModel temp : currentOrders) {
                if (temp != null && temp.getGoodsId() == goodsId) {
                    return temp.getGoodsName();
                }
            }
        }

        currentOrders = ShopCartManager.getInstance().getOrderProductList();
        if (currentOrders != null) {
            for (CartProductModel temp : currentOrders) {
                if (temp != null && temp.getOrderProductModel() != null && temp.getOrderProductModel().getGoodsId() == goodsId) {
                    return temp.getGoodsName();
                }
            }
        }
        return "";
    }

    private void showOrderLimitTip(String msg) {
        DialogUtils.showOrderLimitDialog(this, msg);
    }

    /**
     * 获取新增实际
     *
     * @return 返回新增加的菜品数量
     */
    private static double getNewCount(boolean isIncludePreOrderData) {
        double newCount = ShopCartManager.getInstance().getNewProductCount();
        if (isIncludePreOrderData) {
            List<CartProductModel> cartProductViews = ShopCartManager.getInstance().getOrderProductNoExtList();
            if (cartProductViews != null && !cartProductViews.isEmpty()) {
                for (CartProductModel cartProductView : cartProductViews) {
                    if (cartProductView != null) {
                        OrderProductModel orderProductModel = cartProductView.getOrderProductModel();
                        // Deleted items and items with a standard model are never counted. A
                        // placed item counts only if it cannot be printed, or if it can be printed
                        // but the dish is not confirmed yet. For example, 2 new items plus an
                        // unconfirmed placed item of count 3 gives 5.
                        if (orderProductModel != null && !orderProductModel.isDelete()) {
                            if (orderProductModel.standardModel == null) {
                                if (!orderProductModel.isCanPrint()) {
                                    newCount += cartProductView.getCount();
                                } else if (!orderProductModel.isDishConfirm()) {
                                    newCount += cartProductView.getCount();
                                }
                            }
                        }
                    }
                }
            }
        }
        return newCount;
    }

    private void showCustomerLogin() {
        DialogUtils.showMemberLoginDialog(this, new MemberLoginDialog.MemberLoginActionCallBack() {

            @Override
            public void loginSuccess(MemberInfoModel model) {
                // The member is kept before saveMemberInfo runs, and both happen only on a
                // successful login.
                mCustomerModel = model;
                saveMemberInfo();
            }
        });
    }

    private void checkPwd() {
        // This is the same double-tap guard for placing orders. The dismiss path also closes the
        // dialog held by ActivityManager before re-enabling the action.
        setCartActionEnabled(false);
        if (PadCommonUtil.needCheckPsw(LMAppConfig.getServiceModel(), true)) {
            DialogUtils.showVerifyPasswordDialog(this, new VerifyPasswordDialog.VritifyPasswordCallBack() {

                @Override
                public void success() {
                    placeOrder();
                }

                @Override
                public void dimiss() {
                    ActivityManager.getInstance().dismissDialog();
                    setCartActionEnabled(true);
                }
            });
        } else {
            placeOrder();
        }
    }

    /**
     * 显示备注对话框
     * <ul>
     * <li>正单备注："01"</li>
     * <li>预结单备注："12"</li>
     * </ul>
     * selectdRemark 已选备注
     */
    private void showRemarkDialog(final String remarkType, String selectdRemark) {
        DialogUtils.showRemarkDialog(ActivityManager.getInstance().getCurrentActivity(), remarkType, selectdRemark,
                new SelectRemarkDialog.RemarkListener() {

                    @Override
                    public void remarkLinster(String remark) {
                        // Type "01" only keeps the remark on this screen and shows it in the
                        // label. Type "12" also stores it under "notify_remark" and sends it at
                        // once, using order number 0 when there is no order. Any other type is
                        // ignored.
                        switch (remarkType) {
                            case "01":
                                orderRemark = remark;
                                if (!StringUtils.isEmpty(remark)) {
                                    remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu_b_1) + orderRemark);
                                } else {
                                    remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu));
                                }
                                break;

                            case "12":
                                SharedPreferencesUtil.put("notify_remark", remark);
                                showProgress();
                                // 发送备注给厨房
                                DataManager.getInstance().sendBackTicketNotifyMsg(mDeskModel,
                                        mOrderModel == null ? 0 : mOrderModel.getOrderNo(), remark, new OnDataListener() {

                                            @Override
                                            public void callBack(HttpStatus response) {
                                                dismissProgress();
                                                if (!response.success) {
                                                    AppInfoUtils.toast(response.msg);
                                                } else {
                                                    AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
                                                }
                                            }
                                        });
                                break;
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * 设置底部购物车
     */
    private void updateBottomCartUI() {
        double orderCount = ShopCartManager.getInstance().getOrderCount();
        double newCount = ShopCartManager.getInstance().getNewProductCount();
        final String ONLY ="•••";
        String displayRes = ONLY;

        // Counts under 100 keep their formatted value. Counts from 100 to 999 are cut to a whole
        // number, so 150.7 shows "150". Anything above 999 shows the dot marker instead of a
        // number.
        if (orderCount < 100) {
            displayRes = StringHelp.formatDoubleCount(orderCount);
        } else if (orderCount <= 999) {
            displayRes = (long) orderCount + "";
        }


        String newCountDisplay = ONLY;
        if (newCount < 100) {
            newCountDisplay = StringHelp.formatDoubleCount(newCount);
        } else if (newCount <= 999) {
            newCountDisplay = (long) newCount + "";
        }
        boolean IS_ORDERED = (orderCount > 0);
        ShopCartManager shopCartMng = ShopCartManager.getInstance();


        // The visibility set here is set again in the branches below and may still be hidden by
        // the config at the end.
        if (!IS_ORDERED) {
            payAmtTv.setVisibility(View.INVISIBLE);
            totalAmtTv.setVisibility(View.INVISIBLE);
        } else {
            payAmtTv.setVisibility(View.VISIBLE);
            totalAmtTv.setVisibility(View.VISIBLE);

            updateBottomAmt(shopCartMng);
        }
        if (IS_ORDERED) {
            payAmtTv.setVisibility(View.VISIBLE);
            totalAmtTv.setVisibility(View.VISIBLE);
            tv_car_product_count.setVisibility(View.VISIBLE);
            // With no new items the label becomes settlement. It becomes NOT_ORDERED instead when
            // the new UI lacks pay permission, and handleCartClick ignores taps on that label.
            if (newCount == 0) {//已下单未加菜
                if (isJpNoPayPermission()) {
                    tv_shop_car_des.setText(CartBottomStatus.NOT_ORDERED.getStatus());
                } else {
                    tv_shop_car_des.setText(I18nUtils.getString(R.string.settlement));
                }

                tv_car_product_count.setText(displayRes);

                updateBottomAmt(shopCartMng);
            } else {//已下单已加菜
                tv_shop_car_des.setText(I18nUtils.getString(R.string.jia_cai));
                tv_car_product_count.setText(newCountDisplay);

                // Once new items exist, the amounts cover only the new items, not the whole order.
                payAmtTv.setText(StringHelp.formatSymbolMoneyFen(shopCartMng.getNewDisAmt()));
                totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getNewAmt()));
            }
        } else {
            if (newCount == 0) {//未下单未加菜
                tv_car_product_count.setVisibility(View.GONE);
                payAmtTv.setVisibility(View.INVISIBLE);
                totalAmtTv.setVisibility(View.INVISIBLE);

                tv_shop_car_des.setText(I18nUtils.getString(R.string.qing_xuan_ze_cai_pin));
            } else {//未下单已加菜

                payAmtTv.setVisibility(View.VISIBLE);
                totalAmtTv.setVisibility(View.VISIBLE);

                updateBottomAmt(shopCartMng);
                tv_car_product_count.setVisibility(View.VISIBLE);
                tv_shop_car_des.setText(I18nUtils.getString(R.string.order));
                tv_car_product_count.setText(newCountDisplay);
            }
        }

        // This runs after every branch above. When the config hides the cart total, it overrides
        // whatever visibility those branches set, so it must stay last.
        applyBottomCartTotalPriceVisibility();
        // The collapsed badge shows the new count while anything is unsent, and the ordered count
        // otherwise.
        updateJpCartCollapsedCount(newCount > 0 ? newCountDisplay : displayRes);
        refreshJpCartPanel();
        updateCartActionAddAnim();

    }

    private void applyBottomCartTotalPriceVisibility() {
        if (SSAppConfig.getDisplayConfig().showCartTotalPrice) {
            return;
        }
        if (payAmtTv != null) {
            payAmtTv.setVisibility(View.INVISIBLE);
        }
        if (totalAmtTv != null) {
            totalAmtTv.setVisibility(View.INVISIBLE);
        }
    }

    private void updateBottomAmt(ShopCartManager shopCartMng) {
        // Without a server discount result, the local cart totals are shown. With one, the pay
        // amount is the should-pay value and the total is need-pay plus extra tax.
        if (orderDisCalcRspData == null) {
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(shopCartMng.getTotalTotalDisAmtDisAmt()));
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getTotalAmt()));
        } else {
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getShouldPayAmt()));
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getNeedPayAmt() + orderDisCalcRspData.getTotalExtraTax()));
        }
    }

    private void updateCartActionAddAnim() {
        if (!isJpSideCartMode()) {
            return;
        }
        // A collapsed side cart never animates. When expanded, the add animation runs only while
        // unsent items exist.
        if (jpCartCollapsed) {
            jpSideCartController.stopPrimaryActionAnim();
            return;
        }
        boolean showAddAnim = ShopCartManager.getInstance().getNewProductCount() > 0;
        jpSideCartController.updatePrimaryActionAnim(showAddAnim);
    }

    private boolean isJpNoPayPermission() {
        if (!SettingConst.IS_NEW_UI) {
            return false;
        }
        // This also refreshes canPayOrder as a side effect. The same permission code is checked
        // again during checkout.
        canPayOrder = AppPermissionHelps.actionCheckPermission("501117");
        return !canPayOrder;
    }
}
