/*
 * Queues OrderDisChangeWork jobs and runs them one at a time on a single background thread. Each
 * addWork overload builds a job, skips it if an equal one is already queued, and calls checkNext.
 * checkNext replaces any pending main-looper message with a new one 50 ms later, so a burst of
 * adds collapses into one dispatch. workNext takes the head of the queue and hands it to the
 * executor, and the shared listener records the running job and schedules another dispatch when it
 * ends. Because the executor has one thread, jobs handed over early still run strictly one after
 * another.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 优惠券执行顺序队列
 */
public class OrderDisManager {
    private static final String TAG = "OrderDisManager";
    private static OrderDisManager instance = new OrderDisManager();

    private OrderDisManager() {
    }

    public static OrderDisManager getInstance() {
        return instance;
    }

    private LinkedList<OrderDisChangeWork> workList = new LinkedList<>();
    OrderDisChangeWork currentWork;

    private static final int MSG_NEXT = 1;
    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_NEXT) {
                workNext();
            }
            return false;
        }
    };
    private OrderDisChangeWork.OnWorkInfoListener onWorkListener = new OrderDisChangeWork.OnWorkInfoListener() {
        @Override
        public void onWorkStart(OrderDisChangeWork work) {
            // currentWork is set and cleared only in this listener, and that is all isWorking
            // reports.
            currentWork = work;
        }

        @Override
        public void onWorkEnd(OrderDisChangeWork work) {
            currentWork = null;
            checkNext();
        }

    };
    Handler handler = new Handler(Looper.getMainLooper(), callback);
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    public void addWork(JSONObject orderJson) {
        try {
            // optString gives an empty string for a missing key, so only orders marked isMealOrder
            // 1 are queued; other orders return before checkNext.
            if (!"1".equals(orderJson.optString("isMealOrder"))) {
                return;
            }
            OrderDisChangeWork work = new OrderDisChangeWork(orderJson, onWorkListener);
            // Duplicate detection relies on OrderDisChangeWork's equals.
            if (!workList.contains(work)) {
                workList.add(work);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNext();
    }

    public void addWork(Long orderNo, String tableTalvatiaId) {
        try {
            // Null order numbers and values below 100 return without scheduling a dispatch.
            if (orderNo == null || orderNo < 100) return;
            OrderDisChangeWork work = new OrderDisChangeWork(orderNo, tableTalvatiaId, onWorkListener);
            if (!workList.contains(work)) {
                workList.add(work);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNext();
    }


    public void addWork(OrderModel orderModel) {
        addWork(orderModel, false);
    }

    public void addWork(OrderModel orderModel, boolean onlyQueryVip) {
        if (orderModel == null) return;
        try {
            OrderDisChangeWork work = new OrderDisChangeWork(orderModel, onWorkListener);
            work.setOnlyQueryVip(onlyQueryVip);
            if (!workList.contains(work)) {
                workList.add(work);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNext();
    }

    private void checkNext() {
        // Each call pushes the dispatch to 50 ms after the latest call.
        handler.removeMessages(MSG_NEXT);
        handler.sendEmptyMessageDelayed(MSG_NEXT, 50);
    }

    /**
     * Each call starts at most one job; the rest wait until that job ends or another add schedules
     * a dispatch.
     */
    public void workNext() {
        OrderDisChangeWork work = null;
        try {
            if (workList.size() > 0) {
                work = workList.getFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (work != null) {
            try {
                workList.remove(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            executorService.execute(work);
        }

    }

    public boolean isWorking() {
        return currentWork != null;
    }
}
