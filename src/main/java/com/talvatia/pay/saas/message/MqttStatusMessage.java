/*
 * Reports MQTT connection state. The constructor always tags the message as MQTT_STATUS, so
 * callers pass only whether the connection is up.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class MqttStatusMessage extends BaseMessage {
    public boolean connect;   //是否已经连接

    public MqttStatusMessage(boolean connect) {
        this.connect = connect;
        what = MessageType.MQTT_STATUS;
    }
}
