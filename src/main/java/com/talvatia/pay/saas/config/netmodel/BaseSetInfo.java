package com.talvatia.pay.saas.config.netmodel;

import java.io.Serializable;

/**
 * The basic part of the terminal settings stored on the server (NetConfigModel).
 */
public class BaseSetInfo implements Serializable {
}
