/*
 * Callbacks for one device action: whether opening succeeded, an action's result with an error
 * code, and an out-of-paper notice carrying the ticket.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.bean.TicketPrintBean;

public interface OnActionCallback {

    void onOpenResult(boolean isOpen, String msg);

    void onActionResult(int errorCode, String msg);

    void onActionNopaper(boolean isOk, TicketPrintBean bean);
}
