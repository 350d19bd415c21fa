/*
 * Builds a settings screen as a RecyclerView whose rows are made in code from the SettingKey enum.
 * refreshSettingList filters the keys, inserts a group header wherever the key class changes, and
 * notifies the adapter; the adapter then rebuilds each row's views from scratch on every bind.
 * Switch, select and input rows read their current values through getSettingBoolean and
 * getSettingString, and write changes through AppSettingManager, usually followed by a full list
 * rebuild so every row re-reads its value. The group-whitelist switch is stored as on only when
 * its product-type dialog is confirmed; cancel, dismissal or failure store it as off. Config-sync
 * and language-change events on the main thread also rebuild the list.
 */
package com.talvatia.pay.saas.fragment.setting;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.SettingKey;
import com.talvatia.pay.saas.config.SettingKeyType;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.manager.AppSettingManager;
import com.talvatia.pay.saas.manager.IdleAdCoordinator;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.LanguageUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.SwitchButton;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as a View.OnClickListener; onClick reacts only to the shop-info sync button and
 * ignores fast repeated taps.
 */
public class CommonSettingFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView settingRecyclerView;
    private SettingAdapter settingAdapter;
    /**
     * Flat backing list for the adapter, holding header and setting items in display order.
     * refreshSettingList clears and refills it in place, so the adapter always reads this same
     * instance.
     */
    private final List<SettingListItem> settingList = new ArrayList<>();

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_common_setting;
    }

    /**
     * The adapter is attached before the first refresh. This lets refreshSettingList's null check
     * pass and its notifyDataSetChanged reach the list on the very first build.
     */
    @Override
    protected void initView() {
        settingRecyclerView = (RecyclerView) findViewById(R.id.settingRecyclerView);
        settingRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        settingAdapter = new SettingAdapter();
        settingRecyclerView.setAdapter(settingAdapter);
        refreshSettingList();
    }

    /**
     * Rebuilds the whole row model from SettingKey.values() in enum order, then triggers a full
     * adapter refresh. Every row view is recreated, so each row re-reads its value. Example: shown
     * keys of class security, security, product yield header(security), row, row, header(product),
     * row.
     */
    private void refreshSettingList() {
        settingList.clear();
        String currentKeyClassName = "";
        for (SettingKey settingKey : SettingKey.values()) {
            // Only CHECK, SELECT and INPUT keys become rows; keys of any other data type are
            // skipped before visibility is checked.
            if (settingKey.dataType != SettingKeyType.CHECK && settingKey.dataType != SettingKeyType.SELECT && settingKey.dataType != SettingKeyType.INPUT) {
                continue;
            }
            if (!shouldShow(settingKey)) {
                continue;
            }
            // A header is added each time the class name differs from that of the previous shown
            // key. Keys of one class must therefore be contiguous in the enum, or the same header
            // appears more than once.
            if (!TextUtils.equals(currentKeyClassName, settingKey.keyClassName)) {
                settingList.add(SettingListItem.createHeader(settingKey.keyClassName));
                currentKeyClassName = settingKey.keyClassName;
            }
            settingList.add(SettingListItem.createSetting(settingKey));
        }
        // Guards refreshes that run before initView has created the adapter; the list itself is
        // still refilled.
        if (settingAdapter != null) {
            settingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread because it is subscribed with ThreadMode.MAIN, so it may rebuild
     * views directly. The base class handles the message first.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        if (baseMessage == null) {
            return;
        }
        // Both events can change displayed values or translated titles, such as the current
        // language name on the language row, so the whole list is rebuilt.
        if (baseMessage.what == MessageType.CONFIG_SYNC_SUCCESS || baseMessage.what == MessageType.LANGUAGE_CHANGE) {
            refreshSettingList();
        }
    }

    /**
     * Decides row visibility, checking in order: the key's own hide flag, the language-change
     * switch, customer-order mode, the kitchen-print option, and finally the UI mode. A null key
     * is never shown.
     */
    private boolean shouldShow(SettingKey settingKey) {
        if (settingKey == null || settingKey.hide) {
            return false;
        }
        if (settingKey == SettingKey.L1_YYSZ && !SettingConst.isChangeLanguage) {
            return false;
        }
        if (LMAppConfig.isCustomerOrder()
                && (settingKey == SettingKey.L1_XSLSSP || settingKey == SettingKey.L1_SYYCJT)) {
            return false;
        }
        // The L1_MRGXDYHC row disappears while hidePrintKitchenOption is set. This is why toggling
        // L1_YCDDYCKX refreshes the list in handleCheckChanged.
        if (settingKey == SettingKey.L1_MRGXDYHC && SSAppConfig.getOrderConfig().hidePrintKitchenOption) {
            return false;
        }
        // In the new UI every key that passed the checks above is shown. Otherwise the four keys
        // listed below stay hidden.
        if (SettingConst.IS_NEW_UI) {
            return true;
        }
        return settingKey != SettingKey.L1_XSSPXF && settingKey != SettingKey.L1_XSJGDH
                && settingKey != SettingKey.L1_QYGWCZD && settingKey != SettingKey.L1_QYGWCRJXS;
    }

    /**
     * Chooses the row builder by data type. refreshSettingList only adds CHECK, SELECT and INPUT
     * keys, so the last branch, a row with a blank right-hand view, is reached only for other data
     * types.
     */
    private View createSettingRow(final SettingKey settingKey) {
        View rowView;
        if (settingKey.dataType == SettingKeyType.CHECK) {
            return createCheckRow(settingKey);
        } else if (settingKey.dataType == SettingKeyType.SELECT) {
            return createSelectRow(settingKey);
        } else if (settingKey.dataType == SettingKeyType.INPUT) {
            return createInputRow(settingKey);
        } else {
            rowView = new View(requireContext());
            return createBaseRow(settingKey, rowView);
        }
    }

    private View createHeaderRow(String keyClassName) {
        TextView textView = new TextView(requireContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setText(getGroupTitle(keyClassName));
        textView.setTextColor(getResources().getColor(R.color.pad_main_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return textView;
    }

    /**
     * Maps the known key class names to localized string resources. Any other class name is shown
     * as the raw string.
     */
    private String getGroupTitle(String keyClassName) {
        if (TextUtils.equals(keyClassName, "security")) {
            return getString(R.string.setting_group_security);
        } else if (TextUtils.equals(keyClassName, "product")) {
            return getString(R.string.shang_pin_she_zhi);
        } else if (TextUtils.equals(keyClassName, "order")) {
            return getString(R.string.setting_group_order);
        } else if (TextUtils.equals(keyClassName, "display")) {
            return getString(R.string.setting_group_display);
        } else if (TextUtils.equals(keyClassName, "system")) {
            return getString(R.string.config_system);
        } else if (TextUtils.equals(keyClassName, "advertising")) {
            return getString(R.string.guang_gao_she_zhi);
        }
        return keyClassName;
    }

    /**
     * Builds a switch row. On the whitelist key a "view" action appears before the switch. Tapping
     * anywhere on the row toggles the switch.
     */
    private View createCheckRow(final SettingKey settingKey) {
        final SwitchButton switchButton = new SwitchButton(requireContext());
        switchButton.setCheckedColor(getResources().getColor(R.color.pad_main_color));
        switchButton.setShowIndicator(false);
        // The initial state is set before the change listener is attached, so building the row
        // does not fire handleCheckChanged.
        switchButton.setChecked(getSettingBoolean(settingKey));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isOn) {
                handleCheckChanged(settingKey, isOn, view);
            }
        });
        LinearLayout rightLayout = new LinearLayout(requireContext());
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        if (settingKey == SettingKey.L1_ZDGLCBFZ) {
            TextView actionTextView = createActionText(I18nUtils.getString(R.string.cha_kan));
            // The action text is visible only while the whitelist feature is on and stored type
            // ids exist; see hasGroupWhitelistData.
            actionTextView.setVisibility(hasGroupWhitelistData() ? View.VISIBLE : View.GONE);
            actionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // directShow is true, so cancelling this dialog leaves the stored setting as
                    // it is; only the switch path resets it.
                    showGroupWhitelistDialog(null, true);
                }
            });
            // Consumes every touch event on the action text and clicks only on ACTION_UP. Taps on
            // it therefore run the dialog rather than reaching the row listener that toggles the
            // switch.
            actionTextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.performClick();
                    }
                    return true;
                }
            });
            rightLayout.addView(actionTextView);
        }
        rightLayout.addView(switchButton);
        View rowView = createBaseRow(settingKey, rightLayout);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchButton.toggle();
            }
        });
        return rowView;
    }

    /**
     * Only the language key gets a real select row. Any other SELECT key shows just its title,
     * with an empty right side and no click action.
     */
    private View createSelectRow(final SettingKey settingKey) {
        if (settingKey != SettingKey.L1_YYSZ) {
            View emptyRightView = new View(requireContext());
            return createBaseRow(settingKey, emptyRightView);
        }
        LinearLayout rightLayout = new LinearLayout(requireContext());
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.addView(createRightText(I18nUtils.getCurrentLocaleName()));

        ImageView arrowImageView = new ImageView(requireContext());
        arrowImageView.setLayoutParams(new LinearLayout.LayoutParams(dp(25), LinearLayout.LayoutParams.WRAP_CONTENT));
        arrowImageView.setImageResource(R.mipmap.ic_right_arrow);
        arrowImageView.setColorFilter(getResources().getColor(R.color.red));
        rightLayout.addView(arrowImageView);

        View rowView = createBaseRow(settingKey, rightLayout);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Language switching is handed the current activity from ActivityManager rather
                // than this fragment's host. The displayed locale name refreshes when the
                // LANGUAGE_CHANGE event arrives.
                LanguageUtils.changeLanguage(ActivityManager.getInstance().getCurrentActivity());
            }
        });
        return rowView;
    }

    /**
     * Builds an input row: the current string value and a tinted arrow on the right. Tapping the
     * row opens showInputDialog.
     */
    private View createInputRow(final SettingKey settingKey) {
        LinearLayout rightLayout = new LinearLayout(requireContext());
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.addView(createRightText(getSettingString(settingKey)));
        ImageView arrowImageView = new ImageView(requireContext());
        arrowImageView.setLayoutParams(new LinearLayout.LayoutParams(dp(25), LinearLayout.LayoutParams.WRAP_CONTENT));
        arrowImageView.setImageResource(R.mipmap.ic_right_arrow);
        arrowImageView.setColorFilter(getResources().getColor(R.color.red));
        rightLayout.addView(arrowImageView);

        View rowView = createBaseRow(settingKey, rightLayout);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputDialog(settingKey);
            }
        });
        return rowView;
    }

    /**
     * Common row shell, a horizontal row with the pad_dp_60 height. The left part has weight 1 and
     * takes all width the right view does not use, and a 16dp right padding keeps the title away
     * from the control.
     */
    private View createBaseRow(SettingKey settingKey, View rightView) {
        LinearLayout rowLayout = new LinearLayout(requireContext());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.pad_dp_60)));
        rowLayout.setClickable(true);

        LinearLayout leftLayout = new LinearLayout(requireContext());
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(0, 0, dp(16), 0);
        rowLayout.addView(leftLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        String title = getSettingTitle(settingKey);
        String infoMsg = getSettingInfoMsg(settingKey);
        // The info message is optional; when present it is shown in parentheses after the title in
        // a smaller 10sp font.
        boolean hasInfo = !TextUtils.isEmpty(infoMsg);


        TextView titleTextView = new TextView(requireContext());
        titleTextView.setText(title);
        titleTextView.setTextColor(getResources().getColor(R.color.color_071a31));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.pad_sp_18));
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // With an info message, the title wraps its content and the info text takes the remaining
        // weight, so the info text is ellipsized first. Without one, the title takes the weight
        // and ellipsizes itself.
        LinearLayout.LayoutParams titleParams = hasInfo ? new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ) : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        leftLayout.addView(titleTextView, titleParams);

        if (hasInfo) {
            TextView infoTextView = new TextView(requireContext());
            infoTextView.setText("(" + infoMsg + ")");
            infoTextView.setTextColor(getResources().getColor(R.color.color_071a31));
            infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            infoTextView.setSingleLine(true);
            infoTextView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1);
            infoParams.leftMargin = dp(8);
            leftLayout.addView(infoTextView, infoParams);
        }

        // The control is sized to its content; the left part then receives the rest of the row
        // width through its weight.
        rowLayout.addView(rightView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return rowLayout;
    }

    /**
     * Prefers the localized text when titleResId is positive and otherwise falls back to the key's
     * literal title. A null key yields an empty string.
     */
    private String getSettingTitle(SettingKey settingKey) {
        if (settingKey != null && settingKey.titleResId > 0) {
            return I18nUtils.getString(settingKey.titleResId);
        }
        return settingKey == null ? "" : settingKey.title;
    }

    /**
     * Same lookup as getSettingTitle, for the info message. An empty result makes createBaseRow
     * omit the info text.
     */
    private String getSettingInfoMsg(SettingKey settingKey) {
        if (settingKey != null && settingKey.infoMsgResId > 0) {
            return I18nUtils.getString(settingKey.infoMsgResId);
        }
        return settingKey == null ? "" : settingKey.infoMsg;
    }

    /**
     * Styled like createRightText but sized from the pad_sp_16 dimension in pixels. The 16dp right
     * margin spaces it from the switch that follows.
     */
    private TextView createActionText(String text) {
        TextView textView = createRightText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.pad_sp_16));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.rightMargin = dp(16);
        textView.setLayoutParams(textParams);
        textView.setClickable(true);
        return textView;
    }

    /**
     * Shared single-line label used for right-side values, in the main colour at 16sp.
     */
    private TextView createRightText(String text) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.pad_main_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * Divider added under every setting row in bind. Its height is 1 raw pixel, not 1dp.
     */
    private View createLine() {
        View lineView = new View(requireContext());
        lineView.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
        lineView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1));
        return lineView;
    }

    /**
     * Applies a switch change. Ordinary keys are persisted first and then given their key-specific
     * side effect; the whitelist key has its own flow and returns early.
     */
    private void handleCheckChanged(SettingKey settingKey, boolean isOn, SwitchButton switchButton) {
        if (settingKey == SettingKey.L1_ZDGLCBFZ) {
            // Turning the whitelist on does not persist anything yet. The dialog stores true on
            // confirm, or false on cancel or failure.
            if (isOn) {
                showGroupWhitelistDialog(switchButton, false);
            } else {
                // Turning it off stores false and clears the saved type ids. The refresh then
                // hides the "view" action, because hasGroupWhitelistData now returns false.
                AppSettingManager.getInstance().putData(settingKey, false);
                SqliteProductManager.getInstance().setWhiteLevelTypeIds(null);
                refreshSettingList();
            }
            return;
        }
        AppSettingManager.getInstance().putData(settingKey, isOn);
        if (settingKey == SettingKey.L1_JXGG) {
            IdleAdCoordinator.getInstance().setIdleAdEnabled(isOn);
        } else if (settingKey == SettingKey.L1_QYXYS) {
            handleNewStyleChanged(isOn);
        } else if (settingKey == SettingKey.L1_YCDDYCKX) {
            refreshSettingList();
        } else if (settingKey == SettingKey.L1_YCHYJG) {
            // Records that the user has set this option and sets HIDE_MEMBER_PRICE to the inverse
            // of the switch. Example: switch on stores HIDE_MEMBER_PRICE = false.
            SharedPreferencesUtil.put("hide_member_price_user_set", true);
            SettingConst.HIDE_MEMBER_PRICE = !isOn;
        }
    }

    /**
     * The manager applies the style change, then the list is rebuilt so every row reflects the new
     * state.
     */
    private void handleNewStyleChanged(boolean enableNewStyle) {
        AppSettingManager.getInstance().handleNewStyleChanged(enableNewStyle);
        refreshSettingList();
    }

    /**
     * True only when the whitelist flag is on in the order config and at least one type id is
     * stored; a null set counts as empty.
     */
    private boolean hasGroupWhitelistData() {
        if (!SSAppConfig.getOrderConfig().filterMealTagGroupWhitelist) {
            return false;
        }
        HashSet<Long> typeIds = SqliteProductManager.getInstance().getWhiteLevelTypeIds();
        return typeIds != null && !typeIds.isEmpty();
    }

    /**
     * Opens a numeric single-line editor pre-filled with the current value and fully selected on
     * focus. OK stores the text and rebuilds the list; Cancel changes nothing.
     */
    private void showInputDialog(final SettingKey settingKey) {
        final EditText editText = new EditText(requireContext());
        editText.setSingleLine(true);
        // TYPE_CLASS_NUMBER brings up a numeric keyboard for the value.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(getSettingString(settingKey));
        editText.setSelectAllOnFocus(true);
        editText.setTextColor(Color.BLACK);
        int padding = dp(20);
        editText.setPadding(padding, padding / 2, padding, padding / 2);
        new AlertDialog.Builder(requireContext())
                .setTitle(getSettingTitle(settingKey))
                .setView(editText)
                .setPositiveButton(I18nUtils.getString(R.string.que_ding), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is stored as a string exactly as entered, so clearing the field
                        // stores an empty string.
                        AppSettingManager.getInstance().putData(settingKey, editText.getText().toString());
                        refreshSettingList();
                    }
                })
                .setNegativeButton(I18nUtils.getString(R.string.cancel), null)
                .create()
                .show();
    }

    /**
     * Repeated taps within the DoubleUtils window are dropped before the base handler runs.
     */
    @Override
    public void onClick(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.bt_accout_info_sync) {
            // The loading dialog is dismissed on every callback, whatever the HTTP status.
            DataManager.getInstance().syncShopInfo(false, true, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    ActivityManager.getInstance().dismissDialog();
                }
            });
        }
    }

    /**
     * Shows a multi-choice dialog of product types whose selection becomes the whitelist.
     * directShow is true when opened from the "view" action and false when opened by switching on.
     * In the switch case every early exit, cancel and error stores the setting as off, so the
     * switch is not left on without a confirmed choice.
     */
    private void showGroupWhitelistDialog(final SwitchButton switchButton, final boolean directShow) {
        try {
            BaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
            // Without a current activity no dialog can be shown. The switch path resets the
            // setting and rebuilds the list so the switch shows off again.
            if (activity == null) {
                if (!directShow) {
                    AppSettingManager.getInstance().putData(SettingKey.L1_ZDGLCBFZ, false);
                    refreshSettingList();
                }
                return;
            }
            List<ProductTypeModel> list = SqliteProductManager.getInstance().findProductTypes();
            // With no product types a toast is shown and the list is rebuilt in both modes; only
            // the switch path also stores false.
            if (list == null || list.isEmpty()) {
                if (!directShow) {
                    AppSettingManager.getInstance().putData(SettingKey.L1_ZDGLCBFZ, false);
                }
                ToastUtils.showShort(I18nUtils.getString(R.string.mei_you_ke_yong_de_shang_pin_fen_zu));
                refreshSettingList();
                return;
            }
            // Removes duplicate type ids, keeping the first model for each id and the original
            // order. Example: ids 5, 7, 5 give two entries, 5 and 7.
            LinkedHashMap<Long, ProductTypeModel> typeMap = new LinkedHashMap<>();
            for (ProductTypeModel typeModel : list) {
                if (typeModel != null && !typeMap.containsKey(typeModel.getTypeId())) {
                    typeMap.put(typeModel.getTypeId(), typeModel);
                }
            }
            final List<ProductTypeModel> typeList = new ArrayList<>(typeMap.values());
            String[] items = new String[typeList.size()];
            final boolean[] checked = new boolean[typeList.size()];
            // Pre-checks types already in the stored whitelist, so the dialog opens with the
            // current selection.
            HashSet<Long> selectedTypeIds = SqliteProductManager.getInstance().getWhiteLevelTypeIds();
            for (int i = 0; i < typeList.size(); i++) {
                items[i] = typeList.get(i).getTypeName();
                checked[i] = selectedTypeIds != null && selectedTypeIds.contains(typeList.get(i).getTypeId());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(I18nUtils.getString(R.string.xuan_ze_fen_zu));
            TextView titleView = new TextView(activity);
            titleView.setText(I18nUtils.getString(R.string.xuan_ze_fen_zu) + "\n"
                    + I18nUtils.getString(R.string.ogou_xuan_fen_zu_hou_dfei_can_biao_kai_tai_shi_jiang_bu_xian_shi_zhe_xie_fen_zu_p));
            titleView.setTextColor(Color.BLACK);
            int titlePadding = dp(20);
            titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding / 2);
            builder.setCustomTitle(titleView);
            // The same checked array is passed to the dialog and updated on each tap. The OK
            // handler reads it, so it holds the final selection.
            builder.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int index, boolean isChecked) {
                    checked[index] = isChecked;
                }
            });
            // Saves the checked type ids, then stores the setting as on. With nothing checked an
            // empty set is saved and the setting is still stored as on.
            builder.setPositiveButton(I18nUtils.getString(R.string.que_ding), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int index) {
                    HashSet<Long> typeIds = new HashSet<>();
                    for (int j = 0; j < checked.length; j++) {
                        if (checked[j]) {
                            typeIds.add(typeList.get(j).getTypeId());
                        }
                    }
                    SqliteProductManager.getInstance().setWhiteLevelTypeIds(typeIds);
                    AppSettingManager.getInstance().putData(SettingKey.L1_ZDGLCBFZ, true);
                    refreshSettingList();
                }
            });
            builder.setNegativeButton(I18nUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int index) {
                    // When opened from the switch, turn the setting back off.
                    cancelGroupWhitelist(directShow);
                    dialogInterface.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            // Back-press or outside-touch cancel runs the same reset as the Cancel button.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    cancelGroupWhitelist(directShow);
                }
            });
            dialog.show();
            // Sizing the window happens after show(). Any failure here is ignored so the dialog
            // stays open at its default size.
            try {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(AppInfoUtils.dialogWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            // Any failure while building the dialog resets the setting on the switch path and
            // rebuilds the list so the UI matches stored state.
            e.printStackTrace();
            if (!directShow) {
                AppSettingManager.getInstance().putData(SettingKey.L1_ZDGLCBFZ, false);
            }
            refreshSettingList();
        }
    }

    /**
     * Only the switch path stores the setting as off and refreshes. When opened from the "view"
     * action, cancelling leaves everything as it was.
     */
    private void cancelGroupWhitelist(boolean directShow) {
        if (!directShow) {
            AppSettingManager.getInstance().putData(SettingKey.L1_ZDGLCBFZ, false);
            refreshSettingList();
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates. Example: dp(25) at density 1.5
     * gives 37.5, returned as 37.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Reads a switch's current value. Most keys come from the matching SSAppConfig section; any
     * key not listed falls back to AppSettingManager.getBoolean.
     */
    private boolean getSettingBoolean(SettingKey settingKey) {
        switch (settingKey) {
            case L1_FWYMSMM:
                return SSAppConfig.getSecurityConfig().waiterModePassword;
            case L1_ZZMMXDJZMM:
                return SSAppConfig.getSecurityConfig().selfServiceOrderCheckoutPassword;
            case L1_ZZMMZTMM:
                return SSAppConfig.getSecurityConfig().selfServiceTablePassword;
            case L1_SSSPZCCCXZ:
                return SSAppConfig.getProductConfig().searchProductRepeatSelect;
            case L1_XSLSSP:
                return SSAppConfig.getProductConfig().showTempProduct;
            case L1_YCSQSP:
                return SSAppConfig.getProductConfig().hideSoldOutProduct;
            case L1_DJSPTPJG:
                return SSAppConfig.getProductConfig().clickProductImageAddToCart;
            case L1_XSXSSDWSP:
                return SSAppConfig.getProductConfig().showProductOutsideSaleTime;
            case L1_WXDCBGLCBSP:
                return SSAppConfig.getProductConfig().filterMealTagProductIfNotOrdered;
            case L1_YCHYJG:
                return SSAppConfig.getProductConfig().showMemberPrice;
            case L1_XSSPXF:
                return SSAppConfig.getProductConfig().showProductTaxPrice;
            case L1_XSSPDW:
                return SSAppConfig.getProductConfig().showGoodsUnit;
            case L1_GZDJJQG:
                return SSAppConfig.getOrderConfig().disableCallFeatures;
            case L1_YCDDYCKX:
                return SSAppConfig.getOrderConfig().hidePrintKitchenOption;
            case L1_MRGXDYHC:
                return SSAppConfig.getOrderConfig().defaultPrintKitchen;
            case L1_XDRQBCB:
                return SSAppConfig.getOrderConfig().clearRemarkAfterOrder;
            case L1_JCTX:
                return SSAppConfig.getOrderConfig().addDishReminder;
            case L1_KQCCGN:
                return SSAppConfig.getOrderConfig().enableHurryDish;
            case L1_ZDGLCBFZ:
                return SSAppConfig.getOrderConfig().filterMealTagGroupWhitelist;
            case L1_QYXYS:
                return SSAppConfig.getDisplayConfig().enableNewStyle;
            case L1_XSJGDH:
                return SSAppConfig.getDisplayConfig().enableAddAnimation;
            case L1_QYGWCZD:
                return SSAppConfig.getDisplayConfig().enableCartCollapse;
            case L1_QYGWCRJXS:
                return SSAppConfig.getDisplayConfig().enableCartAveragePrice;
            case L1_XSGWCZJ:
                return SSAppConfig.getDisplayConfig().showCartTotalPrice;
            case L1_DTMMXSDZT:
                return SSAppConfig.getDisplayConfig().largeFontInBigImageMode;
            case L1_SYYCJT:
                return SSAppConfig.getDisplayConfig().useCashierImage;
            case L1_JXGG:
                return SSAppConfig.getAdvertisingConfig().staticAdvertisement;
            case L1_LBGG:
                return SSAppConfig.getAdvertisingConfig().openAdvertisingCarousel;
            default:
                return AppSettingManager.getInstance().getBoolean(settingKey);
        }
    }

    /**
     * The language key and the carousel-interval key are read from SSAppConfig; every other key is
     * read through AppSettingManager.getString.
     */
    private String getSettingString(SettingKey settingKey) {
        if (settingKey == SettingKey.L1_YYSZ) {
            return SSAppConfig.getSystemConfig().currentLanguage;
        } else if (settingKey == SettingKey.L1_LBGGJGSJ) {
            return SSAppConfig.getAdvertisingConfig().advertisingCarouselInterval;
        }
        return AppSettingManager.getInstance().getString(settingKey);
    }

    /**
     * One entry of the flat list. A header item uses only keyClassName, and a setting item uses
     * only settingKey.
     */
    private static class SettingListItem {
        static final int TYPE_HEADER = 0;
        static final int TYPE_SETTING = 1;
        int type;
        String keyClassName;
        SettingKey settingKey;

        static SettingListItem createHeader(String keyClassName) {
            SettingListItem item = new SettingListItem();
            item.type = TYPE_HEADER;
            item.keyClassName = keyClassName;
            return item;
        }

        static SettingListItem createSetting(SettingKey settingKey) {
            SettingListItem item = new SettingListItem();
            item.type = TYPE_SETTING;
            item.settingKey = settingKey;
            return item;
        }
    }

    /**
     * Uses a single view type for every entry. Each holder is an empty vertical container that
     * bind fills per position.
     */
    private class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingHolder> {

        @NonNull
        @Override
        public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Width matches the list and height wraps, so each item takes the height of the header
            // or of the row plus its divider.
            LinearLayout itemLayout = new LinearLayout(parent.getContext());
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new SettingHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
            holder.bind(settingList.get(position));
        }

        @Override
        public int getItemCount() {
            return settingList.size();
        }

        class SettingHolder extends RecyclerView.ViewHolder {
            private final LinearLayout rootView;

            SettingHolder(@NonNull View itemView) {
                super(itemView);
                rootView = (LinearLayout) itemView;
            }

            /**
             * Clears the recycled container and builds fresh views on every bind. This keeps
             * switch states and click listeners tied to the current item, at the cost of
             * recreating views each time the row is bound.
             */
            void bind(SettingListItem item) {
                rootView.removeAllViews();
                if (item.type == SettingListItem.TYPE_HEADER) {
                    rootView.addView(createHeaderRow(item.keyClassName));
                } else {
                    rootView.addView(createSettingRow(item.settingKey));
                    rootView.addView(createLine());
                }
            }
        }
    }
}
