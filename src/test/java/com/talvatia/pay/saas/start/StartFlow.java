package com.talvatia.pay.saas.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part of the start, shared by {@link AppStartRunner} and {@link LoginStartTest}: the stand-in shop
 * server, typing into LoginActivity's own fields, letting the app's threads and main looper run until it starts
 * the next screen, and screenshots with the texts a screen shows.
 */
public final class StartFlow {
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private static long lastStep;

    private StartFlow() {}

    /** Starts stubs/server/server.py on a free local port, with any more of its options, and points the app's server setting at it. */
    public static Process startServer(String... options) throws Exception {
        int port = freePort();
        List<String> command = new ArrayList<>(Arrays.asList("python3", "stubs/server/server.py", "--port", String.valueOf(port), "--mqtt", "none"));
        command.addAll(Arrays.asList(options));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                System.setProperty("lm.server.url", "http://localhost:" + port + "/");
                return p;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        p.destroy();
        throw new IllegalStateException("stand-in server did not start, see target/stub-server.log");
    }

    /** A local port nothing listens on now. */
    public static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Starts a mosquitto broker of the test's own on the port (other runs on the machine share its 1883 and the pads' client id). */
    public static Process startBroker(int port) throws Exception {
        new File("target").mkdirs();
        Process broker = new ProcessBuilder(new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto", "-p", String.valueOf(port)).redirectErrorStream(true)
                .redirectOutput(new File("target/mosquitto-jobs.log")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                return broker;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        broker.destroy();
        throw new IllegalStateException("mosquitto did not start, see target/mosquitto-jobs.log");
    }

    /**
     * What a device gives the app: an emulated primary shared storage (there before the app starts: the callers load
     * the Application lazily), its package for its uid, the install-time and prompted permissions, and the
     * "all files access" a user switches on in the settings screen the app opens.
     */
    public static void prepareHost() {
        services.clear();
        lastStep = System.currentTimeMillis();
        ShadowEnvironment.addExternalDir("emulated/0");
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo()); // sounds play (the scan screen's beep)
        try { // the manifest's content providers, created at start as a device does
            for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the account and password into the login screen, agrees to the terms and presses login. */
    public static void login(Activity login, String account, String password) {
        ((TextView) login.findViewById(R.id.account)).setText(account);
        ((TextView) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.img_save_user_agreement).performClick();
        login.findViewById(R.id.bt_login).performClick();
    }

    /**
     * One host step: the clock moves on by the time that really passed (the app's timers and delayed messages fire),
     * the main looper runs what the app's threads posted, and services the app started are created once and started.
     */
    private static void step() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - lastStep)));
        lastStep = now;
        Intent s;
        while ((s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            ServiceController<? extends Service> service = services.get(s.getComponent().getClassName());
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(s.getComponent().getClassName(), service);
            }
            service.withIntent(s).startCommand(0, services.size());
        }
    }

    /** Lets the app run until it starts a screen. */
    public static Intent waitForNextScreen(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The screen a tap already started (the app answered within it), else the next one the app starts within millis. */
    public static Intent waitForNextScreen(Intent started, long millis) throws InterruptedException {
        return started != null ? started : waitForNextScreen(millis);
    }

    /** Runs the main looper for a while, letting network answers in. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            Thread.sleep(50);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    /**
     * Closes the screens opened, the last first, as leaving them does (onPause to onDestroy; one that throws does not
     * keep the others open, its exception follows), then removes the windows left (their dialogs and popups, as a device
     * does for a finished screen) and runs the main looper.
     */
    public static void closeScreens() {
        RuntimeException failed = null;
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).close();
            } catch (RuntimeException e) {
                if (failed == null) {
                    failed = e;
                } else {
                    failed.addSuppressed(e);
                }
            }
        }
        screens.clear();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String[] left; (left = windows.getViewRootNames()).length > 0; ) {
            windows.removeView(windows.getRootView(left[0]), true);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (failed != null) {
            throw failed;
        }
    }

    /** Writes target/screens/NAME.png and NAME.txt (the texts the screen shows, one a line). */
    public static String screenshot(Activity activity, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        Files.write(new File(dir, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
