/*
 * Sets XLog up once to write daily log files into a per-app folder on external storage, prunes
 * that folder to recent days, and packs the kept logs into a zip. init sets the static prefix and
 * write path that getLogName, deleteOldLogs, copyLogFiles and the file-name generator all read, so
 * it must run first for their names to agree. logToZipPath clears the zip and temp folders, copies
 * the log folder into temp and compresses temp into a dated zip.
 */
package com.talvatia.pay.log;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.LogUtils;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FULog {
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final String BASE_PATH = "/sdcard/talvatia/xlog/";
    private static final String LOG_ZIP_PATH = BASE_PATH + "zip/";
    private static final String LOG_TEMP_PATH = BASE_PATH + "temp/";

    /**
     * Replaced by init with a folder named after the app id, when one is given.
     */
    private static String LOG_WRITE_PATH = BASE_PATH + "log/";
    private static String File_PREFIX = "log";
    private static LogConfiguration config;


    /**
     * Only the first call has any effect, because config stays non-null afterwards, so later calls
     * with another app id change nothing. The prefix is always set, with a null id giving "null_",
     * but the path changes only for a non-empty id: "pay" gives BASE_PATH + "pay/" and files named
     * "pay_" plus the date plus ".log".
     */
    public static void init(Context context, boolean isDebug,String defaultAppId) {
        if (config == null) {
            File_PREFIX = defaultAppId + "_";
            config = new LogConfiguration.Builder()
                    .logLevel(LogLevel.ALL)
                    .tag("FUSaas")
                    .build();
            if (!TextUtils.isEmpty(defaultAppId)) {
               LOG_WRITE_PATH = BASE_PATH + defaultAppId +"/";
            }
            FilePrinter filePrinter = new FilePrinter                      // 默认保存到SDCard
                    .Builder(LOG_WRITE_PATH)
                    .fileNameGenerator(new MyDateFileNameGenerator())
                    .backupStrategy(new NeverBackupStrategy())
                    .flattener(new PatternFlattener("{d yyyy-MM-dd HH：mm：ss.SSS} {l} / {t}：{m}"))
                    .build();

            Printer androidPrinter = new AndroidPrinter();
            // Debug builds also echo each entry to logcat, while release builds write to the file
            // only.
            if (isDebug) {
                XLog.init(config, androidPrinter, filePrinter);
            } else {
                XLog.init(config, filePrinter);
            }
            deleteOldLogs();
        }

    }

    /**
     * deleteOldLogs matches directory entries against names built this way, so this pattern must
     * agree with the generator's output for today's file to survive.
     */
    public static String getLogName() {
        return File_PREFIX + sdf.format(new Date()) + ".log";
    }

    public static String getLogPath() {
        return LOG_WRITE_PATH + getLogName();
    }

    /**
     * Returns the zip path on success, or null if any step throws. The zip and temp folders are
     * emptied first, so the archive holds only fresh copies of the current logs.
     */
    public static String logToZipPath() {
        try {
            String zipPath = LOG_ZIP_PATH + sdf.format(new Date()) + ".zip";
            deleteOldLogs();
            deleteFile(LOG_ZIP_PATH);
            deleteFile(LOG_TEMP_PATH);
            copyLogFiles();
            LogUtils.compress(LOG_TEMP_PATH, zipPath);
            return zipPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps today's file and the six days before it, since i runs from 1 to 6: run on the 10th,
     * files for the 4th through the 10th stay. Every other entry in the write folder is deleted.
     * Errors while listing are printed, and the zip and temp folders are still emptied afterwards.
     */
    private static void deleteOldLogs() {
        try {
            File logDir = new File(LOG_WRITE_PATH);
            String curLogName = getLogName();
            List<String> logNameList = new ArrayList<>();
            for (int i = 1; i < 7; i++) {
                Calendar ct = Calendar.getInstance();
                ct.add(Calendar.DATE, -i);
                logNameList.add(File_PREFIX + sdf.format(ct.getTime()) + ".log");
            }
            File[] logFiles = logDir.listFiles();
            if (logFiles != null && logFiles.length > 0) {
                for (File file : logFiles) {
                    String fileName = file.getName();
                    //判断日志名称
                    if (fileName.equals(curLogName) || logNameList.contains(fileName))
                        continue;
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        deleteFile(LOG_ZIP_PATH);
        deleteFile(LOG_TEMP_PATH);
    }

    /**
     * Deletes files recursively but leaves every directory, the root included, in place; a missing
     * or empty folder returns at once.
     */
    private static void deleteFile(String rootPath) {
        try {
            File root = new File(rootPath);
            File[] files = root.listFiles();
            if (files == null || files.length <= 0) return;
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory())
                    deleteFile(file.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each regular file into temp under the same name by a channel transfer of the source's
     * full size; an error on one file is printed and the loop moves on to the next.
     */
    private static void copyLogFiles() {
        File logDir = new File(LOG_WRITE_PATH);
        File[] logFiles = logDir.listFiles();
        if (logFiles == null || logFiles.length <= 0) return;
        File targetDir = new File(LOG_TEMP_PATH);
        if (!targetDir.exists())
            targetDir.mkdirs();
        FileChannel outPutChannel = null, inputChannel = null;
        for (File file : logFiles) {
            if (!file.isFile()) continue;
            try {
                inputChannel = new FileInputStream(file).getChannel();
                long sourSize = inputChannel.size();
                outPutChannel = new FileOutputStream(new File(targetDir, file.getName())).getChannel();
                outPutChannel.transferFrom(inputChannel, 0, sourSize);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputChannel.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    outPutChannel.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Reads File_PREFIX on each call, so names pick up the prefix that init sets and the ".log"
     * suffix that getLogName expects.
     */
    private static class MyDateFileNameGenerator extends DateFileNameGenerator {
        @Override
        public String generateFileName(int logLevel, long timestamp) {
            return File_PREFIX + super.generateFileName(logLevel, timestamp) + ".log";
        }
    }

}
