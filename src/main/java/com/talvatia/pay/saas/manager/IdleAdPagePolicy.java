/*
 * Decides whether a page may show the idle ad. The page must be alive, the user logged in, and the
 * page's simple class name in a fixed allow list and not in a runtime block list. The names come
 * from getSimpleName, so classes in different packages that share a simple name are treated alike.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;

import com.talvatia.pay.saas.login.LoginCtrl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class IdleAdPagePolicy {
    /**
     * Pages missing from this list never get the idle ad, even when they are not blocked.
     */
    private static final Set<String> ALLOWED_PAGE_SIMPLE_NAMES = new HashSet<>(Arrays.asList(
            "BaseMainPadActivity",
            "BaseMainActivity",
            "MainActivity",
            "BindDeskPadActivity",
            "OpenDeskPadActivity",
            "ProductListPadActivity",
            "ProductGalleryActivity",
            "ProductInfoPadActivity",
            "FastCashierActivity",
            "MemberInfoActivity",
            "MemberDisInfoActivity",
            "MemberMoreCouponActivity",
            "RechargeDetailActivity",
            "ShopRechargeDetailActivity",
            "SelectWinePosActivitiy",
            "SettingActivity",
            "WebActivity"
    ));

    /**
     * Synchronized because IdleAdCoordinator changes it on the caller's thread, while canShowOn
     * reads it on the main thread.
     */
    private final Set<String> dynamicBlockedPageSimpleNames = Collections.synchronizedSet(new HashSet<>());

    public boolean canShowOn(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        // Login is checked on every call, so after logout no page qualifies.
        if (!LoginCtrl.getInstance().isLogin()) {
            return false;
        }
        final String simpleName = activity.getClass().getSimpleName();
        if (!ALLOWED_PAGE_SIMPLE_NAMES.contains(simpleName)) {
            return false;
        }
        // The runtime block list overrides the allow list.
        return !dynamicBlockedPageSimpleNames.contains(simpleName);
    }

    public void addDynamicBlockedPage(String pageSimpleName) {
        // Null and empty names are ignored, so they never enter the set.
        if (pageSimpleName != null && pageSimpleName.length() > 0) {
            dynamicBlockedPageSimpleNames.add(pageSimpleName);
        }
    }

    public void removeDynamicBlockedPage(String pageSimpleName) {
        if (pageSimpleName != null && pageSimpleName.length() > 0) {
            dynamicBlockedPageSimpleNames.remove(pageSimpleName);
        }
    }

    public void clearDynamicBlockedPages() {
        dynamicBlockedPageSimpleNames.clear();
    }
}
