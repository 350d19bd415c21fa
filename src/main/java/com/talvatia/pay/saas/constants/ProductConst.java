/*
 * Groups the product, order, stock, fee, promotion, printing and group-purchase codes as nested
 * interfaces and enums, so each set of related values has its own name. Every field is an implicit
 * public static final constant. Most codes are short strings such as "01", and some groups use
 * ints. Several groups reuse the same literals with different meanings, so a code only makes sense
 * together with its group. A few lists, arrays and maps collect codes for membership checks or for
 * translating between two code formats.
 */
package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public interface ProductConst {
    /**
     * The codes are one-digit strings from "0" to "4", so compare them with equals rather than ==.
     */
    interface DishHurryState {
        String NONE = "0";          //没邀请
        String HURRY = "1";         //催菜
        String WAITMake = "2";      //等待制作
        String EAT_AFTER_PAY = "3";   //吃后付款
        String WAKE_UP = "4";         //叫起
    }

    /**
     * -1 marks the absence of a level, because the first level is numbered 0.
     */
    interface ProductTypeLevel {
        int NONE = -1;
        int LEVEL_1 = 0;
    }

    /**
     * No constant uses "04", so the codes jump from "03" to "05".
     */
    interface StockMethod {
        String IN_BY_COMPANY = "01";   //入库
        String OUT_PRODUCT = "02";   //出库
        String SHIFT_PRODUCT = "03";   //移库
        String BOOK_PRODUCT = "05";   //预订库存
        String EXCHANGE_PRODUCT = "06";   //换货
        String SHIPMENT_PRODUCT = "07";   //营业销售出库
    }

    String CUS_TABLE_LEVEL = "STANDARD_GOODS";
    String PRODUCT_SERVER_FEE = "服务费";
    String PRODUCT_TAX_FEE = "税费";
    String PRODUCT_EXPRESS_NAME = "配送费";
    String PRODUCT_PACKAGE_NAME = "餐盒费";
    String PRODUCT_MIN_FEE_NAME = "不足低消部分";
    String PRODUCT_DEPOSIT_NAME = "押金";
    String DP_PACKAGE = "CUS_PACKFEE";
    String DP_DEPOSIT_TYPE = "CUS_DEPOSIT";

    /**
     * These are fee-type codes for charges added to an order rather than ordinary items: deposit,
     * minimum-spend shortfall, package fee, time fee, service fee and both tax codes.
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException, while set still replaces elements for every user.
     */
    List<String> PRODUCT_EXT_AMT_LIST =
            Arrays.asList(DP_DEPOSIT_TYPE,
                    ProductFee.CUS_MINCOST,
                    DP_PACKAGE,
                    ProductFee.CUS_TIME_FEE,
                    ProductFee.CUS_SER_FEE,
                    ProductFee.CUS_TAX_PEE,
                    ProductFee.CUS_TAX_NEW_PEE);

    /**
     * This list has the same codes as PRODUCT_EXT_AMT_LIST except DP_DEPOSIT_TYPE and DP_PACKAGE.
     * A deposit line matches the first list but not this one.
     */
    List<String> PRODUCT_NO_CART_AMT_LIST =
            Arrays.asList(ProductFee.CUS_MINCOST,
                    ProductFee.CUS_TIME_FEE,
                    ProductFee.CUS_SER_FEE,
                    ProductFee.CUS_TAX_PEE,
                    ProductFee.CUS_TAX_NEW_PEE);

    /**
     * 价格类型
     */
    interface ChargeType {
        /**
         * The numbering does not follow the declaration order: the percentage code is "01" and the
         * fixed-price code is "02".
         */
        String PRICE = "02";  //固定
        String DIS_PRICE = "01";    //百分比
        String GOODS_PAY_AMT = "03";    //二维码上浮金额
    }

    /**
     * @Description:下单来源
     */
    interface FromType {

        int DEFAULT = 0;
        int SCAN_PRE_13 = 1;
        int SCAN_PRE_18 = 2;


    }

    /**
     * @Description:优惠方式
     */
    interface FeeDisCountType {

        int TYPE_DISCOUNT = 0; //打折
        int TYPE_FIXED = 1;  //加价
    }

    /**
     * @Description:优惠计算的方式
     */
    interface ProductDisCalcType {
        /**
         * 0 means no discount calculation applies, and 1 to 4 name the source. ProductDiscountType
         * reuses the ints 1 and 4 under other names, so keep values from the two groups apart.
         */
        int NONE = 0;           //无关
        int PROMOTION = 1;     //单品优惠
        int COUPON = 2;        //卡券
        int MEMBER_AMT = 3;    //会员权益
        int CASHIER_AMT = 4;   //收银员折扣
    }

    /**
     * @Description:产品费用
     */
    interface ProductFee {
        /**
         * 不足低消部分
         */
        String CUS_MINCOST = "CUS_MINCOST";
        /**
         * 税费（旧）
         */
        String CUS_TAX_PEE = "CUS_TAXFEE";
        /**
         * 税费（新）
         */
        String CUS_TAX_NEW_PEE = "CUS_NEW_TAXFEE";
        /**
         * 餐位费
         */
        String CUS_SER_PEO = "CUS_SERPEO";
        /**
         * 服务费
         */
        String CUS_SER_FEE = "CUS_SERFEE";
        /**
         * 使用时间费
         */
        String CUS_TIME_FEE = "CUS_TIMEFEE";
    }

    /**
     * @Description:费用类型
     */
    interface ChargeFeeType {
//  01 里面不包含
//  02 里面包含
        String SERVICE_FEE = "01";
        String TAX_FEE = "02";
    }

    /**
     * @Description:点菜类型
     */
    interface ProductItemCLick {

        int SELECT = 0;     //选择商品
        int ADD_COUNT = 1;    //商品加数
        int REMOVE_COUNT = 2;  //商品减数
        int LONG_CLICK = 3;  //商品长按
    }

    /**
     * @Description:等待时间类型
     */
    interface ProductWaitType {
        /**
         * 默认的等待时间
         */
        String PRODUCT_TIME_CUSTOM = "-2";
        /**
         * 手动输入
         */
        String PRODUCT_TIME_MANUAL = "0";
        String PRODUCT_TIME_NONE = "";
        /**
         * The array reference is final but its elements are not, so any caller that writes into it
         * changes the choices seen everywhere.
         */
        int[] PRODUCT_DEFAULT_TIMES = {5, 10, 20, 30, 40, 50, 60};
    }

    /**
     * @Description:套餐类型
     */
    interface ProductPackageType {
        /**
         * 0 无套餐
         */
        String NONE = "0";
        /**
         * 1 是套餐
         */
        String PACKAGE = "1";
        /**
         * 2 是套餐下的商品
         */
        String PACKAGE_CHILD = "2";
    }

    /**
     * @Description:点菜方式
     */
    interface DBOrderType {
        int DEFAULT = 0;       //                          普通点菜
        int LIGHT_ORDER = 1;      //                      马上点
        int DESK_CLONE = 10;      //                      轻餐预点单快速点
    }

    /**
     * Aspect_2_1 carries "04" and Aspect_9_16 carries "03", so ordinal() and declaration order do
     * not match the code. Look constants up by their type string.
     */
    enum AspectType {
        //    00 1:1
//    01 16：9
//    02 4:3
//            04 2:1
//    03 9:16
        Aspect_1_1("00"),
        Aspect_16_9("01"),
        Aspect_4_3("02"),
        Aspect_2_1("04"),
        Aspect_9_16("03");
        /**
         * This field is public and not final, so reassigning it changes the code for every user of
         * that constant.
         */
        public String type;

        AspectType(String type) {
            this.type = type;
        }
    }

    interface Status {
        /**
         * 已领取
         */
        String OBTAINED = "00";
        /**
         * 未领取
         */
        String NORMAL = "01";

    }

    /**
     * toString returns the tag, so string concatenation yields "small" while name() still gives
     * "SMALL". The id is kept separately and read through getId.
     */
    enum ProductPicType {
        SMALL("small", 0);

        private String tag;
        private int id;

        ProductPicType(String tag, int id) {
            this.tag = tag;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        @Override
        public String toString() {
            return this.tag;
        }
    }

    /**
     * This enum has the same shape as ProductPicType. For its single constant, name() and the tag
     * are both "logo" and the id is 0.
     */
    enum ShopPicType {
        logo("logo", 0);

        private String tag;
        private int id;

        ShopPicType(String tag, int id) {
            this.tag = tag;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        @Override
        public String toString() {
            return this.tag;
        }
    }

    interface SpceType {
        /**
         * 普通规格
         */
        String NORMAL = "00";
        /**
         * 气单
         */
        String GAS = "01";
        /**
         * 行为加料
         */
        String BEHAVIOR = "02";
    }

    /**
     * No constant uses "08", so the codes jump from "07" to "09".
     */
    interface PromotionType {
        String BUY_N_DISCOUNT_M = "01";
        String BUY_A_GIFT_B = "02";
        String PROMOTION_DISCOUNT = "03";
        String PROMOTION_PRICE = "04";
        String PROMOTION__DIS_PRICE = "05";
        String BUY_COUNT_DIS_PRICE = "06";
        String PROMOTION_DISCOUNT_GOOD_LIST = "07";
        String PROMOTION_MORE_PRODUCT_ONE_PRICE = "09";
        String SP_ONE_PRICE = "10";

        /**
         * A code can appear in several lists. "01" is in both BUY_DISCOUNT_OTHER_PRICE_LIST and
         * LAUNCH_SELF_LIST, and "03" and "04" are in both ADD_DISCOUNT_PRICE_LIST and
         * LAUNCH_SELF_LIST, so the lists do not split promotions into separate kinds.
         */
        List<String> ADD_DISCOUNT_PRICE_LIST = Arrays.asList(PROMOTION_DISCOUNT, PROMOTION_PRICE);
        List<String> BUY_DISCOUNT_OTHER_PRICE_LIST = Arrays.asList(BUY_N_DISCOUNT_M, BUY_A_GIFT_B);
        List<String> LAUNCH_SELF_LIST = Arrays.asList(BUY_N_DISCOUNT_M, PROMOTION_DISCOUNT, BUY_COUNT_DIS_PRICE, PROMOTION_PRICE, SP_ONE_PRICE);
    }

    /**
     * 优惠方式
     */
    interface PromotionWay {
        String NONE = "";
        String MPT_LAUNCH = "1";
        String MPT_DISCOUNT = "2";

    }

    interface ProductSpec {
        /**
         * 普通商品
         */
        String NORMAL = "00";
        /**
         * 加工
         */
        String OIL = "01";
        /**
         * 规格
         */
        String SPEC_PRACTICE = "02";
    }

    /**
     * "2" is a third state besides deleted and normal, so a check for "not DELETE" is not the same
     * as a check for NORMAL.
     */
    interface ProductState {
        /**
         * 删除
         */
        String DELETE = "0";
        /**
         * 正常
         */
        String NORMAL = "1";
        /**
         * 延迟沽清
         */
        String SEND_DELAY = "2";
    }


    interface StockUnit {
        String STOCK_UNIT_KG = "kg";

        String STOCK_UNIT_JIN = "jin";

        String STOCK_UNIT_LIANG = "liang";

        String STOCK_UNIT_CUP = "cup";

        String STOCK_UNIT_G = "g";

        String STOCK_UNIT_COPY = "copy";

        String STOCK_UNIT_NUM = "num";
    }

    /**
     * 商品类型
     */
    interface ProductModelType {
        /**
         * 普通商品
         */
        String NORMAL_PRODUCT = "00";
        /**
         * 重量商品
         */
        String GAS_PRODUCT = "01";
        /**
         * 项目商品
         */
        String SERVICE_PRODUCT = "02";
        /**
         * 班级
         */
        String CLASS_PRODUCT = "03";

        /**
         * 餐盒
         */
        String BOX_PRODUCT = "04";

        /**
         * 等级 - 项目商品(zzc)
         */
        String ZZC_LEVEL_PRODUCT = "07";

        /**
         * 聚合点餐要显示的商品
         */
        String[] SHOW_PRODUCT_TYPES = {NORMAL_PRODUCT, GAS_PRODUCT, CLASS_PRODUCT, BOX_PRODUCT};

        /**
         * 台位商品类型
         */
        String DESK_SERVICE_PRODUCT = "05";
    }

    /**
     * 盘点类型
     */
    interface StockType {
        /**
         * 自制品
         */
        String STOCK_TYPE_SELF = "01";
        /**
         * 可盘点的原料
         */
        String STOCK_TYPE_FORMULA = "02";
        /**
         * 需要确认规格的原料
         */
        String STOCK_TYPE_SPEC_COUNT = "03";
    }

    /**
     * 产品是否是配方
     */
    interface ProductFormulaType {
        /**
         * 非配方
         */
        String PRODUCT_FORMULA = "00";
        /**
         * 自制
         */
        String PRODUCT_SEFT = "01";
        /**
         * 折件
         */
        String PRODUCT_SPLIT = "02";
    }

    /**
     * 商品是否可销售
     */
    interface ProductSellType {
        /**
         * 可以销售
         */
        String PRODUCT_CAN_SELL = "1";

        /**
         * 不可销售
         */
        String PRODUCT_CANNOT_SELL = "0";

        /**
         * 仅套餐中销售
         */
        String PRODUCT_ONLY_PACKAGE_SELL = "2";
    }

    /**
     * 商品是否是自制品
     */
    interface ProductIsFormula {
        /**
         * 自制品
         */
        String PRODUCT_CAN_FORMULA = "1";

        /**
         * 不是自制品
         */
        String PRODUCT_CANNOT_FORMULA = "0";
    }

    /**
     * 是否有配方
     */
    interface ProductHasFormula {
        /**
         * 有配方
         */
        String PRODUCT_HAS_FORMULA = "02";

        /**
         * 没有配方
         */
        String PRODUCT_NONE_FORMULA = "01";
    }


    /**
     * 是否有拆件配方
     */
    interface ProductHasSplitFormula {
        /**
         * 有配方
         */
        String PRODUCT_HAS_SPLIT_FORMULA = "02";

        /**
         * 没有配方
         */
        String PRODUCT_NONE_SPLIT_FORMULA = "01";
    }

    /**
     * "00" covers everything, and "01" and "02" choose between two list-based scopes. ALL is
     * declared last even though it has the lowest code.
     */
    interface ChargeFeeScopeType {
        String USE_LIST = "01";
        String NOT_USE_LIST = "02";
        String ALL = "00";

    }


    /**
     * 加价类型
     */
    interface MarkupType {
        /**
         * "01" is the normal markup and "02" is the many-to-one markup, declared in reverse order.
         */
        String MORE_TO_ONE = "02";
        String NORMAL = "01";
    }

    /**
     * Line-item payment codes are single digits, with refund at "9". OrderPayState uses two
     * digits, so success is "1" here but "01" there, and values from the two groups must not be
     * compared with each other.
     */
    interface OrderProductPayState {
        String PAY_NO_PAY = "0";
        String PAY_SUCCESS = "1";
        String PAY_REFUND = "9";
    }

    interface OrderPayState {
        String PAY_NO_PAY = "00";
        String PAY_SUCCESS = "01";
        String PAY_REFUND = "02";
        String PAY_REFUND_RECORD = "03";
    }

    /**
     * 支付打印模式
     */
    interface PrintBindType {
        /**
         * These four string codes select how an item is matched to a printer binding.
         */
        String BIND_PRODUCT_ID = "00";//菜品打印单独绑定
        String BIND_PRODUCT_TYPE_ID = "01";//菜品打印按照分类绑定
        String BIND_STALL_ID = "02";//菜品打印按照档口绑定
        String BIND_PRACTICE_ID = "03";//菜品打印按照加料口味绑定
        /**
         * supportTypes holds all four bind codes with the practice code first, so a contains check
         * accepts any of them.
         */
        List<String> supportTypes = Arrays.asList(BIND_PRACTICE_ID, BIND_PRODUCT_ID, BIND_PRODUCT_TYPE_ID, BIND_STALL_ID);
    }

    interface ProductDiscountType {
        /**
         * The values 0, 4 and 1 are not contiguous, and no constant here uses 2 or 3.
         */
        int PRODUCT_DISCOUNT_ORIGINAL_PRICE = 0;//商品原价
        int PRODUCT_DISCOUNT_MAMAL_PRICE = 4;//会员/手动折扣
        int PRODUCT_DISCOUNT_PROMOTION_PRICE = 1;//商品满减活动优惠
    }

    /**
     * 是否自采
     */
    interface ProductPurchaseType {
        /**
         * 自采
         */
        String PRODUCT_IS_OWN_PURCHASE = "1";
        /**
         * 不自采
         */
        String PRODUCT_NOT_OWN_PURCHASE = "0";
    }

    interface ProductTag {
        /**
         * 套餐 展示标签
         */
        String PCK = "(套餐)";
        /**
         * 套餐内商品 间隔字符
         */
        String PCK_PRODUCT = "-";
    }

    /**
     * 默认属性
     */
    interface ProductDefType {
        /**
         * 客户单
         */
        String DEF_CUSTOMER = "00";
        /**
         * 桌台单
         */
        String DEF_DESK = "01";
    }

    interface ProductShelfLife {

        /**
         * 使用有效期
         */
        String USE_SHELF_LIFE = "1";
        /**
         * 不使用有效期
         */
        String NOT_USE_SHELF_LIFE = "0";
    }


    /**
     * 团购类型
     */
    interface GroupPayChannel {
        /**
         * 自建
         */
        String GROUP_PAY_CUSTOM = "0";
        /**
         * 美团
         */
        String GROUP_PAY_MT = "1";
        /**
         * 抖音
         */
        String GROUP_PAY_DOUYIN = "2";

        /**
         * This list holds the two third-party channel codes "1" and "2" and leaves out the custom
         * "0".
         */
        List<String> THIRD_COUPON_LIST = Arrays.asList(GROUP_PAY_MT, GROUP_PAY_DOUYIN);
        /**
         * Double-brace initialization creates an anonymous HashMap subclass. The map translates
         * two-digit coupon type codes into one-digit channel codes, so "01" becomes "1". An
         * unknown key returns null, and the map stays mutable and shared.
         */
        HashMap<String, String> COUPON_TYPE_MAP = new HashMap<String, String>() {
            {
                put("00", GROUP_PAY_CUSTOM);
                put("01", GROUP_PAY_MT);
                put("02", GROUP_PAY_DOUYIN);
            }
        };
    }

    interface DishGroupType {
        String NORMAL = "0";
        String DISH_COUPON = "2";
        String NEW_GROUP_COUPON = "1";

        /**
         * NORMAL "0" is excluded, so membership in this list tells whether a group type is one of
         * the two coupon kinds, "1" or "2".
         */
        List<String> NEW_COUPON_TYPE_LIST = Arrays.asList(NEW_GROUP_COUPON, DISH_COUPON);
    }

    /**
     * 团购类型
     */
    interface GroupCouponType {

        String CUSTOM = "00";
        String MT = "01";
        String DOUYIN = "02";
        /**
         * This map is the inverse of GroupPayChannel.COUPON_TYPE_MAP: "1" maps back to "01". A
         * round trip from "01" through both maps therefore returns "01".
         */
        HashMap<String, String> GROUP_PAY_CHANNEL_MAP = new HashMap<String, String>() {
            {
                put(GroupPayChannel.GROUP_PAY_CUSTOM, CUSTOM);
                put(GroupPayChannel.GROUP_PAY_MT, MT);
                put(GroupPayChannel.GROUP_PAY_DOUYIN, DOUYIN);
            }
        };
    }

    interface CouponDetailType {

        String COUPON_TYPE_NORMAL = "00";
        String COUPON_TYPE_GOODS = "01";
    }

}
