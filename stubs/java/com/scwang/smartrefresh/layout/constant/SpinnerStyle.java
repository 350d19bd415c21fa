package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x SpinnerStyle: exposes the served 2.x styles (values, FixedBehind...) under the old name. */
public class SpinnerStyle extends com.scwang.smart.refresh.layout.constant.SpinnerStyle {
    private SpinnerStyle() { super(0, false, false); }
}
