/*
 * ObjectBox converter that stores a list of strings as JSON array text in one column and reads it
 * back as a list.
 */
package com.talvatia.pay.saas.db.converter;

import android.text.TextUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ListStringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // Null, empty and unparsable text all give an empty mutable list.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(databaseValue)) {
            try {
                JSONArray jsonArray = new JSONArray(databaseValue);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Non-string elements come back as their text, so [1,"a"] gives "1" and "a".
                    list.add(jsonArray.optString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list is stored as null, and an empty list as [].
        return entityProperty == null ? null : new JSONArray(entityProperty).toString();
    }
}
