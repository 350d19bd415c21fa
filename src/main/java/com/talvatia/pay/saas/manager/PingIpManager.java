/*
 * Runs the system ping command against one host on a single background thread and parses each
 * output line for its icmp_seq number and time= delay. It keeps shared counters of packets seen
 * and answered, and of the summed, fastest and slowest delays. Per-packet records are buffered in
 * content and appended to a file through IpFileUtil every MAX_CACHE_TIME lines and when the run
 * ends, after a start record from writePingStart. A run ends when the deadline passes, the output
 * ends or stopPing clears isStart. stopPing then finishes the shutdown on a helper thread,
 * rewrites the session record and may upload the file.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.PingIpModel;
import com.talvatia.pay.saas.utils.IpFileUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PingIpManager {

    private final static String TAG = "PingIpManager";

    // 是否打印Log.
    private boolean isNeedLog = false;

    /*
     * 缓存到文件的字符串.
     */
    private StringBuffer content = new StringBuffer();

    /*
     * PING的时间有效性.
     */
    private final static int MAX_PING_TIME = 1000 * 60 * 60 * 2;

    /*
     * 运行中的IP地址.
     */
    private String curPingIp = "";

    /*
     * 是否在运行中.
     */
    private boolean isStart = false;

    private static PingIpManager instance;

    /**
     * Holds the current session's ip, start time timeS and end time timeE; its getStartOrEndStr
     * text is written as the session record at start and handed over again at end.
     */
    private PingIpModel pingIpModel = new PingIpModel();

    /**
     * Single-thread executor that runs the ping loop; startPing creates it on demand, stopPing
     * shuts it down and release sets it to null.
     */
    private ExecutorService singleService;

    /**
     * Lines read since the last flush; ping resets it, doWritePingContent resets it whenever it
     * writes, and it is compared against MAX_CACHE_TIME.
     */
    private int cacheTime = 0;

    /*
     * 停止服务的时间.
     */
    private long needStopTime;

    /**
     * 总的分析次数.
     */
    private int allTimeAnalysis;

    /**
     * 成功的分析次数.
     */
    private int sucTimeAnalysis;

    /**
     * 成功分析的总延迟.
     */
    private double avgAllTimeAnalysis;

    /**
     * 最大分析用时间.
     */
    private double maxTimeAnalysis;

    /**
     * 最小分析用时.
     */
    private double minTimeAnalysis;

    /**
     * 网络性能良好.
     */
    public static final int NET_WORK_GOOD = 60;

    /**
     * 网络性能正常.
     */
    public static final int NET_WORK_NORMAL = 300;

    /**
     * 网络性能不稳定.
     */
    public static final int NET_WORK_NOT_STABLE = 20;

    /**
     * 网络性能差.
     */
    public static final int NET_WORK_BAD = 460;

    /**
     * 网络不可用.
     */
    public static final int NET_WORK_NOT_AVAILABLE = 0;


    /*
     * 写文件的时间间隔，多少条写文件一次.
     */
    private final static int MAX_CACHE_TIME = 120;

    private PingIpManager() {

    }

    public synchronized static PingIpManager getInstance() {
        if (instance == null) {
            instance = new PingIpManager();
        }
        return instance;
    }

    public void startPing(final String ip) {
        // Uses the default limit MAX_PING_TIME, which is 1000 * 60 * 60 * 2 = 7,200,000 ms.
        startPing(ip, MAX_PING_TIME);
    }

    /**
     * 开始对一个IP进行PING.
     *
     * @param ip           IP地址,如:www.baidu.com
     * @param maxPingTimes 请求的PING时长.
     */
    public void startPing(final String ip, long maxPingTimes) {
        // A first line that is non-empty and does not start with "#" makes the file get emptied
        // before the new start record is appended; an empty file, or one whose first line starts
        // with "#", is kept.
        String readStr = IpFileUtil.readFirstLine();
        if (!TextUtils.isEmpty(readStr) && !readStr.startsWith("#")) {
            resetPingFile();
        }
        // curPingIp is cleared only at the end of handleEnd, so a start request made while the
        // previous session is still shutting down is refused too.
        if (!TextUtils.isEmpty(curPingIp)) {
            handleLog(I18nUtils.getString(R.string.kai_qi_shi_bai_dpingservicezheng_zai_yun_xing_dxu_yao_xian_guan_bi_shang_ci_ip));
            return;
        }
        isStart = true;
        // A previous stopPing leaves the executor shut down or null, so a new one is made for the
        // new session.
        if (singleService == null || singleService.isShutdown()) {
            singleService = Executors.newSingleThreadExecutor();
        }

        // Writes the start record and sets needStopTime before the task is queued, so the deadline
        // is known when the loop first checks it.
        writePingStart(ip, maxPingTimes);
        singleService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // curPingIp is set on the worker thread; from here on stopPing and a later
                // startPing treat the session as active.
                curPingIp = ip;
                ping(ip);
                // The process ended by itself or could not start, so end the session here.
                if (isStart) {
                    // isSend is false here, so the end record is written but the file is not
                    // uploaded.
                    stopPing(false);
                }
            }
        });
    }

    /**
     * PING命令执行.
     */
    private boolean ping(String domasinname) {
        // Counters are reset per session; minTimeAnalysis starts at 10000 so a first answered
        // delay such as 12.4 replaces it.
        cacheTime = 0;
        allTimeAnalysis = 0;
        sucTimeAnalysis = 0;
        avgAllTimeAnalysis = 0;
        maxTimeAnalysis = 0;
        minTimeAnalysis = 10000;

        Process p = null;
        BufferedReader br = null;
        String line = null;
        boolean b = false;
        String param = "ping " + domasinname;
        handleLog(param);

        try {
            p = Runtime.getRuntime().exec(param);
            if (p != null) {
                br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                int lastSuc = 0;
                int lastFail = 0;

                // Clearing isStart ends the loop before the next line is read; the end of the
                // process output ends it as well.
                while (isStart && (line = br.readLine()) != null) {
                    handleLog("cacheTime=" + cacheTime);
                    handleLog("line=" + line);
                    cacheTime++;
                    // For a line like "64 bytes from h: icmp_seq=3 ttl=57 time=12.4 ms", count is
                    // 3 and time is "12.4 ms"; a line without icmp_seq= gives count 0 and leaves
                    // allTimeAnalysis unchanged.
                    int count = getCount(line);
                    if (count > 0) {
                        // allTimeAnalysis becomes the latest sequence number seen, which stands
                        // for the number of packets sent so far.
                        allTimeAnalysis = count;
                    }
                    String time = getTime(line);
                    if (time != null) {
                        double doubTime = getPingTimeDouble(time);
                        avgAllTimeAnalysis += doubTime;
                        sucTimeAnalysis++;
                        if (maxTimeAnalysis < doubTime) {
                            maxTimeAnalysis = doubTime;
                        }
                        if (minTimeAnalysis > doubTime) {
                            minTimeAnalysis = doubTime;
                        }
                        // Answered packets are buffered as "*seq_Y_delay", for example
                        // "*3_Y_12.4", and lastSuc remembers the sequence so later failure lines
                        // for it are not written.
                        String curNode = "*" + count + "_Y_" + doubTime + "\n";
                        content.append(curNode);
                        lastSuc = count;
                    } else {
                        // 均为错的才写入. 不重复包的时候
                        if (count > 0
                                && count > lastSuc
                                && count != lastFail) {
                            String curNode = "*" + count + "_N_" + "0" + "\n";
                            content.append(curNode);
                            lastFail = count;
                        }
                    }
                    // Flushes every MAX_CACHE_TIME (120) lines, so the buffer never holds a whole
                    // long session.
                    if (cacheTime >= MAX_CACHE_TIME) {
                        doWritePingContent();
                    }
                    long curTimeL = System.currentTimeMillis();
                    // Once the deadline passes, stopPing(true) clears isStart, which ends this
                    // loop, and its helper thread later uploads the file.
                    if (pingIpModel.timeS > 0 && curTimeL > needStopTime) {
                        stopPing(true);
                    }
                }
                // b is true only when the process exit code is 0.
                b = p.waitFor() == 0;
                if (b) {
                    handleLog("exec cmd success:" + param);
                } else {
                    handleLog("exec cmd fail.");
                }
                handleLog("exec finished.");
            } else {
                handleLog("ping fail:process is null.");
            }
        } catch (IOException e) {
            handleLog(e + "");
        } catch (InterruptedException e) {
            handleLog(e + "");
        } finally {
            handleLog("ping exit.");
            // The final flush runs on every exit path, so records buffered since the last 120-line
            // flush are still written.
            doWritePingContent();
            if (p != null) {
                p.destroy();
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    handleLog(e + "");
                }
            }
        }

        return b;
    }

    /**
     * 写到内部文件的字符串.
     */
    private synchronized void doWritePingContent() {
        // An empty buffer writes nothing and leaves cacheTime as it is; otherwise the text is
        // appended to the file and both the buffer and cacheTime are cleared.
        if (content.length() > 0) {
            IpFileUtil.writeFile(content.toString(), true);
            content.setLength(0);
            cacheTime = 0;
        }
    }

    /**
     * 终止PING.
     */
    public void stopPing(final boolean isSend) {
        // Each guard only logs and returns, so stopping with no active session, no executor or an
        // already shut-down executor changes nothing.
        if (TextUtils.isEmpty(curPingIp)) {
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dipwei_kong));
            return;
        }
        if (singleService == null) {
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dscheduledexecutorservicewei_kong));
            return;
        }
        if (singleService.isShutdown()) {
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dscheduledexecutorserviceyi_guan_bi));
            return;
        }

        // Clearing isStart first lets the ping loop leave at its next line; shutdown then refuses
        // new tasks without interrupting the running one.
        isStart = false;
        singleService.shutdown();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits up to one second for the task to finish, then interrupts it with
                    // shutdownNow and waits one more second; the end handling runs on this
                    // separate thread, so the caller is not blocked.
                    if (!singleService.awaitTermination(1, TimeUnit.SECONDS) && singleService != null) {
                        singleService.shutdownNow();
                        singleService.awaitTermination(1, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    if (singleService != null) {
                        singleService.shutdownNow();
                    }
                }
                handleEnd(isSend);
            }
        }).start();

        // timeE is set right away on the caller's thread, so the getters see a finished duration
        // before writePingEnd stamps it again.
        pingIpModel.timeE = System.currentTimeMillis();
    }

    public String getPingFile() {
        String str = IpFileUtil.readFile();
        handleLog("str=" + str);
        return str;
    }

    public void resetPingFile() {
        IpFileUtil.writeFile("", false);
    }

    private void writePingStart(String ip, long maxPingTimes) {
        handleLog(I18nUtils.getString(R.string.kai_qi_cheng_gong_dip) + ip);
        // A non-positive limit falls back to MAX_PING_TIME; for example 0 gives needStopTime =
        // timeS + 7,200,000.
        if (maxPingTimes <= 0) {
            maxPingTimes = MAX_PING_TIME;
        }
        pingIpModel.ip = ip;
        pingIpModel.timeS = System.currentTimeMillis();
        pingIpModel.timeE = System.currentTimeMillis();
        needStopTime = pingIpModel.timeS + maxPingTimes;
        handleLog("timeS=" + pingIpModel.timeS);
        IpFileUtil.writeFile(pingIpModel.getStartOrEndStr(), true);
    }

    private void writePingEnd() {
        handleLog(I18nUtils.getString(R.string.guan_bi_cheng_gong_dip) + curPingIp);
        pingIpModel.timeE = System.currentTimeMillis();
        handleLog("timeE=" + pingIpModel.timeE);
        // Hands IpFileUtil.modifyFileFirstLine the start time as text, together with the model's
        // start/end text after timeE has been updated.
        IpFileUtil.modifyFileFirstLine(pingIpModel.timeS + "", pingIpModel.getStartOrEndStr());
    }

    /**
     * The end record is written and the executor released before the optional upload, and
     * curPingIp is cleared last, so a new startPing is refused until all of this finishes.
     */
    private void handleEnd(boolean isSend) {
        writePingEnd();
        release();
        if (isSend) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Waits two seconds before uploading and passes no listener, so the result is only
            // logged.
            uploadPingFile(null);
        }
        curPingIp = "";
    }

    /**
     * 上传PING事件到服务器.
     */
    public void uploadPingFile(final OnDataListener listener) {
        IpFileUtil.uploadIpFile(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {

                String msg = "";
                if (status.success) {
                    msg = I18nUtils.getString(R.string.shang_chuan_cheng_gong);
                    // A successful upload empties the file so the same records are not sent again;
                    // a failure keeps the file and logs status.msg.
                    resetPingFile();
                } else {
                    msg += status.msg;
                }
                handleLog(msg);
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    private void release() {
        // Drops any text not yet flushed and the executor reference; the next startPing builds a
        // new executor.
        content.setLength(0);
        singleService = null;
    }

    private void handleLog(String str) {
        if (isNeedLog)
            Log.i(TAG, str);
    }

    /**
     * 从PING输出行中取出time=之后的延迟字符串.
     */
    private String getTime(String line) {
        // readLine returns lines without a newline, so the split yields the whole line; the text
        // after the last "time=" is returned, or null when there is none.
        String spt[] = line.split("\n");
        String time = null;
        for (String str : spt) {
            if (str.contains("time=")) {
                time = str.substring(str.indexOf("time=") + 5);
            }
        }
        return time;
    }

    /**
     * Returns the number after "icmp_seq=" in a space-separated token, so "icmp_seq=7" gives 7;
     * with no such token parseInt gets null, throws NumberFormatException, and the result stays 0.
     */
    private int getCount(String line) {
        String spt[] = line.split(" ");
        int intTime = 0;
        String str = null;
        for (String temp : spt) {
            if (temp.contains("icmp_seq=")) {
                str = temp.substring(temp.indexOf("icmp_seq=") + 9);
            }
        }
        try {
            intTime = Integer.parseInt(str);
        } catch (NumberFormatException e) {

        }
        return intTime;
    }

    /**
     * 将分析字符串转换为数据.（例如：此时网络延迟为：1.99ms）
     */
    public double getPingTimeDouble(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return 0;
        }
        // Strips the unit and whitespace, so "12.4 ms" becomes 12.4; text that still does not
        // parse returns 0.
        strTime = strTime.replace("ms", "").trim();
        Double dTime = 0.0d;
        try {
            dTime = Double.parseDouble(strTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return dTime;
    }

    /**
     * Takes the larger of the elapsed-time estimate and the last sequence number and stores it
     * back, so a getFailTimeAnalysis call made afterwards uses the widened count.
     */
    public int getAllTimeAnalysis() {
        int time = getPingTimeByTimeD();
        if (time > allTimeAnalysis) {
            allTimeAnalysis = time;
        }
        return allTimeAnalysis;
    }

    /**
     * Reads allTimeAnalysis as it stands; call getAllTimeAnalysis first to get the widened total,
     * as getSummarizeType does.
     */
    public int getFailTimeAnalysis() {
        return allTimeAnalysis - sucTimeAnalysis;
    }

    public int getSucTimeAnalysis() {
        return sucTimeAnalysis;
    }

    /**
     * 获取平均延迟.
     */
    public double getAvgTimeAnalysis() {
        // With no answered packets, the three delay getters return 0 rather than dividing by zero
        // or exposing the 10000 seed.
        if (sucTimeAnalysis == 0) {
            return 0;
        }
        return (avgAllTimeAnalysis / sucTimeAnalysis);
    }

    /**
     * 获取最大延迟.
     */
    public double getMaxTimeAnalysis() {
        if (sucTimeAnalysis == 0) {
            // 当返回0时,认为错误.
            return 0;
        }
        return maxTimeAnalysis;
    }

    /**
     * 获取最小延迟.
     */
    public double getMinTimeAnalysis() {
        if (sucTimeAnalysis == 0) {
            return 0;
        }
        return minTimeAnalysis;
    }

    /**
     * 获取网络性能状况,规定如下:
     *
     * @see #NET_WORK_GOOD 网络优良.
     * @see #NET_WORK_NORMAL 网络正常.
     * @see #NET_WORK_NOT_STABLE 网络不稳定.
     * @see #NET_WORK_BAD 网络堵塞.
     * @see #NET_WORK_NOT_AVAILABLE 网络不可用.
     */
    public int getSummarizeType() {
        // Checks run in order; for example allTime 50 gives unStable 10.0: 50 failures means not
        // available and 12 means not stable; with 2 failures, an average of 500 is bad, 120 is
        // normal and 35 is good, while 350 keeps the default normal.
        int type = NET_WORK_NORMAL;
        int allTime = getAllTimeAnalysis();
        double avgTime = getAvgTimeAnalysis();
        int failTime = getFailTimeAnalysis();

        // 失败达到20%及以上为不稳定.
        double unStable = allTime * 20 / 100d;
        if (failTime == allTime) {
            type = NET_WORK_NOT_AVAILABLE;
        } else if (failTime >= unStable) {
            // 不稳定.
            type = NET_WORK_NOT_STABLE;
        } else if (avgTime >= 460) {
            // 网络堵塞.
            type = NET_WORK_BAD;
        } else if (avgTime <= 300 && avgTime > 60) {
            type = NET_WORK_NORMAL;
        } else if (avgTime <= 60) {
            type = NET_WORK_GOOD;
        }
        return type;
    }

    public String getTimeStart() {
        String date = "";
        // format accepts the long timeS boxed as a Number; any failure yields an empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdf.format(pingIpModel.timeS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getTimeEnd() {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdf.format(pingIpModel.timeE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * True from startPing until stopPing clears it, including during the 200 ms start delay.
     */
    public boolean isRuning() {
        return isStart;
    }

    public long getTimeS() {
        return pingIpModel.timeS;
    }

    /**
     * 根据时间计算PING包的个数.
     */
    private int getPingTimeByTimeD() {
        // Assumes one packet per second, so timeE - timeS = 9,500 ms gives 9 + 1 = 10; during a
        // run, before stopPing sets timeE, timeE equals timeS and this gives 1.
        int time = (int) ((pingIpModel.timeE - pingIpModel.timeS) / 1000) + 1;
        handleLog("getPingTimeByTimeD=" + time);
        return time;
    }
}
