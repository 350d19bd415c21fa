/*
 * Plain holder for the available and total sizes of data storage and external storage.
 */
package com.talvatia.pay.baselibrary.bean;

public class SDCardInfoBean {
    public long dataAvailableSize;
    public long dataTotalSize;
    public long externalSDAvailableSize;
    public long externalSDTotalSize;
}
