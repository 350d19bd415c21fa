/*
 * isVerifyPwd is true only for type "03", and isShopConfirm is false only for "06". A null or any
 * other menuType gives false and true.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 需校验的权限菜单：menuType 03 店员密码校验，06 无权限
 */
public class VerifyMenuModel implements Serializable {
    private String menuId;
    private String menuType;

    public String getMenuId() {
        return menuId;
    }

    public String getMenuType() {
        return menuType;
    }

    public boolean isVerifyPwd() {
        return "03".equals(menuType);
    }

    /**
     * 门店已开通该操作（可能需店员密码确认）
     */
    public boolean isShopConfirm() {
        return !"06".equals(menuType);
    }
}
