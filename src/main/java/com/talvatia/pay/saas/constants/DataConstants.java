/*
 * Holds the fixed codes that the point-of-sale code compares against: order, payment, printing,
 * desk, stock and channel states. Each group sits in a nested interface or enum. Most codes are
 * short strings, many of them zero-padded two-digit numbers, so matching depends on exact string
 * equality, and "1" never equals "01". Several groups also build lists from their own constants,
 * so callers can test a category with contains rather than a chain of equals. The interface fields
 * are implicitly public static final and are built once when the interface loads. The ArrayList,
 * HashMap and LinkedHashMap values among them can still be changed at runtime, and any such change
 * is seen by every reader.
 */
package com.talvatia.pay.saas.constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述 : 数据类型常量
 */

public interface DataConstants {

    String KDS_SN_SUFFIX = "KDS";

    int KEY_NO_DOUBLE_CLICK = 999;
    /**
     * 订单支付超时时间
     */
    int ORDER_PAY_TIME_OUT = 15;
    /**
     * Index i holds the i-th capital letter: 26 entries, from index 0 ("A") to 25 ("Z"), so
     * LETTER[2] is "C". An index of 26 or more throws ArrayIndexOutOfBoundsException. Only the
     * reference is final, so an element written by one caller changes it for all callers.
     */
    String[] LETTER = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * 套餐分组类型
     */
    interface PackageType {
        /**
         * Package group codes are single digits ("1" to "3"), not the two-digit form used by most
         * other groups here.
         */
        String MUST = "1";
        String OPTION = "2";
        String FREE = "3";
    }

    /**
     * 堂食点餐流程
     */
    interface EatingModel {
        String ORDER_AFTER_PAY = "00";               // 先下单后付款
        String WX_BEFOUR_PAY_APP_AFTER_PAY = "01";  // 微信小程序-先付款后吃，其他终端-先下单后付款
        String ORDER_BEFOUR_PAY = "02";              // 先付款后吃
    }

    /**
     * 敏感操作类型
     */
    interface SensitiveOpterate {
        /**
         * The seven operation codes run without gaps from "01" to "07".
         */
        String CANCEL_ORDER = "01";
        String RETURN_ORDER = "02";
        String FREE_ORDER = "03";
        String RETURN_DISH = "04";
        String ZHENG_DISH = "05";
        String FAN_JIE_ZHANG_ORDER = "06";
        String CHARGE_RETURN_ORDER = "07";
    }

    /**
     * 前端0标准二维码，1hf类，2 无二维码
     */
    interface QrFlagType {
        /**
         * The Javadoc above speaks of 0, 1 and 2, but the constants are two-digit strings "00" to
         * "02". Incoming values must be compared with these constants, not with single digits.
         */
        String SAAS = "00";
        String HTTP_QR = "01";
        String GONE_QR = "02";
    }

    /**
     * 通用支付类型
     */
    interface PayTypes {
        /**
         * COMMOND_PAY is three characters ("999") and lies outside the "00" to "03" run, so a
         * check that assumes two-character codes would reject it.
         */
        String NORMAL = "00";
        String GROUP_COUPON_PAY = "01";
        String ACCOUNT_PAY = "02";
        String FREE_TYPE = "03";
        String COMMOND_PAY = "999";
    }

    /**
     * 富友消息内容类型
     */
    interface FyContentType {
        String WX_CUSTOMER_CALL = "01";
    }

    /**
     * 支付模式
     */
    public static enum PayModel {
        /**
         * The first constructor argument becomes name, the short label, and the second becomes
         * content, the bracketed hint, whatever the parameter names suggest.
         */
        ONLINNE("在线", "(Win版及旧版富掌柜收银请选择此)"),
        OFFLINR("离线", "(安卓版富掌柜收银4.1.0以上版本请选择此)");

        /**
         * Both fields are public and not final, so an assignment anywhere changes the text for
         * every user of that constant for the rest of the process.
         */
        public String name;
        public String content;

        PayModel(String str, String nameStr) {
            this.name = str;
            this.content = nameStr;
        }

        /**
         * Builds a new ArrayList on each call, in the order ONLINNE then OFFLINR. A caller may
         * therefore sort or remove entries without affecting other callers or the enum itself.
         */
        public static List<PayModel> getPayModel() {
            List<PayModel> list = new ArrayList<>(Arrays.asList(ONLINNE, OFFLINR));
            return list;
        }
    }

    /**
     * 首页装修数据类型
     */
    public static enum DecorationData implements Serializable {
        /**
         * mainType repeats ("01" is used by five constants), but the subType values 01, 02, 03,
         * 04, 06 and 07 are all distinct, so subType alone picks out one constant.
         * HOME_PAGE_DATA_DEFINE_CONFIG and BANNER_INFO share the same desc, so desc cannot be used
         * as a lookup key.
         */
        HOME_PAGE_DATA_SHOW("01", "01", "首页数据概览"),
        HOME_PAGE_COMMON_FUNC("01", "02", "首页常用功能"),
        HOME_PAGE_DATA_DEFINE_CONFIG("01", "03", "自定义配置"),
        BANNER_INFO("05", "04", "自定义配置"),
        WHOLESALE_INFO("01", "06", "批发"),
        SUPPLIER_INFO("01","07","供应商");

        public String mainType;
        public String subType;
        public String desc;

        DecorationData(String mainType, String subType, String desc) {
            this.mainType = mainType;
            this.subType = subType;
            this.desc = desc;
        }

    }

    /**
     * 商品筛选范围：全部、非原材料、原材料
     */
    enum SCREEN_PRODUCT {
        /**
         * Has no fields, so ordinal() gives 0 for ALL_PRODUCT up to 2 for RAW_MARERIAL, in
         * declaration order.
         */
        ALL_PRODUCT, NO_MARERIAL, RAW_MARERIAL
    }

    /**
     * 三方团购/预约类型
     */
    interface thirdIsBasketsType {
        String NO_GROUP_NO_BOOKING = "0";    // 不团购不预约
        String GROUP_NO_BOOKING = "1";       // 团购不预约
        String NO_GROUP_BOOKING = "2";      // 不团购可预约
        String GROUP_BOOKING = "3";          // 团购可预约
        /**
         * The two lists test the group flag and the booking flag separately. "3" is in both lists
         * and "0" is in neither. For example, contains("2") is true only for BOOKING_TYPES. Both
         * lists are fixed-size, so add and remove throw UnsupportedOperationException.
         */
        List<String> GROUP_TYPES = Arrays.asList(GROUP_NO_BOOKING, GROUP_BOOKING);
        List<String> BOOKING_TYPES = Arrays.asList(NO_GROUP_BOOKING, GROUP_BOOKING);
    }

    /**
     * 门票类型
     */
    public static enum AdmissionTicketType {
        /**
         * The first argument is stored as ticketName (the display text) and the second as
         * voiceName (a lowercase key). Both fields are public and mutable.
         */
        STUDENNT_TICKET("学生票", "student_ticket"),
        SENIOR_TICKET("老人票", "senior_ticket"),
        ADULT_TICKET("成人票", "adult_ticket"),
        CHILDREN_TICKET("儿童票", "children_ticket");

        public String ticketName;
        public String voiceName;

        private AdmissionTicketType(String name, String voiceNm) {
            this.ticketName = name;
            this.voiceName = voiceNm;
        }
    }

    /**
     * 交接班查询 本机查询 null
     * 门店查询 全门店查询 01
     */
    public static enum ShiftChangeType {
        /**
         * The name embeds "\n" so the label renders on two lines. LOCAL_QUERY carries a null
         * param, so code that reads param must handle null before calling any method on it;
         * SHOP_QUERY carries "01".
         */
        LOCAL_QUERY("本机\n查询", null),
        SHOP_QUERY("门店\n查询", "01");

        public String name;
        public String param;

        ShiftChangeType(String name, String param) {
            this.name = name;
            this.param = param;
        }
    }

    /**
     * 优惠活动子类型
     */
    interface FavbSubType {
        /**
         * These names clash with FavbType but the codes differ: SINGLE_DISCONENT is "01" here and
         * "02" there, and DISCONET is "02" here and "01" there. Always compare with the interface
         * that matches the field being checked.
         */
        String SINGLE_DISCONENT = "01";
        String DISCONET = "02";
        String ONE_PRINCE = "03";
    }

    /**
     * 优惠活动类型
     */
    interface FavbType {
        /**
         * The constants are declared out of numeric order (STAIR_INFO "03" comes before
         * SINGLE_DISCONENT "02"), and NONE uses "999" rather than a two-digit code.
         */
        String FULL_REDUCTION = "00";
        String DISCONET = "01";
        String STAIR_INFO = "03";
        String SINGLE_DISCONENT = "02";
        String NUM_M_DISCOUNT = "04";
        String NONE = "999";
    }

    /**
     * 注释类型
     */
    interface RemarkType {
        /**
         * Two code styles are mixed here: numeric "01" to "12", then readable names. PRODUCT_STOCK
         * is lowercase and String.equals is case-sensitive, so "PRODUCT_STOCK" would not match it.
         */
        String ORDER_REMARK = "01";          // 整单备注
        String REFUND_REMARK = "02";         // 退款备注
        String RETURN_DISH_REMARK = "03";    // 退菜备注
        String STARP_REMARK = "04";          // 挂单备注
        String STOCK_IN_BOOK_REMARK = "05";  // 进货单注释
        String STOCK_RETURN_REMARK = "06";   // 退货进货单注释
        String DISCOUNT_DISH_REASON = "07";  // 折扣备注
        String CANCEL_ORDER = "08";             //取消订单
        String STOCK_SHIPMENT = "09";         //门店间销售出库
        String MEMBER_RECHANGE = "10";       //会员充值备注
        String OPEN_TABLE = "11";             //开台备注
        String BACK_TICKET_NOTIFY = "12";     //后厨打印备注
        String DESK_RESERVE_CANCEL = "DESK_RESERVE_CANCEL";  // 桌台预约取消原因
        String ORDER_CANCEL = "ORDER_CANCEL";              // 取消订单原因
        String ORDER_CANCEL_REJECT = "ORDER_CANCEL_REJECT";//拒绝取消订单原因
        String PRODUCT_STOCK = "product_stock";//调整商品库存备注
    }

    /**
     * 门店类型 00表示其他 01加盟  02直营  03统销  04.采销  05.代管  06工坊
     */
    interface ShopType {
        /**
         * The numeric suffix in each name repeats its code; for example, DIRECT_02 is "02".
         */
        String OTHER_00 = "00";
        String JION_01 = "01";
        String DIRECT_02 = "02";
        String STOCK_03 = "03";
        String COOPERATE_04 = "04";
        String TRUSTEENSHIP_05 = "05";
        String WORKSHOP_06 = "06";
    }

    /**
     * 指令状态
     */
    interface CmdPrintState {
        /**
         * The states come in failed/success pairs for sending, printing and responding. Every odd
         * value means success and every even value means failure, so value % 2 == 1 tests success;
         * PRINT_SUCCESS (3) passes and PRINT_FAILED (2) does not.
         */
        int SEND_FAILED = 0;
        int SEND_SUCCESS = 1;
        int PRINT_FAILED = 2;
        int PRINT_SUCCESS = 3;
        int RSP_FAILED = 4;
        int RSP_SUCCESS = 5;
    }


    /**
     * 核验方式 03 密码核验 06 店员确认
     */
    public interface VerifyType {
        /**
         * Declared out of numeric order: "06" comes before "03".
         */
        String SHOP_CONFIRM = "06";
        String VERIFY_PWD = "03";
    }

    /**
     * 订单操作按钮文字
     */
    interface ORDER_BUTTON_ACTION {
        /**
         * The values are the button label text itself, not codes, so equality with them depends on
         * the exact characters.
         */
        String ORDER_IMMEDIIATELY_GET_ORDER = "立即接单";
        String ORDER_CONFIRM_SONG = "确认送达";
        String ORDER_FINSH = "完成订单";
        String ORDER_CALL_PEII_SONG = "呼叫配送";
    }

    /**
     * 配件单状态
     */
    interface INCOME_PARTS_STUTAS {
        String NO_INCOME_PARTS = "0";  // 未配货
        String INCOMING_PARTS = "1";  // 配货中
        String SUCCESS = "2";   // 已配货
        String REJECT = "3";  // 拒收

    }

    /**
     * 扫码数量查商品的输入来源
     */
    public interface CheckInputType {
        /**
         * These ints mark how a quantity entry arrived; 0 and 1 are the only values defined.
         */
        int SCAN_ADD_ONE = 0;     // 扫描枪
        int KEYBOARD_ADD = 1;     // 键盘输入
    }

    /**
     * 打印设备类型
     */
    interface TicketDeviceType {
        /**
         * These int codes (0 to 2) are separate from the string codes in PrintDeviceType, even
         * though both groups describe devices.
         */
        int IN_TICKET = 0;  // 内置小票机
        int USB_TICKET = 1; // USB打印机
        int NETWORK_TICKET = 2;  // 网络小票机
    }

    /**
     * 小票类型
     */
    interface TicketType {
        /**
         * ALL (0) is listed apart from the specific ticket kinds 1 to 3.
         */
        int ALL = 0;  // 商品列表小票 兼容所有
        int SP_LIST = 1; // 商品列表小票 正规
        int TICKET = 2; // 订单小票
        int BACK_KITCHEN = 3; // 后厨连联票
    }

    /**
     * 订单异常code
     */
    interface ErrorOrderType {
        /**
         * The three order error codes run from "01" to "03".
         */
        String MORE_PAY = "01";
        String OVER_PAY_AMT = "02";
        String LESS_PAY_AMT = "03";
    }

    /**
     * 打印设备类型
     */
    interface PrintDeviceType {
        /**
         * These are single-digit strings "0" to "4", not ints. A TicketDeviceType int will not
         * equal one of them without a conversion.
         */
        String TYPE_SHOP_BACK = "0";      // 后厨打印小票
        String TYPE_ORDER_OVER = "1";       // 结账打印小票
        String TYPE_CELL_BACK = "2";   // 外卖后厨打印
        String TYPE_ORDER_WAIT_PAY = "3"; // 待支付订单小票
        String TYPE_CUSTOMER = "4";       // 顾客小票
    }

    interface QueryShopOrder {
        String SHOP = "01";
        String Cashier = "";
    }

    interface PrintFontSize {
        String HIDE = "";
        /**
         * The sizing codes run from "01" to "05".
         */
        String NORMAL = "01";
        String BIG = "02";
        String MAX_BIG = "03";
        String WIDHT_2X = "04";
        String HEIGHT_2X = "05";
    }

    interface ShiftLogoutType {
        /**
         * Declared with the higher code first: SET_LOGOUT is "2" and SHIFT_CHANGE is "1".
         */
        String SET_LOGOUT = "2";
        String SHIFT_CHANGE = "1";
    }

    interface PrintCutType {
        /**
         * The five cut granularities run from "00" to "04".
         */
        String ONE_ORDER_CUT = "00";
        String ONE_PRODUCT_CUT = "01";
        String ONE_GRUOP_CUT = "02";
        String ONE_UNIT_CUT = "03";
        String ONE_SPEC_CUT = "04";
    }

    interface TicketTemplateType {
        String NONE = "";
        /**
         * The template codes run from "01" to "10".
         */
        String LABEL = "01";        // 标签
        String TICKET_CUSTOMER = "02"; // 顾客单
        String TICKET_MAKE = "03";     // 制作单
        String TICKET_REFUND = "04";   // 退款单
        String TICKET_ADD_MAKE = "05"; // 加单
        String TICKET_HURRY = "06";     // 催单
        String TICKET_ORDER = "07";    // 人气美食单
        String TICKET_CHANGE_DESK = "08";    // 后厨改台单
        String TICKET_SHIFT_CHANGE = "09";     // 打印交接班单
        String TICKET_MEMBER_RECHARGE = "10"; // 会员充值单
    }

    /**
     * 收银币种类型
     */
    public interface MoneyType {
        /**
         * The values are ISO 4217 three-letter currency codes, in upper case.
         */
        public static final String CNY = "CNY";   //人名币
        public static final String MOP = "MOP";   //澳门币
        public static final String HKD = "HKD";   //港币
        public static final String USD = "USD";   //美金
        public static final String IDR = "IDR";   //印尼盾盾
        public static final String MYR = "MYR";
        public static final String KZT = "KZT";
        public static final String MAD = "MAD";
        public static final String AED = "AED";

        /**
         * Holds all nine codes, but lists KZT before MYR, unlike the declaration order. It is
         * fixed-size, so add and remove throw UnsupportedOperationException.
         */
        public static final List<String> list = Arrays.asList(CNY, MOP, HKD, USD, IDR, KZT, MYR, MAD, AED);
    }

    /**
     * 1:退款
     * 0:支付
     */
    interface SpeakType {
        /**
         * Note that refund is 1 and pay is 0.
         */
        int PAY_SPEAK = 0;
        int REFUND_SPEAK = 1;
    }

    /**
     * 打印类型
     */
    public static interface PrintType {
        /**
         * These ints do not line up with DBTicketType: a label is 2 here but 1 there, and
         * PrintCmdType uses the string "2". Values must not be passed between these groups
         * unmapped.
         */
        int ORDER_TICKET = 0;   //富掌柜小票
        int ORDER_EAT_TICKET = 1;   //吃喝玩乐小票
        int ORDER_LABEL = 2;   //标签
        int ORDER_TICKET_REFUND = 3;   //退款小票
    }

    /**
     * 打印机当前状态
     */
    interface PrintState {
        /**
         * Each state is a single-digit string, "0" to "2".
         */
        String NONE = "0";   //初始状态
        String PRINTING = "1";//正在打印
        String DONE = "2";   //结束打印
    }

    /**
     * 抹零取整方式
     */
    public static interface ZeroClearType {
        /**
         * The nine codes run from "00" to "08". CLEAR_NONE is "07", so a default of "00" selects
         * CLEAR_YUAN_POINT, not "no rounding".
         */
        String CLEAR_YUAN_POINT = "00";
        String CLEAR_YUAN_ROUNDING = "01";
        String CLEAR_YUAN_ADD = "02";
        String CLEAR_JIAO_POINT = "03";
        String CLEAR_JIAO_ADD = "04";
        String CLEAR_JIAO_ROUNDING = "05";
        String CLEAR_TEN_YUAN = "06";
        String CLEAR_NONE = "07";
        String CLEAR_5_JIAO = "08";
    }

    /**
     * 支持预充先用
     */
    interface SupportRechargePay {
        /**
         * The two support flags are "00" and "01".
         */
        String NOT_SUPPORT = "00";
        String SUPPORT = "01";
    }

    /**
     * 开发票状态 0未开 1开票成功 8开发票处理中 9开发票失败
     */
    interface InvoiceState {
        /**
         * The codes are not contiguous (0, 1, 8, 9), and the "in progress" code 8 is declared
         * after the failure code 9.
         */
        String NONE = "0";
        String INVOICE_SUC = "1";
        String INVOICE_FAILED = "9";
        String INVOICE_PROGRESS = "8";
    }

    /**
     * 1：打印小票二维码
     */
    interface PhoneMqttType {
        /**
         * This group has a single int code, 1.
         */
        int Ticket = 1;
    }

    /**
     * 发送mqtt 指令
     */
    public static interface MqttState {
        /**
         * Failure is "1" and success is "2", so the numeric order of these values says nothing
         * about the outcome.
         */
        String NO_SEND = "0";
        String SEND_SUC = "2";
        String SEND_NO_SUC = "1";
    }

    /**
     * 桌台状态
     */
    public static interface DeskState {
        /**
         * ERROR and NORMAL appear in neither of the groupings below.
         */
        String NORMAL = "00";       //空闲空台
        String WORK_ORDER = "01";       //有单
        String WORK_EAT = "02";       //加单
        String ERROR = "03";       //key冲突
        String WAIT_CLEAR = "04";       //待清台
        /**
         * DESK_CAN_ADD_PRODUCT holds "01" and "02". VAILD_CHILD_STATS adds WAIT_CLEAR ("04"), so a
         * desk waiting to be cleared counts as a valid child state but cannot take products. The
         * array's elements can be reassigned; the list is fixed-size.
         */
        List<String> DESK_CAN_ADD_PRODUCT = Arrays.asList(WORK_ORDER, WORK_EAT);
        String[] VAILD_CHILD_STATS = {WORK_ORDER, WORK_EAT, WAIT_CLEAR};
    }

    /**
     * 配送公司
     */
    interface ExpressCompany {
        String DADA = "01";    // 达达配送
        String SELF = "02";    // 自配送
        String CANDAO = "03";    // 灿道配送（自定义菜单显示）
        String PEISONGBAO = "04";    // 配送宝（自定义菜单显示）

        /**
         * This list holds only DADA ("01"), so contains is true for that one code.
         */
        List<String> SUPPORT_MCHNT_EXPRESS_COST = Arrays.asList(DADA);
    }

    /**
     * 入库方式
     */
    interface InStockMethod {
        /**
         * The two stock-in methods are "0" and "1".
         */
        String IN_STORE = "0";          //直接入库
        String APPLY_STORE = "1";          //申请入库
    }

    /**
     * 物流订单状态
     */
    interface LogistiscManageOrderState {
        /**
         * COMPLETE_FINISH ("04") and COMPLETE_BOOK_PRODUCT ("13") carry the same note, and so do
         * WAIT_SHOP_CHECK_BOOK_PRODUCT ("15") and BOOK_WAIT_STORE_CHECK ("19"). Compare by
         * constant, not by meaning.
         */
        String WAIT_TRADER_CHECK = "01";          //待商家确认
        String WAIT_CHECK_IN_STOCK = "02";          //待入库确认
        String REJECT_DISPATCH = "03";          //拒绝配货
        String COMPLETE_FINISH = "04";          //交易完成
        String REJECT_STOCK = "05";          //拒绝入库
        String RETURN_FINISH = "06";          //退货完成
        String WAIT_SHIFT = "07";          //待移交
        String COMPLETE_SHIFT = "08";          // 调拨完成
        String REJECT_OUT_TO_SHOP = "09";          // 驳回出库
        String CANCEL = "10";          // 取消
        String WAIT_CHECK_SHIFT = "11";          // 待核实
        String WAIT_CHECK_BOOK_PRODUCT = "12";          // 待核实补货单
        String COMPLETE_BOOK_PRODUCT = "13";          // 交易完成
        String REJECT_BOOK_PRODUCT = "14";          // 驳回补货单
        String WAIT_SHOP_CHECK_BOOK_PRODUCT = "15";          // 待门店核验补货单
        String WAIT_SUBMIT_ORDER = "16";          // 待提交
        String WAIT_STORE_CHECK_RETURN_PRODUCT = "17";          //待门店核实退货单
        String REJECT_RETURN_PRODUCT = "18";          //驳回退货单
        String BOOK_WAIT_STORE_CHECK = "19";          // 待门店核实补货单
        String RETURN_WAIT_CHECK = "20";          //待核实退货单
        String BOOK_WAIT_REVIEW = "22";          // 待平台审核

        //表头状态 仅门店间销售出库使用
        String SHIPMENT_FINISHED = "55";    //销售已结束
        /**
         * The shipment codes "54" to "58" are declared out of numeric order.
         */
        String SHIPMENT_WAIT_HEAD_SHOP_CONFIRM = "54";    //待总店确认
        String SHIPMENT_REFUSE = "58";                   //拒收
        String SHIPMENT_WAIT_OUT_CONFIRM = "57";    //     待出库确认
        String SHIPMENT_WAIT_RECEIVE_CONFIRM = "56";    // 待收货确认
    }

    /**
     * 改价类型
     */
    interface DisPriceType {
        /**
         * The five price-change ints run from 0 to 4.
         */
        int DISPRICE_NONE = 0;
        int DISPRICE_FREE = 1;
        int DISPRICE_DISCOUNT = 2;
        int DISPRICE_HIGH = 3;
        int DELETE = 4;
    }

    interface Texts {
        String[] NO_SPEC_NAME = {"无", "X", "x"};
        /**
         * Arrays.asList wraps NO_SPEC_NAME directly, so an element written into the array or the
         * list shows up in both. contains is case-sensitive, which is why both "X" and "x" are
         * listed.
         */
        List<String> NO_SPEC_NAME_LIST = Arrays.asList(NO_SPEC_NAME);

    }

    interface ChannelType {
        /**
         * The codes are declared out of numeric order, and the values run 00 to 06, then 09 and
         * 13.
         */
        String CHANNEL_SAAS = "01";
        String CHANNEL_ELE = "02";
        String CHANNEL_MEITUAN = "03";
        String CHANNEL_FMA = "06";
        String CHANNEL_DOUYIN = "09";
        String CHANNEL_DOUYIN_MINI_PROGRESS = "13"; //抖音小程序
        String CHANNEL_OTHER_APP = "05";
        String CHANNEL_JBP = "04";
        String CHANNEL_WX_APP = "00";

        /**
         * These lists overlap. CHANNEL_DOUYIN_MINI_PROGRESS is in both ThridChannels and FyMinApp,
         * and CHANNEL_WX_APP is in both FyChannels and FyMinApp, so one code can satisfy several
         * checks and the order of tests matters. CHANNEL_SAAS appears only in FyChannels.
         */
        List<String> ThridChannels = Arrays.asList(CHANNEL_ELE, CHANNEL_MEITUAN, CHANNEL_JBP, CHANNEL_DOUYIN, CHANNEL_DOUYIN_MINI_PROGRESS);
        List<String> FyChannels = Arrays.asList(CHANNEL_SAAS, CHANNEL_WX_APP);
        List<String> FyMinApp = Arrays.asList(CHANNEL_WX_APP, CHANNEL_DOUYIN_MINI_PROGRESS);

        /**
         * CHANNEL_OTHER_APP and CHANNEL_FMA appear only in this list.
         */
        List<String> FyThirdChannels = Arrays.asList(CHANNEL_OTHER_APP, CHANNEL_FMA);
    }


    interface RefundSupport {
        /**
         * The refund support flags are "00" and "01".
         */
        String UNSUPPORT = "00";
        String SUPPORT = "01";
    }

    interface WarningType {
        /**
         * The three warning codes run from "01" to "03".
         */
        String ExpressNoOrder = "01";
        String OrderNoConfirm = "02";
        String OrderError = "03";
    }

    public static interface SrcThirdPay {
        /**
         * The codes are single characters, "0" to "7" plus "Z", not the two-digit form.
         */
        String NORMAL = "0";
        String ELE_PAY = "1"; // 饿了么支付
        String MEITUNA_PAY = "2"; // 美团外卖支付
        String MEITUNA_COUPON = "3"; //美团券
        String HAITUAN_COUPON = "4"; // 海团券
        String KOUBEI_COUPON = "5";  //口碑券

        String UNICOM_POINT = "6";  //联通优惠

        String DOUYIN_COUPON = "7"; //抖音
        String NEW_COUPON = "Z"; //线上券验证

        /**
         * HAITUAN_COUPON and KOUBEI_COUPON are in both COUPON_LIST and NOT_SUPPORT_COUPON_LIST, so
         * a caller that tests one list first gets a different result than one that tests the other
         * first. NORMAL and NEW_COUPON are in neither list.
         */
        List<String> COUPON_LIST = Arrays.asList(MEITUNA_COUPON, HAITUAN_COUPON, KOUBEI_COUPON, DOUYIN_COUPON);

        List<String> NOT_SUPPORT_COUPON_LIST = Arrays.asList(KOUBEI_COUPON, UNICOM_POINT, HAITUAN_COUPON, MEITUNA_PAY, ELE_PAY);

        /**
         * This list holds only UNICOM_POINT.
         */
        List<String> POINT_LIST = Arrays.asList(UNICOM_POINT);

        //支持优惠剔除的三方渠道
        List<String> SUPPORT_EXCLUDE_FIX_LIST = Arrays.asList(MEITUNA_COUPON, DOUYIN_COUPON);


        /**
         * A double-brace HashMap (an anonymous subclass) holding two entries. get returns null for
         * any other code, such as KOUBEI_COUPON. The map is mutable and shared by every caller.
         */
        Map<String, String> TYPE_NAMES = new HashMap<String, String>() {{
            put(MEITUNA_COUPON, "美团");
            put(DOUYIN_COUPON, "抖音");
        }};
    }

    public static interface SSPayType {
        /**
         * Most codes are upper case, but CREDIT_PAY ("account"), I_SCAN_PAY_CODE ("scte") and
         * VERITY_COUPON ("verityCP") are not. Matching uses exact case.
         */
        String QQ_PAY = "QQ";                 // qq钱包支付
        String SCAN_WX_PAY = "WECHAT";        // 微信扫码支付
        String Wachat = "LETPAY";
        String Wechat_EXPRESS = "WXWMLET";
        String Wechat_SHOP = "WXTSLET";
        String SCAN_WX_JS_PAY = "JSAPI";        // 拉起微信J扫支付
        String SCAN_ALIPAY_PAY = "ALIPAY";    // 支付宝扫码支付
        String SCAN_ALIPAY_JS_PAY = "FWC";    // 支付宝服务窗支付
        /**
         * SCAN_SCAN_TALVATIA ("YFK") and I_SCAN_PAY_CODE ("scte") carry the same note but are
         * different codes. Each list below holds one of them, never both.
         */
        String SCAN_SCAN_TALVATIA = "YFK";        // 扫富有码
        String UPAY_PAY = "UNIONPAY";         // 银联闪付

        String POINT_UNICOM = "KPAY";         //联通积分

        String FACE_PAY = "FACE";             //刷脸支付

        String YQK_PAY = "YQK";             //易企卡支付

        String VERITY_COUPON = "verityCP";    //核销券

        String SCAN_PAY = "SCAN";    //扫码支付
        /**
         * These four card codes share the same note but are distinct strings.
         */
        String TC_PAY = "TC";    // 次卡
        String NC_PAY = "NC";    // 次卡
        String GC_PAY = "GC";    // 次卡
        String DC_PAY = "DC";    // 次卡

        String SMILE_PAY = "SMILEPAY";             //线上微笑付款码

        String CREDIT_PAY = "account";       //会员储值卡
        String CASH_PAY = "CASH";       //现金
        String I_SCAN_PAY_CODE = "scte"; //扫富有码

        String LPP_PAY = "NPPPAY";//乐铺宝支付
        String POS_PAY = "YMSS";//新pos
        String BEST_PAY = "BESTPAY";          //翼支付
        String DITGIT_RMB = "DIGICCY";          //数字人名币
        String APPLE_PAY = "APPLEPAY";          //applePay
        String BRUSHCARD = "BRUSHCARD";          //刷卡

        /**
         * Combines SCAN_SCAN_TALVATIA with the four card codes. It is a resizable ArrayList copy,
         * so an add here is seen by every reader.
         */
        List<String> VIP_PAY_LIST = new ArrayList<String>(Arrays.asList(SCAN_SCAN_TALVATIA, NC_PAY, TC_PAY, DC_PAY, GC_PAY));
        List<String> orderScreenList = Arrays.asList(CASH_PAY, SCAN_SCAN_TALVATIA, UPAY_PAY, BRUSHCARD, DITGIT_RMB); //小屏界面-支付

        /**
         * NO_PART_REFUND_PAYLIST and TIM_CARD_LIST hold the same four card codes in different
         * orders, and OIL_CARD_LIST is that set without TC_PAY.
         */
        List<String> NO_PART_REFUND_PAYLIST = Arrays.asList(TC_PAY, GC_PAY, DC_PAY, NC_PAY); //不支持手动退款的支付方式
        List<String> NOT_ANTI_CHECKOUT = new ArrayList<String>(Arrays.asList(POS_PAY, BRUSHCARD));   // 不支持反结账的
        /**
         * PAY_LOOP_RESULT_LIST and ONLINE_WAIT_PAY_LIST hold the same three codes, but they are
         * separate objects; the first is resizable and the second is fixed-size, so a change to
         * one does not reach the other.
         */
        List<String> PAY_LOOP_RESULT_LIST = new ArrayList<String>(Arrays.asList(SCAN_PAY, FACE_PAY, POS_PAY));   // 需轮询支付结果
        /**
         * Holds the three codes that need result polling plus BRUSHCARD and CREDIT_PAY.
         */
        List<String> PAY_NOT_WITH_MEMBER_PAY = new ArrayList<String>(Arrays.asList(SCAN_PAY, FACE_PAY, POS_PAY, BRUSHCARD, CREDIT_PAY));      //不支持混合会员支付
        List<String> PAY_SUPPORT_VIP_DISCOUNT = new ArrayList<String>(Arrays.asList(I_SCAN_PAY_CODE, CASH_PAY));    //富有码支持会员折扣
        List<String> NON_INCOME_NO_SUPPORT = new ArrayList<String>(Arrays.asList(SCAN_PAY, FACE_PAY, I_SCAN_PAY_CODE, POS_PAY, BRUSHCARD));    //非日结对账 不支持的支付列表
        List<String> FAST_PAY_LIST_NOT_SUPPORT = new ArrayList<String>(Arrays.asList(SCAN_PAY, FACE_PAY));    //快捷方式-不支持的支付方式
        List<String> TIM_CARD_LIST = new ArrayList<String>(Arrays.asList(NC_PAY, TC_PAY, DC_PAY, GC_PAY));
        List<String> OIL_CARD_LIST = new ArrayList<String>(Arrays.asList(NC_PAY, DC_PAY, GC_PAY));  //加油类次卡
        List<String> ONLINE_WAIT_PAY_LIST = Arrays.asList(SCAN_PAY, FACE_PAY, POS_PAY);
        /**
         * Holds eleven gateway codes, but not SCAN_PAY ("SCAN") itself. LPP_PAY is kept in
         * OTHER_SCAN_PAY_LIST, so a check against this list alone misses "NPPPAY".
         */
        List<String> SCAN_PAY_LIST = new ArrayList<String>(Arrays.asList(SCAN_WX_PAY, SCAN_WX_JS_PAY, SCAN_ALIPAY_PAY, SCAN_ALIPAY_JS_PAY, SCAN_SCAN_TALVATIA, Wachat, Wechat_SHOP, Wechat_EXPRESS, UPAY_PAY, APPLE_PAY, BEST_PAY));
        List<String> OTHER_SCAN_PAY_LIST = new ArrayList<>(Arrays.asList(LPP_PAY)); // 特殊处理扫码支付
    }

    public interface SettingKey {
        /**
         * The setting keys are lowercase strings; LABEL_PRINT_MODE's value is "label_mode", not
         * "label_print_mode".
         */
        String APP_VERSION = "app_version";
        String PRINT_MODE = "print_mode"; // 打印模式
        String PRINT_STATUS = "print_status"; //打印机状态
        String PRINT_VERSION = "print_version"; // 打印机版本
        String ORDER_LISTENER = "order_listener"; // 订单语音播报
        String LABEL_PRINT_MODE = "label_mode"; // 标签打印模式
        String ORDER_SOUND = "order_sound"; // 订单提示音
    }

    public static interface CommentLevel {
        /**
         * The rating codes run from "01" (good) to "03" (bad).
         */
        String GOOD = "01"; // 好评
        String MIDDLE = "02";                       //中评
        String BAD = "03";                          //差评
    }

    /**
     * 订单接收类型
     */
    public enum OrderReceiveType {
        /**
         * ordinal() and compareTo follow declaration order, so reordering these constants changes
         * any stored ordinal or sort result.
         */
        WAIT_PAY, PENDING_ORDER, NEW_ORDER, EXPRESS_NOT_ORDER, EXPRESS_SENDING, FINISH, ERROR, CANCEL
    }

    public enum CancelType {
        /**
         * As with the enum above, ordinal() and compareTo follow the declaration order of these
         * cancel kinds.
         */
        OrderCancel, OrderRefund, ExpressCancel, CancelReject, CancelAgree
    }

    public interface CellStatus {
        /**
         * APPLY_REFUND and CUSTOMER_CANCEL are both "8", so a status of "8" cannot tell the two
         * apart. No constant uses "5".
         */
        String DEFAULT = "0";
        String WAIT_ORDER = "1";
        String WAIT_RECEIVE = "2";
        String SENDING = "3";
        String FINISH = "4";
        String REFUND = "7";
        String APPLY_REFUND = "8";
        String CUSTOMER_CANCEL = "8";
        String REJECT = "6";
        String ERROR = "9";

        /**
         * This list holds "3", "4", "9" and "8". Because of the shared "8",
         * contains(CUSTOMER_CANCEL) is also true.
         */
        List<String> takeOutisOut = Arrays.asList(SENDING, FINISH, ERROR, APPLY_REFUND);
    }

    /**
     * 计算方式
     */
    public interface ProductAmtCalc {
        String COUNT_MULTIPLY_PRICE = "0";
        String TOTAL_AMT_DIV_COUNT = "1";
        String TOTAL_AMT_DIV_PRICE = "2";
        String TOTAL_AMT_DISCOUNT = "3";

        /**
         * Holds every method except COUNT_MULTIPLY_PRICE ("0").
         */
        List<String> PRE_AMT_LIST = Arrays.asList(TOTAL_AMT_DIV_COUNT, TOTAL_AMT_DIV_PRICE, TOTAL_AMT_DISCOUNT);
    }

    public static interface OrderStatus {
        /**
         * The codes are declared out of numeric order and include the out-of-range values "88" and
         * "77".
         */
        String WAIT_PAY = "01";
        String PAY_FINISH = "02";
        String WAIT_RECEIVE = "04";
        String REFUND = "99";
        String WAIT_SEND = "03";
        String RECEIVE_COMMENT = "06";
        String RECEIVE_NOT_COMMENT = "05";
        String CANCEL = "00";
        String BEFORE_ORDER = "88";
        String PAY_NO_SUCCESS = "77";

        /**
         * HeavyKDSStates holds "88" and "01", and LightKDSStates holds "03" and "04".
         * thirdRefundStates holds "00" and "99".
         */
        List<String> updateMealCodeStates = Arrays.asList(WAIT_SEND, RECEIVE_NOT_COMMENT);
        List<String> thirdRefundStates = Arrays.asList(CANCEL, REFUND);
        List<String> HeavyKDSStates = Arrays.asList(BEFORE_ORDER, WAIT_PAY);
        List<String> LightKDSStates = Arrays.asList(WAIT_SEND, WAIT_RECEIVE);

        /**
         * Holds "02", "03", "04" and "05". RECEIVE_COMMENT ("06"), CANCEL and REFUND are excluded.
         */
        List<String> canRefundStates = Arrays.asList(PAY_FINISH, WAIT_SEND, WAIT_RECEIVE, RECEIVE_NOT_COMMENT);
    }

    public static interface DiscountType {
        String NONE = "00";
        String INTEGRAL = "01";
        String COUPON = "02";
        String MEMBER_LEVEL = "03";
        String MEMBER_DISCOUNT = "04";
        String MEMBER_DAY_DISCOUNT = "05";

        /**
         * Together the two lists cover every code except NONE, and they share no code.
         */
        List<String> discountTypeList = Arrays.asList(MEMBER_DAY_DISCOUNT, MEMBER_DISCOUNT, MEMBER_LEVEL);
        List<String> discountTypeExtraList = Arrays.asList(INTEGRAL, COUPON);
    }

    public static interface ExtraOrderType {
        /**
         * This group has a single code, "01".
         */
        String MarketGroup = "01";
    }

    public static interface MarketGroupType {
        /**
         * The five group-buy states run from "00" to "04".
         */
        String MarketGroup_ING = "00";
        String MarketGroup_SUCCESS = "01";
        String MarketGroup_FAIL = "02";
        String MarketGroup_CANCEL = "03";
        String MarketGroup_REFUND = "04";
    }

    /**
     * Compare an image's pixel width with the limit for the paper width. A 500-pixel image exceeds
     * WIDTH_58 (384) and WIDTH_76 (420) but fits WIDTH_80 (576).
     */
    public static interface TicketMaxImageWidth {
        /**
         * 58mm打印机最大像素
         */
        int WIDTH_58 = 384;
        /**
         * 76mm打印机最大像素
         */
        int WIDTH_76 = 420;
        /**
         * 80mm打印机最大像素
         */
        int WIDTH_80 = 576;
    }

    public static interface GoodPurchaseType {
        /**
         * The two purchase kinds are "01" and "02".
         */
        String STOCK = "01";    //进货
        String PURCHASE = "02"; //采购

    }

    public static interface OrderType {
        /**
         * These order type codes do not match OrderEatType, where the shop value is "00".
         */
        String SHOP = "01";
        String CELL = "02";
        String SAAS = "03";
    }

    public static interface OrderDealType {
        /**
         * OUT_FOOD is four characters ("1002"); the other codes are two.
         */
        String CANCEL = "00";
        String GET_ORDER = "01";
        String OUT_FOOD = "1002";
        String CALL_SEND_CELL = "02";
        String FINISH = "03";
    }

    /**
     * 单据对齐模式
     */
    public static interface AlignmentMode {
        /**
         * The alignment codes run from "00" (not set) to "03".
         */
        String NO_SET = "00";       //不设置
        String LEFT = "01";         //靠左对齐
        String CENTER = "02";           //居中对齐
        String RIGHT = "03";   //靠右对齐
    }

    /**
     * 数据-》 是、否
     */
    public static interface YesNO {
        /**
         * YesNO uses two-digit strings and OnOff uses one digit, so "1" never equals YesNO.YES
         * ("01").
         */
        String NO = "00";
        String YES = "01";
    }

    /**
     * 数据-》 能否
     */
    public static interface OnOff {
        /**
         * These are the same values as AutoOrder ("0" and "1").
         */
        String OFF = "0";
        String ON = "1";
    }

    /**
     * 开启关闭状态 0 关闭  1 开启
     */
    interface AutoOrder {
        String OFF = "0";
        String ON = "1";
    }

    /**
     * 查询数据来源
     */
    interface QueryFromType {
        /**
         * The two query sources are the ints 1 and 2.
         */
        int MQTT = 1;
        int QUERY = 2;
    }

    /**
     * 吊牌核验状态 11：待确认、 12：不确认
     */
    interface StrapCheckStatus {
        /**
         * The strap check codes are "11" and "12".
         */
        String STRAP_WAIT_CONFIRM = "11";
        String STRAP_NO_CONFIRM = "12";
    }

    /**
     * 会员折扣类型
     * 00不支持 01 乘 02 减
     */
    interface MemberDiscountType {
        /**
         * The mapping here is the reverse of DiscountItemType: multiply is "01" here but "02"
         * there, and subtract is "02" here but "01" there.
         */
        String NONE = "00";
        String DISCOUNT_TYPE_MULTIPLY = "01";
        String DISCOUNT_TYPE_SUBTRACT = "02";
    }

    public static interface TimesCardType {
        /**
         * The card kinds run from "00" to "03".
         */
        String TIMES = "00";
        String PETROL = "01";
        String DIESEL = "02";
        String NATURAL_GAS = "03"; //天然气
    }

    /**
     * 数量核验状态 B2C专用
     * 01待确认、 02不确认
     */
    interface StockCheckStatus {
        /**
         * The stock check codes are "01" and "02".
         */
        String WAIT_CONFIRM = "01";
        String NO_CONFIRM = "02";
    }

    interface DBTicketAction {
        /**
         * The ticket actions are the ints 1 to 3.
         */
        int MAKE_UP = 1;
        int PRINT_LIST = 2;
        int CENTER_RSP_STATE = 3; // 打印中心的通知消息
    }

    interface OrderDiscountType {  //订单打折类型
        /**
         * The order discount kinds are the ints 0 to 3.
         */
        int ODT_KEY = 0;      //整单折扣
        int ODT_GROUP_COUPAN = 1; //团购券
        int ODT_CLEAR_ZERO = 2;   //抹零
        int ODT_CASHIER = 3;      //收银折扣
    }

    /**
     * 可以打印的类型
     */
    public static interface CouldPrintType {
        /**
         * No constant uses "4", and the refund ticket code is "99".
         */
        String BACK_MAKE_TICKET = "0";   //后厨制作单
        String BACK_ADD_TICKET = "1";   //加单
        String BACK_REFUND_TICKET = "2";   //后厨退款
        String BACK_HURRY_TICKET = "3";    //后厨催单
        String FRONT_CUSTOMER_TICKET = "5"; //客单
        String FRONT_ADVANCE_TICKET = "6"; //预结单
        String FRONT_PAY_TICKET = "7"; //收据
        String FRONT_REFUND_TICKET = "99"; //退菜单
    }


    public static interface CommentState {
        /**
         * The three state codes are "7" to "9", declared in reverse.
         */
        String ORDER_MERGE = "8";   // 拼单状态
        String ANTI_CHECKOUT = "7";   // 反结账状态
        String ERROR_AMT = "9";   // 订单异常状态
    }

    /**
     * 本地打印机/云打印机查询类型
     */
    public static interface PrintDevieQueryType {
        /**
         * ALL ("1") sits between local ("0") and cloud ("2").
         */
        String LOCAL_PRINT = "0";     //本地打印机查询
        String ALL = "1";  //全部打印机查询
        String CLOUD_PRINT = "2"; //云打印机查询
    }


    /**
     * 00：技能商品    01：购买商品
     */
    public interface EmployeeType {
        /**
         * The two employee types are "00" and "01".
         */
        String EMPLOYEE_TYPE_SKILL = "00";
        String EMPLOYEE_TYPE_BUY = "01";
    }

    public static interface DeskReserveState {
        /**
         * The reserve states run from "00" to "03".
         */
        String CONFIRM = "01";
        String CANCEL = "02";
        String NO_CONFIRM = "00";
        String DONE = "03";

        /**
         * Holds NO_CONFIRM and CONFIRM, leaving out CANCEL and DONE.
         */
        List<String> NP_DONE_LIST = Arrays.asList(NO_CONFIRM, CONFIRM);
    }

    public static interface DeskReserveType {
        /**
         * The reserve types are the single-digit codes "1" to "5".
         */
        String SW = "1";
        String QL = "2";
        String JT = "3";
        String PY = "4";
        String OTHER = "5";
    }

    public static interface RechargeRuleType {
        /**
         * The recharge rule codes run from "01" to "03".
         */
        String FIX_AMT = "01";  //固定金额
        String PROPORTION = "02";   //赠送比例
        String MANUL_INPUT = "03"; //手动输入赠送金额
    }

    public static interface DBTicketType {
        /**
         * See PrintType: the int codes here do not match it.
         */
        int TICKET = 0;  //富掌柜小票
        int LABEL = 1;   //标签
    }

    public static interface DiscountItemType {
        String DISCOUNT_TYPE_SUBTRACT = "01";   //减法
        String DISCOUNT_TYPE_MULTIPLY = "02";   //乘法
        String DISCOUNT_TYPE_PART_SUBTRACT = "03";   //部分减法
        String DISCOUNT_TYPE_PART_MULTIPLY = "04";   //部分乘法
        /**
         * The two lists split all four codes between them, with no overlap.
         */
        List<String> MULTIPLY_DIS_LIST = Arrays.asList(DISCOUNT_TYPE_MULTIPLY, DISCOUNT_TYPE_PART_MULTIPLY); //乘法打折
        List<String> MULTIPLY_DIS_AMT_LIST = Arrays.asList(DISCOUNT_TYPE_SUBTRACT, DISCOUNT_TYPE_PART_SUBTRACT); //减法打折
    }

    public static interface TmModelType {
        /**
         * The model strings must match exactly, including case and hyphens.
         */
        String WLAN_MHT_PRINT = "LAN-MHT-CD-ZDJ";  //云端打印机型号
        String WLAN_MHT_P80H = "LAN-MHT-P80H";  //云端打印机型号
        String WLAN_RONGDA_PRINT = "LAN-RD-CD-ZDJ";  //云端打印机型号：容大
        String WLAN_AYHL_PRINT = "LAN-AYHL-CD-ZDJ";  //云端打印机型号：卓柚、安言红蓝
        String WLAN_FY_RD = "WLAN_FY_RD";  //富友瑞德打印机
        /**
         * Holds all five model constants.
         */
        List<String> CUT_RONGDA_LIST = Arrays.asList(WLAN_RONGDA_PRINT, WLAN_AYHL_PRINT, WLAN_MHT_PRINT, WLAN_MHT_P80H, WLAN_FY_RD); //走切单流程的云端打印机
    }

    interface PrintDeviceBindType {
        String PRODUCT = "00";//绑定商品
        String PRODUCT_TYPE = "01";  // 绑定商品类型
        String STALL = "02";  // 绑定档口
        String PARCTICE = "03";   // 绑定练习

        /**
         * Holds all four bind types.
         */
        List<String> supportBindTypeList = Arrays.asList(PRODUCT, PRODUCT_TYPE, STALL, PARCTICE);

    }

    interface PrintCmdType {
        /**
         * Ticket is "0" and label is "2"; no constant uses "1".
         */
        String PRINT_CMD_TICKET = "0";//小票
        String PRINT_CMD_LABEL = "2";//标签
    }

    interface PrintConnectType {
        /**
         * The two connection kinds are "01" and "02".
         */
        String DEVICE_CONNECT_LOCAL_NETWORK = "01";  //局域网
        String DEVICE_CONNECT_CLOUD = "02";//云打印
    }

    interface BusinessModelType {
        /**
         * These constant names also appear in SoftwareType, but the values differ ("MEAL" versus
         * "01"). Use the group that matches the field.
         */
        String SAAS = "MEAL";
        String RETAIL = "RETAIL";
    }

    interface SoftwareType {
        String SAAS = "01";
        String RETAIL = "03";
    }

    interface DishTicketSortType {
        /**
         * The two sort orders are "00" and "01".
         */
        String SORT_BY_ORDER = "00"; //订单排序
        String SORT_BY_GOODS = "01"; //商品类型排序
    }

    interface BATCH_TYPE {
        /**
         * The batch kinds are the ints 1 to 17 with no gaps.
         */
        int BACK_PRINTER_SETTING = 1; // 后厨打印机批量设置
        int BATCH_SET_PRODUCT_TYPE = 2; // 批量编辑类型
        // 3:批量缺货 4:批量收银 5:批量小程序 6:批量加单出单
        int BATCH_SET_PRODUCT_SELL_OUT_OR_CANCEL = 3;
        int BATCH_CASHIER_QI_STOP_SELL = 4;
        int BATCH_SMALL_APP_QI_STOP_SELL = 5;
        int BATCH_SET_ADD_FEEDING = 6;
        //7:批量设置书香 8:批量设置特殊打印 9:批量设置条码 10:批量设置团购只能为固定金额
        // 11:批量设置团购超售 12:批量设置售卖时间 13:批量设置售卖起售量 14:批量设置限购数量
        int BATCH_SET_SHU_XING = 7;
        int BATCH_SET_MARK_PRINT = 8;
        int BATCH_SET_BAR_CODE = 9;
        int BATCH_SET_FIX_PRICE = 10;
        int BATCH_SET_OVER_SELL = 11;
        int BATCH_SET_SELL_TIME = 12;
        int BATCH_SET_SELL_START_COUNT = 13;
        int BATCH_SET_LIMIT_BUY_COUNT = 14;
        //15:批量设置虚拟量 16:批量设置档口绑定 17:批量设置售卖商品
        int BATCH_SET_XU_NI_COUNT = 15;
        int BATCH_SET_STALL_BINDING = 16;
        int BATCH_SET_SELL_GOODS = 17;
    }


    interface CartAction {
        /**
         * Every "ca_" action starts with PRE_NAME, so startsWith(PRE_NAME) separates those actions
         * from the six-digit "5011xx" codes. To identify one action, use equals: "ca_1" is also a
         * prefix of "ca_10" to "ca_19".
         */
        String PRE_NAME = "ca_";
        String PRODUCT_EXPEDTED = "ca_1";
        String CART_CLEAR = "ca_0";
        String PRODUCT_JIAOQI = "ca_23";
        String ORDER_BACK_NOTIFY = "ca_24";
        String MORE = "ca_15";

        String ADD_LEVEL_USER_PRODUCT = "ca_25";
        String CHANGE_LEVEL_PRODUCT = "ca_26";

        String DESK_DEPOSIT_LIST = "ca_22";
        String DESK_SUP_LIST = "ca_21";
        String DESK_CLONE = "ca_20";
        String BACTH_WAIT_CALL = "ca_18";
        String SELECT_CASHIER = "ca_19";

        String BATCH_OPERATE = "ca_16";
        String CANCEL_BATCH_OPERATE = "ca_17";

        /**
         * These six-digit codes use a different form from the "ca_" actions.
         */
        String ORDER_PRODUCT_CHANGE_TABLE = "501143";
        String PA_EAT_AFTER_PAY = "501145";
        String CREATE_ORDER_NOT_PRINT = "501144";
        String ORDER_CHANGE_DESK = "501149";
        String ORDER_CANCEL_DESK = "501148";
        String DESK_ERRER_UPDATE = "ca_8";

        // 打印相关
        String ORDER_PRINT = "501116";
        String ORDER_PRINT_CUSTOMER = "ca_3";
        String ORDER_PRINT_REPLENISH = "ca_4";
        String ORDER_PRINT_END_PRINT = "ca_5";
        String ORDER_PRINT_CHANGE_PRODUCT = "ca_9";
        String ORDER_REMARK = "ca_11";     // 整单备注
        String PRODUCT_SPLIT = "ca_12";         //商品分单
        String ORDER_DISH_FINSH = "ca_13";         //催菜完成
        String ORDER_MERGE = "ca_7";              // 订单拼单

        //菜品
        String PRODUCT_REFUND = "501123";    //  商品退款
        String PRODUCT_CANCEL = "501113";   // 商品取消
        String PRODUCT_DISCOUNT = "501114"; // 商品打折
        String PRODUCT_CANCEL_DISCOUNT = "501115"; //商品撤销打折
        String ORDER_LOCK = "501112";     // 订单锁定 解锁
        String ORDER_CANCEL_ORDER = "501111";     // 退单、取消订单 走wifi
        String ORDER_PRODUCT_ADD_NO_PRINT = "ca_10";    //加菜单，不打印

        /**
         * These lists are resizable copies, so an add here is seen by every reader.
         */
        List<String> simpleProductAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_EXPEDTED, ORDER_PRODUCT_CHANGE_TABLE
                , PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT, PRODUCT_SPLIT, ORDER_DISH_FINSH));

        List<String> simplePackageAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_EXPEDTED, MORE
                , ORDER_PRODUCT_CHANGE_TABLE));

        List<String> simplePayProductAction = new ArrayList<>(Arrays.asList(PRODUCT_EXPEDTED, MORE));

        /**
         * This list is fixed-size, unlike the resizable lists around it.
         */
        List<String> newProductAction = Arrays.asList(ORDER_PRODUCT_ADD_NO_PRINT, SELECT_CASHIER);
        List<String> batchNotOperateActions = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, ORDER_MERGE,
                ORDER_PRODUCT_ADD_NO_PRINT, PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT, PRODUCT_SPLIT,
                ORDER_REMARK, BACTH_WAIT_CALL, ORDER_PRINT, ORDER_DISH_FINSH, ORDER_CANCEL_ORDER
                , ORDER_CHANGE_DESK, ORDER_PRINT_CUSTOMER, ORDER_LOCK, MORE, SELECT_CASHIER));

        List<String> timeProductAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_EXPEDTED,
                ORDER_PRODUCT_CHANGE_TABLE, PRODUCT_SPLIT, PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT, ORDER_DISH_FINSH, MORE));

        /**
         * lockAction includes SELECT_CASHIER and ORDER_CANCEL_ORDER but not ORDER_LOCK, which
         * appears only in batchNotOperateActions.
         */
        List<String> lockAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, ORDER_PRODUCT_CHANGE_TABLE,
                PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT, ORDER_CANCEL_ORDER, ORDER_CHANGE_DESK,
                ORDER_MERGE, ORDER_PRODUCT_ADD_NO_PRINT, ORDER_REMARK, ORDER_DISH_FINSH, PRODUCT_SPLIT, SELECT_CASHIER));
        List<String> clearDeskAction = new ArrayList<>(Arrays.asList(ORDER_PRINT_CUSTOMER, ORDER_CHANGE_DESK));
        List<String> dishStatusfinshAction = new ArrayList<>(Arrays.asList(ORDER_DISH_FINSH, PRODUCT_EXPEDTED));

    }


    interface MerType {
        /**
         * The merchant type codes are lowercase strings.
         */
        String DZB = "dzb";  //安卓
        String WSY = "wy";   //大掌柜
        String PSBC = "psbc";   //邮政pos
    }

    interface QueryMemberType {
        String NONE = "";
        /**
         * The member lookup kinds run from "01" to "04".
         */
        String PHONE = "01";
        String CARD = "02";
        String MEMBER_QR = "03";
        String EMAIL = "04";

    }

    interface retail_app_data_type {
        /**
         * The data types are "01" and "02".
         */
        String retail = "01";
        String wholesale = "02";
    }

    /**
     * 美食订单UI 页面的订单的标签 可能是外卖
     */
    interface orderUiTag {
        // mqtt 饿了么，美团订单
        String CELL_TAKE_OUT = "外卖";
        /**
         * These values are display text, not codes.
         */
        String EAT_IN = "到店";
        String TAKE_OUT = "外带";
        String SEFT_TAKE = "自取";
    }

    interface VipLimitType {
        /**
         * LEVEL is "9", so the codes are not contiguous.
         */
        String ALL_USER = "0";  //全部用户
        String NO_LEVEL = "1";  //非会员
        String LEVEL = "9"; //会员等级
    }

    interface CouponType {
        /**
         * The coupon kinds are "1" to "3".
         */
        String COUPON_TYPE_GROUP = "1";   //团购券
        String COUPON_TYPE_DISCOUNT = "2"; //折扣券
        String COUPON_TYPE_TIME_CARD = "3"; //次卡
    }

    interface GroupDisType {
        String ALL = "00"; //全部商品、
        String FIX_GOOD = "01"; //固定商品
        String USE_GOOD_LIST = "02"; //指定商品
        String NO_GOOD_LIST = "03"; //以外商品
        String NEW_GOODS_COUPON = "04"; //新商品直接返回
        /**
         * Holds "02" and "03", the two kinds that carry a goods list.
         */
        List<String> GROUP_GOODS_LIST = Arrays.asList(USE_GOOD_LIST, NO_GOOD_LIST);
    }


    interface TableTimeType {
        /**
         * The map is a LinkedHashMap, so iteration follows insertion order, from 30 minutes up to
         * 3 hours. The keys are Long milliseconds, for example 1,800,000 for 30 minutes. get must
         * be given a Long; get(1800000) autoboxes an Integer and returns null.
         */
        LinkedHashMap<Long, String> timeMap = new LinkedHashMap<Long, String>() {
            {
                put(30 * 60 * 1000L, "30分钟");
                put(60 * 60 * 1000L, "一小时");
                // 1000 * 60 * 60 * 1.5 is computed in double (5,400,000.0) and cast to long
                // exactly.
                put((long) (1000 * 60 * 60 * 1.5), "1.5小时");
                put(60 * 60 * 1000 * 2L, "2小时");
                put((long) (1000 * 60 * 60 * 2.5), "2.5小时");
                put(60 * 60 * 1000 * 3L, "3小时");
            }
        };

    }

    interface OrderEatType {
        /**
         * OrderEatTypeShop is "00" here while OrderType.SHOP is "01".
         */
        String OrderEatTypeShop = "00";
        String OrderEatTypePackage = "01"; // 零售 堂食
        String OrderEatTypeCell = "02";
    }

    interface TaxFreeType { // 1：入境单 2： 出境单
        String IN = "01";
        String OUT = "02";
    }

    /**
     * 开台押金收取方式 01:按人数 02:按桌台
     */
    interface DeskDepositType {
        /**
         * The larger code is declared first: table is "02" and guests count is "01".
         */
        String DEPOSIT_TABLE = "02";
        String DEPOSIT_GUESTS_COUNT = "01";
    }

    /**
     * 最低消费计算方式 00：桌台最低消费 01：人均最低消费
     */
    interface DeskMinCostType {
        /**
         * The minimum-spend codes are "00" (per desk) and "01" (per person).
         */
        String EVERY_DESK = "00";
        String EVERY_PERSON = "01";
    }
}
