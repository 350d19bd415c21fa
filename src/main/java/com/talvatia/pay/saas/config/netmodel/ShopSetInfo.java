package com.talvatia.pay.saas.config.netmodel;

import java.io.Serializable;

/**
 * The shop part of the terminal settings stored on the server (NetConfigModel).
 */
public class ShopSetInfo implements Serializable {
}
