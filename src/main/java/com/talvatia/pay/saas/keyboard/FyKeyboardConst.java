/*
 * Defines the layout the keyboard view builds from. Each array entry is one row whose key labels
 * are split on commas. Each INDEX pair is a row and a column into those split rows, naming a
 * special key.
 */
package com.talvatia.pay.saas.keyboard;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public interface FyKeyboardConst {
    String TEXT_0 = "0";
    String TEXT_POINT = ".";
    String[] ALL_KEYBOARD_1 = {
            "1,2,3,4,5,6,7,8,9," + TEXT_0 + ",@",
            "q,w,e,r,t,y,u,i,o,p," + TEXT_POINT,
            I18nUtils.getString(R.string.xiao_dadsdddfdgdhdjdkdldshan_chu),
            I18nUtils.getString(R.string.zdxdcdvdbdndmdqing_kong_dshou_qi)};
    int[] INDEX_SMALL = new int[]{2, 0};
    int[] INDEX_DEL = new int[]{2, 10};
    int[] INDEX_CLEAR = new int[]{3, 7};
    /**
     * Negative indices make the view's bounds-checked lookup return an empty label, so only a key
     * whose text is empty could match it.
     */
    int[] INDEX_HIDE = new int[]{-1, -1};
}
