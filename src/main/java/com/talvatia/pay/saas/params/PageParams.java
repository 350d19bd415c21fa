package com.talvatia.pay.saas.params;

import java.util.List;

public class PageParams {

    public int pageIndex = 1;
    public int pageSize = 20;

    public PageParams() {
    }

    /**
     * 使用这个构造函数后 pageIndex=1会查询更多的数据，请注意使用场景
     * @param queryAll 不参与判断，调用即查询全部数据
     */
    public PageParams(boolean queryAll) {
        // pageIndex stays 1, so a single request asks for every row.
        pageSize = Integer.MAX_VALUE;
    }

    /**
     * 通过data的数据量是否满足pageSize条件，判断是否有下一页
     * @param data 数据
     * @return 是否有下一页
     */
    public boolean hasNextPage(List<?> data){
        // A full page counts as having more. For example, 20 rows with a pageSize of 20 reports a
        // next page even if that page turns out empty.
        return data != null && data.size() >= pageSize ;
    }
}
