/*
 * Shows one coupon from a PayTypeModel, works out how many of it can be applied, and lets the user
 * pick a count before confirming. initView binds the views and calls updateInfo, which decides
 * isCanUse, sets itemModel.maxCount and the starting count, and fills the labels. The plus and
 * minus controls need the listener given to setCallback to approve each step, and confirming
 * writes the count into the coupon model and hands the model to that same listener. Goods coupons
 * take their usable count from the shop cart, and cash coupons take it from the model's own
 * maxCount.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CouponView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderNewCouponInfoDialog extends BaseDialogFragment implements View.OnClickListener{
    TextView disAmtTv;

    TextView titleTv,infoMsgTv;
    Button confirmBtn;
    Button cancelBtn;
    TextView buyCountTv,removeCountTv,addCountTv;

    /**
     * Number of coupons currently selected; updateInfo sets it and updateCount keeps it within
     * bounds.
     */
    int count = 1;
    long dishGoodsId;
    /**
     * Set in updateInfo; when false, onConfirm only closes the dialog.
     */
    boolean isCanUse = false;
    View couponLayout;
    CouponView couponView;

    PayTypeModel payTypeModel;
    CheckGrouponDisResp resp ;
    /**
     * When true, goods coupons are matched against the order product list and products with no
     * order product model or a deleted one are skipped; when false the new product list is used.
     */
    boolean isHeavy;

    public OrderNewCouponInfoDialog(boolean isHeavy,PayTypeModel payTypeModel) {
        this.payTypeModel = payTypeModel;
        this.isHeavy = isHeavy;
        isCanKeyBoard= false;
    }

    DiscountItemModel itemModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(contentViewId(),container,false);
    }

    public void setCallback(DiscountListDialog.OnDiscountListener callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        infoMsgTv = findViewById(R.id.infoMsgTv);
        couponLayout = findViewById(R.id.couponLayout);
        confirmBtn = findViewById(R.id.confirmBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn.setText(I18nUtils.getString( R.string.que_ren_yan_quan));
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        disAmtTv = findViewById(R.id.disAmtTv);
        buyCountTv = findViewById(R.id.buyCountTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        findViewById(R.id.removeView).setOnClickListener(onCountClickListener);
        findViewById(R.id.addView).setOnClickListener(onCountClickListener);
        couponView = findViewById(R.id.couponView);
        updateInfo();
    }

    /**
     * Each tap first asks callback.onDiscountWillClick with the old and proposed count, and a
     * false answer leaves count unchanged. The step is applied before clamping, so at the maximum
     * the callback is still asked and updateCount then pulls the value back, e.g. maxCount 2: 2 →
     * 3 → 2.
     */
    View.OnClickListener onCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.addView){
                if (!callback.onDiscountWillClick(itemModel,count,count + 1)) {
                    return;
                }
                count++;
                updateCount();
            }else if (id == R.id.removeView){
                if (!callback.onDiscountWillClick(itemModel,count,count - 1)) {
                    return;
                }
                count--;
                updateCount();
            }
        }
    };

    public void setResp(CheckGrouponDisResp resp) {
        this.resp = resp;
        updateResp();
    }

    private void updateResp(){
        if (disAmtTv != null) {
            if (resp == null) {
            }else{
            }
        }
    }

    private void updateInfo(){
        List<CartProductModel> orderProductList;

        isCanUse = true;
        itemModel = payTypeModel.getCouponModel();
        couponView.setModel(itemModel);
        couponView.setErrorMsg(payTypeModel.errorMsg);

        // Starts with nothing selected; only onConfirm sets a positive selectCount, so cancelling
        // leaves it at 0.
        itemModel.setSelectCount(0);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (itemModel.isGoodsCoupon()) {
            //菜品券
            dishGoodsId = itemModel.getGoodsId();
            // Rebuilt below as the sum of the undiscounted units of each matching product.
            count = 0;
            orderProductList = isHeavy ? new ArrayList<>(ShopCartManager.getInstance().getOrderProductList())
                    : new ArrayList<>(ShopCartManager.getInstance().getNewProductList());

            List<Long> goodsIdList = new ArrayList<>(itemModel.getUnDiscountGoodsIdList());
            List<CartProductModel> useProducts = new ArrayList<>();
            for (CartProductModel mPrdModel : orderProductList) {

                // Skips products whose goods id is not in the coupon's undiscounted goods id list,
                // and in heavy mode also products with no order product model or a deleted one.
                if ((isHeavy && (mPrdModel.getOrderProductModel() == null ||
                        mPrdModel.getOrderProductModel().isDelete())) ||
                        !goodsIdList.contains(mPrdModel.getGoodsId())
                ) {
                    continue;
                }
                useProducts.add(mPrdModel);
                int num = ShopCartManager.getInstance().getCouponNoDisNum(isHeavy,mPrdModel);
                // Overwritten on each match, so the face value of the last matching product is
                // kept.
                itemModel.setFaceValue(mPrdModel.getCouponFaceValue());
                count += num;
            }
            // With no matching product, count is still 0, so the message set here is not replaced
            // by the check below.
            isCanUse = !useProducts.isEmpty();

            if (!isCanUse)
            {
                titleTv.setText(I18nUtils.getString( R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin));
                infoMsgTv.setText("【"+itemModel.getCouponName()+"】"+ CartHelps.getGoodsCouponCannotUseInfo(goodsIdList));
            }

            // Matches can still give zero units: two matching products with 0 undiscounted units
            // each give count 0 while useProducts is non-empty, which selects the second message.
            isCanUse = count > 0;
            if (isCanUse == false && !useProducts.isEmpty()) {
                titleTv.setText(I18nUtils.getString( R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin));
                String info = "【" + itemModel.getCouponName() + I18nUtils.getString( R.string.nyi_da_dao_zui_da_di_kou_shu_liang_le);
                infoMsgTv.setText(info);
            }
            // Both the stepper's upper bound and the label use this total, and because count
            // already equals it, the dialog starts at the maximum.
            itemModel.maxCount = count;

            stringBuilder.append(I18nUtils.getString( R.string.zui_duo_yong));
            StringHelp.hignStr(stringBuilder, itemModel.maxCount + " ", Color.RED);
            stringBuilder.append(I18nUtils.getString( R.string.zhang));
        } else {
            //现金券
            if (AppCalcManager.getInstance().getOrderDisCalcRspData().getOrderPayAmt() <= 0) {
                isCanUse = false;
                titleTv.setText(I18nUtils.getString( R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin));
                infoMsgTv.setText(I18nUtils.getString( R.string.ding_dan_yi_zu_e_zhi_fu_le_i));
                count = 0;
            }else{
                // Otherwise the cash coupon starts at its own maxCount, and a value of zero or
                // less makes it unusable, with the reason taken from CartHelps.
                count = itemModel.maxCount;
                if (count<=0){
                    titleTv.setText(I18nUtils.getString( R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin));
                    infoMsgTv.setText("【" + itemModel.getCouponName() + "】" + CartHelps.getCashCouponCannotUseInfo(count,isHeavy,itemModel));
                    isCanUse = false;
                }
            }

            stringBuilder.append(I18nUtils.getString( R.string.zui_da_di_kou));
            StringHelp.hignStr(stringBuilder, StringHelp.formatSymbolMoneyFen(itemModel.maxDiscountAmt), Color.BLACK);
            stringBuilder.append(I18nUtils.getString( R.string.dyong));
            StringHelp.hignStr(stringBuilder, itemModel.maxCount + " ", Color.RED);
            stringBuilder.append(I18nUtils.getString( R.string.zhang_zui_hua_suan));
        }
        // When the coupon is unusable, the stepper, separator and cancel button are hidden, so the
        // confirm button alone closes the dialog.
        if (isCanUse) {
            couponLayout.setVisibility(View.VISIBLE);
            infoMsgTv.setVisibility(View.GONE);

            confirmBtn.setText(I18nUtils.getString( R.string.que_ren_xiao_fei));
        }else {
            findViewById(R.id.lineView).setVisibility(View.GONE);
            infoMsgTv.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            confirmBtn.setBackgroundResource(R.drawable.style_round_bg);
            confirmBtn.setText(I18nUtils.getString( R.string.wo_zhi_dao_le));
        }
        // Runs after both branches so the shown count is clamped, e.g. a cash coupon with maxCount
        // 0 goes 0 → 1 → 0.
        updateCount();
        disAmtTv.setText(stringBuilder);
    }

    /**
     * Raises count to 1 first and then caps it at maxCount, so a maxCount of 0 yields 0. The minus
     * and plus labels dim to 0.2 alpha at the lower and upper bounds.
     */
    private void updateCount(){
        if (count < 1) {
            count = 1;
        }
        if (count > itemModel.maxCount) {
            count = itemModel.maxCount;
        }
        buyCountTv.setText("" + count);
        removeCountTv.setAlpha(count <= 1 ? 0.2f : 1);
        addCountTv.setAlpha(count < itemModel.maxCount ? 1 : 0.2f);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_new_coupon_info_layout;
    }

    DiscountListDialog.OnDiscountListener callback;
    @Override
    public void onClick(View v) {
        // Ignores a tap that ClickUtils reports as a fast double click, so a quick double tap does
        // not confirm twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            onConfirm();
        }
    }

    private void onConfirm() {
        //确认
        if (isCanUse) {
            // Shows a toast and keeps the dialog open when fewer than one coupon is selected.
            if (count < 1) {
                //团购券数量必须大于0
                AppInfoUtils.toast(I18nUtils.getString( R.string.tuan_gou_quan_shu_liang_bi_xu_da_yu_ling));
                return;
            }
            itemModel.setSelectCount(count);
            // Passes a one-element list carrying the chosen count to the listener, with false as
            // the second argument.
            callback.onDiscountList(Arrays.asList(itemModel),false);
        }
        dismiss();
    }
}
