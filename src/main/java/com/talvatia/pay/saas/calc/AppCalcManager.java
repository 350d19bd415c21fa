/*
 * Singleton that builds discount-calculation requests for the cart and for open orders, passes
 * them to the goods, member, full-order, order and group-pay services, and keeps the results for
 * the screens that read them. Loader methods fill in-memory tables of whole-order discount keys,
 * per-goods promotions and tax or service-charge rules from JSON or desk data. Selection state
 * lives in fields between calls: member discount types, coupon counts, chosen discount keys, a
 * manual cashier discount, group-pay vouchers and appointed promotions. Most entry points rebuild
 * one shared OrderDisReqData step by step (details, pay records, group vouchers, member section,
 * discounts, taxes), call a service and store the response. tableOrderCalc uses a second request
 * and service and rebuilds a table order's selections from its cache record, leaving the selection
 * fields unchanged.
 */
package com.talvatia.pay.saas.calc;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.saas.order.client.data.DisCouponInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.MemberInfo;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.config.IntegralRuleData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.config.MemberRuleData;
import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.data.config.WechatAliCouponConfig;
import com.talvatia.saas.order.client.data.req.AppointPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionReq;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.FullOrderDisReq;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.req.PayInfoReq;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.data.resp.VerifyWholeDiscountRsp;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.member.day.MemberDayBenefits;
import com.talvatia.saas.order.client.member.level.MemberLevelBenefits;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.service.FullOrderDisService;
import com.talvatia.saas.order.client.service.GoodsDisService;
import com.talvatia.saas.order.client.service.GroupPayService;
import com.talvatia.saas.order.client.service.MemberDisService;
import com.talvatia.saas.order.client.service.OrderDisService;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.util.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The only instance is created eagerly in the static field below, so the constructor, and with it
 * the log-flag read from MMKV, runs when the class is first loaded.
 */
public class AppCalcManager implements AppCalcInterface {
    /**
     * Installed into LogUtil by the constructor; its show flag gates the service-side logging and
     * is persisted under "amtAppLog".
     */
    SaasLogWriter logWriter;
    private static AppCalcManager instance = new AppCalcManager();
    /**
     * Shared request reused by nearly every calculation below and changed in place, so a value one
     * call leaves behind (detail list, promotion list, appointed promotions, holiday flag) is
     * still there for the next call unless that call overwrites it.
     */
    private OrderDisReqData orderDisReqData;
    /**
     * Separate request used by tableOrderCalc, so refreshing a table's amounts does not overwrite
     * what the cashier flow has put into orderDisReqData.
     */
    private OrderDisReqData tableOrderDisReqData;

    /**
     * Result of the last calcGoodsDis; its detail list is also copied into newDetailDataList,
     * which later cart-based calculations use as their goods source.
     */
    private OrderDisCalcRspData cartDisCalcRspData;
    /**
     * Whole-order discount keys actually sent to the next calculation; null means none. It is
     * written through setOrderDiscountParam, which sets cashierDisRequireData in the same step.
     */
    List<FullOrderDisRequireData> selectOrderDisList;
    /**
     * Manual cashier discount (amount or rate). When non-null, orderCalcParam empties
     * selectDiscountListMap before building the request.
     */
    CashierDisRequireData cashierDisRequireData;
    /**
     * Set by packageTaxList from ShopCartManager.isCellProduct ("01" when true, "00" otherwise)
     * and read by updateTaxGoodsList to choose between the regular and the pickUp tax code and
     * rate.
     */
    String orderEatType;
    /**
     * Wipe-zero mode sent with every order calculation; orderCalcParam stores "07" here when it is
     * empty.
     */
    String wipeZeroType;
    /**
     * Latest whole-order result, written by both orderCalc overloads. isAmtOut, checkPay,
     * checkDiscountItemList and logOrderRspData read it.
     */
    OrderDisCalcRspData orderDisCalcRspData;
    GoodsDisService goodsDisService;
    MemberDisService memberDisService;
    FullOrderDisService fullOrderDisService;
    OrderDisService orderDisService;
    GroupPayService groupPayService;
    /**
     * Service paired with tableOrderDisReqData; it is created with the field, while the other
     * services are created in the constructor.
     */
    OrderDisService tableOrderDisService = new OrderDisService();

    /**
     * The log writer is installed into LogUtil before the services are constructed, and both
     * requests get their nested objects before any calculation can run.
     */
    private AppCalcManager() {
        logWriter = new SaasLogWriter();
        LogUtil.setLogWriter(logWriter);
        orderDisReqData = new OrderDisReqData();
        tableOrderDisReqData = new OrderDisReqData();

        goodsDisService = new GoodsDisService();
        memberDisService = new MemberDisService();
        fullOrderDisService = new FullOrderDisService();
        orderDisService = new OrderDisService();
        groupPayService = new GroupPayService();
        initRequestData(orderDisReqData);
        initRequestData(tableOrderDisReqData);

        // setEnableLog both applies and persists the flag, so the stored value (default true on
        // first start) is written back on every start.
        setEnableLog(MmkvUtil.get("amtAppLog", true));
        XLog.i("AppCalcManager amtAppLog=" + isEnableLog());
    }

    /**
     * Returns the eagerly created instance; there is no lazy creation to race on.
     */
    public static AppCalcManager getInstance() {
        return instance;
    }

    /**
     * Colour passed to StringHelp.hignStr by updateCouponNames for coupon amounts; it stays 0
     * until setHignTextColor is called, and names built earlier keep the colour they were built
     * with.
     */
    int hignTextColor;


    public void setHignTextColor(int hignTextColor) {
        this.hignTextColor = hignTextColor;
    }

    /**
     * Reads the writer's current flag, which tableOrderCalc turns off for the length of its
     * calculation and then restores.
     */
    public boolean isEnableLog() {
        return logWriter.isShowLog();
    }

    /**
     * Writes MMKV first, then the live writer, so the stored value and the running value agree
     * after the call.
     */
    public void setEnableLog(boolean showLog) {
        MmkvUtil.put("amtAppLog", showLog);
        logWriter.setShowLog(showLog);
    }

    /**
     * Returns the live map filled by the last packageTaxList call, keyed by rule rowId; it is
     * cleared at the start of every such call.
     */
    public HashMap<Long, TaxRuleInfo> getTaxRuleInfoMap() {
        return taxRuleInfoMap;
    }

    /**
     * Rebuilds customTaxList from the store-level rules in jarTaxFreeMap, dropping desk-specific
     * rules added by loadDeskInfo. The list order follows HashMap iteration, and with no store
     * rules the list is left empty.
     */
    public void resetTaxList() {
        customTaxList.clear();
        if (jarTaxFreeMap.isEmpty()) {
            return;
        }
        for (TaxRuleInfo info : jarTaxFreeMap.values()) {
            customTaxList.add(info);
        }
    }

    /**
     * Exposes the same writer that LogUtil uses, so changes made through it affect service logging
     * too.
     */
    public SaasLogWriter getLogWriter() {
        return logWriter;
    }


    /**
     * Fills in only the nested objects and lists that are null, so existing contents survive a
     * second call, but PayInfoReq is replaced every time. The later null checks reach through
     * getMemberRequireData, which this method creates only together with a new UserRequireDisData.
     */
    private void initRequestData(OrderDisReqData reqData) {
        if (reqData.getMemberInfo() == null) {
            reqData.setMemberInfo(new MemberInfo());
        }

        if (reqData.getMemberInfo().getUserCouponList() == null) {
            reqData.getMemberInfo().setUserCouponList(new LinkedList<>());
        }

        if (reqData.getTaxRuleList() == null) {
            reqData.setTaxRuleList(new LinkedList<>());
        }

        if (reqData.getMemberInfo().getUserTimesCardList() == null) {
            reqData.getMemberInfo().setUserTimesCardList(new LinkedList<>());
        }

        if (reqData.getUserRequireDisData() == null) {
            reqData.setUserRequireDisData(new UserRequireDisData());
            reqData.getUserRequireDisData().setMemberRequireData(new MemberRequireData());
        }
        if (reqData.getMemberRuleData() == null) {
            reqData.setMemberRuleData(new MemberRuleData());
            reqData.getMemberRuleData().setIntegralRuleData(new IntegralRuleData());
            reqData.getMemberRuleData().setMemberDayBenefits(new MemberDayBenefits());
            reqData.getMemberRuleData().setMemberLevelBenefits(new MemberLevelBenefits());
        }

        if (reqData.getUserRequireDisData().getMemberRequireData().getDisCouponList() == null) {
            reqData.getUserRequireDisData().getMemberRequireData().setDisCouponList(new LinkedList<>());
        }

        if (reqData.getUserRequireDisData().getMemberRequireData().getDisTimesCardList() == null) {
            reqData.getUserRequireDisData().getMemberRequireData().setDisTimesCardList(new LinkedList<>());
        }
        if (reqData.getUserRequireDisData().getFullOrderDisReq() == null) {
            reqData.getUserRequireDisData().setFullOrderDisReq(new FullOrderDisReq());
        }
        if (reqData.getMemberInfo().getDisableCouponList() == null) {
            reqData.getMemberInfo().setDisableCouponList(new LinkedList<>());
        }
        if (reqData.getUserRequireDisData().getGroupPayList() == null) {
            reqData.getUserRequireDisData().setGroupPayList(new LinkedList<>());
        }
        if (reqData.getUserRequireDisData().getOrderPayList() == null) {
            reqData.getUserRequireDisData().setOrderPayList(new LinkedList<>());
        }

        if (reqData.getMemberFlagData() == null) {
            reqData.setMemberFlagData(new MemberFlagData());
            reqData.getMemberFlagData().setWechatAliCouponConfig(new WechatAliCouponConfig());
        }
        // checkPay fills this PayInfoReq before each pay-type check.
        reqData.setPayInfo(new PayInfoReq());
    }

    /**
     * Starts true and is set to false by loadDiscountItemList when it runs with showInfo set.
     */
    public boolean isLoadData() {
        return isLoadData;
    }

    /**
     * Stored as given; orderCalcParam later replaces an empty value with "07" before it is sent.
     */
    @Override
    public void setWipeZeroType(String zeroType) {
        wipeZeroType = zeroType;
    }

    /**
     * When true, the next orderCalc(member, ...) rebuilds the member selections from its result
     * even if they were locked or already chosen; orderCalc, calcMemberDis and calcMemberAmt set
     * it back to false.
     */
    @Override
    public void setFirstQueryMember(boolean firstQueryMember) {
        this.firstQueryMember = firstQueryMember;
    }

    /**
     * Looks up the source model kept by loadPromotionList; gives null for an id that was not in
     * the last load.
     */
    @Override
    public ProductPromotionModel findPromotionById(long id) {

        return promptionHashMap.get(id);
    }

    /**
     * Looks in the map rebuilt by the last getFilterPromotionList call, so it finds only
     * promotions visible to the member used in that call.
     */
    @Override
    public GoodsPromotionData findCartPromotionById(long id) {
        return cartPromptionHashMap.get(id);
    }

    /**************************************************整单多活动-start**************************************************/
    List<ScteDiscountInfo> allUserDiscountList = new LinkedList<>();
    /**
     * Keys whose vipLimitType is "1"; getFilterDiscountList adds them for any logged-in member.
     */
    List<ScteDiscountInfo> noLimlitLelveDiscountList = new LinkedList<>();
    /**
     * Keys whose vipLimitType is "9"; offered only to a member whose level value is in the key's
     * limitLevelList.
     */
    List<ScteDiscountInfo> limitLevelDiscountList = new LinkedList<>();
    /**
     * Every loaded key by disId, whatever its limit type. Selections, cache records and service
     * results are resolved through this map, so an id absent here is dropped on those paths.
     */
    HashMap<Long, ScteDiscountInfo> allDiscountItemMap = new HashMap<>();

    /**
     * With clear false the new entries are merged into the existing tables and an id already
     * loaded keeps its first copy. A key whose limit type is not "0", "1" or "9" still goes into
     * allDiscountItemMap but into no list, so getFilterDiscountList never offers it while its id
     * still resolves.
     */
    @Override
    public void loadDiscountItemList(boolean clear, boolean showInfo, JSONArray discountInfList) {
        if (clear) {
            allUserDiscountList.clear();
            noLimlitLelveDiscountList.clear();
            limitLevelDiscountList.clear();
            allDiscountItemMap.clear();
        }
        if (discountInfList != null && discountInfList.length() > 0) {
            for (int i = 0; i < discountInfList.length(); i++) {
                try {
                    ScteDiscountInfo model = CopyBeanUtils.copyDiscountInfo(discountInfList.optJSONObject(i));
                    // Duplicate ids are skipped before classification, so a repeated id in the
                    // same array or from an earlier merge load does not appear twice in the lists.
                    if (allDiscountItemMap.containsKey(model.getDisId())) {
                        continue;
                    }
                    // A null vipLimitType makes the string switch throw; the catch below then
                    // drops that entry and the loop continues with the next one.
                    switch (model.getVipLimitType()) {
                        case "0":
                            allUserDiscountList.add(model);
                            break;
                        case "1":
                            noLimlitLelveDiscountList.add(model);
                            break;
                        case "9":
                            limitLevelDiscountList.add(model);
                            break;
                    }
                    allDiscountItemMap.put(model.getDisId(), model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Without showInfo nothing is announced, isLoadData stays as it was and the cart is not
        // told to recalculate.
        if (!showInfo) {
            return;
        }
        String info = "【整单折扣配置更新】\n" +
                "*、所有用户折扣键位：" + allUserDiscountList.size() + "条；\n" +
                "*、所有会员折扣键位：" + noLimlitLelveDiscountList.size() + "条；\n" +
                "*、会员等级折扣键位：" + limitLevelDiscountList.size() + "条";
        AppActionManager.getInstance().actionApp(AppConst.AppActionType.APP_CALC_UPDATE, info);
        logWriter.info(info);
        // Clearing the flag and notifying the cart lets the cart recalculate against the new keys.
        isLoadData = false;
        ShopCartManager.getInstance().notifyChange();
    }


    /**
     * Replaces both tax tables as a whole. shopTaxFreeMap is keyed by the charge's serviceId while
     * jarTaxFreeMap is keyed by the converted rule's rowId; packageTaxList reads shopTaxFreeMap
     * with the rowId, so the source charge is found only when copyTaxRuleData carries the service
     * id into rowId.
     */
    public void loadTaxFreeItemList(boolean showInfo, JSONArray discountInfList) {
        jarTaxFreeMap.clear();
        shopTaxFreeMap.clear();
        if (discountInfList != null && discountInfList.length() > 0) {
            for (int i = 0; i < discountInfList.length(); i++) {
                try {
                    JSONObject jsonObject = discountInfList.optJSONObject(i);
                    ServiceChargeModel serviceCharge = new ServiceChargeModel();
                    serviceCharge.parseWithJSON(jsonObject);
                    shopTaxFreeMap.put(serviceCharge.getServiceId(), serviceCharge);
                    // A parse or conversion failure skips just this entry, but shopTaxFreeMap may
                    // already hold the charge if the exception comes from copyTaxRuleData.
                    TaxRuleInfo info = CopyBeanUtils.copyTaxRuleData(serviceCharge);
                    jarTaxFreeMap.put(info.getRowId(), info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String info = "【门店更新税费列表】共：" + jarTaxFreeMap.size() + "条税费信息";
        // SqliteProductManager receives this same map object rather than a snapshot taken here, so
        // later changes through loadDeskInfo are visible to it as well.
        SqliteProductManager.getInstance().setShopTaxFreeMap(AppCalcManager.getInstance().getShopTaxFreeMap());
        AppActionManager.getInstance().actionApp(AppConst.AppActionType.APP_CALC_UPDATE, info);
        logWriter.info(info);
        // Resetting right after the load makes the next calculation use the freshly loaded store
        // rules and drop any desk rules left in customTaxList.
        resetTaxList();
    }

    /**
     * Order of the result is all-user keys, then member keys without level limit, then
     * level-limited keys matching the member. For example a member at level 3 gets a level key
     * whose limitLevelList holds 2 and 3, but not one listing only 5; with no member only the
     * all-user keys are returned.
     */
    public List<ScteDiscountInfo> getFilterDiscountList(MemberInfoModel memberInfoModel) {
        List<ScteDiscountInfo> list = new LinkedList<>();
        list.addAll(allUserDiscountList);
        if (memberInfoModel == null) {
            return list;
        }
        list.addAll(noLimlitLelveDiscountList);
        for (ScteDiscountInfo info : limitLevelDiscountList) {
            if (info.getLimitLevelList().contains(memberInfoModel.getLevelValue())) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Drops the chosen keys and the manual discount together; showDiscountList, the keys shown on
     * screen, is left as it is.
     */
    public void clearSelectDiscountItemList() {
        selectDiscountListMap.clear();
        selectOrderDisList = null;
        cashierDisRequireData = null;
    }
    /**************************************************整单多活动-end**************************************************/


    /**************************************************单品营销活动-start**************************************************/
    List<GoodsPromotionData> allUserPromotionList = new LinkedList<>();
    /**
     * Promotions offered to any logged-in member, whatever the level.
     */
    List<GoodsPromotionData> noLimitLevelPromotionList = new LinkedList<>();
    List<GoodsPromotionData> limitLevelPromotionList = new LinkedList<>();
    /**
     * Keys are the level values as strings, matched in getFilterPromotionList with getLevelValue()
     * + "".
     */
    HashMap<String, List<GoodsPromotionData>> limitLevelPromotionMap = new HashMap<>();//会员等级
    /**
     * Holds the parsed source models from all three groups; when an id appears in more than one
     * group the later group overwrites the entry.
     */
    HashMap<Long, ProductPromotionModel> promptionHashMap = new HashMap<>();
    /**
     * Rebuilt by every getFilterPromotionList call from the list it returns.
     */
    HashMap<Long, GoodsPromotionData> cartPromptionHashMap = new HashMap<>();

    /**
     * Builds the promotions visible to a member: all-user ones, then, when a member is given,
     * unlimited-level ones and the list stored under the member's level. The log line after the
     * level step prints the combined size. As a side effect cartPromptionHashMap is replaced by
     * the returned list, so findCartPromotionById always answers for the member of the latest
     * call.
     */
    public List<GoodsPromotionData> getFilterPromotionList(StringBuffer sbLog, MemberInfoModel memberInfoModel) {
        DeviceLogUtils.packageLogStart(sbLog, "getFilterPromotionList 过滤单品营销活动信息");
        List<GoodsPromotionData> list = new LinkedList<>();
        list.addAll(allUserPromotionList);
        DeviceLogUtils.packageLog(sbLog, "所有用户营销活动=" + allUserPromotionList.size());
        if (memberInfoModel != null) {
            list.addAll(noLimitLevelPromotionList);
            DeviceLogUtils.packageLog(sbLog, "登录有会员，不限等级营销活动=" + noLimitLevelPromotionList.size());
            String level = memberInfoModel.getLevelValue() + "";
            List<GoodsPromotionData> promotionModelList = limitLevelPromotionMap.get(level);
            if (promotionModelList != null && promotionModelList.size() > 0) {
                list.addAll(promotionModelList);
            }
            DeviceLogUtils.packageLog(sbLog, "登录有会员，限制等级营销活动=" + list.size());
        }
        DeviceLogUtils.packageLogStart(sbLog, "");
        cartPromptionHashMap.clear();
        for (GoodsPromotionData data : list) {
            cartPromptionHashMap.put(data.getPromotionId(), data);
        }
        return list;
    }


    /**************************************************单品营销活动-end**************************************************/

    /**************************************************会员优惠-start**************************************************/
    long totalCouponAmt;
    /**
     * Integral deduction amount chosen in the last queryMemberDis; it is subtracted from
     * totalMemberAmt at the end of calcMemberAmt.
     */
    long totalPointAmt;
    /**
     * Points figure from the last queryMemberDis; calcMemberAmt writes it for type "01" and for
     * type "04", and the later type in the list wins.
     */
    long totalPoint;
    /**
     * Sum of the chosen member discounts minus the integral amount; queryMemberDis resets it to 0
     * before calcMemberAmt adds to it.
     */
    long totalMemberAmt = 0;
    /**
     * Null means no member; packageMemberData then sends only the cleared member section.
     * fastOrderCalc sets it back to null.
     */
    MemberInfoModel memberInfoModel;//当前会员


    /**
     * Only stores the member; nothing is recalculated until one of the calculation methods runs.
     */
    @Override
    public void setMemberInfoModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }

    /**
     * Returns the member used by the last call that set it, which orderCalc(member, ...) and
     * calcMemberDis both overwrite.
     */
    @Override
    public MemberInfoModel getMemberInfoModel() {
        return memberInfoModel;
    }

    /**
     * Member discount type codes; packageMemberData sends the first two as discountType and
     * discountTypeExtra and ignores the rest.
     */
    List<String> selectMemberDisTypeList = new ArrayList<>(4);
    /**
     * Coupon id to requested count, sent as one DisCouponInfo per entry by packageMemberData.
     */
    HashMap<Long, Long> selectCouponMap = new HashMap<>();
    /**
     * Member result kept for display; written by calcMemberDis, by queryMemberDis when confirming,
     * and by orderCalc when it rebuilds the selections.
     */
    OrderMemberDisData memberDisData;
    /**
     * updateCouponNames replaces this builder with a new object instead of clearing it, so a
     * reference fetched earlier keeps the old text.
     */
    SpannableStringBuilder selectVaildCouponNames = new SpannableStringBuilder();
    /**
     * When true, orderCalc(member, ...) does not ask the service to auto-select member discounts.
     */
    boolean lockMemberDiscountType = false;


    /**
     * Returns the live list; changes made by the caller change what the next calculation sends.
     */
    public List<String> getSelectMemberDisTypeList() {
        return selectMemberDisTypeList;
    }

    /**
     * May be null until one of the member calculations has run.
     */
    public OrderMemberDisData getMemberDisData() {
        return memberDisData;
    }

    /**
     * Sent as the firstQuery flag by packageMemberData and, while true, forces orderCalc(member,
     * ...) to rebuild the member selections from its result.
     */
    boolean firstQueryMember = true;

    /**
     * Stored as given; checked the next time orderCalc(member, ...) decides whether auto-selection
     * is needed.
     */
    public void setLockMemberDiscountType(boolean lockMemberDiscountType) {
        this.lockMemberDiscountType = lockMemberDiscountType;
    }

    //是否已选中有效的会员优惠类型（"00"为无优惠）
    public boolean hasMemberDisType() {
        // Codes that are empty or "00" do not count: ["00", "04"] returns true, while ["00", null]
        // or an empty list returns false.
        if (selectMemberDisTypeList == null || selectMemberDisTypeList.size() == 0) {
            return false;
        }
        for (String type : selectMemberDisTypeList) {
            if (!TextUtils.isEmpty(type) && !"00".equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the chosen types and coupons and only the times-card part of memberDisData; the
     * member model and the rest of memberDisData stay.
     */
    public void resetMemberData() {
        selectMemberDisTypeList.clear();
        selectCouponMap.clear();
        if (memberDisData != null) {
            memberDisData.setTimesCardDisData(null);
        }
    }
    /**************************************************会员优惠-end**************************************************/

    List<ItemDisDetailData> newDetailDataList = new LinkedList<>();
    /**
     * Set before entering settlement; it lets the first calculation auto-select keys, and
     * checkDiscountItemList and reFreshFullOrderDis clear it once they have run.
     */
    boolean firstOrderCalc = false;//是否首次结算进入

    /**
     * Read by orderCalc(member, ...) to decide notAutoSelectFullOrderDis and whether auto-selected
     * keys are removed first.
     */
    public void setFirstOrderCalc(boolean firstOrderCalc) {
        this.firstOrderCalc = firstOrderCalc;
    }

    /**
     * Reports the current flag, which the first key refresh of a settlement clears.
     */
    public boolean isFirstOrderCalc() {
        return firstOrderCalc;
    }

    /**
     * 获取购物车中商品可以使用的营销活动
     * getCanPromotionListByGoodsId
     */
    public List<GoodsPromotionData> getCanPromotionListByGoodsId(CartProductModel model) {
        // Prepares the shared request around the goods being added: its id as addGoodsId, the
        // promotions for the current member and a copy of the current cart details. Holiday flag
        // and appointed promotions are not refreshed here, so the values left by earlier calls go
        // to the service unchanged.
        StringBuffer sb = new StringBuffer();
        DeviceLogUtils.packageLogStart(sb, "获取商品的营销活动列表");
        // As in calcBuyGiftPromotion, addGoodsId is put back to 0 after this call.
        orderDisReqData.setAddGoodsId(model.getProductModel().cartGoodsId());
        DeviceLogUtils.packageLog(sb, "addGoodsId=" + orderDisReqData.getAddGoodsId());
        orderDisReqData.setPromotionList(getFilterPromotionList(sb, memberInfoModel));
        //深度复制避免会修改原始数量
        orderDisReqData.setDetailDataList(copyDetailList(newDetailDataList));
        DeviceLogUtils.packageLog(sb, "购物车商品数量=" + newDetailDataList.size());
        // A null response is reported as 0 in the log and returned to the caller as null.
        List<GoodsPromotionData> canPromotionListByGoodsId = goodsDisService.getCanPromotionListByGoodsId(orderDisReqData);
        orderDisReqData.setAddGoodsId(0);
        DeviceLogUtils.packageLog(sb, "返回营销活动数量=" + (canPromotionListByGoodsId == null ? 0 : canPromotionListByGoodsId.size()));
        DeviceLogUtils.packageLogEnd(sb);
        return canPromotionListByGoodsId;
    }


    /**
     * Flag behind isLoadData, cleared by loadDiscountItemList.
     */
    boolean isLoadData = true;

    //解析营销活动配置列表
    @Override
    public void loadPromotionList(JSONObject jsonObj) {
        // Absent arrays come back from optJSONArray as null and parsePromotionList turns them into
        // empty lists, so a group missing from the JSON ends up empty after the reload.
        List<ProductPromotionModel> allUserList = parsePromotionList(jsonObj.optJSONArray("allUserPromotionList"));
        List<ProductPromotionModel> noLimitLevelList = parsePromotionList(jsonObj.optJSONArray("noLimitLevelPromotionList"));
        //json对象 key为会员等级 value为该等级营销活动列表
        HashMap<String, List<ProductPromotionModel>> limitLevelObj = parseLevelPromotionList(jsonObj.optJSONObject("limitLevelPromotionList"));

        // The lists below hold the GoodsPromotionData produced by copyPromotionModel, while
        // promptionHashMap holds the parsed ProductPromotionModel objects.
        promptionHashMap.clear();
        allUserPromotionList.clear();
        if (allUserList.size() > 0) {
            for (ProductPromotionModel model : allUserList) {
                allUserPromotionList.add(CopyBeanUtils.copyPromotionModel(model));
                promptionHashMap.put(model.getPromotionId(), model);
            }
        }
        noLimitLevelPromotionList.clear();
        if (noLimitLevelList.size() > 0) {
            for (ProductPromotionModel model : noLimitLevelList) {
                noLimitLevelPromotionList.add(CopyBeanUtils.copyPromotionModel(model));
                promptionHashMap.put(model.getPromotionId(), model);
            }
        }
        limitLevelPromotionList.clear();
        limitLevelPromotionMap.clear();
        if (limitLevelObj.size() > 0) {
            // The same GoodsPromotionData object goes into both limitLevelPromotionList and the
            // per-level list, so the flat list is for counting and the map is what
            // getFilterPromotionList reads.
            for (String levelValue : limitLevelObj.keySet()) {
                List<ProductPromotionModel> promotionModelList = limitLevelObj.get(levelValue);
                List<GoodsPromotionData> tempList = new ArrayList<>(promotionModelList.size());
                for (ProductPromotionModel model : promotionModelList) {
                    GoodsPromotionData copyModel = CopyBeanUtils.copyPromotionModel(model);
                    limitLevelPromotionList.add(copyModel);
                    promptionHashMap.put(model.getPromotionId(), model);
                    tempList.add(copyModel);
                }
                limitLevelPromotionMap.put(levelValue, tempList);
            }
        }
        // The id map including every group is handed to SqliteProductManager after all three
        // groups are in.
        SqliteProductManager.getInstance().saveOrUpdateProductPromotion(promptionHashMap);
        String info = "【单品营销活动更新】\n" +
                "*、所有用户营销活动：" + allUserPromotionList.size() + "条；\n" +
                "*、所有会员营销活动：" + noLimitLevelPromotionList.size() + "条；\n" +
                "*、会员等级营销活动：" + limitLevelPromotionList.size() + "条 等级数量：" + limitLevelPromotionMap.size();
        AppActionManager.getInstance().actionApp(AppConst.AppActionType.APP_CALC_UPDATE, info);
        logWriter.info(info);

    }

    /**
     * Keys are the level values; a key whose value is not an array yields an empty list for that
     * level, and an empty or absent object yields an empty map.
     */
    private HashMap<String, List<ProductPromotionModel>> parseLevelPromotionList(JSONObject optJSONObject) {
        HashMap<String, List<ProductPromotionModel>> map = new HashMap<>();
        if (optJSONObject == null || optJSONObject.length() == 0) {
            return map;
        }
        Iterator<String> iterator = optJSONObject.keys();
        while (iterator.hasNext()) {
            String leve = iterator.next();
            List<ProductPromotionModel> promotionModelList = parsePromotionList(optJSONObject.optJSONArray(leve));
            map.put(leve, promotionModelList);
        }
        return map;
    }

    /**
     * Each element becomes a ProductPromotionModel whose contents are set from the element's JSON
     * text through setJson.
     */
    private List<ProductPromotionModel> parsePromotionList(JSONArray promotionList) {
        List<ProductPromotionModel> list = new LinkedList<>();
        if (promotionList != null && promotionList.length() > 0) {
            for (int i = 0; i < promotionList.length(); i++) {
                JSONObject jsonObj = promotionList.optJSONObject(i);
                ProductPromotionModel model = new ProductPromotionModel();
                model.setJson(jsonObj.toString());
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Produces new detail objects from copyDetailData and applies updateItemDisDetailState with
     * the user's single-share setting, read once per call. A null or empty input returns a new
     * empty ArrayList rather than null.
     */
    public List<ItemDisDetailData> copyDetailList(List<ItemDisDetailData> detailDataList) {
        if (detailDataList == null || detailDataList.size() == 0) {
            return new ArrayList<>();
        }
        boolean canSingleShareDiscount = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();//单品分摊
        List<ItemDisDetailData> temp = new ArrayList<>(detailDataList.size());
        for (ItemDisDetailData model : detailDataList) {
            ItemDisDetailData dataModel = CopyBeanUtils.copyDetailData(model);
            temp.add(dataModel);
            CopyBeanUtils.updateItemDisDetailState(dataModel, canSingleShareDiscount);
        }
        return temp;
    }

    /**
     * Always targets the shared request.
     */
    private void updateHoliday() {
        updateHoliday(orderDisReqData);
    }

    /**
     * Today's date in the getSDF8 format is matched by string equality, so holiday entries must
     * use exactly that format to count; with no holiday list the flag is false.
     */
    private void updateHoliday(OrderDisReqData reqData) {
        //更新是否检查节假日
        String date = DateFormatCacher.getSDF8().format(new Date());
        List<String> holidayList = LoginCtrl.getInstance().getUserModel().getHolidays();
        if (holidayList != null && holidayList.size() > 0) {
            reqData.setHoliday(holidayList.contains(date));
        } else {
            reqData.setHoliday(false);
        }
    }

    /**
     * 营销活动
     * calcBuyGiftPromotion
     */

    @Override
    public BuyGiftRsp calcBuyGiftPromotion(StringBuffer sbLog, long addGoodsId, List<ItemDisDetailData> itemDisDetailData) {

        // The caller's list object is placed into the request as is, unlike
        // getCanPromotionListByGoodsId, which passes a copy.
        orderDisReqData.setDetailDataList(itemDisDetailData);
        if (orderDisReqData.getDetailDataList().size() > 0) {
            orderDisReqData.setPromotionList(getFilterPromotionList(sbLog, memberInfoModel));
            DeviceLogUtils.packageLog(sbLog, "营销活动数量：" + orderDisReqData.getPromotionList().size());
        } else {
            // With no goods the filter is skipped, so cartPromptionHashMap keeps what the previous
            // call left in it.
            orderDisReqData.setPromotionList(new ArrayList<>(0));
        }
        orderDisReqData.setAddGoodsId(addGoodsId);
        updateHoliday();
        // Appointed promotions are sent here even when the detail list is empty.
        orderDisReqData.setAppointPromotionList(new ArrayList<>(appointPromotionMap.values()));
        BuyGiftRsp buyGiftRsp = goodsDisService.calcBuyGiftPromotion(orderDisReqData);
        // Logged after the call and before addGoodsId is reset, so the log shows the goods id the
        // service saw.
        logWriter.info("android calcBuyGiftPromotion orderDisReqData=", orderDisReqData);
        orderDisReqData.setAddGoodsId(0);
        return buyGiftRsp;
    }

    /**
     * 指定商品优惠
     * appointPromotionBuyGiftProcess
     */

    private LinkedHashMap<Long, AppointPromotionData> appointPromotionMap = new LinkedHashMap<>();

    /**
     * Builds an AppointPromotionReq for one cart line and runs the goods service. A null model
     * means the line should get no promotion, so notDis is set and the promotion id is left unset.
     * After the call the goods id entry in appointPromotionMap is removed and re-inserted, which
     * moves it to the end of the LinkedHashMap order, and its promotion id is set from the
     * request.
     */
    @Override
    public BuyGiftRsp appointPromotionBuyGiftProcess(StringBuffer sbLog, CartProductModel cartProductModel, GoodsPromotionData model, List<ItemDisDetailData> itemDisDetailData) {
        AppointPromotionReq appointPromotionReq = new AppointPromotionReq();
        appointPromotionReq.setDetailNo(cartProductModel.getItemDisData().getDetailNo());
        appointPromotionReq.setGoodsId(cartProductModel.getItemDisData().getGoodsId());
        appointPromotionReq.setOriginalPromotionId(cartProductModel.getProductModel().getPromotionId());

        if (model == null) {
            appointPromotionReq.setNotDis(true);
        } else {
            appointPromotionReq.setPromotionId(model.getPromotionId());
        }
        orderDisReqData.setAppointPromotionReq(appointPromotionReq);
        orderDisReqData.setDetailDataList(itemDisDetailData);
        orderDisReqData.setPromotionList(getFilterPromotionList(sbLog, memberInfoModel));
        // addGoodsId is the goods of the line being changed and is put back to 0 right after the
        // service returns.
        orderDisReqData.setAddGoodsId(appointPromotionReq.getGoodsId());

        BuyGiftRsp buyGiftRsp = goodsDisService.appointPromotionBuyGiftProcess(orderDisReqData);
        logWriter.info("android appointPromotionBuyGiftProcess orderDisReqData=", orderDisReqData);
        orderDisReqData.setAddGoodsId(0);
        AppointPromotionData appointPromotionData = appointPromotionMap.get(appointPromotionReq.getGoodsId());
        if (appointPromotionData != null) {
            appointPromotionMap.remove(appointPromotionReq.getGoodsId());
        }
        if (appointPromotionData == null) {
            appointPromotionData = new AppointPromotionData();
            appointPromotionData.setGoodsId(appointPromotionReq.getGoodsId());
        }
        appointPromotionMap.put(appointPromotionReq.getGoodsId(), appointPromotionData);
        appointPromotionData.setPromotionId(appointPromotionReq.getPromotionId());
        return buyGiftRsp;
    }

    /**
     * Removes every appointed promotion; the AppointPromotionReq already set on the shared request
     * is not touched here.
     */
    public void clearAppointPromotionList() {
        appointPromotionMap.clear();
    }

    @Override
    public void calcGoodsDis(StringBuffer sbLog, List<ItemDisDetailData> itemDisDetailData) {
        // The response's detail list replaces newDetailDataList, the goods source for later
        // cart-based order and promotion queries.
        orderDisReqData.setDetailDataList(itemDisDetailData);
        if (orderDisReqData.getDetailDataList().size() > 0) {
            DeviceLogUtils.packageLog(sbLog, "会员信息=" + memberInfoModel);
            orderDisReqData.setPromotionList(getFilterPromotionList(sbLog, memberInfoModel));
            DeviceLogUtils.packageLog(sbLog, "营销活动数量：" + orderDisReqData.getPromotionList().size() + " 指定商品优惠数量：" + appointPromotionMap.size());
            // Appointed promotions are refreshed only when there are goods; with an empty list the
            // request keeps the appointed list from the previous call.
            orderDisReqData.setAppointPromotionList(new ArrayList<>(appointPromotionMap.values()));
        } else {
            orderDisReqData.setPromotionList(new ArrayList<>(0));
        }
        updateHoliday();
        cartDisCalcRspData = goodsDisService.calcGoodsDis(orderDisReqData);
        // The list is wrapped in a new ArrayList so later size changes to the response list do not
        // reach newDetailDataList; the detail objects themselves are shared.
        newDetailDataList = new ArrayList<>(cartDisCalcRspData.getDetailDataList());
    }

    /**
     * Null until calcGoodsDis has run once.
     */
    @Override
    public OrderDisCalcRspData getCartDisCalcRspData() {
        return cartDisCalcRspData;
    }

    /**
     * Sorts the tax list of the result in place and lets ShopCartManager read the current pay
     * amount from the shared request; it must run after orderDisCalcRspData has been set.
     */
    private void logOrderRspData(StringBuffer sb, long beginTime) {
        CartHelps.sortTaxFeeData(orderDisCalcRspData.getTaxList());
        ShopCartManager.getInstance().updateCurrentPayAmt(orderDisReqData);
        DeviceLogUtils.packageLog(sb, orderDisCalcRspData.getOrderNo() + " 订单剩余待支付金额：" + orderDisCalcRspData.getOrderPayAmt());
        DeviceLogUtils.packageLog(sb, "计算整单耗时：" + (System.currentTimeMillis() - beginTime));
        DeviceLogUtils.packageLogEnd(sb);
    }


    /**************************************************整单多活动-start**************************************************/

    List<FullOrderDisData> showDiscountList = new LinkedList<>();
    /**
     * Chosen whole-order keys by disId in selection order; each value carries its count in disNum.
     */
    LinkedHashMap<Long, FullOrderDisRequireData> selectDiscountListMap = new LinkedHashMap<>();

    /**
     * Keys the last refresh said may be shown, not the keys that are selected.
     */
    @Override
    public List<FullOrderDisData> getShowDiscountList() {
        return showDiscountList;
    }

    /**
     * Returns the stored selection, whose disNum is the selected count, or null.
     */
    public FullOrderDisRequireData getSelectDiscountItem(long disId) {
        return selectDiscountListMap.get(disId);
    }

    /**
     * Membership test only; a selected key with any count returns true.
     */
    @Override
    public boolean containsSelectDiscount(FullOrderDisData model) {
        return selectDiscountListMap.containsKey(model.getDisId());
    }

    //会员优惠后金额已无剩余时提示并返回true
    public boolean isAmtOut() {
        // Reads the last whole-order result, so orderCalc must have run; a remaining amount of 0
        // or below shows the toast and returns true.
        if (orderDisCalcRspData.getAfterMemberDisAmt() <= 0) {
            AppInfoUtils.toast("当前优免已达上限！");
            return true;
        }
        return false;
    }

    /**
     * Answers whether raising a key's count is allowed. A trial copy of the selection gets the new
     * count, and fullOrderDisService.checkWholeOrderDis decides. Lowering the count or setting it
     * to 0 returns true without a calculation, e.g. prev 2 and current 1. The selection map is not
     * changed, but the shared request is rebuilt for the check.
     */
    @Override
    public boolean isCanAddDiscountModel(OrderModel orderModel, FullOrderDisData dataModel, int prevDiscountCount, int currentDiscountCount) {
        long disId = dataModel.getDisId();
        ScteDiscountInfo disModel = allDiscountItemMap.get(disId);
        StringBuffer sbLog = new StringBuffer();
        long beginTime = System.currentTimeMillis();
        DeviceLogUtils.packageLogStart(sbLog, "折扣键位选择 checkWholeOrderDis");
        // A key id not in allDiscountItemMap is refused.
        if (disModel == null) {
            return false;
        }
        // Only an increase needs checking: prev 1 and current 2 goes to the service, while current
        // 0 skips it.
        if (currentDiscountCount > 0 && currentDiscountCount >= prevDiscountCount) {
            HashMap<Long, FullOrderDisRequireData> tempMap = new HashMap<>(selectDiscountListMap);
            FullOrderDisRequireData curData = tempMap.get(disId);
            //当前键位已被选中且类型在MULTIPLY_DIS_LIST中时直接允许
            if (curData != null && DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(disModel.getDisType())) {
                return true;
            }
            // If the key cannot be combined with the current selection, the trial keeps only the
            // new key, as checkedDiscountModel would do.
            if (!isDiscountMulitSelect(dataModel)) {
                tempMap.clear();
            }
            FullOrderDisRequireData data = CopyBeanUtils.copyDiscountInfo(disModel);
            data.setDisNum(currentDiscountCount);
            tempMap.put(disId, data);
            List<FullOrderDisRequireData> list = new ArrayList<>();
            for (FullOrderDisRequireData copyModel : tempMap.values()) {
                // Each trial entry is converted with its own count, so the service sees the counts
                // the selection would have after the change.
                FullOrderDisRequireData model = CopyBeanUtils.copyDiscountInfo(copyModel, copyModel.getDisNum());
                list.add(model);
                DeviceLogUtils.packageLog(sbLog, "抵扣信息：" + model.getDisName() + " num=" + model.getDisNum());
            }

            // packageMemberData calls reset() on the shared request, so the detail list, discount
            // list and full-order list are set after it.
            packageMemberData(sbLog, memberInfoModel, selectMemberDisTypeList, selectCouponMap);
            orderDisReqData.setDetailDataList(getNewDetailDataLis(orderModel));
            orderDisReqData.setDiscountInfList(getFilterDiscountList(memberInfoModel));
            orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(list);
            // The manual discount is left out of the trial request; the cashierDisRequireData
            // field itself keeps its value.
            orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(null);

            VerifyWholeDiscountRsp rsp = fullOrderDisService.checkWholeOrderDis(orderDisReqData);
            DeviceLogUtils.packageLog(sbLog, "计算整单耗时：" + (System.currentTimeMillis() - beginTime) + " canSelect=" + rsp.isCanSelect());
            DeviceLogUtils.packageLogEnd(sbLog);
            return rsp.isCanSelect();
        }
        return true;
    }

    /**
     * Applies a tap on a key and recalculates the order. For a key already selected whose type is
     * in MULTIPLY_DIS_LIST the count is forced to 0 and the key is removed; a key not yet selected
     * that cannot be combined clears the others first. A count of 0 or less removes the key,
     * anything else stores it with that count.
     */
    @Override
    public void checkedDiscountModel(OrderModel orderModel, FullOrderDisData dataModel, int discountCount) {
        long disId = dataModel.getDisId();
        ScteDiscountInfo disModel = allDiscountItemMap.get(disId);
        // Unknown ids are ignored without a recalculation.
        if (disModel == null) {
            return;
        }
        FullOrderDisRequireData curSelectModel = selectDiscountListMap.get(disId);
        if (curSelectModel != null) {
            if (DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(disModel.getDisType())) {
                discountCount = 0;//已选中时再次点击则取消选中
            }
        } else {//当前活动未被选中
            if (!isDiscountMulitSelect(dataModel)) {
                selectDiscountListMap.clear();
            }
            // New selections are built from the loaded key so they carry its type, which
            // isDiscountMulitSelect compares later.
            curSelectModel = CopyBeanUtils.copyDiscountInfo(disModel);
        }
        if (discountCount <= 0) {
            selectDiscountListMap.remove(disId);//移除
        } else {
            curSelectModel.setDisNum(discountCount);
            selectDiscountListMap.put(disId, curSelectModel);//可以进行累加选中
        }
        // Rebuilds selectOrderDisList from the map, clears the manual discount and runs orderCalc.
        calcOrderDisWithDisList(orderModel);
    }

    /**
     * True when nothing is selected, or when the candidate's type is not in MULTIPLY_DIS_LIST and
     * equals the type of every selected key. For example with one key of type A selected, another
     * key of type A returns true and one of type B returns false.
     */
    public boolean isDiscountMulitSelect(FullOrderDisData dataModel) {
        for (FullOrderDisRequireData requireData : selectDiscountListMap.values()) {
            if (DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(dataModel.getDisType()) || !requireData.getDisType().equals(dataModel.getDisType())) {
                return false;//不同类型活动不能共存
            }
        }
        return true;
    }
    /**************************************************整单多活动-end**************************************************/


    /**************************************************整单逻辑-start**************************************************/
    LinkedHashMap<String, GroupPayRequireData> groupPayListMap = new LinkedHashMap<>();

    /**
     * Removes one voucher entry by its uuid key; unknown keys are ignored.
     */
    public void removeGroupPay(String uuid) {
        groupPayListMap.remove(uuid);
    }

    /**
     * Counts voucher entries, not individual vouchers inside them.
     */
    public int getGroupListSize() {
        return groupPayListMap.size();
    }

    /**
     * True if any stored entry has this group pay type; an empty id returns false.
     */
    public boolean hasGroupPayType(String payId) {
        if (TextUtils.isEmpty(payId)) {
            return false;
        }
        for (String uuid : groupPayListMap.keySet()) {
            GroupPayRequireData model = groupPayListMap.get(uuid);
            if (model != null && payId.equals(model.getGroupPayType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any voucher detail in any entry has dish group type "2"; entries set to null are
     * skipped.
     */
    public boolean hasDishGroupPayType() {
        if (groupPayListMap.isEmpty()) {
            return false;
        }
        for (String uuid : groupPayListMap.keySet()) {
            GroupPayRequireData model = groupPayListMap.get(uuid);
            if (model == null) {
                continue;
            }
            for (GroupPayDetail info : model.getGroupPayInfoList()) {
                if ("2".equals(info.getDishGroupType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 已选团购券时，只能继续选择已选过的团购支付方式
     */
    public boolean isCanLightGroupPay(String nowPayType) {
        // Null group types of stored entries also go into the set. With stored types {A, B}, "A"
        // returns true and "C" false; with no stored entries any non-empty type returns true.
        if (TextUtils.isEmpty(nowPayType)) {
            return false;
        }
        Set<String> payTypeSet = new HashSet<>(5);
        for (String uuid : groupPayListMap.keySet()) {
            GroupPayRequireData model = groupPayListMap.get(uuid);
            if (model == null) {
                continue;
            }
            payTypeSet.add(model.getGroupPayType());
        }
        if (payTypeSet.isEmpty()) {
            return true;
        }
        if (!payTypeSet.contains(nowPayType)) {
            return false;
        }
        return true;
    }

    /**
     * Appends copies of the stored entries that have vouchers; the caller clears the request's
     * group list first. Entries with a null or empty voucher list are not sent.
     */
    private void refreshGroupData(boolean isNewGroup) {
        for (GroupPayRequireData groupPayRequireData : groupPayListMap.values()) {
            if (groupPayRequireData.getGroupPayInfoList() == null || groupPayRequireData.getGroupPayInfoList().isEmpty()) {
                continue;
            }
            orderDisReqData.getUserRequireDisData().getGroupPayList().add(CopyBeanUtils.copyGroupPayBean(groupPayRequireData));
        }
    }

    /**
     * Recomputes the offered keys through reFreshFullOrderDis and keeps earlier selections that
     * are still offered, with their earlier counts. On a first settlement with no manual discount
     * and nothing kept, the optimal key is selected automatically. The two early returns leave the
     * selection and the shown list empty, selectOrderDisList null and firstOrderCalc unchanged.
     */
    @Override
    @Deprecated
    public void reFreshFullOrderDis(OrderModel orderModel) {
        StringBuffer sbLog = new StringBuffer();
        DeviceLogUtils.packageLogStart(sbLog, " reFreshFullOrderDis 开始计算折扣键位列表");
        // The snapshot is taken before clearing so earlier selections and their counts can be
        // brought back below.
        LinkedHashMap<Long, FullOrderDisRequireData> prevList = new LinkedHashMap<>(selectDiscountListMap);
        DeviceLogUtils.packageLog(sbLog, "上次选中的折扣键位数量：" + prevList.size());
        selectDiscountListMap.clear();
        showDiscountList.clear();
        selectOrderDisList = null;

        List<ItemDisDetailData> itemDisDetailData = getNewDetailDataLis(orderModel);
        if (itemDisDetailData == null || itemDisDetailData.size() == 0) {
            DeviceLogUtils.packageLogEnd(sbLog, "商品列表信息为空！");
            return;
        }
        List<ScteDiscountInfo> discountList = getFilterDiscountList(memberInfoModel);
        if (discountList == null || discountList.size() == 0) {
            DeviceLogUtils.packageLogEnd(sbLog, "折扣列表信息为空！");
            return;
        }
        long beginTime = System.currentTimeMillis();
        orderDisReqData.setDetailDataList(itemDisDetailData);
        packageMemberData(sbLog, memberInfoModel, selectMemberDisTypeList, selectCouponMap);
        orderDisReqData.setDiscountInfList(discountList);

        DeviceLogUtils.packageLog(sbLog, "本地折扣键位列表数量：" + discountList.size());

        WholeOrderDisData orderDisData = fullOrderDisService.reFreshFullOrderDis(orderDisReqData).getOptimalOrderDisData();

        if (orderDisData.getFullOrderDisList() != null) {
            for (FullOrderDisData dataModel : orderDisData.getFullOrderDisList()) {
                showDiscountList.add(dataModel);
                // A key selected before but not in the new list is dropped, since only shown keys
                // are looked up here.
                FullOrderDisRequireData requireData = prevList.get(dataModel.getDisId());
                if (requireData != null) {
                    selectDiscountListMap.put(requireData.getDisId(), requireData);
                }
            }
        }
        DeviceLogUtils.packageLog(sbLog, "jar返回最优选中的折扣键位ID：" + orderDisData.getOptimalDisId());
        DeviceLogUtils.packageLog(sbLog, "jar折扣键位列表数量：" + showDiscountList.size());
        DeviceLogUtils.packageLog(sbLog, "jar折扣键位计算耗时：" + (System.currentTimeMillis() - beginTime));
        //首次结算且无手动打折、无选中键位时，自动选中最优折扣键位
        if (firstOrderCalc && cashierDisRequireData == null && selectDiscountListMap.size() == 0 && orderDisData.getOptimalDisId() > 0) {
            // The optimal key is added with the state copyDiscountInfo gives it; no count is set
            // here.
            ScteDiscountInfo model = allDiscountItemMap.get(orderDisData.getOptimalDisId());
            if (model != null) {
                selectDiscountListMap.put(model.getDisId(), CopyBeanUtils.copyDiscountInfo(model));
            }
        }
        // The first-settlement flag is cleared even when nothing was auto-selected.
        firstOrderCalc = false;

        // With no selection selectOrderDisList stays null from the clearing above, and the manual
        // discount field is not changed.
        if (selectDiscountListMap.size() > 0) {
            setOrderDiscountParam(new ArrayList<>(selectDiscountListMap.values()), null);
        }
        DeviceLogUtils.packageLogEnd(sbLog);
    }


    /**
     * Writes both fields in one step; the callers pass a key list with a null manual discount or a
     * null list with a manual discount.
     */
    private void setOrderDiscountParam(List<FullOrderDisRequireData> list, CashierDisRequireData disModel) {
        selectOrderDisList = list;
        cashierDisRequireData = disModel;
    }

    /**
     * Clears the map and the manual discount but leaves selectOrderDisList as it was.
     */
    public void clearOrderDiscount() {
        selectDiscountListMap.clear();
        cashierDisRequireData = null;
    }


    /**
     * Recalculates with the current member and selections: parameters, then taxes, then the
     * service, then logging and the cart pay amount. Auto-selection flags are not set here, so the
     * request keeps the values from earlier calls.
     */
    @Override
    public void orderCalc(OrderModel orderModel) {
        StringBuffer sb = new StringBuffer();
        long beginTime = System.currentTimeMillis();
        DeviceLogUtils.packageLogStart(sb, "calcOrderDis 计算整单金额");
        orderCalcParam(sb, orderModel, true, false);
        packageTaxList(orderDisReqData);
        orderDisCalcRspData = orderDisService.calcOrderDis(orderDisReqData);
        logOrderRspData(sb, beginTime);
    }

    /**
     * Drops the member and all whole-order discounts, then calculates with a null order, so
     * getNewDetailDataLis takes the goods from the cart copy and the order number is 0.
     */
    public void fastOrderCalc() {
        memberInfoModel = null;
        selectDiscountListMap.clear();
        selectOrderDisList = null;
        cashierDisRequireData = null;
        orderCalc(null);
    }


    //刷新整单入参数
    public void orderCalcParam(StringBuffer sb, OrderModel srcModel, boolean isUseGroupList, boolean isNewGroup) {
        // Fills the shared request for a whole-order calculation in this order: details, wipe
        // type, pay records, group vouchers, member section, then discounts. A null or non-heavy
        // order takes its goods from newDetailDataList.
        List<ItemDisDetailData> itemDisDetailData = getNewDetailDataLis(srcModel);
        if (itemDisDetailData.size() == 0) {
            DeviceLogUtils.packageLog(sb, "警告：商品列表信息为空！");
        } else {
            DeviceLogUtils.packageLog(sb, "商品列表数量=" + itemDisDetailData.size());
        }
        //添加商品，取出商品列表
        orderDisReqData.setDetailDataList(itemDisDetailData);

        // The default is stored in the field, so it stays in effect for later calls until
        // setWipeZeroType changes it.
        if (TextUtils.isEmpty(wipeZeroType)) {
            wipeZeroType = "07";
        }
        // With a manual discount the chosen keys are cleared from the map; selectOrderDisList is
        // not touched here and both values are still passed below.
        if (cashierDisRequireData != null) {
            selectDiscountListMap.clear();
            DeviceLogUtils.packageLog(sb, "手动折扣信息：" + cashierDisRequireData.getDisName() + " disAmt=" + cashierDisRequireData.getDisAmt() + " discount=" + cashierDisRequireData.getDisPrice());
        }
        if (selectOrderDisList != null) {
            DeviceLogUtils.packageLog(sb, "选中的折扣键位数量：" + selectOrderDisList.size());
        }
        DeviceLogUtils.packageLog(sb, "抹零方式：" + wipeZeroType);

        //支付信息
        refreshOrderPayList(srcModel);
        //更新团购信息
        orderDisReqData.getUserRequireDisData().getGroupPayList().clear();
        // When false the group list stays empty; loadLastPayType and isCanNotGroupAdd pass false
        // for pay types that are not new coupons, so their trial entry added afterwards is the
        // only group data sent.
        if (isUseGroupList) {
            refreshGroupData(isNewGroup);
        }
        DeviceLogUtils.packageLog(sb, "团购券数量：" + orderDisReqData.getUserRequireDisData().getGroupPayList().size());

        DeviceLogUtils.packageLog(sb, "已支付数量：" + orderDisReqData.getUserRequireDisData().getOrderPayList().size());

        //更新会员信息
        packageMemberData(sb, memberInfoModel, selectMemberDisTypeList, selectCouponMap);
        // The tax wipe type is sent as "00" on this path.
        orderDisReqData.getUserRequireDisData().setWipeZeroType(wipeZeroType);
        orderDisReqData.getUserRequireDisData().setTaxWipeType("00");
        orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(selectOrderDisList);
        orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashierDisRequireData);
        // Limits are copied from the cashier config on each calculation, so config changes apply
        // on the next calculation; booleans become "01" or "00" and the lowest discount is sent as
        // text.
        if (cashierDisRequireData != null) {
            cashierDisRequireData.setLimitState(SSAppConfig.getCashierDisConfig().isLimitState() ? "01" : "00");
            cashierDisRequireData.setLimitDis(SSAppConfig.getCashierDisConfig().getLimitDis());
            cashierDisRequireData.setLowestState(SSAppConfig.getCashierDisConfig().isLowestState() ? "01" : "00");
            cashierDisRequireData.setLowestDis(SSAppConfig.getCashierDisConfig().getLowestDis() + "");
        }
    }


    /**
     * Replaces the request's pay records with copies of the order's records; a null order or one
     * with no records leaves the list empty.
     */
    public void refreshOrderPayList(OrderModel srcModel) {
        //支付信息
        orderDisReqData.getUserRequireDisData().getOrderPayList().clear();
        if (srcModel == null || srcModel.getPayRecordList().size() == 0) {
            return;
        }
        // Iterates over a snapshot of the records rather than the order's own list.
        List<OrderPayModel> srcList = new ArrayList<>(srcModel.getPayRecordList());
        for (OrderPayModel orderPayModel : srcList) {
            OrderPayData data = CopyBeanUtils.copyOrderPayModel(orderPayModel);
            // Only deposit records get supportDeposit from isDepositDisPayAmt; other records keep
            // what copyOrderPayModel gives them.
            if (orderPayModel.isDeposit()) {
                //押金是否抵扣应付
                data.setSupportDeposit(orderPayModel.isDepositDisPayAmt());
            }
            orderDisReqData.getUserRequireDisData().getOrderPayList().add(data);
        }
    }

    /**
     * Main settlement calculation. It stores the member, builds parameters and taxes, optionally
     * sends the filtered keys for a refresh, and lets the service auto-select member discounts
     * when a member exists, is not locked and has no type chosen. When auto-selection ran or this
     * is the first member query, the member selections are rebuilt from the result.
     */
    @Override
    public void orderCalc(MemberInfoModel memberInfoModel, OrderModel srcModel, boolean refreshFullOrderDis) {
        this.memberInfoModel = memberInfoModel;
        StringBuffer sb = new StringBuffer();
        long beginTime = System.currentTimeMillis();
        DeviceLogUtils.packageLog(sb, "订单信息=" + srcModel);
        orderCalcParam(sb, srcModel, true, false);
        packageTaxList(orderDisReqData);
        if (refreshFullOrderDis) {
            List<ScteDiscountInfo> discountList = getFilterDiscountList(memberInfoModel);
            orderDisReqData.setDiscountInfList(discountList);
            DeviceLogUtils.packageLog(sb, "本地折扣键位列表数量：" + discountList.size());
        }

        //非首次结算时不自动选择整单折扣
        orderDisReqData.setReFreshFullOrderDis(refreshFullOrderDis);
        // Automatic key selection is allowed only on the first settlement calculation, as the flag
        // below records.
        orderDisReqData.setNotAutoSelectFullOrderDis(!firstOrderCalc);
        // On the first calculation, keys flagged isAutoSelected are removed from
        // selectOrderDisList so the service can pick them again.
        if (!orderDisReqData.isNotAutoSelectFullOrderDis()) {
            //首次进入结算时移除自动选中的折扣键位
            removeAutoSelectDiscounts();
        }
        DeviceLogUtils.packageLogStart(sb, "calcOrderDis 计算整单金额 reFreshFullOrderDis=" + orderDisReqData.isReFreshFullOrderDis() + " notAutoSelectFullOrderDis=" + orderDisReqData.isNotAutoSelectFullOrderDis());
        //有会员、未锁定且未选择会员优惠时自动选中会员优惠
        boolean isNeedAutoSelect = memberInfoModel != null && !lockMemberDiscountType && !hasMemberDisType();
        orderDisReqData.setNeedAutoSelectMemberDis(isNeedAutoSelect);
        DeviceLogUtils.packageLogStart(sb, "刷新会员优惠信息 needAutoSelectMemberDis=" + isNeedAutoSelect);
        // The local result shadows the field and is stored right after.
        OrderDisCalcRspData orderDisCalcRspData = orderDisService.calcOrderDis(orderDisReqData);
        this.orderDisCalcRspData = orderDisCalcRspData;
        updateCouponNames(orderDisCalcRspData.getCouponDisData());
        // Only when refreshing are the shown and selected keys rebuilt from this result;
        // checkDiscountItemList also clears firstOrderCalc.
        if (refreshFullOrderDis) {
            //筛选折扣键位列表
            checkDiscountItemList(sb);
        }
        //自动选中或首次查询会员时，按计算结果更新会员默认选择
        if (isNeedAutoSelect || firstQueryMember) {
            // Worked example: coupon 500, member price 0, member day 300, level 0, integral 200
            // insert in the order "02", "04", "05", "03", "01"; the positive ones give ["02",
            // "05", "01"], discountType "02" and discountTypeExtra "05".
            selectCouponMap.clear();
            selectMemberDisTypeList.clear();
            LinkedHashMap<String, Long> disPriceMap = new LinkedHashMap<>(2);
            if (orderDisCalcRspData.getCouponDisData() != null) {
                disPriceMap.put("02", orderDisCalcRspData.getCouponDisData().getCouponTotalDisAmt());
                // The coupon selection is replaced by what AppCalcUtils.parseCouponData reads from
                // the result.
                selectCouponMap.putAll(AppCalcUtils.parseCouponData(true, orderDisCalcRspData.getCouponDisData()));
            }
            if (orderDisCalcRspData.getMemberDisData() != null) {
                //会员价，会员日，会员等级
                disPriceMap.put("04", orderDisCalcRspData.getMemberDisData().getMemberPriceDisAmt());
                disPriceMap.put("05", orderDisCalcRspData.getMemberDisData().getMemberDayDisAmt());
                disPriceMap.put("03", orderDisCalcRspData.getMemberDisData().getMemberLevelDisAmt());
            }
            if (orderDisCalcRspData.getIntegralDisData() != null) {
                //积分抵扣
                if (orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt() > 0) {
                    disPriceMap.put("01", orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt());
                }
            }
            // The map holds at most five keys, so the array has room for every positive one; only
            // the first two are used.
            String[] disTemp = new String[5];
            int index = 0;
            for (String key : disPriceMap.keySet()) {
                long disAmt = disPriceMap.get(key);
                if (disAmt > 0) {
                    selectMemberDisTypeList.add(key);
                    disTemp[index] = key;
                    index++;
                }
            }

            memberDisData = new OrderMemberDisData();
            memberDisData.setCouponDisData(orderDisCalcRspData.getCouponDisData());
            memberDisData.setMemberDisData(orderDisCalcRspData.getMemberDisData());
            memberDisData.setIntegralDisData(orderDisCalcRspData.getIntegralDisData());
            memberDisData.setTimesCardDisData(orderDisCalcRspData.getTimesCardDisData());

            // Fewer than two positive types leave "00" in the missing slot, e.g. only "04" gives
            // "04" and "00".
            memberDisData.setDiscountType(disTemp[0] == null ? "00" : disTemp[0]);
            memberDisData.setDiscountTypeExtra(disTemp[1] == null ? "00" : disTemp[1]);
            DeviceLogUtils.packageLog(sb, "选择会员优惠类型：" + selectMemberDisTypeList +
                    " 金额优惠详情：" + disPriceMap +
                    " 更新会员选择：" + selectCouponMap);
        }
        // Cleared whatever path was taken, so later calculations do not rebuild the selections
        // unless auto-selection applies.
        firstQueryMember = false;
        logOrderRspData(sb, beginTime);
    }

    /**
     * Removes from selectOrderDisList in place the entries whose loaded key has isAutoSelected
     * "1"; entries with unknown ids stay and selectDiscountListMap is not touched.
     */
    private void removeAutoSelectDiscounts() {
        if (selectOrderDisList == null || selectOrderDisList.isEmpty()) {
            return;
        }
        Iterator<FullOrderDisRequireData> iterator = selectOrderDisList.iterator();
        while (iterator.hasNext()) {
            FullOrderDisRequireData requireData = iterator.next();
            ScteDiscountInfo info = allDiscountItemMap.get(requireData.getDisId());
            if (info != null && "1".equals(info.getIsAutoSelected())) {
                iterator.remove();
            }
        }
    }


    /**
     * 新的折扣键位进行策略筛选
     */
    private void checkDiscountItemList(StringBuffer sb) {
        // Rebuilds the shown keys from getOptimalOrderDisData and the selection from
        // getWholeOrderDisData of the last result. The previous selection is used only for its
        // size in the log; the new selection comes wholly from the result, with the counts the
        // service applied.
        DeviceLogUtils.packageLogStart(sb, " checkDiscountItemList 筛选折扣键位");
        LinkedHashMap<Long, FullOrderDisRequireData> prevList = new LinkedHashMap<>(selectDiscountListMap);
        DeviceLogUtils.packageLog(sb, "上次选中的折扣键位数量：" + prevList.size());

        selectDiscountListMap.clear();
        showDiscountList.clear();
        selectOrderDisList = null;

        //订单允许的折扣键位
        WholeOrderDisData orderDisData = orderDisCalcRspData.getOptimalOrderDisData();
        if (orderDisData.getFullOrderDisList() != null && orderDisData.getFullOrderDisList().size() > 0) {
            showDiscountList.addAll(orderDisData.getFullOrderDisList());
        }
        DeviceLogUtils.packageLog(sb, "jar界面展示折扣键位数量：" + showDiscountList.size());
        WholeOrderDisData wholeOrder = orderDisCalcRspData.getWholeOrderDisData();
        //订单已选中的折扣键位列表
        if (wholeOrder.getFullOrderDisList() != null && wholeOrder.getFullOrderDisList().size() > 0) {
            for (FullOrderDisData data : wholeOrder.getFullOrderDisList()) {
                ScteDiscountInfo disModel = allDiscountItemMap.get(data.getDisId());
                // Unknown ids and keys with an applied count below 1 are skipped, e.g. a key
                // offered but applied 0 times is shown yet not selected.
                if (disModel == null || data.getActualDisNum() < 1) {
                    continue;
                }
                FullOrderDisRequireData requireData = CopyBeanUtils.copyDiscountInfo(disModel);
                requireData.setDisNum(data.getActualDisNum());
                selectDiscountListMap.put(requireData.getDisId(), requireData);
                DeviceLogUtils.packageLog(sb, "jar返回选中的信息==" + requireData.getDisId() + " name=" + requireData.getDisName() + " num=" + requireData.getDisNum());
            }
        }
        firstOrderCalc = false;
        DeviceLogUtils.packageLog(sb, "jar返回自动选中折扣键位数量：" + selectDiscountListMap.size());
        // With nothing selected selectOrderDisList stays null from the clearing above; with a
        // selection the manual discount is cleared.
        if (!selectDiscountListMap.isEmpty()) {
            setOrderDiscountParam(new ArrayList<>(selectDiscountListMap.values()), null);
        }
    }
    /**************************************************整单逻辑-end**************************************************/


    HashMap<Long, TaxRuleInfo> jarTaxFreeMap = new HashMap<>();
    /**
     * Source charges by serviceId, read by updateTaxGoodsList for goods scope and tax codes.
     */
    HashMap<Long, ServiceChargeModel> shopTaxFreeMap = new HashMap<>();
    /**
     * Rules applied to the next calculation: desk rules from loadDeskInfo or, without them, the
     * store rules. The same TaxRuleInfo objects are also held in jarTaxFreeMap and are changed in
     * place by updateTaxGoodsList.
     */
    List<TaxRuleInfo> customTaxList = new ArrayList<>();
    /**
     * Rules sent by the last packageTaxList, by rowId.
     */
    HashMap<Long, TaxRuleInfo> taxRuleInfoMap = new HashMap<>();


    /**
     * Uses the tax-type service charges of a heavy desk; other charges are skipped. Desk rules are
     * also merged into both store maps and stay there until loadTaxFreeItemList clears them, so a
     * later resetTaxList includes them. With no desk rules the store rules are used.
     */
    public void loadDeskInfo(boolean isHeavy, DeskInfoModel model) {
        customTaxList.clear();
        if (isHeavy && model != null && model.getServiceChargeList() != null) {
            for (ServiceChargeModel serviceChargeModel : model.getServiceChargeList()) {
                if (!serviceChargeModel.isTaxFeeType()) {
                    continue;
                }
                TaxRuleInfo taxRuleInfo = CopyBeanUtils.copyTaxRuleData(serviceChargeModel);
                jarTaxFreeMap.put(taxRuleInfo.getRowId(), taxRuleInfo);
                shopTaxFreeMap.put(serviceChargeModel.getServiceId(), serviceChargeModel);
                customTaxList.add(taxRuleInfo);
            }
        }
        if (customTaxList.isEmpty()) {
            resetTaxList();
        }
    }

    /**
     * Clears the previous rules, the rule map and the temp goods id before anything else, so a
     * request with no rules or no goods goes out with empty taxes. Otherwise each rule gets its
     * goods list and rate for this order and is sent.
     */
    private void packageTaxList(OrderDisReqData orderDisReqData) {
        taxRuleInfoMap.clear();
        orderDisReqData.getTaxRuleList().clear();
        orderDisReqData.setTaxRuleMap(null);
        orderDisReqData.setTmpGoodsId(SqliteProductManager.getInstance().getTempGoodsId());
        if (customTaxList.isEmpty() || orderDisReqData.getDetailDataList().isEmpty()) {
            return;
        }
        List<ItemDisDetailData> dataList = new ArrayList<>(orderDisReqData.getDetailDataList());
        // Eat type is read from the cart on every call, including the table calculation.
        orderEatType = ShopCartManager.getInstance().isCellProduct ? "01" : "00";
        for (TaxRuleInfo taxRuleInfo : customTaxList) {
            updateTaxGoodsList(dataList, taxRuleInfo, shopTaxFreeMap.get(taxRuleInfo.getRowId()));
            orderDisReqData.getTaxRuleList().add(taxRuleInfo);
            taxRuleInfoMap.put(taxRuleInfo.getRowId(),taxRuleInfo);
        }
    }

    /**
     * Refreshes one rule for the current goods: clears or creates its goods id list, sets
     * limitGoods ("0" for scope "00", otherwise "1") and collects the ids. Example: scope "00"
     * with goods A, a CUS_SERFEE line S and B gives ids [A, B] and limitGoods "1". A limited scope
     * adds goods accepted by ProductUtils.isUseProductList, plus their relate goods id when
     * positive and different.
     */
    private void updateTaxGoodsList(List<ItemDisDetailData> dataList, TaxRuleInfo jarModel, ServiceChargeModel srcModel) {
        List<Long> goodsIds = jarModel.getGoodsIdList();
        if (goodsIds == null) {
            goodsIds = new ArrayList<>(5);
            jarModel.setGoodsIdList(goodsIds);
        } else {
            goodsIds.clear();
        }
        boolean allGoods = "00".equals(srcModel.getGoodsScope());
        jarModel.setLimitGoods(allGoods ? "0" : "1");

        //收集参与计税的商品id
        for (ItemDisDetailData data : dataList) {
            if ("CUS_SERFEE".equals(data.getGoodsType()) || "CUS_NEW_TAXFEE".equals(data.getGoodsType())) {
                //跳过自定义服务费/税费商品，并按限定商品计算
                jarModel.setLimitGoods("1");
                continue;
            }
            if (allGoods) {//全部商品
                goodsIds.add(data.getGoodsId());
            } else {//限定商品，需要过滤
                if (ProductUtils.isUseProductList(srcModel, data.getGoodsId(), data.getRelateGoodsId())) {
                    goodsIds.add(data.getGoodsId());
                    if (data.getRelateGoodsId() > 0 && data.getRelateGoodsId() != data.getGoodsId()) {
                        goodsIds.add(data.getRelateGoodsId());
                    }
                }
            }
        }
        // Without tax data the rule is sent with an empty code and a zero rate.
        if (srcModel.getTaxDataInfo() == null) {
            jarModel.setTaxRateCode("");
            jarModel.setTaxRate(BigDecimal.ZERO);
            return;
        }
        // For example eat type "01" with isUnitTax not "1" takes the pickUp code and rate; eat
        // type "00", an empty eat type or isUnitTax "1" takes the regular ones.
        if (TextUtils.isEmpty(orderEatType) || "00".equals(orderEatType)|| TextUtils.equals("1",jarModel.getIsUnitTax())) {
            //堂食或统一税率
            jarModel.setTaxRateCode(srcModel.getTaxDataInfo().taxCode);
            jarModel.setTaxRate(BigDecimal.valueOf(srcModel.getTaxDataInfo().taxRate));
        } else if ("01".equals(orderEatType)) {
            jarModel.setTaxRateCode(srcModel.getTaxDataInfo().pickUpTaxCode);
            jarModel.setTaxRate(BigDecimal.valueOf(srcModel.getTaxDataInfo().pickUpTaxRate));
        }
    }


    /**
     * Returns the live map, which loadDeskInfo also adds to.
     */
    public HashMap<Long, TaxRuleInfo> getJarTaxFreeMap() {
        return jarTaxFreeMap;
    }

    /**
     * Same live map object that loadTaxFreeItemList passes to SqliteProductManager.
     */
    public HashMap<Long, ServiceChargeModel> getShopTaxFreeMap() {
        return shopTaxFreeMap;
    }

    /**
     * Stores the member and runs memberDisService.calcMemberDis with the current selections,
     * keeping the result in memberDisData. A null member clears the chosen types and coupons
     * first. An empty goods list is only logged and the calculation still runs.
     */
    @Override
    @Deprecated
    public void calcMemberDis(MemberInfoModel model, OrderModel orderModel) {
        memberInfoModel = model;
        StringBuffer sb = new StringBuffer();
        DeviceLogUtils.packageLogStart(sb, "calcMemberDis 刷新会员优惠金额");
        if (memberInfoModel == null) {
            selectCouponMap.clear();
            selectMemberDisTypeList.clear();
            DeviceLogUtils.packageLog(sb, "会员信息为空！");
        } else {
            DeviceLogUtils.packageLog(sb, "会员信息 phone=" + memberInfoModel.getPhone() + " openId=" + memberInfoModel.getOpenId());
        }
        List<ItemDisDetailData> itemDisDetailData = getNewDetailDataLis(orderModel);
        if (itemDisDetailData == null || itemDisDetailData.size() == 0) {
            DeviceLogUtils.packageLog(sb, "商品信息为空！");
        }
        long beginTime = System.currentTimeMillis();
        DeviceLogUtils.packageLog(sb, "会员入参信息 discountList=" + selectMemberDisTypeList + " 优惠劵=" + selectCouponMap);
        DeviceLogUtils.packageLog(sb, "商品数量=" + itemDisDetailData.size());
        orderDisReqData.setDetailDataList(itemDisDetailData);
        packageMemberData(sb, memberInfoModel, selectMemberDisTypeList, selectCouponMap);
        DeviceLogUtils.packageLog(sb, "计算前 耗时：" + (System.currentTimeMillis() - beginTime));
        memberDisData = memberDisService.calcMemberDis(orderDisReqData);
        updateCouponNames(memberDisData.getCouponDisData());
        DeviceLogUtils.packageLog(sb, "计算完成 耗时：" + (System.currentTimeMillis() - beginTime));
        DeviceLogUtils.packageLogEnd(sb);
        // packageMemberData has already sent the old flag, so this affects later calls only.
        firstQueryMember = false;
    }

    /**
     * confirmDisType为true时，将本次查询结果保存为会员已选优惠
     */
    @Override
    public OrderMemberDisData queryMemberDis(boolean confirmDisType, MemberInfoModel memberInfoModel, OrderModel orderModel) {
        // Null lists are treated by packageMemberData as empty, so the service gets no requested
        // types or coupons and answers with its own choice.
        return queryMemberDis(confirmDisType, memberInfoModel, null, null, orderModel);
    }

    /**
     * Resets the member totals, builds the request with the given types and coupons, and queries
     * memberDisService. calcMemberAmt then clears the caller's discountList and refills it with
     * the returned type and extra type. With confirmDisType the result becomes memberDisData and
     * the selections; selected coupons with a required count of at least 1 enter selectCouponMap.
     */
    @Override
    public OrderMemberDisData queryMemberDis(boolean confirmDisType, MemberInfoModel memberInfoModel, List<String> discountList, HashMap<Long, Long> couponSelectMap, OrderModel orderModel) {
        totalCouponAmt = 0;
        totalPointAmt = 0;
        totalPoint = 0;
        totalMemberAmt = 0;
        StringBuffer sb = new StringBuffer();
        long beginTime = System.currentTimeMillis();
        DeviceLogUtils.packageLogStart(sb, "queryMemberDis 查询会员优惠信息");
        if (memberInfoModel == null) {
            DeviceLogUtils.packageLog(sb, "会员信息为空！");
        } else {
            DeviceLogUtils.packageLog(sb, "会员信息 phone=" + memberInfoModel.getPhone() + " openId=" + memberInfoModel.getOpenId());
        }
        List<ItemDisDetailData> itemDisDetailData = getNewDetailDataLis(orderModel);
        if (itemDisDetailData == null || itemDisDetailData.size() == 0) {
            DeviceLogUtils.packageLog(sb, "警告：商品信息为空！");
        }
        orderDisReqData.setDetailDataList(itemDisDetailData);
        DeviceLogUtils.packageLog(sb, "商品数量=" + itemDisDetailData.size());

        packageMemberData(sb, memberInfoModel, discountList, couponSelectMap);

        DeviceLogUtils.packageLog(sb, "计算前 耗时：" + (System.currentTimeMillis() - beginTime));
        OrderMemberDisData orderMemberDisData = memberDisService.queryMemberDis(orderDisReqData);
        DeviceLogUtils.packageLog(sb, "计算完成 耗时：" + (System.currentTimeMillis() - beginTime));
        if (discountList == null) {
            discountList = new ArrayList<>(3);
        }
        // The list passed here is the caller's own list when one was given, so the caller sees the
        // returned types afterwards.
        calcMemberAmt(sb, discountList, orderMemberDisData);
        if (confirmDisType) {
            memberDisData = orderMemberDisData;
            updateCouponNames(memberDisData.getCouponDisData());
            selectMemberDisTypeList.clear();
            selectMemberDisTypeList.addAll(discountList);
            selectCouponMap.clear();
            if (AppCalcUtils.isCouponVaild(memberDisData.getCouponDisData())) {
                for (CouponDisDetailData model : orderMemberDisData.getCouponDisData().getDetailList()) {
                    if ("1".equals(model.getHasSelected()) && model.getRequireCouponSum() >= 1) {
                        selectCouponMap.put(model.getMchntCouponId(), model.getRequireCouponSum());
                    }
                }
            }
            DeviceLogUtils.packageLog(sb, "会员确认优惠 discountList=" + selectMemberDisTypeList + "优惠劵=" + selectCouponMap);
        }
        DeviceLogUtils.packageLogEnd(sb);
        return orderMemberDisData;
    }

    //按返回的会员优惠类型累计会员优惠总额与积分
    private void calcMemberAmt(StringBuffer sb, List<String> discountList, OrderMemberDisData memberResponse) {
        // Worked example: types ["04", "01"], member price 800, integral 300 for 3000 points give
        // totalMemberAmt 1100 minus 300 = 800, totalPointAmt 300 and totalPoint 3000. With the
        // order ["01", "04"] totalPoint ends as the goods member points, because the later case
        // overwrites it.
        if (discountList == null) {
            discountList = new ArrayList<>(3);
        } else {
            discountList.clear();
        }
        discountList.add(memberResponse.getDiscountType());
        discountList.add(memberResponse.getDiscountTypeExtra());
        HashMap<String, Long> disPriceMap = new HashMap<>();
        if (memberResponse.getCouponDisData() != null) {
            disPriceMap.put("02", memberResponse.getCouponDisData().getCouponTotalDisAmt());
        }
        if (memberResponse.getMemberDisData() != null) {
            disPriceMap.put("04", memberResponse.getMemberDisData().getMemberPriceDisAmt());
            disPriceMap.put("05", memberResponse.getMemberDisData().getMemberDayDisAmt());
            disPriceMap.put("03", memberResponse.getMemberDisData().getMemberLevelDisAmt());
        }
        if (memberResponse.getIntegralDisData() != null) {
            disPriceMap.put("01", memberResponse.getIntegralDisData().getIntegralDisAmt());
        }
        for (String type : discountList) {
            Long disAmt = disPriceMap.get(type);
            // "00" and types without an amount are not in the map, so they add nothing.
            if (disAmt != null && disAmt > 0) {
                totalMemberAmt += disAmt;
                switch (type) {
                    case "01":
                        totalPointAmt = memberResponse.getIntegralDisData().getIntegralDisAmt();
                        totalPoint = memberResponse.getIntegralDisData().getIntegralDisItg();
                        break;
                    case "04":
                        totalPoint = memberResponse.getMemberDisData().getGoodsMemberPoints();
                        break;
                }
            }
        }
        totalMemberAmt -= totalPointAmt;
        DeviceLogUtils.packageLog(sb, "会员返回优惠 discountList=" + discountList + " 总优惠=" + totalMemberAmt + " 优惠明细：" + disPriceMap);
        firstQueryMember = false;
    }

    /**
     * Value from the last queryMemberDis; it is 0 right after that method's reset until
     * calcMemberAmt adds to it.
     */
    public long getTotalMemberAmt() {
        return totalMemberAmt;
    }

    public long getTotalPoint() {
        return totalPoint;
    }

    public long getTotalPointAmt() {
        return totalPointAmt;
    }


    /**
     * Uses the shared request and the field firstQueryMember.
     */
    private void packageMemberData(StringBuffer sb, MemberInfoModel memberInfoModel, List<String> discountList, HashMap<Long, Long> couponSelectMap) {
        packageMemberData(sb, orderDisReqData, firstQueryMember, memberInfoModel, discountList, couponSelectMap);
    }

    /**
     * Rebuilds the member part of a request: after reset() it sets the filtered promotions, clears
     * coupon and times-card lists, sets both types to "00" and requireCoupon to false, and updates
     * the holiday flag. With a member it copies the member's flags, store sharing settings,
     * balances, points, the first two requested types, integral, member-day and level rules,
     * requested coupons and coupon lists. The flag object is fetched before reset() and written
     * afterwards.
     */
    private void packageMemberData(StringBuffer sb, OrderDisReqData orderDisReqData, boolean firstQueryMember, MemberInfoModel memberInfoModel, List<String> discountList, HashMap<Long, Long> couponSelectMap) {
        WechatAliCouponConfig wechatAliCouponConfig = orderDisReqData.getMemberFlagData().getWechatAliCouponConfig();
        orderDisReqData.reset();
        orderDisReqData.setPromotionList(getFilterPromotionList(sb, memberInfoModel));
        orderDisReqData.getMemberInfo().getUserCouponList().clear();
        orderDisReqData.getMemberInfo().getDisableCouponList().clear();
        orderDisReqData.getMemberInfo().getUserTimesCardList().clear();
        orderDisReqData.getUserRequireDisData().getMemberRequireData().getDisCouponList().clear();
        orderDisReqData.getUserRequireDisData().getMemberRequireData().getDisTimesCardList().clear();
        orderDisReqData.getUserRequireDisData().getMemberRequireData().setDiscountType("00");
        orderDisReqData.getUserRequireDisData().getMemberRequireData().setDiscountTypeExtra("00");
        orderDisReqData.getUserRequireDisData().getMemberRequireData().setRequireCoupon(false);
        orderDisReqData.getUserRequireDisData().getMemberRequireData().setFirstQuery(firstQueryMember);

        updateHoliday(orderDisReqData);

        // Set before the null-member return, so a request without a member still states that.
        orderDisReqData.setMember(memberInfoModel != null);
        if (couponSelectMap == null) {
            couponSelectMap = new HashMap<>();
        }
        if (discountList == null) {
            discountList = new ArrayList<>(2);
        }


        DeviceLogUtils.packageLog(sb, "会员入参 " + memberInfoModel + " discountList=" + discountList + " firstQueryMember=" + firstQueryMember + " couponSelectMap=" + couponSelectMap);
        // With no member only the cleared lists, the "00" types and isMember false describe the
        // member side.
        if (memberInfoModel == null) {
            return;
        }
        wechatAliCouponConfig.setCouponDisFlag(memberInfoModel.getCouponDisFlag());
        wechatAliCouponConfig.setPointDisFlag(memberInfoModel.getPointDisFlag());
        wechatAliCouponConfig.setMemPriceDisFlag(memberInfoModel.getMemPriceDisFlag());
        wechatAliCouponConfig.setLevelDisFlag(memberInfoModel.getLevelDisFlag());
        wechatAliCouponConfig.setMemActivityDisFlag(memberInfoModel.getMemActivityDisFlag());
        wechatAliCouponConfig.setSingleSalesDisFlag(memberInfoModel.getSingleSalesDisFlag());

        orderDisReqData.getMemberFlagData().setWechatAliCouponFlag(memberInfoModel.getWechatAliCouponFlag());
        orderDisReqData.getMemberFlagData().setExtraDecutFlag(memberInfoModel.getExtraDecutFlag());
        orderDisReqData.getMemberFlagData().setBalanceCouponFlag(memberInfoModel.getBalanceCouponFlag());
        orderDisReqData.getMemberFlagData().setMemberPriceFlag(memberInfoModel.getMemberPriceFlag());
        orderDisReqData.getMemberFlagData().setMemberDayFlag(memberInfoModel.getMemberDayFlag());
        orderDisReqData.getMemberFlagData().setMemberFlag(memberInfoModel.getMemberLevelDisFlag());

        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        orderDisReqData.getMemberFlagData().setSingleShareDiscount(userModel.getSingleShareDiscount());
        orderDisReqData.getMemberFlagData().setMemberShareDiscount(userModel.getMemberShareDiscount());
        orderDisReqData.getMemberFlagData().setShopIsMemberDiscount(userModel.getShopIsMemberDiscount());
        orderDisReqData.getMemberFlagData().setExclusiveLevelDiscount(userModel.getExclusiveLevelDiscount());
        orderDisReqData.getMemberFlagData().setBalanceShareDiscount(userModel.getBalanceShareDiscount());
        orderDisReqData.getMemberFlagData().setBalanceSingleDiscount(userModel.getBalanceSingleDiscount());

        orderDisReqData.getMemberInfo().setUserBirth(memberInfoModel.getUserBirth());
        orderDisReqData.getMemberInfo().setBalance(memberInfoModel.getBalance());
        orderDisReqData.getMemberInfo().setTrdBalance(memberInfoModel.getFreeBal());
        orderDisReqData.getMemberInfo().setTotalPoint(memberInfoModel.getTotalPoint());
        orderDisReqData.getMemberInfo().setUserTotalPoint(memberInfoModel.getUserTotalPoint());
        orderDisReqData.getMemberInfo().setMemberFlag(memberInfoModel.getMemberLevelDisFlag());
        orderDisReqData.getMemberInfo().setBalanceCouponFlag(memberInfoModel.getBalanceCouponFlag());
        orderDisReqData.getMemberInfo().setMemberLevel(memberInfoModel.getLevelValue());


        // Only the first two codes are sent; ["02", "05", "01"] gives type "02" and extra "05".
        if (discountList.size() >= 1) {
            orderDisReqData.getUserRequireDisData().getMemberRequireData().setDiscountType(discountList.get(0));
            if (discountList.size() >= 2) {
                orderDisReqData.getUserRequireDisData().getMemberRequireData().setDiscountTypeExtra(discountList.get(1));
            }
        }
        //积分
        orderDisReqData.getMemberRuleData().getIntegralRuleData().setDeductRuleItg(memberInfoModel.getDecutRuleItg());
        orderDisReqData.getMemberRuleData().getIntegralRuleData().setDecutRuleAmt(memberInfoModel.getDecutRuleAmt());
        orderDisReqData.getMemberRuleData().getIntegralRuleData().setMaxLimitType(memberInfoModel.getMaxLimitType());
        orderDisReqData.getMemberRuleData().getIntegralRuleData().setMaxUseItg(memberInfoModel.getMaxUseItg());
        orderDisReqData.getMemberRuleData().getIntegralRuleData().setItgMaxCutPer(memberInfoModel.getItgMaxCutPer());
        orderDisReqData.getMemberRuleData().getIntegralRuleData().setCutOutFlag(memberInfoModel.getCutOutFlag());
        orderDisReqData.getMemberRuleData().getIntegralRuleData().setItgStartAmt(memberInfoModel.getItgStartAmt());
        //会员日
        orderDisReqData.getMemberRuleData().getMemberDayBenefits().setMemberDayFlag(memberInfoModel.getMemberDayFlag());
        orderDisReqData.getMemberRuleData().getMemberDayBenefits().setMemberDayFixDisType(memberInfoModel.getMemberDayFixDisType());
        orderDisReqData.getMemberRuleData().getMemberDayBenefits().setMemberDayFixDisAmt(memberInfoModel.getMemberDayFixDisAmt());
        // The fixed discount is cast to int here and for the level below, dropping any fraction.
        orderDisReqData.getMemberRuleData().getMemberDayBenefits().setFixedDiscount((int) memberInfoModel.getFixedDiscount());
        //会员等级
        orderDisReqData.getMemberRuleData().getMemberLevelBenefits().setMemberLevelDisFlag(memberInfoModel.getMemberLevelDisFlag());
        orderDisReqData.getMemberRuleData().getMemberLevelBenefits().setLevelValue(memberInfoModel.getLevelValue() + "");
        orderDisReqData.getMemberRuleData().getMemberLevelBenefits().setLevelName(memberInfoModel.getLevelName());
        orderDisReqData.getMemberRuleData().getMemberLevelBenefits().setFixDisType(memberInfoModel.getLcType());
        orderDisReqData.getMemberRuleData().getMemberLevelBenefits().setLevelMaxDisAmt(memberInfoModel.getLevelMaxDisAmt());
        orderDisReqData.getMemberRuleData().getMemberLevelBenefits().setFixDisAmt(memberInfoModel.getLDisAmt());
        orderDisReqData.getMemberRuleData().getMemberLevelBenefits().setFixedDiscount((int) memberInfoModel.getLDist());

        // One DisCouponInfo per map entry, with the requested count from the map.
        if (couponSelectMap.size() > 0) {
            for (Long id : couponSelectMap.keySet()) {
                DisCouponInfo disCouponInfo = new DisCouponInfo();
                disCouponInfo.setMchntCouponId(id);
                disCouponInfo.setRequireCouponSum(couponSelectMap.get(id));
                orderDisReqData.getUserRequireDisData().getMemberRequireData().getDisCouponList().add(disCouponInfo);
            }
        }

        if (memberInfoModel.getCanUseCouponList() != null && memberInfoModel.getCanUseCouponList().size() > 0) {
            // Each list numbers its own coupons 0, 1, 2, … through setShowSn on the object
            // returned by getJarCouponModel.
            int sn = 0;
            for (MemberCouponInfo info : memberInfoModel.getCanUseCouponList()) {
                UserCouponInfo model = info.getJarCouponModel();
                model.setShowSn(sn);
                orderDisReqData.getMemberInfo().getUserCouponList().add(model);
                sn++;
            }
        }
        if (memberInfoModel.getCannotUseCouponList() != null && memberInfoModel.getCannotUseCouponList().size() > 0) {
            int sn = 0;
            for (MemberCouponInfo info : memberInfoModel.getCannotUseCouponList()) {
                UserCouponInfo model = info.getJarCouponModel();
                model.setShowSn(sn);
                orderDisReqData.getMemberInfo().getDisableCouponList().add(model);
                sn++;
            }
        }
    }


    /**
     * A heavy order takes its goods from the order and its meal flag from the order; otherwise the
     * goods come from a copy of the cart details and the meal flag is "0". The order number is set
     * on the shared request as a side effect, 0 for a null order.
     */
    private List<ItemDisDetailData> getNewDetailDataLis(OrderModel srcModel) {
        List<ItemDisDetailData> itemDisDetailData;
        if (srcModel != null && srcModel.isHeavyOrder()) {
            itemDisDetailData = orderToItemDisData(srcModel);
            //是否为套餐订单
            orderDisReqData.setIsMealOrder(srcModel.getIsMealOrder());
        } else {
            itemDisDetailData = copyDetailList(newDetailDataList);
            orderDisReqData.setIsMealOrder("0");
        }
        orderDisReqData.setOrderNo(srcModel != null ? srcModel.getOrderNo() : 0);
        return itemDisDetailData;
    }

    /**
     * Runs OrderCouponDisWork over the order, then converts the order's details followed by its
     * extra products. Deleted lines and lines with quantity 0 are skipped and detailNo counts the
     * kept lines from 1, so A, deleted B, C gives A = 1 and C = 2.
     */
    public List<ItemDisDetailData> orderToItemDisData(OrderModel srcModel) {
        List<ItemDisDetailData> temp = new LinkedList<>();
        if (srcModel == null || srcModel.getDetailList() == null || srcModel.getDetailList().size() == 0) {
            return temp;
        }
        boolean canSingleShareDiscount = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();//单品分摊
        List<OrderProductModel> orderProductModelList = new ArrayList<>(srcModel.getDetailList());
        OrderCouponDisWork couponDisWork = new OrderCouponDisWork(srcModel, false);
        couponDisWork.onWork();
        orderProductModelList.addAll(srcModel.getExtProductList());
        int detail = 1;
        for (OrderProductModel model : orderProductModelList) {
            //不计算删除商品和数量为0商品
            if (model.isDelete() || model.getGoodsNumber() == 0) {
                continue;
            }
            ItemDisDetailData dataModel = CopyBeanUtils.copyDetailData(model);
            dataModel.setDetailNo(detail);
            temp.add(dataModel);
            CopyBeanUtils.updateItemDisDetailState(dataModel, canSingleShareDiscount);
            detail++;
        }
        return temp;
    }

    /**
     * Applies only to desk businesses and only when the order is null or heavy; a null order
     * empties the stored vouchers.
     */
    public void loadOrderInfo(OrderModel orderModel, Map<String, PayTypeModel> payTypeMap) {
        if ((orderModel == null || orderModel.isHeavyOrder()) && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            parseGroupData(orderModel == null ? null : orderModel.getGroupPayMap(), payTypeMap);
        }
    }

    /**
     * Replaces the stored vouchers; pay types are looked up in DataManager's map inside
     * packageGroupMap.
     */
    public void parseGroupData(HashMap<String, List<GroupPayModel>> srcMap, Map<String, PayTypeModel> payTypeMap) {
        groupPayListMap.clear();
        packageGroupMap(srcMap, groupPayListMap);
    }

    /**
     * For each pay type key, its vouchers become entries in detMap. An unknown pay type gives one
     * entry per voucher. For a known type, a custom coupon resolves its own pay type by
     * couponDiscountId, a dish group or pay-group coupon falls back to the type itself, and a
     * resolved voucher gets its own entry. The rest are grouped into one entry for the type.
     */
    private void packageGroupMap(HashMap<String, List<GroupPayModel>> srcMap, LinkedHashMap<String, GroupPayRequireData> detMap) {
        if (srcMap != null && !srcMap.isEmpty()) {
            Map<String, PayTypeModel> payTypeMap = DataManager.getInstance().getPayTypeModelMap();
            for (String groupPayType : srcMap.keySet()) {
                List<GroupPayModel> list = srcMap.get(groupPayType);
                if (list == null || list.size() == 0) {
                    continue;
                }
                PayTypeModel payTypeModel = payTypeMap.get(groupPayType);
                List<GroupPayDetail> temp = new ArrayList<>();
                for (GroupPayModel groupPayModel : list) {
                    if (payTypeModel == null) {
                        GroupPayRequireData bean = CopyBeanUtils.copyPayType(groupPayModel);
                        detMap.put(bean.getUuid(), bean);
                    } else {
                        //定制优惠券需按券找到对应的PayTypeModel
                        PayTypeModel payModel = null;
                        if (payTypeModel.isNewCustomCoupon() || groupPayModel.getCouponDiscountId() > 0) {
                            payModel = payTypeModel.getNewGroupPayType(groupPayModel.getCouponDiscountId());
                        }
                        if (payModel == null && (groupPayModel.isDishGroup() || payTypeModel.isPayGroupCoupon())) {
                            payModel = payTypeModel;
                        }
                        GroupPayDetail detail = CopyBeanUtils.copyGroupBean(groupPayModel);
                        if (payModel != null) {
                            //分开支付的券
                            GroupPayRequireData data = CopyBeanUtils.copyPayType(payModel, detail);
                            detMap.put(data.getUuid(), data);
                            continue;
                        }
                        detail.setGroupPayType(groupPayType);
                        temp.add(detail);
                    }
                }
                // The grouped entry is created only when at least one voucher stayed in the group.
                if (!temp.isEmpty()) {
                    GroupPayRequireData info = CopyBeanUtils.copyPayType(payTypeModel, null);
                    info.setGroupPayInfoList(temp);
                    detMap.put(info.getUuid(), info);
                }
            }
        }
    }

    /**
     * Calculates a heavy table order with the second request and service. Selections come from the
     * order's cache record and vouchers from the order, leaving the selection fields and
     * orderDisCalcRspData unchanged. Logging is turned off for the run and then restored. A null
     * or non-heavy order returns null.
     */
    public OrderDisCalcRspData tableOrderCalc(OrderModel tempOrderModel) {
        if (tableOrderDisReqData == null || tableOrderDisService == null || tempOrderModel == null || !tempOrderModel.isHeavyOrder()) {
            return null;
        }
        boolean showLog = logWriter.isShowLog();
        logWriter.setShowLog(false);
        StringBuffer sb = new StringBuffer();
        long beginTime = System.currentTimeMillis();
        DeviceLogUtils.packageLogStart(sb, "(桌台更新支付金额)calcOrderDis 计算整单金额 refreshFullOrderDis=" + false + " firstOrderCalc=" + false);
        DeviceLogUtils.packageLog(sb, "订单信息=" + tempOrderModel);
        tableOrderDisReqData.setReFreshFullOrderDis(false);
        tableOrderDisReqData.setNotAutoSelectFullOrderDis(true);
        tableOrderDisReqData.setNeedAutoSelectMemberDis(false);
        List<ItemDisDetailData> itemDisDetailData = orderToItemDisData(tempOrderModel);
        if (itemDisDetailData.isEmpty()) {
            DeviceLogUtils.packageLog(sb, "警告：商品列表信息为空！");
        }
        tableOrderDisReqData.setIsMealOrder(tempOrderModel.getIsMealOrder());
        tableOrderDisReqData.setDetailDataList(itemDisDetailData);
        String zeroWipingMethod = SSAppConfig.getSpShopInfoConfig().getZeroWipingMethod();
        // The shop's wipe method is used only when automatic wiping is "1" and a method is set;
        // otherwise "07" is used.
        if (TextUtils.isEmpty(zeroWipingMethod) || !"1".equals(SSAppConfig.getSpShopInfoConfig().isAutoZeroWiping())) {
            zeroWipingMethod = "07";
        }
        DeviceLogUtils.packageLog(sb, "抹零方式：" + zeroWipingMethod);
        //支付信息
        tableOrderDisReqData.getUserRequireDisData().getOrderPayList().clear();
        if (!tempOrderModel.getPayRecordList().isEmpty()) {
            for (OrderPayModel orderPayModel : new ArrayList<>(tempOrderModel.getPayRecordList())) {
                OrderPayData data = CopyBeanUtils.copyOrderPayModel(orderPayModel);
                if (orderPayModel.isDeposit()) {
                    data.setSupportDeposit(orderPayModel.isDepositDisPayAmt());
                }
                tableOrderDisReqData.getUserRequireDisData().getOrderPayList().add(data);
            }
        }
        //团购信息
        tableOrderDisReqData.getUserRequireDisData().getGroupPayList().clear();
        // A local map keeps the table's vouchers out of groupPayListMap.
        LinkedHashMap<String, GroupPayRequireData> groupMap = new LinkedHashMap<>();
        packageGroupMap(tempOrderModel.getGroupPayMap(), groupMap);
        tableOrderDisReqData.getUserRequireDisData().getGroupPayList().addAll(groupMap.values());
        DeviceLogUtils.packageLog(sb, "团购券数量：" + tableOrderDisReqData.getUserRequireDisData().getGroupPayList().size());
        DeviceLogUtils.packageLog(sb, "已支付数量：" + tableOrderDisReqData.getUserRequireDisData().getOrderPayList().size());
        tableOrderDisReqData.getUserRequireDisData().setWipeZeroType(zeroWipingMethod);
        // packageDiscountInfo below replaces these two with the values from the cache record.
        tableOrderDisReqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(selectOrderDisList);
        tableOrderDisReqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashierDisRequireData);
        // packageDiscountInfo's call to packageMemberData replaces this empty list with the
        // promotions filtered for the cached member.
        tableOrderDisReqData.setPromotionList(new ArrayList<>(0));
        packageDiscountInfo(sb, tableOrderDisReqData, tempOrderModel);
        packageTaxList(tableOrderDisReqData);
        OrderDisCalcRspData rspData = tableOrderDisService.calcOrderDis(tableOrderDisReqData);
        DeviceLogUtils.packageLog(sb, "计算整单耗时：" + (System.currentTimeMillis() - beginTime));
        DeviceLogUtils.packageLogEnd(sb);
        logWriter.setShowLog(showLog);
        return rspData;
    }

    /**
     * Reads the cache record by order number and third order number, and the member by the cached
     * openId, then sends the stored types, coupons and discounts. A stored manual discount wins:
     * the key list is then sent as null. Without one the stored keys are sent, with ids not in
     * allDiscountItemMap dropped.
     */
    public void packageDiscountInfo(StringBuffer sb, OrderDisReqData orderDisReqData, OrderModel orderModel) {
        TableCacheModel cacheModel = SqliteProductManager.getInstance().findTableCacheModel(null, orderModel.getOrderNo(), orderModel.getThirdOrderNo());
        MemberInfoModel memberInfoModel = null;
        if (cacheModel != null) {
            cacheModel.parseWithJSON();
            memberInfoModel = SqliteProductManager.getInstance().findMemberInfo(cacheModel.getOpenId(), orderModel.getOrderNo());
        }
        List<String> discountList = new ArrayList<>(4);
        HashMap<Long, Long> couponSelectMap = new HashMap<>();
        List<FullOrderDisRequireData> list = new ArrayList<>();
        CashierDisRequireData disRequireData = null;
        if (cacheModel != null && cacheModel.getJsonObject() != null) {
            JSONObject jsonObject = cacheModel.getJsonObject();
            JSONArray member = jsonObject.optJSONArray("selectMemberDisTypeList");
            if (member != null && member.length() > 0) {
                for (int i = 0; i < member.length(); i++) {
                    discountList.add(member.optString(i));
                }
            }
            JSONArray coupon = jsonObject.optJSONArray("selectCouponList");
            if (coupon != null && coupon.length() > 0) {
                for (int i = 0; i < coupon.length(); i++) {
                    JSONObject obj = coupon.optJSONObject(i);
                    // Entries are read as "id" and "num"; an absent value becomes 0 through
                    // optLong.
                    couponSelectMap.put(obj.optLong("id"), obj.optLong("num"));
                }
            }
            //手动抵扣信息
            String disJson = jsonObject.optString("cashierDisRequireData");
            if (!TextUtils.isEmpty(disJson)) {
                disRequireData = ObjectJsonMapper.parseJsonObject(disJson, CashierDisRequireData.class);
            }
            JSONArray disList = jsonObject.optJSONArray("selectDiscountList");
            if (disList != null && disList.length() > 0) {
                for (int i = 0; i < disList.length(); i++) {
                    JSONObject obj = disList.optJSONObject(i);
                    long disId = obj.optLong("id");
                    int disNum = obj.optInt("num");
                    ScteDiscountInfo disModel = allDiscountItemMap.get(disId);
                    if (disModel != null) {
                        FullOrderDisRequireData copyModel = CopyBeanUtils.copyDiscountInfo(disModel);
                        copyModel.setDisNum(disNum);
                        list.add(copyModel);
                    }
                }
            }

        }

        // firstQuery is passed as false here, whatever the field holds.
        packageMemberData(sb, orderDisReqData, false, memberInfoModel, discountList, couponSelectMap);


        if (disRequireData != null) {
            //手动折扣信息
            orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(null);
            orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(disRequireData);
            disRequireData.setLimitState(SSAppConfig.getCashierDisConfig().isLimitState() ? "01" : "00");
            disRequireData.setLimitDis(SSAppConfig.getCashierDisConfig().getLimitDis());
            disRequireData.setLowestState(SSAppConfig.getCashierDisConfig().isLowestState() ? "01" : "00");
            disRequireData.setLowestDis(SSAppConfig.getCashierDisConfig().getLowestDis() + "");
            DeviceLogUtils.packageLog(sb, "手动折扣信息：" + disRequireData.getDisName() + " disAmt=" + disRequireData.getDisAmt() + " discount=" + disRequireData.getDisPrice());
        } else {
            orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(list);
            orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(null);
            DeviceLogUtils.packageLog(sb, "选中的折扣键位数量：" + list.size());

        }
    }

    /**
     * Writes the current member types, coupons, manual discount, chosen keys and vouchers into the
     * cache model; a null model is ignored and errors from updateData reach the caller.
     */
    public void packageDiscount(TableCacheModel cacheModel) throws Exception {
        if (cacheModel == null) {
            return;
        }
        cacheModel.updateData(selectCouponMap, selectMemberDisTypeList, cashierDisRequireData, selectDiscountListMap, groupPayListMap);
    }

    /**
     * 解析餐桌缓存中的会员与抵扣部分
     */
    public void parseDiscount(TableCacheModel cacheModel, boolean parseGroup) {
        // Everything, including vouchers, is cleared first, so with parseGroup false the voucher
        // map ends empty. The member, types, coupons, manual discount, keys and vouchers are then
        // restored from the record in that order.
        clearAllDiscount(true);

        if (cacheModel == null || cacheModel.getJsonObject() == null) {
            return;
        }
        JSONObject jsonObject = cacheModel.getJsonObject();
        String disJson = jsonObject.optString("cashierDisRequireData");
        if (!TextUtils.isEmpty(disJson)) {
            cashierDisRequireData = ObjectJsonMapper.parseJsonObject(disJson, CashierDisRequireData.class);
        }
        JSONArray member = jsonObject.optJSONArray("selectMemberDisTypeList");
        if (member != null && member.length() > 0) {
            for (int i = 0; i < member.length(); i++) {
                selectMemberDisTypeList.add(member.optString(i));
            }
        }
        JSONArray coupon = jsonObject.optJSONArray("selectCouponList");
        if (coupon != null && coupon.length() > 0) {
            for (int i = 0; i < coupon.length(); i++) {
                JSONObject obj = coupon.optJSONObject(i);
                selectCouponMap.put(obj.optLong("id"), obj.optLong("num"));
            }
        }
        JSONArray disList = jsonObject.optJSONArray("selectDiscountList");
        if (disList != null && disList.length() > 0) {
            for (int i = 0; i < disList.length(); i++) {
                JSONObject obj = disList.optJSONObject(i);
                long disId = obj.optLong("id");
                int disNum = obj.optInt("num");
                ScteDiscountInfo disModel = allDiscountItemMap.get(disId);
                if (disModel != null) {
                    FullOrderDisRequireData copyModel = CopyBeanUtils.copyDiscountInfo(disModel);
                    copyModel.setDisNum(disNum);
                    selectDiscountListMap.put(disId, copyModel);
                }
            }
            // When the record has discount keys this sets the manual discount restored above back
            // to null; keys with unknown ids are left out of the list.
            setOrderDiscountParam(new ArrayList<>(selectDiscountListMap.values()), null);
        }
        JSONArray groupPayList = jsonObject.optJSONArray("groupPayList");
        // Vouchers are grouped by their group pay type before being handed to parseGroupData.
        if (parseGroup && groupPayList != null && groupPayList.length() > 0) {
            HashMap<String, List<GroupPayModel>> tempMap = new HashMap<>();
            for (int i = 0; i < groupPayList.length(); i++) {
                JSONObject obj = groupPayList.optJSONObject(i);
                GroupPayModel groupPayModel = new GroupPayModel();
                groupPayModel.parseWithJSON(obj);
                List<GroupPayModel> list = tempMap.get(groupPayModel.getGroupPayType());
                if (list == null) {
                    list = new ArrayList<>(6);
                    tempMap.put(groupPayModel.getGroupPayType(), list);
                }
                list.add(groupPayModel);
            }
            parseGroupData(tempMap, null);
        }
        XLog.d("解析完成 selectMemberDisTypeList="+selectMemberDisTypeList+" selectCouponMap="+selectCouponMap+" cashierDisRequireData="+cashierDisRequireData+" selectDiscountListMap="+selectDiscountListMap.size()+" groupPayListMap="+groupPayListMap.size());
    }

    /**
     * Returns the builder made by the last updateCouponNames; a later update creates a new object.
     */
    public SpannableStringBuilder getSelectVaildCouponNames() {
        return selectVaildCouponNames;
    }

    /**
     * Builds one line per coupon that is selected ("1") with a positive amount: name, "*n" when
     * used more than once, then the highlighted amount from StringHelp.formatSymbolMoneyFen. The
     * trailing newline is removed, so two coupons give two lines without an empty third one.
     */
    private void updateCouponNames(CouponDisData couponDisData) {
        selectVaildCouponNames = new SpannableStringBuilder();
        if (AppCalcUtils.isCouponVaild(couponDisData)) {
            for (CouponDisDetailData model : couponDisData.getDetailList()) {
                if ("1".equals(model.getHasSelected()) && model.getCouponDisAmt() > 0) {
                    selectVaildCouponNames.append(model.getCouponName());
                    if (model.getDisSum() > 1) {
                        selectVaildCouponNames.append("*" + model.getDisSum());
                    }
                    StringHelp.hignStr(selectVaildCouponNames, "  " + StringHelp.formatSymbolMoneyFen(model.getCouponDisAmt()), hignTextColor);
                    selectVaildCouponNames.append("\n");
                }
            }
        }
        if (selectVaildCouponNames.length() > 0) {
            selectVaildCouponNames.delete(selectVaildCouponNames.length() - 1, selectVaildCouponNames.length());
        }
    }

    /**
     * Rebuilds selectOrderDisList from the map, clears the manual discount and recalculates
     * without refreshing the offered keys.
     */
    public void calcOrderDisWithDisList(OrderModel orderModel) {
        setOrderDiscountParam(new ArrayList<>(selectDiscountListMap.values()), null);
        orderCalc(orderModel);
    }

    /**
     * Only records a manual amount discount (type "0") and clears the chosen keys; nothing is
     * calculated until the next orderCalc.
     */
    @Override
    public void calcOrderDisWithDisAmt(long disAmt) {
        CashierDisRequireData disModel = new CashierDisRequireData();
        disModel.setDisAmt(disAmt);
        disModel.setDisName("手动打折");
        //0-金额抵扣，1-折扣率
        disModel.setFullOrderDisType("0");
        setOrderDiscountParam(null, disModel);
    }

    /**
     * 提供手动折扣折扣率
     */
    @Override
    public void calcOrderDisWithDiscount(double discount) {
        // Records a rate discount (type "1") the same way as the amount version, clearing the key
        // list and not calculating.
        CashierDisRequireData disModel = new CashierDisRequireData();
        disModel.setDisPrice(discount);
        disModel.setDisName("手动打折");
        //0-金额抵扣，1-折扣率
        disModel.setFullOrderDisType("1");
        setOrderDiscountParam(null, disModel);
    }

    /**
     * Same as clearAllDiscount(true), vouchers included.
     */
    public void clearAllDiscount() {
        clearAllDiscount(true);
    }

    /**
     * Clears member types, coupons, chosen keys and the manual discount; the member model and
     * memberDisData stay.
     */
    @Override
    public void clearAllDiscount(boolean clearGroupList) {
        if (clearGroupList) {
            groupPayListMap.clear();
        }
        selectMemberDisTypeList.clear();
        selectCouponMap.clear();
        clearSelectDiscountItemList();

    }

    /**
     * Null until one of the orderCalc overloads has run.
     */
    @Override
    public OrderDisCalcRspData getOrderDisCalcRspData() {
        return orderDisCalcRspData;
    }

    /**
     * Classifies the pay method and the discounts in the last result, then asks
     * orderDisService.checkPay. The checks run in the order balance ("YFK"), then hasDiscount
     * ("GROUP_PAY"), then "OTHER_PAY". Null is returned without a pay type or result, and an empty
     * response when nothing is left to pay.
     */
    @Override
    public CheckPayTypeRsp checkPay(PayTypeModel payTypeModel) {
        if (payTypeModel != null && orderDisCalcRspData != null) {
            if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
                return new CheckPayTypeRsp();
            }
            if (payTypeModel.isBalance()) {
                orderDisReqData.getPayInfo().setPayType("YFK");
            } else if (payTypeModel.hasDiscount()) {
                orderDisReqData.getPayInfo().setPayType("GROUP_PAY");
            } else {
                orderDisReqData.getPayInfo().setPayType("OTHER_PAY");
            }
            orderDisReqData.getPayInfo().setPayName(payTypeModel.getPayName());
            orderDisReqData.getPayInfo().setHasCouponDis(orderDisCalcRspData.getCouponDisData().getCouponTotalDisAmt() > 0);
            orderDisReqData.getPayInfo().setHasIntegerDis(orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt() > 0);
            orderDisReqData.getPayInfo().setHasMemberDayDis(orderDisCalcRspData.getMemberDisData().getMemberDayDisAmt() > 0);
            orderDisReqData.getPayInfo().setHasMemberLevelDis(orderDisCalcRspData.getMemberDisData().getMemberLevelDisAmt() > 0);
            orderDisReqData.getPayInfo().setHasMemberPriceDis(orderDisCalcRspData.getMemberDisData().getMemberPriceDisAmt() > 0);
            orderDisReqData.getPayInfo().setHasFullOrderDis(orderDisCalcRspData.getWholeOrderDisData().getWholeOrderDisAmt() > 0);

            CheckPayTypeRsp payTypeRsp = orderDisService.checkPay(orderDisReqData);
            XLog.d(" checkPay payTypeModel=" + payTypeModel + " \nreq=" + orderDisReqData.getPayInfo() + " \nrsp"
                    + payTypeRsp);
            return payTypeRsp;
        }
        return null;
    }

    /**
     * 根据所选团购券更新团购支付列表
     */
    @Override
    public void refreshGroupPayData(PayTypeModel payTypeModel) {
        // Stores the voucher choice of one pay type. Pay-group coupons give one entry per chosen
        // item. New coupons add counts to the details already stored, changing them in place, or
        // get their own entry. Other types get one entry keyed by the type's uuid, removed when
        // nothing is chosen. A new coupon with no chosen list returns without changes.
        if (payTypeModel == null) {
            return;
        }
        boolean payGroupCoupon = payTypeModel.isPayGroupCoupon();
        LinkedHashMap<String, GroupPayDetail> detailMap = new LinkedHashMap<>();
        GroupPayRequireData lastData = groupPayListMap.get(payTypeModel.getUuid());
        if (payTypeModel.isNewCoupon()) {
            if (payTypeModel.getSelectDiscountList() == null || payTypeModel.getSelectDiscountList().isEmpty()) {
                return;
            }
            if (lastData != null && !lastData.getGroupPayInfoList().isEmpty()) {
                for (GroupPayDetail detail : lastData.getGroupPayInfoList()) {
                    if (detail.getCashierDiscountNum() <= 0) {
                        continue;
                    }
                    detailMap.put(AppCalcUtils.getGroupDetailUuid(detail), detail);
                }
            }
        } else if (payTypeModel.getSelectDiscountList() == null || payTypeModel.getSelectDiscountList().isEmpty()) {
            groupPayListMap.remove(payTypeModel.getUuid());
            return;
        }
        for (DiscountItemModel item : payTypeModel.getSelectDiscountList()) {
            // Items with a selected count below 1 are ignored in every branch.
            if (item.getSelectCount() < 1) {
                continue;
            }
            if (payGroupCoupon) {
                GroupPayRequireData data = AppCalcUtils.newGroupPayType(payTypeModel, item);
                groupPayListMap.put(data.getUuid(), data);
                continue;
            }
            String uuid = item.getUuid();
            GroupPayDetail detail = detailMap.get(uuid);
            // For a new coupon already stored, the count is added to the stored detail, e.g. 2
            // stored plus 1 selected gives 3.
            if (detail != null) {
                detail.setCashierDiscountNum(detail.getCashierDiscountNum() + item.getSelectCount());
                continue;
            }
            if (payTypeModel.isNewCoupon()) {
                GroupPayRequireData data = CopyBeanUtils.copyPayType(payTypeModel, CopyBeanUtils.copyGroupBean(item));
                groupPayListMap.put(data.getUuid(), data);
                continue;
            }
            GroupPayDetail newDetail = CopyBeanUtils.copyGroupBean(item);
            newDetail.setGroupPayType(payTypeModel.getPayId());
            detailMap.put(uuid, newDetail);
        }
        if (!payGroupCoupon && !payTypeModel.isNewCoupon()) {
            if (detailMap.isEmpty()) {
                groupPayListMap.remove(payTypeModel.getUuid());
                return;
            }
            GroupPayRequireData data = CopyBeanUtils.copyPayType(payTypeModel, null);
            data.setGroupPayInfoList(new ArrayList<>(detailMap.values()));
            groupPayListMap.put(data.getUuid(), data);
        }
    }

    /**
     * Rebuilds the pay type's selected list from the stored entries whose group type equals its
     * pay id; entries with no vouchers add nothing. The log reports the size of getDiscountList,
     * not of the rebuilt list.
     */
    public void loadSrcPayType(PayTypeModel payTypeModel, OrderModel srcModel) {
        StringBuffer sb = new StringBuffer();
        payTypeModel.setSelectDiscountList(new ArrayList<>());
        for (GroupPayRequireData tempData : groupPayListMap.values()) {
            if (!payTypeModel.getPayId().equals(tempData.getGroupPayType())) {
                continue;
            }
            if (tempData.getGroupPayInfoList() == null || tempData.getGroupPayInfoList().isEmpty()) {
                continue;
            }
            for (GroupPayDetail data : tempData.getGroupPayInfoList()) {
                DiscountItemModel model = CopyBeanUtils.copyGroupBean(data);
                payTypeModel.getSelectDiscountList().add(model);
            }
        }
        DeviceLogUtils.packageLogStart(sb, "loadSrcPayType payTypeName=" + payTypeModel.getPayName() + " scrThirdPay=" + payTypeModel.getSrcThirdPay() + " 上次团购券数量 list.size=" + payTypeModel.getDiscountList().size());
        DeviceLogUtils.packageLogEnd(sb);

    }

    @Override
    public int getMaxGroupCount(PayCouponListModel timeCardModel, PayTypeModel payTypeModel, OrderModel orderModel) {
        // Wraps the single card into a one-item list for the list version.
        DiscountItemModel itemModel = CopyBeanUtils.newDiscountItemModel(timeCardModel, payTypeModel);
        List<DiscountItemModel> list = new ArrayList<>();
        list.add(itemModel);
        return getMaxGroupCount(list, payTypeModel, orderModel);
    }

    @Override
    public int getMaxGroupCount(List<DiscountItemModel> timeCardItemList, PayTypeModel payTypeModel, OrderModel orderModel) {
        StringBuffer sb = new StringBuffer();
        long begin = System.currentTimeMillis();
        GroupPayDetail newPayDetail = null;
        List<GroupPayDetail> newGroupList = new ArrayList<>();
        int timeCardMaxCount = 0;
        for (DiscountItemModel item : timeCardItemList) {
            timeCardMaxCount += item.getSelectCount();
            if (newPayDetail == null) {
                newPayDetail = CopyBeanUtils.copyGroupBean(item);
            }
        }
        // Count 0 marks the trial detail, which is how the loop below tells it from stored
        // vouchers with the same coupon id.
        newPayDetail.setCashierDiscountNum(0);
        newGroupList.add(newPayDetail);
        int resultCount = 0;
        //先计算已有的团购券信息
        DeviceLogUtils.packageLogStart(sb, "initGrouponDisCount 计算团购券数量 list.size=" + newGroupList.size());
        DeviceLogUtils.packageLog(sb, "payTypeModel=" + payTypeModel);


        orderCalcParam(sb, orderModel, true, true);
        addGroupPayType(payTypeModel, newGroupList);

        List<GroupPayDisInfo> gropInfoList = groupPayService.initGrouponInfo(orderDisReqData);
        for (GroupPayDisInfo info : gropInfoList) {
            if (info.getGroupPayDetailList() == null || info.getGroupPayDetailList().isEmpty()) {
                continue;
            }
            for (GroupPayDetail data : info.getGroupPayDetailList()) {
                if (data.getCashierDiscountNum() == 0 && data.getCashierCouponId().equals(newPayDetail.getCashierCouponId())) {
                    resultCount = (int) data.getAvailableDisCount();
                    break;
                }
            }
        }
        DeviceLogUtils.packageLog(sb, "resultCount=" + resultCount + " timeCardMaxCount=" + timeCardMaxCount);
        DeviceLogUtils.packageLog(sb, "耗时=" + (System.currentTimeMillis() - begin));
        DeviceLogUtils.packageLogEnd(sb);
        return resultCount <= timeCardMaxCount ? resultCount : timeCardMaxCount;
    }

    /**
     * 计算团购券各项可选的最大数量与最大抵扣金额
     */
    @Override
    public void loadLastPayType(PayTypeModel payTypeModel, OrderModel orderModel) {
        // Writes maxCount and maxDiscountAmt onto the pay type's items from
        // groupPayService.initGrouponInfo. Each trial copy is taken while the item's selectCount
        // is 0; the stored count is put back on the item afterwards. Unavailable items get
        // maxCount -1.
        StringBuffer sb = new StringBuffer();
        long begin = System.currentTimeMillis();
        List<GroupPayDetail> newGroupList = new ArrayList<>();
        HashMap<String, DiscountItemModel> dishCouponMap = new HashMap<>();
        if (payTypeModel.isNewCoupon()) {
            DiscountItemModel model = payTypeModel.getCouponModel();
            model.setSelectCount(0);
            model.maxCount = 0;
            GroupPayDetail newItem = CopyBeanUtils.copyGroupBean(model);
            dishCouponMap.put(model.getUuid(), model);
            newGroupList.add(newItem);
        } else {
            GroupPayRequireData tempData = groupPayListMap.get(payTypeModel.getUuid());
            for (DiscountItemModel item : payTypeModel.getDiscountList()) {
                dishCouponMap.put(item.getUuid(), item);

                item.setSelectCount(0);
                newGroupList.add(CopyBeanUtils.copyGroupBean(item));
                if (tempData != null) {
                    GroupPayDetail detail = getGroupPayData(tempData, item.getUuid());
                    if (detail != null) {
                        item.setSelectCount((int) detail.getCashierDiscountNum());
                    }
                }
            }
        }
        //先计算已有的团购券信息
        DeviceLogUtils.packageLogStart(sb, "initGrouponDisCount 计算团购券数量 list.size=" + newGroupList.size());
        // Stored vouchers are included only for new coupons; for other types the request's group
        // list holds only the trial entry added next.
        orderCalcParam(sb, orderModel, payTypeModel.isNewCoupon(), true);
        addGroupPayType(payTypeModel, newGroupList);

        List<GroupPayDisInfo> gropInfoList = groupPayService.initGrouponInfo(orderDisReqData);
        for (GroupPayDisInfo info : gropInfoList) {
            if (info.getGroupPayDetailList() == null || info.getGroupPayDetailList().isEmpty()) {
                continue;
            }
            for (GroupPayDetail data : info.getGroupPayDetailList()) {
                // Details with a positive count are stored vouchers, not trial ones, and are
                // skipped.
                if (data.getCashierDiscountNum() > 0) {
                    continue;
                }
                DiscountItemModel item = dishCouponMap.get(AppCalcUtils.getGroupDetailUuid(data));
                if (item == null) {
                    continue;
                }
                if (!data.isAvailable()) {
                    item.maxCount = -1;
                    continue;
                }
                // Both values are cast to int when stored on the item.
                item.maxCount = (int) data.getAvailableDisCount();
                item.maxDiscountAmt = (int) data.getAvailableMaxDisAmt();
            }
        }
        DeviceLogUtils.packageLog(sb, "计算整单耗时：" + (System.currentTimeMillis() - begin));
        DeviceLogUtils.packageLogEnd(sb);
    }

    /**
     * New coupons send only the first trial detail; other types send the whole list under one
     * entry. The entry is inserted at index 0, ahead of stored entries.
     */
    private void addGroupPayType(PayTypeModel payTypeModel, List<GroupPayDetail> newGroupList) {
        if (newGroupList.isEmpty()) {
            return;
        }
        GroupPayRequireData data;

        if (payTypeModel.isNewCoupon()) {
            data = CopyBeanUtils.copyPayType(payTypeModel, newGroupList.get(0));
        } else {
            data = CopyBeanUtils.copyPayType(payTypeModel, null);
            data.setGroupPayInfoList(newGroupList);
        }
        orderDisReqData.getUserRequireDisData().getGroupPayList().add(0, data);
    }

    @Override
    public CheckGrouponDisResp isCanNotGroupAdd(PayTypeModel payTypeModel, OrderModel orderModel, DiscountItemModel clickItem) {
        StringBuffer sb = new StringBuffer();
        long begin = System.currentTimeMillis();

        List<GroupPayDetail> newGroupList = new ArrayList<>();
        if (payTypeModel.isNewCoupon()) {
            GroupPayDetail detail = CopyBeanUtils.copyGroupBean(payTypeModel.getCouponModel());
            detail.setSelected(true);
            detail.setCashierDiscountNum(payTypeModel.getCouponModel().getTempCount());
            newGroupList.add(detail);
        } else {
            boolean first = true;
            for (DiscountItemModel discountItemModel : payTypeModel.getDiscountList()) {
                if (discountItemModel.getTempCount() <= 0) {
                    continue;
                }
                GroupPayDetail item = CopyBeanUtils.copyGroupBean(discountItemModel);
                //选中是当前操作券或者第一个有已经选中的值去计算优惠抵扣
                if (clickItem != null) {
                    item.setSelected(clickItem.getUuid().equals(discountItemModel.getUuid()));
                } else {
                    if (first && discountItemModel.getTempCount() > 0) {
                        item.setSelected(true);
                        first = false;
                    }
                }
                item.setCashierDiscountNum(discountItemModel.getTempCount());
                newGroupList.add(item);
            }
        }
        //先计算已有的团购券信息
        DeviceLogUtils.packageLogStart(sb, "checkGroupPayDis 校测可继续点击");

        orderCalcParam(sb, orderModel, payTypeModel.isNewCoupon(), true);
        addGroupPayType(payTypeModel, newGroupList);
        CheckGrouponDisResp resp = groupPayService.checkGroupPayDis(orderDisReqData);
        DeviceLogUtils.packageLog(sb, "计算整单耗时：" + (System.currentTimeMillis() - begin) +
                " overDis=" + resp.isOverDis() + " " + resp.getDesc());
        DeviceLogUtils.packageLogEnd(sb);
        return resp;
    }

    /**
     * Finds a stored detail whose AppCalcUtils.getGroupDetailUuid matches; a null entry or no
     * match returns null.
     */
    private GroupPayDetail getGroupPayData(GroupPayRequireData tempData, String uuid) {
        if (tempData == null) {
            return null;
        }
        for (GroupPayDetail detail : tempData.getGroupPayInfoList()) {
            if (AppCalcUtils.getGroupDetailUuid(detail).equals(uuid)) {
                return detail;
            }
        }
        return null;
    }

    @Override
    public void removeGroupPay(GroupPayDetail model) {
        GroupPayRequireData requireData = null;
        for (GroupPayRequireData selData : groupPayListMap.values()) {
            if (selData.getGroupPayInfoList() == null || selData.getGroupPayInfoList().isEmpty()) {
                continue;
            }
            Iterator<GroupPayDetail> iterator = selData.getGroupPayInfoList().iterator();
            while (iterator.hasNext()) {
                GroupPayDetail detail = iterator.next();
                if (CartHelps.isGroupDetailEquals(model, detail)) {
                    iterator.remove();
                    requireData = selData;
                    break;
                }
            }
        }

        if (requireData == null) {
            return;
        }
        if (requireData.getGroupPayInfoList() == null || requireData.getGroupPayInfoList().isEmpty()) {
            groupPayListMap.remove(requireData.getUuid());
        }
    }

}
