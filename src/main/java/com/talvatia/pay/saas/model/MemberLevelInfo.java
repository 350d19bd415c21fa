/*
 * Pairs a member level name with its numeric level, which starts at 1.
 */
package com.talvatia.pay.saas.model;

/**
 * 会员等级
 */
public class MemberLevelInfo {
    public String levelName;
    public int levelValue = 1;
}
