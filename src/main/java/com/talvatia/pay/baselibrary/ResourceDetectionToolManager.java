/*
 * Collects device RAM and storage figures into beans, adding whole-number usage percentages and a
 * flag for whether internal free space reaches MIN_STORE_SIZE. getStorageMemory combines
 * getSdInfo, which fills internal and external total and free sizes through SDCardUtil, with the
 * system MemoryInfo from getAvailableMemory. It then runs each used/total pair through getPercent.
 * The singleton is created lazily with double-checked locking.
 */
package com.talvatia.pay.baselibrary;

import android.app.ActivityManager;
import android.content.Context;

import com.talvatia.pay.baselibrary.bean.SDCardInfoBean;
import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;
import com.talvatia.pay.baselibrary.util.SDCardUtil;

import java.math.BigDecimal;

/**
 * 系统资源检测工具
 */
public class ResourceDetectionToolManager {
    /**
     * volatile so that a thread seeing a non-null reference also sees a fully built instance under
     * the double-checked locking in getInstance.
     */
    private volatile static ResourceDetectionToolManager instance;
    private final String TAG = getClass().getName();
    /**
     * 最小剩余空间值,单位字节
     */
    public final static long MIN_STORE_SIZE = 500 * 1024 * 1024;

    public static ResourceDetectionToolManager getInstance() {
        if (instance == null) {
            synchronized (ResourceDetectionToolManager.class) {
                if (instance == null) {
                    instance = new ResourceDetectionToolManager();
                }
            }
        }
        return instance;
    }

    //磁盘信息
    public SDCardInfoBean getSdInfo() {
        SDCardInfoBean sdInfoBean = new SDCardInfoBean();
        //机内存储总大小
        sdInfoBean.dataTotalSize = SDCardUtil.getDataDirectorySize(SDCardStatusType.TOTAL);
        //机内存可用大小
        sdInfoBean.dataAvailableSize = SDCardUtil.getDataDirectorySize(SDCardStatusType.AVAILABLE);
        //外置SD卡存储总大小
        sdInfoBean.externalSDTotalSize = SDCardUtil.getSDExternalSize(SDCardStatusType.TOTAL);
        //外置SD卡存储可用大小
        sdInfoBean.externalSDAvailableSize = SDCardUtil.getSDExternalSize(SDCardStatusType.AVAILABLE);
        return sdInfoBean;
    }

    //内存信息
    public ActivityManager.MemoryInfo getAvailableMemory(Context c) {
        ActivityManager am = (ActivityManager) c.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place; availMem and totalMem are in bytes.
        am.getMemoryInfo(info);
        return info;
    }


    public StorageMemoryUseInfoBean getStorageMemory(Context context) {
        StorageMemoryUseInfoBean beanInfo = new StorageMemoryUseInfoBean();
        try {
            SDCardInfoBean sdCardInfoBean = getSdInfo();
            ActivityManager.MemoryInfo memoryInfo = getAvailableMemory(context);

            //内存剩余大小
            beanInfo.availMem = memoryInfo.availMem;
            //内存总大小
            beanInfo.totalMem = memoryInfo.totalMem;
            //内存使用率
            long ramUseRate = getPercent(memoryInfo.totalMem - memoryInfo.availMem, memoryInfo.totalMem);
            beanInfo.ramUseRate = ramUseRate + "%";

            //磁盘可用大小
            beanInfo.dataAvailableSize = sdCardInfoBean.dataAvailableSize;
            //磁盘总大小
            beanInfo.dataTotalSize = sdCardInfoBean.dataTotalSize;
            //磁盘使用率
            long dataUseRate = getPercent(sdCardInfoBean.dataTotalSize - sdCardInfoBean.dataAvailableSize, sdCardInfoBean.dataTotalSize);
            beanInfo.dataUseRate = dataUseRate + "%";

            //SD可用大小
            beanInfo.externalSDAvailableSize = sdCardInfoBean.externalSDAvailableSize;
            //SD总大小
            beanInfo.externalSDTotalSize = sdCardInfoBean.externalSDTotalSize;
            //SD使用率
            long sdUseRate = getPercent(sdCardInfoBean.externalSDTotalSize - sdCardInfoBean.externalSDAvailableSize, sdCardInfoBean.externalSDTotalSize);
            // The external SD figures only feed this percentage; validity below looks only at
            // internal free space against MIN_STORE_SIZE.
            beanInfo.sdUseRate = sdUseRate + "%";


            //检测是否有效
            beanInfo.isVaildStore = beanInfo.dataAvailableSize >= MIN_STORE_SIZE;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while gathering the figures makes the whole result null, so callers
            // must handle null.
            beanInfo = null;
        }
        return beanInfo;
    }

    /**
     * 计算百分比
     *
     * @param part  部分
     * @param total 总大小
     */
    public long getPercent(long part, long total) {
        // A zero total returns 0 instead of dividing by zero.
        if (total == 0) {
            return 0;
        }
        BigDecimal bigDecimalP = new BigDecimal(part);
        BigDecimal bigDecimalT = new BigDecimal(total);
        // The ratio is rounded half-up to two decimals before scaling, so results are whole
        // percents: 1/3 becomes 0.33 then 33, 2/3 becomes 0.67 then 67, and 1/200 becomes 0.01
        // then 1.
        BigDecimal percent = bigDecimalP.divide(bigDecimalT, 2, BigDecimal.ROUND_HALF_UP);

        percent = percent.multiply(new BigDecimal(100));
        return percent.longValue();
    }
}
