/*
 * Static entry point that forwards each call to SettingDataWork: setup, reading and writing the
 * whole settings tree as an org.json.JSONObject, applying server-side values, and storing or
 * reading single values by SettingKey as Object, String or boolean. It keeps no state of its own,
 * so every value lives in SettingDataWork.
 */
package com.talvatia.pay.saas.config;

import com.talvatia.pay.saas.config.work.SettingDataWork;

/**
 * 收银应用配置
 */
public class AppSettingConfig {

    public static void init(){
        SettingDataWork.init();
    }

    /**
     * 获取得到已经设置的数据
     */
    public static org.json.JSONObject getSettingJson(){
        return SettingDataWork.getSettingJson();
    }

    /**
     * 通过json树初始化设置
     * @param jsonObject
     */
    public static void setSettingData(org.json.JSONObject jsonObject){

        // Passes an empty string as the first argument; every other method forwards its arguments
        // unchanged.
        SettingDataWork.setSettingData("",jsonObject);

    }


    /**
     * 设置后台设置项值
     * @param jsonObject
     */
    public static void setServerSettingData(org.json.JSONObject jsonObject){
        SettingDataWork.setServerSettingData(jsonObject);
    }

    /**
     * 放入配置项
     * @param settingKey
     * @param value
     */
    public static void putData(SettingKey settingKey,Object value){

        SettingDataWork.putData(settingKey,value);

    }


    public static Object getData(SettingKey settingKey){

        return SettingDataWork.getData(settingKey);

    }


    public static String getString(SettingKey settingKey){

        return SettingDataWork.getString(settingKey);

    }


    public static boolean getBoolean(SettingKey settingKey){

        return SettingDataWork.getBoolean(settingKey);

    }



}
