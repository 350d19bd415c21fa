package com.talvatia.pay.saas.presentation;

/**
 * What a second-screen presentation shows.
 */
public enum PresentationType {
    /** 购物车 */
    DEFAULT
}
