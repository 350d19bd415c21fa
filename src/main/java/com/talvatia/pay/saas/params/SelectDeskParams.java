/*
 * Configures a table-picking screen and carries its answer back: SelectDeskParams holds the title,
 * confirm text, allowed desk status codes and selection flags, and SelectDeskResult holds the
 * chosen desks and order options. The selected and no-table desks are kept only as their term ids
 * through the two setters.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDeskParams {


    public CartProductModel cartProductModel;

    /**
     * Defaults are fetched when the object is created; the varargs constructor keeps them when it
     * is given null or empty text.
     */
    public String title = I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai);
    public String confirmTxt = BaseLanguage.confirm;
    public String[] deskStatus;
    public boolean singleSelect = true;
    private String selectTableTalvatiaId;
    private String noTableTalvatiaId;
    public boolean showChild = false;
    public boolean clearState = true;
    public boolean isPrintCb = false;
    public String actionType;

    public List<DeskInfoModel> onlyTableList;

    public SelectDeskParams() {
    }

    /**
     * Preset used with a cart: turns on isPrintCb and showChild, allows three desk status codes
     * and swaps in its own confirm text.
     */
    public SelectDeskParams(CartProductModel cartProductModel) {
        isPrintCb = true;
        showChild = true;
        this.cartProductModel = cartProductModel;
        deskStatus = new String[]{"00", "01", "02"};
        confirmTxt = I18nUtils.getString(R.string.que_ren_zhuan_cai);
    }

    public SelectDeskParams(String title, String confirmTxt, String... deskStatus) {
        if (!TextUtils.isEmpty(title))
            this.title = title;
        if (!TextUtils.isEmpty(confirmTxt))
            this.confirmTxt = confirmTxt;
        // Passing no status arguments gives an empty array; the no-argument constructor leaves
        // deskStatus null.
        this.deskStatus = deskStatus;
    }

    public String getSelectTableTalvatiaId() {
        return selectTableTalvatiaId;
    }

    public String getNoTableTalvatiaId() {
        return noTableTalvatiaId;
    }

    public void setNoTableTalvatiaModel(DeskInfoModel deskTmp) {
        // Stores only the desk's term id, or null when no desk is given.
        this.noTableTalvatiaId = deskTmp != null ? deskTmp.getTermId() : null;
    }

    public void setSelectDeskInfoModel(DeskInfoModel deskTmp) {
        this.selectTableTalvatiaId = deskTmp != null ? deskTmp.getTermId() : null;
    }

    public static class SelectDeskResult {
        public OrderModel orderModel;//接下单订单

        public double dishCount;

        public String actionType = "";
        public boolean printTicket;
        public long depositAmt = 0;
        //套餐选择了标准模板是赋值
        public DetailStandardModel standardModel;
        public boolean checkTableLevelProduct;

        public List<DeskInfoModel> selectList = new ArrayList<>();

        /**
         * Returns the first selected desk, or null when the list is null or empty.
         */
        public DeskInfoModel getOneDeskInfo() {
            if (selectList != null && !selectList.isEmpty())
                return selectList.get(0);
            return null;
        }
    }
}
