/*
 * Computes MD5 digests and converts between bytes and upper-case hex. Each byte becomes two
 * characters, and hexStringToByte reads the text back two characters at a time.
 */
package com.talvatia.pay.saas.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 and hex conversions.
 */
public class Convert {

    /** MD5 of the UTF-8 bytes, as upper-case hex. */
    public static String MD5EncodeToHex(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return bytesToHexString(md5.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard JDK algorithm, so a missing provider is rethrown unchecked instead
            // of being declared.
            throw new IllegalStateException(e);
        }
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0xF mask undoes sign extension: byte -85 (0xAB) gives nibbles A and B, so the
            // output is "AB".
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    public static byte[] hexStringToByte(String hex) {
        // An odd trailing character is ignored: "0A1" gives one byte, 0x0A. Non-hex pairs throw
        // NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}
