/*
 * Groups a list of PayCouponModel entries into one summary. setList stores the list and at once
 * runs parseCoupon, which takes the display fields from the first entry that has a title and sums
 * the counts over all entries, so every summary getter reflects the last list passed to setList.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class PayCouponListModel {
    //券核销凭证
    private String verifyToken = "";
    //第三方产品id
    private String thirdProductId;
    private String couponType;//3=次卡
    private List<PayCouponModel> list;
    //券限制金额
    private long minConsume = 1;
    private String dealTitle;
    private long dealValue;//券值
    //券售卖金额
    private long couponBuyPrice;
    //券数量
    private int count = 1;
    private int timesCount;
    private int timesUsed;
    private String payType;

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getThirdProductId() {
        return thirdProductId;
    }

    public void setThirdProductId(String thirdProductId) {
        this.thirdProductId = thirdProductId;
    }

    public List<PayCouponModel> getList() {
        return list;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public long getDealValue() {
        return dealValue;
    }

    public long getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public int getCount() {
        return count;
    }

    public int getTimesCount() {
        return timesCount;
    }

    public int getTimesUsed() {
        return timesUsed;
    }

    public void setList(List<PayCouponModel> list) {
        this.list = list;
        // parseCoupon must run after the assignment because it reads the new list; calling setList
        // is the only way the summary fields are refreshed.
        parseCoupon();
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    private void parseCoupon() {
        // The summary fields are reset first, so a null or empty list leaves minConsume at 1, an
        // empty title and type, and counts of 0, not the count of 1 the field starts with.
        minConsume = 1;
        couponType = "";
        dealTitle = "";
        count = 0;
        timesCount = 0;
        timesUsed = 0;
        if (list == null || list.isEmpty()) {
            return;
        }
        for (PayCouponModel model : list) {
            // Only the first entry with a non-empty title supplies the title, minimum spend,
            // value, buy price, type and product id; because dealTitle is then no longer empty,
            // later entries cannot overwrite them. For time cards the title is prefixed with the
            // string from R.string.ci_ka_2.
            if (TextUtils.isEmpty(dealTitle) && !TextUtils.isEmpty(model.getDealTitle())) {
                dealTitle = (model.isTimeCard() ? I18nUtils.getString(R.string.ci_ka_2) : "") + model.getDealTitle();
                minConsume = model.getMinConsume();
                dealValue = model.getDealValue();
                couponBuyPrice = model.getCouponBuyPrice();
                couponType = model.getCouponType();
                thirdProductId = model.getThirdProductId();
            }

            // Counts are summed over every entry, including entries without a title: entries with
            // counts 2 and 3 give a count of 5.
            timesCount += model.getTimesCount();
            timesUsed += model.getTimesUsed();
            count += model.getCount();
        }
    }

    public long getMinConsume() {
        // A value of zero or below is replaced by 1 and stored back, so callers always get at
        // least 1.
        if (minConsume <= 0) {
            minConsume = 1;
        }

        return minConsume;
    }

    public boolean isTimeCard() {
        return "3".equals(couponType);
    }
}
