/*
 * Builds a snapshot of the device's state and posts it to the server, and separately fetches the
 * list of pending MQTT items that is used to make up for missed pushes. workUpload fills one
 * reused DeviceStateParams with the time, app serial and version, cashier, Ethernet and Wi-Fi
 * state and IPs, the active HTTP network, the MQTT link and storage figures. It then serialises
 * the snapshot to JSON, wraps it in a DeviceMonitorModel and sends it through uploadList. While
 * doing so it writes a diagnostic log of storage and heap use. getMqttWaitList is independent and
 * returns the server's list as strings.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Build;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.baselibrary.ResourceDetectionToolManager;
import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;
import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.DeviceMonitorModel;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备运行监控
 */
public class DeviceMonitorManager {
    private final static String TAG = "DeviceMonitorManager";

    private DeviceMonitorManager(){

    }

    /**
     * Eager singleton created when the class loads; the private constructor keeps any other
     * instance from being made.
     */
    private static final DeviceMonitorManager instance = new DeviceMonitorManager();

    public static DeviceMonitorManager getInstance() {
        return instance;
    }

    private int pageSize = 300;

    /**
     * Each call adds one to index and uploads exactly one snapshot; the HttpStatus of the upload
     * is not returned.
     */
    public void workUpload() {
        packageDeviceInfo();
    }


    /**
     * 上传设备状态数据
     */
    private HttpStatus uploadList(List<DeviceMonitorModel> list) {
        // Each model's stored JSON text is parsed back into a JSONObject, so "data" is sent as an
        // array of objects rather than of strings. A model whose text fails to parse is skipped,
        // so the array can be shorter than the list, and an empty list sends "[]".
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            try {
                jsonArray.put(new JSONObject(list.get(i).getJson()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showDialog = false;
        httpParams.showLog = false;
        httpParams.put("data", jsonArray.toString());
        HttpUtils.addEnvParams(httpParams);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.MQTT_UPLOAD_DEVICE_MONITOR, httpParams);

        return httpStatus;
    }

    /**
     * 获取mqtt待处理列表
     * 注意：这个需要主动调用，给mqtt补偿用
     */
    public HttpStatus<List<String>> getMqttWaitList() {
        // When make-up is switched off, no request is made and the caller gets a new HttpStatus
        // with its default fields.
        if (!LMAppConfig.MQTT_MAKEUP) {
            return new HttpStatus<>();
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showDialog = false;
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.MQTT_QUERY_WAIT_LIST, httpParams);
        // On success, obj is read as JSON array text and every element is taken with optString, so
        // ["a",1] becomes "a" and "1". If parsing fails, success becomes false and msg is set, and
        // obj is still replaced by the list read so far.
        if (httpStatus.success) {
            List<String> list = new ArrayList<>();
            try {
                String str = httpStatus.obj.toString();
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.optString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = "异常错误";
                httpStatus.success = false;
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    /**
     * Shared across calls: the same params object is reused, so a field not set in a run keeps its
     * earlier value. For example, deviceInfo stays as it was when the storage read fails. index
     * only appears in the log.
     */
    private DeviceStateParams deviceStateParams;
    private int index;

    private void packageDeviceInfo() {
        index++;
        StringBuffer logInfo = new StringBuffer();
        if (deviceStateParams == null) {
            deviceStateParams = new DeviceStateParams();
        }
        deviceStateParams.setDeviceTime(System.currentTimeMillis());
        deviceStateParams.setAppSn(LMAppConfig.appSn);
        deviceStateParams.setAppVersion(AppInfoUtils.VERSION_NAME + "");
        deviceStateParams.setAppCode(AppInfoUtils.VERSION_CODE + "");
        deviceStateParams.setCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        deviceStateParams.setEthConnect(HttpManager.getInstance().isHasETH());
        deviceStateParams.setEthIp(FUNetworkUtils.getEthIP());
        deviceStateParams.setWifiConnect(HttpManager.getInstance().isHasWifi());
        deviceStateParams.setWifiIp(FUNetworkUtils.getWifiIP());
        // "01" marks HTTP going over Wi-Fi and "00" marks the other network; the MQTT link and
        // controller-host flags are sent as "1" or "0".
        deviceStateParams.setHttpType(HttpManager.getInstance().useWifiNetwork() ? "01" : "00");
        deviceStateParams.setMqttConnect(MQTTManager.getInstance().isConnected() ? "1" : "0");
        deviceStateParams.setControllerHost(LoginCtrl.getInstance().getUserModel().isDefaultDevice() ? "1" : "0");
        DeviceLogUtils.packageLogStart(logInfo, " index=" + index + " AppSn=" + deviceStateParams.getAppSn() + " ethIp=" + deviceStateParams.getEthIp() + " wifiIp=" + deviceStateParams.getWifiIp());
        NetPrintStatusManager.getInstance();
        DeviceLogUtils.packageLogStart(logInfo, "App设备使用情况");
        // Storage is read only on API 23 and above; on older systems deviceInfo is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StorageMemoryUseInfoBean storageMemoryUseInfoBean = ResourceDetectionToolManager.getInstance().getStorageMemory(CustomApplicaiton.applicaiton);
            if (storageMemoryUseInfoBean != null) {
                //拼接日志
                deviceStateParams.deviceInfo.setData(storageMemoryUseInfoBean);
                // Used storage is total minus available; for example, 8 GB total with 3 GB
                // available logs "5 GB / 3 GB / 8 GB".
                DeviceLogUtils.packageLog(logInfo, "【储存空间】已用/可用/总数：" + FileUtils.formetFileSize(storageMemoryUseInfoBean.dataTotalSize - storageMemoryUseInfoBean.dataAvailableSize) + " / " + FileUtils.formetFileSize(storageMemoryUseInfoBean.dataAvailableSize) + " / " + FileUtils.formetFileSize(storageMemoryUseInfoBean.dataTotalSize) + " " + storageMemoryUseInfoBean.sdUseRate);
                if (!storageMemoryUseInfoBean.isVaildStore) {
                    DeviceLogUtils.packageLog(logInfo, "【储存空间警告不足】");
                }
            } else {
                DeviceLogUtils.packageLog(logInfo, "【储存空间信息读取失败】");
            }
        }
        //内存情况
        Runtime rt = Runtime.getRuntime();
        // The first figure is heap in use (totalMemory minus freeMemory), followed by totalMemory,
        // freeMemory and maxMemory, in that order.
        DeviceLogUtils.packageLog(logInfo, "【内存情况】App已用/App可用/空闲内存/总内存：" + FileUtils.formetFileSize(rt.totalMemory() - rt.freeMemory()) + " / " + FileUtils.formetFileSize(rt.totalMemory()) + " / " + FileUtils.formetFileSize(rt.freeMemory()) + " / " + FileUtils.formetFileSize(rt.maxMemory()));
        // Headroom is maxMemory minus heap in use, and the warning fires at 3 MiB (3,145,728
        // bytes) or less. For example, max 256 MiB, total 200 MiB and free 50 MiB give 150 MiB in
        // use and 106 MiB headroom, so there is no warning.
        long vaildInfo = rt.maxMemory() - (rt.totalMemory() - rt.freeMemory());
        if (vaildInfo <= 3 * 1024 * 1024) {
            DeviceLogUtils.packageLog(logInfo, "【内存使用警告不足】");
        }
        // Serialised only after every setter has run, so the JSON holds this run's values;
        // uploadList parses it back into an object.
        String json = ObjectJsonMapper.toJson(deviceStateParams);
        DeviceMonitorModel model = new DeviceMonitorModel(json);
        DeviceLogUtils.packageLogEnd(logInfo);
        XLog.d(TAG + "logInfo =" + logInfo);
        ArrayList<DeviceMonitorModel> deviceDataList = new ArrayList<>(10);
        deviceDataList.add(model);
        uploadList(deviceDataList);
    }

}
