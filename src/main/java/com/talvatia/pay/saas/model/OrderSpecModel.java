/*
 * Holds one chosen spec option on an order line: the spec and option ids, the option's text, its
 * extra price and type codes, plus a count and lazily loaded translations. parseWithJSON fills the
 * fields from JSON, and loadLanguageInfo fetches the translation records from
 * SqliteProductManager. loadLanguageToMainField then replaces specName and specDetailDesc with the
 * text for a given language. equals and hashCode identify an option by specId, specDetailId,
 * detailExtraPrice and specDetailDesc.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 订单规格
 */
public class OrderSpecModel extends BaseModel {
    public OrderSpecModel() {
    }

    private long specId;
    private String specName;//规格标签
    /**
     * Translation records stay null until loadLanguageInfo runs; parseWithJSON never touches them.
     */
    private LanguageInfoModel specNameLanguageInfo;
    private long specDetailId;//规格详情id
    private long detailNo;//规格项数
    private String specDetailDesc;//规格描述
    private LanguageInfoModel specDetailDescLanguageInfo;
    private long detailExtraPrice;
    private long detailTempId;
    private String specType = "";
    private String markupType = "";
    private String isUpPackagePrice = "";


    //数量
    public double count = 1;

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }

    public void setSpecDetailDesc(String specDetailDesc) {
        this.specDetailDesc = specDetailDesc;
    }

    public long getDetailExtraPrice() {
        return detailExtraPrice;
    }

    public void setDetailExtraPrice(long detailExtraPrice) {
        this.detailExtraPrice = detailExtraPrice;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getMarkupType() {
        return markupType;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    public String getIsUpPackagePrice() {
        return isUpPackagePrice;
    }

    public void setIsUpPackagePrice(String isUpPackagePrice) {
        this.isUpPackagePrice = isUpPackagePrice;
    }

    /**
     * Both type checks compare specType as an exact string, so an empty or missing type matches
     * neither.
     */
    public boolean isSpecNormal(){
        return "00".equals(specType);
    }

    public boolean isSpecBehavior(){
        return "02".equals(specType);
    }

    /**
     * Leaves count and the translation records untouched, so a reused object keeps its earlier
     * count; missing string keys become empty strings and missing numbers 0.
     */
    public void parseWithJSON(JSONObject specJson){
        this.specId = specJson.optLong("specId");
        this.specDetailId = specJson.optLong("specDetailId");
        this.detailNo = specJson.optLong("detailNo");
        this.specName = specJson.optString("specName");
        this.specDetailDesc = specJson.optString("specDetailDesc");
        this.detailExtraPrice = specJson.optLong("detailExtraPrice");
        this.detailTempId = specJson.optLong("detailTempId");
        this.specType = specJson.optString("specType");
        this.markupType = specJson.optString("markupType");
        this.isUpPackagePrice = specJson.optString("isUpPackagePrice");
    }

    /**
     * count, specName and the type codes take no part, so two options differing only in count are
     * equal; hashCode uses the same four fields to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderSpecModel that = (OrderSpecModel) o;
        return specId == that.specId && specDetailId == that.specDetailId && detailExtraPrice == that.detailExtraPrice && Objects.equals(specDetailDesc, that.specDetailDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(specId, specDetailDesc, specDetailId, detailExtraPrice);
    }
    //金额是否是大保价
    public boolean isOneSpecPrice(){
        //一口价
        return "02".equals(markupType);
    }

    //数量大于1返回加上数量后描述
    public String getCountSpecDetailDesc(){
        // Counts of 1 or less, including fractions such as 0.5, show the plain text; a count of 3
        // gives specDetailDesc, then "*", then StringUtil.formatCount(3).
        if (count <=1){
            return specDetailDesc;
        }
        else {
            return specDetailDesc+"*"+ StringUtil.formatCount(count);
        }
    }

    /**
     * Each lookup runs only while its record is null, so a lookup that returned null is tried
     * again on the next call. Both lookups use detailTempId as the key with 0L as the third
     * argument.
     */
    public void loadLanguageInfo() {
        if (specNameLanguageInfo == null) {
            //规格名
            specNameLanguageInfo = SqliteProductManager.getInstance()
                    .getLanguageInfo(LanguageInfoModel.LanguageInfoType.SPEC_NAME, detailTempId, 0L);

        }
        if (specDetailDescLanguageInfo == null) {
            //规格项名
            specDetailDescLanguageInfo = SqliteProductManager.getInstance()
                    .getLanguageInfo(LanguageInfoModel.LanguageInfoType.SPEC_DETAIL_NAME, detailTempId, 0L);

        }
    }

    /**
     * Replaces the main text fields in place, passing the current text as the second argument of
     * getLanguage. Since specDetailDesc feeds equals and hashCode, calling this on an object held
     * in a HashSet or used as a HashMap key can break lookups.
     */
    public void loadLanguageToMainField(String languageType) {
        loadLanguageInfo();
        if (specDetailDescLanguageInfo != null) {
            //规格项名
            specDetailDesc = specDetailDescLanguageInfo.getLanguage(languageType, specDetailDesc);
        }
        if (specNameLanguageInfo != null) {
            //规格名
            specName = specNameLanguageInfo.getLanguage(languageType, specName);
        }
    }
}
