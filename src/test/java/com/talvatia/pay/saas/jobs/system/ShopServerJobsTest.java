package com.talvatia.pay.saas.jobs.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OpenDeskPadActivity;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.activity.SettingActivity;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.views.TitleValueView;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.ExternalResource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs that rest on the shop server's answers and shop data: bound desks, the shop password,
 * the update check, the log upload, the cart's dish actions, and the amount to pay under a promotion and desk charges.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShopServerJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** Home → Setting → About. */
    private static SettingActivity about() throws Exception {
        MainActivity main = Shop.home();
        SettingActivity setting = StartFlow.open(SettingActivity.class, Shop.tap(main, R.id.llSetting));
        Shop.tapText(Shop.top(), I18nUtils.getString(R.string.guan_yu));
        return setting;
    }

    /** The server compares the app's version with the newest release it has and says there is none newer. */
    @Test
    public void updateCheckSaysNewest() throws Exception {
        SettingActivity setting = about();
        ShadowToast.reset();
        Shop.tap(setting, R.id.bt_check_update);
        assertTrue(Shop.toast(I18nUtils.getString(R.string.dang_qian_yi_jing_shi_zui_xin_ban_ben_i), 20_000));
    }

    /** The device state and the log zip go up; the upload's dialog closes with the server's answer. */
    @Test
    public void logUploadEndsAndClosesItsDialog() throws Exception {
        SettingActivity setting = about();
        ShadowToast.reset();
        Shop.tap(setting, R.id.bt_upload_error);
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(uploading.isShowing());
        assertTrue(Shop.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Received .*\\.zip \\([1-9][0-9]* bytes\\)"), 30_000));
        assertFalse(uploading.isShowing());
    }

    private static OrderProductModel line(OrderModel order, String name) {
        for (OrderProductModel line : order.getDetailList()) {
            if (name.equals(line.getGoodsName()) && !line.isDelete()) {
                return line;
            }
        }
        return null;
    }

    /** The desks bound on Table bind, and no unbound one, are listed on the Table screen. */
    @Test
    public void boundDesksShowOnTheTableScreen() throws Exception {
        MainActivity main = Shop.home();
        Shop.bindDesks(main, true, "A1", "A2");
        Shop.bindDesks(main, false, "A2");
        View tables = StartFlow.open(OpenDeskPadActivity.class, Shop.tap(main, R.id.llTable)).getWindow().getDecorView();
        Shop.top();
        assertNotNull(Shop.text(tables, "A1"));
        assertNull(Shop.text(tables, "A2"));
    }

    /** Clearing a table asks the shop's password; a wrong one is refused, the right one clears it. */
    @Test
    public void clearingATableTakesTheShopPassword() throws Exception {
        ProductListPadActivity order = Shop.table("A3", 2);
        Shop.tap(order, R.id.settingIv);
        Shop.tapText(Shop.top(), I18nUtils.getString(R.string.che_tai));
        Shop.tapText(Shop.top(), "Opened by mistake");
        Shop.tap(Shop.top().findViewById(R.id.submit));
        View verify = Shop.top();
        ((TextView) verify.findViewById(R.id.pwdEt)).setText("1111");
        Shop.tap(verify.findViewById(R.id.submitBtn));
        assertTrue(Shop.until(() -> toast().contains("Incorrect shop password"), 10_000));
        assertTrue(verify.isShown());
        ((TextView) verify.findViewById(R.id.pwdEt)).setText("8888");
        Shop.tap(verify.findViewById(R.id.submitBtn));
        assertTrue(Shop.until(order::isFinishing, 10_000));
        assertEquals("00", Shop.desk("TB103").getTableState());
    }

    /** A dish held to be called is called, then hurried, from the cart panel; the server keeps both. */
    @Test
    public void callAndHurryReachTheServerFromTheCart() throws Exception {
        ProductListPadActivity order = Shop.table("A2", 2);
        Shop.addDish(order, "Wonton Noodles");
        Shop.tap(order, R.id.ll_bottom_car_left);
        View cart = Shop.top();
        Shop.tap(cart.findViewById(R.id.waitCallTv));
        Shop.tap(cart.findViewById(R.id.allCheckBox));
        Shop.tap(cart.findViewById(R.id.doneBtn));
        Shop.tap(order, R.id.ll_bottom_car_left);
        Shop.bottom(order);
        assertEquals("2", line(Shop.deskOrder("TB102"), "Wonton Noodles").getDishHasHurried());

        Shop.tap(order, R.id.ll_bottom_car_left);
        cart = Shop.top();
        Shop.tap(cart.findViewById(R.id.ll_has_order));
        Shop.tap(cart.findViewById(R.id.waitCallTv));
        Shop.tap(cart.findViewById(R.id.allCheckBox));
        Shop.tap(cart.findViewById(R.id.doneBtn));
        assertTrue(Shop.until(() -> "4".equals(line(serverOrderQuiet("TB102"), "Wonton Noodles").getDishHasHurried()), 10_000));

        Shop.tapText(cart, "1、Wonton Noodles");
        Shop.tap(cart.findViewById(R.id.tvHurry));
        assertTrue(Shop.until(() -> "1".equals(line(serverOrderQuiet("TB102"), "Wonton Noodles").getDishHasHurried()), 10_000));
    }

    /** The latest toast's text, also of the toasts shown with a view of their own (the app's ToastUtils). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        TextView text = t.getView() instanceof TextView ? (TextView) t.getView() : t.getView().findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    private static OrderModel serverOrderQuiet(String desk) {
        try {
            return Shop.deskOrder(desk);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On the terrace (50.00 minimum spend, 10% service) the salad's 20% promotion and the tea's 6% beverage
     * tax make the amount to pay: 7.20 + 22.00 + 6.00 = 35.20, the minimum-spend line 14.80 (once on the server's
     * order, also after Settlement), service 5.00 on the minimum, tax 0.36.
     */
    @Test
    public void promotionServiceChargeAndTaxMakeTheAmountToPay() throws Exception {
        ProductListPadActivity order = Shop.table("T1", 2);
        Shop.addDish(order, "Dan Dan Noodles");
        Shop.addDish(order, "Cucumber Salad");
        Shop.addDish(order, "Jasmine Tea");
        Shop.bottom(order);
        PayOrderActivity pay = StartFlow.open(PayOrderActivity.class, Shop.bottom(order));
        TitleValueView toPay = pay.findViewById(R.id.payAmtTv);
        Shop.until(() -> !toPay.getValue().isEmpty(), 10_000);
        assertEquals(StringHelp.formatSymbolMoneyFen(720 + 2200 + 600 + 1480 + 500 + 36), toPay.getValue());
        OrderModel placed = Shop.deskOrder("TB201");
        assertEquals(1480, placed.minFeeModel.getGoodsPrice());
        assertFalse(placed.getDetailList().stream().anyMatch(OrderProductModel::isFeeProduct));
    }
}
