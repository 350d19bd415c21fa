/*
 * Keeps discount and member caches for tables and light-meal orders in the local SQLite store
 * through SqliteProductManager, and moves them into and out of AppCalcManager and ShopCartManager.
 * Saving a light-meal cart writes the pending order first, then rebuilds a TableCacheModel from
 * the current discounts and member and stores it. Loading reads a cache row, parses it into a
 * TableDiscountInfoModel, pushes its discounts into AppCalcManager, then refills the cart from the
 * pending order. Heavy caches are looked up by order numbers or by table terminal id, and are
 * dropped when parsing reports a difference.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableDiscountInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class TableCacheManager {
    /**
     * Eagerly created singleton with no other mutable fields, so all state lives in the
     * SqliteProductManager, AppCalcManager and ShopCartManager singletons.
     */
    private static TableCacheManager instance = new TableCacheManager();

    public static TableCacheManager getInstance() {
        return instance;
    }

    private TableCacheManager() {
    }

    /**
     * A null model writes nothing. A non-empty json argument is stored as given; only an empty or
     * null one is replaced by a serialization of the model. The row is keyed by the model's openId
     * and orderNo.
     */
    public void saveMemberInfo(MemberInfoModel memberInfoModel, long orderNo ,String json) {
        if (memberInfoModel == null) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            json = ObjectJsonMapper.toJson(memberInfoModel);
        }
        DBMemberModel dbMemberModel = new DBMemberModel(memberInfoModel.getOpenId(), json, orderNo);
        SqliteProductManager.getInstance().saveOrUpdateMemberModel(dbMemberModel);
    }

    public MemberInfoModel getMemberInfoModel( String openId , long orderNo) {
        // parseCacheModel calls this with orderNo 0 when it has no OrderModel.
        return SqliteProductManager.getInstance().findMemberInfo(openId ,orderNo );
    }


    /**
     * 获取桌台缓存的优惠信息
     */
    public TableDiscountInfoModel getCacheModel(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        // Returns null only when both inputs are null. The order's own numbers are tried first
        // with no table id; the desk's terminal id plus its order numbers are the fallback when
        // that finds nothing or no order is given.
        if (deskInfoModel == null && orderModel == null) {
            return null;
        }
        TableCacheModel tableDataModel = null;
        if (orderModel != null) {
            // 堂食重餐
            tableDataModel = SqliteProductManager.getInstance().findTableCacheModel(null, orderModel.getOrderNo(), orderModel.getThirdOrderNo());
        }
        if (tableDataModel == null && deskInfoModel != null) {
            tableDataModel = SqliteProductManager.getInstance().findTableCacheModel(deskInfoModel.getTermId(), deskInfoModel.getOrderNo(), deskInfoModel.getThirdOrderNo());
        }
        return parseCacheModel(tableDataModel, orderModel);
    }


    public TableDiscountInfoModel getLightCacheModel(DBOrderModel dbOrderModel, boolean isLoading) {

        XLog.d(TAG + " 加载缓存的信息 dbOrderModel=" + dbOrderModel + " isLoading=" + isLoading);
        // Discounts are cleared before anything is read, so a null order or a missing cache row
        // leaves no discounts from the previous order in the calculator.
        AppCalcManager.getInstance().clearAllDiscount();

        TableCacheModel tableDataModel = null;
        TableDiscountInfoModel tableDiscountInfoModel = null;
        if (dbOrderModel != null) {
            // Light-meal cache rows are keyed only by the pending order's id, matching the orderNo
            // that refreshCacheModel sets for them.
            tableDataModel = SqliteProductManager.getInstance().findTableCacheModel(null, dbOrderModel.getId(), null);
            // 已经取到，立马删除
            SqliteProductManager.getInstance().deleteTableCacheByOrderNo(dbOrderModel.getId());
            tableDiscountInfoModel = parseCacheModel(tableDataModel, null);
        }
        // Runs even when dbOrderModel is null; in that case it only empties the cart.
        loadLightCache(dbOrderModel);
        return tableDiscountInfoModel;
    }

    /**
     * 解析缓存的优惠数据
     */
    public TableDiscountInfoModel parseCacheModel(TableCacheModel tableDataModel, OrderModel orderModel) {
        XLog.d(TAG + " getCacheModel =" + tableDataModel);

        if (tableDataModel == null) {
            return null;
        }
        TableDiscountInfoModel tableDiscountInfoModel = new TableDiscountInfoModel();
        long orderNo = 0;
        if (orderModel != null) {
            orderNo = orderModel.getOrderNo();
        }
        // With no OrderModel, member info is looked up with orderNo 0.
        MemberInfoModel memberInfoModel = getMemberInfoModel(tableDataModel.getOpenId(), orderNo);
        XLog.i(TAG +"parseCacheModel 订单缓存 orderNo："+orderNo+"   会员信息 ： "+memberInfoModel);
        tableDiscountInfoModel.setMemberInfoModel(memberInfoModel);
        // A parse failure is only printed; the partly filled model still goes through the
        // difference check and the discount parsing below.
        try {
            tableDiscountInfoModel.parseData(tableDataModel, orderModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a reported difference, the table's heavy cache is deleted and null is returned, so no
        // discounts from this row reach AppCalcManager.
        if (tableDiscountInfoModel.isDiff()) {
            clearHeavyCache(tableDataModel.getTableTalvatiaId());
            return null;
        }

        // The parsed JSON is written back before parseDiscount so the calculator reads the parsed
        // form.
        tableDataModel.setJsonObject(tableDiscountInfoModel.getJsonObject());

        // isHeavy is false when no order is given, so parseDiscount gets true for light-meal loads
        // and for orders that are not heavy.
        boolean isHeavy = orderModel != null && orderModel.isHeavyOrder();

        AppCalcManager.getInstance().parseDiscount(tableDataModel, !isHeavy);

        return tableDiscountInfoModel;
    }

    /**
     * 刷新选择桌台时的优惠计算
     */
    public void refreshCacheModel(DeskInfoModel deskInfoModel,
                                  OrderModel orderModel,
                                  MemberInfoModel memberInfoModel,
                                  DBOrderModel lightOrderModel) {
        TableDiscountInfoModel tableDiscountInfoModel = new TableDiscountInfoModel();
        TableCacheModel tableDataModel = null;
        try {
            // Desk-business users build the snapshot from the desk and order. Other users need
            // lightOrderModel; without it the method returns and saves nothing.
            if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                tableDataModel = tableDiscountInfoModel.packageData(deskInfoModel, orderModel);
            } else {
                if (lightOrderModel == null) return;
                tableDataModel = new TableCacheModel();
                tableDataModel.setHeavy(false);
                tableDataModel.setOrderNo(lightOrderModel.getId());
            }
            // Member info and the calculator's current discounts are packed in this order, inside
            // the try, so a failure here stops later packing but the save below still runs.
            tableDiscountInfoModel.packageMemberInfo(tableDataModel, memberInfoModel);
            AppCalcManager.getInstance().packageDiscount(tableDataModel);
        } catch (Exception e) {
            XLog.d(TAG + " refreshCacheModel 失败", e);
        }
        if (tableDataModel != null) {
            // The JSON is rebuilt only after the member and discounts are packed, so the stored
            // text includes both.
            tableDataModel.updateJson();
            XLog.d(TAG + " 更新收银台优惠信息=" + tableDataModel);
        }

        SqliteProductManager.getInstance().saveOrUpdateTableCacheModel(tableDataModel);
    }

    /**
     * 清除会员数据
     */
    public void clearMember(String openId, long orderNo) {
        // A null or empty openId deletes nothing.
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        XLog.d(TAG + " 清除订单的会员信息：openId=" + openId +" orderNo"+orderNo);
        SqliteProductManager.getInstance().deleteMemberInfo(openId , orderNo);
    }

    /**
     * 缓存轻餐购物车,保存收银台优惠
     */
    public void saveLightCache(boolean isPeeding,
                               DBOrderModel dbOrderModel,
                               DeskInfoModel deskInfoModel,
                               OrderModel orderModel, DeskInfoModel lightDeskInfoModel,
                               MemberInfoModel memberInfoModel) {
        dbOrderModel = CartHelps.cartListToDBModel(dbOrderModel, true);

        // A pending entry is type 0 with an empty table terminal id. An unpaid light-meal entry is
        // type 1 and carries the light table id derived from the desk.
        if (isPeeding) {
            dbOrderModel.setName(I18nUtils.getString(R.string.shou_yin_yuan_gua_dan));
            dbOrderModel.setType(0);
            dbOrderModel.setTableTermId("");
        } else {
            dbOrderModel.setName(I18nUtils.getString(R.string.qing_can_wei_zhi_fu));
            dbOrderModel.setTableTermId(CartHelps.getLightTableId(deskInfoModel));
            dbOrderModel.setType(1);
        }

        // 0 means no linked order; loadLightCache only looks up an order when this value is above
        // 0.
        if (orderModel != null) {
            dbOrderModel.setOrderNo(orderModel.getOrderNo());
        } else {
            dbOrderModel.setOrderNo(0);
        }

        // Without a light desk, both fields are set to empty strings, overwriting any earlier
        // values.
        if (lightDeskInfoModel != null) {
            dbOrderModel.setLightTableName(lightDeskInfoModel.getTableNm());
            dbOrderModel.setLightTableId(lightDeskInfoModel.getTermId());
        } else {
            dbOrderModel.setLightTableName("");
            dbOrderModel.setLightTableId("");
        }

        // The pending order is saved first, then refreshCacheModel receives the same dbOrderModel,
        // whose id becomes the cache row's orderNo.
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(dbOrderModel);
        refreshCacheModel(deskInfoModel, orderModel, memberInfoModel, dbOrderModel);
        // The full dbOrderModel is logged only when calculator logging is on; otherwise only its
        // short string is logged.
        if (AppCalcManager.getInstance().isEnableLog()) {
            XLog.d(TAG + " isPeeding=" + isPeeding + " 缓存轻餐信息 deskInfoModel=" + deskInfoModel +
                    " orderModel=" + orderModel + " dbOrderModel=" + dbOrderModel);
        } else {
            XLog.d(TAG + " isPeeding=" + isPeeding + " 缓存轻餐信息 deskInfoModel=" + deskInfoModel +
                    " orderModel=" + orderModel + " dbOrderModel=" + dbOrderModel.getSimpleString());
        }
    }

    /**
     * 加载缓存的购物车
     */
    public void loadLightCache(DBOrderModel dbLightOrderModel) {
        // The reset comes before the null check, so even a null argument leaves an empty cart with
        // the buy activity hidden.
        ShopCartManager.getInstance().clearLightOrderModel();
        ShopCartManager.getInstance().clearProducts(false);
        ShopCartManager.getInstance().setShowBuyActivity(false);

        if (dbLightOrderModel == null) return;

        // Products are restored one at a time through addProduct.
        List<CartProductModel> cartProductModels = CartHelps.getPeedingOrder(dbLightOrderModel, true);
        if (cartProductModels != null && cartProductModels.size() > 0) {
            for (CartProductModel productModel : cartProductModels) {
                ShopCartManager.getInstance().addProduct(productModel);
            }
        }

        // The linked order is attached only if it is found and isCanPay is true; otherwise the
        // cart holds products but no order.
        if (dbLightOrderModel.getOrderNo() > 0) {
            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(dbLightOrderModel.getOrderNo() + "");
            if (orderModel != null && orderModel.isCanPay()) {
                // 订单设置到购物车
                ShopCartManager.getInstance().setLightOrderModel(orderModel);
            }
        }

    }

    /**
     * 清除轻餐缓存信息
     */
    public void clearLightCart(DeskInfoModel deskInfoModel) {
        // Removes only the pending order for the table id and leaves its cache row, unlike
        // clearLightCache.
        String tableId = CartHelps.getLightTableId(deskInfoModel);
        SqliteProductManager.getInstance().removePendingOrder(tableId);
    }

    /**
     * 清除轻餐缓存信息
     */
    public void clearLightCache(DeskInfoModel deskInfoModel) {
        String tableId = CartHelps.getLightTableId(deskInfoModel);
        // Every overload ends in clearLightCache(DBOrderModel).
        clearLightCache(tableId);
    }

    /**
     * 清除轻餐缓存信息
     */
    public void clearLightCache(String tableId) {
        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(tableId);
        clearLightCache(dbOrderModel);
    }

    /**
     * 清除轻餐缓存信息
     */
    public void clearLightCache(long orderNo) {
        // The number is passed as a string to the same getPendingOrderModel lookup that the
        // table-id overload uses.
        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(orderNo + "");
        clearLightCache(dbOrderModel);
    }

    /**
     * 清除轻餐缓存信息
     */
    public void clearLightCache(DBOrderModel dbOrderModel) {
        // A null model, which covers a pending order that was not found, does nothing. Otherwise
        // the cache row is deleted before the pending order, both by the model's id.
        if (dbOrderModel != null) {
            XLog.d(TAG + " 清除轻餐缓存信息：dbOrderModel=" + dbOrderModel.getSimpleString());
            SqliteProductManager.getInstance().deleteTableCacheByOrderNo(dbOrderModel.getId());
            SqliteProductManager.getInstance().removePendingOrder(dbOrderModel.getId());
        }
    }

    /**
     * 清除重餐缓存信息
     *
     * @param tableId 桌台号
     */
    public void clearHeavyCache(String tableId) {
        XLog.d(TAG + " 清除重餐桌台优惠：tableTalvatiaId=" + tableId);
        // parseCacheModel calls this when cached data no longer matches the order.
        SqliteProductManager.getInstance().deleteTableCacheByTableId(tableId, true);
    }

    /**
     * Log prefix used throughout; its text differs from the class name.
     */
    private static final String TAG = "TableDataManager";
}
