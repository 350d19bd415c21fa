/*
 * Holds one selectable spec option of a product, or one sub-product row of a set meal.
 * parseWithJSON fills a plain spec option. parseWithPckJSON fills a set-meal row: it stores the
 * sub-product id in specDetailId, keeps the allowed-spec rules and zeroes the price.
 * loadPkgProductModel then attaches the ProductModel read from SqliteProductManager. It rewrites
 * that product's price and spec list to the set-meal rules and copies the product's name and price
 * back into detailDesc and price. The translation methods replace detailDesc and keep the
 * untranslated text in originDetailDesc.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 产品属性
 */

public class SpecItemModel extends BaseModel implements Comparable<SpecItemModel> {
    private long specId;//产品属性id 若是套餐，此字段永远为0
    private long specDetailId;//产品属性详细id

    private long rowId;     //套餐的rowid
    /**
     * Starts equal to basePrice for plain options, is zeroed for set-meal rows by
     * parseWithPckJSON, and is later overwritten by loadPkgProductModel with the product price.
     */
    private long price;     //加价价格
    private long basePrice; //不加价格格
    private String detailDesc = "";//产品属性详细描述
    /**
     * Used as the match key against allowed detail names in loadPkgProductModel and as the
     * fallback text when translating, so translation never changes what matches.
     */
    private String originDetailDesc = "";//没翻译的属性详细描述
    private String isDefRecommend = "";//是否默认选中
    private long detailTempId = 0;
    private long relateDetailTempId = 0;
    private LanguageInfoModel detailDescLanguageInfo;

    private String isUpPackagePrice = "";//是否加套餐价格,1:是
    private long pkgGoodsExtraPrice = 0;//套餐加价 是和ProductModel.discountPrice一致

    private String goodsLogoList;   //套餐属性图标
    private String goodsPicTiny = "";    //小图片
    private boolean isMust = false;      //是否是必选属性
    /**
     * Raw flag only; isCanSelect() also requires an attached productModel with a non-null spec
     * list.
     */
    private boolean isCanSelect = false;//是否可选
    private List<PkgSpecValueModel> pkgGoodsSpecList = null;//套餐子商品的可选规格
    public boolean isOverSell = false ;    //true 沽清
    public String markupType ="";    //规格类型 01:按每个加价 02：按一份
    /**
     * Values above 1 make getCountDetailDesc append a multiplier to the description.
     */
    public double count = 1;//已选择的数量


    /**
     * Set only by loadPkgProductModel; while non-null it drives translation, equals and
     * isCanSelect().
     */
    public ProductModel productModel;

    //转换主键冲突
    private long changedSpecDetailId;

    /**
     * Also picks the translation source in loadLanguageToMainField and scales spec prices in
     * loadPkgProductModel.
     */
    private double packageNumber;   //套餐中的数量，>0表示套餐子商品

    public SpecItemModel() {

    }

    public void parseWithJSON(JSONObject json) {
        // optLong gives 0 and optString gives "" for absent keys, so missing fields never leave
        // nulls here.
        this.specId = json.optLong("specId");
        this.specDetailId = json.optLong("specDetailId");
        this.detailTempId = json.optLong("detailTempId");
        this.relateDetailTempId = json.optLong("relateDetailTempId");
        this.basePrice = this.price = json.optLong("price");
        this.detailDesc = json.optString("detailDesc");
        // The same text goes into both fields, so a later translation can overwrite detailDesc and
        // still match on the original.
        this.originDetailDesc = json.optString("detailDesc");
        this.isDefRecommend = json.optString("isDefRecommend");
    }

    /**
     * 套餐有这个属性
     *
     * @param json 包含pkgGoodsSpecInfoList里的内容
     */
    public void parseWithPckJSON(JSONObject json) {
        // The sub-product's goods id goes into specDetailId, which later serves as the lookup key
        // for findProductSimple and findProductSpec.
        this.specDetailId = json.optLong("goodsId");
        this.packageNumber = json.optDouble("goodsNumber");
        this.goodsLogoList = json.optString("goodsLogoList");//只用作显示，不用改变
        this.goodsPicTiny = json.optString("goodsPicTiny");//只用作显示，不用改变
        this.rowId = json.optLong("rowId");

        this.pkgGoodsExtraPrice = json.optLong("pkgGoodsExtraPrice", 0);
        // Reset before the loop so that parsing again recomputes the flag from the new list only.
        this.isCanSelect = false;

        JSONArray array = json.optJSONArray("pkgGoodsSpecInfoList");
        if (array != null && array.length() > 0) {
            //展开所有可选的产品规格
            this.pkgGoodsSpecList = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                PkgSpecValueModel valueModel = new PkgSpecValueModel();
                valueModel.parseWithPckJSON(array.optJSONObject(i));
                this.pkgGoodsSpecList.add(valueModel);
                // One non-fixed spec entry is enough to make the whole row selectable.
                if (!valueModel.isSetSpec()) {
                    isCanSelect = true;
                }
            }
        } else {
            // An absent or empty array leaves the list null, so loadPkgProductModel applies no
            // spec restriction for this row.
            this.pkgGoodsSpecList = null;

        }
        // The displayed price is not taken from JSON here; loadPkgProductModel sets it from the
        // attached product.
        this.price = 0;
    }


    /**
     * Returns the plain description for count 1 or less, including 0 and fractions. For count 2 it
     * returns the description, then "*", then StringUtil.formatCount(2).
     */
    public String getCountDetailDesc() {
        // Called for its side effect of replacing a null detailDesc with "" before the
        // concatenation.
        getDetailDesc();
        if (count <= 1) {
            return detailDesc;
        } else {
            return detailDesc + "*" + StringUtil.formatCount(count);
        }
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * Lazily turns a null description into "", so callers never receive null.
     */
    public String getDetailDesc() {
        if (detailDesc == null) {
            detailDesc = "";
        }
        return detailDesc;
    }

    public double getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(double packageNumber) {
        this.packageNumber = packageNumber;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getGoodsLogoList() {
        return goodsLogoList;
    }

    public List<PkgSpecValueModel> getPkgGoodsSpecList() {
        return pkgGoodsSpecList;
    }

    /**
     * All three conditions must hold: the parsed flag, an attached product, and that product's
     * spec list.
     */
    public boolean isCanSelect() {
        return isCanSelect && productModel != null && productModel.getSpecList() != null;
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }

    public long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    public String getIsUpPackagePrice() {
        return isUpPackagePrice;
    }

    public void setIsUpPackagePrice(String isUpPackagePrice) {
        this.isUpPackagePrice = isUpPackagePrice;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
        this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
    }

    public long getRelateDetailTempId() {
        return relateDetailTempId;
    }

    public boolean addUpPackagePrice() {
        // Written as "1" or "0" by loadPkgProductModel for each filtered child spec item.
        return "1".equals(isUpPackagePrice);
    }

    /**
     * Copies the scalar fields and puts the same PkgSpecValueModel references into a new list.
     * Fields not assigned here, such as originDetailDesc, relateDetailTempId and
     * changedSpecDetailId, keep their defaults in the copy.
     */
    public SpecItemModel copyNewItemModel() {
        SpecItemModel newModel = new SpecItemModel();
        newModel.specId = specId;
        newModel.specDetailId = specDetailId;
        newModel.rowId = rowId;
        newModel.price = price;
        newModel.basePrice = basePrice;
        newModel.detailDesc = detailDesc;
        newModel.detailTempId = detailTempId;
        newModel.isUpPackagePrice = isUpPackagePrice;
        newModel.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
        newModel.isMust = isMust;
        newModel.isCanSelect = isCanSelect;
        newModel.packageNumber = packageNumber;
        newModel.isOverSell = isOverSell;
        newModel.isDefRecommend = isDefRecommend;

        newModel.markupType = markupType;
        newModel.count = count;

        if (this.pkgGoodsSpecList != null && this.pkgGoodsSpecList.size() > 0) {
            newModel.pkgGoodsSpecList = new ArrayList<>(this.pkgGoodsSpecList.size());
            newModel.pkgGoodsSpecList.addAll(this.pkgGoodsSpecList);
        }

        // The product is fetched again by specDetailId instead of being shared. When the lookup
        // returns null, loadPkgProductModel returns at once and the copy keeps the copied
        // description and price with no product.
        newModel.loadPkgProductModel(SqliteProductManager.getInstance().findProductSimple(specDetailId));
        // The dish memo is carried over only when both this item and the copy have a product.
        if (productModel != null && newModel.productModel != null) {
            newModel.productModel.setPackageDishMemo(productModel.getPackageDishMemo());
        }
        return newModel;
    }

    /**
     * @param productModel 数据库查询到套餐的产品
     */
    public void loadPkgProductModel(ProductModel productModel) {
        if (productModel == null) {
            return;
        }
        productModel.setValidityPeriod(PromotionHelp.isProductExpire(productModel));
        if (changedSpecDetailId > 0 && productModel.isHasSpecRelate()) {
            loadProductSpecToPkgSpecList(productModel);
        }
        // Read after the possible rebuild, so a list produced by loadProductSpecToPkgSpecList
        // counts as a restriction.
        final boolean hasSpecRestrict = pkgGoodsSpecList != null && pkgGoodsSpecList.size() > 0;
        productModel.setPkgItemProduct(true);//标记为套餐子内容
        // The original discount price is saved in tmpPrice before the next line replaces it with
        // the set-meal extra price.
        productModel.setTmpPrice(productModel.getDiscountPrice());//保存商品价格
        //指定的套餐的子属性的价格，
        productModel.setDiscountPrice(pkgGoodsExtraPrice);

        //套餐里的折扣，已经体现在了goodsSpecInfoList（价格）
        productModel.setCashierDisAmt(0L);
        if (hasSpecRestrict) {
            for (PkgSpecValueModel valueModel : pkgGoodsSpecList) {
                if (productModel.getSpecList() == null) {
                    productModel.setSpecList(new ArrayList<>());
                }
                //findProductSpec查库是产品的，内部需要转变特别注意(specDetailId确定唯一，单品还是套餐)
                ProductSpecModel findSpecModel = SqliteProductManager.getInstance().findProductSpec(specDetailId, valueModel.getName());
                if (findSpecModel != null) {
                    findSpecModel.parseWithJSON();
                }
                if (findSpecModel != null && findSpecModel.getSpecItemList() != null) {
                    List<SpecItemModel> itemModels = new ArrayList<>(valueModel.getDetailNames().size());
                    for (SpecItemModel itemModel : findSpecModel.getSpecItemList()) {
                        // Only items whose untranslated description is in the rule's allowed names
                        // are kept.
                        if (valueModel.getDetailNames().contains(itemModel.originDetailDesc)) {
                            itemModel.setIsUpPackagePrice(valueModel.isAddPrice() ? "1" : "0");
                            // The total is derived from the item's base price and the set-meal
                            // quantity through AmtHelps.goodsTotalAmt.
                            long sumPrice = AmtHelps.goodsTotalAmt(itemModel.getBasePrice(), packageNumber);
                            // A rule that adds no price makes the item free by zeroing both price
                            // and basePrice. Otherwise price becomes the quantity-based total and
                            // basePrice stays as loaded.
                            if (!valueModel.isAddPrice()) {
                                itemModel.setPrice(0L);
                                itemModel.setBasePrice(0);
                            } else {
                                itemModel.setPrice(sumPrice);
                            }
                            itemModels.add(itemModel);
                        }
                    }
                    // The spec now offers only the allowed items.
                    findSpecModel.setSpecItemList(itemModels);

                    if (productModel.getSelectSpecItems() == null) {
                        productModel.setSelectSpecItems(new LinkedHashMap<>());
                    }
                    //原始属性的描述，可能变化，不能用findSpecModel.getSpecName()
                    List<SpecItemModel> selectSpecs = productModel.getSelectSpecItems().get(findSpecModel.getSpecId());
                    if (selectSpecs == null) {
                        selectSpecs = new ArrayList<>(itemModels.size());
                        productModel.getSelectSpecItems().put(findSpecModel.getSpecId(), selectSpecs);
                    } else {
                        selectSpecs.clear();
                    }
                    // A fixed spec preselects every allowed item and becomes required. An optional
                    // single-choice spec preselects only its first allowed item. An optional
                    // multi-choice spec starts with nothing selected.
                    if (valueModel.isSetSpec()) {
                        selectSpecs.addAll(itemModels);
                        findSpecModel.setMust(true);
                    } else {
                        //可选的,加入一项
                        if (!findSpecModel.isMultiChoice() && !itemModels.isEmpty()) {
                            selectSpecs.add(itemModels.get(0));
                        }
                        findSpecModel.setMust(false);
                    }
                    productModel.getSpecList().add(findSpecModel);
                }
            }
        }

        // These run after the discount price and selections are set, so getProductPrice is read
        // only once the product is fully prepared.
        productModel.refreshUUID(0);
        setDetailDesc(productModel.getGoodsName());
        setPrice(productModel.getProductPrice());
        this.productModel = productModel;
    }

    /**
     * Builds one rule per spec of the product and allows each of its item descriptions. When the
     * query finds no specs, the existing pkgGoodsSpecList is left unchanged.
     */
    private void loadProductSpecToPkgSpecList(ProductModel productModel) {
        List<ProductSpecModel> specModels = SqliteProductManager.getInstance().findProductSpecs(productModel.getGoodsId());
        if (specModels != null && !specModels.isEmpty()) {
            pkgGoodsSpecList = new ArrayList<>();
            for (ProductSpecModel specModel : specModels) {
                PkgSpecValueModel specValueModel = new PkgSpecValueModel();
                specValueModel.setName(specModel.getSpecName());
                List<String> strings = new ArrayList<>();
                for (SpecItemModel itemModel : specModel.getSpecItemList()) {
                    strings.add(itemModel.getDetailDesc());
                }
                specValueModel.setDetailNames(strings);
                pkgGoodsSpecList.add(specValueModel);
            }
        }
    }


    /**
     * Compares ids, both prices, detailTempId and the extra price. If this item has a product, the
     * other must also have one whose spec name is non-empty and the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SpecItemModel that = (SpecItemModel) o;
        boolean sameSpecName = true;
        if (this.productModel != null) {
            sameSpecName = that.productModel != null && !TextUtils.isEmpty(this.productModel.getProductSpecName()) && this.productModel.getProductSpecName().equals(that.productModel.getProductSpecName());
        }
        return this.specId == that.specId &&
                this.specDetailId == that.specDetailId &&
                this.price == that.price &&
                this.basePrice == that.basePrice &&
                this.detailTempId == that.detailTempId &&
                this.pkgGoodsExtraPrice == that.pkgGoodsExtraPrice &&
                sameSpecName;
    }

    /**
     * Hashes the same six numeric fields as equals, leaving out the spec name, so items that are
     * equal always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(specId, specDetailId, price, basePrice, detailTempId, pkgGoodsExtraPrice);
    }

    /**
     * Orders by specDetailId alone, so items with the same detail id compare as 0 even when equals
     * returns false.
     */
    @Override
    public int compareTo(SpecItemModel o) {
        return Long.compare(this.specDetailId, o.specDetailId);
    }

    //一份价格的
    public boolean isOneSpecPrice() {
        return "02".equals(markupType);
    }

    //是否默认选中
    public boolean isDefSelect() {
        return "1".equals(isDefRecommend);
    }


    /**
     * Must be set before loadPkgProductModel is called to take effect there.
     */
    public void setChangedSpecDetailId(long specDetailId) {
        this.changedSpecDetailId = specDetailId;
    }

    public long getChangedSpecDetailId() {
        return changedSpecDetailId;
    }

    @Override
    public String toString() {
        return "SpecItemModel{" +
                "specId=" + specId +
                ", specDetailId=" + specDetailId +
                ", basePrice=" + basePrice +
                ", detailDesc='" + detailDesc + '\'' +
                ", isMust=" + isMust +
                ", isCanSelect=" + isCanSelect +
                ", packageNumber=" + packageNumber +
                ", count=" + count +
                '}';
    }




    //-----------------------翻译专用--------------------
    public void loadLanguageInfo() {
        if (detailDescLanguageInfo == null) {
            if (productModel != null) {
                productModel.loadLanguageInfo();
            } else {
                detailDescLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.SPEC_DETAIL_NAME, detailTempId, relateDetailTempId);
            }
        }
    }

    public void loadLanguageToMainField(String mTransLanguage) {
        loadLanguageInfo();
        if (productModel != null) {
            productModel.loadLanguageToMainField(mTransLanguage);
            // The first call captures the current text as the original, so later language switches
            // always translate from it and never from an earlier translation.
            if (TextUtils.isEmpty(originDetailDesc)) {
                originDetailDesc = detailDesc;
            }
            // Set-meal rows, those with packageNumber above zero, take the product's goods-name
            // translation. Other items take its spec-name translation. In both cases
            // originDetailDesc is passed as the fallback.
            if (this.packageNumber > 0) {
                LanguageInfoModel pkgItemInfo = productModel.getGoodsNameLanguageInfo();
                if (pkgItemInfo != null) {
                    detailDesc = pkgItemInfo.getLanguage(mTransLanguage, originDetailDesc);
                }
            } else {
                LanguageInfoModel detailDescLanguageInfo = productModel.getSpecNameLanguageInfo();
                if (detailDescLanguageInfo != null) {
                    detailDesc = detailDescLanguageInfo.getLanguage(mTransLanguage, originDetailDesc);
                }
            }
        } else {
            // Without a product, this item's own language info is used; when that is null,
            // detailDesc stays unchanged.
            if (detailDescLanguageInfo != null) {
                detailDesc = detailDescLanguageInfo.getLanguage(mTransLanguage, originDetailDesc);
            }
        }
    }

    public String getGoodsPicTiny() {
        // Both null and empty become "", so callers always get a non-null string.
        if (TextUtils.isEmpty(goodsPicTiny)) {
            goodsPicTiny = "";
        }
        return goodsPicTiny;
    }
}
