/*
 * Lets ObjectBox store a List<Long> property as the text of a JSON array and read it back as a
 * list.
 */
package com.talvatia.pay.saas.db.converter;

import android.text.TextUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ListLongConverter implements PropertyConverter<List<Long>, String> {

    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        // Null, empty and unparsable text all give a new empty list, never null.
        if (!TextUtils.isEmpty(databaseValue)) {
            try {
                JSONArray jsonArray = new JSONArray(databaseValue);
                List<Long> list = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optLong yields 0 for an entry it cannot read as a number, so "[5,\"x\"]"
                    // becomes [5, 0].
                    list.add(jsonArray.optLong(i));
                }
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>(0);
    }

    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        JSONArray jsonArray = new JSONArray(entityProperty);
        return jsonArray.toString();
    }
}
