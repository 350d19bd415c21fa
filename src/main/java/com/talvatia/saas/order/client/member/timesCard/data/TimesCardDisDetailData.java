package com.talvatia.saas.order.client.member.timesCard.data;

/**
 * A times card on the order: the uses it pays and the fen of goods they cover.
 */
public class TimesCardDisDetailData {
    private final TimesCardInfo card;
    private String hasSelected = "0";
    private double useTimes;
    private long disAmt;

    public TimesCardDisDetailData(TimesCardInfo card) {
        this.card = card;
    }

    public TimesCardInfo getCard() { return card; }
    public String getHasSelected() { return hasSelected; }
    public void setHasSelected(String hasSelected) { this.hasSelected = hasSelected; }
    public double getUseTimes() { return useTimes; }
    public void setUseTimes(double useTimes) { this.useTimes = useTimes; }
    public long getDisAmt() { return disAmt; }
    public void setDisAmt(long disAmt) { this.disAmt = disAmt; }
}
