/*
 * Technician record with an id, name, avatar, phone and two commission amounts. Its equality and
 * hash depend only on mechanicId, so two records with the same id match in lists and hash sets
 * even when their other fields differ.
 */
package com.talvatia.pay.saas.model;

import java.util.Objects;

/**
 * 技师信息
 */
public class MechanicModel extends BaseModel {

    /**
     * 技工号
     */
    private String mechanicId = "";
    /**
     * 用户名
     */
    private String userName = "";
    /**
     * 头像
     */
    private String headPortrait = "";

    /**
     * UI selection flag; not part of equals or hashCode.
     */
    public boolean isCheck = false; //是否选中

    /**
     * 技工手机号
     */
    private String phone = "";
    /**
     * 销售提成 单位分
     */
    private int salesCommission = 0;
    /**
     * 预约提成 单位分
     */
    private int appointCommission = 0;

    public int getSalesCommission() {
        return salesCommission;
    }

    public void setSalesCommission(int salesCommission) {
        this.salesCommission = salesCommission;
    }

    public int getAppointCommission() {
        return appointCommission;
    }

    public void setAppointCommission(int appointCommission) {
        this.appointCommission = appointCommission;
    }

    public MechanicModel() {
    }

    public String getMechanicId() {
        return mechanicId;
    }

    public void setMechanicId(String mechanicId) {
        this.mechanicId = mechanicId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShowPhone() {
        // Only null becomes "--"; the empty-string default is returned as it is.
        return phone == null ? "--" : phone;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Any argument other than null or a MechanicModel makes this cast throw
        // ClassCastException.
        MechanicModel other = (MechanicModel) o;
        return Objects.equals(this.mechanicId, other.mechanicId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mechanicId);
    }
}
