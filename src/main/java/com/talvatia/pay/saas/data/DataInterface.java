/*
 * Declares the data operations the app calls for orders, shift statistics, sales reports, stock,
 * config upload and member info. Most methods report their result through an OnDataListener
 * callback and return nothing. The product-list, spec, update and count methods instead return an
 * HttpStatus directly, so callers get the result from the call itself.
 */
package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.vip.ShopVipInfoModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.params.PageParams;

import java.util.List;

public interface DataInterface {

    void orderCancel(DataConstants.CancelType cancelType, OrderModel order, String cancelReason, OnDataListener listener);

    void orderCourierLocation(String orderId, OnDataListener listener);

    void getGoodsPurchaseList(PageParams params, OnDataListener listener);

    @Deprecated
    void productPicZip(OnDataListener<String> listener);

    void getOrderList(OrderQueryParams params, OnDataListener<List<OrderModel>> listener);

    void orderHandle(OrderModel order, String handleType, OnDataListener listener);

    void getManufacturerList(OnDataListener<Object> listener);

    void saasCreateOrder(OrderParams params, OnDataListener listener);

    void saasPayStateQuery(String orderNo, OnDataListener listener);

    void uploadSystemConfig(NetConfigModel merchantConfig, OnDataListener listener);

    void takeStock(boolean isIn, String batchNo, ChangeProductCountParams params, OnDataListener listener);

    /**
     * Two overloads: one looks up shift statistics by sequence number, and the other by a type and
     * a start and end date.
     */
    void cashierShiftInfo(String sequenceNum, OnDataListener<CashierShiftStatisticsModel> listener);

    void cashierShiftInfo(String type, String startDate, String endDate, OnDataListener<CashierShiftStatisticsModel> listener);

    void logout(String userId, String sequenceNum, OnDataListener<CashierShiftStatisticsModel> listener);

    void getSalesGoodsSpacList(String startDate, String endDate, String token, OnDataListener<SalesGoodsStatisModel> listener);

    /**
     * The overload without an end date or token takes only a start date, while the longer one also
     * passes an end date and a token.
     */
    void getSalesGoodsSpacList(String startDate, OnDataListener<SalesGoodsStatisModel> listener);

    void getSalesGoodsList(String startDate, OnDataListener<SalesGoodsStatisModel> listener);

    /**
     * Returns products for the given timestamp, passed as a long, and answers through the returned
     * HttpStatus rather than a listener.
     */
    HttpStatus<List<ProductModel>> productList(long timestamp);

    HttpStatus<List<ProductSpecModel>> productSpecList(long sequenceNum);

    /**
     * The list overload requests specs for several sequence numbers in one call, while the
     * overload above takes a single one.
     */
    HttpStatus<List<ProductSpecModel>> productSpecList(List<Long> sequenceNums);

    /**
     * Takes sequence numbers as one String, not a list, and returns an untyped HttpStatus.
     */
    HttpStatus productUpdate(String sequenceNums);

    HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(ChangeProductCountParams params);

    void loadShopMemberInfo(OnDataListener<ShopVipInfoModel> listener);

}
