package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 后台开关的应用黑名单项
 */
public class BlackAppModel implements Serializable {
}
