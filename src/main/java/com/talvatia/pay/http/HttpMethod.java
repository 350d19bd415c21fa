package com.talvatia.pay.http;

/**
 * GET 参数放在查询串，POST 为表单，POST_JSON 为 JSON 请求体
 */
public enum HttpMethod {
    GET, POST, POST_JSON
}
