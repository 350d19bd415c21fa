/*
 * Single unsplit receipt line with its alignment, text size and bold flag.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * description: 不分栏的一行文本
 */
public class SimpleLineBean extends AbstractLineBean {

    public String text;

    public TicketAlign align = TicketAlign.LEFT;

    /**
     * 文字加粗
     */
    public boolean textEmphasized;

    /**
     * The shorter constructors default to normal size and no bold, all delegating to the
     * four-argument one.
     */
    public SimpleLineBean(TicketAlign align, String text) {
        this(TicketTextSize.FONT_SIZE_NORMAL, align, text, false);
    }

    public SimpleLineBean(TicketAlign align, String text, boolean textEmphasized) {
        this(TicketTextSize.FONT_SIZE_NORMAL, align, text, textEmphasized);
    }

    public SimpleLineBean(TicketTextSize textSize, TicketAlign align, String text) {
        this(textSize, align, text, false);
    }

    /**
     * The align argument replaces the LEFT default, so passing null leaves align null.
     */
    public SimpleLineBean(TicketTextSize textSize, TicketAlign align, String text, boolean textEmphasized) {
        this.textSize = textSize;
        this.align = align;
        this.text = text;
        this.textEmphasized = textEmphasized;
    }

    @Override
    public int getType() {
        return TicketPrintBean.SIMPLE_LINE_BEAN;
    }
}
