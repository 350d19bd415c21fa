/*
 * Merchant info holder with a merchant code, a logo value and InsNmJcCn, plus a toString that
 * prints all three.
 */
package com.talvatia.pay.saas.model;

public class MerInfoModel extends BaseModel {

    private String mchntCd;
    private String merLogo;
    private String InsNmJcCn;

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    public String getInsNmJcCn() {
        return InsNmJcCn;
    }

    public void setInsNmJcCn(String InsNmJcCn) {
        this.InsNmJcCn = InsNmJcCn;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes; a null field prints as null.
        return "MerInfoModel{" +
                "mchntCd='" + mchntCd + '\'' +
                ", merLogo='" + merLogo + '\'' +
                ", InsNmJcCn='" + InsNmJcCn + '\'' +
                '}';
    }
}
