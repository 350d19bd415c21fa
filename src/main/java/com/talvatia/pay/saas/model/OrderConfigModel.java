/*
 * Holds an ordering limit setting as strings and converts them to numbers on demand: goodsNum as a
 * double and intervalTime as a long. Each falls back to 0 when empty or unparsable, and
 * hasCountLimit and hasTimeLimit treat 0 as no limit.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

/**
 * 订单配置模型
 *
 */
public class OrderConfigModel extends BaseModel {
    /**
     * 0是每桌限；1固定限
     */
    private String configType;
    /// <summary>
    /// 商品数量，0表示没有数量限制
    /// </summary>
    ///
    private String goodsNum;
    /// <summary>
    /// 商品间隔时间，0表示间隔不限制
    /// </summary>
    ///
    private String intervalTime;

    public double getGoodsNum() {
        if (TextUtils.isEmpty(goodsNum)) {
            return 0;
        }
        // A bad value such as "abc" is logged and read as 0, which hasCountLimit then reports as
        // unlimited.
        try {
            return Double.parseDouble(goodsNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public long getIntervalTime() {
        if (TextUtils.isEmpty(intervalTime)) {
            return 0;
        }
        try {
            // Long.parseLong rejects decimals, so "1.5" also falls back to 0 here.
            return Long.parseLong(intervalTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getConfigType() {
        return configType;
    }
    /**
     * 是否是桌限
     * @return
     */
    public boolean isEveryDesk(){
        // Only the exact string "0" means per-table; null or "1" give false.
        return "0".equals(configType);
    }
    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public boolean hasTimeLimit(){
        return getIntervalTime()>0;
    }
    public boolean hasCountLimit(){
        return getGoodsNum()>0;
    }
}
