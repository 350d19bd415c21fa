/*
 * Holds the logged-in user's session and merchant settings and derives role permissions from the
 * raw roleType and chainFlag codes. Each basic role check compares roleType with one fixed string,
 * so a null roleType fails all of them. The combined checks build on these: isRealCashierRole adds
 * a locally set flag, and onlyOnShopRole and canSelectMchntLevelRole test for a single-shop
 * merchant first. All checks read the fields on every call, so they follow later changes.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

open class SPUserModel : BaseModel() {
    open var username: String? = null
    var saasRoleId: String? = null
    open var loginId: String? = null //商户login_id 商户唯一标识
    var loginShopId: String? = ""

    var mftId: String? = null
    open var dataLimit: Int = 0
    var token: String? = null
    var timestamp: String? = null
    open var isCloud: String? = null
    open var isRefundAudit: String? = null
    open var currencySign: String? = "CNY"
    open var localCurrencySign: String? = "\uffe5"
    /**
     * The default is resolved through I18nUtils when the object is built, so it uses the language
     * active at that moment.
     */
    open var localCurrencyUnit: String? = I18nUtils.getString(R.string.yuan)
    open var roleType: String? = null // 角色类型   0-商户级角色--超级管理员 1-门店级角色--出纳员 2－门店级角色--店长 3-门店级角色--服务员

    var versionType: String? = null//套餐类型 -01试用套餐 02标准套餐 03 基础套餐(独立套餐) 04基础套餐(联版收费) 05 基础套餐(联版免费)

    open var createTime: String? = ""

    open var mobile: String? = "" //用户手机号

    /** 连锁标识，02 为单店商户
     * */
    var chainFlag: String? = null

    var groupId: String? = null

    /** 商户级 只查看交易的角色 */
    var isCashierRoleForLoacl: Boolean = false;

    /**
     * True when roleType is "1" or when isCashierRoleForLoacl has been set, so a merchant-level
     * role that only views transactions is treated as a cashier.
     */
    val isRealCashierRole: Boolean
        get() {
            if (this.isCashierRole) {
                return true;
            }
            return this.isCashierRoleForLoacl;
        }

    /**
     * 是否是单店商户
     */
    open val isSingleShop:Boolean
        get() = "02" == this.chainFlag;

    /**
     * 是否是出纳员角色
     */
    val isCashierRole:Boolean
        get() = "1" == this.roleType;


    /**
     * 是否是库存角色
     */
    val isStockRole:Boolean
        get() = "6" == this.roleType;


    /**
     * Matches both "0" and "4", so any role that passes isBossRoleType also passes this check.
     */
    val isMchntLevelRole:Boolean
        get() = "0" == this.roleType || "4" == this.roleType;

    /**
     * 地区角色
     */
    val isAreaRole:Boolean
        get() = "5" == this.roleType;


    /**
     * 是否是商户角色
     */
    val isBossRoleType:Boolean
        get() = "0" == this.roleType;

    /**
     * A single-shop merchant is always limited to one shop whatever its role; otherwise only
     * roleType "1" or "2" is, which matches isShopRole.
     */
    fun onlyOnShopRole():Boolean {
        if (this.isSingleShop) {
            return true;
        } else {
            return this.isCashierRole || "2" == this.roleType;
        }
    }


    /** 是否是门店级角色 这种 看不到别的门店的数据 */
    val isShopRole:Boolean
        get() = this.isCashierRole || "2" == this.roleType;



    /**
     * 是否是门店经理
     */
    val isShopeManger:Boolean
        get() = "2" == this.roleType;


    /**
     * Single-shop merchants never get the merchant-level choice; otherwise roleType "0", "4" or
     * "5" does.
     */
    fun canSelectMchntLevelRole():Boolean {
        if (this.isSingleShop) {
            return false
        }
        return this.isBossRoleType || this.isMchntLevelRole || this.isAreaRole;
    }

    var isMoblieLogin: Boolean = false

    /** 币种  */
    open var currency: CurrencyModel? = null

    /** 线上支付宝二级类别  */
    open var alipaySecCategory: String? = null
    open var secBusiModel: String? = null
    /** 会员卡模糊查询配置 true启用 false关闭  */
    open var isMemberMobileFuzzy: String? = null
    /** 是否修改商品库存（0关闭，1启用）  */
    open var updateGoodsStock: String? = null

    open var cashierShiftIn: Boolean = false//是否需要接班


    /** 营业日初始化有效时间开始  */
    var openBeginTime: String? = null
    /** 营业日初始化有效时间结束  */
    var openEndTime: String? = null

    var shopType: String? = null
}
