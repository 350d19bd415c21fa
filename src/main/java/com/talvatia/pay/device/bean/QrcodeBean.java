/*
 * Receipt line carrying a QR content string, centered unless align is changed.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * description: 二维码
 */
public class QrcodeBean extends AbstractLineBean {

    public String qrcoddeStr;

    public TicketAlign align = TicketAlign.CENTER;

    @Override
    public int getType() {
        return TicketPrintBean.QRCODE_BEAN;
    }
}
