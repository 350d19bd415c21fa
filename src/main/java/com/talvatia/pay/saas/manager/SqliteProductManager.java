/*
 * Owns the app's ObjectBox store as one shared instance and serves products, product groups,
 * orders, desks, print and speech state, tickets, members and key-value caches from it. The public
 * init opens the store, retrying once after deleting the store directory. It then binds one Box
 * per entity, prunes aged order data and wipes product tables when DB_VERSION rises. loadData then
 * precomputes in-memory state that the product queries read: the desk-service and temp product,
 * arrays of goods to hide, and the level-product map. findProducts composes shared base filters,
 * text search and per-scene filters on top of those arrays. Many save methods keep one row per
 * natural key, either by copying an existing row id into the model before put or by removing
 * matches first. Background work runs on a cached thread pool, with results posted back through a
 * Handler created in init.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.MyObjectBox;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBMemberModel_;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel_;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel_;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel_;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel_;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnDBDataListener;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.AppActionModel_;
import com.talvatia.pay.saas.model.Cache;
import com.talvatia.pay.saas.model.Cache_;
import com.talvatia.pay.saas.model.CheckProductModel;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.DBTicketModel_;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel_;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel_;
import com.talvatia.pay.saas.model.OrderOfflineExtModel;
import com.talvatia.pay.saas.model.OrderOfflineExtModel_;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.ProductListTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductSpecModel_;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.ShopSpecModel_;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.model.TableCustomerModel;
import com.talvatia.pay.saas.model.TableCustomerModel_;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.TypeBindProductModel_;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel_;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.utils.DBFileUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.TxCallback;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryFilter;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

public class SqliteProductManager {

    public final static boolean needUpdateProduct = true;
    /**
     * Set through setStoreHouse; when true, the stock and supplier-return scenes in
     * productQueryApplySceneType stop requiring isOwnPurchase "1".
     */
    private boolean isStoreHouse = false;
    /**
     * Read only by the order scene in productQueryApplySceneType: the values "1" to "4" switch the
     * list to parent products only and stop hiding configured-spec goods; any other value, the
     * default empty string included, leaves both filters at their defaults.
     */
    private String busiModel = "";
    /**
     * Lazily creates the one shared instance; the method is synchronized so two threads calling it
     * first cannot each build their own manager. Creating the instance does not open the database:
     * init has to run before any box is used.
     */
    public static synchronized SqliteProductManager getInstance() {
        if (null == instance) {
            instance = new SqliteProductManager();
        }
        return instance;
    }


    public void setStoreHouse(boolean storeHouse) {
        isStoreHouse = storeHouse;
    }

    /**
     * With no callback registered this is false, so the queries filter on sellState; a callback
     * that reports customer mode switches every such filter to appletSellState and also makes
     * applyFindProductsBaseQuery exclude changeable-price goods.
     */
    private boolean isCustomer() {
        return callback == null ? false : callback.isCustomerModel();
    }

    private static SqliteProductManager instance = null;
    /**
     * Backs updataCheckProductList and findOrderList; a cached pool reuses idle threads and
     * creates new ones on demand, so those tasks are not serialized against each other.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Created on the thread that first runs init past the open-store check, and used to post
     * listener callbacks back to that thread's looper.
     */
    private Handler mHandler;

    public void init(Context context, boolean vip, padModelCallback callback) {
        // The callback is assigned before the inner init runs loadData, so that first load
        // already filters on the sell-state field of the current mode.
        this.callback = callback;
        init(context, vip, false);
    }
    public String getBusiModel(){
        return busiModel;
    }

    /**
     * 初始化数据库，失败时删除旧数据库后重试一次
     */
    private void init(Context context, boolean vip, boolean isError) {
        // Order matters: shared preferences are set up first because loadWhiteLevelTypeIds reads
        // them, and the early return for an already open store makes repeated calls cheap. On a
        // build failure the first attempt deletes the store directory and recurses with isError
        // true. A second failure only returns, leaving boxStore and the box fields null; only the
        // cache methods and cleanGasTermModel check for that.
        DBSharedUtil.init(context);
        // Reloads the persisted whitelist on every call, even when the store is already open, so
        // the in-memory set follows the saved preference.
        loadWhiteLevelTypeIds();
        if (boxStore != null) {
            return;
        }
        // The no-argument Handler binds to the current thread's Looper, so init has to be called
        // from a thread that has one, normally the main thread.
        mHandler = new Handler();
        try {
            // queryAttempts(2) lets a query be attempted up to twice, maxReaders raises the
            // reader-transaction limit to 500, and the callback only logs failed read transactions
            // together with the thread name.
            boxStore = MyObjectBox.builder().androidContext(context).queryAttempts(2).
                    maxReaders(500)
                    .failedReadTxAttemptCallback(new TxCallback() {
                        @Override
                        public void txFinished(@Nullable Object result,
                                               @Nullable Throwable error) {
                            XLog.i("  数据库异常 读取事务失败callback :   "
                                    + " 线程名称 ： " + Thread.currentThread().getName() + error.getMessage());
                        }
                    })
                    .build();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (!isError) {
                boxStore = null;
                XLog.d("数据库异常，准备删除老的数据库重新初始化");
                try {
                    // The directory deleted is objectbox/objectbox under the app's files
                    // directory; removing it is what lets the recursive call build a fresh, empty
                    // store.
                    File file = new File(context.getFilesDir(), "objectbox");
                    file = new File(file, "objectbox");
                    DBFileUtils.deleteFile(file.getPath());
                    init(context, vip, true);
                } catch (Exception ex1) {
                    ex1.printStackTrace();

                }
            }
            return;

        }
        // Every box is bound once here; later methods use these fields without null checks, so
        // they rely on init having completed.
        orderModelBox = boxStore.boxFor(OrderModel.class);
        orderPrintModelBox = boxStore.boxFor(OrderPrintModel.class);
        printStateModelBox = boxStore.boxFor(PrintStateModel.class);
        speakStateModelBox = boxStore.boxFor(SpeakStateModel.class);
        errorOrderInfoModelBox = boxStore.boxFor(ErrorOrderInfoModel.class);
        dbOrderModelBox = boxStore.boxFor(DBOrderModel.class);
        productModelBox = boxStore.boxFor(ProductModel.class);
        productSpecModelBox = boxStore.boxFor(ProductSpecModel.class);
        productTypeModelBox = boxStore.boxFor(ProductTypeModel.class);

        languageInfoModelBox = boxStore.boxFor(LanguageInfoModel.class);
        typeBindProductModelBox = boxStore.boxFor(TypeBindProductModel.class);
        productPromotionModelBox = boxStore.boxFor(ProductPromotionModel.class);
        productExpireModelBox = boxStore.boxFor(ProductExpireModel.class);
        kdsNoticeModelBox = boxStore.boxFor(KDSNoticeModel.class);
        shopSpecModelBox = boxStore.boxFor(ShopSpecModel.class);
        deskAreaModelBox = boxStore.boxFor(DeskAreaModel.class);
        deskInfoModelBox = boxStore.boxFor(DeskInfoModel.class);
        tableCacheModelBox = boxStore.boxFor(TableCacheModel.class);
        shopSpecModelBox = boxStore.boxFor(ShopSpecModel.class);
        dbTicketModelBox = boxStore.boxFor(DBTicketModel.class);
        orderOfflineExtModelBox = boxStore.boxFor(OrderOfflineExtModel.class);
        dbMemberModelBox = boxStore.boxFor(DBMemberModel.class);
        tableCustomerModelBox = boxStore.boxFor(TableCustomerModel.class);
        orderMultiPayTypeModelBox = boxStore.boxFor(OrderMultiPayTypeModel.class);
        cacheBox = boxStore.boxFor(Cache.class);
        gasTermModelBox = boxStore.boxFor(GasTermModel.class);
        appActionModelBox = boxStore.boxFor(AppActionModel.class);
        productListTypeModelBox = boxStore.boxFor(ProductListTypeModel.class);
        // Pruning runs on every successful open, before the version check and before any product
        // state is loaded.
        deleteOldData();
        // Raising DB_VERSION above the stored "VERSION" value wipes every product-related table
        // once on the next start; the new value is written right after, so the wipe does not
        // repeat. A fresh install reads 0 and so also runs the wipe.
        int verion = DBSharedUtil.get("VERSION", 0);
        if (DB_VERSION > verion) {
            //清空所有商品相关信息
            clearProductAll();
            //更新数据库版本
            DBSharedUtil.put("VERSION", DB_VERSION);
        }
        //数据库数据初始化
        loadData();
        // Computed after loadData because it reads type bindings and products through the boxes
        // bound above.
        findWhiteTypeGoods();
        // An empty ProductListTypeModel table triggers a full product wipe. This runs after
        // loadData, so clearProductInfo resets deskServiceModel and tempGoodsId again, while the
        // hidden-goods arrays keep what loadData computed.
        if (productListTypeModelBox.count() == 0) {
            clearProductAll();
        }


    }

    /**
     * Rebuilds in-memory product state from the store: the desk-service product, the temp product
     * id, the hidden and buffet-hidden goods arrays and the level-product map. The product queries
     * read these cached values rather than recomputing them from the tables.
     */
    public void loadData() {
        //设置餐桌服务费商品
        QueryBuilder<ProductModel> productModelQueryBuilder = productModelBox.query();

        // The desk-service row is the first on-sale product with specialGoodsType "05"; with
        // several such rows the one returned is decided by the store, since no order is set.
        productModelQueryBuilder.equal(isCustomer() ? ProductModel_.appletSellState : ProductModel_.sellState,
                "01").equal(ProductModel_.specialGoodsType, "05");
        ProductModel deskServiceModel = productModelQueryBuilder.build().findFirst();
        if (deskServiceModel != null) {
            deskServiceModel.parseWithJSON();
        }
        this.deskServiceModel = deskServiceModel;
        if (deskServiceModel != null) {
            XLog.d("桌台服务费商品存在，商品ID=" + deskServiceModel.getGoodsId() + "  " + deskServiceModel.getGoodsName());
        } else {
            XLog.d("桌台服务费商品不存在");
        }

        loadTempProductId();
        findHideGoodsType();
        findHideBuffetGoods();
        loadZzbLevelProduct();
        // hasProductLanguageConfig is set to true here only when a language row exists; this
        // method never sets it back to false.
        LanguageInfoModel languageInfoModel = languageInfoModelBox.query().build().findFirst();
        if (languageInfoModel!=null){
            SettingConst.hasProductLanguageConfig = true;
        }

    }

    /**
     * Changes one detail of an existing spec group and writes the group back; an unknown group id
     * is ignored and nothing is created.
     */
    public void saveOrUpdateShopSpecs(long id, long did, boolean sellOut) {
        ShopSpecModel specModel = shopSpecModelBox.get(id);
        if (specModel == null) {
            return;
        }
        specModel.updateDetailSellState(did, sellOut);
        shopSpecModelBox.put(specModel);
    }

    /**
     * Rows are written by their own ids, so existing ids are overwritten and the table is not
     * cleared first.
     */
    public void saveOrUpdateShopSpecs(List<ShopSpecModel> shopTypes) {
        if (shopTypes == null || shopTypes.size() <= 0) {
            return;
        }
        shopSpecModelBox.put(shopTypes);
    }

    public List<ShopSpecModel> findShopSpecs() {
        return shopSpecModelBox.query().order(ShopSpecModel_.sort).build().find();
    }

    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    /**
     * 清空所有的商品信息
     */
    public void clearProductAll() {

        // Besides the tables, the parent stock cache and the in-memory language cache are emptied.
        // The hidden-goods arrays and the level map keep their old values until loadData runs
        // again.
        productListTypeModelBox.removeAll();
        productTypeModelBox.removeAll();
        shopSpecModelBox.removeAll();
        clearProductInfo();
        clearProductSpec();
        cleanGasTermModel();
        parentProductSellStockCache.clear();
        clearAllLanguageInfo();
    }

    /**
     * 清空商品信息
     */
    public void clearProductInfo() {
        // Type bindings and the two cached product references go with the products because they
        // all point at product rows.
        typeBindProductModelBox.removeAll();
        productModelBox.removeAll();
        deskServiceModel = null;
        tempGoodsId = 0;
    }

    /**
     * 清空语言信息
     */
    public void clearAllLanguageInfo() {
        languageInfoModelCache.clear();
        languageInfoModelBox.removeAll();
    }

    public void clearLanguageInfoByType(int type) {

        // The whole in-memory cache is emptied, entries of other types included; they are reloaded
        // on the next getLanguageInfo miss.
        languageInfoModelBox.query().equal(LanguageInfoModel_.type,type).build().remove();
        languageInfoModelCache.clear();

    }

    /**
     * 清空商品Spec信息
     */
    public void clearProductSpec() {
        productSpecModelBox.removeAll();
    }


    /**
     * 查询商品但是不解析型号库存
     */
    public ProductModel findProductNoPares(long id) {
        // Ids below 1 return null without touching the store; unlike findProduct, the JSON fields
        // are not parsed and no spec list is attached.
        if (id < 1) {
            return null;
        }
        return productModelBox.get(id);
    }



    public void cleanGasTermModel() {
        if (gasTermModelBox != null) {
            gasTermModelBox.removeAll();
        }
    }


    /**
     * 清空 所有打印数据 表
     */
    public void clearPrintData() {
        // Empties the order, print, ticket, speech, error, table-customer and multi-pay tables;
        // closeThreadResources and cleanStaleReadTransactions release this thread's cached readers
        // and stale read transactions between the removals.
        orderModelBox.removeAll();
        printStateModelBox.removeAll();
        orderPrintModelBox.removeAll();
        dbTicketModelBox.removeAll();
        speakStateModelBox.removeAll();
        errorOrderInfoModelBox.removeAll();
        boxStore.closeThreadResources();
        boxStore.cleanStaleReadTransactions();
        tableCustomerModelBox.removeAll();
        orderMultiPayTypeModelBox.removeAll();
    }

    //清空桌台信息
    public void clearDeskData() {
        deskAreaModelBox.removeAll();
        deskInfoModelBox.removeAll();
        boxStore.closeThreadResources();
        boxStore.cleanStaleReadTransactions();
    }

    //清除其他子落数据信息
    public void clearOtherData() {
        productPromotionModelBox.removeAll();
        productExpireModelBox.removeAll();
        boxStore.closeThreadResources();
        boxStore.cleanStaleReadTransactions();
    }


    /**
     * 查询未打印的小票数量
     */
    public int findDBTicketOrderCountNoPrint(boolean isCenter) {
        // actionId is a string property, so greater than "1" is a lexicographic comparison. Type 2
        // then limits to state below 3 and to a window that starts half an hour ago and ends five
        // seconds ago.
        QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query().greater(DBTicketModel_.actionId, "1");
        dbTicketModelQueryBuilder(builder, isCenter, 2);
        return (int) builder.build().count();
    }

    /**
     * Adds the state filter for one of three ticket views and then always limits to tickets whose
     * systemTime is within TICKET_PRINT_INVALID_TIME of now. Type 3 adds filters only on the
     * center side; an unknown type leaves just the time window. Example for type 2 at now =
     * 10,000,000 ms: systemTime must lie between 8,200,000 and 9,995,000.
     */
    private QueryBuilder<DBTicketModel> dbTicketModelQueryBuilder(QueryBuilder<DBTicketModel> builder, boolean isCenter, int type) {
        switch (type) {
            case 1:
                if (isCenter) {
                    builder.less(DBTicketModel_.state, 3);
                } else {
                    builder.in(DBTicketModel_.state, new int[]{0, 2});
                }
                break;
            case 2:
                if (isCenter) {
                    builder.less(DBTicketModel_.state, 3);
                } else {
                    builder.less(DBTicketModel_.state, 3);
                }
                builder.less(DBTicketModel_.systemTime, System.currentTimeMillis() - 5000);

                break;
            case 3:
                if (isCenter) {
                    builder.greater(DBTicketModel_.fromId, 0).equal(DBTicketModel_.rspState, 0).in(DBTicketModel_.state, new int[]{1, 3});
                }
                break;
        }
//获取半小时以内的
        builder.greater(DBTicketModel_.systemTime, System.currentTimeMillis() - TICKET_PRINT_INVALID_TIME);
        return builder;
    }


    /**
     * Picks the box from the runtime class of the argument, so any entity type extending
     * DBBaseModel can be removed by its id; that class must be an entity known to the store.
     */
    public void delete(DBBaseModel dbBaseModel) {
        Class cls = dbBaseModel.getClass();
        Box box = boxStore.boxFor(cls);
        box.remove(dbBaseModel.getId());
    }

    /**
     * Set by loadData and cleared by clearProductInfo; getDeskServiceGoodsId prefers it over
     * tempGoodsId.
     */
    private ProductModel deskServiceModel;

    /**
     * 查询临时商品
     */
    public ProductModel findTempProduct() {
        // Finds the first on-sale, sellable row with tempGoods "1" and parses its JSON;
        // loadTempProductId takes its id, and findProducts puts it at the head of order-scene
        // results.
        QueryBuilder<ProductModel> productModelQueryBuilder = productModelBox.query();
        productModelQueryBuilder.equal(isCustomer() ? ProductModel_.appletSellState : ProductModel_.sellState,
                "01").equal(ProductModel_.tempGoods, "1").equal(ProductModel_.isSellGoods, "1");
        ProductModel product = productModelQueryBuilder.build().findFirst();
        if (product != null) {
            product.parseWithJSON();
        }
        productModelBox.closeThreadResources();
        return product;
    }

    /**
     * 保存或者更新混合支付数据
     */
    public void saveOrUpdateMultiPayModel(long orderNo, long payAmt, String payType) {
        // A negative amount is stored as 0. The existing row for the same order and pay type is
        // removed first, so this method keeps at most one row per pair.
        if (payAmt < 0) {
            payAmt = 0;
        }
        deleteOrderMultiPayModel(orderNo, payType);
        OrderMultiPayTypeModel multiPayTypeModel = new OrderMultiPayTypeModel(orderNo, payAmt, payType);
        orderMultiPayTypeModelBox.put(multiPayTypeModel);
    }

    /**
     * Returns 0 both when no row exists and when the stored amount is 0.
     */
    public long findOrderMultiPayAmt(long orderNo, String payType) {
        QueryBuilder<OrderMultiPayTypeModel> builder = orderMultiPayTypeModelBox.query().
                equal(OrderMultiPayTypeModel_.orderNo, orderNo).equal(OrderMultiPayTypeModel_.payType, payType);
        OrderMultiPayTypeModel model = builder.build().findFirst();
        return model == null ? 0 : model.getPayAmt();
    }

    /**
     * A null payType removes every pay-type row of the order; the return value is the number of
     * rows removed.
     */
    public long deleteOrderMultiPayModel(long orderNo, String payType) {
        QueryBuilder<OrderMultiPayTypeModel> builder = orderMultiPayTypeModelBox.query();
        builder.equal(OrderMultiPayTypeModel_.orderNo, orderNo);
        if (payType != null) {
            builder.equal(OrderMultiPayTypeModel_.payType, payType);
        }
        long result = builder.build().remove();
        return result;

    }

    /**
     * 获取桌台服务费商品
     */
    public ProductModel getDeskServiceModel() {
        return deskServiceModel;
    }

    /**
     * 获取桌台服务费商品ID，不存在时返回临时商品ID，都没有则为0
     */
    public long getDeskServiceGoodsId() {
        if (deskServiceModel != null) {
            return deskServiceModel.getGoodsId();
        }
        if (tempGoodsId > 0) {
            return tempGoodsId;
        }
        return 0;
    }

    public long getTempGoodsId() {
        return tempGoodsId;
    }

    /**
     * 0 means no temp product; loadTempProductId refreshes it and clearProductInfo resets it.
     */
    private long tempGoodsId = 0;

    /**
     * 获取臨時商品ID
     */
    public void loadTempProductId() {
        ProductModel product = findTempProduct();
        if (product != null) {
            tempGoodsId = product.getGoodsId();
            XLog.d("临时商品存在，商品ID=" + product.getGoodsId());
        } else {
            tempGoodsId = 0;
            XLog.d("临时商品不存在");
        }
    }

    /**
     * 根据父订单号查询订单号
     */
    public long findOnlineOrderNo(String onlineId) {
        // Both parentOrderNo and thirdOrderNo must equal onlineId on the same row; 0 is returned
        // when no row matches.
        QueryBuilder<OrderModel> builder = this.orderModelBox.query();
        OrderModel orderModel = builder.equal(OrderModel_.parentOrderNo, onlineId).equal(OrderModel_.thirdOrderNo, onlineId).build().findFirst();
        if (orderModel != null) {
            return orderModel.getOrderNo();
        }
        return 0;
    }

    /**
     * 按分组限定查询的商品ID
     */
    private void getProductIdsWithType(QueryBuilder<ProductModel> queryBuilder, long type) {
        // Turns a group id into an in-filter over goodsId using the TypeBindProductModel rows; a
        // type below 1 adds no condition, so 0 means all groups.
        if (type < 1) {
            return;
        }
        List<TypeBindProductModel> typeBindProductModels = typeBindProductModelBox.query()
                .equal(TypeBindProductModel_.typeId, type).build().find();
        if (typeBindProductModels != null && typeBindProductModels.size() > 0) {
            long[] goodsIds = new long[typeBindProductModels.size()];
            for (int i = 0; i < goodsIds.length; i++) {
                goodsIds[i] = typeBindProductModels.get(i).getProductId();
            }
            queryBuilder.in(ProductModel_.goodsId, goodsIds);
        } else {
            // 分组下没有商品时，用不存在的ID使查询结果为空
            queryBuilder.in(ProductModel_.goodsId, new long[]{0L});
        }
        typeBindProductModelBox.closeThreadResources();
    }

    /**
     * 根据场景类型追加商品查询条件
     */
    private void productQueryApplySceneType(QueryBuilder<ProductModel> queryBuilder, ProductQueryParams params) {
        // Always restricts to SHOW_PRODUCT_TYPES first, then adds the scene's own conditions and
        // finally three shared flags. By default child products are kept and configured-spec and
        // package goods are hidden. Example: ORDER_PRODUCT_SCENES with busiModel "2" ends with
        // parentGoodsId == 0 and no configured-spec or package exclusion; the same scene with
        // busiModel "" keeps child products and hides configured-spec goods but still allows
        // packages.
        queryBuilder.in(ProductModel_.specialGoodsType, ProductConst.ProductModelType.SHOW_PRODUCT_TYPES);
        boolean onlyParent = false;
        boolean hideConfSpec = true;
        boolean hidePackage = true;
        switch (params.sceneType) {
            case AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES:
                queryBuilder.equal(ProductModel_.isSellGoods, "1").equal(ProductModel_.isFormulaGoods, "0")
                        .equal(isCustomer() ? ProductModel_.appletSellState : ProductModel_.sellState, "01");
                switch (busiModel) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                        onlyParent = true;
                        hideConfSpec = false;
                        break;
                    default:
                        break;
                }
                hidePackage = false;
                break;
            // ALL_PRODUCT, or any other screen value, adds no formula filter in this scene.
            case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                queryBuilder.notEqual(ProductModel_.stockType, "02");
                if (DataConstants.SCREEN_PRODUCT.NO_MARERIAL == params.screenProduct) {
                    queryBuilder.equal(ProductModel_.isFormulaGoods, "0");
                } else if (DataConstants.SCREEN_PRODUCT.RAW_MARERIAL == params.screenProduct) {
                    queryBuilder.equal(ProductModel_.isFormulaGoods, "1");
                }
                break;
            // Outside storehouse mode only own-purchase goods are listed; rows with stockType "02"
            // are excluded either way.
            case AppConst.ShopCartScenes.STOCK_SCENES:
                if (!isStoreHouse) {
                    queryBuilder.equal(ProductModel_.isOwnPurchase, "1");
                }
                queryBuilder.notEqual(ProductModel_.stockType, "02");
                break;
            case AppConst.ShopCartScenes.MAKE_PRODUCT:
                queryBuilder.equal(ProductModel_.hasFormula, "02").equal(ProductModel_.stockType, "01");
                break;
            case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                queryBuilder.equal(ProductModel_.isOwnPurchase, "1").notEqual(ProductModel_.stockType, "02");
                break;
            case AppConst.ShopCartScenes.RETURN_PRODUCT:
                // The own-purchase limit applies only to returns to a supplier and only outside
                // storehouse mode.
                if (params.isRuternStockToSupplier && !isStoreHouse) {
                    queryBuilder.equal(ProductModel_.isOwnPurchase, "1");
                }
                queryBuilder.notEqual(ProductModel_.stockType, "02");
                break;
            // Only lets package goods through; configured-spec goods stay hidden.
            case AppConst.ShopCartScenes.SELL_OUT:
                hidePackage = false;
                break;
            case AppConst.ShopCartScenes.STORE_WINE:
                queryBuilder.equal(ProductModel_.isSellGoods, "1").equal(ProductModel_.isFormulaGoods, "0");
                break;
            default:
                break;
        }
        if (onlyParent) {
            queryBuilder.equal(ProductModel_.parentGoodsId, 0);
        }
        if (hideConfSpec) {
            queryBuilder.notEqual(ProductModel_.confSpecGoods, "1");
        }
        if (hidePackage) {
            queryBuilder.notEqual(ProductModel_.isPackageGoods, "1");
        }
    }

    /**
     * Only sceneType and screenProduct reach the scene filter through this overload; other fields
     * such as isRuternStockToSupplier stay at their ProductQueryParams defaults.
     */
    private void productQueryApplySceneType(int sceneType, QueryBuilder<ProductModel> queryBuilder, DataConstants.SCREEN_PRODUCT screenProduct) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        params.screenProduct = screenProduct;
        productQueryApplySceneType(queryBuilder, params);
    }

    public void updateProductCount(List<Long> goodId, List<Double> count) {
        changeProductCount(false, goodId, count);
    }

    public void addProductCount(List<Long> goodId, List<Double> count) {
        changeProductCount(true, goodId, count);
    }

    /**
     * Writes the given rows unchanged; no count arithmetic happens here.
     */
    public void changeProductCount(List<ProductModel> products) {

        productModelBox.put(products);
    }

    /**
     * Loads all matching rows with one in-query, then maps each back to its position by goodsId.
     * In add mode the new total is written into the caller's count list. Example: stored 5.0,
     * goodId [7], count [2.0] saves 7.0 and count becomes [7.0]; in set mode the row is saved as
     * 2.0. Ids with no row are skipped; with duplicate ids only the first position is used.
     */
    public void changeProductCount(boolean isAdd, List<Long> goodId, List<Double> count) {
        if (goodId == null || goodId.size() < 1) {
            return;
        }
        long[] ids = new long[goodId.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = goodId.get(i);
        }
        QueryBuilder<ProductModel> builder = productModelBox.query().in(ProductModel_.goodsId, ids);
        List<ProductModel> tempProductModels = builder.build().find();
        if (tempProductModels != null) {
            for (ProductModel model : tempProductModels) {
                int index = goodId.indexOf(model.getGoodsId());
                if (index >= 0) {
                    if (isAdd) {
                        model.setGoodsCount(model.getGoodsCount() + count.get(index));
                        count.set(index, model.getGoodsCount());
                    } else {
                        model.setGoodsCount(count.get(index));
                    }
                }
            }
        }
        productModelBox.put(tempProductModels);
        productModelBox.closeThreadResources();
    }

    /**
     * Writes only product rows; specs and type bindings are left as they are, unlike
     * saveOrUpdateProduct.
     */
    public void insertProducts(List<ProductModel> products) {
        productModelBox.put(products);
    }

    /**
     * 根据商品ID查询商品信息（包含规格）
     */
    public ProductModel findProduct(long goodId) {
        // Full read: parses the JSON fields and attaches spec rows sorted by their sort value. The
        // hidden-goods scans call it once per binding, so its cost multiplies there.
        if (goodId < 1) {
            return null;
        }
        ProductModel product = productModelBox.get(goodId);
        if (product != null) {
            product.parseWithJSON();
            List<ProductSpecModel> list = findProductSpecs(product.getGoodsId());
            product.setSpecList(list);
        }
        return product;
    }

    /**
     * 根据商品ID查询商品信息（不解析）
     */
    public ProductModel findProductTable(long goodId) {
        // Returns the raw row without parsing and releases this thread's reader afterwards.
        if (goodId < 1) {
            return null;
        }
        ProductModel product = productModelBox.get(goodId);
        productModelBox.closeThreadResources();
        return product;
    }

    /**
     * 查询需确认退款的订单
     */
    public List<OrderModel> getRefundOrderConfirmIds() {
        // Returns full order rows, not ids: orders for this cashier or with no cashier, not in
        // state "99" or "00", with expressState "8".
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        addOrderCashierId(builder);
        builder.notEqual(OrderModel_.orderState, "99");
        builder.notEqual(OrderModel_.orderState, "00");
        builder.equal(OrderModel_.expressState, "8");
        List<OrderModel> orderModels = builder.build().find();
        return orderModels;
    }

    /**
     * 根据商品ID查询商品简单信息（无规格）
     */
    public ProductModel findProductSimple(long goodId) {
        // Parses JSON but skips specs, which keeps updataProduct and findProductTypesWithGoods
        // cheaper than findProduct.
        if (goodId < 1) {
            return null;
        }
        ProductModel product = productModelBox.get(goodId);
        if (product != null) {
            product.parseWithJSON();
        }
        productModelBox.closeThreadResources();
        return product;
    }

    /**
     * Returns the first row pointing to relateId; no sell-state filter or JSON parse is applied.
     */
    public ProductModel findProductByRelateId(long relateId) {
        if (relateId < 1) {
            return null;
        }
        return productModelBox.query().equal(ProductModel_.relateGoodsId, relateId).build().findFirst();
    }


    /**
     * Sets the absolute stock of one product; unknown ids and ids below 1 are ignored, so a check
     * list with missing ids still runs to the end.
     */
    public void updataProduct(long goodId, double stockCount) {
        ProductModel productModel = findProductSimple(goodId);
        if (productModel == null) {
            return;
        }
        productModel.setGoodsCount(stockCount);
        productModelBox.put(productModel);
        productModelBox.closeThreadResources();
    }

    /**
     * Runs each update on a pool thread and, after all are done, posts one success result to
     * mHandler's thread. There is no failure callback, so an exception in an update ends the task
     * without calling the listener.
     */
    public void updataCheckProductList(final List<CheckProductModel> checkProductModels, final OnDBDataListener onDBDataListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                for (CheckProductModel checkProductModel : checkProductModels) {
                    updataProduct(checkProductModel.goodsId, checkProductModel.goodsCount);
                }
                if (null != onDBDataListener) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDBDataListener.onDbResult(true, null);
                        }
                    });
                }
            }
        });
    }

    public List<ProductModel> findSellOutProducts() {
        return findSellOutProducts("");
    }

    /**
     * 查询停售商品
     */
    public List<ProductModel> findSellOutProducts(String queryTxt) {
        // Only rows with isSellOut "1" are returned; no sell-state or scene filter is added. The
        // text is upper-cased first. A numeric text such as "123" matches barcodes starting with
        // it or goodsId 123; any other text matches barcodes containing it. goodsName is searched
        // only when the text contains Chinese.
        QueryBuilder<ProductModel> productModelQueryBuilder = productModelBox.query();
        boolean isHasSearchTxt;
        if (queryTxt != null && queryTxt.length() > 0) {
            isHasSearchTxt = true;
        } else {
            isHasSearchTxt = false;
        }
        if (isHasSearchTxt) {
            queryTxt = queryTxt.toUpperCase();
            long goodsId = -1;
            try {
                goodsId = Long.parseLong(queryTxt);
            } catch (Exception ex) {
            }
            productModelQueryBuilder.contains(ProductModel_.goodsNameFullEn, queryTxt).or().contains(ProductModel_.goodsNameEn, queryTxt).or().contains(ProductModel_.goodsDesc, queryTxt);
            if (StringUtil.isContainChinese(queryTxt)) {
                //匹配商品名称 校验项目是否存在中文 提升 效率
                productModelQueryBuilder.or().contains(ProductModel_.goodsName, queryTxt);
            }
            if (goodsId > 0) {
                productModelQueryBuilder.or().startsWith(ProductModel_.barCode, queryTxt);
                productModelQueryBuilder.or().equal(ProductModel_.goodsId, goodsId);
            } else {
                productModelQueryBuilder.or().contains(ProductModel_.barCode, queryTxt);
            }
            productModelQueryBuilder.equal(ProductModel_.isSellOut, "1");
        } else {
            productModelQueryBuilder.equal(ProductModel_.isSellOut, "1");
        }
        List<ProductModel> products = productModelQueryBuilder.build().find();
        productModelBox.closeThreadResources();
        return products;
    }

    /**
     * Held for callers; the setter replaces the map reference, so the getter returns whatever map
     * was last set, not a copy.
     */
    private HashMap<Long, ServiceChargeModel> shopTaxFreeMap = new HashMap<>();

    public HashMap<Long, ServiceChargeModel> getShopTaxFreeMap() {
        return shopTaxFreeMap;
    }

    public void setShopTaxFreeMap(HashMap<Long, ServiceChargeModel> shopTaxFreeMap) {
        this.shopTaxFreeMap = shopTaxFreeMap;
    }

    /**
     * 查询商品
     */
    public List<ProductModel> findProducts(long querySortType, String seachText, String supplier, int sceneType, Map<Long, Double> productCount, DataConstants.SCREEN_PRODUCT screenProduct) {
        return findProducts(new ProductQueryParams(querySortType, sceneType, seachText, supplier, productCount, screenProduct));
    }


    /**
     * 查询商品
     */
    public List<ProductModel> findProducts(ProductQueryParams params) {
        // Query plan: collect product ids whose language text matches, build the base filters, add
        // the search clauses, order by monthSaleCnt or goodsSn, then fetch one page or everything.
        // Results then get the temp product, BOOK stock counts and specs. A null params skips all
        // of that except the sell-state and hidden-goods filters and returns every matching row in
        // store order.
        long beginTime;
        beginTime = System.currentTimeMillis();
        QueryBuilder<ProductModel> productModelQueryBuilder = productModelBox.query();
        List<ProductModel> products = new ArrayList<>();
        if (params != null) {
            // Marks the BOOK scene with a stock map: the query is limited to the map's keys and
            // each row's temporary stock is taken from it.
            boolean isCendRfBox = params.sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT && params.productCountMap != null;

            boolean isHasSearchTxt = params.seachText != null && params.seachText.length() > 0;


            // The language lookup uses the text as given, while the name clauses use the
            // upper-cased copy.
            Set<Long> languageIds = isHasSearchTxt ? findLanguageMatchedProductIds( params.seachText) : new LinkedHashSet<>();
            QueryBuilder<ProductModel> productModelBuilder = applyFindProductsBaseQuery(productModelQueryBuilder, params,true);
            if (isHasSearchTxt) {
                applyFindProductsSearchQuery(productModelBuilder, params.seachText,languageIds);
            }
            String sb = I18nUtils.getString(R.string.shang_pin_sou_suo);
            try {
                // A failure while setting the order is caught and added to the log line, and the
                // query still runs.
                if (params.sortBySellCount) {
                    productModelBuilder.order(ProductModel_.monthSaleCnt);
                }else {
                    productModelBuilder.order(ProductModel_.goodsSn);

                }

            } catch (Exception ex) {
                ex.printStackTrace();
                sb = (sb + I18nUtils.getString(R.string.yi_chang_b) + ex.getMessage());
            } finally {
                XLog.i(sb + "  商品查询参数  : " + params.toString());
            }


            try {
                // Paging is 1-based. Example: pageIndex 3 with pageCount 20 skips 40 rows and
                // returns up to 20. A pageIndex below 1, or the pre-package scene, loads every
                // row; a query exception is logged and leaves the list empty.
                if (params.pageIndex < 1 ||params.sceneType == AppConst.ShopCartScenes.PRE_PACKAGE_PRODUCT ) {
                    products = productModelBuilder.build().find();
                } else {

                    products = productModelBuilder.build().find((params.pageIndex - 1) * params.pageCount, params.pageCount);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
                XLog.e("查询商品异常", ex);
            }
            boolean isSceneOne = params.sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;//餐饮时  需要查询临时商品
            // The temp product goes to index 0 only in the unfiltered order list and outside gas
            // mode, so a full page can hold pageCount plus one rows.
            if (!isHasSearchTxt && isSceneOne && !params.gasProduct && params.showTempProduct) {
                ProductModel tempProduct = findTempProduct();
                if (tempProduct != null) {
                    products.add(0, tempProduct);
                }

            }
            if (isCendRfBox || params.showSpec) {
                for (ProductModel p : products) {
                    if (isCendRfBox) {
                        p.setTmpStockCount(params.productCountMap.get(p.getGoodsId()));
                    }
                    if (params.showSpec){
                        p.setSpecList(findProductSpecs(p.getGoodsId()));
                    }
                }
            }
        } else {
            QueryBuilder<ProductModel> productModelBuilder = applyFindProductsBaseQuery(productModelQueryBuilder, null,false);
            products = productModelBuilder.build().find();
        }
        // Runs for both branches, applying the current system language type to each row through
        // loadLanguageToMainField.
        for (ProductModel p : products) {
            p.loadLanguageToMainField(LanguageInfoModel.LanguageType.getSystemLanguageType());

        }

        long endTime = System.currentTimeMillis();
        // The per-row time divides by a float, so an empty result logs Infinity or NaN instead of
        // throwing.
        XLog.d("查询商品耗时：" + (endTime - beginTime) + " " + products.size() + "个商品  单商品耗时：" + ((endTime - beginTime) / (1.0f * products.size())));
        if (params != null) {
            XLog.i(" 商品查询条件 ： " + params.toString());
        }
        productModelBox.closeThreadResources();
        return products;
    }

    /**
     * Builds the filters that every product list shares. Hidden-group goods are always excluded;
     * buffet-hidden goods only when there is no level product. With params, temp goods and
     * whitelisted-group goods are excluded, and the group, BOOK ids, explicit ids or level-product
     * exclusion, scene, gas, customer and sold-out filters follow.
     */
    private QueryBuilder<ProductModel> applyFindProductsBaseQuery(QueryBuilder<ProductModel> queryBuilder, ProductQueryParams params, boolean removeZero) {

        if (hideGoodsList != null && hideGoodsList.length > 0) {
            queryBuilder.notIn(ProductModel_.goodsId, hideGoodsList);
        }
        if (hideBuffetGoodsList != null && hideBuffetGoodsList.length > 0 && (params == null || params.levelProductId == 0)) {

            //队列为品类选择不显示时，并没有级联隐藏这部分品类下的商品，因此在商品查询时手动进行排除。
            queryBuilder.notIn(ProductModel_.goodsId, hideBuffetGoodsList);
        }
        if (params == null) {
            queryBuilder.equal(isCustomer() ? ProductModel_.appletSellState : ProductModel_.sellState, "01");
        } else {
            queryBuilder.equal(isCustomer() ? ProductModel_.appletSellState : ProductModel_.sellState, "01").equal(ProductModel_.tempGoods, "0");
            getProductIdsWithType(queryBuilder, params.type);
            if (whiteTypeGoodsList != null && whiteTypeGoodsList.length > 0&&params.levelProductId==0) {
                queryBuilder.notIn(ProductModel_.goodsId, whiteTypeGoodsList);
            }
            boolean isCendRf = params.sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT && params.productCountMap != null;
            if (isCendRf) {
                long[] productList = ArrayUtils.setToArray(params.productCountMap.keySet());
                queryBuilder.in(ProductModel_.goodsId, productList);
            }
            if (params.goodsIds != null && !params.goodsIds.isEmpty()) {
                // removeZero drops id 0 from the caller's own goodsIds set, so the set stays
                // changed for any later use of the same params.
                if (removeZero){
                    params.goodsIds.remove(0L);
                }
                long[] goodsIdArray= ArrayUtils.setToArray(params.goodsIds);
                queryBuilder.in(ProductModel_.goodsId, goodsIdArray);
            }else {
                 // With no explicit ids, goods of any level product are hidden from normal lists.
                 // When a group whitelist exists, the hiding applies only to groups in it; when
                 // the whitelist is empty it applies to every group. Example: whitelist {12} hides
                 // level goods for type 12 and shows them for type 15.
                 if (params.levelProductId <=0 && params.isFilterLevelProduct){
                     if (whiteLevelTypeIds != null &&!whiteLevelTypeIds.isEmpty()){
                         //白名单
                         if (whiteLevelTypeIds.contains(params.type)){
                             queryBuilder.notIn(ProductModel_.goodsId,allLevelGoodsIdList);
                         }
                     }else {
                         queryBuilder.notIn(ProductModel_.goodsId,allLevelGoodsIdList);
                     }
                 }
            }
            productQueryApplySceneType(queryBuilder, params);
            // The params flag either keeps only specialGoodsType "01" rows or excludes them.
            productQueryGas(queryBuilder, params.gasProduct);
            if (isCustomer()) {
                queryBuilder.notEqual(ProductModel_.isChangePrice, "1");
            }
            if (params.screenSelloutProduct) {
                queryBuilder.notEqual(ProductModel_.isSellOut, "1");
            }

        }

        return queryBuilder;
    }

    /**
     * Mirrors the search in findSellOutProducts and also adds, with or(), the ids found in
     * language rows, so a product can match by a translated name alone.
     */
    private void applyFindProductsSearchQuery(QueryBuilder<ProductModel> queryBuilder, String searchText,Set<Long>languageProductIds) {
        final String seachText = searchText.toUpperCase();
        long goodsId = -1;
        try {
            goodsId = Long.parseLong(seachText);
        } catch (Exception ex) {
        }
        queryBuilder.contains(ProductModel_.goodsNameFullEn, seachText).or().contains(ProductModel_.goodsNameEn, seachText).or().contains(ProductModel_.goodsDesc, seachText);
        if (StringUtil.isContainChinese(seachText)) {
            //匹配商品名称 校验项目是否存在中文 提升 效率
            queryBuilder.or().contains(ProductModel_.goodsName, seachText);

        }
        if (goodsId > 0) {
            queryBuilder.or().startsWith(ProductModel_.barCode, seachText);
            queryBuilder.or().equal(ProductModel_.goodsId, goodsId);
        } else {
            queryBuilder.or().contains(ProductModel_.barCode, seachText);
        }
        if (languageProductIds != null &&!languageProductIds.isEmpty()){
            queryBuilder.or().in(ProductModel_.goodsId,ArrayUtils.setToArray(languageProductIds));

        }
    }

    /**
     * Runs only when hasProductLanguageConfig is true and the text is non-empty. It searches seven
     * language columns and keeps the positive relateId of rows whose isGoodsSearchType holds.
     * Every other case returns an empty set, which the search step then ignores.
     */
    private Set<Long>findLanguageMatchedProductIds( String searchText){
        Set<Long>languageProductIds = new LinkedHashSet<>();

        if (SettingConst.hasProductLanguageConfig &&!TextUtils.isEmpty(searchText)){
            long beginTime = System.currentTimeMillis();
            List<LanguageInfoModel> languageInfoModels = languageInfoModelBox.query()
                    .contains(LanguageInfoModel_.zh,searchText).or().contains(LanguageInfoModel_.hk,searchText).or()
                    .contains(LanguageInfoModel_.en,searchText).or().contains(LanguageInfoModel_.th,searchText).or().contains(LanguageInfoModel_.ja,searchText).or()
                    .contains(LanguageInfoModel_.in,searchText).or().contains(LanguageInfoModel_.kr,searchText).build().find();
            if (languageInfoModels.isEmpty()){
                return languageProductIds;
            }
            for (LanguageInfoModel infoModel:languageInfoModels){
                if (infoModel.isGoodsSearchType()){
                    if (infoModel.getRelateId()>0){
                        languageProductIds.add(infoModel.getRelateId());
                    }
                }
            }

            long endTime = System.currentTimeMillis();
            XLog.d("查询国际化商品ID耗时：" + (endTime - beginTime) + " " + languageProductIds.size() + "个商品");


        }else {
            XLog.d("无需国际化搜索");
        }
        return languageProductIds;
    }

    /**
     * 查询加油商品
     */
    public List<ProductModel> findGasProducts() {
        // Combines the order-scene filter with the gas filter, so rows must be in
        // SHOW_PRODUCT_TYPES and also have specialGoodsType "01". Specs are attached, JSON is not
        // parsed, and no hidden-goods or temp exclusion applies.
        QueryBuilder<ProductModel> productModelQueryBuilder = productModelBox.query();

        productModelQueryBuilder.equal(isCustomer() ? ProductModel_.appletSellState : ProductModel_.sellState, "01");
        productQueryApplySceneType(AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES, productModelQueryBuilder, DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
        productQueryGas(productModelQueryBuilder, true);
        List<ProductModel> products = productModelQueryBuilder.order(ProductModel_.goodsSn).build().find();

        for (ProductModel p : products) {
            List<ProductSpecModel> list = findProductSpecs(p.getGoodsId());
            p.setSpecList(list);
        }
        productModelBox.closeThreadResources();
        return products;
    }

    /**
     * Type 0 counts across all groups because getProductIdsWithType adds no condition below 1.
     */
    public long getProductCount(int sceneType) {
        return findProductCount(0, sceneType);
    }

    /**
     * 查询分组下的商品个数
     */
    public long findProductCount(long type, int sceneType) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        return findProductCount(type, params);
    }

    /**
     * Counts with a lighter filter than findProducts: explicit ids, BOOK map keys, the stock-scene
     * supplier (a matching supplier or an empty supplier field), sell state, group, non-gas and
     * scene, but no hidden, whitelist or level exclusion. goodsIds and productCountMap apply
     * whenever they are non-null, whatever the scene.
     */
    public long findProductCount(long type, ProductQueryParams params) {
        QueryBuilder<ProductModel> builder = productModelBox.query();
        if (params.goodsIds != null) {
            builder.in(ProductModel_.goodsId, ArrayUtils.setToArray(params.goodsIds));
        }
        if (params.productCountMap != null) {
            builder.in(ProductModel_.goodsId, ArrayUtils.setToArray(params.productCountMap.keySet()));

        }
        if (!TextUtils.isEmpty(params.supplier) && params.sceneType == AppConst.ShopCartScenes.STOCK_SCENES) {

            builder.contains(ProductModel_.suppliers, params.supplier).or().equal(ProductModel_.suppliers, "");
        }

        builder.equal(isCustomer() ? ProductModel_.appletSellState : ProductModel_.sellState, "01");
        getProductIdsWithType(builder, type);
        productQueryGas(builder, false);
        productQueryApplySceneType(params.sceneType, builder, params.screenProduct);
        long count = builder.build().count();
        productModelBox.closeThreadResources();
        return count;
    }

    /**
     * 删除商品的规格信息
     */
    public void deleteProductSpecByProductId(long productId) {
        productSpecModelBox.query().equal(ProductSpecModel_.goodsId, productId).
                build().remove();
        productSpecModelBox.closeThreadResources();
    }

    /**
     * 根据桌台号删除桌台客户信息
     */
    public void deleteTableCustomerModelByTableId(String tableTalvatiaId){
        tableCustomerModelBox.query().equal(TableCustomerModel_.tableTalvatiaId,tableTalvatiaId).
                build().remove();

    }

    /**
     * 保存或者存储桌台小程序会员信息
     */
    public void saveOrUpdateTableCustomerModel(TableCustomerModel tableCustomerModel){
        if (tableCustomerModel == null){
            return;
        }
        // Keeps one row per tableTalvatiaId: the old row is removed before the put.
        deleteTableCustomerModelByTableId(tableCustomerModel.getTableTalvatiaId());
        tableCustomerModelBox.put(tableCustomerModel);
    }
    public TableCustomerModel findTableCustomerModel(String tableTalvatiaId,String openId){
        TableCustomerModel tableCustomerModel = null;
        // An openId match is tried first; tableTalvatiaId is the fallback.
        if (!TextUtils.isEmpty(openId)){
            tableCustomerModel = tableCustomerModelBox.query().equal(TableCustomerModel_.openId,openId).build().findFirst();
        }
        if (tableCustomerModel == null && !TextUtils.isEmpty(tableTalvatiaId)){
            tableCustomerModel = tableCustomerModelBox.query().equal(TableCustomerModel_.tableTalvatiaId,tableTalvatiaId).
                    build().findFirst();
        }
        return tableCustomerModel;
    }

    /**
     * Replaces the in-memory promotion map with the given entries; the promotion table in the
     * store is not touched.
     */
    public void saveOrUpdateProductPromotion(HashMap<Long, ProductPromotionModel> map) {
        promotionModelHashMap.clear();
        promotionModelHashMap.putAll(map);
    }



    /**
     * Union of the goods ids of all level products, rebuilt by loadZzbLevelProduct and excluded
     * from lists in applyFindProductsBaseQuery.
     */
    private long[] allLevelGoodsIdList = new long[0];
    public  boolean hasTableLevel(){
        return !LevelProductMap.isEmpty();
    }
    /**
     * Keyed by the level product's goodsId, in query result order; the getter hands out the live
     * map, which loadZzbLevelProduct clears and refills in place.
     */
    private LinkedHashMap<Long,LevelProductModel>LevelProductMap = new LinkedHashMap<>();
    public LinkedHashMap<Long, LevelProductModel> getLevelProductMap(){
       return LevelProductMap;
    }


    /**
     * 初始化zzb 级别
     */
    private void loadZzbLevelProduct(){
        // Filters on sellState whatever the customer mode and compares both strings
        // case-insensitively. Each row becomes a LevelProductModel whose goods ids join one
        // ordered set, so an id listed by two level products appears once in allLevelGoodsIdList.
        LevelProductMap.clear();
        allLevelGoodsIdList = new long[0];
        QueryBuilder<ProductModel> productModelQueryBuilder = productModelBox.query();
        productModelQueryBuilder.equal(ProductModel_.sellState,
                "01",stringOrder).equal(ProductModel_.specialGoodsType, "07",stringOrder);
        List<ProductModel> productModels = productModelQueryBuilder.build().find();
        Set<Long>levelGoodsIds = new LinkedHashSet<>();
        for (ProductModel productModel : productModels){
            LevelProductModel levelProductModel = new LevelProductModel();
            levelProductModel.parseWithProductModel(productModel);
            List<Long> goodIdList = Arrays.asList(levelProductModel.getGoodsIdList());
            levelGoodsIds.addAll(goodIdList);
            LevelProductMap.put(levelProductModel.getGoodsId(),levelProductModel);

        }
        allLevelGoodsIdList = ArrayUtils.setToArray(levelGoodsIds);

    }


    /**
     * 查询商品可用的促销信息列表
     */
    public List<ProductPromotionModel> findProductPromotionsByProductId(final long productId) {
        // Newest recUpdTm first; each row is parsed, and rows that PromotionHelp rejects are
        // removed in place through the iterator, so the list only holds supported promotions.
        QueryBuilder<ProductPromotionModel> queryBuilder = productPromotionModelBox.query()
                .equal(ProductPromotionModel_.goodsId, productId);
        List<ProductPromotionModel> promotionModels = queryBuilder.orderDesc(ProductPromotionModel_.recUpdTm).build().find();
        if (!promotionModels.isEmpty()) {
            Iterator<ProductPromotionModel> iterator = promotionModels.iterator();
            while (iterator.hasNext()) {
                ProductPromotionModel model = iterator.next();
                model.parseWithJSON();
                if (!PromotionHelp.isProductSupport(model)) {
                    iterator.remove();
                }
            }
        }
        return promotionModels;
    }

    /**
     * 根据ID查询商品促销信息
     */
    public ProductPromotionModel findProductPromotionById(long id) {
        // Looks up by promotionId, not by the row id; ids below 1 return null.
        if (id < 1) {
            return null;
        }
        ProductPromotionModel promotion = productPromotionModelBox.query().equal(ProductPromotionModel_.promotionId, id)
                .build().findFirst();
        if (promotion != null) {
            promotion.parseWithJSON();
        }
        productPromotionModelBox.closeThreadResources();
        return promotion;
    }

    /**
     * 查询商品第一个可用的促销信息
     */
    public ProductPromotionModel findProductPromotionByProductId(final long productId) {
        // Same ordering and support check as the list form, but stops at the first supported
        // promotion and returns null when none passes.
        List<ProductPromotionModel> promotionModels = productPromotionModelBox.query().equal(ProductPromotionModel_.goodsId, productId).orderDesc(ProductPromotionModel_.recUpdTm).build().find();
        ProductPromotionModel promotionModel = null;
        if (!promotionModels.isEmpty()) {
            for (ProductPromotionModel p : promotionModels) {
                p.parseWithJSON();
                if (PromotionHelp.isProductSupport(p)) {
                    promotionModel = p;
                    break;
                }
            }
        }
        return promotionModel;
    }

    /**
     * Full replace: the table is emptied first, so a null or empty list leaves no expiry rows.
     */
    public void saveOrUpdateProductExpireList(List<ProductExpireModel> expireModels) {
        productExpireModelBox.removeAll();
        if (expireModels != null && expireModels.size() > 0) {
            productExpireModelBox.put(expireModels);
        }
        productExpireModelBox.closeThreadResources();
    }

    /**
     * Reads by row id, while findProductExpireByProductId reads by goodsId.
     */
    public ProductExpireModel findProductExpireById(long id) {
        ProductExpireModel model = productExpireModelBox.get(id);
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    public ProductExpireModel findProductExpireByProductId(long goodId) {
        ProductExpireModel model = productExpireModelBox.query().equal(ProductExpireModel_.goodsId, goodId).build().findFirst();
        if (model != null) {
            model.parseWithJSON();
        }
        productExpireModelBox.closeThreadResources();
        return model;
    }

    /**
     * 保存或者更新商品附加信息
     */
    public void saveOrUpdateProductSpecs(List<ProductSpecModel> list) {
        // Writes rows by their own ids and removes nothing; saveOrUpdateProduct calls
        // deleteProductSpecByProductId first to get a replacement.
        if (list != null && list.size() > 0) {

            productSpecModelBox.put(list);
        }
        productSpecModelBox.closeThreadResources();

    }

    /**
     * 根据ID获取商品附加信息
     */
    public ProductSpecModel findProductSpec(long goodId) {
        // The argument is used as the spec row id, not as a goods id.
        return productSpecModelBox.get(goodId);
    }

    public List<ProductSpecModel> findAllProductSpec() {
        return productSpecModelBox.getAll();
    }

    /**
     * 根据商品ID获取商品附加信息
     */
    public List<ProductSpecModel> findProductSpecs(long goodId) {
        List<ProductSpecModel> specModels = productSpecModelBox.query().
                equal(ProductSpecModel_.goodsId, goodId).order(ProductSpecModel_.sort).build().find();
        productSpecModelBox.closeThreadResources();
        return specModels;
    }

    /**
     * 根据商品ID和名称获取商品附加信息
     */
    public ProductSpecModel findProductSpec(long goodId, String name) {
        ProductSpecModel specModels = productSpecModelBox.query().
                equal(ProductSpecModel_.goodsId, goodId).equal(ProductSpecModel_.specName, name).build().findFirst();
        productSpecModelBox.closeThreadResources();
        return specModels;
    }

    /**
     * With a cashier id set, orders of that cashier and orders with an empty cashierId both pass;
     * with no cashier id set, no condition is added.
     */
    private void addOrderCashierId(QueryBuilder<OrderModel> queryBuilder) {
        if (!TextUtils.isEmpty(cashierId)) {
            queryBuilder.equal(OrderModel_.cashierId, cashierId).or().equal(OrderModel_.cashierId, "");
        }
    }

    /**
     * 查询今日进行中的订单个数
     */
    public long getCurOrderProgressCount() {
        return getCurOrderProgressCount(null);
    }

    /**
     * Counts today's orders from 00:00:00 to 23:59:59 local time whose state is one of "01" to
     * "04", joined with or(); a non-null type narrows to that orderType. A date parse failure
     * yields 0.
     */
    public long getCurOrderProgressCount(String type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = sdf.format(new Date());
        String beginStr = todayStr + " 00:00:00";
        String endStr = todayStr + " 23:59:59";
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        addOrderCashierId(queryBuilder);
        if (type != null) {
            queryBuilder.equal(OrderModel_.orderType, type);
        }
        long count;
        String status[] = {"01", "02", "03", "04"};
        try {
            queryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(beginStr), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endStr));
            for (int i = 0; i < status.length; i++) {
                String s = status[i];
                queryBuilder.equal(OrderModel_.orderState, s);
                if (i < status.length - 1) {
                    queryBuilder.or();
                }
            }
            count = queryBuilder.build().count();
        } catch (Exception ex) {
            ex.printStackTrace();
            count = 0;
        }
        orderModelBox.closeThreadResources();
        return count;
    }

    public void saveOrUpdateOrder(OrderModel orderModel) {
        saveOrUpdateOrder(orderModel, false);
    }

    /**
     * 存储订单InfoModel 和订单打印model
     */
    public void saveOrUpdateOrder(OrderModel orderModel, boolean isUpdataPrintInfo) {
        // Keeps one row per order: it looks up an existing row by orderNo when that exceeds 100,
        // otherwise (or if nothing is found) by a non-empty thirdOrderNo, and copies the found id
        // into tableId so put overwrites that row. Example: orderNo 50 skips the orderNo lookup
        // and matches on thirdOrderNo only. With isUpdataPrintInfo the current goods JSON is also
        // stored as a print model keyed by actionId.
        if (orderModel == null) {
            return;
        }
        long[] ids = null;
        if (orderModel.getOrderNo() > 100) {
            ids = orderModelBox.query().equal(OrderModel_.orderNo, orderModel.getOrderNo()).build().findIds();
        }
        if ((ids == null || ids.length < 1) && !TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
            ids = orderModelBox.query().equal(OrderModel_.thirdOrderNo, orderModel.getThirdOrderNo()).build().findIds();
        }
        if (ids != null && ids.length > 0) {
            orderModel.setTableId(ids[0]);
        }
        orderModelBox.put(orderModel);
        if (isUpdataPrintInfo) {
            saveOrUpdateOrderPrint(new OrderPrintModel(orderModel.getActionId(), orderModel.getCurGoodsListJSON(), orderModel.getOrderVersion()));
        }
        orderModelBox.closeThreadResources();
    }

    /**
     * 存储订单列表
     */
    public void saveOrUpdateOrder(List<OrderModel> orders) {

        // Each order goes through the single-order path without print info, so every item costs up
        // to two lookups.
        if (orders != null && orders.size() > 0) {
            for (OrderModel orderModel : orders) {
                saveOrUpdateOrder(orderModel);
            }

        }


    }

    /**
     * 删除老数据
     */
    public void deleteOldData() {
        // Prunes in this order: multi-pay rows older than one hour; then, if any orders exist, app
        // actions and orders whose recUpdTmDate is before the cutoff, with their print,
        // print-state, speech and offline rows. The cutoff is 48 hours back, or 24 hours when over
        // 1000 orders are stored: with 1001 orders at 12:00 it is 12:00 the day before. Exceptions
        // are printed and the remaining steps are skipped.
        try {
            int count = (int) orderMultiPayTypeModelBox.
                    query().less(OrderMultiPayTypeModel_.updateTime, System.currentTimeMillis() - ONE_HOUR_TIME).build().remove();
            XLog.d("orderMultiPayTypeModelBox 删除老数据记录" + count);
            //清理超过48小时（订单超过1000条时为24小时）的订单信息
            long totalCount = orderModelBox.count();
            // An empty order table returns here, so app actions are not pruned in that case.
            if (totalCount < 1) {
                return;
            }
            Date curDate = new Date();
            final Calendar c = Calendar.getInstance();
            int hour = -48;
            if (totalCount > 1000) {
                hour = -24;
            }

            c.add(Calendar.HOUR_OF_DAY, hour);
            Date delDate = c.getTime();
            count = (int) appActionModelBox.query().less(AppActionModel_.actionTime, delDate.getTime()).
                    build().remove();
            XLog.d("清除app操作记录：" + count);
            XLog.d("准备清除本地一些历史订单数据，清除条件：" + hour + " 当前时间：" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(curDate) + " 删除时间<=" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(delDate));

            List<OrderModel> list = orderModelBox.query().less(OrderModel_.recUpdTmDate, delDate).build().find();
            if (list != null && list.size() > 0) {
                String[] actionIds = new String[list.size()];
                long[] orderNos = new long[list.size()];
                long[] deleteId = new long[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    OrderModel orderModel = list.get(i);
                    deleteId[i] = orderModel.getTableId();
                    orderNos[i] = orderModel.getOrderNo();
                    actionIds[i] = orderModel.getActionId();
                }
                // Print and offline rows are keyed by the string actionId, print and speech states
                // by the numeric order number, hence the separate arrays.
                orderModelBox.remove(deleteId);
                orderPrintModelBox.query().in(OrderPrintModel_.actionId, actionIds).build().remove();
                printStateModelBox.query().in(PrintStateModel_.actionId, orderNos).build().remove();
                speakStateModelBox.query().in(SpeakStateModel_.actionId, orderNos).build().remove();
                orderOfflineExtModelBox.query().in(OrderOfflineExtModel_.actionId, actionIds).build().remove();
                // Error rows are removed by a string comparison against the first collected
                // order's actionId only.
                errorOrderInfoModelBox.query().less(ErrorOrderInfoModel_.actionId, actionIds[0]).build().remove();
                deleteInvaildOrder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 删除脏数据
     */
    public void deleteInvaildOrder() {
        // Removes every order that has a parentOrderNo and is not a meal order;
        // getWaitPayOrderList and findOrderList call this first, so such rows never reach their
        // results.
        QueryBuilder<OrderModel> query = orderModelBox.query();
        final int count = (int) query.notEqual(OrderModel_.parentOrderNo, "").
                notEqual(OrderModel_.isMealOrder, "1").build().remove();
        XLog.d("删除多次支付待支付订单数量=" + count);
    }

    /**
     * Shorter than 12 characters, the text must be all digits, since Long.parseLong throws
     * otherwise. Example: "884213" queries orderNo 884213, while a 20-character number queries
     * thirdOrderNo.
     */
    private QueryBuilder<OrderModel> orderModelQueryActionId(QueryBuilder<OrderModel> builder, String orderNo) {


        if (builder == null) {
            builder = orderModelBox.query();
        }
        // 短号按订单号查询，否则按第三方订单号查询
        if (orderNo.length() < 12) {
            builder.equal(OrderModel_.orderNo, Long.parseLong(orderNo));
        } else {
            builder.equal(OrderModel_.thirdOrderNo, orderNo);
        }
        return builder;
    }

    /**
     * Strings shorter than 2 characters are rejected before the parse; a found row is parsed.
     */
    public OrderModel findOrder(String orderNo) {
        if (TextUtils.isEmpty(orderNo) || orderNo.length() < 2) {
            return null;
        }
        QueryBuilder<OrderModel> builder = orderModelQueryActionId(null, orderNo);
        OrderModel model = builder.build().findFirst();
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    /**
     * 不解析步骤model
     *
     * @param tableId orderModel 表主键id
     */
    public OrderModel findSimpleOrder(long tableId) {
        // Reads by primary key without parsing; this thread's reader is released before the read.
        orderModelBox.closeThreadResources();
        if (tableId < 1) {
            return null;
        }
        return orderModelBox.get(tableId);
    }

    public List<OrderModel> findOrders() {
        return findOrders(null);
    }

    /**
     * Matches the numeric orderNo exactly and parses the row; no cashier filter applies.
     */
    public OrderModel queryOrderByOrderNo(long orderNo) {
        orderModelBox.closeThreadResources();
        OrderModel model = orderModelBox.query().equal(OrderModel_.orderNo, orderNo).build().findFirst();
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    /**
     * 查询订单
     */
    public List<OrderModel> findOrders(OrderQueryParams param) {
        // orderNo is matched as a substring of the decimal order number through an in-memory
        // filter, so "23" keeps 1234 and 9923; results are newest crtTm first.
        orderModelBox.closeThreadResources();
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        if (param != null) {
            if (param.orderStatus != null && param.orderStatus.length() > 0) {
                builder.equal(OrderModel_.orderState, param.orderStatus);
            }
            if (param.orderNo != null && param.orderNo.length() > 0) {
                final String orderNoText = param.orderNo;
                builder.filter(new QueryFilter<OrderModel>() {
                    @Override
                    public boolean keep(OrderModel entity) {
                        return String.valueOf(entity.getOrderNo()).contains(orderNoText);
                    }
                });
            }
        }
        builder.orderDesc(OrderModel_.crtTm);
        List<OrderModel> data = builder.build().find();
        orderModelBox.closeThreadResources();
        return data;
    }

    /**
     * 查询有待确认菜品的订单ID
     */
    public long[] findOrderCountByDishConfirm() {
        // Returns row ids of orders with at least one unconfirmed dish.
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        builder.greater(OrderModel_.notConfirmDishCount, 0);
        return builder.build().findIds();
    }

    /**
     * 查询有待确认菜品的订单
     */
    public List<OrderModel> findOrderListByDishConfirm() {
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        builder.greater(OrderModel_.notConfirmDishCount, 0);
        builder.orderDesc(OrderModel_.crtTm);
        List<OrderModel> data = builder.build().find();
        if (data != null) {
            for (OrderModel orderModel : data) {
                orderModel.parseWithJSON();
            }
        }
        orderModelBox.closeThreadResources();
        return data;
    }

    /**
     * Returns the type id of every binding row of the product, one entry per row.
     */
    public List<Long> getBindProductTypeIdsByProductId(long productId) {
        List<TypeBindProductModel> typeBindProductModels = typeBindProductModelBox.query()
                .equal(TypeBindProductModel_.productId, productId).build().find();
        List<Long> typeIds = new ArrayList<>(typeBindProductModels.size());
        for (TypeBindProductModel t : typeBindProductModels) {
            typeIds.add(t.getTypeId());
        }
        return typeIds;
    }

    /**
     * 查询待支付的订单
     */
    public List<String> getWaitPayOrderList() {
        //删除脏数据
        deleteInvaildOrder();
        // Collects order numbers of orders in state "01" created more than 15 minutes ago,
        // excluding meal orders and filtered by cashier. The cutoff is formatted and parsed again,
        // which drops its milliseconds; any exception yields the list built so far.
        List<String> ruturnList = new ArrayList<>();
        try {
            String tempStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(DateUtil.updateTime(new Date(), Calendar.MINUTE, -15));
            QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
            addOrderCashierId(queryBuilder);
            List<OrderModel> orderModels = queryBuilder.equal(OrderModel_.orderState, "01")
                    .less(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(tempStr))
                    .notEqual(OrderModel_.isMealOrder, "1")
                    .build().find();
            for (OrderModel tempOrder : orderModels) {
                ruturnList.add(tempOrder.getOrderNo() + "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        orderModelBox.closeThreadResources();
        return ruturnList;
    }

    /**
     * 按状态查询当日订单
     */
    public void findOrderList(DataConstants.OrderReceiveType status,final  OnDBDataListener<List<OrderModel>>onResultListener) {
                // Delegates with isShop false, so the cashier filter applies.
                findOrderList(false,status, onResultListener);

    }

    /**
     * On a pool thread it prunes invalid orders, limits to today's crtTm window, maps status to a
     * set of order states, adds the cashier filter unless isShop, sorts by payTm descending and
     * parses every row. The result is posted to mHandler's thread, and the listener is called
     * without a null check. A status with no mapping leaves every state allowed.
     */
    public void findOrderList(final boolean isShop, final DataConstants.OrderReceiveType status,final OnDBDataListener<List<OrderModel>> onResultListener) {

        executorService.execute(new Runnable() {
            @Override
            public void run() {

                deleteInvaildOrder();
                SimpleDateFormat sdf = DateFormatCacher.getSDF10();
                String todayStr = sdf.format(new Date());
                String beginStr = todayStr + " 00:00:00";
                String endStr = todayStr + " 23:59:59";
                QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
                try {
                    // If parsing the day bounds fails, the window is skipped and orders of every
                    // date are returned.
                    queryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(beginStr), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endStr));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                List<String> orderStatus = new ArrayList<>();
                switch (status) {
                    case NEW_ORDER:
                        orderStatus.add("01");
                        orderStatus.add("02");
                        orderStatus.add("03");
                        orderStatus.add("04");
                        break;
                    case WAIT_PAY:
                        orderStatus.add("01");
                        break;
                    case PENDING_ORDER:
                        orderStatus.add("01");
                        break;
                    case EXPRESS_NOT_ORDER:
                        queryBuilder.equal(OrderModel_.expressState, "1");
                        orderStatus.add("04");
                        break;
                    case EXPRESS_SENDING:
                        // Express states "2", "3" and "9" are joined with or() ahead of the
                        // order-state clause.
                        queryBuilder.equal(OrderModel_.expressState, "2").or().equal(OrderModel_.expressState,
                                "3").or().equal(OrderModel_.expressState,
                                "9");
                        orderStatus.add("04");
                        break;
                    case FINISH:
                        orderStatus.add("05");
                        orderStatus.add("06");
                        break;
                    case CANCEL:
                        orderStatus.add("00");
                        orderStatus.add("99");
                        break;
                    default:
                        break;

                }

                if (!orderStatus.isEmpty()) {
                    for (int i = 0; i < orderStatus.size(); i++) {
                        String s = orderStatus.get(i);
                        queryBuilder.equal(OrderModel_.orderState, s);
                        if (i < orderStatus.size() - 1) {
                            queryBuilder.or();
                        }
                    }
                }
                if (!isShop) {
                    addOrderCashierId(queryBuilder);
                }

                queryBuilder.orderDesc(OrderModel_.payTm);
                List<OrderModel> orderModels = queryBuilder.build().find();
                for (OrderModel model : orderModels) {
                    model.parseWithJSON();
                }
                orderModelBox.closeThreadResources();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResultListener.onDbResult(true, orderModels);
                    }
                });




            }
        });

    }


    /**
     * Reuses the existing row with the same actionId by copying its id into tableId, so one print
     * model exists per actionId.
     */
    public void saveOrUpdateOrderPrint(OrderPrintModel orderModel) {
        long[] ids = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, orderModel.getActionId()).build().findIds();
        if (ids != null && ids.length > 0) {
            orderModel.setTableId(ids[0]);
        }
        orderPrintModelBox.put(orderModel);
    }

    /**
     * 根据actionId和orderNo查询打印记录
     */
    public OrderPrintModel findOrderPrintModel(String actionId, long orderNo) {
        // Falls back to the order number written as text when no row has actionId and the number
        // exceeds 100.
        OrderPrintModel printModel = null;
        if (!TextUtils.isEmpty(actionId)) {
            printModel = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, actionId).build().findFirst();
        }
        if (printModel == null && orderNo > 100) {
            printModel = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, orderNo + "").build().findFirst();
        }
        return printModel;
    }

    /**
     * 根据actionId查询打印记录
     */
    public OrderPrintModel findOrderPrintModel(String actionId) {
        if (TextUtils.isEmpty(actionId)) {
            return null;
        }

        return orderPrintModelBox.query().equal(OrderPrintModel_.actionId, actionId).build().findFirst();
    }

    /**
     * 保存或者更新桌台区域信息
     */
    public void saveOrUpdateDeskAreas(List<DeskAreaModel> deskAreaModels) {
        // A null list is ignored; rows are written by their own ids.
        if (deskAreaModels == null) {
            return;
        }
        deskAreaModelBox.put(deskAreaModels);
        deskAreaModelBox.closeThreadResources();
    }

    /**
     * The int form returns the raw row without the id check or JSON parse of the long form.
     */
    public DeskAreaModel findDeskArea(int areaId) {
        return deskAreaModelBox.get(areaId);
    }

    public DeskAreaModel findDeskArea(long areaId) {
        if (areaId <= 0) {
            return null;
        }
        DeskAreaModel model = deskAreaModelBox.get(areaId);
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    /**
     * 查询区域列表
     */
    public List<DeskAreaModel> findDeskAreas(int scenenType) {
        // Lists areas in state "01" sorted by areaSn, each with a desk count from findDeskCount,
        // which counts every desk in the area, child desks included.
        List<DeskAreaModel> list = deskAreaModelBox.query()
                .equal(DeskAreaModel_.areaState, "01").order(DeskAreaModel_.areaSn).build().find();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DeskAreaModel deskAreaModel = list.get(i);
                deskAreaModel.setDeskCount(findDeskCount(deskAreaModel.getId()));
            }
        }
        deskAreaModelBox.closeThreadResources();
        return list;
    }

    public List<DeskAreaModel> findDeskAreas() {
        return findDeskAreas(0);
    }

    /**
     * 保存或者更新具体桌台信息
     */
    public void saveOrUpdateDeskInfo(DeskInfoModel deskInfoModel) {
        // Matches an existing desk by termId and reuses its id, keeping one row per termId.
        if (deskInfoModel == null) {
            return;
        }
        long[] ids = deskInfoModelBox.query().equal(DeskInfoModel_.termId, deskInfoModel.getTermId()).build().findIds();
        if (ids != null && ids.length > 0) {
            deskInfoModel.setTableId(ids[0]);
        }
        deskInfoModelBox.put(deskInfoModel);
    }

    /**
     * 保存或者更新具体桌台信息
     */
    public void saveOrUpdateDeskInfos(List<DeskInfoModel> deskInfoModels) {
        if (deskInfoModels == null || deskInfoModels.size() < 1) {
            return;
        }
        for (DeskInfoModel deskInfoModel : deskInfoModels) {
            saveOrUpdateDeskInfo(deskInfoModel);
        }
    }

    public DeskInfoModel findDeskInfo(String termId) {
        return deskInfoModelBox.query().equal(DeskInfoModel_.termId, termId).build().findFirst();
    }

    public DeskInfoModel findDeskInfoWithOrderNo(long orderNo) {
        return deskInfoModelBox.query().equal(DeskInfoModel_.orderNo, orderNo).build().findFirst();
    }


    /**
     * An areaId of 0 or less counts every desk in the table.
     */
    public long findDeskCount(long areaId) {
        QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
        if (areaId > 0) {
            builder.equal(DeskInfoModel_.areaId, areaId);
        }
        return builder.build().count();
    }


    public List<DeskInfoModel> findDeskInfoList() {
        return findDeskInfoList(-1, 0);
    }

    public List<DeskInfoModel> findDeskInfoList(long areaId, int scenenType) {
        return findDeskInfoList(areaId, scenenType, new String[0]);
    }

    public List<DeskInfoModel> findDeskInfoList(long areaId, int scenenType, String... tableState) {
        return findDeskInfoList(areaId, null, scenenType, tableState);
    }

    public List<DeskInfoModel> findDeskInfoList(long areaId, String notTermId, int scenenType, String... tableState) {
        return findDeskInfoList(areaId, notTermId, "", scenenType, tableState);
    }

    /**
     * areaId：小于等于0时查询全部
     *
     * @param isOrdering 是否下单中
     * @param scenenType 预留，暂时传入0
     */
    public List<DeskInfoModel> findDeskInfoList(long areaId, String notTermId, String isOrdering, int scenenType, String... tableState) {

        return findDeskInfoList(false, areaId, notTermId, isOrdering, scenenType, tableState);
    }

    /**
     * Without isQueryChild, only top-level desks are listed, those whose parentTermId is "" or
     * "0". Each listed state is joined with or(); results are sorted by tableSn. Example: areaId
     * 3, notTermId "A1" and states {"1","2"} give area-3 desks other than A1 in state 1 or 2.
     */
    public List<DeskInfoModel> findDeskInfoList(boolean isQueryChild, long areaId, String notTermId, String isOrdering, int scenenType, String... tableState) {
        QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
        if (!isQueryChild) {
            builder.in(DeskInfoModel_.parentTermId, new String[]{"", "0"});
        }
        if (areaId > 0) {
            builder.equal(DeskInfoModel_.areaId, areaId);
        }
        if (!TextUtils.isEmpty(notTermId)) {
            builder.notEqual(DeskInfoModel_.termId, notTermId);
        }
        if (!TextUtils.isEmpty(isOrdering)) {
            builder.equal(DeskInfoModel_.isOrderLocked, isOrdering);
        }
        if (tableState != null && tableState.length > 0) {
            for (int i = 0; i < tableState.length; i++) {
                String s = tableState[i];
                builder.equal(DeskInfoModel_.tableState, s);
                if (i < tableState.length - 1) {
                    builder.or();
                }
            }
        }
        builder.order(DeskInfoModel_.tableSn);
        List<DeskInfoModel> list = builder.build().find();
        deskInfoModelBox.closeThreadResources();
        return list;
    }

    /**
     * Returns null, not an empty list, for an empty parent id or "0", the values findDeskInfoList
     * treats as top level.
     */
    public List<DeskInfoModel> findDeskChildList(String parentTermId, String... tableState) {
        if (TextUtils.isEmpty(parentTermId) || "0".equals(parentTermId)) {
            return null;
        }
        QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
        builder.equal(DeskInfoModel_.parentTermId, parentTermId);


        if (tableState != null && tableState.length > 0) {
            for (int i = 0; i < tableState.length; i++) {
                String s = tableState[i];
                builder.equal(DeskInfoModel_.tableState, s);
                if (i < tableState.length - 1) {
                    builder.or();
                }
            }
        }
        builder.order(DeskInfoModel_.tableSn);
        List<DeskInfoModel> list = builder.build().find();
        return list;
    }

    public void saveOrUpdatePrintState(PrintStateModel printStateModel) {
        printStateModelBox.put(printStateModel);
    }

    /**
     * Never returns null: with no row it returns a new, unsaved model with state "0", which is
     * only stored if the caller saves it.
     */
    public PrintStateModel findPrintState(long actionId, int type) {
        PrintStateModel printStateModel = printStateModelBox.query().equal(PrintStateModel_.actionId, actionId)
                .equal(PrintStateModel_.type, type).build().findFirst();
        if (printStateModel == null) {

            printStateModel = new PrintStateModel(actionId, type, "0");
        }
        printStateModelBox.closeThreadResources();
        return printStateModel;
    }

    public void deletePrintState(long actionId, int type) {
        printStateModelBox.query().equal(PrintStateModel_.actionId, actionId)
                .equal(PrintStateModel_.type, type).build().remove();
        printStateModelBox.closeThreadResources();

    }

    /**
     * 查询数据库，是否可以打印
     */
    public boolean isCanPrint(long orderId, int type) {
        PrintStateModel printStateModel = findPrintState(orderId, type);
        return PrintStateModel.isCanPrint(printStateModel);
    }

    /**
     * 保存或者更新 打印数据model
     */
    public synchronized void saveOrUpdateDBTicket(DBTicketModel dbTicketModel) {
        // Synchronized on the manager, so calls of this method run one at a time; the id from put
        // is copied back, so saving the same object again updates its row instead of inserting.
        final long id = dbTicketModelBox.put(dbTicketModel);
        dbTicketModel.setId(id);

    }

    public DBTicketModel findDBTicketModel(long id) {
        return dbTicketModelBox.get(id);
    }

    /**
     * Matches a ticket by source app serial and source id; the tableSn argument is compared with
     * fromAppSn.
     */
    public DBTicketModel findDBTicketModel(String tableSn, long actionId) {
        return dbTicketModelBox.query().equal(DBTicketModel_.fromAppSn, tableSn).equal(DBTicketModel_.fromId, actionId).build().findFirst();
    }


    public List<DBTicketModel> findDBTicketList() {
        return dbTicketModelBox.query().orderDesc(DBTicketModel_.id).build().find();
    }


    /**
     * 删除出票记录
     */
    public void deleteDBTicket(DBTicketModel dbTicketModel) {
        dbTicketModelBox.remove(dbTicketModel);
        dbTicketModelBox.closeThreadResources();
    }

    public void deleteDBTicketByActionId(String actionId) {
        dbTicketModelBox.query().equal(DBTicketModel_.actionId, actionId).build().remove();
        dbTicketModelBox.closeThreadResources();
    }


    /**
     * Removes tickets older than TICKET_PRINT_INVALID_TIME, the same half-hour window that the
     * ticket queries read.
     */
    public void deleteDBTicketWithInvalid() {
        long invalidTime = System.currentTimeMillis() - TICKET_PRINT_INVALID_TIME;
        int count = (int) dbTicketModelBox.query().
                less(DBTicketModel_.systemTime, invalidTime).build().remove();
        Log.d("ContentValues", "删除失效的小票张数为：" + count);
        dbTicketModelBox.closeThreadResources();
    }

    public void deleteDBTicket() {
        dbTicketModelBox.removeAll();
    }


    /**
     * 保存或者更新 SpeakStateModel
     * 或者更新播报数据model
     */
    public void saveOrUpdateSpeakModel(SpeakStateModel speakStateModel) {
        speakStateModelBox.put(speakStateModel);
        speakStateModelBox.closeThreadResources();

    }

    /**
     * 查询数据库，是否可以播报
     *
     * @param orderId 订单号
     */
    public boolean isCanSpeak(long orderId, int type) {
        SpeakStateModel speakStateModel = findSpeakState(orderId, type);
        return SpeakStateModel.isCanSpeak(speakStateModel);
    }

    /**
     * Like findPrintState, it returns a new unsaved model with state "0" when no row matches.
     */
    public SpeakStateModel findSpeakState(long actionId, int type) {
        SpeakStateModel printStateModel = speakStateModelBox.query().equal(SpeakStateModel_.actionId, actionId)
                .equal(SpeakStateModel_.type, type).build().findFirst();
        if (printStateModel == null) {

            printStateModel = new SpeakStateModel(actionId, type, "0");
        }
        speakStateModelBox.closeThreadResources();
        return printStateModel;
    }

    /**
     * 存储离线订单版本
     */
    public void saveOrUpdateOfflineOrderVersion(OrderOfflineExtModel model) {
        // Keeps one offline-version row per actionId by reusing the found row id.
        long[] ids = orderOfflineExtModelBox.query().equal(OrderOfflineExtModel_.actionId, model.getActionId()).build().findIds();
        if (ids != null && ids.length > 0) {
            model.setTableId(ids[0]);
        }
        orderOfflineExtModelBox.put(model);
    }

    /**
     * 0 is returned for an empty actionId and for a missing row alike.
     */
    public long offlineOrderVersion(String actionId) {
        if (TextUtils.isEmpty(actionId)) {
            return 0;
        }
        OrderOfflineExtModel model = orderOfflineExtModelBox.query().equal(OrderOfflineExtModel_.actionId, actionId).build().findFirst();
        return model == null ? 0 : model.getOrderVersion();

    }

    /**
     * 存储kds播报数据
     */
    public void saveOrUpdateKDSMsg(List<KDSNoticeModel> kdsNoticeModels) {
        // Replaces all notices only when the new list has items; an empty or null list keeps the
        // old rows, while clearKDSNotice empties them.
        if (kdsNoticeModels == null || kdsNoticeModels.size() < 1) {
            return;
        }
        kdsNoticeModelBox.removeAll();
        kdsNoticeModelBox.put(kdsNoticeModels);
    }

    public void clearKDSNotice() {
        kdsNoticeModelBox.removeAll();
    }

    public KDSNoticeModel getKDSNoticeModel(String tableId) {
        if (TextUtils.isEmpty(tableId)) {
            return null;
        }
        return kdsNoticeModelBox.query().equal(KDSNoticeModel_.tableTalvatiaId, tableId).build().findFirst();
    }

    public void saveOrUpdateKDSNoticeModel(KDSNoticeModel model) {
        try {
            // Keeps one row per tableTalvatiaId. Failures are only printed.
            long id[] = kdsNoticeModelBox.query().equal(KDSNoticeModel_.tableTalvatiaId, model.getTableTalvatiaId()).build().findIds();
            if (id != null && id.length > 0) {
                kdsNoticeModelBox.remove(id);
            }
            kdsNoticeModelBox.put(model);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 查询桌台缓存，依次按订单号、第三方订单号、桌台号匹配
     */
    public TableCacheModel findTableCacheModel(String tableTalvatiaId, long orderNo, String thirdOrderNo) {
        // orderNo is tried only when positive and the other keys only when non-empty; null is
        // returned when all of them miss.
        TableCacheModel tableCacheModel = null;
        if (orderNo > 0) {
            tableCacheModel = tableCacheModelBox.query().equal(TableCacheModel_.orderNo, orderNo).build().findFirst();
        }
        if (tableCacheModel == null && !TextUtils.isEmpty(thirdOrderNo)) {
            tableCacheModel = tableCacheModelBox.query().equal(TableCacheModel_.thirdOrderNo, thirdOrderNo).build().findFirst();
        }
        if (tableCacheModel == null && !TextUtils.isEmpty(tableTalvatiaId)) {
            tableCacheModel = tableCacheModelBox.query().equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId).build().findFirst();
        }
        return tableCacheModel;
    }

    /**
     * 查询会员信息
     */
    public MemberInfoModel findMemberInfo(String openId, long orderNo) {
        // Rows older than 36 hours are pruned before any lookup, even for an empty openId. It then
        // tries openId with the order number, then openId with orderNo 0; with orderNo 0 or less
        // the first query matches any row of that openId. JSON that fails to parse gives null.
        clearOldMemberInfo();
        if (TextUtils.isEmpty(openId)) {
            return null;
        }
        QueryBuilder<DBMemberModel> builder = dbMemberModelBox.query();
        builder.equal(DBMemberModel_.openId, openId);
        if (orderNo > 0) {
            builder.equal(DBMemberModel_.orderNo, orderNo);
        }
        DBMemberModel memberModel = builder.build().findFirst();
        if (memberModel == null) {
            // 未找到订单对应的记录时，取未绑定订单的会员记录
            memberModel = dbMemberModelBox.query().equal(DBMemberModel_.openId, openId)
                    .equal(DBMemberModel_.orderNo, 0).build().findFirst();
        }
        MemberInfoModel memberInfoModel = null;
        if (memberModel != null) {
            try {
                memberInfoModel = ObjectJsonMapper.parseJsonObject(memberModel.getJson(), MemberInfoModel.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return memberInfoModel;
    }

    /**
     * Keeps one row per key by removing rows with the same key first; a null cacheBox, left by a
     * failed init, makes it a no-op.
     */
    public void saveOrUpdateCacheData(@Nullable Cache cache) {
        if (cacheBox == null) {
            return;
        }
        cacheBox.remove(cacheBox.query().equal(Cache_.key, cache.getKey()).build().findIds());
        cacheBox.put(cache);
        cacheBox.closeThreadResources();
    }

    public Cache getCacheData(@Nullable String key) {
        if (cacheBox == null) {
            return null;
        }
        return cacheBox.query().equal(Cache_.key, key).build().findFirst();
    }

    public void clearCacheData() {
        if (cacheBox == null) {
            return;
        }
        cacheBox.removeAll();
    }

    /**
     * 清空36小时之前的会员信息
     */
    public void clearOldMemberInfo() {
        // The cutoff is 36 hours before now in milliseconds, compared with updateTime.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -36);
        long endTime = calendar.getTimeInMillis();
        int count = (int) dbMemberModelBox.query().less(DBMemberModel_.updateTime, endTime).build().remove();
        XLog.d("【会员】清除时间太久的会员信息数量=" + count);
    }

    public void removeCacheData(String key) {
        if (cacheBox == null) {
            return;
        }
        cacheBox.remove(cacheBox.query().equal(Cache_.key, key).build().findIds());
    }

    public void saveOrUpdateAppActionModel(AppActionModel actionModel) {
        appActionModelBox.put(actionModel);
    }

    /**
     * 通过查询订单后 清除桌台缓存列表的订单数据
     */
    public void deleteTableCacheByOrderNo(long orderNo) {
        if (orderNo > 0) {
            tableCacheModelBox.query().equal(TableCacheModel_.orderNo, orderNo).build().remove();
        }
    }

    /**
     * Removes only rows of the same table and cart kind, so a cart cache and a non-cart cache can
     * coexist for one table.
     */
    public void deleteTableCacheByTableId(String tableTalvatiaId, boolean isShopCart) {
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            return;
        }
        tableCacheModelBox.query().equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId).equal(TableCacheModel_.isHeavy, isShopCart).build().remove();
    }

    /**
     * 存储会员信息
     */
    public void saveOrUpdateMemberModel(DBMemberModel model) {
        // Removes every row of this openId, whatever its order number, before the put, so one
        // member row remains per openId.
        XLog.d("【会员】更新：openId=" + model.getOpenId());
        dbMemberModelBox.query().equal(DBMemberModel_.openId, model.getOpenId()).build().remove();
        dbMemberModelBox.put(model);
    }

    /**
     * 存储桌台购物车列表
     */
    public void saveOrUpdateTableCacheModel(TableCacheModel tableCacheModel) {
        // Before saving, drops the row of the same table and cart kind and any row with the same
        // positive orderNo, so neither key ends up with two rows.
        if (tableCacheModel == null) {
            return;
        }
        deleteTableCacheByTableId(tableCacheModel.getTableTalvatiaId(), tableCacheModel.isHeavy());
        deleteTableCacheByOrderNo(tableCacheModel.getOrderNo());
        tableCacheModelBox.put(tableCacheModel);
    }

    /**
     * 删除会员信息
     */
    public void deleteMemberInfo(String openId) {
        XLog.d("【会员】删除：openId=" + openId);
        dbMemberModelBox.query().equal(DBMemberModel_.openId, openId).
                build().remove();

    }

    public void deleteMemberInfo(String openId, long orderNo) {
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        // Removes member rows matching both openId and orderNo.
        dbMemberModelBox.query().equal(DBMemberModel_.openId, openId).equal(DBMemberModel_.orderNo, orderNo).
                build().remove();
    }

    /**
     * Full replace: the table is emptied first, so null or an empty list clears it.
     */
    public void saveOrUpdateGasTermList(List<GasTermModel> gasTermModels){
        gasTermModelBox.removeAll();
        if (gasTermModels == null|| gasTermModels.size() < 1){
            return;
        }
        gasTermModelBox.put(gasTermModels);
    }
    /**
     * Rebuilt together with the two fields below by refreshSpecData; the sold-out list holds only
     * details whose isSellOut holds.
     */
    private List<ShopSpecModel>shopSpecList = new LinkedList<>();
    private List<ShopSpecItemModel>selloutSpecList = new LinkedList<>();

    /**
     * Maps each spec detail's detailTempId to its item; getSpecItem reads it.
     */
    private HashMap<Long,ShopSpecItemModel>shopSpecItemMap=new HashMap<>();
    private HashMap<Long,ProductPromotionModel>promotionModelHashMap = new HashMap<>();

    public ShopSpecItemModel getSpecItem(long id){
        return shopSpecItemMap.get(id);
    }
    /**
     * Clears and refills the three spec caches from the store in sort order; a detail id seen
     * twice keeps the last item in the map, while the sold-out list keeps both.
     */
    public void refreshSpecData(){
        shopSpecList.clear();
        selloutSpecList.clear();
        shopSpecItemMap.clear();
        shopSpecList.addAll(findShopSpecs());
        for ( ShopSpecModel shopSpecModel:shopSpecList){
            List<ShopSpecItemModel> shopSpecItemModels = shopSpecModel.getDetailList();
            for (ShopSpecItemModel shopSpecItemModel:shopSpecItemModels){
                shopSpecItemMap.put(shopSpecItemModel.getDetailTempId(),shopSpecItemModel);
                if (shopSpecItemModel.isSellOut()){
                    selloutSpecList.add(shopSpecItemModel);
                }
            }

        }
    }
    public void saveLanguageInfo(LanguageInfoModel languageInfoModel){
        List<LanguageInfoModel>languageInfoModels = new ArrayList<>();
        languageInfoModels.add(languageInfoModel);
        saveLanguageInfos(languageInfoModels);

    }

    /**
     * For each item, rows with the same type and relateId are removed first, so a save replaces a
     * translation rather than adding a second one. The flag is raised even when the items only
     * replace old rows.
     */
    public void saveLanguageInfos(List<LanguageInfoModel>languageInfoModels){
        if (languageInfoModels ==null || languageInfoModels.isEmpty()){
            return;
        }
        for (LanguageInfoModel infoModel : languageInfoModels) {
            languageInfoModelBox.query().equal(LanguageInfoModel_.type, infoModel.getType())
                    .equal(LanguageInfoModel_.relateId, infoModel.getRelateId()).build().remove();


        }
        SettingConst.hasProductLanguageConfig = true;
        languageInfoModelBox.put(languageInfoModels);

    }
    public LanguageInfoModel getLanguageInfo(int type,long relateId){
        return getLanguageInfo(type,relateId,-1);
    }

    /**
     * Returns null unless language switching and product language config are both on. Hits are
     * cached under "type,relateId,relateParentId", for example "2,55,-1"; misses are not cached,
     * so an absent row is queried each time. relateParentId is part of the key but not of the
     * query.
     */
    public LanguageInfoModel getLanguageInfo(int type,long relateId,long relateParentId){
        if (!SettingConst.isChangeLanguage || !SettingConst.hasProductLanguageConfig){
            return null;
        }

        String key = type + "," + relateId + "," + relateParentId;
        if (languageInfoModelCache.containsKey(key)) {
            return languageInfoModelCache.get(key);
        }

        LanguageInfoModel languageInfoModel = languageInfoModelBox.query().equal(LanguageInfoModel_.type, type)
                .equal(LanguageInfoModel_.relateId, relateId)
                .build()
                .findFirst();
        if(languageInfoModel!=null){
            languageInfoModelCache.put(key, languageInfoModel);
        }
        return languageInfoModel;
    }

    /**
     * Refills the same set instance, persists it as a JSON list under "group_whitelist_ids" (an
     * empty string when empty) and recomputes whiteTypeGoodsList.
     */
    public void setWhiteLevelTypeIds(HashSet whiteLevelTypeIds) {
        if (this.whiteLevelTypeIds == null) {
            this.whiteLevelTypeIds = new HashSet<>();
        } else {
            this.whiteLevelTypeIds.clear();
        }
        if (whiteLevelTypeIds != null && !whiteLevelTypeIds.isEmpty()) {
            this.whiteLevelTypeIds.addAll(whiteLevelTypeIds);
            DBSharedUtil.put("group_whitelist_ids", ObjectJsonMapper.toJson(new ArrayList<>(this.whiteLevelTypeIds)));
        } else {
            DBSharedUtil.put("group_whitelist_ids", "");
        }
        findWhiteTypeGoods();
    }

    /**
     * Restores the set from the saved JSON. An empty or missing value leaves the set empty without
     * recomputing whiteTypeGoodsList; a parse error is printed and ignored.
     */
    public void loadWhiteLevelTypeIds() {
        whiteLevelTypeIds.clear();
        String idsJson = DBSharedUtil.get("group_whitelist_ids", "");
        if (!TextUtils.isEmpty(idsJson)) {
            try {
                List typeIds = ObjectJsonMapper.parseJsonList(idsJson, new TypeToken<List<Long>>() {});
                if (typeIds != null && !typeIds.isEmpty()) {
                    whiteLevelTypeIds.addAll(typeIds);
                }
                findWhiteTypeGoods();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public HashSet<Long> getWhiteLevelTypeIds() {
        return whiteLevelTypeIds;
    }

    /**
     * Returns a fresh boxed copy, or an empty list when no array has been computed.
     */
    public List<Long> getWhiteTypeGoodsList() {
        List<Long> data = new ArrayList<>();
        if (whiteTypeGoodsList != null) {
            for (long id : whiteTypeGoodsList) {
                data.add(id);
            }
        }
        return data;
    }

    public void clearCache() {
    }

    private String cashierId = null;
    private BoxStore boxStore;
    private Box<OrderModel> orderModelBox;
    private Box<OrderPrintModel> orderPrintModelBox;
    private Box<PrintStateModel> printStateModelBox;
    private Box<SpeakStateModel> speakStateModelBox;
    private Box<ProductModel> productModelBox;
    private Box<ProductSpecModel> productSpecModelBox;
    private Box<ProductTypeModel> productTypeModelBox;
    private Box<DBOrderModel> dbOrderModelBox;
    private Box<ErrorOrderInfoModel> errorOrderInfoModelBox;
    private Box<LanguageInfoModel> languageInfoModelBox;
    private Box<TypeBindProductModel> typeBindProductModelBox;
    private Box<ProductPromotionModel> productPromotionModelBox;
    private Box<ProductExpireModel> productExpireModelBox;
    private Box<KDSNoticeModel> kdsNoticeModelBox;
    private Box<ShopSpecModel> shopSpecModelBox;
    private Box<DeskAreaModel> deskAreaModelBox;
    private Box<DeskInfoModel> deskInfoModelBox;
    private Box<TableCacheModel> tableCacheModelBox;
    private Box<DBTicketModel> dbTicketModelBox;
    //订单离线订单更新id
    private Box<OrderOfflineExtModel> orderOfflineExtModelBox;
    //Box会员信息
    private Box<DBMemberModel> dbMemberModelBox;
    private Box<TableCustomerModel> tableCustomerModelBox;
    private Box<OrderMultiPayTypeModel> orderMultiPayTypeModelBox;
    private Box<Cache> cacheBox;
    private Box<GasTermModel> gasTermModelBox;
    private Box<AppActionModel> appActionModelBox;
    private Box<ProductListTypeModel> productListTypeModelBox;


    /**
     * Full replace of the per-group count rows read by findNewProductCount; the list must be
     * non-null because its size is logged first.
     */
    public void saveOrUpdateProductTypeListModels(List<ProductListTypeModel> list) {
        XLog.d("储存商品分组数量数据 ProductListTypeModel.size=" + list.size());
        productListTypeModelBox.removeAll();
        productListTypeModelBox.put(list);

    }

    /**
     * Each LongSparseArray value is one family: its first entry is the parent when it is not a
     * subtype, and in families of more than one entry the subtypes are collected, those with local
     * products first. Example: [P, A with 0, B with 3] yields children [B, A] and P marked as
     * having subtypes with products. The whole table is emptied first.
     */
    public void saveOrUpdateProductTypes(LongSparseArray<List<ProductTypeModel>> productTypes, LongSparseArray<Integer> productNmWithTypeIdMap) {
        if (productTypes == null) {
            return;
        }
        List<ProductTypeModel> childs;
        productTypeModelBox.removeAll();
        for (int i = 0; i < productTypes.size(); i++) {
            List<ProductTypeModel> typeModels = productTypes.valueAt(i);

            ProductTypeModel parentModel = null;

            //组装 大分类 子品类 和 子品类 里面的类 用来 群组 展示
            if (typeModels.size() > 1) {
                childs = new ArrayList<>();
            } else {
                childs = null;
            }
            boolean isExitProduct;
            isExitProduct = false;
            for (int j = 0; j < typeModels.size(); j++) {
                ProductTypeModel typeModel = typeModels.get(j);

                if (j == 0 && !typeModel.isSubType()) {
                    //是否为主身份
                    parentModel = typeModel;
                }

                typeModel.setHasSubTypesWithProducts(false);
                int productAmount = 0;
                // indexOfKey guards the lookup so a missing type id counts as 0 instead of a null
                // Integer being unboxed.
                if (productNmWithTypeIdMap != null && productNmWithTypeIdMap.indexOfKey(typeModel.getTypeId()) > -1) {
                    productAmount = productNmWithTypeIdMap.get(typeModel.getTypeId());

                }
                typeModel.setLocalProducCount(productAmount);

                if (childs != null && typeModel.isSubType()) {//判断 是否为子品类
                    if (productAmount > 0) {
                        childs.add(0, typeModel);
                        isExitProduct = true;
                    } else {
                        childs.add(typeModel);
                    }

                }
            }
            // The family is saved first so each row has an id; attach then binds the parent to
            // this box before its subTypeList is filled and saved with a second put.
            productTypeModelBox.put(typeModels);
            if (parentModel != null && childs != null && !childs.isEmpty()) { //组装子品类群组信息
                productTypeModelBox.attach(parentModel);
                parentModel.setHasSubTypesWithProducts(isExitProduct);
                parentModel.getSubTypeList().addAll(childs);
                productTypeModelBox.put(parentModel);
            }


        }


    }

    /**
     * 查询品类
     */
    public ProductTypeModel findProductType(long type) {
        // Reads by primary key; ids below 1 return null.
        if (type < 1) {
            return null;
        }
        ProductTypeModel product = productTypeModelBox.get(type);

        productTypeModelBox.closeThreadResources();
        return product;
    }

    public void saveOrUpdateErrorOrderInfo(ErrorOrderInfoModel errorOrderInfoModel) {

        try {
            errorOrderInfoModelBox.put(errorOrderInfoModel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        errorOrderInfoModelBox.closeThreadResources();
    }

    /**
     * 查询失败订单消息
     */
    public List<ErrorOrderInfoModel> getErrorOrderInfoList() {
        return errorOrderInfoModelBox.query().build().find();
    }


    /**
     * Removes every error row with this actionId; failures are only logged.
     */
    public void deleteErrorInfoById(String actionId) {
        try {
            int count2 = (int) errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.actionId, actionId).build().remove();
            XLog.d("deleteErrorInfoById 删除 " + actionId + " 处理条数：" + count2);
        } catch (Exception ex) {
            XLog.d("deleteErrorInfoById 异常", ex);
        }

    }


    /**
     * 查询品类
     */
    public List<ProductTypeModel> findProductTypes() {
        return findProductTypesBySearchText("", false);
    }

    /**
     * 按名称过滤品类
     *
     * @param sortByProductCount 是否按商品数量排序
     */
    public List<ProductTypeModel> findProductTypesBySearchText(String seachText, boolean sortByProductCount) {
        return findProductTypes(0, seachText, false, sortByProductCount);
    }


    /**
     * Lists on-sale, non-temp, non-gas children of a parent sorted by goodsSn, parsed and with
     * specs; updateParentProductSellStockCount sums their stock.
     */
    public List<ProductModel> findChildProducts(long parentId) {
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> productModelQueryBuilder = productModelBox.query();
        productModelQueryBuilder.equal(isCustomer() ? ProductModel_.appletSellState : ProductModel_.sellState, "01")
                .equal(ProductModel_.parentGoodsId, parentId).equal(ProductModel_.tempGoods, "0");
        productQueryGas(productModelQueryBuilder, false);
        List<ProductModel> products = productModelQueryBuilder.order(ProductModel_.goodsSn).build().find();
        for (ProductModel p : products) {
            List<ProductSpecModel> list = findProductSpecs(p.getGoodsId());
            p.parseWithJSON();
            p.setSpecList(list);
        }
        return products;
    }

    /**
     * 查询一级品类
     *
     * @param scenenType         产品类型
     * @param useProductCount    是否统计商品个数
     * @param sortByProductCount 是否按本地商品数量排序
     */
    public List<ProductTypeModel> findProductTypes(int scenenType, String seachText, boolean useProductCount, boolean sortByProductCount) {

        // Returns only visible top-level types (pid 0), optionally filtered by name and ordered by
        // sort or by localProducCount descending. With useProductCount each type gets a count from
        // findProductCount in scenenType, one query per type.
        QueryBuilder<ProductTypeModel> builder = productTypeModelBox.query();
        builder.equal(ProductTypeModel_.tPadState, "01").equal(ProductTypeModel_.pid, 0);
        if (!TextUtils.isEmpty(seachText)) {
            builder.contains(ProductTypeModel_.typeName, seachText);
        }
        List<ProductTypeModel> data;
        if (!sortByProductCount) {
            data = builder.order(ProductTypeModel_.sort).build().find();
        } else {
            data = builder.orderDesc(ProductTypeModel_.localProducCount).build().find();
        }


        if (useProductCount && data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ProductTypeModel temp = data.get(i);
                temp.setProductCount(findProductCount(temp.getTypeId(), scenenType));
            }
        }
        productTypeModelBox.closeThreadResources();
        return data;
    }

    /**
     * 查询项目必点分组id集合
     */
    public List<String> findMustGroupIds() {
        // Collects visible types with actonCode "01", each id as a decimal string.
        List<String> ids = new ArrayList<>();
        QueryBuilder<ProductTypeModel> productTypeModelQueryBuilder = productTypeModelBox.query();
        productTypeModelQueryBuilder.equal(ProductTypeModel_.actonCode, "01").
                equal(ProductTypeModel_.tPadState, "01");
        List<ProductTypeModel> productTypeModels = productTypeModelQueryBuilder.build().find();
        if (productTypeModels.isEmpty()) {
            return ids;
        }
        for (ProductTypeModel productTypeModel : productTypeModels) {
            ids.add(productTypeModel.getTypeId() + "");
        }
        return ids;
    }

    /**
     * Goods whose every group is hidden; null when no group is hidden or no binding exists.
     * applyFindProductsBaseQuery excludes them.
     */
    private long[] hideGoodsList;

    /**
     * Rebuilds hideGoodsList from the groups with tPadState "00" by passing their ids to
     * findProductByType.
     */
    private void findHideGoodsType() {
        long currentTime = System.currentTimeMillis();
        QueryBuilder<ProductTypeModel> builder = productTypeModelBox.query();
        builder.equal(ProductTypeModel_.tPadState, "00");
        List<ProductTypeModel> data = builder.build().find();
        if (!data.isEmpty()) {
            long[] typeIds = new long[data.size()];
            for (int i = 0; i < data.size(); i++) {
                typeIds[i] = data.get(i).getTypeId();
            }
            findProductByType(typeIds);
        } else {
            hideGoodsList = null;
        }
        XLog.d("findHideGoodsType: " + (System.currentTimeMillis() - currentTime));
    }

    /**
     * 找出所属分组全部为隐藏分组的商品
     */
    private void findProductByType(long[] typeId) {
        // A product is hidden only if all its groups are in the hidden set; one visible group
        // keeps it shown. Example: hidden {3}, product in {3, 8} stays shown, product in {3} is
        // hidden. Products with no type array stay shown, and a product bound twice is added once
        // through the set.
        List<Long> typeIdList = ArrayUtils.arrayToList(typeId);
        QueryBuilder<TypeBindProductModel> tempQueryBuilder = typeBindProductModelBox.query();
        tempQueryBuilder.in(TypeBindProductModel_.typeId, typeId);
        List<TypeBindProductModel> typeBindProductModels = tempQueryBuilder.build().find();
        if (!typeBindProductModels.isEmpty()) {
            Set<Long> goodsIdSet = new HashSet<>();
            hideGoodsList = new long[typeBindProductModels.size()];
            for (int i = 0; i < typeBindProductModels.size(); i++) {
                long productId = typeBindProductModels.get(i).getProductId();
                ProductModel product = findProduct(productId);
                if (product != null) {
                    long[] productTypes = product.getTypeIdArray();
                    if (productTypes != null && productTypes.length > 0) {
                        boolean isExsit = true;
                        for (long typeId1 : productTypes) {
                            if (typeIdList.contains(typeId1)) {
                                continue;
                            } else {
                                isExsit = false;
                                break;
                            }
                        }

                        if (isExsit) {
                            goodsIdSet.add(productId);
                        }
                    }
                }

            }
            hideGoodsList = ArrayUtils.setToArray(goodsIdSet);

        } else {
            hideGoodsList = null;
        }


        typeBindProductModelBox.closeThreadResources();


    }

    /**
     * Goods whose every group is a hidden buffet group; excluded only when no level product is
     * selected.
     */
    private long[] hideBuffetGoodsList;

    /**
     * 查询隐藏的自助餐品类和ID,是否需要隐藏
     */
    private void findHideBuffetGoods() {
        // Hidden buffet groups are visible groups with isShowBuffet "00", compared
        // case-insensitively; a positive relateTypeId is added to the same set. A product is
        // hidden only when all its groups are in that set, as in findProductByType.
        long beginTime = System.currentTimeMillis();

        QueryBuilder<ProductTypeModel> builder = productTypeModelBox.query();
        builder.equal(ProductTypeModel_.tPadState, "01")
                .equal(ProductTypeModel_.isShowBuffet, "00", stringOrder);
        List<ProductTypeModel> data = builder.build().find();
        if (data.isEmpty()) {
            hideBuffetGoodsList = null;
            XLog.d("findHideBuffetGoods: no hidden buffet types");
            return;
        }
        Set<Long> hideTypeIdSet = new LinkedHashSet<>();

        for (ProductTypeModel m : data) {
            hideTypeIdSet.add(m.getTypeId());
            if (m.getRelateTypeId() > 0) { // 扫码点餐工程的自助餐品类，它的关联还是品类
                hideTypeIdSet.add(m.getRelateTypeId());
            }
        }
        // 隐藏自助餐品类下关联的商品不显示
        long[] hideBuffetTypeIdArr = ArrayUtils.setToArray(hideTypeIdSet);
        QueryBuilder<TypeBindProductModel> tempQueryBuilder = typeBindProductModelBox.query();
        tempQueryBuilder.in(TypeBindProductModel_.typeId, hideBuffetTypeIdArr);
        List<TypeBindProductModel> typeBindProductModels = tempQueryBuilder.build().find();
        if (!typeBindProductModels.isEmpty()) {
            Set<Long> goodsIdSet = new HashSet<>();
            for (int i = 0; i < typeBindProductModels.size(); i++) {
                long productId = typeBindProductModels.get(i).getProductId();
                ProductModel product = findProduct(productId);
                if (product != null) {
                    long[] productTypes = product.getTypeIdArray();
                    if (productTypes != null && productTypes.length > 0) {
                        boolean isExist = true;
                        for (long typeId1 : productTypes) {
                            if (hideTypeIdSet.contains(typeId1)) {
                                continue;
                            } else {
                                isExist = false;
                                break;
                            }
                        }

                        if (isExist) {
                            goodsIdSet.add(productId);
                        }
                    }
                }

            }
            hideBuffetGoodsList = ArrayUtils.setToArray(goodsIdSet);// 需要在本地隐藏的商品ID集合
        } else {
            hideBuffetGoodsList = null;
        }

        typeBindProductModelBox.closeThreadResources();
        XLog.d("findHideBuffetGoods: size=" + (hideBuffetGoodsList == null ? 0 : hideBuffetGoodsList.length)
                + " 耗时=" + (System.currentTimeMillis() - beginTime));
    }

    /**
     * Goods whose groups all lie in the whitelist; excluded from lists when levelProductId is 0.
     */
    private long[] whiteTypeGoodsList;
    /**
     * Group ids from setWhiteLevelTypeIds or the saved preference; the same instance is kept and
     * refilled.
     */
    private HashSet<Long> whiteLevelTypeIds = new HashSet<>();
    /**
     * 计算白名单里面的分类id 中对应的商品id集合
     */
    private void findWhiteTypeGoods(){
        // Same all-groups rule as the hidden-goods scans, applied to the whitelist; an empty
        // whitelist sets the array to null.
        if (whiteLevelTypeIds == null || whiteLevelTypeIds.isEmpty()) {
            whiteTypeGoodsList = null;
            return;
        }
        long[] typeId = new long[whiteLevelTypeIds.size()];

        Iterator<Long> it = whiteLevelTypeIds.iterator();

        int i=0;
        while (it.hasNext()) {
            typeId[i++] = it.next();
        }

        List<Long> typeIdList = ArrayUtils.arrayToList(typeId);
        QueryBuilder<TypeBindProductModel> tempQueryBuilder = typeBindProductModelBox.query();
        tempQueryBuilder.in(TypeBindProductModel_.typeId, typeId);
        List<TypeBindProductModel> typeBindProductModels = tempQueryBuilder.build().find();
        if (!typeBindProductModels.isEmpty()) {
            Set<Long> goodsIdSet = new HashSet<>();
            for (int i2 = 0; i2 < typeBindProductModels.size(); i2++) {
                long productId = typeBindProductModels.get(i2).getProductId();
                ProductModel product = findProduct(productId);
                if (product != null) {
                    long[] productTypes = product.getTypeIdArray();
                    if (productTypes != null && productTypes.length > 0) {
                        boolean isExist = true;
                        for (long typeId1 : productTypes) {
                            if (typeIdList.contains(typeId1)) {
                                continue;
                            } else {
                                isExist = false;
                                break;
                            }
                        }

                        if (isExist) {
                            goodsIdSet.add(productId);
                        }
                    }
                }
            }
            whiteTypeGoodsList = ArrayUtils.setToArray(goodsIdSet);// 需要在本地隐藏的商品ID集合
        } else {
            whiteTypeGoodsList = null;
        }
        typeBindProductModelBox.closeThreadResources();
        XLog.d("findWhiteTypeGoods: whiteTypeGoodsList.size=" + (whiteTypeGoodsList == null ? 0 : whiteTypeGoodsList.length));
    }

    /**
     * Keeps one pending order per tableTermId; an empty tableTermId removes nothing before the
     * put.
     */
    public void saveOrUpdatePendingOrder(DBOrderModel dbOrderModel) {
        removePendingOrder(dbOrderModel.getTableTermId());
        dbOrderModelBox.put(dbOrderModel);
    }

    public List<DBOrderModel> getPendingOrderList() {
        return dbOrderModelBox.query().build().find();
    }


    /**
     * 删除挂单
     */
    public void removePendingOrder(String tableTermId) {
        if (!TextUtils.isEmpty(tableTermId))
            dbOrderModelBox.query().equal(DBOrderModel_.tableTermId, tableTermId).build().remove();
    }

    /**
     * 获取某个桌号挂单对象
     */
    public DBOrderModel getPendingOrderModel(String tableTermId) {
        if (!TextUtils.isEmpty(tableTermId)) {
            return dbOrderModelBox.query().equal(DBOrderModel_.tableTermId, tableTermId).build().findFirst();
        } else {
            return null;
        }
    }

    /**
     * 删除挂单
     */
    public void removePendingOrder(long tableId) {
        // Removes by primary key, unlike the tableTermId form.
        dbOrderModelBox.remove(tableId);
        dbOrderModelBox.closeThreadResources();
    }

    /**
     * 查询品类
     */
    public List<ProductTypeModel> findProductTypesWithSceneType(int ptype, long parentId) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = ptype;

        return findProductTypesWithSceneType(parentId, params);
    }
    public synchronized List<ProductTypeModel> findProductTypesWithSceneType(long parentId, ProductQueryParams params) {
        return findProductTypesWithSceneType(parentId, false, params);
    }
    /**
     * 查询有商品的品类，子品类挂到父品类下
     */
    public synchronized List<ProductTypeModel> findProductTypesWithSceneType(long parentId, boolean querySubType, ProductQueryParams params) {
        // Groups visible types under their parents and keeps only types with a positive count.
        // Counts come from findProductCount when a screen filter other than ALL_PRODUCT is set,
        // otherwise from the stored per-scene counts. Children are attached only to parents in the
        // result list, so a child whose parent has a zero count is dropped. productCount is kept
        // only with querySubType and is set to 0 otherwise.
        QueryBuilder<ProductTypeModel> builder = productTypeModelBox.query();
        builder.equal(ProductTypeModel_.tPadState, "01");
        if (params.levelProductId ==0){
            builder.notEqual(ProductTypeModel_.isShowBuffet, "00", stringOrder);
        }
        List<ProductTypeModel> data = builder.order(ProductTypeModel_.sort).build().find();

        List<ProductTypeModel> lists=new ArrayList<>();

        if (data.isEmpty()) {
            return lists;
        }


        HashMap<Long, List<ProductTypeModel>> sunList=new HashMap<>();

        int ptype=params.sceneType;

        boolean needCheckData = (params.screenProduct != null && params.screenProduct != DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);

        for (ProductTypeModel model:data){
            // Whitelisted groups are skipped only when no level product is selected.
            if (whiteLevelTypeIds != null&& whiteLevelTypeIds.contains(model.getTypeId())&&params.levelProductId ==0) {
               continue;
            }
            long count = 0;
            if (needCheckData) {
                count = findProductCount(model.getTypeId(), params);
            } else {
                count = findNewProductCount(model.getTypeId(), ptype, null);
            }
            if (querySubType) {
                model.setProductCount(count);
            } else {
                model.setProductCount(0);
            }
            if (count>0){
                long pid=model.getPid();
                if (pid>0){
                    List<ProductTypeModel> models = sunList.get(pid);
                    if (models==null){
                        models=new ArrayList<>();
                        sunList.put(pid, models);
                    }

                    model.loadLanguageToMainField(LanguageInfoModel.LanguageType.getSystemLanguageType());
                    models.add(model);

                }else {
                    lists.add(model);
                }
            }

        }

        for (ProductTypeModel model:lists){
            List<ProductTypeModel> models = sunList.get(model.getTypeId());
            if (models!=null&&!models.isEmpty()){
                model.setSubTypeList(models);
            }
            model.loadLanguageToMainField(LanguageInfoModel.LanguageType.getSystemLanguageType());

        }

        return lists;
    }


    /**
     * 查询分组在某场景下的商品个数
     *
     * @param goodsIds 不为空时，分组需包含其中任一商品
     */
    private long findNewProductCount(long typeId, int ptype, Set<Long> goodsIds) {
        // Reads the per-scene count stored for the group, keyed by the scene number as text: scene
        // 1 reads key "1". A missing group, a missing key, or a goodsIds set sharing no id with
        // the group gives 0.
        if (typeId <= 0) {
            return 0L;
        }
        ProductListTypeModel model = productListTypeModelBox.get(typeId);
        if (model == null) {
            return 0L;
        }
        if (goodsIds != null && !goodsIds.isEmpty()) {
            Iterator<Long> it = goodsIds.iterator();
            boolean isExsit = false;
            while (it.hasNext()) {
                long icon = it.next();
                if (model.getGoodsIdList().contains(icon)) {
                    isExsit = true;
                    break;
                }

            }
            if (!isExsit) {
                return 0L;
            }
        }

        Integer tempCount = model.getSceneTypeProductCountMap().get(ptype + "");
        if (tempCount == null) {
            return 0;
        }
        return tempCount;
    }


    /**
     * 通过商品信息 查询 品类信息
     */
    public List<ProductTypeModel> findProductTypesWithGoods(Long goodsid) {
        // Uses the product's typeId array to fetch its groups; an unknown product gives an empty
        // list, never null.
        ProductModel productModel = findProductSimple(goodsid);
        List<ProductTypeModel> productTypeModels = null;
        if (productModel != null && productModel.getTypeIdArray() != null) {
            long[] typeIds = productModel.getTypeIdArray();
            QueryBuilder<ProductTypeModel> productTypeModelQueryBuilder = productTypeModelBox.query();
            productTypeModels = productTypeModelQueryBuilder.in(ProductTypeModel_.typeId, typeIds).build().find();
        }
        if (productTypeModels == null) {
            productTypeModels = new ArrayList<>();
        }
        productTypeModelBox.closeThreadResources();
        return productTypeModels;
    }

    /**
     * Set by the public init; while null, isCustomer treats the mode as non-customer.
     */
    private padModelCallback callback;

    /**
     * Writes only the product row and then refreshes or evicts the parent stock cache entry; specs
     * and bindings are left unchanged.
     */
    public void saveOrUpdateSimpleProduct(ProductModel productModel) {
        productModelBox.put(productModel);
        tryUpdateParentProductSellStockCount(productModel);
    }

    /**
     * Writes the product, then replaces its spec rows and type bindings with those carried on the
     * model.
     */
    public void saveOrUpdateProduct(ProductModel productModel) {
        productModelBox.put(productModel);
        deleteProductSpecByProductId(productModel.getId());
        deleteTypeBindProductByProductId(productModel.getId());
        if (productModel.getTypeIdArray() != null) {
            List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
            for (int i = 0; i < productModel.getTypeIdArray().length; i++) {
                typeBindProductModels.add(new TypeBindProductModel(productModel.getGoodsId(), productModel.getTypeIdArray()[i]));
            }
            typeBindProductModelBox.put(typeBindProductModels);
        }
        if (productModel.getSpecList() != null && productModel.getSpecList().size() > 0) {
            saveOrUpdateProductSpecs(productModel.getSpecList());
        }
        productModelBox.closeThreadResources();

    }

    public void saveOrUpdateProduct(List<ProductModel> list) {
        saveOrUpdateProduct(list, true);
    }

    /**
     * Replaces the specs of each product, and its bindings when it carries a type array; a product
     * without one keeps its old bindings. The product rows are written in one batch at the end,
     * after the per-product hook.
     */
    public void saveOrUpdateProduct(List<ProductModel> list, boolean isCheck) {
        if (list == null) {
            return;
        }

        //信息提取
        for (ProductModel p : list) {
            deleteProductSpecByProductId(p.getId());
            if (p.getTypeIdArray() != null) {
                deleteTypeBindProductByProductId(p.getId());
                List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
                for (int i = 0; i < p.getTypeIdArray().length; i++) {
                    typeBindProductModels.add(new TypeBindProductModel(p.getGoodsId(), p.getTypeIdArray()[i]));
                }
                typeBindProductModelBox.put(typeBindProductModels);
            }
            if (p.getSpecList() != null && !p.getSpecList().isEmpty()) {
                saveOrUpdateProductSpecs(p.getSpecList());
            }


        }
        for (ProductModel p : list) {
            tryUpdateProductOrderSceneShowCount(p);

        }

        productModelBox.put(list);
        typeBindProductModelBox.closeThreadResources();
        productModelBox.closeThreadResources();

    }


    public void tryUpdateProductOrderSceneShowCount(ProductModel productModel) {
    }


    /**
     * needGas keeps only specialGoodsType "01"; otherwise those rows are excluded.
     */
    private QueryBuilder<ProductModel> productQueryGas(QueryBuilder<ProductModel> builder, boolean needGas) {
        if (needGas) {
            builder.equal(ProductModel_.specialGoodsType, "01");
        } else {
            builder.notEqual(ProductModel_.specialGoodsType, "01");
        }

        return builder;
    }

    /**
     * Returns every product row id, boxed into a new list.
     */
    public List<Long> getAllProductIds() {
        long[] ids = productModelBox.query().build().findIds();
        List<Long> idsList = new ArrayList<>(ids.length);

        for (int i = 0; i < ids.length; i++) {
            idsList.add(ids[i]);
        }
        productModelBox.closeThreadResources();
        return idsList;
    }

    public void deleteTypeBindProductByProductId(long productId) {

        QueryBuilder<TypeBindProductModel> tempQueryBuilder = typeBindProductModelBox.query();
        tempQueryBuilder.equal(TypeBindProductModel_.productId, productId).build().remove();
        typeBindProductModelBox.closeThreadResources();
    }

    /**
     * 获取产品绑定品类信息
     */
    public List<TypeBindProductModel> getBindProductTypeByProductId(long productId) {
        QueryBuilder<TypeBindProductModel> builder = typeBindProductModelBox.query();
        return builder.equal(TypeBindProductModel_.productId, productId).build().find();
    }

    /**
     * 获取产品绑定一个品类信息
     */
    public TypeBindProductModel getOneBindProductTypeByProductId(long productId) {
        QueryBuilder<TypeBindProductModel> builder = typeBindProductModelBox.query();
        return builder.equal(TypeBindProductModel_.productId, productId).build().findFirst();
    }

    /**
     * Replaces the product's bindings; a null or empty list leaves it with none.
     */
    public void updateBindProductTypeProductId(long productId, List<Long> typeIds) {
        deleteTypeBindProductByProductId(productId);
        List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
        if (typeIds != null) {
            for (int i = 0; i < typeIds.size(); i++) {
                typeBindProductModels.add(new TypeBindProductModel(productId, typeIds.get(i)));
            }
        }

        if (!typeBindProductModels.isEmpty()) {
            typeBindProductModelBox.put(typeBindProductModels);
        }

    }

    /**
     * The most recently updated product, or null for an empty table.
     */
    public ProductModel getNewProduct() {
        QueryBuilder<ProductModel> builder = productModelBox.query();
        return builder.orderDesc(ProductModel_.updateTime).build().findFirst();
    }


    public List<ProductModel> getProductWithBarcode(String bardCode, int sceneType) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        return getProductWithBarcode(bardCode, sceneType, null);
    }

    public List<ProductModel> getProductWithBarcode(String bardCode, int sceneType, Map<Long, Double> productMount) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        params.productCountMap = productMount;
        return getProductWithBarcode(bardCode,params);
    }

    /**
     * Exact barcode match with supplier, BOOK-map and scene filters; no sell-state, hidden or temp
     * filter is added. It writes the barcode into params.seachText, changing the caller's params.
     * Rows are parsed and given specs and, in the BOOK case, their temporary stock.
     */
    public List<ProductModel> getProductWithBarcode(String bardCode, ProductQueryParams params){

        QueryBuilder<ProductModel> productbuilder = productModelBox.query();
        productbuilder.equal(ProductModel_.barCode, bardCode);
        params.seachText = bardCode;
        boolean isSupplier = !TextUtils.isEmpty(params.supplier) && params.sceneType == AppConst.ShopCartScenes.STOCK_SCENES;
        if (isSupplier) {
            productbuilder.contains(ProductModel_.suppliers, params.supplier).or().equal(ProductModel_.suppliers, "");
        }

        boolean isCendRf = params.sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT && params.productCountMap != null;
        if (isCendRf) {
            long[] productList = ArrayUtils.setToArray(params.productCountMap.keySet());
            productbuilder.in(ProductModel_.goodsId, productList);


        }
        productQueryApplySceneType(productbuilder,  params);
        List<ProductModel> tempList = productbuilder.build().find();
        if (!tempList.isEmpty()) {
            for (ProductModel tempP : tempList) {
                if (isCendRf) {
                    tempP.setTmpStockCount(params.productCountMap.get(tempP.getGoodsId()));
                }
                tempP.parseWithJSON();
                tempP.setSpecList(findProductSpecs(tempP.getGoodsId()));

            }

        }
        productModelBox.closeThreadResources();

        return tempList;


    }

    public List<ProductModel> getProductWithBarcode(String bardCode, int sceneType, String supplier, Map<Long, Double> productMount, DataConstants.SCREEN_PRODUCT screenProduct) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        params.productCountMap = productMount;
        params.supplier = supplier;
        params.screenProduct = screenProduct;
        return getProductWithBarcode(bardCode, params);
    }


    /**
     * Keyed by "type,relateId,relateParentId"; filled by getLanguageInfo and emptied by the
     * language clear methods.
     */
    private HashMap<String, LanguageInfoModel> languageInfoModelCache = new HashMap<>();

    public List<Long> getHideGoodsList() {
        List<Long> data = new ArrayList<>();
        if (hideGoodsList != null) {
            for (long id : hideGoodsList) {
                data.add(id);
            }
        }
        return data;
    }


    /**
     * Case-insensitive comparison passed to the equal calls that accept it.
     */
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

    /**
     * Half an hour in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private static final int TICKET_PRINT_INVALID_TIME=1800000;
    /**
     * One hour in milliseconds, the age limit for multi-pay rows in deleteOldData.
     */
    private static final long ONE_HOUR_TIME = 3600000L;
    /**
     * 18,000,000 ms, which is five hours.
     */
    public static final long DELETE_ORDER_TIME = 18000000L;
    /**
     * Compared with the stored "VERSION" preference in init; a higher value triggers one product
     * wipe.
     */
    public static final int DB_VERSION = 202209010;

    /**
     * isCustomerModel makes the product queries filter on appletSellState instead of sellState.
     */
    public interface padModelCallback {
        boolean isCustomerModel();
    }

    /**
     * Summed child stock per parent goodsId; filled by updateParentProductSellStockCount, evicted
     * when a child is saved through saveOrUpdateSimpleProduct and emptied by clearProductAll.
     */
    public HashMap<Long, Double> parentProductSellStockCache = new HashMap<>();

    /**
     * 基于当前库存，查询父商品的在售库存
     */
    public Pair<Boolean, Double> findParentProductStockCount(ProductModel parentProduct) {

        // A parent counts as available when it may be oversold or its stock is positive; the pair
        // carries that flag and the count.
        double count = getParentProductSellStockCount(parentProduct);
        return new Pair<>(parentProduct.isOverSold() || count > 0, count);
    }

    /**
     * Returns the cached sum when present, otherwise computes it, caching only the sum for parents
     * that have children.
     */
    public double getParentProductSellStockCount(ProductModel parentProduct) {


        if (parentProductSellStockCache.containsKey(parentProduct.getGoodsId())) {

            return parentProductSellStockCache.get(parentProduct.getGoodsId());
        }
        return updateParentProductSellStockCount(parentProduct);


    }

    /**
     * Non-parents, and parents with no on-sale children, return their own sellable count,
     * uncached. A child with a stock conversion contributes its count passed through
     * AmtHelps.getConverNumByMultiply with that conversion; other children add their count as is.
     * Example: two plain children with 4 and 2 give 6, cached under the parent id.
     */
    private double updateParentProductSellStockCount(ProductModel parentProduct) {

        if (parentProduct == null) {
            return 0;
        }
        if (!parentProduct.isParentProduct()) {
            return parentProduct.getSellProductCount();

        }
        List<ProductModel> childProducts = findChildProducts(parentProduct.getGoodsId());
        if (childProducts == null || childProducts.isEmpty()) {
            return parentProduct.getSellProductCount();
        }
        double count = 0;
        for (ProductModel p : childProducts) {
            if (p.isHasSpecStockConvert()) {
                count = count + AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(p.getSellProductCount()), p.getSpecStockConvert()).doubleValue();
            } else {
                count = count + p.getSellProductCount();
            }
        }

        parentProductSellStockCache.put(parentProduct.getGoodsId(), count);
        return count;

    }

    /**
     * Full replace of the type table with a flat list; no parent-child grouping is built, unlike
     * the LongSparseArray form.
     */
    public void saveOrUpdateProductTypes(List<ProductTypeModel> productTypeModels) {


        productTypeModelBox.removeAll();
        productTypeModelBox.put(productTypeModels);
    }

    /**
     * A saved parent has its sum recomputed at once; a saved child evicts its parent's entry, so
     * the next read recomputes it.
     */
    public void tryUpdateParentProductSellStockCount(ProductModel productModel) {

        if (productModel.isParentProduct()) {
            updateParentProductSellStockCount(productModel);
            return;
        }
        if (productModel.getParentGoodsId() > 0) {
            parentProductSellStockCache.remove(productModel.getParentGoodsId());
        }

    }

    /**
     * The list is new but its items are the live objects in LevelProductMap, so reset changes the
     * map's entries too.
     */
    public List<LevelProductModel>getLevelProductList(){
        List<LevelProductModel>levelProductModels = new ArrayList<>(getInstance().getLevelProductMap().values());
        for (LevelProductModel levelProductModel : levelProductModels){
            levelProductModel.reset();
        }
        return levelProductModels;
    }

}
