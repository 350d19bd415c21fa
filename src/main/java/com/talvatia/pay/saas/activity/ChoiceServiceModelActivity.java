/*
 * Lets the user pick between two service modes shown as selectable cards. The stored mode from
 * LMAppConfig.isCustomerOrder picks which card is highlighted at first. Tapping a card only
 * changes the highlight and isMyselfModel. Submit saves the choice as a mode string, posts
 * UPDATE_MAIN_TIPS and closes; leaving with back posts the same message without saving.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;

public class ChoiceServiceModelActivity extends BaseActivity implements OnScannerListener {

    private TextView tv_self,tv_self_des,tv_assit,tv_assit_des,tv_submit;

    private RelativeLayout rl_self,rl_assit;

    private ImageView img_self,img_self_select,img_assit,img_assit_select;

    /**
     * Written only by showModel, so it always matches the highlighted card.
     */
    private boolean isMyselfModel;//是自助模式，true :自助  false：助手

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_choice_model);
    }

    @Override
    protected void initViews() {
        rl_self = findViewById(R.id.rl_self);
        img_self = findViewById(R.id.img_self);
        tv_self = findViewById(R.id.tv_self);
        tv_self_des = findViewById(R.id.tv_self_des);
        img_self_select = findViewById(R.id.img_self_select);
        rl_assit = findViewById(R.id.rl_assit);
        img_assit = findViewById(R.id.img_assit);
        tv_assit = findViewById(R.id.tv_assit);
        tv_assit_des = findViewById(R.id.tv_assit_des);
        img_assit_select = findViewById(R.id.img_assit_select);
        tv_submit = findViewById(R.id.tv_submit);

        rl_self.setOnClickListener(this);
        rl_assit.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

    }

    @Override
    protected void initPageData() {
        super.initPageData();
        // The stored mode only sets the starting highlight; nothing is saved until submit.
        isMyselfModel = LMAppConfig.isCustomerOrder();
        if (isMyselfModel) {
            showModel(true);
        } else {
            showModel(false);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_self:
                showModel(true);
                break;
            case R.id.rl_assit:
                showModel(false);
                break;
            case R.id.tv_submit:
                // The choice is saved as "mySelfMode" or "assitModel"; leaving by back saves
                // nothing.
                LMAppConfig.setServiceModel(isMyselfModel?"mySelfMode":"assitModel");
                //发出事件：重新设置主页绑定桌台标题
                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_MAIN_TIPS));
                toast(I18nUtils.getString(R.string.xuan_ze_cheng_gong));
                finish();
                break;
        }
    }

    @Override
    protected boolean onBackAction() {
        // The main screen is told to refresh even when no mode was submitted.
        EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_MAIN_TIPS));
        return super.onBackAction();
    }
    /**
     * 显示模式(自助和助手)
     *
     * @param isSelf 是否自助，true：是。false ： 助手
     */
    private void showModel(boolean isSelf) {
        // The choice is recorded before any styling so that submit saves whichever card was last
        // shown as selected.
        this.isMyselfModel = isSelf;
        //英文界面，隐藏描述。
        if (SettingConst.isChangeLanguage) {
            // INVISIBLE keeps the layout space of the description lines, and nothing on this
            // screen shows them again.
            tv_self_des.setVisibility(View.INVISIBLE);
            tv_assit_des.setVisibility(View.INVISIBLE);

        }

        // The two branches mirror each other: one card gets the selected background, icon, tick
        // and main color, and the other is reset to the normal look.
        if (isSelf) {
            rl_self.setBackgroundResource(R.drawable.bg_choice_service_model_select);
            img_self_select.setVisibility(View.VISIBLE);
            img_self.setImageResource(R.mipmap.img_choice_model_self_select);
            tv_self.setTextColor(getResources().getColor(R.color.pad_main_color));
            tv_self_des.setTextColor(getResources().getColor(R.color.pad_main_color));

            rl_assit.setBackgroundResource(R.drawable.bg_choice_service_model_normal);
            img_assit_select.setVisibility(View.GONE);
            img_assit.setImageResource(R.mipmap.img_choice_model_assit_normal);
            tv_assit.setTextColor(getResources().getColor(R.color.color_292929));
            tv_assit_des.setTextColor(getResources().getColor(R.color.color_292929));
        } else {
            rl_self.setBackgroundResource(R.drawable.bg_choice_service_model_normal);
            img_self_select.setVisibility(View.GONE);
            img_self.setImageResource(R.mipmap.img_choice_model_self_normal);
            tv_self.setTextColor(getResources().getColor(R.color.color_292929));
            tv_self_des.setTextColor(getResources().getColor(R.color.color_292929));

            rl_assit.setBackgroundResource(R.drawable.bg_choice_service_model_select);
            img_assit_select.setVisibility(View.VISIBLE);
            img_assit.setImageResource(R.mipmap.img_choice_model_assit_select);
            tv_assit.setTextColor(getResources().getColor(R.color.pad_main_color));
            tv_assit_des.setTextColor(getResources().getColor(R.color.pad_main_color));
        }
    }



}
