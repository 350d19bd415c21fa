package com.talvatia.pay.saas.config.netmodel;

import java.io.Serializable;

/**
 * The receipt part of the terminal settings stored on the server (NetConfigModel).
 */
public class ReceiptSetInfo implements Serializable {
}
