/*
 * Keeps each shop's group display configuration as JSON text in shared preferences and rebuilds it
 * as an immutable object that gives the numeric display mode for each product group. save stores
 * the text only when configType marks it as a group display config. The constructor maps mode
 * names to the codes 0 to 5, keeps only valid per-group entries and keeps the no-image grid sizes
 * in range. equals and hasSameModes let callers tell whether a newly loaded config changes the
 * layout.
 */
package com.talvatia.pay.saas.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按商品分组（大类）下发的展示模式配置。
 *
 * 负责 "PAD_GROUP_DISPLAY" 配置记录的解析、存取与对比：全局展示模式、各分组单独配置的
 * 展示模式（LIST/BIG_IMAGE/DOUBLE_IMAGE/PUZZLE_1/PUZZLE_2/NO_IMAGE），以及 NO_IMAGE
 * 模式下的行数与列数。
 *
 * 配置 JSON 格式：
 * {
 *   "configType": "PAD_GROUP_DISPLAY",
 *   "globalMode": "LIST",
 *   "noImageRows": 7,
 *   "noImageColumns": 6,
 *   "groupModes": { "2753733304430973163": "BIG_IMAGE", ... },
 *   "groups": [{ "typeId": "...", "mode": "BIG_IMAGE" }, ...]
 * }
 *
 * - globalMode 缺失或非法时使用 LIST。
 * - 没有为某分组单独配置模式时，该分组使用全局模式。
 * - noImageRows（4~7）、noImageColumns（4~6）未配置、不是整数或越界时回退 4。
 */
public final class ProductGroupDisplay {

    /**
     * Used both as the lower bound of the grid size ranges and as the size returned when a value
     * is missing or rejected.
     */
    public static final int DEFAULT_NO_IMAGE_SIZE = 4;

    /**
     * Each shop has its own preference entry, so configs of different shops never overwrite each
     * other.
     */
    private static String key(String shopId) {
        return "pad_group_display_" + shopId;
    }

    /** 保存配置；返回是否有变化（首次保存或与上次不同）。配置为空或不是分组展示配置则清空缓存。 */
    public static boolean save(String shopId, JSONObject config) {
        // 校验配置标识，避免拿别类似结构的 JSON 当分组展示配置缓存
        String json = (config != null && "PAD_GROUP_DISPLAY".equals(config.optString("configType")))
                ? config.toString() : "";
        // The check compares serialized text, so an invalid config arriving when nothing is stored
        // becomes "", matches the default, and returns false without writing.
        if (json.equals(SharedPreferencesUtil.get(key(shopId), ""))) {
            return false;
        }
        // Writing the empty string is how a stored config is cleared; load then treats it as
        // absent.
        SharedPreferencesUtil.put(key(shopId), json);
        return true;
    }

    /** 读取本地配置；没有或解析失败返回 null。 */
    public static ProductGroupDisplay load(String shopId) {
        String json = SharedPreferencesUtil.get(key(shopId), "");
        if (json.isEmpty()) return null;
        try {
            // Only malformed JSON text fails here; missing fields fall back to defaults inside the
            // constructor.
            return new ProductGroupDisplay(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    private final int globalMode;
    private final int noImageRows;
    private final int noImageColumns;
    private final Map<Long, Integer> modes = new HashMap<>();

    private ProductGroupDisplay(JSONObject config) {
        // A globalMode that is absent or unknown gets fallback 0, the LIST code.
        this.globalMode = parseMode(config.optString("globalMode"), 0);
        this.noImageRows = readGridSize(config, "noImageRows", 7);
        this.noImageColumns = readGridSize(config, "noImageColumns", 6);
        // 分组模式可按 groups 数组或 groupModes 对象下发
        JSONArray groups = config.optJSONArray("groups");
        if (groups != null) {
            for (int i = 0; i < groups.length(); i++) {
                JSONObject item = groups.optJSONObject(i);
                if (item == null) continue;
                putMode(item.optString("typeId"), item.optString("mode"));
            }
        }
        // This is read after groups, so when both name the same typeId the groupModes entry
        // replaces the earlier one.
        JSONObject groupModes = config.optJSONObject("groupModes");
        if (groupModes == null) return;
        Iterator<String> keys = groupModes.keys();
        while (keys.hasNext()) {
            String id = keys.next();
            putMode(id, groupModes.optString(id));
        }
    }

    private void putMode(String id, String modeName) {
        // Fallback -1 marks an unknown mode name, so the entry is dropped instead of falling back
        // to LIST.
        int mode = parseMode(modeName, -1);
        if (mode < 0) return;
        try {
            // Ids that are not numeric or not positive are skipped without an error.
            long typeId = Long.parseLong(id);
            if (typeId > 0) modes.put(typeId, mode);
        } catch (NumberFormatException ignored) {
        }
    }

    private static int readGridSize(JSONObject config, String key, int max) {
        double value = config.optDouble(key, DEFAULT_NO_IMAGE_SIZE);
        // The cast check rejects fractions: 5.5 casts to 5, which differs from 5.5, so 4 is
        // returned. A row count of 8 exceeds max 7 and also gives 4.
        if (value < DEFAULT_NO_IMAGE_SIZE || value > max || value != (int) value) {
            return DEFAULT_NO_IMAGE_SIZE;
        }
        return (int) value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProductGroupDisplay)) return false;
        ProductGroupDisplay display = (ProductGroupDisplay) other;
        // globalMode is compared inside hasSameModes.
        return hasSameModes(display)
                && noImageRows == display.noImageRows
                && noImageColumns == display.noImageColumns;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances get equal hashes.
        return Objects.hash(globalMode, modes, noImageRows, noImageColumns);
    }

    /**
     * 两份配置的全局模式与各分组模式完全一致时返回 true（含均无分组配置）。
     */
    public boolean hasSameModes(ProductGroupDisplay other) {
        return other != null && globalMode == other.globalMode
                && modes.equals(other.modes);
    }

    public int getNoImageRows() { return noImageRows; }

    public int getNoImageColumns() { return noImageColumns; }

    /** 该分组大类的展示模式；没有为该分组单独配置时整页共用全局模式。 */
    public int modeFor(long typeId) {
        Integer mode = modes.get(typeId);
        // A group without its own entry, including an id dropped in putMode, uses the global mode.
        return mode == null ? globalMode : mode;
    }

    private static int parseMode(String modeName, int fallback) {
        // Codes follow the order shown, from LIST as 0 to NO_IMAGE as 5; any other name returns
        // the caller's fallback.
        switch (modeName) {
            case "LIST":
                return 0;
            case "BIG_IMAGE":
                return 1;
            case "DOUBLE_IMAGE":
                return 2;
            case "PUZZLE_1":
                return 3;
            case "PUZZLE_2":
                return 4;
            case "NO_IMAGE":
                return 5;
            default:
                return fallback;
        }
    }
}
