/*
 * Lets the user choose the UI language from LanguageUtils' available list, with a search box that
 * narrows the list. allItems holds the full list. filteredItems is the very list given to the
 * adapter, so filtering mutates it in place and then notifies the adapter. selectedItem starts at
 * the entry matching the current locale and changes when a row is tapped. Confirm applies it
 * through LanguageUtils.changeLanguage, and cancel closes without changes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.utils.LanguageUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 多语言选择弹窗
 */
public class LanguageSettingDialog extends BaseDialog {
    private final Activity activity;
    private final List<I18nUtils.LanguageConfigItem> allItems = new ArrayList<>();
    /**
     * This list instance is passed to the adapter, so it must be cleared and refilled rather than
     * reassigned.
     */
    private final List<I18nUtils.LanguageConfigItem> filteredItems = new ArrayList<>();
    private QuickAdapter<I18nUtils.LanguageConfigItem> adapter;
    /**
     * Compared by reference, so it always points at one of the allItems objects. A selection
     * hidden by filtering is still applied on confirm.
     */
    private I18nUtils.LanguageConfigItem selectedItem;

    public LanguageSettingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_language_setting);
        Window window = getWindow();
        if (window != null) {
            // With ADJUST_RESIZE the window shrinks when the soft keyboard opens for the search
            // box, instead of the keyboard covering the list.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        initView();
    }

    private void initView() {
        allItems.clear();
        allItems.addAll(LanguageUtils.getAvailableLanguageList());
        filteredItems.clear();
        filteredItems.addAll(allItems);
        // This must run after allItems is filled, because findCurrentLanguageItem scans allItems.
        selectedItem = findCurrentLanguageItem();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.languageRw);
        RecyclerViewUitl.setVertcal(recyclerView);
        adapter = new QuickAdapter<I18nUtils.LanguageConfigItem>(filteredItems) {
            @Override
            public void convert(QuickAdapter.VH holder, final I18nUtils.LanguageConfigItem data, int position) {
                TextView tvIcon = (TextView) holder.getView(R.id.tv_language_icon);
                TextView tvName = (TextView) holder.getView(R.id.tv_language_name);
                TextView tvSubtitle = (TextView) holder.getView(R.id.tv_language_subtitle);
                boolean isSelected = data == selectedItem;
                tvIcon.setText(getLanguageIcon(data));
                tvName.setText(data.languageName);
                tvSubtitle.setText(getLocaleCode(data));
                int primaryTextColor = LanguageSettingDialog.this.getContext().getResources()
                        .getColor(isSelected ? R.color.white : R.color.gray_80);
                // Selected rows use white for all text. Otherwise the subtitle uses a fixed ARGB
                // literal instead of a color resource.
                int secondaryTextColor = isSelected ? LanguageSettingDialog.this.getContext().getResources().getColor(R.color.white)
                        : 0xFF999999;
                tvIcon.setTextColor(primaryTextColor);
                tvName.setTextColor(primaryTextColor);
                tvSubtitle.setTextColor(secondaryTextColor);
                holder.itemView.setBackgroundResource(isSelected ? R.drawable.style_view_selected
                        : R.drawable.round_all_whilte_gray_line_bg);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedItem = data;
                        // The whole list is redrawn so the previously selected row loses its
                        // highlight.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_language_setting;
            }
        };
        recyclerView.setAdapter(adapter);

        EditText editText = (EditText) findViewById(R.id.et_language_search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is treated as empty, and the keyword is trimmed, so whitespace
                // alone restores the full list.
                filterItems(s == null ? "" : s.toString().trim());
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty language list selectedItem is null, and confirm only dismisses.
                if (activity != null && selectedItem != null) {
                    LanguageUtils.changeLanguage(activity, selectedItem);
                }
                dismiss();
            }
        });
    }

    /**
     * A row matches on a case-insensitive substring of its name or its locale code. For example,
     * "us" matches an item with language "en" and country "US" through "en_US". A null
     * languageName counts as empty.
     */
    private void filterItems(String keyword) {
        filteredItems.clear();
        if (TextUtils.isEmpty(keyword)) {
            filteredItems.addAll(allItems);
        } else {
            String lowerKeyword = keyword.toLowerCase(Locale.getDefault());
            for (I18nUtils.LanguageConfigItem item : allItems) {
                String name = item.languageName == null ? "" : item.languageName;
                String code = getLocaleCode(item);
                if (name.toLowerCase(Locale.getDefault()).contains(lowerKeyword)
                        || code.toLowerCase(Locale.getDefault()).contains(lowerKeyword)) {
                    filteredItems.add(item);
                }
            }
        }
        // Guards against a call before the adapter is created in initView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first item whose isSame accepts the current locale. Otherwise it falls back to
     * the first item, or to null when the list is empty.
     */
    private I18nUtils.LanguageConfigItem findCurrentLanguageItem() {
        Locale locale = I18nUtils.getCurrentLocale();
        for (I18nUtils.LanguageConfigItem item : allItems) {
            if (item.isSame(locale)) {
                return item;
            }
        }
        return allItems.isEmpty() ? null : allItems.get(0);
    }

    private String getLocaleCode(I18nUtils.LanguageConfigItem item) {
        if (item == null) {
            return "";
        }
        // Plain string concatenation, so a null language or country appears as the text "null".
        return item.language + "_" + item.country;
    }

    private String getLanguageIcon(I18nUtils.LanguageConfigItem item) {
        if (item == null) {
            return "";
        }
        // A non-empty iconText wins. Otherwise the language is upper-cased with Locale.ROOT, as in
        // "fr" to "FR", so device-locale case rules cannot alter the letters.
        if (!TextUtils.isEmpty(item.iconText)) {
            return item.iconText;
        }
        return item.language == null ? "" : item.language.toUpperCase(Locale.ROOT);
    }
}
