/*
 * Caller-filled fields; unset flags stay false and timeout 0.
 */
package com.talvatia.pay.a8device.pboc;

/**
 * 寻卡参数：支持的卡类型与超时（秒）
 */
public class SearchCardParams {

    public boolean supportMag;
    public boolean supportIc;
    public boolean supportRf;
    public int timeout;
}
