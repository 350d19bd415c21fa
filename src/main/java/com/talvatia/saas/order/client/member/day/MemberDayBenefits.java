package com.talvatia.saas.order.client.member.day;

/**
 * Member-day discount, given when memberDayFlag is "1": memberDayFixDisType "02" takes
 * memberDayFixDisAmt off, any other type charges fixedDiscount percent.
 */
public class MemberDayBenefits {
    private String memberDayFlag;
    private String memberDayFixDisType;
    private long memberDayFixDisAmt;
    private int fixedDiscount;

    /**
     * The discount on an amount of base fen, never more than the base.
     */
    public long disAmt(long base) {
        if (!"1".equals(memberDayFlag) || base <= 0) {
            return 0;
        }
        if ("02".equals(memberDayFixDisType)) {
            return Math.min(base, Math.max(0, memberDayFixDisAmt));
        }
        return fixedDiscount > 0 && fixedDiscount < 100 ? base - base * fixedDiscount / 100 : 0;
    }

    public void setMemberDayFlag(String memberDayFlag) { this.memberDayFlag = memberDayFlag; }
    public void setMemberDayFixDisType(String memberDayFixDisType) { this.memberDayFixDisType = memberDayFixDisType; }
    public void setMemberDayFixDisAmt(long memberDayFixDisAmt) { this.memberDayFixDisAmt = memberDayFixDisAmt; }
    public void setFixedDiscount(int fixedDiscount) { this.fixedDiscount = fixedDiscount; }
}
