/*
 * Defines the setting keys, option lists and default values behind a point-of-sale settings
 * screen, plus tables that translate between net-side values (numbers or short codes such as 5,
 * "00" or "CNY") and the local RadioModel options. Nested interfaces hold string keys whose first
 * three digits name their section, so "001004" belongs to section "001". Each option list, each
 * translation map and the default item tree is built on its first call, stored in a static field
 * and returned as that same instance afterwards. getInitConfigData reads the static business and
 * device flags while building, so those flags must be set before its first call, or before the
 * first getConfigJson call, which serializes that tree once.
 */
package com.talvatia.pay.saas.config.netset;

import android.util.ArrayMap;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and there is no instance state, so every caller in the process shares the
 * same flags, option lists, translation maps and default tree.
 */
public class NetSettingConst {
    /**
     * Defaults to true, like isHasClearZeroPermission, while isPad and the business flags below
     * start false; all are public and writable, so their value at any moment is whatever the last
     * assignment left.
     */
    public static boolean isCustomMealCode = true;//取餐码规则必填
    /**
     * Read only during the first getInitConfigData build: when true then, the product section
     * omits the scan-then-query-details check item, and because the tree is cached, setting it
     * later changes neither the tree nor getConfigJson.
     */
    public static boolean isPad;//是否是Pad
    public static boolean isHasClearZeroPermission = true;//是否有清除小数点权限
    /**
     * Together with isBarBusi this decides whether the shop section carries the two mini-program
     * dine-in and take-out check items: they are added only when both flags are false at build
     * time.
     */
    public static boolean isHeavyBusi;//重餐业务
    /**
     * If any one of the bar, light, retail or heavy flags is true, the fetch-code check item
     * (default on) is added at the head of the shop section; with all four false that item is
     * absent.
     */
    public static boolean isBarBusi;//酒吧业务
    /**
     * When true at the first getInitConfigData call, the general section gains three items after
     * the retail item: an eat-in/take-out check (default on), a packing-box amount input whose
     * second argument is "0", and a quick-pay check (default off).
     */
    public static boolean isLightBusi;//轻餐业务
    /**
     * When true, the retail self-checkout check item (default off) becomes the second general
     * item, right after the suction-code item, pushing every later general item back by one
     * position.
     */
    public static boolean isRetailBusi;//零售业务

    /**
     * 系统配置类型
     */
    public interface SystemConfigType {
        //通用设置
        String GENERAL = "001";
        //商品设置
        String PRODUCT = "002";
        //小票设置
        String TICKET = "003";
        //标签打印设置
        String LABEL = "004";
        //设备设置
        String DEVICE = "005";
        //屏显设置
        String SCREEN = "006";
        //账号设置
        String ACCOUNT_SET = "007";
        //关于我们
        String ABOUT_US = "008";
        //门店设置
        String SHOP = "009";
        //桌台设置
        String DESK = "010";
        //faq
        String FAQ = "011";

        /**
         * Every key here begins with the general section code "001" and ends in a three-digit item
         * number; declaration order does not follow the numbers, since 001007 to 001010 are listed
         * last. VOICE_BROADCAST_NUM, CALL_NUM_TYPE and CLEAR_POINT_TYPE from this set are used in
         * the default tree under the shop section rather than the general one.
         */
        interface GeneralConfigType {
            //币符
            String CURRENCY = "001001";
            //备用金
            String IMPREST = "001002";
            //小数点位数
            String DECIMAL_AFTER_COUNT = "001004";
            //商品在售超时通知
            String NOTIFY_SPACE_SECOND = "001005";
            //商品失效提醒
            String PRODUCT_INVAIL_NOTIFY = "001006";
            //抹零配置
            String CLEAR_POINT_TYPE = "001011";
            //叫号设置
            String CALL_NUM_TYPE = "001012";
            //开启简易快速收银
            String OPEN_QUICK_PAY = "001013";
            //支付成功后延迟关闭弹框
            String PAY_SUC_TIMER = "001014";
            //零售自助收银
            String IS_RETAIL_AUTO_PAY = "001015";
            //是否开启就餐人数输入
            String IS_ORDER_INPUT_PEOPLE_NUMBER = "001016";
            //展示吸码key
            String SHOW_SUCTION_CODE = "001017";
            //语音播报次数
            String VOICE_BROADCAST_NUM = "001018";
            //显示堂食/外带标识
            String SHOW_EATIN_OR_TAKEOUT_ON_ORDER = "001019";
            //打包盒金额
            String PACKING_BOX_AMT = "001020";
            //整单折扣限额
            String TOTAL_DEVIATION = "001007";
            //单品折扣限额
            String SINGLE_TOTAL_DEVIATION = "001009";
            //整单最低折扣
            String DISCOUNT_DEVIATION = "001008";
            //单品最低折扣
            String SINGLE_DISCOUNT_DEVIATION = "001010";


        }

        /**
         * Keys begin with the product section code "002". COLUNM and CART_WIDTH share their names
         * with DeskConfigType but hold different values ("002001" against "010001"), so they must
         * be qualified by the enclosing interface.
         */
        interface ProductConfigType {
            //单行显示商品数量
            String COLUNM = "002001";
            //购物车左侧宽度
            String CART_WIDTH = "002002";
            //主界面商品展示
            String SHOW_PIC_TYPE = "002003";
            //销售列表合并相同商品
            String PRODUCT_SAME_ONE = "002004";
            //是否支持"扫码后查询详情"
            String SCAN_SHOW_INFO = "002005";
            //显示商品库存
            String SHOW_STOCK_COUNT = "002006";
            //类目商品展示数量
            String TYPE_PRODUCT_COUNT = "002007";
            //电子秤自动加购开关
            String SCALE_SWITCH = "002008";
            //零售主页左侧宽度占比
            String RETAIL_LEFT_WIDTH = "002009";
            //毛重
            String GROSS_WEIGHT = "002010";

            /**
             * Sub-keys for the gross-weight setting: each appends a three-digit suffix to
             * GROSS_WEIGHT, so "002010" + "001" gives "002010001". A nine-character result can
             * never equal a six-character item key, so these stay distinct from every key above.
             */
            interface GrossWeightInputModelKey {
                String GROSS_WEIGHT_ITEM_1 = GROSS_WEIGHT + "001";
                String GROSS_WEIGHT_ITEM_2 = GROSS_WEIGHT + "002";
                String GROSS_WEIGHT_ITEM_3 = GROSS_WEIGHT + "003";
            }
        }

        /**
         * Keys begin with the ticket section code "003"; BUZZER ("003013") is declared out of
         * numeric order, between 003016 and 003017, so scanning by position will not find it where
         * its number suggests.
         */
        interface TicketConfigType {
            //小票打印张数
            String PRINT_COUNT = "003001";
            //小票打印纸宽度
            String PRINT_WIDTH = "003002";
            //打印日志
            String PRINT_LOG = "003003";
            //蜂鸣器
            String BEEP = "003004";
            //打印深度
            String DEPTH = "003005";
            //打印二维码
            String QRCODE = "003006";
            //标签打印张数
            String LABEL_PRINT_COUNT = "003007";
            //撤单打印退菜单
            String CANCEL_PRINT_RECEIPT = "003008";
            //外卖小票打印张数
            String EXPRESS_RECEIPT_PRINT_COUNT = "003009";
            //小程序订单打印张数
            String MINI_PROGRAM_PRINT_COUNT = "003010";
            //是否打印顾客小票
            String PRINT_CUSTOMER_TICKET = "003011";
            //打印后厨单
            String PRINT_BACK_TICKET = "003012";
            //打印所有收银机的结账单
            String PRINT_ALL_TICKET = "003014";
            //是否开启强制打印
            String FORCE_PRINT = "003015";
            //会员充值打印张数
            String VIP_CHARGE_PRINT_COUNT = "003016";
            //蜂鸣配置
            String BUZZER = "003013";
            //订单类型自定义
            String ORDER_TYPE_CUSTOM = "003017";
            //是否打印退款单
            String PRINT_REFUND_NOTE = "003018";
            //是否反结账单据打印全称
            String PRINT_BACK_ORDER_FULL_NAME = "003019";

            /**
             * Keys for the four text inputs of the custom order-type item; each is
             * ORDER_TYPE_CUSTOM plus a suffix, so INPUT_MODE_EAT_IN is "003017" + "001" =
             * "003017001". getInitConfigData assigns them, in this order, to the InputModel.key of
             * the eat-in, take-out, cashier and cash-out inputs.
             */
            interface OrderTypeCustomInputModelKey {
                String INPUT_MODE_EAT_IN = ORDER_TYPE_CUSTOM + "001";
                String INPUT_MODE_TAKE_OUT = ORDER_TYPE_CUSTOM + "002";
                String INPUT_MODE_CASHIER_AUTO = ORDER_TYPE_CUSTOM + "003";
                String INPUT_MODE_CASH_OUT = ORDER_TYPE_CUSTOM + "004";
            }

        }

        /**
         * Keys begin with the label section code "004"; each of the ten is used once in the label
         * section of the default tree, in the order print count, X, Y, gap, width, height, back
         * print, size, direction, offset.
         */
        interface LabelPrintConfigType {
            //X起始点
            String POINT_X = "004001";
            //Y起始点
            String POINT_Y = "004002";
            //标签纸间隙
            String GAP = "004003";
            //标签纸宽度
            String WIDTH = "004004";
            //标签纸高度
            String HEIGHT = "004005";
            //向后出纸
            String BACK_PRINT = "004006";
            //标签纸尺寸
            String PRICE_TAG_TYPE = "004007";
            //标签打印方向
            String PRICE_TAG_PRINT_DIRECTION = "004008";
            //标签打印偏差
            String PRICE_TAG_OFFSET = "004009";
            //下单标签打印标签张数
            String MARK_PRINT_COUNT = "004010";
        }

        /**
         * Keys begin with the device section code "005"; below them, derived keys append a suffix
         * to a base key, e.g. TICKET + "_usb" = "005001_usb", TICKET + "_net" = "005001_net" and
         * TICKET + "_in" = "005001_in". getInitConfigData builds no device section, so none of
         * these keys has a default item in the tree.
         */
        interface DeviceConfigType {
            //小票打印机
            String TICKET = "005001";
            //标签打印机
            String LABEL = "005002";
            //标签网络打印机
            String LABEL_NET = "005003";
            //电子称
            String WEIGHT = "005004";
            //TSPL打印机
            String TSPL = "005005";
            //台面现金签收机
            String CASH_SET = "005006";
            //人脸识别
            String CHECK_CAMERA = "005007";

            //内部USB设备key
            String TICKET_USE = TICKET + "_usb";
            /**
             * LABEL_USE is "005002_usb", built from the LABEL key, while the network label keys
             * below are built from LABEL_NET ("005003").
             */
            String LABEL_USE = LABEL + "_usb";
            String WEIGHT_USE = WEIGHT + "_usb";
            String TSPL_USE = TSPL + "_usb";

            //网络设备key
            String TICKET_NET = TICKET + "_net";
            /**
             * Built from LABEL_NET rather than LABEL, so it reads "005003_net"; LABEL_NET_TABLE
             * below uses the same base with "_table", giving "005003_table".
             */
            String LABEL_NET_USE = LABEL_NET + "_net";

            //内部虚拟的设备key
            String TICKET_IN = TICKET + "_in";

            //用作保存桌位网络标签打印机ip
            String LABEL_NET_TABLE = LABEL_NET + "_table";

        }

        /**
         * Keys begin with the screen section code "006"; of these, only PLAY_AD and
         * PLAY_PIC_PERIOD get items in the default screen section.
         */
        interface ScreenConfigType {
            //开启广告
            String PLAY_AD = "006001";
            //视频播放
            String PLAY_VIDEO = "006002";
            //图片播放
            String PLAY_PIC = "006003";
            //音频播放
            String PLAY_AUDIO = "006004";
            //固定显示购物车
            String STATIONARY_SHOP_CART = "006007";
            //副屏广告
            String VICE_SCREEN_AD = "006006";
            //广告图片切换时长
            String PLAY_PIC_PERIOD = "006005";
        }

        /**
         * Keys begin with the shop section code "009"; numbers are declared out of order (009009
         * sits second), so keys should be looked up by name.
         */
        interface ShopConfigType {
            //小程序堂食订单自动完成
            String AUTO_COMPLETE = "009001";
            //收银机点单自动完成
            String CASHIER_AUTO_COMPLETE = "009009";
            //取餐码开始
            String MEAL_CODE_START = "009002";
            //取餐码结束
            String MEAL_CODE_END = "009003";
            //收银机下单金额语音播报
            String MONEY_VOICE_PLAY = "009004";
            //收银机新订单语音播报
            String NEW_ORDER_VOICE_PLAY = "009005";
            //退款单在小票上显示相应的标识
            String ORDER_REFUND_MARK = "009008";
            //小程序自动接单
            String MINI_WX_AUTO_ORDER = "009007";
            //美团自动接单
            String MT_AUTO_ORDER = "009010";
            //饿了么自动接单
            String ELM_AUTO_ORDER = "009011";
            //小程序堂食
            String MINI_EAT_IN_STATE = "009012";
            //小程序外卖
            String MINI_TAKE_OUT = "009013";
            //取餐必须要验证码
            String FETCH_GOODS_NEED_SMS = "009015";
            //是否选择收银员
            String CHOOSE_CASHIER = "009014";
        }


        /**
         * Keys begin with the desk section code "010"; all three are used in the default desk
         * section.
         */
        interface DeskConfigType {
            //单行显示桌台数量
            String COLUNM = "010001";
            //桌台左侧宽度
            String CART_WIDTH = "010002";
            //在区域上显示桌台数量
            String TYPE_DESK_COUNT = "010007";
        }

        /**
         * Its key begins with "011", the FAQ section code, following the same section-prefix
         * pattern as the other interfaces.
         */
        interface FAQConfigType {
            //网络log upload
            String NET_WORK = "011001";
        }
    }


    /**
     * item类型
     */
    public interface ItemType {
        int TITLE = 0;
        int TITLE_TEXT = 1;
        int TITLE_CHECK = 2;
        int TITLE_CHECK_VAL = 3;
        int TITLE_RADIO = 4;
        int TITLE_INPUT = 5;
        int EMPTY = 6;
        /**
         * Equals the number of values above it (0 through 6 is seven), so it has to rise by one
         * whenever a type is added.
         */
        int COUNT = 7;
    }

    /**
     * Passed as the last argument of each InputModel in the default tree: NUMBER for amounts,
     * rates, widths, meal codes and millimetre values, including the label gap default "1.5";
     * NUMBER_INTEGER for every print count; TEXT for the four custom order-type names.
     */
    public interface InputType {
        int IP = 1;
        int NUMBER = 2;
        int TEXT = 3;
        int NUMBER_INTEGER = 4;
    }

    /**
     * 默认选中类型
     */
    public interface RadioType {
        /**
         * Each code is the prefix of the second constructor argument of every RadioModel in the
         * matching option list, e.g. CURRENCY "001" and the currency option "001001",
         * PRICE_TAG_OFFSET "016" and offsets "016001" to "016013". A default radio item pairs
         * radioType PAY_SUC_TIMER with the pay-timer entry built with "013004".
         */
        String CURRENCY = "001";
        String NET = "002";
        String PRODUCT_INVAIL_NOTIFY = "003";
        String DECIMAL_AFTER_COUNT = "004";
        String NOTIFY_SPACE_SECOND = "005";
        String COLUNM = "006";
        String SHOW_PIC_TYPE = "007";
        String PRINT_WIDTH = "008";
        String DEPTH = "009";
        String PLAY_PIC_PERIOD = "010";
        String CLEAR_POINT_TYPE = "011";
        String CALL_NUM_TYPE = "012";
        String PAY_SUC_TIMER = "013";
        String PRICE_TAG_TYPE = "014";
        String PRICE_TAG_PRINT_DIRECTION = "015";
        String PRICE_TAG_OFFSET = "016";
        String REFUND_RULE = "017";
        String VOICE_BROADCAST_NUM = "018";
    }

    /**
     * 币符列表
     */
    private static  List<RadioModel> CURRENCY_SYMBOL;

    /**
     * Builds the list only while the field is still null, then returns the same instance on every
     * call, so callers share it and any change made to it is seen by all later callers. It holds
     * one entry, which the currency radio item takes as its default and which both currency maps
     * pair with "CNY".
     */
    public static List<RadioModel> getCurrencySymbols() {
        if (CURRENCY_SYMBOL == null) {
            CURRENCY_SYMBOL = new ArrayList<>();
            CURRENCY_SYMBOL.add(new RadioModel("￥", "001001", "￥"));
        }
        return CURRENCY_SYMBOL;
    }

    /**
     * 网络类型列表
     */
    private static  List<RadioModel> NET_TYPE;

    /**
     * Four network-type options whose codes run "002001" to "002004"; two labels come from
     * I18nUtils when the list is built and, since the list is cached, are not looked up again on
     * later calls.
     */
    public static List<RadioModel> getNetTypes() {
        if (NET_TYPE == null) {
            NET_TYPE = new ArrayList<>();
            NET_TYPE.add(new RadioModel("WIFI", "002001"));
            NET_TYPE.add(new RadioModel(I18nUtils.getString(R.string.sangyi_dong), "002002"));
            NET_TYPE.add(new RadioModel(I18nUtils.getString(R.string.sanglian_tong_gdian_xin), "002003"));
            NET_TYPE.add(new RadioModel("4G", "002004"));
        }
        return NET_TYPE;
    }

    /**
     * 小数点位置列表
     */
    private static  List<RadioModel> DECIMAL_AFTER_COUNT;

    /**
     * Two options whose third arguments, 2 and 3, are the same numbers getNetToNativeDecimal uses
     * as keys; position matters, because the decimal maps and the general section's default both
     * pick entries by index, and index 0 is two places.
     */
    public static List<RadioModel> getDecimalAfterCounts() {
        if (DECIMAL_AFTER_COUNT == null) {
            DECIMAL_AFTER_COUNT = new ArrayList<>();
            DECIMAL_AFTER_COUNT.add(new RadioModel("2", "004001", 2));
            DECIMAL_AFTER_COUNT.add(new RadioModel("3", "004002", 3));
        }
        return DECIMAL_AFTER_COUNT;
    }

    /**
     * 抹零类型列表
     */
    private static  List<RadioModel> CLEAR_POINT_TYPE;

    /**
     * Six rounding options whose third arguments "00" to "05" match, position for position, the
     * codes that both clear-point maps pair with indexes 0 to 5; inserting an entry anywhere but
     * the end shifts every later pairing.
     */
    public static List<RadioModel> getClearPointTypes() {
        if (CLEAR_POINT_TYPE == null) {
            CLEAR_POINT_TYPE = new ArrayList<>();
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_yuan), "011001", "00"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_yuan), "011002", "01"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.jin_wei_dao_yuan), "011003", "02"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_jiao), "011004", "03"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.jin_wei_dao_jiao), "011005", "04"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_jiao), "011006", "05"));
        }
        return CLEAR_POINT_TYPE;
    }

    /**
     * 退款规则列表
     */
    private static  List<RadioModel> REFUND_RULE_TYPE;

    /**
     * Three refund-rule options with codes "00" to "02" as third argument and an empty fourth; the
     * refund maps pair "00", "01", "02" with indexes 0, 1, 2, so reordering this list changes what
     * each code means locally.
     */
    public static List<RadioModel> getRefundRules() {
        if (REFUND_RULE_TYPE == null) {
            REFUND_RULE_TYPE = new ArrayList<>();
            REFUND_RULE_TYPE.add(new RadioModel(I18nUtils.getString(R.string.ding_dan_wan_cheng_hou_bu_ke_tui), "017001", "00", ""));
            REFUND_RULE_TYPE.add(new RadioModel(I18nUtils.getString(R.string.sui_shi_ke_tui), "017002", "01", ""));
            REFUND_RULE_TYPE.add(new RadioModel(I18nUtils.getString(R.string.fen_zhong_nei_ke_tui), "017003", "02", ""));
        }
        return REFUND_RULE_TYPE;
    }


    /**
     * 叫号类型列表
     */
    private static  List<RadioModel> CALL_NUM_TYPE;

    /**
     * Six call-count options in which each third argument equals its position, 0 for the first and
     * 5 for the last; the call-number maps rely on that, pairing net value n with index n.
     */
    public static List<RadioModel> getCallNumTypes() {
        if (CALL_NUM_TYPE == null) {
            CALL_NUM_TYPE = new ArrayList<>();
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.bu_jiao_hao), "012001", 0));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.yi_ci), "012002", 1));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.liang_ci), "012003", 2));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.san_ci), "012004", 3));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_ci), "012005", 4));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.wu_ci), "012006", 5));
        }
        return CALL_NUM_TYPE;
    }

    /**
     * 语音播报次数列表
     */
    private static  List<RadioModel> VOICE_BROADCAST_NUM;

    /**
     * Same shape as getCallNumTypes, with values 0 to 5 at positions 0 to 5 and the same labels
     * apart from the first; the shop section's default is index 1, the entry with value 1.
     */
    public static List<RadioModel> getVoiceBroadcastNum() {
        if (VOICE_BROADCAST_NUM == null) {
            VOICE_BROADCAST_NUM = new ArrayList<>();
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.bu_bo_bao), "018001", 0));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.yi_ci), "018002", 1));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.liang_ci), "018003", 2));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.san_ci), "018004", 3));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.si_ci), "018005", 4));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.wu_ci), "018006", 5));
        }
        return VOICE_BROADCAST_NUM;
    }

    /**
     * 支付成功后关闭弹框时长
     */
    private static  List<RadioModel> PAY_SUC_TIMER;

    /**
     * Six delay options with values 0 to 5 at positions 0 to 5; the general section's default is
     * index 3, the entry with value 3, and the pay-timer maps pair net value n with index n.
     */
    public static List<RadioModel> getPaySucTimerList() {
        if (PAY_SUC_TIMER == null) {
            PAY_SUC_TIMER = new ArrayList<>();
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.bu_yan_chi), "013001", 0));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.yimiao), "013002", 1));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.ermiao), "013003", 2));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.sanmiao), "013004", 3));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.simiao), "013005", 4));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.wumiao), "013006", 5));
        }
        return PAY_SUC_TIMER;
    }

    /**
     * 标签纸张尺寸
     */
    private static  List<RadioModel> PRICE_TAG_TYPE;

    /**
     * Three label sizes with values 0 to 2; no translation map pairs with this list, and the label
     * section defaults to index 0, the "70mm*38mm" entry.
     */
    public static List<RadioModel> getPriceTagTypeList() {
        if (PRICE_TAG_TYPE == null) {
            PRICE_TAG_TYPE = new ArrayList<>();
            PRICE_TAG_TYPE.add(new RadioModel("70mm*38mm", "014001", 0));
            PRICE_TAG_TYPE.add(new RadioModel("95mm*38mm", "014002", 1));
            PRICE_TAG_TYPE.add(new RadioModel("78mm*35mm", "014003", 2));
        }
        return PRICE_TAG_TYPE;
    }

    /**
     * 标签打印方向
     */
    private static  List<RadioModel> PRICE_TAG_PRINT_DIRECTION;

    /**
     * Two direction options, value 0 then value 1; the label section defaults to index 0.
     */
    public static List<RadioModel> getPriceTagPrintDirectionList() {
        if (PRICE_TAG_PRINT_DIRECTION == null) {
            PRICE_TAG_PRINT_DIRECTION = new ArrayList<>();
            PRICE_TAG_PRINT_DIRECTION.add(new RadioModel(I18nUtils.getString(R.string.zheng_xiang), "015001", 0));
            PRICE_TAG_PRINT_DIRECTION.add(new RadioModel(I18nUtils.getString(R.string.fan_xiang), "015002", 1));
        }
        return PRICE_TAG_PRINT_DIRECTION;
    }

    /**
     * 标签打印偏差
     */
    private static  List<RadioModel> PRICE_TAG_OFFSET;

    /**
     * Thirteen offsets from -6 to 6 millimetres in ascending order, so an entry's index is its
     * value plus 6: "0mm" sits at index 6, which is the label section's default.
     */
    public static List<RadioModel> getPriceTagOffsetList() {
        if (PRICE_TAG_OFFSET == null) {
            PRICE_TAG_OFFSET = new ArrayList<>();
            PRICE_TAG_OFFSET.add(new RadioModel("-6mm", "016001", -6));
            PRICE_TAG_OFFSET.add(new RadioModel("-5mm", "016002", -5));
            PRICE_TAG_OFFSET.add(new RadioModel("-4mm", "016003", -4));
            PRICE_TAG_OFFSET.add(new RadioModel("-3mm", "016004", -3));
            PRICE_TAG_OFFSET.add(new RadioModel("-2mm", "016005", -2));
            PRICE_TAG_OFFSET.add(new RadioModel("-1mm", "016006", -1));
            PRICE_TAG_OFFSET.add(new RadioModel("0mm", "016007", 0));
            PRICE_TAG_OFFSET.add(new RadioModel("1mm", "016008", 1));
            PRICE_TAG_OFFSET.add(new RadioModel("2mm", "016009", 2));
            PRICE_TAG_OFFSET.add(new RadioModel("3mm", "016010", 3));
            PRICE_TAG_OFFSET.add(new RadioModel("4mm", "016011", 4));
            PRICE_TAG_OFFSET.add(new RadioModel("5mm", "016012", 5));
            PRICE_TAG_OFFSET.add(new RadioModel("6mm", "016013", 6));
        }
        return PRICE_TAG_OFFSET;
    }

    /**
     * Converts an offset in millimetres to the list index holding it and falls back to index 0
     * outside the list. Examples: -6 gives 0, 0 gives 6, 6 gives 12; 7 gives 13, which equals the
     * size 13 and so returns 0 ("-6mm"), and -7 gives -1, which also returns 0.
     */
    public static int getPriceTagOffsetListIndex(int index) {
        int pos = index + 6;
        // Goes through getPriceTagOffsetList, which builds the list on first use. The +6 shift
        // only holds while -6mm stays at index 0, so adding entries
        // below -6mm means changing both the shift and the list.
        return pos >= getPriceTagOffsetList().size() || pos < 0 ? 0 : pos;
    }

    /**
     * 商品在售超时通知列表
     */
    private static  List<RadioModel> NOTIFY_SPACE_SECOND;

    /**
     * Five reminder-interval options with values -1, 1, 2, 5 and 10; the notice maps use 0 rather
     * than -1 as the net value for the first entry, so net 0 becomes the entry built with -1 and
     * that entry converts back to 0.
     */
    public static List<RadioModel> getNotifySpaceSeconds() {
        if (NOTIFY_SPACE_SECOND == null) {
            NOTIFY_SPACE_SECOND = new ArrayList<>();
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.bu_zhong_fu_ti_xing), "005001", -1));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.yifen_zhong), "005002", 1));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.erfen_zhong), "005003", 2));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.wufen_zhong), "005004", 5));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.yilingfen_zhong), "005005", 10));
        }
        return NOTIFY_SPACE_SECOND;
    }

    /**
     * 商品失效提醒列表
     */
    private static  List<RadioModel> PRODUCT_INVAIL_NOTIFY;

    /**
     * Fifteen options built with the two-argument constructor and labels "1" to "15"; the
     * product-expiry maps pair net value n with index n - 1, so net 15 is the entry labelled "15"
     * at index 14.
     */
    public static List<RadioModel> getProductInvailNotifys() {
        if (PRODUCT_INVAIL_NOTIFY == null) {
            PRODUCT_INVAIL_NOTIFY = new ArrayList<>();
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("1", "003001"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("2", "003002"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("3", "003003"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("4", "003004"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("5", "003005"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("6", "003006"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("7", "003007"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("8", "003008"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("9", "003009"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("10", "003010"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("11", "003011"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("12", "003012"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("13", "003013"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("14", "003014"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("15", "003015"));
        }
        return PRODUCT_INVAIL_NOTIFY;
    }

    /**
     * 单行显示数量
     */
    private static  List<RadioModel> COLUNM;

    /**
     * Five column counts with values 2 to 6, so index = value - 2; the desk section defaults to
     * index 4 (six columns) and the product section to index 0 (two columns), both taking objects
     * from this one shared list.
     */
    public static List<RadioModel> getColunmNums() {
        if (COLUNM == null) {
            COLUNM = new ArrayList<>();
            COLUNM.add(new RadioModel("2", "006001", 2));
            COLUNM.add(new RadioModel("3", "006002", 3));
            COLUNM.add(new RadioModel("4", "006003", 4));
            COLUNM.add(new RadioModel("5", "006004", 5));
            COLUNM.add(new RadioModel("6", "006005", 6));
        }
        return COLUNM;
    }

    /**
     * 图片展示类型
     */
    private static  List<RadioModel> SHOW_PIC_TYPE;

    /**
     * Four picture modes: the first uses -1, equal to ProductPicType.NONE, then BIG (2), MIDDLE
     * (1), SAMLL (0). List order therefore differs from the numeric values, and the show-pic maps
     * follow list order, so net "01" means BIG, not MIDDLE.
     */
    public static List<RadioModel> getShowPicTypes() {
        if (SHOW_PIC_TYPE == null) {
            SHOW_PIC_TYPE = new ArrayList<>();
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.wu_tu), "007001", -1));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.da_tu), "007002", ProductPicType.BIG));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.zhong_tu), "007003", ProductPicType.MIDDLE));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.xiao_tu), "007004", ProductPicType.SAMLL));
        }
        return SHOW_PIC_TYPE;
    }

    /**
     * 小票打印纸宽度
     */
    private static  List<RadioModel> PRINT_WIDTH;

    /**
     * Three paper widths whose values are the TicketWidth constants 58, 76 and 80; the same
     * constants key getNetToNativePrintWidth, and the ticket section defaults to index 0, the 58
     * mm entry.
     */
    public static List<RadioModel> getPrintWidths() {
        if (PRINT_WIDTH == null) {
            PRINT_WIDTH = new ArrayList<>();
            PRINT_WIDTH.add(new RadioModel("58mm", "008001", TicketWidth.WIDTH_58));
            PRINT_WIDTH.add(new RadioModel("76mm", "008002", TicketWidth.WIDTH_76));
            PRINT_WIDTH.add(new RadioModel("80mm", "008003", TicketWidth.WIDTH_80));
        }
        return PRINT_WIDTH;
    }


    /**
     * 打印深度集合
     */
    private static  List<RadioModel> DEPTH;

    /**
     * Six print-depth options with values 1 to 6; final on a static method only stops a subclass
     * from hiding it. The depth maps pair the strings "1" to "6" with indexes 0 to 5.
     */
    public static  final List<RadioModel> getDepths() {
        if (DEPTH == null) {
            DEPTH = new ArrayList<>();
            DEPTH.add(new RadioModel("1", "009001", 1));
            DEPTH.add(new RadioModel("2", "009002", 2));
            DEPTH.add(new RadioModel("3", "009003", 3));
            DEPTH.add(new RadioModel("4", "009004", 4));
            DEPTH.add(new RadioModel("5", "009005", 5));
            DEPTH.add(new RadioModel("6", "009006", 6));
        }
        return DEPTH;
    }


    /**
     * 图片刷新周期集合
     */
    private static  List<RadioModel> PLAY_PIC_PERIOD;

    /**
     * Seven picture-switch periods in seconds, 5 to 120, in ascending order;
     * getNetToNativePlayPicPeriod keys its entries by these same numbers, so net 90 is index 5.
     */
    public static  final List<RadioModel> getPlayPicPeriods() {
        if (PLAY_PIC_PERIOD == null) {
            PLAY_PIC_PERIOD = new ArrayList<>();
            PLAY_PIC_PERIOD.add(new RadioModel("5s", "010001", 5));
            PLAY_PIC_PERIOD.add(new RadioModel("10s", "010002", 10));
            PLAY_PIC_PERIOD.add(new RadioModel("15s", "010003", 15));
            PLAY_PIC_PERIOD.add(new RadioModel("30s", "010004", 30));
            PLAY_PIC_PERIOD.add(new RadioModel("60s", "010005", 60));
            PLAY_PIC_PERIOD.add(new RadioModel("90s", "010006", 90));
            PLAY_PIC_PERIOD.add(new RadioModel("120s", "010007", 120));
        }
        return PLAY_PIC_PERIOD;
    }

    /**
     * 默认配置项
     */
    private static  List<TitleItem> INIT_CONFIG_DATA;

    /**
     * Builds, once, the default settings tree: seven TitleItem sections filled in turn with check,
     * radio and input items, each tagged with an itemKey from SystemConfigType. Option lists are
     * fetched through their getters so they exist first, and each radio item's default comes by
     * index or through a translation map. The business flags and isPad are read only during this
     * first build; the result is kept in INIT_CONFIG_DATA, and every later call returns that same
     * mutable list, which getConfigJson serializes.
     */
    public static List<TitleItem> getInitConfigData() {
        if (INIT_CONFIG_DATA == null) {
            INIT_CONFIG_DATA = new ArrayList<>();
            // The general section is the only one given selector = true; it is built first and
            // added first.
            TitleItem titleGeneralItem = new TitleItem(I18nUtils.getString(R.string.tong_yong_she_zhi), SystemConfigType.GENERAL);
            titleGeneralItem.selector = true;
            // The suction-code check item is added whatever the flags, so it is always the first
            // general item; tcheckItem is then reused for every later check item.
            TitleCheckItem tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.fu_ping_zhu_sao_er_wei_ma_zhan_shi_xi_fen_ma), SystemConfigType.GeneralConfigType.SHOW_SUCTION_CODE, false);
            titleGeneralItem.itemValue.add(tcheckItem);
            // Because the retail item and the three light-business items are optional, the
            // positions of all later general items depend on the flags, and only itemKey
            // identifies a general item reliably.
            if (NetSettingConst.isRetailBusi) {
                tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.ling_shou_zi_zhu_shou_yin), SystemConfigType.GeneralConfigType.IS_RETAIL_AUTO_PAY, false);
                titleGeneralItem.itemValue.add(tcheckItem);
            }
            if (NetSettingConst.isLightBusi) {
                tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xia_dan_xuan_ze_tang_shi_gwai_dai), SystemConfigType.GeneralConfigType.SHOW_EATIN_OR_TAKEOUT_ON_ORDER, true);
                titleGeneralItem.itemValue.add(tcheckItem);
                // The packing-box input is built field by field rather than through a constructor;
                // this inputItem, and the inputModels and inputModel beside it, are local to the
                // if block, separate from the variables of the same names declared later for the
                // discount inputs.
                TitleInputItem inputItem = new TitleInputItem();
                inputItem.title = I18nUtils.getString(R.string.da_bao_he_jin_e);
                inputItem.showableUI = true;
                inputItem.itemKey = SystemConfigType.GeneralConfigType.PACKING_BOX_AMT;
                List<InputModel> inputModels = new ArrayList<>();
                InputModel inputModel = new InputModel(I18nUtils.getString(R.string.da_bao_he_jin_e), "0", I18nUtils.getString(R.string.yuan), InputType.NUMBER);
                inputModel.showable = true;
                inputModels.add(inputModel);
                inputItem.itemValue = inputModels;
                titleGeneralItem.itemValue.add(inputItem);
                tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.shi_fou_kai_qi_kuai_su_shou_yin), SystemConfigType.GeneralConfigType.OPEN_QUICK_PAY, false);
                titleGeneralItem.itemValue.add(tcheckItem);
            }
            // Default delay is index 3 of getPaySucTimerList, the entry with value 3; radioType
            // and itemKey tie the item to that list and to the general key "001014".
            TitleRadioItem radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.zhi_fu_cheng_gong_hou_yan_chi_guan_bi_dan_kuang);
            radioItem.radioModel = getPaySucTimerList().get(3);
            radioItem.radioType = RadioType.PAY_SUC_TIMER;
            radioItem.itemKey = SystemConfigType.GeneralConfigType.PAY_SUC_TIMER;
            titleGeneralItem.itemValue.add(radioItem);

            // radioItem is reassigned for each radio setting; each new TitleRadioItem is added to
            // its section before the variable moves on, so earlier items are not overwritten.
            radioItem = new TitleRadioItem();
            radioItem.radioType = RadioType.CURRENCY;
            radioItem.itemKey = SystemConfigType.GeneralConfigType.CURRENCY;
            radioItem.radioModel = getCurrencySymbols().get(0);
            radioItem.title = I18nUtils.getString(R.string.config_general_currency_symbol);
            titleGeneralItem.itemValue.add(radioItem);
            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.config_general_decimal_places);
            // Index 0 of getDecimalAfterCounts is the two-places entry, the same object
            // getNetToNativeDecimal returns for net value 2.
            radioItem.radioModel = getDecimalAfterCounts().get(0);
            radioItem.radioType = RadioType.DECIMAL_AFTER_COUNT;
            radioItem.itemKey = SystemConfigType.GeneralConfigType.DECIMAL_AFTER_COUNT;
            titleGeneralItem.itemValue.add(radioItem);
            // The four discount inputs that follow share one pattern: onOff false and a single
            // InputModel with second argument "0", using the localized yuan unit for the two
            // amount limits and "%" for the two minimum-discount rates. Only these four items set
            // onOff in the tree.
            TitleInputItem inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.zheng_dan_zhe_kou_xian_e);
            inputItem.onOff = false;

            inputItem.itemKey = SystemConfigType.GeneralConfigType.TOTAL_DEVIATION;

            List<InputModel> inputModels = new ArrayList<>();
            InputModel inputModel = new InputModel(I18nUtils.getString(R.string.zheng_dan_zhe_kou_xian_e), "0", I18nUtils.getString(R.string.yuan), InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            titleGeneralItem.itemValue.add(inputItem);
            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.zheng_dan_zui_di_zhe_kou);
            inputItem.onOff = false;

            inputItem.itemKey = SystemConfigType.GeneralConfigType.DISCOUNT_DEVIATION;

            inputModels = new ArrayList<>();
            // Rates use the literal "%" as unit while the amount limits above and below use the
            // localized yuan string.
            inputModel = new InputModel(I18nUtils.getString(R.string.zheng_dan_zui_di_zhe_kou), "0", "%", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            titleGeneralItem.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.dan_pin_zhe_kou_xian_e);
            inputItem.onOff = false;

            inputItem.itemKey = SystemConfigType.GeneralConfigType.SINGLE_TOTAL_DEVIATION;

            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.dan_pin_zhe_kou_xian_e), "0", I18nUtils.getString(R.string.yuan), InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            titleGeneralItem.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.dan_pin_zui_di_zhe_kou);
            inputItem.onOff = false;

            inputItem.itemKey = SystemConfigType.GeneralConfigType.SINGLE_DISCOUNT_DEVIATION;

            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.dan_pin_zui_di_zhe_kou), "0", "%", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            titleGeneralItem.itemValue.add(inputItem);

            // titleDeviceItem holds the section keyed SystemConfigType.SHOP ("009"), which is
            // added second to the result.
            TitleItem titleDeviceItem = new TitleItem(I18nUtils.getString(R.string.men_dian_she_zhi), SystemConfigType.SHOP);

            if (NetSettingConst.isBarBusi || NetSettingConst.isLightBusi || NetSettingConst.isRetailBusi || NetSettingConst.isHeavyBusi) {
                tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.qu_jiu_gqu_wu_xu_yao_yan_zheng_ma), SystemConfigType.ShopConfigType.FETCH_GOODS_NEED_SMS, true);
                titleDeviceItem.itemValue.add(tcheckItem);
            }
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.shou_yin_ji_tang_shi_ding_dan_zi_dong_wan_cheng), SystemConfigType.ShopConfigType.CASHIER_AUTO_COMPLETE, false);
            titleDeviceItem.itemValue.add(tcheckItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xiao_cheng_xu_tang_shi_ding_dan_zi_dong_wan_cheng), SystemConfigType.ShopConfigType.AUTO_COMPLETE, false);
            titleDeviceItem.itemValue.add(tcheckItem);

            // The three auto-accept check items default to on, while the two auto-complete items
            // above default to off.
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan_zi_dong_jie_dan), SystemConfigType.ShopConfigType.MINI_WX_AUTO_ORDER, true);
            titleDeviceItem.itemValue.add(tcheckItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.mei_tuan_wai_mai_zi_dong_jie_dan), SystemConfigType.ShopConfigType.MT_AUTO_ORDER, true);
            titleDeviceItem.itemValue.add(tcheckItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.e_le_me_wai_mai_zi_dong_jie_dan), SystemConfigType.ShopConfigType.ELM_AUTO_ORDER, true);
            titleDeviceItem.itemValue.add(tcheckItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.qu_can_ma_kai_shi);
            inputItem.itemKey = SystemConfigType.ShopConfigType.MEAL_CODE_START;
            inputModels = new ArrayList<>();
            // Meal-code start and end inputs carry second arguments "001" and "999" with an empty
            // unit; "001" is a string, so its leading zeros are kept as-is when Gson writes the
            // tree to JSON.
            inputModel = new InputModel(I18nUtils.getString(R.string.qu_can_ma_kai_shi), "001", "", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            titleDeviceItem.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.qu_can_ma_jie_shu);
            inputItem.itemKey = SystemConfigType.ShopConfigType.MEAL_CODE_END;

            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.qu_can_ma_jie_shu), "999", "", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            titleDeviceItem.itemValue.add(inputItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.shou_yin_ji_jin_e_yu_yin_bo_bao), SystemConfigType.ShopConfigType.MONEY_VOICE_PLAY, true);
            titleDeviceItem.itemValue.add(tcheckItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xiao_cheng_xu_xin_ding_dan_yu_yin_bo_bao), SystemConfigType.ShopConfigType.NEW_ORDER_VOICE_PLAY, true);
            titleDeviceItem.itemValue.add(tcheckItem);

            // This and the next two radio items sit in the shop section but take itemKey values
            // from GeneralConfigType, so their keys start with "001" while their neighbours' start
            // with "009". The default here is index 1, the entry with value 1.
            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.yu_yin_bo_bao_ci_shu);
            radioItem.radioModel = getVoiceBroadcastNum().get(1);
            radioItem.radioType = RadioType.VOICE_BROADCAST_NUM;
            radioItem.itemKey = SystemConfigType.GeneralConfigType.VOICE_BROADCAST_NUM;
            titleDeviceItem.itemValue.add(radioItem);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.jiao_hao_ci_shu);
            // Reads key 0 from the net-to-native map, which was filled with index 0 of
            // getCallNumTypes, so this lookup and the line inside the if name the same object, the
            // value-0 entry.
            radioItem.radioModel = getNetToNativeCallNum().get(0);
            if (radioItem.radioModel == null) {
                radioItem.radioModel = getCallNumTypes().get(0);
            }
            radioItem.radioType = RadioType.CALL_NUM_TYPE;
            radioItem.itemKey = SystemConfigType.GeneralConfigType.CALL_NUM_TYPE;
            titleDeviceItem.itemValue.add(radioItem);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.mo_ling_fang_shi);
            // Net code "00" maps to index 0 of getClearPointTypes, so the default rounding option
            // is the first one in that list.
            radioItem.radioModel = getNetToNativeClearPoint().get("00");
            if (radioItem.radioModel == null) {
                radioItem.radioModel = getDecimalAfterCounts().get(0);
            }
            radioItem.radioType = RadioType.CLEAR_POINT_TYPE;
            radioItem.itemKey = SystemConfigType.GeneralConfigType.CLEAR_POINT_TYPE;
            titleDeviceItem.itemValue.add(radioItem);

            if (!NetSettingConst.isHeavyBusi && !NetSettingConst.isBarBusi) {
                tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.mini_progrem_zq), SystemConfigType.ShopConfigType.MINI_EAT_IN_STATE, true);
                titleDeviceItem.itemValue.add(tcheckItem);

                tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), SystemConfigType.ShopConfigType.MINI_TAKE_OUT, true);
                titleDeviceItem.itemValue.add(tcheckItem);
            }

            // Added whatever the flags, as the last shop item, default off.
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xia_dan_shi_fou_xuan_ze_shou_yin_yuan), SystemConfigType.ShopConfigType.CHOOSE_CASHIER, false);
            titleDeviceItem.itemValue.add(tcheckItem);

            // The desk section ("010") holds a column-count radio, a left-width input with "36"
            // and "%", and a count check item that defaults to on; it is added third.
            TitleItem deskTitle = new TitleItem(I18nUtils.getString(R.string.table_setting), SystemConfigType.DESK);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.dan_xing_xian_shi_zhuo_tai_shu_liang);
            radioItem.itemKey = SystemConfigType.DeskConfigType.COLUNM;
            radioItem.radioType = RadioType.COLUNM;
            // Index 4 of getColunmNums is the value-6 entry; the product section below takes index
            // 0, value 2, from the same shared list.
            radioItem.radioModel = getColunmNums().get(4);
            deskTitle.itemValue.add(radioItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.zhuo_tai_zuo_ce_kuan_du);
            inputItem.itemKey = SystemConfigType.DeskConfigType.CART_WIDTH;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.kuan_du), "36", "%", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            deskTitle.itemValue.add(inputItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.zai_qu_yu_shang_xian_shi_zhuo_tai_shu_liang), SystemConfigType.DeskConfigType.TYPE_DESK_COUNT, true);
            deskTitle.itemValue.add(tcheckItem);

            // The product section ("002") is added fourth; of its nine possible items only the
            // scan-details check depends on a flag.
            TitleItem titleProductItem = new TitleItem(I18nUtils.getString(R.string.shang_pin_she_zhi), SystemConfigType.PRODUCT);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.dan_xing_xian_shi_shang_pin_shu_liang);
            radioItem.itemKey = SystemConfigType.ProductConfigType.COLUNM;
            radioItem.radioType = RadioType.COLUNM;
            radioItem.radioModel = getColunmNums().get(0);
            titleProductItem.itemValue.add(radioItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.ling_shou_zhu_jie_mian_zuo_ce_kuan_du);
            inputItem.itemKey = SystemConfigType.ProductConfigType.RETAIL_LEFT_WIDTH;
            inputModels = new ArrayList<>();
            // Width defaults are strings with "%" units: "55" for the retail left side here and
            // "25" for the cart width next, both reusing the kuan_du label.
            inputModel = new InputModel(I18nUtils.getString(R.string.kuan_du), "55", "%", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            titleProductItem.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.gou_wu_che_zuo_ce_kuan_du);
            inputItem.itemKey = SystemConfigType.ProductConfigType.CART_WIDTH;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.kuan_du), "25", "%", InputType.NUMBER);

            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            titleProductItem.itemValue.add(inputItem);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.zhu_jie_mian_shang_pin_zhan_shi);
            radioItem.itemKey = SystemConfigType.ProductConfigType.SHOW_PIC_TYPE;
            // Index 0 is the -1 (no picture) entry, not ProductPicType.SAMLL, which sits at index
            // 3.
            radioItem.radioModel = getShowPicTypes().get(0);
            radioItem.radioType = RadioType.SHOW_PIC_TYPE;
            titleProductItem.itemValue.add(radioItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xiao_shou_lie_biao_he_bing_xiang_tong_shang_pin), SystemConfigType.ProductConfigType.PRODUCT_SAME_ONE, true);
            titleProductItem.itemValue.add(tcheckItem);

            // The check item is created in every case but added only when isPad is false; on a pad
            // the object is dropped and tcheckItem is reassigned a few lines later.
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.sao_ma_hou_cha_xun_xiang_qing), SystemConfigType.ProductConfigType.SCAN_SHOW_INFO, false);
            if (!isPad)
                titleProductItem.itemValue.add(tcheckItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xian_shi_shang_pin_ku_cun), SystemConfigType.ProductConfigType.SHOW_STOCK_COUNT, true);
            titleProductItem.itemValue.add(tcheckItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.zai_lei_mu_shang_xian_shi_shang_pin_shu_liang), SystemConfigType.ProductConfigType.TYPE_PRODUCT_COUNT, true);
            titleProductItem.itemValue.add(tcheckItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.dian_zi_cheng_zi_dong_jia_gou_kai_guan), SystemConfigType.ProductConfigType.SCALE_SWITCH, false);
            titleProductItem.itemValue.add(tcheckItem);


            // The ticket section ("003") is added fifth; its three print-count inputs all default
            // to "1" with NUMBER_INTEGER input.
            TitleItem ticketTitle = new TitleItem(I18nUtils.getString(R.string.xiao_piao_xin_xi_she_zhi), SystemConfigType.TICKET);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.shou_yin_ji_ding_dan_da_yin_zhang_shu);
            inputItem.itemKey = SystemConfigType.TicketConfigType.PRINT_COUNT;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.zhang_shu), "1", I18nUtils.getString(R.string.zhang), InputType.NUMBER_INTEGER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            ticketTitle.itemValue.add(inputItem);


            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan_da_yin_zhang_shu);
            inputItem.itemKey = SystemConfigType.TicketConfigType.MINI_PROGRAM_PRINT_COUNT;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan_da_yin_zhang_shu), "1", I18nUtils.getString(R.string.zhang), InputType.NUMBER_INTEGER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            ticketTitle.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.wai_mai_xiao_piao_da_yin_zhang_shu);
            inputItem.itemKey = SystemConfigType.TicketConfigType.EXPRESS_RECEIPT_PRINT_COUNT;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.wai_mai_xiao_piao_da_yin_zhang_shu), "1", I18nUtils.getString(R.string.zhang), InputType.NUMBER_INTEGER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            ticketTitle.itemValue.add(inputItem);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.da_yin_zhi_zhang_kuan_du);
            radioItem.itemKey = SystemConfigType.TicketConfigType.PRINT_WIDTH;
            radioItem.radioType = RadioType.PRINT_WIDTH;
            // Index 0 is the 58 mm entry, whose value is TicketWidth.WIDTH_58.
            radioItem.radioModel = getPrintWidths().get(0);
            ticketTitle.itemValue.add(radioItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.che_dan_da_yin_tui_cai_dan), SystemConfigType.TicketConfigType.CANCEL_PRINT_RECEIPT, false);
            ticketTitle.itemValue.add(tcheckItem);

            // From here the ticket check items default to on, except PRINT_ALL_TICKET, which
            // starts off like the cancel-receipt item above.
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.action_print_customer_order), SystemConfigType.TicketConfigType.PRINT_CUSTOMER_TICKET, true);


            ticketTitle.itemValue.add(tcheckItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.da_yin_hou_chu_dan), SystemConfigType.TicketConfigType.PRINT_BACK_TICKET, true);

            ticketTitle.itemValue.add(tcheckItem);
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.feng_ming_qi_kai_guan), SystemConfigType.TicketConfigType.BUZZER, true);

            ticketTitle.itemValue.add(tcheckItem);
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.qiang_zhi_bu_da_ru_yu_dao_pin_fan_bu_da_dke_guan_bi_ci_gong_neng), SystemConfigType.TicketConfigType.FORCE_PRINT, true);
            ticketTitle.itemValue.add(tcheckItem);
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.da_yin_suo_you_shou_yin_ji_de_jie_zhang_dan), SystemConfigType.TicketConfigType.PRINT_ALL_TICKET, false);
            ticketTitle.itemValue.add(tcheckItem);
            // Wraps the last two ticket items; if any call inside throws, the stack trace is
            // printed and building continues with the label section, so the refund-note check item
            // can be present while the custom order-type input is not.
            try {
                tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.shi_fou_da_yin_tui_kuan_dan), SystemConfigType.TicketConfigType.PRINT_REFUND_NOTE, true);
                ticketTitle.itemValue.add(tcheckItem);
                inputItem = new TitleInputItem();
                inputItem.title = I18nUtils.getString(R.string.ding_dan_lei_xing_zi_ding_yi);
                inputItem.itemKey = SystemConfigType.TicketConfigType.ORDER_TYPE_CUSTOM;
                inputModels = new ArrayList<>();
                // Each of the four inputs passes the same localized string as its first and second
                // arguments, uses TEXT input and gets an explicit key from
                // OrderTypeCustomInputModelKey; every other InputModel in the tree leaves key
                // unset.
                inputModel = new InputModel(I18nUtils.getString(R.string.mini_progrem_zq), I18nUtils.getString(R.string.mini_progrem_zq), "", InputType.TEXT);
                inputModel.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_EAT_IN;
                inputModel.showable = true;
                inputModels.add(inputModel);
                inputModel = new InputModel(I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), "", InputType.TEXT);
                inputModel.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_TAKE_OUT;
                inputModel.showable = true;
                inputModels.add(inputModel);
                inputModel = new InputModel(I18nUtils.getString(R.string.shou_yin_ji_tang_shi), I18nUtils.getString(R.string.shou_yin_ji_tang_shi), "", InputType.TEXT);
                inputModel.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_CASHIER_AUTO;
                inputModel.showable = true;
                inputModels.add(inputModel);
                inputModel = new InputModel(I18nUtils.getString(R.string.order_print_cash_take_out), I18nUtils.getString(R.string.order_print_cash_take_out), "", InputType.TEXT);
                inputModel.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_CASH_OUT;
                inputModel.showable = true;
                inputModels.add(inputModel);
                inputItem.itemValue = inputModels;
                ticketTitle.itemValue.add(inputItem);
            } catch (Exception e) {
                // Only prints the trace; nothing is rethrown, so getInitConfigData still finishes,
                // stores its tree and returns it, and later calls return that stored tree without
                // running this block again.
                e.printStackTrace();
            }

            // The label section ("004") is added sixth and holds every LabelPrintConfigType key
            // exactly once.
            TitleItem labelTitle = new TitleItem(I18nUtils.getString(R.string.biao_qian_da_yin_she_zhi), SystemConfigType.LABEL);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.xia_dan_biao_qian_da_yin_zhang_shu);
            inputItem.itemKey = SystemConfigType.LabelPrintConfigType.MARK_PRINT_COUNT;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.xia_dan_biao_qian_da_yin_zhang_shu), "1", I18nUtils.getString(R.string.zhang), InputType.NUMBER_INTEGER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            labelTitle.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.zuo_qi_shi_dian);
            inputItem.itemKey = SystemConfigType.LabelPrintConfigType.POINT_X;
            inputModels = new ArrayList<>();
            // Starting points default to "10" mm on both axes, the gap to "1.5" mm and the label
            // size to "40" by "30" mm; all are NUMBER inputs whose defaults are held as strings.
            inputModel = new InputModel(I18nUtils.getString(R.string.zuo_qi_shi_dian), "10", "mm", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            labelTitle.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.shang_qi_shi_dian);
            inputItem.itemKey = SystemConfigType.LabelPrintConfigType.POINT_Y;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.shang_qi_shi_dian), "10", "mm", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            labelTitle.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.xing_jian_ge);
            inputItem.itemKey = SystemConfigType.LabelPrintConfigType.GAP;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.xing_jian_ge), "1.5", "mm", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            labelTitle.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.biao_qian_kuan_du);
            inputItem.itemKey = SystemConfigType.LabelPrintConfigType.WIDTH;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.biao_qian_kuan_du), "40", "mm", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            labelTitle.itemValue.add(inputItem);

            inputItem = new TitleInputItem();
            inputItem.title = I18nUtils.getString(R.string.biao_qian_gao_du);
            inputItem.itemKey = SystemConfigType.LabelPrintConfigType.HEIGHT;
            inputModels = new ArrayList<>();
            inputModel = new InputModel(I18nUtils.getString(R.string.biao_qian_gao_du), "30", "mm", InputType.NUMBER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            labelTitle.itemValue.add(inputItem);

            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.xiang_hou_chu_zhi), SystemConfigType.LabelPrintConfigType.BACK_PRINT, false);
            labelTitle.itemValue.add(tcheckItem);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.jia_qian_lei_xing);
            radioItem.radioModel = getPriceTagTypeList().get(0);
            radioItem.radioType = RadioType.PRICE_TAG_TYPE;
            radioItem.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_TYPE;
            labelTitle.itemValue.add(radioItem);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.jia_qian_chu_zhi_fang_xiang);
            radioItem.radioModel = getPriceTagPrintDirectionList().get(0);
            radioItem.radioType = RadioType.PRICE_TAG_PRINT_DIRECTION;
            radioItem.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_PRINT_DIRECTION;
            labelTitle.itemValue.add(radioItem);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.jia_qian_chui_zhi_pian_yi);
            // Index 6 is the "0mm" entry, the same index getPriceTagOffsetListIndex(0) returns.
            radioItem.radioModel = getPriceTagOffsetList().get(6);
            radioItem.radioType = RadioType.PRICE_TAG_OFFSET;
            radioItem.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_OFFSET;
            labelTitle.itemValue.add(radioItem);

            //副屏设置
            TitleItem screenTitle = new TitleItem(I18nUtils.getString(R.string.fu_ping_she_zhi), SystemConfigType.SCREEN);

            // The screen section ("006") is added last and holds only the ad switch, default on,
            // and the picture-period radio.
            tcheckItem = new TitleCheckItem(I18nUtils.getString(R.string.kai_qi_guang_gao), SystemConfigType.ScreenConfigType.PLAY_AD, true);
            screenTitle.itemValue.add(tcheckItem);

            radioItem = new TitleRadioItem();
            radioItem.title = I18nUtils.getString(R.string.guang_gao_tu_pian_qie_huan_shi_jian);
            radioItem.itemKey = SystemConfigType.ScreenConfigType.PLAY_PIC_PERIOD;
            radioItem.radioType = RadioType.PLAY_PIC_PERIOD;
            // Key 5 means five seconds, which maps to index 0 of getPlayPicPeriods, the "5s"
            // entry, not to index 5, which is "90s"; the line inside the if also picks index 0.
            radioItem.radioModel = getNetToNativePlayPicPeriod().get(5);
            if (radioItem.radioModel == null) {
                radioItem.radioModel = getPlayPicPeriods().get(0);
            }
            screenTitle.itemValue.add(radioItem);

            // Sections are added in build order: general, shop, desk, product, ticket, label,
            // screen; no section is built for DEVICE, ACCOUNT_SET, ABOUT_US or FAQ.
            INIT_CONFIG_DATA.add(titleGeneralItem);
            INIT_CONFIG_DATA.add(titleDeviceItem);
            INIT_CONFIG_DATA.add(deskTitle);
            INIT_CONFIG_DATA.add(titleProductItem);
            INIT_CONFIG_DATA.add(ticketTitle);
            INIT_CONFIG_DATA.add(labelTitle);
            INIT_CONFIG_DATA.add(screenTitle);
        }
        return INIT_CONFIG_DATA;
    }

    private static String CONFIG_JSON;

    /**
     * Serializes the cached tree with Gson once and returns the same string afterwards. As a
     * static synchronized method it locks on the class, so concurrent first callers wait and only
     * one performs the conversion. Changes made to tree items after that first call do not appear
     * in the returned JSON, and since the first call triggers getInitConfigData, the flags must
     * already be set.
     */
    public static synchronized String getConfigJson() {
        if (CONFIG_JSON == null) {
            CONFIG_JSON = new Gson().toJson(NetSettingConst.getInitConfigData());
        }
        return CONFIG_JSON;
    }

    /**
     * 币符 net,native转换
     */
    private static Map<String, RadioModel> NET_TO_NATIVE_CURR;

    /**
     * Pairs net currency code "CNY" with the single currency option; any other code returns null
     * from the HashMap, and the inverse map below turns that option's key back into "CNY".
     */
    public static Map<String, RadioModel> getNetToNativeCurr() {
        if (NET_TO_NATIVE_CURR == null) {
            getCurrencySymbols();
            NET_TO_NATIVE_CURR = new HashMap<>();
            NET_TO_NATIVE_CURR.put("CNY", getCurrencySymbols().get(0));
        }
        return NET_TO_NATIVE_CURR;
    }

    private static Map<String, String> NATIVE_TO_NET_CURR;

    /**
     * Inverse of the map above: the only entry is the currency option's key field paired with
     * "CNY", so any other local key returns null.
     */
    public static Map<String, String> getNativeToNetCurr() {
        if (NATIVE_TO_NET_CURR == null) {
            getCurrencySymbols();
            NATIVE_TO_NET_CURR = new HashMap<>();
            NATIVE_TO_NET_CURR.put(getCurrencySymbols().get(0).key, "CNY");
        }
        return NATIVE_TO_NET_CURR;
    }

    /**
     * 小数点位置 net,native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_DECIMAL;

    /**
     * Net values 2 and 3 map to the entries at index 0 and 1, whose third arguments are also 2 and
     * 3, so the round trip 2 to entry and back to 2 holds through getNativeToNetDecimal.
     */
    public static Map<Integer, RadioModel> getNetToNativeDecimal() {
        if (NET_TO_NATIVE_DECIMAL == null) {
            getDecimalAfterCounts();
            NET_TO_NATIVE_DECIMAL = new HashMap<>();
            NET_TO_NATIVE_DECIMAL.put(2, getDecimalAfterCounts().get(0));
            NET_TO_NATIVE_DECIMAL.put(3, getDecimalAfterCounts().get(1));
        }
        return NET_TO_NATIVE_DECIMAL;
    }

    private static Map<String, Integer> NATIVE_TO_NET_DECIMAL;

    /**
     * Keyed by the two options' key fields; HashMap keeps only the last value for equal keys, so
     * the two entries must keep distinct keys for both directions to line up.
     */
    public static Map<String, Integer> getNativeToNetDecimal() {
        if (NATIVE_TO_NET_DECIMAL == null) {
            getDecimalAfterCounts();
            NATIVE_TO_NET_DECIMAL = new HashMap<>();
            NATIVE_TO_NET_DECIMAL.put(getDecimalAfterCounts().get(0).key, 2);
            NATIVE_TO_NET_DECIMAL.put(getDecimalAfterCounts().get(1).key, 3);
        }
        return NATIVE_TO_NET_DECIMAL;
    }

    /**
     * 抹零类型 net,native转换
     */
    private static Map<String, RadioModel> NET_TO_NATIVE_CLEAR_POINT;

    /**
     * Codes "00" to "05" go to indexes 0 to 5 and equal the third arguments of those entries; for
     * example "03" returns the fourth rounding option, the one built with "011004".
     */
    public static Map<String, RadioModel> getNetToNativeClearPoint() {
        if (NET_TO_NATIVE_CLEAR_POINT == null) {
            getClearPointTypes();
            NET_TO_NATIVE_CLEAR_POINT = new HashMap<>();
            NET_TO_NATIVE_CLEAR_POINT.put("00", getClearPointTypes().get(0));
            NET_TO_NATIVE_CLEAR_POINT.put("01", getClearPointTypes().get(1));
            NET_TO_NATIVE_CLEAR_POINT.put("02", getClearPointTypes().get(2));
            NET_TO_NATIVE_CLEAR_POINT.put("03", getClearPointTypes().get(3));
            NET_TO_NATIVE_CLEAR_POINT.put("04", getClearPointTypes().get(4));
            NET_TO_NATIVE_CLEAR_POINT.put("05", getClearPointTypes().get(5));
        }
        return NET_TO_NATIVE_CLEAR_POINT;
    }

    private static Map<String, String> NATIVE_TO_NET_CLEAR_POINT;

    /**
     * Reverse of the map above: the rounding option at index n returns the code "0n", so index 1
     * gives "01" and index 5 gives "05".
     */
    public static Map<String, String> getNativeToNetClearPoint() {
        if (NATIVE_TO_NET_CLEAR_POINT == null) {
            getClearPointTypes();
            NATIVE_TO_NET_CLEAR_POINT = new HashMap<>();
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(0).key, "00");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(1).key, "01");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(2).key, "02");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(3).key, "03");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(4).key, "04");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(5).key, "05");
        }
        return NATIVE_TO_NET_CLEAR_POINT;
    }

    /**
     * 退款规则类型 net,native转换
     */
    private static Map<String, RadioModel> NET_TO_NATIVE_REFUND_RULE;

    /**
     * Refund codes "00", "01" and "02" map to indexes 0 to 2; any other code returns null.
     */
    public static Map<String, RadioModel> getNetToNativeRefundRule() {
        if (NET_TO_NATIVE_REFUND_RULE == null) {
            getRefundRules();
            NET_TO_NATIVE_REFUND_RULE = new HashMap<>();
            NET_TO_NATIVE_REFUND_RULE.put("00", getRefundRules().get(0));
            NET_TO_NATIVE_REFUND_RULE.put("01", getRefundRules().get(1));
            NET_TO_NATIVE_REFUND_RULE.put("02", getRefundRules().get(2));
        }
        return NET_TO_NATIVE_REFUND_RULE;
    }

    private static Map<String, String> NATIVE_TO_NET_REFUND_RULE;

    /**
     * Inverse of the refund map: the option at index n returns "0n", matching that option's own
     * third argument.
     */
    public static Map<String, String> getNativeToNetRefundRule() {
        if (NATIVE_TO_NET_REFUND_RULE == null) {
            getRefundRules();
            NATIVE_TO_NET_REFUND_RULE = new HashMap<>();
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(0).key, "00");
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(1).key, "01");
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(2).key, "02");
        }
        return NATIVE_TO_NET_REFUND_RULE;
    }

    /**
     * 叫号规则 net,native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_CALL_NUM;

    /**
     * Net values 0 to 5 map to equal indexes; the shop section's call-count default reads key 0
     * from here.
     */
    public static Map<Integer, RadioModel> getNetToNativeCallNum() {
        if (NET_TO_NATIVE_CALL_NUM == null) {
            getCallNumTypes();
            NET_TO_NATIVE_CALL_NUM = new HashMap<>();
            NET_TO_NATIVE_CALL_NUM.put(0, getCallNumTypes().get(0));
            NET_TO_NATIVE_CALL_NUM.put(1, getCallNumTypes().get(1));
            NET_TO_NATIVE_CALL_NUM.put(2, getCallNumTypes().get(2));
            NET_TO_NATIVE_CALL_NUM.put(3, getCallNumTypes().get(3));
            NET_TO_NATIVE_CALL_NUM.put(4, getCallNumTypes().get(4));
            NET_TO_NATIVE_CALL_NUM.put(5, getCallNumTypes().get(5));
        }
        return NET_TO_NATIVE_CALL_NUM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_CALL_NUM;

    /**
     * Inverse of the call-number map: the option at index n returns n, so values outside 0 to 5
     * cannot come back from it.
     */
    public static Map<String, Integer> getNativeToNetCallNum() {
        if (NATIVE_TO_NET_CALL_NUM == null) {
            getCallNumTypes();
            NATIVE_TO_NET_CALL_NUM = new HashMap<>();
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(0).key, 0);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(1).key, 1);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(2).key, 2);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(3).key, 3);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(4).key, 4);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(5).key, 5);
        }
        return NATIVE_TO_NET_CALL_NUM;
    }

    /**
     * 语音播报次数 net,native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_VOICE_BROADCAST_NUM;

    /**
     * Net values 0 to 5 map to equal indexes, like the call-number map, but over the separate
     * voice-broadcast list, whose RadioModel objects are distinct from the call-number ones even
     * where labels match.
     */
    public static Map<Integer, RadioModel> getNetToNativeVoiceBroadcastNum() {
        if (NET_TO_NATIVE_VOICE_BROADCAST_NUM == null) {
            getVoiceBroadcastNum();
            NET_TO_NATIVE_VOICE_BROADCAST_NUM = new HashMap<>();
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(0, getVoiceBroadcastNum().get(0));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(1, getVoiceBroadcastNum().get(1));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(2, getVoiceBroadcastNum().get(2));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(3, getVoiceBroadcastNum().get(3));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(4, getVoiceBroadcastNum().get(4));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(5, getVoiceBroadcastNum().get(5));
        }
        return NET_TO_NATIVE_VOICE_BROADCAST_NUM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_VOICE_BROADCAST_NUM;

    /**
     * Inverse of the voice-broadcast map: the option at index n returns n.
     */
    public static Map<String, Integer> getNativeToNetVoiceBroadcastNum() {
        if (NATIVE_TO_NET_VOICE_BROADCAST_NUM == null) {
            getVoiceBroadcastNum();
            NATIVE_TO_NET_VOICE_BROADCAST_NUM = new HashMap<>();
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(0).key, 0);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(1).key, 1);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(2).key, 2);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(3).key, 3);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(4).key, 4);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(5).key, 5);
        }
        return NATIVE_TO_NET_VOICE_BROADCAST_NUM;
    }

    /**
     * 支付成功后关闭弹框时长 net,native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PAY_SUC_TIMER;

    /**
     * Net delay values 0 to 5 map to equal indexes; the general default, index 3, is the same
     * object net value 3 returns.
     */
    public static Map<Integer, RadioModel> getNetToNativePaySucTimer() {
        if (NET_TO_NATIVE_PAY_SUC_TIMER == null) {
            getPaySucTimerList();
            NET_TO_NATIVE_PAY_SUC_TIMER = new HashMap<>();
            NET_TO_NATIVE_PAY_SUC_TIMER.put(0, getPaySucTimerList().get(0));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(1, getPaySucTimerList().get(1));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(2, getPaySucTimerList().get(2));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(3, getPaySucTimerList().get(3));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(4, getPaySucTimerList().get(4));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(5, getPaySucTimerList().get(5));
        }
        return NET_TO_NATIVE_PAY_SUC_TIMER;
    }

    private static Map<String, Integer> NATIVE_TO_NET_PAY_SUC_TIMER;

    /**
     * Inverse of the pay-timer map: the option at index n returns n, so the default entry at index
     * 3 converts to 3.
     */
    public static Map<String, Integer> getNativeToNetPaySucTimer() {
        if (NATIVE_TO_NET_PAY_SUC_TIMER == null) {
            getPaySucTimerList();
            NATIVE_TO_NET_PAY_SUC_TIMER = new HashMap<>();
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(0).key, 0);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(1).key, 1);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(2).key, 2);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(3).key, 3);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(4).key, 4);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(5).key, 5);
        }
        return NATIVE_TO_NET_PAY_SUC_TIMER;
    }

    /**
     * 商品在售超时通知 net,native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_NOTICE;

    /**
     * Net values 0, 1, 2, 5 and 10 map to indexes 0 to 4; net 0 is paired with the first entry
     * even though that entry was built with -1, while 1, 2, 5 and 10 match their entries' numbers.
     */
    public static Map<Integer, RadioModel> getNetToNativeNotice() {
        if (NET_TO_NATIVE_NOTICE == null) {
            NET_TO_NATIVE_NOTICE = new HashMap<>();
            // Needed before the puts below: they read NOTIFY_SPACE_SECOND directly instead of
            // calling the getter, and that field stays null until getNotifySpaceSeconds has run
            // once.
            getNotifySpaceSeconds();
            NET_TO_NATIVE_NOTICE.put(0, NetSettingConst.NOTIFY_SPACE_SECOND.get(0));
            NET_TO_NATIVE_NOTICE.put(1, NetSettingConst.NOTIFY_SPACE_SECOND.get(1));
            NET_TO_NATIVE_NOTICE.put(2, NetSettingConst.NOTIFY_SPACE_SECOND.get(2));
            NET_TO_NATIVE_NOTICE.put(5, NetSettingConst.NOTIFY_SPACE_SECOND.get(3));
            NET_TO_NATIVE_NOTICE.put(10, NetSettingConst.NOTIFY_SPACE_SECOND.get(4));
        }
        return NET_TO_NATIVE_NOTICE;
    }

    private static Map<String, Integer> NATIVE_TO_NET_NOTICE;

    /**
     * Inverse of the notice map: the first entry's key returns 0, not -1, and the other four
     * return 1, 2, 5 and 10.
     */
    public static Map<String, Integer> getNativeToNetNotice() {
        if (NATIVE_TO_NET_NOTICE == null) {
            NATIVE_TO_NET_NOTICE = new HashMap<>();
            getNotifySpaceSeconds();
            NATIVE_TO_NET_NOTICE.put(NetSettingConst.NOTIFY_SPACE_SECOND.get(0).key, 0);
            NATIVE_TO_NET_NOTICE.put(NetSettingConst.NOTIFY_SPACE_SECOND.get(1).key, 1);
            NATIVE_TO_NET_NOTICE.put(NetSettingConst.NOTIFY_SPACE_SECOND.get(2).key, 2);
            NATIVE_TO_NET_NOTICE.put(NetSettingConst.NOTIFY_SPACE_SECOND.get(3).key, 5);
            NATIVE_TO_NET_NOTICE.put(NetSettingConst.NOTIFY_SPACE_SECOND.get(4).key, 10);
        }
        return NATIVE_TO_NET_NOTICE;
    }

    /**
     * 商品失效提醒配置 net,native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRODUCT_INVAIL;

    /**
     * Net values 1 to 15 map to indexes 0 to 14, n to n - 1; values such as 0 or 16 return null.
     */
    public static Map<Integer, RadioModel> getNetToNativeProductInvail() {
        if (NET_TO_NATIVE_PRODUCT_INVAIL == null) {
            NET_TO_NATIVE_PRODUCT_INVAIL = new HashMap<>();
            // Required because the puts read PRODUCT_INVAIL_NOTIFY directly, and that field is
            // null until the getter first runs.
            getProductInvailNotifys();
            NET_TO_NATIVE_PRODUCT_INVAIL.put(1, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(0));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(2, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(1));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(3, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(2));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(4, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(3));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(5, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(4));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(6, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(5));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(7, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(6));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(8, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(7));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(9, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(8));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(10, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(9));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(11, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(10));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(12, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(11));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(13, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(12));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(14, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(13));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(15, NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(14));
        }
        return NET_TO_NATIVE_PRODUCT_INVAIL;
    }

    private static Map<String, Integer> NATIVE_TO__PRODUCT_INVAIL;

    /**
     * Inverse of the map above, returning n + 1 for the entry at index n, so the entry at index 0
     * gives 1 and the one at index 14 gives 15.
     */
    public static Map<String, Integer> getNativeToNetProductInvail() {
        if (NATIVE_TO__PRODUCT_INVAIL == null) {
            NATIVE_TO__PRODUCT_INVAIL = new HashMap<>();
            getProductInvailNotifys();
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(0).key, 1);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(1).key, 2);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(2).key, 3);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(3).key, 4);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(4).key, 5);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(5).key, 6);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(6).key, 7);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(7).key, 8);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(8).key, 9);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(9).key, 10);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(10).key, 11);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(11).key, 12);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(12).key, 13);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(13).key, 14);
            NATIVE_TO__PRODUCT_INVAIL.put(NetSettingConst.PRODUCT_INVAIL_NOTIFY.get(14).key, 15);
        }
        return NATIVE_TO__PRODUCT_INVAIL;
    }


    /**
     * 商品图片显示模式 net,native转换
     */
    private static Map<String, RadioModel> NET_TO_NATIVE_SHOW_PIC_TYPE;

    /**
     * Codes "00" to "03" follow list order: "00" none (-1), "01" BIG (2), "02" MIDDLE (1), "03"
     * SAMLL (0), so a code's digits do not equal the ProductPicType value it selects.
     */
    public static Map<String, RadioModel> getNetToNativeShowPicType() {
        if (NET_TO_NATIVE_SHOW_PIC_TYPE == null) {
            NET_TO_NATIVE_SHOW_PIC_TYPE = new HashMap<>();
            // Builds SHOW_PIC_TYPE before the puts, which read that field directly rather than
            // through the getter.
            getShowPicTypes();
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("00", SHOW_PIC_TYPE.get(0));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("01", SHOW_PIC_TYPE.get(1));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("02", SHOW_PIC_TYPE.get(2));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("03", SHOW_PIC_TYPE.get(3));
        }
        return NET_TO_NATIVE_SHOW_PIC_TYPE;
    }

    private static Map<String, String> NATIVE_TO_NET_SHOW_PIC_TYPE;

    /**
     * Inverse of the show-pic map: the entry at index n returns "0n", so the BIG entry returns
     * "01".
     */
    public static Map<String, String> getNativeToNetShowPicType() {
        if (NATIVE_TO_NET_SHOW_PIC_TYPE == null) {
            NATIVE_TO_NET_SHOW_PIC_TYPE = new HashMap<>();
            getShowPicTypes();
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(0).key, "00");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(1).key, "01");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(2).key, "02");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(3).key, "03");
        }
        return NATIVE_TO_NET_SHOW_PIC_TYPE;
    }

    /**
     * 打印纸宽度 net,native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRINT_WIDTH;
    private static Map<String, Integer> NATIVE_TO_NET_PRINT_WIDTH;

    /**
     * Keyed by the TicketWidth ints 58, 76 and 80, which are also the entries' third arguments;
     * any other width returns null.
     */
    public static Map<Integer, RadioModel> getNetToNativePrintWidth() {
        if (NET_TO_NATIVE_PRINT_WIDTH == null) {
            NET_TO_NATIVE_PRINT_WIDTH = new HashMap<>();
            getPrintWidths();
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_58, PRINT_WIDTH.get(0));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_76, PRINT_WIDTH.get(1));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_80, PRINT_WIDTH.get(2));
        }
        return NET_TO_NATIVE_PRINT_WIDTH;
    }

    /**
     * Inverse of the width map: each entry's key returns its width in millimetres, e.g. the first
     * entry returns 58.
     */
    public static Map<String, Integer> getNativeToNetPrintWidth() {
        if (NATIVE_TO_NET_PRINT_WIDTH == null) {
            NATIVE_TO_NET_PRINT_WIDTH = new HashMap<>();
            getPrintWidths();
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(0).key, TicketWidth.WIDTH_58);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(1).key, TicketWidth.WIDTH_76);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(2).key, TicketWidth.WIDTH_80);
        }
        return NATIVE_TO_NET_PRINT_WIDTH;
    }

    /**
     * 打印深度 net,native转换
     */
    private static Map<String, RadioModel> NET_TO_NATIVE_DEPTH;
    private static Map<String, String> NATIVE_TO_NET_DEPTH;

    /**
     * Uses android.util.ArrayMap rather than HashMap; through the Map interface lookups behave
     * alike, returning null for anything but the string keys "1" to "6".
     */
    public static Map<String, RadioModel> getNetToNativeDepth() {
        if (NET_TO_NATIVE_DEPTH == null) {
            getDepths();
            NET_TO_NATIVE_DEPTH = new ArrayMap<>();
            NET_TO_NATIVE_DEPTH.put("1", DEPTH.get(0));
            NET_TO_NATIVE_DEPTH.put("2", DEPTH.get(1));
            NET_TO_NATIVE_DEPTH.put("3", DEPTH.get(2));
            NET_TO_NATIVE_DEPTH.put("4", DEPTH.get(3));
            NET_TO_NATIVE_DEPTH.put("5", DEPTH.get(4));
            NET_TO_NATIVE_DEPTH.put("6", DEPTH.get(5));
        }
        return NET_TO_NATIVE_DEPTH;
    }

    /**
     * Inverse of the depth map, returning the depth as a string "1" to "6" for the entries at
     * indexes 0 to 5.
     */
    public static Map<String, String> getNativeToNetDepth() {
        if (NATIVE_TO_NET_DEPTH == null) {
            getDepths();
            NATIVE_TO_NET_DEPTH = new HashMap<>();
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(0).key, "1");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(1).key, "2");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(2).key, "3");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(3).key, "4");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(4).key, "5");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(5).key, "6");
        }
        return NATIVE_TO_NET_DEPTH;
    }

    /**
     * 图片播放周期 net,native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PLAY_PIC_PERIOD;
    private static Map<String, Integer> NATIVE_TO_NET_PLAY_PIC_PERIOD;

    /**
     * Keys are seconds and follow list order, so key 60 gives index 4, the "60s" entry, and key
     * 120 gives index 6.
     */
    public static Map<Integer, RadioModel> getNetToNativePlayPicPeriod() {
        if (NET_TO_NATIVE_PLAY_PIC_PERIOD == null) {
            getPlayPicPeriods();
            NET_TO_NATIVE_PLAY_PIC_PERIOD = new HashMap<>();
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(5, PLAY_PIC_PERIOD.get(0));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(10, PLAY_PIC_PERIOD.get(1));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(15, PLAY_PIC_PERIOD.get(2));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(30, PLAY_PIC_PERIOD.get(3));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(60, PLAY_PIC_PERIOD.get(4));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(90, PLAY_PIC_PERIOD.get(5));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(120, PLAY_PIC_PERIOD.get(6));
        }
        return NET_TO_NATIVE_PLAY_PIC_PERIOD;
    }

    /**
     * Inverse of the period map: the entry at index n returns its period in seconds, e.g. index 0
     * returns 5.
     */
    public static Map<String, Integer> getNativeToNetPlayPicPeriod() {
        if (NATIVE_TO_NET_PLAY_PIC_PERIOD == null) {
            getPlayPicPeriods();
            NATIVE_TO_NET_PLAY_PIC_PERIOD = new HashMap<>();
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(0).key, 5);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(1).key, 10);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(2).key, 15);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(3).key, 30);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(4).key, 60);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(5).key, 90);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(6).key, 120);
        }
        return NATIVE_TO_NET_PLAY_PIC_PERIOD;
    }

    /**
     * 单行显示数量 net, native转换
     */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_COLUNM;
    private static Map<String, Integer> NATIVE_TO_NET_COLUNM;

    /**
     * Net column counts 2 to 6 map to indexes 0 to 4, i.e. value - 2; counts such as 1 or 7 return
     * null.
     */
    public static Map<Integer, RadioModel> getNetToNativeColunm() {
        if (NET_TO_NATIVE_COLUNM == null) {
            getColunmNums();
            NET_TO_NATIVE_COLUNM = new HashMap<>();
            NET_TO_NATIVE_COLUNM.put(2, COLUNM.get(0));
            NET_TO_NATIVE_COLUNM.put(3, COLUNM.get(1));
            NET_TO_NATIVE_COLUNM.put(4, COLUNM.get(2));
            NET_TO_NATIVE_COLUNM.put(5, COLUNM.get(3));
            NET_TO_NATIVE_COLUNM.put(6, COLUNM.get(4));
        }
        return NET_TO_NATIVE_COLUNM;
    }

    /**
     * Inverse of the column map: the entry at index n returns n + 2, so the desk default at index
     * 4 returns 6.
     */
    public static Map<String, Integer> getNativeToNetColunm() {
        if (NATIVE_TO_NET_COLUNM == null) {
            getColunmNums();
            NATIVE_TO_NET_COLUNM = new HashMap<>();
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(0).key, 2);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(1).key, 3);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(2).key, 4);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(3).key, 5);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(4).key, 6);
        }
        return NATIVE_TO_NET_COLUNM;
    }

    /**
     * Widths in millimetres; they serve both as the print-width options' third arguments and as
     * the keys and values of the two print-width maps.
     */
    public interface TicketWidth {
        int WIDTH_58 = 58;
        int WIDTH_76 = 76;
        int WIDTH_80 = 80;
    }

    /**
     * 商品图片显示模式
     */
    public interface ProductPicType {
        /**
         * NONE equals the -1 used for the first getShowPicTypes entry; BIG is the largest number,
         * and the list order after the first entry (big, middle, small) runs opposite to the
         * numeric order.
         */
        int NONE = -1;
        int BIG = 2;
        int MIDDLE = 1;
        int SAMLL = 0;
    }

    /**
     * 同步状态
     */
    public interface UploadState {
        /**
         * 没有上传
         */
        int NOT_UPLOAD = 1;
        /**
         * 上传中
         */
        int UPLOADING = 2;
        /**
         * 已上传
         */
        int UPLOADED = 3;

    }
}
