/*
 * Holds the filters, sort flags and paging values for a product query as public mutable fields
 * with defaults. They are filled in by a constructor or by direct assignment. Each constructor
 * sets only a subset of type, sceneType, seachText, supplier, productCountMap, showParentProduct,
 * gasProduct and screenProduct, and leaves the rest at their initialisers. Field initialisers run
 * on every construction, so isFilterLevelProduct reads DBSharedUtil with key filter_level_goods
 * each time an instance is made.
 */
package com.talvatia.pay.saas.db.params;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.utils.DBSharedUtil;

import java.util.Map;
import java.util.Set;

public class ProductQueryParams {

    /**
     * 分类id
     */
    public long type=0;

    /***
     * 多个分类
     */
    public String typeTempIdList="";

    /**
     * 关键字
     */
    public String seachText=null;

    /***
     * 场景 0： 收银，1：不限，2：库存盘点, 3：商品资料
     */
    public int sceneType =0;


    /***
     * 商品刚表 sid -》数量
     */
    public Map<Long, Double> productCountMap=null;

    /***
     * 是否展示多规格父商品
     */
    public boolean showParentProduct=false;

    /**
     * Has no initialiser and no constructor sets it, so it stays null until assigned directly.
     */
    public Set<Long> goodsIds;

    /***
     * 是否展示燃气
     */
    public boolean gasProduct=false;

    /***
     * 是否筛选规格商品
     * */
    public boolean showSpec = true;

    /***
     * 商品供应商
     */
    public String supplier = "";

    /***
     * 是否显示临时商品
     */
    public boolean showTempProduct=true;

    /***
     * 是否退货到供应商
     */
    public boolean isRuternStockToSupplier =false;
    /***
     * 屏蔽部分商品
     */
    public DataConstants.SCREEN_PRODUCT screenProduct= DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;

    /**
     * 是否屏蔽停售商品
     */
    public boolean screenSelloutProduct = false;

    /**
     * 是否按照销量进行排序
     */
    public boolean sortBySellCount = false;

    /**
     * 只查询停售商品
     */
    public boolean queryOnlySelloutProduct = false;

    /**
     * 只查询必点商品
     */
    public boolean queryOnlyMustGoods = false;

    /**
     * 是否显示套餐商品
     */
    public boolean hasPKGProduct = true;

    /**
     * 默认为空可以查询所有商品
     */
    public String shopId = "";
    /**
     * 为true时直接查询删除/ 停售的商品
     */
    public boolean isProductManager =false;

    /**
     * 为true时 过滤掉 已经绑定ecode的商品
     */
    public boolean isBindEcode =false;

    /**
     * 渠道类型
     */
    public String channelType ="01";

    /**
     * 是否过滤掉外卖平台商品
     */
    public boolean isFilterLevelProduct = DBSharedUtil.get("filter_level_goods",true);

    /**
     * 外卖平台id
     */
    public long levelProductId=0L;

    /***
     * 页码
     */
    public int pageIndex =-1;
    /***
     * 每一页多少个
     */
    public int pageCount=500;

    @Override
    public String toString() {
        // Prints only some fields, so goodsIds, shopId, channelType, the level-product fields and
        // several flags do not appear. seachText and supplier are wrapped in quotes, so a null
        // search text prints as 'null'.
        return "ProductQueryParams{" +
                "type=" + type +
                ", typeTempIdList=" + typeTempIdList  +
                ", seachText='" + seachText + '\'' +
                ", sceneType=" + sceneType +
                ", productCountMap=" + productCountMap +
                ", showParentProduct=" + showParentProduct +
                ", gasProduct=" + gasProduct +
                ", showSpec=" + showSpec +
                ", supplier='" + supplier + '\'' +
                ", isRuternStockToSupplier=" + isRuternStockToSupplier +
                ", screenProduct=" + screenProduct +
                ", screenSelloutProduct=" + screenSelloutProduct +
                ", sortBySellCount=" + sortBySellCount +
                ", pageIndex=" + pageIndex +
                ", pageCount=" + pageCount +
                '}';
    }

    /**
     * Keeps every initialiser: type 0, sceneType 0, screenProduct ALL_PRODUCT, empty supplier and
     * shopId, channelType "01", pageIndex -1 and pageCount 500. goodsIds and productCountMap start
     * null.
     */
    public ProductQueryParams() {
    }

    /**
     * Sets only seachText; every other field keeps its default.
     */
    public ProductQueryParams(String seachText) {
        this.seachText = seachText;
    }

    /**
     * Sets category, scene and search text; productCountMap stays null and screenProduct stays
     * ALL_PRODUCT.
     */
    public ProductQueryParams(long type, int sceneType, String seachText) {
        this.type = type;
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    /**
     * Adds supplier and productCountMap to the three-argument form. The map reference is stored as
     * given, so later changes to it by the caller show through.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.seachText = seachText;
        this.supplier=supplier;
    }

    /**
     * Adds screenProduct to the previous form; passing null replaces the ALL_PRODUCT default with
     * null.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, DataConstants.SCREEN_PRODUCT screenProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.seachText = seachText;
        this.screenProduct = screenProduct;
        this.supplier=supplier;
    }

    /**
     * Reassigns screenProduct to ALL_PRODUCT, the value its initialiser already gave it, so
     * screening stays at the default here.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, boolean showParentProduct, boolean gasProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
        this.supplier=supplier;
    }

    /**
     * Sets every field that any of the other constructors touches.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, boolean showParentProduct, boolean gasProduct, DataConstants.SCREEN_PRODUCT screenProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = screenProduct;
        this.supplier=supplier;
    }

    /**
     * Sets scene and search text only; type stays 0.
     */
    public ProductQueryParams(int sceneType, String seachText) {
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    /**
     * Sets only the scene, for example new ProductQueryParams(2) for the stock-count scene in the
     * field notes, leaving seachText null.
     */
    public ProductQueryParams(int sceneType) {
        this.sceneType = sceneType;
    }
}
