/*
 * Regroups flat lists into fixed-size rows and back for a grid of cart actions. It also cuts a
 * window of up to 21 items around a selected grid cell and returns the cell's index inside that
 * window.
 */
package com.talvatia.pay.saas.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ListConverter {

    //将一维数组转为二维数组
    public static <T> List<List<T>> convertToDoubleList(List<T> single, int groupSize) {
        List<List<T>> ret = new ArrayList<>();
        List<T> item = new ArrayList<>();
        for (T st : single) {
            item.add(st);
            // Each group closes at exactly groupSize items, so 7 items in groups of 3 give [3, 3,
            // 1]. A groupSize of zero or less never matches, so everything lands in one group.
            if (item.size() == groupSize) {
                ret.add(item);
                item = new ArrayList<>();
            }
        }
        //存起最后未满条目
        if (!item.isEmpty()) {
            ret.add(item);
        }
        return ret;
    }

    //将二维数组转为一维数组
    public static <T> List<T> convertToSingleList(List<List<T>> doubleList) {
        List<T> result = new ArrayList<>();
        for (List<T> sublist : doubleList) {
            result.addAll(sublist);
        }
        return result;
    }

    public static <T> Pair<List<T>, Integer> getItemsAroundIndex(List<List<T>> cartActions, int columnPos, int rowPos, int showStyle) {
        List<T> actions = ListConverter.convertToSingleList(cartActions);

        List<T> res = new ArrayList<>();
        //获得当前选中项的真实位置
        int cloumn = columnPos * showStyle;
        // Each column holds showStyle items, so column 2, row 1 with showStyle 3 is flat index 7.
        int position = cloumn + rowPos;

        int num = actions.size();
        int before = position;
        int after = num - position - 1;

        if (before > 10) {
            before = 10;
        }
        if (after > 10) {
            after = 10;
        }

        int start = position - before;
        int end = position + after;

        start = Math.max(0, start);
        // With 30 items and position 15, start is 5 and end is 26, so items 5 to 25 are returned
        // and the selected item sits at index 10; position 3 gives start 0 and index 3.
        end = Math.min(num, end + 1);
        for (int i = start; i < end; i++) {
            res.add(actions.get(i));
        }
        //计算需要选中的条目位置
        Integer newPos = position - start;
        return new Pair<>(res, newPos);
    }

    /**
     * 根据展示样式计算分组数
     *
     * @param showStyle
     * @return
     */
    public static int getGroupSize(int showStyle) {
        // Unknown styles keep the default group size of 3.
        int groupSize = 3;
        switch (showStyle) {
            case 0:  //类型一两栏
                groupSize = 3;
                break;
            case 1:  //类型二一行
                groupSize = 1;
                break;
            case 2: //类型三三行
                groupSize = 2;
                break;
            case 3: //类型四四列1
            case 4: //类型四四列2
                groupSize = 5;
                break;
        }
        return groupSize;
    }
}
