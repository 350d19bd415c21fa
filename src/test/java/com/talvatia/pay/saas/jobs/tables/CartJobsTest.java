package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ProductGalleryActivity;
import com.talvatia.pay.saas.activity.ProductInfoPadActivity;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.CartActionManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.start.StartFlow;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 10-14: adding to a placed order, gallery and detail ordering, temporary and weighed lines, cart dish actions, and the cart rules. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class CartJobsTest {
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
        new TableJobsTest().loginAndLoadDesks();
        ShopCartManager.getInstance().setSceneType(1);
        ShopCartManager.getInstance().clearProducts();
    }

    private static ShopCartManager cart() {
        return ShopCartManager.getInstance();
    }

    private static ProductModel product(long id) {
        return SqliteProductManager.getInstance().findProduct(id);
    }

    /** Job 10: the cart's new lines are added to the desk's placed order; the desk then shows both. */
    @Test
    public void newLinesAreAddedToPlacedOrder() throws Exception {
        DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo("TB202");
        OrderModel order = placeOrder(desk, 1102, 2);
        cart().buyHeavyOrderProduct(order);
        cart().addProduct(product(1301), 1);
        OrderAddProductParams add = new OrderAddProductParams();
        CartHelps.addProductToParams(order, add);
        HttpStatus added = TableJobsTest.call(l -> DataManager.getInstance().orderAddProducts(desk, order, add, l));
        assertTrue(added.msg, added.success);
        HttpStatus state = TableJobsTest.call(l -> DataManager.getInstance().saasDeskState("TB202", l));
        DeskInfoModel live = (DeskInfoModel) state.obj;
        assertEquals("02", live.getTableState());
        assertEquals((2 * 2200 + 600) * 11 / 10, live.getOrderAmt()); // with the terrace's 10% service charge
        assertEquals(3, live.getTotalGoodsNum());
    }

    /** Job 11: the gallery's add button puts the shown product in the cart, its reduce button takes it out. */
    @Test
    public void galleryAddsAndReducesProduct() {
        Intent intent = new Intent().putExtra("productList", new ArrayList<>(Arrays.asList(1102L, 1103L)))
                .putExtra("_model", SqliteProductManager.getInstance().findDeskInfo("TB201"));
        ProductGalleryActivity gallery = StartFlow.open(ProductGalleryActivity.class, intent);
        View add = new View(gallery);
        add.setId(R.id.iv_product_add);
        gallery.onItemClick(0, 0, 1, add);
        assertEquals(1, cart().getNewProductList().size());
        assertEquals(1103, cart().getNewProductList().get(0).getProductModel().getGoodsId());
        View reduce = new View(gallery);
        reduce.setId(R.id.iv_product_reduce);
        gallery.onItemClick(0, 0, 1, reduce);
        assertEquals(0, cart().getNewProductList().size());
    }

    /** Job 12: the detail page raises the quantity, takes a remark and puts the line in the cart. */
    @Test
    public void productDetailConfirmsQuantityAndRemark() throws Exception {
        cart().cartProductModel = new CartProductModel(1, product(1102));
        ProductInfoPadActivity info = StartFlow.open(ProductInfoPadActivity.class, new Intent());
        info.findViewById(R.id.addCountTv).performClick();
        info.findViewById(R.id.confirmLayout).performClick();
        StartFlow.settle(300);
        assertEquals(1, cart().getNewProductList().size());
        assertEquals(2.0, cart().getNewProductCount(), 0);
        assertEquals(2 * 2200, cart().getNewAmt());
    }

    /** Job 13: custom temporary lines are numbered after the highest one already in the cart. */
    @Test
    public void temporaryProductsAreNumbered() {
        String json = "{\"goodsId\":9001,\"goodsName\":\"Temp\",\"price\":1500,\"discountPrice\":1500,\"typeId\":\"1\"}";
        cart().addFastTempProduct(false, "", ObjectJsonMapper.parseJsonObject(json, ProductModel.class));
        cart().addFastTempProduct(false, "", ObjectJsonMapper.parseJsonObject(json, ProductModel.class));
        assertEquals(2, cart().getNewProductList().size());
        assertEquals(2.0, cart().getNewProductCount(), 0);
        assertEquals(3000, cart().getNewAmt());
        assertTrue(cart().getNewProductList().get(0).getProductModel().getGoodsName().endsWith("2"));
    }

    /** Job 13 rule: a weighed line counts as one item, its amount follows its weight. */
    @Test
    public void weighedLineCountsAsOneItem() {
        ProductModel tea = product(1301);
        tea.setWeighGoods(true);
        cart().addProduct(new CartProductModel(2.5, tea));
        assertEquals(1.0, cart().getNewProductCount(), 0);
        assertEquals(1500, cart().getNewAmt());
    }

    /** Job 14: dish actions on a new line: wait-call, then delete. */
    @Test
    public void cartDishActionsWaitAndDelete() {
        cart().addProduct(product(1201), 2);
        CartProductModel line = cart().getNewProductList().get(0);
        CartActionManager.INSTANCE.onNewProductWaitAction(0, line);
        assertTrue(line.getProductModel().isWaitCall());
        CartActionManager.INSTANCE.onNewProductDeleteAction(0, line);
        assertEquals(0, cart().getNewProductList().size());
        assertEquals(0, cart().getNewAmt());
    }

    private static OrderModel placeOrder(DeskInfoModel desk, long goodsId, double count) throws Exception {
        desk.setCurSeatNum(2);
        assertTrue(TableJobsTest.call(l -> DataManager.getInstance().saasOpenDesk(false, desk, l)).success);
        cart().addProduct(product(goodsId), count);
        OrderParams params = new OrderParams();
        params.setHeavy(true);
        params.setPreOrder(true);
        params.setTableTalvatiaId(desk.getTermId());
        params.setTableTermName(desk.getTableNm());
        params.setGuestsCount(2);
        CartHelps.orderProductToParams(cart().getNewProductList(), desk, null, params);
        HttpStatus created = TableJobsTest.call(l -> DataManager.getInstance().saasCreateOrder(params, l));
        assertTrue(created.msg, created.success);
        return (OrderModel) created.obj;
    }

    /** Job 14 on the server: a placed dish is returned in part (the desk amount follows), then whole. */
    @Test
    public void placedDishIsReturnedInPartThenWhole() throws Exception {
        DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo("TB102");
        OrderModel order = placeOrder(desk, 1202, 3);
        OrderProductModel dish = order.getDetailList().get(0);
        assertEquals(3.0, dish.getGoodsNumber(), 0);
        String cashier = LoginCtrl.getInstance().getUserModel().getCashierId();
        HttpStatus part = TableJobsTest.call(l -> DataManager.getInstance().orderRemovePartProductNoVerify(
                desk, order, cashier, dish, 1.0, "Served too late", true, l));
        assertTrue(part.msg, part.success);
        OrderModel after = (OrderModel) part.obj;
        assertEquals(2.0, after.getDetailList().get(0).getGoodsNumber(), 0);
        assertEquals(2 * 900, after.getCashierDisAmt());
        assertEquals(2 * 900, SqliteProductManager.getInstance().findDeskInfo("TB102").getOrderAmt());
        OrderProductModel left = after.getDetailList().get(0);
        HttpStatus whole = TableJobsTest.call(l -> DataManager.getInstance().orderRemovePartProductNoVerify(
                desk, after, cashier, left, 2.0, "Guest changed order", true, l));
        assertTrue(whole.msg, whole.success);
        assertEquals(0, ((OrderModel) whole.obj).getCashierDisAmt());
    }

    /** Rule: an order loaded back into the cart gives its line count and amount, and new lines add to them. */
    @Test
    public void loadedOrderCountsWithNewLines() throws Exception {
        OrderModel order = placeOrder(SqliteProductManager.getInstance().findDeskInfo("TB103"), 1201, 2);
        cart().buyHeavyOrderProduct(order);
        assertEquals(2.0, cart().getOrderCount(), 0);
        assertEquals(2 * 1600, cart().getOrderAmt());
        cart().addProduct(product(1301), 1);
        assertEquals(3.0, cart().getTotalCount(), 0);
        assertEquals(2 * 1600 + 600, cart().getTotalAmt());
    }

    /** Rule: a placed order puts its desk in state 02 with the order's amount waiting to be paid. */
    @Test
    public void orderedDeskWaitsForOrderAmount() throws Exception {
        OrderModel order = placeOrder(SqliteProductManager.getInstance().findDeskInfo("TB201"), 1102, 2);
        DeskStateManager.getInstance().updateDeskList(SqliteProductManager.getInstance().findDeskInfoList());
        DeskStateManager.getInstance().updateOrderModel(order);
        assertEquals("02", DeskStateManager.getInstance().getDeskInfoModel("TB201").getTableState());
        assertEquals(2 * 2200 * 11 / 10, DeskStateManager.getInstance().getDeskInfoModel("TB201").getOrderAmt()); // terrace service 10%
        assertEquals(2 * 2200 * 11 / 10, DeskStateManager.getInstance().getDeskStateModel("TB201").waitPayAmt);
    }

    /** Rule: adding the same product twice sums counts and amounts; removing a line takes both back. */
    @Test
    public void sameProductAddsSumCountAndAmount() {
        cart().addProduct(product(1102), 2);
        cart().addProduct(product(1102), 1);
        cart().addProduct(product(1301), 1);
        assertEquals(4.0, cart().getNewProductCount(), 0);
        assertEquals(3 * 2200 + 600, cart().getNewAmt());
        cart().removeProduct(1301L, true);
        assertEquals(3.0, cart().getNewProductCount(), 0);
        assertEquals(3 * 2200, cart().getNewAmt());
    }

    /** Rule: stepping a line down removes it at zero and below the minimum copies. */
    @Test
    public void stepDownRemovesLineAtZero() {
        cart().addProduct(product(1103), 2);
        CartHelps.cartRemoveProductCount(0, cart().getNewProductList().get(0));
        assertEquals(1.0, cart().getNewProductCount(), 0);
        assertEquals(2400, cart().getNewAmt());
        cart().removeOneCount(cart().getNewProductList().get(0));
        assertEquals(0, cart().getNewProductList().size());
        assertEquals(0.0, cart().getNewProductCount(), 0);
    }

    /** Rule: a request beyond the stock left is trimmed to it; the step to add never passes the stock. */
    @Test
    public void stockLimitTrimsRequest() {
        ProductModel p = product(1202);
        p.setSaleCopiesLimit(10);
        cart().addProduct(new CartProductModel(4, p));
        ProductModel other = product(1202);
        other.setSaleCopiesLimit(10);
        assertEquals(6.0, CartHelps.isCanBuyCount(other, 8, 0), 0);
        other.setSaleCopiesLimit(4);
        assertEquals(-1.0, CartHelps.isCanBuyCount(other, 5, 4), 0);
        cart().addProduct(new CartProductModel(3, product(1202)));
        ProductModel stepped = ObjectJsonMapper.parseJsonObject(
                "{\"goodsId\":1202,\"addSaleNum\":5,\"saleCopiesLimit\":10}", ProductModel.class);
        assertEquals(2.0, CartHelps.addProductCount(stepped, 1, false), 0);
    }
}
