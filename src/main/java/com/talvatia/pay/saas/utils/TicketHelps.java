/*
 * Chooses which ticket printers an order or order item goes to, and groups order products for
 * printing. The getPrintId overloads first pick a channel code from the item or order, with pad
 * operation mapping to "00". They then either fall back to the main ticket printer or scan the
 * small network printers bound to the order's table, so the result always holds at least one id.
 * productListToTypeMap buckets products by product type and can merge equal lines.
 * productListToBasketMap first splits products by basket name and runs each basket through
 * productListToTypeMap.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TicketHelps {

    /**
     * 按商品获取对应小票类型的打印机
     * @param orderModel
     * @param orderProductModel
     * @return
     */
    public static List<String> getPrintId(OrderModel orderModel, OrderProductModel orderProductModel, String productTicketType) {
        // A pad-operated item always uses channel "00". Any other item uses the channel its dish
        // was added through. Both cases resolve through the ticket-type overload.
        if (orderProductModel.isOprByPad()) {
            return getPrintId(orderModel, "00", productTicketType);
        } else {
            return getPrintId(orderModel, orderProductModel.getAddDishChannel(), productTicketType);
        }
    }

    /**
     * 商品小票
     *
     * @param orderModel
     * @param payChannelType 渠道类型
     * @return
     */
    public static List<String> getPrintId(OrderModel orderModel, String payChannelType, String productTicketType) {
        //小票打印
        HashMap<String, NetworkTicketPrint> smallNetTicketActions = SSDeviceManager.getInstance().getSmallNetTicketActions();
        // The list is sized for the case where every small printer matches.
        List<String> printIdList = new ArrayList<>(smallNetTicketActions.size());
        String tableTalvatiaId = orderModel.getTableTalvatiaId();
        // 先确定是否需要走主打印
        boolean needPrintMain = smallNetTicketActions.isEmpty() || TextUtils.isEmpty(tableTalvatiaId) || "01".equals(payChannelType)
                && (SSDeviceManager.getInstance().getNetworkTicketPrint().isCanTask() || SSDeviceManager.getInstance().getTicketTask().isCanTask());

        // Because && binds tighter than ||, the scan is skipped in three cases: there are no small
        // printers, the order has no table, or the channel is "01" and either the network printer
        // or the ticket task can take a job. For example, channel "02" on table T1 with small
        // printers present goes on to the scan.
        if (!needPrintMain) {
            // 遍历获取对应桌位的小票打印机

            for (NetworkTicketPrint networkTicketPrint : smallNetTicketActions.values()) {
                // A printer without a device model has no table list or ticket types to match
                // against, so it is passed over.
                if (networkTicketPrint.getPrintDeviceModel() == null) {
                    continue;
                }
                // A printer qualifies only if it is bound to this table and also configured for
                // productTicketType. For example, printer A bound to [T1, T2] that accepts the
                // type, on an order at T1, gives [A].
                if (networkTicketPrint.getPrintDeviceModel().getTableList().contains(tableTalvatiaId)
                        && networkTicketPrint.getPrintDeviceModel().isContainsTypes(productTicketType)) {
                    printIdList.add(networkTicketPrint.getId());
                }
            }

        }
        // This is reached both when nothing matched and when the scan was skipped, so the list
        // never comes back empty.
        if (printIdList.isEmpty()) {
            // 只拿主打印
            printIdList.add(NetworkTicketPrint.MAIN_TICKET);
        }
        return printIdList;
    }

    /**
     * 获取所有打印机
     *
     * @param orderModel
     * @return
     */
    public static List<String> getPrintId(OrderModel orderModel, OrderProductModel orderProductModel) {
        // The channel is chosen the same way as in the ticket-type overload, but the table-only
        // overload ignores ticket types.
        if (orderProductModel.isOprByPad()) {
            return getPrintId(orderModel, "00");
        } else {
            return getPrintId(orderModel, orderProductModel.getAddDishChannel());
        }
    }

    /**
     * 获取所有打印机
     *
     * @param orderModel
     * @return
     */
    public static List<String> getPrintId(OrderModel orderModel) {
        // Pad printing forces channel "00". Heavy orders use the meal-confirm channel, and every
        // other order uses its own channel type.
        if (orderModel.usePadPrint) {
            return getPrintId(orderModel, "00");
        } else {
            return getPrintId(orderModel, orderModel.isHeavyOrder() ? orderModel.getMealConfirmChannel() : orderModel.getChannelType());
        }
    }

    /**
     * 获取桌位绑定的打印机
     * @param orderModel
     * @param payChannelType
     * @return
     */

    public static List<String> getPrintId(OrderModel orderModel, String payChannelType) {
        //小票打印
        HashMap<String, NetworkTicketPrint> smallNetTicketActions = SSDeviceManager.getInstance().getSmallNetTicketActions();
        List<String> printIdList = new ArrayList<>(smallNetTicketActions.size());
        String tableTalvatiaId = orderModel.getTableTalvatiaId();
        // 先确定是否需要走主打印
        boolean needPrintMain = smallNetTicketActions.isEmpty() || TextUtils.isEmpty(tableTalvatiaId) || "01".equals(payChannelType)
                && (SSDeviceManager.getInstance().getNetworkTicketPrint().isCanTask() || SSDeviceManager.getInstance().getTicketTask().isCanTask());

        // The main-printer decision is the same as in the ticket-type overload. Here, though, any
        // printer bound to the table qualifies whatever ticket types it accepts.
        if (!needPrintMain) {
            // 遍历获取对应桌位的小票打印机

            for (NetworkTicketPrint networkTicketPrint : smallNetTicketActions.values()) {
                if (networkTicketPrint.getPrintDeviceModel() == null) {
                    continue;
                }
                if (networkTicketPrint.getPrintDeviceModel().getTableList().contains(tableTalvatiaId)) {
                    printIdList.add(networkTicketPrint.getId());
                }
            }

        }
        // With no table match, MAIN_TICKET is the only target.
        if (printIdList.isEmpty()) {
            // 只拿主打印
            printIdList.add(NetworkTicketPrint.MAIN_TICKET);
        }
        return printIdList;
    }

    public static HashMap<String, PrintDeviceModel> getPrintDeviceMap(OrderModel orderModel) {
        int dataCount = DataManager.getInstance().getPrintBackDeviceHash().size() + DataManager.getInstance().getPrintTicketDeviceHash().size();
        HashMap<String, PrintDeviceModel> smallNetHashMap = new HashMap<>(dataCount);

        // Cell orders get a shallow copy of the cell device map, or an empty map when there are
        // none. All other orders get a copy of the back device map. Because these are copies,
        // callers can add or remove entries without changing DataManager's maps.
        if (orderModel.isCellOrder()) {

            // The empty result here depends on the cell map being empty.
            if (DataManager.getInstance().getPrintCellDeviceHash().size() < 1) {
                return new HashMap<>(1);
            }
            smallNetHashMap = new HashMap<>(DataManager.getInstance().getPrintCellDeviceHash());
        } else {
            smallNetHashMap = new HashMap<>(DataManager.getInstance().getPrintBackDeviceHash());
        }

        return smallNetHashMap;
    }

    public static boolean isMainTicket(String ticketId) {
        // A null or empty id counts as the main ticket, just like the MAIN_TICKET fallback id from
        // getPrintId.
        return TextUtils.isEmpty(ticketId) || NetworkTicketPrint.MAIN_TICKET.equals(ticketId);
    }

    public static Map<Long, TypeProductListModel> productListToTypeMap(boolean mergeProduct, Collection<OrderProductModel> productModelList) {
        // Type groups are always resolved here; only merging is left to the caller.
        return productListToTypeMap(true, mergeProduct, productModelList);
    }

    /**
     * 根据分组切分集合
     *
     * @param showGoupName
     * @param mergeProduct
     * @param productModelList
     * @return key = typeId
     */
    public static Map<Long, TypeProductListModel> productListToTypeMap(boolean showGoupName, boolean mergeProduct, Collection<OrderProductModel> productModelList) {
        // A null collection yields null, not an empty map, so callers must check the result.
        if (productModelList == null) return null;
        // Insertion order keeps groups in the order their first product appears in the input.
        Map<Long, TypeProductListModel> productListModelMap = new LinkedHashMap<>();
        for (OrderProductModel orderProductModel : productModelList) {
            // 1 获取商品所在分组
            long typeId = 0L;
            ProductTypeModel productTypeModel = null;
            // When grouping is off, or the product has no bound type, typeId stays 0 and all such
            // products share one bucket.
            if (showGoupName) {
                // 仅当需要显示分组时，才取绑定
                TypeBindProductModel productBindTyopeModel = SqliteProductManager.getInstance().getOneBindProductTypeByProductId(orderProductModel.getGoodsId());
                if (productBindTyopeModel != null) {//绑定model 转 typemodel
                    productTypeModel = SqliteProductManager.getInstance().findProductType(productBindTyopeModel.getTypeId());
                }
                if (productTypeModel != null) {
                    typeId = productTypeModel.getTypeId();
                }
            }
            // 2. 根据商品所在分组 (商品bindTypeMode null 将归置为默认)
            TypeProductListModel typeProductListModel = productListModelMap.get(typeId);
            OrderProductModel merageProductModel = null;
            if (typeProductListModel == null) {
                // The first product of a group creates that group, so it is never merged. A
                // missing type gets a placeholder model with id 0 and a localized name.
                if (productTypeModel == null) {
                    // 虚拟一个商品分组model
                    productTypeModel = new ProductTypeModel();
                    productTypeModel.setTypeId(0L);
                    productTypeModel.setTypeName(I18nUtils.getString(R.string.wei_fen_zu_shang_pin));
                }
                //商品分组model存入 modeldata（productTypeModel,  商品数据）
                typeProductListModel = new TypeProductListModel(productTypeModel, new ArrayList<OrderProductModel>(10));
                productListModelMap.put(typeId, typeProductListModel);
            } else if (!orderProductModel.isPackage() && mergeProduct && !orderProductModel.isWeighGoods()) {
                // 查找同商品、同状态、同折扣价、同规格的商品
                for (OrderProductModel orderProductModel1 : typeProductListModel.list) {

                    // Lines merge only when goods id, dish state, cashier discount price and spec
                    // name all match. Packages and weighed goods never merge. For example, two
                    // cola lines in type 5 with the same spec, state and price leave one entry in
                    // group 5.
                    if (orderProductModel1.getGoodsId() == orderProductModel.getGoodsId() && orderProductModel1.getDishState().equals(orderProductModel.getDishState())) {
                        // 商品折扣相同时才合并
                        if (orderProductModel1.getCashierDisPrice() == orderProductModel.getCashierDisPrice()) {

                            if (orderProductModel1.getProductSpecName().equals(orderProductModel.getProductSpecName())) {
                                merageProductModel = orderProductModel1;
                                break;
                            }
                        }
                    }
                }
            }
            // An unmatched product is appended in input order. A matched one is folded into the
            // first matching existing entry, so a group list can be shorter than its input.
            if (merageProductModel == null) {
                // 没有可以合并的商品
                typeProductListModel.list.add(orderProductModel);
            } else {
                merageProductModel.applyOrderProductModel(orderProductModel);
            }
        }
        return productListModelMap;
    }

    public static Map<String, Map<Long, TypeProductListModel>> productListToBasketMap(boolean showGoupName, boolean mergeProduct,
                                                                                      Collection<OrderProductModel> productModelList) {
        Map<String, List<OrderProductModel>> basketList = new LinkedHashMap<>();
        // productModelList must not be null here, since it is iterated directly. Baskets keep
        // first-seen order, and a null basket name forms its own bucket.
        for (OrderProductModel orderProductModel : productModelList) {
            String basketName = orderProductModel.getGoodsBasketName();
            List<OrderProductModel> sigalBusketList = basketList.get(basketName);
            if (sigalBusketList == null) {
                sigalBusketList = new ArrayList<>();
                basketList.put(basketName, sigalBusketList);
            }
            sigalBusketList.add(orderProductModel);
        }
        Map<String, Map<Long, TypeProductListModel>> groupList = new LinkedHashMap<>(basketList.size());
        for (String key : basketList.keySet()) {
            groupList.put(key, productListToTypeMap(showGoupName, mergeProduct, basketList.get(key)));
        }
        return groupList;
    }

    /**
     * 获取设备小票打印方式
     *
     * @param printDeviceModel
     */
    public static String getTicketPrintTypeStr(PrintDeviceModel printDeviceModel) {
        String type = printDeviceModel.getPrintType();
        String result = "";
        // Switching on a String throws NullPointerException for a null print type. Codes other
        // than "00" to "03" give an empty string.
        switch (type) {
            case "00":
                result = I18nUtils.getString(R.string.yi_dan_yi_qie);
                break;
            case "01":
                result = I18nUtils.getString(R.string.yi_cai_yi_qie);
                break;
            case "02":
                result = I18nUtils.getString(R.string.yi_zu_yi_qie);
                break;
            case "03":
                result = I18nUtils.getString(R.string.yi_fen_yi_qie);
                break;
        }
        return result;
    }

}
