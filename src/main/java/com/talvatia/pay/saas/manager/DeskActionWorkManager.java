/*
 * Holds one shared desk session: the selected cashier or mechanic, the current desk and its area,
 * and the host activity used for dialogs. From that state it decides who counts as the ordering or
 * opening cashier, falling back to the order, the saved per-desk value, or the logged-in user. It
 * builds minimum-spend and service-fee lines on an order, caches them on the order, and can send
 * them to the server through DataManager. It also runs pre-payment checks, auto-confirms pay-first
 * orders, and keeps per-desk opening cashier ids and cart snapshots in MMKV keyed by the desk term
 * id.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderProductConfirmDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.SaveModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 对于 买单 开台 轻餐饮等有特殊处理地方，都在这里处理
 */
public class DeskActionWorkManager {

    /**
     * Cart snapshots are stored under this prefix plus the desk term id, so term id 12 uses the
     * key "cart_12". Opening cashier ids use the bare term id, so the two never collide.
     */
    public static final String KEY_CART_PRODUCT_PRE = "cart_";
    private String TAG = "DeskActionWorkManager";
    /**
     * Created eagerly and shared by every caller, so all fields below describe a single desk
     * session at a time.
     */
    private static DeskActionWorkManager instance = new DeskActionWorkManager();
    /**
     * Used as the context for the dialogs in isCanPay and showConfirmDishDialog. exitDesk nulls
     * it, so setBaseActivity must be called again before those dialogs are shown.
     */
    private BaseActivity baseActivity;

    public static DeskActionWorkManager getInstance() {
        return instance;
    }
    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    private DeskInfoModel deskInfoModel;
    private CashierInfoModel cashierInfoModel;//当前选中收银信息
    private CashierInfoModel currentCashierInfoModel;
    private DeskAreaModel deskAreaModel;

    public CashierInfoModel getCurrentCashierInfoModel() {
        return currentCashierInfoModel;
    }

    /**
     * The area is looked up in the local SQLite store by the desk's area id. Passing null clears
     * both fields, so a stale area never outlives its desk.
     */
    public void setDeskInfoModel(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;
        if (deskInfoModel != null) {
            deskAreaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
        } else {
            deskAreaModel = null;
        }
    }

    public DeskAreaModel getDeskAreaModel(){
        return deskAreaModel;
    }

    public MechanicModel getMechanicModel() {
        return mechanicModel;
    }

    public void setMechanicModel(MechanicModel mechanicModel) {
        this.mechanicModel = mechanicModel;
    }

    private MechanicModel mechanicModel;//点菜技师

    public CashierInfoModel getCashierInfoModel() {
        return cashierInfoModel;
    }


    public void setCashierInfoModel(CashierInfoModel cashierInfoModel) {
        this.cashierInfoModel = cashierInfoModel;
    }

    /**
     * 返回与当前选中收银员关联的商户信息
     * @return
     */
    public UserModel getCashierUserModel() {
        // Starts from the logged-in merchant and switches only when a cashier is selected and that
        // cashier carries its own user model.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (cashierInfoModel != null && cashierInfoModel.getUserModel() != null) {
            userModel = cashierInfoModel.getUserModel();
        }
        return userModel;
    }



    /**
     * 点菜收银员id
     */
    public String getDishCashierId() {
        return getDishCashierId(null);
    }
    /**
     * Priority is the selected cashier, then the selected mechanic, then the order's opening
     * cashier. The result is null when nothing is selected and no order is given.
     */
    public String getDishCashierId(OrderModel orderModel) {
        if (cashierInfoModel != null) {
            return cashierInfoModel.getCashierId();
        } else if (mechanicModel != null) {
            return mechanicModel.getMechanicId();
        } else {
            return orderModel == null ? null : orderModel.getOpenCashierId();
        }
    }
    /**
     * 当前商品的技师销售提成，该方法用在商品配置中自动带上收银提成或者技师提成
     *
     * @return
     */
    public String getGoosCommission() {
        // Uses the selected cashier's commission, else the logged-in user's. A selected mechanic
        // is not consulted here, unlike in cartListUpdateCashierInfo.
        String goodsCommission;
        if (cashierInfoModel != null) {
            goodsCommission = cashierInfoModel.getEmployeeCommission();
        } else {
            goodsCommission = LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
        }
        return goodsCommission;
    }

    /**
     * 获取开台人名称，优先取选中收银员与技师，其次取保存对象中的收银员，最终才取登录收银员
     * @param orderModel
     * @param selectDeskInfo
     * @return
     */
    public String getTableCashierName(OrderModel orderModel, DeskInfoModel selectDeskInfo) {
        // The first three branches match getDishCashierId's priority. When nothing is selected,
        // the order's opening cashier is tried before the desk's, and the login name is the last
        // resort.
        if (cashierInfoModel != null) {
            return cashierInfoModel.getCashierName();
        } else if (mechanicModel != null) {
            return mechanicModel.getUserName();
            //优先从存储的orderModel取开台收银员名称
        }else if (orderModel !=null && !TextUtils.isEmpty(orderModel.getOpenCashierId())) {
            return getDishCashierName(orderModel.getOpenCashierId());
        }else if(selectDeskInfo!=null && !TextUtils.isEmpty(selectDeskInfo.getOpenCashierId())){
            return getDishCashierName(selectDeskInfo.getOpenCashierId());
        } else {
            return LoginCtrl.getInstance().getUserModel().getLoginName();
        }
    }

    /**
     * 查询点菜员名称
     * @param cashierId
     * @return
     */
    public String getDishCashierName(String cashierId) {
        // A null or empty id yields "". An id that matches neither a cashier nor a mechanic is
        // returned unchanged, so an unknown "C9" displays as "C9".
        if (TextUtils.isEmpty(cashierId)) {
            return "";
        }
        String dishCashierName = cashierId;
        CashierInfoModel cashierInfoById = DataManager.getInstance().getCashierInfoById(cashierId);
        if (cashierInfoById != null) {
            dishCashierName = cashierInfoById.getCashierName();
        } else {
            MechanicModel mechanicModelById = DataManager.getInstance().getMechanicModelById(cashierId);
            if (mechanicModelById != null) {
                dishCashierName = mechanicModelById.getUserName();
            }
        }
        return dishCashierName;
    }

    /**
     * 将收银信息更新到选中点菜信息中
     */
    public void cartListUpdateCashierInfo(List<CartProductModel> cartProductModels) {
        // Login values are the default and a selected cashier overrides them. The mechanic is
        // checked last, so when both are selected the mechanic wins, the reverse of
        // getDishCashierId.
        String dishCashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        String goodsCommission = LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
        if (cashierInfoModel != null) {
            dishCashierId = cashierInfoModel.getCashierId();
            goodsCommission = cashierInfoModel.getEmployeeCommission();
        }
        if (mechanicModel != null) {
            dishCashierId = mechanicModel.getMechanicId();
            // The mechanic's sales commission is turned into text by string concatenation to fit
            // the string commission field.
            goodsCommission = mechanicModel.getSalesCommission() + "";
        }
        // Every item is overwritten in place, including items that already had a cashier assigned.
        for (CartProductModel cartProduct : cartProductModels) {
            cartProduct.setDishCashierId(dishCashierId);
            cartProduct.setGoodsEmployeeCommission(goodsCommission);//更新技师销售提成参数
        }
    }

    /**
     * 退出选中收银员
     */
    public void resetCashier(){
        // Clearing both makes the getters fall back to the order, the saved value, or the login
        // user.
        this.cashierInfoModel = null;
        this.mechanicModel = null;
    }


    /**
     * 是否可以支付结账
     *
     * @param orderModel
     * @return
     */
    public boolean isCanPay(OrderModel orderModel, DeskInfoModel deskInfoModel) {
        // Checks run in a fixed order and only the first failing one shows a dialog. The order is
        // unconfirmed dishes, then unpaid mini-app lines, then unweighed items. With no order
        // there is nothing to pay, so the result is false.
        if (orderModel == null) {
            //无订单不校验
            return false;
        } else if (orderModel != null && orderModel.hasNotConfirmDish()) {
            DialogUtils.showWarnDialog(baseActivity,
                    I18nUtils.getString(R.string.dang_qian_ding_dan_you)+orderModel.getNotConfirmDishCount()+I18nUtils.getString(R.string.cai_pin_wei_bei_que_ren_dshi_fou_qu_que_ren_j),
                    (dialog, which) -> {
                dialog.dismiss();
                // Opens only if DeskStateManager still reports at least one unconfirmed dish once
                // the dialog is closed.
                showConfirmDishDialog();
            });
            return false;
        } else if (!orderModel.getWxAppNotPayDetailList().isEmpty()) {
            DialogUtils.showWarnDialog(baseActivity,
                    I18nUtils.getString(R.string.dang_qian_ding_dan_you_1)
                            + orderModel.getWxAppNotPayDetailList().size()
                            + I18nUtils.getString(R.string.ge_cai_pin_wei_zhi_fu_que_ren_dshi_fou_qu_shan_chu_j)
                    , (dialog, which) -> {
                dialog.dismiss();
                // The deletion is asynchronous and only toasts its status. isCanPay has already
                // returned false, so payment must be retried after the lines are gone.
                DataManager.getInstance().orderDeleteProductListNoVerify(orderModel, orderModel.getWxAppNotPayDetailList(), status -> {
                    AppInfoUtils.toast(status.msg);
                });
            });
            return false;
        } else if (orderModel.getNoWeightCount() > 0) {
            // Information only: the user must weigh the items and then try to pay again.
            DialogUtils.showAlert(baseActivity,
                    I18nUtils.getString(R.string.zhuo_tai_zhong_you)+orderModel.getNoWeightCount()+I18nUtils.getString(R.string.ge_wei_cheng_zhong_que_ren_shang_pin_dqing_que_ren_hou_jie_zhang),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
            return false;
        }
        return true;
    }

    public void showConfirmDishDialog() {
        // Nothing to confirm, so no dialog is opened.
        if (DeskStateManager.getInstance().getNoConfirmCount() < 1) {
            return;
        }
        new OrderProductConfirmDialog(baseActivity).show();
    }

    /**
     * 获取【服务费计算】
     *
     * @param orderModel
     * @param deskInfoModel
     */
    public long getServicePrice(OrderModel orderModel, DeskInfoModel deskInfoModel) {
        // Returns the amount cached on the order by refreshServiceFeeModel, or 0 after
        // deleteOrderServiceFee. Nothing is computed here, so the value is only as fresh as the
        // last servicePriceAddOrUpdate call.
        return orderModel.serviceFree;
    }
    /**
     * 【服务费计算】
     *
     * @param orderModel
     * @param deskInfoModel
     */
    public List<OrderParams.ProductParam> servicePriceAddOrUpdate(OrderModel orderModel, DeskInfoModel deskInfoModel, OnDataListener<OrderModel> listener) {
       // Syncs to the server by default.
       return servicePriceAddOrUpdate(orderModel,deskInfoModel,listener,true);
    }

    /**
     * 【服务费计算】
     *
     * @param orderModel
     * @param deskInfoModel
     * @param listener
     * @param isSync        是否同步服务器数据
     */
    public List<OrderParams.ProductParam> servicePriceAddOrUpdate(OrderModel orderModel, DeskInfoModel deskInfoModel, OnDataListener<OrderModel> listener, boolean isSync) {
        // With isSync false the caller runs silently, so the failure is neither logged nor
        // toasted.
        if (orderModel == null) {
            //订单为空了
            String msg = "处理失败，请重新打开桌台再试,订单为空了";
            if (isSync) {
                XLog.d(msg);
                AppInfoUtils.toast(I18nUtils.getString(R.string.chu_li_shi_bai_dqing_zhong_xin_da_kai_zhuo_tai_zai_shi));
            }
            return null;
        }
        // An order without dishes returns early and leaves the cached minimum-spend and
        // service-fee lines as they are.
        if (orderModel.getDetailList().isEmpty()) {
            //没点菜
            return null;
        }
        OrderAddProductParams params = new OrderAddProductParams();
        params.setOrderNo(orderModel.getOrderNo());
        params.setThirdOrderNo(orderModel.getThirdOrderNo());
        params.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        params.setTableTermName(orderModel.getTableTermName());
        //处理最低消费，最低消费模型为对应临时商品
        OrderParams.ProductParam productParam = refreshMinFeeModel(orderModel);
        if (productParam != null) {
            params.detailList.add(productParam);
        }

        ProductModel deskServiceModel = SqliteProductManager.getInstance().getDeskServiceModel();

        //子桌台的服务费从主桌台找
        if (deskServiceModel != null && deskInfoModel.isChildDeskModel()) {
            deskInfoModel = DeskStateManager.getInstance().getDeskInfoModel(deskInfoModel.getParentTermId());
        }
        // "01" is the service-fee type. The charge list is read only when a desk service product
        // exists, and a null list makes the callee clear the cached fee.
        productParam = refreshServiceFeeModel("01", orderModel, deskServiceModel, deskServiceModel == null ? null : deskInfoModel.getServiceChargeList());
        if (productParam != null) {
            params.detailList.add(productParam);
        }
        // Null means neither line changed. Otherwise the changed lines are returned even without
        // syncing, so callers can use the new amounts locally.
        if (params.detailList.isEmpty()) {
            return null;
        } else if (isSync) {
            //走到这里，则说明有需要变更的商品
            DataManager.getInstance().orderAddFeeProducts(deskInfoModel, orderModel, params, listener);
        }

        //处理服务费与最低消费商品
        return params.detailList;
    }

    /**
     * 处理并返回最低消费模型
     *
     * @param orderModel
     * @return
     */
    private OrderParams.ProductParam refreshMinFeeModel(OrderModel orderModel) {
        // The shortfall below the minimum spend is clamped to zero. An existing filler line is
        // therefore repriced to 0 rather than removed once the spend is reached.
        long minPayAmt = DeskStateManager.getInstance().getMinPayDetailInfo(orderModel);
        if (minPayAmt < 0) {
            minPayAmt = 0;
        }
        OrderProductModel minFeeModel = orderModel.minFeeModel;
        if (minPayAmt > 0 || minFeeModel != null) {
            // The cached line already carries this amount, so there is nothing to send. For
            // example, a shortfall of 3000 against a line priced 3000 returns null.
            if (minFeeModel != null && orderModel.minFeeModel.getGoodsPrice() == minPayAmt) {
                return null;
            }
            if (minFeeModel == null) {
                // The filler line is built on the store's temporary product. Without one, the
                // shortfall is logged and no line is added.
                ProductModel model = SqliteProductManager.getInstance().findTempProduct();
                if (model == null) {
                    XLog.d("最低消费金额添加异常，门店未开启临时商品");
                    return null;
                }
                minFeeModel = new OrderProductModel();
                minFeeModel.setGoodsId(model.getId());
                minFeeModel.setGoodsName("不足低消部分");
                minFeeModel.setGoodsNumber(1.0);
                minFeeModel.setDishCashierId(orderModel.getCashierId());
                minFeeModel.setDishPayState("0");
                minFeeModel.setDishHasFinish("0");
                minFeeModel.setDishState("1");
                minFeeModel.setDetailType("CUS_MINCOST");
                minFeeModel.setDishConfirm(true);
            }
            // Every price field takes the shortfall, and a cashier discount of 100 means no
            // discount. The model's own total and refresh methods then run.
            minFeeModel.setGoodsMemberPrice(minPayAmt);
            minFeeModel.setGoodsPayAmt(minPayAmt);
            minFeeModel.setGoodsPrice(minPayAmt);
            minFeeModel.setCashierDisPrice(minPayAmt);
            minFeeModel.setCashierDiscount(100.0);
            minFeeModel.caleTotalGoodsAmt();
            minFeeModel.updateData();
            // Stored back on the order so the next call compares against this amount.
            orderModel.minFeeModel = minFeeModel;
            OrderParams.ProductParam productParam = CartHelps.cartProductToParam(minFeeModel);
            productParam.goodsName = minFeeModel.getGoodsName();
            return productParam;
        }
        return null;
    }

    /**
     * 刷新服务费商品模型
     *
     * @param serviceCharges
     * @return
     */
    public OrderParams.ProductParam refreshServiceFeeModel(String serviceFeeType, OrderModel orderModel, @Nullable ProductModel deskServiceModel, @Nullable List<ServiceChargeModel> serviceCharges) {
        // Only type "01" reuses the order's cached line. Other types always build a fresh line and
        // never cache it on the order.
        OrderProductModel productModel = "01".equals(serviceFeeType) ? orderModel.serviceFreeModel : null;
        //固定金额不可重新计算了
        if(productModel!=null && productModel.isFixedFeeType()){
            return null;
        }

        // Without a service product or any charge rule, the cached fee is cleared so it no longer
        // applies.
        if (deskServiceModel == null || serviceCharges == null || serviceCharges.isEmpty()) {
            deleteOrderServiceFee(serviceFeeType, orderModel);
            return null;
        }
        ServiceChargeModel serviceChargeModel = null;

        List<String> holidays = LoginCtrl.getInstance().getUserModel().getHolidays();
        // The loop does not break, so the last rule that is currently supported and has the
        // requested fee type wins.
        for (ServiceChargeModel serviceCharge : serviceCharges) {
            if (!PromotionHelp.isServiceChargeSupport(serviceCharge, holidays)) {
                continue;
            }
            if (!serviceFeeType.equals(serviceCharge.getFeeType())) {
                continue;
            }
            serviceChargeModel = serviceCharge;
        }
        if (serviceChargeModel == null) {
            deleteOrderServiceFee(serviceFeeType, orderModel);
            return null;
        }
        List<OrderProductModel> serviceChargeProductModels;
        // Copied so the filler line can join the base without changing the order's detail list.
        // The minimum-spend filler is therefore charged service too.
        List<OrderProductModel> allProducts = new ArrayList<>(orderModel.getDetailList());
        if(orderModel.minFeeModel!=null){
            allProducts.add(orderModel.minFeeModel);
        }
                //服务费适用商品
        serviceChargeProductModels = new ArrayList<>(allProducts.size());

        long productPayTotalAmt = 0;
        long productTotalDisAmt = 0;
        long constTotalAmt = 0;

        // Decides whether isUseProductList matches by product category or by product id.
        boolean refundEnable = serviceChargeModel.isProductTypeMode();
        for (OrderProductModel productModel0 : allProducts) {
            //未确认或不可结账的情况下不可用
            if ("0".equals(productModel0.getDishState()) || !productModel0.isDishConfirm()) {
                continue;
            }
            //当前商品是服务费对应的产品时，跳过
            if (deskServiceModel.getGoodsId() == productModel0.getGoodsId()) {
                // Skips the fee line itself so the service fee is never charged on itself.
                continue;
            }
            // Sums every eligible dish before scope filtering. It is compared with the minimum
            // spend below, not used as the fee base.
            constTotalAmt += productModel0.getTotalCashierAmt();
            if (!isUseProductList(refundEnable, serviceChargeModel, productModel0)) {
                continue;
            }
            // The first total uses the original amounts and the second the amounts after cashier
            // discount. The rule's before-amount flag picks which one becomes the base.
            productPayTotalAmt += productModel0.getTotalAmt();
            productTotalDisAmt += productModel0.getTotalCashierAmt();
            serviceChargeProductModels.add(productModel0);
        }

        //type=BEFOURAMT 等于商品开始收费，则是收费商品的金额，否则是收费商品在优惠后的金额

        long totalPayAmt = serviceChargeModel.isBefourAmt() ? productPayTotalAmt : productTotalDisAmt;
        // Looks up the desk's configured minimum spend by table id, which is distinct from the
        // shortfall used in refreshMinFeeModel.
        long minPayDetailInfo =  DeskStateManager.getInstance().getMinPayAmt(orderModel.getTableTalvatiaId());
        // 所有的消费商品都得大于最低消费，才能按扣除最低消费后的金额计算服务费
        if(constTotalAmt<minPayDetailInfo && !"01".equals(serviceChargeModel.getGoodsScope())){
            // For example, a spend of 8000 against a minimum of 10000 under scope "00" makes the
            // base 10000. Scope "01" keeps the filtered product total.
            totalPayAmt = minPayDetailInfo;
        }

        // An existing line's fee discount is a percentage applied with 4-decimal HALF_UP division
        // and then truncated. With "80" and a price of 1000 the result is 0.8000 × 1000 = 800.
        long price = AmtHelps.preAmt(totalPayAmt, serviceChargeModel.getChargeScale()).longValue();
        if(productModel!=null && !TextUtils.isEmpty(productModel.getFeeDiscountAmt())){
            Double p = Double.parseDouble(productModel.getFeeDiscountAmt());
            price = BigDecimal.valueOf(p)
                    .divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(price)).longValue();
        }
        // A brand-new line compares against 0, so a computed price of 0 also returns here without
        // creating anything.
        long orgPrice = productModel==null?0:productModel.getGoodsPrice();
        if (price == orgPrice) {
            XLog.d("【计算服务费】费用相同，不用处理");
            return null;
        }
        XLog.d("【计算服务费】" + serviceChargeModel.getServiceChargeName() + " serviceId=" + serviceChargeModel.getServiceId() + " feeType=" + serviceChargeModel.getFeeType() + " productTotalAmt=" + productPayTotalAmt + " productTotalDisAmt=" + productTotalDisAmt
                + " 离线重新计算新的服务费=" + price + " totalAmt=" + totalPayAmt + "服务费可用商品列表=" + serviceChargeProductModels);
        // An existing line whose recalculated price drops to zero or below is removed from the
        // order cache.
        if (price <= 0) {
            //无金额减服务费商品
            deleteOrderServiceFee(serviceFeeType, orderModel);
            return null;
        }

        //处理服务费
        String isFixedPriceGoodsStr = "0";

        String serviceChargeName;
        String feeTypeName;
        // Type "02" is labelled as tax. Every other type, including "01", is labelled as a service
        // fee.
        switch (serviceFeeType) {
            case "02":
                serviceChargeName = "税费";
                feeTypeName = "CUS_TAXFEE";
                break;
            default:
                serviceChargeName = "服务费";
                feeTypeName = "CUS_SERFEE";
        }
        // A rule that disallows discounts ("00") marks the line as fixed price "1", otherwise "0".
        if ("00".equals(serviceChargeModel.getAllowDiscount())){
            isFixedPriceGoodsStr = "1";
        }
        // The charge scale is parsed as a double, formatted by StringHelp, and appended in
        // parentheses with a percent sign.
        serviceChargeName += "(" + StringHelp.formatDoubleCount(Double.valueOf(serviceChargeModel.getChargeScale())) + "%)";

        // A new line starts from the desk service product with fee discount "100", so the scaling
        // step above leaves its price unchanged on later recalculations.
        if (productModel == null) {
            productModel = OrderUtils.productToOrderProductModel(null, deskServiceModel);
            productModel.setGoodsNumber(1.0);
            productModel.setDetailType(feeTypeName);
            productModel.setDishCashierId(orderModel.getCashierId());
            productModel.setDishPayState("0");
            productModel.setDishHasFinish("0");
            productModel.setDishState("1");
            productModel.setFeeDiscountType(0);
            productModel.setFeeDiscountAmt("100");
        }
        //是否按价格或按折扣，0：不，1：是
        productModel.setGoodsName(serviceChargeName);
        productModel.setIsFixedPriceGoods(isFixedPriceGoodsStr);
        productModel.setGoodsMemberPrice(price);
        productModel.setGoodsPayAmt(price);
        productModel.setGoodsPrice(price);
        productModel.setCashierDisPrice(price);
        productModel.setCashierDiscount(100.0);

        // For type "01" the model and the amount are updated together, mirroring
        // deleteOrderServiceFee, so getServicePrice stays in step with the line.
        if ("01".equals(serviceFeeType)) {
            orderModel.serviceFreeModel = productModel;
            orderModel.serviceFree = price;
        }
        // The goods name is copied explicitly onto the request parameter after the conversion.
        OrderParams.ProductParam productParam = CartHelps.cartProductToParam(productModel);
        productParam.goodsName = productModel.getGoodsName();
        return productParam;
    }

    private static void deleteOrderServiceFee(String serviceFeeType, OrderModel orderModel) {
        // Only the service-fee type is cached on the order, so other types have nothing to clear.
        if ("01".equals(serviceFeeType)){
            orderModel.serviceFreeModel = null;
            orderModel.serviceFree = 0L;
        }
    }

    /**
     * 是否适用于商品列表
     *
     * @param refundEnable
     * @param serviceCharge
     * @param op
     * @return True: true 表示可以参与计算
     */
    private boolean isUseProductList(boolean refundEnable, ServiceChargeModel serviceCharge, OrderProductModel op) {
        // Scope "00" counts every product, "01" counts only the listed products or categories, and
        // "02" excludes them. Any other scope value falls through to true.
        boolean isBizIn = "01".equals(serviceCharge.getGoodsScope());
        boolean isOut = "02".equals(serviceCharge.getGoodsScope());

        //处理黑名单商品
        if (isBizIn && serviceCharge.isHasBlackGoods() && serviceCharge.getChargeBlackGoodsList().contains(op.getGoodsId())) {
            return false;
        }
        if ("00".equals(serviceCharge.getGoodsScope())) {
            //全局计算
            return true;
        }
        List<Long> blackProductList = serviceCharge.getChargeBlackGoodsList();
        if (refundEnable) {
            // Category mode: the product counts under "01" only if one of its bound categories is
            // in the charge list.
            List<Long> productTypeIds = SqliteProductManager.getInstance().getBindProductTypeIdsByProductId(op.getGoodsId());
            if (isBizIn && !ArrayUtils.setContains(productTypeIds, serviceCharge.getChargeTypeList())) {
                //参与计算的商品数组不包含对应商品，则退出不再需要计算
                return false;
            }
            // Under "02", a product in an excluded category still counts when it is on the
            // blacklist, so there the blacklist acts as an exception list.
            if (isOut && ArrayUtils.setContains(productTypeIds, serviceCharge.getChargeTypeList())) {
                //排除的分类中包含对应商品时，仅黑名单中的商品参与计算
                return blackProductList.contains(op.getGoodsId());
            }
        } else {
            // Product mode matches the goods id directly against the charge goods list, including
            // under "01" or excluding under "02".
            if (isBizIn && !ArrayUtils.setContains(serviceCharge.getChargeGoodsList(), op.getGoodsId())) {
                //参与计算的商品数组不包含对应商品，则退出不再需要计算
                return false;
            }

            if (isOut && ArrayUtils.setContains(serviceCharge.getChargeGoodsList(), op.getGoodsId())) {
                //排除的商品数组中包含对应商品，则退出不再需要计算
                return false;
            }
        }
        return true;
    }

    public void deskRevserOpen(DeskInfoModel deskInfoModel, DeskReserveModel deskReserveModel) {
        // Seats come from the reservation's guest count.
        deskInfoModel.setCurSeatNum((long) deskReserveModel.getGuestsNum());
        List<CashierInfoModel> cashierInfoList = DataManager.getInstance().getCashierInfoList();
        CashierInfoModel infoModel = null;
        for (CashierInfoModel model : cashierInfoList) {
            // The reservation's staff id is matched against the known cashiers. No match leaves
            // the opening cashier as "", so getOpenCashierId falls back to the login cashier.
            if (model != null && !TextUtils.isEmpty(model.getCashierId()) && model.getCashierId().equals(deskReserveModel.getReserveUsr())) {//预定员工
                infoModel = model;
                break;
            }
        }
        deskInfoModel.openCashierId = infoModel == null ? "" : infoModel.getCashierId();
        saveOpenCashierId(deskInfoModel);
        ModelMessage<DeskInfoModel> msg = new ModelMessage<>(deskInfoModel);
        msg.what = MessageType.DESK_RESERVE;
        // Broadcast on the event bus so listeners can open the reserved desk.
        EventBusHelp.post(msg);
    }

    public void saveOpenCashierId(DeskInfoModel deskInfoModel) {
        String openCashierId = deskInfoModel.openCashierId;
        if (openCashierId == null) {
            openCashierId = "";
        }
        // A null id is stored as "" under the bare term id, which is the value getOpenCashierId
        // and changeDeskOpenCashierId read back.
        MmkvUtil.put(deskInfoModel.getTermId(), openCashierId);
    }

    /**
     * Resolves the id through three levels: the current cashier, then the id saved for this desk,
     * then the login cashier. An empty saved value counts as absent.
     */
    public String getOpenCashierId(DeskInfoModel deskInfoModel) {
        String openCashierId ;
        //1.优先从当前收银员取开台收银员信息
        if (currentCashierInfoModel != null) {
            openCashierId = currentCashierInfoModel.getCashierId();
        } else {
            //2.当前无收银员信息时，从保存的桌台主键id取开台收银员信息
            String mmkvOpenCashierId = MmkvUtil.get(deskInfoModel.getTermId(), "");
            if (!TextUtils.isEmpty(mmkvOpenCashierId)) {
                openCashierId = mmkvOpenCashierId;
            } else {
                //3.当前保存桌台主键id也无开台收银员信息时，默认取当前登录收银员信息
                openCashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
            }
        }
        return openCashierId;
    }

    public void clearOpenCashierId(DeskInfoModel deskInfoModel) {
        // Writes "" instead of removing the key. Readers treat that the same as absent.
        MmkvUtil.put(deskInfoModel.getTermId(), "");
    }

    public void changeDeskOpenCashierId(DeskInfoModel deskInfoModel, DeskInfoModel moveDeskInfoModel) {
        // When moving a desk, the saved opening cashier follows it and the source is cleared. If
        // nothing was saved, any leftover value on the target is cleared so it does not leak into
        // the moved order.
        String mmkvOpenCashierId = MmkvUtil.get(deskInfoModel.getTermId(), "");
        if (!TextUtils.isEmpty(mmkvOpenCashierId)) {
            //先清空之前桌台的收银信息，再保存到移动桌台上
            clearOpenCashierId(deskInfoModel);
            MmkvUtil.put(moveDeskInfoModel.getTermId(), mmkvOpenCashierId);
        } else {
            //移动桌台无需保存收银信息，清空即可
            clearOpenCashierId(moveDeskInfoModel);
        }
    }

    public void exitDesk() {
        // Clears the current cashier, the area and the activity. The selected cashier, mechanic
        // and desk model are kept until resetCashier or setDeskInfoModel is called.
        XLog.i(TAG + "   exitDesk   ");
        this.currentCashierInfoModel = null;
        this.deskAreaModel = null;
        this.deskAreaModel = null;
        this.baseActivity = null;
    }

    public void payAfterEatConfirmPrint(OrderModel orderModel) {
        // Auto-confirms only orders that are paid entirely up front, have no unpaid mini-app
        // lines, and are not in state "01" from a channel in FyMinApp.
        if (orderModel == null) {
            return;
        }
        if (!orderModel.isAllBefourPay()) {
            return;
        }
        if (orderModel.getWxAppNotPayDetailList().size() > 0)
            return;
        if ("01".equals(orderModel.getOrderState()) && DataConstants.ChannelType.FyMinApp.contains(orderModel.getMealConfirmChannel())) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("payAfterEatConfirmPrint orderNo=" + orderModel.getOrderNo() + " orderModel=" + orderModel.getOrderModel() + " goodsDisAmt=" + orderModel.getGoodsDisAmt() + " totalPayAmt=" + orderModel.getMultiTotalPayAmt());
        // The paid total must cover the discounted goods amount. For example, 5000 paid against
        // 6000 is logged and skipped.
        if (orderModel.getMultiTotalPayAmt() < orderModel.getGoodsDisAmt()) {
            XLog.d(buffer.append(I18nUtils.getString(R.string.n_jin_e_bu_man_zu_i)));
            return;
        }
        List<OrderProductModel> mealConfirmList = orderModel.getDetailList();
        if (mealConfirmList == null || mealConfirmList.size() < 1) {
            XLog.d(buffer.append(I18nUtils.getString(R.string.n_shang_pin_xin_xi_wei_kong_i)));
            return;
        }
        boolean hasConfirm = false;
        // One non-deleted line that is not yet printable is enough to proceed, so the loop stops
        // at the first one.
        for (OrderProductModel model : orderModel.getDetailList()) {
            if (model.isDelete()) {
                continue;
            }
            if (!model.isCanPrint()) {
                hasConfirm = true;
                break;
            }
        }
        if (!hasConfirm) {
            XLog.d(buffer.append(I18nUtils.getString(R.string.n_mei_you_xu_yao_que_ren_de_shang_pin_i)));
            return;
        }
        OrderParams orderParams = new OrderParams();
        orderParams.setOrderModel(orderModel.getOrderModel());
        // The request re-submits the existing order number as a part payment with no extra
        // discount, carrying the order's guest count, memo and table.
        orderParams.setShouldPayAmt(orderModel.getPayAmt());
        orderParams.setVerType("01");
        orderParams.setPartPay("1");
        orderParams.setPreOrder(false);
        orderParams.setHeavy(true);
        orderParams.setTableTermName(orderModel.getDeskName());
        orderParams.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        orderParams.setOrderNo(orderModel.getOrderNo());
        orderParams.setThirdOrderNo(orderModel.getThirdOrderNo());
        orderParams.setGuestsCount(orderModel.getGuestsCount());
        orderParams.setCashierDisAmt(orderModel.getGoodsDisAmt());
        orderParams.setCashierDiscount(100.0);
        orderParams.setNotInDiscountAmt(0L);
        orderParams.setUserMemo(orderModel.getUserMemo());
        // Only the order's confirmed products are copied into the request by CartHelps.
        CartHelps.confirmOrderProductToParams(orderModel, orderParams);
        // Marks the request as requiring the server, with no offline path.
        orderParams.mustOnline = true;
        XLog.d(buffer.append(I18nUtils.getString(R.string.n_fa_qi_zi_dong_que_ren_i)));
        // No listener is passed, so the outcome is not observed here.
        DataManager.getInstance().saasCreateOrder(orderParams, null);
    }


    /**
     * 清除桌台购物车缓存的商品
     *
     * @param deskInfoModel
     */
    public void clearCartProductList(DeskInfoModel deskInfoModel) {
        // Removes the key entirely, so loadCartProductList later finds nothing for this desk.
        if (deskInfoModel == null) {
            return;
        }
        XLog.d("清除桌台购物车缓存的商品:" + deskInfoModel.getTermId());
        MmkvUtil.remove(KEY_CART_PRODUCT_PRE + deskInfoModel.getTermId());
    }

    /**
     * 保存
     *
     * @param deskInfoModel
     */
    public void saveCartProductList(DeskInfoModel deskInfoModel, List<CartProductModel> dishCartProducts) {
        if (deskInfoModel == null) {
            return;
        }
        XLog.d("缓存桌台购物车的商品:" + deskInfoModel.getTermId());
        // A supplied list is saved exactly as given, without filtering.
        if (dishCartProducts != null) {
            MmkvUtil.saveObject(KEY_CART_PRODUCT_PRE + deskInfoModel.getTermId(), new SaveModel(dishCartProducts));
            return;
        }
        // With no list supplied, the cart's new items are snapshotted, skipping items without a
        // product as well as gifted and exchange-buy goods.
        List<CartProductModel> list = new ArrayList<>();
        for (CartProductModel m1 : ShopCartManager.getInstance().getNewProductList()) {
            //过滤赠送商品
            if (m1.getProductModel() == null || m1.getProductModel().isGiftedGoods() || m1.getProductModel().isExchangeBuyGoods()) {
                continue;
            }
            list.add(m1);
        }
        MmkvUtil.saveObject(KEY_CART_PRODUCT_PRE + deskInfoModel.getTermId(), new SaveModel(list));
    }

    /**
     * 加载桌台缓存的购物车商品
     *
     * @param deskInfoModel
     */
    public void loadCartProductList(DeskInfoModel deskInfoModel) {
        if (deskInfoModel == null) {
            return;
        }
        try {
            // Loaded items are added on top of whatever the cart already holds, and the cache is
            // not cleared afterwards. Calling this twice therefore adds the items twice.
            Object obj = MmkvUtil.getObject(KEY_CART_PRODUCT_PRE + deskInfoModel.getTermId());
            XLog.d("加载缓存中的商品到购物车:" + deskInfoModel.getTableNm() + " object :  " + obj);
            if (obj != null) {
                SaveModel saveModel = (SaveModel) obj;
                for (CartProductModel p : saveModel.getModels()) {
                    ShopCartManager.getInstance().addProduct(p, false);
                }
                ShopCartManager.getInstance().reloadNewProductLanguage(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回当前收银员使用的配置，有则返回收银员配置，无则默认为门店配置
     *
     * @return
     */
    public CashierDisConfig getCashierDisConfig() {
        CashierDisConfig config = null;
        // Any failure along the cashier's user and discount chain, such as a missing user model,
        // is swallowed. A null result then falls back to the app-wide configuration.
        if(cashierInfoModel !=null){
            try{
                config = this.cashierInfoModel.getUserModel().getCashierDis().getCashierDisConfig();
            }catch (Exception e){
                //取不到收银员配置时使用门店配置
            }
        }
        return config == null ? SSAppConfig.getCashierDisConfig() : config;
    }
}
