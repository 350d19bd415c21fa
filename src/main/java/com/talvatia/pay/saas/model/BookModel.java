/*
 * Quantities per product id plus an isOverOrdering flag; the map starts out empty.
 */
package com.talvatia.pay.saas.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 调拨商品可订数量，key 为商品ID
 */
public class BookModel {
    public Map<Long, Double> map = new HashMap<>();
    public boolean isOverOrdering;
}
