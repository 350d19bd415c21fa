/*
 * Models a member's times or metered card for checkout and receipts: usage limits, validity, card
 * type and the goods linked to the card. Display helpers turn the coded fields for limit cycle,
 * weekdays, expiry and status into localized text. The count and amount helpers total over
 * cardRelateList, and getSelectProductAmt first marks every linked item selected when the card is
 * not a times card. Identity in equals, hashCode and equal is the pair timesCardId and userCardId,
 * and getTmCardPrintContent keeps its first result for reuse.
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.TMRelateCardModel;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TMCardModel extends BaseModel {

    public static class timeSelectedModel extends BaseModel{
        public int totalCount = 0;
        public int canUseCount = 0;
    }

    /**
     * Result object of getTmCardPrintContent: a card label and either the remaining times or a
     * formatted balance.
     */
    public static class PrintTmCardModel extends BaseModel{
        public String cardNm = "";
        public String content = "";
    }

    /**
     * 1-不可用
     */
    protected String overLimit="0";

    /**
     * 不可用
     */
    public boolean isNoUse(){
        // Only the exact string "1" makes a card unusable; null or any other value counts as
        // usable.
        return "1".equals(overLimit);
    }

    /**
     * 00-不限 01-按每天限制 02-按每周限制 03-按每月限制
     */
    protected String disLimitCycle;
    /**
     * 周几能使用
     * 数字 0-6 对应 日、一 至 六，用逗号分隔
     */
    protected String weekLimit;
    /**
     * 按周期次数限制
     * 周期内，可用限制次数：选按每天限制、按每周限制、按每月限制类型时使用
     */
    protected int limitTimes=0;


    /**
     * Adds text only when overLimit is "1" and a cycle code is set, and starts it with a newline
     * so it can follow other text; e.g. cycle "02" with limitTimes 3 gives that cycle's resource
     * text, then 3, then the ci text. Unknown codes give an empty string.
     */
    public String getShowLimitContent(){
        final StringBuilder builder = new StringBuilder();
        if ("1".equals(overLimit)){
            if (!TextUtils.isEmpty(disLimitCycle)){
                builder.append("\n");
                // The isEmpty check above rules out null, on which a switch over a String would
                // throw.
                switch (disLimitCycle){
                    case "00":
                        builder.append(I18nUtils.getString(R.string.vip_vip_unlimited));
                        break;
                    case "01":
                        builder.append(I18nUtils.getString(R.string.mei_ri_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                        break;
                    case "02":
                        builder.append(I18nUtils.getString(R.string.mei_zhou_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                        break;
                    case "03":
                        builder.append(I18nUtils.getString(R.string.mei_yue_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                        break;
                }
            }
        }
        return builder.toString();
    }

    /**
     * 已经使用次数
     */
    protected int usedTimesByCycle=0;



    public int getUsedTimesByCycle() {
        return usedTimesByCycle;
    }


    /**
     * 计时卡的门店名称
     */
    protected String shopName;
    /**
     * 卡的状态 1-正常  0-失效  2-过期
     */
    protected String stats;
    /**
     * 创建时间
     */
    protected String crtTimeStr;
    /**
     * 0-次卡 1电卡 2水卡 3气卡
     */
    protected String cardType="00";

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public String getCrtTimeStr() {
        return crtTimeStr;
    }

    public void setCrtTimeStr(String crtTimeStr) {
        this.crtTimeStr = crtTimeStr;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getTimesLimitFlag() {
        return timesLimitFlag;
    }

    public void setTimesLimitFlag(int timesLimitFlag) {
        this.timesLimitFlag = timesLimitFlag;
    }

    /**
     * Tests whether "00" ends with cardType: false for "00", "0" or an empty value, true for "01"
     * to "03"; it reads the field directly, not through getCardType.
     */
    public boolean isGasCard(){
        return !"00".endsWith(cardType);
    }

    /**
     * Goes through getCardType, so an empty or null type counts as a times card.
     */
    public boolean isTimesCard()
    {
        return "00".equals(getCardType());
    }

    /**
     * Codes other than "01" to "03", including "00" and unknown values, map to "TC".
     */
    public String getCardPayType(){
        switch (getCardType()){
            case "01":
                return "GC";    //电卡
            case "02":
                return "DC";    //水卡
            case "03":
                return "NC";    //气卡
            default:
                return "TC";    //次卡
        }
    }
    /**
     * Returns the same codes as getCardPayType.
     */
    public String getCardPayString(){
        switch (getCardType()){
            case "01":
                return "GC";    //电卡
            case "02":
                return "DC";    //水卡
            case "03":
                return "NC";    //气卡
            default:
                return "TC";    //次卡
        }
    }

    /**
     * Indexed by the digits in weekLimit, with index 0 holding the first resource; filled from
     * resources when each instance is created.
     */
    String[] days={I18nUtils.getString(R.string.label_print_activity_date_split_day),
            I18nUtils.getString(R.string.yi),
            I18nUtils.getString(R.string.er),
            I18nUtils.getString(R.string.san),
            I18nUtils.getString(R.string.si),
            I18nUtils.getString(R.string.wu_1),
            I18nUtils.getString(R.string.liu)};

    /**
     * The full list "0,1,2,3,4,5,6" is 13 characters, so that length is read as no weekday rule;
     * any other non-empty value counts as one.
     */
    protected boolean hasUseDays(){
        return !TextUtils.isEmpty(weekLimit)&&weekLimit.length()!=13;
    }

    /**
     * expTimeStr is shown alone when it equals the yong_jiu_you_xiao text, otherwise after the
     * you_xiao_qi_zhi label; a weekday line is added below only when hasUseDays holds.
     */
    public String showUseUntilTime(){
        StringBuilder stringBuilder = new StringBuilder();
        if(I18nUtils.getString(R.string.yong_jiu_you_xiao).equals(expTimeStr)){
            stringBuilder.append(expTimeStr);
        }else {
            stringBuilder.append(I18nUtils.getString(R.string.you_xiao_qi_zhi));
            stringBuilder.append(expTimeStr);
        }
        if (hasUseDays()){
            stringBuilder.append("\n");
            stringBuilder.append(I18nUtils.getString(R.string.jin_xian_1));
            stringBuilder.append(showLimitDayTxt());
            stringBuilder.append(I18nUtils.getString(R.string.shi_yong));
        }

        return stringBuilder.toString();
    }

    /**
     * Needs a non-null weekLimit; seven entries return the empty resource instead of a day list.
     */
    public String showLimitDayTxt(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(I18nUtils.getString(R.string.week));
        String[] limitDay=weekLimit.split(",");
        if (limitDay.length == 7){
            return I18nUtils.getString(R.string.empty);
        }
        String showWeeKStr=weekLimit;
        // Each entry must parse to 0 to 6 to index days; replace swaps every match of that digit
        // in the whole string while keeping the commas, e.g. "1,3" becomes the two day names
        // joined by a comma.
        for (String str:limitDay){
            showWeeKStr =showWeeKStr.replace(str,days[Integer.parseInt(str)]);
        }
        stringBuilder.append(showWeeKStr);
        stringBuilder.append(" ");
        return stringBuilder.toString();
    }

    protected long totalUsableTimes = 0; //次卡可用次数 所有关联次卡次数之和

    protected int timesCardId; //卡编号
    protected String cardName; //卡名
    protected int userCardId; //本地卡表编号
    protected List<TMRelateCardModel> cardRelateList = new ArrayList<>(); //此卡关联的商品列表
    protected int timesLimitFlag = 0; //是否限制次数 0：无限次     1：限次

    protected String expTimeStr;



    /**
     * A positive expDays comes first; with the default of -1 the expiry string is used, and with
     * neither the vip_vip_unlimited text.
     */
    public String getCanUseTxt()
    {
        if (expDays>0)
        {
            return I18nUtils.getString(R.string.gou_ka_qi)+expDays+I18nUtils.getString(R.string.tian_nei_you_xiao);
        }
        if (!TextUtils.isEmpty(expTimeStr))
        {
            return expTimeStr;
        }
        return I18nUtils.getString(R.string.vip_vip_unlimited);
    }

    public String getCardName()
    {
        return cardName;
    }

    /**
     * Counts only selected items, adding each one's selectNum.
     */
    public long getProductUseTimes()
    {
        long sum=0;
        for (TMRelateCardModel model:cardRelateList)
        {
            sum+=model.select?model.selectNum:0;
        }
        return sum;
    }

    /**
     * Adds every linked item's default times whether or not it is selected.
     */
    public long getTotalTimes()
    {
        long sum=0;
        for (TMRelateCardModel model:cardRelateList)
        {
            sum+=model.getDefaultTimes();
        }
        return sum;
    }




    /**
     * For cards other than times cards, every linked item is set to selected with selectNum at its
     * default times before summing, so this call changes the list; selected items add getTotalAmt
     * for this card type.
     */
    public long getSelectProductAmt()
    {
        long sum=0;

        for (TMRelateCardModel model:cardRelateList)
        {
            if (!isTimesCard())
            {
                model.select = true;
                model.selectNum = model.getDefaultTimes();
            }
            if (model.select)
            {
                XLog.i("  次卡名称 ：  "+cardName+" 商品名称  ：  "+model.getGoodsName()+"  defaultTimes： "+model.getDefaultTimes()+"  realPrice "+model.getRealPrice()+ " 是否使用 ： "+model.select);
            }
            sum += model.select ?model.getTotalAmt(getCardType()) :0;

        }
        return sum;
    }


    /**
     * Writes "00" back into the field when it is empty or null, so later direct reads of cardType
     * see the default.
     */
    public String getCardType()
    {
        if (TextUtils.isEmpty(cardType))
        {
            cardType="00";
        }
        return cardType;
    }

    public void setCardName(String cardName)
    {
        this.cardName = cardName;
    }

    public String getExpTimeStr()
    {
        return expTimeStr;
    }

    public void setExpTimeStr(String expTimeStr)
    {
        this.expTimeStr = expTimeStr;
    }

    public int getTimesCardId()
    {
        return timesCardId;
    }

    public void setTimesCardId(int timesCardId)
    {
        this.timesCardId = timesCardId;
    }

    public long getTotalUsableTimes()
    {
        return totalUsableTimes;
    }

    public void setTotalUsableTimes(long totalUsableTimes)
    {
        this.totalUsableTimes = totalUsableTimes;
    }

    public int getUserCardId()
    {
        return userCardId;
    }

    public void setUserCardId(int userCardId)
    {
        this.userCardId = userCardId;
    }

    public String getWeekLimit() {
        return weekLimit;
    }

    public void setWeekLimit(String weekLimit) {
        this.weekLimit = weekLimit;
    }

    public List<TMRelateCardModel> getCardRelateList()
    {
        return cardRelateList;
    }

    public void setCardRelateList(List<TMRelateCardModel> cardRelateList)
    {
        this.cardRelateList = cardRelateList;
    }

    /**
     * Subtracts the limit flag (0 or 1) from totalUsableTimes, e.g. 5 with flag 1 gives 4.
     */
    public long getNotUseCount()
    {
        return totalUsableTimes - timesLimitFlag;
    }

    /**
     * 是否已选中
     */
    public boolean isCheck = false;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    protected String goodsName;

    /**
     * Set on the first call to getTmCardPrintContent; later calls return it unchanged whatever
     * count they pass.
     */
    PrintTmCardModel printModel;
    public PrintTmCardModel getTmCardPrintContent(long count) {
        if (printModel != null)
        {
            return printModel;
        }

        printModel = new PrintTmCardModel();
        StringBuilder sb = new StringBuilder();
        if (isTimesCard())
        {
            printModel.cardNm= I18nUtils.getString(R.string.ci_ka_2)+cardName;
            // For times cards a total of 0 or less prints the bu_xian text, otherwise total minus
            // count; unlike the balance branch, that difference is not clamped.
            sb.append(getTotalUsableTimes()<=0?I18nUtils.getString(R.string.bu_xian):getTotalUsableTimes()-count).append(I18nUtils.getString(R.string.ci));
        }
        else
        {
            // Other cards treat totalUsableTimes as a balance: count is taken off, floored at 0
            // and formatted as money, e.g. 1500 minus 500 gives 1000 before formatting.
            long balAmt=getTotalUsableTimes()  - count;
            if (balAmt<0)
                balAmt=0;
            printModel.cardNm = I18nUtils.getString(R.string.you_ka_2)+cardName;
            sb.append(StringHelp.formatSymbolMoneyFen(balAmt));
        }
        printModel.content=sb.toString();
        return printModel;
    }
    /**
     * 比较会员卡是否相等
     */
    public boolean equal(TMCardModel newCard){
        // Same id test as equals but returns false for null and does not compare runtime classes.
        if(newCard == null){
            return false;
        }
        if(newCard.getTimesCardId()==this.timesCardId &&newCard.getUserCardId() ==  this.userCardId){
            return true;
        }
        return false;
    }

    /**
     * 是否全选。 让所有关联的商品选择
     */
    public void allSelect(boolean check) {
        for (TMRelateCardModel relateModel : getCardRelateList()) {
            if (relateModel.getDefaultTimes() <= 0) {
                continue;
            }
            relateModel.select = check;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TMCardModel tmCardModel = (TMCardModel) o;
        // Requires the same runtime class, and hashCode hashes the same two ids, so equal objects
        // give equal hashes.
        return timesCardId == tmCardModel.timesCardId && userCardId == tmCardModel.userCardId;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(timesCardId, userCardId);
    }


    /**
     * Unknown codes give an empty string; a null stats throws, because a switch over a String
     * dereferences it.
     */
    public String getStatsTxt()
    {
        String txt="";
        switch (stats) {
            case "0":
                txt = I18nUtils.getString(R.string.wu_xiao);
                break;
            case "1":
                txt = I18nUtils.getString(R.string.normal);
                break;
            case "2":
                txt = I18nUtils.getString(R.string.wine_out_time);
                break;
        }
        return txt;
    }

    /**
     * 0-正常 1-可编辑卡价
     **/
    public String editPriceFlag;

    /**
     * Only the exact string "1" allows editing the card price.
     */
    public boolean isEditPrice(){
        return "1".equals(editPriceFlag);
    }

    /**
     * 计时卡价格
     */
    protected long price;

    /**
     * 退货使用
     * 计时卡支付金额  单位分
     */
    public boolean isSelect = false;
    public long tmpPrice = 0;

    public long getPrice()
    {
        return price;
    }

    public void setPrice(long price)
    {
        this.price = price;
    }

    protected long oldPrice;

    public long getOldPrice()
    {
        return oldPrice;
    }

    public void setOldPrice(long oldPrice)
    {
        this.oldPrice = oldPrice;
    }


    /**
     * 01表示时间
     * 02表示类次
     */
    protected String expType;

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }


    /**
     * 区分次卡的有效期 有效天数
     * -1 表示取有效日期，其余大于0的为有效天数
     */
    protected int expDays=-1;

    public int getExpDays() {
        return expDays;
    }

    public void setExpDays(int expDays) {
        this.expDays = expDays;
    }
}
