package com.scwang.smartrefresh.layout.internal;

/** Stand-in for SmartRefreshLayout 1.x ArrowDrawable: the served 2.x one. */
public class ArrowDrawable extends com.scwang.smart.refresh.classics.ArrowDrawable {
}
