/*
 * Defines the order ticket template, type 07, by registering the field ids that server template
 * data may switch on: header and table details, goods lines, amounts, shop contact, delivery
 * details, QR codes and member data, ending with a closing remark. BaseTemplate's constructor
 * calls reset() once to build the map. Any later reset() keeps the same PrintField objects and
 * marks every one shown again.
 */
package com.talvatia.pay.saas.template;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

public class TemplateTicketOrder extends com.talvatia.pay.saas.template.BaseTemplate {

    @Override
    protected void reset() {
        if (fieldMap == null) {
            fieldMap = new HashMap<>(40);
            // Each id must equal the fieldId string the server sends in invoiceDetailList,
            // otherwise BaseTemplate.loadTemplate() cannot find the field and skips it.
            addField(new com.talvatia.pay.saas.template.PrintField("mchntLogo"));
            addField(new com.talvatia.pay.saas.template.PrintField("topRemark"));
            addField(new com.talvatia.pay.saas.template.PrintField("shopName"));
            addField(new com.talvatia.pay.saas.template.PrintField("invoiceName"));
            addField(new com.talvatia.pay.saas.template.PrintField("channelType"));
            addField(new com.talvatia.pay.saas.template.PrintField("tableName"));
            addField(new com.talvatia.pay.saas.template.PrintField("mealCode"));
            addField(new com.talvatia.pay.saas.template.PrintField("orderNo"));
            addField(new com.talvatia.pay.saas.template.PrintField("guestsCount"));
            addField(new com.talvatia.pay.saas.template.PrintField("payType"));
            addField(new com.talvatia.pay.saas.template.PrintField("goodsTotalNumber"));
            addField(new com.talvatia.pay.saas.template.PrintField("crtTm"));
            addField(new com.talvatia.pay.saas.template.PrintField("settleTime"));
            addField(new com.talvatia.pay.saas.template.PrintField("printTime"));
            addField(new com.talvatia.pay.saas.template.PrintField("dinnerTime"));


            addField(new com.talvatia.pay.saas.template.PrintField("userMemo"));
            addField(new com.talvatia.pay.saas.template.PrintField("goodsName"));
            addField(new com.talvatia.pay.saas.template.PrintField("goodsNumber"));
            addField(new com.talvatia.pay.saas.template.PrintField("goodsUnitPrice"));
            addField(new com.talvatia.pay.saas.template.PrintField("dishUserMemo"));
            addField(new com.talvatia.pay.saas.template.PrintField("goodsAmt"));


            addField(new com.talvatia.pay.saas.template.PrintField("orderRealAmt"));
            addField(new com.talvatia.pay.saas.template.PrintField("cashRealAmt"));

            addField(new com.talvatia.pay.saas.template.PrintField("shopAddr"));
            addField(new com.talvatia.pay.saas.template.PrintField("shopPhone"));

            //外卖相关
            addField(new com.talvatia.pay.saas.template.PrintField("address"));
            addField(new com.talvatia.pay.saas.template.PrintField("consigneePhone"));
            addField(new com.talvatia.pay.saas.template.PrintField("consigneeName"));
            addField(new com.talvatia.pay.saas.template.PrintField("expectDeliverTime"));




            //二维码
            addField(new com.talvatia.pay.saas.template.PrintField("payQRCode"));
            addField(new com.talvatia.pay.saas.template.PrintField("mchntQRCode"));
            addField(new com.talvatia.pay.saas.template.PrintField("otherOrderNO"));
            addField(new com.talvatia.pay.saas.template.PrintField("orderAmt"));

            addField(new com.talvatia.pay.saas.template.PrintField("isShowGroupName"));
            addField(new com.talvatia.pay.saas.template.PrintField("billQRCode"));


            addField(new com.talvatia.pay.saas.template.PrintField("goodsDisPercentage", false));

            addField(new com.talvatia.pay.saas.template.PrintField("orderPhone", false));
            addField(new com.talvatia.pay.saas.template.PrintField("isMergeSameGoods"));
            addField(new com.talvatia.pay.saas.template.PrintField("memberName", false));
            addField(new com.talvatia.pay.saas.template.PrintField("cashierId"));
            addField(new com.talvatia.pay.saas.template.PrintField("orderBarCode", false));
            addField(new com.talvatia.pay.saas.template.PrintField("memberPhone", false));
            addField(new com.talvatia.pay.saas.template.PrintField("integralQrCode", false));

            // The remark starts as the localized closing greeting; loadTemplate() overwrites it
            // with the server's remark value, which becomes an empty string when that key is
            // absent.
            com.talvatia.pay.saas.template.PrintField remarkField = new com.talvatia.pay.saas.template.PrintField("remark");
            remarkField.text = I18nUtils.getString(R.string.order_print_end_welcome);
            addField(remarkField);

        } else {
            // Sets show on every field, whatever the last server load hid.
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        // PrintTemplateManager stores this template under this code and matches invoiceType
        // against it; because the code is not 01, getTextSize() applies the ticket size rules.
        return TemplateType.TICKET_ORDER;
    }
}
