/*
 * ObjectBox entity that ties a member to a desk through the table id and order number. openId and
 * phone identify the member. json holds the member info and disJson the chosen member discounts,
 * both as serialized strings that are stored and returned unchanged. Plain getters and setters let
 * ObjectBox read and write each property.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 桌台绑定的会员，json 为会员信息，disJson 为会员优惠选择
 */
@Entity
public class TableCustomerModel {
    /**
     * A new object with id 0 is inserted by ObjectBox on put, and put assigns the id; a nonzero id
     * updates that row.
     */
    @Id
    private long id;
    private String tableTalvatiaId;
    private String openId;
    private String phone;
    private long orderNo;
    private String json;
    private String disJson;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getDisJson() {
        return disJson;
    }

    public void setDisJson(String disJson) {
        this.disJson = disJson;
    }
}
