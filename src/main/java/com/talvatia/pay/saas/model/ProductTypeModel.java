/*
 * Holds one product category as an ObjectBox entity, with display-only state beside the stored
 * fields. A category is top-level when pid is 0 and a subcategory when pid is above 0; equality
 * and hashing use only typeId and pid. Setting the raw JSON reparses it at once, which can
 * overwrite sort. Localised names are fetched lazily from SqliteProductManager and can be copied
 * into typeName, replacing the stored name in memory.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * 商品类型
 */
@Entity
public class ProductTypeModel extends DBBaseModel implements Cloneable {
    /**
     * Zero until stored; ProductTypeModelCursor.put writes the id returned by ObjectBox back here
     * through setTypeId.
     */
    @Id
    private long typeId;    //商品分类id
    //父id 为0 则为商品的一级分类,为其它则是二级分类
    private long pid = 0;
    //  商品类型名称
    private String typeName;
    private String tState;   //商品类型状态  01正常未删除 02 删除
    @Expose(deserialize = false, serialize = false)
    private long sort = 0;// 排序
    private String json;   //商品类型对应的json串
    private String typePic;//商品图片
    private String actonCode;//  01 :必选 02 :财务科目
    private String reserve1;//  预留字段 1

    private String tPadState;   //商品类型状态  00如果typeId为0则是平板应用顶部功能  01商品正常未删除 02商品 删除 03 商品类型（一级类型直接是03）
    /**
     * Defaults to "01", so a category built here counts toward the buffet calculation unless a
     * caller changes it.
     */
    private String isShowBuffet = "01";  //是否计算自助餐 01 计算 其他 不计算

    public boolean isCheck;        //界面用此字段当做选中标识
    /**
     * Neither this list nor typeNameLanguageInfo is written by ProductTypeModelCursor.put; the
     * language info is filled by loadLanguageInfo.
     */
    private List<ProductTypeLangInfo> goodsTypeLangList;// 商品多语言列表
    private LanguageInfoModel typeNameLanguageInfo;

    @Transient
    @Expose(deserialize = false, serialize = false)
    public boolean isShowCount = false;// 标识UI是否显示数量
    @Transient
    @Expose(deserialize = false, serialize = false)
    private double selectProductCount = 0;// 商品数量
    /**
     * Only set by callers through setSubTypeList; nothing in this class builds it.
     */
    @Transient
    private List<ProductTypeModel> subTypeList; // 该一级产品类型下所有二级产品类型,included self
    private boolean hasSubTypesWithProducts = false;  // 子分类是否存在商品

    //一级分类id
    private long relateTypeId;

    private long localProducCount = 0;//商品分类下的商品数量

    public long getLocalProducCount() {
        return localProducCount;
    }

    public boolean isHasSubTypesWithProducts() {
        return hasSubTypesWithProducts;
    }

    public void setHasSubTypesWithProducts(boolean hasSubTypesWithProducts) {
        this.hasSubTypesWithProducts = hasSubTypesWithProducts;
    }

    public List<ProductTypeModel> getSubTypeList() {
        return subTypeList;
    }

    public void setSubTypeList(List<ProductTypeModel> subTypeList) {
        this.subTypeList = subTypeList;
    }

    public void setLocalProducCount(long localProducCount) {
        this.localProducCount = localProducCount;
    }

    /**
     * Example: pid 0 gives false (top-level), pid 12 gives true.
     */
    public boolean isSubType() {
        return pid > 0;
    }

    public ProductTypeModel(String typeName, String reserve1) {
        this.typeName = typeName;
        this.reserve1 = reserve1;
    }

    public ProductTypeModel() {

    }


    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


    public String getTypePic() {
        return typePic;
    }

    public void setTypePic(String typePic) {
        this.typePic = typePic;
    }

    @Override
    public long getId() {
        return typeId;
    }

    public double getProductCount() {
        return selectProductCount;
    }

    public void setProductCount(double productCount) {
        this.selectProductCount = productCount;
    }

    public long getSort() {
        return sort;
    }

    /**
     * Takes a boxed Long and unboxes it into a long field, so passing null throws
     * NullPointerException; setTypeId and setRelateTypeId behave the same way.
     */
    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getActonCode() {
        return actonCode;
    }

    public void setActonCode(String actonCode) {
        this.actonCode = actonCode;
    }

    /**
     * Only the exact string "01" counts; null or "02" is not normal.
     */
    public boolean isNormalState() {
        return "01".equals(tState);
    }

    public boolean isMustSelected() {
        return "01".equals(actonCode);
    }

    public boolean isFinanceType() {
        return "02".equals(actonCode);
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public long getRelateTypeId() {
        return relateTypeId;
    }

    public void setRelateTypeId(Long relateTypeId) {
        this.relateTypeId = relateTypeId;
    }

    public String getTState() {
        return tState;
    }

    public String getTPadState() {
        return tPadState;
    }

    public void settPadState(String tPadState) {
        this.tPadState = tPadState;
    }

    public void setTState(String tState) {
        this.tState = tState;
    }


    /**
     * Because this reparses, a sort value present in the JSON replaces any sort set earlier; call
     * setSort afterwards to override it.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public String getJson() {
        return json;
    }

    @Override
    public void parseWithJSON() {
        try {
            JSONObject jb = new JSONObject(json);
            //商品分类的排序字段
            String sort1 = jb.optString("reserve1");
            if (sort1 != null && sort1.length() > 0) {
                this.sort = Long.parseLong(sort1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    @Override
    public Object clone() {
        ProductTypeModel stu = null;
        try {
            stu = (ProductTypeModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductTypeModel that = (ProductTypeModel) o;
        return typeId == that.typeId &&
                pid == that.pid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeId, pid);
    }

    public List<ProductTypeLangInfo> getGoodsTypeLangList() {
        return this.goodsTypeLangList;
    }

    public void loadLanguageInfo() {
        // Caches the lookup: a non-null result is never refreshed, while a null result is looked
        // up again on each call.
        if (this.typeNameLanguageInfo == null) {
            this.typeNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_TYPE, typeId);
        }
    }

    /**
     * Replaces typeName in memory with what getLanguage returns for the given language, passing
     * the current name along; a second call therefore starts from the already replaced name.
     * Nothing changes if no language info is found.
     */
    public void loadLanguageToMainField(String language) {
        this.loadLanguageInfo();

        if (this.typeNameLanguageInfo == null) return;
        this.typeName = this.typeNameLanguageInfo.getLanguage(language, this.typeName);
    }

    public String getIsShowBuffet() {
        return isShowBuffet;
    }

    public void setIsShowBuffet(String isShowBuffet) {
        this.isShowBuffet = isShowBuffet;
    }

    public LanguageInfoModel getTypeNameLanguageInfo() {
        return typeNameLanguageInfo;
    }
}
