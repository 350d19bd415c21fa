package com.scwang.smartrefresh.layout.internal;

/** Stand-in for SmartRefreshLayout 1.x ProgressDrawable: the served 2.x one. */
public class ProgressDrawable extends com.scwang.smart.drawable.ProgressDrawable {
}
