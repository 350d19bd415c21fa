/*
 * Extends the storage sizes with usage rates kept as strings, available and total RAM, and an
 * isVaildStore flag that starts true. toString prints the fields for logging.
 */
package com.talvatia.pay.baselibrary.bean;

public class StorageMemoryUseInfoBean extends SDCardInfoBean {
    public boolean isVaildStore = true;

    public String dataUseRate;
    public String sdUseRate;
    public long availMem;
    public long totalMem;
    public String ramUseRate;

    @Override
    public String toString() {
        return "StorageMemoryUseInfoBean{" +
                "dataUseRate='" + dataUseRate + '\'' +
                ", sdUseRate='" + sdUseRate + '\'' +
                ", availMem=" + availMem +
                ", totalMem=" + totalMem +
                ", ramUseRate='" + ramUseRate + '\'' +
                ", dataTotalSize=" + dataTotalSize +
                ", dataAvailableSize=" + dataAvailableSize +
                ", externalSDTotalSize=" + externalSDTotalSize +
                ", externalSDAvailableSize=" + externalSDAvailableSize +
                '}';
    }
}
