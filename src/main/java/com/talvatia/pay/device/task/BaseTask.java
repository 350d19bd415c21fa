/*
 * Runs queued work items off the caller's thread. execute appends beans to a shared Vector and
 * calls startTask, which checks canDoTask(true), takes the head bean and submits it to the
 * executor. The submitted runnable calls the subclass's doTask, reports the outcome through
 * notifyMsg on the UI thread, and then calls startTask again so the queue keeps draining.
 * Subclasses supply canDoTask and doTask and fill actions, the printer handles whose availability
 * isCanTask polls.
 */
package com.talvatia.pay.device.task;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * description:  任务队列
 */
public abstract class BaseTask<Bean, Action extends BaseAction> {

    protected OnPrintListener onPrintListener;
    /**
     * FIFO queue of pending beans. Vector's per-call locking matters here because startTask runs
     * both under the execute lock and on executor threads without it.
     */
    Vector<Bean> beanList = new Vector<Bean>();
    protected List<Action> actions = new Vector<Action>(3);
    protected ExecutorService threadExecutor;

    public BaseTask() {
        // One worker keeps tasks strictly sequential, so beans run in the order they were taken
        // from beanList.
        threadExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * 创建同一时间可以同时打印的任务数量
     *
     * @param maxTaskCount 线程数，不大于0时不创建线程池
     */
    public BaseTask(int maxTaskCount) {
        // 创建最大线程数
        if (maxTaskCount > 0) {
            // For a maxTaskCount of 0 or less no executor is created and threadExecutor stays
            // null.
            threadExecutor = Executors.newFixedThreadPool(maxTaskCount);
        }
    }

    /**
     * 加入打印任务
     */
    public synchronized void execute(Bean bean) {
        beanList.add(bean);
        startTask();
    }

    /**
     * 批量加入打印任务
     */
    public synchronized void execute(Collection<Bean> beans) {
        beanList.addAll(beans);
        startTask();
    }

    /**
     * 判断是否能做打印
     */
    public boolean canDoTask() {
        // Checks availability without sending a failure notice to the listener.
        return canDoTask(false);
    }

    /**
     * 判断是否能做打印
     *
     * @param isCallBack 不能打印时是否回调通知
     */
    public abstract boolean canDoTask(boolean isCallBack);

    protected void startTask() {
        if (beanList.isEmpty()) return;
        // Nothing is dequeued when printing is not possible. canDoTask(true) has already notified
        // the listener, and the bean stays queued for the next execute or finished task.
        if (!canDoTask(true)) return;
        Bean bean = null;
        try {
            // remove(0) can throw if another thread emptied the queue after the isEmpty check.
            // That case is logged and the call ends with bean still null.
            bean = beanList.remove(0);
        } catch (Exception e) {
            XLog.i(" startTask  4444 ： Exception  " + e.getMessage());
        }
        if (bean == null) {
            XLog.i(" startTask  3333 ");
            return;
        }
        XLog.i(" threadExecutor  ： ");
        // Copied to a final local so the anonymous Runnable can capture it.
        final Bean taskBean = bean;
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doTask(taskBean);
                    XLog.i(" threadExecutor  ：成功  ");
                    // Code 0 means success, while a DeviceException supplies its own code and
                    // message.
                    notifyMsg(0, I18nUtils.getString(R.string.success));
                } catch (DeviceException e) {
                    e.printStackTrace();
                    XLog.i(" startTask DeviceException  " + e.getMessage());
                    notifyMsg(e.getErrorCode(), e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    XLog.i(" startTask RuntimeException  " + e.getMessage());
                    notifyMsg(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
                }
                // Each finished task starts the next, so one bean is dequeued per completed task.
                // A runtime exception is logged and reported as code 6, and the chain continues with
                // the next bean.
                startTask();
            }
        });
    }

    /**
     * 执行真正业务逻辑
     */
    protected abstract void doTask(Bean bean) throws DeviceException;

    public void setOnPrintListener(OnPrintListener listener) {
        this.onPrintListener = listener;
    }

    /**
     * 在主线程通知监听结果
     *
     * @param errorCode
     * @param info
     */
    protected void notifyMsg(final int errorCode, final String info) {
        if (onPrintListener != null) {
            // The listener is invoked through SSDeviceManager.runUI, so results produced on worker
            // threads reach it on the UI thread.
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    onPrintListener.onPrintResult(errorCode, info);
                }
            });
        }
    }

    public void clearTasks() {
        // Drops only beans still waiting; tasks already handed to the executor keep running.
        beanList.clear();
    }

    public List<Action> getActions() {
        return actions;
    }


    /**
     * 判断是否有可用的打印机
     */
    public boolean isCanTask() {
        // True as soon as one non-null action reports it can work; an empty list gives false.
        if (!actions.isEmpty()) {
            for (Action action : actions) {
                if (action != null && action.isCanTask()) {
                    return true;
                }
            }
        }
        return false;
    }
}
