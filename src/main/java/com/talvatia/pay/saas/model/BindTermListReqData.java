package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 商品绑定的资源（打印终端）
 */
public class BindTermListReqData implements Serializable {
}
