/*
 * Receipt line holding a bitmap, centered by default; its type is IMAGE_BEAN.
 */
package com.talvatia.pay.device.bean;

import android.graphics.Bitmap;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * description: 图片
 */
public class TicketImageBean extends AbstractLineBean {

    public Bitmap image;

    public TicketAlign align = TicketAlign.CENTER;

    @Override
    public int getType() {
        return TicketPrintBean.IMAGE_BEAN;
    }
}
