/*
 * Turns a printer status or error code into a localized message by looking up the matching string
 * resource through I18nUtils. Codes not listed here give an empty string, so callers can treat an
 * empty result as an unrecognised code. PrinterHelper uses it to build the message passed to
 * DeviceCallback.onError.
 */
package com.talvatia.pay.a8device.printer;

import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;

public class PrinterErrorMsg {
    public static String getErrorMsg(int code) {
        // Every branch, default included, assigns this, so the initial empty value is never the
        // one returned.
        String errorMessage = "";
        switch (code) {
            // -10 is the code PrinterHelper.startPrint uses for its own error report when the
            // remote startPrint call throws, though it passes the exception message instead of
            // this text.
            case -10:
                errorMessage = I18nUtils.getString(R.string.wei_zhi_cuo_wu_dxiang_qing_qing_cha_kan_logri_zhi); // 未知错误，详情请查看log日志
                break;
            // -1 is also what PrinterHelper.getStatus returns when its remote call throws, so a
            // failed status query maps to this message.
            case -1:
                errorMessage = I18nUtils.getString(R.string.lian_jie_fu_wu_shi_bai); // 连接服务失败
                break;
            // A status of 0 still yields a non-empty string, so an empty result cannot be read as
            // success.
            case 0:
                errorMessage = I18nUtils.getString(R.string.normal); // 正常
                break;
            // Device codes from 176 upward are listed in ascending order with gaps; a code inside
            // a gap, such as 180 or 239, falls through to default.
            case 176:
                errorMessage = I18nUtils.getString(R.string.qie_zhi_dao_ka_dao); // 切纸刀卡刀
                break;
            case 177:
                errorMessage = I18nUtils.getString(R.string.zhi_cang_bei_da_kai); // 纸仓被打开
                break;
            case 178:
                errorMessage = I18nUtils.getString(R.string.zhi_cang_du_zhi_dxu_qing_li_zhi_cang); // 纸仓堵纸，需清理纸仓
                break;
            case 179:
                errorMessage = I18nUtils.getString(R.string.qie_zhi_dao_gu_zhang); // 切纸刀故障
                break;
            case 224:
                errorMessage = I18nUtils.getString(R.string.da_yin_tou_tai_qi); // 打印头太烫
                break;
            case 225:
                errorMessage = I18nUtils.getString(R.string.di_ya_bao_hu); // 低压保护
                break;
            case 226:
                errorMessage = I18nUtils.getString(R.string.qie_zhi_dao_bu_zai_yuan_wei); // 切纸刀不在原位
                break;
            case 227:
                errorMessage = I18nUtils.getString(R.string.di_wen_bao_hu_huo_adchu_cuo); // 低温保护或AD出错
                break;
            case 230:
                errorMessage = I18nUtils.getString(R.string.da_yin_ji_dian_yuan_chu_yu_da_kai_zhuang_tai); // 打印机电源处于打开状态
                break;
            case 238:
                errorMessage = I18nUtils.getString(R.string.ka_zhi); // 卡纸
                break;
            case 240:
                errorMessage = I18nUtils.getString(R.string.que_zhi_dbu_neng_da_yin); // 缺纸，不能打印
                break;
            case 242:
                errorMessage = I18nUtils.getString(R.string.ying_jian_cuo_wu); // 硬件错误
                break;
            case 243:
                errorMessage = I18nUtils.getString(R.string.da_yin_tou_guo_re); // 打印头过热
                break;
            case 244:
                errorMessage = I18nUtils.getString(R.string.zhi_zhang_jiang_yao_yong_jin_dhai_yun_xu_da_yin); // 纸张将要用尽，还允许打印
                break;
            case 245:
                errorMessage = I18nUtils.getString(R.string.huan_chong_mo_shi_xia_suo_cao_zuo_de_wei_zhi_chao_chu_fan_wei); // 缓冲模式下所操作的位置超出范围
                break;
            case 246:
                errorMessage = I18nUtils.getString(R.string.mei_you_zhao_dao_hei_biao); // 没有找到黑标
                break;
            case 247:
                errorMessage = I18nUtils.getString(R.string.da_yin_ji_chu_yu_mang_zhuang_tai); // 打印机处于忙状态
                break;
            case 248:
                errorMessage = I18nUtils.getString(R.string.hei_biao_tan_ce_qi_jian_ce_dao_hei_se_xin_hao); // 黑标探测器检测到黑色信号
                break;
            case 251:
                errorMessage = I18nUtils.getString(R.string.da_yin_ji_xin_gu_zhang); // 打印机芯故障
                break;
            case 252:
                errorMessage = I18nUtils.getString(R.string.zi_dong_ding_wei_mei_you_zhao_dao_dui_qi_wei_zhi_dzhi_zhang_hui_dao_yuan_lai_wei_zhi); // 自动定位没有找到对齐位置，纸张会倒回原来位置
                break;
            // Unlisted codes, for example 231 or 253, return an empty string rather than a generic
            // message.
            default:
                errorMessage = "";
        }
        return errorMessage;
    }
}
