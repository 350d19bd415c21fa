/*
 * Holds a delivery courier's name, phone, address and coordinates, filled from JSON by
 * parseWithJSON. Coordinates stay strings; their getters trim them and return "0" when unset.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 外卖快递员信息
 *
 */
public class OrderCourierModel extends BaseModel {
    private String courier;//配送员名称
    private String courierMobile;//配送员电话
    private String courierAddress;//配送员地址
    private String courierGitu;//配送员经度
    private String courierTitu;//配送员纬度

    public String getCourier() {
        return courier;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public String getCourierMobile() {
        return courierMobile;
    }

    public void setCourierMobile(String courierMobile) {
        this.courierMobile = courierMobile;
    }

    public String getCourierAddress() {
        return courierAddress;
    }

    public void setCourierAddress(String courierAddress) {
        this.courierAddress = courierAddress;
    }

    public String getCourierGitu() {
        // A null value, as before any parse, reads as "0". An empty string from a parse stays
        // empty after trim.
        return courierGitu==null?"0":courierGitu.trim();
    }

    public void setCourierGitu(String courierGitu) {
        this.courierGitu = courierGitu;
    }

    public String getCourierTitu() {
        return courierTitu==null?"0":courierTitu.trim();
    }

    public void setCourierTitu(String courierTitu) {
        this.courierTitu = courierTitu;
    }

    public void parseWithJSON(JSONObject json) {
        if(json==null){
            return;
        }
        // Every field is overwritten, and optString turns missing keys into empty strings. The "0"
        // fallback in the coordinate getters therefore applies only before parsing or after a
        // setter stores null.
        courier=json.optString("courier");
        courierMobile=json.optString("courierMobile");
        courierAddress=json.optString("courierAddress");
        courierGitu=json.optString("courierGitu");
        courierTitu=json.optString("courierTitu");
    }
}
