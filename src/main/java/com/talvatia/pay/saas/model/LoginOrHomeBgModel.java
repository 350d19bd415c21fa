/*
 * Holds the two background values, one for the login page and one for the tablet (table-opening)
 * page, as plain strings with getters and setters.
 */
package com.talvatia.pay.saas.model;

//登录页和开台页 背景
public class LoginOrHomeBgModel {
    private String loginPage;
    private String tabletPage;

    public String getLoginPage() {
        return loginPage;
    }

    public void setLoginPage(String loginPage) {
        this.loginPage = loginPage;
    }

    public String getTabletPage() {
        return tabletPage;
    }

    public void setTabletPage(String tabletPage) {
        this.tabletPage = tabletPage;
    }
}
