/*
 * Mutable result of a card search: set-only fields for pan, three track strings, service code,
 * expiry date and type, plus readable code and msg for errors.
 */
package com.talvatia.pay.a8device.magreader;

/**
 * 寻卡结果：type 1 磁条卡、2 接触 IC 卡、3 非接卡；msg 不为 null 时表示出错
 */
public class CardInfo {

    /**
     * Only code and msg have getters; the card data fields can be written from outside but not
     * read back through this class.
     */
    private String pan;
    private String track1;
    private String track2;
    private String track3;
    private String serviceCode;
    private String expiredDate;
    /**
     * Holds 1, 2 or 3 as in the class doc; stays 0 until setType runs.
     */
    private int type;
    /**
     * Defaults to 0; the class doc names a non-null msg, not code, as the error signal.
     */
    private int code;
    private String msg;

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
