/*
 * Collects a guest count, a meal code, or both before an order continues, then hands them to the
 * listener and closes. The constructor fixes the mode, and initView uses it, or the user model and
 * local config, to choose which fields are visible, set the title and auto-select the first field.
 * Selecting a field routes the shared on-screen keyboard to it, as text for the meal code and as
 * an integer for guests. confirm validates only the visible fields unless called as a skip, and
 * always reports success with no desk info.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 录入订单参数
 */
public class InputOrderParamDialog extends BaseDialogFragment implements View.OnClickListener{
    TextView titleTv;
    TextView guestsCountTv;
    TextView mealCodeTv;
    TextView confirmBtn,cancelBtn;
    OnInputParamsListener onInputParamsListener;
    KeyboardConfig keyboardConfig =new KeyboardConfig();
    View lineView;
    /**
     * Starts in config mode, so the single-argument constructor follows the system settings.
     */
    int inputType =INPUT_TYPE_CONFIG;
    public static final int INPUT_TYPE_CONFIG =0;//根据系统配置录入
    public static final int INPUT_TYPE_GUESTS =1;//强制录入就餐人数
    public static final int INPUT_TYPE_MEALCODE =2;//强制录入取餐码

    public InputOrderParamDialog(int inputType,OnInputParamsListener onInputParamsListener) {
        init(inputType,onInputParamsListener);
    }
    public InputOrderParamDialog(OnInputParamsListener onInputParamsListener) {
        init(INPUT_TYPE_CONFIG,onInputParamsListener);
    }
    /**
     * Shared by both constructors; the two flags are inherited from BaseDialogFragment and are set
     * before the view exists.
     */
    private void init(int inputType,OnInputParamsListener onInputParamsListener){
        this.inputType =inputType;
        this.onInputParamsListener =onInputParamsListener;
        isFullWindow =true;
        isCanKeyBoard =false;
    }
    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_order_params_layout;
    }

    @Override
    protected void initView() {
        titleTv =(TextView) findViewById(R.id.titleTv);
        guestsCountTv =(TextView) findViewById(R.id.guestsCountTv);
        mealCodeTv =(TextView) findViewById(R.id.mealCodeTv);

        // The keyboard's own confirm key is hidden, so submission goes only through confirmBtn and
        // its validation.
        keyboardConfig.setShowConfirm(false);
        numKeyboardView.setConfig(keyboardConfig);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);

        mealCodeTv.setOnClickListener(this);
        guestsCountTv.setOnClickListener(this);
        lineView = findViewById(R.id.lineView);
        cancelBtn =(TextView) findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        cancelBtn.setText(I18nUtils.getString(R.string.tiao_guo_1));
        confirmBtn =(TextView) findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        // default sits just above INPUT_TYPE_CONFIG, so an unknown mode such as 5 falls through
        // into the config branch.
        switch (inputType){
            case INPUT_TYPE_GUESTS :
                mealCodeTv.setVisibility(View.GONE);
                guestsCountTv.setVisibility(View.VISIBLE);
                break;
            case INPUT_TYPE_MEALCODE :
                mealCodeTv.setVisibility(View.VISIBLE);
                guestsCountTv.setVisibility(View.GONE);
                break;
            default:
            case INPUT_TYPE_CONFIG :
                // The meal code field is shown when the logged-in user model enables custom meal
                // codes, and the guest field when local config asks for the people count.
                mealCodeTv.setVisibility(LoginCtrl.getInstance().getUserModel().isCustomMealCode()?View.VISIBLE:View.GONE);
                guestsCountTv.setVisibility(SSAppConfig.getLocalConfig().isOrderInputPeopleNumber()?View.VISIBLE:View.GONE);
                break;
        }
        // Hiding the skip button and its separator whenever the meal code is shown means
        // confirm(true) cannot be reached from the UI, so a visible meal code must pass
        // validation.
        if(mealCodeTv.getVisibility() ==View.VISIBLE){
            cancelBtn.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        // Guests take the first focus when both fields show. If neither shows, the layout's title
        // stays and no field is selected.
        View firstFoucsView =null;
        if(mealCodeTv.getVisibility() ==View.VISIBLE){
            if(guestsCountTv.getVisibility() ==View.VISIBLE){
                titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu_he_qu_can_ma));
                firstFoucsView =guestsCountTv;
            }else {
                titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_qu_can_ma));
                firstFoucsView =mealCodeTv;
            }
        }else {
            if(guestsCountTv.getVisibility() ==View.VISIBLE){
                titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu));
                firstFoucsView =guestsCountTv;
            }
        }
        if(firstFoucsView !=null){
            // Going through callOnClick reuses onClick, so the field is highlighted and the
            // keyboard is attached exactly as if the user had tapped it.
            firstFoucsView.callOnClick();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.mealCodeTv) {
            mealCodeTv.setBackgroundResource(R.drawable.et_selected);
            guestsCountTv.setBackgroundResource(R.drawable.et_unselected);
            // The shared config is reset on each field switch so the previous field's input type
            // does not carry over.
            keyboardConfig.reset();
            keyboardConfig.setShowConfirm(false);
            keyboardConfig.setShowConfirm(false);
            keyboardConfig.setInputType(KeyboardConfig.TextInputType.TEXT);
            numKeyboardView.setListenerTextView(mealCodeTv,null);
        } else if (i == R.id.guestsCountTv) {
            mealCodeTv.setBackgroundResource(R.drawable.et_unselected);
            guestsCountTv.setBackgroundResource(R.drawable.et_selected);
            keyboardConfig.reset();
            keyboardConfig.setShowConfirm(false);
            keyboardConfig.setShowConfirm(false);
            keyboardConfig.setInputType(KeyboardConfig.TextInputType.INT);
            numKeyboardView.setListenerTextView(guestsCountTv,null);
        } else if (i == R.id.cancelBtn) {
            confirm(true);
        } else if (i == R.id.confirmBtn) {
            confirm(false);
        }
    }

    /**
     * isIgnore is true only from the skip button. The guest count is parsed before validation, so
     * a skip still passes whatever was typed. A visible meal code must be 1 to 6 characters long
     * (for example, "1234567" is rejected with a toast). A visible guest field is only checked for
     * being non-empty. The listener is called without a null check, so it must be supplied.
     */
    public void confirm(boolean isIgnore){
        String mealCode =mealCodeTv.getText().toString();
        long guest = StringHelp.stringToLong(guestsCountTv.getText().toString());
        if (!isIgnore) {
            if (mealCodeTv.getVisibility() == View.VISIBLE) {
                if (mealCodeTv.getText().length() == 0) {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_pai_hao));
                    return;
                }  else if (mealCodeTv.getText().length() > 6){
                    toast(I18nUtils.getString(R.string.pai_hao_bu_neng_chao_guo_liuwei_zhang_du));
                    return;
                }
            }
            if (guestsCountTv.getVisibility() == View.VISIBLE) {
                if (guestsCountTv.getText().length() == 0) {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu));
                    return;
                }
            }
        } else  {
            // A skip replaces any typed meal code with a single space.
            mealCode = " ";
        }
        onInputParamsListener.onInputParams(true, guest,  mealCode, null);
        dismiss();
    }

    public interface OnInputParamsListener{

        void onInputParams(boolean isSuc, long guestsCount, String mealCodeTv, DeskInfoModel deskInfoModel);
    }
}
