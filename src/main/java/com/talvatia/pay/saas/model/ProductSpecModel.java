/*
 * Describes one spec option group of a goods item, persisted through ObjectBox with its raw json,
 * and expands that json into item models and choice limits. Plain specs go through setJson, which
 * calls parseWithJSON at once; package groups are built by parseWithPckJSON from a package JSON
 * object, with each item matched to a stored product. Both paths fill specItemList,
 * requiredCopies, maxChoiceCopies and selectCount, which the count getters and getDefItemList then
 * read, and both end by replacing names with their translations.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductSpecModel extends DBBaseModel {

    private long specId;
    private long goodsId = 0;
    private String specName;
    private String isRequired;
    private String json;

    @Expose(serialize = false, deserialize = false)
    public int currentCount = 1;

    @Expose(serialize = false, deserialize = false)
    private long sort = 0;
    /**
     * Null until the first parse; each parse then clears and refills this same list object.
     */
    private List<SpecItemModel> specItemList = null;
    @Expose(serialize = false, deserialize = false)
    private int selectCount = 1;  //选择数量

    @Expose(serialize = false, deserialize = false)
    private boolean isMust = false;

    @Expose(serialize = false, deserialize = false)
    private boolean isNewMust = false;
    @Expose(serialize = false, deserialize = false)
    private String realPackageType = "";
    private LanguageInfoModel specNameLanguageInfo;

    private boolean multiChoice;
    private boolean isRepeatSelect = false; //是否允许重复选择
    private String specType = "";//规格类型
    //加价类型
    private String markupType = "";
    /**
     * Both counts come from the json or the package object and are clamped later; a
     * maxChoiceCopies of -1 means there is no upper limit.
     */
    private int requiredCopies;   //必选数
    private int maxChoiceCopies; //最大选择数
    public boolean pckVerityCount = true;
    private boolean isPackageSpec = false;


    public long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<SpecItemModel> getSpecItemList() {
        // Lazy parse of json; parseWithJSON creates the list before anything can fail, so a failed
        // parse leaves it empty.
        if (specItemList == null){
            parseWithJSON();
        }
        return specItemList;
    }

    public void setSpecItemList(List<SpecItemModel> specItemList) {
        this.specItemList = specItemList;
    }

    public String getJson() {
        return json;
    }

    /**
     * Reparses immediately, so isRequired has to be set before this for the required-copies floor
     * in parseWithJSON to take effect.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    @Override
    public void parseWithJSON() {
        if (specItemList == null) {
            specItemList = new ArrayList<>();
        }
        specItemList.clear();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            // The flag codes differ: multiChoice needs "01" while isRepeatSelect needs "1"; optInt
            // yields 0 for a missing count.
            multiChoice = "01".equals(jsonObject.optString("multiChoice"));
            isRepeatSelect = "1".equals(jsonObject.optString("isRepeatSelect"));
            specType = jsonObject.optString("specType");
            markupType = jsonObject.optString("markupType");
            maxChoiceCopies = jsonObject.optInt("maxChoiceCopies");
            requiredCopies = jsonObject.optInt("requiredCopies");
            JSONArray jsonArray = jsonObject.optJSONArray("goodsSpecList");
            // A missing goodsSpecList makes optJSONArray return null, so length() throws into the
            // catch and reserve1 is never read.
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                SpecItemModel model = new SpecItemModel();
                model.parseWithJSON(jsonArray.optJSONObject(i));
                model.markupType = markupType;
                specItemList.add(model);
            }
            // reserve1 carries the sort order as a decimal string; a non-numeric value throws
            // NumberFormatException, which the catch swallows.
            String sort = jsonObject.optString("reserve1");
            if (sort != null && sort.length() > 0) {
                setSort(Long.parseLong(sort));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failed parse: a required spec gets at least one copy, e.g. isRequired
        // "1" with requiredCopies 0 becomes 1, and selectCount starts from that value.
        if (isSpecMust() && requiredCopies <= 1) {
            requiredCopies = 1;
        }
        selectCount = requiredCopies;
        String systemLang = LanguageInfoModel.LanguageType.getSystemLanguageType();
        loadLanguageToMainField(systemLang);
    }

    /**
     * Builds a package group instead of a plain spec: repeats are allowed unless the object turns
     * them off or the group is mandatory, and any item whose product cannot be found is dropped.
     */
    public void parseWithPckJSON(JSONObject jsonObject) {
        if (specItemList == null) {
            specItemList = new ArrayList<>();
        }
        specItemList.clear();
        isPackageSpec = true;
        isRepeatSelect = true;
        try {
            specId =jsonObject.optLong("optionIndex");
            isMust = "1".equals(jsonObject.optString("packageType"));
            realPackageType = jsonObject.optString("realPackageType");
            isNewMust = "1".equals(realPackageType);
            specName = jsonObject.optString("combineDesc");
            if(jsonObject.has("isRepeatSelect")) {
                isRepeatSelect = "1".equals(jsonObject.optString("isRepeatSelect"));
            }
            // Package type "3" gets a range from minNumber to optionNumber; any other type must
            // pick exactly optionNumber, e.g. optionNumber 2 gives a minimum and a maximum of 2.
            if ("3".equals(realPackageType)){
                requiredCopies = jsonObject.optInt("minNumber");
                maxChoiceCopies = jsonObject.optInt("optionNumber");
            }else {
                requiredCopies = maxChoiceCopies = jsonObject.optInt("optionNumber");
            }
            if (isMust && TextUtils.isEmpty(specName)) {
                specName = I18nUtils.getString(R.string.tao_can_bi_xuan_shang_pin_lie_biao);
            }
            JSONArray jsonArray = jsonObject.optJSONArray("packageGoodsDetailList");
            // A mandatory group requires each listed item once, so repeats are switched off.
            if (isMust || isNewMust) {
                requiredCopies = jsonArray.length();
                isRepeatSelect = false;
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                SpecItemModel model = new SpecItemModel();
                model.parseWithPckJSON(jsonArray.optJSONObject(i));
                model.setMust(isMust);
                // Looks up the product by the item's detail id; when the lookup gives no product,
                // the item is left out of specItemList.
                model.loadPkgProductModel(SqliteProductManager.getInstance().findProductSimple(model.getSpecDetailId()));
                if(model.productModel != null) {
                    specItemList.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the minimum within what was actually loaded, e.g. 5 required with 3 products found
        // gives 3; a new-style mandatory group with 0 takes all of its items.
        if((isNewMust && requiredCopies == 0) || requiredCopies > specItemList.size()) {
            requiredCopies = specItemList.size();
        }
        selectCount = requiredCopies;
        if(maxChoiceCopies <= 0){
            maxChoiceCopies = selectCount;
        }
        // Mandatory groups never count as multi-choice; the others do when more than one copy may
        // be chosen.
        multiChoice = !isMust && maxChoiceCopies > 1;
    }

    /**
     * Linear search that returns the first item with this detail id, or null; it goes through
     * getSpecItemList, so it can trigger the lazy parse.
     */
    public SpecItemModel findItemWithItemId(long itemId) {
        for (SpecItemModel itemModel : getSpecItemList()) {
            if (itemModel.getSpecDetailId() == itemId) {
                return itemModel;
            }
        }
        return null;
    }

    @Override
    public long getId() {
        return specId;
    }

    public boolean getMultiChoice() {
        return multiChoice;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    //规格是否必点
    public boolean isSpecMust() {
        return "1".equals(isRequired);
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    //加价类型 01-单独收费 02-一口价
    public String getMarkupType() {
        return markupType;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    /**
     * Starts from the items marked as default and then, where a minimum applies, tops up with
     * non-default items in list order until requiredCopies is reached. It reads specItemList
     * directly, so a parse must have run first.
     */
    public List<SpecItemModel> getDefItemList() {
        List<SpecItemModel> itemModelList = new ArrayList<SpecItemModel>(specItemList.size());
        for (SpecItemModel model : specItemList) {
            if (!model.isDefSelect()) continue;
            itemModelList.add(model);
        }
        /**
         * 多选/必点：必选数要大于默认选择数才需要
         * 多选/选点：不需要
         * 单选/必点：必选数要大于默认选择数才需要
         * 单选/选点：不需要
         */
        if (!(isSpecMust() || isMust || isNewMust) && SettingConst.IS_JP_APP) {
            return itemModelList;
        }

        if (requiredCopies <= itemModelList.size()) {
            return itemModelList;
        }
        for (SpecItemModel model : specItemList) {
            if (model.isDefSelect()) continue;
            itemModelList.add(model);
            if (itemModelList.size() >= requiredCopies) {
                break;
            }
        }
        return itemModelList;
    }

    public boolean isSuperMax() {
        return maxChoiceCopies == -1;
    }

    public int getMaxCount() {
        // -1 is reported as 999; any other value, 0 included, is returned unchanged.
        if (isSuperMax()) {
            return 999;
        }
        return maxChoiceCopies;
    }
    public int getItemMaxCount() {
        // A plain repeatable single-choice spec lets one item be picked up to 999 times; every
        // other case uses the group maximum.
        if (!isPackageSpec && isRepeatSelect && !multiChoice) {
            return 999;
        }
        return getMaxCount();
    }

    public int getMinCount() {
        return requiredCopies;
    }

    public boolean isRepeatSelect() {
        return isRepeatSelect;
    }

    public boolean isOneSelect() {
        return requiredCopies == 1 && maxChoiceCopies == 1;
    }

    /**
     * The spec-name translation is fetched once, keyed by the first item's template ids, and then
     * cached; item translations are reloaded on every call. Nothing happens while the list is null
     * or empty.
     */
    public void loadLanguageInfo() {
        if(this.specItemList != null && ! this.specItemList.isEmpty()) {
            if (specNameLanguageInfo == null){
                SpecItemModel firstDetail = this.specItemList.get(0);
                specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.SPEC_NAME,firstDetail.getDetailTempId(),firstDetail.getRelateDetailTempId());
            }
            for(SpecItemModel item : this.specItemList) {
               item.loadLanguageInfo();
            }
        }
    }
    /**
     * Overwrites specName, when translation info exists, and each item's main fields with text for
     * lang, replacing the earlier names in place.
     */
    public void loadLanguageToMainField(String lang){
        loadLanguageInfo();

        if(this.specNameLanguageInfo != null){
            this.specName = this.specNameLanguageInfo.getLanguage(lang,this.specName);
        }

        if( this.specItemList != null && !this.specItemList.isEmpty()) {
            for(SpecItemModel item : this.specItemList){
                item.loadLanguageToMainField(lang);
            }
        }
    }

    /**
     * The same "3" code that gives package groups a min-to-max range in parseWithPckJSON; plain
     * specs keep an empty realPackageType, so they return false.
     */
    public boolean isFreePackageType() {
        return "3".equals(realPackageType);
    }
}
