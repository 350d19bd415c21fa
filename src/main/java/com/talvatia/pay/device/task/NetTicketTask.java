/*
 * Distributes network ticket jobs to printers without using the base executor. startTask pops each
 * queued NetTicketBean in turn. It either fans the bean out to one printer per distinct host or,
 * when printId is set, sends it to the printer registered under that id; the per-host printer
 * chosen by reloadHostList does the actual printing. setNetworkTicketPrintMaps must run first: it
 * fills actions, registers this task as each printer's callback and rebuilds the host map. Printer
 * callbacks are relayed to the listener through notifyMsg.
 */
package com.talvatia.pay.device.task;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class NetTicketTask extends BaseTask<NetTicketBean, NetworkTicketPrint> implements OnActionCallback {

    public final static String TAG = "NetTicketTask";

    public NetTicketTask() {
        super();
    }

    /**
     * @param size 同时并发执行数量
     */
    public NetTicketTask(int size) {
        // size only sizes the base thread pool; the startTask override here does not submit to it.
        super(size);
    }

    /**
     * 判断是否可以打印
     */
    @Override
    public boolean canDoTask(boolean isCallBack) {
        // Code 2 means no map was set or it held only nulls. Code 3 means printers exist but none
        // reports it can print.
        if (actions.isEmpty()) {
            if (isCallBack) {
                XLog.i(" 打印机  ： 网络打印机未初始化");
                notifyMsg(2, I18nUtils.getString(R.string.wang_luo_da_yin_ji_wei_chu_shi_hua));
            }
            return false;
        }
        if (!isCanTask()) {
            if (isCallBack) {
                notifyMsg(3, I18nUtils.getString(R.string.wang_luo_da_yin_ji_lian_jie_yi_chang_dzan_shi_wu_fa_da_yin));
            }
            return false;
        }
        return true;
    }

    @Override
    protected void doTask(NetTicketBean netTicketBean) throws DeviceException {
    }


    @Override
    public boolean isCanTask() {
        return super.isCanTask();
    }

    @Override
    protected void startTask() {
        // Unlike the base version, this runs synchronously on the calling thread and recurses once
        // per bean, so one call drains the whole queue.
        if (beanList.isEmpty()) {
            XLog.i("  startTask  1111  " + beanList.isEmpty());
            return;
        }
        NetTicketBean ticketBean = null;
        try {
            // The bean is removed before the availability check. A bean that cannot be printed is
            // therefore dropped after the listener is told, rather than kept for later.
            ticketBean = beanList.get(0);
            beanList.remove(0);
        } catch (Exception e) {
        }
        if (ticketBean == null) {
            XLog.i("NetTicketTask  ticketBean == null  ");
            return;
        }
        if (!canDoTask(true)) {
            // Recursing here moves on to the next bean. While no printer is usable, each remaining
            // bean hits the same check and notification.
            startTask();
            XLog.i("  startTask   3333 startTask  ");
            return;
        }
        if (ticketBean.printId == null) {
            HashSet<String> printedHosts = new HashSet<>();
            for (NetworkTicketPrint action : actions) {
                // A usable printer is skipped if its host was already seen, so each host prints
                // once. Null or unavailable entries are not skipped; they reach doPrints, which
                // reports them as code 3. Example: printers A and B on host X, both usable: A goes
                // to doPrints and B is skipped.
                if (action != null && action.isCanTask() && !printedHosts.add(action.getHost())) continue;
                doPrints(action, ticketBean);
            }
        } else {
            if (networkTicketPrintMaps != null) {
                // An unknown printId yields null, which doPrints reports as unavailable under the
                // generic network name.
                doPrints(networkTicketPrintMaps.get(ticketBean.printId), ticketBean);
            }

        }
        startTask();
    }

    private void doPrints(final NetworkTicketPrint action, final NetTicketBean ticketBean) {
        Log.i(TAG, "发起网络打印操作");
        // Builds a code 3 message naming the printer and its host. It falls back to the generic
        // network name when there is no printer, and to the empty-text resource when the host is
        // blank.
        if (action == null || !action.isCanTask()) {
            String name = null;
            String host = null;
            if (action != null) {
                name = action.getName();
                host = action.getHost();
            } else {
                name = I18nUtils.getString(R.string.wang_luo);
            }
            String s = TextUtils.isEmpty(host) ? I18nUtils.getString(R.string.empty) : host;
            String msg = name + I18nUtils.getString(R.string.da_yin_ji_de_ipbu_ke_yong) +"（"+I18nUtils.getString(R.string.dang_qian_ipb)+s+"）";
            XLog.i(TAG + msg);
            notifyMsg(3,msg);
        } else {
            // Printing goes through the printer recorded for this host at the last reloadHostList,
            // not necessarily action itself. A host absent from that map is skipped without any
            // notice.
            NetworkTicketPrint ticketPrint = hostTicketPrintMaps.get(action.getHost());
            if (ticketPrint != null) {
                Iterator<TicketPrintBean> iterator = ticketBean.beans.values().iterator();
                while (iterator.hasNext()) {
                    TicketPrintBean tb = iterator.next();
                    // Each inner bean inherits the job's printId, which stays null for a job sent
                    // to every host.
                    tb.printId = ticketBean.printId;
                }
                ticketPrint.startTask(ticketBean.beans.values());
            }
        }
    }


    LinkedHashMap<String, NetworkTicketPrint> networkTicketPrintMaps; // 网络打印机

    /**
     * 设置可用的actions
     */
    public void setNetworkTicketPrintMaps(LinkedHashMap<String, NetworkTicketPrint> actions) {
        this.networkTicketPrintMaps = actions;
        refreshUseAction();
    }

    /**
     * 刷新使用的打印机
     */
    public void refreshUseAction() {
        // Rebuilds actions in map order, skipping nulls, so canDoTask and isCanTask see only
        // registered printers.
        this.actions.clear();
        if (networkTicketPrintMaps != null) {
            for (NetworkTicketPrint action : networkTicketPrintMaps.values()) {
                if (action == null) continue;
                actions.add(action);
                action.setActionCallback(this);
            }
        }
        reloadHostList();
    }

    // ip管理打印机列表
    LinkedHashMap<String, NetworkTicketPrint> hostTicketPrintMaps = new LinkedHashMap<>(10);

    /**
     * 同IP多设备配对时，取用第一个可用的打印机
     */
    public void reloadHostList() {
        // Keeps the first printer per host that is usable at reload time. Later availability
        // changes are not reflected until this runs again.
        hostTicketPrintMaps.clear();
        if (networkTicketPrintMaps != null) {
            for (NetworkTicketPrint action : networkTicketPrintMaps.values()) {
                if (action == null) continue;
                if (action.isCanTask() && !hostTicketPrintMaps.containsKey(action.getHost())) {
                    hostTicketPrintMaps.put(action.getHost(), action);
                }
            }
        }
    }

    @Override
    public void onOpenResult(boolean isOpen, String msg) {
        // Open success maps to code 0 and failure to 1.
        notifyMsg(isOpen ? 0 : 1, msg);
    }


    @Override
    public void onActionResult(int errorCode, String msg) {
        notifyMsg(errorCode, msg);
    }

    @Override
    public void onActionNopaper(boolean b, TicketPrintBean ticketPrintBean) {

    }
}
