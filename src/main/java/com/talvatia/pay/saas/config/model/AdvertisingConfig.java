/*
 * Holds advertising display settings as public mutable fields whose initializers supply the
 * defaults.
 */
package com.talvatia.pay.saas.config.model;

public class AdvertisingConfig extends BaseSettingConfig {
    //广告动画
    public boolean staticAdvertisement = true;
    //广告轮播
    public boolean openAdvertisingCarousel = true;
    //单商品轮播间隔时长
    public String advertisingCarouselInterval = "3";
}
