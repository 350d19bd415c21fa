package com.talvatia.pay.saas.jobs.pay;

import static org.junit.Assert.assertEquals;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/** The amount to pay on the pay screen through AppCalcManager: manual discounts and wipe-zero. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng") // one sandbox with the job tests: ObjectBox loads its native library once
public class OrderAmountTest {
    private static boolean logReady;
    private final AppCalcManager manager = AppCalcManager.getInstance();

    @Before
    public void setUp() {
        if (!logReady) {
            XLog.init();
            logReady = true;
        }
    }

    @After
    public void tearDown() {
        manager.setWipeZeroType(null);
        manager.clearAllDiscount();
    }

    private double discount;
    private long disAmt;

    private OrderDisCalcRspData pay(long price, String wipeType) {
        ItemDisDetailData line = new ItemDisDetailData();
        line.setDetailNo(1);
        line.setThirdDetailNo("1");
        line.setGoodsId(1101);
        line.setRelateGoodsId(1101);
        line.setGoodsName("noodles");
        line.setGoodsPrice(price);
        line.setItemActivityPrice(price);
        line.setGoodsDisPrice(price);
        line.setGoodsNumber(1);
        manager.calcGoodsDis(new StringBuffer(), new ArrayList<>(Collections.singletonList(line)));
        manager.setWipeZeroType(wipeType);
        if (discount > 0) {
            manager.calcOrderDisWithDiscount(discount);
        } else if (disAmt > 0) {
            manager.calcOrderDisWithDisAmt(disAmt);
        }
        manager.setFirstOrderCalc(true);
        manager.orderCalc(null, null, true);
        return manager.getOrderDisCalcRspData();
    }

    /** Job 21: a 90% manual rate, then a 2.34 manual amount off, on a 20.00 order. */
    @Test
    public void manualDiscountByRateOrAmount() {
        discount = 90;
        assertEquals(1800, pay(2000, null).getShouldPayAmt());
        discount = 0;
        disAmt = 234;
        assertEquals(1766, pay(2000, null).getShouldPayAmt());
    }

    /** Wipe-zero: the shop's wipe method takes the small change off; toggling it off (null) restores it. */
    @Test
    public void wipeTakesChangeOffAndToggleRestoresIt() {
        OrderDisCalcRspData wiped = pay(1234, "00");
        assertEquals(1200, wiped.getShouldPayAmt());
        assertEquals(34, wiped.getWipeZeroDisAmt());
        OrderDisCalcRspData kept = pay(1234, null);
        assertEquals(1234, kept.getShouldPayAmt());
        assertEquals(0, kept.getWipeZeroDisAmt());
    }
}
