/*
 * Holds one table in ObjectBox under tableId, together with the live state of any order on it. The
 * table's fixed setup comes from parseWithJSON: ids, area, name, parent terminal and
 * service-charge list. loadInfo supplies the current order, with its state, amounts, guests, lock
 * and print flags. reset clears that order back to an idle table, and copyDeskInfoModel copies
 * order state from another instance. Status checks compare tableState against fixed codes.
 * Equality depends on termId alone, so collections match tables by terminal id and not by key.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.utils.DateUtil;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.annotation.Unique;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 桌位实体类
 */
@Entity
public class DeskInfoModel extends DBBaseModel {

    private String tableNm;//桌位编号
    /**
     * Defaults to the empty string. It is the only field that equals and hashCode read, so two
     * models without a termId compare equal.
     */
    private String termId = "";
    /**
     * Defaults to the empty string; isChildDeskModel reads it to tell a child table from a
     * top-level one.
     */
    private String parentTermId="";

    /**
     * Assignable key, filled from the tableId that parseWithJSON reads.
     */
    @Id(assignable = true)
    @Unique
    private long tableId;//主键id
    private long areaId=0;// 区域ID
    private long seatNum=0;// 座位数量
    private String tableState = "";//桌位状态 00:闲置; 01:开台; 02:已下单; 03:异常; 04:待清台;
    private String eatingModel="";//用餐方式
    /**
     * Text of the serviceChargeList array; getServiceChargeList decodes it on first use.
     */
    private String serviceChargeListJson ="";//当前开台服务费类型存储
    private long depositAmt=0;
    private String tableMemo ="";//开台备注
    private String openTm;//开台时间
    /**
     * loadInfo fills this from the "orderDisAmt" key, not from a key named orderAmt.
     */
    private long orderAmt=0;//订单总金额
    private long tableSn;//编码数字
    /**
     * loadInfo fills this from the "guestsCount" key.
     */
    private long curSeatNum=0;//当前座位数
    /**
     * reset sets this to 0, and isEmptyOrder treats any value below 100 as no order.
     */
    private long orderNo=0;//当前订单号
    private String tmSerialNo;//收银机当时开桌时的流水
    private String tmUserCd;
    private String thirdOrderNo = "";
    private String recUpdTm;//桌位更新时间

    public String openCashierId;//开桌收银员ID
    private String isOrderLocked ="";         //是否已锁单，为空时视为 "0"
    private String isPrintSettleList ="";     //结账单打印标记，"1" 为预打状态

    private long totalGoodsNum=0;//商品总数

    private long eatEndTime=0;// 最晚就餐时间
    private String seatingNo = "";         //排队号码
    private String openId = "";               // 开台人授权码
    @Expose(deserialize = false, serialize = false)
    private boolean goodsUpdate=false;//商品是否已经更新了
    @Expose(deserialize = false, serialize = false)
    private boolean isSelect=false;//加台 单桌 并桌时候是否选中
    public long getTableId() {
        return tableId;
    }
    /**
     * Not stored. It is a raw list, so its element type is not checked.
     */
    @Transient
    @Expose(deserialize = false, serialize = false)
    public LinkedList subTableList = new LinkedList();//子桌链表
    @Transient
    public List<DetailStandardModel> detailStandardList;//所选的分配规则实体
    public boolean isFromReserve = false;               //是否是预定转开台
    public boolean canClick = true;                     // 是否可以点击
    @Transient
    @Expose(deserialize = false, serialize = false)
    public boolean isClearAndOpen=false;
    /**
     * Not stored; nothing in this class sets it.
     */
    @Transient
    public String showEatTimeStr;
    public boolean isFirstOpenDesk = false;
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }
    public String getTableNm() {
        return this.tableNm;
    }
    public void setTableNm(String tableNm) {
        this.tableNm = tableNm;
    }
    public String getTmUserCd() {
        return tmUserCd;
    }
    public void setTmUserCd(String tmUserCd) {
        this.tmUserCd = tmUserCd;
    }
    public String getTmSerialNo() {
        return tmSerialNo;
    }
    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }
    public String getTermId() {
        return this.termId;
    }
    public void setTermId(String termId) {
        this.termId = termId;
    }
    public long getAreaId() {
        return this.areaId;
    }
    public long getDepositAmt() {
        return this.depositAmt;
    }
    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }
    public String getSeatingNo() {
        return this.seatingNo;
    }
    public void setSeatingNo(String seatingNo) {
        this.seatingNo = seatingNo;
    }
    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }
    public long getSeatNum() {
        return seatNum;
    }
    public void setSeatNum(long seatNum) {
        this.seatNum = seatNum;
    }
    public String getTableState() {
        return tableState;
    }
    public void setTableState(String tableState) {
        this.tableState = tableState;
    }
    public long getOrderAmt() {
        return orderAmt;
    }
    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }
    public long getCurSeatNum() {
        return curSeatNum;
    }
    public boolean isSelect(){
        return isSelect;
    }
    public void setSelect(boolean isSelect){
        this.isSelect=isSelect;
    }
    public void setCurSeatNum(long curSeatNum) {
        this.curSeatNum = curSeatNum;
    }
    public long getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public long getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(Long totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public String getTableMemo() {
        return tableMemo;
    }

    public void setTableMemo(String tableMemo) {
        this.tableMemo = tableMemo;
    }
    public String getOpenCashierId() {
        return openCashierId;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    public String getOpenTm() {
        // Replaces a null with the empty string in the field itself, so callers never receive
        // null.
        if (openTm ==null){
            openTm = "";
        }
        return openTm;
    }

    public void setOpenTm(String openTm) {
        this.openTm = openTm;
    }


    @Transient
    private String openTimeStr;
    public String getOpenTimeStr() {
        if (openTimeStr ==null){
            openTimeStr = "";
        }
        return openTimeStr;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }
    public boolean isGoodsUpdate() {
        return goodsUpdate;
    }

    public void setGoodsUpdate(boolean goodsUpdate) {
        this.goodsUpdate = goodsUpdate;
    }
    public String getIsOrderLocked() {
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public long getTableSn() {
        return tableSn;
    }

    public void setTableSn(long tableSn) {
        this.tableSn = tableSn;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    @Override
    public long getId() {
        return tableId;
    }

    public String getParentTermId() {
        return parentTermId;
    }

    public void setParentTermId(String parentTermId) {
        this.parentTermId = parentTermId;
    }

    public String getServiceChargeListJson() {
        return serviceChargeListJson;
    }

    public void setServiceChargeListJson(String serviceChargeListJson) {
        this.serviceChargeListJson = serviceChargeListJson;
    }

    public long getEatEndTime() {
        return eatEndTime;
    }

    public void setEatEndTime(long eatEndTime) {
        this.eatEndTime = eatEndTime;
    }

    public String getEatingModel() {
        return eatingModel;
    }

    public void setEatingModel(String eatingModel) {
        this.eatingModel = eatingModel;
    }

    public boolean isPrePrintStatus() {
        // True only while the table is in state "02" and the settle-list flag is "1"; state "01"
        // with flag "1" gives false.
        return isOrderStatus() && "1".equals(isPrintSettleList);
    }

    /**
     * Overwrites the order fields from a live-order object. Missing numeric keys become 0 and
     * missing text keys the empty string, so an object without orderNo leaves orderNo at 0, which
     * isEmptyOrder reports as empty.
     */
    public void loadInfo(JSONObject json) {
        orderNo = json.optLong("orderNo");
        eatingModel = json.optString("eatingModel");
        orderAmt = json.optLong("orderDisAmt");
        depositAmt = json.optLong("depositAmt");
        tableMemo = json.optString("tableMemo");
        eatEndTime = json.optLong("eatEndTime");
        seatingNo = json.optString("seatingNo");
        curSeatNum = json.optLong("guestsCount");
        tableState = json.optString("tableState");
        totalGoodsNum = json.optLong("totalGoodsNum");
        openTm = json.optString("openTm");
        isOrderLocked = json.optString("isOrderLocked");
        thirdOrderNo = json.optString("thirdOrderNo");
        // Normalises an absent lock flag to "0", so later reads see "0" or a server value and
        // never the empty string.
        if (TextUtils.isEmpty(isOrderLocked)){
            isOrderLocked = "0";
        }
        isPrintSettleList = json.optString("isPrintSettleList");
        if (TextUtils.isEmpty(isPrintSettleList)){
            isPrintSettleList = "0";
        }
        // 开桌时间格式化
        if (!TextUtils.isEmpty(openTm)) {
            openTimeStr = DateUtil.formatDeskOpenTime(openTm);
        }
    }
    /**
     * Returns the table to state "00" and clears the order number, amount, guest count,
     * third-party order and both flags. openTm, openTimeStr, eatingModel, depositAmt, tableMemo,
     * seatingNo, eatEndTime and totalGoodsNum keep their values.
     */
    public void reset() {
        tableState = "00";
        orderAmt = 0L;
        curSeatNum = 0L;
        orderNo = 0L;
        thirdOrderNo = "";
        isOrderLocked = "0";
        isPrintSettleList = "0";
    }
    /**
     * Checks eatingModel, not tableState; a "02" here is unrelated to isOrderStatus's "02".
     */
    public boolean isAllBefourPay() {return "02".equals(eatingModel);}
    public boolean isFreeStatus(){
        return "00".equals(tableState);
    }
    public boolean isOpenStatus(){
        return "01".equals(tableState);
    }
    public boolean isWaitClear() {
        return "04".equals(tableState);
    }
    public boolean isErrorStatus(){
        return "03".equals(tableState);
    }
    public boolean isOrderStatus(){
        return "02".equals(tableState);
    }

    /**
     * Copies order-related state only. Identity fields (tableId, termId, tableNm) and the lock and
     * print flags stay as they were on this object.
     */
    public void copyDeskInfoModel(DeskInfoModel deskInfoModel) {
        orderNo = deskInfoModel.orderNo;
        thirdOrderNo = deskInfoModel.thirdOrderNo;
        eatingModel = deskInfoModel.eatingModel;
        tableState = deskInfoModel.tableState;
        curSeatNum = deskInfoModel.curSeatNum;
        orderAmt = deskInfoModel.orderAmt;
        openTimeStr = deskInfoModel.openTimeStr;
        recUpdTm=deskInfoModel.recUpdTm;
    }

    public String getActionId() {
        // Text form of orderNo, for example 0 gives "0" and 12345 gives "12345".
        return "" + orderNo;
    }

    public boolean isEmptyOrder(){
        // A table after reset (orderNo 0) counts as empty; an orderNo of 12345 does not.
        return orderNo < 100;
    }


    public boolean isChildDeskModel(){
        // The isEmpty test guards against null before length() is called. Example: "abcd" gives
        // true, and "abc" or the empty string gives false.
        return !TextUtils.isEmpty(parentTermId)&&parentTermId.length()>3;
    }

    /**
     * Reads the table's setup fields; the order fields that loadInfo sets are left untouched.
     */
    public void parseWithJSON(JSONObject json){
        tableId = json.optLong("tableId");
        areaId = json.optLong("areaId");
        termId = json.optString("termId");
        tableNm = json.optString("tableNm");
        parentTermId = json.optString("parentTermId");
        tableSn = json.optLong("tableSn");
        seatNum = json.optLong("seatNum");
        tmSerialNo = json.optString("tmSerialNo");
        try{
            // When the key is missing or not an array, optJSONArray returns null and toString
            // throws. The catch then leaves the text empty, which getServiceChargeList turns into
            // an empty list.
            serviceChargeListJson=json.optJSONArray("serviceChargeList").toString();
        }catch (Exception e){
            e.printStackTrace();
            serviceChargeListJson="";
        }
    }
    @Transient
    private List<ServiceChargeModel> serviceChargeList;

    public List<ServiceChargeModel> getServiceChargeList() {
        // An empty source text gives an empty list, not null.
        if (serviceChargeList==null){
            if (TextUtils.isEmpty(serviceChargeListJson)){
                serviceChargeList=new ArrayList<>(1);
            }else {
                try {
                    // If this constructor throws, the cache stays null, null is returned and the
                    // next call tries again; a failure on a later element returns the entries
                    // added so far.
                    JSONArray jarray=new JSONArray(serviceChargeListJson);
                    serviceChargeList=new ArrayList<>(jarray.length());

                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject json = jarray.optJSONObject(i);
                        ServiceChargeModel service=new ServiceChargeModel();
                        service.parseWithJSON(json);
                        serviceChargeList.add(service);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return serviceChargeList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeskInfoModel that = (DeskInfoModel) o;
        return Objects.equals(termId, that.termId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(termId);
    }

    @Override
    public String toString() {
        return "DeskInfoModel{" +
                "tableNm='" + tableNm + '\'' +
                ", termId='" + termId + '\'' +
                ", tableId=" + tableId +
                ", isFirstOpenDesk=" + isFirstOpenDesk +
                ", isClearAndOpen=" + isClearAndOpen +
                ", tableState='" + tableState + '\'' +
                '}';
    }
}
