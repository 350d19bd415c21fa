package com.talvatia.pay.saas.config.netmodel;

import java.io.Serializable;

/**
 * The goods part of the terminal settings stored on the server (NetConfigModel).
 */
public class GoodsSetInfo implements Serializable {
}
