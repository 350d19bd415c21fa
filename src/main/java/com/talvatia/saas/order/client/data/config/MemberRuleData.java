/*
 * A plain holder with one reference per rule set and no logic of its own. Each reference starts
 * null and the setters store the given object as is, so callers must check for null before reading
 * a rule.
 */
package com.talvatia.saas.order.client.data.config;

import com.talvatia.saas.order.client.member.day.MemberDayBenefits;
import com.talvatia.saas.order.client.member.level.MemberLevelBenefits;

/**
 * The member's points, member-day and level rules.
 */
public class MemberRuleData {
    private IntegralRuleData integralRuleData;
    private MemberDayBenefits memberDayBenefits;
    private MemberLevelBenefits memberLevelBenefits;

    public IntegralRuleData getIntegralRuleData() { return integralRuleData; }
    public void setIntegralRuleData(IntegralRuleData integralRuleData) { this.integralRuleData = integralRuleData; }
    public MemberDayBenefits getMemberDayBenefits() { return memberDayBenefits; }
    public void setMemberDayBenefits(MemberDayBenefits memberDayBenefits) { this.memberDayBenefits = memberDayBenefits; }
    public MemberLevelBenefits getMemberLevelBenefits() { return memberLevelBenefits; }
    public void setMemberLevelBenefits(MemberLevelBenefits memberLevelBenefits) { this.memberLevelBenefits = memberLevelBenefits; }
}
