/*
 * Full-window dialog that looks up a member by phone number, card number or email and returns the
 * first match. The value can be typed, pasted, scanned or read from an NFC card. initView binds
 * the views and picks the starting input type, and updateInputType switches keyboards and hints
 * when the radio group changes. queryCustomer runs either a short-phone search that fills a pick
 * list, or a direct query whose result goes through queryReuslt; picking a row from the list runs
 * confirmMember. showListView swaps between input mode and list mode, which changes what the
 * cancel and confirm buttons do, and a not-registered response offers registration.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.vip.MemberNameListAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.listener.NfcReadCallBack;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClipboardUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.List;

public class InputMemberDialog extends BaseDialogFragment implements View.OnClickListener, NfcReadCallBack {

    FyKeyboardView allKeyboardView;
    RadioButton inputTypePhoneRb;
    RadioGroup inputTypeRg;
    TextView editText;
    View scanIv;
    TextView scanCardTv;
    TextView titleTv;
    Button cancelBtn;
    Button confirmBtn;
    ListView listView;
    MemberNameListAdapter adapter;

    private OnInputMemberListener onInputCustomerListener;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * True when the user model disallows phone queries; it only decides whether the card radio is
     * checked at start.
     */
    boolean isScanCard = false;
    long orderNo;
    /**
     * Type code sent with a direct query, refreshed from the checked radio by getQueryMemberType:
     * "01" for phone, "02" for card, "04" for email.
     */
    String qryUserType = "01";
    boolean isPayOrder;
    RegisterVipFragment registerVipFragment;

    public InputMemberDialog(long orderNo, boolean isPayOrder) {
        this.orderNo = orderNo;
        this.isPayOrder = isPayOrder;
        isFullWindow = true;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_customer_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        editText = findViewById(R.id.editText);
        inputTypeRg = findViewById(R.id.inputTypeRg);
        inputTypePhoneRb = findViewById(R.id.inputTypePhoneRb);
        allKeyboardView = findViewById(R.id.allKeyboardView);
        scanIv = findViewById(R.id.scanIv);
        cancelBtn = findViewById(R.id.cancelBtn);
        scanCardTv = findViewById(R.id.scanCardTv);
        listView = findViewById(R.id.listView);
        // Tapping a row only marks it as selected; the query runs when confirm is pressed.
        listView.setAdapter(adapter = new MemberNameListAdapter(getContext()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position);
            }
        });

        // Both keyboards write into the same editText. numKeyboardView is set to text input
        // without its own confirm key, so a query starts only from the confirm button, a scan or
        // an NFC read.
        numKeyboardView.getConfig().setShowConfirm(false)
                .setInputType(KeyboardConfig.TextInputType.TEXT);
        numKeyboardView.setInputType(InputType.TYPE_CLASS_TEXT);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        numKeyboardView.setListenerTextView(editText, null);
        allKeyboardView.setListenerTextView(editText, null);
        scanIv.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        showListView(false);
        ClipboardUtil clipboardUtil = new ClipboardUtil(getContext());
        // Long-press pastes clipboard text. An empty clipboard is ignored, phone mode accepts
        // digits only, and more than 50 characters is rejected with a toast; the long-press is
        // always consumed.
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String content = clipboardUtil.getTextFromClipboard();
                if (TextUtils.isEmpty(content)) {
                    return true;
                }
                if (isPhoneInputType() && !StringHelp.isDigit(content)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ge_shi_bu_zheng_que_dzhan_tie_nei_rong_zhi_neng_bao_han_shu_zi_ii));
                    return true;
                }
                if (content.length() > 50) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhan_tie_nei_rong_zhang_du_bu_neng_chao_guo_wulingi));
                    return true;
                }
                editText.setText(content);
                return true;
            }
        });

        scanCardTv.setVisibility(View.GONE);
        numKeyboardView.setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);
        // The card radio is checked before the change listener is attached, so this start-up check
        // does not clear anything. The explicit updateInputType call with clear false then applies
        // the keyboard and hint for whichever radio is checked.
        isScanCard = !LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag();
        if(isScanCard){
            inputTypeRg.check(R.id.inputTypeCardRb);
        }
        inputTypeRg.setOnCheckedChangeListener((group, option) -> updateInputType(option,true));
        updateInputType(inputTypeRg.getCheckedRadioButtonId(),false);
    }

    public void setOnInputCustomerListener(OnInputMemberListener onInputCustomerListener) {
        this.onInputCustomerListener = onInputCustomerListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped, and this also applies to the performClick issued by
        // readNFCCardNo.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            // In list mode, cancel returns to input mode for a new query; otherwise it closes the
            // dialog.
            if(listView.getVisibility()==View.VISIBLE){
                showListView(false);
            }else {
                dismiss();
            }
        } else if (id == R.id.confirmBtn) {
            // In list mode, confirm queries the selected row. In input mode, an empty field shows
            // the field's hint as a toast instead of querying.
            if (listView.getVisibility() == View.VISIBLE) {
                confirmMember(adapter.getSelectModel());
            }else {
                String num = editText.getText().toString();
                if (num.isEmpty()) {
                    toast(editText.getHint());
                    return;
                }
                queryCustomer(num);
            }
        } else if (id == R.id.scanIv) {
            // The scan result comes back through observer.
            FyAbility.INSTANCE.openHmsScanActivity(getMainActivity(), observer);
        }
    }

    /**
     * A non-empty scan result is placed in the field and queried at once.
     */
    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if (!TextUtils.isEmpty(s)) {
                editText.setText(s);
                queryCustomer(s);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void queryCustomer(String txt) {
        // The type is re-read so that the direct query uses the radio checked at this moment.
        qryUserType = getQueryMemberType();
        //手机没开启模糊 或者类型不是手机号 或者位数不够4 走正常流程
        if (isPhoneInputType() && LoginCtrl.getInstance().getUserModel().isVipMobileFuzzy() && txt.length() == 4){
            // Reached for exactly four characters in phone mode with fuzzy lookup on. A
            // successful, non-empty result switches to list mode instead of finishing the dialog.
            DataManager.getInstance().queryByShortPhone(txt, status -> {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                if (status.obj.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
                    return;
                }
                showListView(true);
                adapter.setDataList(status.obj);
            });
        }else {
            // In phone mode with phone queries turned off, a value that validates as a mobile
            // number is refused before any request is sent. The check uses the untrimmed text,
            // while the request sends the trimmed one.
            String queryInput = getQueryInput(txt);
            if (isPhoneInputType() && !LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag() && StringHelp.validateMobilePhone(txt)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_shop_no_support_query_vip_by_phone));
                return;
            }
            DataManager.getInstance().queryCustomerMultiPayWithPhone(isPayOrder, orderNo, queryInput, qryUserType, status -> queryReuslt(status));
        }
    }

    /**
     * Queries the picked row by its phone field, using the overload that takes no type code, and
     * finishes through queryReuslt like a direct query.
     */
    private void confirmMember(QueryShortPhoneVipInfoModel model){
        DataManager.getInstance().queryCustomerMultiPayWithPhone(isPayOrder, orderNo, model.phone, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                queryReuslt(status);
            }
        });
    }

    /**
     * isPhone shows the number pad for phone mode and the full keyboard for card and email. clear
     * is true only for user changes through the radio listener, which also leaves list mode. The
     * phone hint depends on the fuzzy setting.
     */
    private void updateInputType(int radioId,boolean clear){
        qryUserType = getQueryMemberType();
        final boolean isPhone = radioId == R.id.inputTypePhoneRb;
        numKeyboardView.setVisibility(isPhone?View.VISIBLE:View.INVISIBLE);
        allKeyboardView.setVisibility(isPhone?View.GONE:View.VISIBLE);
        if(clear){
            clearInputContent();
            showListView(false);
        }
        if(radioId == R.id.inputTypeCardRb){
            editText.setHint(I18nUtils.getString(R.string.vip_please_input_card_num));
        }else if(radioId == R.id.inputTypeEmailRb){
            editText.setHint(I18nUtils.getString(R.string.member_query_input_email));
        }else {
            if(LoginCtrl.getInstance().getUserModel().isVipMobileFuzzy()){
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_shi_ti_ka_hao_gshou_ji_hao_gshou_ji_hou_siwei));
            }else {
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao));
            }
        }
    }

    private void clearInputContent(){
        numKeyboardView.clear();
        allKeyboardView.reset();
        editText.setText("");
    }

    /**
     * A missing radio group counts as phone mode, matching getQueryMemberType's fallback to "01".
     */
    private boolean isPhoneInputType(){
        return inputTypeRg==null ||  inputTypeRg.getCheckedRadioButtonId() == R.id.inputTypePhoneRb;
    }

    private String getQueryMemberType(){
        int radioId = inputTypeRg==null ? R.id.inputTypePhoneRb : inputTypeRg.getCheckedRadioButtonId();
        if(radioId==R.id.inputTypeCardRb){
            return "02";
        }else if(radioId == R.id.inputTypeEmailRb) {
            return "04";
        }else {
            return "01";
        }
    }

    /**
     * Null becomes an empty string, and surrounding spaces are trimmed.
     */
    private String getQueryInput(String input){
        String txt = input==null ? "" : input.trim();
        if(!isPhoneInputType()){
        }
        return txt;
    }

    /**
     * Returns true only when the status code is "100004". In that case it shows a warning whose
     * confirm opens registration, and queryReuslt stops without toasting the error.
     */
    private boolean checkRegister(HttpStatus status) {
        if (!"100004".equals(status.code)) {
            return false;
        }
        DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.wei_zhu_ce_hui_yuan_xin_xi_dshi_fou_li_ji_zhu_ce_j), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showRegister();
            }
        });
        return true;
    }

    private void showRegister() {
        // The register dialog is prefilled with the current input and type, and a non-empty result
        // is written back into the field. The reference is kept so that readNFCCardNo can route
        // card numbers to it.
        registerVipFragment = DialogUtil.INSTANCE.showVipRegsiterDialog(activity, new RegisterVipFragment.RegisterListener() {
            @Override
            public void callBack(String txt) {
                if (!TextUtils.isEmpty(txt)) {
                    editText.setText(txt);
                }
            }
        }, editText.getText().toString(), getQueryMemberType());

    }

    /**
     * Checks run in order: registration offer, failure toast, then empty-result toast. Only on
     * success with at least one member does the dialog close and report the first member; any
     * further matches are ignored.
     */
    private void queryReuslt(HttpStatus<List<MemberInfoModel>> status) {
        if (checkRegister(status)) {
            return;
        }
        if (!status.success) {
            AppInfoUtils.toast(status.msg);
            return;
        }
        if (status.obj.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
            return;
        }
        dismiss();
        if (onInputCustomerListener != null) {
            onInputCustomerListener.onMemberInfo(status.obj.get(0));
        }
    }

    /**
     * List mode hides both keyboards and relabels the buttons. Leaving it restores the keyboard
     * for the current input type, in the same way updateInputType does.
     */
    private void showListView(boolean isShow){
        if(isShow){
            numKeyboardView.setVisibility(View.INVISIBLE);
            allKeyboardView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            cancelBtn.setText(I18nUtils.getString(R.string.zhong_xin_cha_xun));
            confirmBtn.setText(I18nUtils.getString(R.string.que_ren_hui_yuan));
        }else {
            numKeyboardView.setVisibility(isPhoneInputType() ? View.VISIBLE : View.INVISIBLE);
            allKeyboardView.setVisibility(isPhoneInputType() ? View.GONE : View.VISIBLE);
            listView.setVisibility(View.GONE);
            cancelBtn.setText(I18nUtils.getString(R.string.cancel));
            confirmBtn.setText(I18nUtils.getString(R.string.cha_xun));
        }
    }

    @Override
    public void readNFCCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (registerVipFragment != null && registerVipFragment.isAdded()) {
            KeyboardUtils.hideInput(editText);
            registerVipFragment.setReadCardNo(cardNo);
            return;
        }
        if (cardNo.equals(editText.getText().toString())) {
            return;
        }
        editText.setText(cardNo);
        if(listView.getVisibility() == View.VISIBLE){
            return;
        }
        confirmBtn.performClick();
    }

    public interface OnInputMemberListener {
        void onMemberInfo(MemberInfoModel memberInfoModel);
    }

}
