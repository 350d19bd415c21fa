package com.talvatia.pay.saas.jobs.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.activity.SettingActivity;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.start.StartFlow;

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

/** Job 50 (issue 19): the shop's three languages in the settings list; the home screen's Chinese button. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LanguageJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource style = Shop.defaultStyle();

    @Test
    public void chineseButtonOnHomeShowsChineseTexts() throws Exception {
        MainActivity main = Shop.home();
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
    }

    /** Issue 25: in Japanese, chosen on the home screen, the guest keyboard, the member's dialogs and the edit dialog show Japanese labels. */
    @Test
    public void memberAndTableDialogsInJapanese() throws Exception {
        MainActivity main = Shop.home();
        Shop.setting(StartFlow.open(SettingActivity.class, Shop.tap(main, R.id.llSetting)), "Use the new style");
        ActivityManager.getInstance().getCurrentActivity().onBackPressed();
        Shop.tap(ActivityManager.getInstance().getActivity(MainActivity.class), R.id.llJpLangJa); // recreated in Japanese
        main = (MainActivity) ActivityManager.getInstance().getActivity(MainActivity.class);
        Shop.bindDesks(main, true, "A1");
        Shop.tapDesk(main, "A1");
        assertNotNull(Shop.text(Shop.top(), "削除")); // the guest keyboard
        Shop.keys("2");
        Shop.ok();
        ProductListPadActivity order = StartFlow.open(ProductListPadActivity.class, StartFlow.waitForNextScreen(20_000));
        Shop.tap(order, R.id.ll_member);
        View input = Shop.top();
        assertNotNull(Shop.text(input, "クリア")); // the member number's keyboard
        Shop.tap(input.findViewById(R.id.inputTypeCardRb));
        ((TextView) input.findViewById(R.id.editText)).setText("C0001");
        Shop.tap(input.findViewById(R.id.confirmBtn));
        View member = order.findViewById(R.id.memberInfoView);
        assertTrue(Shop.until(() -> member.getVisibility() == View.VISIBLE, 10_000));
        Shop.tap(member);
        assertNotNull(Shop.text(Shop.top(), "編集")); // the member's details
        Shop.tap(Shop.top().findViewById(R.id.writeFl));
        assertNotNull(Shop.text(Shop.top(), "現在のパスワード")); // their edit dialog
        assertNotNull(Shop.text(Shop.top(), "送信"));
    }
}
