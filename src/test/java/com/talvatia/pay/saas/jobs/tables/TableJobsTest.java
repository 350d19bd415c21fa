package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OpenDeskPadActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.ExternalResource;

import java.util.List;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Bind desks to the pad and open a table through the screens; the open/clear and state-poll rules. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TableJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** A desk opened with 0 guests is refused; with 3 it opens on the server and the ordering screen starts for it. */
    @Test
    public void openTableTakesGuestsAndStartsOrdering() throws Exception {
        MainActivity main = Shop.home();
        Shop.bindDesks(main, true, "A2");
        Shop.tapDesk(main, "A2");
        Shop.ok();
        assertTrue(Shop.toast(I18nUtils.getString(R.string.payview_input_meal_number2), 2_000));
        assertNull(StartFlow.waitForNextScreen(1_000));

        ProductListPadActivity order = Shop.openTable(main, "A2", 3);
        assertNotNull(order);
        assertEquals("A2", ((TextView) order.findViewById(R.id.tv_desk_name)).getText().toString());
        DeskInfoModel state = Shop.desk("TB102");
        assertEquals("01", state.getTableState());
        assertEquals(3, state.getCurSeatNum());
    }

    /** Desks bound on the bind screen show on the Table screen, an unbound one leaves it, and the binding stays for the next login. */
    @Test
    public void boundDesksShowOnTableScreen() throws Exception {
        MainActivity main = Shop.home();
        Shop.bindDesks(main, true, "A1", "T2");
        View bind = Shop.bindDesks(main, false, "T2").getWindow().getDecorView();
        assertNull(Shop.text(bind, "Leave label")); // no placeholder on the desk tiles
        assertEquals("[\"TB101\"]", SharedPreferencesUtil.get("padBindDeskIds", ""));
        main = Shop.home();
        View tables = StartFlow.open(OpenDeskPadActivity.class, Shop.tap(main, R.id.llTable)).getWindow().getDecorView();
        assertNotNull(Shop.text(tables, "A1"));
        assertNotNull(Shop.text(tables, "4 people table")); // its seats
        assertNull(Shop.text(tables, "T2"));
        assertNotNull(Shop.text(tables, "Terrace")); // the area tabs side by side
    }

    /** Opening rule: a desk already opened elsewhere is refused (600002); clearing frees it on the server and here. */
    @Test
    public void openDeskOnceThenClear() throws Exception {
        Shop.home();
        DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo("TB103");
        desk.setCurSeatNum(3);
        assertTrue(Shop.await(l -> DataManager.getInstance().saasOpenDesk(false, desk, l)).success);
        HttpStatus<Object> again = Shop.await(l -> DataManager.getInstance().saasOpenDesk(false, desk, l));
        assertEquals("600002", again.code);
        assertTrue(Shop.await(l -> DataManager.getInstance().saasClearDesk(SqliteProductManager.getInstance().findDeskInfo("TB103"), l)).success);
        assertEquals("00", SqliteProductManager.getInstance().findDeskInfo("TB103").getTableState());
        assertEquals("00", Shop.desk("TB103").getTableState());
    }

    /** A full state poll stores each desk's server state locally and counts the desks in use. */
    @Test
    public void deskStatePollingUpdatesLocalCache() throws Exception {
        Shop.home();
        DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo("TB201");
        desk.setCurSeatNum(2);
        assertTrue(Shop.await(l -> DataManager.getInstance().saasOpenDesk(false, desk, l)).success);
        DeskInfoModel stale = SqliteProductManager.getInstance().findDeskInfo("TB201");
        stale.reset();
        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(stale);
        HttpStatus<List<DeskInfoModel>> all = Shop.await(l -> DataManager.getInstance().saasDeskState(l));
        assertEquals(6, all.obj.size()); // the seed shop's desks
        assertEquals("01", SqliteProductManager.getInstance().findDeskInfo("TB201").getTableState());
        assertEquals(2, SqliteProductManager.getInstance().findDeskInfo("TB201").getCurSeatNum());
        DeskStateManager.getInstance().updateDeskList(SqliteProductManager.getInstance().findDeskInfoList());
        assertEquals("01", DeskStateManager.getInstance().getDeskStateModel("TB201").tableState);
        DeskStateManager.getInstance().calcDeskList();
        assertEquals(SqliteProductManager.getInstance().findDeskInfoList().stream()
                .filter(m -> !m.isFreeStatus()).count(), DeskStateManager.getInstance().getCount());
    }
}
