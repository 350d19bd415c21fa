/*
 * Lazily created singleton that owns a background looper thread named printMakeup and a
 * single-thread executor, and schedules a delayed MSG_QUERY_MAKEUP_LIST message on that looper as
 * a polling tick. sendWaitMsg arms the tick 30 seconds ahead unless one is already pending, and
 * setEnableSync arms or cancels it when the flag changes. PrintMakeupTask clears doTask and calls
 * sendWaitMsg when it finishes, so each finished task arms the next tick.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//补打未打印的小票
public class PrintMakeupManager {
    private static final String TAG = "PrintMakeupManager";

    // 是否需要同步挂单数据
    private boolean enableSync;
    private static final int MSG_QUERY_MAKEUP_LIST = 1;


    /**
     * 30,000 ms between a sendWaitMsg call and the tick it schedules.
     */
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 30 * 1000;

    private static PrintMakeupManager instance;

    private Handler handler;
    private ExecutorService executorService;

    private PrintMakeupManager() {

        executorService = Executors.newSingleThreadExecutor();
        //这个类专门进行未打印小票的打印
        HandlerThread handlerThread = new HandlerThread("printMakeup");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_QUERY_MAKEUP_LIST:
                        break;
                }
                return false;
            }
        });
    }

    public synchronized static PrintMakeupManager getInstance() {
        if (instance == null) {
            instance = new PrintMakeupManager();
        }
        return instance;
    }

    private synchronized void startPrintMakeup() {
    }

    /**
     * Package-private so that PrintMakeupTask can reset it when a run ends.
     */
    boolean doTask = false;

    public synchronized void sendWaitMsg() {
        //同步数据，延时轮询
        if (!handler.hasMessages(MSG_QUERY_MAKEUP_LIST)) {
            // The hasMessages check keeps at most one tick pending, so repeated calls do not stack
            // up delays.
            handler.sendEmptyMessageDelayed(MSG_QUERY_MAKEUP_LIST, TIME_UPDATE_SPACE_WAIT_PAY);
        }
    }

    public void setEnableSync(boolean enableSync) {
        // Setting the same value again does nothing, so enabling twice does not queue a second
        // tick.
        if (this.enableSync == enableSync) {
            return;
        }
        this.enableSync = enableSync;
        if (enableSync) {
            //启用时发一条轮询消息
            sendWaitMsg();
        } else {
            //停止去同步挂单
            handler.removeMessages(MSG_QUERY_MAKEUP_LIST);
        }
    }
}
