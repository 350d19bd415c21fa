/*
 * Times-card payment request: two long ids and a goods list that starts empty, ready for entries.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 次卡支付：c 次卡ID，u 用户卡ID，gt 使用的商品
 */
public class TimesCardParams {
    public long c;
    public long u;
    public List<TimesCardParam> gt = new ArrayList<>();
}
