package com.talvatia.pay.saas.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BindDeskPadActivity;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OpenDeskPadActivity;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.activity.SettingActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SettingKey;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppSettingManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.rules.ExternalResource;

import java.time.Duration;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * The session the job tests run in: the seed cashier logged in as LoginActivity does it, and orders on the stand-in
 * server; and the screen driver: the app's own screens, buttons, dialogs and the Intents it starts.
 */
public final class Shop {
    private Shop() {}

    /** The seed cashier logs in on the login screen; the home screen it leads to is opened. */
    public static MainActivity home() throws Exception {
        StartFlow.prepareHost();
        LoginActivity login = StartFlow.open(LoginActivity.class, null);
        StartFlow.login(login, "cashier01", "123456");
        Intent next = StartFlow.waitForNextScreen(60_000);
        assertNotNull(next);
        MainActivity main = StartFlow.open(MainActivity.class, next);
        StartFlow.settle(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return main;
    }

    /** Taps a view past the double-tap guard (its last tap may be from an earlier test's clock); returns the screen started. */
    public static Intent tap(View view) {
        while (ClickUtils.isFastDoubleClick(0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent tap(Activity on, int id) {
        return tap(on.findViewById(id));
    }

    /** The views of the window on top: the latest dialog or popup shown, else the screen. */
    public static View top() {
        shadowOf(Looper.getMainLooper()).idle();
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /** The shown view under root whose text is the given one (or ends with it, as in a numbered line "1、Tea"). */
    public static TextView text(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().endsWith(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the item that shows the text (its list item or nearest tappable view); returns the screen started. */
    public static Intent tapText(View root, String text) {
        View v = text(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        for (; !v.hasOnClickListeners(); v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return tap(v);
    }

    /** Taps the view of the given id in the item (row, tile) that shows the text; it must be on the screen with a size. */
    public static Intent tapIn(View root, String text, int id) {
        View v = text(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        View target = v.findViewById(id);
        assertTrue("\"" + text + "\": its button is not on the screen", target.isShown() && target.getGlobalVisibleRect(new Rect()));
        return tap(target);
    }

    /** Types digits on the number keyboard shown on top (its keys but0..but9). */
    public static void keys(String digits) {
        int[] ids = {R.id.but0, R.id.but1, R.id.but2, R.id.but3, R.id.but4, R.id.but5, R.id.but6, R.id.but7, R.id.but8, R.id.but9};
        View keyboard = top();
        for (char c : digits.toCharArray()) {
            keyboard.findViewById(ids[c - '0']).performClick();
        }
    }

    /** Presses the keyboard's OK (it takes a tap only 0.5 s after the one before, in real time). */
    public static void ok() throws InterruptedException {
        Thread.sleep(600);
        top().findViewById(R.id.btn_ok).performClick();
    }

    /** Runs the app until the given toast is shown. */
    public static boolean toast(String text, long millis) throws InterruptedException {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()), millis);
    }

    /** Home (either style) → Table bind: taps the named desks and presses Bind (or Unbind); waits for the app's answer. */
    public static BindDeskPadActivity bindDesks(MainActivity main, boolean bind, String... desks) throws InterruptedException {
        View button = main.findViewById(R.id.llTableBind);
        BindDeskPadActivity screen = StartFlow.open(BindDeskPadActivity.class, tap(button.isShown() ? button : main.findViewById(R.id.llJpTableBind)));
        for (String desk : desks) {
            tapText(screen.getWindow().getDecorView(), desk);
        }
        ShadowToast.reset();
        tap(screen, bind ? R.id.tv_bind_desk : R.id.tv_unbind_dsek);
        until(() -> ShadowToast.getTextOfLatestToast() != null, 20_000);
        return screen;
    }

    /**
     * Home → Table (Start in the new style, with no current table): taps the desk's tile (a free desk asks how to open
     * it); returns the ordering screen an open desk starts, when the server answered already.
     */
    public static Intent tapDesk(MainActivity main, String desk) {
        View button = main.findViewById(R.id.llTable);
        OpenDeskPadActivity tables = StartFlow.open(OpenDeskPadActivity.class, tap(button.isShown() ? button : main.findViewById(R.id.llJpStart)));
        return tapText(tables.getWindow().getDecorView(), desk);
    }

    /** Home → Table: taps the desk's tile, types the guests on the keyboard and presses OK; returns the ordering screen started. */
    public static ProductListPadActivity openTable(MainActivity main, String desk, int guests) throws InterruptedException {
        tapDesk(main, desk);
        keys(String.valueOf(guests));
        ok();
        Intent next = StartFlow.waitForNextScreen(20_000);
        return next == null ? null : StartFlow.open(ProductListPadActivity.class, next);
    }

    /** Taps the "+" of the named dish on the ordering screen. */
    public static void addDish(ProductListPadActivity order, String name) {
        tapDish(order, name, R.id.iv_product_add);
    }

    /** From the start: log in, bind the desk to the pad, open it for the guests; returns its ordering screen. */
    public static ProductListPadActivity table(String desk, int guests) throws Exception {
        MainActivity main = home();
        bindDesks(main, true, desk);
        return openTable(main, desk, guests);
    }

    /** Scrolls the ordering screen's menu to the named dish and taps the view of the given id on it; returns the screen started. */
    public static Intent tapDish(ProductListPadActivity order, String name, int id) {
        AdapterView<?> menu = order.findViewById(R.id.pinnedListView);
        for (int at = 0; text(menu, name) == null && at < menu.getCount(); at++) {
            menu.setSelection(at);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tapIn(menu, name, id);
    }

    /**
     * Presses the bottom button (Order, Add dishes, Settlement), commits the added dishes and types the cashier's
     * password when asked; waits for the app's answer: the new dishes sent (the cart holds none), or the screen started,
     * which it returns.
     */
    public static Intent bottom(ProductListPadActivity order) throws InterruptedException {
        // After an order the button reads Order/Add dishes until the desk's order is read back; a press then does nothing or closes the screen.
        TextView label = order.findViewById(R.id.tv_shop_car_des);
        until(() -> ShopCartManager.getInstance().getNewProductCount() > 0 || Stream.of(ProductListPadActivity.CartBottomStatus.ADDDISH,
                ProductListPadActivity.CartBottomStatus.PLACEORDER, ProductListPadActivity.CartBottomStatus.NOT_ORDERED)
                .noneMatch(status -> status.getStatus().equals(label.getText().toString())), 30_000);
        return bottom(order.findViewById(R.id.ll_bottom_car_right));
    }

    /** As {@link #bottom(ProductListPadActivity)} through another button that does the same (the new style's side cart, the cart panel's Confirm). */
    public static Intent bottom(View button) throws InterruptedException {
        boolean sending = ShopCartManager.getInstance().getNewProductCount() > 0;
        Intent started = press(button);
        if (sending) {
            assertTrue("the dishes were not sent", until(() -> ShopCartManager.getInstance().getNewProductCount() == 0, 30_000));
            return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return StartFlow.waitForNextScreen(started, 30_000);
    }

    /**
     * Presses the button and answers the confirm and cashier-password dialogs it opens, without waiting for the server;
     * returns the screen started while its last tap ran the looper (a quick answer starts it then), else null.
     */
    public static Intent press(View button) {
        Intent started = tap(button);
        View dialog = top();
        if (dialog.findViewById(R.id.btn_commit) != null) {
            started = tap(dialog.findViewById(R.id.btn_commit));
        }
        Intent verified = password();
        return verified != null ? verified : started;
    }

    /** Types the cashier's password in the dialog on top and verifies it, when it is asked; returns the screen its tap started. */
    public static Intent password() {
        Intent started = null;
        View dialog = top();
        if (dialog.findViewById(R.id.bt_vertify) != null) {
            assertTrue("the password shows", ((TextView) dialog.findViewById(R.id.et_pass)).getTransformationMethod() instanceof PasswordTransformationMethod);
            ((TextView) dialog.findViewById(R.id.et_pass)).setText("123456");
            started = tap(dialog.findViewById(R.id.bt_vertify));
        }
        return started;
    }

    /** Settings → General settings (in the language shown): scrolls the list down to the row titled so and taps it. */
    public static void setting(SettingActivity setting, String title) {
        tapText(setting.findViewById(R.id.recyclerView), I18nUtils.getString(R.string.tong_yong_she_zhi));
        RecyclerView list = setting.findViewById(R.id.settingRecyclerView);
        while (text(list, title) == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tapText(list, title);
    }

    /**
     * The stand-in server for a test class: {@code @ClassRule public static final ExternalResource SERVER = Shop.server();}
     * with any more of server.py's options (e.g. "--more-seed", a test's own seed additions).
     */
    public static ExternalResource server(String... options) {
        return server(false, options);
    }

    /** As {@link #server(String...)}, the stand-in pushing to the pad through a broker of the class's own. */
    public static ExternalResource serverWithPush(String... options) {
        return server(true, options);
    }

    private static ExternalResource server(boolean push, String... options) {
        return new ExternalResource() {
            private Process server, broker;

            @Override
            protected void before() throws Throwable {
                List<String> all = new java.util.ArrayList<>(List.of(options));
                if (push) {
                    int port = StartFlow.freePort();
                    broker = StartFlow.startBroker(port);
                    all.addAll(List.of("--mqtt", "localhost:" + port));
                }
                server = StartFlow.startServer(all.toArray(new String[0]));
            }

            @Override
            protected void after() {
                server.destroy();
                if (broker != null) {
                    broker.destroy();
                }
            }
        };
    }

    /**
     * Each job test leaves no app work behind (once an answer to one test ran in the next one's setup):
     * {@code @Rule public final ExternalResource leave = Shop.leaveNothing();} ({@link #defaultStyle()} does it too).
     * The app's calls in flight end and their answers are delivered, then the screens the test opened are closed.
     */
    public static ExternalResource leaveNothing() {
        return new ExternalResource() {
            @Override
            protected void after() {
                leave();
            }
        };
    }

    private static void leave() {
        try {
            callsEnded();
            StartFlow.closeScreens();
            callsEnded(); // and any that leaving the screens sent
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the app's HTTP clients (their copies share their dispatchers) have had no call queued
     * or running for 200 ms (a worker thread's next call of a chain comes within it), up to 30 s.
     */
    private static void callsEnded() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 200 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (Stream.of(true, false).map(isLong -> HttpManager.getInstance().getOkHttpClient(isLong).dispatcher())
                    .anyMatch(calls -> calls.runningCallsCount() + calls.queuedCallsCount() > 0)) {
                quiet = System.currentTimeMillis();
            }
        }
    }

    /**
     * Puts the style switch back to the default after each test (the app's settings singleton outlasts a test in the
     * sandbox), and English, and lets go of the test's home, ordering and pay screens, having left no app work as
     * {@link #leaveNothing()}: {@code @Rule public final ExternalResource style = Shop.defaultStyle();}
     */
    public static ExternalResource defaultStyle() {
        return new ExternalResource() {
            @Override
            protected void after() {
                try {
                    leave();
                } finally {
                    AppSettingManager.getInstance().putData(SettingKey.L1_QYXYS, false);
                    I18nUtils.saveLanguage(RuntimeEnvironment.getApplication(), Locale.US); // and English
                    StringResHelper.init(I18nUtils.updateLocale(RuntimeEnvironment.getApplication(), Locale.US).getResources());
                    // The screens left behind would be recreated by the next test's style or language switch.
                    for (Class screen : List.of(MainActivity.class, ProductListPadActivity.class, PayOrderActivity.class)) {
                        for (Activity left; (left = ActivityManager.getInstance().getActivity((Class<MainActivity>) screen)) != null; ) {
                            org.greenrobot.eventbus.EventBus.getDefault().unregister(left);
                            ActivityManager.getInstance().removeActivity(left);
                        }
                    }
                }
            }
        };
    }

    public static void login() throws InterruptedException {
        StartFlow.prepareHost();
        CustomApplicaiton.applicaiton.initAppSn(); // as LoginActivity does once storage is granted
        HttpStatus<Object> st = await(l -> UserLoginManager.getInstance().login("cashier01",
                Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, l));
        assertTrue(st.msg, st.success);
        UserModel user = (UserModel) st.obj;
        LoginCtrl.getInstance().setLogin(true);
        LoginCtrl.getInstance().setUserModel(user);
        LoginCtrl.getInstance().saveUserInfo();
        LMAppConfig.mchntCd = user.getMchntCd();
        LMAppConfig.shopId = user.getShopId();
        CustomApplicaiton.applicaiton.initAppSn();
        LoginCtrl.getInstance().getUserModel().setCashierId("cashier01");
    }

    /** Runs one app call and the main looper until its listener is answered. */
    public static <T> HttpStatus<T> await(Consumer<OnDataListener<T>> call) throws InterruptedException {
        AtomicReference<HttpStatus<T>> got = new AtomicReference<>();
        call.accept(got::set);
        until(() -> got.get() != null, 30_000);
        assertNotNull("no answer", got.get());
        return got.get();
    }

    /** The desk's state as the server has it. */
    public static DeskInfoModel desk(String termId) throws InterruptedException {
        HttpStatus<DeskInfoModel> st = await(l -> DataManager.getInstance().saasDeskState(termId, l));
        assertTrue(st.msg, st.success);
        return st.obj;
    }

    /** The order now on the desk, as the server has it. */
    public static OrderModel deskOrder(String termId) throws InterruptedException {
        return DataManager.getInstance().getOrderInfo(String.valueOf(desk(termId).getOrderNo())).obj;
    }

    /** Runs the main looper, the app's clock keeping pace with real time (the pay query polls every 2 s). */
    public static boolean until(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** An order of the given line prices (fen), on a desk when deskId is set (a table order). */
    public static OrderModel order(String deskId, long... prices) throws InterruptedException {
        OrderParams params = new OrderParams();
        long sum = 0;
        for (long price : prices) {
            OrderParams.ProductParam line = new OrderParams.ProductParam();
            line.setGoodsId(1101);
            line.goodsNumber = 1;
            line.setGoodsPrice(price);
            line.setCashierDisPrice(price);
            params.detailList.add(line);
            sum += price;
        }
        if (deskId != null) {
            params.setHeavy(true);
            params.setTableTalvatiaId(deskId);
        }
        params.setCashierDisAmt(sum);
        params.setOrderDisAmt(sum);
        HttpStatus<OrderModel> st = await(l -> DataManager.getInstance().saasCreateOrder(params, l));
        assertTrue(st.msg, st.success);
        return st.obj;
    }
}
