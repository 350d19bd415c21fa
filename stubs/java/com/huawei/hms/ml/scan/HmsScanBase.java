package com.huawei.hms.ml.scan;

/** Stand-in for HmsScanBase of Huawei Scan Kit (not served): the scan type constants. */
public class HmsScanBase {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
}
