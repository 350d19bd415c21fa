package com.talvatia.pay.saas.jobs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.manager.OrderPayManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.StringHelp;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/** Paying orders against the stand-in server: cash with change, customer code, merchant QR with polling; the quick cashier's amount. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng") // as LoginStartTest: activities resume through it
public class PayJobsTest {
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
        Shop.login();
    }

    /** Job 15: a table order paid in cash; 30.00 handed over for 25.00 leaves 5.00 change and the order paid. */
    @Test
    public void tableOrderPaidInCashGivesChange() throws Exception {
        OrderModel order = Shop.order("TB101", 1500, 1000);
        assertEquals(2500, order.getCashierDisAmt());
        order.setCashReceivedAmt(3000);
        OrderGoPayParams params = new OrderGoPayParams(order);
        params.cashReceivedAmt = 1; // the order's received amount wins
        HttpStatus<JSONArray> st = Shop.await(l -> OrderPayManager.orderPayWithPayType("CASH", params, l));
        assertTrue(st.msg, st.success);
        assertEquals(2500, st.obj.getJSONObject(0).getLong("payAmt"));
        OrderModel paid = DataManager.getInstance().getOrderInfo(order.getOrderNoStr()).obj;
        assertEquals(500, paid.getChangeAmt());
        assertTrue(paid.isDoneOrder());
    }

    /** Job 15 rule: cash below the amount to pay is refused and the order stays open. */
    @Test
    public void cashShortOfTheAmountIsRefused() throws Exception {
        OrderModel order = Shop.order(null, 2500);
        order.setCashReceivedAmt(2000);
        HttpStatus<Object> st = Shop.await(l -> OrderPayManager.orderPayWithPayType("CASH", new OrderGoPayParams(order), l));
        assertFalse(st.success);
        assertEquals("030004", st.code);
        assertTrue(DataManager.getInstance().getOrderInfo(order.getOrderNoStr()).obj.isNotPay());
    }

    /** Job 16: the customer's pay code scanned while the pay query waits pays the order. */
    @Test
    public void scannedCustomerCodePaysTheOrder() throws Exception {
        OrderModel order = Shop.order(null, 1880);
        AtomicReference<OrderModel> paid = watch(order);
        PayQueryManager.getInstance().onScannerResult("134567890123456789");
        assertTrue(Shop.until(() -> paid.get() != null, 30_000));
        assertEquals("WECHAT", DataManager.getInstance().getOrderInfo(order.getOrderNoStr()).obj.getPayType());
        PayQueryManager.getInstance().stopQuery();
    }

    /** Job 16: the customer pays the merchant QR on the phone; the pay query's polling finds it. */
    @Test
    public void pollingFindsQrPayment() throws Exception {
        OrderModel order = Shop.order(null, 990);
        AtomicReference<OrderModel> paid = watch(order);
        Shop.until(() -> false, 500);
        assertEquals(null, paid.get());
        String base = System.getProperty("lm.server.url");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "pay/x?rmk=" + order.getOrderNo()).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(Shop.until(() -> paid.get() != null, 30_000));
        PayQueryManager.getInstance().stopQuery();
    }

    /** Job 17: the amount worked out on the quick cashier's calculator is the amount to pay. */
    @Test
    public void quickCashierCalculatorSetsAmountToPay() {
        FastCashierActivity screen = Robolectric.buildActivity(FastCashierActivity.class).setup().get();
        for (int id : new int[]{R.id.button_1, R.id.button_2, R.id.button_point, R.id.button_5, R.id.button_add, R.id.button_8, R.id.button_equal}) {
            screen.findViewById(id).performClick();
        }
        assertEquals("20.5", ((TextView) screen.findViewById(R.id.inputAmtTv)).getText().toString());
        assertEquals(StringHelp.formatSymbolMoneyFen(2050), ((TextView) screen.findViewById(R.id.realAmtTv)).getText().toString());
    }

    private static AtomicReference<OrderModel> watch(OrderModel order) {
        AtomicReference<OrderModel> paid = new AtomicReference<>();
        PayQueryManager.getInstance().setModel(order, null, null);
        PayQueryManager.getInstance().setOnPayQueryListener(new PayQueryManager.OnPayQueryListener() {
            @Override
            public void onPaySuccess(OrderModel model) {
                paid.set(model);
            }
        });
        PayQueryManager.getInstance().startQuery();
        return paid;
    }
}
