package com.talvatia.pay.saas.jobs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.fragment.member.VipOrderCasiherDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleValueView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A table order paid on the pay screen in cash (part, then with change), by the customer's code,
 * by the shop's QR, on account, at member prices for a member found by phone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PayJobsTest extends PayScreen {

    /**
     * 20.00 cash on 38.00 is a part payment leaving 18.00; 50.00 then shows 32.00 change and settles the order,
     * freeing the desk; the server records the 50.00 received and the 32.00 change, and the order's tax line once.
     */
    @Test
    public void tableOrderPaidInCashPartThenWithChange() throws Exception {
        PayOrderActivity pay = open("A1");
        Shop.tap(keys(pay, R.string.xian_jin_zhi_fu, R.id.num2, R.id.num0).findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(() -> text(pay.getWindow().getDecorView(), R.id.payBtn).contains(StringHelp.formatSymbolMoneyFen(1800)), 10_000));
        View cash = keys(pay, R.string.xian_jin_zhi_fu, R.id.num5, R.id.num0);
        assertEquals(StringHelp.formatMoneyFen(3200, true), text(cash, R.id.changeAmtTv));
        Shop.tap(cash.findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        OrderModel paid = serverOrder(pay);
        assertEquals("05", paid.getOrderState());
        List<Long> amounts = new ArrayList<>();
        for (OrderPayModel p : paid.getPayRecordList()) {
            amounts.add(p.getPayAmt());
        }
        assertEquals(List.of(2000L, 1800L), amounts);
        JSONObject json = new JSONObject(paid.getJson());
        assertEquals(5000, json.getLong("cashReceivedAmt"));
        assertEquals(3200, json.getLong("changeAmt"));
        int taxLines = 0; // the tea tax (0.00 here) is sent anew with each payment: one line on the order
        for (int i = 0; i < json.getJSONArray("detailList").length(); i++) {
            taxLines += "Beverage tax".equals(json.getJSONArray("detailList").getJSONObject(i).getString("goodsName")) ? 1 : 0;
        }
        assertEquals(1, taxLines);
        assertEquals("00", SqliteProductManager.getInstance().findDeskInfo("TB101").getTableState());
    }

    /** "I scan the customer" opens the scanner; the code it reads pays the order by WeChat and closes the pay screen. */
    @Test
    public void customerCodeScannedPaysTheOrder() throws Exception {
        PayOrderActivity pay = open("A2");
        payBy(pay, R.string.wo_sao_ke_ren);
        Intent scanner = StartFlow.waitForNextScreen(5000);
        assertEquals(HMSScanActivity.class.getName(), scanner.getComponent().getClassName());
        HmsScan code = new HmsScan();
        code.originalValue = "134567890123456789"; // what the camera reads off the customer's phone
        StartFlow.open(HMSScanActivity.class, scanner).showResult(code);
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        assertEquals("WECHAT", serverOrder(pay).getPayType());
    }

    /** "Customer scans me" shows the shop's QR for 38.00; once the customer pays it, polling closes the QR and the screen. */
    @Test
    public void merchantQrPaidIsFoundByPolling() throws Exception {
        PayOrderActivity pay = open("A3");
        payBy(pay, R.string.ke_ren_sao_wo);
        StartFlow.settle(2000);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertEquals(StringHelp.formatSymbolMoneyFen(3800), text(qr.getWindow().getDecorView(), R.id.tv_customer_pay_amount));
        HttpURLConnection phone = (HttpURLConnection) new URL(System.getProperty("lm.server.url") + "pay/x?rmk="
                + pay.getIntent().getStringExtra("_index")).openConnection();
        assertEquals(200, phone.getResponseCode());
        // the desks' 30 s refresh may see the desk freed and close the screen before the poll closes the QR
        assertTrue(Shop.until(() -> pay.isFinishing() && !qr.isShowing(), 20_000));
        assertEquals("SCAN", serverOrder(pay).getPayType());
    }

    /**
     * Member Wang Li found by phone on the pay screen; the member prices of the three dishes (20.00,
     * 15.00 and 5.00) take 4.00 off, shown in the pay screen's member row; "Free Jasmine Tea" picked in the coupon list pays
     * the tea in full; cash at the amount the pay screen then asks settles the server's order at that amount,
     * and the member holds that coupon no more (one coupon less).
     */
    @Test
    public void memberFoundByPhonePaysWithItemCoupon() throws Exception {
        PayOrderActivity pay = open("A1", "Jasmine Tea");
        int coupons = couponSum();
        long teas = held("Free Jasmine Tea");
        Shop.tap(pay, R.id.memberLoginView);
        View input = Shop.top();
        View keypad = input.findViewById(R.id.numKeyboardView);
        assertTrue(keypad.isShown()); // the dialog starts on Phone, with its number keypad
        type(keypad, R.id.num1, R.id.num3, R.id.num8, R.id.num0, R.id.num0, R.id.num1, R.id.num3, R.id.num8, R.id.num0, R.id.num0, R.id.num1);
        assertEquals("13800138001", text(input, R.id.editText));
        Shop.tap(input.findViewById(R.id.confirmBtn));
        assertTrue(ShadowToast.getTextOfLatestToast(), Shop.until(() -> pay.getSupportFragmentManager().getFragments().stream()
                .anyMatch(VipOrderCasiherDialog.class::isInstance), 10_000)); // the member's discounts, shown on login
        View member = Shop.top();
        Shop.tap(member.findViewById(R.id.couponView));
        View picker = Shop.top();
        Shop.tapText(picker, "Free Jasmine Tea");
        Shop.tap(picker.findViewById(R.id.sumbitBtn));
        Shop.tap(member.findViewById(R.id.submitBtn));
        TitleValueView due = pay.findViewById(R.id.payAmtTv);
        assertTrue(Shop.until(() -> AppCalcManager.getInstance().getOrderDisCalcRspData().getCouponDisData().getCouponTotalDisAmt() > 0
                && StringHelp.formatSymbolMoneyFen(AppCalcManager.getInstance().getOrderDisCalcRspData().getShouldPayAmt()).equals(due.getValue()), 10_000));
        TitleValueView memberPrices = pay.findViewById(R.id.memberDisAmtInfo1Tv); // the three dishes' member prices, 4.00 off
        assertEquals(StringHelp.formatSymbolMoneyFen(400), memberPrices.getValue());
        String asked = due.getValue().replaceAll("[^0-9]", ""); // a whole amount here, e.g. "￥35"
        int[] digits = {R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9};
        Shop.tap(keys(pay, R.string.xian_jin_zhi_fu, asked.chars().map(c -> digits[c - '0']).toArray()).findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        OrderModel paid = serverOrder(pay);
        assertEquals("05", paid.getOrderState());
        assertEquals(Long.parseLong(asked) * 100, paid.getPayAmt());
        assertEquals(coupons - 1, couponSum());
        assertEquals(teas - 1, held("Free Jasmine Tea"));
    }

    /** The coupons member Wang Li (card C0001) holds, as the server has them. */
    private static int couponSum() throws InterruptedException {
        return wangLi().getCouponSum();
    }

    /** How many of that coupon Wang Li holds, as the server has them. */
    private static long held(String coupon) throws InterruptedException {
        return wangLi().getCanUseCouponList().stream().filter(c -> coupon.equals(c.getCouponName())).mapToLong(c -> c.getTotalSum()).sum();
    }

    private static MemberInfoModel wangLi() throws InterruptedException {
        return Shop.<List<MemberInfoModel>>await(l -> DataManager.getInstance().queryCustomerInfos(-1, "C0001", l)).obj.get(0);
    }

    /** "On account" asks whose account; the shop's debtor picked from its list, with the shop password, owes the 38.00. */
    @Test
    public void tableOrderPutOnAccount() throws Exception {
        PayOrderActivity pay = open("A4");
        payBy(pay, "On account");
        View credit = Shop.top();
        assertTrue(Shop.until(() -> credit.findViewById(R.id.historyListBtn).isShown(), 10_000)); // the shop has debtors
        Shop.tap(credit.findViewById(R.id.historyListBtn));
        View debtors = Shop.top();
        assertTrue(Shop.until(() -> Shop.text(debtors, "Harbour Shipping Ltd") != null, 10_000));
        Shop.tapText(debtors, "Harbour Shipping Ltd");
        Shop.tap(debtors.findViewById(R.id.submitBtn));
        assertEquals("13700137001", text(credit, R.id.phoneEt));
        ((TextView) credit.findViewById(R.id.verityPwdEt)).setText("8888");
        Shop.tap(credit.findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(pay::isFinishing, 20_000));
        OrderModel owed = serverOrder(pay);
        assertEquals("05", owed.getOrderState());
        assertEquals("account", owed.getPayType());
        assertEquals("1", owed.getAccountId());
    }
}
