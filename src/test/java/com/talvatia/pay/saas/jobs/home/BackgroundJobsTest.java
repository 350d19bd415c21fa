package com.talvatia.pay.saas.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.activity.SettingActivity;
import com.talvatia.pay.saas.adapter.ProductPadAdapter;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.mqtt.MqttDefaultHandler;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** What runs behind the screens: push, the device clock check, stock changes from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BackgroundJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** The app's start sets push up; the home screen's registration is answered (the push server is out of reach here). */
    @Test
    public void pushIsSetUpAtStart() throws Exception {
        Shop.home();
        assertTrue(FyAbility.INSTANCE.hasInitPush());
        assertFalse(FyAbility.INSTANCE.isRegisterSuccess());
    }

    /** A device clock 5 minutes behind the network time brings the time warning up over the next screen. */
    @Test
    public void clockFiveMinutesOffShowsTimeWarning() throws Exception {
        MainActivity main = Shop.home();
        StartFlow.settle(6_000); // the home screen's own check, 5 s after it shows, takes the network time
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5)); // the device's wall clock stays behind
        StartFlow.open(SettingActivity.class, Shop.tap(main, R.id.llSetting));
        StartFlow.settle(6_000);
        View popup = Shop.top();
        TextView warning = popup.findViewById(R.id.premptTv);
        assertNotNull(warning);
        assertEquals(I18nUtils.getString(R.string.xi_tong_shi_jian_cuo_wu_dqing_xiu_gai_shi_jian), warning.getText().toString());
        long ahead = timeUnder(popup, R.string.can_kao_shi_jian_b) - timeUnder(popup, R.string.xi_tong_shi_jian_b);
        assertTrue("reference time ahead of system time by " + ahead + " ms", ahead > 4 * 60_000 && ahead < 7 * 60_000);
        assertNull(Shop.text(popup, "Title"));
        assertNull(Shop.text(popup, "Time"));
    }

    /** The time on the clock warning's line under the label. */
    private static long timeUnder(View popup, int label) throws Exception {
        TextView title = Shop.text(popup, I18nUtils.getString(label));
        ViewGroup lines = (ViewGroup) title.getParent();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(((TextView) lines.getChildAt(lines.indexOfChild(title) + 1)).getText().toString()).getTime();
    }

    /** A stock-only change on the server (a sale at another till), announced by its "06" message, reaches the ordering screen. */
    @Test
    public void stockOnlyChangeReachesOrderingScreen() throws Exception {
        ProductListPadActivity order = Shop.table("A1", 2);
        assertEquals(200, shownStock(order, 1101), 0);
        Shop.order(null, 2800); // one Beef Noodle Soup
        new MqttDefaultHandler().handleJSON("{\"toObject\":\"06\"}");
        assertTrue(Shop.until(() -> shownStock(order, 1101) == 199, 20_000));
    }

    /** The stock of the dish as the ordering screen's menu holds it. */
    private static double shownStock(ProductListPadActivity order, long goodsId) {
        ProductPadAdapter menu = (ProductPadAdapter) ((ListView) order.findViewById(R.id.pinnedListView)).getAdapter();
        for (int section = 0; section < menu.getSectionCount(); section++) {
            for (int i = 0; i < menu.getCountForSection(section); i++) {
                List<?> row = (List<?>) menu.getItem(section, i);
                for (Object p : row == null ? Collections.emptyList() : row) {
                    if (((ProductModel) p).getGoodsId() == goodsId) {
                        return ((ProductModel) p).getGoodsCount();
                    }
                }
            }
        }
        return Double.NaN;
    }
}
