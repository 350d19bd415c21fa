/*
 * Manages the text file fy_ping.log in the directory given by FileUtils.getCache. It can write to
 * the file by appending or overwriting, read all of it or only its first line, overwrite the first
 * line that contains a given marker, and upload it through DataManager. Every file-touching method
 * is static synchronized, so these calls do not interleave across threads. Errors are printed and
 * swallowed, and readers return whatever they had gathered.
 */
package com.talvatia.pay.saas.utils;

import android.util.Log;

import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.translate.I18nUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class IpFileUtil {

    private static final String fileName = "fy_ping.log";
    /**
     * Nothing in this class sets it, so handleLog stays silent.
     */
    private static boolean isNeedLog = false;
    private static final String TAG = "PingIpManager";

    /**
     * isAdd true appends; false replaces the file's content.
     */
    public static void writeFile(String mag, boolean isAdd) {
        addTxtToFileBuffered(getIpFile(), mag, isAdd);
    }

    public static String readFile() {
        return readTxtFromFileBuffered(getIpFile());
    }

    /**
     * timeS is the substring searched for. The first line containing it is replaced, whichever
     * line that is.
     */
    public static void modifyFileFirstLine(String timeS, String modifyCotent) {
        modifyFile(getIpFile(), timeS, modifyCotent);
    }

    //按行读取指定文件的内容
    public static synchronized String readTxtFromFileBuffered(File file) {
        handleLog("readTxtFromFileBuffered");
        StringBuffer sb = new StringBuffer();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String tempString = null;
        try {
            fis = new FileInputStream(file);
            // 从文件系统中的某个文件中获取字节
            isr = new InputStreamReader(fis, "UTF-8");
            br = new BufferedReader(isr);
            // readLine strips line terminators and lines are joined with no separator, so "a\nb"
            // reads back as "ab". Each line is logged at info level regardless of isNeedLog.
            while ((tempString = br.readLine()) != null) {
                // 一次读入一行，直到读入null为文件结束
                sb.append(tempString);
                Log.i(TAG, tempString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.readtxtfromfilebufferedfliu_yi_zheng_chang_guan_bi));
        }
        return sb.toString();
    }

    public static synchronized String readFirstLine() {
        String line = "";
        RandomAccessFile raf = null;
        try {
            File file = getIpFile();
            raf = new RandomAccessFile(file, "r");
            // RandomAccessFile.readLine maps each byte to one char, not UTF-8. It gives null for
            // an empty file, and line stays "" if the file cannot be opened.
            line = raf.readLine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.readfirstlinefliu_yi_zheng_chang_guan_bi));
        }
        return line;
    }

    //替换包含指定内容的那一行文本
    private static synchronized boolean modifyFile(File file, String timeS, String newStr) {
        handleLog("modifyFile");
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            String line = "";
            long pointerBegin = 0;
            long pointerEnd = 0;
            // pointerBegin holds the byte offset where the current line starts, so the write can
            // seek back to it.
            while ((line = raf.readLine()) != null) {
                pointerEnd = raf.getFilePointer();
                if (line.contains(timeS)) {
                    // Replacing the whole line yields newStr. writeBytes writes the low byte of
                    // each char over the old bytes without shifting the rest: a shorter newStr
                    // leaves the old line's tail, and a longer one runs into the next line.
                    String newLine = line.replace(line, newStr);
                    raf.seek(pointerBegin);
                    raf.writeBytes(newLine);
                    return true;
                } else {
                    pointerBegin = pointerEnd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != raf) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.modifyfilefliu_yi_zheng_chang_guan_bi));
        }
        // The result is true also when no line matched or an error was caught.
        return true;
    }

    public static synchronized void addTxtToFileBuffered(File file, String strcontent, boolean isAdd) {
        handleLog("addTxtToFileBuffered");
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try {
            // The second argument chooses append mode over truncation.
            fos = new FileOutputStream(file, isAdd);
            // 向文件系统中的某个文件写入字节
            osw = new OutputStreamWriter(fos, "UTF-8");
            bw = new BufferedWriter(osw);
            // No line break is added, so callers supply their own separators.
            bw.write(strcontent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.addtxttofilebufferedfliu_yi_zheng_chang_guan_bi));
        }
    }

    public static synchronized void uploadIpFile(OnDataListener onDataListener) {
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        // The upload sends the file under the form key "file"; its result reaches onDataListener
        // through DataManager.
        httpFile.setFilePath(getIpFile().getPath());

        DataManager.getInstance().uploadLog(Arrays.asList(httpFile), onDataListener);
    }

    private static File getIpFile() {
        // The file lives in the cache directory returned by FileUtils.getCache.
        String cache = FileUtils.getCache();
        return new File(cache, fileName);
    }

    private static void handleLog(String msg) {
        if (isNeedLog) {
            Log.i(TAG, msg);
        }
    }
}
