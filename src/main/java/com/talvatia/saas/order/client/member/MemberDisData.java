package com.talvatia.saas.order.client.member;

/**
 * Member price, member-level and member-day discounts in fen; goodsMemberPoints are the points
 * the member-price goods cost. memberDisAmt is their sum.
 */
public class MemberDisData {
    private long memberPriceDisAmt;
    private long memberLevelDisAmt;
    private long memberDayDisAmt;
    private long goodsMemberPoints;

    public long getMemberDisAmt() { return memberPriceDisAmt + memberLevelDisAmt + memberDayDisAmt; }
    /** The member benefit kind in use: "04" member price, "05" member day, "03" member level, "00" none. */
    public String getMemberDisType() { return memberPriceDisAmt > 0 ? "04" : memberDayDisAmt > 0 ? "05" : memberLevelDisAmt > 0 ? "03" : "00"; }
    public long getMemberPriceDisAmt() { return memberPriceDisAmt; }
    public void setMemberPriceDisAmt(long memberPriceDisAmt) { this.memberPriceDisAmt = memberPriceDisAmt; }
    public long getMemberLevelDisAmt() { return memberLevelDisAmt; }
    public void setMemberLevelDisAmt(long memberLevelDisAmt) { this.memberLevelDisAmt = memberLevelDisAmt; }
    public long getMemberDayDisAmt() { return memberDayDisAmt; }
    public void setMemberDayDisAmt(long memberDayDisAmt) { this.memberDayDisAmt = memberDayDisAmt; }
    public long getGoodsMemberPoints() { return goodsMemberPoints; }
    public void setGoodsMemberPoints(long goodsMemberPoints) { this.goodsMemberPoints = goodsMemberPoints; }
}
