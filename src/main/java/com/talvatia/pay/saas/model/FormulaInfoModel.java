package com.talvatia.pay.saas.model;

/**
 * 配方信息
 */
public class FormulaInfoModel {
}
