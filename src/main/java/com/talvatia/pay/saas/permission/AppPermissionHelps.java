/*
 * Decides whether the current user may use an action or menu, and hides views to match. String
 * actions are checked against the user's permission list from LoginCtrl as an exclusion list: an
 * empty list allows everything and a listed action is denied. Numeric menu ids are checked the
 * other way round, against FuncMenuManager's cashier permission map, where only ids present in the
 * map are allowed and an empty map allows none.
 */
package com.talvatia.pay.saas.permission;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.model.UserModel;

import java.util.List;
import java.util.Map;

/**
 * 权限
 */
public class AppPermissionHelps {

    /**
     * Uses the given user, or the logged-in one when userModel is null.
     */
    public static boolean actionCheckPermission(String action, UserModel userModel) {
        UserModel _userModel;
        if (userModel == null) {
            _userModel = LoginCtrl.getInstance().getUserModel();
        } else {
            _userModel = userModel;
        }

        List<String> listPermission = _userModel.getPermissionMenuList();
        // 权限为空，表示只是普通用户权限
        if (listPermission.isEmpty()) {
            return true;
        }
        try {
            // The lookup is inverted: with the list ["refund"], action "refund" returns false and
            // any other action returns true.
            return !listPermission.contains(action);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Dispatches on the argument's runtime type. A String goes to the user-list check; anything
     * else is cast to Long and unboxed for the menu-id check, so an argument that is neither a
     * String nor a Long throws ClassCastException.
     */
    public static boolean actionCheckPermission(Object type) {
        boolean result = true;
        if (type instanceof String) {
            result = userCheckPermission((String) type);
        } else {
            result = menuIdCheckPermission((Long) type);
        }
        return result;
    }

    private static boolean menuIdCheckPermission(long action) {
        // 可选商户层级的角色
        if (LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().canSelectMchntLevelRole()) {
            // A user who can pick a merchant-level role but has no shop selected is refused menu
            // 700403061200 before the map is consulted.
            if (TextUtils.isEmpty(LMAppConfig.shopId)) {
                // 没有选门店时，不允许使用该菜单
                if (700403061200L == action) {
                    return false;
                }
            }
        }

        Map<Long, FuncMenuModel> listPermission = FuncMenuManager.INSTANCE.getCasiherPermissions();
        // 权限为空，表示没有任何菜单权限
        if (listPermission.isEmpty()) {
            return false;
        }
        try {
            // Allowed only when the id is a key of the map; the long is boxed to Long for the
            // lookup.
            return listPermission.containsKey(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static boolean userCheckPermission(String action) {
        boolean result = true;
        UserModel _userModel = LoginCtrl.getInstance().getUserModel();
        // No logged-in user means denied.
        if (_userModel == null) {
            return false;
        }
        List<String> listPermission = _userModel.getPermissionMenuList();
        // 权限为空，表示只是普通用户权限
        if (listPermission.isEmpty()) {
            return true;
        }
        try {
            return !listPermission.contains(action);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 权限拦截
     */
    public static void viewCheckPermission(View v, String action) {
        // Shows the view when allowed; otherwise sets it GONE, so it takes no layout space.
        if (actionCheckPermission(action)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }
}
