/*
 * Holds update information for a newer app build and decides whether to offer it. parseWithJSON
 * fills the fields from a server JSON object. isUpdateVersion then requires an update type listed
 * in APP_UPDATE_TYPE_LIST and a version above the running app's. isApkInstall checks companyType
 * against the allowed market sources.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import org.json.JSONObject;

/**
 * 新版本信息
 */
public class AppVersionModel extends BaseModel {
    public String updateType = "";
    public String remark = "";
    public String checkCode = "";

    public String versionUrl = "";
    public String version = "";
    public String versionName = "";

    public String applicationId = "";
    public String companyType = "";    //来源

    public void parseWithJSON(JSONObject json){
        // optString yields "" for missing keys, so these fields do not become null here.
        // applicationId and companyType are not read and keep their current values.
        updateType = json.optString("updateType");
        remark = json.optString("remark");
        checkCode = json.optString("checkCode");
        versionUrl = json.optString("versionUrl");
        version = json.optString("version");
        versionName = json.optString("versionName");
    }

    /**
     * 是否需要更新，判断更新类型和版本号是否是高于当前的
     * @return
     */
    public boolean isUpdateVersion(){
        if (TextUtils.isEmpty(updateType)) {
            return false;
        }

        boolean hasUpdateType = AppConst.AppUpdateType.APP_UPDATE_TYPE_LIST.contains(updateType);
        return hasUpdateType && isHeightVersion();
    }

    /**
     * 是否是最新版本，判断版本大小
     * @return
     */
    private boolean isHeightVersion(){
        try {
            String versionName = AppInfoUtils.VERSION_NAME;
            //版本号 3.37.1:3371
            int verionCode = AppInfoUtils.VERSION_CODE;

            if (TextUtils.isEmpty(version)) {
                return false;
            }

            //3.37.1(3371)
            String firstVersion = version;
            // An exact match, such as "3.37.1(3371)" while running 3.37.1 with build 3371, means
            // there is no update.
            if (firstVersion.equals(versionName + "(" + verionCode + ")")) {
                return false;
            }

            // Names are compared as integers with the dots removed, so "3.37.1" becomes 3371. A
            // non-numeric name throws, and the catch returns false.
            int lastName = Integer.parseInt(versionName.replace(".", ""));
            if (firstVersion.contains("(")) {
                //3.37.1(3371)的方式
                String[] messArray = firstVersion.split("\\(");
                if (messArray.length != 2) {
                    return false;
                }
                int firstName = Integer.parseInt(messArray[0].replace(".", ""));
                int firstCode = Integer.parseInt(messArray[1].replace(")", ""));
                if (firstName < lastName) {
                    return false;
                } else if (firstName == lastName) {
                    // With equal names the build code decides: "3.37.1(3372)" against build 3371
                    // gives 3372 >= 3371, which is true.
                    return firstCode >= verionCode;
                }

                return true;
            }else {
                //3.37.1的方式
                int firstName = Integer.parseInt(firstVersion.replace(".", ""));
                // Without a build code only a strictly larger name counts: "3.38.0" gives 3380 >
                // 3371. An equal name falls through to false.
                if (firstName > lastName) {
                    return true;
                }
            }
        }catch (Exception e){
            XLog.d("parse version: " + e);
            return false;
        }

        return false;
    }

    //判断应用市场是否是本应用可以更新的
    //为空表示App标版本，无校验
    //包含AppConst.ApkMarketFrom.APK_DOWNLOAD_INSTALL，表示是自有应用市场，无校验
    public boolean isApkInstall(){
        if (TextUtils.isEmpty(companyType)) {
            //标版不用检查
            return true;
        }
        return AppConst.ApkMarketFrom.APK_DOWNLOAD_INSTALL.contains(companyType);
    }
}
