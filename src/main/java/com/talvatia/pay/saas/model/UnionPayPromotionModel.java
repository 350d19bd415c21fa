/*
 * Holds a promotion entry with four short-named fields, filled from a JSON object.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class UnionPayPromotionModel extends BaseModel {
    public long a = 0;
    public String n = "";

    public String p;
    public String t;

    /**
     * optLong yields 0 and optString yields "" for missing keys, so after parsing p and t are
     * empty rather than null.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        a  = jsonObject.optLong("a");
        n  = jsonObject.optString("n");
        p  = jsonObject.optString("p");
        t  = jsonObject.optString("t");
    }
}
