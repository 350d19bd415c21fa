/*
 * Records one line per finished HTTP request into a daily log file under a fixed sdcard folder,
 * and packs recent logs into a zip on demand. A caller runs init to create the data, zip and temp
 * folders, sets the shared merchant, login and appSn values with loadAppInfo, then reports each
 * request through httpInfo. httpInfo builds a FUStatisticalModel and hands it to the synchronized
 * writeInfo. The writer and stream fields stay open between calls and are reopened when the date
 * changes or a reset is requested. logToZipPath prunes the logs, copies them to the temp folder
 * and compresses that folder.
 */
package com.talvatia.pay.http.statistical;

import android.content.Context;

import com.elvishew.xlog.LogUtils;
import com.talvatia.pay.http.HttpStatus;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FUHttpStatistical {

    /**
     * One shared formatter supplies both the daily log name and the zip name, so both follow the
     * same yyyy-MM-dd pattern.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);//日期格式化
    private static final String BASE_PATH = "/sdcard/talvatia/ic/";//根路径
    private static final String LOG_WRITE_PATH = BASE_PATH + "data/";//log写路径
    private static final String LOG_ZIP_PATH = BASE_PATH + "zip/";//zip存放路径
    private static final String LOG_TEMP_PATH = BASE_PATH + "temp/";//复制数据存放路径

    private String mchntCd;//商户号
    private String loginId;//登录ID
    private String appSn;

    private FileOutputStream fileOutputStream;
    private BufferedWriter bufferedWriter;
    /**
     * Path the open writer points at; writeInfo compares it with today's path to notice a day
     * change.
     */
    private String currentLogPath;//当前写入的log路径

    /*写文件时 是否重置log*/
    private boolean reset = false;

    /**
     * Created lazily by getInstance; every caller shares the open writer held by this one object.
     */
    private static FUHttpStatistical instance;

    /**
     * 获取单例
     *
     * @return
     */
    public static FUHttpStatistical getInstance() {
        if (instance == null) {
            instance = new FUHttpStatistical();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     * @param isDebug
     */
    public void init(Context context, boolean isDebug) {
        // Each of the three folders is created with mkdirs only when missing, so repeated init
        // calls change nothing.
        File itemPath = new File(LOG_WRITE_PATH);
        if (!itemPath.exists()) {
            itemPath.mkdirs();
        }
        File zipPath = new File(LOG_ZIP_PATH);
        if (!zipPath.exists()) {
            zipPath.mkdirs();
        }
        File tempPath = new File(LOG_TEMP_PATH);
        if (!tempPath.exists()) {
            tempPath.mkdirs();
        }
    }

    /**
     * 保存app相关信息
     *
     * @param appSn  appSn
     * @param mchntCd  商户号
     * @param loginId  loginID
     */
    public void loadAppInfo(String appSn, String mchntCd, String loginId) {
        // These values are copied into every model that httpInfo builds afterwards; until this
        // runs they are null in the logged records.
        this.appSn = appSn;
        this.mchntCd = mchntCd;
        this.loginId = loginId;
    }

    /**
     * 保存httpModel
     *
     * @param isEth      是否是以太网链接
     * @param httpStatus 请求
     */
    public void httpInfo(boolean isEth, HttpStatus httpStatus) {
        // Ethernet is logged as 1, any other connection as 2.
        int netType = isEth ? 1 : 2;

        String httpAction = httpStatus.tag;
        long startTime = httpStatus.startTime;
        // End time is taken when this method runs, so the duration covers the request plus any
        // delay before it is reported.
        long endTime = System.currentTimeMillis();
        // Status codes, checked in order: success gives 0, a timeout gives 2, a failure whose code
        // is "-1" gives 3, and any other failure gives 1; e.g. a failed request that timed out is
        // logged as 2 even if its code is "-1".
        int status = 0;
        if (httpStatus.success) {
            status = 0;
        } else if (httpStatus.isTimeOut()) {
            status = 2;
        } else if ("-1".equals(httpStatus.code)) {
            status = 3;
        } else {
            status = 1;
        }
        FUStatisticalModel fuStatisticalModel = new FUStatisticalModel();
        fuStatisticalModel.setAppSp(appSn);
        fuStatisticalModel.setMchntCd(mchntCd);
        fuStatisticalModel.setLoginId(loginId);
        fuStatisticalModel.setNetType(netType);
        fuStatisticalModel.setHttpAction(httpAction);
        fuStatisticalModel.setStartTime(startTime);
        fuStatisticalModel.setEndTime(endTime);
        fuStatisticalModel.setStatus(status);
        // Duration in milliseconds; a request started at 1000 and reported at 1350 is logged as
        // 350.
        fuStatisticalModel.setTimeCousuming(endTime - startTime);

        writeInfo(fuStatisticalModel);
    }

    /**
     * 写入FUStatisticalModel 到log文件
     *
     * @param statisticalModel 行为
     */
    private synchronized void writeInfo(FUStatisticalModel statisticalModel) {
        // A new day yields a new file name, so the first write after midnight closes the old
        // writer and opens the new file.
        String logPath = getLogPath();
        if (reset || !logPath.equals(currentLogPath)) {
            destory();
        }
        // Null only on the first call or after destory, so the file is opened once and reused for
        // the lines that follow.
        if (bufferedWriter == null) {
            try {
                File logFile = new File(logPath);
                currentLogPath = logPath;
                if (!logFile.exists()) logFile.createNewFile();
                // A reset opens the file without append, which empties it, and clears the flag so
                // later writes append again.
                if (reset) {
                    fileOutputStream = new FileOutputStream(logFile, false);
                    reset = false;
                } else {
                    fileOutputStream = new FileOutputStream(logFile, true);
                }
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // A null model only forces the open or reopen above; resetData relies on this to empty the
        // file without writing a line.
        if (statisticalModel == null) {
            return;
        }
        try {
            bufferedWriter.write(statisticalModel.toString() + "\n");
            // Flushing after each line puts the record in the file at once rather than leaving it
            // in the buffer.
            bufferedWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置log
     */
    public void resetData() {
        // The flag is consumed by writeInfo, which closes the current writer and reopens today's
        // file empty.
        reset = true;
        writeInfo(null);
    }

    /**
     * 销毁
     */
    public void destory() {
        // Both fields are set back to null so the next writeInfo opens a fresh writer.
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bufferedWriter = null;
        }

        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileOutputStream = null;
        }
    }

    /**
     * 获取当前log文件名
     *
     * @return log名称
     */
    public String getLogName() {
        return sdf.format(new Date()) + ".log";
    }

    /**
     * 获取log路径
     *
     * @return log路径
     */
    public String getLogPath() {
        return LOG_WRITE_PATH + getLogName();
    }

    /**
     * 生成log zip路径
     *
     * @return zip路径
     */
    public String logToZipPath() {
        String zipPath = null;
        try {
            // The zip name carries today's date in the same pattern as the log names.
            zipPath = LOG_ZIP_PATH + sdf.format(new Date()) + ".zip";
            // Order matters: old logs and stale archives are removed, the temp folder is emptied
            // so only current logs get copied, then the copies are compressed; any exception gives
            // null instead of a path.
            deleteOldLogs();
            deleteFile(LOG_ZIP_PATH);
            deleteFile(LOG_TEMP_PATH);
            copyLogFiles();
            LogUtils.compress(LOG_TEMP_PATH, zipPath);
            return zipPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除旧的记录信息，只保留最新两天的
     */
    private void deleteOldLogs() {
        // Keeps only today's and yesterday's log names, the latter found by formatting the date
        // one day back; every other entry in the data folder is deleted.
        try {
            File logDir = new File(LOG_WRITE_PATH);
            String name = getLogName();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            String yesStr = sdf.format(calendar.getTime()) + ".log";
            File[] files = logDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String fileName = file.getName();
                    if (!fileName.equals(name) && !fileName.equals(yesStr)) {
                        file.delete();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The zip and temp folders are emptied even when the log scan failed.
        deleteFile(LOG_ZIP_PATH);
        deleteFile(LOG_TEMP_PATH);
    }

    /**
     * 删除文件夹里的所有文件
     *
     * @param path 文件夹路径
     */
    private void deleteFile(String path) {
        // Deletes files at every depth by recursing into subfolders, but leaves the folders
        // themselves in place; a missing path gives a null listing and nothing happens.
        try {
            File file = new File(path);
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File file1 : files) {
                    if (file1.isFile()) {
                        file1.delete();
                    } else if (file1.isDirectory()) {
                        deleteFile(file1.getPath());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制所有log到临时路径
     *
     */
    private void copyLogFiles() {
        // Each regular file in the data folder is copied byte for byte to a file of the same name
        // in the temp folder; subfolders are skipped.
        File logDir = new File(LOG_WRITE_PATH);
        File[] files = logDir.listFiles();
        if (files != null && files.length > 0) {
            FileChannel input = null;
            FileChannel output = null;
            File temp = new File(LOG_TEMP_PATH);
            if (!temp.exists()) temp.mkdirs();
            for (File file : files) {
                if (file.isFile()) {
                    try {
                        input = new FileInputStream(file).getChannel();
                        long fileSize = input.size();
                        output = new FileOutputStream(new File(temp, file.getName())).getChannel();
                        // transferFrom copies the whole size measured just before, starting at
                        // position 0 of the new file.
                        output.transferFrom(input, 0, fileSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Each channel is closed in its own try, so a failure closing one still
                        // lets the other close.
                        try {
                            input.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
