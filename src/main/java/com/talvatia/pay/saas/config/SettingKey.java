/*
 * Defines each settings entry as an enum constant carrying its group name (keyClassName, such as
 * "security" or "display"), a title string resource, the stored key, a SettingKeyType code and a
 * default value kept as a string. Every constructor derives the shared fields the same way: the
 * key falls back to the constant's name when empty, uuid joins group and key, and the title text
 * is resolved through I18nUtils once, when the constant is built. Constants that also have a
 * description resource resolve infoMsg the same way.
 */
package com.talvatia.pay.saas.config;

import com.talvatia.pay.translate.I18nUtils;

/**
 * 设置项key定义
 */
public enum SettingKey {


    //L1 系统设置-密码设置 相关
    L1_FWYMSMM("security",R.string.fu_wu_yuan_mo_shi_mi_ma,"waiterModePassword",SettingKeyType.CHECK
            ,"1","",R.string.fu_wu_yuan_jie_zhang_mi_ma)
    ,
    //L1 系统设置-密码设置 相关
    L1_ZZMMXDJZMM("security",R.string.zi_zhu_mo_shi_xia_dan_jie_zhang_mi_ma,"selfServiceOrderCheckoutPassword",SettingKeyType.CHECK
            ,"1","",R.string.gu_ke_jie_zhang_mi_ma)
    ,
    //L1 系统设置-密码设置 相关
    L1_ZZMMZTMM("security",R.string.zi_zhu_mo_shi_zhuo_tai_mi_ma,"selfServiceTablePassword",SettingKeyType.CHECK
            ,"1","",R.string.guan_bi_hou_dgu_ke_zai_zi_zhu_mo_shi_xia_wu_xu_shu_ru_mi_ma_ji_ke_xuan_ze_zhuo_tai_dian_dan_dqing_jin_shen_cao_zuo)
    ,

    //L1 商品设置 相关
    //搜索商品支持重复选择
    L1_SSSPZCCCXZ("product",R.string.sou_suo_shang_pin_zhi_chi_zhong_fu_xuan_ze,"searchProductRepeatSelect",SettingKeyType.CHECK,"1")
    ,
    //显示临时商品
    L1_XSLSSP("product",R.string.xian_shi_lin_shi_shang_pin,"showTempProduct",SettingKeyType.CHECK,"1")
    ,
    //隐藏沽清商品
    L1_YCSQSP("product",R.string.yin_zang_gu_qing_gshou_qing_shang_pin,"hideSoldOutProduct",SettingKeyType.CHECK,"0")
    ,
    //点击商品图片加购
    L1_DJSPTPJG("product",R.string.dian_ji_shang_pin_tu_pian_jia_gou,"clickProductImageAddToCart",SettingKeyType.CHECK,"0")
    ,
    //显示销售时段外商品
    L1_XSXSSDWSP("product",R.string.xian_shi_xiao_shou_shi_duan_wai_shang_pin,"showProductOutsideSaleTime",SettingKeyType.CHECK,"0")
    ,
    //未下单餐标，过滤餐标商品
    L1_WXDCBGLCBSP("product",R.string.wei_xia_dan_can_biao_dguo_lu_can_biao_shang_pin,"filterMealTagProductIfNotOrdered",SettingKeyType.CHECK,"1")
    ,
    //显示会员价
    L1_YCHYJG("product",R.string.xian_shi_hui_yuan_jia,"showMemberPrice",SettingKeyType.CHECK,"1")
    ,
    //显示商品税前（税后）金额
    L1_XSSPXF("product",R.string.xian_shi_shang_pin_shui_qian_gshui_hou_jin_e,"showProductTaxPrice",SettingKeyType.CHECK,"0")
    ,
    //显示商品单位
    L1_XSSPDW("product",R.string.xian_shi_shang_pin_dan_wei,"showGoodsUnit",SettingKeyType.CHECK,"1")
    ,


    //L1 系统设置-点餐页面设置 相关
    //关闭等叫、叫起功能
    L1_GZDJJQG("order",R.string.guan_bi_deng_jiao_ajiao_qi_gong_neng,"disableCallFeatures",SettingKeyType.CHECK,"0")
    ,
    //隐藏打印后厨选项
    L1_YCDDYCKX("order",R.string.yin_zang_da_yin_hou_chu_xuan_xiang,"hidePrintKitchenOption",SettingKeyType.CHECK,"0")
    ,
    //默认勾选打印后厨
    L1_MRGXDYHC("order",R.string.mo_ren_gou_xuan_da_yin_hou_chu,"defaultPrintKitchen",SettingKeyType.CHECK,"1")
    ,
    //下单后清除备注状态
    L1_XDRQBCB("order",R.string.xia_dan_hou_qing_chu_bei_zhu,"clearRemarkAfterOrder",SettingKeyType.CHECK,"0")
    ,
    //加菜提醒
    L1_JCTX("order",R.string.jia_cai_ti_xing,"addDishReminder",SettingKeyType.CHECK,"1")
    ,
    //开启催菜功能
    L1_KQCCGN("order",R.string.kai_qi_cui_cai_gong_neng,"enableHurryDish",SettingKeyType.CHECK,"1")
    ,
    //指定过滤餐标分组
    L1_ZDGLCBFZ("order",R.string.zhi_ding_guo_lu_can_biao_fen_zu,"filterMealTagGroupWhitelist",SettingKeyType.CHECK,"0")
    ,


    //L1 系统设置-UI样式设置 相关
    //开启新样式
    L1_QYXYS("display",R.string.qi_yong_xin_yang_shi,"enableNewStyle",SettingKeyType.CHECK,"0")
    ,
    //显示加购动画
    L1_XSJGDH("display",R.string.xian_shi_jia_gou_dong_hua,"enableAddAnimation",SettingKeyType.CHECK,"0")
    ,
    //开启购物车折叠
    L1_QYGWCZD("display",R.string.qi_yong_gou_wu_che_zhe_die,"enableCartCollapse",SettingKeyType.CHECK,"1")
    ,
    //开启购物车显示人均
    L1_QYGWCRJXS("display",R.string.qi_yong_gou_wu_che_ren_jun_xian_shi,"enableCartAveragePrice",SettingKeyType.CHECK,"0")
    ,
    //显示购物车总价
    L1_XSGWCZJ("display",R.string.xian_shi_gou_wu_che_zong_jia,"showCartTotalPrice",SettingKeyType.CHECK,"1")
    ,
    //大图模式显示大字体
    L1_DTMMXSDZT("display",R.string.da_tu_mo_shi_xian_shi_da_zi_ti,"largeFontInBigImageMode",SettingKeyType.CHECK,"1")
    ,
    //使用收银机图（当未上传平板图片时，使用收银机图片用于展示）
    L1_SYYCJT("display",R.string.shi_yong_shou_yin_ji_tu_pian,"useCashierImage",SettingKeyType.CHECK,"1"
            ,"",R.string.dang_wei_shang_chuan_ping_ban_tu_pian_shi_dshi_yong_shou_yin_ji_tu_pian_yong_yu_zhan_shi)
    ,


    //L1 系统设置-系统语言 相关
    //当前语言
    L1_YYSZ("system",R.string.current_language,"currentLanguage",SettingKeyType.SELECT,"zh-CN")
    ,
    //主要语言列表
    L1_ZYYSLB("system",R.string.current_language,"mainLanguageList",SettingKeyType.TEXT,"zh_CN,en_US,ja_JP")
    ,

    //L1 广告设置 相关
    //开启静息广告
    L1_JXGG("advertising",R.string.kai_qi_jing_xi_guang_gao,"staticAdvertisement",SettingKeyType.CHECK,"1")
    ,
    //开启广告
    L1_LBGG("advertising",R.string.kai_qi_guang_gao,"openAdvertisingCarousel",SettingKeyType.CHECK,"1")
    ,
    //广告图片切换时间
    L1_LBGGJGSJ("advertising",R.string.guang_gao_tu_pian_qie_huan_shi_jian,"advertisingCarouselInterval",SettingKeyType.INPUT,"3")
    ;



    /**key*/
    public String key = "";
    /**默认值*/
    public String defaultValue = "";

    //选项
    public String options = "";
    /**
     * Holds the constant's own name(), set by every constructor and used as the key whenever an
     * empty key is passed.
     */
    public String pinyin = "";

    //标题资源id
    public int titleResId = 0;

    //描述信息资源id
    public int infoMsgResId = 0;

    //父级key
    public String parentKey = "";

    //级别
    public int level = -1;

    //key定义类名称
    public String keyClassName = "";

    //类型，见SettingKeyType
    public int dataType = 0;

    //是否隐藏
    public boolean hide = false;

    //key唯一值
    public String uuid = "";

    //显示描述
    public String title;
    //显示信息
    public String infoMsg;

    /**构造后，预定义key，如果key为空，使用name作为key*/
    SettingKey(String keyClassName,int titleResId, String key, int dataType) {

        pinyin = name();
        this.keyClassName = keyClassName;
        // An empty key becomes the constant name; a null key would throw NullPointerException on
        // length(), as it would in every constructor.
        this.key = key.length()<=0?pinyin:key;
        this.titleResId  = titleResId;
        // The title is resolved once here, when the enum class initializes, so it holds the text
        // for whatever language I18nUtils returns at that moment; nothing in this enum refreshes
        // it later.
        this.title = I18nUtils.getString(titleResId);
        this.dataType = dataType;
        // uuid is the plain concatenation of group and key with no separator: for L1_YCSQSP it is
        // "product" + "hideSoldOutProduct" = "producthideSoldOutProduct".
        this.uuid = keyClassName+this.key;
    }

    /**构造后，预定义key，如果key为空，使用name作为key*/
    SettingKey(String keyClassName,int titleResId, String key, int dataType,String value) {

        pinyin = name();
        this.keyClassName = keyClassName;
        this.key = key.length()<=0?pinyin:key;
        this.titleResId  = titleResId;
        this.title = I18nUtils.getString(titleResId);
        this.dataType = dataType;
        // Defaults are strings whatever the type: CHECK entries use "1" or "0", L1_LBGGJGSJ
        // (INPUT) uses "3", L1_YYSZ (SELECT) uses "zh-CN" and L1_ZYYSLB (TEXT) a comma-separated
        // list.
        this.defaultValue = value;
        this.uuid = keyClassName+this.key;
    }

    /**构造后，预定义key，如果key为空，使用name作为key*/
    SettingKey(String keyClassName,int titleResId, String key, int dataType,String value,String options,int infoMsgResId) {

        // Used by the constants that also show a description, such as the three security password
        // entries and L1_SYYCJT; each of them passes an empty options string.
        pinyin = name();
        this.keyClassName = keyClassName;
        this.key = key.length()<=0?pinyin:key;
        this.titleResId  = titleResId;
        this.title = I18nUtils.getString(titleResId);
        this.dataType = dataType;
        this.defaultValue = value;
        this.options = options;
        this.uuid = keyClassName+this.key;
        this.infoMsgResId = infoMsgResId;
        // infoMsg is resolved the same way as title, and only this constructor sets it, so it
        // stays null for every other constant.
        this.infoMsg = I18nUtils.getString(infoMsgResId);

    }


    /**构造后，预定义key，带父级key*/
    SettingKey(String keyClassName,int titleResId, String parentKey, String key, int dataType) {
        // Unlike the others, this constructor takes a parent key and no default value, so
        // defaultValue stays empty.
        pinyin = name();
        this.keyClassName = keyClassName;
        this.key = key.length()<=0?pinyin:key;
        this.titleResId  = titleResId;
        this.title = I18nUtils.getString(titleResId);
        this.dataType = dataType;
        // parentKey is the only field this constructor adds; level and hide are set by no
        // constructor, so they keep -1 and false unless changed elsewhere.
        this.parentKey = parentKey;
        this.uuid = keyClassName+this.key;
    }



}
