/*
 * One multi-column receipt line: parallel arrays of texts, alignments and width weights, plus a
 * text size and a bold flag.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * description: 分栏的一行，widths 为各列权重
 */
public class ColumnLineBean extends AbstractLineBean {

    /**
     * Read by index together with aligns and widths, one entry per column.
     */
    public String[] texts;

    public TicketAlign[] aligns;

    public int[] widths;

    public boolean textEmphasized;

    /**
     * true 按权重分列；false 为左右两列，右列放在最后一行行尾
     */
    public boolean isByWidthsPrintLine = true;

    /**
     * Leaves all three arrays null, so getAligns throws until aligns is assigned.
     */
    public ColumnLineBean() {
    }

    public ColumnLineBean(String[] texts, TicketAlign[] aligns, int[] widths) {
        this(TicketTextSize.FONT_SIZE_NORMAL, texts, aligns, widths, false);
    }

    public ColumnLineBean(TicketTextSize textSize, String[] texts, TicketAlign[] aligns, int[] widths) {
        this(textSize, texts, aligns, widths, false);
    }

    public ColumnLineBean(TicketTextSize textSize, String[] texts, TicketAlign[] aligns, int[] widths, boolean textEmphasized) {
        this.textSize = textSize;
        this.texts = texts;
        this.aligns = aligns;
        this.widths = widths;
        this.textEmphasized = textEmphasized;
    }

    /**
     * 左右两列，不按权重
     */
    public ColumnLineBean(TicketTextSize textSize, String left, String right, boolean textEmphasized) {
        // Two columns with equal weights, then flagged to use the left and right layout instead of
        // the weights.
        this(textSize, new String[]{left, right}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{1, 1}, textEmphasized);
        this.isByWidthsPrintLine = false;
    }

    /**
     * 各列对齐方式的数值
     */
    public int[] getAligns() {
        // Maps each TicketAlign to its numeric value in column order, so the result has one entry
        // per column.
        int[] vals = new int[aligns.length];
        for (int i = 0; i < aligns.length; i++) {
            vals[i] = aligns[i].getVal();
        }
        return vals;
    }

    @Override
    public int getType() {
        return TicketPrintBean.COLUMN_LINE_BEAN;
    }
}
