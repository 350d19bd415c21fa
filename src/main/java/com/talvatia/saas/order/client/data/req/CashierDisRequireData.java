package com.talvatia.saas.order.client.data.req;

/**
 * The cashier's own whole-order discount: fullOrderDisType "0" takes disAmt fen off, "1" charges
 * disPrice percent. With limitState "01" it takes at most limitDis fen off, with lowestState "01"
 * the order still pays at least lowestDis percent.
 */
public class CashierDisRequireData {
    private long disAmt;
    private String disName;
    private double disPrice;
    private String fullOrderDisType;
    private long limitDis;
    private String limitState;
    private String lowestDis;
    private String lowestState;

    /**
     * The discount on base fen after the limits.
     */
    public long disAmt(long base) {
        if (base <= 0) {
            return 0;
        }
        long dis = "1".equals(fullOrderDisType) ? base - (long) Math.floor(base * disPrice / 100) : disAmt;
        if ("01".equals(lowestState) && lowestDis != null && !lowestDis.trim().isEmpty()) {
            dis = Math.min(dis, base - (long) Math.ceil(base * Double.parseDouble(lowestDis.trim()) / 100));
        }
        if ("01".equals(limitState) && limitDis >= 0) {
            dis = Math.min(dis, limitDis);
        }
        return Math.max(0, Math.min(dis, base));
    }

    public long getDisAmt() { return disAmt; }
    public void setDisAmt(long disAmt) { this.disAmt = disAmt; }
    public String getDisName() { return disName; }
    public void setDisName(String disName) { this.disName = disName; }
    public double getDisPrice() { return disPrice; }
    public void setDisPrice(double disPrice) { this.disPrice = disPrice; }
    public String getFullOrderDisType() { return fullOrderDisType; }
    public void setFullOrderDisType(String fullOrderDisType) { this.fullOrderDisType = fullOrderDisType; }
    public void setLimitDis(long limitDis) { this.limitDis = limitDis; }
    public void setLimitState(String limitState) { this.limitState = limitState; }
    public void setLowestDis(String lowestDis) { this.lowestDis = lowestDis; }
    public void setLowestState(String lowestState) { this.lowestState = lowestState; }
}
