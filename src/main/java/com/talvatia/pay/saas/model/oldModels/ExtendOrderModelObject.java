/*
 * Post-processing for parsed orders, reached through the shared INSTANCE. handleDisplayData sets
 * the cell-status flag from whether the cell list has entries. checkGoodsUpdate compares the
 * order's printable products by detail number against the goods list saved at the last print. It
 * returns additions and deletions, then saves the current goods json as the new baseline, so each
 * call both reads and replaces that stored print state.
 */
package com.talvatia.pay.saas.model.oldModels;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ChangeOrderProductModel;
import com.talvatia.pay.saas.model.OrderPrintModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * OrderModel 的扩展处理：展示数据、打印时的商品变化
 */
public class ExtendOrderModelObject {
    public static final ExtendOrderModelObject INSTANCE = new ExtendOrderModelObject();

    /**
     * 订单解析后处理展示数据：有取餐柜格口信息时显示格口状态
     */
    public void handleDisplayData(OrderModel orderModel) {
        orderModel.setShowCellStatus(orderModel.getCellStatusList() != null && !orderModel.getCellStatusList().isEmpty());
    }

    /**
     * 与上次打印的商品比较，返回新增和退掉的商品，并记录本次商品为已打印
     */
    public List<ChangeOrderProductModel> checkGoodsUpdate(OrderModel orderModel) throws JSONException {
        Map<Long, OrderProductModel> lastMap = new HashMap<>();
        OrderPrintModel printModel = SqliteProductManager.getInstance().findOrderPrintModel(orderModel.getActionId(), orderModel.getOrderNo());
        if (printModel != null && !TextUtils.isEmpty(printModel.getLastGoodsListJson())) {
            // Invalid saved json throws JSONException to the caller before anything is saved.
            JSONArray array = new JSONArray(printModel.getLastGoodsListJson());
            for (int i = 0; i < array.length(); i++) {
                OrderProductModel last = new OrderProductModel();
                last.parseWithJSON(array.optJSONObject(i));
                // Entries with the same detail number overwrite each other, so the later one in
                // the array wins.
                lastMap.put(last.getDetailNo(), last);
            }
        }
        List<ChangeOrderProductModel> list = new ArrayList<>();
        for (OrderProductModel product : orderModel.getDetailList()) {
            // Products not marked printable count neither as additions nor as deletions.
            if (!product.isCanPrint()) {
                continue;
            }
            OrderProductModel last = lastMap.get(product.getDetailNo());
            // A deletion is reported only if the last print had the product undeleted. A product
            // deleted before any print, or already deleted at the last print, adds nothing.
            if (product.isDelete()) {
                if (last != null && !last.isDelete()) {
                    list.add(new ChangeOrderProductModel(product, ChangeOrderProductModel.DELETE));
                }
            } else if (last == null) {
                list.add(new ChangeOrderProductModel(product, ChangeOrderProductModel.ADD));
            }
        }
        // Saved even when no change was found, so the next call compares against this print.
        SqliteProductManager.getInstance().saveOrUpdateOrderPrint(new OrderPrintModel(orderModel.getActionId(), orderModel.getCurGoodsListJSON(), orderModel.getOrderVersion()));
        return list;
    }
}
