package com.talvatia.pay.saas.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SettingActivity;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Jobs 41, 44, 55: what runs behind the screens: push, the device clock check, stock changes from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BackgroundJobsTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static MainActivity home() throws Exception {
        StartFlow.prepareHost();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartFlow.login(login, "cashier01", "123456");
        Intent next = StartFlow.waitForNextScreen(60_000);
        assertNotNull(next);
        MainActivity main = StartFlow.open(MainActivity.class, next);
        StartFlow.settle(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return main;
    }

    private static Intent tap(Activity on, int id) {
        while (ClickUtils.isFastDoubleClick(0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        on.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Job 44: the app's start sets push up; the home screen's registration is answered (the push server is out of reach here). */
    @Test
    public void pushIsSetUpAtStart() throws Exception {
        home();
        assertTrue(FyAbility.INSTANCE.hasInitPush());
        assertFalse(FyAbility.INSTANCE.isRegisterSuccess());
    }

    /** Job 55: a device clock 5 minutes behind the network time brings the time warning up over the next screen. */
    @Test
    public void clockFiveMinutesOffShowsTimeWarning() throws Exception {
        MainActivity main = home();
        StartFlow.settle(6_000); // the home screen's own check, 5 s after it shows, takes the network time
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5)); // the device's wall clock stays behind
        StartFlow.open(SettingActivity.class, tap(main, R.id.llSetting));
        StartFlow.settle(6_000);
        PopupWindow warning = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(warning);
        assertTrue(warning.isShowing());
        assertEquals(I18nUtils.getString(R.string.xi_tong_shi_jian_cuo_wu_dqing_xiu_gai_shi_jian),
                ((TextView) warning.getContentView().findViewById(R.id.premptTv)).getText().toString());
    }
}
