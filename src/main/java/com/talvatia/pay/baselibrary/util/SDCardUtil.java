/*
 * Reports whether primary external storage is mounted, and the total or free size in bytes of
 * internal and external storage from StatFs block counts.
 */
package com.talvatia.pay.baselibrary.util;

import android.os.Environment;
import android.os.StatFs;

import com.talvatia.pay.baselibrary.SDCardStatusType;

import java.io.File;

/**
 * 类功能简述:SDCard相关的实用工具方法
 */
public class SDCardUtil {

    /**
     * 判断外部存储卡是否可用
     */
    public static boolean isSDCardEnable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取内部存储空间的大小
     */
    public static long getDataDirectorySize(SDCardStatusType type) {
        long dateDirictorySize = 0;
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long blockCount = statFs.getBlockCountLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Any type other than TOTAL, including null, gives the available size. Bytes are blocks
        // times block size, so 1,000,000 blocks of 4096 bytes gives 4,096,000,000.
        if (type == SDCardStatusType.TOTAL) { //获取内部存储空间总容量
            dateDirictorySize = blockCount * blockSize;
        } else {//获取内部存储空间可用容量
            dateDirictorySize = availableBlocks * blockSize;
        }
        return dateDirictorySize;
    }

    /**
     * 获取SD卡的空间大小，SD卡不可用时返回-1
     */
    public static long getSDExternalSize(SDCardStatusType type) {
        // Returns -1 when external storage is not mounted, so callers must check for it before
        // using the value as a size.
        if (isSDCardEnable()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(sdcardDir.getPath());
            long blockSize = statFs.getBlockSizeLong();
            long blockCount = statFs.getBlockCountLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            if (type == SDCardStatusType.TOTAL) {//获取外部存储空间总容量
                return blockCount * blockSize;
            } else {//获取外部存储空间可用容量
                return availableBlocks * blockSize;
            }
        }
        return -1;
    }
}
