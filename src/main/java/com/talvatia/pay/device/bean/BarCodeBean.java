/*
 * Describes one barcode line of a ticket: its content, alignment (centred by default), bar height
 * and bar width, with type code BARCODE_BEAN.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * description: 条码
 */

public class BarCodeBean extends AbstractLineBean {

    public String content;

    public TicketAlign align = TicketAlign.CENTER;

    /**
     * 条码高度（1-255）默认100
     */
    public int barHeight = 100;

    /**
     * 条码宽度（2-6）默认3
     */
    public int barWidth = 3;

    /**
     * Keeps the defaults: height 100, width 3, centred.
     */
    public BarCodeBean(String content) {
        this.content = content;
    }

    /**
     * Out-of-range sizes fall back to the defaults rather than failing. For example, (content,
     * 300, 1) gives height 100 and width 3, while (content, 50, 4) keeps both values.
     */
    public BarCodeBean(String content, int barHeight, int barWidth) {
        this.content = content;
        if (barHeight < 1 || barHeight > 255) {
            barHeight = 100;
        }
        this.barHeight = barHeight;
        if (barWidth < 2 || barWidth > 6) {
            barWidth = 3;
        }
        this.barWidth = barWidth;
    }

    @Override
    public int getType() {
        return TicketPrintBean.BARCODE_BEAN;
    }
}
