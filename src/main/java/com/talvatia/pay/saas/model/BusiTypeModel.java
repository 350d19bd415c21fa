package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 门店支持的业务类型
 */
public class BusiTypeModel implements Serializable {
}
