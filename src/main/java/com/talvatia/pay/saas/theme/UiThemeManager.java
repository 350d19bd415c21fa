/*
 * Holds the app's UI theme as process-wide static state and turns it into Android colors, text
 * styles, button styles and GradientDrawable backgrounds. init() restores the theme once from a
 * JSON string in shared preferences. applyServerTheme() merges server JSON over the current
 * values, keeping the current value for any missing or invalid field, and writes the merged result
 * back to the same cache only when something changed. All parsing funnels through applyTheme(),
 * which validates every field, builds the whole new state, compares it to the old one and then
 * assigns it. Getters and create* methods read the static fields without locking and fall back to
 * hard-coded defaults when a stored value fails to parse.
 */
package com.talvatia.pay.saas.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.ui.tab.top.FyTabTopInfo;

import org.json.JSONObject;

/**
 * 全局 UI 主题管理器。
 */
public final class UiThemeManager {

    /**
     * Shared-preferences key under which saveCurrentTheme() writes the merged theme as one JSON
     * string and from which init() reads it back.
     */
    private static final String THEME_CACHE_KEY = "ui_theme_all_config";

    private static final String BACKGROUND_TYPE_COLOR = "color";
    private static final String BACKGROUND_TYPE_IMAGE = "image";
    private static final String DEFAULT_PRIMARY_COLOR = "#FB1B4E";
    private static final String DEFAULT_SECONDARY_COLOR = "#FFEFF3";
    private static final String DEFAULT_BACKGROUND_COLOR = "#F7F2F4";
    /**
     * Inclusive bounds in sp, enforced when parsing server font sizes in validateTextSize() and
     * again when building styles in normalizeTextSize(). A value of 7.9 or 48.1 is rejected in
     * favour of the fallback.
     */
    private static final float MIN_TEXT_SIZE_SP = 8f;
    private static final float MAX_TEXT_SIZE_SP = 48f;

    /**
     * Set to true before the cache is read, so init() touches shared preferences at most once per
     * process even if parsing fails. resetAccountTheme() also sets it, so no later init() reloads
     * anything.
     */
    private static volatile boolean initialized = false;
    /**
     * Colors are kept as strings that already passed Color.parseColor, not as ints. This lets them
     * be written back to the cache verbatim, and the getters convert them on each call.
     */
    private static volatile String primaryColor = DEFAULT_PRIMARY_COLOR;
    private static volatile String secondaryColor = DEFAULT_SECONDARY_COLOR;
    private static volatile String backgroundColor = DEFAULT_BACKGROUND_COLOR;
    /**
     * Either "color" or "image", as normalized by readBackgroundType(). Together with
     * backgroundImage it decides isImageBackground().
     */
    private static volatile String backgroundType = BACKGROUND_TYPE_COLOR;
    private static volatile String backgroundImage = "";
    /**
     * Per-role text defaults. resetAccountTheme() repeats these exact values, and getTextStyle()
     * repeats the colors and sizes as parse fallbacks, so changing one default means changing all
     * three places.
     */
    private static volatile TextConfig titleText = new TextConfig("#000000", 20f, true);
    private static volatile TextConfig primaryText = new TextConfig("#000000", 16f, false);
    private static volatile TextConfig hintText = new TextConfig("#595959", 12f, false);
    private static volatile TextConfig warningText = new TextConfig("#FC0D1B", 14f, false);
    private static volatile TextConfig productNameText = new TextConfig("#000000", 18f, true);
    private static volatile TextConfig productPriceText = new TextConfig("#000000", 14f, false);
    private static volatile TextConfig productTaxPriceText = new TextConfig("#000000", 14f, false);
    private static volatile TextConfig productOrderedQtyText = new TextConfig("#000000", 14f, false);
    private static volatile TextConfig productOtherText = new TextConfig("#000000", 10f, false);
    private static volatile TextConfig cartTitleText = new TextConfig("#000000", 18f, true);
    private static volatile TextConfig cartProductText = new TextConfig("#000000", 14f, false);
    /**
     * Group tab defaults use the default primary color as active background, but
     * getProductGroupStyle() ignores that field until the matching Configured flag is true.
     */
    private static volatile GroupConfig productGroupL1 = GroupConfig.defaultConfig();
    private static volatile GroupConfig productGroupL2 = GroupConfig.defaultConfig();
    private static volatile SurfaceConfig productBackground = SurfaceConfig.defaultConfig();
    private static volatile SurfaceConfig cartBackground = SurfaceConfig.defaultConfig();
    private static volatile SurfaceConfig cartProductBackground = SurfaceConfig.defaultConfig();
    /**
     * getButtonStyle() uses this config only after primaryButtonConfigured becomes true. Until
     * then the primary button follows primaryColor.
     */
    private static volatile ButtonConfig primaryButton = new ButtonConfig("#FFFFFF", 16f, false,
            "#FB1B4E", "#000000", "#D9D9D9", true, 8f);
    /**
     * These flags are sticky: applyTheme() only ORs them with the presence of the matching JSON
     * object. Once a server payload or the cache supplies a button, groupL1 or groupL2 block, the
     * flag stays true until resetAccountTheme() clears it. The flags also decide whether
     * saveCurrentTheme() writes those blocks at all.
     */
    private static volatile boolean primaryButtonConfigured = false;
    private static volatile boolean productGroupL1Configured = false;
    private static volatile boolean productGroupL2Configured = false;

    private UiThemeManager() {
    }

    /**
     * Repeated calls return at once; only the first call reads the cache. The cached string is
     * applied with log=false, so invalid cached values are dropped silently and the current values
     * stay. A malformed cache string makes the JSONObject constructor throw before any field is
     * assigned, so the defaults remain.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        // Marked before parsing so a corrupt cache is not re-read and re-logged on every call.
        initialized = true;
        String cacheJson = SharedPreferencesUtil.get(THEME_CACHE_KEY, "");
        if (cacheJson == null || cacheJson.trim().isEmpty()) {
            XLog.i("UI主题本地缓存为空，使用默认主题");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(cacheJson);
            JSONObject buttonObject = jsonObject.optJSONObject("button");
            JSONObject productObject = jsonObject.optJSONObject("product");
            JSONObject cartObject = jsonObject.optJSONObject("cart");
            applyTheme(jsonObject, buttonObject, productObject, cartObject, false);
            // saveCurrentTheme() writes a button or group block only when its flag is true, so the
            // flags are recovered here from which blocks the cached JSON contains.
            primaryButtonConfigured = buttonObject != null;
            productGroupL1Configured = productObject != null && productObject.optJSONObject("groupL1") != null;
            productGroupL2Configured = productObject != null && productObject.optJSONObject("groupL2") != null;
            XLog.i("UI主题本地缓存恢复完成");
        } catch (Exception e) {
            XLog.e("UI主题本地缓存解析异常，使用默认主题", e);
        }
    }

    /**
     * Returns true only when the merged result differs from the previous state, so callers can
     * skip redrawing. Any argument may be null, and a null block contributes nothing of its own.
     */
    public static synchronized boolean applyServerTheme(JSONObject themeJson, JSONObject buttonJson, JSONObject productJson, JSONObject cartJson) {
        // Loads the cache first. Otherwise a later first call to init() would lay the older cached
        // theme over the values merged here.
        init();
        // When all four blocks are null, nothing is merged and the cache is not rewritten.
        if (themeJson == null && buttonJson == null && productJson == null && cartJson == null) {
            XLog.i("服务器UI主题theme.all、theme.product和theme.cart均为空，保留本地主题");
            return false;
        }
        // applyTheme() dereferences the theme object directly. A null one is therefore replaced by
        // an empty object, whose every lookup falls back to the current value.
        JSONObject allThemeJson = themeJson == null ? new JSONObject() : themeJson;
        boolean changed = applyTheme(allThemeJson, buttonJson, productJson, cartJson, true);
        // The cache is rewritten only on change, so an identical server payload costs no
        // preference write.
        if (changed) {
            saveCurrentTheme();
            XLog.i("服务器UI主题已更新");
        } else {
            XLog.i("服务器UI主题未发生变化，不刷新界面");
        }
        return changed;
    }

    /**
     * Every reader receives the current field as its fallback, so a key that is absent, null,
     * blank or invalid keeps the present value instead of resetting to a default. For example, a
     * payload containing only {"primaryColor":"#00AA00"} changes primaryColor and leaves every
     * other field as it was. The log flag only controls whether rejected values are logged.
     */
    private static boolean applyTheme(JSONObject themeJson, JSONObject buttonJson, JSONObject productJson, JSONObject cartJson, boolean log) {
        String newPrimaryColor = readColor(themeJson, "primaryColor", primaryColor, "primaryColor", log);
        String newSecondaryColor = readColor(themeJson, "secondaryColor", secondaryColor, "secondaryColor", log);
        String newBackgroundColor = readColor(themeJson, "bgColor", backgroundColor, "bgColor", log);
        String newBackgroundType = readBackgroundType(themeJson, log);
        String newBackgroundImage = readString(themeJson, "bgImage", backgroundImage);
        TextConfig newTitleText = readTextConfig(themeJson, "title", titleText, log);
        TextConfig newPrimaryText = readTextConfig(themeJson, "primary", primaryText, log);
        TextConfig newHintText = readTextConfig(themeJson, "hint", hintText, log);
        TextConfig newWarningText = readTextConfig(themeJson, "warning", warningText, log);
        ButtonConfig newPrimaryButton = readButtonConfig(buttonJson, primaryButton, log);
        boolean newPrimaryButtonConfigured = primaryButtonConfigured || buttonJson != null;
        // Product and cart blocks are optional. Each is swapped for an empty object so the readers
        // below need no null checks.
        JSONObject safeProductJson = productJson == null ? new JSONObject() : productJson;
        TextConfig newProductNameText = readTextConfig(safeProductJson, "name", productNameText, log);
        TextConfig newProductPriceText = readTextConfig(safeProductJson, "price", productPriceText, log);
        TextConfig newProductTaxPriceText = readTextConfig(safeProductJson, "taxPrice", productTaxPriceText, log);
        TextConfig newProductOrderedQtyText = readTextConfig(safeProductJson, "orderedQty", productOrderedQtyText, log);
        TextConfig newProductOtherText = readTextConfig(safeProductJson, "other", productOtherText, log);
        JSONObject safeCartJson = cartJson == null ? new JSONObject() : cartJson;
        TextConfig newCartTitleText = readTextConfig(safeCartJson, "cartTitle", cartTitleText, log);
        TextConfig newCartProductText = readTextConfig(safeCartJson, "cartProduct", cartProductText, log);
        GroupConfig newProductGroupL1 = readGroupConfig(safeProductJson.optJSONObject("groupL1"), productGroupL1, "groupL1", log);
        GroupConfig newProductGroupL2 = readGroupConfig(safeProductJson.optJSONObject("groupL2"), productGroupL2, "groupL2", log);
        SurfaceConfig newProductBackground = readSurfaceConfig(safeProductJson.optJSONObject("productBg"), productBackground, "productBg", log);
        // Cart surfaces are looked up in the cart block first and, failing that, in the product
        // block; see readCartSurfaceConfig().
        SurfaceConfig newCartBackground = readCartSurfaceConfig(safeCartJson, safeProductJson, "cartBg", cartBackground, log);
        SurfaceConfig newCartProductBackground = readCartSurfaceConfig(safeCartJson, safeProductJson, "cartProductBg", cartProductBackground, log);
        boolean newProductGroupL1Configured = productGroupL1Configured || safeProductJson.optJSONObject("groupL1") != null;
        boolean newProductGroupL2Configured = productGroupL2Configured || safeProductJson.optJSONObject("groupL2") != null;

        // Colors are compared by parsed ARGB value, so "#ffffff" replacing "#FFFFFF" is not a
        // change, while background type and image compare as exact strings. A flag going from
        // false to true counts as a change even when the values it guards are equal, because it
        // alters what getButtonStyle() and getProductGroupStyle() return.
        boolean changed = !sameColor(primaryColor, newPrimaryColor)
                || !sameColor(secondaryColor, newSecondaryColor)
                || !sameColor(backgroundColor, newBackgroundColor)
                || !backgroundType.equals(newBackgroundType)
                || !backgroundImage.equals(newBackgroundImage)
                || !titleText.equalsConfig(newTitleText)
                || !primaryText.equalsConfig(newPrimaryText)
                || !hintText.equalsConfig(newHintText)
                || !warningText.equalsConfig(newWarningText)
                || !primaryButton.equalsConfig(newPrimaryButton)
                || primaryButtonConfigured != newPrimaryButtonConfigured
                || !productNameText.equalsConfig(newProductNameText)
                || !productPriceText.equalsConfig(newProductPriceText)
                || !productTaxPriceText.equalsConfig(newProductTaxPriceText)
                || !productOrderedQtyText.equalsConfig(newProductOrderedQtyText)
                || !productOtherText.equalsConfig(newProductOtherText)
                || !cartTitleText.equalsConfig(newCartTitleText)
                || !cartProductText.equalsConfig(newCartProductText)
                || !productGroupL1.equalsConfig(newProductGroupL1)
                || !productGroupL2.equalsConfig(newProductGroupL2)
                || !productBackground.equalsConfig(newProductBackground)
                || !cartBackground.equalsConfig(newCartBackground)
                || !cartProductBackground.equalsConfig(newCartProductBackground)
                || productGroupL1Configured != newProductGroupL1Configured
                || productGroupL2Configured != newProductGroupL2Configured;

        // Assignment has to come after the comparison above, which needs the old values. Every
        // field is assigned even when nothing changed; unchanged values are equal, so this has no
        // effect.
        primaryColor = newPrimaryColor;
        secondaryColor = newSecondaryColor;
        backgroundColor = newBackgroundColor;
        backgroundType = newBackgroundType;
        backgroundImage = newBackgroundImage;
        titleText = newTitleText;
        primaryText = newPrimaryText;
        hintText = newHintText;
        warningText = newWarningText;
        primaryButton = newPrimaryButton;
        primaryButtonConfigured = newPrimaryButtonConfigured;
        productNameText = newProductNameText;
        productPriceText = newProductPriceText;
        productTaxPriceText = newProductTaxPriceText;
        productOrderedQtyText = newProductOrderedQtyText;
        productOtherText = newProductOtherText;
        cartTitleText = newCartTitleText;
        cartProductText = newCartProductText;
        productGroupL1 = newProductGroupL1;
        productGroupL2 = newProductGroupL2;
        productBackground = newProductBackground;
        cartBackground = newCartBackground;
        cartProductBackground = newCartProductBackground;
        productGroupL1Configured = newProductGroupL1Configured;
        productGroupL2Configured = newProductGroupL2Configured;
        return changed;
    }

    /**
     * A missing block returns the current config object itself. Otherwise each of the three fields
     * is validated separately, so one bad field falls back alone while the others still apply.
     * isRadius is passed as the raw value so validateBoolean() can accept both JSON booleans and
     * "true"/"false" strings.
     */
    private static SurfaceConfig readSurfaceConfig(JSONObject json, SurfaceConfig defaultValue, String configName, boolean log) {
        if (json == null) {
            return defaultValue;
        }
        return new SurfaceConfig(
                validateColorValue(readOptionalString(json, "color"), defaultValue.color, configName + "Color", log),
                validateBoolean(json.has("isRadius") ? json.opt("isRadius") : null, defaultValue.rounded, configName + "Rounded", log),
                validateRadius(readOptionalString(json, "radiusValue"), defaultValue.radiusDp, log));
    }

    /**
     * Resolves a cart surface from three layouts, in this order: a nested object such as
     * cart.cartBg = {color, isRadius, radiusValue}; flat keys such as cart.cartBg_color and
     * cart.cartBg_isRadius; and finally a nested object of the same name inside the product block.
     * The first layout found wins. With flat keys, any of the three keys that is left out keeps
     * its current value.
     */
    private static SurfaceConfig readCartSurfaceConfig(JSONObject cartJson, JSONObject productJson, String configName, SurfaceConfig defaultValue, boolean log) {
        JSONObject nestedConfig = cartJson.optJSONObject(configName);
        if (nestedConfig != null) {
            return readSurfaceConfig(nestedConfig, defaultValue, configName, log);
        }
        String prefix = configName + "_";
        // Lookup moves on to the product block only when none of the three flat keys exists. A
        // single flat key such as cartBg_radiusValue is enough to stay on the flat path.
        if (!cartJson.has(prefix + "color")
                && !cartJson.has(prefix + "isRadius")
                && !cartJson.has(prefix + "radiusValue")) {
            // readSurfaceConfig() returns the current config unchanged when the product block has
            // no such object either.
            return readSurfaceConfig(productJson.optJSONObject(configName), defaultValue, configName, log);
        }
        return new SurfaceConfig(
                validateColorValue(readOptionalString(cartJson, prefix + "color"), defaultValue.color, configName + "Color", log),
                validateBoolean(cartJson.opt(prefix + "isRadius"), defaultValue.rounded, configName + "Rounded", log),
                validateRadius(readOptionalString(cartJson, prefix + "radiusValue"), defaultValue.radiusDp, log));
    }

    /**
     * Reads one category-tab level. A missing block returns the current config. Each of the eight
     * fields is validated and falls back independently, so a bad bgActive does not block a valid
     * fontSize.
     */
    private static GroupConfig readGroupConfig(JSONObject json, GroupConfig defaultValue, String configName, boolean log) {
        if (json == null) {
            return defaultValue;
        }
        return new GroupConfig(
                validateColorValue(readOptionalString(json, "color"), defaultValue.color, configName + "Color", log),
                validateColorValue(readOptionalString(json, "activeColor"), defaultValue.activeColor, configName + "ActiveColor", log),
                validateTextSize(readOptionalString(json, "fontSize"), defaultValue.textSizeSp, configName + "TextSize", log),
                validateBoolean(json.has("isBold") ? json.opt("isBold") : null, defaultValue.bold, configName + "TextBold", log),
                validateColorValue(readOptionalString(json, "bgActive"), defaultValue.activeBackground, configName + "ActiveBackground", log),
                validateColorValue(readOptionalString(json, "bgNormal"), defaultValue.normalBackground, configName + "NormalBackground", log),
                validateBoolean(json.has("isRadius") ? json.opt("isRadius") : null, defaultValue.rounded, configName + "Rounded", log),
                validateRadius(readOptionalString(json, "radiusValue"), defaultValue.radiusDp, log));
    }

    /**
     * bgPress is taken as a literal color here. Only the unconfigured and fixed button roles
     * derive a pressed color by darkening.
     */
    private static ButtonConfig readButtonConfig(JSONObject json, ButtonConfig defaultValue, boolean log) {
        if (json == null) {
            return defaultValue;
        }
        return new ButtonConfig(
                validateColorValue(readOptionalString(json, "color"), defaultValue.textColor, "buttonTextColor", log),
                validateTextSize(readOptionalString(json, "fontSize"), defaultValue.textSizeSp, "buttonTextSize", log),
                validateBoolean(json.has("isBold") ? json.opt("isBold") : null, defaultValue.bold, "buttonTextBold", log),
                validateColorValue(readOptionalString(json, "bgNormal"), defaultValue.normalColor, "buttonNormalColor", log),
                validateColorValue(readOptionalString(json, "bgPress"), defaultValue.pressedColor, "buttonPressedColor", log),
                validateColorValue(readOptionalString(json, "bgDisabled"), defaultValue.disabledColor, "buttonDisabledColor", log),
                validateBoolean(json.has("isRadius") ? json.opt("isRadius") : null, defaultValue.rounded, "buttonRounded", log),
                validateRadius(readOptionalString(json, "radiusValue"), defaultValue.radiusDp, log));
    }

    /**
     * Converts any present, non-null value to text, so numeric JSON values also work. A fontSize
     * of 14 becomes "14", and a radiusValue of 8.0 written by toJson() becomes "8.0". Absent keys
     * and JSON null both give null, which the validators treat as keep-the-fallback.
     */
    private static String readOptionalString(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? String.valueOf(json.opt(key)) : null;
    }

    /**
     * Accepts a finite radius from 0 to 100 dp inclusive. For example, "12.5" gives 12.5, while
     * "-3", "150" and "abc" all give the fallback and are logged when log is true. Blank or null
     * text returns the fallback without logging.
     */
    private static float validateRadius(String radiusText, float defaultValue, boolean log) {
        if (radiusText == null || radiusText.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            float radius = Float.parseFloat(radiusText.trim());
            if (!Float.isNaN(radius) && !Float.isInfinite(radius) && radius >= 0 && radius <= 100) {
                return radius;
            }
        } catch (Exception ignore) {
        }
        if (log) {
            XLog.i("服务器UI主题按钮圆角无效，保留本地值 radiusValue=" + radiusText);
        }
        return defaultValue;
    }

    /**
     * Each text role can be given nested, as "title": {"color": ..., "fontSize": ..., "isBold":
     * ...}, or flat on the parent object, as "title_color", "title_fontSize" and "title_isBold".
     * The nested value wins per key. So {"title": {"fontSize": 22}, "title_fontSize": 18,
     * "title_color": "#333333"} yields size 22 and color #333333.
     */
    private static TextConfig readTextConfig(JSONObject themeJson, String roleName, TextConfig defaultValue, boolean log) {
        JSONObject textJson = themeJson.optJSONObject(roleName);
        String colorValue = readTextValue(textJson, "color", themeJson, roleName + "_color");
        String sizeValue = readTextValue(textJson, "fontSize", themeJson, roleName + "_fontSize");
        Object boldValue = readValue(textJson, "isBold", themeJson, roleName + "_isBold");
        return new TextConfig(
                validateColorValue(colorValue, defaultValue.color, roleName + "TextColor", log),
                validateTextSize(sizeValue, defaultValue.sizeSp, roleName + "TextSize", log),
                validateBoolean(boldValue, defaultValue.bold, roleName + "TextBold", log));
    }

    /**
     * Falls through to the flat key when the nested object is missing, lacks the key or holds JSON
     * null. Returns null when neither form is present.
     */
    private static Object readValue(JSONObject textJson, String nestedKey, JSONObject rootJson, String flatKey) {
        if (textJson != null && textJson.has(nestedKey) && !textJson.isNull(nestedKey)) {
            return textJson.opt(nestedKey);
        }
        return rootJson.has(flatKey) && !rootJson.isNull(flatKey) ? rootJson.opt(flatKey) : null;
    }

    private static String readTextValue(JSONObject textJson, String nestedKey, JSONObject rootJson, String flatKey) {
        Object value = readValue(textJson, nestedKey, rootJson, flatKey);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Reads a top-level color. It uses optString, which also turns non-string values into their
     * text form before validation.
     */
    private static String readColor(JSONObject themeJson, String key, String defaultValue, String configName, boolean log) {
        String colorValue = themeJson.has(key) && !themeJson.isNull(key) ? themeJson.optString(key) : null;
        return validateColorValue(colorValue, defaultValue, configName, log);
    }

    /**
     * Present values are trimmed, so an explicit "bgImage": "  " becomes empty and turns off
     * isImageBackground(). An absent or null key keeps the current value.
     */
    private static String readString(JSONObject themeJson, String key, String defaultValue) {
        if (!themeJson.has(key) || themeJson.isNull(key)) {
            return defaultValue;
        }
        return themeJson.optString(key, "").trim();
    }

    /**
     * Matching ignores case, so "IMAGE" is stored as "image". An absent key yields the current
     * type, which already matches one of the two constants. Anything else, such as "video", keeps
     * the current type and is logged when log is true.
     */
    private static String readBackgroundType(JSONObject themeJson, boolean log) {
        String value = readString(themeJson, "bgType", backgroundType);
        if (BACKGROUND_TYPE_COLOR.equalsIgnoreCase(value)) {
            return BACKGROUND_TYPE_COLOR;
        }
        if (BACKGROUND_TYPE_IMAGE.equalsIgnoreCase(value)) {
            return BACKGROUND_TYPE_IMAGE;
        }
        if (log) {
            XLog.i("服务器UI主题背景类型无效，保留本地值 bgType=" + value);
        }
        return backgroundType;
    }

    /**
     * Uses Color.parseColor only as a check and stores the trimmed string, not the int, so the
     * cache keeps the server's spelling. For example, " #00AA00 " is stored as "#00AA00". A string
     * the parser rejects keeps the fallback.
     */
    private static String validateColorValue(String colorValue, String defaultValue, String configName, boolean log) {
        if (colorValue == null || colorValue.trim().isEmpty()) {
            return defaultValue;
        }
        String normalizedColor = colorValue.trim();
        try {
            Color.parseColor(normalizedColor);
            return normalizedColor;
        } catch (Exception e) {
            if (log) {
                XLog.i("服务器UI主题颜色无效，保留本地值 " + configName + "=" + colorValue);
            }
            return defaultValue;
        }
    }

    /**
     * Accepts finite sizes from MIN_TEXT_SIZE_SP to MAX_TEXT_SIZE_SP inclusive: "8" and "48" pass,
     * while "7.5" and "60" fall back. Parse failures and out-of-range values share one log line.
     */
    private static float validateTextSize(String sizeValue, float defaultValue, String configName, boolean log) {
        if (sizeValue == null || sizeValue.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            float size = Float.parseFloat(sizeValue.trim());
            if (!Float.isNaN(size) && !Float.isInfinite(size) && size >= MIN_TEXT_SIZE_SP && size <= MAX_TEXT_SIZE_SP) {
                return size;
            }
        } catch (Exception ignore) {
        }
        if (log) {
            XLog.i("服务器UI主题字号无效，保留本地值 " + configName + "=" + sizeValue);
        }
        return defaultValue;
    }

    /**
     * JSON booleans are used directly. A string is accepted only if, after trimming, it reads
     * "true" or "false" in any case, so " TRUE " gives true. Other values, such as the number 1 or
     * "yes", keep the fallback and are logged; null keeps it silently.
     */
    private static boolean validateBoolean(Object value, boolean defaultValue, String configName, boolean log) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value != null) {
            String text = String.valueOf(value).trim();
            if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                return Boolean.parseBoolean(text);
            }
            if (log) {
                XLog.i("服务器UI主题加粗配置无效，保留本地值 " + configName + "=" + value);
            }
        }
        return defaultValue;
    }

    /**
     * Compares by parsed ARGB int, so "#FFFFFF" and "#FFFFFFFF" are equal because both mean opaque
     * white. If either side fails to parse, it falls back to plain string equality, with two nulls
     * counting as equal.
     */
    private static boolean sameColor(String currentColor, String newColor) {
        try {
            return Color.parseColor(currentColor) == Color.parseColor(newColor);
        } catch (Exception e) {
            return currentColor == null ? newColor == null : currentColor.equals(newColor);
        }
    }

    /**
     * Writes the whole current state in the nested layout that init() reads back through
     * applyTheme(). Top-level colors and text roles go on the root, next to "button", "product"
     * and "cart" objects. The toJson() key names match the reader keys, so the saved string reads
     * back to the same values. A failure is logged and leaves the previous cache in place.
     */
    private static void saveCurrentTheme() {
        try {
            JSONObject themeJson = new JSONObject();
            themeJson.put("primaryColor", primaryColor);
            themeJson.put("secondaryColor", secondaryColor);
            themeJson.put("bgColor", backgroundColor);
            themeJson.put("bgType", backgroundType);
            themeJson.put("bgImage", backgroundImage);
            themeJson.put("title", titleText.toJson());
            themeJson.put("primary", primaryText.toJson());
            themeJson.put("hint", hintText.toJson());
            themeJson.put("warning", warningText.toJson());
            // Button and group blocks are written only when configured. After a restart, init()
            // recomputes the flags from their presence and gets the same answer.
            if (primaryButtonConfigured) {
                themeJson.put("button", primaryButton.toJson());
            }
            JSONObject productJson = new JSONObject();
            productJson.put("name", productNameText.toJson());
            productJson.put("price", productPriceText.toJson());
            productJson.put("taxPrice", productTaxPriceText.toJson());
            productJson.put("orderedQty", productOrderedQtyText.toJson());
            productJson.put("other", productOtherText.toJson());
            if (productGroupL1Configured) {
                productJson.put("groupL1", productGroupL1.toJson());
            }
            if (productGroupL2Configured) {
                productJson.put("groupL2", productGroupL2.toJson());
            }
            productJson.put("productBg", productBackground.toJson());
            themeJson.put("product", productJson);
            // Cart surfaces are always saved in nested form, so a cache restore takes the first
            // branch of readCartSurfaceConfig().
            JSONObject cartJson = new JSONObject();
            cartJson.put("cartTitle", cartTitleText.toJson());
            cartJson.put("cartProduct", cartProductText.toJson());
            cartJson.put("cartBg", cartBackground.toJson());
            cartJson.put("cartProductBg", cartProductBackground.toJson());
            themeJson.put("cart", cartJson);
            SharedPreferencesUtil.put(THEME_CACHE_KEY, themeJson.toString());
        } catch (Exception e) {
            XLog.e("保存UI主题本地缓存异常", e);
        }
    }

    /**
     * Converts on every call. An unparsable stored string falls back to the default background
     * color instead of throwing.
     */
    public static int getBackgroundColor() {
        return parseColor(backgroundColor, DEFAULT_BACKGROUND_COLOR, "backgroundColor");
    }

    /**
     * Requires both the image type and a non-empty image string. An "image" type with an empty
     * path renders as a color background.
     */
    public static boolean isImageBackground() {
        return BACKGROUND_TYPE_IMAGE.equals(backgroundType) && !backgroundImage.isEmpty();
    }

    public static String getBackgroundImage() {
        return backgroundImage;
    }

    public static int getPrimaryColor() {
        return parseColor(primaryColor, DEFAULT_PRIMARY_COLOR, "primaryColor");
    }

    public static int getSecondaryColor() {
        return parseColor(secondaryColor, DEFAULT_SECONDARY_COLOR, "secondaryColor");
    }

    /**
     * Maps an integer code to a color role. fromValue() returns null for codes other than 1 and 2,
     * and getThemeColor() treats null as PRIMARY.
     */
    public enum ThemeColorRole {
        PRIMARY(1),
        SECONDARY(2);

        private final int value;

        ThemeColorRole(int value) {
            this.value = value;
        }

        public static ThemeColorRole fromValue(int value) {
            ThemeColorRole[] roles = ThemeColorRole.values();
            for (ThemeColorRole role : roles) {
                if (role.value == value) {
                    return role;
                }
            }
            return null;
        }
    }

    /**
     * Deletes the cache and restores every field to the same defaults as the field initializers,
     * including clearing the three Configured flags. initialized is set to true so a later init()
     * does not try to load anything.
     */
    public static synchronized void resetAccountTheme() {
        SharedPreferencesUtil.remove(THEME_CACHE_KEY);
        primaryColor = DEFAULT_PRIMARY_COLOR;
        secondaryColor = DEFAULT_SECONDARY_COLOR;
        backgroundColor = DEFAULT_BACKGROUND_COLOR;
        backgroundType = BACKGROUND_TYPE_COLOR;
        backgroundImage = "";
        titleText = new TextConfig("#000000", 20f, true);
        primaryText = new TextConfig("#000000", 16f, false);
        hintText = new TextConfig("#595959", 12f, false);
        warningText = new TextConfig("#FC0D1B", 14f, false);
        productNameText = new TextConfig("#000000", 18f, true);
        productPriceText = new TextConfig("#000000", 14f, false);
        productTaxPriceText = new TextConfig("#000000", 14f, false);
        productOrderedQtyText = new TextConfig("#000000", 14f, false);
        productOtherText = new TextConfig("#000000", 10f, false);
        cartTitleText = new TextConfig("#000000", 18f, true);
        cartProductText = new TextConfig("#000000", 14f, false);
        productGroupL1 = GroupConfig.defaultConfig();
        productGroupL2 = GroupConfig.defaultConfig();
        productBackground = SurfaceConfig.defaultConfig();
        cartBackground = SurfaceConfig.defaultConfig();
        cartProductBackground = SurfaceConfig.defaultConfig();
        productGroupL1Configured = false;
        productGroupL2Configured = false;
        primaryButton = new ButtonConfig("#FFFFFF", 16f, false, DEFAULT_PRIMARY_COLOR,
                "#000000", "#D9D9D9", true, 8f);
        primaryButtonConfigured = false;
        initialized = true;
        XLog.i("切换账号，UI主题已恢复默认值");
    }

    /**
     * Any role other than SECONDARY, including null, returns the primary color.
     */
    public static int getThemeColor(ThemeColorRole colorRole) {
        return colorRole == ThemeColorRole.SECONDARY ? getSecondaryColor() : getPrimaryColor();
    }

    /**
     * Sets only the two main colors and keeps them in memory; unlike applyServerTheme(), it does
     * not call saveCurrentTheme(). A blank or invalid argument keeps that color's current value.
     * Returns false when both parsed colors equal the current ones. The unconfigured primary
     * button and unconfigured group tabs follow the new primaryColor, because they read it at call
     * time.
     */
    public static synchronized boolean updateThemeColors(String nextPrimaryColor, String nextSecondaryColor) {
        String validPrimaryColor = validateColor(nextPrimaryColor, primaryColor, "primaryColor");
        String validSecondaryColor = validateColor(nextSecondaryColor, secondaryColor, "secondaryColor");
        if (Color.parseColor(primaryColor) == Color.parseColor(validPrimaryColor)
                && Color.parseColor(secondaryColor) == Color.parseColor(validSecondaryColor)) {
            XLog.d("UI主题色未发生变化，不刷新界面");
            return false;
        }
        primaryColor = validPrimaryColor;
        secondaryColor = validSecondaryColor;
        XLog.d("UI主题色已更新：primary=" + primaryColor + ", secondary=" + secondaryColor);
        return true;
    }

    /**
     * Builds a fresh style from the current config on each call. The hard-coded color and size
     * passed with each role are only fallbacks, for values that fail to parse or fall outside 8–48
     * sp. A null role is treated as PRIMARY.
     */
    public static TextStyle getTextStyle(TextRole textRole) {
        TextRole role = textRole == null ? TextRole.PRIMARY : textRole;
        switch (role) {
            case TITLE:
                return createTextStyle(titleText.color, titleText.sizeSp, titleText.bold, "#000000", 20f, "titleText");
            case SECONDARY:
                // SECONDARY text has no config of its own. It takes the theme's secondary color at
                // a fixed 14 sp, not bold.
                return createTextStyle(secondaryColor, 14d, false, "#999999", 14f, "secondaryText");
            case PRICE:
                return createTextStyle(productPriceText.color, productPriceText.sizeSp, productPriceText.bold, "#000000", 14f, "priceText");
            case TAX_PRICE:
                return createTextStyle(productTaxPriceText.color, productTaxPriceText.sizeSp, productTaxPriceText.bold, "#000000", 14f, "taxPriceText");
            case ORDERED_QTY:
                return createTextStyle(productOrderedQtyText.color, productOrderedQtyText.sizeSp, productOrderedQtyText.bold, "#000000", 14f, "orderedQtyText");
            case CART_TITLE:
                return createTextStyle(cartTitleText.color, cartTitleText.sizeSp, cartTitleText.bold, "#000000", 18f, "cartTitleText");
            case CART_PRODUCT:
                return createTextStyle(cartProductText.color, cartProductText.sizeSp, cartProductText.bold, "#000000", 14f, "cartProductText");
            case HINT:
                return createTextStyle(hintText.color, hintText.sizeSp, hintText.bold, "#595959", 12f, "hintText");
            case WARNING:
                return createTextStyle(warningText.color, warningText.sizeSp, warningText.bold, "#FC0D1B", 14f, "warningText");
            case GOODS:
                return createTextStyle(productNameText.color, productNameText.sizeSp, productNameText.bold, "#000000", 18f, "goodsText");
            // GOODSTYPE shares the level-1 group style. Both group roles return the inactive text
            // color.
            case GOODSTYPE:
            case GROUP_L1:
                return getProductGroupStyle(ProductGroupLevel.L1).getTextStyle(false);
            case GROUP_L2:
                return getProductGroupStyle(ProductGroupLevel.L2).getTextStyle(false);
            case PRODUCT_OTHER:
                return createTextStyle(productOtherText.color, productOtherText.sizeSp, productOtherText.bold, "#000000", 10f, "productOtherText");
            case PRIMARY:
            default:
                return createTextStyle(primaryText.color, primaryText.sizeSp, primaryText.bold, "#000000", 16f, "primaryText");
        }
    }

    /**
     * Does nothing for a null view. The size is applied in sp so it scales with the system font
     * setting. The typeface is derived from the view's current one, so only the weight changes,
     * not the font family.
     */
    public static void applyTextStyle(TextView textView, TextRole textRole) {
        if (textView == null) {
            return;
        }
        TextStyle textStyle = getTextStyle(textRole);
        textView.setTextColor(textStyle.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.getTextSizeSp());
        int typefaceStyle = textStyle.isBold() ? Typeface.BOLD : Typeface.NORMAL;
        textView.setTypeface(Typeface.create(textView.getTypeface(), typefaceStyle), typefaceStyle);
    }

    /**
     * Any level other than L2, including null, resolves to level 1. Until that level has been
     * configured, the active background is getPrimaryColor() instead of the stored
     * activeBackground, so tabs follow primary color changes. The text size is checked again
     * against the 8–48 sp range, with 18 sp as fallback.
     */
    public static GroupStyle getProductGroupStyle(ProductGroupLevel level) {
        GroupConfig config = level == ProductGroupLevel.L2 ? productGroupL2 : productGroupL1;
        boolean levelConfigured = level == ProductGroupLevel.L2 ? productGroupL2Configured : productGroupL1Configured;
        return new GroupStyle(
                parseColor(config.color, "#000000", level + "GroupTextColor"),
                parseColor(config.activeColor, "#FFFFFF", level + "GroupActiveTextColor"),
                normalizeTextSize(config.textSizeSp, 18f, level + "GroupTextSize"),
                config.bold,
                parseColor(config.normalBackground, "#FFFFFF", level + "GroupNormalBackground"),
                levelConfigured ? parseColor(config.activeBackground, DEFAULT_PRIMARY_COLOR, level + "GroupActiveBackground") : getPrimaryColor(),
                config.rounded,
                config.radiusDp);
    }

    /**
     * The corner radius is converted from dp to pixels with the display density; for example, 8 dp
     * at density 3.0 gives 24 px. With rounded false, the corners stay square.
     */
    public static GradientDrawable createProductGroupBackground(Context context, ProductGroupLevel level, boolean active) {
        GroupStyle style = getProductGroupStyle(level);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(active ? style.activeBackgroundColor : style.normalBackgroundColor);
        if (style.rounded) {
            drawable.setCornerRadius(style.radiusDp * context.getResources().getDisplayMetrics().density);
        }
        return drawable;
    }

    public static GradientDrawable createProductBackground(Context context) {
        return createProductBackground(context, false);
    }

    /**
     * With showBorder, a thin stroke is added whose color depends on how the card appears over the
     * page. The page color is made opaque and the card color is alpha-composited over it, so a
     * half-transparent card is judged by its blended color.
     */
    public static GradientDrawable createProductBackground(Context context, boolean showBorder) {
        GradientDrawable drawable = createSurfaceBackground(context, productBackground, "productBackground");
        if (showBorder) {
            int pageColor = ColorUtils.setAlphaComponent(getBackgroundColor(), 255);
            int cardColor = parseColor(productBackground.color, "#FFFFFF", "productBackgroundColor");
            int cardRenderedColor = ColorUtils.compositeColors(cardColor, pageColor);
            // Dark outline on light cards, light outline on dark cards
            int strokeColor = ColorUtils.calculateLuminance(cardRenderedColor) >= 0.5
                    ? Color.BLACK : Color.WHITE;
            // Alpha 36 of 255 is about 14% opacity, giving a faint outline.
            int strokeAlpha = 36;
            // Stroke width is one dp in pixels, rounded and never below 1 px: density 2.75 gives 3
            // px, and density 0.75 gives 1 px.
            int strokeWidth = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
            drawable.setStroke(strokeWidth, ColorUtils.setAlphaComponent(strokeColor, strokeAlpha));
        }
        return drawable;
    }

    public static GradientDrawable createCartBackground(Context context) {
        return createSurfaceBackground(context, cartBackground, "cartBackground");
    }

    public static GradientDrawable createCartProductBackground(Context context) {
        return createSurfaceBackground(context, cartProductBackground, "cartProductBackground");
    }

    /**
     * Uses a fill color supplied by the caller but keeps the configured corner shape of the cart
     * product surface.
     */
    public static GradientDrawable createCartProductBackground(Context context, int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        if (cartProductBackground.rounded) {
            drawable.setCornerRadius(cartProductBackground.radiusDp * context.getResources().getDisplayMetrics().density);
        }
        return drawable;
    }

    public static int getCartProductBackgroundColor() {
        return parseColor(cartProductBackground.color, "#FFFFFF", "cartProductBackgroundColor");
    }

    /**
     * Rounds only the bottom corners. setCornerRadii takes x/y pairs in the order top-left,
     * top-right, bottom-right, bottom-left, so the four leading zeros keep the top square and the
     * radius applies to the bottom two. This replaces any uniform radius createSurfaceBackground()
     * set.
     */
    public static GradientDrawable createCartBottomBackground(Context context) {
        GradientDrawable drawable = createSurfaceBackground(context, cartBackground, "cartBackground");
        float radiusPx = cartBackground.radiusDp * context.getResources().getDisplayMetrics().density;
        if (cartBackground.rounded) {
            drawable.setCornerRadii(new float[]{0f, 0f, 0f, 0f, radiusPx, radiusPx, radiusPx, radiusPx});
        }
        return drawable;
    }

    public static float getProductBackgroundRadiusDp() {
        return productBackground.radiusDp;
    }

    /**
     * Shared builder for configured surfaces: a rectangle filled with the stored color, or white
     * if that fails to parse, with corners rounded only when the config says so.
     */
    private static GradientDrawable createSurfaceBackground(Context context, SurfaceConfig config, String configName) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(parseColor(config.color, "#FFFFFF", configName + "Color"));
        if (config.rounded) {
            drawable.setCornerRadius(config.radiusDp * context.getResources().getDisplayMetrics().density);
        }
        return drawable;
    }

    /**
     * Copies one level's style into a tab info object: inactive and active text colors, two
     * background drawables, and the text size and weight. Each drawable is built fresh, so the
     * normal and selected states never share an instance.
     */
    public static void applyProductGroupStyle(Context context, FyTabTopInfo tabTopInfo, ProductGroupLevel level) {
        GroupStyle style = getProductGroupStyle(level);
        tabTopInfo.defaultColor = style.getTextColor(false);
        tabTopInfo.tintColor = style.getTextColor(true);
        tabTopInfo.defaultBackground = createProductGroupBackground(context, level, false);
        tabTopInfo.selectBackground = createProductGroupBackground(context, level, true);
        tabTopInfo.textSizeSp = style.getTextSizeSp();
        tabTopInfo.textBold = style.isBold();
    }

    public enum ProductGroupLevel {
        L1,
        L2
    }

    /**
     * NORMAL, DANGER and DISABLED have fixed palettes, with the pressed color derived by
     * darkening. PRIMARY, also used for null, depends on whether a button block has ever been
     * supplied. If not, it uses the current primaryColor with white 16 sp text; if so, every value
     * comes from primaryButton, including an explicit pressed color.
     */
    public static ButtonStyle getButtonStyle(ButtonRole buttonRole) {
        ButtonRole role = buttonRole == null ? ButtonRole.PRIMARY : buttonRole;
        switch (role) {
            case NORMAL:
                return createButtonStyle("#FFFFFF", "#292929", 16d, "#FFFFFF", "#292929", 16f, "normalButton");
            case DANGER:
                return createButtonStyle("#FC0D1B", "#FFFFFF", 16d, "#FC0D1B", "#FFFFFF", 16f, "dangerButton");
            case DISABLED:
                return createButtonStyle("#D9D9D9", "#999999", 16d, "#D9D9D9", "#999999", 16f, "disabledButton");
            case PRIMARY:
            default:
                if (!primaryButtonConfigured) {
                    return createButtonStyle(primaryColor, "#FFFFFF", 16d, DEFAULT_PRIMARY_COLOR, "#FFFFFF", 16f, "primaryButton");
                }
                return new ButtonStyle(
                        parseColor(primaryButton.normalColor, DEFAULT_PRIMARY_COLOR, "primaryButtonColor"),
                        parseColor(primaryButton.pressedColor, DEFAULT_PRIMARY_COLOR, "primaryButtonPressedColor"),
                        parseColor(primaryButton.disabledColor, "#D9D9D9", "primaryButtonDisabledColor"),
                        parseColor(primaryButton.textColor, "#FFFFFF", "primaryButtonTextColor"),
                        normalizeTextSize(primaryButton.textSizeSp, 16f, "primaryButtonTextSize"),
                        primaryButton.bold,
                        primaryButton.rounded,
                        primaryButton.radiusDp,
                        true);
        }
    }

    /**
     * Same check as validateColorValue(), but it always logs at debug level. Only
     * updateThemeColors() calls it.
     */
    private static String validateColor(String colorValue, String defaultColor, String configName) {
        if (colorValue == null || colorValue.trim().isEmpty()) {
            return defaultColor;
        }
        try {
            String normalizedColor = colorValue.trim();
            Color.parseColor(normalizedColor);
            return normalizedColor;
        } catch (Exception e) {
            XLog.d("UI主题颜色配置无效，保留当前值：" + configName + "=" + colorValue);
            return defaultColor;
        }
    }

    /**
     * Integer codes let roles be passed as plain ints. fromValue() returns null for an unknown
     * code, which getTextStyle() then treats as PRIMARY. Codes must stay unique because
     * fromValue() returns the first match.
     */
    public enum TextRole {
        TITLE(1),
        PRIMARY(2),
        SECONDARY(3),
        PRICE(4),
        HINT(5),
        WARNING(6),
        GOODS(7),
        GOODSTYPE(8),
        PRODUCT_OTHER(9),
        GROUP_L1(10),
        GROUP_L2(11),
        TAX_PRICE(12),
        ORDERED_QTY(13),
        CART_TITLE(14),
        CART_PRODUCT(15);

        private final int value;

        TextRole(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static TextRole fromValue(int value) {
            TextRole[] roles = TextRole.values();
            for (TextRole role : roles) {
                if (role.value == value) {
                    return role;
                }
            }
            return null;
        }
    }

    public enum ButtonRole {
        PRIMARY,
        NORMAL,
        DANGER,
        DISABLED
    }

    /**
     * Turns a stored string and size into a TextStyle. A bad color is resolved through
     * parseColor() and a bad size through normalizeTextSize(), each against the role's fallback.
     */
    private static TextStyle createTextStyle(String colorValue, double textSizeSp, boolean bold, String defaultColor, float defaultTextSizeSp, String configName) {
        return new TextStyle(parseColor(colorValue, defaultColor, configName + "Color"),
                normalizeTextSize(textSizeSp, defaultTextSizeSp, configName + "Size"), bold);
    }

    /**
     * Derives the pressed color as 88% of each RGB channel of the normal color and fixes the
     * disabled color to #D9D9D9. Always returns a non-bold style with rounded 8 dp corners and the
     * icon shown.
     */
    private static ButtonStyle createButtonStyle(String normalColor, String textColor, double textSizeSp, String defaultNormalColor, String defaultTextColor, float defaultTextSizeSp, String configName) {
        int normalBackgroundColor = parseColor(normalColor, defaultNormalColor, configName + "Color");
        return new ButtonStyle(
                normalBackgroundColor,
                darkenColor(normalBackgroundColor, 0.88f),
                parseColor("#D9D9D9", "#D9D9D9", configName + "DisabledColor"),
                parseColor(textColor, defaultTextColor, configName + "TextColor"),
                normalizeTextSize(textSizeSp, defaultTextSizeSp, configName + "TextSize"),
                false,
                true,
                8f,
                true);
    }

    /**
     * Scales each RGB channel and keeps alpha. With factor 0.88, white (255,255,255) becomes
     * (224,224,224), since 255 × 0.88 = 224.4 rounds to 224.
     */
    private static int darkenColor(int colorValue, float darkenFactor) {
        return Color.argb(
                Color.alpha(colorValue),
                Math.round(Color.red(colorValue) * darkenFactor),
                Math.round(Color.green(colorValue) * darkenFactor),
                Math.round(Color.blue(colorValue) * darkenFactor));
    }

    /**
     * Two-level fallback: the stored value, then the given default, then opaque black if even the
     * default is rejected. Only that last case logs at error level.
     */
    private static int parseColor(String colorValue, String defaultColor, String configName) {
        try {
            return Color.parseColor(colorValue);
        } catch (Exception e) {
            XLog.d("UI主题颜色配置无效，使用默认值：" + configName + "=" + colorValue);
            try {
                return Color.parseColor(defaultColor);
            } catch (Exception defaultError) {
                XLog.e("UI主题默认颜色无效，使用黑色兜底：" + configName + "=" + defaultColor, defaultError);
                return Color.BLACK;
            }
        }
    }

    /**
     * Takes a double so literal sizes such as 14d can be passed. Returns the value as a float when
     * it is finite and within 8–48 sp; otherwise it logs and returns the default.
     */
    private static float normalizeTextSize(double textSizeSp, float defaultTextSizeSp, String configName) {
        if (Double.isNaN(textSizeSp)
                || Double.isInfinite(textSizeSp)
                || textSizeSp < MIN_TEXT_SIZE_SP
                || textSizeSp > MAX_TEXT_SIZE_SP) {
            XLog.d("UI主题字号配置无效，使用默认值：" + configName + "=" + textSizeSp);
            return defaultTextSizeSp;
        }
        return (float) textSizeSp;
    }

    /**
     * Immutable resolved text style, with the color already an ARGB int and the size in sp.
     */
    public static final class TextStyle {
        private final int textColor;
        private final float textSizeSp;
        private final boolean bold;

        private TextStyle(int textColor, float textSizeSp, boolean bold) {
            this.textColor = textColor;
            this.textSizeSp = textSizeSp;
            this.bold = bold;
        }

        public int getTextColor() {
            return textColor;
        }

        public float getTextSizeSp() {
            return textSizeSp;
        }

        public boolean isBold() {
            return bold;
        }
    }

    /**
     * Immutable resolved button colors and shape. getBackgroundColor() and
     * getNormalBackgroundColor() return the same value.
     */
    public static final class ButtonStyle {
        private final int normalBackgroundColor;
        private final int pressedBackgroundColor;
        private final int disabledBackgroundColor;
        private final int textColor;
        private final float textSizeSp;
        private final boolean bold;
        private final boolean rounded;
        private final float cornerRadiusDp;
        private final boolean showIcon;

        private ButtonStyle(int normalBackgroundColor, int pressedBackgroundColor, int disabledBackgroundColor, int textColor, float textSizeSp, boolean bold, boolean rounded, float cornerRadiusDp, boolean showIcon) {
            this.normalBackgroundColor = normalBackgroundColor;
            this.pressedBackgroundColor = pressedBackgroundColor;
            this.disabledBackgroundColor = disabledBackgroundColor;
            this.textColor = textColor;
            this.textSizeSp = textSizeSp;
            this.bold = bold;
            this.rounded = rounded;
            this.cornerRadiusDp = cornerRadiusDp;
            this.showIcon = showIcon;
        }

        public int getBackgroundColor() {
            return normalBackgroundColor;
        }

        public int getNormalBackgroundColor() {
            return normalBackgroundColor;
        }

        public int getPressedBackgroundColor() {
            return pressedBackgroundColor;
        }

        public int getDisabledBackgroundColor() {
            return disabledBackgroundColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public float getTextSizeSp() {
            return textSizeSp;
        }

        public boolean isBold() {
            return bold;
        }

        public boolean isRounded() {
            return rounded;
        }

        public float getCornerRadiusDp() {
            return cornerRadiusDp;
        }

        public boolean isShowIcon() {
            return showIcon;
        }
    }

    /**
     * Holds both inactive and active text colors, so getTextColor(active) and getTextStyle(active)
     * pick one per tab state.
     */
    public static final class GroupStyle {
        private final int textColor;
        private final int activeTextColor;
        private final float textSizeSp;
        private final boolean bold;
        private final int normalBackgroundColor;
        private final int activeBackgroundColor;
        private final boolean rounded;
        private final float radiusDp;

        private GroupStyle(int textColor, int activeTextColor, float textSizeSp, boolean bold,
                           int normalBackgroundColor, int activeBackgroundColor, boolean rounded, float radiusDp) {
            this.textColor = textColor;
            this.activeTextColor = activeTextColor;
            this.textSizeSp = textSizeSp;
            this.bold = bold;
            this.normalBackgroundColor = normalBackgroundColor;
            this.activeBackgroundColor = activeBackgroundColor;
            this.rounded = rounded;
            this.radiusDp = radiusDp;
        }

        public int getTextColor(boolean active) {
            return active ? activeTextColor : textColor;
        }

        public float getTextSizeSp() {
            return textSizeSp;
        }

        public boolean isBold() {
            return bold;
        }

        public TextStyle getTextStyle(boolean active) {
            return new TextStyle(getTextColor(active), textSizeSp, bold);
        }
    }

    /**
     * Surface settings as read from JSON. The color is still a string and is converted only when a
     * drawable is built.
     */
    private static final class SurfaceConfig {
        private final String color;
        private final boolean rounded;
        private final float radiusDp;

        private SurfaceConfig(String color, boolean rounded, float radiusDp) {
            this.color = color;
            this.rounded = rounded;
            this.radiusDp = radiusDp;
        }

        private static SurfaceConfig defaultConfig() {
            return new SurfaceConfig("#FFFFFF", true, 8f);
        }

        /**
         * Colors compare by parsed value and radii by Float.compare, matching the change test in
         * applyTheme().
         */
        private boolean equalsConfig(SurfaceConfig other) {
            return other != null
                    && sameColor(color, other.color)
                    && rounded == other.rounded
                    && Float.compare(radiusDp, other.radiusDp) == 0;
        }

        /**
         * Keys match those read by readSurfaceConfig(), so a saved surface reads back unchanged.
         */
        private JSONObject toJson() throws Exception {
            JSONObject json = new JSONObject();
            json.put("color", color);
            json.put("isRadius", rounded);
            json.put("radiusValue", radiusDp);
            return json;
        }
    }

    private static final class GroupConfig {
        private final String color;
        private final String activeColor;
        private final float textSizeSp;
        private final boolean bold;
        private final String activeBackground;
        private final String normalBackground;
        private final boolean rounded;
        private final float radiusDp;

        private GroupConfig(String color, String activeColor, float textSizeSp, boolean bold,
                           String activeBackground, String normalBackground, boolean rounded, float radiusDp) {
            this.color = color;
            this.activeColor = activeColor;
            this.textSizeSp = textSizeSp;
            this.bold = bold;
            this.activeBackground = activeBackground;
            this.normalBackground = normalBackground;
            this.rounded = rounded;
            this.radiusDp = radiusDp;
        }

        /**
         * Level defaults: black text, white active text on a primary-colored active background,
         * white normal background, bold 18 sp, rounded 8 dp.
         */
        private static GroupConfig defaultConfig() {
            return new GroupConfig("#000000", "#FFFFFF", 18f, true, DEFAULT_PRIMARY_COLOR,
                    "#FFFFFF", true, 8f);
        }

        private boolean equalsConfig(GroupConfig other) {
            return other != null
                    && sameColor(color, other.color)
                    && sameColor(activeColor, other.activeColor)
                    && Float.compare(textSizeSp, other.textSizeSp) == 0
                    && bold == other.bold
                    && sameColor(activeBackground, other.activeBackground)
                    && sameColor(normalBackground, other.normalBackground)
                    && rounded == other.rounded
                    && Float.compare(radiusDp, other.radiusDp) == 0;
        }

        /**
         * Keys mirror readGroupConfig(), so the cache reads back unchanged. fontSize is saved as a
         * number and read back through its text form.
         */
        private JSONObject toJson() throws Exception {
            JSONObject json = new JSONObject();
            json.put("color", color);
            json.put("activeColor", activeColor);
            json.put("fontSize", textSizeSp);
            json.put("isBold", bold);
            json.put("bgActive", activeBackground);
            json.put("bgNormal", normalBackground);
            json.put("isRadius", rounded);
            json.put("radiusValue", radiusDp);
            return json;
        }
    }

    private static final class ButtonConfig {
        private final String textColor;
        private final float textSizeSp;
        private final boolean bold;
        private final String normalColor;
        private final String pressedColor;
        private final String disabledColor;
        private final boolean rounded;
        private final float radiusDp;

        private ButtonConfig(String textColor, float textSizeSp, boolean bold, String normalColor,
                             String pressedColor, String disabledColor, boolean rounded, float radiusDp) {
            this.textColor = textColor;
            this.textSizeSp = textSizeSp;
            this.bold = bold;
            this.normalColor = normalColor;
            this.pressedColor = pressedColor;
            this.disabledColor = disabledColor;
            this.rounded = rounded;
            this.radiusDp = radiusDp;
        }

        private boolean equalsConfig(ButtonConfig other) {
            return other != null
                    && sameColor(textColor, other.textColor)
                    && Float.compare(textSizeSp, other.textSizeSp) == 0
                    && bold == other.bold
                    && sameColor(normalColor, other.normalColor)
                    && sameColor(pressedColor, other.pressedColor)
                    && sameColor(disabledColor, other.disabledColor)
                    && rounded == other.rounded
                    && Float.compare(radiusDp, other.radiusDp) == 0;
        }

        /**
         * Keys mirror readButtonConfig(). bgPress is saved as the literal pressed color.
         */
        private JSONObject toJson() throws Exception {
            JSONObject json = new JSONObject();
            json.put("color", textColor);
            json.put("fontSize", textSizeSp);
            json.put("isBold", bold);
            json.put("bgNormal", normalColor);
            json.put("bgPress", pressedColor);
            json.put("bgDisabled", disabledColor);
            json.put("isRadius", rounded);
            json.put("radiusValue", radiusDp);
            return json;
        }
    }

    private static final class TextConfig {
        private final String color;
        private final float sizeSp;
        private final boolean bold;

        private TextConfig(String color, float sizeSp, boolean bold) {
            this.color = color;
            this.sizeSp = sizeSp;
            this.bold = bold;
        }

        private boolean equalsConfig(TextConfig other) {
            return other != null
                    && sameColor(color, other.color)
                    && Float.compare(sizeSp, other.sizeSp) == 0
                    && bold == other.bold;
        }

        /**
         * Writes the nested form {fontSize, color, isBold}, which readTextConfig() prefers over
         * flat keys when the cache is reloaded.
         */
        private JSONObject toJson() throws Exception {
            JSONObject json = new JSONObject();
            json.put("fontSize", sizeSp);
            json.put("color", color);
            json.put("isBold", bold);
            return json;
        }
    }
}
