/*
 * Models the add-ons chosen for one ordered dish, grouped as positions, tastes and practices, each
 * a list of its own nested type. updateTotalPrice turns those lists into a summed surcharge and a
 * bracketed display text for a given dish count. copyNewParams deep-copies everything so a copy
 * can be edited without touching the source, and parseWithJSON rebuilds the object from a JSON
 * object whose keys match the field names. For tastes and practices, a markupType of "02" means
 * the addPrice is used as it is rather than scaled by dish count.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SfOrderGoodsPracticeParams extends BaseModel {
    public String pracName;//做法名称
    public String practiceTxt;//订单展示的做法
    /**
     * Both totals are reset and recomputed by updateTotalPrice, which ends by setting
     * totalDisPrice equal to totalAddPrice.
     */
    public long totalAddPrice;//总增加费用
    public long totalDisPrice;//总应付价格
    public String practiceMemo;//做法  处理按回车分开订单打印多个商品
    public List<SfOrderGoodsPracticeInfo> practiceInfoList = new ArrayList<>();//做法
    public List<SfOrderGoodsTaste> tasteList = new ArrayList<>();//口味

    public List<SfOrderGoodsPosition> positionList = new ArrayList<>();//位置

    public String hasPrint;
    public String dishCallState;

    public SfOrderGoodsPracticeParams(String name) {
        this.pracName = name;
    }

    /**
     * 修改topping的时候需要复制一分出去改
     */
    public SfOrderGoodsPracticeParams copyNewParams() {
        // The constructor copies pracName and the scalar fields are assigned next; the new
        // object's lists start empty from their field initializers.
        SfOrderGoodsPracticeParams practiceNew = new SfOrderGoodsPracticeParams(pracName);
        practiceNew.practiceTxt = practiceTxt;
        practiceNew.totalDisPrice = totalDisPrice;
        practiceNew.totalAddPrice = totalAddPrice;
        practiceNew.practiceMemo = practiceMemo;
        practiceNew.hasPrint = hasPrint;
        practiceNew.dishCallState = dishCallState;

        // Each entry is copied through its own copyNewParams, so editing the copy's entries leaves
        // this object's entries unchanged.
        for (SfOrderGoodsPracticeInfo practiceInfo : practiceInfoList) {
            practiceNew.practiceInfoList.add(practiceInfo.copyNewParams());
        }

        for (SfOrderGoodsTaste tasteInfo : tasteList) {
            practiceNew.tasteList.add(tasteInfo.copyNewParams());
        }

        for (SfOrderGoodsPosition positionInfo : positionList) {
            practiceNew.positionList.add(positionInfo.copyNewParams());
        }

        return practiceNew;
    }

    /**
     * 按数量重新计算加价总额，并生成订单展示的做法文字
     */
    public void updateTotalPrice(double dishCount) {
        // Totals and text are rebuilt from scratch on each call, so calling it again with a new
        // count does not add to the old totals.
        totalDisPrice = 0;
        totalAddPrice = 0;

        practiceTxt = "";
        StringBuffer sb = new StringBuffer();

        // Each group is written only when it has entries, in the order positions, tastes,
        // practices, so with no entries at all practiceTxt ends up empty.
        if (positionList.size() > 0) {
            sb.append("(");
            for (SfOrderGoodsPosition positionInfo : positionList) {
                sb.append(positionInfo.positionName + ",");
            }
            // Removes the trailing comma after the last name, so positions Left and Right yield
            // "(Left,Right)".
            sb.delete(sb.length() - 1, sb.length());
            sb.append(")");
        }

        if (tasteList.size() > 0) {
            sb.append("(");
            for (SfOrderGoodsTaste tasteInfo : tasteList) {
                // With markupType "02" the addPrice is taken once; otherwise it is scaled by
                // dishCount through AmtHelps.goodsTotalAmt.
                long taste = tasteInfo.isOneSpecPrice() ? tasteInfo.addPrice : AmtHelps.goodsTotalAmt(tasteInfo.addPrice, dishCount);
                totalAddPrice += taste;
                // A price suffix is shown only for a positive amount, so a taste named Mild with
                // addPrice 0 and markupType "02" appears as just "(Mild)".
                sb.append(tasteInfo.tasteName + (taste > 0 ? "+"+StringUtil.formatMoneyFen(taste) : "") + ",");
            }
            sb.delete(sb.length() - 1, sb.length());
            sb.append(")");
        }

        if (practiceInfoList.size() > 0) {
            sb.append("(");
            for (SfOrderGoodsPracticeInfo practiceInfo : practiceInfoList) {
                // Practices follow the same rule as tastes, while positions add nothing to the
                // totals.
                long practice = (practiceInfo.isOneSpecPrice() ? practiceInfo.addPrice : AmtHelps.goodsTotalAmt(practiceInfo.addPrice, dishCount));
                totalAddPrice += practice;
                sb.append(practiceInfo.practiceName + (practice > 0 ? "+"+StringUtil.formatMoneyFen(practice) : "") + ",");
            }
            sb.delete(sb.length() - 1, sb.length());
            sb.append(")");
        }
        // totalDisPrice mirrors the add-on sum, and no discount is applied here.
        totalDisPrice = totalAddPrice;

        practiceTxt = sb.toString();
    }

    /**
     * Missing keys fall back to optString's empty string and optLong's zero, overwriting any
     * earlier values in those fields.
     */
    public void parseWithJSON(JSONObject jo) {
        pracName = jo.optString("pracName");
        practiceTxt = jo.optString("practiceTxt");
        totalAddPrice = jo.optLong("totalAddPrice");
        totalDisPrice = jo.optLong("totalDisPrice");
        practiceMemo = jo.optString("practiceMemo");
        hasPrint = jo.optString("hasPrint");
        dishCallState = jo.optString("dishCallState");

        JSONArray practiceInfoJa = jo.optJSONArray("practiceInfoList");
        // A missing or empty array keeps the current list as it is, while a non-empty one replaces
        // it with a fresh list.
        if (practiceInfoJa != null && practiceInfoJa.length() > 0) {
            practiceInfoList = new ArrayList<>();
            for (int i = 0; i < practiceInfoJa.length(); i++) {
                JSONObject jo_practiceInfo = practiceInfoJa.optJSONObject(i);
                SfOrderGoodsPracticeInfo practiceInfo = new SfOrderGoodsPracticeInfo();
                practiceInfo.parseWithJSON(jo_practiceInfo);
                practiceInfoList.add(practiceInfo);
            }
        }

        JSONArray positionJa = jo.optJSONArray("positionList");
        if (positionJa != null && positionJa.length() > 0) {
            positionList = new ArrayList<>();
            for (int i = 0; i < positionJa.length(); i++) {
                JSONObject jo_positionJa = positionJa.optJSONObject(i);
                SfOrderGoodsPosition position = new SfOrderGoodsPosition();
                position.parseWithJSON(jo_positionJa);
                positionList.add(position);
            }
        }

        JSONArray tasteJa = jo.optJSONArray("tasteList");
        if (tasteJa != null && tasteJa.length() > 0) {
            tasteList = new ArrayList<>();
            for (int i = 0; i < tasteJa.length(); i++) {
                JSONObject jo_tasteInfo = tasteJa.optJSONObject(i);
                SfOrderGoodsTaste tasteInfo = new SfOrderGoodsTaste();
                tasteInfo.parseWithJSON(jo_tasteInfo);
                tasteList.add(tasteInfo);
            }
        }
    }

    /**
     * One chosen practice with its surcharge, group and markup type.
     */
    public static class SfOrderGoodsPracticeInfo extends BaseModel {
        public long practiceDetailId;
        public String practiceName;//做法名称
        public long addPrice;//增加金额
        public String practiceMemo;//做法备注  处理按回车分开订单打印多个商品
        public String detailName = "";
        public long groupId;
        public String groupName;
        //markupItem
        public String markupType;//加价方式（01-标准加价 02-独立计价）




        public SfOrderGoodsPracticeInfo() {
        }

        /**
         * Uses the name for both detailName and practiceName.
         */
        public SfOrderGoodsPracticeInfo(long id, String name, long addPrice) {
            this.practiceDetailId = id;
            detailName = name;
            this.practiceName = name;
            this.addPrice = addPrice;
        }

        /**
         * Copies id, name, price, memo, group and markupType; the copy's detailName is set from
         * practiceName by the constructor.
         */
        public SfOrderGoodsPracticeInfo copyNewParams() {
            SfOrderGoodsPracticeInfo practiceNew = new SfOrderGoodsPracticeInfo(practiceDetailId, practiceName, addPrice);
            practiceNew.practiceMemo = this.practiceMemo;
            practiceNew.groupId = this.groupId;
            practiceNew.groupName = this.groupName;
            practiceNew.markupType = this.markupType;

            return practiceNew;
        }

        /**
         * True only for markupType "02", the independent pricing named in the field comment; any
         * other value, including empty or null, means the price scales with dish count.
         */
        public boolean isOneSpecPrice() {
            return "02".equals(markupType) ;
        }

        /**
         * Reads every field except detailName, which keeps its current value.
         */
        public void parseWithJSON(JSONObject jo) {
            practiceName = jo.optString("practiceName");
            addPrice = jo.optLong("addPrice");
            practiceMemo = jo.optString("practiceMemo");
            practiceDetailId = jo.optLong("practiceDetailId");
            groupId = jo.optLong("groupId");
            groupName = jo.optString("groupName");
            markupType = jo.optString("markupType");
        }

    }

    /**
     * One chosen taste, with the same shape and pricing rule as the practice type.
     */
    public static class SfOrderGoodsTaste extends BaseModel {
        public long tasteDetailId;
        public String tasteName;//口味名称
        public long addPrice;//口味价格
        public String tasteMemo;//口味备注处理按回车分开订单打印多个商品

        public String detailName = "";
        public long groupId;
        public String groupName;
        //markupItem
        public String markupType;//加价方式（01-标准加价 02-独立计价）




        public SfOrderGoodsTaste() {

        }

        public SfOrderGoodsTaste(long id, String name, long addPrice) {
            this.tasteDetailId = id;
            this.detailName = name;
            this.tasteName = name;
            this.addPrice = addPrice;
        }

        /**
         * Copies the same way as the practice version, so detailName comes from tasteName and not
         * from this object's detailName.
         */
        public SfOrderGoodsTaste copyNewParams() {
            SfOrderGoodsTaste tasteNew = new SfOrderGoodsTaste(tasteDetailId, tasteName, addPrice);
            tasteNew.tasteMemo = this.tasteMemo;
            tasteNew.groupId = this.groupId;
            tasteNew.groupName = this.groupName;
            tasteNew.markupType = this.markupType;

            return tasteNew;
        }

        public boolean isOneSpecPrice() {
            return "02".equals(markupType) ;
        }


        public void parseWithJSON(JSONObject jo) {
            tasteDetailId = jo.optLong("tasteDetailId");
            tasteName = jo.optString("tasteName");
            addPrice = jo.optLong("addPrice");
            tasteMemo = jo.optString("tasteMemo");
            groupId = jo.optLong("groupId");
            groupName = jo.optString("groupName");
            markupType = jo.optString("markupType");

            // Unlike the practice parser, the taste parser also reads detailName, so it ends up
            // empty when the key is absent.
            detailName = jo.optString("detailName");
        }
    }

    /**
     * A chosen position, identified by id and name; it carries a markupType but no price.
     */
    public static class SfOrderGoodsPosition extends BaseModel {
        public long positionDetailId;
        public String positionName;//位置名称


        //markupItem
        public String markupType;//加价方式（01-标准加价 02-独立计价）


        public SfOrderGoodsPosition() {

        }

        public SfOrderGoodsPosition(long positionDetailId, String positionName) {
            this.positionDetailId = positionDetailId;
            this.positionName = positionName;
        }


        /**
         * Copies id, name and markupType, the three fields this type declares.
         */
        public SfOrderGoodsPosition copyNewParams() {
            SfOrderGoodsPosition tasteNew = new SfOrderGoodsPosition(positionDetailId, positionName);
            tasteNew.markupType = this.markupType;

            return tasteNew;
        }

        public boolean isOneSpecPrice() {
            return "02".equals(markupType) ;
        }


        /**
         * Reads the three fields, defaulting to zero or empty when a key is missing.
         */
        public void parseWithJSON(JSONObject jo) {
            positionDetailId = jo.optLong("positionDetailId");
            positionName = jo.optString("positionName");
            markupType = jo.optString("markupType");
        }
    }
}
