/*
 * Null-tolerant checks for lists and strings.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import java.util.List;

public class NullCheck {

    /**
     * @param list
     * @return 无论什么类型的list，只要不为空就可以为真
     */
    public static boolean listNotEmpty(List list) {
        // True only for a non-null list with at least one element.
        return list != null && !list.isEmpty();
    }

    /**
     * @param str 如果str为空的话，会默认返回空的字符串，防止null， 如果不为空的话会返回原字符串
     * @return
     */
    public static String getString(String str) {
        // Both null and "" give "", so callers always get a non-null string.
        String res = "";
        if (!TextUtils.isEmpty(str)) {
            res = str;
        }
        return res;
    }
}
