package com.talvatia.pay.saas.jobs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleValueView;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/** The amount to pay on the pay screen after group-buy coupons, a manual discount typed or picked on the discount dialog, wipe-zero, and a terrace bill paid in parts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OrderAmountTest extends PayScreen {

    /** 90 typed on the discount keypad takes 38.00 to 34.20; the 80% preset to 30.40; wipe-zero to 30.00 and back, and again; 30.00 paid in cash. */
    @Test
    public void manualDiscountTypedOrPickedThenWiped() throws Exception {
        PayOrderActivity pay = open("A1");
        View off = type(discountDialog(pay), R.id.discountAmtRb, R.id.num5, R.id.num0, R.id.confirmBtn);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(": " + StringHelp.formatSymbolMoneyFen(3800)));
        Shop.tap(off.findViewById(R.id.closeIv));
        Shop.tap(type(discountDialog(pay), R.id.num9, R.id.num0).findViewById(R.id.confirmBtn));
        assertEquals(StringHelp.formatSymbolMoneyFen(3420), payAmt(pay).getValue());
        assertEquals("-" + StringHelp.formatSymbolMoneyFen(380), ((TitleValueView) pay.findViewById(R.id.orderDisAmtTv)).getValue());
        View discount = discountDialog(pay);
        Shop.tap(discount.findViewById(R.id.discount80Rb));
        assertEquals("80", text(discount, R.id.editText));
        Shop.tap(discount.findViewById(R.id.confirmBtn));
        assertEquals(StringHelp.formatSymbolMoneyFen(3040), payAmt(pay).getValue());
        Shop.tap(payAmt(pay).rightActionTv);
        assertEquals(StringHelp.formatSymbolMoneyFen(3000), payAmt(pay).getValue());
        Shop.tap(payAmt(pay).rightActionTv);
        assertEquals(StringHelp.formatSymbolMoneyFen(3040), payAmt(pay).getValue());
        Shop.tap(payAmt(pay).rightActionTv);
        Shop.tap(keys(pay, R.string.xian_jin_zhi_fu, R.id.num3, R.id.num0).findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        OrderModel paid = serverOrder(pay);
        assertEquals("05", paid.getOrderState());
        assertEquals(3000, paid.getPayAmt());
    }

    /**
     * A Meituan group-buy code (60.00, bought for 48.00) and a set meal voucher (50.00, bought for 42.00) take
     * 134.00 to 24.00 to pay; 24.00 cash closes the order, the coupons paying the 90.00 they were bought for.
     */
    @Test
    public void groupBuyCouponsPayPartThenCash() throws Exception {
        PayOrderActivity pay = open("A2", "Wonton Noodles", "Wonton Noodles", "Wonton Noodles", "Wonton Noodles");
        payBy(pay, "Meituan group-buy");
        View meituan = Shop.top();
        ((TextView) meituan.findViewById(R.id.codeEt)).setText("MT0001000001");
        Shop.tap(meituan.findViewById(R.id.verifyBtn));
        assertTrue(Shop.until(() -> meituan.findViewById(R.id.cfSubmitBtn).isShown(), 10_000));
        Shop.tap(meituan.findViewById(R.id.cfSubmitBtn));
        assertTrue(Shop.until(() -> meituan.findViewById(R.id.rsDoneBtn).isShown(), 10_000));
        Shop.tap(meituan.findViewById(R.id.rsDoneBtn));
        assertEquals(StringHelp.formatSymbolMoneyFen(7400), payAmt(pay).getValue());
        payBy(pay, "Set meal voucher");
        View voucher = Shop.top();
        Shop.tapIn(voucher, "Noodle set voucher 50 for 42", R.id.discountItemAddCountIv);
        Shop.tap(voucher.findViewById(R.id.discountListConfirmBtn));
        assertEquals(StringHelp.formatSymbolMoneyFen(2400), payAmt(pay).getValue());
        Shop.tap(keys(pay, R.string.xian_jin_zhi_fu, R.id.num2, R.id.num4).findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        OrderModel paid = serverOrder(pay);
        assertEquals("05", paid.getOrderState());
        assertEquals("MULTI", paid.getPayType());
        assertEquals(11400, paid.getPayAmt());
        assertEquals(2400, paid.getPayRecordList().get(0).getPayAmt());
    }

    /** Paid in parts: on the terrace 38.00 of dishes make 55.00 (minimum spend 12.00, service 5.00); 20.00 cash, then the rest, closes it. */
    @Test
    public void terraceBillPaidInParts() throws Exception {
        PayOrderActivity pay = open("T1");
        Shop.tap(keys(pay, R.string.xian_jin_zhi_fu, R.id.num2, R.id.num0).findViewById(R.id.confirmBtn));
        String rest = I18nUtils.getString(R.string.dai_zhi_fu_yis, StringHelp.formatSymbolMoneyFen(3500));
        assertTrue(Shop.until(() -> Shop.text(pay.findViewById(R.id.payBtn), rest) != null, 20_000));
        assertEquals(StringHelp.formatSymbolMoneyFen(5500), payAmt(pay).getValue());
        Shop.tap(keys(pay, R.string.xian_jin_zhi_fu).findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        assertEquals("05", serverOrder(pay).getOrderState());
    }

    /** The discount dialog, tapped again while it is not on top: a tap that the pay screen drops (its double-tap guard, or while it loads) opens nothing. */
    private static View discountDialog(PayOrderActivity pay) throws InterruptedException {
        assertTrue(Shop.until(() -> {
            if (Shop.top().findViewById(R.id.num1) == null) {
                Shop.tap(pay, R.id.cashierDiscountTv);
            }
            return Shop.top().findViewById(R.id.num1) != null;
        }, 10_000));
        StartFlow.settle(1000);
        return Shop.top();
    }

    private static TitleValueView payAmt(PayOrderActivity pay) {
        return pay.findViewById(R.id.payAmtTv);
    }

    /** The discount keypad goes up to 100, so 1 0 0 . 0 5 stops at 100.0 and 38.00 stays to pay; 38.00 cash closes it. */
    @Test
    public void discountRatePastHundredInItsDecimalsIsRefused() throws Exception {
        PayOrderActivity pay = open("A3");
        View discount = type(discountDialog(pay), R.id.num1, R.id.num0, R.id.num0, R.id.numRight, R.id.num0, R.id.num5);
        assertEquals("100.0", text(discount, R.id.editText));
        Shop.tap(discount.findViewById(R.id.confirmBtn));
        assertEquals(StringHelp.formatSymbolMoneyFen(3800), payAmt(pay).getValue());
        Shop.tap(keys(pay, R.string.xian_jin_zhi_fu).findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        assertEquals(3800, serverOrder(pay).getPayAmt());
    }
}
