/*
 * Selects whether a storage query reports total or available space.
 */
package com.talvatia.pay.baselibrary;

/**
 * 存储空间统计方式：总容量或可用容量
 */
public enum SDCardStatusType {
    TOTAL, AVAILABLE
}
