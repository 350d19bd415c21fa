/*
 * Holds the in-memory state of one table for display: order flags, amounts and its reservation
 * list, keyed by a String table id. Callers set the public fields directly. resetState clears the
 * per-sitting values, and loadReserveList replaces the reservations.
 */
package com.talvatia.pay.saas.model;

import java.util.LinkedList;
import java.util.List;

/**
 * 用来存储餐桌实时状态的数据类
 * 主要用来存取一下非持久化类型的数据以供展示使用
 */
public class DeskStateModel {
    public String tableId;//餐桌id
    public String eatingModel = "";//当前就餐模式
    public String tableState = "";//当前餐桌状态

    /**
     * Starts true and is not changed by resetState.
     */
    public boolean firstLoad = true;//是否第一次加载
    public long depositAmt;//定金
    public long totalPayAmt;//实付金额总额
    public long waitPayAmt;//等待支付金额
    /**
     * 餐桌数赖更改
     */
    public boolean changeTable = false;
    /**
     * 当前桌台点菜标签状态
     */
    public boolean hasNewProduct = false;
    /**
     * 是否有待确认的产品
     */
    public boolean hasNotConfirm = false;
    public boolean isCompleteDish = false;//厨房打单品打完是否标签变色
    /**
     * 等待微信支付的单数
     */
    public int wxNotPayCount = 0;
    /**
     * Starts empty rather than null, and resetState sets it back to empty.
     */
    public String tableLevelName = "";
    /**
     * 结束就餐时间
     */
    public long endEatTime;

    /**
     * 当前桌位的所有预定信息列表
     */
    private List<DeskReserveModel> reserveList = new LinkedList<>();

    /**
     * Only tableId is set; all other fields keep their declared defaults.
     */
    public DeskStateModel(String tableId) {
        this.tableId = tableId;
    }

    /**
     * 因为某些状态没有改变所以不需要充值
     */
    public void resetState() {
        // Leaves tableId, eatingModel, tableState, firstLoad, changeTable, hasNewProduct,
        // isCompleteDish and the reservation list as they are.
        endEatTime = 0;
        hasNotConfirm=false;
        waitPayAmt = 0;
        totalPayAmt = 0;
        depositAmt = 0;
        wxNotPayCount = 0;
        tableLevelName = "";
    }

    /**
     * 是否有定金 订桌就餐
     */
    public boolean hasDeposit() {
        // Only a strictly positive amount counts, so the 0 left by resetState gives false.
        return depositAmt > 0;
    }

    /**
     * 加载该餐桌的所有预订信息 重新加载最新的数据
     */
    public void loadReserveList(List<DeskReserveModel> models) {
        // Clears first, so a null or empty argument leaves the table with no reservations. The
        // elements are copied into the internal list; the caller's list itself is not kept.
        reserveList.clear();
        if (models != null && models.size() > 0) {//订台信息是有效的
            reserveList.addAll(models);

        }
    }

    /**
     * 获取预订数量
     */
    public int getReserveCount() {
        return reserveList.size();
    }

    /**
     * 获取订台信息
     */
    public List<DeskReserveModel> getReserveList() {
        // Returns the internal list itself, so changes made by the caller show up in
        // getReserveCount.
        return reserveList;
    }

    /**
     * 当前预定列表的第一个订台信息
     */
    public DeskReserveModel getFirstReserveModel() {
        if (reserveList.size() > 0) {
            return reserveList.get(0);
        }
        // Null when there are no reservations.
        return null;
    }

    @Override
    public String toString() {
        return "DeskStateModel{" +
                "tableId='" + tableId + '\'' +
                ", eatingModel='" + eatingModel + '\'' +
                ", tableState='" + tableState + '\'' +
                ", firstLoad=" + firstLoad +
                ", depositAmt=" + depositAmt +
                ", totalPayAmt=" + totalPayAmt +
                ", waitPayAmt=" + waitPayAmt +
                ", changeTable=" + changeTable +
                ", hasNewProduct=" + hasNewProduct +
                ", hasNotConfirm=" + hasNotConfirm +
                ", isCompleteDish=" + isCompleteDish +
                ", wxNotPayCount=" + wxNotPayCount +
                ", tableLevelName='" + tableLevelName + '\'' +
                ", endEatTime=" + endEatTime +
                ", reserveList=" + reserveList +
                '}';
    }
}
