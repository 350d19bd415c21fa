/*
 * Stores an ObjectBox Set<Long> property as a string by copying the set into a list for
 * ArrayUtils.arrayToString. It rebuilds the set by wrapping the result of ArrayUtils.stringToArray
 * in a HashSet.
 */
package com.talvatia.pay.saas.db.converter;

import com.talvatia.pay.baselibrary.util.ArrayUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SetLongConverter implements PropertyConverter<Set<Long>, String> {

    @Override
    public Set<Long> convertToEntityProperty(String databaseValue) {
        try {
            // Any exception from parsing lands in the catch and gives an empty set. Repeated
            // values in the stored text collapse to one element.
            return  new HashSet<>(ArrayUtils.stringToArray(databaseValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashSet<>();
    }

    @Override
    public String convertToDatabaseValue(Set<Long> entityProperty) {
        // The set is copied into an ArrayList for arrayToString, so element order in the text
        // follows the set's iteration order.
        return ArrayUtils.arrayToString(new ArrayList<>(entityProperty));
    }
}
