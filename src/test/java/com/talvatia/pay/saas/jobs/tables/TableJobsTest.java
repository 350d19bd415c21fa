package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BindDeskModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Jobs 6-9 against the stand-in server: bind desks, open and clear them, open with a deposit, poll their state. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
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

    /** Logs in as LoginActivity does (UserLoginManager, then the full product sync) and loads areas and desks. */
    @Before
    public void loginAndLoadDesks() throws Exception {
        StartFlow.prepareHost();
        CustomApplicaiton.applicaiton.initAppSn();
        String pwd = Convert.MD5EncodeToHex("123456").toLowerCase();
        HttpStatus login = call(l -> UserLoginManager.getInstance().login("cashier01", pwd, false, false, l));
        assertTrue(login.msg, login.success);
        CustomApplicaiton.applicaiton.initAppSn();
        LoginCtrl.getInstance().getUserModel().setCashierId("cashier01");
        AtomicReference<Boolean> synced = new AtomicReference<>();
        ProductSyncManager.getInstance().setOnSyncProductListener(new OnSyncProductListener() {
            public void onSyncProductStart() {}
            public void onSyncProductProgress(float progress, String title, String msg) {}
            public void onSyncProductEnd(boolean success, String msg) {
                synced.set(success);
            }
        });
        ProductSyncManager.getInstance().sync(true);
        for (int i = 0; i < 600 && synced.get() == null; i++) {
            StartFlow.settle(50);
        }
        assertEquals(Boolean.TRUE, synced.get());
        assertTrue(call(l -> DataManager.getInstance().loadDeskArea(true, l)).success);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static HttpStatus call(Consumer<OnDataListener> request) throws InterruptedException {
        AtomicReference<HttpStatus> answer = new AtomicReference<>();
        request.accept(answer::set);
        long end = System.currentTimeMillis() + 20_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            StartFlow.settle(50);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    static DeskInfoModel desk(String termId) {
        return SqliteProductManager.getInstance().findDeskInfo(termId);
    }

    static HttpStatus open(String termId, long guests, long deposit) throws InterruptedException {
        DeskInfoModel desk = desk(termId);
        desk.setCurSeatNum(guests);
        desk.setDepositAmt(deposit);
        return call(l -> DataManager.getInstance().saasOpenDesk(false, desk, l));
    }

    /** Job 7: desks bound to this pad are what the server lists for it; unbinding removes one. */
    @Test
    @SuppressWarnings("unchecked")
    public void bindAndUnbindDesksToPad() throws Exception {
        assertEquals(5, SqliteProductManager.getInstance().findDeskInfoList().size());
        assertTrue(call(l -> DataManager.getInstance().saasBindDesk(true,
                Arrays.asList(new BindDeskModel("TB101", "TB101"), new BindDeskModel("TB102", "TB102")), l)).success);
        assertTrue(call(l -> DataManager.getInstance().saasBindDesk(false,
                Arrays.asList(new BindDeskModel("TB101", "TB101")), l)).success);
        HttpStatus bound = call(l -> DataManager.getInstance().saasQueryBindDesk(l));
        assertEquals(Arrays.asList("TB102"), bound.obj);
        assertEquals("[\"TB102\"]", SharedPreferencesUtil.get("padBindDeskIds", ""));
    }

    /** Job 6: a free desk opens once (a second open is refused), and clearing frees it again. */
    @Test
    public void openDeskOnceThenClear() throws Exception {
        HttpStatus opened = open("TB101", 3, 0);
        assertTrue(opened.msg, opened.success);
        assertEquals("01", desk("TB101").getTableState());
        HttpStatus again = open("TB101", 3, 0);
        assertFalse(again.success);
        assertEquals("600002", again.code);
        assertTrue(call(l -> DataManager.getInstance().saasClearDesk(desk("TB101"), l)).success);
        assertEquals("00", desk("TB101").getTableState());
        HttpStatus state = call(l -> DataManager.getInstance().saasDeskState("TB101", l));
        assertEquals("00", ((DeskInfoModel) state.obj).getTableState());
    }

    /** Job 8: a desk opened with a deposit and dining end time keeps both on the server. */
    @Test
    public void openDeskWithDepositKeepsIt() throws Exception {
        DeskInfoModel d = desk("TB103");
        d.setEatEndTime(90);
        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(d);
        assertTrue(open("TB103", 4, 5000).success);
        HttpStatus state = call(l -> DataManager.getInstance().saasDeskState("TB103", l));
        DeskInfoModel live = (DeskInfoModel) state.obj;
        assertEquals(5000, live.getDepositAmt());
        assertEquals(4, live.getCurSeatNum());
        assertEquals("01", live.getTableState());
    }

    /** Job 9: a full state poll stores each desk's server state locally and counts the desks in use. */
    @Test
    public void deskStatePollingUpdatesLocalCache() throws Exception {
        HttpStatus opened = open("TB201", 2, 0);
        assertTrue(opened.success);
        DeskInfoModel stale = desk("TB201");
        stale.reset();
        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(stale);
        HttpStatus all = call(l -> DataManager.getInstance().saasDeskState(l));
        assertTrue(all.success);
        assertEquals(5, ((List<?>) all.obj).size());
        assertEquals("01", desk("TB201").getTableState());
        assertEquals(2, desk("TB201").getCurSeatNum());
        DeskStateManager.getInstance().updateDeskList(SqliteProductManager.getInstance().findDeskInfoList());
        assertEquals("01", DeskStateManager.getInstance().getDeskStateModel("TB201").tableState);
        DeskStateManager.getInstance().calcDeskList();
        assertEquals(SqliteProductManager.getInstance().findDeskInfoList().stream()
                .filter(m -> !m.isFreeStatus()).count(), DeskStateManager.getInstance().getCount());
    }
}
