/*
 * Converts byte arrays to hex strings with two digits per byte, and back.
 */
package com.talvatia.pay.device.utils;

public class ByteUtil {

    /**
     * 字节转大写十六进制，{0x1B, 0x40} -> "1B40"
     */
    public static String bytes2HexStr(byte[] src) {
        StringBuilder sb = new StringBuilder();
        if (src != null) {
            for (byte b : src) {
                // Formats the unsigned value 0 to 255, so the byte 0x9B gives "9B".
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    /**
     * 十六进制转字节，忽略大小写，奇数长度时末位舍去
     */
    public static byte[] hexStr2bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Any pair that is not two hex digits throws NumberFormatException; "1b40f" gives
            // {0x1B, 0x40}.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
