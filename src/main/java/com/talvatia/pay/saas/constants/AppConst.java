/*
 * Collects the app's shared constants as implicitly public static final interface fields. These
 * include string keys for settings and flags, sentinel numbers, server result codes, and numeric
 * or string enumerations grouped into nested interfaces. Callers compare their own values against
 * these, so the string codes must be matched with equals, not ==. Every String, int, long and
 * double field here is a compile-time constant that the compiler copies into each class using it,
 * so after a literal changes every user must be recompiled or it keeps the old value. Several
 * nested groups repeat top-level names with the same literals, and the copies have to be kept in
 * step by hand.
 */
package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.List;

public interface AppConst {

    /**
     * The string fields from here on are keys or tags whose text is the value callers actually
     * use. Renaming a field keeps the key the same, but editing the literal changes what every
     * caller looks up or compares against.
     */
    String CLEAN_MEMO = "CLEAN_MEMO";

    String CHANGE_SHOP_APPSN = "changeShopAppsn";

    String NOTIFY_REMARK ="notify_remark";

    String ASSIT_PSW_IS_OPEN = "assitPswIsOpen";

    String SELF_PAY_PSW_IS_OPEN = "selfPayPswIsOpen";

    String CHECK_UPDATE_TAG = "checkUpdateTag";

    String KEY_PRODUCT_SHOW_STYLE = "productShowStyle";

    String CART_COLLAPSE_ENABLED = "cart_collapse_enabled";

    String NEW_STYLE_ENABLED = "new_style_enabled";

    String IDLE_AD_ENABLED = "idle_ad_enabled";

    String HURRY_DISH_ENABLED = "hurry_dish_enabled";

    String GROUP_WHITELIST_ENABLED = "group_whitelist_enabled";

    String GROUP_WHITELIST_IDS = "group_whitelist_ids";

    String JP_ADD_CART_ANIM = "jp_add_cart_anim";

    String PIC_ADD_CART = "pic_add_cart";

    String CLOSE_WAIT_CALL = "close_wait_call";

    String SEARCH_PRODUCT_CAN_REPEAT = "searchProductCanRepeat";

    String ORDER_PAY_MODEL = "order_pay_model";

    String LOGIN_AD  = "loginAdUrls";

    //首次开台状态
    String KEY_FIRST_START_ORDER_TIPS = "firstStartOrderTips";

    //下载app id
    String DOWNLOAD_ID_APP_APK = "fyPadVersion2018";

    String KEY_JP_CART_COLLAPSED = "jpCartCollapsed";

    //模式
    String KEY_SERVICE_MODEL = "serviceModel";
    String CASH_PRINTER = "cashPrinter";

    //自定义重量
    String KEY_CUSTOM_WEIGHT = "isCustomCount";

    //登录密码
    String KEY_LOGIN_PASSWORD = "lastLoginPsw";

    //登录账号
    String KEY_LOGIN_ACCOUNT = "lastLoginAct";

    String KEY_LOGIN_IS_SAVE_ACT_PSW = "loginIsSaveActPsw";

    //上次打印
    String LAST_PRINTER = "lastPrinter";

    String LAST_KDS_PRINTER = "lastKdsPrinter";

    //快餐打印提取码
    String MEAL_CODE_BAR_PRINT = "0000";

    //打印图案
    String USE_CASH_PIC = "use_cash_picture";
    //顾客小票
    String DCB_PRINT_CUSTONMER_TICKET = "print_customer_ticket";
    //自动打印订单
    String DCB_PRINT_ORDER = "dcb_print_order";

    String CUS_DESK_PWD = "cus_desk_pwd";

    String BIG_GOODS_NAME = "big_goods_name";

    String SHOW_FEE_PRICE = "show_fee_price";

    String HIDE_MEMBER_PRICE = "hide_member_price";

    String HIDE_PRINT_CB= "hide_print_cb";

    String FILTER_LEVEL_GOODS = "filter_level_goods";

    //登录背景
    String LOGIN_PAGE_BG = "loginPageBG";

    //主页背景
    String MAIN_PAGE_BG = "mainPageBG";

    /**
     * Negative, and one below PRODUCT_WEIGHT_TAG (-3692 against -3691), so the two tags are
     * distinct values; Companion repeats both.
     */
    long APP_BOX_TAG = -3692;

    //订单快速收银备注
    String APP_CAST_ORDER_REMARK = "订单快速收银";

    String APP_CUSTOM_REMARK = "自定义";

    //称重商品标识
    long PRODUCT_WEIGHT_TAG = -3691;

    //订单号长度
    int ORDER_NO_LENGTH_MAX = 12;

    //无限库存
    long SELL_OUT_NOT_COUNT = -1;

    /**
     * The same -1 sentinel as SELL_OUT_NOT_COUNT, typed double for counts kept as double; -1 is
     * exactly representable, so comparing a stored -1.0 with it is exact.
     */
    double SELL_OUT_NOT_COUNT_NUM = -1;

    //当前台位
    String MAIN_CURRENT_DESK = "mainCurrentDesk";

    String TEST_DEFAULT_RECOMMOND_CODE_FOR_CREATE_SHOP = "Y235S7";

    String DEFAULT_RECOMMOND_CODE_FOR_CREATE_SHOP = "363540";
    //支付时间
    long PAY_SHOW_TIME = 500;

    /**
     * Nine nines, 999999999, which would also fit in an int (whose limit is 2147483647) though it
     * is declared long; Companion holds the same value.
     */
    long MAX_AMT = 999999999;

    /**
     * A single space rather than an empty string, so isEmpty() returns false for it while trim()
     * reduces it to length zero; test it with equals.
     */
    String MEAL_CODE_NONE = " ";

    /**
     * The meal-code strings here and MEAL_CODE_BAR_PRINT, MEAL_CODE_GROUP_CREDIT_CANCEL all differ
     * from one another, so each code can map to one case in an equals test or a string switch.
     */
    String MEAL_CODE_DEPOSIT_AMT_USE = "8888";

    String MEAL_CODE_DEPOSIT_AMT_NO_USE = "9999";

    String MEAL_CODE_GROUP_CREDIT_CANCEL = "PLXZ";

    String PAY_ONLINE_URL = "PAY_URL";

    String PAY_OFFLINE_URL = "PAY_OFFLINE_URL";

    //1MB
    long MB_1 = 1024 * 1024;

    //插件包名
    String SERVICE_PAK = "com.fuioupay.deviceservice";

    String ADD_NOTICE = "addNotice";

    //最后登录商户ID
    String SHOP_ID_KEY = "lastShopId";

    String PHONE_AREA_DEFAULT = "phone_area_default";

    String LIGHT_TBALE_ID = "lightTable";

    String KEY_DESK_CHANGE = "363540desk_change_";

    //商品
    String KEY_PRODUCT_PROCTICE_JSON = "productProcticeJson";

    //绑定台位列表
    String PAD_BIND_DESK_IDS = "padBindDeskIds";

    //页面暂停时间
    String PAGE_PAUSE_TIME = "pagePauseTime";

    String SH_SIGN_KEY = "signKey";
    String ACCOUNT_MEMO_SPCE = "-";
    String UPDATE_OFFLINE_ORDER = "-99";
    String SH_GET_TERM_KEY_TERM_ID = "term_id";
    String SHOW_NO_TIME_GOODS = "show_no_time_goods";

    String SH_OFFLINE_SERVER_HOST = "offline_server";

    /**
     * Declared double although integral; 99999999 is exactly representable, so an equality test
     * against a stored default is exact. Companion repeats it.
     */
    double HOME_DATA_DEFAUL = 99999999;
    //显示已售完
    String SHOW_SELL_OUT = "showSellOut";
    //显示临时商品
    String SHOW_TEMPORARY_GOODS = "showTemporaryGoods";

    String MINI_APP_YZK = "YOUR_MINI_APP_ID";

    //------请求错误码
    interface FyHttpCode {

        /**
         * Server result codes are kept as strings that mix all-digit codes, a negative "-1" and
         * letter-prefixed codes. They have to be compared as text and not parsed as numbers.
         */
        String SUCCESS = "000000";
        String FY_CODE_RECHARGE = "000001";

        String FY_CODE_RELOGIN = "SAAS100004";

        String FY_CODE_ERROR = "-1";

        String FY_CODE_ALIYUN_VERITY = "100165";

        String FY_CODE_ALIYUN_VERITY_REFRESH_PAGE = "100166";
        String FY_TIME_OUT = "777777";

        String FY_CODE_ORDER_CONFIRM_PRODUCT = "100013";

        String FY_CODE_DESK_ERROR = "600002";
        String FY_CODE_DEVICE_BIND_MCHNT = "SAAS100002";
        String FY_CODE_COUPON_NOT_BIND_ORDER = "500004";
        //订单已支付
        String FY_CODE_ORDER_PAY_DONE = "120005";
        //订单待支付
        String FY_CODE_ORDER_WAIT_PAY = "030010";
        //查询超时订单
        String FY_CODE_QUERY_OVER_TIME = "100036";
        //会员不存在
        String FY_CODE_MEMBER_NOT_EXISTS = "100004";
        String FY_CODE_KEY_ERROR = "100001";
        //不存在订单 300006
        String FY_CODE_NOT_EXISTS_ORDER = "300006";
        //收银机状态错误
        String FY_DCB_NO_BIND_CASHER = "NO_DEVICE";
        //本地订单更新
        String FY_LOCAL_ORDER_UPDATE = "99999";

        //订单可退款金额为0
        String FY_CODE_RE_REFUND_AMT = "300001";

        String FY_CODE_SHOP_BIND_DEVICE = "SAAS100001";

        String FY_RETAIL_AUTO_PAY_ERROR = "100029";

        String FY_PAD_DC_ONLY_HEAVY = "100050";

        //停业并解绑
        String FY_CODE_UNBIND_SHANGHU = "400001";

        //设备终端数量达上限
        String FY_PAD_DC_MAX_DEVICE = "400007";










    }

    /**
     * A second set of result codes, largely the same name and value pairs as FyHttpCode, plus
     * token, environment, stock, deposit and binding codes. The two sets are independent
     * constants, so a name added to one is not visible through the other.
     */
    interface FyHttpCode1 {

        String SUCCESS = "000000";
        String FY_CODE_RECHARGE = "000001";

        String FY_CODE_RELOGIN = "SAAS100004";

        String FY_CODE_ERROR = "-1";

        String FY_CODE_ALIYUN_VERITY = "100165";

        String FY_CODE_ALIYUN_VERITY_REFRESH_PAGE = "100166";

        String FY_CODE_RECHARGE_OVER = "100099";

        String FY_CODE_DESK_ERROR = "600002";
        String FY_CODE_DEVICE_BIND_MCHNT = "SAAS100002";
        String FY_CODE_COUPON_NOT_BIND_ORDER = "500004";
        //订单已支付
        String FY_CODE_ORDER_PAY_DONE = "120005";
        //订单待支付
        String FY_CODE_ORDER_WAIT_PAY = "030010";
        //查询超时订单
        String FY_CODE_QUERY_OVER_TIME = "100036";
        //会员不存在
        String FY_CODE_MEMBER_NOT_EXISTS = "100004";
        String FY_CODE_KEY_ERROR = "100001";
        //不存在订单 300006
        String FY_CODE_NOT_EXISTS_ORDER = "300006";
        //收银机状态错误
        String FY_DCB_NO_BIND_CASHER = "NO_DEVICE";
        //本地订单更新
        String FY_LOCAL_ORDER_UPDATE = "99999";

        String TOKE_TIME_OUT = "TK04";
        String TOKE_06_TIME_OUT = "TK06";



        //环境切换
        String FY_CODE_CHANGE_ENV = "900002";

        //订单库存不足
        String STOCK_CHECK_ERROR = "500025";

        String FY_CODE_ORDER_DEPOSIT_ERROR = "120003";

        String SP_CODE_NO_PERMISSION="100036";

        //订单可退款金额为0
        String FY_CODE_RE_REFUND_AMT = "300001";

        String FY_RETAIL_AUTO_PAY_ERROR = "100029";

        //停业并解绑
        String FY_CODE_UNBIND_SHANGHU = "400001";

        //已经绑定过商户
        String FY_CODE_HAS_MCHNT_CAN_BIND = "SAAS100003";

        //已经绑定未识别
        String FY_CODE_HAS_MCHNT_NOT_BIND = "SAAS100006";

        String FY_CODE_SHOP_BIND_DEVICE = "SAAS100001";

    }

    /**
     * Business models as numeric strings "1" to "14". Compare them with equals; sorting them as
     * text puts "10" before "2".
     */
    interface BusiModel {

        //正常预结
        String ORDER_PAY_AFTER_SERVICE = "1";
        //先服务后付款
        String ORDER_SERVICE_AFTER_PAY = "2";
        //先服务后付款_扫码
        String ORDER_SERVICE_AFTER_PAY_BAR = "3";
        //饭堂
        String ORDER_CANTEEN_MODEL = "4";

        //零售账单
        String ORDER_RETAIL = "5";
        //加油账单
        String ORDER_GAS = "6";
        //校园账单
        String ORDER_SCHOOL = "7";
        //美业
        String ORDER_MEIYE = "8";
        //生鲜
        String ORDER_SHENGXIAN = "9";
        //茶饮
        String ORDER_CHAYIN = "10";
        //新加油商家类型
        String ORDER_NEW_GAS = "11";

        //棋牌
        String QI_PAI = "12";

        //自定义模式
        String ORDER_CUSTOM_MODEL = "13";

        //零售新流程
        String NEW_ORDER_RETAIL = "14";

    }

    /**
     * Int app types; values 6 to 8 are not assigned here, so PHONE_POS_SJ at 9 follows PHONE_POS
     * at 5. Being int constants, they can serve as switch case labels.
     */
    interface AppType {

        //无
        int NONE = 0;
        //正常预结
        int ORDER_TYPE = 1;
        //先服务后付款
        int SERVICE_TYPE = 2;
        //校园
        int SCHOOl_TYPE = 3;
        //校园-乐淳顺
        int SCHOOl_TYPE_LE_SHUN = 4;
        //手机POS
        int PHONE_POS = 5;

        int PHONE_POS_SJ = 9;
    }

    interface ServiceModel {
        String SERVICE_MODEL_ASSIT = "assitModel";
        String SERVICE_MODEL_MYSELF = "mySelfMode";
    }


    /**
     * The values are display text in Chinese, so an equals test against them matches only that
     * exact text.
     */
    interface OrderPayModel {
        String ORDER_MODEL_OFFLINE = "离线";
        String ORDER_MODEL_ONLINE = "在线";
    }


    /**
     * Environment selector: 0 is production, 1 joint testing and 2 development testing, per the
     * comments below. 0 is also the default of an uninitialised int field, so an unset selector
     * reads as production.
     */
    interface FyUrlDataType {
        //正式生产
        int REPEASE = 0;
        //联调测试
        int UAT = 1;
        //研发测试
        int TEST = 2;
    }

    /**
     * Ordered from MAX at -19 to MIN at 19, so on this scale a smaller number ranks higher.
     * DEFAULT sits at 0, and PRINT, DATA and HTTP_TIME fall between it and MIN.
     */
    interface ThreadPriority{

        int MAX=-19;
        int DEFAULT=0;
        int PRINT=2;
        int DATA=4;
        int HTTP_TIME=7;
        int MIN=19;
    }

    String IS_FROM_MAIN_TIPS = "isFromMainTips";


    interface ProductTypeLayer{
        int ONE_LAYER=0;
        int DOUBLE_DISPLAY_LAYER=1;
        int DOUBLE_DISPLAY_MORE=2;

    }


    /**
     * Scene ids run from 0 to 28 with no gaps or repeats, so they can index an array of MAX
     * entries.
     */
    interface ShopCartScenes {
        int NONE = 0;
        int ORDER_PRODUCT_SCENES = 1;
        int ORDER_RETAIL_PRODUCT_SCENES = 2;

        int ORDER_PACKAGE_PRODUCT_SCENES = 3;

        int PRESENTATION_PRODUCT_SCENES = 4;
        int PRESENTATION_PRODUCT_SIMPLE_SCENES = 5;

        int CHECK_PRODUCT_SCENES = 6;

        int LABEL_PRINT_SCENES = 7;


        int ORDER_PAY_SCENES = 8;

        int STOCK_SCENES = 9;

        int LOGISTISC_MANAGE_SCENES = 10;
        //制作商品
        int MAKE_PRODUCT = 11;
        //报损商品
        int REPORTED_LOSS_OF_GOODS = 12;
        //转台
        int SHIFT_PRODUCT = 13;
        //退货
        int RETURN_PRODUCT = 14;


        int BOOK_PRODUCT = 15;

        int SELL_OUT = 16;

        int SPLIT_PRODUCT = 17;

        int SPLIT_SUB_PRODUCT = 18;

        int PRE_PACKAGE_PRODUCT = 19;

        int SYNC_BARCODE_PRODUCTS = 20;

        int STORE_WINE = 21;

        int PRODUCT_MANAGER = 22;

        int PRODUCT_SORT = 23;

        int PRODUCT_BATCH_PRINTER_SETTING = 24;

        int SHIPMENT_PRODUCT = 25;

        int VAILD_DATE_PRODUCT_SCENES = 26;

        int ORDER_PAY_SHOP_CART = 27;

        int ADD_DISH_SHOP_CART = 28;






        /**
         * One past the last id: 28 + 1 = 29. A scene added after ADD_DISH_SHOP_CART must also
         * become the base here, or MAX would be too small for an array indexed by scene id.
         */
        int MAX = ADD_DISH_SHOP_CART + 1;

    }

    /**
     * Label fields are numbered 1 to 9 and 0 is not assigned, so an int left at its default of 0
     * matches none of them.
     */
    interface LabelPrintProperty {


        int SHOP_NAME = 1;
        int PRODUCT_NAME = 2;
        int PRICE = 3;
        int BARCODE_VAL = 4;
        int BARCODE = 5;
        int UNIT = 6;
        int PRINT_DATE = 7;
        int DATE_VAILD = 8;
        int REMARK = 9;


    }

    interface AppFileFolder {
        String SHOP_PIC = "shop_pic";
        String PRODUCT_PIC = "productPic";
        String CACHE_PIC = "cache_pic";
    }


    interface PKG_NAME{
        String RETAIL_PKG_NAME = "com.talvatia.pay.order.phone.retail";
    }


    /**
     * Action ids are grouped by range. 0 to 16 cover start, login, sync, print setup and
     * product-list actions; 500 is a click; 1000 to 1012 are orders; 1500 to 1502 are cashier
     * printing; 2000 to 2004 are tables. A new id belongs in its group's range.
     */
    interface AppActionType {

        int NONE = 0;

        int APP_START = 1;

        int LOGIN = 2;

        int PRODUCT_SYNC = 3;

        int PRODUCT_COUNT_SYNC = 4;

        int APP_CALC_UPDATE = 5;

        int CHANGE_OFFLINE_HOST = 6;

        int CHANGE_OFFLINE_SERVER = 7;

        int APP_DEVICE_INPUT =8;

        int PRINT_TEMPLATE_ALL =9;

        int PRINT_TEMPLATE_ID = 10;

        int PRINT_TEMPLATE_SAVE = 11;

        int PRINT_DEVICE = 12;

        int PRODUCT_ADD =13;

        int PRODUCT_EDIT_COUNT =14;

        int PRODUCT_DELETE =15;

        int PRODUCT_LIST_CLEAR =16;

        int TABLE_OPEN =2000;

        int TABLE_OPEN_LIST =2001;

        int TABLE_CLEAR =2002;

        int TABLE_CANCEL =2003;

        int TABLE_CHANGE =2004;

        int ORDER_LIGHT_CREATE =1000;

        int ORDER_HEAVY_PRE = 1001;

        int ORDER_HEAVY_CONFRM = 1002;

        int ORDER_HEAVY_DEPOSIT = 1002;

        int ORDER_HEAVY_PRODUCT_ADD = 1003;
        int ORDER_HEAVY_PRODUCT_REMOVE = 1004;
        int ORDER_HEAVY_PRODUCT_MOVE = 1005;
        int ORDER_HEAVY_PRODUCT_DISCOUNT = 1006;
        int ORDER_HEAVY_PRODUCT_DISCOUNT_RESET = 1007;

        int ORDER_HEAVY_PRODUCT_SPLIT = 1008;

        int ORDER_HEAVY_PRODUCT_MAKE_DONE = 1009;

        int ORDER_REFUND_AMT = 1010;

        int ORDER_PAY = 1011;


        int ORDER_FINISH = 1012;

        int CLICK = 500;

        int ORDER_CASHIER_PRINT_CUSTOMER = 1500;

        int ORDER_CASHIER_PRINT_PRE_ORDER = 1501;

        int ORDER_CASHIER_PRINT_BACK_TICKET = 1502;

    }


    /**
     * Codes mix two- and three-letter forms (USA), so code handling them cannot assume a fixed
     * length.
     */
    interface CountryType{

        String JP="JP";
        String USA="USA";
        String PH="PH";
        String SG="SG";


    }


    int DEVICE_MONITOR_TIME_OUT = -12;

    /**
     * Negative value; Companion holds MEMBER_HOUR_TIME_OUT with the same -36.
     */
    int MEMBER_HOUR_TIME_OUT = -36;

    /**
     * Repeats many top-level values under the same names with the same literals, plus some of its
     * own. Each copy is a separate constant, so changing a literal in one place leaves the other
     * unchanged, and callers reading different copies would then disagree.
     */
    interface Companion{
         //桌台状态时间差
         int ORDER_DIS_TIME_OUT = -20;
         int MEMBER_HOUR_TIME_OUT = -36;

        long PAY_SHOW_TIME = 500;
        //商品无限库存
        long SELL_OUT_NOT_COUNT = -1;



        String MEAL_CODE_NONE = " ";
        String MEAL_CODE_BAR_PRINT = "0000";
        String MEAL_CODE_DEPOSIT_AMT_USE = "8888";
        String MEAL_CODE_DEPOSIT_AMT_NO_USE = "9999";
        String MEAL_CODE_GROUP_CREDIT_CANCEL = "PLXZ";

        /**
         * A clock time as text in HH:mm form, the last minute of a day.
         */
        String DEFAUT_TIME = "23:59";

        int ORDER_NO_LENGTH_MAX = 12;
        String TOPWISETUSN = "TOPWISETUSN";
        String SH_SIGN_KEY = "signKey";
        String SH_GET_TERM_KEY_TERM_ID = "term_id";

        String IS_OIL_APP = "is_oil_app";
        String DCB_PRINT_CUSTONMER_TICKET = "print_customer_ticket";
        //自动打印订单
        String DCB_PRINT_ORDER = "dcb_print_order";
        String KEY_LOGIN_ACCOUNT = "lastLoginAct";

        String SERAIL_RT = "RT";
        String TEST_DEFAULT_RECOMMOND_CODE_FOR_CREATE_SHOP = "Y235S7";
        String DEFAULT_RECOMMOND_CODE_FOR_CREATE_SHOP = "363540";


        String NEED_AI_HINT = "need_ai_hint";

        String ACCOUNT_MEMO_SPCE = "-";

        String UPDATE_OFFLINE_ORDER = "-99";

        String QSB_APP = "qsb";

        String ZZB_APP = "azzb";
        String KEY_PRODUCT_PROCTICE_JSON = "productProcticeJson";

        long MAX_AMT = 999999999;


        String APP_CAST_ORDER_REMARK = "订单快速收银";
        String APP_CUSTOM_REMARK = "自定义";
        long PRODUCT_WEIGHT_TAG = -3691;
        long APP_BOX_TAG = -3692;

        String KEY_DESK_CHANGE = "363540desk_change_";

        //底档99999999
        double HOME_DATA_DEFAUL = 99999999;

        String LIGHT_TBALE_ID = "lightTable";

        String MINI_APP_YZK = "YOUR_MINI_APP_ID";

        String RETAIL_APP_HOME_PAGE_DATA_TYPE = "retail_app_data_type";
        String HOME_DATA_QUERY_TYPE="cache_home_data_query";

    }


    /**
     * Two-digit string codes "01" to "08". The leading zero is part of each, so "1" does not equal
     * CONFIG_URL_SAAS.
     */
    interface ConfigUrlType {
        String CONFIG_URL_SAAS = "01";
        String CONFIG_URL_SAAS_GS = "02";
        String CONFIG_URL_SCTE = "03";


        String CONFIG_URL_DECCA = "04";

        String CONFIG_URL_SP_FRONT = "05";

        String CONFIG_URL_SP_BACK = "06";

        String CONFIG_URL_SP_CRM = "07";

        String CONFIG_URL_SP_TPAY = "08";

    }

    /**
     * Source codes "00" to "04" and "99", kept as strings with their leading zeros.
     */
    interface ApkMarketFrom {

        //联迪
        String LIANDI = "00";
        //商米
        String SUNMI = "01";
        //天之和
        String TIANZHIHE = "02";
        //京东
        String JD = "03";

        //汇呈典
        String HCD = "04";
        String OTHER = "99";

        /**
         * Arrays.asList gives a fixed-size list backed by its array: contains works, but add or
         * remove throws UnsupportedOperationException. Only OTHER and HCD are members, so a
         * contains check is true for "99" and "04" alone.
         */
        List<String> APK_DOWNLOAD_INSTALL = Arrays.asList(OTHER, HCD);

    }

    interface AppUpdateType {

        String NONE = "";
        //软件版本提示更新
        String APP_VERSION_OPTIONAL = "01";
        //软件版本强制更新
        String APP_VERSION_MUST = "02";

        /**
         * Holds only the optional and forced update types; NONE is not a member, so contains(NONE)
         * is false. The list is fixed-size, like APK_DOWNLOAD_INSTALL.
         */
        List<String> APP_UPDATE_TYPE_LIST = Arrays.asList(APP_VERSION_OPTIONAL, APP_VERSION_MUST);

    }




}
