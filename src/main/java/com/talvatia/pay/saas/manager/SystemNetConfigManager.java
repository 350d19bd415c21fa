/*
 * Singleton that keeps the Context passed to init in a static field and offers loadConfig, which
 * logs through XLog and returns early whenever ClickUtils.isFastDoubleClick(10000) reports true.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.utils.ClickUtils;

public class SystemNetConfigManager {
    private static final String TAG = "SystemNetConfigManager";
    //静态变量
    private static volatile SystemNetConfigManager mSystemNetConfigManager;
    /**
     * Static, so the Context set by init is shared by every caller of the singleton.
     */
    private static Context mContext;

    private SystemNetConfigManager() {
    }

    //实例化管理者
    public static synchronized SystemNetConfigManager getIntance() {
        // Logs on every call, including calls that only return the existing instance.
        XLog.i(TAG + "  getIntance()");
        if (mSystemNetConfigManager == null) {
            mSystemNetConfigManager = new SystemNetConfigManager();
        }
        return mSystemNetConfigManager;
    }

    public void init(Context context) {
        XLog.i(TAG + "  init()-context: " + context);
        mContext = context;
    }

    public void loadConfig(final OnLoadListener onLoadListener) {
        XLog.i(TAG + "  loadConfig() ");
        //防止用户频繁点击
        if (ClickUtils.isFastDoubleClick(10000)) {
            XLog.i(TAG + "  loadConfig()-快速操作，请稍后再试");
            return;
        }
    }

    /**
     * 原始数据加载接口
     */
    public interface OnLoadListener {
        void OnLoadSuccess();

        void OnLoadFail(String msg);
    }
}
