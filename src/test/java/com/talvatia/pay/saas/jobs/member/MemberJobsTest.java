package com.talvatia.pay.saas.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talvatia.pay.device.socket.MinaTcpClient;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ChoiceServiceModelActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MemberMoreCouponActivity;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.activity.RechargeDetailActivity;
import com.talvatia.pay.saas.activity.vip.VipBuyCardActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.BarCodeDialog;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import com.talvatia.pay.saas.dialog.vip.InputMemberDialog;
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment;
import com.talvatia.pay.saas.fragment.member.SelectVipCouponFragment;
import com.talvatia.pay.saas.fragment.member.VipOrderCasiherDialog;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;

/**
 * Member jobs from the ordering screen's member button: login by card (waiter, an unknown card registered) and by SMS
 * code (self service), then the member's dialog: edit, recharge by the pad's QR and its refund (the record's state),
 * coupon write-off (the coupon's threshold shown), two times cards bought from the balance and their tickets printed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MemberJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server("--more-seed", "src/test/resources/member-desk-seed.json");

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** Home (in self service when asked) → the desk bound and opened for 2 guests → the ordering screen. */
    private static ProductListPadActivity ordering(String desk, boolean selfService) throws Exception {
        MainActivity main = Shop.home();
        if (selfService) {
            ChoiceServiceModelActivity choice = StartFlow.open(ChoiceServiceModelActivity.class, Shop.tap(main, R.id.llSelfService));
            Shop.tap(choice, R.id.rl_self);
            Shop.tap(choice, R.id.tv_submit);
        }
        Shop.bindDesks(main, true, desk);
        ProductListPadActivity screen = Shop.openTable(main, desk, 2);
        assertNotNull(screen);
        StartFlow.settle(500);
        return screen;
    }

    /** Presses a view past the app's double-tap guards, then lets the app answer; returns the screen it started. */
    private static Intent tap(View view) throws InterruptedException {
        Intent next = Shop.tap(view);
        StartFlow.settle(300);
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent screen(View button) throws InterruptedException {
        return StartFlow.waitForNextScreen(tap(button), 10_000);
    }

    private static <T extends Fragment> T shown(FragmentActivity on, Class<T> type) {
        return shown(on.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T shown(Fragment in, Class<T> type) {
        return shown(in.getChildFragmentManager(), type);
    }

    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The member typed into the waiter's member dialog; the ordering screen then shows them. */
    private static View cardLogin(ProductListPadActivity screen, String card) throws Exception {
        cardLogin(screen, R.id.ll_member, card);
        return screen.findViewById(R.id.memberInfoView);
    }

    /** The screen's member button pressed, the card typed into the waiter's member dialog and confirmed. */
    private static void cardLogin(FragmentActivity screen, int button, String card) throws Exception {
        tap(screen.findViewById(button));
        InputMemberDialog input = shown(screen, InputMemberDialog.class);
        View dialog = input.getView();
        tap(dialog.findViewById(R.id.inputTypeCardRb));
        ((TextView) dialog.findViewById(R.id.editText)).setText(card);
        tap(dialog.findViewById(R.id.confirmBtn));
    }

    private static MemberInfoDialog memberDialog(View memberView) throws Exception {
        tap(memberView);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof MemberInfoDialog && d.isShowing());
        return (MemberInfoDialog) d;
    }

    /** No layout placeholder word is shown on the screen. */
    private static void noPlaceholders(View screen) {
        for (String word : new String[] {"Checkbox", "Title", "Top vip blance", "Content", "Member level", "Member name", "Vip fix titletv", "Rule title", "Buy card title", "Vip recharge", "Cashier"}) {
            assertNull(word, Shop.text(screen, word));
        }
    }

    /** The member as the stand-in server holds them now. */
    private static MemberInfoModel member(String query) throws Exception {
        HttpStatus<List<MemberInfoModel>> st = Shop.await(l -> DataManager.getInstance().queryCustomerInfos(-1, query, l));
        assertTrue(st.msg, st.success);
        return st.obj.get(0);
    }

    /**
     * As a waiter: an unknown card is refused with the offer to register; registered with a name, the card
     * fills the member dialog again and logs the new member in.
     */
    @Test
    public void unknownCardRegistersThenLogsIn() throws Exception {
        ProductListPadActivity screen = ordering("A1", false);
        View member = cardLogin(screen, "C0077");
        assertTrue(Shop.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 10_000));
        assertEquals(View.GONE, member.getVisibility());
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        View form = shown(screen, RegisterVipFragment.class).getView();
        for (String word : new String[] {"Title", "tip", "linear l", "Define", "Subit", "textview"}) {
            assertNull(word, Shop.text(form, word)); // the form's labels, no placeholder words
        }
        assertEquals("C0077", text(form, R.id.cardNoEditText));
        ((TextView) form.findViewById(R.id.nameEditText)).setText("Chen Yu");
        tap(form.findViewById(R.id.subitTextView));
        InputMemberDialog input = shown(screen, InputMemberDialog.class);
        assertTrue(Shop.until(() -> text(input.getView(), R.id.editText).equals("C0077"), 10_000));
        tap(input.getView().findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(() -> member.getVisibility() == View.VISIBLE, 10_000));
        assertEquals("Chen Yu", text(member, R.id.vipNameTv));
    }

    /** The member's phone: the last code the stand-in server sent it. */
    private static String sms(String phone) throws Exception {
        try (InputStream in = new URL(System.getProperty("lm.server.url") + "sms/" + phone).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Self service: a wrong code is refused, then the guest logs in with the code sent to their phone. */
    private static View smsLogin(ProductListPadActivity screen, String phone) throws Exception {
        tap(screen.findViewById(R.id.ll_member));
        Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(R.id.et_account)).setText(phone);
        tap(login.findViewById(R.id.tv_send_code));
        String code = sms(phone);
        View member = screen.findViewById(R.id.memberInfoView);
        ((TextView) login.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.bt_login));
        assertTrue(Shop.until(() -> "Incorrect verification code".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(View.GONE, member.getVisibility());
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        tap(login.findViewById(R.id.bt_login));
        assertTrue(Shop.until(() -> member.getVisibility() == View.VISIBLE, 10_000));
        return member;
    }

    /** What the customer's phone reads from the QR code on the pad's screen. */
    private static String scan(ImageView qr) throws Exception {
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /**
     * In self service: a wrong SMS code is refused and the code sent to the phone logs the member in;
     * the 100.00 rule paid by the customer scanning the pad's QR adds 100.00 and its 10.00 bonus; its
     * record's refund takes both back. (A pad build hides the records button, MemberInfoUView's rechargeDetailFy, which
     * only a phone POS shows: the records screen is opened as that button opens it.)
     */
    @Test
    public void rechargeByPadQrAndItsRefund() throws Exception {
        ProductListPadActivity screen = ordering("A3", true);
        View member = smsLogin(screen, "13800138001");
        assertEquals("Wang Li", text(member, R.id.vipNameTv));
        long before = member("C0001").getRealBal();
        MemberInfoDialog info = memberDialog(member);
        Intent next = screen(info.findViewById(R.id.balanceEI).findViewById(R.id.testTv));
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        VipRechargeActivity recharge = StartFlow.open(VipRechargeActivity.class, next);
        StartFlow.settle(300);
        noPlaceholders(recharge.getWindow().getDecorView());
        assertEquals("", text(recharge.getWindow().getDecorView(), R.id.promoterTv)); // no promoter chosen yet
        androidx.recyclerview.widget.RecyclerView rules = recharge.findViewById(R.id.rechargeReluRv);
        for (int i = 0; i < rules.getChildCount(); i++) {
            if (text(rules.getChildAt(i), R.id.rechagreTv).startsWith("100")) {
                tap(rules.getChildAt(i));
            }
        }
        AdapterView<?> payTypes = recharge.findViewById(R.id.payTypeRw);
        payTypes.performItemClick(payTypes.getChildAt(0), 0, 0);
        tap(recharge.findViewById(R.id.chagreBtn));
        assertTrue(ShadowToast.getTextOfLatestToast(), Shop.until(() -> ShadowDialog.getLatestDialog() instanceof BarCodeDialog, 10_000));
        noPlaceholders(ShadowDialog.getLatestDialog().getWindow().getDecorView()); // the QR's title
        String url = URLDecoder.decode(scan(ShadowDialog.getLatestDialog().findViewById(R.id.img_customer_pay_qr_code)), "utf-8");
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("Paid 100.00"));
        }
        assertTrue(Shop.until(() -> !(ShadowDialog.getLatestDialog() instanceof BarCodeDialog && ShadowDialog.getLatestDialog().isShowing()), 15_000));
        assertEquals(before + 11000, member("C0001").getRealBal());

        RechargeDetailActivity.toThere(screen, member("C0001"));
        RechargeDetailActivity records = StartFlow.open(RechargeDetailActivity.class, StartFlow.waitForNextScreen(10_000));
        StartFlow.settle(500);
        View top = ((androidx.recyclerview.widget.RecyclerView) records.findViewById(R.id.rechargeRw)).getChildAt(0);
        assertEquals("Payment succeeded", text(top, R.id.chagreOrderStateTv));
        tap(top.findViewById(R.id.refundBtnTv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertTrue(Shop.until(() -> "Refunded".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(before, member("C0001").getRealBal());
        androidx.recyclerview.widget.RecyclerView rows = records.findViewById(R.id.rechargeRw);
        assertTrue(Shop.until(() -> "Refund requested, awaiting store review".equals( // the refunded record's state, not "Abnormal"
                text(rows.getChildAt(0), R.id.chagreOrderStateTv)), 10_000));
    }

    /** The 5.00-off coupon written off from the member's coupons for an amount typed on the keypad is used up once. */
    @Test
    public void couponWrittenOffIsUsedOnce() throws Exception {
        View member = cardLogin(ordering("T1", false), "C0001");
        assertTrue(Shop.until(() -> member.getVisibility() == View.VISIBLE, 10_000));
        int before = member("C0001").getCouponSum();
        MemberInfoDialog info = memberDialog(member);
        noPlaceholders(info.getWindow().getDecorView());
        assertNotNull(Shop.text(info.getWindow().getDecorView(), I18nUtils.getString(R.string.zhu_ce_shi_jian))); // the rows' titles
        assertNotNull(Shop.text(info.getWindow().getDecorView(), I18nUtils.getString(R.string.tui_chu_hui_yuan))); // the title bar's exit control
        MemberMoreCouponActivity coupons = StartFlow.open(MemberMoreCouponActivity.class, screen(info.findViewById(R.id.couponCountEi)));
        StartFlow.settle(300);
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.memberCouponRv);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.nameTv).equals("5.00 off 20.00")) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        assertEquals(I18nUtils.getString(R.string.man) + "20" + I18nUtils.getString(R.string.yuan_ke_yong), text(row, R.id.limitTv));
        tap(row.findViewById(R.id.handleBtn));
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 4; i++) {
            keypad.findViewById(R.id.button_delete).performClick(); // the 5.00 offered
        }
        keypad.findViewById(R.id.button_3).performClick();
        assertEquals("3", text(keypad.getWindow().getDecorView(), R.id.inputTv));
        tap(keypad.findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(before - 1, member("C0001").getCouponSum());
        Shop.tapIn(list, "Free Jasmine Tea", R.id.handleBtn);
        assertNotNull(Shop.text(Shop.top(), "Redeem Free Jasmine Tea?")); // its confirmation, no stray brace
    }

    /**
     * Paying: on the pay screen of a table order, member C0001 logs in by card and picks the
     * 5.00-off coupon; the amount to pay drops by the member and coupon discounts the engine computed, the coupon's 5.00
     * among them.
     */
    @Test
    public void couponPickedOnPayScreenLowersAmountToPay() throws Exception {
        ProductListPadActivity order = ordering("A4", false);
        Shop.addDish(order, "Dan Dan Noodles");
        Shop.addDish(order, "Pork Dumplings (6)");
        Shop.bottom(order);
        PayOrderActivity pay = StartFlow.open(PayOrderActivity.class, Shop.bottom(order));
        View amount = pay.findViewById(R.id.payAmtTv);
        assertTrue(Shop.until(() -> Shop.text(amount, StringHelp.formatSymbolMoneyFen(
                AppCalcManager.getInstance().getOrderDisCalcRspData().getShouldPayAmt())) != null, 10_000));
        long before = AppCalcManager.getInstance().getOrderDisCalcRspData().getShouldPayAmt();
        cardLogin(pay, R.id.memberLoginView, "C0001");
        Shop.until(() -> pay.getSupportFragmentManager().getFragments().stream().anyMatch(VipOrderCasiherDialog.class::isInstance), 10_000);
        VipOrderCasiherDialog vip = shown(pay, VipOrderCasiherDialog.class); // the member's discounts, shown on login
        StartFlow.settle(300);
        tap(vip.getView().findViewById(R.id.couponView));
        View coupons = shown(vip, SelectVipCouponFragment.class).getView();
        if (Shop.text(coupons, "Selected:0 coupons") == null) {
            Shop.tapText(coupons, "5.00 off 20.00"); // the coupon the app picked itself is dropped, then picked by hand
        }
        assertNotNull(Shop.text(coupons, "Selected:0 coupons"));
        Shop.tapText(coupons, "5.00 off 20.00");
        assertNull(Shop.text(coupons, "No data")); // no empty-list label beside the coupons listed
        tap(coupons.findViewById(R.id.sumbitBtn));
        tap(vip.getView().findViewById(R.id.submitBtn));
        OrderDisCalcRspData dis = AppCalcManager.getInstance().getOrderDisCalcRspData();
        assertEquals(500, dis.getCouponDisData().getCouponTotalDisAmt());
        long due = before - dis.getMemberDisData().getMemberDisAmt() - 500;
        assertTrue(Shop.until(() -> Shop.text(amount, StringHelp.formatSymbolMoneyFen(due)) != null, 10_000));
    }

    /** A name changed in the member's details is saved on the server. */
    @Test
    public void memberEditSaved() throws Exception {
        View member = cardLogin(ordering("T2", false), "C0001");
        assertTrue(Shop.until(() -> member.getVisibility() == View.VISIBLE, 10_000));
        MemberInfoDialog info = memberDialog(member);
        tap(info.findViewById(R.id.writeFl));
        Dialog edit = ShadowDialog.getLatestDialog();
        noPlaceholders(edit.getWindow().getDecorView());
        ((TextView) edit.findViewById(R.id.nameEt)).setText("Wang Lili");
        tap(edit.findViewById(R.id.subitTextView));
        assertTrue(Shop.until(() -> !edit.isShowing(), 10_000));
        assertEquals("Wang Lili", member("C0001").getRealName());
    }

    /**
     * Two times cards bought one right after the other with the member's balance take their price off
     * the balance, and both tickets reach the shop's printer whole (stubs/printer, answering on the status port 4000
     * the app checks after each ticket). (A pad build hides the buy button, MemberInfoUView's timeCardEi, on desk
     * devices: the screen is opened as that button opens it.)
     */
    @Test
    public void cardBoughtFromBalanceLowersIt() throws Exception {
        File out = new File("target/printer-jobs.bin");
        out.delete();
        int port = StartFlow.freePort();
        Process printer = new ProcessBuilder("python3", "stubs/printer/printer.py", "--port", String.valueOf(port), "--status-port", "4000",
                "--out", out.getPath()).redirectErrorStream(true).redirectOutput(new File("target/printer-jobs.log")).start();
        try {
            ProductListPadActivity screen = ordering("A2", false);
            View member = cardLogin(screen, "C0001");
            assertTrue(Shop.until(() -> member.getVisibility() == View.VISIBLE, 10_000));
            long before = member("C0001").getRealBal();
            // this machine's printer stand-in answers for the shop's printer at localhost:9100
            SocketClientManager.getInstance().clientHashMap.put("localhost_9100", new MinaTcpClient("localhost", port));
            for (int card = 0; card < 2; card++) {
                VipBuyCardActivity.Companion.toThere(screen, AppCalcManager.getInstance().getMemberInfoModel());
                VipBuyCardActivity buy = StartFlow.open(VipBuyCardActivity.class, StartFlow.waitForNextScreen(10_000));
                StartFlow.settle(500);
                assertTrue(Shop.until(() -> text(buy.getWindow().getDecorView(), R.id.realAmtTv).endsWith("25"), 10_000)); // the one card, chosen
                noPlaceholders(buy.getWindow().getDecorView());
                AdapterView<?> payTypes = buy.findViewById(R.id.payTypeRw);
                payTypes.performItemClick(payTypes.getChildAt(0), 0, 0);
                tap(buy.findViewById(R.id.sumbitBtn));
                assertTrue(ShadowToast.getTextOfLatestToast(), Shop.until(buy::isFinishing, 10_000)); // paid, the screen closes
            }
            assertEquals(before - 5000, member("C0001").getRealBal());
            String title = I18nUtils.getString(R.string.vip_print_times_card_recharge_ticket);
            Charset gbk = Charset.forName("GBK");
            boolean two = Shop.until(() -> new String(readAll(out), gbk).split(title, -1).length == 3, 20_000);
            assertTrue(readAll(out).length + " bytes printed", two);
            String[] tickets = new String(readAll(out), gbk).split(title, -1);
            for (String ticket : new String[] {tickets[1], tickets[2]}) { // each from its title to its last line, the order number
                assertTrue(ticket, ticket.contains(I18nUtils.getString(R.string.shou_yin_yuan_b_1) + "Lin Mei")); // the cashier logged in
                assertTrue(ticket, ticket.contains(I18nUtils.getString(R.string.history_order_item_order_no)));
            }
        } finally {
            printer.destroy();
        }
    }

    private static byte[] readAll(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }

    /** The member's details closed with Back, Back on the ordering screen leaves it again. */
    @Test
    public void backLeavesOrderingAfterMemberDetails() throws Exception {
        ProductListPadActivity screen = ordering("A5", false);
        View member = cardLogin(screen, "C0001");
        assertTrue(Shop.until(() -> member.getVisibility() == View.VISIBLE, 10_000));
        MemberInfoDialog info = memberDialog(member);
        info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        StartFlow.settle(300);
        assertFalse(info.isShowing());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Shop.password();
        assertTrue(Shop.until(screen::isFinishing, 10_000));
    }

    /** The member dialog closed with Cancel runs the dismiss handler its caller gave. */
    @Test
    public void memberDialogCancelRunsCallersDismissHandler() throws Exception {
        MainActivity main = Shop.home();
        boolean[] dismissed = {false};
        InputMemberDialog input = DialogUtil.INSTANCE.showInputMember(main, true, 0L, d -> dismissed[0] = true, null);
        StartFlow.settle(300);
        tap(input.getView().findViewById(R.id.cancelBtn));
        assertTrue(dismissed[0]);
    }

    /** A coupon of 3.00 set by the three-argument call on a member price discount of 2.00 takes 3.00 off, 5.00 in all. */
    @Test
    public void couponOnMemberPriceDeductsItsAmount() {
        StartFlow.prepareHost();
        VipPayParams params = new VipPayParams("1");
        params.payWithCustomerPrice("app", 200);
        params.payWithCoupon("app", "7", 300);
        assertEquals(300, params.getDecutTypeExtraAmt());
        assertEquals(500, params.getTotalDisAmt());
    }
}
