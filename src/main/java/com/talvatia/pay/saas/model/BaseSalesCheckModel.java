/*
 * Keeps the selected and grayed state of a sales-overview item, along with its spec name. The
 * two-argument setCheck stores the flag and then calls a subclass hook to gray or ungray spec
 * lists in the given SalesGoodsStatisModel.
 */
package com.talvatia.pay.saas.model;

/**
 * 销售总览，商品选中显示和其他相关 model
 */
public abstract class BaseSalesCheckModel {
    protected boolean isCheck;  //是否选中
    protected boolean isGray;   //是否是灰色状态
    protected String specName;    //规格名称

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCheck(SalesGoodsStatisModel salesGoodsStatisModel, boolean check){
        isCheck = check;
        // On check, the item's own specName is passed with selectTag true. On uncheck, only the
        // statistics model is passed.
        if (check) {
            setSpecListGray(salesGoodsStatisModel, specName, true);
        }else {
            setSpecListNotGray(salesGoodsStatisModel);
        }
    }

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    /**
     * 商品根据规格名称设置灰色状态，当前是选中状态
     * @param salesGoodsStatisModel
     * @param specName
     * @param selectTag         //标记一下选中的规格名称，用于取消选中的时候
     */
    abstract void setSpecListGray(SalesGoodsStatisModel salesGoodsStatisModel, String specName, boolean selectTag);

    /**
     * 商品取消选中时，取消灰色状态
     * @param salesGoodsStatisModel
     */
    abstract void setSpecListNotGray(SalesGoodsStatisModel salesGoodsStatisModel);
}
