package com.talvatia.saas.order.client.member.level;

/**
 * Member-level discount, given when memberLevelDisFlag is "1": fixDisType "02" takes fixDisAmt
 * off, any other type charges fixedDiscount percent; levelMaxDisAmt, when set, caps it.
 */
public class MemberLevelBenefits {
    private String memberLevelDisFlag;
    private String levelValue;
    private String levelName;
    private String fixDisType;
    private long levelMaxDisAmt;
    private long fixDisAmt;
    private int fixedDiscount;

    /**
     * The discount on an amount of base fen, never more than the base.
     */
    public long disAmt(long base) {
        if (!"1".equals(memberLevelDisFlag) || base <= 0) {
            return 0;
        }
        long dis;
        if ("02".equals(fixDisType)) {
            dis = Math.max(0, fixDisAmt);
        } else {
            dis = fixedDiscount > 0 && fixedDiscount < 100 ? base - base * fixedDiscount / 100 : 0;
        }
        if (levelMaxDisAmt > 0) {
            dis = Math.min(dis, levelMaxDisAmt);
        }
        return Math.min(dis, base);
    }

    public void setMemberLevelDisFlag(String memberLevelDisFlag) { this.memberLevelDisFlag = memberLevelDisFlag; }
    public void setLevelValue(String levelValue) { this.levelValue = levelValue; }
    public void setLevelName(String levelName) { this.levelName = levelName; }
    public void setFixDisType(String fixDisType) { this.fixDisType = fixDisType; }
    public void setLevelMaxDisAmt(long levelMaxDisAmt) { this.levelMaxDisAmt = levelMaxDisAmt; }
    public void setFixDisAmt(long fixDisAmt) { this.fixDisAmt = fixDisAmt; }
    public void setFixedDiscount(int fixedDiscount) { this.fixedDiscount = fixedDiscount; }
}
