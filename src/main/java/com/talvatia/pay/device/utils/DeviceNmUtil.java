/*
 * Produces a device number made of "PAD" and 17 uppercase hex characters, and keeps it in a text
 * file on external storage so later runs return the same number. generateSerialNm first checks
 * storage access, then reads the file through readFileData. When the content is empty or lacks
 * "PAD", or when reset is set, it makes a new number from a random UUID and saves it with
 * writeFileData.
 */
package com.talvatia.pay.device.utils;

import android.Manifest;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.R;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.UUID;

public class DeviceNmUtil {

    /**
     * Evaluated once when the class loads, using the application context, so the file is named
     * after the app's package with a ".txt" suffix.
     */
    public static String FILE_NAME = AppGlobals.INSTANCE.get().getPackageName() + ".txt";
    public static final String SERIAL_NO_PATH = "/sdcard/talvatia/key/";

    /** The number generated in this run when it could not be written to the file, else null. */
    private static String unsavedSerialNo;

    /**
     * 获取设备号
     */
    public static String generateSerialNm(boolean reset) throws Exception {
        // On Android 11 and later, only emulated external storage is required. Below that, the
        // call fails only when both read and write permission are missing, so either one is
        // enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean external = Environment.isExternalStorageEmulated();
            if (!external) {
                throw new Exception(I18nUtils.getString(R.string.qing_da_kai_du_qu_she_bei_cun_chu_xin_xi_quan_xian_i));
            }
        } else {
            if (ActivityCompat.checkSelfPermission(AppGlobals.INSTANCE.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(AppGlobals.INSTANCE.get(), Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                throw new Exception(I18nUtils.getString(R.string.qing_da_kai_du_qu_she_bei_cun_chu_xin_xi_quan_xian_i));
            }

        }
        String serialNo;
        if (reset) {
            serialNo = "";
        } else {
            serialNo = readFileData();
        }
        // Content without "PAD" is treated as missing. With reset the read is skipped, so a new
        // number is always generated.
        if (StringUtil.isEmpty(serialNo) || !serialNo.contains("PAD")) {
            // A number that could not be saved is kept for the rest of this run, so later calls
            // (without reset) return the same one instead of generating another.
            if (!reset && unsavedSerialNo != null) {
                return unsavedSerialNo;
            }
            String uuid = UUID.randomUUID().toString();
            String replace = uuid.replace("-", "");
            // The dash-free UUID has 32 hex characters; the first 17 are kept, so the number is
            // always 20 characters long.
            serialNo = "PAD" + replace.substring(0, 17).toUpperCase();
            unsavedSerialNo = writeFileData(serialNo) ? null : serialNo;
        }
        return serialNo;
    }

    // 读取数据
    private static String readFileData() {
        // Returns null only when the file is absent. Lines are joined without their line breaks,
        // and a read error returns whatever was read before it, possibly an empty string.
        File file = new File(SERIAL_NO_PATH, FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        StringBuffer sb = new StringBuffer("");
        FileInputStream fis = null;
        BufferedReader reader = null;
        try {
            fis = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String readLine = "";
            while ((readLine = reader.readLine()) != null) {
                sb.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    // 写数据
    public static boolean writeFileData(String data) {
        // Stays false unless both write and flush complete; failures while closing do not change
        // it.
        boolean isSuccess = false;
        File path = new File(SERIAL_NO_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(SERIAL_NO_PATH, FILE_NAME);

        FileOutputStream fos = null;
        BufferedWriter writer = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Passing false overwrites the file, so it holds only the latest number.
            fos = new FileOutputStream(file, false);
            writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
            writer.write(data);
            writer.flush();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {

            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

}
