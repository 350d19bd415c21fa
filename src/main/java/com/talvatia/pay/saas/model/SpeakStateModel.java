/*
 * Tracks in ObjectBox whether a voice announcement for an action has been played, by action id,
 * announcement type and state.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 语音播报状态
 */
@Entity
public class SpeakStateModel {
    /**
     * Left at 0 by both constructors so ObjectBox assigns it on put.
     */
    @Id
    private long id;
    private long actionId;
    // 播报类型 1 退款
    private int type;
    // 状态 0 未播报 1 已播报
    private String state = "0";

    public SpeakStateModel() {
    }

    public SpeakStateModel(long actionId, int type, String state) {
        this.actionId = actionId;
        this.type = type;
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActionId() {
        return actionId;
    }

    public int getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static so it can take a null model; any state other than "0", such as "1", returns false.
     */
    public static boolean isCanSpeak(SpeakStateModel speakStateModel) {
        // No record yet, or state "0", means it has not been announced.
        return speakStateModel == null || "0".equals(speakStateModel.state);
    }
}
