/*
 * Builds a member registration form, or a member-info editing form, as a grid of labelled rows
 * placed two per line. Callers set the display flags and the custom field list first, then call
 * initView. initView turns the flags into an ordered list of RegistModel entries and builds one
 * horizontal row per entry inside a ConstraintLayout arranged by a Flow helper. Each input or
 * tappable control is stored in showActionMap under its action id, so the host can read values and
 * find buttons. Taps on selectors, the area-code box and the unbind and forget buttons are relayed
 * to the listener given to setListener, and showPhoneArea changes the phone row after it is built.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.baselibrary.util.AppViewUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click handler for its own selector and button controls and relays each tap to the
 * outer listener.
 */
public class MemberRegistView extends LinearLayout implements View.OnClickListener {
    /**
     * Base for the fixed ids in ActionTypeId; row container ids are action ids times ten, so
     * PHONE_NUM 10243 gives the row id 102430.
     */
    public static final int DEFAULT_ID = 10240;
    private boolean showCustom = false;
    /**
     * Maps each action id to the control that holds its value or handles its tap; rows fill it as
     * they are built, and a later put under the same id replaces the earlier view.
     */
    private HashMap<Integer, View> showActionMap = new HashMap<>();
    private ArrayList<Integer> itemIds = new ArrayList<>();

    /**
     * Used both as the Flow's vertical gap between lines and as the end margin after each row
     * label.
     */
    private int margin = AppInfoUtils.dipToPx(12);
    private int keySizeHeight = AppInfoUtils.dipToPx(55);
    /**
     * Row width in pixels, starting at 400; onLayout replaces it with 40% of the parent width, but
     * only rows built after that change use the new value.
     */
    private int maxWidth = 400;
    private ConstraintLayout contentView;
    private List<MchntReserveFieldModel> customActionList;
    private String TAG = "MemberRegistView";
    /**
     * Row list built by handleInitData; its order is the order in which the Flow places the rows.
     */
    private ArrayList<RegistModel> itemModels = new ArrayList<>(9);
    private ArrayList<Integer> linesIds = new ArrayList<>();
    private boolean isShowLabel = false;
    private boolean isShowLevel = false;
    private boolean showPhoneSms = false;
    private boolean isShowPromoterLy = false;
    /**
     * Edit mode drops some rows, changes the password label and pads rows so they line up with
     * rows that carry an extra button.
     */
    private boolean isUpdateVipInfo = false;
    private boolean isShowUnbind = false;
    private boolean isShowForget = false;
    /**
     * Size of the unbind and forget buttons; extraWidth also sets the right padding on rows
     * without a button, which keeps the inputs aligned.
     */
    private int extraWidth = AppInfoUtils.dipToPx(55);
    private int extraHeight = AppInfoUtils.dipToPx(32);

    public MemberRegistView(Context context) {
        super(context);
        initData();
    }

    public MemberRegistView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public MemberRegistView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public MemberRegistView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initData();
    }

    public void setShowForget(boolean showForget) {
        isShowForget = showForget;
    }

    public void setShowUnbind(boolean showUnbind) {
        isShowUnbind = showUnbind;
    }

    public void setViewData(boolean showCustom) {
        this.showCustom = showCustom;
    }

    /**
     * Called from every constructor so the form stacks its content vertically and centred, however
     * the view is created.
     */
    private void initData() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // For example, a 1000 px wide parent gives rows 400 px wide; a parent of width 0 is
        // skipped so an unmeasured parent cannot zero the width.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null && parent.getWidth() != 0)
            maxWidth = (int) (parent.getWidth() * 0.4);
    }

    /**
     * Reads the flags, so every setter must run before initView. Fixed rows come first in a set
     * order, then the password rows, then custom fields. In edit mode the birthday, sex, SMS,
     * promoter and custom rows are left out, and the first password row uses the new-password
     * label, with the old-password row before it only when the forget link is shown.
     */
    private void handleInitData() {
        itemModels.add(new RegistModel(I18nUtils.getString(R.string.name), ActionTypeId.USERNAME));
        itemModels.add(
                new RegistModel(I18nUtils.getString(R.string.ka_hao), ActionTypeId.CARD_NUM));
        itemModels.add(
                new RegistModel(I18nUtils.getString(R.string.shou_ji_hao), ActionTypeId.PHONE_NUM));
        if (!isUpdateVipInfo) {
            itemModels.add(
                    new RegistModel(I18nUtils.getString(R.string.sheng_ri), ActionTypeId.BIRTHDAY));
        }
        itemModels.add(new RegistModel(I18nUtils.getString(R.string.age), ActionTypeId.AGE));
        if (!isUpdateVipInfo) {
            itemModels.add(new RegistModel(I18nUtils.getString(R.string.xing_bie), ActionTypeId.SEX));
        }
        if (showPhoneSms && !isUpdateVipInfo) {
            itemModels.add(new RegistModel(I18nUtils.getString(R.string.vip_sms_code), ActionTypeId.SMS));
        }
        if (isShowLabel) {
            itemModels.add(new RegistModel(I18nUtils.getString(R.string.biao_qian), ActionTypeId.LABEL));
        }
        if (isShowPromoterLy && !isUpdateVipInfo) {
            itemModels.add(new RegistModel(I18nUtils.getString(R.string.tui_guang_ren), ActionTypeId.SALE));
        }
        if (isShowLevel) {
            itemModels.add(new RegistModel(I18nUtils.getString(R.string.hui_yuan_deng_ji), ActionTypeId.LEVEL));
        }
        if (isUpdateVipInfo) {
            if (isShowForget) {
                itemModels.add(new RegistModel(I18nUtils.getString(R.string.jiu_mi_ma), ActionTypeId.OLD_PWD));
            }
            itemModels.add(new RegistModel(I18nUtils.getString(R.string.xin_mi_ma), ActionTypeId.PWD1));
        } else {
            itemModels.add(new RegistModel(I18nUtils.getString(R.string.passwd), ActionTypeId.PWD1));
        }
        itemModels.add(new RegistModel(I18nUtils.getString(R.string.que_ren_mi_ma), ActionTypeId.PWD2));
        // Custom fields get ids above PHONE_AREA, offset by list index; a skipped blank name still
        // uses up its index, so if the first entry is blank the second gets PHONE_AREA + 2, which
        // is 10259.
        if (customActionList != null && !customActionList.isEmpty() && !isUpdateVipInfo) {
            for (int i = 0; i < customActionList.size(); i++) {
                MchntReserveFieldModel model = customActionList.get(i);
                if (TextUtils.isEmpty(model.rmkName)) {
                    continue;
                }
                int id = ActionTypeId.PHONE_AREA + i + 1;
                RegistModel model1 = new RegistModel(model.rmkName, id);
                // type 1 marks a custom field, which always becomes a plain-text EditText limited
                // to 50 characters.
                model1.type = 1;
                itemModels.add(model1);
            }
        }
    }

    /**
     * 初始化界面
     */
    public void initView() {
        handleInitData();
        // Created before the row loop because getItemView adds each row straight into it.
        contentView = new ConstraintLayout(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);
        contentView.setBackgroundColor(Color.WHITE);
        Flow flow = new Flow(getContext());
        ConstraintLayout.LayoutParams conParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flow.setLayoutParams(conParams);
        // Rows are laid out horizontally and wrap after two per line, with margin as the gap
        // between lines; the numeric alignment, wrap and style arguments are Flow constants.
        flow.setOrientation(Flow.HORIZONTAL);
        flow.setVerticalGap(margin);
        flow.setHorizontalAlign(1);
        flow.setWrapMode(2);
        flow.setMaxElementsWrap(2);
        flow.setHorizontalBias(0);
        flow.setHorizontalStyle(0);
        // The Flow places views by id, so each row's groupId is collected in list order.
        int[] ids = new int[itemModels.size()];
        for (int i = 0; i < itemModels.size(); i++) {
            getItemView(itemModels.get(i));
            int id = itemModels.get(i).groupId;
            ids[i] = id;
            // In edit mode a row gets right padding of extraWidth + 10 px unless it carries an
            // extra button: the phone row (102430) is padded only when unbind is hidden, and the
            // old-password row (102540) only when forget is hidden, so all inputs end in one
            // column.
            if (isUpdateVipInfo) {
                if (!isShowUnbind) {
                    if (id == 102430) {
                        View viewById = contentView.findViewById(id);
                        viewById.setPadding(0, 0, extraWidth + 10, 0);
                    }
                }
                if (!isShowForget) {
                    if (id == 102540) {
                        View viewById = contentView.findViewById(id);
                        viewById.setPadding(0, 0, extraWidth + 10, 0);
                    }
                }
                if (id != 102430 && id != 102540) {
                    View viewById = contentView.findViewById(id);
                    viewById.setPadding(0, 0, extraWidth + 10, 0);
                }
            }
        }
        // The Flow arranges only the rows whose ids are listed here.
        flow.setReferencedIds(ids);
        contentView.addView(flow);
        addView(contentView);
    }

    public void setCustomActionList(List<MchntReserveFieldModel> customActionList) {
        this.customActionList = customActionList;
    }

    /**
     * 构建每行操作
     */
    private LinearLayout getItemView(RegistModel itemModel) {
        // Each row holds the label, an optional area-code box and the content control, aligned to
        // the end within maxWidth; the row id is groupId, so it never clashes with the control's
        // own actionId.
        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(this.maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(HORIZONTAL);
        layout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        TextView textView = createTextView(itemModel);
        layout.addView(textView);
        // showAreaCode is also checked in createContentView, so the area box and the narrower
        // phone input always appear together.
        if (showAreaCode(itemModel)) {
            View phoneAreaView = createPhoneArea();
            layout.addView(phoneAreaView);
        }
        View conent = createContentView(itemModel);
        layout.addView(conent);
        layout.setId(itemModel.groupId);
        layout.setLayoutParams(itemParams);
        contentView.addView(layout);
        return layout;
    }

    /**
     * 构建 电话区号输入框
     */
    private View createPhoneArea() {
        // A 50 dp by 35 dp box with a 5 px end margin, placed between the label and the phone
        // input.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(AppInfoUtils.dipToPx(50), AppInfoUtils.dipToPx(35));
        param.setMarginEnd(5);
        ContextThemeWrapper theme = new ContextThemeWrapper(getContext(), R.style.od_style_edit);
        TextView editText = new TextView(theme);
        editText.setGravity(Gravity.CENTER);
        editText.setLayoutParams(param);
        // The area code starts as "86" and is shown in a TextView, not an EditText; taps go
        // through onClick to the listener.
        editText.setText("86");
        editText.setFocusable(true);
        editText.setOnClickListener(this);
        // There is one PHONE_AREA id and one map entry, so each new area box replaces the previous
        // entry.
        editText.setId(ActionTypeId.PHONE_AREA);
        showActionMap.put(ActionTypeId.PHONE_AREA, editText);
        return editText;
    }


    /**
     * 构建标题样式文本
     */
    private TextView createTextView(RegistModel itemModel) {
        ContextThemeWrapper theme = new ContextThemeWrapper(getContext(), R.style.big_text_style_regist_custom);
        TextView textView = new TextView(theme);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMarginEnd(this.margin);
        textView.setLayoutParams(textParams);
        textView.setText(itemModel.name);
        return textView;
    }

    /**
     * 构建内容控件
     */
    private View createContentView(RegistModel actionTypeKey) {
        // Inputs are 180 dp wide by default; next to the 50 dp area box the phone input shrinks to
        // 125 dp, so the row stays about the same width.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(AppInfoUtils.dipToPx(180), AppInfoUtils.dipToPx(35));
        if (showAreaCode(actionTypeKey)) {
            contentParams.width = AppInfoUtils.dipToPx(125);
        }
        // The SMS row puts the code input and the send button together in one container that has
        // the input background.
        if (actionTypeKey.actionId == ActionTypeId.SMS) {
            // 短信验证码输入框与发送按钮
            LinearLayout smsContentLayout = new LinearLayout(getContext());
            smsContentLayout.setGravity(Gravity.CENTER_VERTICAL);
            smsContentLayout.setOrientation(LinearLayout.HORIZONTAL);

            smsContentLayout.setLayoutParams(contentParams);
            smsContentLayout.setBackground(getContext().getDrawable(R.drawable.od_edittext_bg));

            EditText editText = new EditText(getContext());
            editText.setFocusable(true);
            editText.setInputType(getInputType(actionTypeKey));
            // Both children have width 0 and weight 2, so the 180 dp container is split evenly
            // between the code input and the button.
            LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(0, AppInfoUtils
                    .dipToPx(35), 2);
            editText.setLayoutParams(editTextParams);
            editText.setTextColor(getContext().getResources().getColor(R.color.gray_80));
            editText.setHintTextColor(getContext().getResources().getColor(R.color.gray_40));
            editText.setGravity(Gravity.CENTER);
            editText.setBackground(null);
            editText.setId(actionTypeKey.actionId);
            showActionMap.put(actionTypeKey.actionId, editText);
            smsContentLayout.addView(editText);

            LinearLayout.LayoutParams smsParams = new LinearLayout.LayoutParams(0,
                    AppInfoUtils.dipToPx(35), 2);
            SmsButton sendSmsBtn = new SmsButton(getContext());
            sendSmsBtn.setLayoutParams(smsParams);
            sendSmsBtn.setGravity(Gravity.CENTER);
            sendSmsBtn.setBackground(getContext().getDrawable(R.drawable.orange_btn));
            sendSmsBtn.setId(ActionTypeId.SMS_BTN);
            showActionMap.put(ActionTypeId.SMS_BTN, sendSmsBtn);
            smsContentLayout.addView(sendSmsBtn);
            return smsContentLayout;
        }
        // Rows that take typed values get an EditText; every other fixed row falls through to the
        // selector at the end.
        if (isEditView(actionTypeKey)) {
            EditText editText = new EditText(getContext());
            editText.setFocusable(true);
            editText.setInputType(getInputType(actionTypeKey));
            editText.setGravity(Gravity.CENTER);
            editText.setLayoutParams(contentParams);
            editText.setTextColor(getContext().getResources().getColor(R.color.gray_80));
            editText.setHintTextColor(getContext().getResources().getColor(R.color.gray_40));
            editText.setTextSize(14);
            editText.setBackground(getContext().getDrawable(R.drawable.od_edittext_bg));
            editText.setId(actionTypeKey.actionId);
            // Only custom fields have ids above PHONE_AREA, so only they get the 50 character
            // limit.
            if (actionTypeKey.actionId > ActionTypeId.PHONE_AREA) {
                AppViewUtils.setTextViewMaxLength(editText, 50);
            }
            showActionMap.put(actionTypeKey.actionId, editText);
            // In edit mode the phone row (when unbind is on) and the old-password row (when forget
            // is on) wrap the input with a button of extraWidth by extraHeight; other rows return
            // the bare EditText.
            if (isUpdateVipInfo) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(layoutParams);
                if (actionTypeKey.actionId == ActionTypeId.PHONE_NUM && isShowUnbind) {
                    TextView textView = new TextView(getContext());
                    textView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(extraWidth
                            , extraHeight);
                    textParams.setMarginStart(8);
                    textParams.setMarginEnd(1);
                    textView.setTextSize(12);
                    textView.setLayoutParams(textParams);
                    textView.setBackground(getContext().getDrawable(R.drawable.orange_btn));
                    textView.setText(I18nUtils.getString(R.string.jie_bang));
                    textView.setTextColor(Color.WHITE);
                    textView.setOnClickListener(this);
                    textView.setId(ActionTypeId.UNBIND_BTN);
                    showActionMap.put(ActionTypeId.UNBIND_BTN, textView);
                    linearLayout.addView(editText);
                    linearLayout.addView(textView);
                    return linearLayout;
                }
                if (actionTypeKey.actionId == ActionTypeId.OLD_PWD && isShowForget) {
                    TextView textView = new TextView(getContext());
                    textView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(extraWidth
                            , extraHeight);
                    textParams.setMarginStart(8);
                    textParams.setMarginEnd(1);
                    textView.setTextSize(12);
                    textView.setTextColor(getContext().getResources().getColor(R.color.cfg_faq_analyse_btn_color));
                    textView.setLayoutParams(textParams);
                    // The forget label is a string resource parsed as HTML.
                    textView.setText(Html.fromHtml(I18nUtils.getString(R.string.vip_h5_forget_pwd)));
                    textView.setOnClickListener(this);
                    textView.setId(ActionTypeId.FORGET_BTN);
                    showActionMap.put(ActionTypeId.FORGET_BTN, textView);
                    linearLayout.addView(editText);
                    linearLayout.addView(textView);
                    return linearLayout;
                }
            }
            return editText;
        }
        // The birthday, sex, label, promoter and level rows get a focusable selector showing a
        // placeholder string resource; taps reach the listener through onClick.
        ContextThemeWrapper theme = new ContextThemeWrapper(getContext(), R.style.od_style_edit);
        TextView textView = new TextView(theme);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(contentParams);
        textView.setText(I18nUtils.getString(R.string.qing_xuan_ze));
        textView.setFocusable(true);
        textView.setOnClickListener(this);
        textView.setId(actionTypeKey.actionId);
        showActionMap.put(actionTypeKey.actionId, textView);
        return textView;
    }

    /**
     * 是否是编辑item
     */
    private boolean isEditView(RegistModel actionTypeKey) {
        // Custom fields (type 1) are always editable; among the fixed ids only those listed below
        // are, and the others, including SMS, return false.
        if (actionTypeKey.type == 1) {
            return true;
        }
        boolean ret = false;
        switch (actionTypeKey.actionId) {
            case ActionTypeId.AGE:
            case ActionTypeId.USERNAME:
            case ActionTypeId.CARD_NUM:
            case ActionTypeId.PHONE_NUM:
            case ActionTypeId.OLD_PWD:
            case ActionTypeId.PWD1:
            case ActionTypeId.PWD2:
                ret = true;
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    /***
     * 获取输入框类型
     */
    private int getInputType(RegistModel actionTypeKey) {
        if (actionTypeKey.type == 1) {
            return InputType.TYPE_CLASS_TEXT;
        }
        // Phone, age and SMS code take digits; the card number uses text with the email variation;
        // the password rows take digits with the password variation, so the input is masked.
        switch (actionTypeKey.actionId) {
            case ActionTypeId.PHONE_NUM:
            case ActionTypeId.AGE:
            case ActionTypeId.SMS:
                return InputType.TYPE_CLASS_NUMBER;
            case ActionTypeId.CARD_NUM:
                return InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case ActionTypeId.PWD1:
            case ActionTypeId.PWD2:
            case ActionTypeId.OLD_PWD:
                return InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    /***
     * 获取控件
     */
    public HashMap<Integer, View> getShowActionView() {
        // Returns the live map, not a copy; it holds entries only after initView has run.
        return showActionMap;
    }

    //<editor-fold desc="设置内容">

    /**
     * //设置是否需要短信验证
     */
    public void setShowPhoneSms(boolean supportKPay) {
        // Must be set before initView; the SMS row is added only when this is true and edit mode
        // is off.
        this.showPhoneSms = supportKPay;
    }

    /**
     * //设置是否显示会员标签
     */
    public void setShowVipInfo(boolean showVipLabel) {
        isShowLabel = showVipLabel;
    }

    /**
     * //设置是否显示会员等级
     */
    public void setShowLevel(boolean isShowLevel) {
        this.isShowLevel = isShowLevel;
    }

    /**
     * //设置是否显示推广人
     */
    public void setShowPromoterLy(boolean promoterLy) {
        isShowPromoterLy = promoterLy;
    }

    /**
     * 是否展示修改信息View
     */
    public void setUpdateVipInfo() {
        // One-way switch with no way to turn it off; it must be called before initView to take
        // effect.
        isUpdateVipInfo = true;
    }
    //</editor-fold>

    /**
     * 固定配置Id
     */
    public interface ActionTypeId {
        int USERNAME = DEFAULT_ID + 1;
        int CARD_NUM = DEFAULT_ID + 2;
        int PHONE_NUM = DEFAULT_ID + 3;
        int BIRTHDAY = DEFAULT_ID + 4;
        int AGE = DEFAULT_ID + 5;
        int SEX = DEFAULT_ID + 6;
        int LABEL = DEFAULT_ID + 7;
        int SALE = DEFAULT_ID + 8;
        int LEVEL = DEFAULT_ID + 9;
        int PWD1 = DEFAULT_ID + 15;
        int PWD2 = DEFAULT_ID + 16;
        int PHONE_AREA = DEFAULT_ID + 17;
        int SMS = DEFAULT_ID + 10;
        int SMS_BTN = DEFAULT_ID + 11;
        int UNBIND_BTN = DEFAULT_ID + 12;
        int OLD_PWD = DEFAULT_ID + 14;
        int FORGET_BTN = DEFAULT_ID + 13;
    }

    /**
     * Receives the taps relayed by onClick; while it is null, taps are ignored.
     */
    private View.OnClickListener listener;

    private boolean showAreaCode(RegistModel itemModel) {
        // The phone row gets an area-code box only while the unbind button is hidden.
        return itemModel.actionId == ActionTypeId.PHONE_NUM && !isShowUnbind;
    }

    @Override
    public void onClick(View v) {
        if (null == listener) {
            return;
        }
        // The tapped control takes focus before the listener runs, which moves focus off any
        // EditText being typed in.
        v.requestFocus();
        listener.onClick(v);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Describes one row: name is the label text, actionId the control id, groupId the row id
     * (actionId × 10), and type 1 marks a custom field.
     */
    public class RegistModel {
        String name;
        int actionId;
        int groupId;
        int type = 0;

        public RegistModel(String name, int actionId) {
            this.name = name;
            this.actionId = actionId;
            this.groupId = actionId * 10;
        }
    }

    public void showPhoneArea() {
        // Needs initView to have run, because it reads contentView. Clears the unbind flag,
        // narrows the phone input to 125 dp and inserts a new area box at index 1, right after the
        // label, matching the order getItemView uses. If the phone row is absent, only the flag
        // changes.
        isShowUnbind = false;
        View group = contentView.getViewById(ActionTypeId.PHONE_NUM * 10);
        if (group != null) {
            // Entries are keyed by action id, not by row id, so the phone input is found under
            // PHONE_NUM.
            EditText view = (EditText) showActionMap.get(ActionTypeId.PHONE_NUM);
            if (view != null) {
                view.getLayoutParams().width = AppInfoUtils.dipToPx(125);
            }
            View phoneAreaView = createPhoneArea();
            ((LinearLayout) group).addView(phoneAreaView, 1);
        }
    }

}
