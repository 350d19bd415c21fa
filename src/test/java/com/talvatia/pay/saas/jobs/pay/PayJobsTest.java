package com.talvatia.pay.saas.jobs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.ml.scan.HmsScan;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.jobs.tables.TableJobsTest;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 15-16: a table order paid on the pay screen in cash (part, then with change), by the customer's code, by the shop's QR. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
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
        new TableJobsTest().loginAndLoadDesks();
    }

    /** Job 15: 20.00 cash on 38.00 is a part payment leaving 18.00; 50.00 then shows 32.00 change and settles the order, freeing the desk. */
    @Test
    public void tableOrderPaidInCashPartThenWithChange() throws Exception {
        PayOrderActivity pay = PayScreen.open("TB101");
        View cash = PayScreen.keys(pay, R.string.xian_jin_zhi_fu, R.id.num2, R.id.num0);
        tap(cash, R.id.confirmBtn);
        StartFlow.settle(2000);
        assertTrue(((TextView) pay.findViewById(R.id.payBtn)).getText().toString().contains(StringHelp.formatSymbolMoneyFen(1800)));
        cash = PayScreen.keys(pay, R.string.xian_jin_zhi_fu, R.id.num5, R.id.num0);
        assertEquals(StringHelp.formatMoneyFen(3200, true), ((TextView) cash.findViewById(R.id.changeAmtTv)).getText().toString());
        tap(cash, R.id.confirmBtn);
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        OrderModel paid = PayScreen.serverOrder(pay);
        assertEquals("05", paid.getOrderState());
        List<Long> amounts = new ArrayList<>();
        for (OrderPayModel p : paid.getPayRecordList()) {
            amounts.add(p.getPayAmt());
        }
        assertEquals(List.of(2000L, 1800L), amounts);
        assertEquals("00", SqliteProductManager.getInstance().findDeskInfo("TB101").getTableState());
    }

    /** Job 16: "I scan the customer" opens the scanner; the code it reads pays the order by WeChat and closes the pay screen. */
    @Test
    public void customerCodeScannedPaysTheOrder() throws Exception {
        PayOrderActivity pay = PayScreen.open("TB102");
        PayScreen.payBy(pay, R.string.wo_sao_ke_ren);
        Intent scanner = StartFlow.waitForNextScreen(5000);
        assertEquals(HMSScanActivity.class.getName(), scanner.getComponent().getClassName());
        HMSScanActivity scan = StartFlow.open(HMSScanActivity.class, scanner);
        HmsScan code = new HmsScan();
        code.originalValue = "134567890123456789"; // what the camera reads off the customer's phone
        scan.showResult(code);
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        assertEquals("WECHAT", PayScreen.serverOrder(pay).getPayType());
    }

    /** Job 16: "Customer scans me" shows the shop's QR for 38.00; once the customer pays it, polling closes the QR and the screen. */
    @Test
    public void merchantQrPaidIsFoundByPolling() throws Exception {
        PayOrderActivity pay = PayScreen.open("TB103");
        PayScreen.payBy(pay, R.string.ke_ren_sao_wo);
        StartFlow.settle(2000);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertEquals(StringHelp.formatSymbolMoneyFen(3800), ((TextView) qr.findViewById(R.id.tv_customer_pay_amount)).getText().toString());
        OrderModel order = PayScreen.serverOrder(pay);
        HttpURLConnection phone = (HttpURLConnection) new URL(System.getProperty("lm.server.url") + "pay/x?rmk=" + order.getOrderNo()).openConnection();
        assertEquals(200, phone.getResponseCode());
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        assertTrue(!qr.isShowing());
        assertEquals("SCAN", PayScreen.serverOrder(pay).getPayType());
    }

    /** Taps a view past the app's double-tap guard. */
    static void tap(View on, int id) {
        pastGuard();
        on.findViewById(id).performClick();
    }

    private static void pastGuard() {
        while (ClickUtils.isFastDoubleClick(0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The pay screen of a table order, and the steps on it the pay tests share. */
    static final class PayScreen {
        private PayScreen() {}

        /** A1..: Dan Dan Noodles 22.00 and Pork Dumplings 16.00 ordered on the desk, then Settlement. */
        static PayOrderActivity open(String deskId) throws Exception {
            PayOrderActivity pay = StartFlow.open(PayOrderActivity.class, TemporaryOrder.settlement(deskId, 1102, 1201));
            StartFlow.settle(1000);
            assertTrue(!pay.isFinishing());
            return pay;
        }

        /** Taps the pay type of that name in the pay screen's grid. */
        static void payBy(PayOrderActivity pay, int name) {
            GridView grid = pay.findViewById(R.id.payTypeGridView);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (texts(grid.getChildAt(i)).contains(I18nUtils.getString(name))) {
                    pastGuard();
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    return;
                }
            }
            fail("no pay type " + I18nUtils.getString(name));
        }

        /** Chooses a pay type, types the keys on the amount dialog it opens and returns the dialog's view. */
        static View keys(PayOrderActivity pay, int payType, int... keys) throws InterruptedException {
            payBy(pay, payType);
            StartFlow.settle(1000);
            return type(dialog(pay), keys);
        }

        static View type(View dialog, int... keys) {
            for (int key : keys) {
                tap(dialog, key);
            }
            return dialog;
        }

        /** The view of the dialog the screen shows on top. */
        static View dialog(PayOrderActivity pay) {
            List<Fragment> shown = pay.getSupportFragmentManager().getFragments();
            assertTrue("no dialog", !shown.isEmpty());
            View view = shown.get(shown.size() - 1).getView();
            assertNotNull(view);
            return view;
        }

        static OrderModel serverOrder(PayOrderActivity pay) {
            return DataManager.getInstance().getOrderInfo(pay.getIntent().getStringExtra("_index")).obj;
        }

        static String texts(View v) {
            StringBuilder out = new StringBuilder();
            if (v instanceof TextView) {
                out.append(((TextView) v).getText()).append('\n');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
            return out.toString();
        }
    }

    /** Stands in for the ordering screens until the shared driver lands: the order placed on the desk and the Intent its Settlement starts. */
    static final class TemporaryOrder {
        static Intent settlement(String deskId, long... goods) throws Exception {
            com.talvatia.pay.saas.cart.ShopCartManager cart = com.talvatia.pay.saas.cart.ShopCartManager.getInstance();
            cart.setSceneType(1);
            cart.clearProducts();
            com.talvatia.pay.saas.model.DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo(deskId);
            desk.setCurSeatNum(2);
            assertTrue(Shop.await(l -> DataManager.getInstance().saasOpenDesk(false, desk, l)).success);
            for (long id : goods) {
                cart.addProduct(SqliteProductManager.getInstance().findProduct(id), 1);
            }
            com.talvatia.pay.saas.params.OrderParams params = new com.talvatia.pay.saas.params.OrderParams();
            params.setHeavy(true);
            params.setPreOrder(true);
            params.setTableTalvatiaId(deskId);
            params.setTableTermName(desk.getTableNm());
            params.setGuestsCount(2);
            com.talvatia.pay.saas.cart.CartHelps.orderProductToParams(cart.getNewProductList(), desk, null, params);
            OrderModel order = (OrderModel) Shop.await(l -> DataManager.getInstance().saasCreateOrder(params, l)).obj;
            StartFlow.settle(1000);
            cart.buyHeavyOrderProduct(order, true, true);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class);
            intent.putExtra("_index", order.getActionId());
            intent.putExtra("_model", SqliteProductManager.getInstance().findDeskInfo(deskId));
            intent.putExtra("_remark", "");
            return intent;
        }
    }
}
