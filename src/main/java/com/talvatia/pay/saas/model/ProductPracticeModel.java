/*
 * Holds one practice group for a goods item together with its detail entries, as plain getters and
 * setters plus a few derived checks. Flags such as multiChoice are kept as string codes, and
 * isMultiChoice turns that code into a boolean. Selection state lives in the public checked fields
 * on both the group and each nested PracticeDetailModel; listChecked copies one value onto every
 * detail without touching the group's own flag. Each detail carries a price, a markup type and a
 * service charge, and clear resets it to a nameless zero-price entry.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class ProductPracticeModel {
    
    private long practiceId;  //做法id
    private String practiceName;  //做法名
    private long goodsTypeId;  //商品分类id
    private long goodsId;   //商品id
    private String practiceType;  //做法分类
    private String practiceSn;  //做法值
    /**
     * Stored as a code string; only the exact value "01" makes isMultiChoice return true, and null
     * or any other value reads as false.
     */
    private String multiChoice;// 多选
    private String containGeneral;//含通号
    private String containMainType;//含主类
    private String containSubType;//含子类
    private long groupId;
    private String groupName;
    private String autoEject;
    
    /**
     * Public and false by default; listChecked changes the details' flags but never this one, so
     * callers must set it directly.
     */
    public boolean checked = false;
    
    
    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAutoEject() {
        return autoEject;
    }

    public void setAutoEject(String autoEject) {
        this.autoEject = autoEject;
    }

    /**
     * May stay null until setDetails is called; hasDetails treats null and an empty list the same
     * way.
     */
    private List<PracticeDetailModel> details;
    
    
     public long getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(long practiceId) {
        this.practiceId = practiceId;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public long getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(long goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public String getPracticeSn() {
        return practiceSn;
    }

    public void setPracticeSn(String practiceSn) {
        this.practiceSn = practiceSn;
    }

    public String getMultiChoice() {
        return multiChoice;
    }

    public void setMultiChoice(String multiChoice) {
        this.multiChoice = multiChoice;
    }
    
    public String getContainGeneral() {
        return containGeneral;
    }

    public void setContainGeneral(String containGeneral) {
        this.containGeneral = containGeneral;
    }

    public String getContainMainType() {
        return containMainType;
    }

    public void setContainMainType(String containMainType) {
        this.containMainType = containMainType;
    }

    public String getContainSubType() {
        return containSubType;
    }

    public void setContainSubType(String containSubType) {
        this.containSubType = containSubType;
    }

    public List<PracticeDetailModel> getDetails() {
        return details;
    }

    public void setDetails(List<PracticeDetailModel> details) {
        this.details = details;
    }

    public boolean isMultiChoice(){
        // Calling equals on the literal keeps a null multiChoice from throwing.
        return "01".equals(this.multiChoice);
    }

    public boolean hasDetails(){
        return details != null && details.size() > 0;
    }

    /**
     * Returns at once when there are no details; otherwise every detail gets the same value, e.g.
     * listChecked(true) on three details leaves all three checked while this.checked keeps its old
     * value.
     */
    public void listChecked(boolean check) {
        if(!hasDetails()){
            return;
        }
        for (PracticeDetailModel detail : details) {
            detail.checked = check;
        }
    }

    /**
     * One selectable value inside a practice group; its own checked flag is the one listChecked
     * writes.
     */
    public static class PracticeDetailModel{
        private long detailId;
        private long practiceId;
        private String detailName;
        private String detailSn;
        private long price;
        private String markupType;//加价类型
        private String partakeDiscount;//参与折扣
        private long serviceCharge;
        public boolean checked = false;

        public long getDetailId() {
            return detailId;
        }

        public void setDetailId(long detailId) {
            this.detailId = detailId;
        }

        public long getPracticeId() {
            return practiceId;
        }

        public void setPracticeId(long practiceId) {
            this.practiceId = practiceId;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public String getDetailSn() {
            return detailSn;
        }

        public void setDetailSn(String detailSn) {
            this.detailSn = detailSn;
        }

        public String getPartakeDiscount() {
            return partakeDiscount;
        }

        public void setPartakeDiscount(String partakeDiscount) {
            this.partakeDiscount = partakeDiscount;
        }

        public String getMarkupType() {
            return markupType;
        }

        public void setMarkupType(String markupType) {
            this.markupType = markupType;
        }

        public long getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(long serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public boolean isOnePrice() {
            // True only for markupType exactly "02"; null or "01" give false.
            return "02".equals(markupType);
        }

        /**
         * Resets the detail to a nameless zero-price entry marked "02", so isOnePrice returns true
         * afterwards; the ids, detailSn, partakeDiscount, serviceCharge and checked all keep their
         * values.
         */
        public void clear(){
            markupType = "02";
            price = 0;
            detailName = "";
        }
    }
}
