/*
 * Wine-storage request: the shared BaseParams fields plus the storage place.
 */
package com.talvatia.pay.saas.params;

/**
 * 存酒，keepPlace 为存放位置
 */
public class KeepWineParams extends BaseParams {
    public String keepPlace;
}
