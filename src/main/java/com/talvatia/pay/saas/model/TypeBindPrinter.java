package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 分类绑定的打印终端
 */
public class TypeBindPrinter implements Serializable {
}
