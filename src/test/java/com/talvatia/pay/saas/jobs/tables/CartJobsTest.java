package com.talvatia.pay.saas.jobs.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ProductInfoPadActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.adapter.OrderActionsAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.PopTextDialog;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.views.ProductSpecPackageView;
import com.talvatia.pay.saas.views.SpecItemPackageView;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.ExternalResource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Through the ordering screen: order, add dishes, product detail, the cart panel's dish actions. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CartJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Shop.serverWithPush(); // the pad learns the stock by push

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /**
     * Dishes are ordered with the cashier's password, then more dishes are added to the placed order: a dish
     * kept on leaving the desk is in the cart when the desk is opened again.
     */
    @Test
    public void orderThenAddDishes() throws Exception {
        MainActivity main = Shop.home();
        Shop.bindDesks(main, true, "A1");
        ProductListPadActivity order = Shop.openTable(main, "A1", 2);
        Shop.addDish(order, "Dan Dan Noodles");
        Shop.addDish(order, "Dan Dan Noodles");
        Shop.addDish(order, "Pork Dumplings (6)");
        assertEquals(3.0, ShopCartManager.getInstance().getNewProductCount(), 0);
        Shop.bottom(order);
        assertEquals("02", Shop.desk("TB101").getTableState());
        assertEquals(2 * 2200 + 1600, Shop.desk("TB101").getOrderAmt());
        Shop.addDish(order, "Jasmine Tea");
        Shop.tap(order, R.id.iv_home);
        Shop.password();
        assertTrue(Shop.until(() -> Shop.top().findViewById(R.id.submit) != null, 20_000)); // save them?
        Shop.tap(Shop.top().findViewById(R.id.submit));
        order = StartFlow.open(ProductListPadActivity.class, StartFlow.waitForNextScreen(Shop.tapDesk(main, "A1"), 20_000));
        assertTrue(Shop.until(() -> ShopCartManager.getInstance().getNewProductCount() == 1, 20_000)); // the kept dish
        assertEquals("1", ((TextView) order.findViewById(R.id.tv_car_product_count)).getText().toString());
        assertEquals("￥6", ((TextView) order.findViewById(R.id.payAmtTv)).getText().toString());
        Shop.bottom(order);
        assertEquals(2 * 2200 + 1600 + 600, Shop.desk("TB101").getOrderAmt());
        assertEquals(4, Shop.desk("TB101").getTotalGoodsNum());
    }

    /** The dish's detail page takes a spec choice and a count; the cart line follows the chosen spec's price. */
    @Test
    public void productDetailTakesSpecChoice() throws Exception {
        ProductListPadActivity order = Shop.table("A3", 2);
        Intent detail = Shop.tapDish(order, "Beef Noodle Soup", R.id.tv_name);
        assertNotNull(detail);
        ProductInfoPadActivity info = StartFlow.open(ProductInfoPadActivity.class, detail);
        StartFlow.settle(300);
        Shop.tapText(info.getWindow().getDecorView(), "Large");
        Shop.tap(info, R.id.addCountTv);
        Shop.tap(info, R.id.confirmLayout);
        StartFlow.settle(500);
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertEquals(2.0, ShopCartManager.getInstance().getNewProductCount(), 0);
        assertEquals(2 * (2800 + 500), ShopCartManager.getInstance().getNewAmt());
        Shop.tap(info, R.id.remarkTv); // the shop's order remarks to choose from
        assertNotNull(Shop.text(Shop.top(), "No onion"));
    }

    /** The cart panel raises a new line's count and orders it; a placed dish is then returned in part. */
    @Test
    public void cartPanelCountsAndReturnsDishes() throws Exception {
        ProductListPadActivity order = Shop.table("A2", 2);
        Shop.addDish(order, "Dan Dan Noodles"); // a promotion's dish has no +/- in the cart
        Shop.tap(order, R.id.ll_bottom_car_left);
        View cart = Shop.top();
        assertNull(Shop.text(cart, "Dish cashier name")); // no placeholder on the new line
        Shop.tapIn(cart, "Dan Dan Noodles", R.id.addBtn);
        assertEquals(2.0, ShopCartManager.getInstance().getNewProductCount(), 0);
        Shop.bottom(cart.findViewById(R.id.confirmBtn));
        assertEquals(2 * 2200, Shop.desk("TB102").getOrderAmt());

        Shop.tap(order, R.id.ll_bottom_car_left);
        cart = Shop.top();
        Shop.tap(cart.findViewById(R.id.ll_has_order));
        assertNull(Shop.text(cart, "Product time")); // nor on the ordered line
        Shop.tapText(cart, "Dan Dan Noodles");
        Shop.tap(cart.findViewById(R.id.viewReturnDish));
        View more = cart.findViewById(R.id.ll_more_view), returnBtn = cart.findViewById(R.id.returnBtn);
        AdapterView<?> reasons = cart.findViewById(R.id.ryReturnReason);
        assertTrue(Shop.until(() -> reasons.getCount() > 0, 10_000)); // the form with the shop's return reasons
        assertEquals(PixelFormat.OPAQUE, more.getBackground().getOpacity()); // the list's texts do not show through it
        int[] form = new int[2];
        more.getLocationInWindow(form);
        Rect button = new Rect(), list = new Rect();
        returnBtn.getGlobalVisibleRect(button);
        cart.findViewById(R.id.listView).getGlobalVisibleRect(list);
        int x = form[0] + more.getWidth() - 2, y = button.centerY(); // the form's empty part, right of Return
        assertTrue("the form is not over the list", list.contains(x, y));
        // the panel gives a tap to its view on top first: the form takes it, so it does not reach the list
        assertTrue(more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - form[0], y - form[1], 0)));
        Shop.tap(cart.findViewById(R.id.moreDescBtn));
        StartFlow.settle(1_000);
        Shop.tap(cart.findViewById(R.id.returnBtn));
        StartFlow.settle(2_000);
        assertEquals(2200, Shop.desk("TB102").getOrderAmt());
    }

    /**
     * A stock-kept dish (Mango Pudding, 3 in stock, no overselling) sells down to its stock, then one more is refused;
     * the server refuses an order past its stock, and its stock pushes keep the pad's count.
     */
    @Test
    public void stockKeptDishSellsDownToItsStock() throws Exception {
        ProductListPadActivity order = Shop.table("A4", 2);
        ProductInfoPadActivity info = StartFlow.open(ProductInfoPadActivity.class, Shop.tapDish(order, "Mango Pudding", R.id.tv_name));
        StartFlow.settle(300);
        assertNotNull("the detail shows no real stock", Shop.text(info.getWindow().getDecorView(), "(Stock:3)"));
        for (int i = 0; i < 3; i++) {
            Shop.addDish(order, "Mango Pudding");
        }
        assertEquals(3.0, ShopCartManager.getInstance().getNewProductCount(), 0);
        ShadowToast.reset();
        Shop.addDish(order, "Mango Pudding");
        assertEquals(order.getString(R.string.inventory_shortage), ShadowToast.getTextOfLatestToast());
        assertEquals(3.0, ShopCartManager.getInstance().getNewProductCount(), 0);
        OrderParams other = new OrderParams(); // meanwhile another till sells one
        other.detailList.add(new OrderParams.ProductParam());
        other.detailList.get(0).setGoodsId(1204);
        other.detailList.get(0).goodsNumber = 1;
        assertTrue(Shop.await(l -> DataManager.getInstance().saasCreateOrder(other, l)).success);
        assertTrue("no stock push", Shop.until(() -> SqliteProductManager.getInstance().findProduct(1204L).getGoodsCount() == 2, 20_000));
        Shop.press(order.findViewById(R.id.ll_bottom_car_right)); // the 3 in the cart go past the stock
        assertTrue(Shop.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Not enough stock of Mango Pudding: 2 cup left"), 20_000));
        assertEquals("01", Shop.desk("TB104").getTableState());
        Shop.tap(order, R.id.ll_bottom_car_left);
        Shop.tapIn(Shop.top(), "Mango Pudding", R.id.descBtn);
        Shop.bottom(Shop.top().findViewById(R.id.confirmBtn));
        assertEquals(2 * 1200, Shop.desk("TB104").getOrderAmt());
        assertTrue("no stock push", Shop.until(() -> SqliteProductManager.getInstance().findProduct(1204L).getGoodsCount() == 0, 20_000));
        ShadowToast.reset();
        Shop.addDish(order, "Mango Pudding");
        assertEquals(order.getString(R.string.inventory_shortage), ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, ShopCartManager.getInstance().getNewProductCount(), 0);
        ChangeProductCountParams ask = new ChangeProductCountParams(); // the server's stock, as the app asks it
        ask.detailList.add(new ChangeProductCountParams.CountProduct(1204L));
        assertEquals(0, DataManager.getInstance().productCountList(ask).obj.get(0).incomeCount, 0);
    }

    /**
     * Rules of the cart: the products' counts and amounts sum and a removed line takes its part back; custom
     * temporary lines are numbered after the highest one; a weighed line counts as one item and its amount follows its
     * weight; a request beyond the stock left is trimmed to it.
     */
    @Test
    public void cartRulesCountAmountsAndLimits() throws Exception {
        Shop.home();
        ShopCartManager cart = ShopCartManager.getInstance();
        cart.clearProducts();
        cart.addProduct(product(1102), 2);
        cart.addProduct(product(1301), 1);
        assertEquals(3.0, cart.getNewProductCount(), 0);
        assertEquals(2 * 2200 + 600, cart.getNewAmt());
        cart.removeProduct(1301L, true);
        assertEquals(2 * 2200, cart.getNewAmt());
        cart.clearProducts();

        String json = "{\"goodsId\":9001,\"goodsName\":\"Temp\",\"price\":1500,\"discountPrice\":1500,\"typeId\":\"1\"}";
        cart.addFastTempProduct(false, "", ObjectJsonMapper.parseJsonObject(json, ProductModel.class));
        cart.addFastTempProduct(false, "", ObjectJsonMapper.parseJsonObject(json, ProductModel.class));
        assertTrue(cart.getNewProductList().get(0).getProductModel().getGoodsName().endsWith("2"));
        cart.clearProducts();

        ProductModel tea = product(1301);
        tea.setWeighGoods(true);
        cart.addProduct(new CartProductModel(2.5, tea));
        assertEquals(1.0, cart.getNewProductCount(), 0);
        assertEquals(1500, cart.getNewAmt());
        cart.clearProducts();

        ProductModel salad = product(1202);
        salad.setSaleCopiesLimit(10);
        cart.addProduct(new CartProductModel(4, salad));
        assertEquals(6.0, CartHelps.isCanBuyCount(salad, 8, 0), 0);
        salad.setSaleCopiesLimit(4);
        assertEquals(-1.0, CartHelps.isCanBuyCount(salad, 5, 4), 0);
    }

    /** A dish returned after one with a typed reason is sent with its form's preselected reason. */
    @Test
    public void secondReturnSendsItsOwnReason() throws Exception {
        ProductListPadActivity order = Shop.table("T1", 2);
        Shop.addDish(order, "Pork Dumplings (6)");
        Shop.addDish(order, "Jasmine Tea");
        Shop.bottom(order);
        Shop.tap(order, R.id.ll_bottom_car_left);
        View cart = Shop.top();
        Shop.tap(cart.findViewById(R.id.ll_has_order));
        AdapterView<?> reasons = cart.findViewById(R.id.ryReturnReason);
        Shop.tapText(cart, "Pork Dumplings (6)");
        Shop.tap(cart.findViewById(R.id.viewReturnDish));
        assertTrue(Shop.until(() -> reasons.getCount() > 0, 10_000));
        Shop.tapText(reasons, order.getString(R.string.other_reason));
        ((TextView) cart.findViewById(R.id.etOtherReason)).setText("Too salty");
        Shop.tap(cart.findViewById(R.id.returnBtn));
        assertTrue(Shop.until(() -> !cart.findViewById(R.id.ll_more_view).isShown(), 10_000));

        Shop.tapText(cart, "Jasmine Tea");
        Shop.tap(cart.findViewById(R.id.viewReturnDish));
        StartFlow.settle(1_000); // the shop's reasons, the first one preselected
        Shop.tap(cart.findViewById(R.id.returnBtn));
        StartFlow.settle(2_000);
        OrderProductModel tea = Shop.deskOrder("TB201").getDetailList().stream()
                .filter(line -> "Jasmine Tea".equals(line.getGoodsName())).findFirst().get();
        assertEquals("Guest changed order", tea.getDishCancelReason());
    }

    /** Each dish added flies to the cart in a layer over the screen; the layer goes once the dish lands. */
    @Test
    public void addedDishesLeaveNoFlyingLayer() throws Exception {
        ProductListPadActivity order = Shop.table("T2", 2);
        ViewGroup window = (ViewGroup) order.getWindow().getDecorView();
        int layers = window.getChildCount();
        Shop.addDish(order, "Jasmine Tea");
        Shop.addDish(order, "Jasmine Tea");
        StartFlow.settle(1_000);
        assertEquals(2.0, ShopCartManager.getInstance().getNewProductCount(), 0);
        assertEquals(layers, window.getChildCount());
    }

    /** The list popup of the ordering screen's actions, once closed, shows again when asked. */
    @Test
    public void actionListShowsAgainAfterClosing() throws Exception {
        MainActivity main = Shop.home();
        View anchor = main.findViewById(R.id.llSetting);
        PopTextDialog list = new PopTextDialog(main, java.util.List.of("Remark"), -1);
        list.showPop(main, anchor);
        assertTrue(list.disMissPop());
        list.showPop(main, anchor);
        assertTrue(list.isShowing());
    }

    /** A row of the order action list shows its action, a return's marker and no divider when last, and reports a tap. */
    @Test
    public void orderActionRowShowsItsAction() throws Exception {
        Shop.home();
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.cartActionLl);
        View[] views = {new TextView(context), new ImageView(context), new View(context)};
        int[] ids = {R.id.textView, R.id.jtIv, R.id.lineView};
        for (int i = 0; i < 3; i++) {
            views[i].setId(ids[i]);
            row.addView(views[i]);
        }
        CartActionModel action = CartActionModel.getAllCartActions().get("501113"); // Return dish
        List<CartActionModel> tapped = new ArrayList<>();
        OrderActionsAdapter adapter = new OrderActionsAdapter(context, Collections.singletonList(action), 0, tapped::add);
        adapter.onBindViewHolder(new BaseHolder<>(row), 0);
        assertEquals(action.text, ((TextView) views[0]).getText().toString());
        assertEquals(View.VISIBLE, views[1].getVisibility());
        assertEquals(View.GONE, views[2].getVisibility());
        row.performClick();
        assertEquals(Collections.singletonList(action), tapped);
    }

    /** A spec group of a package's spec list shows each choice, the chosen one selected, and reports a tap. */
    @Test
    public void packageSpecGroupShowsItsChoices() throws Exception {
        Shop.home();
        ProductModel soup = product(1101); // Size: Regular (the default) or Large
        ProductSpecPackageView group = new ProductSpecPackageView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int[] tapped = {-1};
        group.setOnProductSpecListener((specSetTag, specIndex, specItemIndex) -> tapped[0] = specItemIndex);
        group.setProductModel(soup);
        group.setSpecIndex(0);
        assertEquals(2, group.getChildCount());
        assertTrue(group.getChildAt(0).isSelected());
        assertFalse(group.getChildAt(1).isSelected());
        ((SpecItemPackageView) group.getChildAt(1)).getSpecItemCb().performClick();
        assertEquals(1, tapped[0]);
        List<SpecItemModel> sizes = soup.getSpecList().get(0).getSpecItemList();
        soup.getSelectSpecItems().put(soup.getSpecList().get(0).getSpecId(), new ArrayList<>(sizes.subList(1, 2)));
        group.updateSpecSelect(); // Large is now the choice
        assertFalse(group.getChildAt(0).isSelected());
        assertTrue(group.getChildAt(1).isSelected());
    }

    private static ProductModel product(long id) {
        return SqliteProductManager.getInstance().findProduct(id);
    }
}
