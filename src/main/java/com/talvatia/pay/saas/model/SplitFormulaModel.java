package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 商品拆分配方
 */
public class SplitFormulaModel implements Serializable {
}
