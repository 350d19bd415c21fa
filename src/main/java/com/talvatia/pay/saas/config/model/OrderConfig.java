/*
 * Holds ordering toggles as public boolean fields with defaults, covering call features, kitchen
 * printing, remark clearing, add-on reminders, hurry requests and set-meal tag filtering.
 */
package com.talvatia.pay.saas.config.model;

public class OrderConfig extends BaseSettingConfig {
    ///下单隐藏呼叫
    public boolean disableCallFeatures = false;
    ///隐藏打印后厨(总开关)
    public boolean hidePrintKitchenOption = false;
    ///默认打印后厨
    public boolean defaultPrintKitchen = true;
    ///每次下单清空之前的备注
    public boolean clearRemarkAfterOrder = false;

    ///每次下单添加“已是加餐单，请分拣出新加商品”提示
    public boolean addDishReminder = true;
    ///启用催菜
    public boolean enableHurryDish = true;
    ///套餐标签白名单
    public boolean filterMealTagGroupWhitelist = false;
}
