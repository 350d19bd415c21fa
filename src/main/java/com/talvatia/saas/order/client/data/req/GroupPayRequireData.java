/*
 * Carries the settings of one group-buy coupon pay type and decides, through isForGoods, whether
 * those coupons may pay for a given order line. The check reads fixGoodsCanDis first, then
 * optionalGoodsType against optionalGoodsIdList, so those three fields must be set before it is
 * asked. Both lists start empty rather than null. A setter may still put null in, which isForGoods
 * treats like an empty list.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.TimeLimitData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Group-buy coupons of one pay type. optionalGoodsType "02" lets them pay only for the goods in
 * optionalGoodsIdList, "03" for all goods but those; fixGoodsCanDis false leaves fixed-price goods
 * out. canOverDis lets a last coupon be used though its face value is more than is left to pay.
 */
public class GroupPayRequireData extends TimeLimitData {
    private String uuid;
    private String groupPayName;
    private String groupPayType;
    private String detailType;
    private String optionalGoodsType;
    /**
     * Goods ids are matched against both the line's goodsId and its relateGoodsId, and a hit on
     * either counts as listed.
     */
    private List<Long> optionalGoodsIdList = new ArrayList<>();
    private boolean canOverDis;
    private boolean fixGoodsCanDis;
    private Date startTmDate;
    private Date endTmDate;
    private List<GroupPayDetail> groupPayInfoList = new ArrayList<>();

    /**
     * Whether these coupons may pay for a line of the goods.
     */
    public boolean isForGoods(long goodsId, long relateGoodsId, boolean fixedPrice) {
        // The fixed-price rule wins over every goods-list rule: a fixed-price line with
        // fixGoodsCanDis false is refused even when type "02" lists it.
        if (fixedPrice && !fixGoodsCanDis) {
            return false;
        }
        boolean listed = optionalGoodsIdList != null && (optionalGoodsIdList.contains(goodsId) || optionalGoodsIdList.contains(relateGoodsId));
        // Any other type, null included, accepts every line. Example with list [5]: a line with
        // goodsId 5 gives true under "02" and false under "03". A line with goodsId 7 and
        // relateGoodsId 9 gives false under "02" and true under "03".
        return "02".equals(optionalGoodsType) ? listed : !"03".equals(optionalGoodsType) || !listed;
    }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getGroupPayName() { return groupPayName; }
    public void setGroupPayName(String groupPayName) { this.groupPayName = groupPayName; }
    public String getGroupPayType() { return groupPayType; }
    public void setGroupPayType(String groupPayType) { this.groupPayType = groupPayType; }
    public String getDetailType() { return detailType; }
    public void setDetailType(String detailType) { this.detailType = detailType; }
    public String getOptionalGoodsType() { return optionalGoodsType; }
    public void setOptionalGoodsType(String optionalGoodsType) { this.optionalGoodsType = optionalGoodsType; }
    public List<Long> getOptionalGoodsIdList() { return optionalGoodsIdList; }
    public void setOptionalGoodsIdList(List<Long> optionalGoodsIdList) { this.optionalGoodsIdList = optionalGoodsIdList; }
    public boolean isCanOverDis() { return canOverDis; }
    public void setCanOverDis(boolean canOverDis) { this.canOverDis = canOverDis; }
    public boolean isFixGoodsCanDis() { return fixGoodsCanDis; }
    public void setFixGoodsCanDis(boolean fixGoodsCanDis) { this.fixGoodsCanDis = fixGoodsCanDis; }
    public Date getStartTmDate() { return startTmDate; }
    public void setStartTmDate(Date startTmDate) { this.startTmDate = startTmDate; }
    public Date getEndTmDate() { return endTmDate; }
    public void setEndTmDate(Date endTmDate) { this.endTmDate = endTmDate; }
    public List<GroupPayDetail> getGroupPayInfoList() { return groupPayInfoList; }
    public void setGroupPayInfoList(List<GroupPayDetail> groupPayInfoList) { this.groupPayInfoList = groupPayInfoList; }
}
