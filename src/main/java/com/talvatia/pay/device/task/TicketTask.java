/*
 * Prints tickets on printers keyed by connection type, reusing the base queue and executor.
 * execute may also hand a bean with no device type to the network printer through SSDeviceManager
 * before queuing it locally, so such a bean is printed on both paths. doTask then sends the bean
 * to every local printer, or only to the one matching its deviceType. setActions must be called
 * before printing so that both actions and the type lookup table are filled. Out-of-paper
 * callbacks reach the listener on the UI thread.
 */
package com.talvatia.pay.device.task;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * description:    小票打印
 */
public class TicketTask extends BaseTask<TicketPrintBean, AbstractTicketAction> implements OnActionCallback {

    /**
     * Lookup by connection type for beans that name a device; actions holds the same printers as a
     * list.
     */
    LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions;


    /**
     * 小票打印初始化
     */
    public TicketTask() {
        super();
    }

    /**
     * 小票打印初始化
     *
     * @param size 同时并发执行数量
     */
    public TicketTask(int size) {
        super(size);
    }

    @Override
    public void execute(TicketPrintBean bean) {
        // Locks the same monitor as the synchronized base execute, which re-enters it. The network
        // hand-off and the enqueue therefore happen as one step relative to other execute calls.
        synchronized (this) {
            Log.d(TicketTask.class.getSimpleName(), "execute:");
            boolean isNetWork = false;
            XLog.i("   调用网络打印机去打印  开始   ");
            // Only beans without a device type go to the network, and only when a network printer
            // exists and reports it can print.
            if (bean.deviceType == null && SSDeviceManager.getInstance().getNetworkTicketPrint() != null && SSDeviceManager.getInstance().getNetworkTicketPrint().isCanTask()) {
                SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(bean));
                isNetWork = true;
            }
            XLog.i("   调用网络打印机去打印   isNetWork ： " + isNetWork);
            if (isNetWork && !isCanTask()) {
                Log.d(TicketTask.class.getSimpleName(), "isCanTask:" + isCanTask());
                Log.d(TicketTask.class.getSimpleName(), "isNetWork:" + isNetWork);
            }
            // The bean is queued locally whether or not it was also sent to the network.
            super.execute(bean);
        }
    }


    @Override
    public boolean canDoTask(boolean isCallBack) {
        Log.d(TicketTask.class.getSimpleName(), "canDoTask:isempty " + actions.isEmpty());
        // Code 1 is reported only when no printer was set. Unavailable printers are just logged
        // and the task still runs, so each printer's doPrints receives the bean anyway.
        if (actions.isEmpty()) {
            if (isCallBack) {
                notifyMsg(1, I18nUtils.getString(R.string.xiao_piao_nei_zhi_gusbda_yin_ji_wei_chu_shi_hua));
            }
            return false;
        }
        if (!isCanTask()) {
            XLog.i("isCanTask: false");
        }
        return true;
    }

    /**
     * 执行真正的小票打印
     */
    @Override
    protected void doTask(TicketPrintBean bean) throws DeviceException {
        Log.d(TicketTask.class.getSimpleName(), "doTask:");
        // Wraps the single bean in a fixed-size one-element list for doPrints.
        List<TicketPrintBean> bs = Arrays.asList(bean);
        XLog.d("发起小票（内置/USB）打印操作");
        // 未设置打印机,默认发送所有打印机
        if (bean.deviceType == null) {
            XLog.d("    bean.deviceType  == null  " + actions);
            // With no device type, every non-null printer prints the same bean. A type with no
            // registered printer prints nothing and sends no notice.
            for (AbstractTicketAction action : actions) {
                if (action != null) {
                    action.doPrints(bs);
                }
            }
        } else {
            XLog.d("发起小票（内置/USB）打印操作action not null");
            AbstractTicketAction action = ticketActions.get(bean.deviceType);
            if (action != null) {
                action.doPrints(bs);
            }
        }
    }


    /**
     * 设置可用的actions
     */
    public void setActions(LinkedHashMap<DeviceConnectType, AbstractTicketAction> actions) {
        this.ticketActions = actions;
        refreshUseAction();
    }


    /**
     * 刷新使用的打印机
     */
    public void refreshUseAction() {

        this.actions.clear();
        // Copies every value, nulls included, which is why doTask and openCashBox check each
        // action for null.
        for (AbstractTicketAction action : ticketActions.values()) {
            actions.add(action);
        }
    }

    /**
     * 打开钱箱
     */
    public void openCashBox() {
        for (AbstractTicketAction action : actions) {
            // Only IN_DEVICE printers open the cash drawer; other connection types are ignored.
            if (action != null && action.getDeviceConnectType() == DeviceConnectType.IN_DEVICE) {
                action.openCashBox();
            }
        }
    }

    /**
     * 在主线程通知监听结果
     *
     * @param isSuc
     * @param msg
     */
    protected void notifyMsg(final boolean isSuc, final String msg) {
        if (onPrintListener != null) {
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    // true maps to 0 and false to 6, the same failure code the base class uses for
                    // runtime errors.
                    onPrintListener.onPrintResult(isSuc ? 0 : 6, msg);
                }
            });
        }
    }

    /**
     * 小票缺纸回调
     */
    @Override
    public void onActionNopaper(final boolean isOk, final TicketPrintBean printBean) {
        // Passes the bean itself to the listener's boolean overload rather than a code and text.
        notifyMsg(isOk, printBean);
    }

    @Override
    public void onActionResult(int errorCode, String msg) {

    }

    /**
     * 在主线程通知监听结果
     */
    protected void notifyMsg(final boolean isOk, final TicketPrintBean printBean) {
        if (onPrintListener != null) {
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    onPrintListener.onPrintResult(isOk, printBean);
                }
            });
        }
    }

    @Override
    public void onOpenResult(boolean isOpen, String msg) {

    }
}
