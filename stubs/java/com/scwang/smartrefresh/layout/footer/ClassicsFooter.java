package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for SmartRefreshLayout 1.x ClassicsFooter: the served 2.x footer under the old name. */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {
    public ClassicsFooter(Context context, AttributeSet attrs) { super(context, attrs); }
}
