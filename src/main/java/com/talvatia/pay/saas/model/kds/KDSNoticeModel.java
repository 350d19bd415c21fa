/*
 * Holds one kitchen-order notice as an ObjectBox entity: order number, third-party order number,
 * table id, a desk-visibility flag and a list of dish-detail strings kept as one string column
 * through ListToStringConverter. clear() empties the order fields so an instance can be refilled,
 * leaving id and the desk flag untouched.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.utils.ListToStringConverter;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.ArrayList;

/**
 * 厨打消息数据对象
 */
@Entity
public class KDSNoticeModel extends DBBaseModel {
    //自增主键
    @Id
    private long id;
    //流水号--单号
    private long orderNo;

    private String thridOrderNo;

    /**
     * Starts as true, so a new notice is shown unless set otherwise; clear() does not reset it.
     */
    private boolean isShowInDesk=true;

    /**
     * 保存到数据库
     */
    @Convert(converter = ListToStringConverter.class, dbType = String.class)
    private ArrayList<String> makeDishDetailList = new ArrayList<>();
    /**
     * 餐台ID
     */
    private String tableTalvatiaId = "";

    /**
     * A no-argument constructor lets ObjectBox create instances when it reads stored rows.
     */
    public KDSNoticeModel() {

    }

    /**
     * The list is cleared in place rather than replaced, so any caller holding it sees it empty;
     * because id is kept, a later put of this same instance writes over its existing row.
     */
    public void clear(){
        orderNo=0;
        makeDishDetailList.clear();
        tableTalvatiaId="";
        thridOrderNo="";
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThridOrderNo() {
        return thridOrderNo;
    }

    public void setThridOrderNo(String thridOrderNo) {
        this.thridOrderNo = thridOrderNo;
    }

    public ArrayList<String> getMakeDishDetailList() {
        return makeDishDetailList;
    }

    /**
     * Keeps the given reference; a null list is stored as an unset column by the cursor's put.
     */
    public void setMakeDishDetailList(ArrayList<String> makeDishDetailList) {
        this.makeDishDetailList = makeDishDetailList;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public boolean isShowInDesk() {
        return isShowInDesk;
    }

    public void setShowInDesk(boolean showInDesk) {
        isShowInDesk = showInDesk;
    }
}
