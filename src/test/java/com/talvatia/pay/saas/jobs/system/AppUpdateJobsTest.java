package com.talvatia.pay.saas.jobs.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;
import java.util.zip.ZipInputStream;

/**
 * With a newer release on the server (the shipped seed's newest is the app's own, see ShopServerJobsTest):
 * the update is offered, downloaded from the server and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppUpdateJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server("--more-seed", "src/test/resources/newer-version-seed.json");

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** Setting → About → Check update offers the server's 1.4.6; Commit update downloads it and the installer is opened with it. */
    @Test
    public void commitUpdateDownloadsTheNewerReleaseAndInstallsIt() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true"); // services bind as the manifest declares them
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard")); // a device's shared storage, where the app keeps its files
        MainActivity main = Shop.home();
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(installer, new IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
        // On a device the downloader's service runs in its own process (":filedownloader"); here it shares the app's, so
        // it is bound first and the app's side takes back the downloader's message flow, which that process leaves alone.
        FileDownloader.getImpl().bindService();
        shadowOf(Looper.getMainLooper()).idle();
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());

        SettingActivity setting = StartFlow.open(SettingActivity.class, Shop.tap(main, R.id.llSetting));
        Shop.tapText(Shop.top(), I18nUtils.getString(R.string.guan_yu));
        Shop.tap(setting, R.id.bt_check_update);
        assertTrue(Shop.until(() -> Shop.top().findViewById(R.id.commitUpdate) != null, 20_000));
        assertNotNull(Shop.text(Shop.top(), I18nUtils.getString(R.string.geng_xin_ban_ben_b) + "1.4.6"));
        assertNotNull(Shop.text(Shop.top(), I18nUtils.getString(R.string.li_ji_geng_xin))); // its button from strings (zh/ja)
        Shop.tap(Shop.top().findViewById(R.id.commitUpdate));
        assertTrue("no install after the download", Shop.until(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null, 30_000));
        Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (ZipInputStream apk = new ZipInputStream(main.getContentResolver().openInputStream(install.getData()))) {
            apk.getNextEntry();
            assertTrue(new String(apk.readAllBytes(), "UTF-8").contains("Version-Name: 1.4.6"));
        }
    }
}
