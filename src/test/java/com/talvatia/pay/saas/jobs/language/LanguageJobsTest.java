package com.talvatia.pay.saas.jobs.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OpenDeskPadActivity;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.activity.SettingActivity;
import com.talvatia.pay.saas.jobs.Shop;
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
import java.util.List;

/** The shop's three languages in the settings list; the home screen's Chinese button; the screens' labels. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LanguageJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource style = Shop.defaultStyle();

    /**
     * The settings list offers the shop's three languages and the home's Chinese button shows Chinese texts. Then in
     * Chinese, the new style's screens, and in Japanese (Settings → language), the old style's: the
     * table, ordering (with its cart) and pay screens, the guest keyboard and, in Japanese, the member's dialogs show no
     * English label of the app's own.
     */
    @Test
    public void chineseButtonOnHomeShowsChineseTexts() throws Exception {
        MainActivity main = Shop.home();
        Shop.bindDesks(main, true, "A1", "A2");
        SettingActivity setting = StartFlow.open(SettingActivity.class, Shop.tap(main, R.id.llSetting));
        Shop.setting(setting, "Current language");
        RecyclerView offered = Shop.top().findViewById(R.id.languageRw);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < offered.getChildCount(); i++) {
            names.add(((TextView) offered.getChildAt(i).findViewById(R.id.tv_language_name)).getText().toString());
        }
        assertEquals(Arrays.asList("English(en_US)", "简体中文(zh_CN)", "日本語(ja_JP)"), names);
        Shop.tap(Shop.top().findViewById(R.id.cancelBtn));

        Shop.setting(setting, "Use the new style"); // the open screens are recreated in the new style
        ActivityManager.getInstance().getCurrentActivity().onBackPressed();
        main = (MainActivity) ActivityManager.getInstance().getActivity(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llJpActionContainer).getVisibility());

        Shop.tap(main, R.id.llJpLangCn); // recreated in Chinese
        main = (MainActivity) ActivityManager.getInstance().getActivity(MainActivity.class);
        assertNotNull(Shop.text(main.getWindow().getDecorView(), "服务员模式"));
        assertNotNull(Shop.text(main.getWindow().getDecorView(), "请选择桌台"));
        walk("A1");

        setting = StartFlow.open(SettingActivity.class, Shop.tap(ActivityManager.getInstance().getActivity(MainActivity.class), R.id.llSetting));
        Shop.setting(setting, I18nUtils.getString(R.string.qi_yong_xin_yang_shi)); // back to the old style
        Shop.setting((SettingActivity) ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.current_language));
        Shop.tapText(Shop.top().findViewById(R.id.languageRw), "日本語(ja_JP)");
        Shop.tap(Shop.top().findViewById(R.id.confirmBtn));
        ActivityManager.getInstance().getCurrentActivity().onBackPressed();
        PayOrderActivity pay = walk("A2");
        // the member's dialogs from the pay screen: the number's keyboard, the details and their edit dialog
        Shop.tap(pay, R.id.memberLoginView);
        View input = Shop.top();
        assertEquals(List.of(), english(input));
        Shop.tap(input.findViewById(R.id.inputTypeCardRb));
        ((TextView) input.findViewById(R.id.editText)).setText("C0001");
        Shop.tap(input.findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(() -> Shop.top().findViewById(R.id.vipSimpleView) != null, 10_000)); // the member's discounts
        assertEquals(List.of(), english(Shop.top(), "Wang Li", "Silver"));
        Shop.tap(Shop.top().findViewById(R.id.couponView)); // the coupon picker, on its tab of unusable ones (the tea coupon: no tea ordered)
        Shop.tap(Shop.top().findViewById(R.id.useNotCouponRb));
        assertEquals(List.of(), english(Shop.top()));
        assertNotNull(Shop.text(Shop.top(), "Free Jasmine Tea"));
        assertNull(Shop.text(Shop.top(), "データがありません")); // no empty-list label beside the coupons listed
        Shop.tap(Shop.top().findViewById(R.id.sumbitBtn));
        Shop.tap(Shop.top().findViewById(R.id.vipSimpleView));
        assertEquals(List.of(), english(Shop.top(), "Wang Li", "Silver"));
        Shop.tap(Shop.top().findViewById(R.id.writeFl));
        assertEquals(List.of(), english(Shop.top(), "Wang Li"));
    }

    /** Home → choose a table → the desk for 2 → ordering: a dish, its cart, Order → Settlement → pay; each screen checked. */
    private static PayOrderActivity walk(String desk) throws Exception {
        View tables = StartFlow.open(OpenDeskPadActivity.class,
                Shop.tap(ActivityManager.getInstance().getActivity(MainActivity.class), R.id.tv_choice_desk)).getWindow().getDecorView();
        assertEquals(List.of(), english(tables));
        Shop.tapText(tables, desk);
        assertEquals(List.of(), english(Shop.top())); // the guest keyboard
        Shop.keys("2");
        Shop.ok();
        ProductListPadActivity order = StartFlow.open(ProductListPadActivity.class, StartFlow.waitForNextScreen(20_000));
        Shop.addDish(order, "Dan Dan Noodles");
        assertEquals(List.of(), english(order.getWindow().getDecorView(), "Noodles")); // the menu's category, from the server
        if (order.findViewById(R.id.jpCartPanelRoot) == null) { // the old style's cart: a panel, opened and closed
            Shop.tap(order, R.id.ll_bottom_car_left);
            assertEquals(List.of(), english(Shop.top()));
            Shop.tap(order, R.id.ll_bottom_car_left);
        }
        Shop.bottom(order);
        PayOrderActivity pay = StartFlow.open(PayOrderActivity.class, Shop.bottom(order));
        Shop.until(() -> english(pay.getWindow().getDecorView()).isEmpty(), 10_000); // its placeholders filled as the order is read
        assertEquals(List.of(), english(pay.getWindow().getDecorView()));
        return pay;
    }

    /** The texts (or hints) shown under root that read as English words, outside lists (the server's names are there; single letters are keys). */
    private static List<String> english(View root, String... data) {
        List<String> found = new ArrayList<>();
        if (!root.isShown() || root instanceof AdapterView || root instanceof RecyclerView) {
            return found;
        }
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            String text = view.getText().length() > 0 || view.getHint() == null ? view.getText().toString() : view.getHint().toString();
            if (text.matches("[A-Za-z][A-Za-z .-]+") && !Arrays.asList(data).contains(text)) {
                found.add(text);
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(english(((ViewGroup) root).getChildAt(i), data));
        }
        return found;
    }
}
