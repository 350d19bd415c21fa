/*
 * Print result listener with two overloads: one reports a numeric result code, the other a success
 * flag with the affected ticket.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.bean.TicketPrintBean;

public interface OnPrintListener {

    /**
     * @param code 0 成功，其他为失败码
     */
    void onPrintResult(int code, String msg);

    /**
     * 缺纸等需要重打的小票
     */
    void onPrintResult(boolean success, TicketPrintBean bean);
}
