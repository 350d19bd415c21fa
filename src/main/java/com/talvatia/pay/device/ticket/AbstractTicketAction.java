/*
 * Base for ticket printers: subclasses implement workPrint to send one ticket, doPrint decides how
 * many times to call it, and doPrints walks a collection in order. Configuration and the
 * OnActionCallback are stored here, and the notify helpers forward to the callback only when one
 * is set, so subclasses can report without null checks. An exception from workPrint stops doPrint
 * and doPrints at that ticket, and later tickets are not sent.
 */
package com.talvatia.pay.device.ticket;

import android.content.Context;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;

import java.util.Collection;

/**
 * 小票打印机：workPrint 把一张小票送到打印机，doPrint/doPrints 是任务队列的入口，
 * 结果通过 OnActionCallback 通知
 */
public abstract class AbstractTicketAction implements BaseAction<TicketPrintConfig, OnActionCallback> {

    /**
     * Null when the no-argument constructor is used.
     */
    protected Context context;

    /**
     * true 时按 ESC/POS 字节打印，份数已包含在字节中
     */
    protected boolean useESC = true;

    protected TicketPrintConfig config;

    private OnActionCallback callback;

    public AbstractTicketAction() {
    }

    public AbstractTicketAction(Context context) {
        this.context = context;
    }

    /**
     * 打印一张小票
     */
    public abstract void workPrint(TicketPrintBean bean) throws DeviceException;

    /**
     * ESC 字节已含份数，只送一次；逐行打印时每份各送一次
     */
    public void doPrint(TicketPrintBean bean) throws DeviceException {
        // Example: printCount 3 sends once when useESC is true and three times when it is false.
        // In line mode a count of zero or less sends nothing.
        int count = useESC ? 1 : bean.getPrintCount();
        for (int i = 0; i < count; i++) {
            workPrint(bean);
        }
    }

    public void doPrints(Collection<TicketPrintBean> beans) throws DeviceException {
        for (TicketPrintBean bean : beans) {
            doPrint(bean);
        }
    }

    /**
     * 无钱箱的打印机不处理
     */
    public void openCashBox() {
    }

    @Override
    public void setConfig(TicketPrintConfig config) {
        this.config = config;
    }

    @Override
    public TicketPrintConfig getConfig() {
        return config;
    }

    @Override
    public void setActionCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    protected void notifyOpen(boolean isOpen, String msg) {
        if (callback != null) {
            callback.onOpenResult(isOpen, msg);
        }
    }

    protected void notifyAction(int code, String msg) {
        if (callback != null) {
            callback.onActionResult(code, msg);
        }
    }

    protected void notifyNopaper(boolean isOk, TicketPrintBean bean) {
        if (callback != null) {
            callback.onActionNopaper(isOk, bean);
        }
    }
}
