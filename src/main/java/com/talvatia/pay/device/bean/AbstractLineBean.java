package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * description: 小票中的一行，getType 取 TicketPrintBean 的 *_BEAN 常量
 */
public abstract class AbstractLineBean {

    public TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;

    /**
     * 行标识，99 为网络打印的序号行
     */
    public int lineId;

    /**
     * 关联的明细 id
     */
    public Long infoId;

    /**
     * 附加标记与值，如 "goodsAmt" 与金额（分）
     */
    public String tag;
    public Object tagValue;

    public abstract int getType();
}
