package com.talvatia.pay.saas.config.adapter;

import com.talvatia.pay.saas.config.item.TitleItem;

import java.util.List;

/**
 * The device's settings as stored and uploaded: owner, version and the settings tree.
 */
public class NativeConfigModel {
    public String mchntCd;
    public String appSn;
    public String configVersion;
    public List<TitleItem> configInfos;
}
