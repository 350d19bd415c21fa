package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ProductInfoPadActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.start.StartFlow;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/** A weighed dish (Fresh Fish, 88.00 a kg): its detail takes a weight typed on the app's keys, and the order carries it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WeighedDishTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** Taps the weighed dish's "+" on the ordering screen, types the weight into its detail's weight field and adds it. */
    private static void weigh(ProductListPadActivity order, String weight) throws Exception {
        ProductInfoPadActivity info = StartFlow.open(ProductInfoPadActivity.class,
                Shop.tapDish(order, "Fresh Fish", R.id.iv_product_add));
        StartFlow.settle(300);
        long t = SystemClock.uptimeMillis();
        info.findViewById(R.id.buyCountTv).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        View keys = Shop.top().findViewById(R.id.gv_keyboard);
        for (char key : weight.toCharArray()) {
            Shop.tapText(keys, String.valueOf(key));
        }
        Shop.ok();
        ShadowToast.reset();
        Shop.tap(info, R.id.confirmLayout);
        StartFlow.settle(500);
    }

    /** 1.25 kg typed in the detail makes a cart line of 1.25kg at 110.00, and the order's line carries both. */
    @Test
    public void weighedDishTakesTheWeightTyped() throws Exception {
        ProductListPadActivity order = Shop.table("A3", 2);
        weigh(order, "1.25");
        Shop.tap(order, R.id.ll_bottom_car_left);
        View cart = Shop.top();
        assertNotNull("the cart line shows no weight", Shop.text(cart, "1.25kg"));
        assertNotNull(Shop.text(cart, "￥110"));
        Shop.bottom(cart.findViewById(R.id.confirmBtn));
        assertEquals(11000, Shop.desk("TB103").getOrderAmt());
        OrderProductModel line = Shop.deskOrder("TB103").getDetailList().get(0);
        assertEquals("Fresh Fish", line.getGoodsName());
        assertEquals(1.25, line.getGoodsNumber(), 0);
        assertTrue(line.isWeighGoods());
    }

    /** A weight of 0 is refused with the app's message and nothing reaches the cart. */
    @Test
    public void zeroWeightIsRefused() throws Exception {
        weigh(Shop.table("A1", 2), "0");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialogs_sell_count_big_than0), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShopCartManager.getInstance().getNewProductList().size());
    }
}
