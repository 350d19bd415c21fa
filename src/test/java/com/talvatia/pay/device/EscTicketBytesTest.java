/*
 * Checks the exact bytes ESCTicketHelps.print builds for a 58 mm ticket. It joins the command
 * chunks and compares them with expected sequences made from the named command constants, GBK text
 * and literal bytes. Further cases cover repeating a whole ticket through WriteUtils and the cut
 * command from TSCCmdHelp.
 */
package com.talvatia.pay.device;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.TSCCmdHelp;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

/** The bytes a printer receives for a ticket's lines (ESCTicketHelps on a 58 mm ticket). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EscTicketBytesTest {
    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] FEED_4 = {0x1B, 0x64, 4};
    private static final byte[] CUT = {0x1D, 0x56, 0x00};

    private TicketPrintBean bean;

    @Before
    public void setUp() {
        I18nUtils.init(RuntimeEnvironment.getApplication());
        bean = new TicketPrintBean();
        bean.setWidth(58);
    }

    /**
     * Joins the command's chunks, in order, into the byte stream the printer would get.
     */
    private static byte[] bytes(ESCCommand cmd) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] b : cmd.getCommands()) {
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }

    /**
     * Strings become their GBK bytes; any other part must be a byte array or the cast throws.
     */
    private static byte[] join(Object... parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            out.write(p instanceof String ? ((String) p).getBytes("GBK") : (byte[]) p);
        }
        return out.toByteArray();
    }

    @Test
    public void textLineIsAlignmentTextAndLineFeed() throws Exception {
        bean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, "Total"));
        // Every ticket starts with INIT and ends with FEED_4 then CUT, here around one centered
        // line.
        assertArrayEquals(join(INIT, new byte[]{0x1B, 0x61, 1}, "Total", new byte[]{0x0A}, FEED_4, CUT),
                bytes(ESCTicketHelps.print(bean, false)));
    }

    @Test
    public void chineseTextIsSentAsGbk() throws Exception {
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "合计"));
        // The text bytes are spelled out rather than passed as a String, so the check does not
        // rest on join's own GBK encoding.
        assertArrayEquals(join(INIT, new byte[]{0x1B, 0x61, 0, (byte) 0xBA, (byte) 0xCF, (byte) 0xBC, (byte) 0xC6, 0x0A}, FEED_4, CUT),
                bytes(ESCTicketHelps.print(bean, false)));
    }

    @Test
    public void twoColumnLinePutsRightTextAtLineEnd() throws Exception {
        bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, "A", "B", false));
        // The row is A, then 30 spaces, then B: 32 characters in all, with B at the end of the 58
        // mm line.
        String row = String.format("A%30sB", "");
        // A column line sends its own INIT before its text.
        assertArrayEquals(join(INIT, INIT, new byte[]{0x1D, 0x50, 0, 0}, row, new byte[]{0x0A}, FEED_4, CUT),
                bytes(ESCTicketHelps.print(bean, false)));
    }

    @Test
    public void hiddenLinesAreLeftOut() throws Exception {
        bean.addLineBean(new SimpleLineBean(TicketTextSize.HIDE, TicketAlign.LEFT, "secret"));
        // A hidden line leaves only the bytes of an empty ticket.
        assertArrayEquals(join(INIT, FEED_4, CUT), bytes(ESCTicketHelps.print(bean, false)));
    }

    @Test
    public void drawerCommandFollowsTheFeedOnlyWhenAsked() throws Exception {
        // The one-argument print adds the drawer command between the feed and the cut, while
        // print(bean, false) elsewhere leaves it out.
        assertArrayEquals(join(INIT, FEED_4, new byte[]{0x1B, 0x43, 3, 2, 3}, CUT), bytes(ESCTicketHelps.print(bean)));
    }

    @Test
    public void printCountRepeatsTheWholeTicket() throws Exception {
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "x"));
        byte[] once = bytes(ESCTicketHelps.print(bean, false));
        // This is built by a second call, so the expected bytes and the repeated bytes come from
        // separate commands.
        ESCCommand cmd = ESCTicketHelps.print(bean, false);
        // A count of 2 gives the ticket twice, back to back.
        assertArrayEquals(join(once, once), WriteUtils.getBytes(cmd.getCommands(), cmd.getSize(), 2));
    }

    @Test
    public void cutPaperSendsTheCutCommand() throws Exception {
        // These are the same bytes as the CUT that ends every ticket above.
        assertArrayEquals(new byte[]{0x1D, 0x56, 0}, TSCCmdHelp.cutPaper());
    }
}
