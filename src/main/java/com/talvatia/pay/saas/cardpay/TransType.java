/*
 * Defines integer codes for the terminal's transaction kinds, grouped into numeric bands, and a
 * nested helper that converts between a code, its localized display name and a dotted title
 * string. GetType resolves a display name back to a code by fetching each candidate string through
 * I18nUtils and comparing it in a fixed order. GetName does the reverse lookup with a switch, and
 * GetTitle maps a code to a section-style label. The three methods share no state: every name is
 * fetched again on each call, and the code values are the only link between them.
 */
package com.talvatia.pay.saas.cardpay;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 交易类型
 */
public interface TransType {
    // 打印
    int PRINT_ORDER_FREE = 11;
    /**
     * Printing codes occupy 11 to 13; GetTitle labels the first two "4.15" and "4.17", while
     * PRINT_DIY gets the shorter "5".
     */
    int PRINT_ORDER_LAST = 12;

    int PRINT_DIY = 13;    //自定义打印


    /**
     * Management and settlement operations use the band 1 to 5; no code in this interface is 0,
     * which is why GetType can use 0 to mean no match.
     */
    int SIGN_IN = 1;//签到
    int SIGN_OUT = 2; //签退
    int SETTLE = 3;//银行卡结算
    int SYSTEM_MANAGER = 4; //系统管理
    int TERM_PARAMS = 5; //终端参数

    // 银行卡交易类型
    int BANK_PAY = 21;
    /**
     * Bank card codes run 21 to 24; the pre-authorization codes, though declared further down,
     * fill 31 to 34 between this band and Alipay.
     */
    int BANK_REFUND = 22;
    int BANK_REFUND_PART = 23;
    int BANK_QUERY_BALANCE = 24;

    // 支付宝
    int ALIPAY_PAY = 41;
    int ALIPAY_RERUND = 42;
    int ALIPAY_QUERY_LAST = 43;

    // 微信
    int WX_PAY = 51;
    /**
     * WeChat codes follow the same pay, refund, query-last order as the Alipay codes, offset by
     * 10, so 52 is the WeChat counterpart of 42.
     */
    int WX_REFUND = 52;
    int WX_QUERY_LAST = 53;

    // 银联二维码
    int UNION_CODE_PAY = 81;

    // 查询
    int TRANS_QUERY = 71;
    /**
     * Declaration order does not follow numeric order here: TRANS_QUERY (71) is listed before the
     * order queries 61 to 63. Only the values matter to the switches and comparisons below.
     */
    int ORDER_QUERY = 61;
    int ORDER_QUERY_FOR_PAY_FAIL = 62; //联机消费查单
    int ORDER_QUERY_LAST = 63;


    // dcc消费
    int DCC_PAY = 91;

    //预授权相关交易
    int PRE_PAY_FOR_BANK = 31; //预授权
    /**
     * Pre-authorization codes go from request (31) to cancel, completion and completion cancel
     * (34); GetTitle gives the first three "4.20" to "4.22" but the last one "4.16".
     */
    int PRE_PAY_CANCEL_FOR_BANK = 32; //预授权撤销
    int PRE_PAY_FINISH_FOR_BANK = 33; //预授权完成请求（请求）
    int PRE_PAY_FINISH_CANCEL_FOR_BANK = 34; //预授权完成请求（撤销）

    //联机结算
    int SETTLE_NET = 400;//联机结算

    // 扫码类
    int SCAN_REFUND_FOR_SUPPORT = 102; //外调退款
    /**
     * These two codes (111, 112) are separate from the 201 to 203 scan codes below; each code maps
     * to its own resource and title.
     */
    int SCAN_CODE = 111; //聚合码交易
    int SCAN_CODE_PAY = 112; //扫一扫

    int SCAN_PAY = 201; //扫码支付
    int SCAN_REFUND = 202; //扫码退款
    int SCAN_QUERY_LAST = 203; //查询上一笔交易


    // AIDL-M1交易
    int AIDL_PRINT_DIY = 600;//安卓版AIDL接口自定义打印
    /**
     * The two AIDL codes 600 and 601 are handled by GetName and GetTitle but have no branch in
     * GetType, so their display names resolve back to 0.
     */
    int AIDL_M1 = 601;    //读卡交易



    /**
     * A class nested in an interface is implicitly public and static, and the interface constants
     * are reachable by bare name, so cases written with and without the TransType prefix mean the
     * same thing.
     */
    final class Utils {

        /**
         * Tests each string resource in turn against transName; the first equal one sets the code
         * and the rest of the chain is skipped. Because equals is called on the looked-up string,
         * a null transName falls through every branch and yields 0. If two resources yield the
         * same text, the earlier branch wins, so reordering the chain can change results.
         */
        public static int GetType(String transName) {
            // 0 is returned when no branch matches; no constant uses that value, so callers can
            // treat it as an unknown name.
            int transType = 0;
            // Example: when transName equals the text fetched for qian_dao, this first test
            // succeeds and the result is SIGN_IN, 1, after a single lookup; a name matching only
            // the last branch costs 35 lookups.
            if (I18nUtils.getString(R.string.qian_dao).equals(transName)) {
                transType = SIGN_IN;
            } else if (I18nUtils.getString(R.string.qian_tui).equals(transName)) {
                transType = SIGN_OUT;
            } else if (I18nUtils.getString(R.string.wei_xin_yin_xing_ka_jie_suan).equals(transName)) {
                transType = SETTLE;
            } else if (I18nUtils.getString(R.string.xiao_fei_1).equals(transName)) {
                transType = TransType.BANK_PAY;
            } else if (I18nUtils.getString(R.string.xiao_fei_che_xiao).equals(transName)) {
                transType = TransType.BANK_REFUND;
            } else if (I18nUtils.getString(R.string.product_back).equals(transName)) {
                transType = BANK_REFUND_PART;
            } else if (I18nUtils.getString(R.string.zhi_fu_bao_xiao_fei).equals(transName)) {
                transType = ALIPAY_PAY;
            } else if (I18nUtils.getString(R.string.zhi_fu_bao_tui_kuan).equals(transName)) {
                transType = ALIPAY_RERUND;
            } else if (I18nUtils.getString(R.string.zhi_fu_bao_mo_bi_cha_xun).equals(transName)) {
                transType = ALIPAY_QUERY_LAST;
            } else if (I18nUtils.getString(R.string.wei_xin_xiao_fei).equals(transName)) {
                transType = WX_PAY;
            } else if (I18nUtils.getString(R.string.wei_xin_tui_kuan).equals(transName)) {
                transType = WX_REFUND;
            } else if (I18nUtils.getString(R.string.wei_xin_mo_bi_cha_xun).equals(transName)) {
                transType = WX_QUERY_LAST;
            } else if (I18nUtils.getString(R.string.yu_e_cha_xun).equals(transName)) {
                transType = TransType.BANK_QUERY_BALANCE;
            } else if (I18nUtils.getString(R.string.cha_xun_shu_ju).equals(transName)) {
                transType = TRANS_QUERY;
            } else if (I18nUtils.getString(R.string.da_yin_ren_yi_yi_bi).equals(transName)) {
                transType = TransType.PRINT_ORDER_FREE;
            } else if (I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_che_xiao).equals(transName)) {
                // Completion-cancel is tested here between the two print names rather than beside
                // the other pre-authorization entries; its position only matters if two resources
                // yield the same text.
                transType = PRE_PAY_FINISH_CANCEL_FOR_BANK;
            } else if (I18nUtils.getString(R.string.da_yin_zui_hou_yi_bi).equals(transName)) {
                transType = TransType.PRINT_ORDER_LAST;
            } else if (I18nUtils.getString(R.string.xi_tong_guan_li).equals(transName)) {
                transType = SYSTEM_MANAGER;
            } else if (I18nUtils.getString(R.string.zhong_duan_can_shu).equals(transName)) {
                transType = TERM_PARAMS;
            } else if (I18nUtils.getString(R.string.yu_shou_quan).equals(transName)) {
                transType = PRE_PAY_FOR_BANK;
            } else if (I18nUtils.getString(R.string.yu_shou_quan_che_xiao).equals(transName)) {
                transType = PRE_PAY_CANCEL_FOR_BANK;
            } else if (I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_qing_qiu).equals(transName)) {
                transType = PRE_PAY_FINISH_FOR_BANK;
            } else if (I18nUtils.getString(R.string.ding_dan_hao_cha_xun).equals(transName)) {
                transType = TransType.ORDER_QUERY;
            } else if (I18nUtils.getString(R.string.xiao_fei_shi_bai_cha_xun).equals(transName)) {
                transType = ORDER_QUERY_FOR_PAY_FAIL;
            } else if (I18nUtils.getString(R.string.xiao_fei_mo_bi_cha_xun).equals(transName)) {
                transType = ORDER_QUERY_LAST;
            } else if (I18nUtils.getString(R.string.yin_lian_er_wei_ma_xiao_fei).equals(transName)) {
                transType = UNION_CODE_PAY;
            } else if (I18nUtils.getString(R.string.dccxiao_fei).equals(transName)) {
                transType = DCC_PAY;
            } else if (I18nUtils.getString(R.string.sao_ma_tui_kuan_wai_diao).equals(transName)) {
                transType = SCAN_REFUND_FOR_SUPPORT;
            } else if (I18nUtils.getString(R.string.sao_ma).equals(transName)) {
                transType = SCAN_CODE;
            } else if (I18nUtils.getString(R.string.zi_ding_yi_da_yin).equals(transName)) {
                transType = PRINT_DIY;
            } else if (I18nUtils.getString(R.string.sao_ma_zhi_fu).equals(transName)) {
                transType = SCAN_PAY;
            } else if (I18nUtils.getString(R.string.sao_ma_tui_kuan).equals(transName)) {
                transType = SCAN_REFUND;
            } else if (I18nUtils.getString(R.string.sao_ma_dan_bi_gmo_bi_cha_xun).equals(transName)) {
                transType = SCAN_QUERY_LAST;
            } else if (I18nUtils.getString(R.string.lian_ji_jie_suan).equals(transName)) {
                // Online settlement resolves to 400, far outside the other bands, while the card
                // settlement branch near the top resolves to 3.
                transType = SETTLE_NET;
            } else if (I18nUtils.getString(R.string.sao_yi_sao).equals(transName)) {
                transType = SCAN_CODE_PAY;
            }
            return transType;
        }

        /**
         * Picks the resource for the code and fetches its text. Every code declared above has a
         * case, including the two AIDL codes GetType cannot resolve, so when the fetched texts are
         * distinct GetType(GetName(x)) returns x for every code except 600 and 601.
         */
        public static String GetName(int atype) {
            // An unlisted code, such as the 0 that GetType returns on no match, leaves this empty
            // string as the result.
            String name = "";
            // Each case label must be a compile-time constant; the interface fields qualify
            // because they are implicitly static final ints with literal initializers.
            switch (atype) {
                case SIGN_IN:
                    name = I18nUtils.getString(R.string.qian_dao);
                    break;
                case SIGN_OUT:
                    name = I18nUtils.getString(R.string.qian_tui);
                    break;
                case SETTLE:
                    // Card settlement (3) is named here; the online settlement code 400 uses a
                    // different resource further down.
                    name = I18nUtils.getString(R.string.wei_xin_yin_xing_ka_jie_suan);
                    break;


                case TransType.BANK_PAY:
                    name = I18nUtils.getString(R.string.xiao_fei_1);
                    break;
                case TransType.BANK_REFUND:
                    name = I18nUtils.getString(R.string.xiao_fei_che_xiao);
                    break;
                case BANK_REFUND_PART:
                    name = I18nUtils.getString(R.string.product_back);
                    break;
                case TransType.BANK_QUERY_BALANCE:
                    name = I18nUtils.getString(R.string.yu_e_cha_xun);
                    break;
                case TRANS_QUERY:
                    name = I18nUtils.getString(R.string.cha_xun_shu_ju);
                    break;

                case TransType.PRINT_ORDER_FREE:
                    name = I18nUtils.getString(R.string.da_yin_ren_yi_yi_bi);
                    break;
                case TransType.PRINT_ORDER_LAST:
                    name = I18nUtils.getString(R.string.da_yin_zui_hou_yi_bi);
                    break;
                case PRINT_DIY:
                    name = I18nUtils.getString(R.string.zi_ding_yi_da_yin);
                    break;
                case SYSTEM_MANAGER:
                    name = I18nUtils.getString(R.string.xi_tong_guan_li);
                    break;
                case TERM_PARAMS:
                    name = I18nUtils.getString(R.string.zhong_duan_can_shu);
                    break;

                case ALIPAY_PAY:
                    name = I18nUtils.getString(R.string.zhi_fu_bao_xiao_fei);
                    break;
                case ALIPAY_RERUND:
                    name = I18nUtils.getString(R.string.zhi_fu_bao_tui_kuan);
                    break;
                case ALIPAY_QUERY_LAST:
                    name = I18nUtils.getString(R.string.zhi_fu_bao_mo_bi_cha_xun);
                    break;
                case WX_PAY:
                    name = I18nUtils.getString(R.string.wei_xin_xiao_fei);
                    break;
                case WX_REFUND:
                    name = I18nUtils.getString(R.string.wei_xin_tui_kuan);
                    break;
                case WX_QUERY_LAST:
                    name = I18nUtils.getString(R.string.wei_xin_mo_bi_cha_xun);
                    break;

                case TransType.PRE_PAY_FOR_BANK:
                    name = I18nUtils.getString(R.string.yu_shou_quan);
                    break;
                case TransType.PRE_PAY_CANCEL_FOR_BANK:
                    name = I18nUtils.getString(R.string.yu_shou_quan_che_xiao);
                    break;
                case TransType.PRE_PAY_FINISH_FOR_BANK:
                    name = I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_qing_qiu);
                    break;
                case TransType.PRE_PAY_FINISH_CANCEL_FOR_BANK:
                    name = I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_che_xiao);
                    break;
                case TransType.ORDER_QUERY:
                    name = I18nUtils.getString(R.string.ding_dan_hao_cha_xun);
                    break;
                case TransType.ORDER_QUERY_LAST:
                    name = I18nUtils.getString(R.string.xiao_fei_mo_bi_cha_xun);
                    break;
                case TransType.ORDER_QUERY_FOR_PAY_FAIL:
                    name = I18nUtils.getString(R.string.xiao_fei_shi_bai_cha_xun);
                    break;

                case UNION_CODE_PAY:
                    name = I18nUtils.getString(R.string.yin_lian_er_wei_ma_xiao_fei);
                    break;
                case DCC_PAY:
                    name = I18nUtils.getString(R.string.dccxiao_fei);
                    break;

                case SCAN_PAY:
                    name = I18nUtils.getString(R.string.sao_ma_zhi_fu);
                    break;
                case SCAN_REFUND:
                    name = I18nUtils.getString(R.string.sao_ma_tui_kuan);
                    break;
                case SCAN_QUERY_LAST:
                    name = I18nUtils.getString(R.string.sao_ma_dan_bi_gmo_bi_cha_xun);
                    break;

                case SCAN_REFUND_FOR_SUPPORT:
                    name = I18nUtils.getString(R.string.sao_ma_tui_kuan_wai_diao);
                    break;
                case SCAN_CODE:
                    name = I18nUtils.getString(R.string.sao_ma);
                    break;
                case SETTLE_NET:
                    name = I18nUtils.getString(R.string.lian_ji_jie_suan);
                    break;
                // This resource and the one for AIDL_PRINT_DIY are used only in this switch, never
                // in GetType's chain.
                case AIDL_M1:
                    name = I18nUtils.getString(R.string.myika_du_ka);
                    break;

                case AIDL_PRINT_DIY:
                    name = I18nUtils.getString(R.string.aidlzi_ding_yi_da_yin);
                    break;
                case SCAN_CODE_PAY:
                    name = I18nUtils.getString(R.string.sao_yi_sao);
                    break;
            }
            return name;
        }

        /**
         * Produces a section label rather than a translated string: most codes map to a "4.n"
         * value, the two custom-print codes to "5" and card reading to "7". The n does not follow
         * the code's value: BANK_PAY (21) gives "4.3" while ALIPAY_PAY (41) gives "4.4".
         */
        public static String GetTitle(int transType) {
            // The fallback for unlisted codes is the code in decimal, so GetTitle(0) returns "0"
            // and GetTitle(99) returns "99"; this method never returns an empty string.
            String title = transType + "";
            switch (transType) {
                case TransType.SIGN_IN:
                    title = "4.1";
                    break;
                case TransType.SIGN_OUT:
                    title = "4.2";
                    break;
                case TransType.SETTLE:
                    title = "4.8";
                    break;
                case TransType.BANK_PAY:
                    title = "4.3";
                    break;
                case TransType.BANK_REFUND:
                    title = "4.7";
                    break;
                case BANK_REFUND_PART:
                    title = "4.9";
                    break;
                case BANK_QUERY_BALANCE:
                    title = "4.13";
                    break;
                case ALIPAY_PAY:
                    title = "4.4";
                    break;
                case ALIPAY_RERUND:
                    title = "4.5";
                    break;
                case ALIPAY_QUERY_LAST:
                    title = "4.6";
                    break;
                case WX_PAY:
                    title = "4.10";
                    break;
                case WX_REFUND:
                    title = "4.11";
                    break;
                case WX_QUERY_LAST:
                    title = "4.12";
                    break;
                case ORDER_QUERY:
                    title = "4.23";
                    break;
                case ORDER_QUERY_FOR_PAY_FAIL:
                    title = "4.24";
                    break;
                case ORDER_QUERY_LAST:
                    title = "4.25";
                    break;

                case UNION_CODE_PAY:
                    title = "4.26";
                    break;
                case DCC_PAY:
                    title = "4.27";
                    break;

                case TRANS_QUERY:
                    title = "4.14";
                    break;
                case PRINT_ORDER_FREE:
                    title = "4.15";
                    break;
                case PRINT_ORDER_LAST:
                    title = "4.17";
                    break;
                // Completion-cancel gets "4.16", which places its label among the print labels
                // rather than beside the "4.20" to "4.22" pre-authorization labels.
                case PRE_PAY_FINISH_CANCEL_FOR_BANK:
                    title = "4.16";
                    break;
                case SYSTEM_MANAGER:

                    title = "4.18";
                    break;
                case TERM_PARAMS:
                    title = "4.19";
                    break;
                case SCAN_CODE:
                    title = "4.30";
                    break;
                case SCAN_PAY:
                    title = "4.32";
                    break;
                case SCAN_REFUND:
                    title = "4.33";
                    break;
                case SCAN_QUERY_LAST:
                    title = "4.34";
                    break;
                case PRE_PAY_FOR_BANK:
                    title = "4.20";
                    break;
                case PRE_PAY_CANCEL_FOR_BANK:
                    title = "4.21";
                    break;
                case PRE_PAY_FINISH_FOR_BANK:
                    title = "4.22";
                    break;
                case SCAN_REFUND_FOR_SUPPORT:
                    title = "4.28";
                    break;
                case SCAN_CODE_PAY:
                    title = "4.31";
                    break;
                // Online settlement gets "4.29", while card settlement is "4.8".
                case SETTLE_NET:
                    title = "4.29";
                    break;
                // PRINT_DIY and AIDL_PRINT_DIY both give "5", so the title alone cannot tell them
                // apart; the code or GetName does.
                case TransType.PRINT_DIY:
                    title = "5";
                    break;
                case TransType.AIDL_PRINT_DIY:
                    title = "5";
                    break;
                // Card reading is the only code labeled "7".
                case TransType.AIDL_M1:
                    title = "7";
                    break;


            }
            return title;
        }


    }
}
