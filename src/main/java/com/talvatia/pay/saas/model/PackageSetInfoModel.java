package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 自由套餐信息
 */
public class PackageSetInfoModel implements Serializable {
}
