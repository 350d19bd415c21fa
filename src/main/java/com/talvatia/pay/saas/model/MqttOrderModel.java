/*
 * Describes an order event received over MQTT: the order number, its status, its source type,
 * flags for saving, and a UI-only cart refresh flag. Each constructor first sets the same
 * defaults: an empty MQTT id list, no queried order, source QUERY, saveData true, saveNoCheck
 * false and no cart refresh. It then applies its own arguments. mqttIdList collects the message
 * ids tied to this order.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * mqtt消息
 */

public class MqttOrderModel extends BaseModel {
    public String orderNo;
    public String orderStatus = "";
    public boolean saveData;
    //是否存储库
    public boolean saveNoCheck;
    //来源
    public int fromType;
    //餐单模式
    public String isMealOrder = "";
    //订单channelType
    public String channelType = "01";
    //订单termId用来区分是否本机单据
    public String termId = "";
    /**
     * Created with room for five ids; it grows past that as needed.
     */
    public List<String> mqttIdList;
    public OrderModel queryOrderModel;

    //不与服务端交流，用于UI处理
    public boolean updateTableCartList;

    public MqttOrderModel() {
        mqttIdList = new ArrayList<>(5);
        queryOrderModel = null;
        fromType = DataConstants.QueryFromType.QUERY;
        saveData = true;
        saveNoCheck = false;
        updateTableCartList = false;
    }

    public MqttOrderModel(String orderNo) {
        mqttIdList = new ArrayList<>(5);
        queryOrderModel = null;
        fromType = DataConstants.QueryFromType.QUERY;
        saveData = true;
        saveNoCheck = false;
        updateTableCartList = false;
        this.orderNo = orderNo;
    }

    public MqttOrderModel(String orderNo, String mqttId) {
        mqttIdList = new ArrayList<>(5);
        queryOrderModel = null;
        fromType = DataConstants.QueryFromType.QUERY;
        saveData = true;
        saveNoCheck = false;
        updateTableCartList = false;
        this.orderNo = orderNo;
        // A null or empty mqttId is skipped, which leaves the list empty.
        if (!TextUtils.isEmpty(mqttId)) {
            mqttIdList.add(mqttId);
        }
    }


    public MqttOrderModel(String orderNo, List<String> mqttIdList) {
        // The ids are copied into a fresh list, so later changes to the caller's list do not reach
        // this model; a null list gives an empty one.
        this.mqttIdList = new ArrayList<>(5);
        queryOrderModel = null;
        fromType = DataConstants.QueryFromType.QUERY;
        saveData = true;
        saveNoCheck = false;
        updateTableCartList = false;
        this.orderNo = orderNo;
        if (mqttIdList != null) {
            this.mqttIdList.addAll(mqttIdList);
        }
    }

    public MqttOrderModel(int type) {
        mqttIdList = new ArrayList<>(5);
        queryOrderModel = null;
        fromType = DataConstants.QueryFromType.QUERY;
        saveData = true;
        saveNoCheck = false;
        updateTableCartList = false;
        // Replaces the QUERY default assigned just above with the given type.
        fromType = type;
    }


    public void setSaveNoCheck(boolean saveNoCheck) {
        this.saveNoCheck = saveNoCheck;
    }

    @Override
    public String toString() {
        // Leaves out the saving flags, fromType and the queried order.
        return "MqttOrderModel{" +
                "orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", isMealOrder='" + isMealOrder + '\'' +
                ", channelType='" + channelType + '\'' +
                ", termId='" + termId + '\'' +
                ", mqttIdList=" + mqttIdList +
                '}';
    }
}
