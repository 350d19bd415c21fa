/*
 * Builds audit records of cashier activity (order creation, payment and refund, table open, clear,
 * cancel and change, cart edits, clicks, scanner input, switching the LAN server host) and stores
 * them. Each public method maps its inputs to an action-type code, an optional table id and action
 * id, and a message made of localized labels, and then passes the AppActionModel to saveAction.
 * saveAction logs the record with XLog and writes it through SqliteProductManager. The class is an
 * eagerly created singleton with no mutable fields, so callers share nothing except the database
 * manager, and calls may happen in any order.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * app行为管理器<br>
 * 1、点击行为记录<br>
 * 2、扫描枪输入记录<br>
 * 3、操作行为<br>
 * 4、切换局域网服务器行为<br>
 */
public class AppActionManager {

    /**
     * Prefix for the XLog debug line written by saveAction.
     */
    private static final String TAG = "AppActionManager";

    /**
     * Created when the class loads. With the private constructor, getInstance always returns this
     * same object.
     */
    private static AppActionManager instance = new AppActionManager();

    public static AppActionManager getInstance() {
        return instance;
    }

    private AppActionManager() {
    }

    /*********************************************************订单操作start**********************************************************/
    /**
     * 订单相关操作行为采集
     *
     * @param uri          接口
     * @param orderParams  参数
     * @param orderModel   返回数据（错误时为空）
     * @param result       返回请求结果
     */
    public void actionOrder(HttpUri uri, OrderParams orderParams, OrderModel orderModel, HttpStatus result) {
        // The message is built in a fixed order: the operation label, then the table and order
        // details, then the result text.
        StringBuffer msg = new StringBuffer();
        // This default stays in place for SAAS_CREATE_ORDER and SAAS_LIGHT_CREATE_ORDER because
        // neither case reassigns it. Any other uri becomes NONE with no label, yet it is still
        // saved.
        int action = AppConst.AppActionType.ORDER_LIGHT_CREATE;
        switch (uri) {
            case SAAS_CREATE_ORDER://创建订单
                msg.append(I18nUtils.getString(R.string.mqing_can_chuang_jian_ding_dan_n));
                break;
            case SAAS_LIGHT_CREATE_ORDER://创建会员点餐
                msg.append(I18nUtils.getString(R.string.mhui_yuan_qian_zhi_qing_can_chuang_jian_ding_dan_n));
                break;
            case SAAS_HEAVY_ORDER_PRE_CREATE://预点单
                action = AppConst.AppActionType.ORDER_HEAVY_PRE;
                msg.append(I18nUtils.getString(R.string.mzhong_can_fchuang_jian_ding_dan_n));
                break;
            case SAAS_HEAVY_ORDER_CREATE://确认下单
            case SAAS_HEAVY_ORDER_MULTI_CREATE:
                action = AppConst.AppActionType.ORDER_HEAVY_CONFRM;
                msg.append(I18nUtils.getString(R.string.mzhong_can_que_ren_ding_dan_n));
                break;
            case SAAS_ORDER_FINISH://订单完成
                action = AppConst.AppActionType.ORDER_FINISH;
                msg.append(I18nUtils.getString(R.string.mding_dan_wan_cheng_n));
                break;
            default:
                action = AppConst.AppActionType.NONE;
                break;
        }

        AppActionModel model = new AppActionModel(action);
        // The server response takes priority over the request params. With orderModel, both the
        // table id and the order number are recorded. With only orderParams, the table id is
        // recorded but no actionId. With both null, the message holds just the label and the
        // result.
        if (orderModel != null) {
            model.setTalvatiaTableId(orderModel.getTableTalvatiaId());
            model.setActionId(orderModel.getOrderNoStr());
            if (!TextUtils.isEmpty(orderModel.getTableTermName())) {
                msg.append(I18nUtils.getString(R.string.zhuo_tai_k) + orderModel.getTableTermName() + "} ");
            }
            msg.append(I18nUtils.getString(R.string.ding_dan_hao_k) + orderModel.getOrderNo() + I18nUtils.getString(R.string.l_liu_shui_hao_k) + orderModel.getThirdOrderNo() + "}");
        } else if (orderParams != null) {
            model.setTalvatiaTableId(orderParams.getTableTalvatiaId());
            if (!TextUtils.isEmpty(orderParams.getTableTermName())) {
                msg.append(I18nUtils.getString(R.string.zhuo_tai_k) + orderParams.getTableTermName() + "} ");
            }
        }

        // result must be non-null. A null result.msg is appended as the text "null" by string
        // concatenation.
        msg.append(I18nUtils.getString(R.string.cao_zuo_jie_guo_b) + result.msg);
        model.setMsg(msg.toString());
        saveAction(model);
    }

    /**
     * Records only the type, table id and order number, with no message; result is not used. A
     * null orderModel saves nothing.
     */
    public void actionOrder(int actionType, OrderModel orderModel, HttpStatus result) {
        if (orderModel == null) {
            return;
        }

        AppActionModel model = new AppActionModel(actionType);
        if (orderModel != null) {
            model.setTalvatiaTableId(orderModel.getTableTalvatiaId());
            model.setActionId(orderModel.getOrderNoStr());
        }
        saveAction(model);
    }

    /**
     * 订单支付操作
     *
     * @param params
     * @param result
     * @param model 会员支付成功返回数据
     */
    public void actionOrderPay(HttpParams params, HttpStatus result, MemberInfoModel model) {
        // Values are read from the request params by key. If partPayAmt is missing or not numeric,
        // parseLong throws, the exception is swallowed, and the amount stays 0, so the amount
        // segment is left out.
        String orderNo = params.get("orderNo");
        String payType = params.get("payType");
        long partPayAmt = 0;
        try {
            partPayAmt = Long.parseLong(params.get("partPayAmt"));
        } catch (Exception e) {
        }

        AppActionModel actionModel = new AppActionModel(AppConst.AppActionType.ORDER_PAY);
        // Concatenating with "" turns a missing orderNo into the text "null" instead of a null id.
        actionModel.setActionId("" + orderNo);

        StringBuffer msg = new StringBuffer(I18nUtils.getString(R.string.mding_dan_zhi_fu_nding_dan_hao_k) + orderNo + "} ");
        // partPayAmt is in fen, as formatSymbolMoneyFen implies. Only a positive amount is shown,
        // so a value of 0 from a parse failure adds nothing.
        if (partPayAmt > 0) {
            msg.append(I18nUtils.getString(R.string.zhi_fu_jin_e_bk) + StringHelp.formatSymbolMoneyFen(partPayAmt) + " }");
        }
        // When a member payment returns member info, its toString replaces the pay type and the
        // result text, so result.msg is not recorded in that branch.
        if (model != null) {
            msg.append(I18nUtils.getString(R.string.fan_hui_hui_yuan_xin_xi_b) + model);
        } else {
            msg.append(I18nUtils.getString(R.string.zhi_fu_fang_shi_bk) + ConstHelps.getPayTypeStr(payType) + I18nUtils.getString(R.string.l_jie_guo_b) + result.msg);
        }
        actionModel.setMsg(msg.toString());
        saveAction(actionModel);
    }

    /**
     * 订单退款操作
     *
     * @param orderModel
     * @param orderParams
     * @param result
     */
    public void actionOrder(OrderModel orderModel, RufendOrderParams orderParams, HttpStatus result) {
        // Both orderModel and orderParams are dereferenced without checks, so callers must pass
        // non-null values. The table id comes from the order, while the order number and refund
        // amount in fen come from the refund params.
        AppActionModel actionModel = new AppActionModel(AppConst.AppActionType.ORDER_REFUND_AMT);
        actionModel.setTalvatiaTableId(orderModel.getTableTalvatiaId());
        actionModel.setActionId(orderParams.orderNo);

        actionModel.setMsg(I18nUtils.getString(R.string.mtui_kuan_nding_dan_hao_k) + orderParams.orderNo + I18nUtils.getString(R.string.l_tui_kuan_b) + StringHelp.formatSymbolMoneyFen(orderParams.refundAmt) + I18nUtils.getString(R.string.jie_guo_b_1) + result.msg);
        saveAction(actionModel);
    }


    /*********************************************************餐桌操作start**********************************************************/

    /**
     * 餐桌相关操作行为
     *
     * @param model  操作信息
     * @param result 操作结果
     * @param acton  操作类型
     */
    public void actionTable(int acton, DeskInfoModel model, List<OrderProductModel> productModels, HttpStatus result) {
        // Without a table model no record is written.
        if (model == null) {
            return;
        }
        AppActionModel appActionModel = new AppActionModel(acton);
        appActionModel.setTalvatiaTableId(model.getTermId());

        // Only TABLE_OPEN, TABLE_CLEAR and TABLE_CANCEL get a message. Any other code is saved
        // with just its type and table id.
        switch (acton) {
            case AppConst.AppActionType.TABLE_OPEN:
                appActionModel.setMsg(I18nUtils.getString(R.string.mkai_tai_nk) + model.getTableNm() + I18nUtils.getString(R.string.ldjie_guo_b) + result.msg);
                break;
            case AppConst.AppActionType.TABLE_CLEAR:
                appActionModel.setMsg(I18nUtils.getString(R.string.mqing_tai_nk) + model.getTableNm() + I18nUtils.getString(R.string.l_liu_shui_hao_bk) + model.getThirdOrderNo() + I18nUtils.getString(R.string.ldjie_guo_b) + result.msg);
                break;
            case AppConst.AppActionType.TABLE_CANCEL:
                appActionModel.setMsg(I18nUtils.getString(R.string.mche_dan_nk) + model.getTableNm() + I18nUtils.getString(R.string.l_liu_shui_hao_bk) + model.getThirdOrderNo() + I18nUtils.getString(R.string.ldjie_guo_b) + result.msg);
                break;
        }
        saveAction(appActionModel);
    }

    public void actionTable(int acton, List<DeskInfoModel> model, HttpStatus result) {
        try {
            // The whole body is inside a try block. A null list or null result throws, the stack
            // trace is printed, and nothing is saved.
            AppActionModel appActionModel = new AppActionModel(acton);

            StringBuffer tableMsg = new StringBuffer();
            // The batch label is added only for TABLE_OPEN_LIST. Other codes record just the table
            // names and the result.
            if (acton == AppConst.AppActionType.TABLE_OPEN_LIST) {
                tableMsg.append(I18nUtils.getString(R.string.mpi_liang_kai_tai_n));
            }
            StringBuffer tableId = new StringBuffer();
            // Names are wrapped in braces in list order, so tables A and B give "{A}{B}". The
            // termIds are concatenated in the same order, so ids 3 and 15 give "315".
            for (DeskInfoModel item : model) {
                tableMsg.append("{" + item.getTableNm() + "}");
                tableId.append(item.getTermId());
                tableId.append("");
            }

            appActionModel.setMsg(tableMsg.append(I18nUtils.getString(R.string.djie_guo_b_3) + result.msg).toString());
            appActionModel.setTalvatiaTableId(tableId.toString());
            saveAction(appActionModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 换台
     *
     * @param model
     * @param targetModel
     * @param result
     */
    public void actionTableChange(DeskInfoModel model, DeskInfoModel targetModel, HttpStatus result) {
        try {
            // Only the source table's id is stored as the table id; the target table appears only
            // in the message. A null model or targetModel throws inside the try, so no record is
            // saved.
            AppActionModel appActionModel = new AppActionModel(AppConst.AppActionType.TABLE_CHANGE);
            appActionModel.setTalvatiaTableId(model.getTermId());
            appActionModel.setMsg(I18nUtils.getString(R.string.mhuan_zhuo_nyuan_zhuo_tai_k) + model.getTableNm() + I18nUtils.getString(R.string.ldmu_biao_zhuo_tai_k) + targetModel.getTableNm() + I18nUtils.getString(R.string.ldjie_guo_b) + result.msg);
            saveAction(appActionModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*********************************************************餐桌操作end**********************************************************/

    /********************************************************收银交互操作start*********************************************************/
    public void printLog() {
    }

    /**
     * 用户操作
     */
    public void actionUser() {
    }


    /**
     * 默认行为操作
     */
    public void click(String msg) {
        // Records the CLICK type with the click label followed by the caller's text.
        actionApp(AppConst.AppActionType.CLICK, I18nUtils.getString(R.string.myong_hu_dian_ji_n) + msg);
    }

    /********************************************************收银交互操作end*********************************************************/


    /*******************************************************收银设备交互操作start*******************************************************/


    public void appDeviceInput(String msg) {
        // The scanner text is appended unchanged after the scanner-input label.
        AppActionModel actionModel = new AppActionModel(AppConst.AppActionType.APP_DEVICE_INPUT);
        actionModel.setMsg(I18nUtils.getString(R.string.sao_ma_qiang_shu_ru) + msg);

        saveAction(actionModel);
    }

    /**
     * 应用交互行为
     *
     * @param action
     */
    public void actionApp(int action) {
        // Same as the two-argument form with an empty message.
        actionApp(action, "");
    }

    /**
     * 应用交互行为
     *
     * @param action
     */
    public void actionApp(int action, String msg) {
        AppActionModel actionModel = new AppActionModel(action);
        actionModel.setMsg(msg);

        saveAction(actionModel);
    }

    /**
     * 购物车操作行为
     *
     * @param model  操作信息
     * @param action 操作类型
     */
    public void actionProduct(int action, CartProductModel model) {
        // msg stays empty for any code not listed below, and the check after the switch then
        // returns without saving. The first three cases read the product name, so they need a
        // non-null model with a product; PRODUCT_LIST_CLEAR does not touch model.
        String msg = "";
        switch (action) {
            case AppConst.AppActionType.PRODUCT_ADD:
                msg = I18nUtils.getString(R.string.jia_gou_shang_pin_k) + model.getProductModel().getGoodsName() + "}";
                break;
            case AppConst.AppActionType.PRODUCT_EDIT_COUNT:
                msg = I18nUtils.getString(R.string.xiu_gai_shang_pin_shu_liang_k) + model.getProductModel().getGoodsName() + "}" + I18nUtils.getString(R.string.shu_liang_k) + model.getCount() + "}";
                break;
            case AppConst.AppActionType.PRODUCT_DELETE:
                msg = I18nUtils.getString(R.string.shan_chu_shang_pin_k) + model.getProductModel().getGoodsName() + "}";
                break;
            case AppConst.AppActionType.PRODUCT_LIST_CLEAR:
                msg = I18nUtils.getString(R.string.qing_kong_gou_wu_che);
                break;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        AppActionModel appActionModel = new AppActionModel(action);
        appActionModel.setMsg(msg);
        saveAction(appActionModel);
    }

    /**
     * 设备操作行为
     *
     * @param msg
     */
    public void deviceAction(String msg) {
        // Delegates to actionApp with a fixed action code and the caller's message.
        actionApp(12, msg);
    }

    /**
     * 切换局域网服务器
     */
    public void actionOfflineHost(boolean fromScan, String msg) {
        AppActionModel actionModel = new AppActionModel(AppConst.AppActionType.CHANGE_OFFLINE_HOST);
        // The message order is: host-switch label, the caller's address text, source label, then
        // the scan label or the manual-operation label, chosen by fromScan.
        actionModel.setMsg(new StringBuilder().append(I18nUtils.getString(R.string.mli_xian_nqie_huan_zhu_ji_ipdi_zhi_b)).append(msg).append(I18nUtils.getString(R.string.dxiu_gai_lai_yuan_b)).append(I18nUtils.getString(fromScan ? R.string.ksao_miao_l : R.string.kren_gong_cao_zuo_l)).toString());
        saveAction(actionModel);
    }

    /**
     * 行为写入缓存
     *
     * @param model
     */
    public void saveAction(AppActionModel model) {
        // Every other method in this class stores its record through here. The model's toString is
        // logged before the database write, and the write itself is left to SqliteProductManager's
        // saveOrUpdateAppActionModel.
        XLog.d(TAG + " 保存事件：" + model);
        SqliteProductManager.getInstance().saveOrUpdateAppActionModel(model);
    }
}
