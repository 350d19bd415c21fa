/*
 * Connects a language selection dialog to LanguageUtils: each row shows the item's languageName,
 * and confirming a row switches the app language.
 */
package com.talvatia.pay.saas.utils;

import android.app.Activity;

import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

final class LanguageSelectListener extends SelectListDialog.OnSelectListListener<I18nUtils.LanguageConfigItem> {
    final Activity activity;
    final List languageList;

    LanguageSelectListener(final Activity activity, final List languageList) {
        this.activity = activity;
        this.languageList = languageList;
    }

    @Override
    public void onSelectConfirm(int position, I18nUtils.LanguageConfigItem item) {
        // The entry is read from languageList by position, not from item, so the list must be in
        // the same order as the dialog's rows.
        LanguageUtils.changeLanguage(activity, (I18nUtils.LanguageConfigItem) languageList.get(position));
    }

    @Override
    public String getItemText(I18nUtils.LanguageConfigItem item) {
        return item.languageName;
    }
}
