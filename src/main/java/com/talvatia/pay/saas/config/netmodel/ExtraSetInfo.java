package com.talvatia.pay.saas.config.netmodel;

import java.io.Serializable;

/**
 * The extra part of the terminal settings stored on the server (NetConfigModel).
 */
public class ExtraSetInfo implements Serializable {
}
