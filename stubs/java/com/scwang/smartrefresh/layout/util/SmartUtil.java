package com.scwang.smartrefresh.layout.util;

/** Stand-in for SmartRefreshLayout 1.x SmartUtil: the served 2.x one (dp2px...). */
public class SmartUtil extends com.scwang.smart.refresh.layout.util.SmartUtil {
    private SmartUtil() { super(0); }
}
