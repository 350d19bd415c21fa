/*
 * Lets ObjectBox store a Map<String, Object> property as a JSON object string and read it back
 * into a HashMap.
 */
package com.talvatia.pay.saas.db.converter;

import io.objectbox.converter.PropertyConverter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MapStringConverter implements PropertyConverter<Map<String, Object>, String> {

    @Override
    public Map<String, Object> convertToEntityProperty(String databaseValue) {
        try {
            Map<String, Object> map = new HashMap<>();
            // Malformed text makes parsing throw; the catch below then returns an empty map
            // instead.
            JSONObject jsonObject= new JSONObject(databaseValue);
            Iterator<String> iterator= jsonObject.keys();
            while(iterator.hasNext()){
                String key = iterator.next();
                // Values are read back with optInt, so each becomes an Integer. A stored 2.7 comes
                // back as 2, and a non-numeric value such as "abc" comes back as 0.
                map.put(key,jsonObject.optInt(key));
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>(0);
    }

    @Override
    public String convertToDatabaseValue(Map<String, Object> entityProperty) {
        JSONObject jsonObject = new JSONObject(entityProperty);
        return jsonObject.toString();
    }
}
