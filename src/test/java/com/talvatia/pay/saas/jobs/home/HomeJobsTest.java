/*
 * These tests cover the pad home screen's buttons, shop info sync, the settings screen and the
 * service-mode choice, each starting from Shop.home(). The test server is started as a separate
 * process once for the class and stopped after it. The Process is kept in a static field so that
 * one test can kill it to make a sync fail and then start a new one. The per-test rule from Shop
 * wraps each test.
 */
package com.talvatia.pay.saas.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BindDeskPadActivity;
import com.talvatia.pay.saas.activity.ChoiceServiceModelActivity;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OpenDeskPadActivity;
import com.talvatia.pay.saas.activity.SettingActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

/** The home pad screen, shop data sync, the settings screen, the service mode. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeJobsTest {
    private static Process server;

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /**
     * Taps the view with this id on the activity and returns the class name of the screen the tap
     * launched, or null when the tap launched nothing.
     */
    private static String screen(Activity on, int id) {
        Intent next = Shop.tap(on, id);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeButtonsStartTheirScreens() throws Exception {
        MainActivity main = Shop.home();
        assertEquals(OpenDeskPadActivity.class.getName(), screen(main, R.id.llTable));
        assertEquals(OpenDeskPadActivity.class.getName(), screen(main, R.id.llStart));
        assertEquals(BindDeskPadActivity.class.getName(), screen(main, R.id.llTableBind));
        assertEquals(ChoiceServiceModelActivity.class.getName(), screen(main, R.id.llSelfService));
        assertEquals(SettingActivity.class.getName(), screen(main, R.id.llSetting));
    }

    @Test
    public void shopSyncFillsShopData() throws Exception {
        Shop.home();
        UserModel user = LoginCtrl.getInstance().getUserModel();
        // The fields are blanked first, so the assertions show that the sync wrote them and not
        // values left over from earlier.
        user.setAddress("");
        user.setShopAppSn("");
        HttpStatus<Object> st = Shop.await(l -> DataManager.getInstance().syncShopInfo(true, false, l));
        assertTrue(st.msg, st.success);
        assertEquals("12 Quay Road", LoginCtrl.getInstance().getUserModel().getAddress());
        assertEquals("POS0001", LoginCtrl.getInstance().getUserModel().getShopAppSn());
    }

    /** Sync rule: when the sync fails, the last synced data of this shop is used again. */
    @Test
    public void failedShopSyncUsesThisShopsCachedData() throws Exception {
        Shop.home();
        // A first successful sync stores this shop's data, which the failing sync below falls back
        // on.
        assertTrue(Shop.await(l -> DataManager.getInstance().syncShopInfo(true, false, l)).success);
        LoginCtrl.getInstance().getUserModel().setAddress("");
        server.destroy();
        // Waiting for the process to exit ensures the server is gone before the next sync request.
        server.waitFor();
        try {
            HttpStatus<Object> st = Shop.await(l -> DataManager.getInstance().syncShopInfo(true, false, l));
            // The sync still reports success because it uses the cached data.
            assertTrue(st.success);
            assertEquals("12 Quay Road", LoginCtrl.getInstance().getUserModel().getAddress());
        } finally {
            // The server is restarted in finally so later tests and @AfterClass have a live
            // process even if an assertion failed.
            server = StartFlow.startServer();
        }
    }

    @Test
    public void settingsShowLoggedInAccount() throws Exception {
        MainActivity main = Shop.home();
        SettingActivity setting = StartFlow.open(SettingActivity.class, Shop.tap(main, R.id.llSetting));
        // Runs the main looper's pending tasks so the settings screen's posted work fills its
        // views first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cashier01", ((TextView) setting.findViewById(R.id.tv_cashier_name)).getText().toString());
        assertTrue(((TextView) setting.findViewById(R.id.tv_shop_name)).getText().toString().startsWith("Harbour Noodle House"));
        assertEquals("12 Quay Road", ((TextView) setting.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void serviceModeChoiceIsKeptAndShown() throws Exception {
        MainActivity main = Shop.home();
        // Both choices are tried in turn, self-service then assistant, so each direction is
        // checked to be saved and shown.
        for (boolean self : new boolean[]{true, false}) {
            ChoiceServiceModelActivity choice = StartFlow.open(ChoiceServiceModelActivity.class,
                    new Intent(main, ChoiceServiceModelActivity.class));
            assertNotNull(Shop.text(choice.getWindow().getDecorView(), I18nUtils.getString(R.string.fu_wu_mo_shi))); // its title
            choice.findViewById(self ? R.id.rl_self : R.id.rl_assit).performClick();
            choice.findViewById(R.id.tv_submit).performClick();
            // Runs the main looper so the submit's posted work has finished before the activity is
            // checked as finishing.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(choice.isFinishing());
            assertEquals(self, LMAppConfig.isCustomerOrder());
            assertEquals(I18nUtils.getString(self ? R.string.zi_zhu_mo_shi : R.string.fu_wu_yuan_mo_shi),
                    ((TextView) main.findViewById(R.id.tvServiceModel)).getText().toString());
        }
        // Choosing a mode closes only the choice screen and leaves the home screen open.
        assertFalse(main.isFinishing());
    }
}
