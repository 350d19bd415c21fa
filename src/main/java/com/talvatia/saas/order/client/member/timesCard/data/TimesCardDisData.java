package com.talvatia.saas.order.client.member.timesCard.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's times cards for the order: those that fit its goods, those that do not, and the
 * fen of goods the chosen cards pay.
 */
public class TimesCardDisData {
    private List<TimesCardDisDetailData> timesCardList = new ArrayList<>();
    private List<TimesCardDisDetailData> disableTimesCardList = new ArrayList<>();
    private long timesCardDisGoodsAmt;

    public List<TimesCardDisDetailData> getTimesCardList() { return timesCardList; }
    public List<TimesCardDisDetailData> getDisableTimesCardList() { return disableTimesCardList; }
    public long getTimesCardDisGoodsAmt() { return timesCardDisGoodsAmt; }
    public void setTimesCardDisGoodsAmt(long timesCardDisGoodsAmt) { this.timesCardDisGoodsAmt = timesCardDisGoodsAmt; }
}
