/*
 * Holds one print template as a map of PrintField entries keyed by field id, and turns server
 * template data into per-field visibility, text, size and alignment. A subclass fills fieldMap in
 * reset(), which the constructor calls, and reports its code through getType(). loadTemplate()
 * first hides every field and then shows only those the server lists, so isShow(), getTextSize()
 * and isHorizontalArrange() reflect the most recent load.
 */
package com.talvatia.pay.saas.template;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseTemplate {

    /**
     * Keyed by PrintField.fieldId; it stays null until a subclass's reset() creates it, and
     * addField() ignores calls while it is null.
     */
    protected Map<String, PrintField> fieldMap;

    public BaseTemplate() {
        reset();
    }

    /**
     * 改变所有小票的显示操作
     */
    protected void changeAll(boolean isShow) {
        for (PrintField printField : fieldMap.values()) {
            printField.show = isShow;
        }
    }

    protected abstract void reset();

    public abstract String getType();


    public Map<String, PrintField> getFields() {
        return fieldMap;
    }

    protected void addField(PrintField printField) {
        // A second field with the same id replaces the first, because the map is keyed by id.
        if (fieldMap != null && printField != null) {
            fieldMap.put(printField.fieldId, printField);
        }
    }


    public boolean isHorizontalArrange(String fieldId) {
        PrintField field = getField(fieldId);
        return field != null && "01".equals(field.arrangeType);
    }

    /**
     * 装载模板到每个字段里面
     * @param template 请求字段详情的返回
     */
    public void loadTemplate(JSONObject template) {
        // Hiding everything first means a field missing from invoiceDetailList stays hidden after
        // this load.
        changeAll(false);
        // optJSONArray returns null when the key is absent, and length() then throws;
        // PrintTemplateManager.loadTemplate catches that.
        JSONArray invoiceDetailList = template.optJSONArray("invoiceDetailList");
        for (int i = 0; i < invoiceDetailList.length(); i++) {
            JSONObject detailObject = invoiceDetailList.optJSONObject(i);
            String fieldId = detailObject.optString("fieldId");
            PrintField printField = fieldMap.get(fieldId);
            // Ids the server sends that this template never registered are skipped.
            if (printField != null) {
                printField.show = true;
                printField.textSize = detailObject.optString("fieldSize");
                printField.text = detailObject.optString("remark");
                String alignmentMode = detailObject.optString("alignmentMode");

                // Code 01 is left and 03 is right; anything else, including an empty or missing
                // value, centers the field.
                if ("01".equals(alignmentMode)) {
                    printField.align = TicketAlign.LEFT;
                } else if ("03".equals(alignmentMode)) {
                    printField.align = TicketAlign.RIGHT;
                } else {
                    printField.align = TicketAlign.CENTER;
                }
            }
        }
    }


    public PrintField getField(String fieldId) {
        return fieldMap.get(fieldId);
    }

    public boolean isShow(String fieldId) {
        PrintField field = getField(fieldId);
        return field != null && field.show;
    }

    public TicketTextSize getTextSize(String fieldId) {
        return getTextSize(getField(fieldId));
    }

    public TicketTextSize getTextSize(PrintField field) {
        if (field != null && field.show) {
            TicketTextSize size = TicketTextSize.FONT_SIZE_NORMAL;
            //走小票打印的规则
            if (!"01".equals(getType())) {
                switch (field.textSize) {
                    case "02":
                        size = TicketTextSize.FONT_SIZE_BIG;
                        break;
                    case "03":
                        size = TicketTextSize.FONT_SIZE_MAX_BIG;
                        break;
                    case "04":
                        size = TicketTextSize.FONT_SIZE_WIDTH_X1;
                        break;
                    case "05":
                        size = TicketTextSize.FONT_SIZE_HEIGHT_X1;
                        break;

                }
            } else {
                // A label only has normal or big text: any code other than 01, such as 03, gives
                // FONT_SIZE_BIG.
                if (!"01".equals(field.textSize)) {
                    size = TicketTextSize.FONT_SIZE_BIG;
                }
            }
            return size;
        }
        // Unknown and hidden fields both report HIDE, so callers can also use this as a visibility
        // check.
        return TicketTextSize.HIDE;
    }
}
