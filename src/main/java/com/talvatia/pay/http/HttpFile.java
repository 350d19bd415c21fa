package com.talvatia.pay.http;

/**
 * multipart 上传的文件：表单字段名与本地路径
 */
public class HttpFile {

    private String key;
    private String filePath;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
