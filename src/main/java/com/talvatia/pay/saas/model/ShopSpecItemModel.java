/*
 * Holds one option inside a product spec group: its ids, display text, price surcharge and
 * sell-out flags, filled from a JSON object by parseWithJSON. The owning spec group creates these
 * items and stamps its own group id onto each one, because the JSON read here never sets
 * specTempId. Sell-out state is stored as a "0"/"1" string, with boolean accessors layered over
 * it.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class ShopSpecItemModel extends BaseModel {
    /**
     * 多规格详情ID
     */
    private long detailTempId;
    /**
     * 品类详情名称
     */
    private String detailDesc;

    /**
     * 关联的二级详情ID 0代表没有二级规格
     */
    private long relateDetailTempId;

    /**
     * 该规格服务费
     */
    private String reserve1;

    /**
     * 规格表ID
     */
    private long specTempId;

    /**
     * 加价
     */
    private long price;

    //0-正常 1-不计份
    private String sellState;
    //0-未售空 1-已售空
    private String isSellOut;

    /**
     * Missing keys fall back to org.json defaults: optLong gives 0 and optString gives "". An item
     * without relateDetailTempId therefore reads 0, which the field comment treats as having no
     * second-level spec. specTempId is left untouched and must be set by the caller.
     */
    public void parseWithJSON(JSONObject json) {
        relateDetailTempId = json.optLong("relateDetailTempId");
        detailTempId = json.optLong("detailTempId");
        detailDesc = json.optString("detailDesc");
        price = json.optLong("price");
        reserve1 = json.optString("reserve1");
        sellState = json.optString("sellState");
        isSellOut = json.optString("isSellOut");
    }

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * Replaces a null description with "" on the first read and stores it, so later reads and
     * toString also see "".
     */
    public String getDetailDesc() {
        if (detailDesc == null) {
            detailDesc = "";
        }
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public long getRelateDetailTempId() {
        return relateDetailTempId;
    }

    public void setRelateDetailTempId(long relateDetailTempId) {
        this.relateDetailTempId = relateDetailTempId;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }

    /**
     * True only for the exact string "1"; null, "" and "0" all read as not sold out.
     */
    public boolean isSellOut() {
        return "1".equals(isSellOut);
    }

    /**
     * Writes "1" or "0", so isSellOut and getIsSellOut stay consistent after this call.
     */
    public void setSellOut(boolean sellOut) {
        isSellOut = sellOut ? "1" : "0";
    }

    /**
     * Prints only the id, description, reserve1 and price; the spec id, relation, sell state and
     * sell-out flag are left out.
     */
    @Override
    public String toString() {
        return "ShopSpecItemModel{" +
                "detailTempId=" + detailTempId +
                ", detailDesc='" + detailDesc + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", price=" + price +
                '}';
    }
}
