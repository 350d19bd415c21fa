/*
 * Overrides spec greying for a group check model. setSpecListNotGray first clears grey for this
 * model's own spec name, then sets grey for the spec name of every checked model in the main
 * model's group list. Because of this order, a checked model that shares this model's spec name
 * ends up grey.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class GroupCheckModel extends BaseSalesCheckModel {
    @Override
    protected void setSpecListNotGray(SalesGoodsStatisModel mainModel) {
        final List<BaseSalesCheckModel> checkModels = mainModel.getGroupCheckModels();

        setSpecListGray(mainModel, specName, false);
        for (BaseSalesCheckModel checkModel : checkModels) {
            if (checkModel.isCheck) {
                setSpecListGray(mainModel, checkModel.specName, true);
            }
        }
    }


    @Override
    protected void setSpecListGray(SalesGoodsStatisModel mainModel, String specName, boolean gray) {
    }
}
