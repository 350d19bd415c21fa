package com.talvatia.pay.saas.start;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.jobs.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (see README): boots the app from its manifest's Application and launcher against the
 * server that lm.server.url names, logs in with start.account / start.password, binds table A1 to the pad, opens it
 * for 2 guests and writes a screenshot of each screen it reaches to target/screens/. Not a test: run it with
 * -Dtest=AppStartRunner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land", instrumentedPackages = "com.umeng")
@LazyApplication(LazyLoad.ON)
public class AppStartRunner {
    @Test
    public void start() throws Exception {
        StartFlow.prepareHost();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("login screen:\n" + StartFlow.screenshot(login, "1-login"));
        StartFlow.login(login, System.getProperty("start.account", "cashier01"), System.getProperty("start.password", "123456"));
        Intent next = StartFlow.waitForNextScreen(60_000);
        StartFlow.screenshot(login, "2-login-after");
        assertNotNull("the app started no screen after login", next);
        MainActivity main = StartFlow.open(MainActivity.class, next);
        StartFlow.settle(5_000);
        System.out.println("main screen:\n" + StartFlow.screenshot(main, "3-main"));
        Shop.bindDesks(main, true, "A1");
        ProductListPadActivity order = Shop.openTable(main, "A1", 2);
        assertNotNull("the app started no ordering screen for table A1", order);
        StartFlow.settle(3_000);
        System.out.println("ordering screen:\n" + StartFlow.screenshot(order, "4-order"));
    }
}
