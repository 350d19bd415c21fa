/*
 * Input for the desk-picking dialog: the areas and desks to list, the dialog kind, a target desk
 * and a count, with part and batch flags.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;

import java.util.List;

/**
 * 选桌弹框参数：dialogType 弹框类型，deskStatus 可选的桌台状态
 */
public class InitDiglogParams {
    public List<DeskAreaModel> deskTypelList;
    public List<DeskInfoModel> deskList;
    public int dialogType;
    /**
     * Starts as an empty array rather than null, so callers can loop over getDeskStatus without a
     * null check.
     */
    private String[] deskStatus = new String[0];
    public DeskInfoModel tagertModel;
    public double count;
    public String str;
    public boolean isPartCount;
    public boolean isBatch;

    public String[] getDeskStatus() {
        return deskStatus;
    }
}
