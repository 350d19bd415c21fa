/*
 * Text helpers for printing: taking the tail of a code, converting strings to printer byte
 * encodings, joining byte arrays, and measuring or cutting strings by display width. Width counts
 * CJK ideographs and some full-width punctuation as two columns and other characters as one.
 * getSubString and getRowNum both build on getStringLength, while containsUyghur and isTibetan
 * detect a script by character range.
 */
package com.talvatia.pay.device.utils;

import java.io.UnsupportedEncodingException;

public class StringUtils {
    /**
     * 从C2BCode中截取订单因子
     */
    public static String getFactorFromC2BCode(String C2BCode) {
        android.util.Log.i("DEBUG", "==getFactorFromC2BCode C2BCode length:"+(C2BCode == null ? "null" : String.valueOf(C2BCode.length())));
        // Codes longer than six characters give their last six; for example, "12345678" gives
        // "345678". Shorter codes are returned unchanged.
        if(C2BCode == null) {
            return null;
        } else if (C2BCode.length() > 6){
            String factor = C2BCode.substring((C2BCode).length() - 6, C2BCode.length());
            return factor;
        }else{
            return C2BCode;
        }
    }

    public static byte[] strTobytes(String str) {
        byte[] bs = null;
        try {
            // The text is encoded to UTF-8 and decoded back, then encoded as GBK; an unsupported
            // charset gives null.
            byte [] byte_str = str.getBytes("utf-8");
            String str_utf8 = new String(byte_str, "utf-8");
            bs = str_utf8.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bs;
    }


    /**
     * 功能:两个byte数组合并
     * @param byte_1
     * @param byte_2
     * @return
     */
    public static byte[] byteMerger(byte[] byte_1, byte[] byte_2){
        // Both arrays must be non-null; the result is byte_1 followed by byte_2.
        byte[] byte_3 = new byte[byte_1.length+byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * 打印机字符转化
     * @param str
     * @param charset
     * @return
     */
    public static byte[] strTobytes(String str,String charset) {
        byte[] bs = null;
        try {
            byte [] byte_str = str.getBytes("utf-8");
            String str_utf8 = new String(byte_str, "utf-8");
            // Same as the single-argument form but with the caller's charset; an unknown charset
            // name gives null.
            bs = str_utf8.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bs;
    }

    /**
     * 得到字符串的实际长度，中文字符为2个长度，英文，数字为1个长度
     * @param str
     * @return
     */
    public static int getStringLength(String str){
        // Each char is tested on its own against the class; for example, "ab中" gives 1 + 1 + 2 =
        // 4.
        String rexp = "[\\u4e00-\\u9fa5¥￥！，。%（）《》“”？：；【】]";
        int valueLength = 0;
        for (int i = 0; i < str.length(); i ++) {
            String match = str.substring(i, i + 1);
            if(match.matches(rexp)){
                valueLength += 2;
            }else{
                valueLength ++ ;
            }
        }
        return valueLength;
    }

    /**
     * 从固定长度的字符串取出一段字符
     * @param str
     * @param fromLength
     * @param toLength
     * @return
     */
    public static String getSubString(String str, int fromLength, int toLength) {
        // fromLength and toLength are widths counted from the start of str: characters within
        // width fromLength are skipped, and the rest are taken while the width stays within
        // toLength. For example, "ab中cd" with 1 and 4 skips 'a', takes 'b' and '中' to reach width
        // 4, then stops at 'c', giving "b中".
        int length = getStringLength(str);
        String rexp = "[\\u4e00-\\u9fa5¥￥！，。%（）《》“”？：；【】]";

        if (length > fromLength) {
            String valueString = "";
            int valueLength = 0;
            for (int i = 0; i < str.length(); i ++) {
                String tempString = str.substring(i, i + 1);
                int tempLength = 0;
                if (tempString.matches(rexp)) {// 中文
                    tempLength = 2;
                } else {// 数字、字母、符号
                    tempLength = 1;
                }
                if(valueLength + tempLength <= fromLength) {
                    valueLength += tempLength;
                    continue;
                }
                if(valueLength <= toLength && valueLength + tempLength > toLength) {
                    break;
                }
                valueString += tempString;
                valueLength += tempLength;
            }
            return valueString;
        } else {
            return "";
        }
    }

    // 维吾尔文从右向左书写
    public static boolean containsUyghur(String str) {
        // 维吾尔文字符范围
        for (char c : str.toCharArray()) {
            // Returns at the first char that falls in any of these Arabic-script ranges, so one
            // such char anywhere is enough for true.
            if ((c >= 0x0600 && c <= 0x06FF) || // 阿拉伯文字符
                    (c >= 0xFB50 && c <= 0xFDFF) || // 阿拉伯文扩展字符
                    (c >= 0xFE70 && c <= 0xFEFF)) { // 阿拉伯文表示形式-B
                return true;
            }
        }
        return false;
    }

    /**
     * Tibetan（藏文）0f00-0fff
     * @param str
     * @return
     */
    public static boolean isTibetan(String str) {
        for(int i=0; i< str.length(); i++) {
            // As in containsUyghur, a single char in the range is enough.
            if(((int)str.charAt(i) >= 0x0f00 && (int)str.charAt(i) <= 0x0fff)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算出传入的字符串会占用几行显示出来
     * @param str
     * @return
     */
    public static int getRowNum(String str, int length) {
        // Rows start at 1, so a null or empty string still counts as one row.
        int lines = 1;
        if(str != null) {
            int count = 0;
            String record = "";
            String ret = "";
            for(int j = 0; j < str.length(); j++) {
                    String substring = str.substring(j, j + 1);
                    int byteValue = getStringLength(substring);
                    // Chars fill a row of the given width. When the next char would overflow, a
                    // row is counted and j is stepped back so that char starts the new row. For
                    // example, "abc中d" with length 4: after "abc" the width is 3, and '中' would
                    // make it 5, so lines becomes 2 and '中' and 'd' fill the second row.
                    if (count < length && count + byteValue == length) {//刚好一行
                        record = record + substring;
                        lines++;
                        ret = ret + record;
                        count = 0;
                        record = "";
                    } else if (count < length && count + byteValue > length) {//不足以打印一整行,再截取
                        lines++;
                        ret = ret + record;
                        count = 0;
                        record = "";
                        j--;
                    } else {
                        record = record + substring;
                        count = count + byteValue;
                    }
            }
        }
        return lines;
    }


}
