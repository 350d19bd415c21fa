/*
 * Drives the app's singletons against a shop server and an MQTT broker started once per class, and
 * collects its EventBus posts in an Events queue registered per test. Events.await and run() move
 * Robolectric's main looper and real time forward together, because the app's handler threads
 * follow the host clock. The tests check three things: the push channel connecting, moving to
 * another broker and routing a "20" push; offline mode and a refused connection giving failed
 * HttpStatus answers; and the language rules and product sync that fill the local catalogue.
 */
package com.talvatia.pay.saas.jobs.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Des3PKCS7;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.MqttStatusMessage;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.utils.LanguageUtils;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The push channel, offline mode, transport errors, language switching. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {
    /**
     * Started once in startBroker and destroyed in stopBroker, so every test in the class shares
     * them.
     */
    private static Process broker;
    private static Process server;
    /**
     * Port of the class's broker; newMqttTypeMovesToItsBroker starts a second broker on its own
     * free port.
     */
    private static int brokerPort;

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** Records the app's EventBus messages. */
    public static class Events {
        /**
         * Filled by on() on the posting thread and drained by await.
         */
        final BlockingQueue<BaseMessage> got = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(BaseMessage m) {
            got.add(m);
        }

        /**
         * Returns the first queued message with that what within millis, else null; each round
         * idles the main looper about 50 ms, then drains the queue with 50 ms polls. A message
         * with another what is dropped here, so a later await cannot see it.
         */
        BaseMessage await(int what, long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            // The deadline is checked only between rounds, so a call can run one round past
            // millis.
            while (System.currentTimeMillis() < end) {
                run(50);
                for (BaseMessage m; (m = got.poll(50, TimeUnit.MILLISECONDS)) != null; ) {
                    if (m.what == what) {
                        return m;
                    }
                }
            }
            return null;
        }
    }

    private final Events events = new Events();

    /** Lets time pass for the app's own handler threads too (their delayed messages follow the host clock). */
    static void run(long millis) throws InterruptedException {
        // Works in 25 ms steps: run(4_000) is 160 steps, each moving the looper clock 25 ms and
        // sleeping 25 ms so both clocks stay in step.
        for (long t = 0; t < millis; t += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    @BeforeClass
    public static void startBroker() throws Exception {
        server = StartFlow.startServer();
        brokerPort = StartFlow.freePort();
        broker = StartFlow.startBroker(brokerPort);
    }

    @AfterClass
    public static void stopBroker() {
        broker.destroy();
        server.destroy();
    }

    @Before
    public void listen() {
        // JUnit makes a fresh instance and Events per test; registering here and unregistering in
        // unlisten keeps one test's posts out of the next.
        EventBus.getDefault().register(events);
    }

    @After
    public void unlisten() {
        EventBus.getDefault().unregister(events);
    }

    /** The MQTT_CONFIG answer (3DES credential) connects the pad; a "20" push reaches the handler. */
    @Test
    public void mqttConfigConnectsAndRoutesMemberUpdate() throws Exception {
        // mqttConfig reads appSn into the client id and topic; each MQTT test uses its own value,
        // so their topics differ.
        LMAppConfig.appSn = "SNJOB43";
        String config = mqttConfig("mosquitto", brokerPort);
        // what DataManager.mqttConfig does with a successful answer
        MQTTManager.getInstance().changeMqttInfo(config);
        MQTTManager.getInstance().requestConnect();
        // what 2 is the MqttStatusMessage sent once the pad has subscribed.
        BaseMessage status = events.await(2, 20_000);
        assertNotNull("no subscription", status);
        assertTrue(((MqttStatusMessage) status).connect);
        // Lets the connection settle before isConnected is checked on the singleton.
        run(4_000);
        assertTrue("the manager the app asks is not the connected one", MQTTManager.getInstance().isConnected());

        // A separate client plays the shop: it publishes GBK bytes on the pad's topic built from
        // its appSn.
        MqttClient shop = new MqttClient("tcp://localhost:" + brokerPort, "shop-push", new MemoryPersistence());
        shop.connect();
        shop.publish("talvatia-scte@SNJOB43", new MqttMessage("{\"toObject\":\"20\",\"orderNo\":\"7001\"}".getBytes("GBK")));
        shop.disconnect();
        // A push with toObject "20" must come back as what 55 carrying its orderNo as obj.
        BaseMessage update = events.await(55, 10_000);
        assertNotNull("member update not routed", update);
        assertEquals("7001", update.obj);
        // Leaves the singleton disconnected for the next test.
        MQTTManager.getInstance().disconnect();
    }

    /** A new MQTT_CONFIG type while connected moves the pad to that type's broker; its "20" push is routed. */
    @Test
    public void newMqttTypeMovesToItsBroker() throws Exception {
        LMAppConfig.appSn = "SNJOB44";
        MQTTManager.getInstance().changeMqttInfo(mqttConfig("mosquitto", brokerPort));
        MQTTManager.getInstance().requestConnect();
        assertNotNull("no subscription", events.await(2, 20_000));
        int port = StartFlow.freePort();
        Process other = StartFlow.startBroker(port);
        try {
            // Only changeMqttInfo is called with the new type and port, with no requestConnect, so
            // the next status 2 shows the manager reconnected by itself.
            MQTTManager.getInstance().changeMqttInfo(mqttConfig("mosquitto-b", port));
            assertNotNull("not moved to the new broker", events.await(2, 20_000));
            MqttClient shop = new MqttClient("tcp://localhost:" + port, "shop-push", new MemoryPersistence());
            shop.connect();
            shop.publish("talvatia-scte@SNJOB44", new MqttMessage("{\"toObject\":\"20\",\"orderNo\":\"7002\"}".getBytes("GBK")));
            shop.disconnect();
            BaseMessage update = events.await(55, 10_000);
            assertNotNull("member update not routed", update);
            assertEquals("7002", update.obj);
        } finally {
            MQTTManager.getInstance().disconnect();
            other.destroy();
        }
    }

    /** The MQTT_CONFIG answer for the pad LMAppConfig.appSn names: its type, and the broker in a 3DES credential. */
    private static String mqttConfig(String type, int port) throws Exception {
        String sn = LMAppConfig.appSn;
        // The port goes in as a string; the topic and client id are built from sn.
        JSONObject info = new JSONObject().put("host", "localhost").put("port", String.valueOf(port))
                .put("userName", "pad").put("passWord", sn).put("clientId", "talvatia-scte-n@" + sn)
                .put("topicName", "talvatia-scte@" + sn);
        // Only mqttType stays readable; the broker details travel in deviceCredential, encrypted
        // by Des3PKCS7 with the key literal.
        return new JSONObject().put("mqttType", type)
                .put("deviceCredential", Des3PKCS7.encrypt(info.toString(), "YOUR_DES3_KEY_16")).toString();
    }

    /** The saved LAN host and pay mode switch the app to offline requests; no host answers -5. */
    @Test
    public void offlineModeFollowsSavedHostAndRefusesWithoutOne() {
        // Both preferences must be saved before initOffline, which reads them.
        SharedPreferencesUtil.put("offline_server", "lan-server");
        SharedPreferencesUtil.put("order_pay_model", "离线");
        OfflineUtils.initOffline();
        assertTrue(LMAppConfig.useOffline());
        assertTrue(LMAppConfig.getOfflineUrl().startsWith("http://lan-server"));
        assertNull(OfflineUtils.offlineErrorStatus());

        // One-slot array so the anonymous callback can hand its result out; it is read straight
        // after the call with no run(), so the answer is expected before asyncWithUriForOffline
        // returns.
        final HttpStatus[] answer = new HttpStatus[1];
        HttpUtils.asyncWithUriForOffline("", HttpUri.OFFLINE_TEST_STATE, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                answer[0] = rsp;
            }
        });
        assertFalse(answer[0].success);
        assertEquals("-5", answer[0].code);

        // Empty values turn offline mode off, after which offlineErrorStatus gives a non-null
        // status.
        SharedPreferencesUtil.put("offline_server", "");
        SharedPreferencesUtil.put("order_pay_model", "");
        OfflineUtils.initOffline();
        assertFalse(LMAppConfig.useOffline());
        assertNotNull(OfflineUtils.offlineErrorStatus());
    }

    /** A server that does not answer gives a failed HttpStatus on the main thread, not an exception. */
    @Test
    public void unreachableServerAnswersFailureOnMainThread() throws Exception {
        int port;
        // The socket is closed at once, so nothing listens on that port and the request is
        // refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final HttpStatus[] answer = new HttpStatus[1];
        final Thread[] thread = new Thread[1];
        HttpUtils.asyncWithUri("http://localhost:" + port + "/", HttpUri.SAAS_CONFIG, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                answer[0] = rsp;
                thread[0] = Thread.currentThread();
            }
        });
        // Up to 200 rounds of run(50), about 10 s, stopping once the callback has run.
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            run(50);
        }
        assertNotNull(answer[0]);
        assertFalse(answer[0].success);
        assertFalse(answer[0].msg == null || answer[0].msg.isEmpty());
        // The failure must be delivered on the main looper's thread, not on the request's worker.
        assertEquals(android.os.Looper.getMainLooper().getThread(), thread[0]);
    }

    /** Choosing a language saves it, switches the locale, tells the screens (70) and the requests. */
    @Test
    public void languageChoiceIsSavedAppliedAndAnnounced() throws Exception {
        // changeLanguage needs a real, set-up activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LanguageUtils.changeLanguage(activity, I18nUtils.LanguageConfigItem.JP);
        assertNotNull(events.await(70, 1_000));
        assertEquals(new Locale("ja", "JP"), I18nUtils.getCurrentLocale());
        assertEquals("ja_JP", I18nUtils.getLanguageStr());
        // Re-initialising reads the saved setting back, showing the choice was persisted.
        I18nUtils.init(RuntimeEnvironment.getApplication());
        assertEquals(new Locale("ja", "JP"), I18nUtils.getSettingLocale());
    }

    /** Language rule: the server language applies once; the same value again changes nothing; options limit the list. */
    @Test
    public void serverLanguageAppliesOnceAndLimitsChoices() throws Exception {
        // The value uses a hyphen while the options use underscores; xx_YY must not appear in the
        // available list.
        JSONObject server = new JSONObject("{\"value\":\"en-US\",\"options\":[\"zh_CN\",\"en_US\",\"xx_YY\"]}");
        assertTrue(LanguageUtils.applyServerLanguage(RuntimeEnvironment.getApplication(), server));
        // The same value a second time returns false and changes nothing.
        assertFalse(LanguageUtils.applyServerLanguage(RuntimeEnvironment.getApplication(), server));
        assertEquals(java.util.Arrays.asList(I18nUtils.LanguageConfigItem.CN, I18nUtils.LanguageConfigItem.EN),
                LanguageUtils.getAvailableLanguageList());
        // A value not among the allowed options is not applied.
        assertFalse(LanguageUtils.applyServerLanguage(RuntimeEnvironment.getApplication(), new JSONObject("{\"value\":\"fr_FR\"}")));
    }

    /** A full product sync fills the local catalogue from the shop server; a second request meanwhile is refused. */
    @Test
    public void productSyncFillsCatalogueFromServer() throws Exception {
        // One entry per onSyncProductEnd call, in order: the success flag and the message.
        final List<Object[]> ends = new ArrayList<>();
        ProductSyncManager sync = ProductSyncManager.getInstance();
        sync.setOnSyncProductListener(new OnSyncProductListener() {
            @Override
            public void onSyncProductStart() {
            }

            @Override
            public void onSyncProductProgress(float progress, String title, String msg) {
            }

            @Override
            public void onSyncProductEnd(boolean success, String msg) {
                ends.add(new Object[]{success, msg});
            }
        });
        sync.sync(true);
        // Asked while the full sync runs, so it ends first with false; the full sync ends second
        // with true.
        sync.sync(false);
        // Up to 600 rounds, about 30 s, stopping as soon as both ends have arrived.
        for (int i = 0; i < 600 && ends.size() < 2; i++) {
            run(50);
        }
        // Removed before asserting, so the singleton keeps no listener from this test.
        sync.removeOnSyncProductListener();
        assertEquals(2, ends.size());
        assertEquals(false, ends.get(0)[0]);
        assertEquals("sync: " + ends.get(1)[1], true, ends.get(1)[0]);
        assertFalse(sync.isSync());
        List<String> types = new ArrayList<>();
        for (ProductTypeModel t : SqliteProductManager.getInstance().findProductTypes()) {
            types.add(t.getTypeName());
        }
        // The server's catalogue yields exactly three product types.
        assertEquals(3, types.size());
        assertNotNull(SqliteProductManager.getInstance().getNewProduct());
    }
}
