/*
 * Plain member label record: three strings and an isCheck flag, all public fields.
 */
package com.talvatia.pay.saas.jarmodel.member;

import java.io.Serializable;

/**
 * 会员标签
 */
public class MemberLabelInfo implements Serializable {
    public String labelName;
    public String labelValue;
    public String labelType;
    public boolean isCheck;
}
