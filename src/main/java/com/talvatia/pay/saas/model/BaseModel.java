/*
 * Serializable base for models. toJSONObject returns a new, empty JSONObject unless a subclass
 * overrides it.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseModel implements Serializable {

    public JSONObject toJSONObject() {
        return new JSONObject();
    }
}
