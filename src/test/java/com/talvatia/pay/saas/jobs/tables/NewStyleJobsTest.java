/*
 * Drives the app through the new-style ordering path as a Robolectric test. It switches the new
 * style on from settings, goes back home, binds and opens table A1 for two guests, and adds one
 * dish directly and another through its product detail with the Large option. It then places the
 * order from the side cart and checks the desk on the server. The class rule shares one server
 * across the class, and the per-test rule wraps each test.
 */
package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ProductInfoPadActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.activity.SettingActivity;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.start.StartFlow;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Ordering in the new style: the settings switch, the new home buttons, ordering screen, product detail and side cart. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NewStyleJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource style = Shop.defaultStyle();

    /** Dishes added on the new ordering screen and its product detail show in the side cart, which places the order. */
    @Test
    public void newStyleOrdersThroughSideCart() throws Exception {
        MainActivity main = Shop.home();
        Shop.setting(StartFlow.open(SettingActivity.class, Shop.tap(main, R.id.llSetting)), "Use the new style");
        // Going back from settings returns to the home screen. The next line takes MainActivity
        // from ActivityManager again instead of reusing main, so later steps act on the instance
        // the manager now holds.
        ActivityManager.getInstance().getCurrentActivity().onBackPressed();
        main = (MainActivity) ActivityManager.getInstance().getActivity(MainActivity.class);
        Shop.bindDesks(main, true, "A1");
        ProductListPadActivity order = Shop.openTable(main, "A1", 2);

        Shop.addDish(order, "Dan Dan Noodles");
        ProductInfoPadActivity info = StartFlow.open(ProductInfoPadActivity.class, Shop.tapDish(order, "Beef Noodle Soup", R.id.tv_name));
        StartFlow.settle(300);
        Shop.tapText(info.getWindow().getDecorView(), "Large");
        Shop.tap(info, R.id.confirmLayout);
        StartFlow.settle(500);

        // The side cart lives inside the ordering screen, so its lines are looked up under this
        // panel rather than in a new window.
        View cart = order.findViewById(R.id.jpCartPanelRoot);
        assertNotNull(Shop.text(cart, "Dan Dan Noodles"));
        // A dish picked with an option is listed as name/option, so Beef Noodle Soup with Large
        // shows as "Beef Noodle Soup/Large".
        assertNotNull(Shop.text(cart, "Beef Noodle Soup/Large"));
        Shop.bottom(cart.findViewById(R.id.jpPrimaryActionBtn));
        // TB101 is the server id stored when A1 is bound.
        DeskInfoModel desk = Shop.desk("TB101");
        assertEquals("02", desk.getTableState());
        // Amounts are whole hundredths, and the three parts add up to 5500.
        assertEquals(2200 + 2800 + 500, desk.getOrderAmt());
    }
}
