/*
 * Extends a KeyValueModel pair with a payid for the click action and a background colour, which
 * stays 0 unless the four-argument constructor is used.
 */
package com.talvatia.pay.saas.model;

public class MainContentPayMenuModel extends KeyValueModel {
    //该条目点击事件
    public String payid;
    //背景色
    public int bgColor;

    public MainContentPayMenuModel(String payid, String key, Object value){
        super(key,value);
        this.payid = payid;
    }

    public MainContentPayMenuModel(String payid, String key, Object value, int bgColor) {
        super(key,value);
        this.payid = payid;
        this.bgColor = bgColor;
    }
}
