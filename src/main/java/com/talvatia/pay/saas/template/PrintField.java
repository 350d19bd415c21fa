package com.talvatia.pay.saas.template;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * One field of a print template: shown or not, its text (remarks), size code ("01" normal …
 * "05"), alignment and arrangement ("01": side by side).
 */
public class PrintField {
    public String fieldId;
    public boolean show;
    public String text;
    public String textSize = "01";
    public TicketAlign align = TicketAlign.CENTER;
    public String arrangeType;

    public PrintField(String fieldId) {
        this(fieldId, true);
    }

    public PrintField(String fieldId, boolean show) {
        this.fieldId = fieldId;
        this.show = show;
    }
}
