/*
 * Holds one package spec or sub-category read from package JSON: two flags decoded from "1" codes,
 * a name, and an optional list of detail names.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 套餐规格 或者 附属分类
 */
public class PkgSpecValueModel extends BaseModel {

    /**
     * 流水加价
     */
    private boolean isAddPrice = false;

    /**
     * True only when specType is "1".
     */
    private boolean isSetSpec = false;
    /**
     * 分类或者规格名称
     */
    private String name;

    private List<String> detailNames = null;

    public PkgSpecValueModel() {
    }

    public void parseWithPckJSON(JSONObject object) {
        // Only the exact string "1" sets the flag; a missing key reads as "" and gives false.
        isAddPrice = "1".equals(object.optString("isUpPackagePrice"));
        isSetSpec = "1".equals(object.optString("specType"));
        name = object.optString("specName");
        JSONArray array = object.optJSONArray("detailNames");
        // A missing or empty array leaves detailNames null rather than an empty list, so
        // getDetailNames callers must handle null.
        if (array != null && array.length() > 0) {
            detailNames = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                detailNames.add(array.optString(i));
            }
        } else {
            detailNames = null;
        }
    }

    public void setDetailNames(List<String> detailNames) {
        this.detailNames = detailNames;
    }

    public boolean isAddPrice() {
        return isAddPrice;
    }

    public boolean isSetSpec() {
        return isSetSpec;
    }

    public List<String> getDetailNames() {
        return detailNames;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
