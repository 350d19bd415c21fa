/*
 * Keeps settings in one private SharedPreferences file named by SP_NAME. One singleton is reached
 * through getInstance. Native settings are stored as separate keys: upload state, merchant code,
 * app serial, version and a JSON string of title items. getSettingDatas and getSystemConfigModel
 * read that JSON back through SettingDataJsonParser. The server-side NetConfigModel is stored
 * whole as Gson JSON under NET_CONFIGS. Per-device strings use DEVICE_PREFIX plus the device code,
 * and boolean flags can use any key. Every write uses commit, which finishes before the method
 * returns.
 */
package com.talvatia.pay.saas.config.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingSharedPrefenceUtil {
    private static SettingSharedPrefenceUtil mSettingSharedPrefenceUtil;
    /**
     * Static and set by the constructor, so the first Context passed to getInstance decides which
     * preferences every later call uses.
     */
    private static SharedPreferences mSharedPreference;

    public static final String SP_NAME = "SSSettingBackup";
    public static final String UPLOAD_STATE = "uploadState";
    public static final String MCHNT_CD = "mchntCd";
    public static final String APP_SN = "appSn";
    public static final String CONFIGS = "configs";
    public static final String VERSION = "version";

    public static final String NET_CONFIGS = "net_configs";

    public static final String DEVICE_PREFIX = "device_";

    public static SettingSharedPrefenceUtil getInstance(Context context) {
        // Throws on a null context even when the instance already exists.
        Objects.requireNonNull(context,"context is null");
        if (mSettingSharedPrefenceUtil == null) {
            synchronized (SettingSharedPrefenceUtil.class) {
                if (mSettingSharedPrefenceUtil == null) {
                    mSettingSharedPrefenceUtil = new SettingSharedPrefenceUtil(context);
                }
            }
        }
        return mSettingSharedPrefenceUtil;
    }

    private SettingSharedPrefenceUtil(Context context) {
        mSharedPreference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void saveSettingConfig(int uploadState,
            String mchntCd, String appSn, String version,String configInfos) {
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putInt(UPLOAD_STATE, uploadState);
        editor.putString(MCHNT_CD, mchntCd);
        editor.putString(APP_SN, appSn);
        editor.putString(VERSION, version);
        editor.putString(CONFIGS, configInfos);
        // The five values go in a single commit, so they are saved together.
        editor.commit();
    }

    /**
     * Leaves the stored merchant code, app serial and version unchanged.
     */
    public synchronized void saveSettingConfig(int uploadState, String configInfos) {
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putInt(UPLOAD_STATE, uploadState);
        editor.putString(CONFIGS, configInfos);
        editor.commit();
    }

    public synchronized void saveNetSettingConfig( NetConfigModel configModel) {
        SharedPreferences.Editor editor = mSharedPreference.edit();
        // The key is always NET_CONFIGS, so each save replaces the previous model.
        editor.putString(NET_CONFIGS, new Gson().toJson(configModel));
        editor.commit();
    }

    public NetConfigModel getNetSettingDatas() {
        NetConfigModel configModel=new NetConfigModel();
        try {
            String datas = mSharedPreference.getString(NET_CONFIGS, "");
            Gson gson=new Gson();
            // Gson returns null for the "" default, so this method returns null when nothing was
            // saved. It returns the empty model created above only when the stored text is not
            // valid JSON.
            configModel=gson.fromJson(datas,NetConfigModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return configModel;
    }

    public synchronized void saveSettingConfig(int uploadState, NativeConfigModel configModel) {
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putInt(UPLOAD_STATE, uploadState);
        editor.putString(MCHNT_CD, configModel.mchntCd);
        editor.putString(APP_SN, configModel.appSn);
        editor.putString(VERSION, configModel.configVersion);
        Gson gson=new Gson();
        // Gson writes field names as keys. getSettingDatas can read this back only because the
        // item field names match the keys SettingDataJsonParser reads, such as itemKey, title,
        // itemValue and itemType.
        String titlesConfReq=gson.toJson(configModel.configInfos);
        editor.putString(CONFIGS, titlesConfReq);
        editor.commit();
    }


    public int getSettingUploadState() {
        // Before anything is saved, the state reads as UPLOADED.
        return mSharedPreference.getInt(UPLOAD_STATE, SettingConst.UploadState.UPLOADED);
    }

    public synchronized void setSettingUploadState(int uploadState) {
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putInt(UPLOAD_STATE, uploadState);
        editor.commit();
    }

    public List<TitleItem> getSettingDatas() {
        SettingDataJsonParser jsonParser=new SettingDataJsonParser();
        // The "[]" default parses to an empty array, and parserConfigs then returns null, not an
        // empty list.
        String datas = mSharedPreference.getString(CONFIGS, "[]");
        JSONArray resultObj=null;
        try {
            resultObj=new JSONArray(datas);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("SettingSharedPrefenceUtil", "getSettingDatas: "+" "+e.getMessage());
        }
        // If the stored text failed to parse, resultObj is still null here and the result is null.
        List<TitleItem> items=jsonParser.parserConfigs(resultObj);
        return items;
    }
    public String getVersionId() {
        // Reads "1" when no version was ever saved.
        String datas = mSharedPreference.getString(VERSION, "1");
        return datas;
    }
    public synchronized NativeConfigModel getSystemConfigModel() {
        NativeConfigModel configModel=new NativeConfigModel();
        // mSettingSharedPrefenceUtil is the same singleton as this, so this is an ordinary
        // getVersionId call.
        configModel.configVersion=mSettingSharedPrefenceUtil.getVersionId();
        configModel.mchntCd = mSharedPreference.getString(MCHNT_CD, "");
        configModel.appSn = mSharedPreference.getString(APP_SN, "");
        configModel.configInfos=getSettingDatas();
        return configModel;
    }

    public void saveDeviceInfo(String deviceCode, String value){
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString(DEVICE_PREFIX + deviceCode, value);
        editor.commit();
    }

    /**
     * 本地保存
     * */
    public void saveLocalInfo(String key,boolean value){
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 本地取出来
     * */
    public boolean getLocalInfo(String key){
        // A key that was never saved reads as true.
        return mSharedPreference.getBoolean(key,true);
    }


    public String getDeviceInfo(String deviceCode){
        // Returns null when the device has no entry.
        return mSharedPreference.getString(DEVICE_PREFIX + deviceCode, null);
    }

    public boolean hasDeviceInfo(String deviceCode){
        // An entry saved as "" counts as absent.
        return !TextUtils.isEmpty(getDeviceInfo(deviceCode));
    }

    public void deleteDeviceInfo(String deviceCode){
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.remove(DEVICE_PREFIX + deviceCode);
        editor.commit();
    }

    public void clearData(){
        SharedPreferences.Editor editor = mSharedPreference.edit();
        // Removes every key in the file, including net configs, device entries and local flags,
        // not only the settings.
        editor.clear();
        editor.commit();
    }


}
