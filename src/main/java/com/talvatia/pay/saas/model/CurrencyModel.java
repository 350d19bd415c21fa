/*
 * Holds the currency unit label and sign used for display. The unit defaults to a localized string
 * fetched from I18nUtils when the object is built, and the sign defaults to "￥".
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class CurrencyModel extends BaseModel {

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String currencyUnit = I18nUtils.getString(R.string.yuan);//货币单位

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public String currencySign = "￥";
}
