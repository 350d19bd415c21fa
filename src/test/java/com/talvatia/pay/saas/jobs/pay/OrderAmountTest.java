package com.talvatia.pay.saas.jobs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.jobs.pay.PayJobsTest.PayScreen;
import com.talvatia.pay.saas.jobs.tables.TableJobsTest;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleValueView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 20-21: the amount to pay on the pay screen after a manual discount typed or picked on the discount dialog, and wipe-zero. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class OrderAmountTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void login() throws Exception {
        new TableJobsTest().loginAndLoadDesks();
    }

    /** Job 21: 90 typed on the discount keypad takes 38.00 to 34.20; the 80% preset to 30.40; wipe-zero to 30.00 and back; 30.40 paid in cash. */
    @Test
    public void manualDiscountTypedOrPickedThenWiped() throws Exception {
        PayOrderActivity pay = PayScreen.open("TB101");
        View discount = discountDialog(pay);
        PayScreen.type(discount, R.id.num9, R.id.num0);
        PayJobsTest.tap(discount, R.id.confirmBtn);
        assertEquals(StringHelp.formatSymbolMoneyFen(3420), payAmt(pay).getValue());
        assertEquals("-" + StringHelp.formatSymbolMoneyFen(380), ((TitleValueView) pay.findViewById(R.id.orderDisAmtTv)).getValue());
        discount = discountDialog(pay);
        PayJobsTest.tap(discount, R.id.discount80Rb);
        assertEquals("80", ((TextView) discount.findViewById(R.id.editText)).getText().toString());
        PayJobsTest.tap(discount, R.id.confirmBtn);
        assertEquals(StringHelp.formatSymbolMoneyFen(3040), payAmt(pay).getValue());
        PayJobsTest.tap(payAmt(pay), R.id.rightActionTv);
        assertEquals(StringHelp.formatSymbolMoneyFen(3000), payAmt(pay).getValue());
        PayJobsTest.tap(payAmt(pay), R.id.rightActionTv);
        assertEquals(StringHelp.formatSymbolMoneyFen(3040), payAmt(pay).getValue());
        View cash = PayScreen.keys(pay, R.string.xian_jin_zhi_fu, R.id.num3, R.id.num0, R.id.numRight, R.id.num4);
        PayJobsTest.tap(cash, R.id.confirmBtn);
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        OrderModel paid = PayScreen.serverOrder(pay);
        assertEquals("05", paid.getOrderState());
        assertEquals(3040, paid.getPayAmt());
    }

    private static View discountDialog(PayOrderActivity pay) throws InterruptedException {
        PayJobsTest.tap(pay.getWindow().getDecorView(), R.id.cashierDiscountTv);
        StartFlow.settle(1000);
        return PayScreen.dialog(pay);
    }

    private static TitleValueView payAmt(PayOrderActivity pay) {
        return pay.findViewById(R.id.payAmtTv);
    }
}
