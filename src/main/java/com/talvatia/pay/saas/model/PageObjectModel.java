/*
 * Holds a generic page of results with page number, size, total pages and total count as public
 * fields.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

/**
 * 分页数据，list 为当页数据，list2 为其中需要再处理的部分
 */
public class PageObjectModel<T> {
    public List<T> list;
    public List<T> list2;
    public int pageNum;
    public int pageSize;
    public int totalPages;
    public int totalCount;
}
