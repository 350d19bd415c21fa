/*
 * Describes the column layout of a printed ticket: all column keys, the keys shown, per-column
 * weights and alignments, and text size.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import java.util.List;

/**
 * 打印列：allKeys 为全部列，keys 为模板中显示的列
 */
public class PrintColumnModel {
    public List<String> allKeys;
    public List<String> keys;
    public int[] weights;
    public TicketAlign[] aligns;
    public TicketTextSize textSize;
}
