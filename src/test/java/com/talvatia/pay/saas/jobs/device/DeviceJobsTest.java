/*
 * These Robolectric tests drive the app's device-facing singletons directly and check what each
 * one produces: spoken-amount prompt lists and their bundled mp3 assets, ESC/POS ticket bytes sent
 * over a local TCP socket, the shop printer loaded after an MQTT "07" message, scanner input from
 * a broadcast and from key codes, the A8 device service, the scale and the second display. A
 * class-wide rule from Shop wraps the whole class and a per-test rule wraps each test. EventBus
 * and the manager singletons outlive a test, so the tests that register a subscriber or listener
 * remove it at the end.
 */
package com.talvatia.pay.saas.jobs.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.bean.STByteBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.PosScannerCodeMessage;
import com.talvatia.pay.saas.mqtt.MqttDefaultHandler;
import com.talvatia.pay.saas.presentation.BasePresentation;
import com.talvatia.pay.saas.receiver.ActionReceiver;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.voice.VoiceTemplate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDisplayManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Printer socket and the shop's printer, scale, scanning, A8 device service, customer display, voice. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeviceJobsTest {
    /**
     * JUnit requires a class rule to be a public static field; it is evaluated once around all
     * tests of the class.
     */
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    /**
     * An instance rule, so it is evaluated around each test separately.
     */
    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /**
     * Builds the list of prompt names in order: the prefix, then the amount as spoken words, then
     * the suffix.
     */
    private static List<String> sentence(String amount) {
        return new VoiceTemplate().prefix("collection").numString(amount).suffix("yuan").gen();
    }

    /**
     * Each prompt name maps to the asset sound/<prefix>_<prompt>.mp3. Opening a missing asset
     * throws, and read() returns -1 for an empty file, so each file must exist and hold at least
     * one byte. The prompt name is the failure message, so a failure names the missing sound.
     */
    private static void assertSoundFiles(String prefix, List<String> prompts) throws Exception {
        for (String p : prompts) {
            // The stream is closed on every loop pass, including when the assertion fails.
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("sound/" + prefix + "_" + p + ".mp3")) {
                assertTrue(p, in.read() >= 0);
            }
        }
    }

    /** A paid amount is read as sound files that ship with the app. */
    @Test
    public void paidAmountIsSpokenFromShippedSoundFiles() throws Exception {
        // Worked example: 10005.5 is one ten-thousand followed by 0005, and the run of zeros is
        // read as a single "0". The ".5" becomes "dot", "5".
        List<String> prompts = sentence("10005.5");
        assertEquals(Arrays.asList("collection", "1", "ten_thousand", "0", "5", "dot", "5", "yuan"), prompts);
        assertSoundFiles("tran", prompts);
    }

    /** Reading rule: zeros inside and between groups, leading-zero meal codes and decimals. */
    @Test
    public void numbersAreReadTheChineseWay() throws Exception {
        VoiceTemplate t = new VoiceTemplate();
        // 100010 reads as "ten ten_thousand", then the lower group 0010 as "0 1 ten". A zero
        // inside a group is spoken once.
        assertEquals(Arrays.asList("ten", "ten_thousand", "0", "1", "ten"), t.genReadableMoney("100010"));
        // 100002000 reads as 1 hundred-million. The zeros that span the ten-thousand group
        // collapse into one "0", and then "2 thousand" follows.
        assertEquals(Arrays.asList("1", "hundred_million", "0", "2", "thousand"), t.genReadableMoney("100002000"));
        // The trailing zero of the decimals is dropped, while the zero before the point is kept.
        assertEquals(Arrays.asList("0", "dot", "5"), t.genReadableMoney("0.50"));
        // Here the meal code keeps its leading zeros, and each digit is read alone.
        List<String> meal = new VoiceTemplate().prefix("please").numString("0012").suffix("number_get_goods").gen();
        assertEquals(Arrays.asList("please", "0", "0", "1", "2", "number_get_goods"), meal);
        assertSoundFiles("tran", meal);
        // The order-type prompts are stored under the "order" prefix, not "tran".
        assertSoundFiles("order", Arrays.asList("tangshi", "waimai", "ele_waimai", "meituan_waimai", "refund_confirm"));
    }

    /** A ticket's ESC/POS bytes reach a network printer (a local TCP socket) unchanged. */
    @Test
    public void networkPrinterReceivesTicketBytes() throws Exception {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setWidth(58);
        bean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, "Table 5"));
        ESCCommand cmd = ESCTicketHelps.print(bean, false);
        // With a copy count of 2, the expected result is the command bytes repeated twice with
        // nothing in between. The next lines build that expectation by hand.
        byte[] data = WriteUtils.getBytes(cmd.getCommands(), cmd.getSize(), 2);
        ByteArrayOutputStream once = new ByteArrayOutputStream();
        for (byte[] b : cmd.getCommands()) {
            once.write(b);
        }
        ByteArrayOutputStream twice = new ByteArrayOutputStream();
        twice.write(once.toByteArray());
        twice.write(once.toByteArray());
        assertArrayEquals("two copies, nothing else", twice.toByteArray(), data);

        // The fake printer accepts and reads on its own thread, so the test thread can write at
        // the same time.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        // Port 0 lets the system choose a free port, and the server socket is closed when the
        // block ends.
        try (final ServerSocket printer = new ServerSocket(0)) {
            Future<byte[]> received = pool.submit(new Callable<byte[]>() {
                @Override
                public byte[] call() throws Exception {
                    try (Socket s = printer.accept(); InputStream in = s.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        // Reading stops once the full payload has arrived. The test therefore does
                        // not depend on the client closing the connection, and it also stops early
                        // if the stream ends.
                        for (int n; out.size() < data.length && (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                        return out.toByteArray();
                    }
                }
            });
            SocketClientManager manager = SocketClientManager.getInstance();
            manager.writeToClient("localhost", printer.getLocalPort(), new STByteBean(data), 0);
            // The 10-second timeout makes a stalled transfer fail the test instead of blocking it.
            assertArrayEquals(data, received.get(10, TimeUnit.SECONDS));
            // Closes the connection on the shared singleton manager for this host and port.
            manager.close("localhost", printer.getLocalPort());
        } finally {
            // shutdownNow interrupts the reader thread if it is still waiting, for example after a
            // failed assertion.
            pool.shutdownNow();
        }
    }

    /**
     * The shop's printer that the server's "07" message loads is the main ticket printer (its ticket reaching
     * stubs/printer is MemberJobsTest.cardBoughtFromBalanceLowersIt), and its list uploads.
     */
    @Test
    public void shopPrinterLoadsAndItsListUploads() throws Exception {
        Shop.home();
        new MqttDefaultHandler().handleJSON("{\"toObject\":\"07\"}");
        // Gives the work started by the "07" message 2 seconds to finish before the printer is
        // checked.
        StartFlow.settle(2_000);
        assertNotNull(SSDeviceManager.getInstance().getNetworkTicketPrint());
        Shop.await(l -> DataManager.getInstance().netTicketUpdateAll(l)); // what closing the printer-IP dialog does
    }

    /** Printer rule: a printer that does not answer is reported as print error code 4. */
    @Test
    public void absentNetworkPrinterIsErrorFour() throws Exception {
        // The port is bound and then released at once, so nothing is listening on it when the
        // write is attempted.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        try {
            SocketClientManager.getInstance().writeToClient("localhost", port, new STByteBean(new byte[]{0x1B, 0x40}), 0);
            // This line is reached only if writeToClient returned without an exception.
            throw new AssertionError("no error for an absent printer");
        } catch (DeviceException e) {
            assertEquals(4, e.getErrorCode());
        }
    }

    /** Records EventBus messages. */
    public static class Events {
        /**
         * Filled by on() with every BaseMessage posted while this object is registered.
         */
        final List<BaseMessage> got = new ArrayList<>();

        @Subscribe
        public void on(BaseMessage m) {
            got.add(m);
        }
    }

    /** The scanner box's broadcast reaches the manifest receiver and becomes scan event 44. */
    @Test
    public void scanBroadcastBecomesScanEvent() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ActionReceiver.SCANNER_ACTION).putExtra("data", "6901234567892"));
            // Running the main looper's pending tasks delivers the broadcast and the posted event
            // before the assertions run.
            shadowOf(Looper.getMainLooper()).idle();
            events.got.removeIf(m -> m.what != 44); // the app's other messages (sync, clock) may arrive meanwhile
            assertEquals(1, events.got.size());
            assertEquals("6901234567892", ((PosScannerCodeMessage) events.got.get(0)).barCode);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** A USB HID scanner's keys become one code at ENTER, shift applying to the next key only. */
    @Test
    public void hidScannerKeysBecomeOneCode() {
        // The list is final so the anonymous listener can capture it.
        final List<String> codes = new ArrayList<>();
        InputScannerManager scanner = InputScannerManager.getInstance();
        scanner.setOnScannerListener(new com.talvatia.pay.saas.listener.OnScannerListener() {
            @Override
            public void onScannerResult(String barCode) {
                codes.add(barCode);
            }
        });
        // Traced: SHIFT, then A gives "A", B gives "b", and 1 and 2 give "12". Every key is
        // consumed, so handleKeyCode returns true for each one.
        for (int k : new int[]{KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2}) {
            assertTrue(scanner.handleKeyCode(k));
        }
        // BACK is not a scanner key, so it is left unconsumed and does not reach the code being
        // built.
        assertFalse(scanner.handleKeyCode(KeyEvent.KEYCODE_BACK));
        // ENTER ends the code. The result reaches the listener through the main looper, which the
        // next line runs.
        assertTrue(scanner.handleKeyCode(KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Ab12"), codes);
        // Clears the listener on the singleton so later tests do not add codes to this list.
        scanner.setOnScannerListener(null);
    }

    /** Without the A8 device service the connection answers with no helpers at all. */
    @Test
    public void absentDeviceServiceAnswersWithoutHelpers() {
        // An array lets the lambda write the result. The "none" start value tells a callback that
        // never ran apart from one that ran with null.
        final Object[] answer = {"none"};
        DeviceManager.getInstance().init(RuntimeEnvironment.getApplication(), pbocHelper -> answer[0] = pbocHelper);
        // Shows that the callback ran, with null, before init returned.
        assertNull(answer[0]);
        assertNull(DeviceManager.getInstance().getExternalScannerHelper());
        assertNull(DeviceManager.getInstance().getScannerHelper(0));
        assertNull(DeviceManager.getInstance().getPrinterHelper());
    }

    /** Without a scale on USB or a known serial port, weighing cannot start. */
    @Test
    public void scaleWithoutDeviceCannotWork() {
        WeightManager weight = WeightManager.getInstance();
        weight.init(RuntimeEnvironment.getApplication());
        // No serial port is found for the scale.
        assertFalse(weight.checkWeightSerialPort());
        weight.checkWeightUsb(true, null);
        // Neither check found a scale, so weighing stays disabled.
        assertFalse(weight.isCanWork());
    }

    /** The cart is shown on a second display when there is one, and not otherwise. */
    @Test
    public void cartGoesToSecondDisplayOnlyWhenPresent() {
        // setup() runs the activity through create, start and resume.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        FyScreenManager screens = FyScreenManager.getInstance();
        // With only the default display there is no second screen, so showCartShop returns null.
        screens.init(main);
        assertFalse(screens.hasScreen());
        assertNull(screens.showCartShop());

        ShadowDisplayManager.addDisplay("w480dp-h320dp");
        // init is called again so the manager sees the display that was just added.
        screens.init(main);
        BasePresentation shown = screens.showCartShop();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        // The presentation is shown on the display the manager picked as second.
        assertEquals(screens.getSecondDisplay(), shown.getDisplay());
        screens.hideCartShop();
        // Hiding the cart sets this flag.
        assertTrue(screens.isMinScreenHide);
    }
}
