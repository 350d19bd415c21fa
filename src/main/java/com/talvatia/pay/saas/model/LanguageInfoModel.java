/*
 * Stores the translations of one piece of goods text in a single ObjectBox row, with one string
 * column for each supported language. type tells which kind of text the row holds, and relateId
 * and relateParentId link it to its owning records. setLanguage and getLanguage map a language
 * code from LanguageType to its column, and getLanguage falls back to a default when that column
 * is empty. LanguageType also converts the system locale string into one of these codes.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class LanguageInfoModel extends DBBaseModel {
    @Id
    private long id;

    /**
     * Holds one of the LanguageInfoType values.
     */
    private int type;

    //多对多时 对应主键
    private long relateId;

    //属性id 比如：属性名1 ，属性名2 ，属性名 同一个属性id
    private long relateParentId;

    //简中
    private String zh;

    //繁体
    private String hk;

    //英文
    private String en;

    //泰文
    private String th;

    //日文
    private String ja;

    //印尼
    private String in;

    //韩文
    private String kr;

    /**
     * These values are stored in type; isGoodsSearchType treats GOODS_NAME (2) and GOODS_DESC (4)
     * as searchable.
     */
    public interface LanguageInfoType {
        //商品品类描述
        int GOODS_DESC = 4;
        //商品品类名称
        int GOODS_TYPE = 1;
        //商品名称
        int GOODS_NAME = 2;
        //商品规格名称
        int GOODS_SPEC_NAME = 3;
        //商品单位
        int GOODS_UNIT = 5;
        //商品规格明细名称
        int SPEC_DETAIL_NAME = 7;
        //商品规格名称
        int SPEC_NAME = 6;

    }

    /**
     * Each constant pairs a display label with the code that setLanguage and getLanguage match on,
     * and DEFAULT has the empty code. LANGUAGE_RU and LANGUAGE_VI have codes but no column, so
     * setLanguage ignores them and getLanguage returns the default.
     */
    public enum LanguageType {
        //跟随系统
        DEFAULT(I18nUtils.getString(R.string.gen_sui_xi_tong), ""),
        //简中
        LANGUAGE_ZH("简体中文(zh_CN)", "zh-cn"),
        //繁中
        LANGUAGE_HK("繁體中文(zh_TW)", "zh-ft"),
        //英文
        LANGUAGE_EN("English(en_US)", "en"),
        //泰文
        LANGUAGE_TH("ไทย(th_TH)", "th"),
        //日文
        LANGUAGE_JA("日本語(ja_JP)", "ja"),
        //印尼文
        LANGUAGE_IN("Bahasa Indonesia(id_ID)", "id"),
        //俄文
        LANGUAGE_RU("Русский(ru_RU)", "ru"),
        //越南文
        LANGUAGE_VI("Tiếng Việt(vi_VN)", "vi"),
        //韩文
        LANGUAGE_KR("한국어(ko_KR)", "ko");

        public String languageName;
        public String language;


        LanguageType(String languageName, String language) {
            this.languageName = languageName;
            this.language = language;
        }

        /**
         * Maps the locale string from I18nUtils to a language code. Both zh_HK and zh_TW map to
         * the hk code, and en_US and en_GB both map to en. Any other locale, including ru_RU and
         * vi_VN, returns "", which is the same code as DEFAULT.
         */
        public static String getSystemLanguageType() {
            String languageStr = I18nUtils.getLanguageStr();
            switch (languageStr) {
                case "zh_CN":
                    return LanguageType.LANGUAGE_ZH.language;
                case "zh_HK":
                case "zh_TW":
                    return LanguageType.LANGUAGE_HK.language;
                case "en_US":
                case "en_GB":
                    return LanguageType.LANGUAGE_EN.language;
                case "id_ID":
                    return LanguageType.LANGUAGE_IN.language;
                case "th_TH":
                    return LanguageType.LANGUAGE_TH.language;
                case "ja_JP":
                    return LanguageType.LANGUAGE_JA.language;
                case "ko_KR":
                    return LanguageType.LANGUAGE_KR.language;
                default:
                    return "";
            }
        }
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * A code with no column, such as "", ru, vi or null, leaves the row unchanged, because equals
     * is called on the constant and returns false.
     */
    public void setLanguage(String language, String value) {
        if (LanguageType.LANGUAGE_ZH.language.equals(language)) {
            this.zh = value;
        } else if (LanguageType.LANGUAGE_HK.language.equals(language)) {
            this.hk = value;
        } else if (LanguageType.LANGUAGE_EN.language.equals(language)) {
            this.en = value;
        } else if (LanguageType.LANGUAGE_TH.language.equals(language)) {
            this.th = value;
        } else if (LanguageType.LANGUAGE_JA.language.equals(language)) {
            this.ja = value;
        } else if (LanguageType.LANGUAGE_IN.language.equals(language)) {
            this.in = value;
        } else if (LanguageType.LANGUAGE_KR.language.equals(language)) {
            this.kr = value;
        }
    }

    /**
     * For example, getLanguage("en", "Tea") returns the en column when it has text and "Tea"
     * otherwise. An unmatched code always returns defaultValue.
     */
    public String getLanguage(String language, String defaultValue) {
        String vaule = null;
        if (LanguageType.LANGUAGE_ZH.language.equals(language)) {
            vaule = this.zh;
        } else if (LanguageType.LANGUAGE_HK.language.equals(language)) {
            vaule = this.hk;
        } else if (LanguageType.LANGUAGE_EN.language.equals(language)) {
            vaule = this.en;
        } else if (LanguageType.LANGUAGE_TH.language.equals(language)) {
            vaule = this.th;
        } else if (LanguageType.LANGUAGE_JA.language.equals(language)) {
            vaule = this.ja;
        } else if (LanguageType.LANGUAGE_IN.language.equals(language)) {
            vaule = this.in;
        } else if (LanguageType.LANGUAGE_KR.language.equals(language)) {
            vaule = this.kr;
        }

        // TextUtils.isEmpty treats null and "" alike, so a blank translation also falls back to
        // the default.
        if (TextUtils.isEmpty(vaule)) {
            return defaultValue;
        } else {
            return vaule;
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRelateId() {
        return relateId;
    }

    public void setRelateId(long relateId) {
        this.relateId = relateId;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getHk() {
        return hk;
    }

    public void setHk(String hk) {
        this.hk = hk;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getTh() {
        return th;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getKr() {
        return kr;
    }

    public void setKr(String kr) {
        this.kr = kr;
    }

    public long getRelateParentId() {
        return relateParentId;
    }

    public void setRelateParentId(long relateParentId) {
        this.relateParentId = relateParentId;
    }

    /**
     * Returns true only for goods names (2) and goods descriptions (4).
     */
    public boolean isGoodsSearchType() {
        return (type == LanguageInfoModel.LanguageInfoType.GOODS_DESC
                || type == LanguageInfoModel.LanguageInfoType.GOODS_NAME) ? true : false;
    }
}
