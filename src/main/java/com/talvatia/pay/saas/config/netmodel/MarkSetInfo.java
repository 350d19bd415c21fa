package com.talvatia.pay.saas.config.netmodel;

import java.io.Serializable;

/**
 * The mark (calling number) part of the terminal settings stored on the server (NetConfigModel).
 */
public class MarkSetInfo implements Serializable {
}
