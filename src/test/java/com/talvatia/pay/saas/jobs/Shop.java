package com.talvatia.pay.saas.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.Convert;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The session the job tests run in: the seed cashier logged in as LoginActivity does it, and orders on the stand-in server. */
public final class Shop {
    private Shop() {}

    public static void login() throws InterruptedException {
        StartFlow.prepareHost();
        CustomApplicaiton.applicaiton.initAppSn(); // as LoginActivity does once storage is granted
        HttpStatus<Object> st = await(l -> UserLoginManager.getInstance().login("cashier01",
                Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, l));
        assertTrue(st.msg, st.success);
        UserModel user = (UserModel) st.obj;
        LoginCtrl.getInstance().setLogin(true);
        LoginCtrl.getInstance().setUserModel(user);
        LoginCtrl.getInstance().saveUserInfo();
        LMAppConfig.mchntCd = user.getMchntCd();
        LMAppConfig.shopId = user.getShopId();
        CustomApplicaiton.applicaiton.initAppSn();
        LoginCtrl.getInstance().getUserModel().setCashierId("cashier01");
    }

    /** Runs one app call and the main looper until its listener is answered. */
    public static <T> HttpStatus<T> await(Consumer<OnDataListener<T>> call) throws InterruptedException {
        AtomicReference<HttpStatus<T>> got = new AtomicReference<>();
        call.accept(got::set);
        until(() -> got.get() != null, 30_000);
        assertNotNull("no answer", got.get());
        return got.get();
    }

    /** Runs the main looper, the app's clock keeping pace with real time (the pay query polls every 2 s). */
    public static boolean until(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** An order of the given line prices (fen), on a desk when deskId is set (a table order). */
    public static OrderModel order(String deskId, long... prices) throws InterruptedException {
        OrderParams params = new OrderParams();
        long sum = 0;
        for (long price : prices) {
            OrderParams.ProductParam line = new OrderParams.ProductParam();
            line.setGoodsId(1101);
            line.goodsNumber = 1;
            line.setGoodsPrice(price);
            line.setCashierDisPrice(price);
            params.detailList.add(line);
            sum += price;
        }
        if (deskId != null) {
            params.setHeavy(true);
            params.setTableTalvatiaId(deskId);
        }
        params.setCashierDisAmt(sum);
        params.setOrderDisAmt(sum);
        HttpStatus<OrderModel> st = await(l -> DataManager.getInstance().saasCreateOrder(params, l));
        assertTrue(st.msg, st.success);
        return st.obj;
    }
}
