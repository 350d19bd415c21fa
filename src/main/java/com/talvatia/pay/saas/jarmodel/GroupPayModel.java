/*
 * Describes one group-purchase coupon or discount used on an order, stored as a DBBaseModel record
 * whose id is tableId. parseWithJSON fills the core columns from a flat JSON object and then reads
 * the extension keys from that same object. The extension keys are groupPayChannel,
 * metuanCouponId, goodsId, dishGroupType, couponDiscountId and the per-item disList. For storage
 * these extension values travel in the single extJson string: packageExtJson serialises them into
 * it, and parseExtJson restores them. Three identity strings are offered: getUuid, a cached
 * concatenation of several fields; getCalcUuid, a cached coupon id or discount id; and getItemKey,
 * which uses the same rule as getCalcUuid but is recomputed on every call.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupPayModel extends DBBaseModel {
    // 子单号
    private long tableId;

    /**
     * 团购券记录id
     */
    private long couponNo = 0;
    /**
     * 第三方订单号
     */
    private String thirdOrderNo = "";

    private String cashierCouponId;// 票据号，支付后，有这个券号
    private String groupPayType;// 团购券类型 支付方式类型 ，名称类型和支付方式+优惠类型 渠道 现金券 电子券 微信团购卡券id 微信团购虚拟商品 美团优惠券
    private String thirdCouponNo;// 第三方平台单号

    // 该单上此优惠的总数,包括计时卡
    private int cashierDiscountType;// 优惠类型4表示计时卡，其他为正常优惠
    private long cashierDiscountId;// 优惠ID
    private String cashierDiscountName;// 优惠名称
    private long cashierDiscountAmt;// 优惠金额
    private int cashierDiscountNum;// 优惠数量
    // 计算规则
    private long faceValue; // 票面价值
    private long actualReceipts;// 实收价值
    // 全局唯一标示
    private String uuid;
    /**
     * 商品id
     */
    private long goodsId;

    /**
     * 是否单品代金券，一期优惠，每次只能选一个，减一次
     */
    private String dishGroupType = "0";// 1满折优惠券 2：单品券 其它为常规团购券

    /**
     * 优惠券id 也叫优惠id，上单受益人
     */
    private long couponDiscountId;

    /**
     * 美团券id
     */
    private long metuanCouponId;

    /**
     * 团购券渠道类型
     */
    private String groupPayChannel = "";//T为天猫,M为美团


    @Override
    public long getId() {
        // The base-class id for this record is the sub-order number in tableId, not couponNo or
        // cashierDiscountId.
        return tableId;
    }

    /**
     * 扩展字段JSON
     */
    private String extJson;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public long getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(long couponNo) {
        this.couponNo = couponNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public long getCashierDiscountId() {
        return cashierDiscountId;
    }

    public void setCashierDiscountId(long cashierDiscountId) {
        this.cashierDiscountId = cashierDiscountId;
    }

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getCashierDiscountAmt() {
        return cashierDiscountAmt;
    }

    public void setCashierDiscountAmt(long cashierDiscountAmt) {
        this.cashierDiscountAmt = cashierDiscountAmt;
    }

    public int getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    public void setCashierDiscountNum(int cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public String getCashierCouponId() {
        return cashierCouponId;
    }

    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public String getThirdCouponNo() {
        return thirdCouponNo;
    }

    public void setThirdCouponNo(String thirdCouponNo) {
        this.thirdCouponNo = thirdCouponNo;
    }

    /**
     * 非库字段<br/>
     * 子单明细 对应 DisModel
     */
    private List<DisDetailInfoModel> disList = new ArrayList<DisDetailInfoModel>();

    /**
     * 非库字段
     */
    public int hasNum = 0; // 未支付这个团购券的单子情况

    public String getExtJson() {
        return extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public String getGroupPayChannel() {
        return groupPayChannel;
    }

    public void setGroupPayChannel(String groupPayChannel) {
        this.groupPayChannel = groupPayChannel;
    }

    public long getMetuanCouponId() {
        return metuanCouponId;
    }

    public void setMetuanCouponId(long metuanCouponId) {
        this.metuanCouponId = metuanCouponId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getDishGroupType() {
        return dishGroupType;
    }

    public void setDishGroupType(String dishGroupType) {
        this.dishGroupType = dishGroupType;
    }

    public long getCouponDiscountId() {
        return couponDiscountId;
    }

    public void setCouponDiscountId(long couponDiscountId) {
        this.couponDiscountId = couponDiscountId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<DisDetailInfoModel> getDisList() {
        return disList;
    }

    public void setDisList(List<DisDetailInfoModel> disList) {
        this.disList = disList;
    }

    public boolean isOver() {
        // hasNum starts at 0, so a record counts as over until something sets hasNum to a non-zero
        // value.
        return hasNum == 0;
    }

    public String getUuid() {
        // Built once and then cached; later field changes do not alter it unless setUuid replaces
        // it. Parts are joined without separators and a null string prints as "null". For example,
        // ids 12 and 3, cashierCouponId null, type "A", goodsId 0 and couponDiscountId 0 give
        // "123nullA00".
        if (uuid == null) uuid = "" + cashierDiscountId + cashierDiscountNum + cashierCouponId + groupPayType + goodsId + couponDiscountId;
        return uuid;
    }

    /**
     * 不包含优惠品，只是为了优惠仓库计算属性的时候使用
     */
    private String calcUuid;

    /**
     * 不包含优惠品，只是为了优惠仓库计算属性的时候使用
     *
     * @return
     */
    public String getCalcUuid() {
        // Computed on the first call and cached, so it keeps its first value even if the source
        // fields change afterwards.
        if (calcUuid == null) {
            if (!TextUtils.isEmpty(cashierCouponId)) {
                //用于区分多张同一团购券，例如美团有多张美团券
                calcUuid = cashierCouponId;
            } else {
                // Without a coupon id, a positive couponDiscountId is preferred over
                // cashierDiscountId. For example, couponDiscountId 0 with cashierDiscountId 9
                // gives "9".
                calcUuid = (couponDiscountId > 0 ? couponDiscountId : cashierDiscountId) + "";
            }
        }
        return calcUuid;
    }


    /**
     * 解析扩展字段
     */
    public void parseExtJson() {
        // A null or empty extJson leaves all extension fields at their current values.
        if (TextUtils.isEmpty(extJson)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(extJson);
            // A malformed string throws from the JSONObject constructor before any field is
            // assigned; the exception is printed and swallowed, so the fields stay as they were.
            parseWithExtJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打包扩展字段
     */
    public String packageExtJson() {
        // Builds a fresh object each time, so only the five extension fields and disList are
        // written, whatever extJson held before.
        JSONObject obj = new JSONObject();
        try {
            obj.put("groupPayChannel", groupPayChannel);
            obj.put("metuanCouponId", metuanCouponId);
            obj.put("goodsId", goodsId);
            obj.put("dishGroupType", dishGroupType);
            obj.put("couponDiscountId", couponDiscountId);
            JSONArray array = new JSONArray();
            // With no details the loop is skipped, but an empty "disList" array is still written,
            // so parsing it back yields an empty list.
            if (!disList.isEmpty()) {
                for (DisDetailInfoModel m : disList) {
                    JSONObject e = new JSONObject();
                    e.put("thirdDetailNo", m.getThirdDetailNo());
                    e.put("detailNo", m.getDetailNo());
                    e.put("isFixedPriceGoods", m.getIsFixedPriceGoods());
                    e.put("goodsPrice", m.getGoodsPrice());
                    e.put("disNum", m.getDisNum());
                    e.put("goodsDisNum", m.getGoodsDisNum());
                    array.put(e);
                }
            }
            obj.put("disList", array);
            // extJson is replaced only after every put succeeds; if one throws, the method returns
            // the previous extJson unchanged.
            extJson = obj.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return extJson;
    }


    private void parseWithExtJson(JSONObject obj) {

        // The opt* readers return "" or 0 for missing keys. So a record without "dishGroupType"
        // ends up with "" rather than the field's "0" default; isDishGroup is false in both cases.
        groupPayChannel = obj.optString("groupPayChannel");
        metuanCouponId = obj.optLong("metuanCouponId");
        goodsId = obj.optLong("goodsId");
        dishGroupType = obj.optString("dishGroupType");
        couponDiscountId = obj.optLong("couponDiscountId");

        // Clearing first makes repeated parsing replace the detail list instead of appending
        // duplicate entries.
        disList.clear();
        JSONArray array = obj.optJSONArray("disList");
        if (array != null && array.length() > 0) {
            for (int j = 0; j < array.length(); j++) {
                DisDetailInfoModel m = new DisDetailInfoModel();
                m.parseWithJSON(array.optJSONObject(j));
                disList.add(m);
            }
        }
    }

    /**
     * Missing keys become 0 or "". tableId, thirdOrderNo, extJson and the cached uuid and calcUuid
     * are not touched, so identity strings computed before this call keep their old values.
     */
    public void parseWithJSON(JSONObject m) {
        couponNo = m.optLong("couponNo");
        cashierDiscountId = m.optLong("cashierDiscountId");
        cashierDiscountName = m.optString("cashierDiscountName");
        groupPayType = m.optString("groupPayType");
        thirdCouponNo = m.optString("thirdCouponNo");
        cashierDiscountNum = m.optInt("cashierDiscountNum");
        cashierDiscountAmt = m.optLong("cashierDiscountAmt");
        faceValue = m.optLong("faceValue");
        actualReceipts = m.optLong("actualReceipts");
        cashierCouponId = m.optString("cashierCouponId");
        cashierDiscountType = m.optInt("cashierDiscountType");

        // The extension keys are read from the same top-level object as the core fields, not from
        // a nested extJson string.
        parseWithExtJson(m);
    }

    /**
     * 是否单品券
     *
     * @return
     */
    public boolean isDishGroup() {
        // Only "2" marks a single-item coupon; "1", "0" and "" all give false.
        return "2".equals(dishGroupType);
    }


    public boolean isThirdCoupon() {
        // groupPayChannel defaults to "", so until it is set or parsed the result depends on
        // whether THIRD_COUPON_LIST contains the empty string.
        return ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(groupPayChannel);
    }

    public String getItemKey() {
        // Applies the same preference as getCalcUuid (coupon id, then a positive couponDiscountId,
        // then cashierDiscountId) but without caching, so it always reflects the current field
        // values.
        if (!TextUtils.isEmpty(cashierCouponId)) {
            return cashierCouponId;
        }
        return (couponDiscountId > 0 ? couponDiscountId : cashierDiscountId) + "";
    }
}
