/*
 * Converts between long arrays, collections, comma-separated strings and org.json arrays and
 * objects. Most methods turn null or empty input into an empty result and swallow parse errors,
 * giving an empty or partial result instead of an exception. setToArray, longListToArray,
 * arrayToList, listToArray and stringSpace require a non-null argument.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayUtils {


    /**
     * long的set转long[]
     */
    public static long[] setToArray(Set<Long> lids) {

        // Elements come out in the set's iteration order; a null element fails on unboxing.
        long[] ids = new long[lids.size()];
        int n = 0;
        for (Long l : lids) {
            ids[n] = l.longValue();

            n++;

        }
        return ids;
    }

    /**
     * long的list转long[]
     */
    public static long[] longListToArray(List<Long> list) {

        long[] ids = new long[list.size()];

        for (int n = 0; n < list.size(); n++) {
            // Unboxing each element requires the list to contain no nulls.
            ids[n] = list.get(n);

        }
        return ids;
    }


    /**
     * long数组转list
     */
    public static List<Long> arrayToList(long[] longArray) {

        List<Long> ids = new ArrayList<Long>(longArray.length);


        for (long l : longArray) {
            ids.add(l);

        }

        return ids;
    }

    /**
     * 将List<String>转换成以,隔开的字符串
     */
    public static String listToString(List<String> stringList) {

        StringBuffer stringBuffer = new StringBuffer("");
        // A null or empty list gives ""; null elements are appended as "null".
        if (stringList != null && stringList.size() > 0) {
            for (int n = 0; n < stringList.size(); n++) {
                stringBuffer.append(stringList.get(n));
                if (n < stringList.size() - 1)
                    stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * json 数组转list对象，传入List<Long>类型，解析json 传入List的对象中
     *
     * @param list
     * @param j    json数组对象
     */
    public static void parseJSONArray(List<Long> list, JSONArray j) {
        // The list is cleared even when j is null, so the caller always ends up with only the new
        // contents.
        list.clear();
        if (j == null) return;
        try {
            for (int n = 0; n < j.length(); n++) {
                // optLong yields 0 for entries it cannot read as a number, so they become 0
                // instead of being skipped.
                list.add(j.optLong(n));
            }
        } catch (Exception e) {

        }

    }


    /**
     * 将包含,隔开的字符串转换成数组列表
     */
    public static List<String> stringToList(String string) {

        try {
            if (!TextUtils.isEmpty(string)) {
                // split drops trailing empty items but keeps inner ones, so "a,,b," gives ["a",
                // "", "b"]. The copy into ArrayList makes the fixed-size result modifiable.
                return new ArrayList<String>(Arrays.asList(string.split(",")));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<String>();
    }

    /**
     * json数组的long类型转换成LongList
     *
     * @param jsonArray json数组
     */
    public static List<Long> jsonArrayToLongList(JSONArray jsonArray) {

        List<Long> longList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // As in parseJSONArray, unreadable entries become 0.
                longList.add(jsonArray.optLong(i));
            }

        }
        return longList;
    }


    /**
     * 将包含,隔开的字符串转换成Long列表，无法解析的项跳过
     */
    public static List<Long> stringToArray(String databaseValue) {
        List<Long> stringList = null;
        if (!TextUtils.isEmpty(databaseValue)) {

            String[] strings = databaseValue.split(",");
            if (strings.length > 0) {
                stringList = new ArrayList<>(strings.length);
                for (String s : strings) {
                    try {
                        // Items that fail to parse are skipped, so "1,x,3" gives [1, 3]; " 2" also
                        // fails because parseLong rejects spaces.
                        stringList.add(Long.parseLong(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // Never returns null, so callers can iterate without a check.
        return stringList == null ? new ArrayList<Long>(0) : stringList;

    }

    /**
     * 将long数组拼接成以,隔开的字符串
     */
    public static String arrayToString(long[] entityProperty) {
        List<Long> list;
        if (entityProperty != null) {
            list = new ArrayList<>(entityProperty.length);
            for (int i = 0; i < entityProperty.length; i++) {
                list.add(entityProperty[i]);
            }
        } else list = new ArrayList<>(0);
        // A null array is treated as empty and yields "".
        return arrayToString(list);
    }

    /**
     * 将列表拼接成以,隔开的字符串
     */
    public static String arrayToString(List<?> entityProperty) {

        return arrayToString(entityProperty, ",");


    }

    /**
     * 将数组使用 point 隔开拼接成字符串
     *
     * @param entityProperty
     * @param point          每个元素中间添加的实体
     */
    public static <T> String arrayToString(List<T> entityProperty, String point) {
        StringBuffer stringBuffer = new StringBuffer("");
        if (entityProperty != null && entityProperty.size() > 0) {
            for (T n : entityProperty) {
                // Elements are appended through String.valueOf, so a null element becomes "null".
                stringBuffer.append(n);
                stringBuffer.append(point);

            }
            // Removes the trailing point. An
            // empty point removes nothing, so [1, 2] gives "12".
            if (point.length() > 0)
                stringBuffer.delete(stringBuffer.length() - point.length(), stringBuffer.length());
        }

        return stringBuffer.toString();
    }

    /**
     * 将jsonArray拼接成字符串，以逗号分隔
     */
    public static String jsonArrayToString(JSONArray jsonArray) {
        StringBuffer stringBuffer = new StringBuffer();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                stringBuffer.append(jsonArray.opt(i));
                stringBuffer.append(",");
            }
            // Removes the one trailing comma; JSON null entries show up as "null".
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        }
        return stringBuffer.toString();
    }

    /**
     * 判断set中是否存在判断列表中的任意值
     */
    public static boolean setContains(Set<Long> set, Set<Long> judgeValues) {
        if (set != null && judgeValues != null) {
            for (Long l : set) {
                // Returns at the first shared value; a null argument on either side gives false.
                if (judgeValues.contains(l)) return true;
            }
        }


        return false;
    }

    /**
     * 判断set中是否存在判断列表中的任意值
     */
    public static boolean setContains(List<Long> set, List<Long> judgeValues) {
        if (set != null && judgeValues != null) {
            for (Long l : set) {
                // Each contains call scans the list, so this is a nested linear search.
                if (judgeValues.contains(l)) return true;
            }
        }


        return false;
    }

    /**
     * 判断列表中是否包含指定值
     */
    public static boolean setContains(List<Long> set, long judgeValues) {
        if (set != null && !set.isEmpty()) {

            // judgeValues is boxed, and List.contains compares with equals, so 5L matches a stored
            // Long 5.
            return set.contains(judgeValues);

        }
        return false;
    }

    /**
     * set 拼接成字符串
     */
    public static String setToString(Set<String> set, String point) {
        StringBuffer stringBuffer = new StringBuffer("");
        if (set != null && set.size() > 0) {
            for (String n : set) {

                stringBuffer.append(n);
                stringBuffer.append(point);

            }
            // Removes the trailing point.
            stringBuffer.delete(stringBuffer.length() - point.length(), stringBuffer.length());
        }

        return stringBuffer.toString();
    }

    /**
     * 将list转换成string[]
     */
    public static String[] listToArray(List<String> list) {
        String[] strings = new String[list.size()];
        // toArray fills the array sized above and keeps the list order.
        list.toArray(strings);
        return strings;
    }

    /**
     * 制定字符长度分段空格
     */
    public static String stringSpace(String text, int spaceNum, String space) {

        StringBuffer line = new StringBuffer();
        int n = 0;

        // Cuts text into chunks of spaceNum joined by space. With "abcdefg", 3 and " ", i=3 adds
        // "abc " and i=6 adds "def ". The tail check then adds "g ", and the trim gives "abc def
        // g". spaceNum must be positive, because i % 0 throws.
        for (int i = 0; i < text.length() + 1; i++) {

            if (i % spaceNum == 0 && i > 0) {
                int m = n + spaceNum;
                if (m > text.length()) {
                    m = text.length();
                }
                line.append(text.substring(n, m)).append(space);
                n = i;
            }

        }
        // Adds the final chunk shorter than spaceNum, which the loop never reaches.
        if (n < text.length()) {
            line.append(text.substring(n)).append(space);
        }
        // Empty text appends nothing, so the result is "" and there is nothing to trim.
        if (line.length() > 0) {
            // Removes the trailing separator.
            line.delete(line.length() - space.length(), line.length());
        }

        return line.toString();
    }

    /**
     * 将json对象转成Map
     */
    public static Map<String, String> jsonObjectToMap(String json) {
        JSONObject jsonObject = null;
        try {
            // Invalid or null JSON gives an empty map instead of an exception.
            jsonObject = new JSONObject(json);
            return jsonObjectToMap(jsonObject);
        } catch (Exception e) {
            return new HashMap<String, String>(0);

        }
    }

    /**
     * 将json对象转成Map
     */
    public static Map<String, String> jsonObjectToMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is stored as text; nested objects and arrays become their JSON
                // string. A null jsonObject ends in the catch and yields an empty map.
                map.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {

        }


        return map;
    }


}
