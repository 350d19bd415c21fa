/*
 * T is the init parameter type; the two boolean queries report init and registration state.
 */
package com.talvatia.pay.ability.push;

/**
 * 推送通道：初始化、注册、绑定账号
 */
public interface PushInitAction<T> {

    boolean hasInitPush();

    void initPush(T params, FyCommonCallback callback);

    void registerAliPush(FyCommonCallback callback);

    boolean isRegisterSuccess();

    void bindAccount(String account);
}
