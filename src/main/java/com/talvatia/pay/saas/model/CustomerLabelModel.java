/*
 * Carries one member label's display name as a public serializable field.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 会员标签
 */
public class CustomerLabelModel implements Serializable {
    public String labelName;
}
