/*
 * Greys out spec options that sit in a group with a chosen spec. setSpecListGray finds each group
 * holding the given name and sets the grey flag on the group's other names in the goods' check
 * list; setSpecListNotGray clears the marks for this model's specName, then re-applies them for
 * each model still checked.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class SpecCheckModel extends BaseSalesCheckModel {
    @Override
    protected void setSpecListGray(SalesGoodsStatisModel salesGoodsStatisModel, String specName, boolean isGray) {
        /*
         * 1.红 1.01 1.02 1.03 1.04 1.05
         * 2.紫 2.01 2.02 2.03 2.04 2.05
         *
         * 选中 红 则：灰 2.紫
         * 若其他选中 2.01 则：灰 1.红 3.绿 4.蓝
         */

        List<BaseSalesCheckModel> dataList = salesGoodsStatisModel.getSpecCheckModels();
        for (SalesGoodsSpacModel datum : salesGoodsStatisModel.specDataList) {
            /*
             * 单个规格目
             *      1.红
             *      则切割规格
             *      1.01 1.02 1.03 1.04 1.05
             *
             */
            if (datum.getSpacList().contains(specName)) {
                for (String spac : datum.getSpacList()) {
                    if (!specName.equals(spac)) {
                        for (BaseSalesCheckModel dataModel : dataList) {
                            // Matching is by exact string equality, and every model with that name
                            // is updated, not just the first.
                            if (dataModel.specName.equals(spac)) {
                                dataModel.setGray(isGray);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setSpecListNotGray(SalesGoodsStatisModel salesGoodsStatisModel) {
        List<BaseSalesCheckModel> dataList = salesGoodsStatisModel.getSpecCheckModels();

        // Clearing before re-greying matters: an option beside this spec may also sit beside
        // another checked spec, and the loop below greys it again so it stays grey.
        setSpecListGray(salesGoodsStatisModel, specName, false);
        /*
         * 单个查找选中的 规格目
         *      1.红 2.紫 选中
         *      则切割规格
         *      1.01 1.02 1.03 1.04 1.05
         */
        for (BaseSalesCheckModel model : dataList) {
            if (model.isCheck) {
                setSpecListGray(salesGoodsStatisModel, model.specName, true);
            }
        }
    }
}
