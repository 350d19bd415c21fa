/*
 * Holds a delivery address and its contact, read from a JSON object by parseWithJSON. The parse
 * overwrites every field and then substitutes a localized label when no contact name was given.
 * Coordinates and the address label are kept as strings and are not parsed.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

/**
 * 外卖地址信息
 *
 */
public class OrderAddressModel extends BaseModel {
    private String contacterName;//联系人名称
    private String phone;//联系人电话
    private String mark;//地址标签 00：自动获取1：公司2：家3：学校4：其他
    private String gitu;//联系人经度
    private String titu;//联系人纬度
    private String doorNum;//联系门号
    private String addres;//地址

    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public void parseWithJSON(JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string for a missing key, so no field is null after parsing a
        // non-null object.
        contacterName = json.optString("contacterName");
        phone = json.optString("phone");
        mark = json.optString("mark");
        gitu = json.optString("gitu");
        titu = json.optString("titu");
        doorNum = json.optString("doorNum");
        addres = json.optString("addres");

        // That non-null result is what makes length() safe here. An empty name is replaced by the
        // text of R.string.gu_ke, resolved through I18nUtils.
        if(contacterName.length()<1){
            contacterName=I18nUtils.getString(R.string.gu_ke);
        }
    }
}
