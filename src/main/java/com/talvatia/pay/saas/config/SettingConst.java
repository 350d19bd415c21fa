/*
 * Holds process-wide settings state, the string codes that name each setting, and the fixed
 * choices offered for radio-style settings. Each option list is built on its getter's first call
 * and then cached in a private static field. An option's key is a RadioType prefix followed by a
 * three-digit suffix. Paired maps convert between the plain "net" values (ints or short strings)
 * and the "native" option keys or RadioModel objects. Each map getter first calls the matching
 * list getter, so callers need no particular call order, and the map entries point at the same
 * objects the lists hold.
 */
package com.talvatia.pay.saas.config;

import android.util.ArrayMap;

import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the flags, codes and caches here exist once per loaded class and are
 * shared by all code that reads or writes them.
 */
public class SettingConst {

    /**
     * Mutable default currency symbol; it is the same string as both the label and the value of
     * the only option built in getCurrencySymbols.
     */
    public static String moneySymbol = "￥";
    public static boolean isDeskProject;
    //餐饮点餐时间
    public static long diningTime;
    public static boolean isRetailApp;
    public static boolean HIDE_MEMBER_PRICE;

    public static boolean hasProductLanguageConfig;
    /**
     * Starts true, while every other boolean flag here starts false by Java's default for fields
     * with no initialiser.
     */
    public static boolean isChangeLanguage = true;
    public static boolean isBigGoodsName;
    /**
     * Null until some code assigns a list, so readers must handle null.
     */
    public static List<String> holidays;
    /**
     * Public and non-final despite the constant-style name, so any code can change it from its
     * starting value of 2.
     */
    public static int PAGE_ITEM_COUNT = 2;
    public static boolean isNewGasBusi;
    public static boolean isBarBusi;
    public static boolean isGasBusi;
    public static boolean isHeavyBusi;
    public static boolean IS_JP_APP;
    public static boolean isPad;
    public static boolean IS_NEW_UI;
    public static boolean showTaxPrice;

    /**
     * Group codes are three digits. Each nested interface's codes begin with its group's code and
     * add three more digits, e.g. SHOP "009" and AUTO_COMPLETE "009001".
     */
    public interface SystemConfigType {
        String GENERAL = "001";
        String PRODUCT = "002";
        String TICKET = "003";
        String LABEL = "004";
        String DEVICE = "005";
        String SCREEN = "006";
        String ACCOUNT_SET = "007";
        String ABOUT_US = "008";
        String SHOP = "009";
        String DESK = "010";

        /**
         * Codes are matched by their string value, not by where they are declared; for example
         * CHOOSE_CASHIER "009014" sits after "009022".
         */
        interface ShopConfigType {
            String AUTO_COMPLETE = "009001";
            String MEAL_CODE_START = "009002";
            String MEAL_CODE_END = "009003";
            String MONEY_VOICE_PLAY = "009004"; //点餐语音播报
            String NEW_ORDER_VOICE_PLAY = "009005"; //新订单提示音
            /**
             * 小程序自动接受订单
             */
            String MINI_WX_AUTO_ORDER = "009007";
            String ORDER_REFUND_MARK = "009008";
            String CASHIER_AUTO_COMPLETE = "009009";
            String MT_AUTO_ORDER = "009010";
            String ELM_AUTO_ORDER = "009011";
            String FETCH_GOODS_NEED_SMS = "009015";
            String QUERY_VIP_TO_PAY = "009016";
            String TYPE_DESK_INPUT_GUREST_COUNT = "009022";
            /**必须选择收银员*/
            String CHOOSE_CASHIER = "009014";
            String ORDER_PLAY_VOICE = "009017";
            String SMALL_ORDER_CALL_VOICE = "009018";
            String ORDER_PLAY_VOICE_DETAIL = "009019";
            String LIANDI_SCAN_SET = "009020";
            /**点餐设置，购物车允许绑定会员开关*/
            String CART_CAN_LOGIN_MEMBER = "009024";
            /**点餐端 展示会员信息*/
            String PAY_MEMBER_NEED_SHOW_INFO = "009025";
            /**点餐 清空购物车按钮 清空绑定的会员*/
            String CART_CLEAR_NEED_CLEAR_MEMBER = "009026";
            //桌号设置
            String LOCAL_DEVICE_TABLE = "009027";
            /**点餐支付设置，抹零取值*/
            String PAY_CLEAR_POINT_TYPE = "009023";

        }

        /**
         * Every code here starts with SCREEN's group code "006".
         */
        public interface ScreenConfigType {
            String PLAY_AD = "006001";//宣传广告页面
            String PLAY_VIDEO = "006002";//视频播放
            String PLAY_PIC = "006003"; //图片播放
            String PLAY_AUDIO = "006004"; //音频播放
            String PLAY_PIC_PERIOD = "006005"; //播放图片间隔
            String VICE_SCREEN_AD = "006006"; //副显广告内容
            String STATIONARY_SHOP_CART = "006007"; //副显购物车固定展示
        }

        /**
         * Several keys are a base code plus a suffix, e.g. TICKET "005001" plus "_usb" gives
         * TICKET_USE. Each suffixed string differs from its base, so the two name separate entries
         * wherever these codes are used as keys.
         */
        public interface DeviceConfigType {
            String TICKET = "005001"; //小票打印机
            String TICKET_USE = "005001_usb"; //小票打印机使用
            String TICKET_BLE = "005001_ble"; //小票打印机使用（ble）
            String TICKET_NET = "005001_net"; //小票打印机使用(wangluo)
            String TICKET_IN = "005001_in";
            String TICKET_CLOUD = "005cloud"; //云打印
            String LABEL = "005002"; //标签打印机
            String LABEL_USE = "005002_usb";
            String LABEL_NET = "005003";
            //从主页进去用的连接IP字段  LABEL_NET_USE
            String LABEL_NET_USE = "005003_net";
            //table表关联的IP字段  LABEL_NET_TABLE
            String LABEL_NET_TABLE = "005003_table";
            String WEIGHT = "005004"; //电子秤
            String WEIGHT_USE = "005004_usb"; //电子秤
        }

        /**
         * Every code here starts with LABEL's group code "004".
         */
        public interface LabelPrintConfigType {
            String POINT_X = "004001";
            String POINT_Y = "004002";
            String GAP = "004003";
            String WIDTH = "004004";
            String HEIGHT = "004005";
            String BACK_PRINT = "004006";
        }

        /**
         * Every code here starts with TICKET's group code "003".
         */
        public interface TicketConfigType {
            String PRINT_COUNT = "003001";
            String PRINT_WIDTH = "003002";
            String PRINT_LOG = "003003";
            String BEEP = "003004";
            String DEPTH = "003005";
            String QRCODE = "003006";
            String LABEL_PRINT_COUNT = "003007";
            String CANCEL_PRINT_RECEIPT = "003008";
            String EXPRESS_RECEIPT_PRINT_COUNT = "003009";
            String MINI_PROGRAM_PRINT_COUNT = "003010";
            String PRINT_CUSTOMER_TICKET = "003011";
            String PRINT_BACK_TICKET = "003012";
            String BUZZER = "003013";
            String PRINT_VIP_CHARGE_COUNT = "003016";
            String PRINT_CUSTOMER_TICKET_COUNT = "003020";
            String PRINT_SHIFT_TICKET_COUNT = "003021";

        }

        /**
         * Every code here starts with PRODUCT's group code "002"; SHOW_PIC_TYPE "002003" is
         * declared after "002004".
         */
        public interface ProductConfigType {
            String COLUNM = "002001"; //商品列数
            String CART_WIDTH = "002002"; //购物车宽度
            String PRODUCT_SAME_ONE = "002004"; //连续相同商品是否合并
            String SHOW_PIC_TYPE = "002003";
            String SCAN_SHOW_INFO = "002005";
            String SHOW_STOCK_COUNT = "002006";

            String TYPE_PRODUCT_COUNT = "002007"; //分类商品个数限制
            String SCALE_SWITCH = "002008"; //电子秤开关
            String BIND_GAS_GUN = "002009";
            String PRODUCT_TEXT_SIZE = "002011";
            String PRODUCT_TEXT_BOLD = "002012";
            String SEARCH_PRODUCT_CONTINE = "002013";
        }

        /**
         * COLUNM and CART_WIDTH use the same suffixes as in ProductConfigType, but the "010"
         * prefix keeps them distinct: "010001" versus "002001".
         */
        public interface DeskConfigType {
            String COLUNM = "010001";
            String CART_WIDTH = "010002"; //购物车宽度
            String TYPE_DESK_COUNT = "010007";
        }

        /**
         * Every code here starts with GENERAL's group code "001".
         */
        public interface GeneralConfigType {
            String CURRENCY = "001001";
            String IMPREST = "001002";
            //数量小数位
            String DECIMAL_AFTER_COUNT = "001004";
            String NOTIFY_SPACE_SECOND = "001005";
            String PRODUCT_INVAIL_NOTIFY = "001006";
            //整单折扣偏差数
            String TOTAL_DEVIATION = "001007";
            String DISCOUNT_DEVIATION = "001008";
            //整单折扣偏差值
            String SINGLE_TOTAL_DEVIATION = "001009";
            //单品折扣偏差值
            String SINGLE_DISCOUNT_DEVIATION = "001010";
            //金额抹零
            String CLEAR_POINT_TYPE = "001011";
            //呼叫号取值
            String CALL_NUM_TYPE = "001012";
        }
    }

    public static String CONFIG_JSON;

    /**
     * Prefixes for option keys. Each list getter below appends a three-digit suffix, e.g.
     * CLEAR_POINT_TYPE "011" plus "003" gives "011003".
     */
    public interface RadioType {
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
        String PRINT_COUNT = "013";
        String LAINDI_SCAN_SETTING = "014";

    }

    /**
     * Used as the values of the two options built in getLianDiScanSet.
     */
    public interface LianDIScannerConstant {
        int CAMERA_ID_FRONT = 1;
        int CAMERA_ID_BACK = 2;
    }

    /**
     * 商品图片展示类型
     */
    public interface ProductPicType {
        int NONE_THREE_COLUMN = 3;
        int NONE = -1;
        int SAMLL = 0;
    }

    interface ScannerConstant {

    }

    /**
     * radio选择集合
     */



    private static List<RadioModel> CURRENCY_SYMBOL;

    public static List<RadioModel> getCurrencySymbols() {
        // Built once, on the first call, and returned as the same list object from then on, so a
        // caller that changes it changes what every later caller sees.
        if (CURRENCY_SYMBOL == null) {
            // The single option has key "001" + "001" = "001001", and its label and value are both
            // "￥".
            CURRENCY_SYMBOL = new ArrayList<RadioModel>();
            CURRENCY_SYMBOL.add(new RadioModel(
                    "￥", RadioType.CURRENCY + "001", "￥"));
        }
        return CURRENCY_SYMBOL;
    }

    private static List<RadioModel> NET_TYPE;

    /**
     * Four options with keys "002001" to "002004", built with the two-argument constructor, so no
     * separate value is passed. Two labels are literals and two come from I18nUtils when the list
     * is first built.
     */
    public static List<RadioModel> getNetTypes() {
        if (NET_TYPE == null) {
            NET_TYPE = new ArrayList<RadioModel>();
            NET_TYPE.add(new RadioModel(
                    "WIFI", RadioType.NET + "001"));
            NET_TYPE.add(new RadioModel(
                    I18nUtils.getString(R.string.sangyi_dong), RadioType.NET + "002"));
            NET_TYPE.add(new RadioModel(
                    I18nUtils.getString(R.string.sanglian_tong_gdian_xin), RadioType.NET + "003"));
            NET_TYPE.add(new RadioModel(
                    "4G", RadioType.NET + "004"));
        }
        return NET_TYPE;
    }

    private static List<RadioModel> DECIMAL_AFTER_COUNT;

    /**
     * Options "004001" (value 2) and "004002" (value 3). getNativeToNetDecimal and
     * getNetToNativeDecimal index this list by position, so reordering it changes both maps.
     */
    public static List<RadioModel> getDecimalAfterCounts() {
        if (DECIMAL_AFTER_COUNT == null) {
            DECIMAL_AFTER_COUNT = new ArrayList<RadioModel>();
            DECIMAL_AFTER_COUNT.add(new RadioModel("2",
                    RadioType.DECIMAL_AFTER_COUNT + "001", 2));
            DECIMAL_AFTER_COUNT.add(new RadioModel("3",
                    RadioType.DECIMAL_AFTER_COUNT + "002", 3));
        }
        return DECIMAL_AFTER_COUNT;
    }

    private static List<RadioModel> CLEAR_POINT_TYPE;

    /**
     * Nine options. Labels are read through I18nUtils on the first call and kept, so later calls
     * reuse that text.
     */
    public static List<RadioModel> getClearPointTypes() {
        if (CLEAR_POINT_TYPE == null) {
            CLEAR_POINT_TYPE = new ArrayList<RadioModel>();
            // Values run "00" to "06" for suffixes "001" to "007". Suffix "008" carries "08", and
            // the last option, suffix "099", carries "07". So index 8 has key "011099" and value
            // "07".
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_yuan),
                    RadioType.CLEAR_POINT_TYPE + "001", "00"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_yuan),
                    RadioType.CLEAR_POINT_TYPE + "002", "01"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.jin_wei_dao_yuan),
                    RadioType.CLEAR_POINT_TYPE + "003", "02"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_jiao),
                    RadioType.CLEAR_POINT_TYPE + "004", "03"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.jin_wei_dao_jiao),
                    RadioType.CLEAR_POINT_TYPE + "005", "04"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_jiao),
                    RadioType.CLEAR_POINT_TYPE + "006", "05"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_shi_wei_yuan),
                    RadioType.CLEAR_POINT_TYPE + "007", "06"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_wu_jiao),
                    RadioType.CLEAR_POINT_TYPE + "008", "08"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.bu_mo_ling),
                    RadioType.CLEAR_POINT_TYPE + "099", "07"));
        }
        return CLEAR_POINT_TYPE;
    }

    private static List<RadioModel> NOTIFY_SPACE_SECOND;

    /**
     * Values -1, 1, 2, 5 and 10 for keys "005001" to "005005". The first option's value of -1 sets
     * it apart from the four positive choices.
     */
    public static List<RadioModel> getNotifySpaceSeconds() {
        if (NOTIFY_SPACE_SECOND == null) {
            NOTIFY_SPACE_SECOND = new ArrayList<RadioModel>();
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.bu_zhong_fu_ti_xing),
                    RadioType.NOTIFY_SPACE_SECOND + "001", -1));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.yifen_zhong),
                    RadioType.NOTIFY_SPACE_SECOND + "002", 1));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.erfen_zhong),
                    RadioType.NOTIFY_SPACE_SECOND + "003", 2));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.wufen_zhong),
                    RadioType.NOTIFY_SPACE_SECOND + "004", 5));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.yilingfen_zhong),
                    RadioType.NOTIFY_SPACE_SECOND + "005", 10));
        }
        return NOTIFY_SPACE_SECOND;
    }

    private static List<RadioModel> PRODUCT_INVAIL_NOTIFY;

    /**
     * Fifteen options labelled "1" to "15" with keys "003001" to "003015" and no separate value.
     * Both product-invail maps rely on label n sitting at index n-1.
     */
    public static List<RadioModel> getProductInvailNotifys() {
        if (PRODUCT_INVAIL_NOTIFY == null) {
            PRODUCT_INVAIL_NOTIFY = new ArrayList<RadioModel>();
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("1",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "001"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("2",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "002"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("3",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "003"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("4",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "004"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("5",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "005"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("6",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "006"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("7",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "007"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("8",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "008"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("9",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "009"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("10",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "010"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("11",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "011"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("12",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "012"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("13",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "013"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("14",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "014"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("15",
                    RadioType.PRODUCT_INVAIL_NOTIFY + "015"));
        }
        return PRODUCT_INVAIL_NOTIFY;
    }

    private static List<RadioModel> COLUNM;

    /**
     * Column counts 2, 3 and 4 under keys "006001" to "006003".
     */
    public static List<RadioModel> getColunmNums() {
        if (COLUNM == null) {
            COLUNM = new ArrayList<RadioModel>();
            COLUNM.add(new RadioModel("2",
                    RadioType.COLUNM + "001", 2));
            COLUNM.add(new RadioModel("3",
                    RadioType.COLUNM + "002", 3));
            COLUNM.add(new RadioModel("4",
                    RadioType.COLUNM + "003", 4));
        }
        return COLUNM;
    }
    private static List<RadioModel> LANDI_SCAN_TYPE;
    /**
     * The back camera is listed first but has key suffix "002", and the front camera second with
     * "001". So index 0 holds CAMERA_ID_BACK (2), and list order does not follow key order.
     */
    public static List<RadioModel> getLianDiScanSet(){
        if (LANDI_SCAN_TYPE == null) {
            LANDI_SCAN_TYPE = new ArrayList<RadioModel>();
            LANDI_SCAN_TYPE.add(new RadioModel(I18nUtils.getString(R.string.hou_zhi),
                    RadioType.LAINDI_SCAN_SETTING + "002", LianDIScannerConstant.CAMERA_ID_BACK));
            LANDI_SCAN_TYPE.add(new RadioModel(I18nUtils.getString(R.string.qian_zhi),
                    RadioType.LAINDI_SCAN_SETTING + "001", LianDIScannerConstant.CAMERA_ID_FRONT));
        }
        return LANDI_SCAN_TYPE;
    }
    private static List<RadioModel> PRINT_WIDTH;

    /**
     * Only 58 and 80 are offered, with keys "008001" and "008002"; the two print-width maps index
     * this list by position.
     */
    public static List<RadioModel> getPrintWidths() {
        if (PRINT_WIDTH == null) {
            PRINT_WIDTH = new ArrayList<RadioModel>();
            PRINT_WIDTH.add(new RadioModel("58mm",
                    RadioType.PRINT_WIDTH + "001", TicketWidth.WIDTH_58));
            PRINT_WIDTH.add(new RadioModel("80mm",
                    RadioType.PRINT_WIDTH + "002", TicketWidth.WIDTH_80));
        }
        return PRINT_WIDTH;
    }

    private static List<RadioModel> DEPTH;

    /**
     * Depths 1 to 6 under keys "009001" to "009006"; the two depth maps index this list by
     * position.
     */
    public final static List<RadioModel> getDepths() {
        if (DEPTH == null) {
            DEPTH = new ArrayList<RadioModel>();
            DEPTH.add(new RadioModel("1",
                    RadioType.DEPTH + "001", 1));
            DEPTH.add(new RadioModel("2",
                    RadioType.DEPTH + "002", 2));
            DEPTH.add(new RadioModel("3",
                    RadioType.DEPTH + "003", 3));
            DEPTH.add(new RadioModel("4",
                    RadioType.DEPTH + "004", 4));
            DEPTH.add(new RadioModel("5",
                    RadioType.DEPTH + "005", 5));
            DEPTH.add(new RadioModel("6",
                    RadioType.DEPTH + "006", 6));
        }
        return DEPTH;
    }

    private static List<RadioModel> PLAY_PIC_PERIOD;

    /**
     * Labels and values agree in seconds, e.g. "30s" with value 30 under key "010004". There are
     * seven options, ending at 120.
     */
    public final static List<RadioModel> getPlayPicPeriods() {
        if (PLAY_PIC_PERIOD == null) {
            PLAY_PIC_PERIOD = new ArrayList<RadioModel>();
            PLAY_PIC_PERIOD.add(new RadioModel("5s",
                    RadioType.PLAY_PIC_PERIOD + "001", 5));
            PLAY_PIC_PERIOD.add(new RadioModel("10s",
                    RadioType.PLAY_PIC_PERIOD + "002", 10));
            PLAY_PIC_PERIOD.add(new RadioModel("15s",
                    RadioType.PLAY_PIC_PERIOD + "003", 15));
            PLAY_PIC_PERIOD.add(new RadioModel("30s",
                    RadioType.PLAY_PIC_PERIOD + "004", 30));
            PLAY_PIC_PERIOD.add(new RadioModel("60s",
                    RadioType.PLAY_PIC_PERIOD + "005", 60));
            PLAY_PIC_PERIOD.add(new RadioModel("90s",
                    RadioType.PLAY_PIC_PERIOD + "006", 90));
            PLAY_PIC_PERIOD.add(new RadioModel("120s",
                    RadioType.PLAY_PIC_PERIOD + "007", 120));
        }
        return PLAY_PIC_PERIOD;
    }

    private static List<RadioModel> GAS_GUN_TIEM;

    /**
     * Unlike the other lists, this one is not built here. It stays null until this setter runs and
     * holds whatever list reference was passed in.
     */
    public static void setGasGunItem(List<RadioModel> items) {
        GAS_GUN_TIEM = items;
    }

    public static List<RadioModel> getGasGunItem() {
        return GAS_GUN_TIEM;
    }

    /**
     * The four values are distinct, but they are declared out of numeric order, with TEXT 3 before
     * NUMBER 2.
     */
    public interface InputType {
        int IP = 1;
        int TEXT = 3;
        int NUMBER = 2;
        int NUMBER_INTEGER = 4;
    }


    /**
     * 打印机规格
     */
    public interface TicketWidth {
        int WIDTH_58 = 58;
        /**
         * No option in getPrintWidths carries 76, so getNetToNativePrintWidth().get(76) returns
         * null.
         */
        int WIDTH_76 = 76;
        int WIDTH_80 = 80;
    }

    /**
     * Three states numbered 1 to 3; no state uses 0.
     */
    public interface UploadState {
        int NOT_UPLOAD = 1;
        int UPLOADING = 2;
        int UPLOADED = 3;
    }

    /**
     * Switch values are the strings "1" and "0", not booleans, so compare them with equals.
     */
    public interface CheckValue {
        String ON = "1";
        String OFF = "0";
    }

    public interface ItemType {
        int TITLE = 0; //无功能
        int TITLE_TEXT = 1;
        int TITLE_CHECK = 2;
        int TITLE_CHECK_VAL = 3;
        int TITLE_RADIO = 4;
        int TITLE_INPUT = 5;
        int EMPTY = 6;
        int TITLE_PROGRESS = 7;
        /**
         * COUNT is 8, one more than the highest type, 7, so it equals the number of item types
         * declared above it.
         */
        int COUNT = 8;
    }

    private static Map<String, Integer> NATIVE_TO_NET_DECIMAL;

    /**
     * Maps the first decimal option's key "004001" to 2 and the second's "004002" to 3. Entries
     * are taken by list position, so they follow the order in getDecimalAfterCounts.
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


    private static Map<Integer, RadioModel> NET_TO_NATIVE_DECIMAL;

    /**
     * Reverse of getNativeToNetDecimal, e.g. 3 maps to the second option object, the same instance
     * stored in the cached list. Any other int gets null from get.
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

    private static Map<String, RadioModel> NET_TO_NATIVE_CLEAR_POINT;

    /**
     * Covers only the first three clear-point options, e.g. "01" maps to the option at index 1
     * with key "011002". Codes "03" to "08" have no entry here, so get returns null for them.
     */
    public static Map<String, RadioModel> getNetToNativeClearPoint() {
        if (NET_TO_NATIVE_CLEAR_POINT == null) {
            getClearPointTypes();
            NET_TO_NATIVE_CLEAR_POINT = new HashMap<>();
            NET_TO_NATIVE_CLEAR_POINT.put("00", getClearPointTypes().get(0));
            NET_TO_NATIVE_CLEAR_POINT.put("01", getClearPointTypes().get(1));
            NET_TO_NATIVE_CLEAR_POINT.put("02", getClearPointTypes().get(2));
        }
        return NET_TO_NATIVE_CLEAR_POINT;
    }

    private static Map<String, String> NATIVE_TO_NET_CLEAR_POINT;

    /**
     * Reverse of the map above for the same three options: "011001" to "00", "011002" to "01",
     * "011003" to "02". The other six option keys get null from get.
     */
    public static Map<String, String> getNativeToNetClearPoint() {
        if (NATIVE_TO_NET_CLEAR_POINT == null) {
            getClearPointTypes();
            NATIVE_TO_NET_CLEAR_POINT = new HashMap<>();
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(0).key, "00");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(1).key, "01");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(2).key, "02");
        }
        return NATIVE_TO_NET_CLEAR_POINT;
    }

    private static Map<String, String> NATIVE_TO_NET_CURR;

    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRODUCT_INVAIL;

    /**
     * A net value n from 1 to 15 maps to the option at index n-1. For example, 7 gives index 6,
     * whose key is "003007". Values outside 1 to 15 get null from get.
     */
    public static Map<Integer, RadioModel> getNetToNativeProductInvail() {
        if (NET_TO_NATIVE_PRODUCT_INVAIL == null) {
            NET_TO_NATIVE_PRODUCT_INVAIL = new HashMap<Integer, RadioModel>();
            // Called for its side effect: the lines below read the PRODUCT_INVAIL_NOTIFY field
            // directly, which is still null before the list getter's first run, and get(0) would
            // then throw NullPointerException.
            getProductInvailNotifys();
            NET_TO_NATIVE_PRODUCT_INVAIL.put(1, PRODUCT_INVAIL_NOTIFY.get(0));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(2, PRODUCT_INVAIL_NOTIFY.get(1));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(3, PRODUCT_INVAIL_NOTIFY.get(2));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(4, PRODUCT_INVAIL_NOTIFY.get(3));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(5, PRODUCT_INVAIL_NOTIFY.get(4));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(6, PRODUCT_INVAIL_NOTIFY.get(5));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(7, PRODUCT_INVAIL_NOTIFY.get(6));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(8, PRODUCT_INVAIL_NOTIFY.get(7));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(9, PRODUCT_INVAIL_NOTIFY.get(8));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(10, PRODUCT_INVAIL_NOTIFY.get(9));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(11, PRODUCT_INVAIL_NOTIFY.get(10));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(12, PRODUCT_INVAIL_NOTIFY.get(11));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(13, PRODUCT_INVAIL_NOTIFY.get(12));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(14, PRODUCT_INVAIL_NOTIFY.get(13));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(15, PRODUCT_INVAIL_NOTIFY.get(14));
        }
        return NET_TO_NATIVE_PRODUCT_INVAIL;
    }

    private static Map<String, Integer> NATIVE_TO_NET__PRODUCT_INVAIL;

    /**
     * Reverse mapping from option key to net value, e.g. "003015" gives 15. Like the map above, it
     * reads the cached field directly after forcing the list to exist.
     */
    public static Map<String, Integer> getNativeToNetProductInvail() {
        if (NATIVE_TO_NET__PRODUCT_INVAIL == null) {
            NATIVE_TO_NET__PRODUCT_INVAIL = new HashMap<String, Integer>();
            getProductInvailNotifys();
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(0).key, 1);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(1).key, 2);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(2).key, 3);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(3).key, 4);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(4).key, 5);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(5).key, 6);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(6).key, 7);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(7).key, 8);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(8).key, 9);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(9).key, 10);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(10).key, 11);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(11).key, 12);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(12).key, 13);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(13).key, 14);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(14).key, 15);
        }
        return NATIVE_TO_NET__PRODUCT_INVAIL;

    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRINT_WIDTH;

    public static Map<Integer, RadioModel> getNetToNativePrintWidth() {
        if (NET_TO_NATIVE_PRINT_WIDTH == null) {
            NET_TO_NATIVE_PRINT_WIDTH = new HashMap<Integer, RadioModel>();
            // Required before the direct PRINT_WIDTH reads below, which would fail with
            // NullPointerException if the list had never been built. 58 maps to index 0 and 80 to
            // index 1.
            getPrintWidths();
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_58, PRINT_WIDTH.get(0));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_80, PRINT_WIDTH.get(1));
        }
        return NET_TO_NATIVE_PRINT_WIDTH;
    }

    private static Map<String, Integer> NATIVE_TO_NET_PRINT_WIDTH;

    /**
     * Option key to paper width, e.g. "008002" gives 80. Only the two keys from getPrintWidths
     * have entries.
     */
    public static Map<String, Integer> getNativeToNetPrintWidth() {
        if (NATIVE_TO_NET_PRINT_WIDTH == null) {
            NATIVE_TO_NET_PRINT_WIDTH = new HashMap<String, Integer>();
            getPrintWidths();
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(0).key, TicketWidth.WIDTH_58);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(1).key, TicketWidth.WIDTH_80);
        }
        return NATIVE_TO_NET_PRINT_WIDTH;

    }

    private static Map<String, RadioModel> NET_TO_NATIVE_DEPTH;

    /**
     * Net depths are the strings "1" to "6", e.g. "4" maps to DEPTH.get(3), whose key is "009004".
     * This map is an android.util.ArrayMap, while the reverse one is a HashMap; both are used
     * through the Map interface.
     */
    public static Map<String, RadioModel> getNetToNativeDepth() {
        if (NET_TO_NATIVE_DEPTH == null) {
            // Needed because the lines below index the DEPTH field directly rather than through
            // the getter.
            getDepths();
            NET_TO_NATIVE_DEPTH = new ArrayMap<String, RadioModel>();
            NET_TO_NATIVE_DEPTH.put("1", DEPTH.get(0));
            NET_TO_NATIVE_DEPTH.put("2", DEPTH.get(1));
            NET_TO_NATIVE_DEPTH.put("3", DEPTH.get(2));
            NET_TO_NATIVE_DEPTH.put("4", DEPTH.get(3));
            NET_TO_NATIVE_DEPTH.put("5", DEPTH.get(4));
            NET_TO_NATIVE_DEPTH.put("6", DEPTH.get(5));
        }
        return NET_TO_NATIVE_DEPTH;
    }

    private static Map<String, String> NATIVE_TO_NET_DEPTH;

    /**
     * Unlike the print-width and product-invail reverse maps, which return Integer, this one
     * returns the net value as a String, e.g. "009006" gives "6".
     */
    public static Map<String, String> getNativeToNetDepth() {
        if (NATIVE_TO_NET_DEPTH == null) {
            getDepths();
            NATIVE_TO_NET_DEPTH = new HashMap<String, String>();
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(0).key, "1");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(1).key, "2");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(2).key, "3");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(3).key, "4");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(4).key, "5");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(5).key, "6");
        }
        return NATIVE_TO_NET_DEPTH;

    }

}
