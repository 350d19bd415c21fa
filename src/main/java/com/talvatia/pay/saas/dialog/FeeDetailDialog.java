/*
 * Shows a breakdown dialog for one order's service fee, a tax, or the shortfall below a table's
 * minimum spend. Each mode splits the order's products into those that count toward the fee and
 * those that do not, sums their amounts in fen, and lists them. It also builds a highlighted
 * description of the rule and result. Callers set the mode with setFeeType and optionally
 * setTaxInfo before show(). show() then runs one parse method, which fills the shared useAmt,
 * unUseAmt, useStr and unUseStr fields before a render step writes them into the views found in
 * onCreate.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeeDetailDialog extends BaseDialog {

    /**
     * Source of the product lines, table id, minimum-spend line and serviceFree amount read by
     * every mode.
     */
    private final OrderModel orderModel;
    private final Context mContext;
    private TextView orderAmtTv;
    private TextView feeTitleTv;
    private TextView orderAmtStr;
    private ImageView noticeIv;
    private TextView useFeeTitleTv;
    private TextView unUseFeeTitleTv;
    private TextView useFeeAmtTv;
    private TextView unUseFeeAmtTv;
    private TextView feeDetailDescTv;
    /**
     * Sum in fen of products that do not count toward the fee. It starts at zero, is only ever
     * added to by the parse methods, and is read by the render steps.
     */
    private long unUseAmt;
    /**
     * Sum in fen of products that count toward the fee. In the service-fee path it can be replaced
     * outright by the table minimum.
     */
    private long useAmt;
    //不参与的明细
    private String unUseStr = I18nUtils.getString(R.string.empty);
    //参与的明细
    private String useStr = I18nUtils.getString(R.string.empty);
    private TextView useFeeStrTv;
    private TextView unUseFeeStrTv;
    private Button confirmTv;
    /**
     * Table minimum spend in fen, set by parseMinFeeData and read by showMinData.
     */
    private long totalMinAmt;
    private TextView serviceNoticeTv;

    /**
     * Mode code. "01" means service fee and "02" means tax; any other value selects the
     * minimum-spend shortfall view in show().
     */
    private String feeType = "01";
    /**
     * When non-null, parseFeeData takes the tax path whatever feeType is, as long as feeType is
     * "01" or "02".
     */
    private TaxInfo taxInfo;

    /**
     * Only stores its inputs; the views do not exist until onCreate runs.
     */
    public FeeDetailDialog(Context context, OrderModel orderModel) {
        super(context);
        this.mContext = context;
        this.orderModel = orderModel;
    }

    /**
     * Must be called before show(), because show() reads taxInfo immediately.
     */
    public void setTaxInfo(TaxInfo taxInfo) {
        this.taxInfo = taxInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A tap outside the dialog dismisses it, just as the two buttons below do.
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.fee_detail_dialog);
        orderAmtTv = (TextView) findViewById(R.id.orderAmtTv);

        feeTitleTv = (TextView) findViewById(R.id.feeTitleTv);
        orderAmtStr = (TextView) findViewById(R.id.orderAmtStr);
        useFeeTitleTv = (TextView) findViewById(R.id.useFeeTitleTv);
        unUseFeeTitleTv = (TextView) findViewById(R.id.unUseFeeTitleTv);
        useFeeAmtTv = (TextView) findViewById(R.id.useFeeAmtTv);
        unUseFeeAmtTv = (TextView) findViewById(R.id.unUseFeeAmtTv);
        feeDetailDescTv = (TextView) findViewById(R.id.feeDetailDescTv);
        noticeIv = findViewById(R.id.noticeIv);
        useFeeStrTv = (TextView) findViewById(R.id.useFeeStrTv);
        unUseFeeStrTv = (TextView) findViewById(R.id.usUseFeeStrTv);
        serviceNoticeTv = findViewById(R.id.serviceNoticeTv);
        confirmTv = findViewById(R.id.confirmTv);
        // Neither button reports a result; both only dismiss.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Builds the service-fee view. It finds the table's active charge rule, splits the order lines
     * by whether the rule covers each goods id, then hands off to setStrData and showFeeData. It
     * returns early, leaving the layout's default text, when the desk, product list, charge list
     * or a matching rule is missing.
     */
    private void parseFeeData() {
        //01、服务费（商品维度） 02、税费
        if (taxInfo != null) {
            //税费
            parseTaxFeeData();
            return;
        } else {
            String terminalId = orderModel.getTableTalvatiaId();
            // A child table is resolved to its parent's desk info for the charge list, but the
            // minimum spend further down is still read with the child's own terminalId.
            DeskInfoModel infoModel = DeskStateManager.getInstance().getDeskInfoModel(terminalId);
            if (infoModel != null && infoModel.isChildDeskModel()) {
                infoModel = DeskStateManager.getInstance().getDeskInfoModel(infoModel.getParentTermId());
            }
            List<OrderProductModel> productModels = orderModel.getDetailList();
            if (infoModel != null && productModels != null) {
                List<ServiceChargeModel> serviceChargeList = infoModel.getServiceChargeList();
                if (serviceChargeList != null && !serviceChargeList.isEmpty()) {
                    ServiceChargeModel chargeModel = null;
                    //节假日
                    List<String> holidays = LoginCtrl.getInstance().getUserModel().getHolidays();
                    // The loop keeps overwriting, so the last supported rule whose fee type equals
                    // feeType wins. With feeType "02" and no taxInfo, only type "02" rules can
                    // match.
                    for (ServiceChargeModel chargeModelTemp : serviceChargeList) {
                        if (PromotionHelp.isServiceChargeSupport(chargeModelTemp, holidays) && feeType.equals(chargeModelTemp.getFeeType())) {
                            chargeModel = chargeModelTemp;
                        }
                    }
                    if (chargeModel == null) {
                        return;
                    }

                    boolean isBefourAmt = chargeModel.isBefourAmt();
                    chargeModel.isProductTypeMode();

                    long totalAmt = 0;
                    StringBuilder useStringBuilder = new StringBuilder();
                    StringBuilder unUseStringBuilder = new StringBuilder();

                    // A copy, so that appending the minimum-spend line does not change the order's
                    // own detail list.
                    ArrayList<OrderProductModel> tempList = new ArrayList<>(productModels);
                    //如果存在最低消费的数据  添加进去一起计算
                    if (orderModel.minFeeModel != null) {
                        tempList.add(orderModel.minFeeModel);
                    }

                    for (OrderProductModel orderProduct : tempList) {
                        if (orderProduct.isDelete()) {
                            continue;
                        }
                        // This local shadows the field, which is why the field is reached through
                        // this.useAmt below.
                        long useAmt = 0;
                        // The flag picks pre-discount totals or discounted totals. The unit price
                        // shown in the bracket follows the same choice.
                        if (isBefourAmt) {
                            useAmt = orderProduct.getTotalAmt();
                        } else {
                            // 按实收计算服务费
                            useAmt = orderProduct.getTotalDisAmt();
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(orderProduct.getGoodsName()).append("[").append(StringHelp.formatMoneyFen(isBefourAmt ? orderProduct.getGoodsPrice() + orderProduct.getGoodsExtraPrice() : orderProduct.getCashierDisPrice() + orderProduct.getGoodsExtraDisPrice())).append("]").append("x").append(StringHelp.formatDoubleCount(orderProduct.getGoodsNumber())).append("，");

                        // totalAmt sums both covered and uncovered lines; it is used only for the
                        // minimum-spend comparison.
                        totalAmt += useAmt;

                        // Lines the rule does not cover go to the uncovered total and list, and
                        // all others go to the covered ones.
                        if (!ProductUtils.isUseProductList(chargeModel, orderProduct.getGoodsId())) {
                            unUseAmt += useAmt;
                            unUseStringBuilder.append(stringBuilder);
                        } else {
                            this.useAmt += useAmt;
                            useStringBuilder.append(stringBuilder);
                        }
                    }

                    //当前桌台最低消费
                    long minAmt = DeskStateManager.getInstance().getMinPayAmt(terminalId);

                    //商品总价未达最低消费且适用范围不是01时，参与服务费的商品金额按最低消费计
                    if (totalAmt < minAmt && !"01".equals(chargeModel.getGoodsScope())) {
                        this.useAmt = minAmt;
                    }

                    // Must run before showFeeData, which reads useStr and unUseStr.
                    setStrData(useStringBuilder.toString(), unUseStringBuilder.toString());
                    showFeeData(chargeModel);
                }
            }
        }


    }

    /**
     * Renders the service-fee breakdown. It shows the scope label, the price basis, and the
     * formula "covered amount x rate% =" followed by the order's serviceFree. The fee is taken
     * from the order rather than computed from the formula.
     */
    private void showFeeData(ServiceChargeModel chargeModel) {
        String feeTypeStr = "";
        long feeAmt = 0;
        // Only mode "01" sets the fee amount and label. For any other code the amount stays 0 and
        // the label stays empty.
        if ("01".equals(feeType)) {
            feeAmt = orderModel.serviceFree;
            feeTypeStr = "服务费";

        }


        boolean isBefourAmt = chargeModel.isBefourAmt();
        //订单金额无，
        orderAmtStr.setVisibility(View.GONE);
        orderAmtTv.setVisibility(View.GONE);
        useFeeTitleTv.setText(I18nUtils.getString(R.string.can_yu) + feeTypeStr + I18nUtils.getString(R.string.product));
        unUseFeeTitleTv.setText(I18nUtils.getString(R.string.bu_can_yu) + feeTypeStr + I18nUtils.getString(R.string.product));
        useFeeStrTv.setText(useStr);
        unUseFeeStrTv.setText(unUseStr);
        //参与服务费商品金额
        useFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(useAmt));
        //不参与服务费商品金额
        unUseFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(unUseAmt));
        SpannableStringBuilder descStringBuilder = new SpannableStringBuilder();
        String goodsScopeStr = I18nUtils.getString(R.string.suo_you_shang_pin_ke_yong_d);
        // Scope "01" means listed goods only and "02" means listed goods excluded. Any other code
        // keeps the all-goods label.
        switch (chargeModel.getGoodsScope()) {
            case "01":
                //指定商品可用
                goodsScopeStr = I18nUtils.getString(R.string.zhi_ding_shang_pin_ke_yong_d);
                break;
            case "02":
                //指定商品不可用
                goodsScopeStr = I18nUtils.getString(R.string.zhi_ding_shang_pin_bu_ke_yong_d);
                break;
            default:
                break;
        }
        StringHelp.hignStr(descStringBuilder, goodsScopeStr, Color.RED);
        String chargeTypeStr = I18nUtils.getString(isBefourAmt ? R.string.an_shang_pin_zhe_qian_jia : R.string.an_shang_pin_zhe_hou_jia);
        StringHelp.hignStr(descStringBuilder, chargeTypeStr, Color.RED);


        //参与服务费商品金额 x 服务费费率%  =  服务费/税费
        String formulaStr = StringHelp.formatMoneyFen(useAmt) + " x " +
                StringHelp.formatDoubleCount(chargeModel.getChargeScale()) + "%  = " + feeTypeStr;
        // The rate is the charge rule's chargeScale formatted as a percentage, and useAmt is the
        // covered amount possibly raised to the table minimum above.
        StringHelp.hignStr(descStringBuilder, formulaStr, mContext.getResources().getColor(R.color.style_color_end));
        StringHelp.hignStr(descStringBuilder, StringHelp.formatSymbolMoneyFen(feeAmt), Color.RED);
        feeDetailDescTv.setText(descStringBuilder);

        // A notice line built from the mode and the fee label.
        serviceNoticeTv.setText(("01".equals(feeType) ? "税费" : "服务费") + I18nUtils.getString(R.string.bu_can_yu) + feeTypeStr + I18nUtils.getString(R.string.ji_suan));

    }

    /**
     * Builds the minimum-spend view. It reads the table minimum, then splits the order lines by
     * the area's list of goods ids that do not count toward the minimum. Discounted totals are
     * used throughout.
     */
    private void parseMinFeeData() {
        String terminalId = orderModel.getTableTalvatiaId();
        //当前桌台最低消费
        totalMinAmt = DeskStateManager.getInstance().getMinPayAmt(terminalId);
        DeskAreaModel areaModel = DeskStateManager.getInstance().getAreaModel(terminalId);
        List<OrderProductModel> productModels = orderModel.getDetailList();
        // Without an area or product list the loop is skipped, but showMinData still runs with
        // zero totals and the empty default strings.
        if (areaModel != null && productModels != null) {
            //不参与最低消费的商品信息
            List<Long> goodsIds = areaModel.getMinCostGoodIds();
            // A null exclusion list is treated as empty, so every line counts toward the minimum.
            if (goodsIds == null) {
                goodsIds = new ArrayList<>();
            }
            StringBuilder useStringBuilder = new StringBuilder();
            StringBuilder unUseStringBuilder = new StringBuilder();

            for (OrderProductModel orderProduct : productModels) {
                // Deleted lines and fee lines are left out of both totals.
                if (orderProduct.isDelete() || orderProduct.isFeeProduct()) {
                    continue;
                }

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(orderProduct.getGoodsName()).append("[").append(StringHelp.formatMoneyFen(orderProduct.getCashierDisPrice())).append("]").append("x").append(StringHelp.formatDoubleCount(orderProduct.getGoodsNumber())).append("，");
                // Goods ids in the area's list are the excluded ones.
                if (goodsIds.contains(orderProduct.getGoodsId())) {
                    unUseAmt += orderProduct.getTotalDisAmt();
                    unUseStringBuilder.append(stringBuilder);
                    XLog.d("不参与低消的商品 ： " + orderProduct.getGoodsName() + " orderProduct.getTotalDisAmt() :  " + StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt()));
                } else {
                    useAmt += orderProduct.getTotalDisAmt();
                    useStringBuilder.append(stringBuilder);
                    XLog.d("参与低消的商品 ： " + orderProduct.getGoodsName() + " orderProduct.getTotalDisAmt() :  " + StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt()));
                }
            }
            setStrData(useStringBuilder.toString(), unUseStringBuilder.toString());
        }
        // Runs whatever the branch above did, so the view is always filled in this mode.
        showMinData();
    }

    /**
     * Renders the minimum-spend view, with the order amount as the sum of both totals and the
     * shortfall as the minimum less the counted amount.
     */
    private void showMinData() {
        orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(unUseAmt + useAmt));
        unUseFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(unUseAmt));
        useFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(useAmt));
        SpannableStringBuilder descStringBuilder = new SpannableStringBuilder();
        descStringBuilder.append(I18nUtils.getString(R.string.dang_qian_zhuo_tai_zui_di_xiao_fei));
        StringHelp.hignStr(descStringBuilder, StringHelp.formatSymbolMoneyFen(totalMinAmt), Color.RED);
        descStringBuilder.append("，").append(I18nUtils.getString(R.string.bu_zu_di_xiao_bu_fen));
        // For example, a minimum of 10000 fen with 7000 fen of counted goods shows a shortfall of
        // 3000 fen. Excluded goods do not reduce it.
        long amt = totalMinAmt - useAmt;
        StringHelp.hignStr(descStringBuilder, StringHelp.formatSymbolMoneyFen(amt), Color.RED);
        feeDetailDescTv.setText(descStringBuilder);
        useFeeStrTv.setText(useStr);
        unUseFeeStrTv.setText(unUseStr);


        // The notice icon and text appear only when the order carries a positive service fee.
        if (orderModel.serviceFree > 0) {
            serviceNoticeTv.setVisibility(View.VISIBLE);
            noticeIv.setVisibility(View.VISIBLE);
        } else {
            serviceNoticeTv.setVisibility(View.GONE);
            noticeIv.setVisibility(View.GONE);
        }
        SpannableStringBuilder serviceStringBuilder = new SpannableStringBuilder();
        if (orderModel.serviceFree > 0) {
            descStringBuilder.clear();
            serviceStringBuilder.append(I18nUtils.getString(R.string.product_serviceFree));
            StringHelp.hignStr(serviceStringBuilder, StringHelp.formatSymbolMoneyFen(orderModel.serviceFree), Color.RED);
        }

        // Appended in both cases. With no service fee the notice view already has this text but
        // stays hidden.
        serviceStringBuilder.append(I18nUtils.getString(R.string.bu_can_yu_di_xiao));

        serviceNoticeTv.setText(serviceStringBuilder);
    }

    /**
     * Strips the last character of each list, which is the separator left after the final item.
     * For example, "A[1.00]x1，B[2.00]x2，" becomes "A[1.00]x1，B[2.00]x2". An empty input leaves the
     * field at its default.
     */
    private void setStrData(String useStringBuilder, String unUseStringBuilder) {
        if (!TextUtils.isEmpty(useStringBuilder)) {
            useStr = useStringBuilder.substring(0, useStringBuilder.length() - 1);
        }
        if (!TextUtils.isEmpty(unUseStringBuilder)) {
            unUseStr = unUseStringBuilder.substring(0, unUseStringBuilder.length() - 1);
        }
    }


    @Override
    public void show() {
        // super.show() runs first because it triggers onCreate on first display; the parse methods
        // below need the views it looks up.
        super.show();
        // Both fee codes share parseFeeData, which branches on taxInfo. Every other code falls
        // through to the minimum-spend path.
        switch (feeType) {
            case "01":
                feeTitleTv.setText("服务费" + I18nUtils.getString(R.string.xiang_qing));
                parseFeeData();
                break;
            case "02":
                feeTitleTv.setText("税费" + I18nUtils.getString(R.string.xiang_qing));
                parseFeeData();
                break;
            default:
                feeTitleTv.setText("不足低消部分" + I18nUtils.getString(R.string.xiang_qing));
                parseMinFeeData();
                break;
        }
    }

    /**
     * Takes a mode code, not a fee amount, despite the parameter name; see feeType for the codes.
     */
    public void setFeeType(String serviceFee) {
        feeType = serviceFee;
    }

    /**
     * Builds the tax view. It looks up the tax rule and its charge settings by tax type id, then
     * splits the current cart lines by the tax's goods id list. Type "01" taxes get a per-line
     * inclusive-tax formula, and the title, scope, price basis and the tax's own amount are shown.
     */
    private void parseTaxFeeData() {
        if (taxInfo == null) {
            dismiss();
            return;
        }

        // Both lookups are keyed by the same tax type id. If either misses, the dialog closes
        // instead of showing partial data.
        TaxRuleInfo taxRuleInfo = AppCalcManager.getInstance().getJarTaxFreeMap().get(taxInfo.getTaxTypeId());

        ServiceChargeModel chargeModel = AppCalcManager.getInstance().getShopTaxFreeMap().get(taxInfo.getTaxTypeId());

        if (taxRuleInfo == null || chargeModel == null) {
            dismiss();
            return;
        }

        Map<Long, BigDecimal> productMap = new HashMap<>();

        // For inclusive ("01") taxes, each goods id collects the sum of the rates of every type
        // "01" tax that lists it. That sum forms the divisor when extracting one tax from a
        // tax-inclusive price.
        if ("01".equals(taxInfo.getTaxType())) {
            //汇总每个商品在所有01类税中的税率之和
            List<TaxInfo> taxInfoList = new ArrayList<>();
            OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
            // With no calculation result the list stays empty, so productMap stays empty and each
            // line falls back to this tax's own rate.
            if (orderDisCalcRspData != null) {
                taxInfoList = orderDisCalcRspData.getTaxList();
            }
            for (TaxInfo taxInfo : taxInfoList) {
                if ("01".equals(taxInfo.getTaxType())
                        && taxInfo.getGoodsIdList() != null && !taxInfo.getGoodsIdList().isEmpty()) {
                    for (Long goodsId : taxInfo.getGoodsIdList()) {
                        BigDecimal total = productMap.get(goodsId);
                        if (total == null) {
                            total = BigDecimal.ZERO;
                        }
                        productMap.put(goodsId, total.add(taxInfo.getTaxRate()));
                    }
                }

            }
        }


        String feeTypeStr = I18nUtils.getString(R.string.shui_fei);
        long totalAmt = taxInfo.getTaxAmount();
        List<CartProductModel> cartProductModels = ShopCartManager.getInstance().getProductList();
        // A fresh list, so iteration does not run over the manager's own list object.
        cartProductModels = new ArrayList<>(cartProductModels);
        StringBuilder useStringBuilder = new StringBuilder();
        StringBuilder unUseStringBuilder = new StringBuilder();
        for (CartProductModel cartProductModel : cartProductModels) {
            // Cart lines with no order product are kept; only deleted or service-fee order lines
            // are skipped.
            if (cartProductModel.getOrderProductModel() != null &&
                    (cartProductModel.getOrderProductModel().isDelete() || cartProductModel.getOrderProductModel().isServiceFeeProduct())) {
                continue;
            }
            long price = 0;
            long totalPrice = 0;
            StringBuilder stringBuilder = null;
            // chargeType picks the price basis: "01" is discounted, "02" is original, and "03" is
            // the amount actually paid. Any other code leaves both prices at 0.
            if ("01".equals(chargeModel.getChargeType())) {
                //按折扣价
                price = cartProductModel.getCashierDisPrice() + cartProductModel.getGoodsExtraDisPrice();
                totalPrice = cartProductModel.getTotalDisAmt();
            } else if ("02".equals(chargeModel.getChargeType())) {
                //按原价
                price = cartProductModel.getGoodsPrice() + cartProductModel.getGoodsExtraPrice();
                totalPrice = cartProductModel.getTotalAmt();

            } else if ("03".equals(chargeModel.getChargeType())) {
                //按实收价
                price = cartProductModel.getCurrentGoodsPayAmt();
                totalPrice = cartProductModel.getCurrentGoodsPayAmt();
            }


            boolean inTaxGoods;
            // Membership in this tax's goods id list decides which total and which list the line
            // joins.
            if (taxInfo.getGoodsIdList() != null && taxInfo.getGoodsIdList().contains(cartProductModel.getGoodsId())) {
                this.useAmt += totalPrice;
                stringBuilder = useStringBuilder;
                inTaxGoods = true;
            } else {
                unUseAmt += totalPrice;
                stringBuilder = unUseStringBuilder;
                inTaxGoods = false;
            }

            //商品名称(单价) x 商品数量 / (100 + 税率之和)% x 税率% = 税额
            if (inTaxGoods && "01".equals(taxInfo.getTaxType())) {

                // Extracts this tax from a tax-inclusive total. For example, 11500 fen under two
                // inclusive taxes of 10% and 5% gives 11500 / 115 x 10 = 1000 fen for the 10% tax.
                BigDecimal taxRate = taxInfo.getTaxRate();


                BigDecimal productTaxRate = productMap.get(cartProductModel.getGoodsId());
                if (productTaxRate == null) {
                    productTaxRate = taxRate;
                }

                // 100 plus the summed inclusive rates, shown in the text as a percentage divisor.
                BigDecimal mul = BigDecimal.valueOf(100).add(productTaxRate);

                // Divides at scale 10 with HALF_UP before multiplying, so the rounding for display
                // is left to threeFormatMoneyFen with RoundingMode.DOWN.
                BigDecimal value = BigDecimal.valueOf(totalPrice).divide(mul, 10, RoundingMode.HALF_UP).multiply(taxRate);


                stringBuilder.append(cartProductModel.getGoodsName())
                        .append("(")
                        .append(StringHelp.formatMoneyFen(price))
                        .append(")");
                // Under "03" the price is already the line total, so the count is omitted.
                if (!"03".equals(chargeModel.getChargeType())) {
                    stringBuilder.append(" x ").append(StringHelp.formatDoubleCount(cartProductModel.getCount()));
                }
                // Formula lines end with a newline, so setStrData strips the trailing newline
                // rather than a comma.
                stringBuilder.append(" / ").append(StringHelp.formatDoubleCount(mul.doubleValue())).append("%").append(" x ").append(StringHelp.formatDoubleCount(taxRate.doubleValue())).append("%").append(" = ").append(StringHelp.threeFormatMoneyFen(value,RoundingMode.DOWN)).append("\n");
            } else {
                stringBuilder.append(cartProductModel.getGoodsName())
                        .append("(")
                        .append(StringHelp.formatMoneyFen(price))
                        .append(")");
                if (!"03".equals(chargeModel.getChargeType())) {
                    stringBuilder.append("x").append(StringHelp.formatDoubleCount(cartProductModel.getCount()));
                }
                // Non-formula lines are comma-separated.
                stringBuilder.append(",");
            }
        }
        setStrData(useStringBuilder.toString(), unUseStringBuilder.toString());

        orderAmtTv.setVisibility(View.GONE);
        //订单金额无，
        String taxTitle = I18nUtils.getString(R.string.shui_lu_ming_cheng_b) + taxInfo.getTaxTypeName();
        // The order-amount label is reused to show the tax's name, while the amount view itself
        // stays hidden.
        orderAmtStr.setText(taxTitle);
        noticeIv.setVisibility(View.GONE);
        serviceNoticeTv.setVisibility(View.GONE);
        useFeeTitleTv.setText(I18nUtils.getString(R.string.can_yu) + feeTypeStr + I18nUtils.getString(R.string.product));
        unUseFeeTitleTv.setText(I18nUtils.getString(R.string.bu_can_yu) + feeTypeStr + I18nUtils.getString(R.string.product));
        useFeeStrTv.setText(useStr);
        unUseFeeStrTv.setText(unUseStr);
        //参与税费商品金额
        useFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(useAmt));
        //不参与税费商品金额
        unUseFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(unUseAmt));
        SpannableStringBuilder descStringBuilder = new SpannableStringBuilder();
        String goodsScopeStr = I18nUtils.getString(R.string.suo_you_shang_pin_ke_yong_d);
        switch (chargeModel.getGoodsScope()) {
            case "01":
                //指定商品可用
                goodsScopeStr = I18nUtils.getString(R.string.zhi_ding_shang_pin_ke_yong_d);
                break;
            case "02":
                //指定商品不可用
                goodsScopeStr = I18nUtils.getString(R.string.zhi_ding_shang_pin_bu_ke_yong_d);
                break;
            default:
                break;
        }
        StringHelp.hignStr(descStringBuilder, goodsScopeStr, Color.RED);
        String chargeTypeStr = "";
        if ("03".equals(chargeModel.getChargeType())) {
            //按实收价
            chargeTypeStr = I18nUtils.getString(R.string.an_shang_pin_shi_shou_jia);
        } else if ("02".equals(chargeModel.getChargeType())) {
            //按原价

            chargeTypeStr = I18nUtils.getString(R.string.an_shang_pin_yuan_jia);
        } else if ("01".equals(chargeModel.getChargeType())) {
            //按折扣价

            chargeTypeStr = I18nUtils.getString(R.string.an_shang_pin_zhe_hou_jia);
        }

        StringHelp.hignStr(descStringBuilder, chargeTypeStr, Color.RED);

        StringBuilder taxSb = new StringBuilder();
        // An inclusive tax shows only the fee label, since its formula appears per line. Other
        // taxes show "covered amount x rate% =".
        if ("01".equals(taxInfo.getTaxType())) {
            StringHelp.hignStr(descStringBuilder, taxSb.append(feeTypeStr).toString(), Color.RED);
        } else {
            //否则按照参与金额 * 费率
            String formulaStr = taxSb.append(StringHelp.formatMoneyFen(useAmt))
                    .append(" x ").append(taxInfo.getTaxRate()).append("%").append(" = ").append(feeTypeStr).toString();
            StringHelp.hignStr(descStringBuilder, formulaStr, mContext.getResources().getColor(R.color.style_color_end));
        }

        // The displayed total is the tax's own amount from taxInfo, not a sum of the per-line
        // values above.
        StringHelp.hignStr(descStringBuilder, StringHelp.formatSymbolMoneyFen(totalAmt), Color.RED);
        feeDetailDescTv.setText(descStringBuilder);


    }
}
