/*
 * Drives ticket printing through a stub printer that only counts tickets and reports a fixed ready
 * state. The tests check copies per job, the count of ready printers held by the SSDeviceManager
 * singleton, and the built-in printer switch. They also cover loading an empty network printer
 * list and the no-paper callback. The singleton outlives each test, so its ticket actions are
 * cleared afterwards.
 */
package com.talvatia.pay.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** How ticket printers are driven: copies per job, usable-printer count, the built-in switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketActionTest {

    /** Counts the tickets sent to the printer. */
    static class CountingAction extends AbstractTicketAction {
        int printed;
        final boolean ready;

        /**
         * useESC is the base class's field, and ready is what isCanTask reports.
         */
        CountingAction(boolean useEsc, boolean ready) {
            this.useESC = useEsc;
            this.ready = ready;
        }

        @Override
        public void workPrint(TicketPrintBean bean) {
            printed++;
        }

        @Override
        public void open() {
        }

        @Override
        public void close() {
        }

        @Override
        public boolean isCanTask() {
            return ready;
        }

        @Override
        public DeviceConnectType getDeviceConnectType() {
            return DeviceConnectType.IN_DEVICE;
        }
    }

    private TicketPrintBean bean;

    @Before
    public void setUp() {
        I18nUtils.init(RuntimeEnvironment.getApplication());
        DeviceSharePrefUtil.init(RuntimeEnvironment.getApplication());
        bean = new TicketPrintBean();
        // Three copies per ticket, used by the copies test.
        bean.setPrintCount(3);
    }

    @After
    public void tearDown() {
        // Removes the stubs put into the shared singleton so they do not count in later tests.
        SSDeviceManager.getInstance().getTicketActions().clear();
    }

    @Test
    public void linePrintersPrintEachCopyAndEscPrintersOnce() throws DeviceException {
        CountingAction lines = new CountingAction(false, true);
        CountingAction esc = new CountingAction(true, true);
        lines.doPrints(Arrays.asList(bean, bean));
        esc.doPrints(Arrays.asList(bean, bean));
        // Two tickets at 3 copies each give the non-ESC printer 2 × 3 = 6 calls, while the ESC
        // printer gets one call per ticket.
        assertEquals(6, lines.printed);
        assertEquals(2, esc.printed);
    }

    @Test
    public void onlyReadyPrintersAreCounted() {
        SSDeviceManager.getInstance().getTicketActions().put(DeviceConnectType.IN_DEVICE, new CountingAction(true, true));
        // The USB stub is not ready, so only the built-in one counts.
        SSDeviceManager.getInstance().getTicketActions().put(DeviceConnectType.USB, new CountingAction(true, false));
        assertEquals(1, TicketPrintHelps.getTicketPrintCanUseNum());
    }

    @Test
    public void builtInPrinterIsEnabledUntilSwitchedOff() {
        // The switch starts on in a fresh test, then reads back the switched-off value.
        assertTrue(TicketPrintHelps.isTicketInCanUse());
        TicketPrintHelps.setTicketInCanUse(false);
        assertFalse(TicketPrintHelps.isTicketInCanUse());
    }

    @Test
    public void emptyPrinterListGivesNoMainTicketPrinter() {
        // Loading an empty list must not set up a main ticket printer.
        SSDeviceManager.getInstance().loadNetTickets(new ArrayList<>(), true);
        assertFalse(SSDeviceManager.getInstance().getNetTicketActions().containsKey(NetworkTicketPrint.MAIN_TICKET));
    }

    @Test
    public void noPaperTicketReachesThePrintListener() {
        // A one-slot array lets the anonymous listener hand back the ticket it is given.
        final TicketPrintBean[] got = new TicketPrintBean[1];
        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int code, String msg) {
            }

            @Override
            public void onPrintResult(boolean success, TicketPrintBean printBean) {
                got[0] = printBean;
            }
        });
        SSDeviceManager.getInstance().getTicketTask().onActionNopaper(false, bean);
        // Running the main looper's queued work lets the result reach the listener before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // The same ticket object comes back, not a copy.
        assertSame(bean, got[0]);
    }
}
