/*
 * A tab for the flyco tab layout that shows only its title. Both icon getters return 0, so the tab
 * gets no icon resource for either state. type or receiveType, set by the matching constructor,
 * carries what the tab selects.
 */
package com.talvatia.pay.saas.model;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.talvatia.pay.saas.constants.DataConstants;

/**
 * 标签页：标题，及标签对应的类型
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    public String type;
    public DataConstants.OrderReceiveType receiveType;

    public TabEntity(String title) {
        this.title = title;
    }

    public TabEntity(String title, String type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Each constructor sets at most one of type and receiveType, so the other stays null.
     */
    public TabEntity(String title, DataConstants.OrderReceiveType receiveType) {
        this.title = title;
        this.receiveType = receiveType;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
