package com.talvatia.pay.device.cardpay;

/**
 * 蓝牙打印用的固定 ESC/POS 指令
 */
public class EscCommand {

    /** ESC @ 初始化 **/
    public static final byte[] reset = {0x1B, 0x40};

    /** ESC SP 0 字符右间距 0 点 **/
    public static final byte[] CharSpace_0Dots = {0x1B, 0x20, 0x00};

    /** ESC a n 对齐 **/
    public static final byte[] alignment_left00 = {0x1B, 0x61, 0x00};
    public static final byte[] alignment_center01 = {0x1B, 0x61, 0x01};
    public static final byte[] alignment_right02 = {0x1B, 0x61, 0x02};

    /** ESC E n 加粗 **/
    public static final byte[] setBoldTrue = {0x1B, 0x45, 0x01};
    public static final byte[] setBoldfalse = {0x1B, 0x45, 0x00};

    /** GS ! n：正常字体，倍宽倍高 **/
    public static final byte[] fontStyleFrontD = {0x1D, 0x21, 0x00};
    public static final byte[] fontStyleFrontH = {0x1D, 0x21, 0x11};

    /** GS h 100 条码高度 **/
    public static final byte[] setBarheight = {0x1D, 0x68, 100};

    /** ESC d 3 走纸 3 行 **/
    public static final byte[] feedPaper_27_100_03 = {27, 100, 3};

    /** GS V 0 切纸 **/
    public static final byte[] cutPaper_1D_56_00 = {0x1D, 0x56, 0x00};
}
