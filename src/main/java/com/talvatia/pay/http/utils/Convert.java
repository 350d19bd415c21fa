package com.talvatia.pay.http.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Convert {

    /**
     * UTF-8 字节的 MD5 摘要
     */
    public static byte[] MD5Encode(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MD5 的大写十六进制（32 位）
     */
    public static String MD5EncodeToHex(String text) {
        return bytesToHexString(MD5Encode(text)).toUpperCase();
    }

    /**
     * 小写十六进制，无分隔符
     */
    public static String bytesToHexString(byte[] bytes) {
        return bytesToHexString(bytes, "");
    }

    /**
     * 小写十六进制，每个字节之间加 separator
     */
    public static String bytesToHexString(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] hexStringToByte(String hex) {
        return BytesUtil.hexString2Bytes(hex);
    }
}
