package com.talvatia.pay.http;

import org.json.JSONObject;

/**
 * 一次请求的结果：success 为 resultCode == "000000"，obj 为 data，rspJSONObject 为整个响应
 */
public class HttpStatus<T> {

    public boolean success;

    public String code;

    public String msg;

    public T obj;

    /**
     * HTTP 状态码；未收到响应为 0，响应不是 JSON 为 -1
     */
    public int httpCode;

    public JSONObject rspJSONObject;

    public String tag;

    public long startTime;

    public long endTime;

    public boolean offlineRequest;

    private boolean timeOut;

    public HttpStatus() {
    }

    /**
     * success 保持 false，由调用方决定
     */
    public HttpStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * 本地出错，未发请求
     */
    public static <T> HttpStatus<T> newErrorState(String msg) {
        return new HttpStatus<>("-1", msg);
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    /**
     * 请求已发出但没有收到任何 HTTP 响应（含超时）
     */
    public boolean isNetworkError() {
        return !success && httpCode == 0 && endTime > 0;
    }
}
