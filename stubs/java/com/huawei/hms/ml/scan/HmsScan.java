package com.huawei.hms.ml.scan;

/** Stand-in for HmsScan of Huawei Scan Kit (not served): one decoded code. */
public class HmsScan extends HmsScanBase {
    public String originalValue;
}
