package com.talvatia.pay.saas.jobs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleValueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Jobs 20-21: the amount to pay on the pay screen after a manual discount typed or picked on the discount dialog, and wipe-zero. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OrderAmountTest extends PayScreen {

    /** Job 21: 90 typed on the discount keypad takes 38.00 to 34.20; the 80% preset to 30.40; wipe-zero to 30.00 and back; 30.40 paid in cash. */
    @Test
    public void manualDiscountTypedOrPickedThenWiped() throws Exception {
        PayOrderActivity pay = open("A1");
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
        Shop.tap(keys(pay, R.string.xian_jin_zhi_fu, R.id.num3, R.id.num0, R.id.numRight, R.id.num4).findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        OrderModel paid = serverOrder(pay);
        assertEquals("05", paid.getOrderState());
        assertEquals(3040, paid.getPayAmt());
    }

    private static View discountDialog(PayOrderActivity pay) throws InterruptedException {
        Shop.tap(pay, R.id.cashierDiscountTv);
        StartFlow.settle(1000);
        return Shop.top();
    }

    private static TitleValueView payAmt(PayOrderActivity pay) {
        return pay.findViewById(R.id.payAmtTv);
    }
}
