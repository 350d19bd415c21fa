/*
 * Merges coupon detail entries by detail number, keeps a running total of discount counts, and
 * renders the entries as one cached text block.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class CartCouponModel {
    public int maxDisNum = 0;
    public String showStr;
    public List<DisDetailInfoModel> list = new ArrayList<>();

    /**
     * The first entry for a detail number is stored as passed and later ones add their count to
     * it: applying number 5 with 2 and then number 5 with 3 leaves one entry with 5, and maxDisNum
     * 5.
     */
    public void apply(DisDetailInfoModel couponModel) {
        boolean isExists = false;
        for (DisDetailInfoModel tmp : list) {
            if (tmp.getDetailNo() == couponModel.getDetailNo()) {
                //有了相同的就累加
                tmp.setDisNum(tmp.getDisNum() + couponModel.getDisNum());
                isExists = true;
                break;
            }
        }
        if (!isExists) {
            list.add(couponModel);
        }
        maxDisNum += couponModel.getDisNum();
    }

    public String getShowStr() {
        // The text is built once and reused while showStr is non-null; entries are joined by CRLF
        // with none after the last, and an empty list gives an empty string.
        if (showStr == null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                DisDetailInfoModel tmp = list.get(i);
                sb.append(tmp.getCouponName()).append(" x").append(tmp.getDisNum());
                if (i < (list.size() - 1)) {
                    sb.append("\r\n");
                }
            }
            showStr = sb.toString();
        }
        return showStr;
    }
}
