package com.talvatia.pay.saas.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.manager.OrderPayManager;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.views.vip.VipSearchView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Members against the stand-in server: lookup, balance pay, registration, recharge, member on an order. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng") // as LoginStartTest: activities resume through it
public class MemberJobsTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void login() throws Exception {
        Shop.login();
    }

    private static MemberInfoModel member(String query) throws Exception {
        HttpStatus<List<MemberInfoModel>> st = Shop.await(l -> DataManager.getInstance().queryCustomerInfos(-1, query, l));
        assertTrue(st.msg, st.success);
        return st.obj.get(0);
    }

    private static int searches;

    private static Intent search(String goToAction, String query) throws Exception {
        // The app clock restarts with each test while ClickUtils keeps the last tap's time.
        ShadowSystemClock.advanceBy(Duration.ofHours(++searches));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryMemberActivity.class).putExtra("go_to_action", goToAction);
        QueryMemberActivity screen = Robolectric.buildActivity(QueryMemberActivity.class, intent).setup().get();
        ((VipSearchView) screen.findViewById(R.id.vipSearchView)).getSearchEt().setText(query);
        screen.findViewById(R.id.queryOneTv).performClick();
        Intent next = StartFlow.waitForNextScreen(30_000);
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        return next;
    }

    /** Job 24: the member card number typed into the lookup opens the member's details. */
    @Test
    public void cardLookupOpensMemberDetails() throws Exception {
        Intent next = search("0", "C0001");
        assertEquals(MemberInfoActivity.class.getName(), next.getComponent().getClassName());
        MemberInfoModel found = (MemberInfoModel) next.getSerializableExtra("_model");
        assertEquals("MB0001", found.getOpenId());
        assertEquals("13800138001", found.getPhone());
    }

    /** Job 29 and its rule selection: the fixed-amount rules reach the recharge screen in the server's order, the custom rule as its own tab. */
    @Test
    @SuppressWarnings("unchecked")
    public void rechargeLookupHandsRulesToRechargeScreen() throws Exception {
        Intent next = search("1", "C0001");
        assertEquals(VipRechargeActivity.class.getName(), next.getComponent().getClassName());
        List<RechargeRuleModel> fixed = (List<RechargeRuleModel>) next.getSerializableExtra("handle_fix_amt");
        List<Long> ids = new ArrayList<>();
        for (RechargeRuleModel r : fixed) {
            ids.add(r.getId());
        }
        assertEquals(java.util.Arrays.asList(1L, 2L), ids);
        Map<String, RechargeRuleModel> tabs = (Map<String, RechargeRuleModel>) next.getSerializableExtra("handle_map");
        assertEquals(java.util.Arrays.asList("01", "03"), new ArrayList<>(tabs.keySet()));
        assertEquals(3, tabs.get("03").getId());
    }

    /** Job 29: a cash recharge by the 100.00 rule adds its 10.00 bonus to the balance. */
    @Test
    public void cashRechargeAddsRuleBonus() throws Exception {
        MemberInfoModel m = member("C0001");
        BaseVipChargeParams.VipChargeParams p = new BaseVipChargeParams.VipChargeParams();
        p.ruleId = 1;
        p.openId = m.getOpenId();
        p.balance = m.getRealBal();
        p.payType = "CASH";
        p.mchntOrderNo = "RC" + System.nanoTime();
        HttpStatus<Object> st = Shop.await(l -> DataManager.getInstance().rechagrePay(p, l));
        assertTrue(st.msg, st.success);
        assertEquals(m.getRealBal() + 11000, new JSONObject(st.obj.toString()).getLong("balance"));
        assertEquals(m.getRealBal() + 11000, member("C0001").getRealBal());
    }

    /** Recharge rule: a ratio rule gives its rate on whole multiples of its amount only. */
    @Test
    public void ratioRuleBonusCountsWholeMultiples() {
        RechargeRuleModel rule = new RechargeRuleModel();
        rule.setRuleType("02");
        rule.setCharge(10000);
        rule.setFreeRate(10);
        rule.setFreePoint(50);
        assertEquals(2000, rule.getCulFree(25000));
        assertEquals(100, rule.getCulFreePoint(25000));
        assertEquals(0, rule.getCulFree(9999));
    }

    /** Job 26: paying an order from the member's balance takes the amount off the balance. */
    @Test
    public void balancePayTakesAmountOffBalance() throws Exception {
        MemberInfoModel m = member("C0001");
        OrderModel order = Shop.order(null, 1200);
        HttpStatus<Object> st = Shop.await(l -> OrderPayManager.orderPayWithTalvatiaPay(new OrderGoPayParams(order, m), l));
        assertTrue(st.msg, st.success);
        assertEquals(m.getRealBal() - 1200, member("C0001").getRealBal());
        assertFalse(DataManager.getInstance().getOrderInfo(order.getOrderNoStr()).obj.isNotPay());
    }

    /** Job 27: a new phone registers once; the same phone again is refused. */
    @Test
    public void registrationOnceByPhone() throws Exception {
        RegsiterCustomerParams p = new RegsiterCustomerParams();
        p.phone = "13900139002";
        p.userName = "Chen Yu";
        HttpStatus<Object> st = Shop.await(l -> DataManager.getInstance().regsiterCustomer(p, l));
        assertTrue(st.msg, st.success);
        assertEquals("Chen Yu", member("13900139002").getRealName());
        assertFalse(Shop.await(l -> DataManager.getInstance().regsiterCustomer(p, l)).success);
    }

    /** Job 23: a member put on a table order is recorded there, and leaving takes the member off. */
    @Test
    public void memberOnTableOrderRecordedAndExited() throws Exception {
        OrderModel order = Shop.order("TB102", 2000);
        assertTrue(Shop.await(l -> DataManager.getInstance().customerRecord(order.getOrderNo(), "MB0001", l)).success);
        assertEquals("MB0001", DataManager.getInstance().getOrderInfo(order.getOrderNoStr()).obj.getMemberOpenId());
        HttpStatus<OrderModel> out = Shop.await(l -> DataManager.getInstance().customerExit(false, order, "MB0001", l));
        assertTrue(out.msg, out.success);
        assertEquals("", out.obj.getMemberOpenId());
    }
}
