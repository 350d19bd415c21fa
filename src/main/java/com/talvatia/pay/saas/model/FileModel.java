package com.talvatia.pay.saas.model;

/**
 * 服务端生成的文件（商品图片压缩包）
 */
public class FileModel {
}
