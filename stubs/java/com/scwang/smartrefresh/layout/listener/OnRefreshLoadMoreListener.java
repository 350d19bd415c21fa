package com.scwang.smartrefresh.layout.listener;

/** Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener (over the 2.x one). */
public interface OnRefreshLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener,
        OnRefreshListener, OnLoadMoreListener {
}
