package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x RefreshFooter: the served 2.x interface under the old name. */
public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
