/*
 * Tracks, for one product type, the IDs of sellable goods and how many of them qualify for each
 * shopping-cart scene index. checkProductModel takes products one at a time, records each sellable
 * goods ID and, for every scene index, asks checkSceneType whether the product belongs there,
 * bumping that scene's counter when it does. checkSceneType starts by accepting, narrows by
 * scene-specific tests, then applies parent, confSpecGoods and package exclusions that some scenes
 * switch off.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ProductListTypeModel extends DBBaseModel implements Cloneable  {
    private long typeId;

    private HashSet<Long> allGoodsIdList = new HashSet<>();
    private HashSet<Long> goodsIdList = new HashSet<>();

    /**
     * Keys are scene indexes as decimal strings, values the number of products accepted for that
     * scene; a scene that accepted no product has no key rather than a zero.
     */
    private HashMap<String, Integer> sceneTypeProductCountMap = new HashMap<>();

    @Override
    public long getId() {
        return typeId;
    }
    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
    }

    /**
     * Does nothing for a null or unsold product. Feeding the same product twice adds its ID once,
     * because goodsIdList is a set, but counts it twice in every scene it passes.
     */
    public void checkProductModel(ProductModel productModel, List<Long> hideGoodsIds) {
        if (productModel != null) {
            if (productModel.isSell()) {
                goodsIdList.add(productModel.getGoodsId());

                // scene types 0..28
                for (int i = 0; i < AppConst.ShopCartScenes.MAX; i++) {
                    if (checkSceneType(hideGoodsIds, i, productModel)) {
                        // A missing key reads as zero, so the first product accepted for scene 2
                        // stores {"2":1} and a second stores {"2":2}.
                        Object iObject = sceneTypeProductCountMap.get(String.valueOf(i));
                        int iSceneTypeCount = (iObject == null ? 0 : (Integer)iObject);
                        iSceneTypeCount += 1;
                        sceneTypeProductCountMap.put(String.valueOf(i), iSceneTypeCount);
                    }
                }
            }
        }
    }

    /**
     * Returns whether productModel qualifies for sceneType. hideGoodsIds is only read for the
     * order scene, where it must not be null. Scene types matching no branch keep ret true and
     * face only the confSpecGoods and package exclusions.
     */
    public static boolean checkSceneType(
            List<Long> hideGoodsIds, int sceneType, ProductModel productModel) {
        boolean ret = true;
        boolean isParentGoods = false;
        boolean isConfSpecGoods = true;
        boolean isPackageGoods = true;
        //售卖商品
        if (sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            if (hideGoodsIds.contains(productModel.getGoodsId())) {
                return false;
            }
            ret = (("1".equals(productModel.getIsSellGoods())) && ("0".equals(productModel.getIsFormulaGoods()))
                    && ("01".equals(productModel.getSellState()))
            );
            isPackageGoods = false;
            // A null business model would make this String switch throw NullPointerException. For
            // models "1", "2", "3", "4" and "10", goods with a nonzero parent ID are dropped and
            // the confSpecGoods test is skipped; other models keep the confSpecGoods test instead.
            String busiModel = SqliteProductManager.getInstance().getBusiModel();
            switch (busiModel) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "10":
                    //去除父商品
                    isParentGoods = true;
                    isConfSpecGoods = false;
                    break;
            }
        } else if (sceneType == AppConst.ShopCartScenes.SELL_OUT) {
            isPackageGoods = false;
        } else if (sceneType == AppConst.ShopCartScenes.STOCK_SCENES) {
            //有库存管理就传
            if ("1".equals(productModel.getIsOwnPurchase()) && !"02".equals(productModel.getStockType())) {
                ret = true;
            } else {
                ret = false;
            }
        } else if (sceneType == AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES || sceneType == AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS
                || sceneType == AppConst.ShopCartScenes.SHIFT_PRODUCT || sceneType == AppConst.ShopCartScenes.RETURN_PRODUCT) {
            ret = !"02".equals(productModel.getStockType());
        } else if (sceneType == AppConst.ShopCartScenes.MAKE_PRODUCT) {
            //包括加工品/自制品的自取商品
            ret = productModel.hasFormula() && productModel.isTakeSelf();
        } else if (sceneType == AppConst.ShopCartScenes.SPLIT_PRODUCT) {
            //拆分商品
            ret = productModel.hasSplitFormula();
        } else if (sceneType == AppConst.ShopCartScenes.PRE_PACKAGE_PRODUCT || sceneType == AppConst.ShopCartScenes.SYNC_BARCODE_PRODUCTS) {
            //称重商品
            ret = productModel.isWeighGoods();
        } else if (sceneType == AppConst.ShopCartScenes.STORE_WINE) {
            if ("1".equals(productModel.getIsSellGoods())
                    && "0".equals(productModel.getIsFormulaGoods())
            ) {
                ret = true;
            } else {
                ret = false;
            }
        }

        if (isParentGoods && ret) {
            //去父商品
            ret = (productModel.getParentGoodsId() == 0);
        }

        if (isConfSpecGoods && ret) {
            //去套餐子商品
            ret = (!"1".equals(productModel.getConfSpecGoods()));
        }

        // Worked case for the stock scene: own purchase "1", stock type "01", confSpecGoods "0"
        // and not a package gives true; the same product marked as a package ends false here.
        if (isPackageGoods && ret) {
            ret = (!productModel.isPackage());
        }
        return ret;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public HashSet<Long> getAllGoodsIdList() {
        return allGoodsIdList;
    }

    public void setAllGoodsIdList(HashSet<Long> allGoodsIdList) {
        this.allGoodsIdList = allGoodsIdList;
    }

    public HashSet<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(HashSet<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public HashMap<String, Integer> getSceneTypeProductCountMap() {
        return sceneTypeProductCountMap;
    }

    public void setSceneTypeProductCountMap(HashMap<String, Integer> sceneTypeProductCountMap) {
        this.sceneTypeProductCountMap = sceneTypeProductCountMap;
    }
}
