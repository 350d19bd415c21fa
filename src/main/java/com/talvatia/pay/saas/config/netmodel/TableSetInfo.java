package com.talvatia.pay.saas.config.netmodel;

import java.io.Serializable;

/**
 * The table part of the terminal settings stored on the server (NetConfigModel).
 */
public class TableSetInfo implements Serializable {
}
