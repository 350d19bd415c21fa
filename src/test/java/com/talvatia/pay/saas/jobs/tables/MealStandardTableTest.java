package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.SelectDeskParams;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** The meal-standard table: a shop with a meal-standard product opens a free desk through TableDepositLevelDialog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MealStandardTableTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server("--more-seed", "src/test/resources/meal-standard-seed.json");

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /**
     * Table → free desk: the meal-standard dialog shows; opening with no meal users is refused; 2 adults and 1 child
     * open the desk for 3 guests and a 2-hour dining time, the ordering screen starts for it and its order holds one line per meal user.
     */
    @Test
    public void mealStandardOpensTableWithItsMealUsers() throws Exception {
        View dialog = dialog("A1");
        assertTrue(dialog.findViewById(R.id.levelGridView).isShown());
        Shop.tapText(dialog.findViewById(R.id.levelGridView), "Noodle buffet");
        assertEquals("Noodle buffet", ((TextView) dialog.findViewById(R.id.levelNameTv)).getText().toString());

        Shop.tap(dialog.findViewById(R.id.openDeskBtn));
        assertTrue(Shop.toast(I18nUtils.getString(R.string.qing_xuan_ze_can_biao), 2_000));
        assertNull(StartFlow.waitForNextScreen(1_000));

        View users = dialog.findViewById(R.id.userListView);
        assertTrue(users.isShown());
        Shop.tapIn(users, "Adult", R.id.tcAddCountTv);
        Shop.tapIn(users, "Adult", R.id.tcAddCountTv);
        Shop.tapIn(users, "Child", R.id.tcAddCountTv);
        assertEquals("Adultx2,Childx1", ((TextView) dialog.findViewById(R.id.levelUserTv)).getText().toString());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.seatNumEt)).getText().toString());
        Shop.tap(dialog.findViewById(R.id.timeLayout));
        Shop.tapText(Shop.top(), "2小时"); // the app's dining-time choices
        assertEquals("2小时", ((TextView) dialog.findViewById(R.id.timeTv)).getText().toString());
        DeskInfoModel state = open(dialog, "A1", "TB101");
        assertEquals(3, state.getCurSeatNum());
        assertEquals(2 * 3600_000L, state.getEatEndTime() - System.currentTimeMillis(), 300_000); // the app's and the host's clocks differ by seconds
        OrderModel placed = Shop.deskOrder("TB101");
        assertEquals(3, placed.getGuestsCount());
        assertEquals(2, placed.getDetailList().size());
        assertLine(placed, "Adult", 2, 9800);
        assertLine(placed, "Child", 1, 4800);
    }

    /** The dialog's standard menu opens a plain table: no meal users asked, the guests set with +, no order made. */
    @Test
    public void standardMenuOpensPlainTable() throws Exception {
        View dialog = dialog("A2");
        Shop.tapText(dialog.findViewById(R.id.levelGridView), I18nUtils.getString(R.string.biao_zhun_cai_dan));
        assertFalse(dialog.findViewById(R.id.levelUserLayout).isShown());
        Shop.tap(dialog.findViewById(R.id.addBtn));
        assertEquals("2", ((TextView) dialog.findViewById(R.id.seatNumEt)).getText().toString());
        DeskInfoModel state = open(dialog, "A2", "TB102");
        assertEquals("01", state.getTableState());
        assertEquals(2, state.getCurSeatNum());
    }

    /** The dialog given two free desks: one adult and Open open both desks, each with its order of the meal user. */
    @Test
    public void mealStandardOpensTwoTables() throws Exception {
        MainActivity main = Shop.home();
        SelectDeskParams.SelectDeskResult two = new SelectDeskParams.SelectDeskResult();
        two.selectList = new ArrayList<>(Arrays.asList(Shop.desk("TB104"), Shop.desk("TB201")));
        AtomicInteger placed = new AtomicInteger();
        DialogUtils.showTableDepositLevelDialog(main, two, r -> placed.addAndGet(r.success ? 1 : 0));
        View dialog = Shop.top();
        Shop.tapText(dialog.findViewById(R.id.levelGridView), "Noodle buffet");
        Shop.tap(dialog.findViewById(R.id.levelUserLayout));
        Shop.tapIn(dialog.findViewById(R.id.userListView), "Adult", R.id.tcAddCountTv);
        Shop.tap(dialog.findViewById(R.id.openDeskBtn));
        assertTrue(Shop.until(() -> placed.get() == 2, 20_000));
        assertLine(Shop.deskOrder("TB104"), "Adult", 1, 9800);
        assertLine(Shop.deskOrder("TB201"), "Adult", 1, 9800);
    }

    /** From the start: log in, bind the desk to the pad and tap it on the Table screen; returns the dialog shown. */
    private static View dialog(String desk) throws Exception {
        MainActivity main = Shop.home();
        Shop.bindDesks(main, true, desk);
        Shop.tapDesk(main, desk);
        return Shop.top();
    }

    /** Presses the dialog's open button; returns the desk as the server has it once the ordering screen started for it. */
    private static DeskInfoModel open(View dialog, String desk, String deskId) throws Exception {
        ProductListPadActivity order = StartFlow.open(ProductListPadActivity.class, StartFlow.waitForNextScreen(Shop.tap(dialog.findViewById(R.id.openDeskBtn)), 20_000));
        assertEquals(desk, ((TextView) order.findViewById(R.id.tv_desk_name)).getText().toString());
        return Shop.desk(deskId);
    }

    /** The order's line of the level product for the meal user: its count and price per guest. */
    private static void assertLine(OrderModel order, String mealUser, int count, long price) {
        OrderProductModel line = order.getDetailList().stream()
                .filter(x -> x.standardModel != null && mealUser.equals(x.standardModel.getMealStdName())).findFirst().get();
        assertEquals(1801, line.getGoodsId());
        assertEquals(count, line.getGoodsNumber(), 0);
        assertEquals(count, line.standardModel.getSelectCount());
        assertEquals(price, line.getCashierDisPrice());
    }

    /** The standard menu's guests typed on the dialog's keypad: the desk opens for the number typed. */
    @Test
    public void guestsTypedOnKeypadOpenTheTable() throws Exception {
        View dialog = dialog("A3");
        Shop.tapText(dialog.findViewById(R.id.levelGridView), I18nUtils.getString(R.string.biao_zhun_cai_dan));
        Shop.tap(dialog.findViewById(R.id.seatNumLayout));
        View keypad = dialog.findViewById(R.id.numKeyboardView);
        Shop.tap(keypad.findViewById(R.id.clear));
        Shop.tap(keypad.findViewById(R.id.num4));
        assertEquals("4", ((TextView) dialog.findViewById(R.id.seatNumEt)).getText().toString());
        DeskInfoModel state = open(dialog, "A3", "TB103");
        assertEquals(4, state.getCurSeatNum());
    }
}
