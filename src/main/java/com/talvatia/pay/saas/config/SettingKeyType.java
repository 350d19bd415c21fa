/*
 * Integer codes for a setting's data type, stored in SettingKey.dataType.
 */
package com.talvatia.pay.saas.config;

public interface SettingKeyType {

    final int TEXT = 0;
    final int CHECK = 1;
    final int SELECT = 2;
    final int INPUT = 3;
}
