/*
 * Keeps one shared cart for the whole app: lines added in this session (newProductList), lines
 * loaded from an order already placed (orderProductList), and a combined view (productList) with
 * parallel UUID and goods-id lists used for lookups by position. The add, remove and count methods
 * change newProductList, rerun the buy-gift check and then call notifyChange. In the ordering
 * scene notifyChange sends every line through AppCalcManager's discount calculator, rebuilds the
 * lines from its result (including lines it splits), sorts them, sums the amounts, and then posts
 * a ShopCartMessage on the event bus. The other scenes skip the calculator and only rebuild the
 * index lists and the count. buyHeavyOrderProduct fills the ordered part and its totals from an
 * existing order. Because the instance is a singleton and only a few methods are synchronized,
 * every caller shares and mutates the same state.
 */
package com.talvatia.pay.saas.cart;

import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 类说明：购物车管理器
 */

public final class ShopCartManager {
    public CartProductModel cartProductModel;
    /**
     * 购物车全部商品列表（新加菜 + 已下单）
     */
    private List<CartProductModel> productList = new ArrayList<>(30);
    /**
     * 本次新增的下单商品
     */
    private List<CartProductModel> newProductList = new ArrayList<>(30);
    /**
     * 已下单的商品
     */
    private List<CartProductModel> orderProductList = new ArrayList<>(30);
    /**
     * 商品列表唯一id
     */
    private List<String> productUUIDList = new ArrayList<>(30);
    /**
     * 商品列表商品id
     */
    private List<Long> productIdList = new ArrayList<>(30);
    /**
     * 优惠券使用情况
     */
    private HashMap<String, CartCouponModel> productCouponMap = new HashMap<>();
    /**
     * 轻快餐团购和代金券使用数量
     */
    private List<GroupPayModel> groupPayList = new ArrayList<>();


    /**
     * Marks "no position": removeIndexProduct ignores it, and checkEditIndex stores it when no
     * line is being edited.
     */
    private static final int NONE_INDEX = -1;
    /**
     * Marks "no line being edited". Any negative detail number also makes
     * findCartProductModel(long) return null, so this value never matches a line.
     */
    private static final long NONE_DETAIL_NO = -1L;
    /**
     * 最大商品索引
     */
    private static final int SORT_MAX = 99999;
    /**
     * 最小商品索引
     */
    private static final int SORT_MIN = 0;

    /**
     * 默认的明细流水号序号
     */
    private int detailNoIndex = 99999;
    /**
     * 默认菜单序号
     */
    private int queueNumIndex = 0;
    /**
     * 已下单的商品数量
     */
    private double orderCount;
    /**
     * 已下单的商品原价（折前）
     */
    private long orderAmt;
    /**
     * 已下单的单品折后金额（折后）
     */
    private long orderDisAmt;
    /**
     * 已下单的单品总优惠
     */
    private long singleGoodsDisAmt;
    /**
     * 购物车总数量
     */
    private double totalCount;
    /**
     * 总金额（折前）
     */
    private long totalAmt;
    /**
     * 单品总优惠金额
     */
    private long totalSingleDisAmt;
    /**
     * 单品折后总金额
     */
    private long totalDisAmt;
    /**
     * 单品折后价格
     */
    private long newDisAmt;
    /**
     * 购物车新增总数量
     */
    private double newProductCount;
    /**
     * 新下单价格（折前）金额
     */
    private long newAmt;
    /**
     * 已下单的商品实付金额
     */
    private long orderTotalPayAmt;
    /**
     * 称重商品购物车总数量-称重类商品在购物车的数量
     */
    private double newWeightCount = 0;
    /**
     * 商品列表
     */
    private Map<String, CartProductModel> productListMap = new HashMap<>(30);

    /**
     * 在服务端预计算后是否有金额变化
     */
    private boolean preCalculatedGoodsPayAmtChanged = false;

    /**
     * 场景类型
     */
    private int sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
    /**
     * 是否忽略同一个商品
     */
    public boolean ignoreSameProduct = false;

    /**
     * 购物车商品排序,从1000开始
     */
    private int cartSortIndex = 1000;
    /**
     * 加菜商品排序,从5000开始
     */
    private int cartSortAddIndex = 5000;

    /**
     * 开始计算时间
     */
    private long startTime;
    /**
     * tempItemList
     */
    List<ItemDisDetailData> tempItemList = new LinkedList<>();

    /**
     * Maps detail number to cart line. giftProgressBefour fills it, and checkPromotionResult uses
     * it to find which line each calculator row belongs to.
     */
    private Map<Long, CartProductModel> cartMap = new HashMap<>();
    /**
     * 是否在添加商品
     */
    private boolean isActionAddProduct = false;
    /**
     * 临时商品ID（餐盒费）
     */
    public long tempGoodId = 0;
    /**
     * 是否显示加价购/满赠活动
     */
    private boolean showBuyActivity = true;

    // 已下单商品的数量
    private Map<Long, Double> goodsCountMap = new HashMap<>();

    /**
     * Last discount result read from AppCalcManager. calcProductTotal reads the new-line amounts
     * from it, and getBuyActivityData reads the exchange-buy data from it. It stays null until the
     * first calculation in the ordering scene.
     */
    private OrderDisCalcRspData orderDisCalcRspData;

    /**
     * 购物车锁单
     */
    private boolean lockCart = false;

    /**
     * Position in newProductList of the line whose detail number equals editDetailNo.
     * checkEditIndex recomputes it after every ordering-scene recalculation and sets it to
     * NONE_INDEX when there is no such line.
     */
    private int editCartIndex;
    public boolean isCellProduct;
    /**
     * 上次下单菜品
     */
    private OrderModel lightOrderModel;
    /**
     * 编辑商品的明细流水号
     */
    private long editDetailNo = NONE_DETAIL_NO;

    /**
     * Created eagerly when the class loads, so every getInstance caller reads and mutates the same
     * lists and totals.
     */
    private static final ShopCartManager instance = new ShopCartManager();

    private static final String TAG = "ShopCartManager";
    /**
     * XLog logger tagged with TAG; it is used for the clear and reload messages of this class.
     */
    private Logger Log = XLog.tag(TAG).build();

    public static ShopCartManager getInstance() {
        return instance;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller alter the cart directly.
     * notifyChange clears and refills this list on every call.
     */
    public List<CartProductModel> getProductList() {
        return productList;
    }

    /**
     * @return 获取新加菜
     */
    public List<CartProductModel> getNewProductList() {
        return newProductList;
    }

    /**
     * @return 获取下单商品列表
     */
    public List<CartProductModel> getOrderProductList() {
        return orderProductList;
    }

    public List<String> getProductUUIDList() {
        return productUUIDList;
    }

    public OrderModel getLightOrderModel() {
        return lightOrderModel;
    }

    public void setLightOrderModel(OrderModel lightOrderModel) {
        this.lightOrderModel = lightOrderModel;
    }

    public boolean hasLightOrderModel() {
        return this.lightOrderModel != null;
    }

    public void clearLightOrderModel() {
        this.lightOrderModel = null;
    }

    /**
     * Size of the combined view, so it counts ordered lines as well. addProduct looks for an
     * existing line to merge with only when this is above zero.
     */
    public int getCount() {
        return productList.size();
    }

    public void setShowBuyActivity(boolean showBuyActivity) {
        this.showBuyActivity = showBuyActivity;
    }

    public boolean isShowBuyActivity() {
        return showBuyActivity;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    public long getTotalSingleDisAmt() {
        return totalSingleDisAmt;
    }

    public double getNewProductCount() {
        return newProductCount;
    }

    public long getNewAmt() {
        return newAmt;
    }

    public long getNewDisAmt() {
        return newDisAmt;
    }

    public double getOrderCount() {
        return orderCount;
    }

    /**
     * @return 轻快餐获取已下单的商品实付金额
     */
    public long getOrderTotalPayAmt() {
        return orderTotalPayAmt;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public long getSingleGoodsDisAmt() {
        return singleGoodsDisAmt;
    }

    /**
     * @return 获取称重商品数量
     */
    public double getNewWeightCount() {
        return newWeightCount;
    }

    public boolean isLockCart() {
        return lockCart;
    }

    public void setLockCart(boolean lockCart) {
        this.lockCart = lockCart;
        // The lock flag is stored and logged here only. resetNewData(true) sets it back to false
        // whenever the new lines are cleared.
        XLog.d("购物车锁定操作：" + lockCart);
    }

    /**
     * @return 获取已下单的商品，不包含扩展免费商品
     */
    public List<CartProductModel> getOrderProductNoExtList() {
        // When there are no ordered lines it returns the field itself; otherwise it returns a new
        // filtered list, so callers must not assume they always get a copy.
        if (orderProductList.isEmpty()) {
            return orderProductList;
        }
        return getProductNoExtList(orderProductList);
    }

    /**
     * Works on a copy so the caller's list keeps its extension lines. Only lines whose order model
     * exists and is flagged as an extension free product are dropped; lines with no order model
     * are kept.
     */
    private List<CartProductModel> getProductNoExtList(List<CartProductModel> orderProductList) {
        List<CartProductModel> list = new ArrayList<>(orderProductList);
        for (Iterator<CartProductModel> iterator = list.iterator(); iterator.hasNext(); ) {
            CartProductModel productModel = iterator.next();
            if (null != productModel.getOrderProductModel() && productModel.getOrderProductModel().isExtFreeProduct()) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * 清空购物车： 清除本次加菜的产品，已经点餐的商品不清空
     */
    public void clearNewProducts() {
        // resetNewData(true) drops the new lines and restarts the detail, queue and sort counters.
        // The following notifyChange then rebuilds productList from the ordered lines alone.
        Log.d("清空加菜购物车 ");
        resetNewData(true);
        notifyChange();
    }

    /**
     * 清空购物车： 同时清空已经点餐的商品内容
     */
    public void clearProducts() {
        clearProducts(true);
    }

    /**
     * 清空购物车： 同时清空已经点餐的商品内容
     */
    public void clearProducts(boolean isNotify) {
        Log.d("清空购物车 notify=" + isNotify);
        // Per-goods ordered counts are cleared here as well, because resetAll empties the ordered
        // lines they were summed from.
        goodsCountMap.clear();
        resetAll();
        if (isNotify) {
            notifyChange();
        }
    }

    /**
     * Clears the combined view, then the ordered part, then the new part with its counters; none
     * of these steps posts a message.
     */
    private void resetAll() {
        resetTotalData();
        resetOrderData();
        resetNewData(true);
    }

    /**
     * Clears only the combined view and the grand totals. notifyChange calls this first, so every
     * total is rebuilt from scratch and never added onto an older value.
     */
    private void resetTotalData() {
        //清空本次加的数据
        this.productList.clear();
        this.productUUIDList.clear();
        this.productIdList.clear();
        this.totalCount = 0;
        this.totalSingleDisAmt = 0;
        this.totalDisAmt = 0;
        this.totalAmt = 0;
    }

    /**
     * With deleteAll false, as notifyChange calls it, only the running new-line sums are zeroed,
     * and lines, counters, lock and edit state survive. With true it also clears AppCalcManager's
     * appointed promotions and member-discount lock and restarts numbering: detail numbers at
     * 99999, queue numbers at 0, sort indexes at 1000 and 5000.
     */
    private void resetNewData(boolean deleteAll) {
        if (deleteAll) {
            AppCalcManager.getInstance().clearAppointPromotionList();
            AppCalcManager.getInstance().setLockMemberDiscountType(false);
            this.newProductList.clear();
            this.queueNumIndex = 0;
            this.detailNoIndex = 99999;
            this.cartSortIndex = 1000;
            this.cartSortAddIndex = 5000;
            this.lockCart = false;
            this.showBuyActivity = true;
            this.editDetailNo = NONE_DETAIL_NO;
        }
        this.newWeightCount = 0;
        this.newProductCount = 0;
        this.newDisAmt = 0;
    }

    /**
     * Coupon usage is cleared together with the ordered lines because buyHeavyOrderProduct reloads
     * it from the order model through AppCalcUtils.updateCartGroupMap.
     */
    private void resetOrderData() {
        this.orderCount = 0;
        this.singleGoodsDisAmt = 0;
        this.orderDisAmt = 0;
        this.orderAmt = 0;
        this.orderTotalPayAmt = 0;
        this.orderProductList.clear();

        this.productCouponMap.clear();
    }


    /**
     * A detail number set here is dropped again by checkEditIndex if no new line has it after the
     * next ordering-scene notify.
     */
    public void setEditDetailNo(long detailNo) {
        this.editDetailNo = detailNo;
    }

    public long getEditDetailNo() {
        return editDetailNo;
    }

    public int getEditCartIndex() {
        return editCartIndex;
    }

    /**
     * 添加商品 直接下单,(新下单加到列表的首部)
     *
     * @param model
     * @return
     */
    public int addProduct(CartProductModel model) {
        // Defaults to notifying and inserting at the head; because notify is on, the interceptor
        // check in canAppendProduct applies.
        return addProduct(model, true, true);
    }

    /**
     * 商品是否能添加拦截器。
     */
    private AddProductInterceptor addProductInterceptor;

    public synchronized void setAddProductInterceptor(AddProductInterceptor interceptor) {
        this.addProductInterceptor = interceptor;
    }

    /**
     * Clears only when the registered interceptor is the same instance, so a caller cannot remove
     * an interceptor that another caller registered later.
     */
    public synchronized void clearAddProductInterceptor(AddProductInterceptor interceptor) {
        if (this.addProductInterceptor == interceptor) {
            this.addProductInterceptor = null;
        }
    }

    /**
     * Returning true from onBeforeAppend blocks the add; canAppendProduct negates the answer.
     */
    public interface AddProductInterceptor {
        boolean onBeforeAppend(CartProductModel cartProductModel, double addCount);
    }

    /**
     * Counts of zero or less are always allowed, and the interceptor is consulted only in the
     * ordering scene. Example: an interceptor that answers true for adding 2 makes this return
     * false, and addProduct then returns -1 without changing the cart.
     */
    public synchronized boolean canAppendProduct(CartProductModel model, double addCount) {
        if (addCount <= 0) {
            return true;
        }
        if (addProductInterceptor != null && sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            return !addProductInterceptor.onBeforeAppend(model, addCount);
        }
        return true;
    }

    /**
     * 添加商品 ，如果是自助点餐或轻快餐添加到首部
     *
     * @param model
     * @param isNotify
     */
    public int addProduct(CartProductModel model, boolean isNotify) {
        return addProduct(model, isNotify, true);
    }

    /**
     * 添加商品 ，如果是自助点餐或轻快餐添加到首部
     *
     * @param model
     * @param isNotify
     */
    public synchronized int addProduct(CartProductModel model, boolean isNotify, boolean isAddFirst) {
        // Returns -1 when there is no model or product, or when the interceptor refuses. The
        // interceptor is only asked when isNotify is true, so silent bulk adds such as
        // updateTableProductlUser bypass it.
        if (null == model || null == model.getProductModel()) {
            return -1;
        }
        if (isNotify && !canAppendProduct(model, model.getCount())) {
            return -1;
        }
        XLog.d(TAG + " 新增商品"+model.getProductModel());
        // The UUID is refreshed from the merge key before the lookups below, which compare it
        // against productUUIDList; getCartIndex may return null when merging does not apply.
        model.getProductModel().refreshUUID(getCartIndex(this.productUUIDList.size(), model.getProductModel()));
        int index = 0;
        boolean isNewMode = sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
        CartProductModel addModel;
        boolean newProduct = true;
        // In the ordering scene, existing lines are merged only when the terminal config enables
        // merging identical goods and the product is not pre-priced; the counts are then added. In
        // the other scenes a UUID match always replaces the count instead of adding to it.
        if (getCount() > 0) {
            if (isNewMode) {
                if (SSAppConfig.getTermInfoConfig().isProductSameOne() && !model.getProductModel().isPreAmt()) {
                    // The position comes from productUUIDList but is looked up in productList.
                    // This works because productList begins with the new lines in the same order.
                    index = this.productUUIDList.indexOf(model.getProductModel().getUuid());
                    addModel = findCartProductModel(index);
                    if (null == addModel) {
                        newProduct = true;
                    } else {
                        addModel.setCount(addModel.getCount() + model.getCount());
                        //相同餐盘商品合并
                        if (model.getProductModel().fromPlate()) {
                            // When both lines come from a plate, the incoming plate UUIDs are
                            // appended, so the merged line keeps every plate it came from.
                            if (addModel.getProductModel().plateUUIDList != null) {
                                addModel.getProductModel().plateUUIDList.addAll(model.getProductModel().plateUUIDList);
                            }
                        }
                        newProduct = false;
                    }
                }
            } else {
                index = this.productUUIDList.indexOf(model.getProductModel().getUuid());
                addModel = findCartProductModel(index);
                if (null == addModel) {
                    newProduct = true;
                } else {
                    if (sceneType == AppConst.ShopCartScenes.STOCK_SCENES || sceneType == AppConst.ShopCartScenes.SHIFT_PRODUCT) {
                        // Stock and shift scenes also copy the incoming temporary stock price,
                        // chosen by whether the logged-in user is a storehouse; return scenes copy
                        // the temporary goods serial number instead.
                        addModel.getProductModel().setTmpStockPrice(model.getProductModel().getTmpStockPrice(LoginCtrl.getInstance().getUserModel().isStoreHouse(), sceneType));
                        addModel.setCount(model.getCount());
                    } else if (sceneType == AppConst.ShopCartScenes.RETURN_PRODUCT) {
                        addModel.getProductModel().setTmpGoodsSn(model.getProductModel().getTmpGoodsSn());
                        addModel.setCount(model.getCount());
                    } else {
                        addModel.setCount(model.getCount());
                    }
                    newProduct = false;
                }
            }
        }
        // A new line is always reported at index 0 unless it is appended at the tail. A
        // third-party detail number is generated only when the product has none, so one supplied
        // by the caller is kept.
        if (newProduct) {
            index = 0;
            if (TextUtils.isEmpty(model.getProductModel().getThirdDetailNo())) {
                model.getProductModel().setThirdDetailNo(CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.tian_jia_shang_pin)));
            }
            // Only the ordering scene assigns detail and queue numbers here. When appending at the
            // tail, the returned index is the list size after the append.
            if (isNewMode) {
                addNewUpdateIndex(model);
                if (isAddFirst) {
                    this.newProductList.add(0, model);
                } else {
                    this.newProductList.add(model);
                    index = this.newProductList.size();
                }
            } else {
                this.newProductList.add(0, model);
            }
        }

        // The buy-gift check runs even when isNotify is false, so gift lines can appear without a
        // message. Only the notify path posts ADD_CART_MODEl and a full recalculation with isAdd
        // set.
        calcBuyGiftPromotion(model.getProductModel());
        if (isNotify) {
            EventBusHelp.post(new ModelMessage(MessageType.ADD_CART_MODEl, model));
            notifyChange(index, model.getProductModel(), MessageType.SHOP_CART, true);
        }

        return index;
    }

    /**
     * jarSort starts at SORT_MAX until the calculator assigns a real position. addIndex counts
     * down, so later lines sort earlier in cartSortList; detail and queue numbers count up.
     * Example: the first add after a reset gets addIndex 1000, detail number 99999 and queue 0;
     * the second gets 999, 100000 and 1.
     */
    private void addNewUpdateIndex(CartProductModel addModel) {
        addModel.updateCalcProductModel();
        addModel.jarSort = SORT_MAX;
        addModel.addIndex = cartSortIndex--;
        addModel.getItemDisData().setDetailNo(detailNoIndex++);
        addModel.getItemDisData().setQueueNum(queueNumIndex++);
    }

    /**
     * Bounds-checked read of the combined view: any index outside 0..size-1, including -1 from a
     * failed indexOf, gives null.
     */
    private CartProductModel findCartProductModel(int index) {
        if (index >= 0 && index < this.productList.size()) {
            return this.productList.get(index);
        }
        return null;
    }

    /**
     * 添加商品
     *
     * @param count
     */
    public void addProduct(ProductModel model, double count) {
        // Null products and counts of zero or less are ignored silently; otherwise the product is
        // wrapped in a new cart line with the given count.
        if (null != model && count > 0) {
            CartProductModel producameModel = new CartProductModel(count, model);
            addProduct(producameModel);
        }
    }

    /**
     * 刷新商品
     */
    public void refreshProduct(int index, CartProductModel model) {
        // Clearing the original detail number and the split flag makes the calculator treat the
        // line as a line of its own. An index at or past the end of newProductList means the line
        // is not in the cart yet, so it is added; otherwise only the gift check and a notify run.
        model.getItemDisData().setOriginalDetailNo(0);
        model.getItemDisData().setSplitGoods(false);
        if (index >= this.newProductList.size()) {
            addProduct(model);
        } else {
            calcBuyGiftPromotion(model.getProductModel());
            notifyChange(index, model.getProductModel(), MessageType.SHOP_CART, true);
        }
    }

    /**
     * 修改商品数量
     *
     * @param position
     * @param model
     */
    public void changeProductCount(int position, CartProductModel model) {
        changeProductCount(position, model, true);
    }

    /**
     * 修改商品数量
     *
     * @param position
     * @param model
     */
    public void changeProductCount(int position, CartProductModel model, boolean isNotify) {
        // The caller must already have set the new count on the model. This reruns the buy-gift
        // check and, if asked, a full recalculation reported with NONE_INDEX.
        calcBuyGiftPromotion(model.getProductModel());
        if (isNotify) {
            notifyChange(NONE_INDEX, model.getProductModel(), MessageType.SHOP_CART);
        }
    }

    public List<Long> getProductIdList() {
        return productIdList;
    }

    /**
     * 设置商品数量
     *
     * @param productModel
     * @param count
     */
    public void updateCount(CartProductModel productModel, int count) {
        if (null != productModel) {
            // checkCount then removes the line if the count dropped below 1 and always
            // recalculates.
            productModel.setCount(count);
        }
        checkCount(productModel);
    }

    /**
     * 添加商品数量
     *
     * @param model
     */
    public void addOneCount(CartProductModel model) {
        // Only positive counts are incremented; a line at zero stays at zero and checkCount
        // removes it.
        if (model.getCount() > 0) {
            model.setCount(model.getCount() + 1);
        }
        checkCount(model);
    }


    public int indexOfProductUUID(String uuid) {
        return this.productUUIDList.indexOf(uuid);
    }

    public String productUUIDWithIndex(int index) {
        if (index >= 0 && index < this.productUUIDList.size()) {
            return this.productUUIDList.get(index);
        }
        return null;
    }

    public CartProductModel findCartProductModel(long detailNo) {
        // Searches only the new lines and returns the first line with that detail number, or null.
        if (detailNo < 0) return null;
        CartProductModel cartProductModel = null;
        for (CartProductModel model : newProductList) {
            if (null != model.getItemDisData() && model.getItemDisData().getDetailNo() == detailNo) {
                cartProductModel = model;
                break;
            }
        }
        return cartProductModel;
    }

    public void removeProduct(long goodsId, boolean isNofiy) {
        // The position comes from productIdList, which in the ordering scene holds only new lines
        // in newProductList order after calcProductTotal. Only the first line with that goods id
        // is removed.
        int index = this.productIdList.indexOf(goodsId);
        if (index >= 0) {
            removeIndexProduct(index, isNofiy);
        }
    }

    /**
     * 移除商品
     *
     * @param productUUID 商品id
     */
    public void removeProduct(String productUUID, boolean isNofiy) {
        int index = this.productUUIDList.indexOf(productUUID);
        if (index >= 0) {
            removeIndexProduct(index, isNofiy);
        }
    }

    /**
     * 移除商品数量
     *
     * @param model
     */
    public void removeOneCount(CartProductModel model) {
        if (model.getCount() > 0) {
            model.setCount(model.getCount() - 1);
        }
        checkCount(model);
    }

    /**
     * 移除商品
     *
     * @param index 移除商品索引
     */
    public void removeIndexProduct(int index) {
        removeIndexProduct(index, true);
    }

    /**
     * 移除商品
     *
     * @param index 移除商品索引
     */
    public void removeIndexProduct(int index, boolean isNofiy) {
        // -1 and positions past the end of newProductList are ignored. After removal the gift
        // check runs on the removed product; with notify the product is flagged deleted before the
        // recalculation so listeners can tell it went away.
        if (index != NONE_INDEX && !this.newProductList.isEmpty() && index < this.newProductList.size()) {
            CartProductModel cartProductModel = this.newProductList.get(index);
            removeIndexNoNotify(index);
            calcBuyGiftPromotion(cartProductModel.getProductModel());
            if (isNofiy) {
                cartProductModel.getProductModel().isDelete = true;
                this.notifyChange(cartProductModel.getProductModel());

                EventBusHelp.post(new ModelMessage(MessageType.DELETE_CART_MODEl, cartProductModel));//购物车删除此商品的事件通知
            }
        }
    }

    public boolean hasNewProduct() {
        return this.newProductList.size() > 0;
    }

    /**
     * Each list is trimmed only when the index is inside it, because the UUID and id lists can be
     * shorter than newProductList between recalculations.
     */
    private void removeIndexNoNotify(int index) {
        if (index < this.productUUIDList.size()) {
            this.productUUIDList.remove(index);
        }
        if (index < this.productIdList.size()) {
            this.productIdList.remove(index);
        }
        if (index < this.newProductList.size()) {
            this.newProductList.remove(index);
        }
    }

    private void checkCount(CartProductModel model) {
        // The threshold is 1, not 0, so a fractional count is removed as well. Example: a count of
        // 0.5 fails the check and the line's position in productList is passed to
        // removeIndexProduct. A recalculation runs either way.
        if (model.getCount() < 1) {
            removeIndexProduct(this.productList.indexOf(model));
        }
        notifyChange(model.getProductModel());
    }

    /**
     * 购物车显示商品详情
     */
    public void showProductInfo(ProductModel model) {
        // Posts a message asking listeners to show this product's details; no cart state changes.
        ShopCartMessage message = new ShopCartMessage(sceneType, model);
        message.what = MessageType.SHOW_PRODUCT_INFO;
        EventBusHelp.post(message);
    }

    /**
     * 通知更新
     */
    public void notifyChange() {
        // A null product tells listeners that the whole cart changed, not one line.
        notifyChange(null);
    }

    /**
     * 通知更新
     */
    public void notifyChange(ProductModel model) {
        notifyChange(model, MessageType.SHOP_CART);
    }

    /**
     * 通知更新
     */
    public void notifyChange(final ProductModel model, int msgWhat) {
        notifyChange(0, model, msgWhat, false);
    }


    /**
     * 通知更新
     */
    public void notifyChange(int index, final ProductModel model, int msgWhat) {
        notifyChange(index, model, msgWhat, false);
    }

    /**
     * In the ordering scene the steps run in order: box fee reset, calculator, totals and sorting,
     * edit position, coupon usage, since each step reads what the earlier one wrote. Other scenes
     * skip the calculator and rebuild productList from new lines only, so ordered lines are left
     * out there. Both paths post one ShopCartMessage carrying the index and isAdd.
     */
    public void notifyChange(int index, final ProductModel model, int msgWhat, boolean isAdd) {
        boolean isJarSort = sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;// 使用jar计算优惠
        long last = System.currentTimeMillis();
        resetTotalData();
        resetNewData(false);
        StringBuffer logInfo = new StringBuffer();
        if (isJarSort) {
            //1、更新餐盒费：在全部折扣计算完后一次性计算
            updateCellBoxInfo();
            //2、商品优惠计算
            calcProductDisList(logInfo);
            //3、商品合并计算
            calcProductTotal(logInfo);
            //4、更新编辑位置
            checkEditIndex();
            //5、更新优惠券抵用数量
            updateLightCouponDisMap();
            debugInfo(I18nUtils.getString(R.string.ji_suan_qi_jie_shu), logInfo, newProductList);
        } else {
            //汇总显示
            this.productUUIDList.clear();
            this.productIdList.clear();
            this.productList.clear();
            for (CartProductModel productModel : newProductList) {
                // In non-ordering scenes raw counts are summed, so weighed goods add their weight.
                // The new-line amounts logged below stay at the zero that resetNewData(false)
                // left.
                this.totalCount += productModel.getCount();
                this.productUUIDList.add(productModel.getProductModel().getUuid());
                this.productIdList.add(productModel.getProductModel().getId());
            }
            this.productList.addAll(newProductList);

            DeviceLogUtils.packageLogStart(logInfo, "新下单信息");
            DeviceLogUtils.packageLog(logInfo, "总数量=" + newProductCount + " 折前金额=" + newAmt + " 单品折后总金额=" + newDisAmt);
        }
        DeviceLogUtils.packageLog(logInfo, "购物车通知：" + sceneType + " 耗时：" + (System.currentTimeMillis() - last));
        DeviceLogUtils.packageLogEnd(logInfo);
        ShopCartMessage message = new ShopCartMessage(sceneType, model);
        message.what = msgWhat;
        message.index = index;
        message.isAdd = isAdd;
        EventBusHelp.post(message);
    }

    /**
     * After a recalculation a line can be dropped or renumbered, so the position is searched again
     * by detail number. If it is not found, editDetailNo is cleared too and later notifies stop
     * looking for it.
     */
    private void checkEditIndex() {
        if (editDetailNo == NONE_DETAIL_NO) {
            editCartIndex = NONE_INDEX;
        } else {
            editCartIndex = NONE_INDEX;
            for (int i = 0; i < newProductList.size(); i++) {
                CartProductModel model = newProductList.get(i);
                if (null != model.getItemDisData() && model.getItemDisData().getDetailNo() == editDetailNo) {
                    editCartIndex = i;
                    break;
                }
            }
            if (editCartIndex == NONE_INDEX) {
                editDetailNo = NONE_DETAIL_NO;
            }
        }
    }

    /**
     * 按照菜单序号进行排序
     */
    private void jarSortList() {
        // Queue numbers follow the order in which lines were added, so the calculator receives the
        // lines in that order.
        Collections.sort(newProductList, new Comparator<CartProductModel>() {
            @Override
            public int compare(CartProductModel lhs, CartProductModel rhs) {
                return lhs.getItemDisData().getQueueNum() < rhs.getItemDisData().getQueueNum() ? -1 : 1;
            }
        });
    }

    private void cartSortList() {
        // Regular lines carry their addIndex, which counts down from 1000, while promotion-cashier
        // lines get values from 99999 upward, so promotion lines follow all regular ones. Example:
        // lines added with addIndex 1000 and then 999 are shown as 999 first.
        Collections.sort(newProductList, new Comparator<CartProductModel>() {
            @Override
            public int compare(CartProductModel lhs, CartProductModel rhs) {
                return lhs.cartSort < rhs.cartSort ? -1 : 1;
            }
        });
    }

    /**
     * 更新桌面的商品内容
     */
    public void updateTableProductlUser(List<CartProductModel> srcModelList, boolean isDeleteUser, boolean isNotify) {
        // With isDeleteUser, lines that have a standard model are removed along with their UUIDs.
        // Each source line is then added with no interceptor and no per-line notify, and at most
        // one notify follows at the end.
        if (isDeleteUser) {
            if (!this.newProductList.isEmpty()) {
                for (Iterator<CartProductModel> iterator = this.newProductList.iterator(); iterator.hasNext(); ) {
                    CartProductModel model = iterator.next();
                    if (model.getProductModel() != null && model.getProductModel().standardModel != null) {
                        iterator.remove();
                        this.productUUIDList.remove(model.getProductModel().getUuid());
                    }
                }
            }
        }
        for (CartProductModel model : srcModelList) {
            addProduct(model, false);
        }
        if (isNotify) {
            notifyChange();
        }
    }


    /**
     * 调试信息（不输出日志）
     *
     * @param info        标题
     * @param logInfo     拼接日志
     * @param debug_CList 待处理的数据
     */
    private void debugInfo(String info, StringBuffer logInfo, Collection<CartProductModel> debug_CList) {
        debug_CList.size();
    }

    /**
     * 购物车商品折扣计算
     *
     * @param logInfo
     */
    public void calcProductDisList(final StringBuffer logInfo) {
        // Each line reloads its calculator row and copies in its current count, and the map keeps
        // detail number to line so the result can be matched back. An empty cart still calls the
        // calculator so orderDisCalcRspData describes an empty cart for calcProductTotal.
        // Exceptions are logged and leave the lines as they were.
        long current = 0;
        try {
            current = System.currentTimeMillis();
            DeviceLogUtils.packageLogStart(logInfo, "calcGoodsDis 单品营销活动计算");
            if (this.newProductList.size() > 1) {
                jarSortList();
            }
            List<CartProductModel> cartList = newProductList;//要参与计算的商品
            DeviceLogUtils.packageLog(logInfo, "购物车商品数量：" + cartList.size());
            List<ItemDisDetailData> list = new ArrayList<>(cartList.size());
            HashMap<Long, CartProductModel> map = new HashMap<>(list.size());
            debugInfo("cartList data", logInfo, cartList);
            if (cartList.size() > 0) {
                for (CartProductModel model : cartList) {
                    model.loadItemDisData();
                    ItemDisDetailData data = model.getItemDisData();
                    data.setGoodsNumber(model.getCount());
                    list.add(data);
                    map.put(data.getDetailNo(), model);
                    model.getProductModel().refreshPackageChildNames(model.getCount());
                }
                debugInfo("map data", logInfo, map.values());
                DeviceLogUtils.packageLog(logInfo, "jar计算前耗时：" + (System.currentTimeMillis() - current));
                long jarStart = System.currentTimeMillis();
                AppCalcManager.getInstance().calcGoodsDis(logInfo, list);
                DeviceLogUtils.packageLog(logInfo, "jar计算耗时：" + (System.currentTimeMillis() - jarStart));
                long time = System.currentTimeMillis();
                updateCartList(logInfo, map);
                DeviceLogUtils.packageLog(logInfo, "赋值耗时：" + (System.currentTimeMillis() - time));
            } else {
                AppCalcManager.getInstance().calcGoodsDis(logInfo, list);
                orderDisCalcRspData = AppCalcManager.getInstance().getCartDisCalcRspData();
                DeviceLogUtils.packageLog(logInfo, "购物车商品为空，耗时：" + (System.currentTimeMillis() - current));
            }
        } catch (Exception e) {
            DeviceLogUtils.packageLog(logInfo, "异常：" + e.getMessage());
            XLog.e("calcProductDisList 出现异常", e);
        }
        DeviceLogUtils.packageLog(logInfo, "最终总耗时：" + (System.currentTimeMillis() - current));
    }

    /**
     * 根据计算结果更新购物车列表
     *
     * @param logInfo
     * @param cartList
     */
    private void updateCartList(StringBuffer logInfo, HashMap<Long, CartProductModel> cartList) {
        // newProductList is rebuilt only from the rows the calculator returned. Rows with a known
        // detail number update their line, unknown ones are treated as split lines, and rows with
        // a count of zero or less are skipped. Lines with no row are dropped.
        orderDisCalcRspData = AppCalcManager.getInstance().getCartDisCalcRspData();
        // Exchange-buy lines are taken out of the match map first, so their rows find no line.
        // Unless a row is flagged as split, cartAddNewProductModel then returns null and the line
        // leaves the cart.
        boolean removeBuyActivity = removeBuyActivityData(cartList);
        debugInfo("map removeBuyActivityData ", logInfo, cartList.values());
        List<ItemDisDetailData> goodsDataList = orderDisCalcRspData.getDetailDataList();
        DeviceLogUtils.packageLog(logInfo, "jar 返回数量 count=" + goodsDataList.size() + " 购物车商品总优惠：" + orderDisCalcRspData.getItemDisReduceAmt());
        int countIndex = 0;
        int promptionIndex = 1000;
        int promptionCartSort = SORT_MAX;
        Iterator<ItemDisDetailData> iterator = goodsDataList.iterator();
        Map<Long, ProductModel> finalMap = new HashMap<>();
        CartProductModel model;
        newProductList.clear();
        ProductModel tempModel;
        CartProductModel copyModel;
        // 计算后更新数据，并赋值
        while (iterator.hasNext()) {
            ItemDisDetailData detailData = iterator.next();
            // Each row is removed from the calculator's list as it is consumed, which empties the
            // response's detail list.
            iterator.remove();
            if (detailData.getGoodsNumber() <= 0) {
                DeviceLogUtils.packageLogStart(logInfo, "【异常情况】返回的商品数量为0 goodsId=" + detailData.getGoodsId() + " " + detailData.getGoodsName());
            } else {
                model = cartList.get(detailData.getDetailNo());
                if (null == model) {
                    // 此商品为拆分出来的商品
                    copyModel = cartAddNewProductModel(logInfo, detailData, finalMap);
                    if (null == copyModel) {
                        continue;
                    }
                    tempModel = copyModel.getProductModel();
                    // Promotion-cashier lines get jarSort from 1000 and cartSort from SORT_MAX
                    // upward. Other lines get jarSort 0, 1, 2 and so on in result order, and
                    // cartSort equal to their addIndex.
                    if (tempModel.isPromptionCashier()) {
                        copyModel.jarSort = promptionIndex;
                        copyModel.cartSort = promptionCartSort;
                        promptionCartSort++;
                        promptionIndex++;
                    } else {
                        copyModel.jarSort = countIndex;
                        copyModel.cartSort = copyModel.addIndex;
                        countIndex++;
                    }
                    tempModel.refreshUUID(getCartIndex(copyModel.jarSort, tempModel));
                    newProductList.add(copyModel);
                } else {
                    tempModel = model.getProductModel();
                    // Recorded under its detail number so that split rows later in the same pass
                    // can find their original product.
                    finalMap.put(detailData.getDetailNo(), tempModel);
                    model.updateProductDisData(detailData);
                    if (tempModel.isPromptionCashier()) {
                        model.jarSort = promptionIndex;
                        model.cartSort = promptionCartSort;
                        promptionCartSort++;
                        promptionIndex++;
                    } else {
                        model.jarSort = countIndex;
                        model.cartSort = model.addIndex;
                        countIndex++;
                    }
                    tempModel.refreshUUID(getCartIndex(model.jarSort, tempModel));
                    newProductList.add(model);
                }
            }
        }

        debugInfo("newProductList ", logInfo, newProductList);
        DeviceLogUtils.packageLogStart(logInfo, "购物车原数据更新完剩余：" + goodsDataList.size());
        margeProductList();
        debugInfo("margeProductList ", logInfo, newProductList);
        //购物车的商品是重新组产品 ITEM  如果是存在加购，则需要重新更新
        if (removeBuyActivity) {
            //加购商品被清除
            DeviceLogUtils.packageLogStart(logInfo, "removeBuyActivityData 清除加购商品");
            DeviceLogUtils.packageLogEnd(logInfo);
            // A second full recalculation runs here without the exchange-buy lines and posts its
            // own message before this outer pass continues.
            notifyChange();
        } else {
            if (orderDisCalcRspData.getExchangeBuyActivityData() != null) {
                DeviceLogUtils.packageLogStart(logInfo, "加价购/满赠活动数据");
                DeviceLogUtils.packageLog(logInfo, "promotionId=" + orderDisCalcRspData.getExchangeBuyActivityData().getPromotionId() + " name=" + orderDisCalcRspData.getExchangeBuyActivityData().getExchangeBuyName() + I18nUtils.getString(R.string.shu_liang_30) + orderDisCalcRspData.getExchangeBuyActivityData().getRemainExchangeGoodsNum() + "/" + orderDisCalcRspData.getExchangeBuyActivityData().getTotalExchangeGoodsNum());
                DeviceLogUtils.packageLogStart(logInfo, "换购总金额=" + orderDisCalcRspData.getExchangeBuyActivityData().getTotalExchangeAmt());
            } else {
                DeviceLogUtils.packageLogStart(logInfo, "不包含 加价购/满赠活动数据");
            }
        }
    }

    /**
     * A split row is accepted only when it is flagged as split and its original line appeared
     * earlier in this pass. The copy has its memo and selected specs cleared and takes its count
     * and prices from the row. addNewUpdateIndex still advances the detail and queue counters, but
     * the detail number is then overwritten with the calculator's.
     */
    private CartProductModel cartAddNewProductModel(StringBuffer logInfo, ItemDisDetailData detailData, Map<Long, ProductModel> finalMap) {
        if (!detailData.isSplitGoods()) {
            DeviceLogUtils.packageLogStart(logInfo, "【异常情况】拆出来的商品splitGoods=false goodsId=" + detailData.getGoodsId() + " " + detailData.getGoodsName());
            return null;
        }
        ProductModel productModel = finalMap.get(detailData.getOriginalDetailNo());
        if (null == productModel) {
            DeviceLogUtils.packageLogStart(logInfo, "【异常情况】 拆出来的商品未找到原商品 originalDetailNo=" + detailData.getOriginalDetailNo() + " goodsId=" + detailData.getGoodsId() + " " + detailData.getGoodsName());
            return null;
        }
        CartProductModel copyModel = CartHelps.copyProductAndSpec(productModel);
        copyModel.getProductModel().setCartSplitGoods(detailData.isSplitGoods());
        copyModel.getProductModel().setDishCashierMemo("");
        copyModel.getProductModel().setSelectSpecItems(null);
        copyModel.getProductModel().getSelectSpecItems();
        copyModel.setCount(detailData.getGoodsNumber());
        addNewUpdateIndex(copyModel);
        copyModel.getItemDisData().setDetailNo(detailData.getDetailNo());
        copyModel.getItemDisData().setOriginalDetailNo(detailData.getOriginalDetailNo());
        copyModel.updateProductDisData(detailData);
        DeviceLogUtils.packageLog(logInfo, "【购物车新增商品】：detailNo=" + copyModel.getItemDisData().getDetailNo() + " " + detailData.getGoodsName() + " goodsId=" + detailData.getGoodsId() + " count=" + copyModel.getCount() + " discountPrice=" + detailData.getItemActivityPrice() + " specExtraPrice=" + detailData.getSpecExtraPrice());
        return copyModel;
    }

    private void margeProductList() {
        newProductList.size();
    }

    /**
     * 计算总金额和数量
     *
     * @param logInfo
     */
    private void calcProductTotal(StringBuffer logInfo) {
        // Weighed lines count as 1 each toward the new count. The weight count grows only for desk
        // business when a weighed line is neither pre-priced nor uses a weight number. Only the
        // first promotion-cashier line is flagged isPromptionLine, and productList ends with new
        // lines followed by ordered lines.
        this.productList.clear();
        this.productIdList.clear();
        this.productUUIDList.clear();
        ShopCartManager.getInstance().cartSortList();
        int i = 0;
        boolean isPromption = false;
        ProductModel productModel;
        for (CartProductModel newModel : newProductList) {
            productModel = newModel.getProductModel();
            this.newProductCount += productModel.isWeighGoods() ? 1 : newModel.getCount();
            newModel.showIndex = i;
            this.productIdList.add(productModel.getGoodsId());
            this.productUUIDList.add(productModel.getUuid());
            if (LoginCtrl.getInstance().getUserModel().isDeskBusi()
                    && productModel.isWeighGoods()
                    && !productModel.isPreAmt()
                    && !productModel.isUseWeightNum()) {
                this.newWeightCount += 1;
            }

            if (!isPromption && newModel.getProductModel().isPromptionCashier()) {
                newModel.isPromptionLine = true;
                isPromption = true;
            } else {
                newModel.isPromptionLine = false;
            }
            i++;
        }
        this.productList.addAll(newProductList);
        if (this.orderProductList.size() > 0) {
            this.productList.addAll(orderProductList);
        }
        long practiceAmt = 0;
        for (CartProductModel model : newProductList) {
            if (null == model.getProductModel()) {
                continue;
            }
            practiceAmt += model.getProductModel().getPracticeTotalAmt();
        }
        // Practice charges are added on top of the calculator's amounts. Example: an original
        // amount of 2500 plus practice totals of 300 gives newAmt 2800; the totals below then add
        // the ordered part.
        newAmt = orderDisCalcRspData.getOrderOriginalAmt() + practiceAmt;
        newDisAmt = orderDisCalcRspData.getOrderPayAmt() + practiceAmt;

        totalCount = newProductCount + orderCount;
        totalAmt = orderAmt + newAmt;
        totalDisAmt = newDisAmt + orderDisAmt;
        totalSingleDisAmt = singleGoodsDisAmt + orderDisCalcRspData.getItemDisReduceAmt();

        DeviceLogUtils.packageLogStart(logInfo, "已下单信息");
        DeviceLogUtils.packageLog(logInfo, "总数量=" + orderCount + " 折前金额=" + orderAmt + " 单品折后总金额=" + orderDisAmt
                + " 单品总优惠=" + singleGoodsDisAmt + " 已支付=" + orderTotalPayAmt);

        DeviceLogUtils.packageLogStart(logInfo, "新下单信息");
        DeviceLogUtils.packageLog(logInfo, "总数量=" + newProductCount + " 折前金额=" + newAmt + " 单品折后总金额=" + newDisAmt);
    }

    public ExchangeBuyActivityData getBuyActivityData() {
        // Null until the first ordering-scene recalculation stores a calculator result.
        if (null == orderDisCalcRspData) {
            return null;
        }
        return orderDisCalcRspData.getExchangeBuyActivityData();
    }

    /**
     * 数据有变化，通知UI更新
     */
    public void updateCartUI() {
        // Posts a message with a null product and no recalculation, so listeners redraw from the
        // current totals.
        ShopCartMessage message = new ShopCartMessage(sceneType, null);
        EventBusHelp.post(message);
    }


    /**
     * 同一商品
     */
    public void doSameOne() {
        List<CartProductModel> cartList = new ArrayList<>();
        List<CartProductModel> list = new ArrayList<>();
        cartList.addAll(list);
    }

    /**
     * 通过商品id查找购物车购物项
     *
     * @param productId
     * @return
     */
    public CartProductModel findByProductId(Long productId) {
        // Scans the combined view and returns the first line with that goods id, so a new line is
        // found before an ordered one.
        for (CartProductModel model : productList) {
            if (null != model && null != model.getProductModel() &&
                    model.getProductModel().getGoodsId() == productId) {
                return model;
            }
        }

        return null;
    }

    public double getCountByProductId(long productId) {
        return getCountByProductId(productId, false, false);
    }

    public double getCountByProductId(long productId, boolean onlyNew) {
        return getCountByProductId(productId, onlyNew, false);
    }


    /**
     * 通过产品ID获取购物车个数（新增项 + 已点中）
     *
     * @param productId
     * @return
     */
    public double getCountByProductId(long productId, boolean onlyNew, boolean checkPromption) {
        // In stock, shift and book scenes, a new line whose temporary unit is set and differs from
        // its stock unit is converted with the goods' convert scale before it is summed. Ordered
        // lines add their goods number unless flagged deleted; onlyNew stops before them.
        double countTemp = 0;
        int tempSceneType = getSceneType();
        boolean isWeightProduct = tempSceneType == AppConst.ShopCartScenes.STOCK_SCENES
                || tempSceneType == AppConst.ShopCartScenes.SHIFT_PRODUCT
                || tempSceneType == AppConst.ShopCartScenes.BOOK_PRODUCT
                ;//数量是否需要按单位换算
        CartProductModel model;
        ProductModel productModel;
        for (int index = 0; index < this.newProductList.size(); index++) {
            model = this.newProductList.get(index);
            productModel = model.getProductModel();
            if (model != null && productId == model.getGoodsId()) {
                if(productModel != null && isWeightProduct && !TextUtils.isEmpty(productModel.getTmpUnit()) && !productModel.getStockUnit().equals(productModel.getTmpUnit())){
                    BigDecimal bigDecimal = BigDecimal.valueOf(model.getCount());
                    BigDecimal convertBigDecimal = AmtHelps.getConverNumByMultiply(bigDecimal, productModel.getGoodsConvertScale());
                    countTemp += convertBigDecimal.doubleValue();
                }else {
                    countTemp += model.getCount();
                }
            }
        }

        if (onlyNew) {
            return countTemp;
        }

        for (CartProductModel liModel : orderProductList) {
            if (null != liModel.getOrderProductModel() && !liModel.getOrderProductModel().isDelete()
                    && productId == liModel.getOrderProductModel().getGoodsId()) {
                countTemp += liModel.getOrderProductModel().getGoodsNumber();
            }
        }
        return countTemp;
    }


    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSceneType() {
        return this.sceneType;
    }

    /**
     * 获取购物车相同商品合并标识
     */
    public String getCartIndex(int position, ProductModel productModel) {
        // A merge key is returned only in the ordering scene, for goods with no extra discount
        // price that are neither weighed nor pre-priced, while merging is enabled and not ignored.
        // The key is made once per product from the current millis followed by the position, then
        // reused; every other case returns null.
        if (sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            if (productModel.getGoodsExtraDisPrice() <= 0 && !ignoreSameProduct && SSAppConfig.getTermInfoConfig().isProductSameOne() && !productModel.isWeighGoods() && !productModel.isPreAmt()) {
                if (productModel.cartID == null) {
                    //重置为时间+position
                    productModel.cartID = System.currentTimeMillis() + "" + position;
                }
                return productModel.cartID;
            }
        }
        return null;
    }

    public void exitSceneType() {
        // Returns to the ordering scene, the only scene where the calculator, merging and buy-gift
        // checks run.
        sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
    }

    /**
     * 重加载购物车未结订单
     *
     * @param orderModel
     */
    public void buyHeavyOrderProduct(OrderModel orderModel) {
        buyHeavyOrderProduct(orderModel, true, true);
    }

    /**
     * 重加载购物车未结订单
     *
     * @param orderModel
     */
    public void buyHeavyOrderProduct(final OrderModel orderModel, boolean isClearNews, boolean isNotify) {
        // The ordered part is always reset, and new lines are reset only when isClearNews is true.
        // Only a heavy order is loaded: each group is inserted at the head, so its order is
        // reversed, and deleted lines are appended last. Unconfirmed and confirmed lines add to
        // orderCount, with weighed goods counting 1, while extension lines add nothing.
        long start = System.currentTimeMillis();
        if (isClearNews) resetNewData(true);
        resetOrderData();
        if (null != orderModel && orderModel.isHeavyOrder()) {
            List<CartProductModel> delProductList = new ArrayList<>();
            CartProductModel cartProductModel;
            //1、未确认的商品
            if (orderModel.getNoConfirmDetailList().size() > 0) {
                for (OrderProductModel model : orderModel.getNoConfirmDetailList()) {
                    cartProductModel = new CartProductModel(model);
                    orderProductList.add(0, cartProductModel);
                    orderCount += model.isWeighGoods() ? 1 : cartProductModel.getCount();
                }
            }
            //2、已经下单的商品
            for (OrderProductModel model : (orderModel.getDetailList())) {
                cartProductModel = new CartProductModel(model);
                if (model.isDelete()) {
                    delProductList.add(cartProductModel);
                } else {
                    orderCount += model.isWeighGoods() ? 1 : cartProductModel.getCount();
                    orderProductList.add(0, cartProductModel);
                }
            }
            //3、扩展商品
            List<OrderProductModel> orderExtProductList = new ArrayList<>(orderModel.getExtProductList());
            for (OrderProductModel model : orderExtProductList) {
                cartProductModel = new CartProductModel(model);
                if (model.isDelete()) {
                    delProductList.add(cartProductModel);
                } else {
                    orderProductList.add(0, cartProductModel);
                }
            }
            orderProductList.addAll(delProductList);

            orderTotalPayAmt = orderModel.getMultiTotalPayAmt();
            orderDisAmt = orderModel.getGoodsDisAmt();
            singleGoodsDisAmt = orderModel.getSingleGoodsDisAmt();
            orderAmt = orderModel.getOrderDisAmt();

            AppCalcUtils.updateCartGroupMap(productCouponMap, orderModel);
        }
        // The pay list is refreshed even for a null or non-heavy order, so AppCalcManager sees the
        // same order the cart was reset for.
        AppCalcManager.getInstance().refreshOrderPayList(orderModel);
        Log.i("加载购物车耗时：" + (System.currentTimeMillis() - start));
        if (isNotify) notifyChange();
        // The per-goods counts are rebuilt after the notify. When there are no ordered lines the
        // map is left empty.
        getOrderGoodsCount();
    }


    /**
     * 本次新加菜是否要等叫
     *
     * @return
     */
    public boolean isAllNewProductWaitCall() {
        // An empty cart returns true; lines without a product are ignored, and any other line that
        // is not waiting for a call makes the result false.
        boolean isWaitCall = true;
        for (CartProductModel model : newProductList) {
            if (null != model.getProductModel() && !model.getProductModel().isWaitCall()) {
                isWaitCall = false;
            }
        }
        return isWaitCall;
    }

    /**
     * 移除气类商品
     */
    public void removeGasProducts() {
        // Removes gas lines and their index entries without notifying; a notifyChange call is
        // needed before the totals reflect the change.
        CartProductModel cartProductModel;
        for (Iterator<CartProductModel> iterator = this.newProductList.iterator(); iterator.hasNext(); ) {
            cartProductModel = iterator.next();
            if (null == cartProductModel.getProductModel()) continue;
            if (cartProductModel.getProductModel().isGasProduct()) {
                iterator.remove();
                this.productIdList.remove(cartProductModel.getProductModel().getId());
                this.productUUIDList.remove(cartProductModel.getProductModel().getUuid());
            }
        }
    }

    /**
     * 移除临时商品：根据商品ID和品名
     */
    public void removeTempProduct(long goodsId, final String goodsName) {
        CartProductModel cartProductModel;
        for (Iterator<CartProductModel> iterator = this.newProductList.iterator(); iterator.hasNext(); ) {
            cartProductModel = iterator.next();
            if (null == cartProductModel.getProductModel()) continue;
            // Matches on goods id and on the name compared without case; like removeGasProducts it
            // does not recalculate.
            if (cartProductModel.getProductModel().getGoodsId() == goodsId && cartProductModel.getProductModel().getGoodsName().equalsIgnoreCase(goodsName)) {
                iterator.remove();
                this.productIdList.remove(cartProductModel.getProductModel().getId());
                this.productUUIDList.remove(cartProductModel.getProductModel().getUuid());
            }
        }
    }

    /**
     * 更新餐盒价格
     */
    public void updateCellBoxInfo() {
        // Runs first in each ordering-scene notify, and only when a temporary box goods id of at
        // least 1 is set. The box line's count is raised to at least 1 and its cashier, discount
        // and member prices are zeroed before the calculator sees it.
        if (tempGoodId >= 1) {
            String boxName = "餐盒费";
            CartProductModel model = hasTempProduct(tempGoodId, boxName);
            if (model == null) return;
            double boxCount = model.getCount();
            model.getProductModel().useBoxProduct(false);
            model.setCount(boxCount < 1 ? 1 : boxCount);
            model.getProductModel().setCashierDisAmt(0L);
            model.getProductModel().setDiscountPrice(0L);
            model.getProductModel().setMemberPrice(0);
        }
    }

    /**
     * 查找临时商品：根据商品ID和品名
     *
     * @param goodsId
     * @param goodsName
     * @return
     */
    public CartProductModel hasTempProduct(long goodsId, final String goodsName) {
        // The loop does not stop at a match, so the last matching new line is returned, or null
        // when none matches.
        CartProductModel cartProductModel = null;
        for (Iterator<CartProductModel> iterator = this.newProductList.iterator(); iterator.hasNext(); ) {
            CartProductModel model = iterator.next();
            if (null == model.getProductModel()) continue;
            if (model.getProductModel().getGoodsId() == goodsId && model.getProductModel().getGoodsName().equalsIgnoreCase(goodsName)) {
                cartProductModel = model;
            }
        }
        return cartProductModel;
    }

    /**
     * @return 商品库存总金额
     */
    public long getInStockTotalAmt() {
        // Sums each new line's stock amount for its current count; ordered lines are not included.
        long total = 0;
        for (CartProductModel model : newProductList) {
            total += model.calculateInStockAmt(model.getCount());
        }
        return total;
    }

    /**
     * 此商品是否在购物车中存在
     *
     * @param goodsId
     * @return
     */
    public boolean hasThisProduct(long goodsId) {
        // Checks productIdList, which after an ordering-scene recalculation holds only the new
        // lines' goods ids.
        return productIdList.contains(goodsId);
    }

    public CartCouponModel getCouponModel(String uuid) {
        return productCouponMap.get(uuid);
    }

    /**
     * 获取商品未被优惠券抵用的数量
     *
     * @param isHeavy
     * @param cp
     * @return
     */
    public int getCouponNoDisNum(boolean isHeavy, CartProductModel cp) {
        // The count is rounded up before the coupon limit is subtracted, and the result is never
        // below 0. Example: a count of 2.5 becomes 3, and with maxDisNum 1 this returns 2. With no
        // coupon entry the whole rounded count is returned.
        if (isHeavy && null == cp.getOrderProductModel()) {
            return 0;
        }
        int totalCount = (int) Math.ceil(cp.getCount());
        CartCouponModel cartCouponModel = productCouponMap.get(cp.getUuid());
        if (null == cartCouponModel) {
            return totalCount;
        } else {
            if (cartCouponModel.maxDisNum < totalCount) {
                return totalCount - cartCouponModel.maxDisNum;
            } else {
                return 0;
            }
        }
    }

    /**
     * 更新轻快餐优惠券抵用数量
     */
    public void updateLightCouponDisMap() {
        // Desk business skips this, so coupon usage there comes only from the order loaded by
        // buyHeavyOrderProduct.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            return;
        }
        AppCalcUtils.updateLightCouponDisMap(productCouponMap, groupPayList, newProductList);
    }

    public List<GroupPayModel> getLightGroupPayList() {
        return groupPayList;
    }

    /**
     * 获取已下单的商品数量信息
     */
    public void getOrderGoodsCount() {

        // Sums counts per goods id over ordered lines that are not deleted. Example: two lines for
        // goods 7 with counts 2 and 1 give 3.0.
        goodsCountMap.clear();
        if (orderProductList.isEmpty()) {
            return;
        }

        double count;
        Double countTemp;
        for (CartProductModel cartProduct : orderProductList) {

            if (cartProduct.getOrderProductModel().isDelete()) {
                continue;
            }

            count = cartProduct.getCount();
            countTemp = goodsCountMap.get(cartProduct.getGoodsId());

            if (countTemp != null) {
                count += countTemp;
            }

            goodsCountMap.put(cartProduct.getGoodsId(), count);
        }

    }

    /**
     * 根据产品ID获取已下单的数量
     *
     * @param id
     * @return
     */
    public Double getGoodsCountById(Long id) {

        // Returns null for goods with no ordered lines, so callers must check for null before
        // unboxing.
        return goodsCountMap.get(id);
    }

    /**
     * 新加菜商品多语言切换
     */
    public void reloadNewProductLanguage(boolean isNotify) {
        // A line without a product ends the whole method, skipping the remaining lines and the
        // notify.
        if (null == newProductList || newProductList.isEmpty()) return;
        for (CartProductModel cartProductModel : newProductList) {
            if (null == cartProductModel.getProductModel()) return;
            cartProductModel.getProductModel().loadLanguageToMainField(LanguageInfoModel.LanguageType.getSystemLanguageType());
            cartProductModel.getProductModel().refreshUUID(-1);
        }
        if (isNotify) {
            notifyChange();
        }
    }


    /**
     * 复制匹配后计算得到的各个品目的金额
     *
     * @param orderDisReqData
     */
    public void updateCurrentPayAmt(OrderDisReqData orderDisReqData) {
        // Lines are matched by third-party detail number across the combined view. Every line's
        // current pay amount is zeroed first, so lines missing from the request end at 0. A row
        // whose new amount differs from the previous one sets the changed flag, which this method
        // never clears.
        if (null == orderDisReqData || null == orderDisReqData.getDetailDataList() ||
                orderDisReqData.getDetailDataList().isEmpty()) {
            return;
        }
        productListMap.clear();
        Map<String, Long> prevAmtMap = new HashMap<>();
        for (CartProductModel model : productList) {
            prevAmtMap.put(model.getThirdDetailNo(), model.getCurrentGoodsPayAmt());
            model.setCurrentGoodsPayAmt(0L);
            productListMap.put(model.getThirdDetailNo(), model);
        }

        for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
            CartProductModel model = productListMap.get(detailData.getThirdDetailNo());
            if (null == model) {
                XLog.d("【异常情况】updateCurrentPayAmt " + detailData.getThirdDetailNo() + " 获取的商品对象为空了");
            } else {
                // The stored amount is the row's current goods pay amount plus its other actual
                // amount.
                long amt = detailData.getCurrentGoodsPayAmt() + detailData.getOtherActualAmt();
                if (amt != prevAmtMap.get(detailData.getThirdDetailNo())) {
                    preCalculatedGoodsPayAmtChanged = true;
                }
                model.setCurrentGoodsPayAmt(amt);
            }
        }
    }

    public boolean isPreCalculatedGoodsPayAmtChanged() {
        return preCalculatedGoodsPayAmtChanged;
    }

    public void setPreCalculatedGoodsPayAmtChanged(boolean changed) {
        preCalculatedGoodsPayAmtChanged = changed;
    }

    public ProductPromotionModel findLastPromotionModel(long goodsId) {
        return null;
    }

    public void calcBuyGiftPromotion(ProductModel actionProductModel) {
        // Runs only in the ordering scene and only with at least one new line. The action
        // product's goods id tells the calculator which line triggered the check.
        if (sceneType != AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            return;
        }
        long addGoodsId = actionProductModel.cartGoodsId();

        StringBuffer logInfo = new StringBuffer();
        DeviceLogUtils.packageLogStart(logInfo, "calcBuyGiftPromotion 判断买赠商品 addGoodsId=" + addGoodsId);
        if (newProductList == null || newProductList.size() == 0) {
            DeviceLogUtils.packageLogEnd(logInfo, "商品信息为空！");
            return;
        }
        giftProgressBefour();
        BuyGiftRsp giftRsp = AppCalcManager.getInstance().calcBuyGiftPromotion(logInfo, addGoodsId, tempItemList);
        checkPromotionResult(logInfo, giftRsp);
    }

    /**
     * 切换营销活动处理
     *
     * @param cartProductModel
     * @param goodsPromotionData
     */
    public void appointPromotionBuyGiftProcess(CartProductModel cartProductModel, GoodsPromotionData goodsPromotionData) {
        final StringBuffer logInfo = new StringBuffer();
        // Passing null promotion data marks the line as not joining promotions before the gift
        // calculation runs. A full recalculation always follows.
        cartProductModel.getProductModel().setNotJoinPromotion(goodsPromotionData == null);
        giftProgressBefour();
        DeviceLogUtils.packageLogStart(logInfo, "appointPromotionBuyGiftProcess 切换营销活动 addGoodsId=" + cartProductModel.getItemDisData().getGoodsId() + " 原promotionId=" + cartProductModel.getProductModel().getPromotionId());
        BuyGiftRsp buyGiftRsp = AppCalcManager.getInstance().appointPromotionBuyGiftProcess(logInfo, cartProductModel, goodsPromotionData, tempItemList);
        checkPromotionResult(logInfo, buyGiftRsp);
        notifyChange();
    }

    private void giftProgressBefour() {
        // Builds fresh calculator rows and the detail-number map from the current new lines, and
        // records the start time used in checkPromotionResult's timing log.
        startTime = System.currentTimeMillis();
        cartMap.clear();
        tempItemList.clear();
        for (CartProductModel model : newProductList) {
            model.loadItemDisData();
            ItemDisDetailData data = model.getItemDisData();
            data.setGoodsNumber(model.getCount());
            tempItemList.add(data);
            cartMap.put(data.getDetailNo(), model);
        }
    }

    /**
     * The calculator may change goods numbers in tempItemList. A number of zero or less removes
     * the line, and any other change is copied to the line. No gift is added when the response or
     * its gift info is missing, the gift goods id is 0, or the product is not in the local
     * database or not for sale.
     */
    private void checkPromotionResult(StringBuffer logInfo, BuyGiftRsp giftRsp) {
        DeviceLogUtils.packageLog(logInfo, "计算完成 耗时：" + (System.currentTimeMillis() - startTime));
        CartProductModel finalModel;
        for (ItemDisDetailData data : tempItemList) {
            finalModel = cartMap.get(data.getDetailNo());
            if (data.getGoodsNumber() <= 0) {
                newProductList.remove(finalModel);
                DeviceLogUtils.packageLog(logInfo, "【删除商品】goodsId=" + data.getGoodsId() + " goodsName=" + data.getGoodsName());
            } else {
                if (data.getGoodsNumber() != finalModel.getCount()) {
                    DeviceLogUtils.packageLog(logInfo, "【修改商品数量】goodsId=" + data.getGoodsId() + " goodsName=" + data.getGoodsName() + " 原数量=" + finalModel.getCount() + " 新数量=" + data.getGoodsNumber());
                    finalModel.setCount(data.getGoodsNumber());
                }
            }
        }
        if (null == giftRsp || null == giftRsp.getGiftInfo() || giftRsp.getGiftInfo().getGiftGoodId() == 0l) {
            DeviceLogUtils.packageLog(logInfo, "【赠送商品】：没有赠送信息");
            DeviceLogUtils.packageLogEnd(logInfo);
            return;
        }
        DeviceLogUtils.packageLog(logInfo, "赠送商品信息：goodsId=" + giftRsp.getGiftInfo().getGiftGoodId() + " num=" + giftRsp.getGiftInfo().getGiftNum() + " promotionId=" + giftRsp.getGiftInfo().getPromotionId());
        ProductModel productModel = SqliteProductManager.getInstance().findProduct(giftRsp.getGiftInfo().getGiftGoodId());
        if (null == productModel || productModel.isNotSell()) {
            DeviceLogUtils.packageLog(logInfo, "本地数据库没有赠品商品或已沽清");
            DeviceLogUtils.packageLogEnd(logInfo);
            return;
        }
        // The gift line gets a new detail number, its promotion and the gifted flag, and is
        // appended at the end. Nothing is notified here, so the caller's recalculation shows it.
        productModel.setThirdDetailNo(CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.mai_zeng_de_tian_jia_shang_pin)));
        productModel.setPromotionId(giftRsp.getGiftInfo().getPromotionId());
        productModel.setPromotionModel(AppCalcManager.getInstance().findCartPromotionById(productModel.getPromotionId()));
        productModel.setGiftedGoods(true);
        CartProductModel addModel = new CartProductModel(giftRsp.getGiftInfo().getGiftNum(), productModel);
        addNewUpdateIndex(addModel);
        productModel.refreshUUID(getCartIndex(addModel.jarSort, productModel));
        this.newProductList.add(addModel);
        DeviceLogUtils.packageLogEnd(logInfo);
    }

    /***********************加价购产品相关操作*********************************/
    public Map<Long, Double> getBuyActivitySelectCount() {
        // Maps goods id to count for exchange-buy lines; if two lines share a goods id, the later
        // one's count wins.
        Map<Long, Double> selectMap = new HashMap<>();
        if (newProductList.size() == 0) {
            return selectMap;
        }
        for (CartProductModel model : newProductList) {
            if (model.getProductModel().isExchangeBuyGoods()) {
                selectMap.put(model.getProductModel().getGoodsId(), model.getCount());
            }
        }
        return selectMap;
    }

    /**
     * 更新购物车里面的加购产品
     *
     * @param listDatas
     */
    public void updateBuyActivityData(List<CartProductModel> listDatas) {
        // An empty or null list removes every exchange-buy line. Otherwise existing exchange-buy
        // lines are updated to the new count or removed, and the entries left in newData are added
        // as new lines. A recalculation always follows.
        if (listDatas == null || listDatas.size() == 0) {
            //无加购产品数据
            removeAllBuyActivityData(true);
            return;
        }
        Map<Long, CartProductModel> newData = new HashMap<>(listDatas.size());
        for (CartProductModel model : listDatas) {
            newData.put(model.getProductModel().getGoodsId(), model);
        }
        Iterator<CartProductModel> iterator = newProductList.iterator();
        CartProductModel datasModel;
        while (iterator.hasNext()) {//原本存在：看原列表中是否存在，不管购物车中的数量
            CartProductModel model = iterator.next();
            if (model.getProductModel().isExchangeBuyGoods()) {
                datasModel = newData.get(model.getProductModel().getGoodsId());
                if (datasModel == null) {
                    iterator.remove();
                } else {
                    model.setCount(datasModel.getCount());
                    newData.remove(model.getProductModel().getGoodsId());
                }
            }
        }
        for (CartProductModel model : newData.values()) {//原本不存在，新增
            model.getProductModel().setExchangeBuyGoods(true);
            addNewUpdateIndex(model);
            // The UUID is refreshed with jarSort, which addNewUpdateIndex just set to SORT_MAX.
            model.getProductModel().refreshUUID(model.jarSort);
            this.newProductList.add(model);
        }
        notifyChange();
    }

    public void removeAllBuyActivityData(boolean isNotify) {
        Iterator<CartProductModel> iterator = newProductList.iterator();
        while (iterator.hasNext()) {
            CartProductModel model = iterator.next();
            if (model.getProductModel().isExchangeBuyGoods()) {
                iterator.remove();
            }
        }
        if (isNotify) {
            notifyChange();
        }
    }

    /**
     * 清除加购商品：无加购活动数据或加购活动不可用时移除加购产品
     */
    public boolean removeBuyActivityData(HashMap<Long, CartProductModel> cartList) {
        // Removal happens when there is no activity data, the total exchange number is 0, or the
        // remaining number is negative. Only the given map loses exchange-buy entries, via a copy
        // of its keys so removing is allowed during the loop. The remaining number is then set to
        // 0 and the method reports whether anything was removed.
        ExchangeBuyActivityData data = getBuyActivityData();
        if (data == null || data.getTotalExchangeGoodsNum() == 0 || data.getRemainExchangeGoodsNum() < 0) {
            boolean removed = false;
            Iterator<Long> iterator = new ArrayList<>(cartList.keySet()).iterator();
            while (iterator.hasNext()) {
                long key = iterator.next();
                if (cartList.get(key).getProductModel().isExchangeBuyGoods()) {
                    cartList.remove(key);
                    removed = true;
                }
            }
            if (data != null) {
                data.setRemainExchangeGoodsNum(0);
            }
            return removed;
        }
        return false;
    }

    /***********************加价购产品相关操作 <END> *********************************/
    public void clearExitMember() {
        // Lets every new line join promotions again; nothing is recalculated until a later notify.
        for (CartProductModel model : newProductList) {
            model.getProductModel().setNotJoinPromotion(false);
        }

    }

    /**
     * 添加自定义临时商品
     *
     * @param productModel
     */
    public void addFastTempProduct(boolean isWeight, String unit, ProductModel productModel) {

        // The next number is the highest numeric suffix among new lines for the same goods id,
        // after removing both localized name prefixes, plus one. Example: names ending in 1 and 3
        // give 4. The product becomes fixed-price with a large available count and a cashier
        // discount of 100, and a weighed product takes the given unit.
        long maxNum = 0;
        long tempMaxNum;
        for (CartProductModel model : newProductList) {
            if (model.getProductModel().getGoodsId() == productModel.getGoodsId()) {
                tempMaxNum = StringHelp.stringToLong(model.getProductModel().getGoodsName()
                        .replace(I18nUtils.getString(R.string.zi_ding_yi_cheng_zhong_shang_pin), "")
                        .replace(I18nUtils.getString(R.string.zi_ding_yi_shang_pin), ""));
                if (tempMaxNum > maxNum) {
                    maxNum = tempMaxNum;
                }
            }
        }
        maxNum++;

        CartProductModel cartProductModel = new CartProductModel(1, productModel);
        productModel.setFixedPriceGoods("1");
        productModel.setGoodsCount(999999);
        productModel.setCashierDiscount(100);
        productModel.setCashierDisAmt(productModel.getDiscountPrice());
        if (isWeight) {
            //称重商品：需要传进称重单位
            productModel.setStockUnit(unit);
            productModel.setWeighGoods(true);
            productModel.useWeightNum();
            productModel.setGoodsName(I18nUtils.getString(R.string.zi_ding_yi_cheng_zhong_shang_pin) + maxNum);
        } else {
            productModel.setStockUnit("");
            productModel.setGoodsName(I18nUtils.getString(R.string.zi_ding_yi_shang_pin) + maxNum);
        }
        productModel.setProductSpecName(productModel.getGoodsName());
        // Added with notify on, so the interceptor check and a full recalculation apply to custom
        // products too.
        ShopCartManager.getInstance().addProduct(cartProductModel, true, true);
    }
}
