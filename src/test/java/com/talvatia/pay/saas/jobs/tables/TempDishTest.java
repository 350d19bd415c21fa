/*
 * Opens table A3 for two guests and adds the open-price dish. It checks that the price dialog that
 * pops up shows the dish's name, types a price and confirms it. It then expects the desk's order
 * amount on the server to match the typed price.
 */
package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.jobs.Shop;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** An open-price (temporary) dish: its dialog shows its fields, and the price typed there reaches the table's order. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TempDishTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    @Test
    public void openPriceDishTakesThePriceTyped() throws Exception {
        ProductListPadActivity order = Shop.table("A3", 2);
        Shop.addDish(order, "Open price item");
        // Shop.top is the topmost view, here the dialog the add just opened.
        View dialog = Shop.top();
        assertNotNull("the dish's name is not shown", Shop.text(dialog, "Open price item"));
        ((TextView) dialog.findViewById(R.id.priceEt)).setText("12.50");
        Shop.tap(dialog.findViewById(R.id.confirmBtn));
        Shop.bottom(order);
        // "12.50" typed becomes 1250 because order amounts are held in hundredths. TB103 is table
        // A3's server id.
        assertEquals(1250, Shop.desk("TB103").getOrderAmt());
    }
}
