/*
 * Runnable that prints stored tickets not yet printed: it deletes invalid ticket records, loads
 * the rest from SqliteProductManager, converts each DBTicketModel to a NetTicketBean and sends
 * them all to SSDeviceManager.printNetTickets in one batch.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单补打任务
 */
class PrintMakeupTask implements Runnable {
    final PrintMakeupManager printMakeupManager;

    PrintMakeupTask(PrintMakeupManager printMakeupManager) {
        this.printMakeupManager = printMakeupManager;
    }

    @Override
    public void run() {
        //删除无效的挂单记录
        SqliteProductManager.getInstance().deleteDBTicketWithInvalid();
        List<DBTicketModel> netTicketList = SqliteProductManager.getInstance().findDBTicketList();
        // A null list counts as empty, and nothing is sent to the printer when there are no
        // tickets.
        int size = netTicketList != null ? netTicketList.size() : 0;
        Logger.d("查询未打印的票据张数为" + size);
        if (size > 0) {
            List<NetTicketBean> nets = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                DBTicketModel dbTicketModel = netTicketList.get(i);
                NetTicketBean ticketBean = NetTicketBean.getTicketPrintBean(dbTicketModel);
                nets.add(ticketBean);
            }
            SSDeviceManager.getInstance().printNetTickets(nets);
        }
        // Whether or not anything was printed, the task ends by clearing doTask and asking the
        // manager for the next 30-second tick.
        printMakeupManager.doTask = false;
        printMakeupManager.sendWaitMsg();
    }
}
