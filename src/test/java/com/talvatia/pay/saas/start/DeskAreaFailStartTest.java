package com.talvatia.pay.saas.start;

import static org.junit.Assert.assertFalse;

import com.talvatia.pay.saas.jobs.Shop;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.ExternalResource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The start while the server fails the shop's desk areas: the sync after login still ends and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng") // as LoginStartTest
@LazyApplication(LazyLoad.ON)
public class DeskAreaFailStartTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server("--fail", "getShopAreaList.action");

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    @Test
    public void loginReachesMainScreenWithoutDeskAreas() throws Exception {
        assertFalse(Shop.home().isFinishing()); // Shop.home logs in on the login screen and fails if no screen follows
    }
}
