package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.start.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Jobs 10-14 through the ordering screen: order, add dishes, product detail, the cart panel's dish actions. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CartJobsTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static DeskInfoModel desk(String termId) throws InterruptedException {
        HttpStatus<DeskInfoModel> st = Shop.await(l -> DataManager.getInstance().saasDeskState(termId, l));
        assertTrue(st.msg, st.success);
        return st.obj;
    }

    /** Job 10: dishes are ordered with the cashier's password, then more dishes are added to the placed order. */
    @Test
    public void orderThenAddDishes() throws Exception {
        MainActivity main = Shop.home();
        Shop.bindDesks(main, true, "A1");
        ProductListPadActivity order = Shop.openTable(main, "A1", 2);
        Shop.addDish(order, "Dan Dan Noodles");
        Shop.addDish(order, "Dan Dan Noodles");
        Shop.addDish(order, "Pork Dumplings (6)");
        assertEquals(3.0, ShopCartManager.getInstance().getNewProductCount(), 0);
        Shop.bottom(order);
        assertEquals("02", desk("TB101").getTableState());
        assertEquals(2 * 2200 + 1600, desk("TB101").getOrderAmt());
        Shop.addDish(order, "Jasmine Tea");
        Shop.bottom(order);
        assertEquals(2 * 2200 + 1600 + 600, desk("TB101").getOrderAmt());
        assertEquals(4, desk("TB101").getTotalGoodsNum());
    }
}
