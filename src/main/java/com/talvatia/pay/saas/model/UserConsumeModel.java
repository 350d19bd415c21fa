package com.talvatia.pay.saas.model;

/**
 * 会员消费记录
 */
public class UserConsumeModel {
}
