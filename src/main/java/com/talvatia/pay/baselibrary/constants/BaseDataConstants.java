/*
 * Setting codes kept as strings, with one nested interface per setting. They cover yes/no and
 * on/off flags, display styles, amount rounding, camera side, picture mode, table clearing, meal
 * codes, reservations and refunds.
 */
package com.talvatia.pay.baselibrary.constants;

public interface BaseDataConstants {

    //中国地区编号
    String CHINA_PHONE_AREA_CODE = "86";

    //是否
    interface YesNO {
        /**
         * These are two-digit codes, while OnOff below uses single digits, so a value of "1" never
         * equals YES under String.equals.
         */
        String YES = "01";
        String NO = "00";
    }

    //开和关
    interface OnOff {
        String ON = "1";
        String OFF = "0";
    }

    //容量回显的样式
    interface RightViewType {
        String PROGRESS_BAR = "progress_bar";
        String A_D_COUNT = "adcount";
        String TEXT = "text";
        String INPUT_NUM = "input_num";
        String DIALOG = "dialog";
        String DEFINE = "define";
    }


    /**
     * The codes are not in listing order: JIAO_ROUNDING is "05" while JIAO_ADD is "04", and
     * CLEAR_NONE is "07". Match each code by its constant, never by position or numeric order.
     */
    interface ZeroClearType {
        //点餐金额清零规则：“0.00元个位无小数”
        String CLEAR_YUAN_POINT = "00";
        //点餐金额清零规则：“1.00元个位四舍五入”
        String CLEAR_YUAN_ROUNDING = "01";
        //点餐金额清零规则：“2.00元个位进一”
        String CLEAR_YUAN_ADD = "02";
        //点餐金额清零规则：“0.0元角位无小数”
        String CLEAR_JIAO_POINT = "03";
        //点餐金额清零规则：“0.0元角位四舍五入”
        String CLEAR_JIAO_ROUNDING = "05";
        //点餐金额清零规则：“0.0元角位进一”
        String CLEAR_JIAO_ADD = "04";
        //点餐金额清零规则：“0.0元角位抹零为5角”
        String CLEAR_5_JIAO = "08";
        //点餐金额清零规则：“0.0元角位抹零为10元”
        String CLEAR_TEN_YUAN = "06";
        //点餐金额清零规则：“不清零”
        String CLEAR_NONE = "07";

    }

    interface LANDIScanSetType {
        String BACK = "00";// 后置摄像头
        String FRONT = "01";// 前置摄像头

    }

    interface picShowType {
        String NO_PIC = "00";// 00 - 不显示
        String HAS_PIC = "01";// 01 - 显示
        String NO_PIC_THREE_C = "04";// 04 - 3C模式
    }

    /**
     * These are single-digit codes, so a stored "00" does not equal OFF.
     */
    interface AutoZeroClearType {
        String OFF = "0";// 00 - 关闭
        String NO_ANY_ONE = "1";// 01 -非金额类都清零
        String NO_ONLY_CASH = "2";// 02 -仅现金清零
    }

    interface BackPrintSortType {
        String ADD_DISH_TIME = "00";// 00 - 添加菜品成功时间
        String PRODUCT_SORT = "01";// 01 -商品分类 排序
    }

    /**
     * These are single-digit codes like AutoZeroClearType, unlike the two-digit
     * GenerateMealCodeType.
     */
    interface ClearTableType {
        String AUTO = "1"; //01 自动清理台位
        String MUMAL = "2"; //02 手动清理台位
    }

    interface GenerateMealCodeType {
        //自动生成
        String AUTO = "01";
        //自定 位数
        String DEFINE = "02";
    }

    /**
     * The codes skip "04" and "05", and minute-based advance uses "06".
     */
    interface ReserveUpTimeType {
        //00 无限时
        String NO_TIME = "00";
        //自定 01无 提前
        String NO_in_advance = "01";
        //自定 02 天
        String NEED_IN_ADVANCE_DAY = "02";
        //自定 03小时
        String NEED_IN_ADVANCE_HOUR = "03";
        //自定 06分钟
        String NEED_IN_ADVANCE_MIN = "06";
    }

    /**
     * Values are the lead time in minutes as strings, so min_150 holds "150" and parses straight
     * to a number of minutes.
     */
    interface reserveRemindTime {
        //        00：不提醒
        String ZERO = "0";
        //        01：半个小时
        String min_30 = "30";
        //        02：1个小时
        String min_60 = "60";
        //        03：1个半小时
        String min_90 = "90";
        //        04:2个小时
        String min_120 = "120";
        //       05: 2个半小时
        String min_150 = "150";
        //        06:3个小时
        String min_180 = "180";
    }

    interface RefundRuleType {
        String OrderCompleteNotRefund = "00";//订单完成后不可退款
        String NO_LIMIT_REFUND = "01";//无限制可退款
        String LIMIT_TIME_REFUND = "02";//限时可退款
    }
}
