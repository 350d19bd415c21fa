/*
 * Adds local selection state to a member's times card or benefit card: cardRelateList holds the
 * linked products, each with a select flag and a selectNum. getProductUseTimes and
 * getSelectProductAmt total the selected entries, allSelect sets the flag in bulk, and
 * getCanUseTxt and showUseUntilTime build the validity text from I18nUtils strings.
 */
package com.talvatia.pay.saas.jarmodel.member;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员次卡/权益卡（本地展示与选择），cardType 00 次卡，其他为权益卡（油卡等）
 */
public class LocalTimesCardInfo extends TimesCardInfo {
    private String cardType = "00";
    // 1 不可用
    private String overLimit = "0";
    private String shopName;
    private String goodsName;
    // 购卡价格
    private Double price;
    private int tmpPrice;
    // 次卡可用次数（权益卡为可用金额）
    private long totalUsableTimes;
    // 是否限次 0 不限
    private String timesLimitFlag = "0";
    private String expTimeStr;
    private int expDays = -1;
    // 周几能使用 0-6，逗号分隔
    private String weekLimit;
    private List<TMRelateCardModel> cardRelateList = new ArrayList<>();

    public boolean isNoUse() {
        return "1".equals(overLimit);
    }

    /**
     * An empty or null cardType also counts as a times card, so only a non-empty value other than
     * "00" makes isGasCard true.
     */
    public boolean isTimesCard() {
        return TextUtils.isEmpty(cardType) || "00".equals(cardType);
    }

    public boolean isGasCard() {
        return !isTimesCard();
    }

    public String getShopName() {
        return shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Double getPrice() {
        return price;
    }

    public int getTmpPrice() {
        return tmpPrice;
    }

    public void setTmpPrice(int tmpPrice) {
        this.tmpPrice = tmpPrice;
    }

    public long getTotalUsableTimes() {
        return totalUsableTimes;
    }

    public String getTimesLimitFlag() {
        return timesLimitFlag;
    }

    public List<TMRelateCardModel> getLocalCardRelateList() {
        // A null list is replaced by an empty one, so the loops below need no null check.
        if (cardRelateList == null) {
            cardRelateList = new ArrayList<>();
        }
        return cardRelateList;
    }

    /**
     * 本次已选择使用的次数
     */
    public long getProductUseTimes() {
        long sum = 0;
        for (TMRelateCardModel model : getLocalCardRelateList()) {
            // Only selected entries count; two selected entries with selectNum 2 and 1 give 3.
            sum += model.select ? model.selectNum : 0;
        }
        return sum;
    }

    /**
     * 本次抵扣金额；权益卡按关联商品的全部可用额度抵扣
     */
    public long getSelectProductAmt() {
        long sum = 0;
        for (TMRelateCardModel model : getLocalCardRelateList()) {
            // For a benefit card, each call marks every entry selected and sets it to its default
            // times, so any earlier choice is overwritten.
            if (!isTimesCard()) {
                model.select = true;
                model.selectNum = model.getDefaultTimes();
            }
            sum += model.select ? model.getTotalAmt(cardType) : 0;
        }
        return sum;
    }

    public void allSelect(boolean check) {
        for (TMRelateCardModel model : getLocalCardRelateList()) {
            // Entries whose getDefaultTimes is 0 or less keep their flag whichever way check goes.
            if (model.getDefaultTimes() > 0) {
                model.select = check;
            }
        }
    }

    public String getCanUseTxt() {
        // expDays wins when positive; the default -1 falls through to expTimeStr, and then to the
        // unlimited text.
        if (expDays > 0) {
            return I18nUtils.getString(R.string.gou_ka_qi) + expDays + I18nUtils.getString(R.string.tian_nei_you_xiao);
        }
        if (!TextUtils.isEmpty(expTimeStr)) {
            return expTimeStr;
        }
        return I18nUtils.getString(R.string.vip_vip_unlimited);
    }

    public String showUseUntilTime() {
        StringBuilder sb = new StringBuilder();
        // When expTimeStr equals the yong_jiu_you_xiao string it is shown as it is; any other
        // value follows the you_xiao_qi_zhi string.
        if (I18nUtils.getString(R.string.yong_jiu_you_xiao).equals(expTimeStr)) {
            sb.append(expTimeStr);
        } else {
            sb.append(I18nUtils.getString(R.string.you_xiao_qi_zhi)).append(expTimeStr);
        }
        // 13 个字符 "0,1,2,3,4,5,6" 表示每天可用
        if (!TextUtils.isEmpty(weekLimit) && weekLimit.length() != 13) {
            String[] days = {I18nUtils.getString(R.string.label_print_activity_date_split_day), I18nUtils.getString(R.string.yi),
                    I18nUtils.getString(R.string.er), I18nUtils.getString(R.string.san), I18nUtils.getString(R.string.si),
                    I18nUtils.getString(R.string.wu_1), I18nUtils.getString(R.string.liu)};
            String limitDays = weekLimit;
            // Each listed digit d is replaced by days[d] in the copy, so "1,3" becomes days[1] +
            // "," + days[3].
            for (String day : weekLimit.split(",")) {
                limitDays = limitDays.replace(day, days[Integer.parseInt(day)]);
            }
            sb.append("\n").append(I18nUtils.getString(R.string.jin_xian_1)).append(I18nUtils.getString(R.string.week))
                    .append(limitDays).append(" ").append(I18nUtils.getString(R.string.shi_yong));
        }
        return sb.toString();
    }
}
