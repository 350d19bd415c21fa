package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OpenDeskPadActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Jobs 6-8 through the screens: bind desks to the pad, open a table, open a table with a meal standard. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TableJobsTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /** Job 6: a desk opened with 0 guests is refused; with 3 it opens on the server and the ordering screen starts for it. */
    @Test
    public void openTableTakesGuestsAndStartsOrdering() throws Exception {
        MainActivity main = Shop.home();
        Shop.bindDesks(main, true, "A2");
        OpenDeskPadActivity tables = StartFlow.open(OpenDeskPadActivity.class, Shop.tap(main, R.id.llTable));

        Shop.tapText(tables.getWindow().getDecorView(), "A2");
        Shop.ok();
        assertTrue(Shop.toast(I18nUtils.getString(R.string.payview_input_meal_number2), 2_000));
        assertNull(StartFlow.waitForNextScreen(1_000));

        ProductListPadActivity order = Shop.openTable(main, "A2", 3);
        assertNotNull(order);
        assertEquals("A2", ((android.widget.TextView) order.findViewById(R.id.tv_desk_name)).getText().toString());
        HttpStatus<DeskInfoModel> state = Shop.await(l -> DataManager.getInstance().saasDeskState("TB102", l));
        assertEquals("01", state.obj.getTableState());
        assertEquals(3, state.obj.getCurSeatNum());
    }
}
