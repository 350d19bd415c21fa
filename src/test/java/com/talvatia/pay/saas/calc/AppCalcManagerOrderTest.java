/*
 * Prices one three-line cart through the shared AppCalcManager singleton. setUp loads an item
 * promotion, two auto discount keys and a tax charge into it. One test runs the cart calculation,
 * and the other follows it with the checkout calculation for a member. Because one manager serves
 * every test, tearDown clears what setUp and the calculations leave in it. Amounts are in fen, so
 * 2000 is 20.00.
 */
package com.talvatia.pay.saas.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A cart of three lines priced through AppCalcManager as the cart and the checkout call it:
 * noodles 2 x 20.00 at a 20% off promotion, tea 15.00 with a 12.00 member price, rice 3 x 5.00;
 * discount keys 10% off (auto) and 1.00 off from 10.00 (auto); 10% tax on top of what is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCalcManagerOrderTest {
    /**
     * Static, so XLog.init runs only on the first setUp that finds it false.
     */
    private static boolean logReady;
    private AppCalcManager manager;

    @Before
    public void setUp() throws Exception {
        if (!logReady) {
            XLog.init();
            logReady = true;
        }
        manager = AppCalcManager.getInstance();
        GoodsPromotionData promotion = new GoodsPromotionData();
        promotion.setPromotionId(501L);
        promotion.setPromotionType("03");
        promotion.setPromotionMemo("Noodles 20% off");
        promotion.setGoodsId(101L);
        // goodsDiscount 80 means the line pays 80% of its price: 2000 × 80 / 100 = 1600 per
        // noodle, the item activity price the first test checks.
        promotion.setGoodsDiscount(BigDecimal.valueOf(80));
        promotion.setCanEnjoyMemberDis("0");
        // loadPromotionList would also store the promotions in the database.
        manager.allUserPromotionList.add(promotion);
        // Arguments are id, type, amount off, rate and minimum. Key 7 charges 90% (10% off) with
        // no minimum; key 8 takes 100 off once the base reaches 1000.
        manager.loadDiscountItemList(true, false, new JSONArray(Arrays.asList(
                key(7, "02", 0, 90, 0), key(8, "01", 100, 100, 1000))));
        DeskInfoModel desk = new DeskInfoModel();
        // chargeScale 10 is the 10% rate; the second test checks that this tax is added on top of
        // the amount paid.
        desk.setServiceChargeListJson(new JSONArray().put(new JSONObject().put("serviceId", 31).put("serviceChargeName", "VAT")
                .put("feeType", "02").put("taxType", "02").put("chargeType", "03").put("chargeScale", 10)
                .put("goodsScope", "00").put("isUnitTax", "1").put("hasExpire", "0")).toString());
        manager.loadDeskInfo(true, desk);
    }

    @After
    public void tearDown() {
        // Each step undoes one part of setUp or the calculations, covering promotions, keys,
        // selected discounts, tax-free maps, desk and member. The next test then starts from an
        // empty manager.
        manager.allUserPromotionList.clear();
        manager.loadDiscountItemList(true, false, null);
        manager.clearAllDiscount();
        manager.getJarTaxFreeMap().clear();
        manager.getShopTaxFreeMap().clear();
        manager.loadDeskInfo(false, null);
        manager.setMemberInfoModel(null);
    }

    /**
     * Builds a discount key in the JSON shape loadDiscountItemList is given: auto-selected, no
     * expiry, and empty lists of excluded goods, levels and weekdays.
     */
    private static JSONObject key(long id, String type, long amt, double rate, long from) throws Exception {
        return new JSONObject().put("disId", id).put("disName", "key" + id).put("disType", type).put("disAmt", amt)
                .put("disPrice", rate).put("useInitAmt", from).put("vipLimitType", "0").put("isAutoSelected", "1")
                .put("hasExpire", "0").put("unDiscountGoodsIdList", new JSONArray()).put("limitLevelList", new JSONArray())
                .put("dayOfWeekArray", new JSONArray());
    }

    /**
     * Every price field starts at the list price, so a line is undiscounted until the calculation
     * lowers its activity price. A memberPrice of 0 gives that line no member reduction in the
     * second test.
     */
    private static ItemDisDetailData line(long detailNo, long goodsId, long price, long memberPrice, double count) {
        ItemDisDetailData data = new ItemDisDetailData();
        data.setDetailNo(detailNo);
        data.setThirdDetailNo("" + detailNo);
        data.setGoodsId(goodsId);
        data.setRelateGoodsId(goodsId);
        data.setGoodsName("goods" + goodsId);
        data.setGoodsPrice(price);
        data.setItemActivityPrice(price);
        data.setGoodsDisPrice(price);
        data.setGoodsMemberPrice(memberPrice);
        data.setGoodsNumber(count);
        return data;
    }

    @Test
    public void cartLinesTakeTheirItemPromotion() {
        // Goods ids 101-103 are the noodles, tea and rice; only 101 matches the promotion's goods
        // id.
        List<ItemDisDetailData> cart = new ArrayList<>(Arrays.asList(line(1, 101, 2000, 0, 2), line(2, 102, 1500, 1200, 1), line(3, 103, 500, 0, 3)));
        manager.calcGoodsDis(new StringBuffer(), cart);
        OrderDisCalcRspData cartRsp = manager.getCartDisCalcRspData();
        // 4000 + 1500 + 1500 at list price; the noodles pay 2 x 1600.
        assertEquals(7000, cartRsp.getOrderOriginalAmt());
        assertEquals(6200, cartRsp.getOrderPayAmt());
        // 800 is 2 × (2000 − 1600).
        assertEquals(800, cartRsp.getItemDisReduceAmt());
        ItemDisDetailData noodles = cartRsp.getDetailDataList().get(0);
        assertEquals(1600, noodles.getItemActivityPrice());
        assertEquals(501, noodles.getPromotionId());
        // The promoted line carries the promotion's 80 as its cashier discount.
        assertEquals(80, noodles.getGoodsCashierDiscount(), 0);
    }

    @Test
    public void checkoutAddsMemberPriceBestKeyAndTax() {
        manager.calcGoodsDis(new StringBuffer(), new ArrayList<>(Arrays.asList(line(1, 101, 2000, 0, 2), line(2, 102, 1500, 1200, 1), line(3, 103, 500, 0, 3))));
        // Only the member-price flag is overridden; every other member field keeps the model's
        // default.
        MemberInfoModel member = new MemberInfoModel() {
            @Override
            public String getMemberPriceFlag() {
                return "1";
            }
        };
        manager.setFirstQueryMember(true);
        manager.setFirstOrderCalc(true);
        manager.orderCalc(member, null, true);
        OrderDisCalcRspData rsp = manager.getOrderDisCalcRspData();
        // Member price: tea 1500 -> 1200. The promoted noodles (3200) share no order discount.
        assertEquals(300, rsp.getMemberDisData().getMemberPriceDisAmt());
        // 6200 − 300 = 5900.
        assertEquals(5900, rsp.getAfterMemberDisAmt());
        assertEquals(3200, rsp.getFixedPriceTotalAmt());
        assertEquals(Arrays.asList("04"), manager.getSelectMemberDisTypeList());
        // Keys on 1200 + 1500 = 2700: 10% off gives 270, 1.00 off gives 100; the first is picked.
        assertEquals(7, rsp.getOptimalOrderDisData().getOptimalDisId());
        assertEquals(270, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
        // The picked key's rate of 90 is reported as the discount.
        assertEquals(90, rsp.getWholeOrderDisData().getDiscount(), 0);
        // The picked key is also recorded as selected under its id.
        assertNotNull(manager.getSelectDiscountItem(7));
        // 5900 − 270 = 5630.
        assertEquals(5630, rsp.getNeedPayAmt());
        // 10% tax on the 5630 paid, charged on top.
        assertEquals(563, rsp.getTotalExtraTax());
        // 5630 + 563 = 6193; the order pay amount matches this total once the tax is added.
        assertEquals(6193, rsp.getShouldPayAmt());
        assertEquals(6193, rsp.getOrderPayAmt());
        // The tea's 1200 and the rice's 1500 carry the 270 in proportion: 120 and 150.
        assertEquals(1080, rsp.getDetailDataList().get(1).getCurrentGoodsPayAmt());
        assertEquals(1350, rsp.getDetailDataList().get(2).getCurrentGoodsPayAmt());
    }
}
