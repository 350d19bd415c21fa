/*
 * Describes a wine storage cabinet with a selection flag and the wines stored in it.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 存酒位置及其存放的酒
 */
public class KeepWinePositionModel {
    public long cabinetNo;
    public String cabinetName;
    public boolean isCheck;
    /**
     * Starts empty rather than null, so iterating it needs no null check.
     */
    public List<KeepWineProduct> detailList = new ArrayList<>();

    public static class KeepWineProduct {
        public String goodsName;
        public String goodsUnit;
        public int keepNumber;
        public int takenNumber;
        /**
         * Stored as its own field; nothing here derives it from keepNumber minus takenNumber.
         */
        public int remainNumber;
    }
}
