/*
 * Small text-to-bytes assembler for ESC/POS commands. convertEscposToBinary scans the string left
 * to right, copies quoted text as GBK bytes, and turns each whitespace-separated token into one
 * byte by name or number, or otherwise into its own GBK bytes. NAMES is filled once in the static
 * block and maps the ASCII control names to their codes.
 */
package com.talvatia.pay.device.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 把文字描述的 ESC/POS 指令转成字节，如 "ESC a 1"、"'abc' LF"、"GS V 0x00"
 */
public class CommandUtil {

    /**
     * 内置电子秤的串口：键为小写的 Build.DEVICE，值为串口设备路径
     */
    public static final Map<String, String> serialMap = new HashMap<>();

    private static final Map<String, Integer> NAMES = new HashMap<>();

    static {
        // Each name's index in this array is its control code, so ESC is 27 (0x1B), GS is 29 and
        // LF is 10.
        String[] ctl = {"NUL", "SOH", "STX", "ETX", "EOT", "ENQ", "ACK", "BEL", "BS", "HT", "LF", "VT", "FF", "CR",
                "SO", "SI", "DLE", "DC1", "DC2", "DC3", "DC4", "NAK", "SYN", "ETB", "CAN", "EM", "SUB", "ESC",
                "FS", "GS", "RS", "US"};
        for (int i = 0; i < ctl.length; i++) {
            NAMES.put(ctl[i], i);
        }
        // SP is added separately because space, 0x20, comes right after the 32 control codes.
        NAMES.put("SP", 0x20);
    }

    /**
     * 记号以空白分隔：控制字符名、十进制或 0x 十六进制数、单字符命令字母、单引号文本（GBK）
     */
    public static byte[] convertEscposToBinary(String cmd) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        int n = cmd.length();
        while (i < n) {
            char c = cmd.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'' || c == '"') {
                // Either quote works, but it must match the opening one; without a closing quote
                // the text runs to the end of the string.
                int end = cmd.indexOf(c, i + 1);
                if (end < 0) {
                    end = n;
                }
                byte[] text = cmd.substring(i + 1, end).getBytes(Charset.forName("GBK"));
                out.write(text, 0, text.length);
                // Steps past the closing quote; with no closing quote, end + 1 exceeds n and the
                // loop stops.
                i = end + 1;
            } else {
                int end = i;
                while (end < n && !Character.isWhitespace(cmd.charAt(end))) {
                    end++;
                }
                String token = cmd.substring(i, end);
                // Lookup ignores case, so "esc" works. Any token that spells a control name, such
                // as "ff" or "cr", becomes that code rather than text or hex.
                Integer named = NAMES.get(token.toUpperCase(Locale.ROOT));
                if (named != null) {
                    out.write(named);
                } else if (token.startsWith("0x") || token.startsWith("0X")) {
                    // write(int) keeps only the low 8 bits, so 0x1FF writes 0xFF; a bad hex digit
                    // throws NumberFormatException.
                    out.write(Integer.parseInt(token.substring(2), 16));
                } else if (Character.isDigit(token.charAt(0))) {
                    // Decimal: "100" writes 0x64; a token such as "3x" starts with a digit and
                    // throws.
                    out.write(Integer.parseInt(token));
                } else {
                    // Other tokens are copied as text, so in "ESC a 1" the letter a becomes 0x61
                    // and the whole command is 1B 61 01.
                    byte[] b = token.getBytes(Charset.forName("GBK"));
                    out.write(b, 0, b.length);
                }
                i = end;
            }
        }
        return out.toByteArray();
    }
}
