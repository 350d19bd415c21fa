/*
 * Runs reachability checks on the network ticket printers and keeps a usable flag for each host. A
 * check starts from startCheck or from a java.util.Timer and takes a busy flag under checkLock. It
 * may reload the printer list through DataManager; a timed run skips the reload when the last load
 * was under ten minutes ago. It then pings each listed host on a three-thread pool. Progress and
 * results are posted to a main-looper Handler, whose handleMessage passes them to the two optional
 * listeners on the main thread. Flags are stored in MMKV under a host-keyed name and read back by
 * getPrintCanUse.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.listener.OnNetPrintStatusTimerListener;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.model.PingNetEntity;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.PingNetUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * 网络小票打印机的管理类
 * 处理打印机状态的获取、检测
 */
public class NetPrintStatusManager implements Handler.Callback {
    private static final String TAG = "NetPrintStatusManager";
    private static final String NET_PRINT_CHECK_DATA_PRE = "netPrintCheckData";

    private static final int MSG_UPDATE = 100;
    private static final int MSG_START = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_END = 3;
    private static final int MSG_CHECK_START = 4;
    private static NetPrintStatusManager instance;
    /**
     * Static and volatile, so every thread sees the same value; 0 means no list has been
     * downloaded yet in this process, and only isFastDoubleLoad writes it.
     */
    private static volatile long lastLoadDataTime = 0;
    private JSONArray jsonArray = new JSONArray();
    private android.os.Handler handler = new android.os.Handler(Looper.getMainLooper(), this);
    private OnNetPrintStatusListener onNetPrintStatusListener;
    private OnNetPrintStatusTimerListener onNetPrintStatusTimerListener;
    private ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * Number of ping attempts per printer in a sweep; each call to startCheck or
     * startCheckWithTimerTask replaces it.
     */
    private int checkTime = 3;
    private int progressInt = 0;
    /**
     * Timer period in milliseconds, one minute until startCheckWithTimerTask sets it.
     */
    private long refreshRate = 1 * 60 * 1000;
    private Timer timer = null;
    /**
     * Busy flag: set under checkLock when a check begins, and cleared by notifyResult when a sweep
     * ends, or by startCheck, startCheckWithTimerTask and removeTimer.
     */
    private volatile boolean isCheck;
    private final Object checkLock = new Object();
    /**
     * Last non-null progress title and text; notifyProgress sends them again when a caller passes
     * null.
     */
    private String updateTitle;
    private String updateText;
    /**
     * When true, a list downloaded less than FILLTER_TIME ago is reused instead of being
     * downloaded again; startCheck turns it off for one run.
     */
    private boolean isNeedFilter = true;
    /**
     * Ten minutes in milliseconds.
     */
    private static final int FILLTER_TIME = 10 * 60 * 1000;
    private long startPingTime;//每次开始检测的时间

    private NetPrintStatusManager() {

    }

    public static synchronized NetPrintStatusManager getInstance() {
        if (instance == null) {
            instance = new NetPrintStatusManager();
        }
        return instance;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                if (onNetPrintStatusListener != null) {
                    onNetPrintStatusListener.onNetPrintCheckStart();
                }
                break;

            case MSG_PROGRESS:
                if (onNetPrintStatusListener != null) {
                    onNetPrintStatusListener.onNetPrintCheckProgress(msg.arg1, msg.getData().getString("title"), msg.getData().getString("text"));
                }
                break;
            case MSG_CHECK_START:
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        doCheckNetPrintStatus();
                    }
                });
                break;
            case MSG_END:
                if (onNetPrintStatusListener != null) {
                    onNetPrintStatusListener.onNetPrintCheckEnd(msg.arg1 == 1, msg.obj.toString());
                }
                if (onNetPrintStatusTimerListener != null) {
                    onNetPrintStatusTimerListener.onNetPrintCheckEnd(msg.arg2);
                }
                break;
        }
        return false;
    }

    /**
     * 启动网络打印机状态检测的方法
     *
     * @param checkTime 检测网络打印机状态次数
     */
    public void startCheck(int checkTime) {
        this.checkTime = checkTime;
        isNeedFilter = false;
        isCheck = false;
        doSingleCheckTask(checkTime);

    }


    /**
     * Replaces any earlier timer, then runs doSingleCheckTask at once and every refreshRate
     * milliseconds after that on the timer thread; timed runs keep the ten-minute list filter on.
     */
    public void startCheckWithTimerTask(long refreshRate, int checkTime) {
        android.util.Log.i(TAG, "startCheckWithTimerTask-start");
        this.refreshRate = refreshRate;
        this.checkTime = checkTime;
        this.isNeedFilter = true;
        this.isCheck = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                doSingleCheckTask(checkTime);
            }
        }, 0, refreshRate);

    }

    private void doSingleCheckTask(int checkTime) {
        synchronized (checkLock) {
            // A check is already running: this reports a failed result with the in-progress text
            // and passes true, so notifyResult leaves the busy flag set.
            if (isCheck) {
                notifyResult(false, I18nUtils.getString(R.string.zheng_zai_jian_ce_zhong), true, 0);
                return;
            }
            isCheck = true;
        }
        // MSG_START is posted before any work, so the listener gets the start before the first
        // progress message from the pool.
        handler.sendEmptyMessage(MSG_START);
        if (handler.hasMessages(MSG_UPDATE)) {
            handler.removeMessages(MSG_UPDATE);
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // With the filter on, a list loaded within the last ten minutes is reused and the
                // sweep is queued directly. Because && stops early, a manual check never calls
                // isFastDoubleLoad and so never updates lastLoadDataTime.
                if (isNeedFilter && isFastDoubleLoad(FILLTER_TIME)) {
                    notifyProgress(0, I18nUtils.getString(R.string.wang_luo_da_yin_ji_lie_biao_huo_qu_cheng_gong), I18nUtils.getString(R.string.kai_shi_jian_ce_lian_jie_zhuang_tai));
                    Message message = Message.obtain();
                    message.what = MSG_CHECK_START;
                    handler.sendMessage(message);
                    return;
                } else {
                    getNetPrintListFormNetWork();
                    // Turns filtering back on for later runs after a manual check switched it off.
                    isNeedFilter = true;
                }
            }
        });
    }

    /**
     * 判断是否频繁加载
     */
    private boolean isFastDoubleLoad(int delayTime) {
        long time = System.currentTimeMillis();
        // The time is recorded only when the window has passed, so the window counts from the
        // last real download. lastLoadDataTime starts at 0, so the first call in the
        // process returns false.
        boolean b = time - lastLoadDataTime < delayTime;
        // Example with a 600000 ms window: after a download recorded at 0, a call at 60000 returns
        // true and keeps 0, while a call at 600000 returns false and records 600000.
        if (!b) lastLoadDataTime = time;
        return b;
    }

    private void getNetPrintListFormNetWork() {
        notifyProgress(0, I18nUtils.getString(R.string.huo_qu_wang_luo_da_yin_ji_lie_biao), I18nUtils.getString(R.string.kai_shi_huo_qu));
        Log.i("queryPrintAndGdTypes", "NetPrintStatusManager-getNetPrintListFormNetWork()");
        // The callback goes on to the sweep whatever HttpStatus it receives, so the sweep also
        // runs when the download fails.
        DataManager.getInstance().loadNetPrintAndPdTypes(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                notifyProgress(0, I18nUtils.getString(R.string.wang_luo_da_yin_ji_lie_biao_huo_qu_cheng_gong), I18nUtils.getString(R.string.kai_shi_jian_ce_lian_jie_zhuang_tai));
                handler.sendEmptyMessageDelayed(MSG_CHECK_START, 200);
            }
        });
    }

    /**
     * synchronized keeps sweeps from overlapping when several MSG_CHECK_START runs are queued on
     * the three-thread pool. On pads it sends a failed result without pinging.
     */
    private synchronized void doCheckNetPrintStatus() {
        if (LMAppConfig.IS_PAD) {
            notifyResult(false, I18nUtils.getString(R.string.jian_ce_bu_dao_wang_luo_da_yin_ji), false, 0);
            return;//pad机过滤掉此项
        }
        //不在主线程里面进行，开启子线程进行
        //调用ping命令进行网络打印机的检测
        //通知完成通知出去
        List<NetPrintSatusModel> list = NetPrintSatusModel.getNetPrintList(0);
        Log.i(TAG, "" + list);
        progressInt = 0;
        // Set at the start of each sweep, after the pad check, and read through getStartPingTime.
        startPingTime = System.currentTimeMillis();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NetPrintSatusModel netPrintModel = list.get(i);
                // Null entries are skipped and add no progress steps, so the bar can end below 100
                // percent.
                if (netPrintModel == null || netPrintModel.networkTicketPrint == null) {
                    continue;
                }

                float f = (progressInt / (list.size() * 1.0f * checkTime));
                String progressTitle = I18nUtils.getString(R.string.huo_qu_da_yin_ji_lian_jie_zhuang_tai) + (i + 1) + "/" + list.size() + "]";
                String processDes = getProgressDes(netPrintModel.networkTicketPrint);
                notifyProgress(f, progressTitle, processDes);
                // An empty host is neither pinged nor saved, so whatever flag it had before stays
                // in place.
                if (netPrintModel != null && netPrintModel.networkTicketPrint != null && !TextUtils.isEmpty(netPrintModel.networkTicketPrint.getHost())) {
                    boolean ping = false;
                    for (int k = 0; k < checkTime; k++) {
                        PingNetEntity pingNetEntity = PingNetUtil.ping(new PingNetEntity(netPrintModel.networkTicketPrint.getHost(), 1,
                                0.2, 1, new StringBuffer()));
                        // Each attempt's result is ORed in, so one reply out of checkTime attempts
                        // marks the printer usable, yet every attempt still runs.
                        ping = ping || pingNetEntity.isConnect();
                        // One progress step per ping attempt: with 2 printers and checkTime 3
                        // there are 6 steps, so after the first ping of the second printer
                        // progressInt is 4 and the bar shows 4/6, sent as 66.
                        float progress = ++progressInt / (list.size() * 1.0f * checkTime);
                        notifyProgress(progress, I18nUtils.getString(R.string.huo_qu_da_yin_ji_lian_jie_zhuang_tai) + (i + 1) + "/" + list.size() + "]", processDes);
                    }
                    savePrintCanUse(netPrintModel.networkTicketPrint, ping);
                }

            }
            // Counts from the stored flags, not from this loop: the MAIN_TICKET entry is left out,
            // and a printer with an empty host always counts as unusable.
            int unUseCount = getNotUseCount(list);
            // Passing false as isCheck clears the busy flag so the next check can start.
            notifyResult(true, I18nUtils.getString(R.string.success), false, unUseCount);
        } else {
            notifyResult(false, I18nUtils.getString(R.string.jian_ce_bu_dao_wang_luo_da_yin_ji), false, 0);
        }
    }

    private String getProgressDes(NetworkTicketPrint netPrintModel) {
        if (netPrintModel == null) {
            return "";
        }
        String processDes;
        if (netPrintModel.getPrintDeviceModel() == null) {
            processDes = netPrintModel.getHost();
        } else {
            String tmProducer = netPrintModel.getPrintDeviceModel().getTmProducer();
            String tmNameCn = netPrintModel.getPrintDeviceModel().getTmNameCn();
            String uuid = netPrintModel.getPrintDeviceModel().getUUID();
            // Progress label: producer-name when a producer is set, otherwise the name, otherwise
            // the UUID; with no device model the host is shown instead.
            processDes = TextUtils.isEmpty(tmProducer) ? (TextUtils.isEmpty(tmNameCn) ? NullCheck.getString(uuid) : NullCheck.getString(tmNameCn)) : (NullCheck.getString(tmProducer) + "-" + NullCheck.getString(tmNameCn));
        }
        return processDes;
    }


    private void notifyProgress(float progress, String title, String text) {
        // The clamp keeps arg1 at 100 or below; the int cast truncates, so 0.666 becomes 66.
        if (progress > 1) progress = 1;
        if (title != null) updateTitle = title;
        if (text != null) updateText = text;
        Message message = Message.obtain();
        message.what = MSG_PROGRESS;
        message.arg1 = (int) (progress * 100);
        // Message.getData creates the Bundle when it is missing, so both strings travel with the
        // message.
        message.getData().putString("title", updateTitle);
        message.getData().putString("text", updateText);
        handler.sendMessage(message);
    }

    private void notifyResult(boolean status, String text, boolean isCheck, int unUseCount) {
        // Sweep ends clear the busy flag here; callers pass true only to keep it set.
        this.isCheck = isCheck;
        Message message = Message.obtain();
        message.what = MSG_END;
        message.arg1 = status ? 1 : 0;
        message.obj = text;
        message.arg2 = unUseCount;
        handler.sendMessage(message);
    }

    public void savePrintCanUse(NetworkTicketPrint netPrint, boolean canUse) {
        // The host is the cache key, so two printers with the same host share one flag, and an
        // empty host is never stored.
        if (!TextUtils.isEmpty(netPrint.getHost())) {
            MmkvUtil.put(NET_PRINT_CHECK_DATA_PRE + netPrint.getHost(), canUse);
        }
    }

    /**
     * 获取打印机是否可以使用
     */
    public boolean getPrintCanUse(NetworkTicketPrint netPrint) {
        if (netPrint != null) {
            return getPrintCanUse(netPrint.getHost());
        }
        return false;
    }

    /**
     * 获取打印机是否可以使用
     */
    public boolean getPrintCanUse(String host) {
        // Returns false for an empty host, for a host that was never checked, or when the read
        // throws.
        boolean can = false;
        if (!TextUtils.isEmpty(host)) {
            try {
                can = MmkvUtil.get(NET_PRINT_CHECK_DATA_PRE + host, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return can;
    }

    /**
     * 用于单个打印机检测是否可用
     *
     * @param netPrintModel
     */
    public void pingPrintIp(NetPrintSatusModel netPrintModel) {
        // Pings once on the calling thread, with no retries and no busy flag, then overwrites the
        // stored flag for that host.
        if (netPrintModel == null || netPrintModel.networkTicketPrint == null) {
            return;
        }
        //调用ping命令进行网络打印机的检测
        PingNetEntity pingNetEntity = new PingNetEntity(netPrintModel.networkTicketPrint.getHost(), 1,
                0.2, 1, new StringBuffer());
        PingNetEntity result = PingNetUtil.ping(pingNetEntity);
        boolean connect = result.isConnect();
        savePrintCanUse(netPrintModel.networkTicketPrint, connect);
    }

    private int getNotUseCount(List<NetPrintSatusModel> list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            NetworkTicketPrint netPrint = list.get(i).networkTicketPrint;
            if (netPrint != null && !NetworkTicketPrint.MAIN_TICKET.equals(netPrint.getId())) {
                boolean printCanUse = getPrintCanUse(netPrint);
                if (!printCanUse) {
                    count++;
                }
            }
        }
        return count;
    }

    public void setOnNetPrintStatusListener(OnNetPrintStatusListener onNetPrintStatusListener) {
        this.onNetPrintStatusListener = onNetPrintStatusListener;
    }

    public void removeOnCheckListener() {
        this.onNetPrintStatusListener = null;
    }

    public void setOnNetPrintStatusTimerListener(OnNetPrintStatusTimerListener onNetPrintStatusTimerListener) {
        this.onNetPrintStatusTimerListener = onNetPrintStatusTimerListener;
    }

    public void removeOnTimerCheckListener() {
        this.onNetPrintStatusTimerListener = null;
    }

    /**
     * Stops future timed runs; a sweep already handed to the pool keeps going, and clearing
     * isCheck lets the next check start at once.
     */
    public void removeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            android.util.Log.i(TAG, "startCheckWithTimerTask-cancel");

        }
        isCheck = false;
    }

    //检测开始的时间
    public long getStartPingTime() {
        return startPingTime;
    }
}
