/*
 * Keeps app settings in one place. On first use it seeds defaults in AppSettingConfig and restores
 * the JSON snapshot cached in SharedPreferences; if that snapshot is absent or unparsable, it
 * rebuilds the settings from per-setting legacy boolean keys instead. After that, every write
 * through putData or setSettingData saves the snapshot again and copies the mapped booleans back
 * to the legacy keys. Most public methods call init first, so callers need no explicit setup. The
 * cart-collapse setting also carries two persisted flags and an in-memory pending flag, which
 * together decide whether applyCountryDefaultSetting may still write a country-based default.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.saas.config.AppSettingConfig;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.SettingKey;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 描述: App 本地设置与服务端设置配置的统一管理入口
 */
public class AppSettingManager {
    /**
     * Eagerly created single instance, so all state below is per-process and shared by every
     * caller of getInstance.
     */
    private static final AppSettingManager INSTANCE = new AppSettingManager();
    /**
     * SharedPreferences key under which the whole settings JSON snapshot is cached.
     */
    private static final String TAG = "appSetting";
    /**
     * Key for the server config version, saved alongside the snapshot.
     */
    private static final String TAG_VERSION = "appSettingVersion";
    /**
     * Persisted flag that is set once the cart-collapse switch is changed through putData.
     */
    private static final String CART_COLLAPSE_USER_SET = "cart_collapse_enabled_user_set";
    /**
     * Persisted flag meaning the cart-collapse value is already settled, whether by the user, the
     * server or the country default, so applyCountryDefaultSetting normally stops early.
     */
    private static final String CART_COLLAPSE_COUNTRY_DEFAULT_FIXED = "cart_collapse_enabled_country_default_fixed";

    /**
     * 旧版设置 key 与新版 key 的映射，用于迁移历史 SP
     */
    private final HashMap<SettingKey, String> legacyKeyMap = new HashMap<>();

    /**
     * 当前已应用服务端设置的配置版本号
     */
    private String configVersion = "";

    /**
     * 是否已完成初始化
     */
    private boolean inited = false;

    /**
     * 本地没有购物车折叠设置时，是否需要应用国家默认值
     */
    private boolean needApplyCartCollapseCountryDefault = false;

    /**
     * 获取 AppSettingManager 单例
     *
     * @return 配置管理器实例
     */
    public static AppSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化旧版 key 映射、默认设置并加载本地缓存
     */
    public synchronized void init() {
        // 防止重复初始化
        if (inited) return;

        // The legacy map must be filled before loadLocalSetting, because both migration and the
        // legacy sync iterate over it; with an empty map they would do nothing.
        initLegacyKeyMap();

        // 初始化配置默认值
        AppSettingConfig.init();
        // 加载本地存储
        loadLocalSetting();
        // Set only after loading finishes; saveLocalSetting and the other helpers used during
        // loading do not call init.
        inited = true;
    }

    /**
     * 获取服务端或本地设置的布尔值
     *
     * @param key 配置 key
     * @return 布尔配置值
     */
    public boolean getBoolean(SettingKey key) {
        // Lazy init makes the first read return the restored snapshot rather than only the seeded
        // defaults.
        init();
        return AppSettingConfig.getBoolean(key);
    }

    /**
     * 获取服务端或本地设置的字符串值
     *
     * @param key 配置 key
     * @return 字符串配置值
     */
    public String getString(SettingKey key) {
        init();
        return AppSettingConfig.getString(key);
    }

    /**
     * 写入本地配置并同步布尔、字符串到本地存储
     *
     * @param key   配置 key
     * @param value 配置值
     */
    public void putData(SettingKey key, Object value) {
        init();
        // 用户手动修改后视为已有本地偏好值，不再应用国家默认值
        if (key == SettingKey.L1_QYGWCZD) {
            SharedPreferencesUtil.put(CART_COLLAPSE_USER_SET, true);
            SharedPreferencesUtil.put(CART_COLLAPSE_COUNTRY_DEFAULT_FIXED, true);
            needApplyCartCollapseCountryDefault = false;
        }
        AppSettingConfig.putData(key, value);
        // Each write saves the full JSON again and refreshes the legacy keys, which keeps them in
        // step with AppSettingConfig.
        saveLocalSetting();
    }

    /**
     * 获取设置内容的 JSON 格式
     *
     * @return 当前配置 JSON
     */
    public JSONObject getSettingJson() {
        init();
        return AppSettingConfig.getSettingJson();
    }

    /**
     * 获取当前已应用的服务端配置版本号
     *
     * @return 配置版本号
     */
    public String getConfigVersion() {
        init();
        return configVersion;
    }

    /**
     * 比较两个服务端配置版本号
     *
     * @param version1 待比较的版本号
     * @param version2 当前已保存的版本号
     * @return 大于 0 表示 version1 更新，等于 0 表示一致，小于 0 表示 version1 更旧
     */
    public int compareConfigVersion(String version1, String version2) {
        // Uses the same ordering as compareVersion, so for example "1.10" against "1.9" is
        // positive, because 10 > 9 numerically.
        return compareVersion(version1, version2);
    }

    /**
     * 设置服务端返回的配置
     * @param jsonObject 配置报文对象
     */
    public void setSettingData(JSONObject jsonObject) {
        // An empty version keeps the current configVersion.
        setSettingData(jsonObject, "");
    }

    /**
     * 设置服务端返回的配置，并同时更新版本号
     *
     * @param jsonObject 配置报文对象
     * @param version 本次服务端配置版本号，为空时保留当前版本号
     */
    public void setSettingData(JSONObject jsonObject, String version) {
        init();
        // A null or empty version leaves configVersion as it was, so data applied without a
        // version keeps the last known one.
        if (!TextUtils.isEmpty(version)) {
            configVersion = version;
        }
        // This check runs on the incoming payload before it is applied; only a payload that
        // contains the cart-collapse entry settles the country default.
        if (hasSettingValue(jsonObject, SettingKey.L1_QYGWCZD)) {
            needApplyCartCollapseCountryDefault = false;
            // 服务端已下发购物车折叠配置时，将该配置作为当前已固化的默认配置
            SharedPreferencesUtil.put(CART_COLLAPSE_COUNTRY_DEFAULT_FIXED, true);
        }
        AppSettingConfig.setServerSettingData(jsonObject);
        saveLocalSetting();
    }

    /**
     * 在没有本地配置和服务端配置时，应用国家默认值
     */
    public void applyCountryDefaultSetting() {
        init();
        // Decision table: if nothing is pending and either flag is set, do nothing; if a default
        // is pending but the user has set the value, only mark it as fixed; otherwise write the
        // country default.
        boolean userSet = SharedPreferencesUtil.get(CART_COLLAPSE_USER_SET, false);
        boolean countryDefaultFixed = SharedPreferencesUtil.get(CART_COLLAPSE_COUNTRY_DEFAULT_FIXED, false);
        if (!needApplyCartCollapseCountryDefault && (userSet || countryDefaultFixed)) {
            return;
        }
        if (userSet) {
            // 设置开关已被用户明确设置，不能再被当前国家默认值覆盖
            SharedPreferencesUtil.put(CART_COLLAPSE_COUNTRY_DEFAULT_FIXED, true);
            needApplyCartCollapseCountryDefault = false;
            return;
        }

        // Cart collapse defaults to on, and to off when IS_JP_APP is true.
        boolean enableCartCollapse = !SettingConst.IS_JP_APP;
        AppSettingConfig.putData(SettingKey.L1_QYGWCZD, enableCartCollapse);
        needApplyCartCollapseCountryDefault = false;
        SharedPreferencesUtil.put(CART_COLLAPSE_COUNTRY_DEFAULT_FIXED, true);
        saveLocalSetting();
        XLog.i("购物车折叠设置使用国家默认值：isJp=" + SettingConst.IS_JP_APP + " enableCartCollapse=" + enableCartCollapse);
    }

    /**
     * 应用新样式开关对页面运行时数据的处理
     *
     * @param isChecked 是否启用新样式
     */
    public void handleNewStyleChanged(boolean isChecked) {
        init();
        SettingConst.IS_NEW_UI = isChecked;
        // The page item count depends only on IS_JP_APP (3 when true, otherwise 2), not on
        // isChecked.
        SettingConst.PAGE_ITEM_COUNT = SettingConst.IS_JP_APP ? 3 : 2;
        // Notifies EventBus subscribers with message code 70; this method persists nothing, so
        // isChecked is not saved here.
        EventBusHelp.post(new BaseMessage(70));
    }

    /**
     * 保存当前配置、版本号，并同时刷新旧 SP 兼容数据
     */
    public void saveLocalSetting() {
        // Serialises the whole current config, not just the keys that changed.
        String s = AppSettingConfig.getSettingJson().toString();
        SharedPreferencesUtil.put(TAG, s);
        SharedPreferencesUtil.put(TAG_VERSION, configVersion);
        // Also refreshes IS_NEW_UI and HIDE_MEMBER_PRICE from SSAppConfig, so these runtime flags
        // follow every save.
        syncLegacySp();
        XLog.i("保存Pad设置：version=" + configVersion + " data=" + s);
    }

    /**
     * 加载本地缓存，并在首次启动或缓存缺失时迁移旧版配置
     */
    private void loadLocalSetting() {
        configVersion = SharedPreferencesUtil.get(TAG_VERSION, "");
        String s = SharedPreferencesUtil.get(TAG, "");
        // Worked out from the raw cached string before parsing; an empty or unparsable cache
        // counts as missing, which leaves the cart-collapse country default pending.
        needApplyCartCollapseCountryDefault = !hasSettingValue(s, SettingKey.L1_QYGWCZD);
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // When the cache parses, the legacy keys are only overwritten from it and are not
                // read back on this path.
                AppSettingConfig.setSettingData(jsonObject);
                syncLegacySp();
                return;
            } catch (Exception e) {
                XLog.e("解析Pad设置缓存异常", e);
            }
        }
        // Reached when the cache is empty or fails to parse: the legacy booleans are read into
        // AppSettingConfig, then saved so that the next start takes the cache path.
        migrateLegacySp();
        saveLocalSetting();
    }

    /**
     * 判断 JSON 字符串中是否包含指定设置项
     *
     * @param settingJson 设置 JSON 字符串
     * @param key 配置 key
     * @return JSON 中是否包含指定设置项
     */
    private boolean hasSettingValue(String settingJson, SettingKey key) {
        if (TextUtils.isEmpty(settingJson)) {
            return false;
        }
        try {
            // Any parse failure is reported as absent rather than thrown.
            return hasSettingValue(new JSONObject(settingJson), key);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 判断 JSON 对象中是否包含指定设置项
     *
     * @param jsonObject 设置 JSON 对象
     * @param key 配置 key
     * @return JSON 对象中是否包含指定设置项
     */
    private boolean hasSettingValue(JSONObject jsonObject, SettingKey key) {
        if (jsonObject == null || key == null) {
            return false;
        }
        // Settings are nested by group: the entry exists only if jsonObject holds an object under
        // key.keyClassName that itself has key.key, and a group value that is not an object counts
        // as absent.
        JSONObject classJson = jsonObject.optJSONObject(key.keyClassName);
        return classJson != null && classJson.has(key.key);
    }

    /**
     * 从旧版 SharedPreferences 中迁移配置到 AppSetting
     */
    private void migrateLegacySp() {
        for (SettingKey key : legacyKeyMap.keySet()) {
            String legacyKey = legacyKeyMap.get(key);
            boolean defaultValue = getLegacyDefaultValue(key);
            // Legacy storage held the inverse of this setting; with no legacy value, true is read
            // when IS_JP_APP is set, which gives hide = false.
            if (key == SettingKey.L1_YCHYJG) {
                // 原设置存的是显示会员价格，新设置存的是隐藏会员价格
                AppSettingConfig.putData(key, !SharedPreferencesUtil.get(legacyKey, SettingConst.IS_JP_APP));
            } else {
                // Missing legacy keys fall back to getLegacyDefaultValue, so absent preferences
                // get country-dependent defaults rather than plain false.
                AppSettingConfig.putData(key, SharedPreferencesUtil.get(legacyKey, defaultValue));
            }
        }
    }

    /**
     * 比较两个版本号字符串
     *
     * @param version1 版本号 1
     * @param version2 版本号 2
     * @return 大于 0 表示 version1 更高，等于 0 表示一致，小于 0 表示 version1 更低
     */
    private int compareVersion(String version1, String version2) {
        // Empty or null versions split into no parts and so compare as all zeros; for example ""
        // against "0.0" returns 0.
        String[] v1Array = splitVersion(version1);
        String[] v2Array = splitVersion(version2);
        int size = Math.max(v1Array.length, v2Array.length);
        for (int i = 0; i < size; i++) {
            // The shorter version is padded with "0", so "1.2" equals "1.2.0".
            String v1 = i < v1Array.length ? v1Array[i] : "0";
            String v2 = i < v2Array.length ? v2Array[i] : "0";
            int result = compareVersionPart(v1, v2);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * 拆分版本号，兼容 . _ - 三种分隔符
     *
     * @param version 版本号字符串
     * @return 拆分后的版本号分段
     */
    private String[] splitVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return new String[0];
        }
        // Dots, underscores and hyphens work as interchangeable separators, so "1_2-3" splits the
        // same way as "1.2.3".
        return version.trim().split("[._-]");
    }

    /**
     * 比较版本号的单个分段
     *
     * @param v1 版本号分段 1
     * @param v2 版本号分段 2
     * @return 大于 0 表示 v1 更高，等于 0 表示一致，小于 0 表示 v1 更低
     */
    private int compareVersionPart(String v1, String v2) {
        Long n1 = parseVersionNumber(v1);
        Long n2 = parseVersionNumber(v2);
        // Parts are compared as numbers only when both parse as long; otherwise they are compared
        // as strings, so "2a" against "10" is positive, because '2' > '1'.
        if (n1 != null && n2 != null) {
            return n1.compareTo(n2);
        }
        return String.valueOf(v1).compareTo(String.valueOf(v2));
    }

    /**
     * 尝试将版本号分段解析为数字
     *
     * @param value 版本号分段
     * @return 解析成功时返回数字，解析失败时返回 null
     */
    private Long parseVersionNumber(String value) {
        // Empty parts, which come from adjacent separators as in "1..2", count as 0.
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            // Parts that are not numeric or overflow long yield null, which sends
            // compareVersionPart to the string comparison.
            return null;
        }
    }

    /**
     * 获取旧版配置 key 对应的默认值
     *
     * @param key 配置 key
     * @return 旧版配置默认值
     */
    private boolean getLegacyDefaultValue(SettingKey key) {
        if (key == SettingKey.L1_QYXYS) {
            return SettingConst.IS_JP_APP;
        }
        if (key == SettingKey.L1_XSJGDH) {
            return SettingConst.IS_JP_APP;
        }
        if (key == SettingKey.L1_QYGWCZD) {
            return !SettingConst.IS_JP_APP;
        }
        if (key == SettingKey.L1_KQCCGN) {
            return !SettingConst.IS_JP_APP;
        }
        if (key == SettingKey.L1_YCHYJG) {
            // 原设置存的是显示会员价格，新设置存的是隐藏会员价格
            return !SettingConst.IS_JP_APP;
        }
        // Keys without a country rule use whatever value AppSettingConfig currently holds for
        // them.
        return AppSettingConfig.getBoolean(key);
    }

    /**
     * 将新版 AppSettingConfig 的值同步到旧版 SharedPreferences
     */
    private void syncLegacySp() {
        // Writes every mapped key, so each legacy preference mirrors the current value; the
        // L1_YCHYJG entry is written inverted, as in migration.
        for (SettingKey key : legacyKeyMap.keySet()) {
            String legacyKey = legacyKeyMap.get(key);
            boolean value = AppSettingConfig.getBoolean(key);
            if (key == SettingKey.L1_YCHYJG) {
                // 原设置存的是显示会员价格，新设置存的是隐藏会员价格
                value = !value;
            }
            SharedPreferencesUtil.put(legacyKey, value);
        }
        SettingConst.IS_NEW_UI = SSAppConfig.getDisplayConfig().enableNewStyle;
        SettingConst.HIDE_MEMBER_PRICE = !SSAppConfig.getProductConfig().showMemberPrice;
    }

    /**
     * 初始化新版设置 key 到旧版 SharedPreferences key 的映射
     */
    private void initLegacyKeyMap() {
        // Maps each new key to its legacy SharedPreferences key; every entry is migrated on a load
        // without a usable cache and mirrored on every save.
        legacyKeyMap.put(SettingKey.L1_FWYMSMM, "assitPswIsOpen");
        legacyKeyMap.put(SettingKey.L1_ZZMMXDJZMM, "selfPayPswIsOpen");
        legacyKeyMap.put(SettingKey.L1_ZZMMZTMM, "cus_desk_pwd");
        legacyKeyMap.put(SettingKey.L1_SSSPZCCCXZ, "searchProductCanRepeat");
        legacyKeyMap.put(SettingKey.L1_XSLSSP, "showTemporaryGoods");
        legacyKeyMap.put(SettingKey.L1_YCSQSP, "showSellOut");
        legacyKeyMap.put(SettingKey.L1_DJSPTPJG, "pic_add_cart");
        legacyKeyMap.put(SettingKey.L1_XSXSSDWSP, "show_no_time_goods");
        legacyKeyMap.put(SettingKey.L1_WXDCBGLCBSP, "filter_level_goods");
        legacyKeyMap.put(SettingKey.L1_YCHYJG, "hide_member_price");
        legacyKeyMap.put(SettingKey.L1_GZDJJQG, "close_wait_call");
        legacyKeyMap.put(SettingKey.L1_YCDDYCKX, "hide_print_cb");
        legacyKeyMap.put(SettingKey.L1_XDRQBCB, "CLEAN_MEMO");
        legacyKeyMap.put(SettingKey.L1_JCTX, "addNotice");
        legacyKeyMap.put(SettingKey.L1_KQCCGN, "hurry_dish_enabled");
        legacyKeyMap.put(SettingKey.L1_ZDGLCBFZ, "group_whitelist_enabled");
        legacyKeyMap.put(SettingKey.L1_QYXYS, "new_style_enabled");
        legacyKeyMap.put(SettingKey.L1_XSJGDH, "jp_add_cart_anim");
        legacyKeyMap.put(SettingKey.L1_QYGWCZD, "cart_collapse_enabled");
        legacyKeyMap.put(SettingKey.L1_DTMMXSDZT, "big_goods_name");
        legacyKeyMap.put(SettingKey.L1_XSSPXF, "show_fee_price");
        legacyKeyMap.put(SettingKey.L1_SYYCJT, "use_cash_picture");
        legacyKeyMap.put(SettingKey.L1_JXGG, "idle_ad_enabled");
    }
}
